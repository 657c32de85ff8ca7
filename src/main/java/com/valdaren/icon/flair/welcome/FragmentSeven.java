/*
 * Shows a fixed welcome layout; the view built in onCreateView never reads mContent, which only
 * makes a round trip through the saved-state bundle.
 */
package com.valdaren.icon.flair.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdaren.icon.flair.R;

/**
 * Static welcome page that inflates welcome_page7. mContent starts as "Page7" and is carried
 * through saved state under ARG_SECTION_NUMBER.
 */
public class FragmentSeven extends Fragment {
	  public static final String ARG_SECTION_NUMBER = "section_number";

	  private String mContent = "Page7";

	  /**
	   * Kept public and argument-free because the framework recreates fragments through this
	   * constructor when it restores them.
	   */
	  public FragmentSeven() {
	  }

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    // The key check keeps the default when the bundle is null on a first start or lacks the
	    // key.
	    if (savedInstanceState != null && savedInstanceState.containsKey(ARG_SECTION_NUMBER)) {
	      mContent = savedInstanceState.getString(ARG_SECTION_NUMBER);
	    }
	  }

	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {        
		  
	      // attachToRoot is false because the fragment manager adds the returned view to container
	      // itself.
	      View view = inflater.inflate(R.layout.welcome_page7, container, false);

		return view;
	  }

	  @Override
	  public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    outState.putString(ARG_SECTION_NUMBER, mContent);
	  }
	}
