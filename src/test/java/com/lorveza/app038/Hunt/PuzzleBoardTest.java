/*
 * Checks PuzzleBoard's rules for scrambling, selecting, moving and solving. Each tile is the Cell
 * of its home, laid out row by row. Most tests plant a known layout through Screens.setTiles, then
 * call selectTile before moveGroup, because a move acts on the current selection.
 */
package com.lorveza.app038.Hunt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.txzh.game.model.Cell;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class PuzzleBoardTest {

  /**
   * Reads the numbers as (row, column) pairs, so row(1, 1, 1, 2) gives the homes (1,1) and (1,2);
   * halving the length drops an odd last number.
   */
  private static Cell[] row(int... homes) {
    Cell[] cells = new Cell[homes.length / 2];
    for (int i = 0; i < cells.length; i++) {
      cells[i] = new Cell(homes[2 * i], homes[2 * i + 1]);
    }
    return cells;
  }

  /** Tiles whose top-left two-by-two block is joined: (1,1) (1,2) over (2,1) (2,2). */
  private static PuzzleBoard boardWithAJoinedBlock() {
    PuzzleBoard board = new PuzzleBoard(3, 3);
    Screens.setTiles(board, new Cell[][] {
        row(1, 1, 1, 2, 0, 0),
        row(2, 1, 2, 2, 0, 1),
        row(2, 0, 0, 2, 1, 0)});
    return board;
  }

  @Test
  public void scrambleNeverGivesASolvedBoard() {
    // Checking 300 fresh boards means a scramble that only now and then comes out solved would
    // likely be caught.
    for (int n = 0; n < 300; n++) {
      PuzzleBoard board = new PuzzleBoard(2, 2);
      assertFalse(board.isSolved());
      assertEquals(0, board.getMoves());
      Set<Cell> homes = new HashSet<Cell>();
      for (Cell[] cells : board.getTiles()) {
        homes.addAll(Arrays.asList(cells));
      }
      assertEquals(4, homes.size());
    }
  }

  @Test
  public void selectionTakesEveryJoinedNeighbour() {
    PuzzleBoard board = boardWithAJoinedBlock();
    board.selectTile(0, 0);
    assertEquals(Arrays.asList(new Cell(0, 0), new Cell(0, 1), new Cell(1, 0), new Cell(1, 1)),
        board.getHighlightedCells());
    board.selectTile(2, 2);
    assertEquals(Arrays.asList(new Cell(2, 2)), board.getHighlightedCells());
    // Row 3 is off the 3-by-3 board, so the selection stays on (2,2) and is not cleared.
    board.selectTile(3, 0);
    assertEquals(Arrays.asList(new Cell(2, 2)), board.getHighlightedCells());
  }

  @Test
  public void aMoveOffTheBoardOrOntoItselfIsNotCounted() {
    PuzzleBoard board = boardWithAJoinedBlock();
    Cell[][] before = board.getTiles();
    board.selectTile(0, 1);
    // Moving the selected (0,1) to (2,1) would push the block two rows down, past the bottom;
    // (0,1) is no shift at all, and (-1,1) goes over the top.
    assertFalse(board.moveGroup(2, 1));
    board.selectTile(0, 1);
    assertFalse(board.moveGroup(0, 1));
    board.selectTile(0, 1);
    assertFalse(board.moveGroup(-1, 1));
    // Each refused move drops the selection, so a move made with nothing selected fails as well.
    assertTrue(board.getHighlightedCells().isEmpty());
    assertFalse(board.moveGroup(1, 1));
    assertSame(before, board.getTiles());
    assertEquals(0, board.getMoves());
  }

  @Test
  public void aGroupMovesWholeAndPushesTheOthersIntoTheCellsItLeft() {
    PuzzleBoard board = boardWithAJoinedBlock();
    board.selectTile(0, 0);
    assertTrue(board.moveGroup(1, 1));
    assertEquals(1, board.getMoves());
    Cell[][] tiles = board.getTiles();
    // Moving (0,0) to (1,1) shifts the block one row down and one column right, while (2,0) was
    // already home and stays.
    assertArrayEquals(row(1, 1, 1, 2), Arrays.copyOfRange(tiles[1], 1, 3));
    assertArrayEquals(row(2, 0, 2, 1, 2, 2), tiles[2]);
    assertEquals(new Cell(0, 0), tiles[0][2]);
    // The three tiles the block landed on fill the cells it left, in no fixed order, hence the
    // set.
    Set<Cell> pushed = new HashSet<Cell>(Arrays.asList(tiles[0][0], tiles[0][1], tiles[1][0]));
    assertEquals(new HashSet<Cell>(Arrays.asList(row(0, 1, 0, 2, 1, 0))), pushed);
    assertFalse(board.isSolved());
  }

  @Test
  public void theLastRightMoveSolvesTheBoard() {
    PuzzleBoard board = new PuzzleBoard(3, 3);
    Screens.nearlySolve(board);
    // Tile (0,0) holds home (0,1), so moving it there pushes home (0,0) back into (0,0).
    board.selectTile(0, 0);
    assertTrue(board.moveGroup(0, 1));
    assertTrue(board.isSolved());
    assertEquals(1, board.getMoves());
  }
}
