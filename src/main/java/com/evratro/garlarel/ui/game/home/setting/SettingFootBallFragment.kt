/*
 * Shows eleven football reminder and display checkboxes and keeps them in step with local
 * preferences and, for a signed-in user, with the presenter. In `initView`, a signed-in user's
 * values come from `getMessageTips(1)` and arrive in `showSuccess`. A signed-out user gets stored
 * values, or mixed defaults on first use. A listener on each box writes every toggle to
 * preferences at once. `initView` also shows or hides the handicap row according to the site info.
 * `onStop` uploads all eleven states, and only when the user is signed in and the server values
 * have loaded. `onDestroy` posts a `PushEvent1007Cache` on the default EventBus.
 */
package com.evratro.garlarel.ui.game.home.setting

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.garlarel.lib.bean.game.RemindSettingsBean
import com.garlarel.lib.bean.socket.push.PushEvent1007Cache
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.AppSiteInfoUtils
import com.evratro.garlarel.R
import com.evratro.mvpbase.view.base.BaseFragment

import org.greenrobot.eventbus.EventBus

class SettingFootBallFragment : BaseFragment<RemindSettingsPresenter>(),RemindSettingsContract.View {
    /**
     * Set only at the end of a `showSuccess` that did not throw; `onStop` checks it so that it
     * never uploads states the server did not supply.
     */
    private var settingsLoaded = false
    override fun showProgress() {

    }
    override fun onFailt(code: Int, message: String) {
    }
    override fun getContentViewResId(): Int {
        return R.layout.fragment_setting_foot_ball
    }
    override fun initView(contentView:View, savedInstanceState: Bundle?):View{
        val isSingin = isSingIN()
        if (isSingin){
           val mPresenter = getPresenter();
            settingsLoaded = false
            // Requests settings with 1, where the basketball screen passes 2.
            mPresenter.getMessageTips(1)
        }else{
            setNoLoginValue()
        }
        // Listeners are bound after the signed-out values are applied, so restoring them does not
        // write to preferences again.
        setCheckBoxValue()
        val siteInfoBean = AppSiteInfoUtils.getSiteInfoBean()
        // Only an `odds_status` of exactly 1 shows `panKouLay`; any other value, including 0,
        // hides it with `GONE`, so it takes no layout space.
        if (siteInfoBean.odds_status == 1){
            requireView().findViewById<LinearLayout>(R.id.panKouLay).visibility = View.VISIBLE
        }else{
            requireView().findViewById<LinearLayout>(R.id.panKouLay).visibility = View.GONE
        }

        return contentView
    }

    private fun setNoLoginValue() {
        // On first use, the pop-up boxes and the four display boxes start checked. Match reminder,
        // voice and shake start unchecked.
        if (!SPfUtil.getInstance().getBoolean("isSetting")) {
            requireView().findViewById<CheckBox>(R.id.match_remind).isChecked = (false)
            requireView().findViewById<CheckBox>(R.id.goal_voice).isChecked = (false)
            requireView().findViewById<CheckBox>(R.id.goal_pop).isChecked = (true)
            requireView().findViewById<CheckBox>(R.id.goal_shock).isChecked = (false)
            requireView().findViewById<CheckBox>(R.id.red_yellow_voice).isChecked = (false)
            requireView().findViewById<CheckBox>(R.id.red_yellow_pop).isChecked = (true)
            requireView().findViewById<CheckBox>(R.id.red_yellow_shock).isChecked = (false)
            requireView().findViewById<CheckBox>(R.id.goal_ranking).isChecked = (true)
            requireView().findViewById<CheckBox>(R.id.handicap_index).isChecked = (true)
            requireView().findViewById<CheckBox>(R.id.corners).isChecked = (true)
            requireView().findViewById<CheckBox>(R.id.red_and_yellow_cards).isChecked = (true)
            setSPFValue("MatchRemind", false)
            setSPFValue("Corners", true)
            setSPFValue("GoalRanking", true)
            setSPFValue("HandicapIndex", true)
            setSPFValue("RedAndYellowCards", true)
            setSPFValue("GoalVoice", false)
            setSPFValue("GoalPop", true)
            setSPFValue("GoalShock", false)
            setSPFValue("RedYellowVoice", false)
            setSPFValue("RedYellowPop", true)
            setSPFValue("RedYellowShock", false)
            // The flag is written after all defaults, so the later branch reads a complete set of
            // keys.
            SPfUtil.getInstance().setBoolean("isSetting", true)
        } else {
            requireView().findViewById<CheckBox>(R.id.match_remind).isChecked = (getUtilsBoolean("MatchRemind"))
            requireView().findViewById<CheckBox>(R.id.goal_voice).isChecked = (getUtilsBoolean("GoalVoice"))
            requireView().findViewById<CheckBox>(R.id.goal_pop).isChecked = (getUtilsBoolean("GoalPop"))
            requireView().findViewById<CheckBox>(R.id.goal_shock).isChecked = (getUtilsBoolean("GoalShock"))
            requireView().findViewById<CheckBox>(R.id.red_yellow_voice).isChecked = (getUtilsBoolean("RedYellowVoice"))
            requireView().findViewById<CheckBox>(R.id.red_yellow_pop).isChecked = (getUtilsBoolean("RedYellowPop"))
            requireView().findViewById<CheckBox>(R.id.red_yellow_shock).isChecked = (getUtilsBoolean("RedYellowShock"))
            requireView().findViewById<CheckBox>(R.id.goal_ranking).isChecked = (getUtilsBoolean("GoalRanking"))
            requireView().findViewById<CheckBox>(R.id.handicap_index).isChecked = (getUtilsBoolean("HandicapIndex"))
            requireView().findViewById<CheckBox>(R.id.corners).isChecked = (getUtilsBoolean("Corners"))
            requireView().findViewById<CheckBox>(R.id.red_and_yellow_cards).isChecked = (getUtilsBoolean("RedAndYellowCards"))
        }
    }
    private fun getUtilsBoolean(key: String): Boolean {
        return SPfUtil.getInstance().getBoolean(key)
    }
    /**
     * Preference keys do not match the view ids; for example, `R.id.match_remind` is stored under
     * `MatchRemind`. Any new checkbox needs its key added here, in both branches of
     * `setNoLoginValue`, and in `showSuccess`.
     */
    private fun setCheckBoxValue() {
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.match_remind), "MatchRemind")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.goal_voice), "GoalVoice")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.goal_pop), "GoalPop")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.goal_shock), "GoalShock")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.red_yellow_voice), "RedYellowVoice")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.red_yellow_pop), "RedYellowPop")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.red_yellow_shock), "RedYellowShock")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.goal_ranking), "GoalRanking")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.handicap_index), "HandicapIndex")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.corners), "Corners")
        getOnCheckedListener(requireView().findViewById<CheckBox>(R.id.red_and_yellow_cards), "RedAndYellowCards")
    }

    /**
     * Stores each toggle under its key as soon as it happens.
     */
    private fun getOnCheckedListener(checkBox: CheckBox, key: String) {
        checkBox.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            setSPFValue(key, isChecked)
        }
    }

    private fun setSPFValue(key: String, isboolean: Boolean) {
        SPfUtil.getInstance().setBoolean(key, isboolean)
    }

    /**
     * Checking boxes here also fires their listeners when the state changes, so the preference
     * writes below may store values the listeners already stored.
     */
    override fun showSuccess(data: RemindSettingsBean, message: String) {
        try {
            requireView().findViewById<CheckBox>(R.id.match_remind).isChecked = (data.isFocus_on_events)
            requireView().findViewById<CheckBox>(R.id.goal_voice).isChecked = (data.isGoal_voice)
            requireView().findViewById<CheckBox>(R.id.goal_pop).isChecked = (data.isGoal_pop)
            requireView().findViewById<CheckBox>(R.id.goal_shock).isChecked = (data.isGoal_shake)
            requireView().findViewById<CheckBox>(R.id.red_yellow_voice).isChecked = (data.isBookings_voice)
            requireView().findViewById<CheckBox>(R.id.red_yellow_pop).isChecked = (data.isBookings_pop)
            requireView().findViewById<CheckBox>(R.id.red_yellow_shock).isChecked = (data.isBookings_shake)
            requireView().findViewById<CheckBox>(R.id.goal_ranking).isChecked = (data.isTeam_ranking_display)
            requireView().findViewById<CheckBox>(R.id.handicap_index).isChecked = (data.isHandicap_index_display)
            requireView().findViewById<CheckBox>(R.id.corners).isChecked = (data.isCorner_kick_display)
            requireView().findViewById<CheckBox>(R.id.red_and_yellow_cards).isChecked = (data.isBookings_display)

            // Written in a different order from the checkboxes above; the pairs of key and field
            // are what must match, not the order.
            setSPFValue("MatchRemind",data.isFocus_on_events)
            setSPFValue("Corners",data.isCorner_kick_display)
            setSPFValue("GoalRanking",data.isTeam_ranking_display)
            setSPFValue("HandicapIndex",data.isHandicap_index_display)
            setSPFValue("RedAndYellowCards",data.isBookings_display)
            setSPFValue("GoalVoice",data.isGoal_voice)
            setSPFValue("GoalPop",data.isGoal_pop)
            setSPFValue("GoalShock",data.isGoal_shake)
            setSPFValue("RedYellowVoice",data.isBookings_voice)
            setSPFValue("RedYellowPop",data.isBookings_pop)
            setSPFValue("RedYellowShock",data.isBookings_shake)
            // Reached only if every lookup and write above succeeded, so a partial update never
            // turns on uploading.
            settingsLoaded = true

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showSettingSuccess(data: RemindSettingsBean, message: String) {

    }
    override fun onSettingFailt(code: Int, message: String) {
    }

    /**
     * Runs on every stop, so leaving the screen or sending the app to the background both upload
     * the current states once loading has finished.
     */
    override fun onStop() {
        super.onStop()
        val isSingIN = isSingIN()
        if (isSingIN && settingsLoaded){
            val mPresenter = getPresenter()
            val match_remind = requireView().findViewById<CheckBox>(R.id.match_remind).isChecked
            val goal_ranking = requireView().findViewById<CheckBox>(R.id.goal_ranking).isChecked
            val handicap_index = requireView().findViewById<CheckBox>(R.id.handicap_index).isChecked
            val corners = requireView().findViewById<CheckBox>(R.id.corners).isChecked
            val red_and_yellow_cards = requireView().findViewById<CheckBox>(R.id.red_and_yellow_cards).isChecked
            val goal_voice = requireView().findViewById<CheckBox>(R.id.goal_voice).isChecked
            val goal_pop = requireView().findViewById<CheckBox>(R.id.goal_pop).isChecked
            val goal_shock = requireView().findViewById<CheckBox>(R.id.goal_shock).isChecked
            val red_yellow_voice = requireView().findViewById<CheckBox>(R.id.red_yellow_voice).isChecked
            val red_yellow_pop = requireView().findViewById<CheckBox>(R.id.red_yellow_pop).isChecked
            val red_yellow_shock = requireView().findViewById<CheckBox>(R.id.red_yellow_shock).isChecked
            // The five display and reminder settings are encoded as 1 for checked and 2 for
            // unchecked. For example, `corners` checked gives 1 and `match_remind` unchecked gives
            // 2.
            val match_remind1 = if (match_remind){ 1} else{ 2}
            val goal_ranking2 = if (goal_ranking){ 1} else{ 2}
            val handicap_index3= if (handicap_index){ 1} else{ 2}
            val corners4 = if (corners){ 1} else{ 2}
            val red_and_yellow_cards5 = if (red_and_yellow_cards){ 1} else{ 2}

            // The arguments are a leading 1, then the five encoded ints, then the six voice, pop
            // and shake states as raw booleans, in that order.
            mPresenter.setMessageTipseDit(1,match_remind1,goal_ranking2,handicap_index3,corners4,red_and_yellow_cards5,goal_voice,
                goal_pop,goal_shock,red_yellow_voice,red_yellow_pop,red_yellow_shock)
        }
    }
    override fun onDestroy() {
        // Posted before `super.onDestroy()`, so subscribers get the event while the fragment is
        // still being destroyed.
        EventBus.getDefault().post(PushEvent1007Cache())
        super.onDestroy()
    }
}
