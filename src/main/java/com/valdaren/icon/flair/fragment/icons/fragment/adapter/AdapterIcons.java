/*
 * Adapter over a list of drawable resource ids that leaves building each row to an
 * AdapterListener; each id serves as both the item value and the item id.
 */
package com.valdaren.icon.flair.fragment.icons.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over drawable ids whose rows are made by the listener.
 */
public class AdapterIcons extends BaseAdapter {

	public interface AdapterListener {
		public View getView(int position, View convertView, ViewGroup parent);
	}

	private final AdapterListener mListener;
	private final Context mContext;
	private final ArrayList<Integer> mIcons;

	public AdapterIcons(AdapterListener listener, Context context, ArrayList<Integer> icons) {
		mListener = listener;
		mContext = context;
		mIcons = icons;
	}

	@Override
	public int getCount() {
		// A null list counts as empty so the grid shows nothing; getItem and getItemId still need
		// a non-null list.
		return mIcons == null ? 0 : mIcons.size();
	}

	@Override
	public Integer getItem(int position) {
		return mIcons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mIcons.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return mListener.getView(position, convertView, parent);
	}
}
