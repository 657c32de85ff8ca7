package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the expandable area of the cardslib card library (not served by any registry):
 * inflates its inner layout and lets the subclass fill it.
 */
public class CardExpand {
	private final Context mContext;
	private final int mInnerLayout;

	public CardExpand(Context context, int innerLayout) {
		mContext = context;
		mInnerLayout = innerLayout;
	}

	public Context getContext() {
		return mContext;
	}

	public View getInnerView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(mInnerLayout, parent, false);
		setupInnerViewElements(parent, view);
		return view;
	}

	public void setupInnerViewElements(ViewGroup parent, View view) {
	}
}
