/*
 * Shows a full-screen dialog placed at RIGHT that lets the user pick filter options in three
 * groups: event type, pay type and plan type. The chosen values are held in static fields on
 * ExpertFragment. On opening, the groups are built with nothing chosen, and then the item whose
 * type matches each stored ExpertFragment value is marked. The plan group's description is passed
 * to the adapter. OK copies the chosen types back into those fields, posts an `ExpertRefreshEvent`
 * and dismisses the dialog. Cancel calls `initData()` to reset every group to type 0 inside the
 * dialog only.
 */
package com.evratro.garlarel.ui.expert.all

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.all.adapter.ExpertFilterAllAdapter
import com.evratro.garlarel.ui.expert.all.bean.ExpertFilterBean
import com.evratro.garlarel.ui.expert.bean.ExpertRefreshEvent
import com.evratro.garlarel.ui.expert.experthome.ExpertFragment
import com.evratro.mvpbase.dialog.BaseDialogFragment

import org.greenrobot.eventbus.EventBus

class ExpertFilterDialogFm : BaseDialogFragment() {
    /**
     * Shared by reference with the adapter; both setup paths clear and refill it in place, so the
     * adapter keeps seeing the current groups.
     */
    private  val filterAllBeans: ArrayList<ExpertFilterBean> = ArrayList()
    var expertFilterAdapater: ExpertFilterAllAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreen)
    }

    override fun getContentViewResId(): Int {
        return R.layout.dialog_expert_filter_dialog
    }
    override fun getCloseBtnId(): Int {
        return 0
    }
    override fun getLocation(): String {
        return RIGHT
    }

    override fun initData(view: View): View? {
        expertFilterAdapater = ExpertFilterAllAdapter(context, filterAllBeans)
        // The list's view id is resolved through com.eldebex.R, not the app's own R class.
        val rv_filter = view.findViewById<View>(com.eldebex.R.id.listview_filter) as RecyclerView
        val layoutManager = LinearLayoutManager(context)
        rv_filter.layoutManager = layoutManager
        rv_filter.adapter = expertFilterAdapater
        rv_filter.setBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(context,R.color.white))

        // Each item holds a type, a label, a description and a chosen flag. Everything starts
        // unchosen here, unlike in initData(), because the loop below sets the selection from
        // ExpertFragment.
        var bean=ExpertFilterBean()
        bean.groupName="赛事类型"
        bean.groupType="event_filter"
        bean.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(0,"全部","",false))
        bean.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(1,"竞足","",false))
        bean.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(2,"北单","",false))
        bean.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(3,"足彩","",false))
        var bean1=ExpertFilterBean()
        bean1.groupName="收费类型"
        bean1.groupType="pay_filter"
        bean1.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(0,"全部","",false))
        bean1.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(1,"免费","",false))
        bean1.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(2,"不中返还","",false))
        bean1.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(3,"一律收费","",false))
        var bean2=ExpertFilterBean()
        bean2.groupName="方案类型"
        bean2.groupType="plan_filter"
        bean2.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(0,"全部","",false))
        // Plan items carry description text, which is passed to the adapter when that item is
        // chosen.
        bean2.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(1,"临场","【临场】距离开赛前3小时内发布的方案，临近开场，掌握更详细的比赛动态。",false))
        bean2.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(2,"搏冷型","【搏冷型】推荐的结果指数在3.0以上，适合以下博大玩家。",false))
        bean2.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(3,"稳健型","【稳健型】推荐的结果指数在1.5以下，回报率低，适合保守型玩家。",false))

        filterAllBeans?.add(bean)
        filterAllBeans?.add(bean1)
        filterAllBeans?.add(bean2)
        // Types 0 to 3 repeat in every group, so each check also tests groupType. Example:
        // plan_filter 2 marks plan item 2 and shows its description. A stored value with no
        // matching type leaves its group with nothing chosen.
        filterAllBeans?.forEach { beanPar ->
            beanPar.expertFilterItemList.forEach { beanChild->
                if(beanChild.type== ExpertFragment.event_filter&&beanPar.groupType=="event_filter"){
                    beanChild.isChose=true
                }
                if(beanChild.type== ExpertFragment.pay_filter&&beanPar.groupType=="pay_filter"){
                    beanChild.isChose=true
                }
                if(beanChild.type== ExpertFragment.plan_filter&&beanPar.groupType=="plan_filter"){
                    beanChild.isChose=true
                    expertFilterAdapater?.setTvDescribStr(beanChild.discribe)
                }
            }
        }
        expertFilterAdapater?.notifyDataSetChanged()

        view.findViewById<TextView>(R.id.okTv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // For each group, the type of a chosen item is written to the matching
                // ExpertFragment field. If several items are chosen, the last one in list order
                // wins. If none is chosen, the field keeps its old value.
                filterAllBeans?.forEach { beanPar ->
                    beanPar.expertFilterItemList.forEach { beanChild ->
                        if(beanChild.isChose&&beanPar.groupType=="event_filter"){
                            ExpertFragment.event_filter=beanChild.type
                        }
                        if(beanChild.isChose&&beanPar.groupType=="pay_filter"){
                            ExpertFragment.pay_filter=beanChild.type
                        }
                        if(beanChild.isChose&&beanPar.groupType=="plan_filter"){
                            ExpertFragment.plan_filter=beanChild.type
                        }
                    }
                }
                // The event is posted after the fields are updated, so listeners reading
                // ExpertFragment see the new filters.
                EventBus.getDefault().post(ExpertRefreshEvent())
                dismiss()
            }

        })
        view.findViewById<TextView>(R.id.cancelTv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Resets the options shown in the dialog only. The ExpertFragment fields stay
                // unchanged and the dialog stays open, so the reset takes effect only when OK is
                // pressed.
                initData()
                expertFilterAdapater?.notifyDataSetChanged()
            }

        })
        return view
    }


     /**
      * Rebuilds the three groups in place with type 0 chosen in each group. The plan description
      * is cleared first, because the rebuilt plan choice has no description.
      */
     fun initData() {
         expertFilterAdapater?.setTvDescribStr("")
        filterAllBeans?.clear()
         var bean= ExpertFilterBean()
         bean.groupName="赛事类型"
         bean.groupType="event_filter"
         bean.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(0,"全部","",true))
         bean.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(1,"竞足","",false))
         bean.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(2,"北单","",false))
         bean.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(3,"足彩","",false))
         var bean1= ExpertFilterBean()
         bean1.groupName="收费类型"
         bean1.groupType="pay_filter"
         bean1.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(0,"全部","",true))
         bean1.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(1,"免费","",false))
         bean1.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(2,"不中返还","",false))
         bean1.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(3,"一律收费","",false))
         var bean2= ExpertFilterBean()
         bean2.groupName="方案类型"
         bean2.groupType="plan_filter"
         bean2.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(0,"全部","",true))
         bean2.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(1,"临场","【临场】距离开赛前3小时内发布的方案，临近开场，掌握更详细的比赛动态。",false))
         bean2.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(2,"搏冷型","【搏冷型】推荐的结果指数在3.0以上，适合以下博大玩家。",false))
         bean2.expertFilterItemList.add(ExpertFilterBean.ExpertFilterItem(3,"稳健型","【稳健型】推荐的结果指数在1.5以下，回报率低，适合保守型玩家。",false))

         filterAllBeans?.add(bean)
         filterAllBeans?.add(bean1)
         filterAllBeans?.add(bean2)
    }


}
