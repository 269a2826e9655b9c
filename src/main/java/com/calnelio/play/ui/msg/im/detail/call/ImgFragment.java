/*
 * Fragment that inflates the fragment_img layout and loads one constant remote image address into
 * its iv_img view with Glide.
 */
package com.calnelio.play.ui.msg.im.detail.call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnelio.play.R;

public class ImgFragment extends Fragment {
  public static ImgFragment newInstance(String img, String videoUrl) {
    ImgFragment fragment = new ImgFragment();
    Bundle bundle = new Bundle();

    fragment.setArguments(bundle);
    return fragment;
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_img, container, false);
    ImageView imageView = view.findViewById(R.id.iv_img);
    // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk, so
    // later loads of this fragment need not refetch the image.
    Glide.with(getContext())
      .load("http://g.hiphotos.baidu.com/image/pic/item/55e736d12f2eb938d5277fd5d0628535e5dd6f4a.jpg")
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .into(imageView);
    return view;
  }
}
