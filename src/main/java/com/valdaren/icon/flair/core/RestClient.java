package com.valdaren.icon.flair.core;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches a URL off the UI thread and hands the body to the handler on the UI thread.
 */
public class RestClient {

	static final String TAG = "RestClient";

	public static void get(Context context, final String url, final RestClientHandler handler) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					try {
						// Whole body as one string
						Scanner s = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
						return s.hasNext() ? s.next() : "";
					} finally {
						conn.disconnect();
					}
				} catch (IOException e) {
					Log.e(TAG, "fetch failed: " + url, e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(String body) {
				// A failed fetch was logged and goes no further
				if (body != null) {
					handler.onSuccess(body);
				}
			}
		}.execute();
	}
}
