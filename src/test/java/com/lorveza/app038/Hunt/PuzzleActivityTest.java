/*
 * Robolectric tests of the puzzle screen, built by Screens.puzzle() or from the cover.
 * Screens.nearlySolve arranges the board so that one drag finishes it, and Screens.drag moves
 * tiles by cell coordinates. tick runs the clock's task by hand, so time advances only when a test
 * says so. The tests read package fields such as jigsawView, soundPool, vibrator, audioManager,
 * progress, paused and timer, and check labels, toasts, dialogs, started intents and the saved
 * game. House-ad apps added to AdHub's shared list are cleared after each test.
 */
package com.lorveza.app038.Hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import com.txzh.AdManager.AdHub;
import com.txzh.AdManager.AppItem;
import com.txzh.game.model.GameProgress;
import com.txzh.game.model.LevelScore;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {

  @After
  public void clearHouseAds() {
    // AdHub's list is shared across tests, so a house app added in one test would show up in later
    // exit dialogs.
    AdHub.getExtendAppList().clear();
  }

  @Test
  public void newGameShowsLevelOneAsAScrambledThreeByThreeBoard() {
    PuzzleActivity puzzle = Screens.puzzle();
    assertEquals("1/81", Screens.text(puzzle, R.id.btnCurrentLevel));
    // getPuzzle returns the board model; 3x3 for level 1 matches getBoardSize(1).
    PuzzleBoard board = puzzle.jigsawView.getPuzzle();
    assertEquals(3, board.getRows());
    assertEquals(3, board.getColumns());
    // A new level starts unsolved.
    assertFalse(board.isSolved());
  }

  /** The clock's task run once a second, as its timer runs it. */
  private static void tick(PuzzleActivity puzzle, int seconds) {
    // Runs timerTask on the test thread, then idles the main looper, so whatever the task posts
    // there runs before the labels are read.
    for (int i = 0; i < seconds; i++) {
      puzzle.timerTask.run();
      ShadowLooper.idleMainLooper();
    }
  }

  @Test
  public void playSelectsJoinedTilesMovesThemCountsMovesAndKeepsTheClock() {
    PuzzleActivity puzzle = Screens.puzzle();
    Screens.nearlySolve(puzzle.jigsawView.getPuzzle());
    // Dropped where it was: the seven joined tiles are selected, and nothing is counted.
    Screens.drag(puzzle.jigsawView, 1, 1, 1, 1);
    assertEquals("0", Screens.text(puzzle, R.id.tvLevelMoveInfo));
    // Picking tiles up plays the down sound even though nothing moves; there is no vibration yet.
    assertTrue(shadowOf(puzzle.soundPool).wasResourcePlayed(R.raw.sound_action_down));
    assertFalse(shadowOf(puzzle.vibrator).isVibrating());
    // A lone tile dropped on another cell is a move.
    Screens.drag(puzzle.jigsawView, 0, 0, 2, 2);
    assertEquals("1", Screens.text(puzzle, R.id.tvLevelMoveInfo));
    assertTrue(shadowOf(puzzle.soundPool).wasResourcePlayed(R.raw.sound_action_up));
    // A counted move vibrates for 30 ms.
    assertEquals(30, shadowOf(puzzle.vibrator).getMilliseconds());
    // Dropped off the board: nothing moves.
    Screens.drag(puzzle.jigsawView, 1, 1, 2, 2);
    assertEquals("1", Screens.text(puzzle, R.id.tvLevelMoveInfo));

    // 65 ticks display as 1:05.
    tick(puzzle, 65);
    assertEquals("1:05", Screens.text(puzzle, R.id.tvLevelTimeInfo));
    // While paused the task still runs, but the time does not advance.
    puzzle.paused = true;
    tick(puzzle, 3);
    assertEquals("1:05", Screens.text(puzzle, R.id.tvLevelTimeInfo));
  }

  @Test
  public void soundAndVibrationFollowTheSettingsAndTheRinger() {
    PuzzleActivity puzzle = Screens.puzzle();
    // With sound off, the drop stays silent but still vibrates.
    GameConfig.setSoundEnabled(false);
    Screens.nearlySolve(puzzle.jigsawView.getPuzzle());
    Screens.drag(puzzle.jigsawView, 0, 0, 2, 2);
    assertFalse(shadowOf(puzzle.soundPool).wasResourcePlayed(R.raw.sound_action_up));
    assertTrue(shadowOf(puzzle.vibrator).isVibrating());

    GameConfig.setSoundEnabled(true);
    // Vibration is stopped by hand so the next check sees only new vibration.
    puzzle.vibrator.cancel();
    // A silent ringer mutes both sound and vibration even with both settings on.
    puzzle.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
    Screens.drag(puzzle.jigsawView, 2, 2, 0, 0);
    assertFalse(shadowOf(puzzle.soundPool).wasResourcePlayed(R.raw.sound_action_up));
    assertFalse(shadowOf(puzzle.vibrator).isVibrating());
  }

  private static void solve(PuzzleActivity puzzle) {
    // nearlySolve plus one move from (0,0) to (0,1) completes the board. Idling 300 ms lets
    // anything that solving posts with a delay up to that run before the checks.
    Screens.nearlySolve(puzzle.jigsawView.getPuzzle());
    Screens.drag(puzzle.jigsawView, 0, 0, 0, 1);
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
  }

  @Test
  public void solvingShowsTheResultAndSavesTheProgress() {
    PuzzleActivity puzzle = Screens.puzzle();
    // 75 ticks before solving, so the time reads 1:15 and the score is 9000 - 10 - 150 = 8840.
    tick(puzzle, 75);
    solve(puzzle);
    assertTrue(puzzle.jigsawView.getPuzzle().isSolved());
    assertEquals(View.VISIBLE, puzzle.finishLayout.getVisibility());
    // The level's first result is always a new record.
    assertEquals("New record!", Screens.text(puzzle, R.id.tvscorename));
    assertEquals("Score:" + GameProgress.calculateScore(3, 1, 75),
        Screens.text(puzzle, R.id.tvscoredisp));
    assertEquals("Moves:1", Screens.text(puzzle, R.id.tvscoremove));
    assertEquals("Time:1:15", Screens.text(puzzle, R.id.tvscoretime));
    assertEquals("Picture 01 of the hunt", Screens.text(puzzle, R.id.tvSummary));
    assertTrue(shadowOf(puzzle.soundPool).wasResourcePlayed(R.raw.win));
    // The clock stops on a solved board.
    tick(puzzle, 5);
    assertEquals("1:15", Screens.text(puzzle, R.id.tvLevelTimeInfo));

    // Solving saves at once, and loadGame reads back level 1 completed.
    GameProgress saved = GameConfig.loadGame();
    assertEquals(1, saved.completedLevels);
    LevelScore score = saved.getLevelScore(1);
    assertEquals(1, score.getMoves());
    assertEquals(GameProgress.calculateScore(3, 1, 75), score.getScore());
    // Level 1 is not a rate level, so no alert appears.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // Solved again, more slowly: no record this time.
    puzzle.findViewById(R.id.imgBtnRestarLevel).performClick();
    // 90 seconds scores 9000 - 10 - 180 = 8810, below 8840, so the title stays plain Score.
    tick(puzzle, 90);
    solve(puzzle);
    assertEquals("Score", Screens.text(puzzle, R.id.tvscorename));
  }

  @Test
  public void aLevelWithoutDescriptionHidesTheSummary() {
    PuzzleActivity puzzle = Screens.puzzle();
    // Clears level 1's summary in the list the puzzle holds, before solving.
    puzzle.levels.get(0).summary = null;
    solve(puzzle);
    assertEquals(View.GONE, puzzle.findViewById(R.id.tvSummary).getVisibility());
  }

  @Test
  public void ratePromptAppearsOnceAtItsLevels() {
    Screens.cover();
    // Thirty levels solved and level 31 current, a rate level with a 4x4 board.
    Screens.saveProgress(30, 31);
    PuzzleActivity puzzle = Screens.puzzle();
    assertEquals(4, puzzle.jigsawView.getPuzzle().getRows());
    solve(puzzle);
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(prompt.isShowing());
    // The positive button opens the store page and records the answer, clearing the prompt for 41
    // as well.
    press(prompt, DialogInterface.BUTTON_POSITIVE);
    assertEquals(Uri.parse("market://details?id=com.lorveza.app038.Hunt"),
        shadowOf(puzzle).getNextStartedActivity().getData());
    assertFalse(GameConfig.shouldShowRate(41));
  }

  @Test
  public void decliningTheRatePromptRecordsItToo() {
    Screens.cover();
    // Level 51. The negative button starts nothing but still records the answer, so 31 will not
    // ask again.
    Screens.saveProgress(50, 51);
    PuzzleActivity puzzle = Screens.puzzle();
    solve(puzzle);
    press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
    assertNull(shadowOf(puzzle).getNextStartedActivity());
    assertFalse(GameConfig.shouldShowRate(31));
  }

  @Test
  public void restartScramblesTheLevelAgainAndResetsTheCounters() {
    PuzzleActivity puzzle = Screens.puzzle();
    PuzzleBoard first = puzzle.jigsawView.getPuzzle();
    Screens.nearlySolve(first);
    // One counted move and 4 seconds, so the restart has counters to reset.
    Screens.drag(puzzle.jigsawView, 0, 0, 2, 2);
    tick(puzzle, 4);
    // Looking at the picture first gives the restart a look count to clear as well.
    puzzle.findViewById(R.id.imgBtnViewPic).performClick();
    puzzle.findViewById(R.id.imgBtnRestarLevel).performClick();
    // Restart builds a new board object rather than reusing the old one.
    assertNotSame(first, puzzle.jigsawView.getPuzzle());
    assertFalse(puzzle.jigsawView.getPuzzle().isSolved());
    assertEquals("0", Screens.text(puzzle, R.id.tvLevelMoveInfo));
    // elapsedSeconds and hintCount are package fields, checked directly.
    assertEquals(0, puzzle.elapsedSeconds);
    assertEquals(0, puzzle.hintCount);
    assertEquals("1/81", Screens.text(puzzle, R.id.btnCurrentLevel));
  }

  @Test
  public void previousAndNextLevel() {
    PuzzleActivity puzzle = Screens.puzzle();
    puzzle.findViewById(R.id.imgBtnPrevLevel).performClick();
    // At level 1 the previous button is refused with a toast.
    assertEquals("This is the first level.", ShadowToast.getTextOfLatestToast());
    puzzle.findViewById(R.id.imgBtnNextLevel).performClick();
    // Next needs the current level solved, and completedLevels 0 blocks it.
    assertEquals("Solve this level to go on.", ShadowToast.getTextOfLatestToast());
    assertEquals("1/81", Screens.text(puzzle, R.id.btnCurrentLevel));

    // Setting completedLevels directly allows moving on to level 2.
    puzzle.progress.completedLevels = 1;
    puzzle.findViewById(R.id.imgBtnNextLevel).performClick();
    assertEquals("2/81", Screens.text(puzzle, R.id.btnCurrentLevel));
    puzzle.findViewById(R.id.imgBtnPrevLevel).performClick();
    assertEquals("1/81", Screens.text(puzzle, R.id.btnCurrentLevel));

    // From level 81, next goes to level 1 even though completedLevels is only 1.
    puzzle.progress.currentLevel = 81;
    puzzle.findViewById(R.id.imgBtnNextLevel).performClick();
    assertEquals("1/81", Screens.text(puzzle, R.id.btnCurrentLevel));
  }

  @Test
  public void chooseALevelUpToTheHighestSolved() {
    Screens.cover();
    // Two levels solved, with level 1 current.
    Screens.saveProgress(2, 1);
    PuzzleActivity puzzle = Screens.puzzle();
    puzzle.findViewById(R.id.btnCurrentLevel).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ExpandableListView list = dialog.findViewById(R.id.expandable_list_view);
    ExpandableListAdapter levels = list.getExpandableListAdapter();
    // Group 0 child 4 is level 5, beyond what two solved levels allow, so it is refused.
    levels.getChildView(0, 4, false, null, list).performClick();
    assertEquals("Solve the levels before this one first.", ShadowToast.getTextOfLatestToast());
    // Child 1 is level 2, already solved. It opens, sets the current level and closes the dialog.
    levels.getChildView(0, 1, false, null, list).performClick();
    assertEquals("2/81", Screens.text(puzzle, R.id.btnCurrentLevel));
    assertEquals(2, puzzle.progress.currentLevel);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void thePictureCanBeLookedAtThreeTimesALevel() {
    PuzzleActivity puzzle = Screens.puzzle();
    View look = puzzle.findViewById(R.id.imgBtnViewPic);
    // Each look shows the count so far out of 3; clicking the picture's parent view closes the
    // dialog.
    for (int i = 1; i <= 3; i++) {
      look.performClick();
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog instanceof ViewPicDialog);
      assertEquals(i + "/3", ((android.widget.TextView) dialog.findViewById(R.id.tvViewCount))
          .getText().toString());
      ((View) dialog.findViewById(R.id.imgViewPic).getParent()).performClick();
      assertFalse(dialog.isShowing());
    }
    // A fourth look is refused with a toast instead of a dialog.
    look.performClick();
    assertEquals("You can look at the picture only 3 times a level.",
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void pauseStopsTheClockAndItsButtonsFlipTheSettings() {
    PuzzleActivity puzzle = Screens.puzzle();
    // Opening settings pauses the clock.
    puzzle.findViewById(R.id.imgBtnSettings).performClick();
    assertTrue(puzzle.paused);
    Dialog settings = ShadowDialog.getLatestDialog();
    assertEquals(R.drawable.settings_sound_on, Screens.imageOf(settings.findViewById(R.id.menu_sound)));
    settings.findViewById(R.id.menu_sound).performClick();
    // Idling lets the dialog close and the game resume after the sound toggle.
    ShadowLooper.idleMainLooper();
    assertFalse(GameConfig.isSoundEnabled());
    assertFalse(puzzle.paused);

    puzzle.findViewById(R.id.imgBtnSettings).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.menu_vibrator).performClick();
    assertFalse(GameConfig.isVibrationEnabled());

    puzzle.findViewById(R.id.imgBtnSettings).performClick();
    // The more-apps entry opens a store search and also resumes the game.
    ShadowDialog.getLatestDialog().findViewById(R.id.more_app).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(Uri.parse("market://search?q=Demo Studio"),
        shadowOf(puzzle).getNextStartedActivity().getData());
    assertFalse(puzzle.paused);
  }

  @Test
  public void finishPanelSharesSetsWallpaperAndSavesThePicture() {
    // Storage is mounted for the share and save files.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    PuzzleActivity puzzle = Screens.puzzle();
    solve(puzzle);

    puzzle.findViewById(R.id.btnshare).performClick();
    // The chooser's inner intent sends an existing JPEG file.
    Intent share = shadowOf(puzzle).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/jpeg", share.getType());
    assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());

    puzzle.findViewById(R.id.btnwp).performClick();
    assertEquals("Wallpaper set.", ShadowToast.getTextOfLatestToast());
    assertTrue(shadowOf(WallpaperManager.getInstance(puzzle))
        .getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

    puzzle.findViewById(R.id.btnsave).performClick();
    String message = ShadowToast.getTextOfLatestToast();
    // The toast carries the saved path after its fixed prefix, and that path is used to check the
    // file.
    String path = message.substring("Picture saved to ".length());
    assertTrue(path.endsWith(".jpg") && new File(path).isFile());
    // Saving also sends a media scanner broadcast with a file URI for the new picture.
    Intent scan = shadowOf(puzzle.getApplication()).getBroadcastIntents().get(0);
    assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    assertEquals(Uri.parse("file://" + path), scan.getData());

    // Saving needs mounted storage; with storage removed it fails with a toast.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
    puzzle.findViewById(R.id.btnsave).performClick();
    assertEquals("The picture could not be saved.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void finishPanelFoldsAndGoesOnToTheNextLevel() {
    PuzzleActivity puzzle = Screens.puzzle();
    solve(puzzle);
    View more = puzzle.findViewById(R.id.ibMore);
    // The first tap folds the panel: its bottom margin becomes minus its height plus the button's
    // height, so a 300-pixel panel with a 40-pixel button gets -260 and only the button shows.
    more.performClick();
    assertEquals(R.drawable.more_up, Screens.imageOf(more));
    assertEquals(-puzzle.finishLayout.getHeight() + more.getHeight(),
        ((RelativeLayout.LayoutParams) puzzle.finishLayout.getLayoutParams()).bottomMargin);
    // The second tap unfolds the panel back to margin 0.
    more.performClick();
    assertEquals(R.drawable.more_down, Screens.imageOf(more));
    assertEquals(0, ((RelativeLayout.LayoutParams) puzzle.finishLayout.getLayoutParams()).bottomMargin);

    // Next on the finish panel goes to level 2 and hides the panel.
    puzzle.findViewById(R.id.btnnext).performClick();
    assertEquals("2/81", Screens.text(puzzle, R.id.btnCurrentLevel));
    assertEquals(View.GONE, puzzle.finishLayout.getVisibility());
    // As with the next-level button, 81 wraps to 1.
    puzzle.progress.currentLevel = 81;
    puzzle.findViewById(R.id.btnnext).performClick();
    assertEquals("1/81", Screens.text(puzzle, R.id.btnCurrentLevel));
  }

  private static void press(AlertDialog dialog, int button) {
    // Clicks a dialog button, then idles the looper so the work its listener posts is done.
    dialog.getButton(button).performClick();
    ShadowLooper.idleMainLooper();
  }

  private static AlertDialog pressBack(PuzzleActivity puzzle) {
    // Back is consumed, pauses the game and shows the exit alert, which is returned.
    assertTrue(puzzle.onKeyDown(KeyEvent.KEYCODE_BACK,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertTrue(puzzle.paused);
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void backAsksBeforeLeavingAndOffersAReview() {
    PuzzleActivity puzzle = Screens.puzzle();
    AlertDialog exit = pressBack(puzzle);
    assertEquals("Do you want to leave the game? If you like it, please leave a review.",
        shadowOf(exit).getMessage().toString());
    // With no house app, the neutral button opens this app's store page.
    press(exit, DialogInterface.BUTTON_NEUTRAL);
    assertEquals(Uri.parse("market://details?id=com.lorveza.app038.Hunt"),
        shadowOf(puzzle).getNextStartedActivity().getData());
    // The negative button dismisses the alert and resumes without leaving.
    press(exit, DialogInterface.BUTTON_NEGATIVE);
    assertFalse(exit.isShowing());
    assertFalse(puzzle.paused);
    assertFalse(puzzle.isFinishing());

    // A fresh back followed by the positive button finishes the screen.
    press(pressBack(puzzle), DialogInterface.BUTTON_POSITIVE);
    assertTrue(puzzle.isFinishing());
  }

  @Test
  public void backOffersToInstallAHouseAdApp() throws Exception {
    // An empty file in the app's files folder is given as the house app's picture path.
    File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other.png");
    picture.getParentFile().mkdirs();
    picture.createNewFile();
    AppItem app = new AppItem();
    app.PackageName = "com.example.other";
    app.TargetUrl = "http://example.com/other";
    app.FileName = picture.getPath();
    // Added before the puzzle is built; clearHouseAds removes it after the test.
    AdHub.getExtendAppList().add(app);
    PuzzleActivity puzzle = Screens.puzzle();
    AlertDialog exit = pressBack(puzzle);
    // With a house app, the neutral button reads Install and opens its TargetUrl.
    assertEquals("Install", exit.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    press(exit, DialogInterface.BUTTON_NEUTRAL);
    assertEquals(Uri.parse("http://example.com/other"),
        shadowOf(puzzle).getNextStartedActivity().getData());

    // Without a TargetUrl, the neutral button opens the store page of PackageName instead.
    app.TargetUrl = null;
    press(pressBack(puzzle), DialogInterface.BUTTON_NEUTRAL);
    assertEquals(Uri.parse("market://details?id=com.example.other"),
        shadowOf(puzzle).getNextStartedActivity().getData());

    // Each exit dialog reads the app's picture and lets the file go again.
    int open = new File("/proc/self/fd").list().length;
    // Counts entries in /proc/self/fd, the process's open descriptors. Up to three new ones leaves
    // room for unrelated opens, while eight held picture files would exceed it.
    for (int i = 0; i < 8; i++) {
      pressBack(puzzle).dismiss();
    }
    assertTrue(new File("/proc/self/fd").list().length - open < 4);
  }

  @Test
  public void volumeKeysChangeTheMusicVolume() {
    PuzzleActivity puzzle = Screens.puzzle();
    // Music volume set to 5 through the shadowed AudioManager.
    puzzle.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
    int before = 5;
    puzzle.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN,
        KeyEvent.KEYCODE_VOLUME_DOWN));
    // Volume down lowers the music stream by one, and puzzle.volume follows it.
    assertEquals(before - 1, puzzle.volume);
    puzzle.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN,
        KeyEvent.KEYCODE_VOLUME_UP));
    // Volume up brings both the stream and the field back to 5.
    assertEquals(before, puzzle.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertEquals(before, puzzle.volume);
  }

  @Test
  public void progressIsSavedWhenThePuzzleStopsAndItsClockEndsWithTheScreen() {
    // Opened through the cover's new game button.
    ActivityController<PuzzleActivity> controller =
        Screens.openController(Screens.cover(), R.id.imageButton1, PuzzleActivity.class);
    controller.get().progress.currentLevel = 3;
    // Pause then stop writes the progress, so level 3, set on the field, is what loadGame reads.
    controller.pause().stop();
    assertEquals(3, GameConfig.loadGame().currentLevel);

    // A second puzzle built directly; idling the looper lets its timer start.
    controller = Robolectric.buildActivity(PuzzleActivity.class).setup();
    ShadowLooper.idleMainLooper();
    PuzzleActivity puzzle = controller.get();
    assertTrue(puzzle.timerStarted);
    // After destroy, scheduling on the timer throws IllegalStateException, showing the timer was
    // cancelled with the screen.
    controller.pause().stop().destroy();
    assertThrows(IllegalStateException.class,
        () -> puzzle.timer.schedule(new TickTask(puzzle), 1000));
  }
}
