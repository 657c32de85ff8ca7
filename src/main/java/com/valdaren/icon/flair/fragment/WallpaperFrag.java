/*
 * Shows a grid of the wallpapers passed in the arguments under "WallpaperFrag_data". Each cell
 * gets the wallpaper's name and a thumbnail loaded through the shared ImageLoader. A tap passes
 * the chosen wallpaper to the host activity, which must implement OnFragmentClickListener.
 */
package com.valdaren.icon.flair.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.core.NodeWallpaper;
import com.valdaren.icon.flair.core.OnFragmentClickListener;

import java.util.ArrayList;

/**
 * Grid of the server's wallpapers: thumbnail and name; a tap opens the wallpaper.
 */
public class WallpaperFrag extends Fragment {

	final String TAG = "WallpaperFrag";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		// The argument must be an ArrayList of NodeWallpaper. The cast is unchecked, so a wrong
		// element type fails only when an item is read.
		@SuppressWarnings("unchecked")
		final ArrayList<NodeWallpaper> walls = (ArrayList<NodeWallpaper>) getArguments()
				.getSerializable("WallpaperFrag_data");
		GridView grid = (GridView) inflater.inflate(R.layout.fragment_wallpaper, container, false);
		grid.setAdapter(new ArrayAdapter<NodeWallpaper>(getActivity(),
				R.layout.fragment_wallpaper_item, R.id.wall_name, walls) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The superclass reuses convertView or inflates the item layout, and writes the
				// item's toString into wall_name; the next line replaces that text with the name.
				View view = super.getView(position, convertView, parent);
				NodeWallpaper w = getItem(position);
				((TextView) view.findViewById(R.id.wall_name)).setText(w.name);
				ImageLoader.getInstance().displayImage(w.thumbUrl,
						(ImageView) view.findViewById(R.id.wall_thumb));
				return view;
			}
		});
		// walls is the same list the adapter shows, so position indexes the tapped wallpaper
		// directly.
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				((OnFragmentClickListener) getActivity()).onWallpaperSelected(walls.get(position));
			}
		});
		return grid;
	}
}
