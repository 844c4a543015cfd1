/*
 * Every wrapper runs one fixed pipeline: take the Retrofit instance from getGsonRetrofitNoCache,
 * create an ApiPersonalKService proxy, call the endpoint, subscribe on Schedulers.io() and deliver
 * on AndroidSchedulers.mainThread(). Nothing is returned and no state is kept, so results, errors
 * and cancelling all go through the caller's observer. Request bodies come from toJsonBody, which
 * is fed a HashMap built from the arguments, a map the caller built, or a request bean. Some
 * endpoints take no body at all, while others are sent an empty map. Callers may start a request
 * from any thread, because subscribeOn moves the network work off it.
 */
package com.evratro.garlarel.model;

import com.garlarel.lib.net.RetrofitUtil;
import com.garlarel.lib.net.bean.SubscriptonBean;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.service.ApiPersonalKService;
import com.evratro.garlarel.ui.expert.bean.CouponExchangeBean;
import com.evratro.garlarel.ui.expert.bean.CouponNum;
import com.evratro.garlarel.ui.find.bean.FindBean;
import com.evratro.garlarel.ui.personal.bankcard.bean.BankListBean;
import com.evratro.garlarel.ui.personal.bankcard.bean.ChoseBankBean;
import com.evratro.garlarel.ui.personal.bean.CollectionBean;
import com.evratro.garlarel.ui.personal.bean.PostBean;
import com.evratro.garlarel.ui.personal.coupon.bean.CouponBeanData;
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean;
import com.evratro.garlarel.ui.personal.expert.application.bean.AuthenticationBean;
import com.evratro.garlarel.ui.personal.expert.application.bean.ExpertConfigbean;
import com.evratro.garlarel.ui.personal.expert.subscription.bean.ExpertBean;
import com.evratro.garlarel.ui.personal.fans.bean.DataBean;
import com.evratro.garlarel.ui.personal.head.bean.HeadBean;
import com.evratro.garlarel.ui.personal.member.bean.GiftBean;
import com.evratro.garlarel.ui.personal.member.bean.MemberBean;
import com.evratro.garlarel.ui.personal.profit.bean.ProfitBean;
import com.evratro.garlarel.ui.personal.setting.bean.AboutGarlaRelBean;
import com.evratro.garlarel.ui.personal.setting.bean.MergeBean;
import com.evratro.garlarel.ui.personal.wallet.bean.Consumption;
import com.evratro.garlarel.ui.personal.wallet.bean.DiamondsBean;
import com.evratro.garlarel.ui.personal.wallet.bean.TransactionDetailsBean;
import com.evratro.garlarel.ui.personal.write.bean.ChanelListResp;
import com.evratro.garlarel.ui.personal.write.req.WritingDataReq;
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean;
import com.evratro.garlarel.ui.share.bean.ShareTemplateBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static wrappers for the personal-centre endpoints of ApiPersonalKService. Each one builds the
 * request body, subscribes on IO and hands results to the given observer on the main thread.
 * Strings already passed through Utils.Encryption are sent under the single key "content".
 */
public class PersonalKRetrofit extends RetrofitUtil {

    /*同步语言*/
    public static void sync_lan(DefaultObserver<Object> observer) {
        // This service method takes no argument, so no body is built. That differs from the calls
        // further down that post an empty map.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .sync_lan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*查询当前绑定的银行卡信息*/
    public static void getCardsInfo(DefaultObserver<List<ChoseBankBean>> observer) {
        // No body is sent. The reply is typed as a List of ChoseBankBean, so the observer handles
        // a list rather than a single record.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getCardsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*获取银行卡列表*/
    public static void getBankList(Map<String, Object> map, DefaultObserver<BankListBean> observer) {
        // The caller builds the map, so this wrapper fixes no key names. Whatever the map holds
        // goes into the body as given.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getBankList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*记录当前绑定的银行卡信息*/
    public static void toCardEdit(Map<String, Object> map, DefaultObserver<Object> observer) {
        // Same caller-built map as getBankList. The observer receives an untyped Object, so
        // success or failure is the only thing to act on.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .toCardEdit(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*申请成为专家*/
    public static void postApplyExpert(String nickname, String idcard, int type, List<Integer> tagging,
                                       List<String> trial, String brief_introduction, String positive,
                                       String back, String hold, String video, DefaultObserver<Object> observer) {
        // All ten fields are always put, even null ones, because HashMap accepts null values.
        // tagging and trial go in as List values rather than joined strings, so their form in the
        // body depends on how toJsonBody writes collections.
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("idcard", idcard);
        map.put("type", type);
        map.put("tagging", tagging);
        map.put("trial", trial);
        map.put("brief_introduction", brief_introduction);
        map.put("positive", positive);
        map.put("back", back);
        map.put("hold", hold);
        map.put("video", video);
        // The service method receiving this body is PostApplyForRole, which does not share this
        // wrapper's name.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .PostApplyForRole(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*查询专家申请提交时的要求（活跃勋章）*/
    public static void getApplayForConfig(int type, DefaultObserver<ExpertConfigbean> observer) {
        // Single-key body holding type. Nothing is cached here, so each type needs its own
        // request.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getApplayForConfig(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*查询我的申请状态*/
    public static void userGetApplyStatus(int type, DefaultObserver<ApplyAdbean> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .userGetApplyStatus(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*设置支付密码*/
    public static void setPassword(String content, DefaultObserver observer) {
        // The content string is posted exactly as received under "content"; this wrapper adds no
        // hashing or encoding of its own. The observer is a raw DefaultObserver, so the result
        // type is unchecked.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .setPassword(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*查询我的实名认证信息*/
    public static void getAuthentication(DefaultObserver<AuthenticationBean> observer) {
        // The service method takes a body argument, so an empty map is still passed even though
        // there is nothing to send.
        Map<String, Object> map = new HashMap<>();
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getidentityInfo(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*实名认证*/
    public static void getIdentityAuth(String real_name, String card_number, DefaultObserver<AuthenticationBean> observer) {
        // The reply is parsed into AuthenticationBean, the same type as getAuthentication, so one
        // bean serves both the query and the submit.
        Map<String, Object> map = new HashMap<>();
        map.put("real_name", real_name);
        map.put("card_number", card_number);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getIdentityAuth(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*实名认证验证码 type 1银行卡，2身份证*/
    public static void getVerify(int type, String value, DefaultObserver<String> observer) {
        // For example, getVerify(2, value, observer) sends type=2 and value, and the observer
        // receives a String.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("value", value);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getVerify(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*账号合并->列表*/
    public static void getAccountMergeIndex(String content, DefaultObserver<MergeBean> observer) {
        // Same single "content" key as setPassword. The list call and the handle call below differ
        // only in endpoint and result type.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getAccountMergeIndex(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*账号合并->处理*/
    public static void getAccountMergeHandle(String content, DefaultObserver observer) {
        // The observer is a raw DefaultObserver here as well, so the result type is unchecked.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getAccountMergeHandle(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*用户协议配置*/
    public static void getAgreementTable(DefaultObserver<AboutGarlaRelBean> observer) {
        // No body; the agreement settings come back as one AboutGarlaRelBean.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getAgreementTable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*个人中心列表*/
    public static void getCenterList(DefaultObserver<List<FindBean>> observer) {
        // No body; the observer receives a List of FindBean.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getCenterList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*写作草稿保存接口*/
    public static void addWritingDraft(WritingDraftBean data, DefaultObserver<WritingDraftBean> observer) {
        // The whole WritingDraftBean is handed to toJsonBody instead of a map, so its fields
        // define the body. The reply is parsed back into the same bean type.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .addWritingDraft(toJsonBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*发布接口*/
    public static void postWriting(WritingDataReq data, DefaultObserver<String> observer) {
        // Same bean-as-body form, using WritingDataReq. The reply is a plain String.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .postWriting(toJsonBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*栏目获取*/
    public static void getChanelList(DefaultObserver<ChanelListResp> observer) {
        // Empty map, because the service method needs a body argument.
        Map<String, Object> map = new HashMap<>();
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getChanelList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*获取会员配置信息*/
    public static void getMembershipCenter(int type, DefaultObserver<MemberBean> observer) {
        // Single type key. The member settings for each type come from a separate request.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getMembershipCenter(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*获取活动礼包列表*/
    public static void getActivitiesList(DefaultObserver<List<GiftBean>> observer) {
        // No body; the observer receives a List of GiftBean.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getActivitiesList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*兑换礼包 / 查询兑换码领取状态*/
    public static void getExchangeGiftState(String code, int type, DefaultObserver<GiftBean> observer) {
        // One endpoint serves both the exchange and the status query, and the type value the
        // caller passes selects which. code is put as given, null included.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("type", type);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getExchangeGiftState(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*获取示例头像*/
    public static void getSelectAvatar(DefaultObserver<HeadBean> observer) {
        // Empty map, because the service method takes a body.
        Map<String, Object> map = new HashMap<>();
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getSelectAvatar(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*钱包-支付方式*/
    public static void getRechargeType(DefaultObserver<DiamondsBean> observer) {
        // Empty map again; the payment methods arrive inside one DiamondsBean.
        Map<String, Object> map = new HashMap<>();
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getRechargeType(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*钱包-支出记录*/
    public static void getSpendRecord(int page, int pageSize, String date, int type, DefaultObserver<ArrayList<Consumption>> observer) {
        // Worked example: getSpendRecord(1, 20, date, 0, observer) sends page=1, pageSize=20, date
        // and type=0. Nothing here shifts page numbers, so the caller's counting must match the
        // server's.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("date", date);
        map.put("type", type);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getSpendRecord(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*钱包-交易详情*/
    public static void getRechargeDetails(int id, DefaultObserver<TransactionDetailsBean> observer) {
        // The id is sent as an int, the same as the caller's value.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getRechargeDetails(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*我的收益*/
    public static void getGains(Map<String, Object> map, DefaultObserver<ProfitBean> observer) {
        // The caller-built map is sent unchanged, so this wrapper fixes no key names.
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getGains(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*优惠券列表*/
    public static void getCouponList(int mark_type, int sort, int plan_id, DefaultObserver<CouponBeanData> observer) {
        // All three int filters are always sent. A caller that wants no plan filter must still
        // pass some plan_id value.
        Map<String, Object> map = new HashMap<>();
        map.put("mark_type", mark_type);
        map.put("sort", sort);
        map.put("plan_id", plan_id);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getCouponList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*方案可用优惠券*/
    public static void getCouponSelection(int plan_id, DefaultObserver<CouponNum> observer) {
        // Single plan_id key; the result is a CouponNum.
        Map<String, Object> map = new HashMap<>();
        map.put("plan_id", plan_id);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getCouponSelection(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*获取订阅的专家列表*/
    public static void getExpertSubscribeList(int page, int pageSize, String keyword, DefaultObserver<SubscriptonBean<ExpertBean>> observer) {
        // keyword is put even when null or empty, and a HashMap keeps either.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("keyword", keyword);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getExpertSubscribeList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*获取订阅的人的数量和粉丝的数量*/
    public static void getFansAndsubscriptions(int page, int pageSize, String keyword, int mark_type, DefaultObserver<DataBean> observer) {
        // Same paging keys plus mark_type. The put order differs from the other paging calls, but
        // a HashMap keeps no order, so the body has the same shape.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        map.put("keyword", keyword);
        map.put("mark_type", mark_type);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getFansAndsubscriptions(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*积分兑换优惠券*/
    public static void getShopExchange(int goods_id, int goods_type, String code, DefaultObserver<CouponExchangeBean> observer) {
        // Three keys are always sent. code is a String that may be null, and it is put as given.
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goods_id);
        map.put("goods_type", goods_type);
        map.put("code", code);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .getShopExchange(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*我的收藏 资讯*/
    public static void myCollectArticle(int page, int pageSize, String keyword, DefaultObserver<CollectionBean> observer) {
        // myCollectArticle and myCollectPost build identical bodies and differ only in endpoint
        // and result bean.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("keyword", keyword);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .myCollectArticle(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*我的收藏 帖子*/
    public static void myCollectPost(int page, int pageSize, String keyword, DefaultObserver<PostBean> observer) {
        // Same page, pageSize and keyword body as myCollectArticle, parsed into PostBean.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("keyword", keyword);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .myCollectPost(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*图文分享图生成*/
    public static void photoSharing(int id, String type, String is_comment, String ewm_url, DefaultObserver<ShareTemplateBean> observer) {
        // id is an int, while type and is_comment are Strings, so callers pass those two as text.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("is_comment", is_comment);
        map.put("ewm_url", ewm_url);
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .photoSharing(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*申请解冻*/
    public static void appealThaw(DefaultObserver<ApplyAdbean> observer) {
        // Empty map body; the reply reuses ApplyAdbean, the same type as userGetApplyStatus.
        Map<String, Object> map = new HashMap<>();
        getGsonRetrofitNoCache().create(ApiPersonalKService.class)
                .appealThaw(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
