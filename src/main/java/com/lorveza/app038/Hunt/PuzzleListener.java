package com.lorveza.app038.Hunt;

/**
 * Interface used to notify class that a puzzle event has occurred.
 *
 */
public interface PuzzleListener {

  /**
   * This method is used to notify listeners that a group of tiles
   * has been moved and the puzzle is not solved yet.
   *
   * @param moves number of moves that the user has made so far.
   */
  void onMoved(final int moves);

  /**
   * This method is used to notify listeners that a move has solved the puzzle.
   *
   * @param moves number of moves that the user has made so far.
   */
  void onSolved(final int moves);

  /**
   * This method is used to notify listeners that a dragged group has been
   * dropped.
   *
   * @param moved is set to true if the group moved.
   */
  void onDropped(final boolean moved);

  /**
   * This method is used to notify listeners that a tile has been picked up.
   */
  void onPickedUp();
}
