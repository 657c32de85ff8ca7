/*
 * Hosts the welcome pager. onCreate picks a style from the stored theme preference, then inflates
 * welcome_base and attaches a FragmentAdapter to the ViewPager with id pager.
 */
package com.valdaren.icon.flair.welcome;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.util.ApplyTheme;
import com.valdaren.icon.flair.util.ThemeUtil;

public class WelcomeBase extends FragmentActivity {
	FragmentAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;
    
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
		  	// setTheme has to come before super.onCreate and setContentView to apply. THEME_TRANS
		  	// and THEME_DARK give AppTheme_Light, while THEME_TRANS_DARK and THEME_WHITE give
		  	// AppTheme. Any other stored value leaves the activity's default theme.
		  	if (ApplyTheme.getSharedPref(this) == ThemeUtil.THEME_TRANS) {
				setTheme(R.style.AppTheme_Light);
			}
		
			if (ApplyTheme.getSharedPref(this) == ThemeUtil.THEME_TRANS_DARK) {
				setTheme(R.style.AppTheme);
			}
		
			if (ApplyTheme.getSharedPref(this) == ThemeUtil.THEME_DARK) {
				setTheme(R.style.AppTheme_Light);
			}
		
			if (ApplyTheme.getSharedPref(this) == ThemeUtil.THEME_WHITE) {
				setTheme(R.style.AppTheme);
			}
			super.onCreate(savedInstanceState);

			setContentView(R.layout.welcome_base);
	
			mSectionsPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), this.getApplicationContext());
	        mViewPager = (ViewPager) findViewById(R.id.pager);
	        mViewPager.setAdapter(mSectionsPagerAdapter);
	  }
	
	  @Override
	  public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	  }
	  
	  @Override
	  public void onBackPressed() {
		  // Finishes the activity directly instead of running the default back handling.
		  finish();
	  }

	}
