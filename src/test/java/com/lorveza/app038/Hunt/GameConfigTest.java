/*
 * Robolectric tests of GameConfig and AppUtils. They cover the level list built from assets, board
 * size per level, store addresses chosen by the channel, the levels that show a rate prompt, and
 * loading the save with its migration, clamping and recovery from bad data. Most tests build a
 * screen through Screens before calling the static helpers.
 */
package com.lorveza.app038.Hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;
import com.google.ads.AdView;
import com.txzh.game.model.GameProgress;
import com.txzh.game.model.LevelInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameConfigTest {

  @Test
  public void levelsComeFromTheAssetsWithTheirDescriptionsAndAdsShow() {
    // The puzzle screen is built first; its ad layer is checked at the end.
    PuzzleActivity puzzle = Screens.puzzle();
    List<LevelInfo> levels = GameConfig.getLevels();
    assertEquals(81, levels.size());
    for (int i = 0; i < levels.size(); i++) {
      // %02d pads to two digits, so index 0 expects the name 01 and the file appimages/01.jpg.
      String name = String.format("%02d", i + 1);
      assertEquals(name, levels.get(i).name);
      assertEquals("appimages/" + name + ".jpg", levels.get(i).fileName);
      assertEquals("Picture " + name + " of the hunt", levels.get(i).summary);
    }
    // Once the puzzle screen is built, the first child of its ad layer is an AdView.
    assertTrue(((LinearLayout) puzzle.findViewById(R.id.lladlayer)).getChildAt(0) instanceof AdView);
  }

  @Test
  public void boardSizeGrowsWithTheLevel() {
    // Sizes step after levels 20, 50 and 80: levels 1 to 20 are 3x3, 21 to 50 are 4x4, 51 to 80
    // are 5x5, and 81 is 6x6.
    assertEquals(3, GameConfig.getBoardSize(1));
    assertEquals(3, GameConfig.getBoardSize(20));
    assertEquals(4, GameConfig.getBoardSize(21));
    assertEquals(4, GameConfig.getBoardSize(50));
    assertEquals(5, GameConfig.getBoardSize(51));
    assertEquals(5, GameConfig.getBoardSize(80));
    assertEquals(6, GameConfig.getBoardSize(81));
    // Level 0 lies outside the level range and still returns 1 rather than throwing.
    assertEquals(1, GameConfig.getBoardSize(0));
  }

  @Test
  public void storeAddressFollowsTheChannel() {
    CoverActivity cover = Screens.cover();
    assertEquals("https://market.android.com/details?id=com.lorveza.app038.Hunt",
        AppUtils.getStoreUrl());
    // A channel name with surrounding spaces is still recognised.
    Screens.channel(" Amazon ");
    assertTrue(GameConfig.isAmazon());
    // rateApp starts its activity from the cover built above, where the shadow catches it.
    AppUtils.rateApp();
    assertEquals(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.lorveza.app038.Hunt"),
        shadowOf(cover).getNextStartedActivity().getData());
    // A lower-case channel name selects the same store as the capitalised one used in
    // CoverActivityTest.
    Screens.channel("samsung");
    AppUtils.rateApp();
    assertEquals(Uri.parse("samsungapps://ProductDetail/com.lorveza.app038.Hunt"),
        shadowOf(cover).getNextStartedActivity().getData());
    // getStoreUrl follows the channel as well as rateApp does.
    assertEquals("samsungapps://ProductDetail/com.lorveza.app038.Hunt", AppUtils.getStoreUrl());
  }

  @Test
  public void ratePromptBelongsToLevels31And41And51UntilAnswered() {
    Screens.cover();
    // Only 31, 41 and 51 are prompt levels; 30 and 61 are not.
    assertFalse(GameConfig.shouldShowRate(30));
    assertTrue(GameConfig.shouldShowRate(31));
    assertTrue(GameConfig.shouldShowRate(41));
    assertTrue(GameConfig.shouldShowRate(51));
    assertFalse(GameConfig.shouldShowRate(61));
    // One answer, given at any of the three levels, clears the prompt for the others.
    GameConfig.markRated(31);
    assertFalse(GameConfig.shouldShowRate(41));
  }

  @Test
  public void oldScoreSettingsMoveIntoTheSaveOnce() {
    CoverActivity cover = Screens.cover();
    // Old progress kept under the score preferences: level 7, finished 6 and a step count.
    cover.getSharedPreferences("score", Context.MODE_PRIVATE).edit().putInt("level", 7)
        .putInt("finishLevel", 6).putInt("countStep", 40).commit();
    // The preferences file on disk, checked so its removal after migration can be seen.
    File old = new File(cover.getApplicationInfo().dataDir, "shared_prefs/score.xml");
    assertTrue(old.exists());
    // loadGame copies level and finishLevel into the new progress and deletes the old file.
    GameProgress progress = GameConfig.loadGame();
    assertEquals(7, progress.currentLevel);
    assertEquals(6, progress.completedLevels);
    assertFalse(old.exists());
    // A later save wins over the old values, which are gone, so migration does not run a second
    // time.
    Screens.saveProgress(2, 3);
    assertEquals(3, GameConfig.loadGame().currentLevel);
  }

  @Test
  public void savedLevelIsClampedToTheLevelCount() {
    Screens.cover();
    // Current level 200 is past the 81 levels and is clamped down to 81 on load.
    Screens.saveProgress(0, 200);
    assertEquals(81, GameConfig.loadGame().currentLevel);
  }

  @Test
  public void anUnreadableSaveIsDropped() throws Exception {
    CoverActivity cover = Screens.cover();
    // game.save in the app's files folder is overwritten with bytes that are not a serialized
    // object.
    File save = cover.getFileStreamPath("game.save");
    FileOutputStream out = new FileOutputStream(save);
    out.write("not a saved game".getBytes("UTF-8"));
    out.close();
    // Loading it yields fresh defaults, level 1 and nothing solved, and the unreadable file is
    // deleted.
    GameProgress progress = GameConfig.loadGame();
    assertEquals(1, progress.currentLevel);
    assertEquals(0, progress.completedLevels);
    assertFalse(save.exists());
  }
}
