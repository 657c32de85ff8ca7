/*
 * Fills a card's expanded area with step-by-step text for one launcher, chosen by the string given
 * to the constructor. The constructor binds the card_expanded_expanded_area layout and stores the
 * launcher key. setupInnerViewElements then looks up ten TextViews in that layout and compares the
 * key, ignoring case, against a fixed set of launcher names. A match fills the ten slots with a
 * mix of shared and launcher-specific string resources. By resource names, the slots run: a
 * heading, then dock, wallpaper, folder and icon steps in pairs, then an optional note. A key that
 * matches no block leaves the layout's own text in place.
 */
package com.valdaren.icon.flair.fragment.adapters.expandedcards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdaren.icon.flair.R;

import it.gmariotti.cardslib.library.internal.CardExpand;

/**
 * Card will hold instructions for each launcher
 * 
 */
public class CustomExpandCard extends CardExpand {
	/**
	 * The key that picks which block of text is shown. It is only read through equalsIgnoreCase,
	 * so "NOVA" and "nova" give the same card. A null key throws NullPointerException at the first
	 * comparison, but only when a non-null view is passed in.
	 */
	String launcher;
	
	/**
	 * The layout id is passed to CardExpand here, so the ten expand_text ids looked up later must
	 * exist in that layout for any text to appear. item becomes the launcher key, and nothing else
	 * about the launcher is stored.
	 */
	public CustomExpandCard(Context context, String item) {
		super(context, R.layout.card_expanded_expanded_area);
		launcher = item;
	}
	
	
	/**
	 * Works only when view is non-null; otherwise the method returns without touching anything.
	 * Each block below is a separate if rather than else-if, but the keys are all distinct
	 * strings, so at most one block runs for a given key.
	 */
	@Override
	public void setupInnerViewElements(ViewGroup parent, View view) {
		//Retrieve elements
		if (view != null) {
			// findViewById returns null for an id missing from the inflated view, which is why
			// every setText and setVisibility below is guarded. A missing slot is simply skipped
			// rather than failing the whole card.
			TextView tx1 = (TextView) view.findViewById(R.id.expand_text1);
			TextView tx2 = (TextView) view.findViewById(R.id.expand_text2);
			TextView tx3 = (TextView) view.findViewById(R.id.expand_text3);
			TextView tx4 = (TextView) view.findViewById(R.id.expand_text4);
			TextView tx5 = (TextView) view.findViewById(R.id.expand_text5);
			TextView tx6 = (TextView) view.findViewById(R.id.expand_text6);
			TextView tx7 = (TextView) view.findViewById(R.id.expand_text7);
			TextView tx8 = (TextView) view.findViewById(R.id.expand_text8);
			TextView tx9 = (TextView) view.findViewById(R.id.expand_text9);
			TextView tx10 = (TextView) view.findViewById(R.id.expand_text10);
			
			//Adw Launcher
			if (launcher.equalsIgnoreCase("adw")) {
				// ADW fills all ten slots. Slots 1, 2, 4, 5, 6 and 8 use the shared strings that
				// every launcher uses. Slots 3, 7 and 9 take ADW-specific dock, folder and icon
				// lines, and slot 10 adds an ADW note.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.useadw_dock));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.useadw_folder));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.useadw_icons));
				// Only ADW, Action, Next and Inspire put text in slot 10. Every other launcher
				// hides it.
				if (tx10 != null)
					tx10.setText(getContext().getString(R.string.useadw_icons_note));
			}
			
			//Apex Launcher
			if (launcher.equalsIgnoreCase("apex")) {
				// Apex has the same shape as ADW, with its own dock, folder and icon lines, but no
				// note.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.useapex_dock));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.useapex_folder));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.useapex_icons));
				// INVISIBLE keeps slot 10's space in the layout, so the card's height does not
				// change between launchers that have a note and launchers that do not. No block
				// here sets the slot back to VISIBLE.
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
			
			//Go Launcher
			if (launcher.equalsIgnoreCase("go")) {
				// Go has its own dock and icon lines. The folder step in slot 7 uses the shared
				// use_change_na string in place of a launcher-specific line.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.usego_dock));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.use_change_na));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.usego_icons));
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
			
			//Nova Launcher
			if (launcher.equalsIgnoreCase("nova")) {
				// Nova mirrors Apex: launcher-specific dock, folder and icon lines, with slot 10
				// hidden.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.usenova_dock));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.usenova_folder));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.usenova_icons));
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
			
			//Action Launcher
			if (launcher.equalsIgnoreCase("action")) {
				// Action uses use_change_na for both the dock step in slot 3 and the folder step
				// in slot 7. Only the icon line is specific, followed by an Action note in slot
				// 10.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.use_change_na));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.use_change_na));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.useaction_icons));
				// A note string is set here, so slot 10 stays visible as long as the view has not
				// been hidden before.
				if (tx10 != null)
					tx10.setText(getContext().getString(R.string.useaction_icons_note));
			}
			
			//TSF Launcher
			if (launcher.equalsIgnoreCase("tsf")) {
				// TSF uses use_change_na for the dock step but has its own folder line and icon
				// line. Slot 10 is hidden.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.use_change_na));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.usetsf_folder));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.usetsf_icons));
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
			
			//Next Launcher
			if (launcher.equalsIgnoreCase("next")) {
				// Next has the same shape as Action: use_change_na for dock and folder, plus its
				// own icon line and a Next note in slot 10.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.use_change_na));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.use_change_na));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.usenext_icons));
				if (tx10 != null)
					tx10.setText(getContext().getString(R.string.usenext_icons_note));
			}
			
			//Smart Launcher
			if (launcher.equalsIgnoreCase("smart")) {
				// Smart, Atom, Solo, Aviate, KKLauncher, Nine and Lucid all share one shape.
				// use_change_na fills both slot 3 and slot 7, slot 9 holds the only
				// launcher-specific string, and slot 10 is hidden. Adding another launcher of this
				// kind means copying one of these blocks and changing the key and the slot 9
				// resource.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.use_change_na));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.use_change_na));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.usesmart_icons));
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
			
			//Atom Launcher
			if (launcher.equalsIgnoreCase("atom")) {
				// Atom follows the shared shape; only useatom_icons differs.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.use_change_na));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.use_change_na));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.useatom_icons));
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
			
			//Solo Launcher
			if (launcher.equalsIgnoreCase("solo")) {
				// Solo follows the shared shape; only usesolo_icons differs.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.use_change_na));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.use_change_na));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.usesolo_icons));
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
			
			//Aviate Launcher
			if (launcher.equalsIgnoreCase("aviate")) {
				// Aviate follows the shared shape; only useaviate_icons differs.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.use_change_na));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.use_change_na));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.useaviate_icons));
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
			
			//Inspire Launcher
			if (launcher.equalsIgnoreCase("inspire")) {
				// Inspire is the only launcher besides ADW with a specific string in each of slots
				// 3, 7, 9 and 10: dock, folder, icon and note lines.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.useinspire_dock));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.useinspire_folder));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.useinspire_icons));
				if (tx10 != null)
					tx10.setText(getContext().getString(R.string.useinspire_icons_note));
			}
			
			//KKLauncher Launcher
			if (launcher.equalsIgnoreCase("kklauncher")) {
				// Matched on the full key "kklauncher"; a caller passing "kk" gets no text. Only
				// usekklauncher_icons differs from the shared shape.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.use_change_na));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.use_change_na));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.usekklauncher_icons));
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
			
			//Nine Launcher
			if (launcher.equalsIgnoreCase("ninelauncher")) {
				// The key is "ninelauncher" while its resource is named usenine_icons, so callers
				// must pass the longer key. Passing "nine" matches no block and leaves the layout
				// text unchanged.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.use_change_na));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.use_change_na));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.usenine_icons));
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
			
			//Lucid Launcher
			if (launcher.equalsIgnoreCase("lucid")) {
				// Lucid is the last key checked and follows the shared shape with uselucid_icons.
				// After this block the method ends, so an unknown key just leaves the layout's
				// defaults.
				if (tx1 != null)
					tx1.setText(getContext().getString(R.string.use));
				if (tx2 != null)
					tx2.setText(getContext().getString(R.string.use_change_dock));
				if (tx3 != null)
					tx3.setText(getContext().getString(R.string.use_change_na));
				if (tx4 != null)
					tx4.setText(getContext().getString(R.string.use_change_wallpaper));
				if (tx5 != null)
					tx5.setText(getContext().getString(R.string.use_change_wallpaper2));
				if (tx6 != null)
					tx6.setText(getContext().getString(R.string.use_change_folder));
				if (tx7 != null)
					tx7.setText(getContext().getString(R.string.use_change_na));
				if (tx8 != null)
					tx8.setText(getContext().getString(R.string.use_change_icons));
				if (tx9 != null)
					tx9.setText(getContext().getString(R.string.uselucid_icons));
				if (tx10 != null)
					tx10.setVisibility(View.INVISIBLE);
			}
		}
		

	}
}
