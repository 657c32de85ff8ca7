/*
 * Builds an AlertDialog list of the app themes, preselecting the index that
 * ApplyTheme.getSharedPref returns. Taps only update the position field. OK passes the position to
 * the activity, which onAttach casts to the listener interface, and Cancel passes nothing.
 */
package com.valdaren.icon.flair.dialog.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.util.ApplyTheme;

/**
 * Single-choice list of the four app themes, checked at the saved one; OK hands the choice to the
 * activity.
 */
public class AppThemeDialog extends DialogFragment {

	final String TAG = "AppThemeDialog";

	public interface AlertPositiveListener_app_theme {
		public void onPositiveClick_app_theme(int position);
	}

	private AlertPositiveListener_app_theme alertPositiveListener;
	/**
	 * Selected index: it starts at the stored theme and each tap rewrites it, so OK sends the last
	 * tap, or the stored value when nothing was tapped.
	 */
	private int position;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the activity does not implement the listener.
		alertPositiveListener = (AlertPositiveListener_app_theme) activity;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		position = ApplyTheme.getSharedPref(getActivity());
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.settings_button)
				.setSingleChoiceItems(R.array.app_themes, position, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						position = which;
					}
				})
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Log.i(TAG, "theme " + position);
						alertPositiveListener.onPositiveClick_app_theme(position);
					}
				})
				.setNegativeButton(android.R.string.cancel, null).create();
	}
}
