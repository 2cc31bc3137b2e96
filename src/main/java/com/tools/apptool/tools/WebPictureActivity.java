package com.tools.apptool.tools;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Placeholder until issue 9.
public class WebPictureActivity extends AppCompatActivity {
    ViewGroup root;
    Toolbar toolbar;
    TextInputLayout textInputLayout;
    TextInputEditText textInputEditText;
    ExtendedFloatingActionButton fab;
    RecyclerView rv;
    HashMap<String, Object> imageMap = new HashMap<>();
    ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();

    static List<String> parseImageUrls(String html) {
        return new ArrayList<>();
    }

    class WebPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final WebPictureActivity activity = WebPictureActivity.this;
        final ArrayList<HashMap<String, Object>> data;

        WebPictureAdapter(ArrayList<HashMap<String, Object>> data) {
            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
