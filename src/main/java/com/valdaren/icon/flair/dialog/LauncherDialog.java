/*
 * Asks whether to open a launcher's Play Store page. The header, message and icon come from the
 * argument Bundle written by the four-argument constructor. The get button sends an analytics
 * event through ThemeApp's tracker and then starts an ACTION_VIEW intent for the details URL built
 * from the package name. The cancel button dismisses the dialog; the get button leaves it open.
 */
package com.valdaren.icon.flair.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.MapBuilder;
import com.valdaren.icon.flair.MainActivity;
import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.ThemeApp;

public class LauncherDialog extends DialogFragment {

	final String		TAG	= "LauncherDialog";
	public Button		get_launcher;
	public Button		cancel_launcher;
	public Activity		activity;
	public ImageView	launcher;
	/**
	 * Drawable resource id shown in the image view.
	 */
	public int			launcher_icon;
	public String		launcherName;
	public TextView		textView;
	public TextView		textView2;
	public String		launcherHeader;
	/**
	 * Appended to the details URL as the id query value, so a package p gives ...details?id=p.
	 */
	public String		launcherPackage;

	public LauncherDialog() {

		// Sets no arguments, so onCreateDialog needs them supplied through setArguments
		// beforehand.
		this.activity = MainActivity.activity;
	}

	@SuppressLint("ValidFragment")
	public LauncherDialog(int launcher_icon, String launcherName, String launcherHeader, String launcherPackage) {

		this.launcher_icon = launcher_icon;
		this.launcherName = launcherName;
		this.launcherHeader = launcherHeader;
		this.launcherPackage = launcherPackage;
		// Kept as arguments too, so a dialog that the system recreates shows the same launcher.
		Bundle args = new Bundle();
		args.putInt("launcher_icon", launcher_icon);
		args.putString("launcherName", launcherName);
		args.putString("launcherHeader", launcherHeader);
		args.putString("launcherPackage", launcherPackage);
		setArguments(args);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		// All four fields are reloaded from the Bundle. Missing keys give 0 for the icon and null
		// for the strings.
		launcher_icon = getArguments().getInt("launcher_icon");
		launcherName = getArguments().getString("launcherName");
		launcherHeader = getArguments().getString("launcherHeader");
		launcherPackage = getArguments().getString("launcherPackage");
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_launcher, null, false);
		builder.setView(v);

		if (v != null) {
			launcher = (ImageView) v.findViewById(R.id.launcher_icon);
			textView = (TextView) v.findViewById(R.id.launcher_header);
			textView2 = (TextView) v.findViewById(R.id.launcher_details);
			get_launcher = (Button) v.findViewById(R.id.launcher_get);
			cancel_launcher = (Button) v.findViewById(R.id.launcher_cancel);
		}

		textView.setText(launcherHeader);
		// Built by string concatenation, so a null name appears as the text null.
		textView2.setText("Do you want to visit the " + launcherName + " Play Store Page?");
		launcher.setImageResource(launcher_icon);

		get_launcher.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Sends category ui_action, action get_theme, the launcher name as label and no
				// value. It runs before startActivity, so the event is sent even if starting the
				// activity then throws.
				ThemeApp.getGaTracker().send(
						MapBuilder.createEvent("ui_action", "get_theme", launcherName, null).build());

				Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
						.parse("https://play.google.com/store/apps/details?id=" + launcherPackage));
				// startActivity throws ActivityNotFoundException if no app handles the view
				// intent.
				startActivity(intent);
			}
		});

		cancel_launcher.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				LauncherDialog.this.dismiss();

			}
		});
		return builder.create();
	}
}
