/*
 * Runs as a service that draws a small draggable overlay window for a call shrunk out of its room.
 * onCreate goes foreground on Android O and later, then adds the overlay container. Each
 * onStartCommand reads the peer account and call type from the intent, fills the container with an
 * audio timer view or a remote-video surface, and asks ChatRoomManager to finish the room. Drags
 * move the window, a release snaps it to the nearer side edge, and a tap asks ChatRoomManager to
 * reopen the room; onDestroy removes the overlay and unbinds the remote video.
 */
package com.calnelio.play.ui.msg.im.detail.min;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnelio.play.AppContext;
import com.calnelio.play.R;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import java.util.List;

import screen.ScreenUtils;

/**
 * 前台服务，展示通话最小化后的悬浮窗
 */
public class MinFloatServer extends Service {

  private WindowManager mWindowManager;
  /**
   * Shared by initWindow, the drag listener and the snap animator; each writes x or y here and
   * then pushes it with updateViewLayout.
   */
  private WindowManager.LayoutParams wmParams;
  /*布局*/
  private FrameLayout mFloatingLayout;
  /*布局解析器*/
  private LayoutInflater inflater;

  private String account;
  private TextView small_time;
  private FrameLayout smallVideo;
  private LinearLayout smallAudio;

  private AVChatSurfaceViewRenderer smallRender;

  private int min_state;//服务类型 音频或视频（AVChatType 的值）

  public MinFloatServer() {
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Below O no channel or foreground notification is created, so the service runs there as a
    // plain started service.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      String name = "MUSIC";
      String mChannelId = "min_call";
      NotificationChannel channel = new NotificationChannel(mChannelId, name, NotificationManager.IMPORTANCE_LOW);
      manager.createNotificationChannel(channel);
      Notification notification = new Notification.Builder(this)
          .setChannelId(mChannelId)
          .setSmallIcon(R.mipmap.ic_launcher)
          .build();
      startForeground(1, notification);
    }
    // initWindow must run first, because initFloating looks up its children inside
    // mFloatingLayout.
    initWindow();
    initFloating();
  }

  /**
   * Scans the running-service list for this class name; a null or empty list counts as not
   * running.
   */
  public static boolean isServiceRunning() {
    ActivityManager activityManager = (ActivityManager)
        AppContext.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningServiceInfo> serviceList
        = activityManager.getRunningServices(Integer.MAX_VALUE);

    if (!(serviceList != null && serviceList.size() != 0)) {
      return false;
    }

    for (int i = 0; i < serviceList.size(); i++) {
      if (serviceList.get(i).service.getClassName().equals(MinFloatServer.class.getName())) {
        return true;
      }
    }
    return false;
  }

  private void initWindow() {
    mWindowManager =
        (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    wmParams = getWindowManagerParams();
    wmParams.gravity = Gravity.LEFT | Gravity.TOP;
    // 以屏幕左上角为原点，设置 x、y 初始值
    wmParams.x = 70;
    wmParams.y = 210;

    wmParams.format = PixelFormat.TRANSPARENT;
    inflater = LayoutInflater.from(getApplicationContext());
    // 用系统的方法加载视图
    mFloatingLayout = (FrameLayout) inflater.inflate(R.layout.mini_container_layout, null);
    // Adding an overlay of this window type needs the draw-over-other-apps permission to have been
    // granted.
    mWindowManager.addView(mFloatingLayout, wmParams);
    // 设置监听浮动窗口的触摸移动
    mFloatingLayout.setOnTouchListener(new FloatingOnTouchListener());
    // Fires only when the touch listener returned false on ACTION_UP, that is, when the finger
    // stayed within touch slop.
    mFloatingLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ChatRoomManager.getInstance().enterFromMini();
      }
    });
  }

  /**
   * 获取WindowManager.LayoutParams参数
   */
  private WindowManager.LayoutParams getWindowManagerParams() {
    WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
    wmParams = mLayoutParams;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    }
    // NOT_FOCUSABLE leaves keys and focus with the window below, and NOT_TOUCH_MODAL lets touches
    // outside the small window reach other windows.
    mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
    mLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
    mLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
    return mLayoutParams;
  }

  /**
   * If either id is absent from the container layout the field stays null, and initAudio or
   * initSurface inflates its own view later.
   */
  private void initFloating() {
    smallVideo = mFloatingLayout.findViewById(R.id.small_video);
    smallAudio = mFloatingLayout.findViewById(R.id.small_audio);
  }

  /**
   * Replaces whatever the container showed with the audio view and routes RoomVp's timer text into
   * small_time; needs ChatRoomManager to hold a RoomVp.
   */
  private void initAudio() {
    if (smallAudio == null) {
      smallAudio = (LinearLayout) (inflater.inflate(R.layout.mini_audio, null));
    }
    small_time = smallAudio.findViewById(R.id.small_time);
    mFloatingLayout.removeAllViews();
    mFloatingLayout.addView(smallAudio);
    ChatRoomManager.getInstance().getRoomVp().setOnTimeCallBack(new TimeCallBack() {
      @Override
      public void runTime(String s) {
        small_time.setText(s);
      }
    });
  }

  /**
   * Shows the video frame at 90 by 120 dp; the renderer is created once and reused on later
   * starts.
   */
  private void initSurface() {
    if (smallVideo == null) {
      smallVideo = (FrameLayout) (inflater.inflate(R.layout.mini_video, null));
    }
    mFloatingLayout.removeAllViews();
    mFloatingLayout.addView(smallVideo, new FrameLayout.LayoutParams(ScreenUtils.dp2px(90.0F),
        ScreenUtils.dp2px(120.0F)));
    if (smallRender == null) {
      smallRender = new AVChatSurfaceViewRenderer(getApplicationContext());
    }
    addIntoSmallSizePreviewLayout(smallRender);
  }

  /**
   * Uses raw screen coordinates because the view moves with the window, so view-relative positions
   * would not track the finger.
   */
  private class FloatingOnTouchListener implements View.OnTouchListener {
    private float startX;
    private float startY;
    private float preX;
    private float preY;
    private boolean isMove = false;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          isMove = false;
          startX = event.getRawX();
          startY = event.getRawY();
          preX = event.getRawX();
          preY = event.getRawY();
          break;

        case MotionEvent.ACTION_MOVE:
          float mTouchCurrentX = event.getRawX();
          float mTouchCurrentY = event.getRawY();
          // 开始移动
          float distanceX = mTouchCurrentX - preX;
          float distanceY = mTouchCurrentY - preY;
          // Compound assignment truncates the float sum to int on each move: x 70 plus a 3.6 pixel
          // delta becomes 73.
          wmParams.x += distanceX;
          wmParams.y += distanceY;
          // 更新悬浮球控件位置
          mWindowManager.updateViewLayout(view, wmParams);
          // Resetting the previous point makes each delta incremental, while startX and startY
          // stay fixed for the tap check.
          preX = event.getRawX();
          preY = event.getRawY();
          break;

        case MotionEvent.ACTION_UP:
          // For example, with a slop of 24 pixels, a release 10 pixels right and 5 down from the
          // press counts as a tap.
          if (Math.abs(startX - event.getRawX()) >= ViewConfiguration.get(view.getContext()).getScaledTouchSlop()
              || (Math.abs(startY - event.getRawY()) >= ViewConfiguration.get(view.getContext())
              .getScaledTouchSlop())) {
            //当偏移量不小于阈值时视为移动
            isMove = true;
          } else {
            isMove = false;
          }
          // 手指放开时，悬浮球自动移动到边缘
          startAnim(view);
          break;
        default:
          break;
      }

      // Returning true only on an ACTION_UP past the slop consumes that event, so the view never
      // sees the release and no click fires.
      return isMove;
    }
  }

  // 开启悬浮球贴边动画
  private ValueAnimator valueAnimator;

  /**
   * Picks the side by the window centre: on a 1080-pixel-wide screen with a 270-pixel view, x 300
   * gives centre 435, left of 540, so it goes to 0; x 500 gives centre 635 and goes to 810.
   */
  private void startAnim(View view) {
    // 手指放开时，悬浮球自动移动到边缘
    float endx = 0.0f;

    if ((float)(wmParams.x + view.getWidth() / 2) < (ScreenUtils.getScreenWidth() / 2.0)) {
      endx = 0;
    } else {
      endx = ScreenUtils.getScreenWidth() - view.getWidth();
    }

    //弹性运动
    BounceInterpolator overshootInterpolator = new BounceInterpolator();
    valueAnimator = ObjectAnimator.ofFloat((float)wmParams.x, (float)endx);
    valueAnimator.setInterpolator(overshootInterpolator);
    // Each frame writes the animated x and relayouts; if that throws, such as after the overlay is
    // removed, the animator stops.
    valueAnimator.addUpdateListener(animation -> {
      wmParams.x = ((Float) animation.getAnimatedValue()).intValue();
      try {
        mWindowManager.updateViewLayout(view, wmParams);
      } catch (Exception e) {
        e.printStackTrace();
        if (valueAnimator != null) {
          valueAnimator.cancel();
        }
      }
    });
    valueAnimator.start();
  }

  /**
   * A null intent keeps the current account and min_state; a min_state matching neither audio nor
   * video leaves the content unchanged but still finishes the room.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      account = intent.getStringExtra("account");
      min_state = intent.getIntExtra("min_state", AVChatType.AUDIO.getValue());
    }
    if (min_state == AVChatType.AUDIO.getValue()) {
      initAudio();
    } else if (min_state == AVChatType.VIDEO.getValue()) {
      initSurface();
      // Binds only after initSurface, so smallRender already exists.
      AVChatManager.getInstance().setupRemoteVideoRender(account, smallRender, false, 2);
    }
    ChatRoomManager.getInstance().finishRoom();
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * 设置小画面预览
   */
  private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
    // A view can have only one parent, so the reused renderer is detached from its previous one
    // before being added.
    if (surfaceView.getParent() != null) {
      ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
    }
    smallVideo.addView(surfaceView);
    // Layers this surface above other regular surface views in the window, though still behind the
    // window's own views.
    surfaceView.setZOrderMediaOverlay(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mFloatingLayout != null) {
      mWindowManager.removeView(mFloatingLayout);
    }
    // Passing null unbinds the remote video of account from any renderer.
    AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returns no binder, so the service is driven only through start and stop calls.
    return null;
  }
}
