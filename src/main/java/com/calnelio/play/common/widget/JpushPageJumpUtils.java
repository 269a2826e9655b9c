/*
 * Turns a tapped system or push message into navigation. jump picks between an in-app page and a
 * web page by onClickType. jumpPage maps onClickUrl keywords to activity starts or RxBus posts,
 * and "task" goes through gotoActivityPage. That method fetches activity data from the server and
 * opens it in a WebView. Every start uses AppManager's current activity as the context, and a
 * value with no matching case does nothing.
 */
package com.calnelio.play.common.widget;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.calnelio.arch.app.base.AppManager;
import com.calnelio.play.R;
import com.calnelio.play.common.bean.ActivityMessageBean;
import com.calnelio.play.common.bean.SelectPageBean;
import com.calnelio.play.common.bean.SystemMsgBean;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.main.MainActivity;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ui.mine.editinfo.EditInfoActivity;
import com.calnelio.play.ui.mine.recharge.RechargeActivity;
import com.calnelio.play.ui.mine.setting.blacklist.BlackListActivity;
import com.calnelio.play.ui.mine.web.WebViewActivity;
import com.calnelio.play.ui.msg.friend.newfriend.NewFriendActivity;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import consumer.ResultConsumer;

/**
 * 推送点击统一处理
 */
public class JpushPageJumpUtils {

    private static JpushPageJumpUtils instance;

    /**
     * Lazily creates the single shared instance; the class holds no other state.
     */
    public static JpushPageJumpUtils getInstance() {
        if (instance == null) {
            synchronized (JpushPageJumpUtils.class) {
                if (instance == null) {
                    instance = new JpushPageJumpUtils();
                }
            }
        }
        return instance;
    }

    public void gotoActivityPage() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        // Request option sex is "2" for a female user and "1" otherwise.
        map.put("sex", AppUtils.isFemale() ? "2" : "1");
        baseReqEntity.setOptions(map);
        HttpRetrofit.getInstance().apiService.activityMessage(baseReqEntity)
            .compose(HttpRetrofit.getInstance().toTransformer())
            .subscribe(new ResultConsumer<ActivityMessageBean>() {
                @Override
                public void accept(ActivityMessageBean activityMessageBean) throws Throwable {
                    // Recomputes sex when the response arrives and builds the page address from
                    // skipUrl, the sex and the whole response bean as JSON. Example: skipUrl
                    // "page" with a male user gives "page?sex=1&data=" followed by the URI-encoded
                    // JSON.
                    String sex = AppUtils.isFemale() ? "2" : "1";
                    String webUrl = activityMessageBean.getActivityMap().getSkipUrl() + "?sex=" + sex + "&data=" + Uri.encode(new Gson().toJson(activityMessageBean));
                    WebViewActivity.start(AppManager.getInstance().currentActivity(), webUrl, "");
                }
            }, new ConsumerError() {
                @Override
                public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                    // Failures are only logged; the user is not navigated anywhere.
                    Log.e("ActivityMessageBeanErr", throwable.msg);
                }
            });
    }

    /**
     * onClickType = 1 端内页面，onClickType = 2 网页
     */
    public void jump(SystemMsgBean systemMsgBean) {
        if (systemMsgBean == null) {
            return;
        }
        // Matching uses the exact strings "1" and "2"; any other value does nothing.
        switch (systemMsgBean.getOnClickType()) {
            case "1": // 端内页面
                jumpPage(systemMsgBean);
                break;
            case "2": // 打开网页
                // The final argument is true only when webNavigationBar equals "0";
                // TextUtils.equals also returns false when that field is null.
                WebViewActivity.start(AppManager.getInstance().currentActivity(), systemMsgBean.getOnClickUrl(),systemMsgBean.getLinkTitle(), TextUtils.equals(systemMsgBean.getWebNavigationBar(),"0"));
                break;
        }
    }

    /**
     * 端内页面跳转，onClickUrl 为跳转类型:
     *               friend      ,  新的好友
     *               recharge    ,  充值
     *               updateInfo  ,  编辑页
     *               toUserInfo  ,  用户主页 bean.getId()
     *               main        ,  首页
     *               chat        ,  聊天页 bean.getId()
     *               informationList, 消息列表 底部tab消息选中
     *               task, 活动页
     *               blackList 黑名单
     */
    public void jumpPage(SystemMsgBean bean) {
        if (bean == null) {
            return;
        }
        switch (bean.getOnClickUrl()) {
            case "friend":
                NewFriendActivity.start(AppManager.getInstance().currentActivity());
                break;
            case "recharge":
                RechargeActivity.start(AppManager.getInstance().currentActivity(),"","");
                break;
            case "updateInfo":
                EditInfoActivity.start(AppManager.getInstance().currentActivity());
                break;
            case "toUserInfo":
                UserInfoActivity.start(AppManager.getInstance().currentActivity(),bean.getId());
                break;
            case "main":
                // Posts "toHome" for listeners on RxBus, then closes the current activity.
                RxBus.getInstance().post("toHome");
                AppManager.getInstance().finishCurrentActivity();
                break;
            case "chat":
                ChatRoomActivity.start(AppManager.getInstance().currentActivity(),bean.getId(),"");
                break;
            case "task":
                gotoActivityPage();
                break;
            case "informationList": // 消息列表
                SelectPageBean data = new SelectPageBean();
                // Selects the message tab button in the main screen.
                data.setSelectId(R.id.radio_btn_msg);
                // If MainActivity is not in front, every other activity is closed and the event is
                // posted with current false. If it is in front, nothing is closed and current is
                // true.
                if (!(AppManager.getInstance().currentActivity() instanceof MainActivity)) {
                    AppManager.getInstance().finishActivitiesExcept(MainActivity.class);
                    data.setCurrent(false);
                    RxBus.getInstance().post(data);
                } else {
                    data.setCurrent(true);
                    RxBus.getInstance().post(data);
                }
                break;
            case "blackList":
                BlackListActivity.start(AppManager.getInstance().currentActivity());
                break;
        }
    }
}
