/*
 * Throttles repeated calls per key: each distinct key gets its own OneClickUtil timer in a list,
 * and check reports true when that key was last accepted under 1000 ms ago.
 */
package com.garlarel.lib.utils.click;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 检查是否快速点击
 * 1、启动单个验证单个
 * 2、启动多个可验证多个
 */
public class AntiShakeUtil {
    private List<OneClickUtil> utils = new ArrayList<OneClickUtil>();

    public boolean check(Object method) {
        // A null argument takes the method name at index 2 of the current thread's stack trace;
        // otherwise the argument's toString() is the key.
        String methodName = method == null ? Thread.currentThread().getStackTrace()[2].getMethodName() : method.toString();
        for (OneClickUtil util : utils
        ) {
            if (util.getMethodName().equals(methodName))
                return util.check();
        }
        OneClickUtil oneClickUtil = new OneClickUtil(methodName); // 新建一个检测点
        utils.add(oneClickUtil);
        return oneClickUtil.check();
    }

    public boolean check() {
        return check(Thread.currentThread().getStackTrace()[2].getMethodName());
    }

    public class OneClickUtil {
        public static final int MIN_CLICK_DELAY_TIME = 1000;
        private String methodName;
        private long lastClickTime = 0;

        public OneClickUtil(String methodName) {
            this.methodName = methodName;
        }

        public String getMethodName() {
            return methodName;
        }

        public boolean check() {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Strictly greater: a call exactly 1000 ms later still returns true, while the first
            // call passes because lastClickTime starts at 0.
            if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                return false;
            }
            return true;
        }
    }
}
