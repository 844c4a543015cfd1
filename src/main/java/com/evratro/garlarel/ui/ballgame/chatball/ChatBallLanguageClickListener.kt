/*
 * Toggles a language picker popup anchored on a ChatBallFragment's input bar and applies the
 * chosen translation language. When picked, the code is saved in SPfUtil, sent to the presenter,
 * shown on the input bar's background and label, and passed to the adapter. The fragment owns
 * lanList and lanPopuW; this listener reads both and replaces the popup on each opening.
 */
package com.evratro.garlarel.ui.ballgame.chatball

import android.view.View

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.SPfUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.view.faceview.BallChatBar
import com.evratro.garlarel.uibasketball.gamedetail.chatball.LanBean
import com.evratro.garlarel.uibasketball.gamedetail.chatball.LanguagePopuwindow

import skin.support.content.res.SkinCompatResources

internal class ChatBallLanguageClickListener(
    private val fragment: ChatBallFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lanPopuW = fragment.lanPopuW
        // A tap while the popup is open only closes it, so the button acts as a toggle.
        if (lanPopuW != null && lanPopuW.isShowing) {
            fragment.lanPopuW?.dismiss()
            return
        }

        // Without a loaded, non-empty language list no popup is built.
        val lanList = fragment.lanList ?: return
        if(lanList.isEmpty()) {
            return
        }

        FireBaseTools.getInstance().report("MatchDetail_TabChat_ChoiceLang")
        // "no_interpret" is the default, and the branch below treats it as the untranslated state.
        val lastCode = SPfUtil.getInstance().getString("key_lan_code", "no_interpret")
        // Only entries whose code equals the saved one are checked, which clears check marks left
        // from an earlier opening.
        for (lanBean in lanList) {
            lanBean.isCheck = lanBean.code == lastCode
        }
        fragment.lanPopuW = LanguagePopuwindow(fragment.requireContext())
            .setmDatas(lanList)
            .setmListener(object : LanguagePopuwindow.OnSelectListener {
                override fun onSelect(selBean: LanBean?) {
                    FireBaseTools.getInstance()
                        .report("MatchDetail_TabChat_ChoiceLang_${selBean?.code}")
                    // lastCode is captured when the popup opens, so picking the same language
                    // again changes nothing.
                    if (lastCode != selBean?.code) {
                        SPfUtil.getInstance().setString("key_lan_code", selBean?.code)
                        fragment.presenter.chatLanguageSetting(selBean?.code ?: "")
                        if (selBean?.code == "no_interpret") {
                            fragment.requireView()
                                .findViewById<BallChatBar>(R.id.inputBar)
                                .setLanBg(
                                    SkinCompatResources.getDrawable(
                                        fragment.requireContext(), R.mipmap.bg_lan_change_not
                                    )
                                )

                            fragment.requireView()
                                .findViewById<BallChatBar>(R.id.inputBar)
                                .setLanText("")
                        } else {

                            fragment.requireView()
                                .findViewById<BallChatBar>(R.id.inputBar)
                                .setLanBg(
                                    SkinCompatResources.getDrawable(
                                        fragment.requireContext(), R.mipmap.bg_lan_change
                                    )
                                )
                            // The label is the part before the first hyphen, e.g. "zh-CN" gives
                            // "zh"; split never returns an empty list, so langList[0] exists.
                            val langList: List<String> = selBean?.code?.split("-") ?: listOf()
                            if(langList.isNotEmpty()) {
                                fragment.requireView()
                                    .findViewById<BallChatBar>(R.id.inputBar)
                                    .setLanText(langList[0])
                            }
                        }
                        fragment.adapter?.setLanKey(selBean?.code)
                    }
                }
            })
        fragment.lanPopuW?.let {
            it.show(fragment.requireView().findViewById(R.id.inputBar))
        }
    }
}
