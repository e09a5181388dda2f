package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the banner ad SDK's view: an empty view that takes its place in the layout. It
 * shows nothing and fetches nothing.
 */
public class AdView extends View {

  /**
   * The size and publisher id go unused here, unlike in the SDK's view.
   */
  public AdView(Activity activity, AdSize size, String publisherId) {
    super(activity);
  }

  public void loadAd(AdRequest request) {
  }

  /** With no ad to show, it takes no room from the views around it. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(0, 0);
  }
}
