/*
 * Each toggle of the switch reports an analytics event, then asks the held GameInfoEventsAdapter
 * to rebuild its rows from the held EventsItem's eventResp, passing isChecked. Both Ref holders
 * are read and cast at toggle time, so later reassignments take effect.
 */
package com.evratro.garlarel.ui.ballgame.summary

import android.widget.CompoundButton

import com.garlarel.lib.FireBaseTools
import com.evratro.garlarel.ui.ballgame.gameinfo.adapter.GameInfoEventsAdapter
import com.evratro.garlarel.ui.ballgame.summary.bean.EventsItem

import kotlin.jvm.internal.Ref

internal class GoalsCheckedChangeListener(private val adapter: Ref.ObjectRef<*>, private val bean: Ref.ObjectRef<*>)
    : CompoundButton.OnCheckedChangeListener {


    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary2_Event_Goals")
        (adapter.element as GameInfoEventsAdapter)
                .rData((bean.element as EventsItem).eventResp, isChecked)
    }
}
