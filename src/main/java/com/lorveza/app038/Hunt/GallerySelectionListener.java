/*
 * Keeps the gallery's previous and next buttons in step with the selected item. Each selection
 * stores the position as the tag of both buttons and shows the pair only while that position is
 * below the gallery's completed-level count.
 */
package com.lorveza.app038.Hunt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

final class GallerySelectionListener implements
		AdapterView.OnItemSelectedListener {
	/** Inner gallery instance. */
	private final PicGallery gallery;

	private final ImageButton prevButton;

	private final ImageButton nextButton;

	GallerySelectionListener(final PicGallery g, final ImageButton prev,
			final ImageButton next) {
		this.gallery = g;
		this.prevButton = prev;
		this.nextButton = next;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view,
			final int position, final long row) {
		// store position and show/hide buttons
		this.prevButton.setTag(position);
		this.nextButton.setTag(position);

		// With 3 completed levels, positions 0 to 2 show both buttons and position 3 hides them;
		// GONE also gives up their layout space.
		if (this.gallery.puzzle.completedLevels > position) {
			this.prevButton.setVisibility(View.VISIBLE);
			this.nextButton.setVisibility(View.VISIBLE);
		} else {
			this.prevButton.setVisibility(View.GONE);
			this.nextButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onNothingSelected(final AdapterView<?> arg0) {
		// do nothing
	}
}
