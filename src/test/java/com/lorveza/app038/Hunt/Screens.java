package com.lorveza.app038.Hunt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.txzh.game.model.GameProgress;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Opens the screens as a player reaches them, from the title screen. */
final class Screens {

  static CoverActivity cover() {
    return Robolectric.setupActivity(CoverActivity.class);
  }

  /** The screen that the clicked view of the activity opens. */
  static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
    from.findViewById(viewId).performClick();
    Intent intent = shadowOf(from).getNextStartedActivity();
    T screen = Robolectric.buildActivity(type, intent).setup().get();
    ShadowLooper.idleMainLooper();
    return screen;
  }

  static PuzzleActivity puzzle() {
    PuzzleActivity puzzle = open(cover(), R.id.imageButton1, PuzzleActivity.class);
    // The clock is driven by the tests, through its handler.
    puzzle.timer.cancel();
    return puzzle;
  }

  /** Saves progress as the puzzle saves it: the given levels solved, playing the given one. */
  static void saveProgress(int completedLevels, int currentLevel) {
    GameProgress progress = new GameProgress();
    progress.completedLevels = completedLevels;
    progress.currentLevel = currentLevel;
    GameConfig.saveGame(progress);
  }
}
