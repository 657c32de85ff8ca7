/*
 * Inflates the grid layout and keeps its GridView, so subclasses can reach it or give it an
 * adapter once the view exists.
 */
package com.valdaren.icon.flair.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.valdaren.icon.flair.R;

/**
 * A fragment holding a grid and its pending progress bar.
 */
public abstract class GridFragmentIcons extends Fragment {

	private GridView mGridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_grid, container, false);
		mGridView = (GridView) view.findViewById(R.id.grid);
		return view;
	}

	public GridView getGridView() {
		return mGridView;
	}

	/**
	 * Only works after onCreateView has run; before that mGridView is null and the call throws
	 * NullPointerException.
	 */
	public void setGridAdapter(ListAdapter adapter) {
		mGridView.setAdapter(adapter);
	}
}
