/*
 * Supplies the six welcome pages to a ViewPager. getCount fixes the page count at 6, and
 * getPageTitle and getItem map the same positions 0–5 to a title string and a new fragment. The
 * two switches must stay in step with each other and with getCount whenever a page is added,
 * removed or reordered.
 */
package com.valdaren.icon.flair.welcome;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valdaren.icon.flair.R;

public class FragmentAdapter extends FragmentPagerAdapter {
	/**
	 * Used only to look up title strings; WelcomeBase passes the application context.
	 */
	Context mContext;
	
	public FragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public int getCount() {
        return 6;
    }

    @Override
    public CharSequence getPageTitle(int position) {
    	String title = null;
        // Titles skip title_section2: position 1 uses title_section3 and position 5 uses
        // title_section7. A position outside 0–5 returns null.
        switch (position) {
        	case 0:
        		title = mContext.getString(R.string.title_section1);
        		break;
        		
        	case 1:
        		title = mContext.getString(R.string.title_section3);
        		break;
        		
        	case 2:
        		title = mContext.getString(R.string.title_section4);
        		break;
        		
        	case 3:
        		title = mContext.getString(R.string.title_section5);
        		break;
        		
        	case 4:
        		title = mContext.getString(R.string.title_section6);
        		break;
        		
        	case 5:
        		title = mContext.getString(R.string.title_section7);
        		break;
        }
    	
        return title;
    }

	@Override
	public Fragment getItem(int position) {
	    // Positions outside 0–5 get this empty Fragment. FragmentPagerAdapter calls getItem only
	    // when the FragmentManager has no fragment for that position, so each page is built once
	    // and then reused.
	    Fragment fragment = new Fragment();
	    
	    // Position 1 gives FragmentThree, matching the title_section3 title above. Positions 2–5
	    // follow the same offset.
	    switch (position) {
        	case 0:
        		fragment = new FragmentOne();
        		break;
        		
        	case 1:
        		fragment = new FragmentThree();
        		break;
        		
        	case 2:
        		fragment = new FragmentFour();
        		break;
        		
        	case 3:
        		fragment = new FragmentFive();
        		break;
        		
        	case 4:
        		fragment = new FragmentSix();
        		break;
        		
        	case 5:
        		fragment = new FragmentSeven();
        		break;
	    }

	    return fragment;
	}

}
