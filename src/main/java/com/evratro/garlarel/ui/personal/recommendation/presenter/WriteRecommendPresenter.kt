/*
 * Drives the write-recommendation screen. Each network call shows the view's loading dialog, then
 * on reply hides it and hands the view the data, the success or the error code and message. It
 * touches the view only while isViewActive holds. Editing an existing plan goes through
 * getRecommendInfo, which fills the game header and the form and then calls getRecommendRuleList
 * for that game. getScoreInfo and getRecomInfo read the user's choice from a loaded rule list, and
 * setEditextListenner keeps character counters in step with inputs.
 */
package com.evratro.garlarel.ui.personal.recommendation.presenter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.model.RecommendationRetrofit
import com.evratro.garlarel.ui.personal.recommendation.bean.ChoseGameBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendInfoEditBean
import com.evratro.garlarel.ui.personal.recommendation.bean.WriteRecommendBean
import com.evratro.garlarel.ui.personal.recommendation.contract.WriteRecommendContract
import com.evratro.mvpbase.presenter.BasePresenter
import java.util.Objects

/**
 * description ：写推荐 (plan-rule-list, get-plan-info, write-plan)
 */
class WriteRecommendPresenter : BasePresenter<WriteRecommendContract.View>() {
    override fun onStart() {

    }

    /**
     * 推荐规则列表: the plays, prices and limits for one game (event_id).
     */
    fun getRecommendRuleList(map: HashMap<String, Any>) {
        if (isViewActive()) view?.showDialog()
        // The caller's map is copied into a HashMap with nullable types to match the Retrofit
        // helper's parameter, so the caller's map is left unchanged.
        RecommendationRetrofit.getRecommendRuleList(HashMap<String?, Any?>(map), object : DefaultObserver<WriteRecommendBean>() {
            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.hideDialog()
                    view?.onFailt(code, eMsg)
                }
            }

            override fun onSuccess(result: ResponseResult<WriteRecommendBean>?) {
                if (isViewActive()) {
                    view?.hideDialog()
                    // A reply with null data hides the dialog but leaves the shown rules as they
                    // were.
                    if (result?.data != null) view?.refreshData(result.data)
                }
            }
        })
    }

    /**
     * 获取编辑推荐: an existing plan (plan_id) fills the game header and the form, then the rule
     * list of its game is loaded.
     */
    fun getRecommendInfo(map: HashMap<String, Any>) {
        if (isViewActive()) view?.showDialog()
        RecommendationRetrofit.getRecommendInfo(HashMap<String?, Any?>(map), object : DefaultObserver<RecommendInfoEditBean>() {
            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.hideDialog()
                    view?.onFailt(code, eMsg)
                }
            }

            override fun onSuccess(result: ResponseResult<RecommendInfoEditBean>?) {
                if (!isViewActive()) return
                view?.hideDialog()
                // Null data returns here after the dialog is hidden, so neither the form nor the
                // rule list is loaded.
                val info = result?.data ?: return
                val game = ChoseGameBean.ChoseGameItemBean()
                game.id = info.event_id
                game.plan_id = info.plan_id
                game.team_main_name = info.team_main_name
                game.team_main_icon = info.team_main_img
                game.team_cust_name = info.team_cust_name
                game.team_cust_icon = info.team_cust_img
                game.tournament_name = info.cmp
                game.round = info.round_name
                game.start_time = info.start_time
                view?.refreshchoseGameBean(game)
                view?.refreshContent(info.gold_price, info.price_id, info.is_return, info.view_permissions, info.plan_title, info.plan_content)
                // The rule request goes out only after the plan arrives, because it needs the
                // plan's event_id. It shows the dialog again until the rules come back.
                val ruleMap = HashMap<String, Any>()
                ruleMap["event_id"] = info.event_id
                getRecommendRuleList(ruleMap)
            }
        })
    }

    /**
     * 发布推荐 (write-plan); the view is told once the server accepts it.
     */
    fun toWriteExpertRecommend(map: HashMap<String, Any?>) {
        if (isViewActive()) view?.showDialog()
        ExpertRetrofit.toWriteExpertRecommend(HashMap<String?, Any?>(map), object : DefaultObserver<Objects>() {
            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.hideDialog()
                    view?.onFailt(code, eMsg)
                }
            }

            override fun onSuccess(result: ResponseResult<Objects>?) {
                if (isViewActive()) {
                    view?.hideDialog()
                    view?.commitOK()
                }
            }
        })
    }

    /**
     * Shows the typed length of an input in its counter text.
     */
    fun setEditextListenner(editText: EditText, textView: TextView) {
        // The counter is set once before the watcher is added, so text already in the field, such
        // as a loaded plan title, is counted. After that each edit updates it, and a null Editable
        // shows as 0.
        textView.text = editText.text.length.toString()
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textView.text = (s?.length ?: 0).toString()
            }
        })
    }

    /**
     * The play (row) that holds the chosen options, or null when nothing is chosen.
     */
    fun getScoreInfo(writeRecommendBean: WriteRecommendBean?): WriteRecommendBean.Recommend? {
        // Options flagged isTitle are headers and are skipped even when isChose is set. For
        // example, with plays A and B where only B has a chosen non-title option, the result is B.
        // No such option gives null, and so does a null bean or recommend list.
        return writeRecommendBean?.recommend?.firstOrNull { recommend ->
            recommend.option?.any { it.isChose && !it.isTitle } == true
        }
    }

    /**
     * The chosen option of that play (the first one when the rule allows several), or null.
     */
    fun getRecomInfo(writeRecommendBean: WriteRecommendBean?): WriteRecommendBean.Recommend.Option? {
        // Goes through getScoreInfo, so the returned option always belongs to the play that
        // function picks.
        return getScoreInfo(writeRecommendBean)?.option?.firstOrNull { it.isChose && !it.isTitle }
    }
}
