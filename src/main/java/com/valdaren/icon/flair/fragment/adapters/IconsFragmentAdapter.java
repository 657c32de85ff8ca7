/*
 * Serves the seven swipeable icon sections. Positions 0 to 5 each build an Icons_base fragment
 * over a different icon list from IconLoad, and position 6 builds an Icons_docks fragment.
 * getPageTitle maps the same positions to the seven section strings, and getCount fixes the total
 * at 7, so the cases in both switches must stay in step with that count.
 */
package com.valdaren.icon.flair.fragment.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.core.IconLoad;
import com.valdaren.icon.flair.fragment.icons.fragment.Icons_base;
import com.valdaren.icon.flair.fragment.icons.fragment.Icons_docks;

/**
 * Quick Adapter to control the flow, swipe and return fragments for the sections here.
 * 
 */

public class IconsFragmentAdapter extends FragmentPagerAdapter {
	FragmentManager mFragman;
	/**
	 * Used only by getPageTitle to resolve the section title string resources.
	 */
	Context mContext;
	
	public IconsFragmentAdapter(FragmentManager fm, Context context) {
		super(fm);
		mFragman = fm;
		mContext = context;
	}
	
	@Override
	public Fragment getItem(int pos) {
		// A position outside 0 to 6 matches no case, and null is returned.
		Fragment fragment = null;
		switch (pos) {
			case 0:
				// Each call builds a new fragment around the list IconLoad returns at that moment.
				fragment = new Icons_base(IconLoad.getIconsNew());
				break;
			case 1:
				fragment = new Icons_base(IconLoad.getIconsApps());
				break;
			case 2:
				fragment = new Icons_base(IconLoad.getIconsGames());
				break;
			case 3:
				fragment = new Icons_base(IconLoad.getIconsGoogle());
				break;
			case 4:
				fragment = new Icons_base(IconLoad.getIconsSystem());
				break;
			case 5:
				fragment = new Icons_base(IconLoad.getIconsMisc());
				break;
			case 6:
				fragment = new Icons_docks();
				break;
		}
		return fragment;
	}
	
	@Override
	public int getCount() {
		// Must equal the number of cases in getItem and getPageTitle; raising it without adding
		// cases yields null fragments and titles for the extra positions.
		return 7;
	}
	
	@Override
	public CharSequence getPageTitle(int pos) {
		// Stays null for any position outside 0 to 6, the same range getItem handles.
		String item = null;
		switch (pos) {
			case 0:
				item = mContext.getString(R.string.icon_section1);
				break;
			case 1:
				item = mContext.getString(R.string.icon_section2);
				break;
			case 2:
				item = mContext.getString(R.string.icon_section3);
				break;
			case 3:
				item = mContext.getString(R.string.icon_section4);
				break;
			case 4:
				item = mContext.getString(R.string.icon_section5);
				break;
			case 5:
				item = mContext.getString(R.string.icon_section6);
				break;
			case 6:
				item = mContext.getString(R.string.icon_section7);
				break;
		}
		return item;
	}
}
