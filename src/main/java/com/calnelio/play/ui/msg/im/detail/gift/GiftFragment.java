/*
 * Shows one grid page of the gift panel, four columns wide, built from the "gift" parcelable list
 * and the "vp" page index in its arguments. The fragment does not hold the selection itself: MMKV
 * holds it under "giftPosition" (the slot within a page) and "giftPositionVp" (the page index).
 * Every page reads that same pair, so only one cell across all pages can be highlighted. A tap
 * writes both keys and redraws this page, and onResume redraws again so a returning page drops a
 * highlight that another page has since taken.
 */
package com.calnelio.play.ui.msg.im.detail.gift;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnelio.play.R;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.utils.MMKVUtils;

import java.util.ArrayList;

/**
 * One page of the gift panel: up to 8 gifts. Tapping one stores its slot ("giftPosition") and its
 * page ("giftPositionVp"), which the send button reads.
 */
public class GiftFragment extends Fragment {
    /**
     * Starts as an empty list, so getItemCount returns 0 when the arguments or the "gift" list are
     * missing.
     */
    private ArrayList<GiftBean.GiftListBean> gifts = new ArrayList<>();
    private int vp;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            ArrayList<GiftBean.GiftListBean> list = getArguments().getParcelableArrayList("gift");
            if (list != null) {
                gifts = list;
            }
            // With no "vp" argument the page counts as page 0.
            vp = getArguments().getInt("vp", 0);
        }
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_gift, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_gift_grid, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GiftBean.GiftListBean gift = gifts.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_gift_name)).setText(gift.getName());
                ((TextView) holder.itemView.findViewById(R.id.tv_gift_price)).setText(String.valueOf(gift.getPrice()));
                Glide.with(holder.itemView).load(gift.getImage()).into((ImageView) holder.itemView.findViewById(R.id.iv_gift));
                // The defaults matter here: with nothing stored, the page reads 0 and the slot -1,
                // and no position equals -1, so nothing is highlighted. For example, a stored page
                // 1 and slot 2 highlight only the third cell, and only on the page whose vp is 1.
                boolean selected = MMKVUtils.getInt("giftPositionVp", 0) == vp && MMKVUtils.getInt("giftPosition", -1) == position;
                holder.itemView.setBackgroundColor(selected ? Color.parseColor("#66E94F7C") : Color.TRANSPARENT);
                holder.itemView.setOnClickListener(v -> {
                    // Reads the holder's position at tap time rather than the position captured
                    // when the row was bound.
                    MMKVUtils.saveInt("giftPosition", holder.getAdapterPosition());
                    MMKVUtils.saveInt("giftPositionVp", vp);
                    // Redraws the whole page so the old highlight here clears; other pages update
                    // only on their next onResume.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return gifts.size();
            }
        });
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another page may have taken the selection meanwhile.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
