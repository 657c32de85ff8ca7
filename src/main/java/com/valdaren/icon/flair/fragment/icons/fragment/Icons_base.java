/*
 * Shows a grid of icon drawable resource IDs and decides what tapping one does. The icon list
 * comes in through the constructor and is also stored in the arguments, and onCreate reloads it
 * from there. onActivityCreated reads the shared ClickBoolean flag, builds an AdapterIcons with
 * this fragment as its listener, and hides the pending spinner, while getView fills each cell.
 * With the flag set, a tap hands the icon back through IntentUtil.endWithIcon; otherwise the
 * icon's name is looked up and shown in an IconDialog, or a toast appears when no name can be
 * read.
 */
package com.valdaren.icon.flair.fragment.icons.fragment;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.analytics.tracking.android.MapBuilder;
import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.ThemeApp;
import com.valdaren.icon.flair.core.GridFragmentIcons;
import com.valdaren.icon.flair.core.IconLoadHelper;
import com.valdaren.icon.flair.core.IntentUtil;
import com.valdaren.icon.flair.dialog.IconDialog;
import com.valdaren.icon.flair.fragment.icons.ClickBoolean;
import com.valdaren.icon.flair.fragment.icons.fragment.adapter.AdapterIcons;

import java.util.ArrayList;

public class Icons_base extends GridFragmentIcons implements AdapterIcons.AdapterListener {

	public AdapterIcons mAdapter;
	private ArrayList<Integer> mThumbs;
	/**
	 * Copied from ClickBoolean in onActivityCreated and unboxed in getView, so getView must not
	 * run before that copy is made.
	 */
	private Boolean click;

	final String TAG = Icons_base.class.getSimpleName();

	// ============================================================
	// Constructors
	// ============================================================

	@SuppressLint("ValidFragment")
	public Icons_base(ArrayList<Integer> icons) {
		mThumbs = icons;
		// Kept as an argument too, so a fragment that the system recreates gets its icons back.
		Bundle args = new Bundle();
		args.putIntegerArrayList("icons", icons);
		setArguments(args);
	}

	/**
	 * Used when the system recreates the fragment; onCreate then takes the icons from the arguments.
	 */
	public Icons_base() {
		// Required empty public constructor
	}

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
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate");

		super.onCreate(savedInstanceState);
		// Replaces any list given to the constructor with the one in the arguments; the
		// no-argument constructor sets no arguments itself, so it works only when the system
		// restores those saved by the other constructor.
		mThumbs = getArguments().getIntegerArrayList("icons");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.i(TAG, "onActivityCreated");

		super.onActivityCreated(savedInstanceState);

		// Read once here, so a later change to ClickBoolean has no effect on this fragment until
		// its activity is created again.
		click = ClickBoolean.getValue();

		mAdapter = new AdapterIcons(this, getActivity().getBaseContext(), mThumbs);

		// The column count comes from resources, so different screen configurations can use
		// different values.
		getGridView().setNumColumns(getResources().getInteger(R.integer.column_count_icon));
		setGridAdapter(mAdapter);
		// Grid item clicks are cleared because taps are handled by the listener that getView puts
		// on each cell's overlay.
		getGridView().setOnItemClickListener(null);
		ProgressBar progress = (ProgressBar) getView().findViewById(R.id.pending);
		progress.setVisibility(View.GONE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder viewHolder;

		// A cell is inflated only when no recycled view is offered; the ViewHolder kept in its tag
		// saves repeated findViewById calls on rebinding.
		if (convertView == null) {
			convertView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_icons_grid, null, false);
			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.wp_thumb);
			viewHolder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
			viewHolder.mOverlay = convertView.findViewById(R.id.overlay);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The position indexes mThumbs directly, so the adapter's count must match this list; each
		// entry is a drawable resource ID.
		final Integer localIcon = mThumbs.get(position);

		// The image is set right away from resources, so the per-cell spinner is never needed.
		viewHolder.progress.setVisibility(View.GONE);
		viewHolder.imageView.setImageResource(localIcon);

		// A new listener replaces the old one on every bind, so a recycled cell never keeps the
		// action of the icon it showed before.
		if (click) {
			viewHolder.mOverlay.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Log.v("", "" + localIcon);
					IntentUtil.endWithIcon(Icons_base.this.getActivity(), localIcon);
				}
			});
		} else {
			viewHolder.mOverlay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					IconLoadHelper iconLoadHelper = new IconLoadHelper(getActivity());

					// Any exception while reading the name, including one from a null cursor or a
					// missing column, is caught below and ends in the toast.
					Cursor cursor = iconLoadHelper.searchByInputText(localIcon);

					try {
						String icon_name = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
						IconDialog dialog = new IconDialog(localIcon, icon_name);
						dialog.show(getFragmentManager(), "Dialog");
					} catch (Exception e) {
						Toast.makeText(getActivity(), "No name for this icon!", Toast.LENGTH_SHORT).show();
					} finally {
						// Closes the cursor whether or not the name was read; the null check
						// covers a failed lookup.
						if (cursor != null) cursor.close();
					}

				}

			});
		}

		return convertView;
	}

	/**
	 * Stored on each cell view with setTag so a recycled view brings its child views back.
	 */
	private static class ViewHolder {
		ImageView imageView;
		ProgressBar progress;
		View mOverlay;
	}
}
