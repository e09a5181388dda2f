/*
 * Drives the app's screens under Robolectric as a player would: it opens a screen by clicking a
 * view on another, drags on the puzzle board, and plants saved progress, tile layouts and a store
 * channel. Opening a screen runs in a fixed order: the click, the captured intent, a full setup,
 * then an idle main looper. The puzzle screen is also frozen and drawn once, so each test starts
 * from a still board.
 */
package com.lorveza.app038.Hunt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.txzh.game.model.Cell;
import com.txzh.game.model.GameProgress;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Opens the screens as a player reaches them, and acts on them as a player does. */
final class Screens {

  static CoverActivity cover() {
    return Robolectric.setupActivity(CoverActivity.class);
  }

  /** The screen that the clicked view of the activity opens. */
  static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
    return openController(from, viewId, type).get();
  }

  static <T extends Activity> ActivityController<T> openController(Activity from, int viewId,
      Class<T> type) {
    // The click's listener has to start an activity; Robolectric records that intent instead of
    // launching it, and getNextStartedActivity hands it over.
    from.findViewById(viewId).performClick();
    Intent intent = shadowOf(from).getNextStartedActivity();
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    // Runs the tasks the new screen posted to the main looper, so its state has settled before the
    // board's size is read below.
    ShadowLooper.idleMainLooper();
    if (type == PuzzleActivity.class) {
      PuzzleActivity puzzle = (PuzzleActivity) controller.get();
      // The clock is driven by the tests, through its handler.
      puzzle.timer.cancel();
      // Drawn once, as the screen is before a player touches it.
      JigsawView board = puzzle.jigsawView;
      // Bitmap.createBitmap rejects a zero width or height, so the board must already be laid out
      // by this point.
      board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(),
          Bitmap.Config.ARGB_8888)));
    }
    return controller;
  }

  static PuzzleActivity puzzle() {
    return open(cover(), R.id.imageButton1, PuzzleActivity.class);
  }

  /** Saves progress as the puzzle saves it: the given levels solved, playing the given one. */
  static void saveProgress(int completedLevels, int currentLevel) {
    GameProgress progress = new GameProgress();
    progress.completedLevels = completedLevels;
    progress.currentLevel = currentLevel;
    GameConfig.saveGame(progress);
  }

  /** A finger put down on one cell of the board and lifted on another. */
  static void drag(JigsawView board, int fromRow, int fromColumn, int toRow, int toColumn) {
    PuzzleBoard puzzle = board.getPuzzle();
    // Targets the pixel centre of a cell: on a board 300 pixels wide with 3 columns, cellWidth is
    // 100, and column 1 lands at x = 150.
    float cellWidth = board.getWidth() / (float) puzzle.getColumns();
    float cellHeight = board.getHeight() / (float) puzzle.getRows();
    long now = SystemClock.uptimeMillis();
    board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
        (fromColumn + 0.5f) * cellWidth, (fromRow + 0.5f) * cellHeight, 0));
    board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
        (toColumn + 0.5f) * cellWidth, (toRow + 0.5f) * cellHeight, 0));
    board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
        (toColumn + 0.5f) * cellWidth, (toRow + 0.5f) * cellHeight, 0));
  }

  /** Lays the board out solved but for its first two tiles, which trade places. */
  static void nearlySolve(PuzzleBoard board) {
    // Every cell first holds its own position, which is the solved layout. The swap below needs at
    // least two columns, or tiles[0][1] is out of range.
    Cell[][] tiles = new Cell[board.getRows()][board.getColumns()];
    for (int i = 0; i < tiles.length; i++) {
      for (int j = 0; j < tiles[i].length; j++) {
        tiles[i][j] = new Cell(i, j);
      }
    }
    tiles[0][0] = new Cell(0, 1);
    tiles[0][1] = new Cell(0, 0);
    setTiles(board, tiles);
  }

  static void setTiles(PuzzleBoard board, Cell[][] tiles) {
    try {
      // Replaces the private field by reference, so the board works on the caller's own array. A
      // missing field fails the test as an AssertionError.
      Field field = PuzzleBoard.class.getDeclaredField("tiles");
      field.setAccessible(true);
      field.set(board, tiles);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Sets the store channel that the manifest's UMENG_CHANNEL meta-data names. */
  static void channel(String name) {
    // Edits, in place, the package info that the shadow package manager hands out, so lookups of
    // the meta-data made after this call see the new name.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo("com.lorveza.app038.Hunt").applicationInfo.metaData
        .putString("UMENG_CHANNEL", name);
  }

  /** The resource the image view's picture was made from. */
  static int imageOf(View view) {
    return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
  }

  static String text(Activity activity, int viewId) {
    // Only a TextView passes the cast. toString turns the CharSequence into a plain String for
    // comparing.
    return ((android.widget.TextView) activity.findViewById(viewId)).getText().toString();
  }
}
