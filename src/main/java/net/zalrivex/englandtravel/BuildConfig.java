package net.zalrivex.englandtravel;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
