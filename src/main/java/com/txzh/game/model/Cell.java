/*
 * Holds a fixed board coordinate whose equals and hashCode agree, so a newly built Cell with the
 * same row and column finds the stored one in a map or set.
 */
package com.txzh.game.model;

import java.io.Serializable;

/**
 * A row and column on the puzzle board. Two cells are equal when both coordinates match, so cells
 * serve as map keys and in contains checks.
 */
public final class Cell implements Serializable {

  private static final long serialVersionUID = 1L;

  private final int row;

  private final int column;

  public Cell(final int row, final int column) {
    this.row = row;
    this.column = column;
  }

  public int getRow() {
    return this.row;
  }

  public int getColumn() {
    return this.column;
  }

  @Override
  public boolean equals(final Object other) {
    if (!(other instanceof Cell)) {
      return false;
    }
    Cell cell = (Cell) other;
    return cell.row == this.row && cell.column == this.column;
  }

  @Override
  public int hashCode() {
    // Row times 31 plus column, so (1, 2) hashes to 33. (0, 31) and (1, 0) both give 31, but
    // equals still tells them apart.
    return this.row * 31 + this.column;
  }
}
