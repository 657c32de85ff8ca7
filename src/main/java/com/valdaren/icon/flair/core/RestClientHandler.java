/*
 * Turns the JSON body of a wallpaper list into NodeCategory objects, each holding its
 * NodeWallpaper entries. The finished list goes to the OnRestResponseHandler given at
 * construction. Parsing is all-or-nothing: the listener is called only once every category and
 * wallpaper has parsed.
 */
package com.valdaren.icon.flair.core;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parses the wallpaper list of the server and hands it to the listener.
 */
public class RestClientHandler {

	static final String TAG = "RestClientHandler";

	public interface OnRestResponseHandler {
		public void onResponse(ArrayList<NodeCategory> response);
	}

	private OnRestResponseHandler mHandler;

	public RestClientHandler(OnRestResponseHandler handler) {
		mHandler = handler;
	}

	// [{"name", "wallpapers": [{"name", "author", "url", "thumb"}]}]; bad JSON is logged and dropped
	public void onSuccess(String body) {
		// Built locally so that a partial list from a failed parse is never handed on.
		ArrayList<NodeCategory> list = new ArrayList<NodeCategory>();
		try {
			JSONArray cats = new JSONArray(body);
			for (int i = 0; i < cats.length(); i++) {
				JSONObject c = cats.getJSONObject(i);
				NodeCategory cat = new NodeCategory();
				// getString throws JSONException when a key is missing, so one incomplete entry
				// drops the whole list.
				cat.name = c.getString("name");
				JSONArray walls = c.getJSONArray("wallpapers");
				for (int j = 0; j < walls.length(); j++) {
					JSONObject w = walls.getJSONObject(j);
					NodeWallpaper wall = new NodeWallpaper();
					wall.name = w.getString("name");
					wall.author = w.getString("author");
					wall.url = w.getString("url");
					wall.thumbUrl = w.getString("thumb");
					cat.wallpaperList.add(wall);
				}
				list.add(cat);
			}
		} catch (JSONException e) {
			Log.e(TAG, "bad wallpaper list", e);
			return;
		}
		mHandler.onResponse(list);
	}
}
