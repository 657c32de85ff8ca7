package com.valdaren.icon.flair.fragment.drawer;

/**
 * A row of a navigation drawer list: a header or a menu item.
 */
public interface NavDrawerItem {
	public int getId();

	public String getLabel();

	public int getType();

	public boolean isEnabled();

	public boolean updateActionBarTitle();
}
