package com.txzh.AdManager;

/**
 * One app that the house-ad service promotes: its package, its picture file and its address.
 */
public class AppItem {
  public String PackageName;
  public String FileName;
  public String TargetUrl;
}
