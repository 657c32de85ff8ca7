package com.valdaren.icon.flair.core;

import java.util.ArrayList;

// SKELETON: to be written
public class IconLoad {
	public static ArrayList<Integer> getIconsNew() { return null; }
	public static ArrayList<Integer> getIconsApps() { return null; }
	public static ArrayList<Integer> getIconsGames() { return null; }
	public static ArrayList<Integer> getIconsGoogle() { return null; }
	public static ArrayList<Integer> getIconsSystem() { return null; }
	public static ArrayList<Integer> getIconsMisc() { return null; }
	public static ArrayList<Integer> getDocks() { return null; }
}
