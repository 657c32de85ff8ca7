package com.valdaren.icon.flair.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.core.IconLoad;
import com.valdaren.icon.flair.fragment.adapters.IconsFragmentAdapter;
import com.valdaren.icon.flair.fragment.icons.LoadBoolean;

/**
 * Icon preview: a tab per icon section and one for the docks.
 */
public class IconsFrag extends Fragment {

	final String TAG = "IconsFrag";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		// Load the icons when asked to or when none are loaded yet
		if (LoadBoolean.getValue() || IconLoad.getIconsApps() == null) {
			IconLoad.loadIcons(getActivity());
			LoadBoolean.setValue(false);
		}
		View view = inflater.inflate(R.layout.fragment_icons, container, false);
		ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
		pager.setAdapter(new IconsFragmentAdapter(getChildFragmentManager(), getActivity()));
		return view;
	}
}
