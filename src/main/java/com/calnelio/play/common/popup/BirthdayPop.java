/*
 * Shows a three-wheel picker for year, month and day inside the base popup and reports the chosen
 * date as milliseconds. The constructor fixes the year range from the current year and then calls
 * init, which builds the wheels through createContentView. The year wheel lists the newest year
 * first, so an index maps back to a year as maxYear minus that index. Change listeners on the year
 * and month wheels rebuild the day wheel's range and clamp the selected day. On confirm, the date
 * is stored as the button's tag and delivered to the listener through the handler 300 ms later,
 * after the popup has been dismissed.
 */
package com.calnelio.play.common.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.wheelview.NumericWheelAdapter;
import com.calnelio.play.common.widget.wheelview.OnWheelChangedListener;
import com.calnelio.play.common.widget.wheelview.StringArrayWheelAdapter;
import com.calnelio.play.common.widget.wheelview.WheelView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BirthdayPop extends BasePopupWindow {

    @BindView(R.id.day)
    WheelView mYear;
    @BindView(R.id.hour)
    WheelView mMonth;
    @BindView(R.id.mins)
    WheelView mDay;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_datetime_cancel)
    Button mBtnDatetimeCancel;
    @BindView(R.id.btn_datetime_sure)
    Button mBtnDatetimeSure;
    @BindView(R.id.timePicker1)
    LinearLayout mTimePicker1;

    /**
     * Message codes for mHandler: ONCLICK carries the tapped view in msg.obj, and DISMISS closes
     * the popup.
     */
    protected final int DISMISS = 1212;
    protected final int ONCLICK = 1213;
    /**
     * Month numbers kept as strings and matched against String.valueOf(month) to choose the 31-day
     * or 30-day range; a month in neither list, which is only 2, is handled as February.
     */
    private static final String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
    private static final String[] months_little = {"4", "6", "9", "11"};
    /**
     * Static, so every new BirthdayPop overwrites the values seen by all instances; the
     * constructor resets both from the current year.
     */
    private static int START_YEAR = 1930, END_YEAR = 2100;
    /**
     * Newest year offered, 18 years before the current year, and index 0 of the year wheel.
     */
    private final int maxYear;
    private final PopItemClickListener mClickListener;
    /**
     * Initial date in milliseconds; 0 means none, and the picker then opens on maxYear with
     * today's month and day.
     */
    private final long mSelectDay;
    /**
     * Created during field initialisation with the no-argument Handler constructor, so it is bound
     * to the looper of the thread that constructs the popup.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS:
                    dismiss();
                    break;
                case ONCLICK:
                    View v = (View) msg.obj;
                    // The listener receives the confirm button, whose tag holds the picked date as
                    // a Long.
                    mClickListener.onClick(v);
            }
        }
    };

    public BirthdayPop(Context context, PopItemClickListener clickListener, long selectDay) {
        super(context);
        mClickListener = clickListener;
        // With a current year Y, the year wheel runs from Y-18 down to Y-100, which is 83 entries.
        END_YEAR = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        maxYear = END_YEAR - 18;
        START_YEAR = END_YEAR - 100;
        mSelectDay = selectDay;
        // init must run last because createContentView reads maxYear, START_YEAR and mSelectDay;
        // list_big and list_little are already set because field initialisers run before this
        // body.
        init(context);
    }


    @Override
    protected View createContentView() {
        View view = mInflater.inflate(R.layout.pop_birthday_select, null, false);
        // Binds the wheels and buttons before initWheelData and setWheelData use them.
        ButterKnife.bind(this, view);
        initWheelData();
        setWheelData();
        return view;
    }


    @OnClick({R.id.btn_datetime_cancel, R.id.btn_datetime_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datetime_cancel:
                invokeStopAnim();
                break;
            case R.id.btn_datetime_sure:
                // The tag is set before the delayed message is queued, so the date is present when
                // the listener runs 300 ms later; invokeStopAnim then dismisses immediately.
                Message message = mHandler.obtainMessage(ONCLICK);
                message.obj = view;
                view.setTag(getTimeStr());
                mHandler.sendMessageDelayed(message, 300);
                invokeStopAnim();
                break;
            default:
                break;
        }
    }


    private long getTimeStr() {
        DecimalFormat mFormatter = new DecimalFormat("00");
        String sDate = "";
        // Reverses the newest-first year index: with maxYear M, index 3 gives year M-3. The round
        // trip through a string leaves the number unchanged.
        int year = Integer.parseInt(maxYear - mYear.getCurrentItem() + "");
        int month = mMonth.getCurrentItem() + 1;
        int day = mDay.getCurrentItem() + 1;
        // Zero-pads month and day to match the yyyy-MM-dd pattern handed to TimeUtils; for
        // example, month 3 and day 7 become "-03-07".
        sDate = year + "-" + mFormatter.format(month) + "-" + mFormatter.format(day);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long milliseconds = 0;
        milliseconds = TimeUtils.string2Milliseconds(sDate, formatter);
        return milliseconds;
    }


    private void initWheelData() {
        mYear.setCyclic(false);
        mYear.showShadow(false);
        mYear.setVisibleItems(5);

        mMonth.setCyclic(false);
        mMonth.showShadow(false);
        mMonth.setVisibleItems(5);

        mDay.setCyclic(false);
        mDay.showShadow(false);
        mDay.setVisibleItems(5);

        // A single dimension resource sets the text size of all three wheels.
        int text_size = (int) mContext.getResources().getDimension(
                R.dimen.time_dialog_text_size);
        mYear.TEXT_SIZE = text_size;
        mMonth.TEXT_SIZE = text_size;
        mDay.TEXT_SIZE = text_size;

    }

    List<String> list_big = Arrays.asList(months_big);
    List<String> list_little = Arrays.asList(months_little);

    /**
     * 设置滚动数据
     */
    private void setWheelData() {
        // 设置年的显示数据
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        // When no date is given, only the year is moved to maxYear, while the month and day stay
        // today's.
        if (mSelectDay != 0) {
            calendar.setTimeInMillis(mSelectDay);
        } else {
            calendar.set(Calendar.YEAR, maxYear);
        }
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int current = 0;
        List<String> yearList = new ArrayList<>();
        StringArrayWheelAdapter stringArrayWheelAdapter = new StringArrayWheelAdapter();
        // Builds the list newest first. current is set only when the start year lies in range;
        // otherwise the wheel opens on index 0, which is maxYear. A start year of M-10 gives index
        // 10.
        for (int year = maxYear; year >= START_YEAR; year--) {
            if (year == currentYear) {
                current = maxYear - currentYear;
            }
            yearList.add(String.valueOf(year));
        }

        stringArrayWheelAdapter.setList(yearList);
        mYear.setAdapter(stringArrayWheelAdapter);// 设置"年"的显示数据
        mYear.setLabel("年");// 添加文字
        mYear.setCurrentItem(current);// 初始化时显示的数据

        mMonth.setAdapter(new NumericWheelAdapter(1, 12));
        mMonth.setLabel("月");
        // Calendar.MONTH is 0-based and matches the index of the 1-to-12 adapter directly;
        // monthNumber adds 1 only for the list lookup.
        mMonth.setCurrentItem(currentMonth);

        int monthNumber = currentMonth + 1;
        // Chooses the day count from the month. Month 4 is in the 30-day list and gets 1 to 30.
        // February gets 29 when the year is divisible by 4 but not by 100, or is divisible by 400,
        // and 28 otherwise.
        if (list_big.contains(String.valueOf(monthNumber))) {
            mDay.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(monthNumber))) {
            mDay.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if ((currentYear % 4 == 0 && currentYear % 100 != 0)
                    || currentYear % 400 == 0)
                mDay.setAdapter(new NumericWheelAdapter(1, 29));
            else
                mDay.setAdapter(new NumericWheelAdapter(1, 28));
        }
        mDay.setLabel("日");
        // The day wheel index is the day of month minus 1.
        mDay.setCurrentItem(currentDay - 1);


        // A year change can alter only February's length, because the month stays the same and the
        // other branches rebuild the same range. A selected day beyond the new range is clamped;
        // for example, day 29 after a move to a non-leap year becomes index 27, which is day 28.
        OnWheelChangedListener yearListener = new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 年份列表从maxYear开始递减
                int n_year = maxYear - newValue;//年
                // Read before the day adapter is replaced, so the previous day can be compared
                // with the new range.
                int n_day = mDay.getCurrentItem() + 1;//日
                //** 日
                if (list_big.contains(String.valueOf(mMonth.getCurrentItem() + 1))) {
                    mDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(mMonth
                        .getCurrentItem() + 1))) {
                    mDay.setAdapter(new NumericWheelAdapter(1, 30));
                    if (n_day > 30) {
                        mDay.setCurrentItem(30 - 1);
                    }
                } else {
                    if ((n_year % 4 == 0 && n_year % 100 != 0)
                            || n_year % 400 == 0) {
                        mDay.setAdapter(new NumericWheelAdapter(1, 29));
                        if (n_day > 29) {
                            mDay.setCurrentItem(29 - 1);
                        }
                    } else {
                        mDay.setAdapter(new NumericWheelAdapter(1, 28));
                        if (n_day > 28) {
                            mDay.setCurrentItem(28 - 1);
                        }
                    }
                }
                //** 日
            }
        };
        // Rebuilds the day range for the newly picked month and uses the year wheel's year for
        // February. The 31-day branch needs no clamp because 31 is the largest day.
        OnWheelChangedListener monthListener = new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // n_year here holds the month number, where wheel index 0 is month 1.
                int n_year = newValue + 1;// 月
                int n_day = mDay.getCurrentItem() + 1;
                //** 日
                if (list_big.contains(String.valueOf(n_year))) {
                    mDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(n_year))) {
                    mDay.setAdapter(new NumericWheelAdapter(1, 30));
                    if (n_day > 30) {
                        mDay.setCurrentItem(30 - 1);
                    }
                } else {
                    // Derives the selected year the same way getTimeStr does, as maxYear minus the
                    // year index.
                    if (((maxYear - mYear.getCurrentItem()) % 4 == 0 && (maxYear - mYear
                            .getCurrentItem()) % 100 != 0)
                            || (maxYear - mYear.getCurrentItem()) % 400 == 0) {
                        mDay.setAdapter(new NumericWheelAdapter(1, 29));
                        if (n_day > 29) {
                            mDay.setCurrentItem(29 - 1);
                        }
                    } else {
                        mDay.setAdapter(new NumericWheelAdapter(1, 28));
                        if (n_day > 28) {
                            mDay.setCurrentItem(28 - 1);
                        }
                    }
                }

                //** 日
            }
        };
        // Registered after the initial setCurrentItem calls, so those calls run before either
        // listener exists.
        mYear.addChangingListener(yearListener);
        mMonth.addChangingListener(monthListener);
    }

}
