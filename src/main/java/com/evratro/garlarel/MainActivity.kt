/*
 * Hosts the main screen and hands most behavior to BaseEventFragment helpers, which are added with
 * tags but no container view. initData builds the first set: navigation, permissions, broadcasts,
 * H5, data sync and database. showUI, part of MainContract.View, adds the delayed set (GIF, push,
 * socket, speed, routing) before starting the presenter requests. Every Message and activity
 * result is forwarded to both lists in order, while new intents reach only the
 * NavViewEventFragment. The companion object holds static state that other classes can read,
 * including the latest instance and the collection view's window coordinates.
 */
package com.evratro.garlarel

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.garlarel.contract.MainContract
import com.evratro.garlarel.mainfragment.BaseEventFragment
import com.evratro.garlarel.mainfragment.BroadCastEventFragment
import com.evratro.garlarel.mainfragment.DBinitEventFragment
import com.evratro.garlarel.mainfragment.GifEventFragment
import com.evratro.garlarel.mainfragment.H5OpenFragment
import com.evratro.garlarel.mainfragment.NavViewEventFragment
import com.evratro.garlarel.mainfragment.PermissionEventFragment
import com.evratro.garlarel.mainfragment.PermissionImpl
import com.evratro.garlarel.mainfragment.PushAndMsgEventFragment
import com.evratro.garlarel.mainfragment.RoutingEventFragment
import com.evratro.garlarel.mainfragment.SocketEventFragment
import com.evratro.garlarel.mainfragment.SpeedFragment
import com.evratro.garlarel.mainfragment.SynchronizeDataFragment
import com.evratro.garlarel.presenter.MainPresenter
import com.evratro.garlarel.ui.home.v2.dialog.MatchDialog
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseActivity
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity<MainPresenter?>(), MainContract.View, PermissionImpl {

    /**
     * Created in initEventFragment or, if still null, on the first window focus; onNewIntent finds
     * it only through eventFragmentList.
     */
    private var navViewEventFragment: NavViewEventFragment? = null
    /**
     * Filled in initData; its fragments get each message and activity result before the delayed
     * list does.
     */
    private val eventFragmentList = mutableListOf<BaseEventFragment>()
    /**
     * Filled only when showUI runs, so anything forwarded before then reaches only the first list.
     */
    private val eventFragmentListDelay = mutableListOf<BaseEventFragment>()

    companion object {

        private const val TAG = "MainActivity"
        var isCollction: Boolean = false
        // Assigned in initData to the most recently created instance.
        var mainActivity: MainActivity? = null
        // Exposed to Java as a plain static field instead of through a getter.
        @JvmField
        var isGameFragment: Boolean = true
        // Holds the collection view's window x and y, refreshed on each focus gain.
        val endLoc = IntArray(2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initData adds every event fragment again, so a recreation restores none of them.
        super.onCreate(null)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }


    @Subscribe
    override fun initData(savedInstanceState: Bundle?) {

        mainActivity = this
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT)

        this.initEventFragment()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs on every focus gain; the null check keeps the navigation fragment from being added
     * twice.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            try {
                // Covers the case where nav_view was not found during initData; the fragment is
                // then added under its own tag, navViewEventFragment.
                if (findViewById<BottomNavigationView>(R.id.nav_view) != null) {
                    if (navViewEventFragment == null) {
                        navViewEventFragment = NavViewEventFragment(findViewById<BottomNavigationView>(R.id.nav_view))
                        eventFragmentList?.add(navViewEventFragment!!)
                        supportFragmentManager.beginTransaction()
                                .add(navViewEventFragment!!, "navViewEventFragment").commitAllowingStateLoss()
                    }
                }

                // Refreshes endLoc on every focus gain, so it follows later layout changes.
                findViewById<View>(R.id.collectionView).getLocationInWindow(endLoc)
                // Runs showDialog 200 ms later on the UI thread through the view's message queue.
                findViewById<BottomNavigationView>(R.id.nav_view).postDelayed({
                    showDialog()
                }, 200L)


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The flag is stored only when the user is not signed in. A signed-in user therefore leaves it
     * false and is checked again on the next focus gain. An unsigned user sees MatchDialog once,
     * after which the stored true blocks it.
     */
    private fun showDialog() {
        val b = SPfUtil.getInstance().getBoolean("FRIST_SHOW_MATCH")
        //适用于第一次
        if (!b) {
            val singIN = GarlaRelManager.getUserInfoManager().isSingIN
            if (!singIN) {
                SPfUtil.getInstance().setBoolean("FRIST_SHOW_MATCH", true)
                val matchDialog = MatchDialog(this)
                matchDialog.show(supportFragmentManager, "MatchDialog")
            }
        }
    }

    /**
     * Clears and rebuilds the first list, then commits one transaction per fragment with tags
     * initEventFragment0, 1 and so on. With nav_view present the tags run 0 to 5; otherwise they
     * run 0 to 4, and index 0 is PermissionEventFragment.
     */
    private fun initEventFragment() {
        this.eventFragmentList?.clear()

        if (findViewById<BottomNavigationView>(R.id.nav_view) != null) {
            navViewEventFragment = NavViewEventFragment(findViewById<BottomNavigationView>(R.id.nav_view))
            eventFragmentList?.add(navViewEventFragment!!)
        }

        // The activity passes itself as the PermissionImpl the fragment reports to.
        this.eventFragmentList?.add(PermissionEventFragment(this))
        this.eventFragmentList?.add(BroadCastEventFragment())
        this.eventFragmentList?.add(H5OpenFragment())
        this.eventFragmentList?.add(SynchronizeDataFragment())
        this.eventFragmentList?.add(DBinitEventFragment())

        val size = this.eventFragmentList?.size!!
        for (i in 0 until size) {
            val list: MutableList<BaseEventFragment> = eventFragmentList!!
            // commitAllowingStateLoss lets the add go through even after state was saved, but the
            // add is then not part of that saved state.
            supportFragmentManager.beginTransaction()
                .add(list[i], "initEventFragment$i").commitAllowingStateLoss()
        }
    }


    /**
     * Adds the second group under tags initEventFragmentDelay0 to 4; the GIF and push fragments
     * receive the nav_view.
     */
    private fun initEventFragmentDelay() {
        this.eventFragmentListDelay?.clear()

        this.eventFragmentListDelay?.add(GifEventFragment(findViewById<BottomNavigationView>(R.id.nav_view)))
        this.eventFragmentListDelay?.add(PushAndMsgEventFragment(findViewById<BottomNavigationView>(R.id.nav_view)))
        this.eventFragmentListDelay?.add(SocketEventFragment())
        this.eventFragmentListDelay?.add(SpeedFragment())
        this.eventFragmentListDelay?.add(RoutingEventFragment())


        val size = this.eventFragmentListDelay?.size!!
        for (i in 0 until size) {
            val list: MutableList<BaseEventFragment> = eventFragmentListDelay!!
            supportFragmentManager.beginTransaction()
                .add(list[i], "initEventFragmentDelay$i").commitAllowingStateLoss()
        }
    }


    /**
     * Loads emoji data and adds the delayed fragments, then starts the presenter requests; each
     * getPresenter()!! throws if the presenter is null.
     */
    override fun showUI() {
        getPresenter()!!.initEmojj()//初始化表情类包
        this.initEventFragmentDelay()//初始化粘性fragment
        getPresenter()!!.siteInfo()
        getPresenter()!!.getCenterList()
        getPresenter()!!.toRecordCount()
        getPresenter()!!.downChanel()
    }

    /**
     * Every fragment gets every message, first list then delayed list, and each one handles or
     * ignores it itself.
     */
    override fun processMessage(message: Message) {

        if (eventFragmentList != null) {
            for (fragment: BaseEventFragment in eventFragmentList) {
                fragment.processMessage(message)
            }
        }

        if (eventFragmentListDelay != null) {
            for (fragment: BaseEventFragment in eventFragmentListDelay) {
                fragment.processMessage(message)
            }
        }
    }

    /**
     * Every failure shows the same fixed toast; code and message are not used.
     */
    override fun onFailt(code: Int, message: String) {
        Toast.makeText(this@MainActivity, "failt", Toast.LENGTH_SHORT).show()
    }

    /**
     * Each fragment in both lists receives every result, whatever its requestCode.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (eventFragmentList != null) {
            for (fragment: BaseEventFragment in eventFragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        if (eventFragmentListDelay != null) {
            for (fragment: BaseEventFragment in eventFragmentListDelay) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * With isCollection true, the NavViewEventFragment opens tab and twoTab, both defaulting to 0.
     * Otherwise it switches to the item in data, which defaults to 1. Only the first list is
     * searched, and the local isCollction leaves the companion field unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val isCollction: Boolean = intent.getBooleanExtra("isCollection", false) //是否收藏  true收藏

        val position: Int = intent.getIntExtra("data", 1)
        if (isCollction) {
            var tap: Int = intent.getIntExtra("tab", 0)
            var itemTap: Int = intent.getIntExtra("twoTab", 0)
            for (fragment: BaseEventFragment in eventFragmentList) {
                if (fragment is NavViewEventFragment) {
                    fragment.toCollonItem(tap, itemTap)
                }
            }
        } else {
            for (fragment: BaseEventFragment in eventFragmentList) {
                if (fragment is NavViewEventFragment) {
                    fragment.toItem(position)
                }
            }
        }

    }



    /**
     * Back launches the home screen and does not call super.onKeyDown, so this activity is not
     * finished by back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Ends the whole process when this activity is destroyed other than for recreation,
        // stopping any other component still running in it.
        if (!isChangingConfigurations) {
            System.exit(0) //正常退出App
        }
    }
}
