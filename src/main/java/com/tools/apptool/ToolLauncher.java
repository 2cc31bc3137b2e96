/*
 * Maps a tool title, as shown to the user, to the action that opens that tool. Each public static
 * method covers one group of titles and compares the given item against every title in that group,
 * one test after another. Most titles start either a screen of this app or the shared
 * BaseBrowserActivity, which receives a page address under the "网址" extra. The device group also
 * builds two dialogs: one collects text before starting a screen, and one drives the vibrator
 * until the user stops it or dismisses the dialog. The methods keep no state between calls, so
 * callers may use any of them in any order, from the main thread, with a Context that can start
 * activities and show dialogs.
 */
package com.tools.apptool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tools.apptool.tools.BaseBrowserActivity;
import com.tools.apptool.tools.CnsnActivity;
import com.tools.apptool.tools.DnyActivity;
import com.tools.apptool.tools.DrawViewActivity;
import com.tools.apptool.tools.ExtAudioActivity;
import com.tools.apptool.tools.ImageAttributionActivity;
import com.tools.apptool.tools.ImageColorActivity;
import com.tools.apptool.tools.ImageColoringActivity;
import com.tools.apptool.tools.ImageCompassActivity;
import com.tools.apptool.tools.ImageWaterActivity;
import com.tools.apptool.tools.JsonToolActivity;
import com.tools.apptool.tools.MyAppActivity;
import com.tools.apptool.tools.ToolCalculatorActivity;
import com.tools.apptool.tools.ToolCompressActivity;
import com.tools.apptool.tools.ToolLevelActivity;
import com.tools.apptool.tools.ToolLightActivity;
import com.tools.apptool.tools.ToolQRCodeActivity;
import com.tools.apptool.tools.ToolRdmArticleActivity;
import com.tools.apptool.tools.ToolRelativeActivity;
import com.tools.apptool.tools.ToolRubbishActivity;
import com.tools.apptool.tools.ToolRulerActivity;
import com.tools.apptool.tools.ToolScreenActivity;
import com.tools.apptool.tools.ToolScreenTestActivity;
import com.tools.apptool.tools.ToolUrlActivity;
import com.tools.apptool.tools.Video2GifActivity;
import com.tools.apptool.tools.WebPictureActivity;
import com.tools.apptool.utils.InputTextDialog;

/**
 * Opens the screen or web page that belongs to the tool title chosen by the user.
 */
public class ToolLauncher {
    /**
     * Each title is tested by its own if statement rather than else-if, so every test runs even
     * after a hit, and an item that matches nothing leaves the method with no effect. Titles read
     * through getString resolve in the context's current locale, so callers must pass text taken
     * from the same resources; literal titles match only their exact characters. A null item
     * throws NullPointerException on the first equals call. The lint suppression covers the
     * vibrator calls below, which need the vibrate permission in the manifest.
     */
    @SuppressLint("MissingPermission")
    public static void openDeviceTools(Context context, String item) {
        if (item.equals(context.getString(R.string.屏幕坏点检测))) {
            // No FLAG_ACTIVITY_NEW_TASK is added to any intent in this class, so the context must
            // be an Activity; with an application context, startActivity fails on most Android
            // versions.
            context.startActivity(new Intent(context, ToolScreenActivity.class));
        }
        if (item.equals("屏幕测试")) {
            context.startActivity(new Intent(context, ToolScreenTestActivity.class));
        }
        if (item.equals(context.getString(R.string.应用管理))) {
            context.startActivity(new Intent(context, MyAppActivity.class));
        }
        if (item.equals("跑马灯")) {
            // The dialog is built with the app's dialog style. Nothing is started until the user
            // answers it, so this branch returns right after showing the dialog.
            InputTextDialog inputTextDialog = new InputTextDialog(context, R.style.dialog);
            inputTextDialog.show();
            // Cancelling starts nothing and keeps the user on the current screen. Agreeing starts
            // the next screen with the entered text as its only input.
            inputTextDialog.setListener(new InputTextDialog.InputTextClickListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onAgree(String input) {
                    // The text is forwarded under the key "inputText" exactly as received,
                    // including an empty string; nothing here trims it or checks its length. The
                    // receiving activity must read that same key.
                    context.startActivity(new Intent(context, ToolTextLoopActivity.class).putExtra("inputText", input));
                }
            });
        }
        if (item.equals(context.getString(R.string.系统界面调节工具))) {
            // This opens the system display settings through an implicit intent instead of a
            // screen of this app. If no installed activity handles that action, startActivity
            // throws ActivityNotFoundException, and this method does not catch it.
            context.startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
        }
        if (item.equals(context.getString(R.string.振动器))) {
            // All three listeners below capture this one Vibrator, so they start and stop the same
            // system service. It is fetched again each time this title is chosen.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // create() builds the dialog without showing it, so the custom layout can be attached
            // with setView before show().
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
            View dialogView = View.inflate(context, R.layout.dialog_vibration, null);
            alertDialog.setView(dialogView);
            // The inflated layout must contain Buttons with the ids button1 and button2. If either
            // is missing or is another view type, the click listeners below fail when this title
            // is chosen.
            Button btn1 = dialogView.findViewById(R.id.button1);
            Button btn2 = dialogView.findViewById(R.id.button2);
            btn1.setOnClickListener((v) -> {
                // Stops the repeating pattern started by the second button. The dialog stays open,
                // so the pattern can be started again.
                vibrator.cancel();
            });
            btn2.setOnClickListener((v) -> {
                // The values are milliseconds, read as wait, on, off, on: a 100 ms delay, a 100 ms
                // pulse, a 100 ms pause, then a 1000 ms pulse, so one cycle lasts 1300 ms.
                long[] t = {100, 100, 100, 1000};
                // Repeat index 0 loops the pattern from its first entry with no end, so only
                // cancel() stops it. Pressing this button again replaces the running pattern and
                // restarts the cycle from its delay.
                vibrator.vibrate(t, 0);
            });
            // Without this cancel, the endless pattern would keep running after the dialog closes
            // by back press or an outside tap, because no other code holds this vibrator.
            alertDialog.setOnDismissListener((dialog) -> {
                vibrator.cancel();
            });
            // The dialog is shown before its width is changed. The attributes read below then
            // describe the window that is actually on screen.
            alertDialog.show();
            WindowManager.LayoutParams params = alertDialog
                    .getWindow()
                    .getAttributes();
            // The division runs first and is integer division. On a 1080-pixel-wide display, 1080
            // / 10 = 108 and 108 * 9 = 972. On 1085 pixels the remainder is dropped and the width
            // is still 972, so the dialog is never wider than nine tenths of the display.
            params.width = context
                    .getResources()
                    .getDisplayMetrics().widthPixels / 10 * 9;
            // Editing params alone does not resize the visible window; the new width takes effect
            // only once it is written back with setAttributes.
            alertDialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Resource titles open screens of this app; the fixed literal titles match only their exact
     * text.
     */
    public static void openImageTools(Context context, String item) {
        if (item.equals("视频转GIF")) {
            context.startActivity(new Intent(context, Video2GifActivity.class));
        }

        // The title is read from resources on each call. Renaming that string changes what the
        // caller must pass, while the literal titles in this method stay fixed.
        if (item.equals(context.getString(R.string.图片取色))) {
            context.startActivity(new Intent(context, ImageColorActivity.class));
        }
        if (item.equals(context.getString(R.string.二维码生成))) {
            context.startActivity(new Intent(context, ToolQRCodeActivity.class));
        }

        if (item.equals(context.getString(R.string.图片水印))) {
            context.startActivity(new Intent(context, ImageWaterActivity.class));
        }

        if (item.equals(context.getString(R.string.图片压缩))) {
            context.startActivity(new Intent(context, ToolCompressActivity.class));
        }
        if (item.equals("黑白图片上色")) {
            context.startActivity(new Intent(context, ImageColoringActivity.class));
        }
    }

    /**
     * The first three titles come from resources and open screens of this app; the rest are
     * literals that start BaseBrowserActivity with a page address. Because the tests are
     * independent, a title equal to two entries would start both screens one after another.
     */
    public static void openQueryTools(Context context, String item) {
        if (item.equals(context.getString(R.string.字典查询))) {
            context.startActivity(new Intent(context, DnyActivity.class));
        }

        if (item.equals(context.getString(R.string.手机号归属地查询))) {
            context.startActivity(new Intent(context, ImageAttributionActivity.class));
        }

        if (item.equals(context.getString(R.string.垃圾分类查询))) {
            context.startActivity(new Intent(context, ToolRubbishActivity.class));
        }

        if (item.equals("常用电话号码在线查询")) {
            // An empty Intent followed by setClass gives the same explicit intent as the
            // two-argument constructor used in other branches. Either form works when a new entry
            // is added.
            Intent it = new Intent();
            // The key is the literal string "网址", so BaseBrowserActivity must read exactly this
            // key. A different spelling here would leave that screen with no address.
            it.putExtra("网址", "http://tools.jb51.net/bianmin/pub_tel");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("世界各国首都查询表")) {
            Intent it = new Intent();
            it.putExtra("网址", "http://tools.jb51.net/bianmin/shoudu");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("Whois查询")) {
            // This branch uses the constructor form, naming the target class up front; the
            // resulting intent matches the setClass form above.
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://tools.miku.ac/whois_query");
            context.startActivity(it);
        }

        if (item.equals("汉典")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            // The address carries an already encoded query string. It is stored in the extra
            // unchanged, and the browser screen receives the whole text as is.
            it.putExtra("网址", "https://www.zdic.net/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
            context.startActivity(it);
        }

        if (item.equals("全国车牌号简称")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/chepai");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("银行卡信息查询")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/bank-card-info");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("骚扰电话查询")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/sao-rao-dian-hua");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        // equals compares whole strings, so "世界各国首都" does not match "世界各国首都查询表" above. The two
        // titles open different pages, and neither matches the other as a prefix.
        if (item.equals("世界各国首都")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/capital");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }
    }

    /**
     * Three titles open screens of this app, two taken from resources and one literal. Every test
     * runs on each call, whatever matched earlier.
     */
    public static void openMediaTools(Context context, String item) {
        if (item.equals(context.getString(R.string.图片取直链))) {
            context.startActivity(new Intent(context, ToolUrlActivity.class));
        }
        if (item.equals(context.getString(R.string.视频提取音频))) {
            context.startActivity(new Intent(context, ExtAudioActivity.class));
        }
        // This literal title is not read from resources, so it matches the same text in every
        // locale.
        if (item.equals("网页图片提取")) {
            context.startActivity(new Intent(context, WebPictureActivity.class));
        }

        if (item.equals("")) {
            Intent it = new Intent();
            it.putExtra("网址", "");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }
    }

    /**
     * Only the first title opens a screen of this app; every other title opens a page in
     * BaseBrowserActivity. Matching is case-sensitive, so "Json格式化" here and "JSON格式化效验工具" below
     * are separate entries that never both match one item.
     */
    public static void openCodeTools(Context context, String item) {
        if (item.equals("Json格式化")) {
            context.startActivity(new Intent(context, JsonToolActivity.class));
        }


        // Adding a web tool to this group takes one more block of this shape, with a new title and
        // a new address under the "网址" key.
        if (item.equals("格式转换神器")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.alltoall.net/");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("表白网页制作")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.abiaobai.cn/");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("轻文档")) {
            Intent it = new Intent();
            it.putExtra("网址", "http://m.qingwendang.com/");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        // "XML转JSON" must be passed with this exact capitalisation. Any other case, or added
        // spaces, falls through every test and nothing opens.
        if (item.equals("XML转JSON")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://tools.miku.ac/xml2json");
            context.startActivity(it);
        }
        if (item.equals("正则大全")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://tools.miku.ac/any_rule");
            context.startActivity(it);
        }

        // The compress and format titles in this group differ only in their trailing words, so
        // each one matches exactly one block and opens its own page.
        if (item.equals("JS代码压缩工具")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/js-compress");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("JS代码格式化")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/js-formatter");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("CSS代码压缩工具")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/css-minify");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("CSS代码格式化")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/css-formatter");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("XML代码压缩工具")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/xml-minify");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("XML代码格式化")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/xml-formatter");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("HTML代码压缩工具")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/html-minify");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("HTML代码格式化")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/html-formatter");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("HTML转JSX")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.ygktool.cn/app/html2jsx");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("正则表达式测试")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.ygktool.cn/app/regexp_test");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        // This title shares no exact text with "Json格式化" at the top of the method, so the native
        // screen and this page are reached by different entries.
        if (item.equals("JSON格式化效验工具")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/json");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("CSS气泡生成器")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/css-arrow");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("常用Linux命令")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/linux-command");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        // This is the last test in the group. An item that reaches this point without any match
        // leaves the method with nothing started.
        if (item.equals("全能进制转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/hexconvert");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }
    }

    /**
     * Every title in this group opens a page in BaseBrowserActivity; none starts a native screen.
     * Titles are compared with equals, so extra whitespace or a different character form prevents
     * a match, and the call then returns without any action.
     */
    public static void openTextTools(Context context, String item) {
        if (item.equals("艺术字体制作")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://www.qt86.com/");
            context.startActivity(it);
        }

        // Blocks here mix the constructor form and the setClass form; both produce the same
        // explicit intent for the browser screen.
        if (item.equals("暗语翻译器")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://lab.magiconch.com/nbnhhsh/");
            context.startActivity(it);
        }
        if (item.equals("营销文案制作")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://copywriting.example/yxh/");
            context.startActivity(it);
        }


        if (item.equals("对联生成器")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://couplet-generator.example/couplet/");
            context.startActivity(it);
        }
        if (item.equals("文本差异比较")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "http://text-diff.example/contrast/");
            context.startActivity(it);
        }
        if (item.equals("彩色文字生成")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://www.dute.org/colorful-text");
            context.startActivity(it);
        }
        if (item.equals("怪异英文字生成")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://www.dute.org/weird-fonts");
            context.startActivity(it);
        }
        if (item.equals("简体字繁体字互转")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://tools.miku.ac/c2c");
            context.startActivity(it);
        }
        if (item.equals("汉字转拼音")) {
            Intent it = new Intent(context, BaseBrowserActivity.class);
            it.putExtra("网址", "https://tools.miku.ac/pinyin");
            context.startActivity(it);
        }

        // From here to the end of the method, every block uses the setClass form, with the address
        // always stored before the target class is set.
        if (item.equals("数字添加千分位")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/number-with-comma");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("拼音字母表")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/zimu");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("中英混排工具")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/type-setting");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("文章字数统计")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/word-count");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("文本去重工具")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/text-remove-duplicates");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("文本添加行号")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/text-ordered-list");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        // This title and "文本差异比较" above are different strings, so each opens its own page, and one
        // item can never match both.
        if (item.equals("在线文本比较")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/diff");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("文本空行清楚")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/text-blank-line-remove");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("DES加解密")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/des");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("AES加解密")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/aes");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        // This is the final test in the group. A title that matched nothing up to here produces no
        // screen.
        if (item.equals("SHA哈希加密")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/sha");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }
    }

    /**
     * All fourteen titles here are literals that open pages in BaseBrowserActivity. None is read
     * from resources, so they match the same text in every locale.
     */
    public static void openUnitConverters(Context context, String item) {


        if (item.equals("温度单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/temperature_conversion");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("压力单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_pressure");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("重量单位换算")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_weight");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("体积单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_volume");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("速度单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_speed");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("力单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_force");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("密度单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_density");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("时间单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_time");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("储存数据单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_storage");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        // Like every entry in this group, this one only passes a page address; this class does no
        // network work before starting the screen.
        if (item.equals("实时汇率转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/exchange_rate");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("功率单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_power");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("长度单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_length");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("面积单位转换")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://tools.miku.ac/convert_area");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        // Every block in this method uses the same construction: an empty Intent, the address
        // extra, then setClass before startActivity.
        if (item.equals("在线年龄计算器")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/age-calculator");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

    }


    /**
     * Four resource titles open screens of this app, and two literal titles open pages in
     * BaseBrowserActivity. As in the other groups, an unmatched item does nothing.
     */
    public static void openCalculatorTools(Context context, String item) {
        if (item.equals(context.getString(R.string.亲戚称呼计算))) {
            context.startActivity(new Intent(context, ToolRelativeActivity.class));
        }

        if (item.equals(context.getString(R.string.进制转换))) {
            context.startActivity(new Intent(context, CnsnActivity.class));
        }

        if (item.equals(context.getString(R.string.日期计算器))) {
            context.startActivity(new Intent(context, ToolCalculatorActivity.class));
        }

        if (item.equals(context.getString(R.string.随机一文))) {
            context.startActivity(new Intent(context, ToolRdmArticleActivity.class));
        }

        // The two size-chart titles differ in their first character, so each opens only its own
        // page.
        if (item.equals("女装国际尺码对照表")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/womens-clothing-size");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

        if (item.equals("男装国际尺码对照表")) {
            Intent it = new Intent();
            it.putExtra("网址", "https://www.dute.org/mens-clothing-size");
            it.setClass(context, BaseBrowserActivity.class);
            context.startActivity(it);
        }

    }

    /**
     * The resource titles match only the localized text; each title opens a screen of this app.
     */
    public static void openMeasureTools(Context context, String item) {
        if (item.equals(context.getString(R.string.刻度尺))) {
            context.startActivity(new Intent(context, ToolRulerActivity.class));
        }
        if (item.equals(context.getString(R.string.指南针))) {
            context.startActivity(new Intent(context, ImageCompassActivity.class));
        }
        if (item.equals(context.getString(R.string.水平仪))) {
            context.startActivity(new Intent(context, ToolLevelActivity.class));
        }
        if (item.equals(context.getString(R.string.简易画板))) {
            context.startActivity(new Intent(context, DrawViewActivity.class));
        }
        // These two literal titles match only their exact text in every locale, unlike the
        // resource titles above. They also open screens of this app, not web pages.
        if (item.equals("光线检测")) {
            context.startActivity(new Intent(context, ToolLightActivity.class));
        }
        if (item.equals("记步")) {
            context.startActivity(new Intent(context, ToolRunActivity.class));
        }
    }
}
