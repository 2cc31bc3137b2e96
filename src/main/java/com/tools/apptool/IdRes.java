package com.tools.apptool;

/** View ids the first commit reads through this class (same values as R.id). */
public final class IdRes {
    public static final int app_bar_search = R.id.app_bar_search;
    public static final int button1 = R.id.button1;
    public static final int button2 = R.id.button2;
    public static final int card = R.id.card;
    public static final int card1 = R.id.card1;
    public static final int card3 = R.id.card3;
    public static final int cardview1 = R.id.cardview1;
    public static final int edittext1 = R.id.edittext1;
    public static final int fab = R.id.fab;
    public static final int img = R.id.img;
    public static final int img_icon = R.id.img_icon;
    public static final int linear1 = R.id.linear1;
    public static final int lj = R.id.lj;
    public static final int packagename = R.id.packagename;
    public static final int root = R.id.root;
    public static final int rv = R.id.rv;
    public static final int seekbar1 = R.id.seekbar1;
    public static final int seekbar2 = R.id.seekbar2;
    public static final int seekbar3 = R.id.seekbar3;
    public static final int size = R.id.size;
    public static final int song = R.id.song;
    public static final int textInputEditText = R.id.textInputEditText;
    public static final int textInputLayout = R.id.textInputLayout;
    public static final int textView = R.id.textView;
    public static final int toggle = R.id.toggle;
    public static final int toolbar = R.id.toolbar;
    public static final int xztp = R.id.xztp;
    public static final int ys = R.id.ys;
    public static final int ys1 = R.id.ys1;
}
