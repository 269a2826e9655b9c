/*
 * Flattens a UserInfoData into one list of UserInfoSection rows and shows it in a grid of SHOWN
 * columns: titles, tags and empty notes span the full row, while photo, moment and gift cells take
 * one column each. Data may arrive before or after the view exists: setUserData stores it and
 * fills the adapter only when a view is present, and onCreateView fills it from the stored copy. A
 * tap on the photos title row, or on any child view of a row, opens the album with every photo's
 * URL.
 */
package com.calnelio.play.ui.home.userinfo.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.common.bean.OtherUserInfoBean;
import com.calnelio.play.common.bean.QueryUserInfoBean;
import com.calnelio.play.common.bean.UserImgsBean;
import com.calnelio.play.databinding.FragmentInfoBinding;
import com.calnelio.play.ui.home.userinfo.album.PhotoAlbumActivity;
import com.calnelio.play.ui.mine.info.bean.UserInfoData;
import com.calnelio.play.ui.mine.info.bean.UserInfoSection;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile's sections under the header (UserTagAdapter): its tags, photos, moments and gift wall,
 * each under a title with its count; an empty section says so. "查看全部" on the photos (or the
 * "more" mark on the last one shown) opens the whole album.
 */
public class InfoFragment extends Fragment {
    /**
     * Both the grid's column count and the cap on photo and moment cells, so each of those
     * sections fills at most one row.
     */
    static final int SHOWN = 3;
    private final UserTagAdapter adapter = new UserTagAdapter();
    /**
     * Last data given; kept so onCreateView can fill a view made after setUserData, and so
     * openAlbum can read the photos.
     */
    private UserInfoData data;

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentInfoBinding binding = FragmentInfoBinding.inflate(inflater, container, false);
        RecyclerView recyclerView = binding.recyclerUserTag;
        // Nested scrolling is off, so the list does not scroll on its own inside its scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), SHOWN);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // itemType 2 (photos and moments) and 5 (gifts) take one column; titles (1), tags
                // (4) and empty notes (6) span all SHOWN columns.
                return type == 2 || type == 5 ? 1 : SHOWN;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            UserInfoSection section = adapter.getItem(position);
            // Of the row taps, only the photos section's title row opens the album; other rows
            // ignore taps.
            if (section.itemType == 1 && section.dataType == 2) openAlbum();
        });
        // A click on any child view, in any row, opens the album; which child was clicked is not
        // checked.
        adapter.setOnItemChildClickListener((a, view, position) -> openAlbum());
        if (data != null) adapter.setList(sections(data));
        return binding.getRoot();
    }

    public void setUserData(UserInfoData data) {
        this.data = data;
        // Without a view the adapter is left alone; onCreateView applies the stored data later.
        if (getView() != null) adapter.setList(sections(data));
    }

    private void openAlbum() {
        // No data or no photo list means nothing opens; an empty list still opens the album with
        // no URLs.
        if (data == null || data.imgList == null) return;
        ArrayList<String> urls = new ArrayList<>();
        for (UserImgsBean img : data.imgList) urls.add(img.getImgUrl());
        // A null nickname is passed as "".
        PhotoAlbumActivity.jump(getContext(), data.nickName == null ? "" : data.nickName, urls);
    }

    /**
     * Order is fixed: the info title with one tag row per item, then photos, moments and gifts,
     * each as a title carrying the full count, its cells, and an empty note when its list is
     * empty. The info title's count is always 0 and it never gets an empty note.
     */
    static List<UserInfoSection> sections(UserInfoData data) {
        List<UserInfoSection> list = new ArrayList<>();
        list.add(title("个人信息", 0, 4));
        if (data.userInfoItemList != null) {
            for (OtherUserInfoBean.InfoItem item : data.userInfoItemList) {
                UserInfoSection tag = section(4, 4);
                tag.infoItem = item;
                list.add(tag);
            }
        }
        // A null list becomes an empty one, so the title's count reads 0 and the empty note is
        // added.
        List<UserImgsBean> imgs = data.imgList == null ? new ArrayList<>() : data.imgList;
        list.add(title("相册", imgs.size(), 2));
        for (int i = 0; i < Math.min(SHOWN, imgs.size()); i++) {
            UserInfoSection img = section(2, 2);
            img.img = imgs.get(i);
            // The more mark goes on the third cell only when photos overflow: 5 photos show cells
            // 0 to 2 with the mark on cell 2, while exactly 3 show no mark.
            img.isShowMore = i == SHOWN - 1 && imgs.size() > SHOWN;
            list.add(img);
        }
        if (imgs.isEmpty()) list.add(empty("暂无照片"));
        List<QueryUserInfoBean.UserDynamic> dynamics = data.userDynamicList == null ? new ArrayList<>() : data.userDynamicList;
        list.add(title("动态", dynamics.size(), 3));
        for (int i = 0; i < Math.min(SHOWN, dynamics.size()); i++) {
            // Moments reuse itemType 2 with the photos and are told apart by dataType 3.
            UserInfoSection dynamic = section(2, 3);
            dynamic.dynamic = dynamics.get(i);
            list.add(dynamic);
        }
        if (dynamics.isEmpty()) list.add(empty("暂无动态"));
        List<OtherUserInfoBean.GiftBean> gifts = data.userGiftList == null ? new ArrayList<>() : data.userGiftList;
        list.add(title("礼物", gifts.size(), 5));
        // Every gift gets a cell; unlike photos and moments there is no SHOWN cap.
        for (OtherUserInfoBean.GiftBean gift : gifts) {
            UserInfoSection g = section(5, 5);
            g.giftBean = gift;
            list.add(g);
        }
        if (gifts.isEmpty()) list.add(empty("还没有收到礼物"));
        return list;
    }

    static UserInfoSection section(int itemType, int dataType) {
        UserInfoSection section = new UserInfoSection();
        section.itemType = itemType;
        section.dataType = dataType;
        return section;
    }

    static UserInfoSection title(String title, int count, int dataType) {
        UserInfoSection section = section(1, dataType);
        section.sectionTitle = title;
        section.count = count;
        return section;
    }

    static UserInfoSection empty(String text) {
        // The note's text is stored in sectionTitle.
        UserInfoSection section = section(6, 6);
        section.sectionTitle = text;
        return section;
    }
}
