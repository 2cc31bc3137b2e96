/*
 * Lists the tools named in a comma-separated intent extra as buttons in a two-column staggered
 * grid, under a toolbar titled from another extra. Each name becomes a one-entry map in items. The
 * adapter shares that list and can narrow it with a lowercase substring filter. A tap passes the
 * tapped name to nine ToolLauncher open methods in turn, so each launcher decides whether the name
 * belongs to it.
 */
package com.tools.apptool;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 工具列表页，按功能名展示按钮并把点击交给工具启动器。
 */
public class ToolsActivity extends AppCompatActivity{

    Toolbar toolbar;

    ViewGroup rootView;

    RecyclerView recyclerView;
    /**
     * Reassigned for each name in onCreate and only holds the map currently being built.
     */
    private HashMap<String,Object> tempItem = new HashMap<>();

    /**
     * Shared by reference with the adapter, which uses this same list as its unfiltered data.
     */
    private final ArrayList<HashMap<String,Object>>items = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        ButterKnife.bind(this);
        rootView = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rv);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        // A missing title extra leaves the toolbar with a null title.
        toolbar.setTitle(getIntent().getStringExtra("标题"));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // A cache this large keeps almost every bound item view instead of recycling it.
        recyclerView.setItemViewCacheSize(9999);

        // The extra must be present, or split throws a NullPointerException. For example, "A,B"
        // yields two maps and two buttons, A and B, in that order.
        for (String listTitle : getIntent().getStringExtra("功能").split(",")) {
            tempItem = new HashMap<>();
            tempItem.put("name", listTitle);
            items.add(tempItem);
        }
        AutoTransition transition = new AutoTransition();

        // Animates the layout changes made next in this frame, such as the list appearing.
        TransitionManager.beginDelayedTransition(rootView, transition);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ToolAdapter adapter = new ToolAdapter(this,items);
        recyclerView.setAdapter(adapter);
        recyclerView.getAdapter().notifyDataSetChanged();

    }
    /**
     * Keeps the full list in items and the shown one in filteredItems. Both start as the same
     * object, and publishResults later swaps in whichever list the filter returns.
     */
    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> implements Filterable {
        Context context;
        ArrayList<HashMap<String,Object>> items;
        ArrayList<HashMap<String,Object>> filteredItems;
        public ToolAdapter(Context context, ArrayList<HashMap<String,Object>> items) {
            this.context = context;
            this.items = items;
            this.filteredItems = items;
        }
        @Override
        public int getItemCount(){
            // Counts the filtered view, so a narrowing filter shrinks the grid.
            return filteredItems.size();
        }
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Matching is a substring test of the lowercased name against the query as
                    // given. A query "qr" matches the name "QR码", while "QR" matches no name.
                    // This runs on a worker thread, so the shown list is only replaced in
                    // publishResults.
                    String query = constraint.toString();
                    ArrayList<HashMap<String,Object>> found;
                    // An empty query returns the full list object itself, not a copy, so
                    // filteredItems and items become the same list again.
                    if (query.isEmpty()) {
                        found = items;
                    } else {
                        ArrayList<HashMap<String,Object>> filteredMap = new ArrayList<HashMap<String,Object>>();
                        for (int i=0;i<items.size();i++) {
                            // String.valueOf turns a missing name into "null", which a query such
                            // as "nu" would then match.
                            String name = String.valueOf(items.get(i).get("name")).toLowerCase();

                            if (name.contains(query)) {
                                filteredMap.add(items.get(i));
                            }
                        }
                        found = filteredMap;
                    }

                    // Only values is set. The adapter never reads count, so the list size comes
                    // from the list itself.
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = found;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Filter delivers results on the main thread, so swapping the list and
                    // notifying here stays in step with the views.
                    filteredItems = (ArrayList<HashMap<String,Object>>) results.values;
                    notifyDataSetChanged();
                }


            };
        }
        @Override
        public void onBindViewHolder(ToolViewHolder viewHolder, int position) {
            // The cast requires the stored name to be a CharSequence, and onCreate stores Strings.
            viewHolder.button.setText((CharSequence) filteredItems.get(position).get("name"));
            // The name is read from filteredItems at click time, using the position captured when
            // this holder was bound.
            viewHolder.button.setOnClickListener(v -> {
                ToolLauncher.openMeasureTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.openDeviceTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.openImageTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.openQueryTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.openMediaTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.openCodeTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.openTextTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.openUnitConverters(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.openCalculatorTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            });

        }
        @Override
        public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent, the item root's layout parameters from XML are not applied.
            View view = View.inflate(context,R.layout.item_button, null);
            return new ToolViewHolder(view);
        }
        /**
         * Caches the button with id button1, so binding only sets its text and click listener.
         */
        class ToolViewHolder extends RecyclerView.ViewHolder {
            MaterialButton button;
            public ToolViewHolder(View itemView) {
                super(itemView);
                button = itemView.findViewById(R.id.button1);
            }
        }
    }
}
