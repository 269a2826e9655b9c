/*
 * Tracks FragmentActivity instances that callers push, and finishes them one at a time, by class,
 * all at once, or while sparing one or two classes. The stack is static and is created on the
 * first push, and getInstance creates the singleton lazily with no locking. finishActivity and
 * finishAllActivities also remove entries from the stack. The class-based finish methods only call
 * finish() and leave their entries in place, so removeActivity is the shown way to drop one.
 */
package com.calnelio.arch.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序
 */
public class AppManager {

    /**
     * Static, so it is shared by every caller; it stays null until pushActivity first runs.
     */
    private static Stack<FragmentActivity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例类
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Finishes every tracked activity, then kills the current process; exceptions from either step
     * are swallowed.
     */
    public void exitApp(Context context) {
        Context context2 = new WeakReference<>(context).get();
        try {
            finishAllActivities();
            Process.killProcess(Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }
    }


    public void pushActivity(FragmentActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);

    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public FragmentActivity currentActivity() {
        if (activityStack == null) {
            return null;
        }
        // The last element is the most recently pushed one; an empty or never-created stack yields
        // null.
        if (activityStack.size() > 0) {
            FragmentActivity activity = activityStack.lastElement();
            return activity;
        }
        return null;
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishCurrentActivity() {
        // Expects at least one pushed activity, since Stack.lastElement throws
        // NoSuchElementException on an empty stack and the field is null before any push.
        FragmentActivity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // The entry is removed before finish() is called; a null argument skips finish and removes
        // nothing unless null was pushed.
        Activity activity2 = new WeakReference<>(activity).get();
        activityStack.remove(activity2);
        if (activity2 != null) {
            activity2.finish();
        }
    }

    public void removeActivitiesOfClass(Class<?> cls) {

        // Only the first match is finished, and the break also ends iteration right after
        // finishActivity removes from this same stack, which a continuing iterator would reject.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }


    /**
     * 结束指定类名的Activity
     */
    public void finishActivitiesOfClass(Class<?> cls) {

        // Every match is finished, but entries stay on the stack, so iterating while calling
        // finish() is fine.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }

    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        if (activityStack != null) {
            // Each pass finishes and removes the top entry, so the size drops by one per pass; for
            // [A, B, C] the order is C, B, A.
            while (activityStack.size() > 0) {
                finishActivity(activityStack.get(activityStack.size() - 1));
            }
        }
    }


    public void finishActivitiesExcept(Class<?> cls) {
        if (activityStack != null) {
            // Entries are finished but not removed, matching finishActivitiesOfClass.
            for (Activity activity : activityStack) {
                if (!activity.getClass().equals(cls)) {
                    activity.finish();
                }
            }
        }
    }

    public void finishActivitiesExceptClasses(Class<?> cls1, Class<?> cls2) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (!activity.getClass().equals(cls1) && !activity.getClass().equals(cls2)) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Expects pushActivity to have run at least once, since the stack is created there.
     */
    public int getActivityCount() {
        return activityStack.size();
    }

    public boolean hasActivityOfClass(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                // Compares exact classes, so a subclass of cls does not count as a match.
                if (activity.getClass().equals(cls)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

}
