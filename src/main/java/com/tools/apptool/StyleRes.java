package com.tools.apptool;

/** Styles the first commit reads through this class (same values as R.style). */
public final class StyleRes {
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = R.style.Theme_AppCompat_DayNight_Dialog_Alert;
}
