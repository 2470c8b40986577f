package com.solnezo.archer.balloon.shooter;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
