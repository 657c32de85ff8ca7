/*
 * Reports whether particular launcher apps are on the device by asking PackageManager about each
 * package name held in the constants below. Every installedX method first stores its Context in
 * the shared static mContext. It then calls isAppInstalled, which reads that field, and turns the
 * boolean into the string "Installed" or "Not Installed". The static installed field is set to
 * "Installed" on each positive check and is never set back, so it records that some check
 * succeeded, not the latest result.
 */
package com.valdaren.icon.flair.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class LauncherInstalled {
	
	/**
	 * Shared by all the static methods and holds the last Context passed in. isAppInstalled
	 * dereferences it, so the constructor, isAppInstalledCard or an installedX call must set it
	 * before isAppInstalled runs, or that call throws NullPointerException.
	 */
	public static Context mContext;
	/**
	 * Starts null and is only ever assigned "Installed". A later negative check leaves it as it
	 * was.
	 */
	public static String installed = null;
	
	/**
	 * Package names probed by the methods below. lucid and smart each have a second name
	 * (lucidpro_package, smartpro_package), and a hit on either one counts as installed.
	 */
	public static final String apex_package = "com.anddoes.launcher";
	public static final String go_package = "com.gau.go.launcherex";
	public static final String adw_package = "org.adw.launcher";
	public static final String adwex_package = "org.adwfreak.launcher";
	public static final String inspire_package = "com.bam.android.inspirelauncher";
	public static final String nova_package = "com.teslacoilsw.launcher";
	public static final String action_package = "com.actionlauncher.playstore";
	public static final String next_package = "com.gtp.nextlauncher";
	public static final String lucid_package = "com.powerpoint45.launcher";
	public static final String lucidpro_package = "com.powerpoint45.launcherpro";
	public static final String kklauncher_package = "com.kk.launcher";
	public static final String tsf_package = "com.tsf.shell";
	public static final String smartfree_package = "ginlemon.flowerfree";
	public static final String smartpro_package = "ginlemon.flowerpro";
	public static final String nine_package = "com.gridappsinc.launcher.free";
	public static final String solo_package = "home.solo.launcher.free";
	public static final String atom_package = "com.dlto.atom.launcher";
	public static final String aviate_package = "com.tul.aviate";
	public static final String themer_package = "com.mycolorscreen.themer";
	
	/**
	 * Constructor
	 */
	public LauncherInstalled(Context context) {
		super();
		// Only sets the static Context, which has the same effect as the first step of any
		// installedX call.
		mContext = context;
	}

	/**
	 * Check if app is installed.
	 */
	public static boolean isAppInstalledCard(String packageName, Context context) {
		// Does the same lookup as isAppInstalled but takes the Context directly, and overwrites
		// the shared mContext as a side effect.
		mContext = context;
		// Starts true, so if getPackageManager returns null the method reports the package as
		// installed.
		boolean app_installed = true;
		PackageManager pm = mContext.getPackageManager();
		if (pm != null) {
			try {
				// The returned info is discarded; the call is used only for its
				// NameNotFoundException. Only that exception is caught, so any other exception
				// propagates to the caller.
				pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
				app_installed = true;
			} catch (PackageManager.NameNotFoundException e) {
				app_installed = false;
			}
		}
		return app_installed;
	}

	/**
	 * Check if app is installed.
	 */
	public static boolean isAppInstalled(String packageName){
		boolean app_installed = true;
		// Reads the static field, so this throws NullPointerException if no Context was ever
		// stored.
		PackageManager pm = mContext.getPackageManager();
		if (pm != null) {
			try {
				pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
				app_installed = true;
			} catch (PackageManager.NameNotFoundException e) {
				app_installed = false;
			}
		}
		return app_installed;
	}
	
	/**
	 * Same pattern as each sibling below: store the Context, probe one package, return a status
	 * string. For example, with no matching package on the device it returns "Not Installed" and
	 * leaves installed unchanged.
	 */
	public static String installedaction(Context context) {
		mContext = context;
		String action_status = null;

		if (isAppInstalled(action_package)) {
			installed = "Installed";
			action_status = installed;
		} else
			action_status = "Not Installed";
		return action_status;
	}

	public static String installedadw(Context context) {
		mContext = context;
		String adw_status = null;

		if (isAppInstalled(adw_package)) {
			installed = "Installed";
			adw_status = installed;
		} else
			adw_status = "Not Installed";
		return adw_status;
	}

	public static String installedadwex(Context context) {
		mContext = context;
		String adwex_status = null;

		if (isAppInstalled(adwex_package)) {
			installed = "Installed";
			adwex_status = installed;
		} else
			adwex_status = "Not Installed";
		return adwex_status;
	}

	public static String installedapex(Context context) {
		mContext = context;
		String apex_status = null;

		if (isAppInstalled(apex_package)) {
			installed = "Installed";
			apex_status = installed;
		} else
			apex_status = "Not Installed";
		return apex_status;
	}

	public static String installedgo(Context context) {
		mContext = context;
		String go_status = null;

		if (isAppInstalled(go_package)) {
			installed = "Installed";
			go_status = installed;
		} else
			go_status = "Not Installed";
		return go_status;
	}

	public static String installedinspire(Context context) {
		mContext = context;
		String inspire_status = null;

		if (isAppInstalled(inspire_package)) {
			installed = "Installed";
			inspire_status = installed;
		} else
			inspire_status = "Not Installed";
		return inspire_status;
	}

	public static String installedkk(Context context) {
		mContext = context;
		String kk_status = null;

		if (isAppInstalled(kklauncher_package)) {
			installed = "Installed";
			kk_status = installed;
		} else
			kk_status = "Not Installed";
		return kk_status;
	}

	/**
	 * Tries the first name and probes lucidpro_package only when that lookup fails. Either hit
	 * gives "Installed".
	 */
	public static String installedlucid(Context context) {
		mContext = context;
		String lucid_status = null;

		if (isAppInstalled(lucid_package)) {
			installed = "Installed";
			lucid_status = installed;
		} else if (isAppInstalled(lucidpro_package)) {
			installed = "Installed";
			lucid_status = installed;
		} else
			lucid_status = "Not Installed";
		return lucid_status;
	}

	public static String installednova(Context context) {
		mContext = context;
		String nova_status = null;

		if (isAppInstalled(nova_package)) {
			installed = "Installed";
			nova_status = installed;
		} else
			nova_status = "Not Installed";
		return nova_status;
	}

	public static String installednext(Context context) {
		mContext = context;
		String next_status = null;

		if (isAppInstalled(next_package)) {
			installed = "Installed";
			next_status = installed;
		} else
			next_status = "Not Installed";
		return next_status;
	}

	public static String installednine(Context context) {
		mContext = context;
		String nine_status = null;

		if (isAppInstalled(nine_package)) {
			installed = "Installed";
			nine_status = installed;
		} else
			nine_status = "Not Installed";
		return nine_status;
	}

	public static String installedtsf(Context context) {
		mContext = context;
		String tsf_status = null;

		if (isAppInstalled(tsf_package)) {
			installed = "Installed";
			tsf_status = installed;
		} else
			tsf_status = "Not Installed";
		return tsf_status;
	}

	/**
	 * Same two-step fallback as installedlucid, using smartfree_package and then smartpro_package.
	 */
	public static String installedsmart(Context context) {
		mContext = context;
		String smart_status = null;

		if (isAppInstalled(smartfree_package)) {
			installed = "Installed";
			smart_status = installed;
		} else if (isAppInstalled(smartpro_package)) {
			installed = "Installed";
			smart_status = installed;
		} else
			smart_status = "Not Installed";

		return smart_status;
	}

	public static String installedatom(Context context) {
		mContext = context;
		String atom_status = null;

		if (isAppInstalled(atom_package)) {
			installed = "Installed";
			atom_status = installed;
		} else
			atom_status = "Not Installed";

		return atom_status;
	}

	public static String installedsolo(Context context) {
		mContext = context;
		String solo_status = null;

		if (isAppInstalled(solo_package)) {
			installed = "Installed";
			solo_status = installed;
		} else
			solo_status = "Not Installed";

		return solo_status;
	}
	
	public static String installedAviate(Context context) {
		mContext = context;
		String aviate_status = null;

		if (isAppInstalled(aviate_package)) {
			installed = "Installed";
			aviate_status = installed;
		} else
			aviate_status = "Not Installed";

		return aviate_status;
	}
}
