/*
 * Holds the app's single Room database and hands out its data-access objects for menu categories,
 * items, modifier groups, modifier items, allergens, ingredients and stores. init must be called
 * with a Context before getInstance, which otherwise returns null. init builds the database only
 * on its first call and ignores later ones. Opening a version-1 file applies the 1-to-2 migration,
 * which rebuilds six menu tables.
 */
package com.ixravel.bk.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixravel.bk.database.daos.AllergenDao;
import com.ixravel.bk.database.daos.IngredientDao;
import com.ixravel.bk.database.daos.MenuCategoryDao;
import com.ixravel.bk.database.daos.MenuItemDao;
import com.ixravel.bk.database.daos.ModifierGroupDao;
import com.ixravel.bk.database.daos.ModifierItemDao;
import com.ixravel.bk.database.daos.StoreDao;

public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance = null;

    /**
     * Drops and recreates each of the six menu tables rather than altering them, so any rows they
     * held at version 1 are discarded; the stores table is left as it is. Several tables key on a
     * link id such as item_group_id or item_allergen_id rather than on id, so one id can appear on
     * more than one menu item.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS menu_categories");
            database.execSQL("CREATE TABLE `menu_categories` (`id` TEXT NOT NULL, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");

            database.execSQL("DROP TABLE IF EXISTS menu_items");
            database.execSQL("CREATE TABLE `menu_items` (`id` TEXT NOT NULL, `menu_category_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");

            database.execSQL("DROP TABLE IF EXISTS modifier_groups");
            database.execSQL("CREATE TABLE `modifier_groups` (`item_group_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `type` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`item_group_id`))");

            database.execSQL("DROP TABLE IF EXISTS modifier_items");
            database.execSQL("CREATE TABLE `modifier_items` (`item_group_modifier_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `modifier_group_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`item_group_modifier_id`))");

            database.execSQL("DROP TABLE IF EXISTS allergens");
            database.execSQL("CREATE TABLE `allergens` (`item_allergen_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_allergen_id`))");

            database.execSQL("DROP TABLE IF EXISTS ingredients");
            database.execSQL("CREATE TABLE `ingredients` (`item_ingredient_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_ingredient_id`))");
        }
    };

    public abstract MenuCategoryDao menuCategoryDao();
    public abstract MenuItemDao menuItemDao();
    public abstract ModifierGroupDao modifierGroupDao();
    public abstract ModifierItemDao modifierItemDao();
    public abstract AllergenDao allergenDao();
    public abstract IngredientDao ingredientDao();
    public abstract StoreDao storeDao();

    public static void init(Context context) {
        if (instance == null) {
            // Derives the file name from the package name: a package a.b.c gives the name
            // a_b_c_db.
            String dbName = context.getPackageName().replace(".", "_") + "_db";
            // allowMainThreadQueries lets the blocking DAO methods be called from the UI thread
            // without Room rejecting them.
            instance = Room.databaseBuilder(context, AppDatabase.class, dbName)
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }
    }

    public static synchronized AppDatabase getInstance() {
        return instance;
    }
}
