package com.tools.apptool;

/** Layouts the first commit reads through this class (same values as R.layout). */
public final class LayoutRes {
    public static final int activity_app = R.layout.activity_app;
    public static final int activity_json = R.layout.activity_json;
    public static final int activity_picture_url = R.layout.activity_picture_url;
    public static final int activity_screen = R.layout.activity_screen;
    public static final int dialog_vibration = R.layout.dialog_vibration;
    public static final int item_apk = R.layout.item_apk;
}
