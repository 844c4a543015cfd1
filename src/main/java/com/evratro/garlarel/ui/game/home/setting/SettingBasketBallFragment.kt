/*
 * Shows four basketball reminder checkboxes and keeps them in step with local preferences and, for
 * a signed-in user, with the presenter. In `initView`, a signed-in user's values come from
 * `getMessageTips(2)`, which answers through `showSuccess`. A signed-out user's values come from
 * stored preferences, or from all-true defaults on first use. Every later toggle is written
 * straight to preferences by a listener. `onStop` sends the current states back to the presenter,
 * but only when the user is signed in and `showSuccess` has finished.
 */
package com.evratro.garlarel.ui.game.home.setting

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import com.garlarel.lib.bean.game.RemindSettingsBean
import com.garlarel.lib.db.SPfUtil
import com.evratro.garlarel.R
import com.evratro.mvpbase.view.base.BaseFragment

class SettingBasketBallFragment : BaseFragment<RemindSettingsPresenter>(),RemindSettingsContract.View {
    /**
     * Becomes true only at the end of a `showSuccess` that did not throw; `onStop` uploads only
     * when it is set, so the server's values are not overwritten with values it never sent.
     */
    private var isRemindLoaded = false
    override fun showProgress() {

    }
    override fun onFailt(code: Int, message: String) {
    }
    override fun getContentViewResId(): Int {
        return R.layout.fragment_setting_basket_ball
    }
    override fun initView(contentView:View, savedInstanceState: Bundle?):View{
        val isSingin = isSingIN()
        if (isSingin){
           val mPresenter = getPresenter();
            // Reset before each request, so a reply from an earlier view does not count for this
            // one.
            isRemindLoaded = false
            mPresenter.getMessageTips(2)
        }else{
            setNoLoginValue()
        }
        // Listeners are attached after the no-login values are applied, so restoring those values
        // does not fire the preference writes a second time.
        setCheckBoxValue()
        return contentView
    }
    private fun setNoLoginValue() {
        // The first-run flag `isSettingbk` is separate from the football screen's `isSetting`, so
        // each screen applies its own defaults once.
        if (!SPfUtil.getInstance().getBoolean("isSettingbk")) {
            requireView().findViewById<CheckBox>(R.id.goal_ranking_bk).isChecked = (true)
            requireView().findViewById<CheckBox>(R.id.ch_now).isChecked = (true)
            requireView().findViewById<CheckBox>(R.id.all_priot).isChecked = (true)
            requireView().findViewById<CheckBox>(R.id.chk_live).isChecked = (true)
            setSPFValue("isSettingbk", true)
            setSPFValue("goal_ranking_bk", true)
            setSPFValue("ch_now", true)
            setSPFValue("all_priot", true)
            setSPFValue("chk_live", true)
        } else {
            requireView().findViewById<CheckBox>(R.id.goal_ranking_bk).isChecked = (getUtilsBoolean("goal_ranking_bk"))
            requireView().findViewById<CheckBox>(R.id.ch_now).isChecked = (getUtilsBoolean("ch_now"))
            requireView().findViewById<CheckBox>(R.id.all_priot).isChecked = (getUtilsBoolean("all_priot"))
            requireView().findViewById<CheckBox>(R.id.chk_live).isChecked = (getUtilsBoolean("chk_live"))
        }
    }
    private fun getUtilsBoolean(key: String): Boolean {
        return SPfUtil.getInstance().getBoolean(key)
    }
    private fun setCheckBoxValue() {
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.goal_ranking_bk), "goal_ranking_bk")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.ch_now), "ch_now")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.all_priot), "all_priot")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.chk_live), "chk_live")
    }
    /**
     * Each change writes the new state under the given key right away; leaving the screen is not
     * needed for the preference to be saved.
     */
    private fun getOnCheckedListener(checkBox: CheckBox, key: String) {
        checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            setSPFValue(key, isChecked)
        }
    }
    //设置公共方法
    private fun setSPFValue(key: String, isboolean: Boolean) {
        SPfUtil.getInstance().setBoolean(key, isboolean)
    }

    /**
     * Setting a box that changes state also fires its listener, so these preference writes store
     * values the listener may already have stored.
     */
    override fun showSuccess(data: RemindSettingsBean, message: String) {
        try {
            requireView().findViewById<CheckBox>(R.id.goal_ranking_bk).isChecked = (data.team_ranking_bask)
            requireView().findViewById<CheckBox>(R.id.ch_now).isChecked = (data.handicap_index_immediate)
            requireView().findViewById<CheckBox>(R.id.all_priot).isChecked = (data.handicap_index_rolling_disc)
            requireView().findViewById<CheckBox>(R.id.chk_live).isChecked = (data.live_content)
            setSPFValue("goal_ranking_bk",data.team_ranking_bask)
            setSPFValue("ch_now",data.handicap_index_immediate)
            setSPFValue("all_priot",data.handicap_index_rolling_disc)
            setSPFValue("chk_live",data.live_content)
            isRemindLoaded = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showSettingSuccess(data: RemindSettingsBean, message: String) {

    }
    override fun onSettingFailt(code: Int, message: String) {
    }
    override fun onStop() {
        super.onStop()
        val isSingIN = isSingIN()
        if (isSingIN && isRemindLoaded){
            val mPresenter = getPresenter()
            val goal_ranking_bk = requireView().findViewById<CheckBox>(R.id.goal_ranking_bk).isChecked
            val ch_now = requireView().findViewById<CheckBox>(R.id.ch_now).isChecked
            val all_priot = requireView().findViewById<CheckBox>(R.id.all_priot).isChecked
            val chk_live = requireView().findViewById<CheckBox>(R.id.chk_live).isChecked

            // Two settings are sent as 1 for checked and 2 for unchecked, while the other two are
            // sent as plain booleans. For example, `goal_ranking_bk` checked and `chk_live`
            // unchecked give 1 and 2.
            val goal_ranking_bk1 = if (goal_ranking_bk){ 1} else{ 2}
            val ch_now1 = if (ch_now){ true} else{ false}
            val all_priot2 = if (all_priot){ true} else{ false}
            val chk_live3 = if (chk_live){ 1} else{ 2}

            mPresenter.setMessageTipseDitBK(goal_ranking_bk1,ch_now1,all_priot2,chk_live3)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
