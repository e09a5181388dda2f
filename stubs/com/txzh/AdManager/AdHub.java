package com.txzh.AdManager;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the house-ad service. It has no online ad configuration, so no site has an ad
 * order, ShowAd shows nothing, and the list of promoted apps holds only what a caller adds to it.
 */
public class AdHub {

  private static final List<AppItem> extendApps = new Vector<AppItem>();

  public AdHub(AdSite site) {
  }

  public static void setContext(Context context) {
  }

  public static void setDebugMode(boolean debug) {
  }

  public static void updateOnlineAdConfig() {
  }

  public static Object getAdSiteOrder(AdSite site) {
    return null;
  }

  public static List<AppItem> getExtendAppList() {
    return extendApps;
  }

  public void ShowAd(Activity activity, LinearLayout container) {
  }
}
