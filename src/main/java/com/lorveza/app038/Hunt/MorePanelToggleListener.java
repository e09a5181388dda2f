/*
 * Toggles the activity's finish panel between fully shown and pushed down until only the height of
 * the more button stays in view. The tag of the more button holds the state, "down" or "up", and
 * its icon is swapped to match each change.
 */
package com.lorveza.app038.Hunt;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Click listener switching between hiding and revealing panel.
 *
 */
final class MorePanelToggleListener implements View.OnClickListener {
  /** Activity that instantiated this task. */
  private final PuzzleActivity activity;

  /**
   * Constructor.
   *
   * @param a activity that instantiated this task.
   */
  MorePanelToggleListener(final PuzzleActivity a) {
    this.activity = a;
  }
  @Override
  public void onClick(final View v) {
    // A null tag counts as "down", so the first click collapses the panel.
    if (activity.moreButton.getTag() == null ||
        activity.moreButton.getTag().toString().equals("down")) {
    	  // shrink
        final RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)
            activity.finishLayout.getLayoutParams();
        // A 200 px panel with a 40 px button gets a bottom margin of -160, which leaves 40 px
        // visible.
        p.bottomMargin = -activity.finishLayout.getHeight() +
            activity.moreButton.getHeight();
        activity.moreButton.setTag("up");
        activity.moreButton.setImageResource(R.drawable.more_up);
        activity.finishLayout.setLayoutParams(p);
        ((RelativeLayout)activity.findViewById(R.id.llad)).bringToFront();
      } else {
        // Any tag value other than "up" or "down" leaves the panel unchanged.
        if (activity.moreButton.getTag().toString().equals("up")) {
          // expand
          final RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)
              activity.finishLayout.getLayoutParams();
          p.bottomMargin = 0;
          activity.moreButton.setTag("down");
          activity.moreButton.setImageResource(R.drawable.more_down);
           activity.finishLayout.setLayoutParams(p);
        }
      }
  }
}
