/*
 * Builds a two-drawer activity from the configuration a subclass supplies. onCreate sets the
 * layout, finds the drawer layout and both lists, gives each its adapter, and wires one click
 * listener to both. A tap reads the NavDrawerItem at that position, passes its id to
 * onNavItemSelected, checks the row, may retitle the activity, and closes the drawer that was
 * tapped. The ActionBarDrawerToggle ties the home button to the drawer and is synced after
 * creation and on configuration changes.
 */
package com.valdaren.icon.flair.fragment.drawer;

import android.app.ActionBar;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valdaren.icon.flair.R;

/**
 * Activity with a left and a right navigation drawer built from getNavDrawerConfiguration; a tap
 * on a row goes to onNavItemSelected with the row's id.
 */
public abstract class AbstractNavDrawerActivity extends FragmentActivity implements
		ActionBar.OnNavigationListener {

	final String TAG = "AbstractNavDrawerActivity";

	protected DrawerLayout mDrawerLayout;
	protected ListView mDrawerListLeft;
	protected ListView mDrawerListRight;
	private ActionBarDrawerToggle mDrawerToggle;

	/**
	 * Called once, from onCreate; every id, adapter and resource it holds is used right away, so
	 * all of them must be set.
	 */
	protected abstract NavDrawerActivityConfiguration getNavDrawerConfiguration();

	protected abstract void onNavItemSelected(int id);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		NavDrawerActivityConfiguration navConf = getNavDrawerConfiguration();
		setContentView(navConf.getMainLayout());

		mDrawerLayout = (DrawerLayout) findViewById(navConf.getDrawerLayoutId());
		mDrawerListLeft = (ListView) findViewById(navConf.getLeftDrawerId());
		mDrawerListRight = (ListView) findViewById(navConf.getRightDrawerId());
		// Only the left list has single choice; the right list keeps the default mode, where
		// selectItem's setItemChecked has no effect.
		mDrawerListLeft.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mDrawerListLeft.setAdapter(navConf.getBaseAdapter());
		mDrawerListRight.setAdapter(navConf.getBaseAdapterRight());

		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// parent tells which drawer was tapped, so one listener serves both lists.
				selectItem((ListView) parent, position);
			}
		};
		mDrawerListLeft.setOnItemClickListener(listener);
		mDrawerListRight.setOnItemClickListener(listener);

		mDrawerLayout.setDrawerShadow(navConf.getDrawerShadow(), GravityCompat.START);
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.theme_icon,
				navConf.getDrawerOpenDesc(), navConf.getDrawerCloseDesc());
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncing after state is restored makes the toggle icon match whether the drawer is open.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button opens and closes the left drawer
		return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	private void selectItem(ListView list, int position) {
		// The adapters' items must be NavDrawerItem for this cast; header rows report isEnabled
		// false, so the list does not deliver taps on them.
		NavDrawerItem selectedItem = (NavDrawerItem) list.getAdapter().getItem(position);
		Log.i(TAG, "selectItem " + selectedItem.getId());
		onNavItemSelected(selectedItem.getId());
		// onNavItemSelected runs first, then the row is checked, the title updated and the drawer
		// closed.
		list.setItemChecked(position, true);
		if (selectedItem.updateActionBarTitle()) {
			setTitle(selectedItem.getLabel());
		}
		// closeDrawer takes the drawer's own view, so the same call closes whichever list was
		// tapped.
		mDrawerLayout.closeDrawer(list);
	}
}
