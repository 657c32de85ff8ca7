package com.valdaren.icon.flair.fragment.drawer;

import android.content.Context;

/**
 * Rows of the right drawer, laid out by its own row layout.
 */
public class NavDrawerAdapterRight extends NavDrawerAdapter {

	public NavDrawerAdapterRight(Context context, int layout, NavDrawerItem[] objects) {
		super(context, layout, objects);
	}
}
