package com.txzh.AdManager;

/**
 * The screens that show a house ad.
 */
public enum AdSite {
  Cover, Puzzle, Gallery
}
