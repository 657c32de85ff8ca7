/*
 * Builds a list of launchers from parallel arrays, where index i in KEYS, NAMES, PACKAGES and the
 * status array all describe the same launcher. Each row shows the drawable launcher_<key>, the
 * name with " Launcher" appended and the status text from LauncherInstalled. A tap shows the
 * launcher's CustomExpandCard view in an alert. When isAppInstalledCard reports its package
 * missing, the tap also shows a LauncherDialog for that package.
 */
package com.valdaren.icon.flair.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.dialog.LauncherDialog;
import com.valdaren.icon.flair.fragment.adapters.expandedcards.CustomExpandCard;
import com.valdaren.icon.flair.util.LauncherInstalled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apply: one row per launcher with its icon and installed status; a tap shows its steps and, when
 * the launcher is missing, offers its store page.
 */
public class LauncherFrag extends ListFragment {

	final String TAG = "LauncherFrag";
	// CustomExpandCard keys, names and store packages, in list order
	static final String[] KEYS = { "adw", "apex", "go", "nova", "action", "tsf", "next", "smart", "atom",
			"solo", "aviate", "inspire", "kklauncher", "ninelauncher", "lucid" };
	/**
	 * Must keep the same length and order as KEYS, since one index reads both.
	 */
	static final String[] NAMES = { "ADW", "Apex", "GO", "Nova", "Action", "TSF", "Next", "Smart", "Atom",
			"Solo", "Aviate", "Inspire", "KK", "Nine", "Lucid" };
	/**
	 * Same order again; a package out of place would make a row check for, or offer, the wrong
	 * launcher.
	 */
	static final String[] PACKAGES = { LauncherInstalled.adw_package, LauncherInstalled.apex_package,
			LauncherInstalled.go_package, LauncherInstalled.nova_package, LauncherInstalled.action_package,
			LauncherInstalled.tsf_package, LauncherInstalled.next_package, LauncherInstalled.smartfree_package,
			LauncherInstalled.atom_package, LauncherInstalled.solo_package, LauncherInstalled.aviate_package,
			LauncherInstalled.inspire_package, LauncherInstalled.kklauncher_package,
			LauncherInstalled.nine_package, LauncherInstalled.lucid_package };

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i(TAG, "onActivityCreated");
		Context c = getActivity();
		// Status strings in KEYS order, since the loop reads status[i] for row i; a launcher added
		// to KEYS needs its call here at the same place.
		String[] status = { LauncherInstalled.installedadw(c), LauncherInstalled.installedapex(c),
				LauncherInstalled.installedgo(c), LauncherInstalled.installednova(c),
				LauncherInstalled.installedaction(c), LauncherInstalled.installedtsf(c),
				LauncherInstalled.installednext(c), LauncherInstalled.installedsmart(c),
				LauncherInstalled.installedatom(c), LauncherInstalled.installedsolo(c),
				LauncherInstalled.installedAviate(c), LauncherInstalled.installedinspire(c),
				LauncherInstalled.installedkk(c), LauncherInstalled.installednine(c),
				LauncherInstalled.installedlucid(c) };
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// Looping to KEYS.length throws ArrayIndexOutOfBoundsException if any parallel array is
		// shorter.
		for (int i = 0; i < KEYS.length; i++) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("icon", icon(i));
			row.put("name", NAMES[i] + " Launcher");
			row.put("status", status[i]);
			rows.add(row);
		}
		// Keys and view ids pair up by position: icon, then name, then status.
		setListAdapter(new SimpleAdapter(c, rows, R.layout.fragment_launcher_item,
				new String[] { "icon", "name", "status" },
				new int[] { R.id.launcher_item_icon, R.id.launcher_item_name, R.id.launcher_item_status }));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Context c = getActivity();
		// position matches the array index because the rows were added in KEYS order.
		String name = NAMES[position] + " Launcher";
		new AlertDialog.Builder(c).setTitle(name)
				.setView(new CustomExpandCard(c, KEYS[position]).getInnerView(c, null))
				.setPositiveButton(android.R.string.ok, null).show();
		// A missing launcher is also offered on its store page
		if (!LauncherInstalled.isAppInstalledCard(PACKAGES[position], c)) {
			new LauncherDialog(icon(position), name, name + " is not installed", PACKAGES[position])
					.show(getFragmentManager(), "LauncherDialog");
		}
	}

	private int icon(int i) {
		// Looks up launcher_<key> by name; for example, key nova gives drawable launcher_nova, and
		// a missing drawable gives 0.
		return getResources().getIdentifier("launcher_" + KEYS[i], "drawable", getActivity().getPackageName());
	}
}
