/*
 * Runs expert searches, toggles follows and keeps a local history of search keywords. A search
 * that returns a non-null list refreshes the view and then records its keyword, so only such
 * queries enter the history. The history is a JSON array of strings stored in SPfUtil under
 * "LOCAL_KEY_EXPERT_WORD"; every method reading it treats a null or empty string as "no history".
 * Parse failures in saving or reading reset that key to an empty string. Follow toggling is handed
 * to the collection manager, and the view hears back only while it is active.
 */
package com.evratro.garlarel.ui.expert.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.expert.all.bean.AllExpertBean
import com.evratro.garlarel.ui.expert.all.contract.ExpertAllContract
import com.evratro.mvpbase.presenter.BasePresenter

class ExpertSearchPresenter : BasePresenter<ExpertAllContract.View>() {

    override fun onStart() {

    }

    /**
     * keyword and page go straight to the request; the caller tracks which page to ask for next.
     */
    fun getExpertAllList(keyword: String, page: Int) {
        ExpertRetrofit.getExpertAllList(keyword, page,
                object : DefaultObserver<SubscriptonBean<AllExpertBean>>() {
                    override fun onSuccess(result: ResponseResult<SubscriptonBean<AllExpertBean>>) {
                        if (isViewActive) {
                            if (result.data != null && result.data !!.list != null) {
                                view?.refreshData(result.data!!.list)
                                // Runs only after a successful refresh, so a null data or null
                                // list leaves both the view and the history unchanged.
                                toSaveKeyWord(keyword)
                            }
                        }
                    }

                    override fun onException(code: Int, eMsg: String?) {
                        if (isViewActive) {
                            view?.onFailt(code, eMsg)
                        }
                    }
                })
    }

    /**
     * 关注取关
     * @param follow_type 关注类型
     * @param is_open 是否开启
     */
    fun toFollowOnOff(follow_type: Int, is_open: Int, map: HashMap<String, Any>) {
        // Only map is sent to the manager; follow_type and is_open are echoed back to
        // onFollowOnOffSuccess so the view knows which toggle succeeded.
        GarlaRelManager.getCollectionManager().toFollowOnOff(map, object : CallImp {
            override fun onSuccess() {
                if (isViewActive) {
                    view?.onFollowOnOffSuccess(follow_type, is_open)
                }
            }

            override fun onException() {
                if (isViewActive) {
                    // CallImp.onException carries no code or message, so the view receives 0 and
                    // an empty string.
                    view?.onReqFaile(0, "")
                }

            }
        })
    }

    /*
        保存搜索关键词到本地历史（已存在则不重复保存）
     */
    fun toSaveKeyWord(word: String) {
        try {
            val gson = Gson()
            var key = SPfUtil.getInstance().getString("LOCAL_KEY_EXPERT_WORD")
            if (key != null && key.isNotEmpty()) {
                val list: MutableList<String> = gson.fromJson(key, object : TypeToken<MutableList<String>>() {}.type)


                // Matching is exact string equality, and an existing word keeps its position; new
                // words are appended, e.g. ["a","b"] plus "c" gives ["a","b","c"], oldest first,
                // with no size limit.
                if (list.contains(word)) return
                list.add(word)
                SPfUtil.getInstance().setString("LOCAL_KEY_EXPERT_WORD", gson.toJson(list))
            } else {
                val list: MutableList<String> = mutableListOf()
                list.add(word)
                SPfUtil.getInstance().setString("LOCAL_KEY_EXPERT_WORD", gson.toJson(list))
            }
        } catch (e: Exception) {
            // A stored value that fails to parse wipes the whole history, and the current word is
            // not saved either.
            SPfUtil.getInstance().setString("LOCAL_KEY_EXPERT_WORD", "")
        }
    }

    /**
     * Returns the history oldest first, or a new empty list when none is stored or parsing fails,
     * in which case the stored value is also cleared.
     */
    fun getSaveKeyWord(): MutableList<String> {
        try {
            val gson = Gson()
            var key = SPfUtil.getInstance().getString("LOCAL_KEY_EXPERT_WORD")
            if (key != null && key.isNotEmpty()) {
                val list: MutableList<String> = gson.fromJson(key, object : TypeToken<MutableList<String>>() {}.type)
                return list
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            SPfUtil.getInstance().setString("LOCAL_KEY_EXPERT_WORD", "")
        }
        return mutableListOf()
    }

    fun clearAllKeyWord() {
        // An empty string is what every reader here treats as no history.
        SPfUtil.getInstance().setString("LOCAL_KEY_EXPERT_WORD", "")
    }

    fun clearKeyWord(keyWord: String?) {
        try {
            val gson = Gson()
            var key = SPfUtil.getInstance().getString("LOCAL_KEY_EXPERT_WORD")
            if (key != null && key.isNotEmpty()) {
                val list: MutableList<String> = gson.fromJson(key, object : TypeToken<MutableList<String>>() {}.type)
                // Removes the first matching entry only; since toSaveKeyWord never stores
                // duplicates, that is the sole one. A null or absent keyword leaves the list as it
                // was, but it is still written back.
                list.remove(keyWord)
                SPfUtil.getInstance().setString("LOCAL_KEY_EXPERT_WORD", gson.toJson(list))
            }
        } catch (e: Exception) {
            // Unlike the other readers, a parse failure here leaves the stored value as it is.
            e.printStackTrace()
        }
    }
}
