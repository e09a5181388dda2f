package com.lorveza.app038.Hunt;

import com.txzh.game.model.Cell;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

/**
 * Grid of tiles where tiles[i][j] holds the home position of the tile now at row i, column j. The
 * board is solved when every cell holds its own coordinates.
 */
public final class PuzzleBoard implements Serializable {

  /**
   * Kept fixed so serialized boards still load after compatible changes to the class.
   */
  private static final long serialVersionUID = -6603950415818858363L;

  /** Array of all tiles in the board. */
  private Cell[][] tiles;

  /** Array containing marked cells in same groups as selected cell. */
  private boolean[][] marked;

  /** Index of selected cell. */
  private Cell selectedCell;

  /** Number of rows in puzzle. */
  private int rows;

  /** Number of columns in puzzle. */
  private int columns;

  /** Indicates if puzzle has been solved. */
  private boolean solved;

  /** Random number generator used to generate board. */
  private static Random random = new Random();

  /** Click counter, reset with every new board. */
  private int clickCount = 0;

  /** Moves that user has made so far. */
  private int moveCount = 0;

  /** Array list of cells in any selected group. */
  private Vector<Cell> highlightedCells = new Vector<Cell>();

  /**
   * Constructor used to set board size.
   * @param rows number of rows in puzzle.
   * @param columns number of columns in puzzle.
   */
  public PuzzleBoard(final int rows, final int columns) {
    this.rows = rows;
    this.columns = columns;
    this.tiles = new Cell[this.rows][this.columns];
    this.marked = new boolean[this.rows][this.columns];
    // Both arrays must be allocated before scramble, which fills tiles and clears marked.
    scramble();
  }

  /**
   * This scrambles the tiles in the puzzle board until it is a new non-solved
   * configuration.
   */
  private void scramble() {
    // Each pass builds a full random permutation and repeats while it equals the solved layout.
    // This needs at least two cells: with one cell or none every layout is solved, so the loop
    // never ends.
    do {
      // set up a vector to check for duplicates
      Vector<Cell> dupes = new Vector<Cell>();

      // go through puzzle randomly
      for (int i = 0; i < this.rows; i++) {
        for (int j = 0; j < this.columns; j++) {
          // get random position, until we find one not chosen before
          Cell ranCell;
          // Rejection sampling that retries until the position is unused. contains relies on
          // Cell.equals, so duplicates are caught only if Cell compares by row and column. Later
          // picks retry more often as dupes fills.
          do {
            int r = random.nextInt(this.rows);
            int c = random.nextInt(this.columns);
            ranCell = new Cell(r, c);
          } while (dupes.contains(ranCell));
          // add to mark visited cell
          dupes.add(ranCell);

          // assign cell
          this.tiles[i][j] = ranCell;
        }
      }
    } while (this.solved = checkSolved()); // until solved is false

    // set up cells
    clearMarks();

    //clear variables
    this.highlightedCells.clear();
    // A fresh board starts with no selection and zero counters.
    this.clickCount = 0;
    this.moveCount = 0;
  }

  /**
   * This sets all the marked items in the 'marked' array to false.
   */
  private void clearMarks() {
    for (int i = 0; i < this.rows; i++) {
      for (int j = 0; j < this.columns; j++) {
        this.marked[i][j] = false;
      }
    }
  }

  /**
   * This checks to see if the currently randomised board is in a solved state.
   *
   * @return true if board is solved, false if not.
   */
  private boolean checkSolved() {
    // Returns false at the first cell whose tile is not at home.
    // check tiles at correct position
    for (int i = 0; i < this.rows; i++) {
      for (int j = 0; j < this.columns; j++) {
        Cell correct = new Cell(i, j);
        if (!correct.equals(this.tiles[i][j])) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * This deselects any selected cells.
   */
  private void deselect() {
    this.selectedCell = null;
    clearMarks();
  }

  /**
   * This sets up the highlighted cells according to any marked cells.
   */
  private void collectMarked() {
    // clear previous cells
    this.highlightedCells.clear();

    // check every cell
    for (int i = 0; i < this.rows; i++) {
      // Row-major scan, so highlighted cells are ordered top to bottom, then left to right.
      for (int j = 0; j < this.columns; j++) {
        if (this.marked[i][j]) {
          this.highlightedCells.add(new Cell(i, j));
        }
      }
    }
  }

  /**
   * Returns total number of moves the user has made.
   *
   * @return number of moves user has made.
   */
  public int getMoves() {
    return this.moveCount;
  }

  /**
   * Moves whatever group is currently selected to the position specified by the
   * parameters.
   *
   * @param row new row for group.
   * @param col of new col for group.
   * @return true if successfully moved, false otherwise.
   */
  public boolean moveGroup(final int row, final int col) {
    // nothing moved yet
    boolean success = false;

    // ensure move position is valid
    if ((row == -1) ||
        (col == -1) ||
        (this.selectedCell == null)) {
      // deselect any selected cells
      deselect();
    } else {
      // ensure puzzle move position is different from its original
      int rVar = row - this.selectedCell.getRow();
      // Offset applied to the whole group. For example, selected (1,2) dropped at (3,1) gives rVar
      // 2 and cVar -1. A row or col of -1 means a drop outside the board and only deselects.
      int cVar = col - this.selectedCell.getColumn();
      // Dropping a group onto its own position is not a move and is not counted.
      if ((rVar == 0) && (cVar == 0)) {
        deselect();
      } else {
        // guard against moving off board
        boolean valid = true;
        // Every highlighted cell must stay on the board after the shift. One out-of-range cell
        // rejects the whole move.
        for (Cell pos : this.highlightedCells) {
          // check rows and columns not off
          if ((pos.getRow() + rVar > this.rows - 1) || (pos.getRow() + rVar < 0)) {
            valid = false;
            break;
          }
          if ((pos.getColumn() + cVar > this.columns - 1) || (pos.getColumn() + cVar < 0)) {
            valid = false;
            break;
          }
        } // move off board

        // deselect cell and exit function if there was no valid move
        if (!valid) {
          // A rejected move leaves tiles and moveCount unchanged.
          deselect();
          return success;
        }

        // set up new tiles array
        Cell[][] newTiles = new Cell[this.rows][this.columns];

        // set up mapping of destination to source cell
        HashMap<Cell, Cell> destMap = new HashMap<Cell, Cell>();
        // Keys are destinations and values are sources. The offset is the same for all cells, so
        // keys never collide.
        for (Cell pos : this.highlightedCells) {
          Cell newPos = new Cell(pos.getRow() +
              rVar, pos.getColumn() + cVar);
          destMap.put(newPos, pos);
        }

        // first just copy and paste all non moving cells into new array
        for (int i = 0; i < this.rows; i++) {
          for (int j = 0; j < this.columns; j++) {
            Cell key = new Cell(i, j);
            // Cells that are neither a source nor a destination keep their tile.
            if (!destMap.containsKey(key) && !destMap.containsValue(key)) {
              newTiles[i][j] = this.tiles[i][j];
            }
          }
        }
        // place the moved group at its destination
        for (Cell key : destMap.keySet()) {
          // The group keeps its shape, and every tile moves by the same offset.
          Cell source = destMap.get(key);
          newTiles[key.getRow()][key.getColumn()] =
            this.tiles[source.getRow()][source.getColumn()];
        }

        // collect destinations whose displaced tiles need a new place
        Vector<Cell> freeSlots = new Vector<Cell>();
        // Destinations that are not also sources held tiles the group pushed out. There are
        // exactly as many of these as sources that are not destinations, which are the cells still
        // null.
        for (Cell k : destMap.keySet()) {
          if (!destMap.containsValue(k)) {
            freeSlots.add(k);
          }
        }

        // shift free slots to any nulls
        for (int i = 0; i < this.rows; i++) {
          for (int j = 0; j < this.columns; j++) {
            if (newTiles[i][j] == null) {
              // Displaced tiles fill the vacated cells in row-major order. Which tile lands in
              // which gap follows HashMap key order. For example, moving a single tile from (0,0)
              // to (0,1) swaps the two tiles.
              newTiles[i][j] = this.tiles[freeSlots.get(0).getRow()]
                                                       [freeSlots.get(0).getColumn()];
              freeSlots.remove(0);
            }
          }
        }

        // update tiles with changes
        this.tiles = newTiles;

        // move was a success
        success = true;
        // Counted only for moves that changed the board.
        this.moveCount++;

        // check is solved
        this.solved = checkSolved();

        // deselect cell
        deselect();
      }
    }

    // False when the move was rejected, when nothing was selected, or when the group was dropped
    // in place.
    return success;
  }

  /**
   * Selects the tile at the given position and marks every connected tile
   * that already lies in its correct place relative to its neighbour.
   *
   * @param row row index of current cell.
   * @param col column index of current cell.
   */
  public void selectTile(final int row, final int col) {
    // ensure row and col within lower and upper bounds
    if ((row < 0) || (row >= this.rows)) {
      // An out-of-range click leaves the current selection and marks untouched.
      return;
    } else if ((col < 0) || (col >= this.columns)) {
      return;
    }

    // clear marked group array
    this.selectedCell = new Cell(row, col);
    // Marks from the previous selection must go before the new flood fill.
    clearMarks();

    // mark selected cell
    this.marked[row][col] = true;

    // go through case by case for every adjacent slot
    Vector<Cell> markedCells = new Vector<Cell>();
    Vector<Cell> parents = new Vector<Cell>();
    // Breadth-first flood fill from the selected cell. A neighbour joins when its tile is the
    // matching neighbour of this tile's home. For example, if the tile here holds (2,3), the cell
    // above joins if it holds (1,3). marked doubles as the visited set, so each cell is queued
    // once.
    markedCells.add(new Cell(row, col));
    while (!markedCells.isEmpty()) {
      // switch lists
      parents.clear();
      parents.addAll(markedCells);
      markedCells.clear();

      // consider every parent cell for neighbours
      for (Cell parent : parents) {
        int i = parent.getRow();
        int j = parent.getColumn();
        // Cell above: same home column and home row one less.
        if ((i > 0) && !this.marked[i - 1][j] && (this.tiles[i - 1][j].getColumn()
            == this.tiles[i][j].getColumn()) && (this.tiles[i - 1][j].getRow() ==
              this.tiles[i][j].getRow() - 1)) {
          markedCells.add(new Cell(i - 1, j));
          this.marked[i - 1][j] = true;
        }
        if ((i < this.rows - 1) && !this.marked[i + 1][j] &&
            (this.tiles[i + 1][j].getColumn() == this.tiles[i][j].getColumn()) &&
            (this.tiles[i + 1][j].getRow() == this.tiles[i][j].getRow() + 1)) {
          markedCells.add(new Cell(i + 1, j));
          this.marked[i + 1][j] = true;
        }
        if ((j > 0) && !this.marked[i][j - 1] && (this.tiles[i][j - 1].getRow() ==
            this.tiles[i][j].getRow()) && (this.tiles[i][j - 1].getColumn() ==
              this.tiles[i][j].getColumn() - 1)) {
          markedCells.add(new Cell(i, j - 1));
          this.marked[i][j - 1] = true;
        }
        if ((j < this.columns - 1) && !this.marked[i][j + 1] &&
            (this.tiles[i][j + 1].getRow() == this.tiles[i][j].getRow()) &&
            (this.tiles[i][j + 1].getColumn() == this.tiles[i][j].getColumn() + 1)) {
          markedCells.add(new Cell(i, j + 1));
          this.marked[i][j + 1] = true;
        }
      }
    }

    // generate highlighted cell array
    collectMarked();
  }

  /**
   * This returns the 2D array of tiles in the puzzle, each holding the
   * position it belongs to in the solved board.
   *
   * @return a reference to the 2D array of tiles.
   */
  public Cell[][] getTiles() {
    // Returns the live array. moveGroup swaps in a new array, so a reference kept across a move
    // goes stale.
    return this.tiles;
  }

  /**
   * This checks to see if the puzzle has been solved.
   *
   * @return true if solved, false if puzzle unsolved.
   */
  public boolean isSolved() {
    // Set by scramble, which always leaves it false, and after each accepted move.
    return this.solved;
  }

  /**
   * This returns the array containing the highlighted cells selected by the
   * user.
   *
   * @return a reference to the array of highlighted cells.
   */
  public Vector<Cell> getHighlightedCells() {
    // Rebuilt from marked on each call. The returned Vector is the board's own list.
    collectMarked();
    return this.highlightedCells;
  }

  /**
   * This returns the number of rows in the board grid.
   *
   * @return number of rows in board.
   */
  public int getRows() {
    return this.rows;
  }

  /**
   * This returns the number of columns in the board grid.
   *
   * @return number of columns in board.
   */
  public int getColumns() {
    return this.columns;
  }
}
