/*
 * Backs the app's local menu and store cache with SQLite. createOpenHelper builds a helper whose
 * delegate creates the tables on a fresh file, checks an existing file's columns against the
 * mapped entities, and hands the opened connection to the base class along with the invalidation
 * tracker. Every table keys a nullable TEXT data payload by a TEXT primary key, and optional
 * parent ids such as menu_item_id link rows with no declared foreign keys. clearAllTables empties
 * the tables in one transaction, and each DAO getter builds its DAO over this instance.
 */
package com.ixravel.bk.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixravel.bk.database.daos.AllergenDao;
import com.ixravel.bk.database.daos.AllergenDao_Impl;
import com.ixravel.bk.database.daos.IngredientDao;
import com.ixravel.bk.database.daos.IngredientDao_Impl;
import com.ixravel.bk.database.daos.MenuCategoryDao;
import com.ixravel.bk.database.daos.MenuCategoryDao_Impl;
import com.ixravel.bk.database.daos.MenuItemDao;
import com.ixravel.bk.database.daos.MenuItemDao_Impl;
import com.ixravel.bk.database.daos.ModifierGroupDao;
import com.ixravel.bk.database.daos.ModifierGroupDao_Impl;
import com.ixravel.bk.database.daos.ModifierItemDao;
import com.ixravel.bk.database.daos.ModifierItemDao_Impl;
import com.ixravel.bk.database.daos.StoreDao;
import com.ixravel.bk.database.daos.StoreDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements AppDatabase at schema version 2 over seven tables. Room.databaseBuilder finds this
 * class by name (AppDatabase + "_Impl"). Each DAO is made on first use and then reused.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO fields are volatile so that a DAO written inside the synchronized block of its getter
  // is seen whole by threads that read it on the unlocked fast path.
  private volatile MenuCategoryDao _menuCategoryDao;

  private volatile MenuItemDao _menuItemDao;

  private volatile ModifierGroupDao _modifierGroupDao;

  private volatile ModifierItemDao _modifierItemDao;

  private volatile AllergenDao _allergenDao;

  private volatile IngredientDao _ingredientDao;

  private volatile StoreDao _storeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is compared with the file's stored version. A file at another
    // version goes through the configured migrations or, when destructive fallback is allowed,
    // through dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // created is INTEGER NOT NULL, so a row inserted without a value for it is refused. data
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_categories` (`id` TEXT NOT NULL, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // menu_category_id is a plain nullable column with no foreign key, so an item row can
        // point at a category that is not stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_items` (`id` TEXT NOT NULL, `menu_category_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is item_group_id, not id, so the same id may appear in several rows, for example
        // once for each menu_item_id it is attached to. type is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `modifier_groups` (`item_group_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `type` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`item_group_id`))");
        // Keyed by item_group_modifier_id, so one modifier id can repeat across groups and items.
        // It carries both parent ids, and both may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `modifier_items` (`item_group_modifier_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `modifier_group_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`item_group_modifier_id`))");
        // Same layout as ingredients: item_allergen_id is the key, and id with menu_item_id can
        // repeat across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allergens` (`item_allergen_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_allergen_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ingredients` (`item_ingredient_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_ingredient_id`))");
        // stores has no created column, unlike the menu tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`id` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        // room_master_table stores the schema's identity hash. Later opens compare it with the
        // hash passed to RoomOpenHelper below, and a file made from a different schema is
        // rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps the table at exactly one row even if creation
        // runs again after a destructive reset.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5aacd44f3836d650f3719df448a82a1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Without foreign keys between the tables, the drop order has no effect.
        _db.execSQL("DROP TABLE IF EXISTS `menu_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_items`");
        _db.execSQL("DROP TABLE IF EXISTS `modifier_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `modifier_items`");
        _db.execSQL("DROP TABLE IF EXISTS `allergens`");
        _db.execSQL("DROP TABLE IF EXISTS `ingredients`");
        _db.execSQL("DROP TABLE IF EXISTS `stores`");
        // mCallbacks is null when no callback was registered on the builder. Callbacks are told of
        // the destructive migration only after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so each callback's onCreate sees the new, empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is bound to this connection before any
        // callback runs. A callback that queries in onOpen therefore works against a fully set up
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migration steps alter tables. None of the
        // tables here are FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table read back from the file must match the columns the entities map, or the
        // database is rejected.
        final HashMap<String, TableInfo.Column> _columnsMenuCategories = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are the name, the declared type, notNull, the position in the
        // primary key (1 is the first key column, 0 not a key) and the default (null for none).
        // Here id is TEXT, required, and the only key column.
        _columnsMenuCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuCategories.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuCategories.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuCategories = new TableInfo("menu_categories", _columnsMenuCategories, _foreignKeysMenuCategories, _indicesMenuCategories);
        // TableInfo.read builds the same description from the file's schema. A missing table reads
        // with no columns and so fails the comparison.
        final TableInfo _existingMenuCategories = TableInfo.read(_db, "menu_categories");
        if (! _infoMenuCategories.equals(_existingMenuCategories)) {
          // The message names the table and its entity class and prints both descriptions. The
          // open then fails with that text, and the result is not treated as a version mismatch.
          return new RoomOpenHelper.ValidationResult(false, "menu_categories(com.ixravel.bk.database.models.MenuCategoryDb).\n"
                  + " Expected:\n" + _infoMenuCategories + "\n"
                  + " Found:\n" + _existingMenuCategories);
        }
        // Four columns are expected: the key id, the nullable menu_category_id and data, and the
        // required created.
        final HashMap<String, TableInfo.Column> _columnsMenuItems = new HashMap<String, TableInfo.Column>(4);
        _columnsMenuItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItems.put("menu_category_id", new TableInfo.Column("menu_category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItems.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItems.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuItems = new TableInfo("menu_items", _columnsMenuItems, _foreignKeysMenuItems, _indicesMenuItems);
        final TableInfo _existingMenuItems = TableInfo.read(_db, "menu_items");
        if (! _infoMenuItems.equals(_existingMenuItems)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_items(com.ixravel.bk.database.models.MenuItemDb).\n"
                  + " Expected:\n" + _infoMenuItems + "\n"
                  + " Found:\n" + _existingMenuItems);
        }
        // Here the key is item_group_id, and type is the required INTEGER column. Any change in
        // nullability or key position fails this check.
        final HashMap<String, TableInfo.Column> _columnsModifierGroups = new HashMap<String, TableInfo.Column>(5);
        _columnsModifierGroups.put("item_group_id", new TableInfo.Column("item_group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroups.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroups.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroups.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierGroups.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModifierGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModifierGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModifierGroups = new TableInfo("modifier_groups", _columnsModifierGroups, _foreignKeysModifierGroups, _indicesModifierGroups);
        final TableInfo _existingModifierGroups = TableInfo.read(_db, "modifier_groups");
        if (! _infoModifierGroups.equals(_existingModifierGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "modifier_groups(com.ixravel.bk.database.models.ModifierGroupDb).\n"
                  + " Expected:\n" + _infoModifierGroups + "\n"
                  + " Found:\n" + _existingModifierGroups);
        }
        // Six columns are expected, with item_group_modifier_id as the only key column and created
        // required.
        final HashMap<String, TableInfo.Column> _columnsModifierItems = new HashMap<String, TableInfo.Column>(6);
        _columnsModifierItems.put("item_group_modifier_id", new TableInfo.Column("item_group_modifier_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierItems.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierItems.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierItems.put("modifier_group_id", new TableInfo.Column("modifier_group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierItems.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierItems.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModifierItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModifierItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModifierItems = new TableInfo("modifier_items", _columnsModifierItems, _foreignKeysModifierItems, _indicesModifierItems);
        final TableInfo _existingModifierItems = TableInfo.read(_db, "modifier_items");
        if (! _infoModifierItems.equals(_existingModifierItems)) {
          return new RoomOpenHelper.ValidationResult(false, "modifier_items(com.ixravel.bk.database.models.ModifierItemDb).\n"
                  + " Expected:\n" + _infoModifierItems + "\n"
                  + " Found:\n" + _existingModifierItems);
        }
        // The key is item_allergen_id, and id and menu_item_id are nullable. Checking stops at the
        // first table that does not match.
        final HashMap<String, TableInfo.Column> _columnsAllergens = new HashMap<String, TableInfo.Column>(4);
        _columnsAllergens.put("item_allergen_id", new TableInfo.Column("item_allergen_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllergens.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllergens.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllergens.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllergens = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllergens = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllergens = new TableInfo("allergens", _columnsAllergens, _foreignKeysAllergens, _indicesAllergens);
        final TableInfo _existingAllergens = TableInfo.read(_db, "allergens");
        if (! _infoAllergens.equals(_existingAllergens)) {
          return new RoomOpenHelper.ValidationResult(false, "allergens(com.ixravel.bk.database.models.AllergenDb).\n"
                  + " Expected:\n" + _infoAllergens + "\n"
                  + " Found:\n" + _existingAllergens);
        }
        // Checked the same way as allergens, keyed by item_ingredient_id.
        final HashMap<String, TableInfo.Column> _columnsIngredients = new HashMap<String, TableInfo.Column>(4);
        _columnsIngredients.put("item_ingredient_id", new TableInfo.Column("item_ingredient_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIngredients.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIngredients.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIngredients.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIngredients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIngredients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIngredients = new TableInfo("ingredients", _columnsIngredients, _foreignKeysIngredients, _indicesIngredients);
        final TableInfo _existingIngredients = TableInfo.read(_db, "ingredients");
        if (! _infoIngredients.equals(_existingIngredients)) {
          return new RoomOpenHelper.ValidationResult(false, "ingredients(com.ixravel.bk.database.models.IngredientDb).\n"
                  + " Expected:\n" + _infoIngredients + "\n"
                  + " Found:\n" + _existingIngredients);
        }
        // stores expects just two columns, the key id and the nullable data. An extra column in
        // the file also fails equality.
        final HashMap<String, TableInfo.Column> _columnsStores = new HashMap<String, TableInfo.Column>(2);
        _columnsStores.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStores = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStores = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStores = new TableInfo("stores", _columnsStores, _foreignKeysStores, _indicesStores);
        final TableInfo _existingStores = TableInfo.read(_db, "stores");
        if (! _infoStores.equals(_existingStores)) {
          return new RoomOpenHelper.ValidationResult(false, "stores(com.ixravel.bk.database.models.StoreDb).\n"
                  + " Expected:\n" + _infoStores + "\n"
                  + " Found:\n" + _existingStores);
        }
        // Reached only when all seven tables matched in turn.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c5aacd44f3836d650f3719df448a82a1", "c5aacd44f3836d650f3719df448a82a1");
    // configuration.name becomes the file name. A null name gives an in-memory database that is
    // lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite implementation can be
    // swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has FTS shadow tables and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here are tracked. A write to one of them marks that table changed for
    // observers such as LiveData or Flow queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "menu_categories", "menu_items", "modifier_groups", "modifier_items", "allergens", "ingredients", "stores");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base class's transaction is used, not _db.beginTransaction, so the invalidation
      // tracker is synced and observers learn of the deletes.
      super.beginTransaction();
      // DELETE removes rows and keeps the schema, so the identity hash and version survive and the
      // next open needs no migration.
      _db.execSQL("DELETE FROM `menu_categories`");
      _db.execSQL("DELETE FROM `menu_items`");
      _db.execSQL("DELETE FROM `modifier_groups`");
      _db.execSQL("DELETE FROM `modifier_items`");
      _db.execSQL("DELETE FROM `allergens`");
      _db.execSQL("DELETE FROM `ingredients`");
      _db.execSQL("DELETE FROM `stores`");
      // If any DELETE throws first, this line is skipped and endTransaction rolls back every
      // delete. The database is cleared fully or not at all.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete. The full checkpoint writes the write-ahead log
      // back into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already holds an outer one,
      // endTransaction above leaves it open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes it needs, so that Room can check that the
    // builder supplied them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MenuCategoryDao.class, MenuCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuItemDao.class, MenuItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierGroupDao.class, ModifierGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierItemDao.class, ModifierItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AllergenDao.class, AllergenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IngredientDao.class, IngredientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations, so moving between versions relies only on migrations added to the
    // builder.
    return Arrays.asList();
  }

  // Double-checked locking. Suppose two threads call this first at the same time: both see null,
  // one creates the DAO inside the lock, and the other then finds it set inside the lock and
  // returns the same instance.
  @Override
  public MenuCategoryDao menuCategoryDao() {
    if (_menuCategoryDao != null) {
      return _menuCategoryDao;
    } else {
      synchronized(this) {
        if(_menuCategoryDao == null) {
          _menuCategoryDao = new MenuCategoryDao_Impl(this);
        }
        return _menuCategoryDao;
      }
    }
  }

  // Same pattern as menuCategoryDao. Every getter locks on this database object, so building one
  // DAO briefly blocks the first-time build of the others.
  @Override
  public MenuItemDao menuItemDao() {
    if (_menuItemDao != null) {
      return _menuItemDao;
    } else {
      synchronized(this) {
        if(_menuItemDao == null) {
          _menuItemDao = new MenuItemDao_Impl(this);
        }
        return _menuItemDao;
      }
    }
  }

  @Override
  public ModifierGroupDao modifierGroupDao() {
    if (_modifierGroupDao != null) {
      return _modifierGroupDao;
    } else {
      synchronized(this) {
        if(_modifierGroupDao == null) {
          _modifierGroupDao = new ModifierGroupDao_Impl(this);
        }
        return _modifierGroupDao;
      }
    }
  }

  @Override
  public ModifierItemDao modifierItemDao() {
    if (_modifierItemDao != null) {
      return _modifierItemDao;
    } else {
      synchronized(this) {
        if(_modifierItemDao == null) {
          _modifierItemDao = new ModifierItemDao_Impl(this);
        }
        return _modifierItemDao;
      }
    }
  }

  @Override
  public AllergenDao allergenDao() {
    if (_allergenDao != null) {
      return _allergenDao;
    } else {
      synchronized(this) {
        if(_allergenDao == null) {
          _allergenDao = new AllergenDao_Impl(this);
        }
        return _allergenDao;
      }
    }
  }

  @Override
  public IngredientDao ingredientDao() {
    if (_ingredientDao != null) {
      return _ingredientDao;
    } else {
      synchronized(this) {
        if(_ingredientDao == null) {
          _ingredientDao = new IngredientDao_Impl(this);
        }
        return _ingredientDao;
      }
    }
  }

  @Override
  public StoreDao storeDao() {
    // Once set, the field is never reset, so this DAO lives as long as this database object.
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }
}
