package com.tools.apptool;

/** Colours the first commit reads through this class (same values as R.color). */
public final class ColorRes {
    public static final int appbarColor = R.color.appbarColor;
    public static final int backgroundColor = R.color.backgroundColor;
    public static final int error = R.color.error;
    public static final int success = R.color.success;
}
