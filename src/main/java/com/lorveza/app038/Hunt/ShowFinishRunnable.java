/*
 * Makes the completion panel visible; JigsawListener.onSolved posts it to run 300 ms after a
 * solve.
 */
package com.lorveza.app038.Hunt;

import android.view.View;

final class ShowFinishRunnable implements Runnable {

	final JigsawListener owner;

	ShowFinishRunnable(JigsawListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.finishLayout.setVisibility(View.VISIBLE);
	}
	
}
