/*
 * Lists the installed packages in a RecyclerView with name, version, icon and APK size, and lets
 * the user filter by name and act on a row. On creation, loadApps fills allApps, userApps and
 * systemApps from the PackageManager in ActivityTask's doInBackground, and onPostExecute attaches
 * an AppAdapter over allApps. The adapter holds whichever list is shown, and the search box swaps
 * in filteredApps or allApps through setItems. Tapping a row opens a single-choice dialog whose
 * confirmed choice launches, uninstalls, copies the package name of, extracts, opens settings for
 * or shares that app.
 */
package com.tools.apptool.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.apptool.R;
import com.tools.apptool.ApkInfo;
import com.tools.apptool.utils.ActivityTask;

import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyAppActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The list most recently chosen for display: allApps after loading or clearing the search, or
     * a fresh filtered copy.
     */
    ArrayList<ApkInfo> filteredApps;
    private AppAdapter adapter;
    /**
     * Kept so filterApps can tell when the scan has finished: allApps reaches this size only after
     * loadApps has processed every entry.
     */
    private List<PackageInfo> packageInfos;
    /**
     * Every scanned app in PackageManager order. The adapter shows this same list object when no
     * search is active, so it is never copied.
     */
    private final ArrayList<ApkInfo> allApps = new ArrayList<>();
    private final List<ApkInfo> userApps = new ArrayList<>();
    private final List<ApkInfo> systemApps = new ArrayList<>();

    /**
     * Reads the whole file into memory in 1000-byte chunks and returns the bytes. On any
     * IOException, including a missing file, it prints the stack trace and returns null.
     */
    final byte[] readFileBytes(String filePath) {
        try {
            File file = new File(filePath);
            FileInputStream is = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = is.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            is.close();
            bos.close();
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Creates fileDir if needed, deletes any existing file of that name, then writes bfile in one
     * call. Failures are only printed, and both streams are closed in finally whether or not the
     * write succeeded.
     */
    public static void writeFileBytes(byte[] bfile, String fileDir, String filName) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            File file;
            File dir = new File(fileDir);
            if (!dir.exists()) {//判断文件目录是否存在
                dir.mkdirs();
            }
            file = new File(fileDir, filName);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bfile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Binds ApkInfo rows to item_apk views. It holds the list by reference, so setItems replaces
     * the whole data set and redraws every row rather than diffing.
     */
    public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
        final MyAppActivity activity = MyAppActivity.this;

        private List<ApkInfo> items;

        public AppAdapter(List<ApkInfo> items) {
            this.items = items;
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_apk, null);
            // Set here because the row is inflated without a parent.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new AppViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * notifyDataSetChanged rebinds all rows, since the new list may differ anywhere from the
         * old one.
         */
        public void setItems(ArrayList<ApkInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(AppAdapter.AppViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // AppViewHolder keeps no view references, so each bind looks the row's views up again.
            View itemView = holder.itemView;

            FrameLayout parentLayout = itemView.findViewById(R.id.cardview1);
            ImageView img = itemView.findViewById(R.id.img_icon);
            TextView song = itemView.findViewById(R.id.song);
            TextView p = itemView.findViewById(R.id.packagename);
            TextView s = itemView.findViewById(R.id.size);
            song.setText(items.get(position).getName());
            // Shows the version with a "V " prefix, for example "V 2.1.0".
            p.setText("V " + items.get(position).getVersionName());
            img.setImageDrawable(items.get(position).getIcon());
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Sizes from 1 MB up are shown in MB and smaller ones in KB. For example, 5,242,880
            // bytes shows as 5.00MB and 1,024 bytes as 1.00KB.
            double size = items.get(position).getSize() / 1024.0 / 1024.0;
            s.setText(size >= 1 ? decimalFormat.format(size) + "MB" : decimalFormat.format(size * 1024) + "KB");
            parentLayout.setOnClickListener(view -> {
                // The order of these labels fixes the index each branch below tests, from 0 for
                // launching the app to 5 for sharing it.
                CharSequence[] o = {getString(R.string.打开软件), getString(R.string.卸载软件), getString(R.string.复制包名), getString(R.string.提取APK), getString(R.string.软件详情), getString(R.string.分享软件)};

                AlertDialog alertDialog = new MaterialAlertDialogBuilder(MyAppActivity.this).setPositiveButton(R.string.确定, (dialog, which) -> {
                    // With no option checked, confirming does nothing.
                    int checketItem = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    if (checketItem != ListView.INVALID_POSITION) {
                        if (checketItem == 0) {
                            try {
                                // getLaunchIntentForPackage gives null for packages with no
                                // launcher entry. The resulting exception is caught, so that
                                // choice then does nothing.
                                startActivity(new Intent(getPackageManager().getLaunchIntentForPackage(items.get(position).getPackageName())));
                            } catch (Exception ignored) {
                            }
                        }
                        if (checketItem == 1) {
                            try {
                                // ACTION_DELETE with a package: URI asks the system to uninstall
                                // that package, showing its own confirmation.
                                startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", items.get(position).getPackageName(), null)));
                            } catch (Exception ignored) {
                            }
                        }
                        if (checketItem == 2) {
                            try {
                                ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                Objects.requireNonNull(cm).setPrimaryClip(ClipData.newPlainText("clipboard", items.get(position).getPackageName()));
                                g.h.a.b alert = g.h.a.b.d((Activity) view.getContext());
                                alert.h(R.string.复制成功);
                                alert.f(R.string.已成功将内容复制到剪切板);
                                alert.e(getResources().getColor(R.color.success));
                                alert.j();
                            } catch (Exception ignored) {
                            }
                        }
                        if (checketItem == 3) {
                            try {
                                new MyAppApkSaveTask(this, MyAppActivity.this, position).execute();
                            } catch (Exception ignored) {
                            }
                        }
                        if (checketItem == 4) {
                            try {
                                // Opens the system's app-info screen for the package.
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", items.get(position).getPackageName(), null)));
                            } catch (Exception ignored) {
                            }
                        }
                        if (checketItem == 5) {
                            try {
                                // Shares the installed APK file at the app's sourceDir through
                                // shareApk.
                                shareApk(new File(items.get(position).getPath()));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }).setNegativeButton(R.string.取消, null).setSingleChoiceItems(o, 3, null).create();
                alertDialog.setTitle(items.get(position).getName());
                alertDialog.show();
                WindowManager.LayoutParams d = alertDialog.getWindow().getAttributes();
                // The dialog width is nine tenths of the screen, with the division done first. A
                // 1080-pixel screen gives 1080 / 10 * 9 = 972, and a 1085-pixel screen also gives
                // 972.
                d.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
                alertDialog.getWindow().setAttributes(d);
            });
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {
            public AppViewHolder(View itemView) {
                super(itemView);
            }

        }
    }

    /**
     * Keeps apps whose names contain the query, ignoring case; for example, query "CAM" keeps
     * "Camera". Each call builds a new list, and filteredApps becomes that empty list even when
     * the guard below returns early.
     */
    public void filterApps(String query) {
        filteredApps = new ArrayList<>();
        // This runs only once the scan has finished and the adapter is set. Until then, the
        // shown list is left as is.
        if (adapter == null || allApps.size() != packageInfos.size()) {
            return;
        }
        for (int i = 0; i < allApps.size(); i++) {
            if (allApps.get(i).getName().toLowerCase().contains(query.toLowerCase())) {
                filteredApps.add(allApps.get(i));
            }
        }
        adapter.setItems(filteredApps);
    }


    public void loadApps() {
        PackageManager pm = getPackageManager();
        packageInfos = pm.getInstalledPackages(0);

        // Each package goes into allApps and into exactly one of systemApps or userApps, so
        // allApps matches packageInfos in size only when the loop ends.
        for (PackageInfo packageInfo : packageInfos) {
            ApkInfo app = new ApkInfo();
            app.setIcon(packageInfo.applicationInfo.loadIcon(pm));
            app.setName(pm.getApplicationLabel(packageInfo.applicationInfo).toString());
            app.setPackageName(packageInfo.applicationInfo.packageName);
            app.setVersionName(packageInfo.versionName);
            app.setPath(packageInfo.applicationInfo.sourceDir);
            // The size is the byte length of the file at sourceDir; File.length gives 0 if that
            // file does not exist.
            app.setSize(new File(packageInfo.applicationInfo.sourceDir).length());

            List<ApkInfo> list;
            // FLAG_SYSTEM marks system apps; any package without it is flagged as a user app.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                list = systemApps;
            } else {
                app.setUserApp(true);
                list = userApps;
            }
            list.add(app);
            allApps.add(app);
        }
    }

    /**
     * Sends the file with ACTION_SEND and a wildcard type so that any receiving app can offer
     * itself.
     */
    public void shareApk(File file) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("*/*");//此处可发送多种格式  
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.example.app.apkextract", file);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(share);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置View
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        ButterKnife.bind(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.init();
        //设置Toolbar标题
        toolbar.setTitle(getString(R.string.应用管理));
        //toolbar设置成ActionBar
        setSupportActionBar(toolbar);
        //显示默认的后退按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Keeps up to 9999 off-screen rows bound, so rows scrolled back into view are not rebound.
        rv.setItemViewCacheSize(9999);

        // loadApps fills the lists in doInBackground, and only onPostExecute creates the adapter.
        // Until then, filterApps and the search listener see a null adapter.
        new ActivityTask(this) {

            @Override
            public void doInBackground() {
                loadApps();
            }

            @Override
            public void onPostExecute() {
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                // The adapter is given allApps itself, so the shown list and the search's restore
                // target are the same object.
                adapter = new AppAdapter(allApps);
                filteredApps = allApps;
                rv.setAdapter(adapter);
            }
        }.execute();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app, menu);
        // The search field lives in the menu's action view, so its listener is set up here rather
        // than in onCreate.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.app_bar_search));
        searchView.setQueryHint(getString(R.string.请输入关键字));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query restores the full list without scanning again; before the scan
                // has finished there is no list to restore.
                if (!TextUtils.isEmpty(newText)) {
                    filterApps(newText);
                } else if (adapter != null) {
                    adapter.setItems(allApps);
                    filteredApps = allApps;
                }
                // Returning false leaves the SearchView's own handling in place.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
