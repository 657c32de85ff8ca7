package com.valdaren.icon.flair.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.valdaren.icon.flair.R;

/**
 * First welcome page. It slides a finger image to the left, then hides it.
 */
public final class FragmentOne extends Fragment {
	  public static final String ARG_SECTION_NUMBER = "section_number";

	  private ImageView hand;
	  private float xCurrentPos;//storing the x position of the Animated View
	  private float xEndPos;
	  private float yCurrentPos;//storing the y position of the Animated View
	  private String mContent = "Page1";

	  public FragmentOne() {
	  }

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    if (savedInstanceState != null && savedInstanceState.containsKey(ARG_SECTION_NUMBER)) {
	      mContent = savedInstanceState.getString(ARG_SECTION_NUMBER);
	    }
	  }

	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {        
		  
	      View view = inflater.inflate(R.layout.welcome_page1, container, false);

	      hand = (ImageView) view.findViewById(R.id.imageViewFinger);
	      // The view is not laid out yet, so getRight and getBottom give 0 here. The move
	      // therefore runs from x 0 to x -500, relative to the image's own position.
	      this.xCurrentPos = hand.getRight();//storng the current x position in the variable
	      this.yCurrentPos = hand.getBottom();
	      
	      TranslateAnimation trans = new TranslateAnimation(this.xCurrentPos,this.xCurrentPos-500,this.yCurrentPos,this.yCurrentPos);//translating 500 pixels left on x, leave the y position same
	        trans.setDuration(2000);//for time in milliseconds for this process to happen
	        trans.setRepeatMode(Animation.RESTART);//restart from the beginning on each repeat
	        // A repeat count of 2 means three runs in total, about 6000 ms at 2000 ms each.
	        trans.setRepeatCount(2);//repeat twice
	        hand.startAnimation(trans);//start the animation
	       
	      // The view is still drawn while the animation is attached, so the finger shows during
	      // the runs and stays hidden afterwards.
	      hand.setVisibility(View.INVISIBLE);
	      
		return view;
	  }

	  @Override
	  public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    outState.putString(ARG_SECTION_NUMBER, mContent);
	  }
	}
