/*
 * Robolectric tests of the title screen. Each builds it through Screens.cover(), presses its image
 * buttons and checks window flags, button states, images and the intents it starts. Settings flow
 * through GameConfig and the user_settings preferences, and progress through Screens.saveProgress.
 * Preferences written before the screen is built decide what it first shows.
 */
package com.lorveza.app038.Hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {

  @Test
  public void startOpensFullScreenWithStoredSettingsAndGalleryLockedUntilALevelIsSolved() {
    // Written before the screen is built, so the screen starts with sound off. commit finishes the
    // write before the next line runs.
    RuntimeEnvironment.getApplication().getSharedPreferences("user_settings", 0).edit()
        .putBoolean("IsSound", false).commit();
    CoverActivity cover = Screens.cover();
    assertTrue((cover.getWindow().getAttributes().flags
        & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertFalse(cover.getWindow().hasFeature(Window.FEATURE_ACTION_BAR));
    // The level count of 81 also appears in the "5/81" style labels checked elsewhere.
    assertEquals(81, GameConfig.getLevelCount());
    // With no level solved, the gallery button starts disabled.
    assertFalse(cover.findViewById(R.id.imageButton2).isEnabled());
    assertEquals(R.drawable.cover_sound_off, Screens.imageOf(cover.findViewById(R.id.imageButton5)));
    assertEquals(R.drawable.cover_vibrator_on, Screens.imageOf(cover.findViewById(R.id.imageButton6)));
    // 0.327 times 320 is 104.64, and the int cast truncates it to 104.
    assertEquals((int) (320 * 0.327), cover.findViewById(R.id.imageButton1).getLayoutParams().width);
    assertEquals(View.VISIBLE, cover.findViewById(R.id.imageButton3).getVisibility());
  }

  @Test
  public void samsungChannelHidesRateAndShare() {
    // The channel is set before the screen is built; rate and share disappear from creation while
    // the sound button stays.
    Screens.channel("Samsung");
    CoverActivity cover = Screens.cover();
    assertEquals(View.GONE, cover.findViewById(R.id.imageButton3).getVisibility());
    assertEquals(View.GONE, cover.findViewById(R.id.imageButton4).getVisibility());
    assertEquals(View.VISIBLE, cover.findViewById(R.id.imageButton5).getVisibility());
  }

  @Test
  public void newGameOpensTheSavedLevel() {
    CoverActivity cover = Screens.cover();
    // Saved after the screen is up, with level 5 current. The new game button therefore reads the
    // save when pressed, not when the cover was built.
    Screens.saveProgress(4, 5);
    PuzzleActivity puzzle = Screens.open(cover, R.id.imageButton1, PuzzleActivity.class);
    assertEquals("5/81", Screens.text(puzzle, R.id.btnCurrentLevel));
  }

  @Test
  public void rateOpensThisAppsStorePage() {
    CoverActivity cover = Screens.cover();
    cover.findViewById(R.id.imageButton3).performClick();
    // Rating starts a store page intent for this app's own package.
    assertEquals(Uri.parse("market://details?id=com.lorveza.app038.Hunt"),
        shadowOf(cover).getNextStartedActivity().getData());
  }

  @Test
  public void shareWritesTheCoverAndOffersIt() {
    // Storage is reported mounted before sharing, which writes the cover picture to external
    // storage.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    CoverActivity cover = Screens.cover();
    cover.findViewById(R.id.imageButton4).performClick();
    Intent chooser = shadowOf(cover).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real share intent in EXTRA_INTENT, and the checks read that inner
    // intent.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Play Jigsaw Hunt with me", share.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("I am solving picture puzzles in Jigsaw Hunt.Download:"
        + "https://market.android.com/details?id=com.lorveza.app038.Hunt",
        share.getStringExtra(Intent.EXTRA_TEXT));
    File file = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    assertEquals(new File(Environment.getExternalStorageDirectory(),
        "puzzle_gw/com.lorveza.app038.Hunt/cover.jpg"), file);
    // A non-empty file shows the picture was actually written, not only named.
    assertTrue(file.length() > 0);
  }

  @Test
  public void soundAndVibrationButtonsFlipTheirSettings() {
    CoverActivity cover = Screens.cover();
    View sound = cover.findViewById(R.id.imageButton5);
    View vibration = cover.findViewById(R.id.imageButton6);
    // Each click flips the setting and swaps the button image, so two clicks bring sound back on.
    sound.performClick();
    assertFalse(GameConfig.isSoundEnabled());
    assertEquals(R.drawable.cover_sound_off, Screens.imageOf(sound));
    sound.performClick();
    assertTrue(GameConfig.isSoundEnabled());
    assertEquals(R.drawable.cover_sound_on, Screens.imageOf(sound));
    vibration.performClick();
    assertFalse(GameConfig.isVibrationEnabled());
    assertEquals(R.drawable.cover_vibrator_off, Screens.imageOf(vibration));
    // Sound is still on after vibration flips, so the two settings are independent.
    assertTrue(GameConfig.isSoundEnabled());
  }

  @Test
  public void backClosesTheApp() {
    CoverActivity cover = Screens.cover();
    // Back is consumed (true). The screen then finishes and kills its own process, which
    // ShadowProcess records instead of ending the test run.
    assertTrue(cover.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
        KeyEvent.KEYCODE_BACK)));
    assertTrue(cover.isFinishing());
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }
}
