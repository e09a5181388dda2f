package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the analytics and online-settings service. It records nothing, and it has no
 * online settings: every key lookup answers null, so the app's own defaults apply.
 */
public final class a_2 {

  public static void c(Context context) {
  }

  public static void a() {
  }

  public static void a(Context context) {
  }

  public static void b(Context context) {
  }

  public static String a(Context context, String key) {
    return null;
  }
}
