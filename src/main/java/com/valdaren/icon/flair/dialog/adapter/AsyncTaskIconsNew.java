/*
 * Resolves the new-icons string-array to drawable ids on a background thread. It then sets an
 * AdapterIcons on the grid, which calls back into this task's getView for each cell.
 * updateActivity must be called before execute, since both the loading and the views use
 * mActivity.
 */
package com.valdaren.icon.flair.dialog.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.core.IconLoad;
import com.valdaren.icon.flair.fragment.icons.fragment.adapter.AdapterIcons;

import java.util.ArrayList;

/**
 * Loads the new icons off the UI thread and shows them in the changelog grid.
 */
public class AsyncTaskIconsNew extends AsyncTask<Void, Void, ArrayList<Integer>> implements AdapterIcons.AdapterListener {

	final String TAG = "AsyncTaskIconsNew";
	private GridView mGridView;
	private Activity mActivity;
	/**
	 * Set in onPostExecute just before the adapter is created, so getView never runs before it
	 * holds the icons.
	 */
	private ArrayList<Integer> mIcons;

	public AsyncTaskIconsNew(GridView gridView) {
		mGridView = gridView;
	}

	public void updateActivity(Activity activity) {
		mActivity = activity;
	}

	@Override
	protected ArrayList<Integer> doInBackground(Void... params) {
		Log.i(TAG, "doInBackground");
		return IconLoad.load(mActivity, R.array.icons_new);
	}

	@Override
	protected void onPostExecute(ArrayList<Integer> icons) {
		Log.i(TAG, "onPostExecute");
		mIcons = icons;
		mGridView.setAdapter(new AdapterIcons(this, mActivity, icons));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled ImageView when the grid offers one.
		ImageView imageView = convertView == null ? new ImageView(mActivity) : (ImageView) convertView;
		imageView.setImageResource(mIcons.get(position));
		return imageView;
	}
}
