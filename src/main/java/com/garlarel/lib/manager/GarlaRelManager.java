/*
 * Hands out one shared instance per manager interface, each created lazily on first request. Every
 * getter except the OSS one names an implementation class by its fully qualified name and passes
 * it to getManager, which creates it by reflection, so this package needs no compile-time link to
 * those classes. Each getter uses double-checked locking on a volatile static field: it first
 * reads the field without a lock, then checks it again inside a synchronized block before
 * creating. A failed creation leaves the field null, so the getter returns null and the next call
 * tries again.
 */
package com.garlarel.lib.manager;

import com.garlarel.lib.manager.activity.ActivityManagerImp;
import com.garlarel.lib.manager.ad.AdManagerImp;
import com.garlarel.lib.manager.agreement.AgreementManagerImp;
import com.garlarel.lib.manager.app.AppManagerImp;
import com.garlarel.lib.manager.circle.CircleManagerImp;
import com.garlarel.lib.manager.collection.CollectionManagerImp;
import com.garlarel.lib.manager.database.DatabaseManagerImp;
import com.garlarel.lib.manager.expert.ExpertManagerImp;
import com.garlarel.lib.manager.game.GameManagerImp;
import com.garlarel.lib.manager.gamedetail.GameDetailManagerImp;
import com.garlarel.lib.manager.guide.GuideManagerImp;
import com.garlarel.lib.manager.home.HomeManagerImp;
import com.garlarel.lib.manager.login.LoginManagerImp;
import com.garlarel.lib.manager.member.MemberManagerImp;
import com.garlarel.lib.manager.msg.MsgManagerImp;
import com.garlarel.lib.manager.oss.OSSConfig;
import com.garlarel.lib.manager.oss.OssManager;
import com.garlarel.lib.manager.plan.PlanManagerImp;
import com.garlarel.lib.manager.push.PushManagerImp;
import com.garlarel.lib.manager.report.ReportManagerImp;
import com.garlarel.lib.manager.share.ShareManagerImp;
import com.garlarel.lib.manager.socket.SocketManagerImp;
import com.garlarel.lib.manager.updgrade.UpgradeManagerImp;
import com.garlarel.lib.manager.user.UserInfoManagerImp;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;

/**
 * 管理类控制中心
 */
public class GarlaRelManager {

	/**
	 * Each field caches the single instance for one interface; volatile means a non-null value
	 * read outside the lock refers to a fully constructed object.
	 */
	private static volatile PushManagerImp pushManager;
	private static volatile DatabaseManagerImp dataBaseManager;
	private static volatile ActivityManagerImp activityManager;
	private static volatile LoginManagerImp loginManager;
	private static volatile AdManagerImp adManager;
	private static volatile UserInfoManagerImp userInfoManager;
	private static volatile UpgradeManagerImp upgradeManager;
	private static volatile OssManager ossManager;
	private static volatile GameManagerImp gameManager;
	private static volatile SocketManagerImp socketManager;
	private static volatile AgreementManagerImp agreementManager;
	private static volatile ShareManagerImp shareManager;
	private static volatile ReportManagerImp reportManager;
	private static volatile AppManagerImp appManager;
	private static volatile GameDetailManagerImp gameDetailManager;
	private static volatile HomeManagerImp homeManager;
	private static volatile GuideManagerImp guideManagerImp;
	private static volatile CircleManagerImp circleManager;
	private static volatile MsgManagerImp msgManager;
	private static volatile ExpertManagerImp expertManager;
	private static volatile MemberManagerImp memberManager;
	private static volatile PlanManagerImp planManager;
	private static volatile CollectionManagerImp collectionManager;

	/**
	 * Private, so the class is used only through its static getters.
	 */
	private GarlaRelManager() {
	}

	/**
	 * Returns the cached instance if it is set; otherwise it takes the lock and checks again, so
	 * two threads racing on the first call create only one instance.
	 */
	public static DatabaseManagerImp getDatabaseManager() {
		if (dataBaseManager != null) {
			return dataBaseManager;
		}
		// Locks on the interface's Class object; getters that lock on the same Class object block
		// each other while creating.
		synchronized (DatabaseManagerImp.class) {
			if (dataBaseManager == null)
				dataBaseManager = getManager("com.evratro.garlarel" + ".unassigned.DataBaseManager");
		}
		return dataBaseManager;
	}

	public static PushManagerImp getPushManager() {
		if (pushManager != null) {
			return pushManager;
		}
		synchronized (PushManagerImp.class) {
			if (pushManager == null)
				pushManager = getManager("com.garlarel" + ".PushManager");
		}
		return pushManager;
	}

	public static ActivityManagerImp getActivityManager() {
		if (activityManager != null) {
			return activityManager;
		}
		synchronized (ActivityManagerImp.class) {
			if (activityManager == null)
				activityManager = getManager("com.evratro.mvpbase.ActivityManager");
		}
		return activityManager;
	}

	public static LoginManagerImp getLoginManager() {
		if (loginManager != null) {
			return loginManager;
		}
		synchronized (LoginManagerImp.class) {
			if (loginManager == null)
				loginManager = getManager("com.evratro.garlarel" + ".unassigned.LoginManager");
		}
		return loginManager;
	}

	/**
	 * 获取广告工具
	 */
	public static AdManagerImp getAdManager() {
		if (adManager != null) {
			return adManager;
		}
		synchronized (AdManagerImp.class) {
			if (adManager == null)
				adManager = getManager("com.garlarel" + ".ad.AdManager");
		}
		return adManager;
	}

	/**
	 * 获取用户信息工具
	 */
	public static UserInfoManagerImp getUserInfoManager() {
		if (userInfoManager != null) {
			return userInfoManager;
		}
		synchronized (UserInfoManagerImp.class) {
			if (userInfoManager == null)
				userInfoManager = getManager("com.evratro.garlarel" + ".unassigned.UserInfoManager");
		}
		return userInfoManager;
	}

	/**
	 * 获取OSS工具
	 */
	public static OssManager getOssManager(OSSConfig ossconfig) {
		// The config is read only while no instance is cached; once creation succeeds, later
		// arguments are ignored and the same instance is returned.
		if (ossManager != null) {
			return ossManager;
		}

		synchronized (OssManager.class) {
			// Creation goes through OssManager.getInstance instead of getManager, because
			// getManager cannot pass a config.
			if (ossManager == null)
				ossManager = OssManager.getInstance(ossconfig);
		}
		return ossManager;
	}

	public static UpgradeManagerImp getUpgradeManager() {
		if (upgradeManager != null) {
			return upgradeManager;
		}
		// Uses the AdManagerImp.class monitor, the same one getAdManager uses, so these two
		// first-time creations run one after the other.
		synchronized (AdManagerImp.class) {
			if (upgradeManager == null)
				upgradeManager = getManager("com.evratro.moduleupgrade" + ".AppUpdateFileManager");
		}
		return upgradeManager;
	}

	/**
	 * As in every getter here, a null result is not cached, so a socket implementation that cannot
	 * be created is looked up again on each call.
	 */
	public static SocketManagerImp getSocketManager() {
		if (socketManager != null) {
			return socketManager;
		}
		synchronized (SocketManagerImp.class) {
			if (socketManager == null)
				socketManager = getManager("com.evratro.modulesocket" + ".im.WebSocketManager");
		}
		return socketManager;
	}

	public static AgreementManagerImp getAgreementManager() {
		if (agreementManager != null) {
			return agreementManager;
		}
		synchronized (AgreementManagerImp.class) {
			if (agreementManager == null)
				agreementManager = getManager("com.evratro.moduleagreement" + ".AgreementManager");
		}
		return agreementManager;
	}

	public static ShareManagerImp getShareManager() {
		if (shareManager != null) {
			return shareManager;
		}
		synchronized (ShareManagerImp.class) {
			if (shareManager == null)
				shareManager = getManager("com.evratro.moduleshare" + ".ShareManager");
		}
		return shareManager;
	}

	public static ReportManagerImp getReportManager() {
		if (reportManager != null) {
			return reportManager;
		}
		synchronized (ReportManagerImp.class) {
			if (reportManager == null)
				reportManager = getManager("com.evratro.modulereport" + ".ReportManager");
		}
		return reportManager;
	}

	public static GameManagerImp getGameManager() {
		if (gameManager != null) {
			return gameManager;
		}
		synchronized (GameManagerImp.class) {
			if (gameManager == null)
				gameManager = getManager("com.evratro.modulegame" + ".GameManager");
		}
		return gameManager;
	}

	public static AppManagerImp getAppManager() {
		if (appManager != null) {
			return appManager;
		}
		synchronized (AppManagerImp.class) {
			if (appManager == null)
				appManager = getManager("com.evratro.garlarel" + ".AppManager");
		}
		return appManager;
	}

	public static GameDetailManagerImp getGameDetailManager() {
		if (gameDetailManager != null) {
			return gameDetailManager;
		}
		synchronized (GameDetailManagerImp.class) {
			if (gameDetailManager == null)
				gameDetailManager = getManager("com.evratro.garlarel" + ".unassigned.GameDetailManager");
		}
		return gameDetailManager;
	}

	public static HomeManagerImp getHomeManager() {
		if (homeManager != null) {
			return homeManager;
		}
		synchronized (HomeManagerImp.class) {
			if (homeManager == null)
				homeManager = getManager("com.evratro.garlarel" + ".unassigned.HomeManager");
		}
		return homeManager;
	}

	public static CircleManagerImp getCircleManager() {
		if (circleManager != null) {
			return circleManager;
		}
		synchronized (CircleManagerImp.class) {
			if (circleManager == null)
				circleManager = getManager("com.evratro.garlarel" + ".unassigned.CircleManager");
		}
		return circleManager;
	}

	public static MsgManagerImp getMsgManager() {
		if (msgManager != null) {
			return msgManager;
		}
		// Uses the CircleManagerImp.class monitor, which it shares with getCircleManager.
		synchronized (CircleManagerImp.class) {
			if (msgManager == null)
				msgManager = getManager("com.evratro.garlarel" + ".unassigned.MsgManager");
		}
		return msgManager;
	}

	public static ExpertManagerImp getExpertManager() {
		if (expertManager != null) {
			return expertManager;
		}
		synchronized (ExpertManagerImp.class) {
			if (expertManager == null)
				expertManager = getManager("com.evratro.garlarel" + ".unassigned.ExpertManager");
		}
		return expertManager;
	}

	public static MemberManagerImp getMemberManager() {
		if (memberManager != null) {
			return memberManager;
		}
		synchronized (MemberManagerImp.class) {
			if (memberManager == null)
				memberManager = getManager("com.evratro.garlarel" + ".unassigned.MemberManager");
		}
		return memberManager;
	}

	public static PlanManagerImp getPlanManager() {
		if (planManager != null) {
			return planManager;
		}
		synchronized (PlanManagerImp.class) {
			if (planManager == null)
				planManager = getManager("com.evratro.garlarel" + ".unassigned.PlanManager");
		}
		return planManager;
	}

	/**
	 * Written as one literal; the split strings in the other getters are joined with + and give a
	 * single class name in the same way.
	 */
	public static CollectionManagerImp getCollectionManager() {
		if (collectionManager != null) {
			return collectionManager;
		}
		synchronized (CollectionManagerImp.class) {
			if (collectionManager == null)
				collectionManager = getManager("com.evratro.modulecollection.CollectionManager");
		}
		return collectionManager;
	}

	/**
	 * The cache field for this getter is guideManagerImp, and only this method reads or writes it.
	 */
	public static GuideManagerImp getGuideManager() {
		if (guideManagerImp != null) {
			return guideManagerImp;
		}
		synchronized (GuideManagerImp.class) {
			if (guideManagerImp == null)
				guideManagerImp = getManager("com.nn.guide.GuideManager");
		}
		return guideManagerImp;
	}

	// 通过反射创建实现类实例，失败时返回 null
	private static <T> T getManager(String classPath) {
		// Any failure, such as a class that cannot be found or a constructor that throws, is
		// caught below, so callers get null instead of an exception.
		try {
			Class<?> pushClass = Class.forName(classPath);
			// getDeclaredConstructors also returns private constructors, so an implementation can
			// keep its constructor private and still be created here.
			Constructor[] constructors = pushClass.getDeclaredConstructors();
			// Marks every constructor accessible in one call; if this throws, control goes to the
			// catch.
			AccessibleObject.setAccessible(constructors, true);

			for (Constructor constructor : constructors) {
				// After the call above each constructor reports itself accessible, so the first
				// declared constructor is the one used.
				if (constructor.isAccessible()) {
					// newInstance gets no arguments, so it succeeds only if that constructor takes
					// none; otherwise it throws and the result is null. The cast to T is
					// unchecked, so a class that does not implement the expected interface fails
					// at the caller's assignment, outside this try.
					return (T) constructor.newInstance();
				}
			}
		} catch (Exception e) {
			// Prints the stack trace and falls through to return null.
			e.printStackTrace();
		}
		// Also reached when the named type declares no constructors, as with an interface.
		return null;
	}

}
