/*
 * Robolectric tests of PicGallery, reached from the title screen's gallery button. The gallery
 * helper saves progress with level 1 solved, sets GameConfig's mode, refreshes the cover's buttons
 * and opens the gallery through a controller. Mode 0 puts a ListView of every level under the
 * gridview id, and mode 1 puts a Gallery there. The tests check list rows, the save and wallpaper
 * actions, switching and remembering the mode, and which levels may open in the puzzle.
 */
package com.lorveza.app038.Hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.txzh.game.model.GameProgress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PicGalleryTest {

  /** The gallery opened from the title screen, level 1 solved in 12 moves and 2:05. */
  private static ActivityController<PicGallery> gallery(int mode) {
    CoverActivity cover = Screens.cover();
    GameProgress progress = new GameProgress();
    // Level 1 solved and level 2 current: one solved level and one playable next level.
    progress.completedLevels = 1;
    progress.currentLevel = 2;
    // 12 moves and 125 seconds on a 3x3 board, shown as Time:2:05 and scoring 9000 - 120 - 250 =
    // 8630.
    progress.updateHighScore(1, 3, 12, 125);
    GameConfig.saveGame(progress);
    // The mode is set before opening, and the gallery uses it to choose its view.
    GameConfig.setMode(mode);
    // The cover was built before this save; updateButtonStates makes it enable the gallery button.
    cover.updateButtonStates();
    assertTrue(cover.findViewById(R.id.imageButton2).isEnabled());
    return Screens.openController(cover, R.id.imageButton2, PicGallery.class);
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void listShowsEveryLevelWithTheResultsOfSolvedOnes() {
    PicGallery gallery = gallery(0).get();
    ListView list = gallery.findViewById(R.id.gridview);
    // All 81 levels are listed, solved or not.
    assertEquals(81, list.getAdapter().getCount());
    View solved = list.getAdapter().getView(0, null, list);
    assertEquals("1", text(solved, R.id.tvNo));
    assertEquals("Size:3x3", text(solved, R.id.tvLevelSize));
    assertEquals("Moves:12", text(solved, R.id.tvMoves));
    // 125 seconds is shown as minutes and zero-padded seconds, 2:05.
    assertEquals("Time:2:05", text(solved, R.id.tvTimes));
    // The expected score comes from calculateScore rather than a literal, so the check follows the
    // formula.
    assertEquals("Score:" + GameProgress.calculateScore(3, 12, 125), text(solved, R.id.tvScore));
    ImageView thumbnail = solved.findViewById(R.id.ItemImage);
    // A solved row shows a decoded thumbnail bitmap.
    assertTrue(((BitmapDrawable) thumbnail.getDrawable()).getBitmap() != null);
    // Level 2 is not solved, so its row shows dashes and a placeholder drawable.
    View locked = list.getAdapter().getView(1, null, list);
    assertEquals("2", text(locked, R.id.tvNo));
    assertEquals("Moves: -", text(locked, R.id.tvMoves));
    assertEquals("Score: -", text(locked, R.id.tvScore));
    assertEquals(R.drawable.wh, Screens.imageOf(locked.findViewById(R.id.ItemImage)));
  }

  @Test
  public void picturesShowSolvedLevelsAndOfferSaveAndWallpaperOnThem() {
    // Storage is reported mounted so that saving the picture can write to it.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    PicGallery gallery = gallery(1).get();
    Gallery pictures = gallery.findViewById(R.id.gridview);
    // Two entries for one solved level; the second, at position 1, is past the solved one.
    assertEquals(2, pictures.getAdapter().getCount());
    View save = gallery.findViewById(R.id.ibsavesd);
    View wallpaper = gallery.findViewById(R.id.ibsetwallpaper);
    AdapterView.OnItemSelectedListener selection = pictures.getOnItemSelectedListener();
    // The selection listener is called directly instead of scrolling. At position 1, save and
    // wallpaper are hidden.
    selection.onItemSelected(pictures, null, 1, 1);
    assertEquals(View.GONE, save.getVisibility());
    assertEquals(View.GONE, wallpaper.getVisibility());
    selection.onItemSelected(pictures, null, 0, 0);
    assertEquals(View.VISIBLE, save.getVisibility());

    save.performClick();
    // Only the message prefix is checked, because the saved path after it varies.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Picture saved to "));
    wallpaper.performClick();
    assertEquals("Wallpaper set.", ShadowToast.getTextOfLatestToast());
    // The wallpaper shadow keeps the bitmap it was given, showing a picture was actually passed.
    assertTrue(shadowOf(WallpaperManager.getInstance(gallery))
        .getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
  }

  @Test
  public void switchFlipsAndRemembersTheModeAndReturnCloses() {
    ActivityController<PicGallery> controller = gallery(0);
    PicGallery gallery = controller.get();
    // One switch from list mode puts a Gallery under the same id and changes the switch button's
    // image.
    gallery.findViewById(R.id.ibSwitch).performClick();
    assertTrue(gallery.findViewById(R.id.gridview) instanceof Gallery);
    assertEquals(R.drawable.btn_list_mode, Screens.imageOf(gallery.findViewById(R.id.ibSwitch)));
    // Pausing stores the mode, so GameConfig reads 1 afterwards.
    controller.pause();
    assertEquals(1, GameConfig.getMode());
    controller.resume();
    // Switching again after resume brings the ListView back under the same id.
    gallery.findViewById(R.id.ibSwitch).performClick();
    assertTrue(gallery.findViewById(R.id.gridview) instanceof ListView);
    // The return button finishes the gallery.
    gallery.findViewById(R.id.ibReturn).performClick();
    assertTrue(gallery.isFinishing());
  }

  @Test
  public void solvedOrNextLevelOpensInThePuzzleAndALaterOneIsRefused() {
    PicGallery gallery = gallery(0).get();
    ListView list = gallery.findViewById(R.id.gridview);
    // Position 5 is level 6, past the next level, so it is refused with a toast and nothing
    // starts.
    list.performItemClick(null, 5, 0);
    assertEquals("Solve the levels before this one first.", ShadowToast.getTextOfLatestToast());
    assertEquals(null, shadowOf(gallery).getNextStartedActivity());
    // Position 1 is level 2, the next unsolved level, which is allowed.
    list.performItemClick(null, 1, 0);
    Intent intent = shadowOf(gallery).getNextStartedActivity();
    // The started intent is replayed into a new puzzle screen to read which level it carries.
    PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
    // The new puzzle's timer is cancelled at once; only its level label is checked.
    puzzle.timer.cancel();
    assertEquals("2/81", Screens.text(puzzle, R.id.btnCurrentLevel));
  }
}
