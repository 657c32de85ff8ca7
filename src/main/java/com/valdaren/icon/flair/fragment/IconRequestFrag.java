/*
 * On a button tap, a background task takes every activity that answers the launcher's main intent
 * and draws its icon to a PNG. Each PNG goes both to the work folder and into one zip, followed by
 * an appfilter.xml that maps each component to its drawable name. The hosting activity, cast to
 * TaskCallbacks in onAttach, is called before the task starts and gets the plain-text app list
 * when it ends.
 */
package com.valdaren.icon.flair.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valdaren.icon.flair.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Icon request: saves the icon and appfilter line of every launchable app, zips them and hands the
 * list of apps to the activity, which mails the zip.
 */
public class IconRequestFrag extends Fragment {

	final String TAG = "IconRequestFrag";
	// Folder of the zip; the sibling folder SAVE_LOC holds the files being zipped
	public static String SAVE_LOC2 = Environment.getExternalStorageDirectory() + "/Flair/IconRequest";
	static String SAVE_LOC = SAVE_LOC2 + "Files";
	private TaskCallbacks mCallbacks;

	public interface TaskCallbacks {
		void onPreExecute2();

		void onPostExecute2(StringBuilder result);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException when the hosting activity does not implement TaskCallbacks.
		mCallbacks = (TaskCallbacks) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		View view = inflater.inflate(R.layout.fragment_text_button, container, false);
		((TextView) view.findViewById(R.id.frag_text)).setText(R.string.request_text);
		Button button = (Button) view.findViewById(R.id.frag_button);
		button.setText(R.string.request_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The PackageManager is fetched here on the UI thread and reaches doInBackground
				// as pm[0].
				new RequestTask().execute(getActivity().getPackageManager());
			}
		});
		return view;
	}

	private class RequestTask extends AsyncTask<PackageManager, Void, StringBuilder> {

		@Override
		protected void onPreExecute() {
			mCallbacks.onPreExecute2();
		}

		@Override
		protected StringBuilder doInBackground(PackageManager... pm) {
			StringBuilder apps = new StringBuilder();
			// Opened here and closed after the loop, so every item line sits inside one resources
			// element.
			StringBuilder filter = new StringBuilder("<resources>\n");
			new File(SAVE_LOC).mkdirs();
			new File(SAVE_LOC2).mkdirs();
			try {
				// The name joins Build.DEVICE and the release with a dash, so a later request on
				// the same device overwrites the earlier zip.
				ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(SAVE_LOC2 + "/"
						+ Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip"));
				Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
				for (ResolveInfo ri : pm[0].queryIntentActivities(main, 0)) {
					String component = ri.activityInfo.packageName + "/" + ri.activityInfo.name;
					// Drawable name from the component, e.g. com.app/com.app.Main gives com_app_com_app_main
					String name = component.toLowerCase().replaceAll("[^a-z0-9]", "_");
					// Draws the icon at its own size, whatever kind of drawable it is
					Drawable icon = ri.loadIcon(pm[0]);
					Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(),
							Bitmap.Config.ARGB_8888);
					// Setting the bounds to the bitmap's size makes the drawable fill the whole
					// canvas.
					icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
					icon.draw(new Canvas(bitmap));
					ByteArrayOutputStream png = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
					save(zip, name + ".png", png.toByteArray());
					// For example, component com.app/com.app.Main gives an item that points
					// ComponentInfo{com.app/com.app.Main} at drawable com_app_com_app_main.
					filter.append("<item component=\"ComponentInfo{" + component + "}\" drawable=\"" + name
							+ "\" />\n");
					// Each app adds three lines to the result: its label, its component, then a
					// blank line.
					apps.append(ri.loadLabel(pm[0]) + "\n" + component + "\n\n");
				}
				// Written after the loop so it covers every component; getBytes uses the platform
				// default charset.
				save(zip, "appfilter.xml", filter.append("</resources>\n").toString().getBytes());
				zip.close();
			} catch (IOException e) {
				// The app text gathered before the failure is still returned to the activity.
				Log.e(TAG, "zip failed", e);
			}
			return apps;
		}

		@Override
		protected void onPostExecute(StringBuilder result) {
			mCallbacks.onPostExecute2(result);
		}
	}

	// Writes one file into the work folder and the same bytes into the zip
	private static void save(ZipOutputStream zip, String name, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(new File(SAVE_LOC, name));
		out.write(data);
		out.close();
		// ZipOutputStream holds one open entry at a time, so each entry is opened, written and
		// closed in turn.
		zip.putNextEntry(new ZipEntry(name));
		zip.write(data);
		zip.closeEntry();
	}
}
