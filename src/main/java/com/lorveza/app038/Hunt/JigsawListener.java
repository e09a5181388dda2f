/*
 * Reacts to board events from JigsawView. A pickup plays the down sound, a drop gives move
 * feedback, and each move updates the counter. On a solve it records progress and the high score,
 * saves, fills and reveals the completion panel with score, moves and time, and then may ask for a
 * rating.
 */
package com.lorveza.app038.Hunt;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.txzh.game.model.GameProgress;
import com.txzh.game.model.LevelInfo;

/**
 * Receives board events. onSolved builds the completion screen: score, high score, save and finish
 * panel.
 */
final class JigsawListener implements PuzzleListener {

	final PuzzleActivity activity;

	JigsawListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPickedUp() {
		PuzzleActivity.playDownSound(activity);
	}

	@Override
	public final void onSolved(int moveCount) {

		activity.showMoveCount(moveCount);

		PuzzleActivity.playWinFeedback(activity);

		int levelId = activity.progress.currentLevel;

		// completedLevels never drops. It is set to the current level only when the current level is at
		// least completedLevels.
		if (levelId >= activity.progress.completedLevels) {
			activity.progress.completedLevels = activity.progress.currentLevel;
		}

		// Score comes from the board's row count, the moves and the elapsed seconds; startLevel
		// builds boards square, so rows is also the column count.
		int score = GameProgress.calculateScore(activity.jigsawView.getPuzzle().getRows(), moveCount, activity.elapsedSeconds);
		((TextView) activity.findViewById(R.id.tvscoredisp)).setText(activity.getString(R.string.scorename) + ":" + score);
		// This caption shows the new-record string when updateHighScore returns true, and the
		// plain score label otherwise.
		TextView recordText = (TextView) activity.findViewById(R.id.tvscorename);
		// updateHighScore receives the same moveCount that the panel below displays.
		if (activity.progress.updateHighScore(activity.progress.currentLevel, activity.jigsawView.getPuzzle().getRows(), moveCount, activity.elapsedSeconds)) {
			recordText.setText(R.string.new_highest_record);
		} else {
			recordText.setText(R.string.scorename);
		}

		TextView tvSummary = (TextView) activity.findViewById(R.id.tvSummary);
		// Level ids start at 1, so level 1 reads levels.get(0). A null summary hides the view
		// rather than leaving old text.
		LevelInfo currentLevel = activity.levels.get(activity.progress.currentLevel - 1);
		if (currentLevel.summary != null) {
			tvSummary.setText(currentLevel.summary);
			tvSummary.setVisibility(View.VISIBLE);
		} else {
			tvSummary.setText("");
			tvSummary.setVisibility(View.GONE);
		}

		// Saving comes after completedLevels and the high score change, so both are stored.
		GameConfig.saveGame(activity.progress);

		// The panel is raised now but made visible by ShowFinishRunnable 300 ms later; the move
		// and time texts below are set first, on the same thread.
		activity.finishLayout.bringToFront();
		activity.finishLayout.postDelayed(new ShowFinishRunnable(this), 300);

		((TextView) activity.findViewById(R.id.tvscoremove)).setText(activity.getString(R.string.scoremove) + ":" + moveCount);
		TextView timeText = (TextView) activity.findViewById(R.id.tvscoretime);
		// Example: 75 elapsed seconds read as label:1:15, with the seconds padded to two digits.
		timeText.setText(String.format("%s:%d:%02d", activity.getString(R.string.scoretime), activity.elapsedSeconds / 60, (activity.elapsedSeconds % 60)));

		RelativeLayout.LayoutParams finishParams = (RelativeLayout.LayoutParams) activity.finishLayout.getLayoutParams();
		// The zero bottom margin, the "down" tag and the more_down icon are set together, so the
		// more button is in its down state when the panel appears.
		finishParams.bottomMargin = 0;
		activity.moreButton.setTag("down");
		activity.moreButton.setImageResource(R.drawable.more_down);
		activity.finishLayout.setLayoutParams(finishParams);

		((RelativeLayout) activity.findViewById(R.id.llad)).bringToFront();

		PuzzleActivity.showRateDialog(activity);
	}

	@Override
	public final void onDropped(boolean moved) {
		PuzzleActivity.playMoveFeedback(activity, moved);
	}

	@Override
	public final void onMoved(int moveCount) {
		activity.showMoveCount(moveCount);
	}

}
