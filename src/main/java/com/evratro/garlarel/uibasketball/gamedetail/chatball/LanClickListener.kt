/*
 * Opens and closes the chat language picker. A click closes the picker if it is showing. Otherwise
 * it builds the picker from the fragment's non-empty language list, checks the saved code and
 * anchors it to the input bar. Choosing a different code saves it, sends it to the presenter,
 * updates the input bar's background and label, and passes it to the adapter.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import android.view.View
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.SPfUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.view.faceview.BallChatBar
import skin.support.content.res.SkinCompatResources

internal class LanClickListener(
    private val fragment: ChatBallFragment_bk,
) : View.OnClickListener {

    override fun onClick(v: View) {
        //关闭弹窗页面
        fragment.lanPopuW?.let {
            if (it.isShowing) {
                fragment.lanPopuW?.dismiss()
                // Returning here makes the click a toggle, so an open picker is closed and not
                // rebuilt.
                return
            }
        }
        fragment.lanList?.let {
            if (it.isNotEmpty()) {
                FireBaseTools.getInstance().report("MatchDetail_TabChat_ChoiceLang")
                // The stored code defaults to no_interpret, so with nothing saved the
                // no-translation entry is checked.
                val lastCode = SPfUtil.getInstance().getString("key_lan_code","no_interpret")
                it.forEach { t ->
                    t.isCheck = t.code == lastCode
                }
                fragment.lanPopuW = LanguagePopuwindow(fragment.requireContext())
                    .setmDatas(it)
                    .setmListener(object : LanguagePopuwindow.OnSelectListener {
                        override fun onSelect(selBean: LanBean?) {
                            FireBaseTools.getInstance().report("MatchDetail_TabChat_ChoiceLang_" + selBean?.code)
                            // lastCode is captured when the picker opens, and choosing that same
                            // code changes nothing.
                            if(lastCode != selBean?.code) {
                                SPfUtil.getInstance().setString("key_lan_code", selBean?.code)
                                // A null code reaches the presenter as an empty string.
                                fragment.getPresenter().chatLanguageSetting(selBean?.code?:"")
                                if(selBean?.code == "no_interpret"){
                                    fragment.requireView().findViewById<BallChatBar>(R.id.inputBar).setLanBg(
                                        SkinCompatResources.getDrawable(fragment.requireContext(), R.mipmap.bg_lan_change_not)
                                    )
                                    fragment.requireView().findViewById<BallChatBar>(R.id.inputBar).setLanText("")
                                }else{
                                    fragment.requireView().findViewById<BallChatBar>(R.id.inputBar).setLanBg(
                                        SkinCompatResources.getDrawable(fragment.requireContext(), R.mipmap.bg_lan_change)
                                    )
                                    // The label shows only the text before the first dash. For
                                    // example, en-US gives en, and a code with no dash is shown
                                    // whole.
                                    selBean?.code?.split("-")?.let { lans ->
                                        if(lans.isNotEmpty()){
                                            fragment.requireView().findViewById<BallChatBar>(R.id.inputBar).setLanText(lans[0])
                                        }
                                    }
                                }
                                fragment.adapter?.setLanKey(selBean?.code)
                            }
                        }
                    })
                fragment.lanPopuW?.show(fragment.requireView().findViewById(R.id.inputBar))
            }
        }
    }
}
