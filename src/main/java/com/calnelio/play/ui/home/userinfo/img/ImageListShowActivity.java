/*
 * Reads the URL list and start index from the Intent, feeds the list to a ViewPager2 through an
 * inline adapter whose pages are bare full-size ImageViews loaded by Glide, and keeps a
 * current/total label in step through a page callback. Open it through start, which writes the two
 * extras onCreate reads.
 */
package com.calnelio.play.ui.home.userinfo.img;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.calnelio.play.R;

import java.util.ArrayList;

/** Full-screen pictures, swiped one by one, starting at the tapped one; a tap closes. */
public class ImageListShowActivity extends AppCompatActivity {

    public static void start(Context context, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, ImageListShowActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list_show);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        // A missing list becomes empty: the pager then has no pages and the label is never set.
        if (urls == null) urls = new ArrayList<>();
        // Effectively final copy, so the inner adapter and callback can capture it.
        ArrayList<String> images = urls;
        TextView index = findViewById(R.id.tv_index);
        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // FIT_CENTER keeps the whole picture visible at its own aspect ratio.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any page closes the viewer.
                image.setOnClickListener(v -> finish());
                // Anonymous subclass because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Glide with the item view scopes the load to its host's lifecycle, and into() on
                // a reused view cancels that view's earlier load.
                Glide.with(holder.itemView).load(images.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Shown one-based: page 0 of 5 reads "1/5".
                index.setText((position + 1) + "/" + images.size());
            }
        });
        // false jumps without animation; ViewPager2 clamps an index past the ends to the first or
        // last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }
}
