package com.tools.apptool;

/** Menus the first commit reads through this class (same values as R.menu). */
public final class MenuRes {
    public static final int menu_app = R.menu.menu_app;
}
