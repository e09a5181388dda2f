package com.lorveza.app038.Hunt;

/**
 * Interface used to notify class that a puzzle event has occurred.
 *
 */
public interface PuzzleListener {

  /**
   * This method is used to notify listeners that a piece has been selected in
   * the puzzle.
   *
   * @param click number of clicks that the user has made so far.
   */
  void onSelected(final int click);

  /**
   * This method is used to notify listeners that a group of tiles
   * has been moved.
   *
   * @param moves number of moves that the user has made so far.
   */
  void onMoved(final int moves);

  /**
   * This method is used to notify listeners that the puzzle has
   * has been solved.
   *
   * @param solved is set to true if the puzzle has been solved.
   */
  void onSolved(final boolean solved);

  /**
   * This method is used to notify listeners that the puzzle has been updated.
   */
  void onUpdate();
}
