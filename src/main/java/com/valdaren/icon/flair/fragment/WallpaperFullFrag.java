/*
 * Shows one wallpaper at full size, taken from the arguments under "wallpaper_fragment_data", and
 * lets the user save or apply it. The host activity must implement TaskCallbacks. The image
 * loader's start, progress and end reports go to the load callbacks. Each button calls its
 * pre-callback, runs download on an AsyncTask, then calls the matching post-callback with the
 * result, or null on failure. Save writes into an app-named folder under the public Pictures
 * directory. Apply writes a cache file and passes its URI together with a crop target.
 */
package com.valdaren.icon.flair.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.core.NodeWallpaper;
import com.valdaren.icon.flair.util.booleans.WallpaperBoolean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * One wallpaper in full: Save copies it under Pictures, Apply hands it to the crop screen.
 */
public class WallpaperFullFrag extends Fragment {
	/**
	 * The host implements these; each Pre call comes before a load, save or apply starts and the
	 * Post call after it ends, so the host can show and dismiss progress.
	 */
	public interface TaskCallbacks {
		void onPreExecuteApplyWall();

		void onPostExecuteApplyWall(List<Uri> picUri);

		void onPreExecuteExportWall();

		void onPostExecuteExportWall(File picFile);

		void onPreExecuteLoadWall();

		void onProgressUpdateLoadWall(int current, int total);

		void onPostExecuteLoadWall();
	}

	final String TAG = "WallpaperFullFrag";
	private TaskCallbacks mCallbacks;
	private NodeWallpaper mWall;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		// Set in onCreateView, so a host activity that does not implement TaskCallbacks makes this
		// cast throw ClassCastException.
		mCallbacks = (TaskCallbacks) getActivity();
		mWall = (NodeWallpaper) getArguments().getSerializable("wallpaper_fragment_data");
		// Back returns to the grid
		WallpaperBoolean.setWallBackPressed(true);
		View view = inflater.inflate(R.layout.fragment_wallpaper_full, container, false);

		// The image loader's listeners drive the activity's progress dialog
		ImageLoader.getInstance().displayImage(mWall.url, (ImageView) view.findViewById(R.id.wall_full),
				null, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View v) {
						mCallbacks.onPreExecuteLoadWall();
					}

					@Override
					public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
						mCallbacks.onPostExecuteLoadWall();
						Toast.makeText(v.getContext(), "Wallpaper could not be loaded", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
						mCallbacks.onPostExecuteLoadWall();
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View v, int current, int total) {
						mCallbacks.onProgressUpdateLoadWall(current, total);
					}
				});

		view.findViewById(R.id.wall_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCallbacks.onPreExecuteExportWall();
				File dir = new File(Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
				// The file takes the URL's last path segment as its name, e.g. a URL ending in
				// /walls/sea.jpg is saved as sea.jpg in the app-named folder; saving it again
				// overwrites that file.
				download(new File(dir, Uri.parse(mWall.url).getLastPathSegment()), false);
			}
		});
		view.findViewById(R.id.wall_apply).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCallbacks.onPreExecuteApplyWall();
				// Every apply writes to the same cache file "wallpaper", so a later apply replaces
				// the earlier download.
				download(new File(getActivity().getCacheDir(), "wallpaper"), true);
			}
		});
		return view;
	}

	// Downloads the wallpaper into file off the UI thread, then reports it saved or hands it to the crop
	private void download(final File file, final boolean apply) {
		// Read on the UI thread before the task starts, so onPostExecute uses this reference for
		// the toast and the cache directory.
		final Activity activity = getActivity();
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					// mkdirs creates the app folder on the first save and its result is ignored;
					// if the folder still can't be made, the FileOutputStream below throws and the
					// task returns false.
					file.getParentFile().mkdirs();
					InputStream in = new URL(mWall.url).openStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[8192];
					// Copies in 8 KB chunks until read returns -1 at the end of the stream.
					for (int n; (n = in.read(buf)) != -1; ) {
						out.write(buf, 0, n);
					}
					in.close();
					out.close();
					return true;
				} catch (IOException e) {
					Log.e(TAG, "download failed: " + mWall.url, e);
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean ok) {
				// On failure the callbacks get null and only close their dialog
				if (!ok) {
					Toast.makeText(activity, "Wallpaper download failed", Toast.LENGTH_SHORT).show();
				}
				// apply picks the callback: Apply gets a two-entry list, index 0 the downloaded
				// file and index 1 the cache file wallpaper_crop; Save gets the file itself.
				if (apply) {
					// Source and crop destination
					mCallbacks.onPostExecuteApplyWall(!ok ? null : Arrays.asList(Uri.fromFile(file),
							Uri.fromFile(new File(activity.getCacheDir(), "wallpaper_crop"))));
				} else {
					mCallbacks.onPostExecuteExportWall(!ok ? null : file);
				}
			}
		}.execute();
	}
}
