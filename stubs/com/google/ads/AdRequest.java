package com.google.ads;

/**
 * Stand-in for the banner ad SDK's ad request; it asks for nothing.
 */
public class AdRequest {
}
