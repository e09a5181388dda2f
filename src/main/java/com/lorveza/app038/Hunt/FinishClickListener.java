package com.lorveza.app038.Hunt;

/**
 * Click listener that closes the gallery.
 *
 */
final class FinishClickListener implements android.view.View.OnClickListener {
  /** Inner gallery instance. */
  private final PicGallery gallery;

  /**
   * Constructor that assigns outer gallery instance.
   * @param g outer instance.
   */
  FinishClickListener(final PicGallery g) {
    this.gallery = g;
  }
  @Override
  public void onClick(final android.view.View v) {
    // Closes the gallery activity and returns to the previous screen.
    this.gallery.finish();
  }
}
