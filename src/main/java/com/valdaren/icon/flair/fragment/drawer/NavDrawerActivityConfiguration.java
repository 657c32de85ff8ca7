/*
 * Holds what a subclass sets through the setters and AbstractNavDrawerActivity reads once in
 * onCreate. Nothing is checked, so an unset field stays 0 or null.
 */
package com.valdaren.icon.flair.fragment.drawer;

import android.widget.BaseAdapter;

/**
 * What AbstractNavDrawerActivity builds its drawers from: layout, view ids, rows and adapters.
 */
public class NavDrawerActivityConfiguration {

	/**
	 * Layout resource given to setContentView; it must contain the drawer layout and both list ids
	 * below.
	 */
	private int mainLayout;
	/**
	 * View ids looked up in that layout: the DrawerLayout and the left and right ListViews.
	 */
	private int drawerLayoutId;
	private int leftDrawerId;
	private int rightDrawerId;
	/**
	 * Row arrays kept for the caller; AbstractNavDrawerActivity reads the adapters, not these
	 * arrays.
	 */
	private NavDrawerItem[] navItems;
	private NavDrawerItem[] navItemsRight;
	/**
	 * Drawable drawn as the shadow at the start edge while a drawer is open.
	 */
	private int drawerShadow;
	/**
	 * String resources the drawer toggle uses as the open and close descriptions.
	 */
	private int drawerOpenDesc;
	private int drawerCloseDesc;
	/**
	 * Adapters for the left and right lists; their items must be NavDrawerItem because selectItem
	 * casts them.
	 */
	private BaseAdapter baseAdapter;
	private BaseAdapter baseAdapterRight;

	public int getMainLayout() {
		return mainLayout;
	}

	public void setMainLayout(int mainLayout) {
		this.mainLayout = mainLayout;
	}

	public int getDrawerLayoutId() {
		return drawerLayoutId;
	}

	public void setDrawerLayoutId(int drawerLayoutId) {
		this.drawerLayoutId = drawerLayoutId;
	}

	public int getLeftDrawerId() {
		return leftDrawerId;
	}

	public void setLeftDrawerId(int leftDrawerId) {
		this.leftDrawerId = leftDrawerId;
	}

	public int getRightDrawerId() {
		return rightDrawerId;
	}

	public void setRightDrawerId(int rightDrawerId) {
		this.rightDrawerId = rightDrawerId;
	}

	public NavDrawerItem[] getNavItems() {
		return navItems;
	}

	public void setNavItems(NavDrawerItem[] navItems) {
		this.navItems = navItems;
	}

	public NavDrawerItem[] getNavItemsRight() {
		return navItemsRight;
	}

	public void setNavItemsRight(NavDrawerItem[] navItemsRight) {
		this.navItemsRight = navItemsRight;
	}

	public int getDrawerShadow() {
		return drawerShadow;
	}

	public void setDrawerShadow(int drawerShadow) {
		this.drawerShadow = drawerShadow;
	}

	public int getDrawerOpenDesc() {
		return drawerOpenDesc;
	}

	public void setDrawerOpenDesc(int drawerOpenDesc) {
		this.drawerOpenDesc = drawerOpenDesc;
	}

	public int getDrawerCloseDesc() {
		return drawerCloseDesc;
	}

	public void setDrawerCloseDesc(int drawerCloseDesc) {
		this.drawerCloseDesc = drawerCloseDesc;
	}

	public BaseAdapter getBaseAdapter() {
		return baseAdapter;
	}

	public void setBaseAdapter(BaseAdapter baseAdapter) {
		this.baseAdapter = baseAdapter;
	}

	public BaseAdapter getBaseAdapterRight() {
		return baseAdapterRight;
	}

	public void setBaseAdapterRight(BaseAdapter baseAdapterRight) {
		this.baseAdapterRight = baseAdapterRight;
	}
}
