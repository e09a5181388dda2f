package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service's session calls; it records nothing.
 */
public final class MobclickAgent {

  public static void onPause(Context context) {
  }

  public static void onResume(Context context) {
  }
}
