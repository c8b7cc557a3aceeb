package com.fennorex.BIG;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
