/*
 * Callback for closing the menu item page, given the item's category and the item itself.
 */
package com.ixravel.bk.menuitem;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public interface MenuItemDialogListener {
    void dismissPage(MenuCategory menuCategory, MenuItem menuItem);
}
