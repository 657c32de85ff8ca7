package android.app.wallpaper;

// An SDK 36 class that Robolectric's wallpaper shadow names; the SDK 35 jar lacks it
public class WallpaperDescription {
}
