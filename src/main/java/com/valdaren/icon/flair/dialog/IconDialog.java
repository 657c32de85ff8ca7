/*
 * Shows one icon enlarged, above its name. The constructor that takes arguments stores the image
 * id and name both in fields and in the argument Bundle. onCreateDialog reads them back from that
 * Bundle, so it requires the arguments to be set. The image view is made square at getIconSize
 * pixels, which maps GetDeviceInfo size and density names for the activity taken from
 * MainActivity.activity. The close button dismisses the dialog.
 */
package com.valdaren.icon.flair.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdaren.icon.flair.MainActivity;
import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.util.GetDeviceInfo;

public class IconDialog extends DialogFragment {

	final String		TAG	= "IconDialog";
	private Activity	activity;
	public ImageView	imageView;
	private TextView	textView;
	/**
	 * Side length in pixels, applied to both the width and the height of the image view.
	 */
	public int			iconSize;
	public Button button;
	/**
	 * Passed to setImageResource, so it must hold a drawable resource id.
	 */
	public int position;
	public String iconname;

	/**
	 * Sets no arguments, so setArguments must supply position and iconname before onCreateDialog
	 * runs.
	 */
	public IconDialog() {

		this.activity = MainActivity.activity;
	}
	@SuppressLint("ValidFragment")
	public IconDialog(int position, String iconname) {

		this.position = position;
		this.iconname = iconname;
		// The activity is captured here for getIconSize.
		this.activity = MainActivity.activity;
		// Kept as arguments too, so a dialog that the system recreates shows the same icon.
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putString("iconname", iconname);
		setArguments(args);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		// Replaces the fields with the Bundle values. A missing key gives 0 for the int and null
		// for the name.
		position = getArguments().getInt("position");
		iconname = getArguments().getString("iconname");
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_icon, null, false);
		builder.setView(v);

		if (v != null) {
			textView = (TextView) v.findViewById(R.id.icon_name);
			imageView = (ImageView) v.findViewById(R.id.icon);
			button = (Button) v.findViewById(R.id.icon_close);
		}
		// Must be computed before the layout params below are sized.
		iconSize = getIconSize();

		textView.setText(iconname);
		// The position value is used directly as the drawable resource id.
		imageView.setImageResource(position);

		// Reuses the inflated layout params and changes only width and height, so the other layout
		// settings are kept. For example, normal xhdpi gives 200 by 200 pixels.
		ViewGroup.LayoutParams iv_params_b = imageView.getLayoutParams();
		iv_params_b.height = iconSize;
		iv_params_b.width = iconSize;
		// Setting the params back makes the view apply the new size.
		imageView.setLayoutParams(iv_params_b);

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				IconDialog.this.dismiss();

			}
		});
		return builder.create();
	}

	/**
	 * Uses the same size and density buckets as ChangelogDialog.getIconSize, but with larger values
	 * for a single icon. For example, normal xhdpi gives 200, and large xhdpi or xxhdpi gives 400.
	 * Any unmatched combination gives 300.
	 */
	public int getIconSize() {

		int iconSize;

		// First match wins. For example, xlarge with xxhdpi skips every earlier test and returns
		// 450.
		if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("small")
				&& (GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("hdpi") || GetDeviceInfo.getDensityName(
						activity).equalsIgnoreCase("mdpi"))) {

			iconSize = 100;
			Log.i(TAG, "small mdpi/hdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("normal")
				&& (GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("hdpi") || GetDeviceInfo
						.getDensityName(activity).equalsIgnoreCase("mdpi"))) {

			iconSize = 150;
			Log.i(TAG, "normal mdpi/hdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("normal")
				&& GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("xhdpi")) {

			iconSize = 200;
			Log.i(TAG, "normal xhdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("normal")
				&& GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi")) {

			iconSize = 300;
			Log.i(TAG, "normal xxhdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("large")
				&& GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("hdpi")) {

			iconSize = 250;
			Log.i(TAG, "large hdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("large")
				&& (GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") || GetDeviceInfo
						.getDensityName(activity).equalsIgnoreCase("xhdpi"))) {

			iconSize = 400;
			Log.i(TAG, "large xhdpi/xxhdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("xlarge")
				&& GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("hdpi")) {

			iconSize = 300;
			Log.i(TAG, "xlarge hdpi");

		} else if (GetDeviceInfo.getSizeName(activity).equalsIgnoreCase("xlarge")
				&& (GetDeviceInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") || GetDeviceInfo
						.getDensityName(activity).equalsIgnoreCase("xhdpi"))) {

			iconSize = 450;
			Log.i(TAG, "xlarge xhdpi/xxhdpi");

		} else {

			// Reached by any size and density pair not listed, such as small xhdpi.
			iconSize = 300;
			Log.i(TAG, "other");
		}
		return iconSize;
	}

}
