/*
 * Builds one row for each entry of AGES into the ll_ages container and marks as selected the row
 * whose value equals HomeFragment.sSearchTag. A tap writes that entry's value and label into the
 * static fields and dismisses. Every dismissal, whether by a tap or otherwise, then calls the
 * cancel listener from onDismiss.
 */
package com.calnelio.play.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calnelio.play.R;
import com.calnelio.play.ui.home.HomeFragment;

/**
 * The home lists' age filter: picking a range stores it in HomeFragment.sSearchTag (sent with the
 * list requests) and its label in sSearchTagText ("不限" clears both), then closes; closing runs the
 * cancel listener, which reloads the list.
 */
public class HomeSearchDialog extends DialogFragment {
    /**
     * Each pair holds the value sent with requests and the label shown. For example, tapping
     * "18-25岁" sets sSearchTag to "18-25"; the empty value means no filter.
     */
    static final String[][] AGES = {{"", "不限"}, {"18-25", "18-25岁"}, {"26-30", "26-30岁"}, {"31-35", "31-35岁"}, {"36-99", "36岁以上"}};
    private View.OnClickListener onCancelClickListener;

    public static HomeSearchDialog newInstance() {
        return new HomeSearchDialog();
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        onCancelClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_search, container, false);
        LinearLayout list = view.findViewById(R.id.ll_ages);
        for (String[] age : AGES) {
            TextView item = (TextView) inflater.inflate(R.layout.item_home_search_age, list, false);
            item.setText(age[1]);
            // equals is called on the array's value, which is never null, so a null sSearchTag
            // selects no row and an empty one selects the first.
            item.setSelected(age[0].equals(HomeFragment.sSearchTag));
            item.setOnClickListener(v -> {
                HomeFragment.sSearchTag = age[0];
                // For the no-filter entry the stored label is empty rather than its own text.
                HomeFragment.sSearchTagText = age[0].isEmpty() ? "" : age[1];
                dismissAllowingStateLoss();
            });
            list.addView(item);
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, including a back press or an outside tap with nothing
        // picked, so the listener fires even when the filter did not change.
        if (onCancelClickListener != null) onCancelClickListener.onClick(getView());
    }
}
