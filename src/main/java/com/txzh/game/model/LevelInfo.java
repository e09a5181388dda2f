/*
 * Mutable holder with public fields and no checks; callers fill and read it directly, and summary
 * or sizeLabel may be null.
 */
package com.txzh.game.model;

/**
 * One level: its name, the asset path of its picture, an optional summary shown when it is solved
 * and an optional size label shown in the gallery.
 */
public final class LevelInfo {
  public String name;
  public String fileName;
  public String summary;
  public String sizeLabel;
}
