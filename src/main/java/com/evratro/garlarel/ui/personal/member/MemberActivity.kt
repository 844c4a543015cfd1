/*
 * Shows a membership centre screen: initData asks the presenter for membership data and attaches
 * three RecyclerViews to adapters that start with empty lists. The data comes back through
 * showSuccess, which fills the account header with upMemberBg and the price grid with setPrice.
 * Tapping a price item calls backPosition through MemberPriceAdapter.ListenerBack. That swaps the
 * introduction list, the explanation text and the pay button label, and sets orderType. The pay
 * button opens PaymentMemberDialog with the selected item and the current orderType. The
 * exchange-code dialog is kept in a field, so showProgress and showGiftCollectionOk can dismiss it
 * before a result dialog appears.
 */
package com.evratro.garlarel.ui.personal.member

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.garlarel.R
import com.evratro.garlarel.pay.PaymentMemberDialog
import com.evratro.garlarel.ui.personal.dialog.AgreementDialog
import com.evratro.garlarel.ui.personal.member.adapter.MemberIntroduceAdapter
import com.evratro.garlarel.ui.personal.member.adapter.MemberListAdapter
import com.evratro.garlarel.ui.personal.member.adapter.MemberPriceAdapter
import com.evratro.garlarel.ui.personal.member.bean.MemberBean
import com.evratro.mvpbase.mvputils.PictureUtils
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseActivity

class MemberActivity : BaseActivity<MemberPresenter>(), MemberPriceAdapter.ListenerBack, MemberContract.View {
    private val mPriceList = mutableListOf<MemberBean.Content>()
    private var mPriceAdapter: MemberPriceAdapter? = null
    private var mTextApapter: MemberListAdapter? = null
    private val mIntroduceList = mutableListOf<MemberBean.Content_list>()
    private var mIntroduceApapter: MemberIntroduceAdapter? = null
    private val mTextList = mutableListOf<String>()
    /**
     * Set only by upMemberBg: true exactly when the account's set_meal_list is non-empty.
     */
    var isMember = false
    /**
     * Alpha for the title bar background, taken from the scroll offset and capped at 255.
     */
    private var newAlpha = 0f
    /**
     * Receives the order number that PaymentMemberDialog reports through its continuenformationI
     * callback.
     */
    var order_no: String? = null
    /**
     * Passed to PaymentMemberDialog. setPayText sets it to 1 when the chosen item's is_payed is 0
     * and to 2 otherwise; it stays 1 until data arrives.
     */
    var orderType = 1
    override fun initData(savedInstanceState: Bundle?) {
        // The reply arrives through showSuccess, which writes into the adapters that the next
        // three calls create.
        presenter.getMembershipCenter()
        setPriceAdapter()
        setTextAdapter()
        setIntroduceAdapter()
        findViewById<TextView>(R.id.agreement).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Calls the private startActivity(Int) overload, which hands the number straight
                // to GarlaRelManager's agreement manager.
                startActivity(13)
            }
        })
        findViewById<TextView>(R.id.huiyuan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(14)
            }
        })

        findViewById<LinearLayout>(R.id.layoutRecord).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The exchange-code dialog is created only when isLoginToLoginUI is true.
                if (isLoginToLoginUI) {
                    exchangeCodeDialog = ExchangeCodeDialog(object : ExchangeCodeDialog.ExchangeCodeImp {
                        override fun toExchange(exchangeCode: String) {
                            // The entered code goes to the presenter. showProgress dismisses this
                            // dialog, and showGiftCollectionOk or bindPhone show what follows.
                            presenter.toExChange(exchangeCode)
                        }
                    })
                    exchangeCodeDialog?.show(supportFragmentManager, "exchangeCode")
                }
            }
        })

        findViewById<RelativeLayout>(R.id.manager_rl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(context, MemberManageActivity::class.java))
            }
        })

        findViewById<ImageView>(R.id.bangzhu).setOnClickListener {
            // Both listener callbacks are empty, so the dialog only displays its content.
            val dialog = AgreementDialog(
                context,
                object : AgreementDialog.RegisterSuccessListener {
                    override fun cancel(img: String) {

                    }

                    override fun continuenformationI(img: String) {

                    }
                })
            dialog.show(supportFragmentManager, "AgreementDialog")
        }

        findViewById<Button>(R.id.pay_button).setOnClickListener {
            // PayVip runs only when isSingIN is true; otherwise the tap does nothing here.
            val singIN = isSingIN;
            if (singIN) {
                PayVip()
            }

        }

        // The title bar colour depends on isNightModel.
        if (isNightModel) {
            findViewById<RelativeLayout>(R.id.myTitleLay).setBackgroundColor(Color.parseColor("#0B1E36"))
        } else {
            findViewById<RelativeLayout>(R.id.myTitleLay).setBackgroundColor(Color.parseColor("#133957"))
        }

        findViewById<RelativeLayout>(R.id.member_ll).setOnClickListener {
            // The click only reads isLoginToLoginUI and discards the value.
            isLoginToLoginUI
        }
        val background = findViewById<RelativeLayout>(R.id.myTitleLay).background
        // Starts fully transparent, so the title bar background is invisible at the top of the
        // page.
        background.alpha = 0;
        // Fade the title bar background in as the page scrolls down
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            newAlpha = scrollY / 375f * 255
            // Example: scrollY 150 gives 150 / 375 * 255 = 102; any scrollY of 375 or more is
            // capped to 255, which is fully opaque.
            if (newAlpha > 255) {
                newAlpha = 255f
            }
            val background = findViewById<RelativeLayout>(R.id.myTitleLay).background
            background.alpha = newAlpha.toInt()
        }
    }


    /**
     * vip 支付
     */
    fun PayVip() {
        // Payment requires the membership agreement box to be ticked; otherwise a toast is shown
        // and nothing else happens.
        var check_box = findViewById<CheckBox>(R.id.huiyuan_box)
        if (!check_box.isChecked) {
            showToast("请勾《选会员服务协议》")
            return
        }
        var set_meal_id = 0
        var price_meal = ""
        // The last item with isSelect set wins. If none is selected, the id stays 0 and the price
        // stays empty.
        mPriceAdapter?.data!!.forEach {
            if (it.isSelect) {
                set_meal_id = it.set_meal_id
                price_meal = it.price.toString()
            }
        }
        // orderType, set by setPayText, tells the dialog whether this is a first purchase or a
        // renewal.
        val dialog = PaymentMemberDialog(
            set_meal_id,
            price_meal,
            orderType,
            object : PaymentMemberDialog.RegisterSuccessListener {
                override fun continuenformationI(order_no1: String) {
                    order_no = order_no1
                }
                override fun cancel() {
                }
            })
        dialog.show(supportFragmentManager, "PaymentMemberDialog")
    }

    private fun startActivity(type: Int) {
        // The type number is passed through unchanged to openAgreePage.
        GarlaRelManager.getAgreementManager().openAgreePage(type);
    }


    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT)
    }

    //设置金额的Adapter
    fun setPriceAdapter() {
        // Price items are laid out three per row.
        val layoutManager = GridLayoutManager(this, 3)
        mPriceAdapter = MemberPriceAdapter(context, this)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager;
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mPriceAdapter;
        // Starts with the empty mPriceList; setPrice later replaces it with the server list.
        mPriceAdapter?.setData(mPriceList);
        mPriceAdapter?.notifyDataSetChanged()
    }

    //设置会员的Adapter
    fun setTextAdapter() {
        val layoutManager = GridLayoutManager(this, 1)
        mTextApapter = MemberListAdapter(context)
        findViewById<RecyclerView>(R.id.member_recycler).layoutManager = layoutManager;
        findViewById<RecyclerView>(R.id.member_recycler).adapter = mTextApapter;
        mTextApapter?.setData(mTextList)
        mTextApapter?.notifyDataSetChanged()
    }

    //设置会员介绍的Adapter
    fun setIntroduceAdapter() {
        val layoutManager = GridLayoutManager(this, 1)
        mIntroduceApapter = MemberIntroduceAdapter(context)
        findViewById<RecyclerView>(R.id.introduce_recycler).layoutManager = layoutManager;
        findViewById<RecyclerView>(R.id.introduce_recycler).adapter = mIntroduceApapter;
        mIntroduceApapter?.setData(mIntroduceList)
        mIntroduceApapter?.notifyDataSetChanged()
    }

    override fun backPosition(position: Int) {
        // Reads the tapped item three times to update the introduction list, the explanation text
        // and the pay button label with orderType.
        mIntroduceApapter?.setData(mPriceAdapter?.data?.get(position)?.list)
        findViewById<TextView>(R.id.content).text = mPriceAdapter?.data?.get(position)?.explain
        mPriceAdapter?.data?.apply {
            setPayText(get(position).price, get(position).is_payed)
        }
    }

    fun setPayText(str: String, isPay: Int) {
        // Example: price "98" with is_payed 0 gives "98元立即开通" (open) and orderType 1; any other
        // is_payed gives "98元立即续费" (renew) and orderType 2.
        if (isPay == 0) {
            orderType = 1
            findViewById<Button>(R.id.pay_button).text = String.format("%s元立即开通", str)
        } else {
            orderType = 2
            findViewById<Button>(R.id.pay_button).text = String.format("%s元立即续费", str)
        }
    }

    override fun showSuccess(rat: Int, message: String?, data: MemberBean?) {
        // A null data leaves the screen unchanged. rat and message are not used.
        if (data != null) {
            upMemberBg(data.account)
            setPrice(data.content)
        }
    }

    /**
     * 设置金额数据
     */
    fun setPrice(data: MutableList<MemberBean.Content>) {
        // An empty list leaves the previous prices in place. Otherwise the first item is marked
        // selected, so PayVip finds it, and the screen shows it as backPosition(0) would.
        if (!data.isEmpty()) {
            data[0].isSelect = true
            mPriceAdapter?.setData(data)
            mPriceAdapter?.notifyDataSetChanged()
            mIntroduceApapter?.setData(data[0].list)
            findViewById<TextView>(R.id.content).text = data[0]?.explain
            setPayText(data[0].price, data[0].is_payed)
        }
    }

    /**
     * 刷新背景
     */
    fun upMemberBg(data: MemberBean.Account) {
        // A signed-in user sees their nickname and avatar; otherwise a login prompt and a
        // placeholder image are shown.
        val singIN = isSingIN;
        if (singIN) {
            findViewById<TextView>(R.id.nickname).text = data.nickname
            PictureUtils.loadCircleImg(
                findViewById<RoundedImageView>(R.id.user_avatar),
                data.user_avatar,
                -1,
                null
            )
        } else {
            findViewById<TextView>(R.id.nickname).text = "登陆解锁更多精彩内容"
            findViewById<RoundedImageView>(R.id.user_avatar).background =
                getDrawable(R.mipmap.wode_img_touxiang_weidenglu)
        }

        // A non-empty set_meal_list switches the header to member styling and shows the member
        // list and badge images.
        if (!data.set_meal_list.isEmpty()) {
            findViewById<RecyclerView>(R.id.member_recycler).visibility = View.VISIBLE;
            findViewById<ImageView>(R.id.huiyuan_img).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.v_img).visibility = View.VISIBLE
            findViewById<TextView>(R.id.nickname).setTextColor(resources.getColor(R.color.color_member))
            findViewById<RelativeLayout>(R.id.member_ll).setBackgroundResource(R.drawable.member_selector_button);
            isMember = true
        } else {
            findViewById<RecyclerView>(R.id.member_recycler).visibility = View.GONE;
            findViewById<ImageView>(R.id.huiyuan_img).visibility = View.GONE
            findViewById<ImageView>(R.id.v_img).visibility = View.GONE
            findViewById<TextView>(R.id.nickname).setTextColor(resources.getColor(R.color.white))
            findViewById<RelativeLayout>(R.id.member_ll).setBackgroundResource(R.drawable.member_item_not);
            isMember = false
        }
        // The list is always pushed, even when empty, so entries from an earlier load are cleared.
        mTextApapter?.setData(data.set_meal_list)
        mTextApapter?.notifyDataSetChanged()
    }

    /**
     * Failures are ignored; the screen keeps whatever it showed before.
     */
    override fun onFailt(code: Int, message: String?) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // The layout resource that BaseActivity uses for this screen.
        return R.layout.activity_member
    }

    /**
     * Held so the progress and success callbacks can close the exchange-code dialog.
     */
    var exchangeCodeDialog: ExchangeCodeDialog? = null
    override fun showGiftCollectionOk() {
        // Any exception from dismissing is printed and ignored, so the success dialog is still
        // shown.
        try {
            if (exchangeCodeDialog != null) {
                exchangeCodeDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        val exchangeCodeSuccessDialog = ExchangeCodeSuccessDialog(true)
        exchangeCodeSuccessDialog.show(supportFragmentManager, "exchangeCodeSuccess")
    }

    override fun showProgress() {
        // Shows progress with an empty message, then closes the exchange-code dialog if it is not
        // hidden.
        super.showProgress("");
        try {
            if (exchangeCodeDialog != null) {
                if (!exchangeCodeDialog!!.isHidden) exchangeCodeDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    override fun hideProgress() {
        super.hideProgress()
    }

    override fun bindPhone(exchangeCode: String) {
        // When binding succeeds, bindOK leads to the same success path as a direct exchange.
        val giftDialog = GiftBindPhoneDialog(exchangeCode, object : GiftBindPhoneDialog.GiftRegistlistenr {
            override fun bindOK() {
                showGiftCollectionOk();
            }
        })
        giftDialog.show(supportFragmentManager, "giftDialog")
    }
}
