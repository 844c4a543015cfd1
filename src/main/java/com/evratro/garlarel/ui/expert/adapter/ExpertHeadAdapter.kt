/*
 * Binds a list of entry icons, each an ExpertMangerBean with an icon, a name and a numeric type,
 * and on tap routes to another screen by that type. Types 1, 3, 8 and 9 open a screen or web page
 * directly. Types 6 and 10 go through BaseActivity.OpenLoginActivity, and type 7 first checks
 * whether the logged-in account is frozen. Type 4 depends on the stored ApplyAdbean, which callers
 * can replace through setMApplyBean or upDataApplyBean. The context is cast to BaseActivity for
 * types 4, 6 and 10 and for the frozen case of 7, so it must be one there.
 */
package com.evratro.garlarel.ui.expert.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlarel.h5.H5WebActivity
import com.garlarel.lib.bean.login.LoginBean
import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.all.ExpertAllActivity
import com.evratro.garlarel.ui.expert.bean.ExpertMangerBean
import com.evratro.garlarel.ui.famous.FamousListActivity
import com.evratro.garlarel.ui.personal.dialog.FrozenTitleDialog
import com.evratro.garlarel.ui.personal.expert.application.ExpertAdActivity
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean
import com.evratro.garlarel.ui.personal.expert.audit.AuditStateActivity
import com.evratro.garlarel.ui.personal.expert.subscription.SubscriptionActivity
import com.evratro.garlarel.ui.personal.purchasedproject.PurProjectActivity
import com.evratro.garlarel.ui.personal.recommendation.ChoseGameActivity
import com.evratro.garlarel.ui.personal.recommendation.MyRecommendActivity
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.mvpbase.view.base.BaseActivity

class ExpertHeadAdapter(private val context: Context?, private val expertData: List<ExpertMangerBean>, private var _mApplyBean: ApplyAdbean?)
    : RecyclerView.Adapter<ExpertHeadAdapter.MyViewHolder>() {
    /**
     * Read only when an item is clicked, not when it is bound, so replacing it takes effect
     * without a rebind.
     */
    private var mApplyBean:ApplyAdbean? = _mApplyBean

    fun getMApplyBean(): ApplyAdbean? {
        return mApplyBean
    }

    /**
     * Does the same assignment as upDataApplyBean. Neither setter notifies the adapter, since no
     * bound view shows this value.
     */
    fun setMApplyBean(mApplyBean: ApplyAdbean?) {
        this.mApplyBean = mApplyBean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_expert_head, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return expertData.size
    }

    fun upDataApplyBean(_mApplyBean: ApplyAdbean?){
        mApplyBean = _mApplyBean
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val expertHeadBean = expertData[position]
        ImageLoaderHelper.loadImageByGlide(holder.headIv,
            expertHeadBean.icon,
            ResourcesUtil.getResource(context, R.mipmap.icon_defual_ballteam),
            null)
        holder.expertNameTv.text = expertHeadBean.name
        holder.itemView.setOnClickListener{
            // Types 2 and 5, and any value not listed, match no branch, so tapping those items
            // does nothing.
            when(expertHeadBean.type){
                1 ->
                    // 大老进馆
                    context?.startActivity(Intent(context, FamousListActivity::class.java))
                3 ->
                    // 专家进馆
                    context?.startActivity(
                        Intent(context, ExpertAllActivity::class.java)
                    )
                4 ->
                    // 专家申请
                    if ((context as BaseActivity<*>).isLoginToLoginUI()){
                        setExperstApplyStatus()
                    }
                6 -> {
                    // 已购项目
                    (context as BaseActivity<*>).OpenLoginActivity(PurProjectActivity::class.java)
                }
                7 -> {
                    // 个人推荐
                    val loginManager = GarlaRelManager.getLoginManager() //登陆的管理
                    val loginBean: LoginBean = loginManager.loginBean
                    // A frozen account (is_frozen == 1) gets FrozenTitleDialog with no-op
                    // callbacks instead of the game chooser.
                    if (loginBean.getIs_frozen() == 1){
                        val dialog = FrozenTitleDialog(context, object : FrozenTitleDialog.RegisterSuccessListener {
                            override fun continuenformationI(img: String?) {}
                            override fun cancel(img: String?) {}
                        })
                        dialog.show((context as BaseActivity<*>).supportFragmentManager, "FrozenTitleDialog")
                    }else{
                        context?.startActivity(Intent(context, ChoseGameActivity::class.java))
                    }
                }
                8 -> {
                    // 我的推荐
                    context?.startActivity(Intent(context, MyRecommendActivity::class.java))
                }
                9 -> {
                    // 外链
                    if (context != null) {
                        // Guarded because H5WebActivity.startActivity takes a non-null Context. It
                        // opens the item's outer_chain link with the item name as the second
                        // string.
                        H5WebActivity.startActivity(context,expertHeadBean.outer_chain,expertHeadBean.name)
                    }
                }
                10 -> {
                    // 我的订阅
                    (context as BaseActivity<*>).OpenLoginActivity(SubscriptionActivity::class.java)
                }
            }
        }
    }

    private fun setExperstApplyStatus() {
        // Statuses 1, 2 and 4 open the audit state screen with the bean, and 0 opens the
        // application form. A null bean gives a null status that matches none of these, so
        // mApplyBean is non-null inside the first branch. A null bean or any other status does
        // nothing.
        if (mApplyBean?.status == 1 || mApplyBean?.status == 2 || mApplyBean?.status == 4) {
            if (context != null) {
                AuditStateActivity.startActivity(context, mApplyBean!!)
            }
        } else if (mApplyBean?.status == 0) {
            if (context != null) {
                ExpertAdActivity.startActivity(context,"Expert_Application")
            }
        }
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val headIv = itemView.findViewById<ImageView>(com.eldebex.R.id.headIv)
        val expertNameTv = itemView.findViewById<TextView>(R.id.expertNameTv)

    }
}
