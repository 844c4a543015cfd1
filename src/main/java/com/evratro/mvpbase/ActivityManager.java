/*
 * Keeps one process-wide stack of live activities, with the newest at the top, and offers lookups
 * and bulk removal over it. Lifecycle callbacks call pushActivity when an activity is created and
 * popActivity when it is destroyed. The pop methods only drop entries from the stack. The end and
 * finish methods also call finish() on each activity. Class matches use getClass().equals, so a
 * subclass never counts as a match for its parent class.
 */
package com.evratro.mvpbase;

import android.app.Activity;

import com.garlarel.lib.manager.activity.ActivityManagerImp;

import java.util.Stack;

/***
 *      activity 管理器
 *
 */
public class ActivityManager implements ActivityManagerImp {

    /**
     * activities.
     */
    private static Stack<Activity> activityStack=new Stack<>();

    /**
     * AppManager.
     */
    private static ActivityManager activityManager = new ActivityManager();
    /**
     * Private, so getInstance returns the single eagerly created instance.
     */
    private ActivityManager(){

    }

    public static ActivityManager getInstance(){
        return activityManager;
    }
    /**
     * remove activity from the stack.
     */
    @Override
    public void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * finish activity and remove it from the stack.
     */
    @Override
    public void endActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    @Override
    public void  endActivity(Class<? extends Activity> cls){
        // Ends the topmost activity of exactly this class. If none is on the stack, the lookup
        // returns null and endActivity does nothing.
        endActivity(getTheActivityFromTop(cls));
    }

    /**
     * curr activity
     */
    @Override
    public Activity currentActivity() {
        Activity activity = null;
        if (!activityStack.empty()) {
            // lastElement is the most recently pushed activity, which is the top of the stack.
            activity = activityStack.lastElement();
        }

        return activity;
    }

    /**
     * Add activity 添加到堆栈
     */
    @Override
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * pop activities from the top until one of the given class is reached.
     */
    @Override
    public void popAllActivityExceptOne(Class<? extends Activity> cls) {
        // Drops entries from the top without finishing them and stops at the first activity of
        // cls. If no such activity exists, the stack ends up empty.
        while (true) {
            Activity activity = currentActivity();
            if (activity == null) {
                break;
            }
            if (activity.getClass().equals(cls)) {
                break;
            }
            popActivity(activity);
        }
    }

    /**
     * finish activities from the top until one of the given class is reached.
     */
    @Override
    public void finishAllActivityExceptOne(Class<? extends Activity> cls) {
        while (true) {
            Activity activity = currentActivity();
            if (activity == null) {
                break;
            }
            if (activity.getClass().equals(cls)) {
                break;
            }
            // endActivity removes the activity it finishes, so every pass shrinks the stack and
            // the loop ends.
            endActivity(activity);
        }

    }

    /**
     * finalize all activity.
     */
    @Override
    public  void finishAllActivity() {
        // Each pass finishes and removes the current top. With A, B, C pushed, C is finished
        // first, then B, then A.
        while (!activityStack.empty()) {
            endActivity(currentActivity());
        }
    }

    @Override
    public  boolean isHasTheActivity(Class<? extends Activity> cls) {
       // Scans from the bottom, the oldest entry, up.
       for (Activity activity :activityStack){
           if(activity.getClass().equals(cls)){
               return true;
           }
       }
       return false;
    }

    @Override
    public  boolean isHasTheActivity(String className) {
        for (Activity activity :activityStack){
            if(activity.getClass().getName().equals(className)){
                return true;
            }
        }
        return false;
    }


    public  Activity getTheActivityFromBottom(Class<? extends Activity> cls) {
        for (Activity activity :activityStack){
            if(activity.getClass().equals(cls)){
                return activity;
            }
        }
        return null;
    }

    @Override
    public Activity getTheActivityFromTop(Class<? extends Activity> cls) {
        // Scans from the top down, so the newest activity of cls is returned when there are
        // several.
        for (int i = activityStack.size()-1;i>=0;i--){
            if(activityStack.get(i).getClass().equals(cls)){
                return activityStack.get(i);
            }
        }
        return null;
    }

    /**
     * 获取activity数量.
     */
    @Override
    public int getSize(){
        int count=0;
        try {
            // An empty stack gives 0. The fallback count is returned only if size() throws.
            return activityStack.size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }


}
