/*
 * Fixed record of one level's best result. Only code in its package can build one, as
 * GameProgress.updateHighScore does, and the score is stored as given rather than recomputed from
 * the other three values.
 */
package com.txzh.game.model;

import java.io.Serializable;

/**
 * The best result kept for one level.
 */
public final class LevelScore implements Serializable {

  private static final long serialVersionUID = 1L;

  private final int size;

  private final int moves;

  private final int seconds;

  private final int score;

  LevelScore(final int size, final int moves, final int seconds, final int score) {
    this.size = size;
    this.moves = moves;
    this.seconds = seconds;
    this.score = score;
  }

  public int getMoves() {
    return this.moves;
  }

  public int getSize() {
    return this.size;
  }

  public int getSeconds() {
    return this.seconds;
  }

  public int getScore() {
    return this.score;
  }
}
