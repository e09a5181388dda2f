package com.lorveza.app038.Hunt;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener to load level selected in gallery thumbnail grid.
 *
 */
final class LevelItemClickListener implements
  AdapterView.OnItemClickListener {
  /** Inner gallery instance. */
  private final PicGallery gallery;

  /**
   * Constructor that assigns outer gallery instance.
   * @param g outer instance.
   */
  LevelItemClickListener(final PicGallery g) {
    this.gallery = g;
  }
  @Override
  public void onItemClick(final AdapterView<?> parent, final View v,
      final int position, final long id) {
    // Completed levels plus the next one can be played. For example, with completedLevels 3,
    // positions 0 to 3, which are levels 1 to 4, open. Positions are 0-based and levels 1-based.
    if(this.gallery.puzzle.completedLevels + 1 > position)
    {
    	Intent intent = new Intent(this.gallery, PuzzleActivity.class);

      intent.putExtra("GameType", 2);
      intent.putExtra("level", position + 1);
      gallery.startActivity(intent);
    }
    else
    {
    	PicGallery.showCenteredToast(this.gallery, this.gallery.getResources().getString(R.string.alertnotselectnotfinishlevel));
    }
  }
}
