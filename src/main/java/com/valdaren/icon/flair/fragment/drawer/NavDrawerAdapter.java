/*
 * Binds NavDrawerItem rows into one row layout. A header row shows the theme icon and app name;
 * any other row is cast to NavMenuItem for its icon and shows its label. Headers report themselves
 * disabled, so the list skips them for taps.
 */
package com.valdaren.icon.flair.fragment.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdaren.icon.flair.R;

/**
 * Drawer rows: a header shows the theme icon and app name, an item its icon and label.
 */
public class NavDrawerAdapter extends ArrayAdapter<NavDrawerItem> {

	private final int layout;

	public NavDrawerAdapter(Context context, int layout, NavDrawerItem[] objects) {
		super(context, layout, objects);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and both its icon and label are set again below; separate view
		// types keep headers and items from sharing recycled rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.navmenu_icon);
		TextView label = (TextView) convertView.findViewById(R.id.navmenu_label);
		NavDrawerItem item = getItem(position);
		if (item.getType() == NavMenuHeader.HEADER_TYPE) {
			icon.setImageResource(R.drawable.theme_icon);
			label.setText(R.string.app_name);
		} else {
			icon.setImageResource(((NavMenuItem) item).getIcon());
			label.setText(item.getLabel());
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types, HEADER_TYPE 0 and ITEM_TYPE 1; getItemViewType must stay below this
		// count.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).getType();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItem(position).isEnabled();
	}
}
