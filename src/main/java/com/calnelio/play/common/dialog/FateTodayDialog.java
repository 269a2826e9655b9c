/*
 * A dialog that shows up to six users from a UserLuckBean, each with an avatar, a nickname and a
 * tick toggle. When the send button is pressed, it sends each still-ticked user the message text
 * the bean holds for them. The bean arrives through the arguments set by newInstance and is read
 * in onViewCreated. That method also binds the six slots by index into three parallel view arrays,
 * which share positions with the checks array. On dismissal and on send, a checkbox decides
 * whether EXTRA_AUTO_FATE_DIALOG is stored as false together with today's date, or as true. show
 * does nothing once the manager has saved state.
 */
package com.calnelio.play.common.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnelio.play.BuildConfig;
import com.calnelio.play.R;
import com.calnelio.play.common.StatusBarCompat;
import com.calnelio.play.common.bean.UserLuckBean;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.RadiusImageView;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class FateTodayDialog extends DialogFragment {
    private static final String TAG = FateTodayDialog.class.getSimpleName();
    /**
     * Held so the anonymous listeners can dismiss the fragment; inside them a plain this would
     * refer to the listener.
     */
    private FateTodayDialog self = this;
    private View.OnClickListener mOnCancelClickListener;
    private View.OnClickListener mOnClickListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * Parallel arrays indexed 0 to 5 and filled in onViewCreated. Slot i of each array, together
     * with checks[i], describes the same user, the one at index i of getUserLuck().
     */
    private RadiusImageView[] mRadiusImageViews;
    private ImageView[] mCheckImageViews;
    private TextView[] mTextViews;

    private boolean isCheck1 = true;
    private boolean isCheck2 = true;
    private boolean isCheck3 = true;
    private boolean isCheck4 = true;
    private boolean isCheck5 = true;
    private boolean isCheck6 = true;
    /**
     * Per-slot send selection, flipped by the tick images. Every slot starts selected, so an
     * untouched dialog sends to every shown user.
     */
    private boolean[] checks = new boolean[]{true, true, true, true, true, true};
    private UserLuckBean mUserLuckBean;
    private CheckBox mCheckBox;


    /**
     * putSerializable accepts the bean only because UserLuckBean is Serializable; onViewCreated
     * reads it back under the same key.
     */
    public static FateTodayDialog newInstance(UserLuckBean userLuckBean) {
        FateTodayDialog dialog = new FateTodayDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userLuckBean", userLuckBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_fate_today, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from the close icon, after sending, or otherwise.
        // mCheckBox is assigned in onViewCreated, so this relies on the view having been created.
        // Checked stores false plus today's date as yyyy-MM-dd; unchecked stores only true and
        // leaves the stored date as it was.
        if (mCheckBox.isChecked()) {
            MMKVUtils.saveBoolean("EXTRA_AUTO_FATE_DIALOG",false);
            MMKVUtils.saveString("EXTRA_AUTO_FATE_DIALOG_TIME", TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")));
        } else {
            MMKVUtils.saveBoolean("EXTRA_AUTO_FATE_DIALOG",true);
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        StatusBarCompat.compat(getActivity(), 0);
        // Touches outside the window no longer close the dialog, so it closes through the close
        // icon, the send button or other dismiss calls.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mUserLuckBean stays null without arguments, and the code below dereferences it and its
        // getUserLuck() list, so the dialog must be built with newInstance and a bean whose list
        // is not null.
        if (getArguments() != null) {
            mUserLuckBean = (UserLuckBean) getArguments().getSerializable("userLuckBean");
        }
        // Passes the event name to AppUtils.umengEventObject each time the view is created.
        AppUtils.umengEventObject(getContext(), "even_fate_today");

        LinearLayout ll3 = view.findViewById(R.id.ll3);
        LinearLayout ll4 = view.findViewById(R.id.ll4);

        RadiusImageView iv_user_img1 = view.findViewById(R.id.iv_user_img1);
        RadiusImageView iv_user_img2 = view.findViewById(R.id.iv_user_img2);
        RadiusImageView iv_user_img3 = view.findViewById(R.id.iv_user_img3);
        RadiusImageView iv_user_img4 = view.findViewById(R.id.iv_user_img4);
        RadiusImageView iv_user_img5 = view.findViewById(R.id.iv_user_img5);
        RadiusImageView iv_user_img6 = view.findViewById(R.id.iv_user_img6);

        mCheckBox = view.findViewById(R.id.checkbox);


        ImageView iv_item_right1 = view.findViewById(R.id.iv_item_right1);
        ImageView iv_item_right2 = view.findViewById(R.id.iv_item_right2);
        ImageView iv_item_right3 = view.findViewById(R.id.iv_item_right3);
        ImageView iv_item_right4 = view.findViewById(R.id.iv_item_right4);
        ImageView iv_item_right5 = view.findViewById(R.id.iv_item_right5);
        ImageView iv_item_right6 = view.findViewById(R.id.iv_item_right6);

        TextView tv_user_name1 = view.findViewById(R.id.tv_user_name1);
        TextView tv_user_name2 = view.findViewById(R.id.tv_user_name2);
        TextView tv_user_name3 = view.findViewById(R.id.tv_user_name3);
        TextView tv_user_name4 = view.findViewById(R.id.tv_user_name4);
        TextView tv_user_name5 = view.findViewById(R.id.tv_user_name5);
        TextView tv_user_name6 = view.findViewById(R.id.tv_user_name6);
        ImageView iv_close = view.findViewById(R.id.iv_close);

        // Collects the six slots' views by position, so the loops below can address slot i by
        // index instead of repeating code for each view.
        mRadiusImageViews = new RadiusImageView[6];
        mRadiusImageViews[0] = iv_user_img1;
        mRadiusImageViews[1] = iv_user_img2;
        mRadiusImageViews[2] = iv_user_img3;
        mRadiusImageViews[3] = iv_user_img4;
        mRadiusImageViews[4] = iv_user_img5;
        mRadiusImageViews[5] = iv_user_img6;

        mCheckImageViews = new ImageView[6];
        mCheckImageViews[0] = iv_item_right1;
        mCheckImageViews[1] = iv_item_right2;
        mCheckImageViews[2] = iv_item_right3;
        mCheckImageViews[3] = iv_item_right4;
        mCheckImageViews[4] = iv_item_right5;
        mCheckImageViews[5] = iv_item_right6;

        mTextViews = new TextView[6];
        mTextViews[0] = tv_user_name1;
        mTextViews[1] = tv_user_name2;
        mTextViews[2] = tv_user_name3;
        mTextViews[3] = tv_user_name4;
        mTextViews[4] = tv_user_name5;
        mTextViews[5] = tv_user_name6;

        // only as many users as there are slots can be shown
        for (int i = 0; i < Math.min(mUserLuckBean.getUserLuck().size(), mRadiusImageViews.length); i++) {
            // The avatar URL comes from StringUtils.getAliImageUrl with the user's head name and a
            // fixed image-processing suffix. Making the tick visible marks the slot as in use, and
            // the send loop checks for that. Example: with 4 users, slots 0 to 3 are filled and
            // slots 4 and 5 keep their layout state.
            GlideImageLoader.load(getContext(), StringUtils.getAliImageUrl(
                    mUserLuckBean.getUserLuck().get(i).getHeadName(),
                    "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"), mRadiusImageViews[i]);
            mCheckImageViews[i].setVisibility(View.VISIBLE);
            mTextViews[i].setText(mUserLuckBean.getUserLuck().get(i).getNickname());
        }

        // With 3 or fewer users the containers ll3 and ll4 are hidden; with 4 or more they keep
        // the visibility the layout gives them. Example: 3 users hide both, 4 users keep both.
        if (mUserLuckBean.getUserLuck().size() <= 3) {
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
        }

        // Today's date is stored as soon as the view is built, whatever the checkbox state; the
        // checked branch on dismissal writes it again.
        MMKVUtils.saveString("EXTRA_AUTO_FATE_DIALOG_TIME", TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")));

        view.findViewById(R.id.btn_send_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.umengEventObject(getContext(), "even_fate_today_send");
                AppUtils.umengEventObject(getContext(), "even_acost_button");

                // Sends one P2P text message for each slot whose tick is visible and whose checks
                // entry is still true, using that user's id and content. The bound is the smaller
                // of the list size and 6, which keeps both the list and the arrays in range.
                // Example: 8 users give 6 slots, and if slot 2 was toggled off, 5 messages go out.
                for (int i = 0; i < Math.min(mUserLuckBean.getUserLuck().size(), mCheckImageViews.length); i++) {
                    if (mCheckImageViews[i].getVisibility() == View.VISIBLE) {
                        if (checks[i]) {
                            IMMessage msg =
                                    MessageBuilder.createTextMessage(mUserLuckBean.getUserLuck().get(i).getUserId(),
                                            SessionTypeEnum.P2P,
                                            mUserLuckBean.getUserLuck().get(i).getContent());

                            // A new map is built for each message, with fixed keys and values and
                            // the app's version name from BuildConfig, and attached as the
                            // message's remote extension.
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("ANTI_GARBAGE_COME", "2");
                            hashMap.put("channel", "tcqy_baidufeed");
                            hashMap.put("appVersion", BuildConfig.VERSION_NAME);
                            msg.setRemoteExtension(hashMap);
                            NimMsgServiceKit.sendMessage(msg, false);
                        }
                    }
                }

                // Writes the same preferences onDismiss writes. Dismissing then triggers
                // onDismiss, which writes them again from the same checkbox state.
                if (mCheckBox.isChecked()) {
                    MMKVUtils.saveBoolean("EXTRA_AUTO_FATE_DIALOG", false);
                    MMKVUtils.saveString("EXTRA_AUTO_FATE_DIALOG_TIME", TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")));
                } else {
                    MMKVUtils.saveBoolean("EXTRA_AUTO_FATE_DIALOG", true);
                }
                self.dismissAllowingStateLoss();
            }
        });

        // Each tick listener decides by the old value and then flips it. A false entry shows
        // ic_sign_in_item and becomes true; a true entry shows ic_sign_in_item_n, reports
        // even_chose_cancel and becomes false. Example: a first tap on slot 0 deselects it and
        // reports the event, and a second tap selects it again without reporting. The six
        // listeners differ only in their index.
        iv_item_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checks[0] == false) {
                    iv_item_right1.setImageResource(R.mipmap.ic_sign_in_item);
                } else {
                    iv_item_right1.setImageResource(R.mipmap.ic_sign_in_item_n);
                    AppUtils.umengEventObject(getContext(), "even_chose_cancel");
                }
                checks[0] = !checks[0];
            }
        });

        iv_item_right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checks[1] == false) {
                    iv_item_right2.setImageResource(R.mipmap.ic_sign_in_item);
                } else {
                    iv_item_right2.setImageResource(R.mipmap.ic_sign_in_item_n);
                    AppUtils.umengEventObject(getContext(), "even_chose_cancel");
                }
                checks[1] = !checks[1];
            }
        });

        iv_item_right3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checks[2] == false) {
                    iv_item_right3.setImageResource(R.mipmap.ic_sign_in_item);
                } else {
                    iv_item_right3.setImageResource(R.mipmap.ic_sign_in_item_n);
                    AppUtils.umengEventObject(getContext(), "even_chose_cancel");
                }
                checks[2] = !checks[2];
            }
        });

        iv_item_right4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checks[3] == false) {
                    iv_item_right4.setImageResource(R.mipmap.ic_sign_in_item);
                } else {
                    iv_item_right4.setImageResource(R.mipmap.ic_sign_in_item_n);
                    AppUtils.umengEventObject(getContext(), "even_chose_cancel");
                }
                checks[3] = !checks[3];
            }
        });

        iv_item_right5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checks[4] == false) {
                    iv_item_right5.setImageResource(R.mipmap.ic_sign_in_item);
                } else {
                    iv_item_right5.setImageResource(R.mipmap.ic_sign_in_item_n);
                    AppUtils.umengEventObject(getContext(), "even_chose_cancel");
                }
                checks[4] = !checks[4];
            }
        });

        iv_item_right6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checks[5] == false) {
                    iv_item_right6.setImageResource(R.mipmap.ic_sign_in_item);
                } else {
                    iv_item_right6.setImageResource(R.mipmap.ic_sign_in_item_n);
                    AppUtils.umengEventObject(getContext(), "even_chose_cancel");
                }
                checks[5] = !checks[5];
            }
        });


        // Each avatar opens the profile of the user at its index only when the list has that many
        // entries. Example: slot 5 needs at least 6 users, and with fewer a tap on it does
        // nothing.
        iv_user_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserLuckBean.getUserLuck().size() >= 1) {
                    UserInfoActivity.start(getContext(), mUserLuckBean.getUserLuck().get(0).getUserId());
                }
            }
        });

        iv_user_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserLuckBean.getUserLuck().size() >= 2) {
                    UserInfoActivity.start(getContext(), mUserLuckBean.getUserLuck().get(1).getUserId());
                }
            }
        });

        iv_user_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserLuckBean.getUserLuck().size() >= 3) {
                    UserInfoActivity.start(getContext(), mUserLuckBean.getUserLuck().get(2).getUserId());
                }
            }
        });

        iv_user_img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserLuckBean.getUserLuck().size() >= 4) {
                    UserInfoActivity.start(getContext(), mUserLuckBean.getUserLuck().get(3).getUserId());
                }
            }
        });

        iv_user_img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserLuckBean.getUserLuck().size() >= 5) {
                    UserInfoActivity.start(getContext(), mUserLuckBean.getUserLuck().get(4).getUserId());
                }
            }
        });

        iv_user_img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserLuckBean.getUserLuck().size() >= 6) {
                    UserInfoActivity.start(getContext(), mUserLuckBean.getUserLuck().get(5).getUserId());
                }
            }
        });

        // Dismisses without sending anything; onDismiss still stores the checkbox choice.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.dismissAllowingStateLoss();
            }
        });
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        mOnCancelClickListener = onCancelClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * The listener given here runs from onDismiss, after the preference writes.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns without showing once the manager has saved state. Otherwise it removes this
        // fragment with commitAllowingStateLoss, so super.show can add it again, and prints and
        // swallows any exception.
        if (manager.isStateSaved()) {
            return;
        }
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this);
            ft.commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
