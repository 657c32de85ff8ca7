/*
 * Builds the changelog dialog from the dialog_changelog layout, with the text view showing the
 * build text from ChangeLogUtil. When the changelogicons integer is 0, a grid is filled by an
 * AsyncTaskIconsNew and its column width comes from getIconSize; otherwise the grid is hidden.
 * getIconSize maps the size and density names from GetDeviceInfo to a width in pixels. It reads
 * them from the activity captured at construction, not from getActivity. The close button
 * dismisses the dialog in both cases.
 */
package com.valdaren.icon.flair.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.valdaren.icon.flair.MainActivity;
import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.dialog.adapter.AsyncTaskIconsNew;
import com.valdaren.icon.flair.util.ChangeLogUtil;
import com.valdaren.icon.flair.util.GetDeviceInfo;

public class ChangelogDialog extends DialogFragment {

	/**
	 * Tag for the getIconSize log lines, which report which size and density bucket matched.
	 */
	final String		TAG	= "ChangelogDialog";
	private Activity	activity;
	public Button		close;
	private GridView	gridView;
	/**
	 * A new task is created on every onCreateDialog call that shows icons.
	 */
	public AsyncTaskIconsNew aTask;
	private TextView	textView;
	/**
	 * Column width in pixels, assigned only when the icon grid is shown.
	 */
	public int			iconSize;

	/**
	 * The Activity comes from the static MainActivity.activity, so MainActivity must exist before
	 * getIconSize runs.
	 */
	public ChangelogDialog() {

		this.activity = MainActivity.activity;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_changelog, null, false);
		builder.setView(v);


		// 0 shows the new icons grid, any other value hides it
		int changelogicons = getResources().getInteger(R.integer.changelogicons);

		if (changelogicons == 0) {
			if (v != null) {
				textView = (TextView) v.findViewById(R.id.changelog);
				gridView = (GridView) v.findViewById(R.id.icon_grid);
				// The three views are looked up in both branches, so the close listener below can
				// be set after the if/else.
				close = (Button) v.findViewById(R.id.changelog_close);
			}
			// Computed before setColumnWidth, which uses it.
			iconSize = getIconSize();

			textView.setText(ChangeLogUtil.getBuild(getActivity()));
			// With STRETCH_COLUMN_WIDTH, the columns grow past iconSize to share any spare width
			// in the row.
			gridView.setNumColumns(this.getResources().getInteger(R.integer.column_count_icon));
			gridView.setColumnWidth(iconSize);
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			aTask = new AsyncTaskIconsNew(gridView);
			// set activity
			aTask.updateActivity(this.getActivity());
			aTask.execute();

		} else {

			if (v != null) {
				textView = (TextView) v.findViewById(R.id.changelog);
				gridView = (GridView) v.findViewById(R.id.icon_grid);
				close = (Button) v.findViewById(R.id.changelog_close);
			}
			// GONE takes the grid out of the layout, so it takes no space and only the text
			// remains.
			gridView.setVisibility(View.GONE);
			textView.setText(ChangeLogUtil.getBuild(getActivity()));
		}

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ChangelogDialog.this.dismiss();

			}
		});
		return builder.create();
	}

	/**
	 * Tests the buckets from top to bottom and returns the first match, with size and density
	 * names compared ignoring case. For example, normal with xxhdpi gives 144. Large with mdpi
	 * matches no branch and falls through to 96.
	 */
	public int getIconSize() {

		int iconSize;

		if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("small")
				&& (GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("hdpi") || GetDeviceInfo.getDensityName(
						activity).equalsIgnoreCase("mdpi"))) {

			iconSize = 48;
			Log.i(TAG, "small mdpi/hdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("normal")
				&& (GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("hdpi") || GetDeviceInfo
						.getDensityName(activity).equalsIgnoreCase("mdpi"))) {

			iconSize = 72;
			Log.i(TAG, "normal mdpi/hdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("normal")
				&& GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("xhdpi")) {

			iconSize = 96;
			Log.i(TAG, "normal xhdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("normal")
				&& GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi")) {

			iconSize = 144;
			Log.i(TAG, "normal xxhdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("large")
				&& GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("hdpi")) {

			iconSize = 72;
			Log.i(TAG, "large hdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("large")
				&& (GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") || GetDeviceInfo
						.getDensityName(activity).equalsIgnoreCase("xhdpi"))) {

			iconSize = 96;
			Log.i(TAG, "large xhdpi/xxhdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("xlarge")
				&& GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("hdpi")) {

			iconSize = 96;
			Log.i(TAG, "xlarge hdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("xlarge")
				&& (GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") || GetDeviceInfo
						.getDensityName(activity).equalsIgnoreCase("xhdpi"))) {

			iconSize = 144;
			Log.i(TAG, "xlarge xhdpi/xxhdpi");

		} else {

			// Fallback for any pair not listed above, such as small with xhdpi.
			iconSize = 96;
			Log.i(TAG, "other");
		}
		return iconSize;
	}
}
