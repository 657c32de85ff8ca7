package com.valdaren.icon.flair.fragment.drawer;

/**
 * Header row of a drawer list: shows the theme icon and app name and takes no taps.
 */
public class NavMenuHeader implements NavDrawerItem {

	public static final int HEADER_TYPE = 0;

	private int id;
	private String label;

	public static NavMenuHeader create(int id, String label) {
		NavMenuHeader header = new NavMenuHeader();
		header.id = id;
		header.label = label;
		return header;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public int getType() {
		return HEADER_TYPE;
	}

	public boolean isEnabled() {
		return false;
	}

	public boolean updateActionBarTitle() {
		return false;
	}
}
