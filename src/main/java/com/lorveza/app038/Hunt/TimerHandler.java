/*
 * Advances the level clock by one second per message, skipping messages while the board is solved
 * or the activity is paused, and shows the time as minutes and zero-padded seconds.
 */
package com.lorveza.app038.Hunt;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

final class TimerHandler extends Handler {
	final PuzzleActivity activity;

	TimerHandler(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (activity.jigsawView.getPuzzle().isSolved() || activity.paused)
			return;

		// Example: 125 seconds shows as 2:05.
		activity.elapsedSeconds += 1;
		((TextView) activity.findViewById(R.id.tvLevelTimeInfo)).setText(String.format("%d:%02d", activity.elapsedSeconds / 60, (activity.elapsedSeconds % 60)));
	}
}
