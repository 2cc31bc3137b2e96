/*
 * Screen that takes a page address, hands it to a request whose result goes to
 * WebPictureResultCallback, and shows pictures in a list of plain image views. parseImageUrls
 * pulls picture addresses out of page HTML. The adapter reads each row's address from the "img"
 * key of its map and loads it with Glide. When a row is tapped, it asks withStorage to run a save
 * step that downloads the bitmap into WebPictureSaveTarget behind the loading dialog.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.apptool.R;
import com.tools.apptool.utils.AppUtils;

import g.g.a.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebPictureActivity extends NetToolActivity {
    ViewGroup root;
    Toolbar toolbar;
    TextInputLayout textInputLayout;
    TextInputEditText textInputEditText;
    ExtendedFloatingActionButton fab;
    RecyclerView rv;
    HashMap<String, Object> imageMap = new HashMap<>();
    ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page(R.layout.activity_web_picture, "网页图片提取");
        ButterKnife.bind(this);
        fab.setOnClickListener(v -> {
            String url = textInputEditText.getText().toString().trim();
            // An empty field sets the error and stops; a non-empty one clears any earlier error
            // before the request starts.
            textInputLayout.setError(url.isEmpty() ? "请输入网址" : null);
            if (url.isEmpty()) return;
            AppUtils.showLoading(this);
            a.B(this, url).O(new WebPictureResultCallback(this)).E();
        });
    }

    /** The protocol-relative picture addresses (src="//...") of a page. */
    static List<String> parseImageUrls(String html) {
        ArrayList<String> urls = new ArrayList<>();
        // Only double-quoted src values that begin with two slashes match, and the captured group
        // keeps the slashes and runs to the closing quote. Absolute or single-quoted addresses are
        // skipped, duplicates are kept, and a page with no matches yields an empty list.
        Matcher m = Pattern.compile("src=\"(//[^\"]+)\"").matcher(html);
        while (m.find()) urls.add(m.group(1));
        return urls;
    }

    class WebPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final WebPictureActivity activity = WebPictureActivity.this;
        final List<HashMap<String, Object>> list;

        WebPictureAdapter(List<HashMap<String, Object>> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(activity);
            // Lets the view's height follow the picture's aspect ratio under the match-parent
            // width; the padding is in pixels.
            view.setAdjustViewBounds(true);
            view.setPadding(4, 4, 4, 4);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast fails if a row's "img" value is not a String.
            String url = (String) list.get(position).get("img");
            Glide.with(activity).load(url).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> withStorage(() -> {
                AppUtils.showLoading(activity);
                Glide.with(activity).asBitmap().load(url).into(new WebPictureSaveTarget(this, v));
            }));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
