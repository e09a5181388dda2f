package com.google.ads;

/**
 * Stand-in for the banner ad SDK's ad sizes.
 */
public final class AdSize {

  /**
   * BANNER here carries no width or height, unlike the SDK's banner size.
   */
  public static final AdSize BANNER = new AdSize();

  private AdSize() {
  }
}
