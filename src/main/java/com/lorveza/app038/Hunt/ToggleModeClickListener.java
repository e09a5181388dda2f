package com.lorveza.app038.Hunt;

import android.view.View;

final class ToggleModeClickListener implements View.OnClickListener {
	/** Inner gallery instance. */
	private final PicGallery gallery;

	/**
	 * Constructor that assigns outer gallery instance.
	 * 
	 * @param g
	 *            outer instance.
	 */
	ToggleModeClickListener(final PicGallery g) {
		this.gallery = g;
	}

	/**
	 * viewMode alternates between 0 and 1. The view is then rebuilt for the new mode.
	 */
	@Override
	public void onClick(final View v) {
		// switch mode
		this.gallery.viewMode = (this.gallery.viewMode + 1) % 2;
		// change images
		this.gallery.loadView();
	}
}
