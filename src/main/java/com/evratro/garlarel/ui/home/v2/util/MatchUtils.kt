/*
 * Reads and checks the match list that SPfUtil stores as JSON under the "Match_List" key, and
 * tracks whether the match dialog has been shown. Each read parses the stored string again with
 * Gson into a List of FilteringBean.
 */
package com.evratro.garlarel.ui.home.v2.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlarel.lib.bean.database.FilteringBean
import com.garlarel.lib.db.SPfUtil

class MatchUtils {
    companion object{


        //读取已保存的赛事列表
        fun getMatchListBean(): List<FilteringBean>? {
            // The TypeToken keeps the generic element type, so Gson builds FilteringBean items
            // instead of maps.
            val type = object : TypeToken<List<FilteringBean>>() {}.type
            val json = SPfUtil.getInstance().getString("Match_List")
            // Gson returns null for null or empty input, so callers must handle a null list.
            return Gson().fromJson<List<FilteringBean>>(json, type)
        }

        //判断是否显示弹框，未显示过时标记需要保存数据
        fun isSaveBean() :Boolean{
            if (!SPfUtil.getInstance().getBoolean("Match_Dialog")) {
                // Side effect: IS_DATA_BASE is set to true whenever Match_Dialog is false, and is
                // left unchanged otherwise.
                SPfUtil.getInstance().setBoolean("IS_DATA_BASE", true)
                return true
            }
            return false
        }

        //判断已保存的赛事列表是否为空
        fun isSubmit() :Boolean{
            val type = object : TypeToken<List<FilteringBean>>() {}.type
            val json = SPfUtil.getInstance().getString("Match_List")
            val listBean = Gson().fromJson<List<FilteringBean>>(json, type)

            // A missing list and an empty list both give true.
            if (listBean==null||listBean.size==0){
                return true
            }else{
                return false
            }
        }
    }


}
