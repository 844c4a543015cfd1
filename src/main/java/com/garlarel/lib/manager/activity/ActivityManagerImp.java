package com.garlarel.lib.manager.activity;

import android.app.Activity;

/**
 * ActivityManager
 */
public interface ActivityManagerImp {
	/**
	 * GarlaRelManager.getActivityManager creates the implementation by reflection through its first
	 * declared constructor with no arguments, and returns null otherwise.
	 */
	void finishAllActivity();

	int getSize();

	void pushActivity(Activity activity);

	void popActivity(Activity activity);

	void endActivity(Activity activity);

	void endActivity(Class<? extends Activity> clsActivity);

	boolean isHasTheActivity(Class<? extends Activity> clsActivity);

	boolean isHasTheActivity(String clsName);

	Activity getTheActivityFromTop(Class<? extends Activity> clsActivity);

	Activity currentActivity();

	void popAllActivityExceptOne(Class<? extends Activity> cls);

	void finishAllActivityExceptOne(Class<? extends Activity> clsName);
}
