/*
 * Plain JUnit tests, needing no Android runtime, of GameProgress scoring and of keeping only the
 * best result per level.
 */
package com.lorveza.app038.Hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.txzh.game.model.GameProgress;
import org.junit.Test;

public class GameProgressTest {

  @Test
  public void scoreRewardsABiggerBoardAndFewerMovesAndSecondsButNeverGoesBelowZero() {
    // Baseline: 9000 - 100 - 20 = 8880. Each following call changes one input only.
    int score = GameProgress.calculateScore(3, 10, 10);
    assertTrue(GameProgress.calculateScore(4, 10, 10) > score);
    assertTrue(GameProgress.calculateScore(3, 11, 10) < score);
    assertTrue(GameProgress.calculateScore(3, 10, 11) < score);
    // 9000 - 1,000,000 - 200,000 is negative, so the score clamps to 0.
    assertEquals(0, GameProgress.calculateScore(3, 100000, 100000));
  }

  @Test
  public void highScoreKeepsOnlyTheBestResultOfEachLevel() {
    GameProgress progress = new GameProgress();
    assertNull(progress.getLevelScore(1));
    // First result for level 1: 9000 - 200 - 120 = 8680, kept.
    assertTrue(progress.updateHighScore(1, 3, 20, 60));
    // 30 moves scores 8580, lower than 8680, so it is refused.
    assertFalse(progress.updateHighScore(1, 3, 30, 60));
    // An equal score is a tie and is refused too.
    assertFalse(progress.updateHighScore(1, 3, 20, 60));
    assertEquals(20, progress.getLevelScore(1).getMoves());
    // 10 moves and 50 seconds give 9000 - 100 - 100 = 8800, which beats 8680.
    assertTrue(progress.updateHighScore(1, 3, 10, 50));
    assertEquals(10, progress.getLevelScore(1).getMoves());
    assertEquals(50, progress.getLevelScore(1).getSeconds());
    assertEquals(3, progress.getLevelScore(1).getSize());
    // Level 2 stays empty, since results are kept per level.
    assertNull(progress.getLevelScore(2));
  }
}
