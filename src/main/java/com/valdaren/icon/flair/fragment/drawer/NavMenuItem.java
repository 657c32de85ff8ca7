/*
 * Menu row built through create and not changed after. Its type ITEM_TYPE 1 makes NavDrawerAdapter
 * show its icon, it is always enabled, and updateActionBarTitle decides whether selectItem sets
 * the activity title to its label.
 */
package com.valdaren.icon.flair.fragment.drawer;

import android.content.Context;

/**
 * Menu row of a drawer list: an icon and a label, whose id goes to onNavItemSelected.
 */
public class NavMenuItem implements NavDrawerItem {

	public static final int ITEM_TYPE = 1;

	private int id;
	private String label;
	/**
	 * Drawable resource id shown in the row.
	 */
	private int icon;
	private boolean updateActionBarTitle;

	public static NavMenuItem create(int id, String label, int icon, boolean updateActionBarTitle,
			Context context) {
		NavMenuItem item = new NavMenuItem();
		item.id = id;
		item.label = label;
		item.icon = icon;
		item.updateActionBarTitle = updateActionBarTitle;
		return item;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public int getIcon() {
		return icon;
	}

	public int getType() {
		return ITEM_TYPE;
	}

	public boolean isEnabled() {
		return true;
	}

	public boolean updateActionBarTitle() {
		return updateActionBarTitle;
	}
}
