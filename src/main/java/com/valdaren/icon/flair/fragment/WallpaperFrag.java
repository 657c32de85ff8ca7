package com.valdaren.icon.flair.fragment;

import android.support.v4.app.Fragment;

// SKELETON: to be written
public class WallpaperFrag extends Fragment {
}
