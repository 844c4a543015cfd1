/*
 * Groups the calls of ApiExpertService into one singleton that declares no fields of its own. Each
 * method either fills a fresh HashMap from its typed arguments or takes a map the caller built. It
 * passes that map through toJsonBody as the request body and subscribes the given observer. The
 * request runs on the RxJava IO scheduler, and the observer's success and error callbacks arrive
 * on the Android main thread. The methods are independent and need no call order;
 * getExpertTabBarList is the one call that passes no body.
 */
package com.evratro.garlarel.model

import com.garlarel.lib.net.RetrofitUtil
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.service.ApiExpertService
import com.evratro.garlarel.ui.ballgame.experts.bean.GameDetailExpertBean
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.GetExpertDetailDataResp
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.garlarel.ui.expert.all.bean.AllExpertBean
import com.evratro.garlarel.ui.expert.bean.ExpertDetailBean
import com.evratro.garlarel.ui.expert.bean.ExpertHeadBean
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.ui.expert.bean.ExpertListNewBean
import com.evratro.garlarel.ui.expert.bean.ExpertMangerBean
import com.evratro.garlarel.ui.expert.bean.ExpertTabBarBean
import com.evratro.garlarel.ui.famous.GetFamousListResp
import com.evratro.garlarel.ui.withdrawal.bean.DividendGroupBean
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalDetailResp
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalResp
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalWayListResp
import com.evratro.garlarel.ui.withdrawal.bean.TaxResp
import com.evratro.garlarel.ui.withdrawal.bean.UserAuthorizationResp
import com.evratro.garlarel.ui.withdrawal.bean.WithDrawalGroupBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Objects

/**
 * @description: 专家相关retrofit
 */
object ExpertRetrofit: RetrofitUtil() {
    /**
     *全部专家
     */

    fun getExpertAllList(keyword:String,  page: Int, observer: DefaultObserver<SubscriptonBean<AllExpertBean>>) {
        // Builds the body from the search keyword and the page number, with the page size fixed on
        // the client: getExpertAllList("abc", 2, o) sends keyword "abc", page 2 and pageSize 20.
        // Because keyword is a non-null String, a Java caller passing null fails at method entry,
        // before any request is made.
        val map = HashMap<String?, Any?>()
        map["keyword"] = keyword
        map["page"] = page
        map["pageSize"] = 20
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getExpertAllList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取专家管理类型
     */
    fun getExpertManageList(observer: DefaultObserver<ArrayList<ExpertMangerBean>>) {
        // The map stays empty but still goes through toJsonBody, so the service method gets a body
        // argument built from no parameters; getWithdrawal and getWithdrawalWayList do the same.
        val map = HashMap<String?, Any?>()
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getExpertManageList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取专家头部列表数据
     * type 推荐类型
     */
    fun getExpertHeadList(type: Int, observer: DefaultObserver<SubscriptonBean<ExpertHeadBean>>) {
        // Only the type argument goes into the body, so type 3 gives the one-entry map {type=3}.
        val map = HashMap<String?, Any?>()
        map["type"] = type
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getExpertHeadList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取专家列表
     */
    fun getExpertList(map: Map<String?, Any?>, observer: DefaultObserver<SubscriptonBean<ExpertListBean>>) {
        // The caller's map is forwarded unchanged; this method adds no keys and checks none, so
        // any paging or filter keys come from the caller.
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getExpertList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取专家列表（新）
     */
    fun getExpertListNew(map: Map<String?, Any?>, observer: DefaultObserver<SubscriptonBean<ExpertListNewBean>>) {
        // Forwards the map the same way as getExpertList, but through the service's
        // getExpertListNew, with ExpertListNewBean items in the result.
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getExpertListNew(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 比赛详情专家推荐
     */
    fun getGameDetailExpert(
        event_id: Int, page: Int, pageSize: Int, sport_type: Int,
        observer: DefaultObserver<List<GameDetailExpertBean>>
    ) {
        // Unlike most builders here, this map is typed HashMap<String, Any>, so it can hold no
        // null key or value. The four Int arguments are boxed into it: event_id 7, page 1,
        // pageSize 10 and sport_type 1 give four entries.
        val map = HashMap<String, Any>()
        map["event_id"] = event_id
        map["page"] = page
        map["pageSize"] = pageSize
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getGameDetailExpert(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取收藏列表
     */
    fun getCollectList(map: Map<String?, Any?>, observer: DefaultObserver<SubscriptonBean<ExpertListBean>>) {
        // Reuses the caller's map as getExpertList does and yields the same
        // SubscriptonBean<ExpertListBean> type, though it calls the service's getCollectList.
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getCollectList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取专家个人页面信息
     */
    fun getPersonalHomepage(expert_id: Int, observer: DefaultObserver<UserInfo2>) {
        // Sends just the expert id; the reply is parsed as UserInfo2.
        val map = HashMap<String?, Any?>()
        map["expert_id"] = expert_id
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getPersonalHomepage(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 填写推荐
     */
    fun toWriteExpertRecommend(map: HashMap<String?, Any?>, observer: DefaultObserver<Objects>) {
        // The caller's map is forwarded as built; the observer's type is java.util.Objects rather
        // than a bean.
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .toWriteExpertRecommend(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取专家详情
     */
    fun getExpertDetail(map: HashMap<String?, Any?>, observer: DefaultObserver<ExpertDetailBean>) {
        // Takes a caller-built map like getExpertList, but the reply is parsed as one
        // ExpertDetailBean.
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getExpertDetail(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取专家战绩
     */
    fun getExpertRecord(expert_id: Int, observer: DefaultObserver<GetExpertRecordResp>) {
        // Sends only expert_id; getExpertDetailData adds sport type and paging for the same
        // expert.
        val map = HashMap<String, Any?>()
        map["expert_id"] = expert_id
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getExpertRecord(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 提现页面
     */
    fun getWithdrawal(observer: DefaultObserver<GetWithDrawalResp>) {
        val map = HashMap<String, Any?>()
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getWithdrawal(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 提现详情
     */

    fun getWithdrawalDetail(id:Int, observer: DefaultObserver<GetWithDrawalDetailResp>) {
        // The id is the only key sent.
        val map = HashMap<String, Any?>()
        map["id"] =id
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getWithdrawalDetail(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 红利
     */

    fun getSplitList(page:Int,pageSize:Int,date:String, observer: DefaultObserver<DividendGroupBean>) {
        // Three keys are sent; the date string goes in as given, with no parsing or format check
        // here.
        val map = HashMap<String, Any?>()
        map["page"] =page
        map["pageSize"] =pageSize
        map["date"] =date
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getSplitList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 提现列表
     */

    fun getWithdrawalList(page:Int,pageSize:Int,date:String,status: Int, observer: DefaultObserver<WithDrawalGroupBean>) {
        // Sends the same paging and date keys as getSplitList plus status: getWithdrawalList(1,
        // 20, d, 0, o) sends page 1, pageSize 20, the string d and status 0.
        val map = HashMap<String, Any?>()
        map["page"] =page
        map["pageSize"] =pageSize
        map["date"] =date
        map["status"] =status
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getWithdrawalList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取名人堂列表
     */

    fun getFamousList(mark_type:Int,observer: DefaultObserver<GetFamousListResp>) {
        // mark_type is the only key, and its value is not checked here.
        val map = HashMap<String, Any?>()
        map["mark_type"] =mark_type
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getFamousList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取顶部标签列表
     */

    @JvmStatic
    fun getExpertTabBarList(observer: DefaultObserver<ExpertTabBarBean>) {
        // No map is built and nothing is passed to the service method, so this request has no
        // body. @JvmStatic also exposes the method to Java as a static method on ExpertRetrofit.
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getExpertTabBarList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取提现方式
     */

    fun getWithdrawalWayList(observer: DefaultObserver<GetWithDrawalWayListResp>) {
        // The empty map is still turned into a body, as in getWithdrawal.
        val map = HashMap<String, Any?>()
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getWithdrawalWayList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 绑定方式
     * @param binding_id 绑定方式ID
     * @param binding_key 绑定密钥
     * @param withdrawal_code 提现验证码
     * @param status 状态
     * @param binding_name 绑定名称
     */
    fun wayBinding( binding_id:Int,binding_key:String,withdrawal_code:String,status:Int,binding_name:String, observer: DefaultObserver<Objects>) {
        // All five arguments go into the body under their parameter names, with the strings
        // exactly as given; nothing is trimmed or validated before the request.
        val map = HashMap<String, Any?>()
        map["binding_id"] =binding_id
        map["binding_key"] =binding_key
        map["withdrawal_code"] =withdrawal_code
        map["status"] =status
        map["binding_name"] =binding_name
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .wayBinding(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 用户授权
     * @param code 授权码
     * @param type 类型
     */
    fun userAuthor( code:String,type:Int,observer: DefaultObserver<UserAuthorizationResp>) {
        // code and type are sent as given, and the reply is parsed as UserAuthorizationResp.
        val map = HashMap<String, Any?>()
        map["code"] =code
        map["type"] =type

        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .userAuthor(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取服务费
     * @param money 金额
     */
    fun getTax( money:Int,observer: DefaultObserver<TaxResp>) {
        // money is an Int and is sent unchanged, so getTax(100, o) sends {money=100}.
        val map = HashMap<String, Any?>()
        map["money"] =money
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getTax(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取专家详情列表数据
     * @param expert_id 专家id
     * @param sport_type 运动
     */
    fun getExpertDetailData( expert_id:Int,sport_type:Int,page:Int,pageSize:Int,observer: DefaultObserver<GetExpertDetailDataResp>) {
        // Sends the expert id, sport type, page and pageSize as four Int entries, so one expert's
        // data can be fetched page by page.
        val map = HashMap<String, Any?>()
        map["expert_id"] =expert_id
        map["sport_type"] =sport_type
        map["page"] =page
        map["pageSize"] =pageSize
        getGsonRetrofitNoCache().create(ApiExpertService::class.java)
            .getExpertDetailData(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


}
