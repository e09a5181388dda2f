package com.lorveza.app038.Hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {

  @Test
  public void newGameShowsLevelOneAsAScrambledThreeByThreeBoard() {
    PuzzleActivity puzzle = Screens.puzzle();
    assertEquals("1/81", ((Button) puzzle.findViewById(R.id.btnCurrentLevel)).getText().toString());
    PuzzleBoard board = puzzle.jigsawView.getPuzzle();
    assertEquals(3, board.getRows());
    assertEquals(3, board.getColumns());
    assertFalse(board.isSolved());
  }
}
