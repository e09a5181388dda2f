/*
 * Serializable progress record. The current and highest solved levels are plain public fields.
 * Per-level best results live in a private map that only updateHighScore changes; it scores each
 * result with calculateScore and keeps it only when it beats the stored one.
 */
package com.txzh.game.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The player's progress, written whole to the game.save file: the level being played, the highest
 * level solved and the best score of each solved level.
 */
public final class GameProgress implements Serializable {

  private static final long serialVersionUID = 1L;

  /** The level being played, from 1. */
  public int currentLevel = 1;

  /** The highest level solved; 0 before any. */
  public int completedLevels = 0;

  public int countStep;

  public int countTime;

  private HashMap<Integer, LevelScore> scores = new HashMap<Integer, LevelScore>();

  /**
   * A bigger board is worth more; every move and every second takes some off, down to 0.
   */
  public static int calculateScore(final int size, final int moves, final int seconds) {
    // Example: size 3, 12 moves and 125 seconds give 9000 - 120 - 250 = 8630. Large move or second
    // counts drive the sum negative, and max turns that into 0.
    return Math.max(0, size * size * 1000 - moves * 10 - seconds * 2);
  }

  /**
   * Keeps this result for the level when the level has none yet or it scores higher than the
   * kept one.
   *
   * @return true when the result was kept.
   */
  public boolean updateHighScore(final int level, final int size, final int moves,
      final int seconds) {
    int score = calculateScore(size, moves, seconds);
    LevelScore best = this.scores.get(level);
    // Uses >= so that a tie keeps the earlier result and returns false.
    if (best != null && best.getScore() >= score) {
      return false;
    }
    this.scores.put(level, new LevelScore(size, moves, seconds, score));
    return true;
  }

  /** The kept result of the level, or null when it has none. */
  public LevelScore getLevelScore(final int level) {
    return this.scores.get(level);
  }
}
