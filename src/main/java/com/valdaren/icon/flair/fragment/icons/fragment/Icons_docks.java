/*
 * Lists dock icon resource IDs, fetched from IconLoad.getDocks() in onActivityCreated, through an
 * AdapterIcons that gets this fragment as its listener. The shared ClickBoolean flag is read once
 * at that point. When it is set, tapping a row's image returns that icon through
 * IntentUtil.endWithIcon; when it is not, rows have no tap action. onSaveInstanceState writes the
 * list and mPosition to the outgoing state.
 */
package com.valdaren.icon.flair.fragment.icons.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.MapBuilder;
import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.ThemeApp;
import com.valdaren.icon.flair.core.IconLoad;
import com.valdaren.icon.flair.core.IntentUtil;
import com.valdaren.icon.flair.fragment.icons.ClickBoolean;
import com.valdaren.icon.flair.fragment.icons.fragment.adapter.AdapterIcons;

import java.util.ArrayList;

public class Icons_docks extends ListFragment implements AdapterIcons.AdapterListener {

	public AdapterIcons mAdapter;
	private ArrayList<Integer> mThumbs;
	/**
	 * Copied from ClickBoolean in onActivityCreated and unboxed in getView, so getView must not
	 * run before that copy is made.
	 */
	private Boolean click;

	private final String KEY_LIST_DATA_DOCKS = "docks_cache";
	private final String KEY_LIST_POSITION_DOCKS = "docks_position";

	/**
	 * Starts at -1 and is written to the saved state together with the list.
	 */
	private int mPosition = -1;

	final String TAG = Icons_docks.class.getSimpleName();

	// ============================================================
	// Google Analytics
	// ============================================================

	@Override
	public void onStart() {
		super.onStart();
		// Send a screen view.
		ThemeApp.getGaTracker().send(MapBuilder.createAppView().set("&cd", TAG).build());
	}

	// ============================================================
	// Life-Cycle
	// ============================================================

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses the docks list layout in place of the view ListFragment would build by default.
		return inflater.inflate(R.layout.activity_docks_list_base, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.i(TAG, "onActivityCreated");

		super.onActivityCreated(savedInstanceState);

		click = ClickBoolean.getValue();

		Log.i(TAG, "savedInstanceState null");
		// The list is fetched from IconLoad every time this runs, whether or not saved state
		// exists.
		mThumbs = IconLoad.getDocks();
		mAdapter = new AdapterIcons(this, getActivity().getBaseContext(), mThumbs);
		setListAdapter(mAdapter);
		// Item clicks are cleared; the only tap action is the one getView may put on each row's
		// image.
		getListView().setOnItemClickListener(null);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.i(TAG, "onSaveInstanceState");

		// Before onActivityCreated the list is still null, so nothing is saved.
		if (mThumbs != null) {
			// ArrayList is Serializable, so the whole list fits in the bundle as one value.
			outState.putSerializable(KEY_LIST_DATA_DOCKS, mThumbs);
			outState.putInt(KEY_LIST_POSITION_DOCKS, mPosition);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.i(TAG, "getView");

		final ViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_docks_list, null, false);
			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.wp_thumb);
			viewHolder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
			viewHolder.mOverlay = convertView.findViewById(R.id.overlay);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The position indexes mThumbs directly, so the adapter's count must match this list.
		final Integer localIcon = mThumbs.get(position);

		viewHolder.progress.setVisibility(View.GONE);
		viewHolder.imageView.setImageResource(localIcon);

		// The flag is fixed for the life of this fragment, so recycled rows never carry a listener
		// that disagrees with it; the listener goes on the image, not on the overlay.
		if (click) {
			viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					IntentUtil.endWithIcon(Icons_docks.this.getActivity(), localIcon);
				}
			});
		}

		return convertView;
	}

	/**
	 * Stored on each row view with setTag so a recycled view brings its child views back.
	 */
	private static class ViewHolder {
		ImageView imageView;
		ProgressBar progress;
		View mOverlay;
	}
}
