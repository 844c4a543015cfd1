/*
 * Sends the app's network requests. Each static method packs its arguments into a HashMap, a
 * request bean or a ready JSON string, encodes it with toJsonBody or getJsonBody (or hands the map
 * over as is), and calls the matching method on a Retrofit service proxy. Most methods subscribe
 * the caller's DefaultObserver with subscribeOn(Schedulers.io()) and
 * observeOn(AndroidSchedulers.mainThread()), so the request runs off the main thread and results
 * or errors reach the observer on it. The class has no fields, so calls share only the inherited
 * Retrofit setup and can come in any order. appUpdate returns an unstarted Call, and fanCircleLike
 * hands its work to CommonRetrofit.
 */
package com.evratro.garlarel.model;

import com.google.gson.Gson;
import com.lamfire.json.JSON;
import com.garlarel.lib.bean.gamedetail.GetTeamInfoBean;
import com.garlarel.lib.bean.login.LoginBean;
import com.garlarel.lib.bean.login.TouristBean;
import com.garlarel.lib.net.RetrofitUtil;
import com.garlarel.lib.net.bean.SubscriptonBean;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.download.bean.UpdataBean;
import com.evratro.garlarel.model.service.ApiCommonService;
import com.evratro.garlarel.model.service.ApiHomeService;
import com.evratro.garlarel.model.service.ApiPersonalKService;
import com.evratro.garlarel.model.service.ApiStoresService;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryItem;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankChildBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataAllResp;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataFutureResp;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataRecentResp;
import com.evratro.garlarel.ui.ballgame.gameinfo.GameAnalysisResp;
import com.evratro.garlarel.ui.ballgame.gameinfo.GetGameEventResp;
import com.evratro.garlarel.ui.ballgame.index.bean.ComExponentialResp;
import com.evratro.garlarel.ui.ballgame.index.bean.InfromationBean;
import com.evratro.garlarel.ui.ballgame.index2.bean.GameExponentialBeanNew;
import com.evratro.garlarel.ui.ballgame.livevideo.BallGameLiveBean;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.GetGameLineUpResp;
import com.evratro.garlarel.ui.ballplayer.GetPlayerDataResp;
import com.evratro.garlarel.ui.ballplayer.career.GetPlayerCareerDataResp;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.bean.PostRecomBean;
import com.evratro.garlarel.ui.circles.request.PostDataReq;
import com.evratro.garlarel.ui.circles.response.CirProfileResp;
import com.evratro.garlarel.ui.circles.response.CommunityBean;
import com.evratro.garlarel.ui.circles.response.ConversationBean;
import com.evratro.garlarel.ui.circles.response.GetHotListResult;
import com.evratro.garlarel.ui.circles.response.GetTzListResult;
import com.evratro.garlarel.ui.circles.response.PersonArticleResp;
import com.evratro.garlarel.ui.circles.response.PersonFanCirResp;
import com.evratro.garlarel.ui.circles.response.PostDrafitBean;
import com.evratro.garlarel.ui.find.bean.FanCommentModel;
import com.evratro.garlarel.ui.find.bean.FindBean;
import com.evratro.garlarel.ui.find.response.GetFanNewsListResult;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.CommentListBean;
import com.evratro.garlarel.ui.msg.bean.CommentAssistantBean;
import com.evratro.garlarel.ui.msg.bean.NoticeBean;
import com.evratro.garlarel.ui.msg.bean.SystemNoticeBean;
import com.evratro.garlarel.ui.personal.ballchatrecord.bean.GetBallChatRecordListResp;
import com.evratro.garlarel.ui.personal.bean.FootabllBean;
import com.evratro.garlarel.ui.personal.bean.IntegralDetailsBean;
import com.evratro.garlarel.ui.personal.bean.IntegralHeadBean;
import com.evratro.garlarel.ui.personal.bean.ListBean;
import com.evratro.garlarel.ui.personal.bean.PersonalBean;
import com.evratro.garlarel.ui.personal.bean.RecommendShopBean;
import com.evratro.garlarel.ui.personal.bean.SettingIndexBean;
import com.evratro.garlarel.ui.personal.bean.WorksBean;
import com.evratro.garlarel.ui.personal.beanrequest.PostRequest;
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean;
import com.evratro.garlarel.ui.teamdetail.lineup.GetTeamLineUpResp;
import com.evratro.garlarel.ui.teamdetail.schedule.TeamScheduleItem;
import com.evratro.garlarel.ui.teamdetail.transfer.TeamTransferBean;
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.ComExponentialResp_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.QueryMap;

/**
 * Extending RetrofitUtil lets these static methods call getGsonRetrofitNoCache, baseRetrofit,
 * toJsonBody and getJsonBody without qualifying them. Every member is static, so no instance of
 * this class is ever needed, and no method returns the subscription: once started, a request can
 * be stopped only through the observer that was passed in.
 */
public class RetrofitAchieve extends RetrofitUtil {

    //Update
    public static Call<ResponseBody> appUpdate(String type){
        // This is the only method that neither subscribes nor enqueues. It returns the Retrofit
        // Call, and nothing is sent until the caller invokes execute() or enqueue(). A Call runs
        // at most once, so a retry needs a fresh appUpdate call. The ResponseBody arrives
        // unparsed, and the caller must read and close it itself.
        return getGsonRetrofitNoCache().create(ApiStoresService.class).appUpdate(type);
    }



    //---------------------------------------------------------------------------------//
    //                                      login                                      //
    //---------------------------------------------------------------------------------//

    public static void LoginAll(DefaultObserver<LoginBean> callback, String s) {
        // The login payload is the single string s stored under the key "content". Any structure
        // inside s is built by the caller, and nothing here checks it; a null s is stored as a
        // null map value.
        Map<String, Object> map = new HashMap<>();
        map.put("content", s);

        // This chain repeats through the file. create builds a proxy for the service interface,
        // and the service method returns an Observable. subscribeOn(Schedulers.io()) runs the
        // request on RxJava's io pool. observeOn(AndroidSchedulers.mainThread()) moves onNext,
        // onError and onComplete to the main thread. subscribe(callback) is the call that actually
        // starts the request.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .LoginAll(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    // 一键直接登录
    @Deprecated
    public static void onekeyLogin(DefaultObserver<LoginBean> callback, String s) {
        // Wraps s in "content" just as LoginAll does, but calls the service's onekeyLogin method.
        // The @Deprecated mark only makes the compiler warn callers; the request still goes out
        // unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("content", s);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .onekeyLogin(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    // 判断手机号是否注册，以约定登录与注册页面
    public static void Verification(DefaultObserver callback, String s) {
        // The observer here is the raw DefaultObserver type, so the compiler cannot match it
        // against the response type that ApiStoresService.Verification declares. A mismatch shows
        // up only at run time, when the value is delivered. The same holds for every raw
        // DefaultObserver parameter below.
        Map<String, Object> map = new HashMap<>();
        map.put("content", s);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .Verification(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    // 登录注册
    public static void VerificationEail(Map<String, Object> content, DefaultObserver callback) {
        // The caller builds the whole map, and it goes to toJsonBody unchanged, so this method
        // adds no keys. The key names and values are entirely the caller's responsibility.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .VerificationEail(toJsonBody(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    // 绑定手机号码
    public static void BindPhone(String s, DefaultObserver<LoginBean> callback) {

        // Same "content" wrapping as LoginAll, but the string comes before the observer in the
        // parameter list. Callers porting code between the two must swap the arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("content", s);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .BindPhone(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    //获取短信验证码
    public static void SendMsm(String account, int sms_type, int account_type, DefaultObserver<Object> callback) {
        // The account_type argument is sent under the key "type", not "account_type". sms_type and
        // type are autoboxed to Integer, so they are encoded as numbers. HashMap keeps no order,
        // so the server must not rely on the field order.
        Map<String, Object> map = new HashMap<>();
        map.put("sms_type", sms_type);
        map.put("account", account);
        map.put("type", account_type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .SendMsm(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //---------------------------------------------------------------------------------//
    //                          ballChatRecord - 聊球天记录                             //
    //---------------------------------------------------------------------------------//
    /*
    * 聊球天记录-列表
    * */
    public static void ballChatRecordList(int year,int month,int page,int pageSize,int sport_type,DefaultObserver<GetBallChatRecordListResp> callback) {
        // All five int arguments go out under their own names, with no range check here. A month
        // of 0 or 13, or a pageSize of 0, reaches the server exactly as given.
        Map<String, Object> map = new HashMap<>();
        map.put("year", year);
        map.put("month", month);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("sport_type", sport_type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .ballChatRecordList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //---------------------------------------------------------------------------------//
    //                                   Personal                                      //
    //---------------------------------------------------------------------------------//
    public static void getPersonal(DefaultObserver<PersonalBean> callback) {
        // The map stays empty because the service method still takes a body argument. The request
        // therefore carries an encoded empty map rather than no body.
        HashMap<String, Object> map = new HashMap<>();

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getPersonal(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //---------------------------------------------------------------------------------//
    //                                  Shop Info                                      //
    //---------------------------------------------------------------------------------//
    public static void adImg(String parent, String display_type, DefaultObserver callback) {
        Map<String, Object> map = new HashMap<>();
        // Only parent is sent, under the key "position". That is the only entry in the map.
        map.put("position", parent);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .adImg(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Takes no request payload: the service's recommendShop method has no parameters. The observer
     * is typed for the SubscriptonBean wrapper around RecommendShopBean, so the wrapper type must
     * match what the service method declares.
     */
    public static void recommendShop(DefaultObserver<SubscriptonBean<RecommendShopBean>> callback) {

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .recommendShop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }




    //---------------------------------------------------------------------------------//
    //                                    Setting                                      //
    //---------------------------------------------------------------------------------//

    public static void logOut(DefaultObserver callback) {
        // Sends no arguments at all. Whatever identifies the session comes from the Retrofit
        // instance that getGsonRetrofitNoCache supplies, not from this method.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .logOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getCommunityData(int type, DefaultObserver<List<CommunityBean>> callback) {
        // type is the only key. The observer expects a List<CommunityBean>, so the service method
        // must declare an Observable of that list.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getCommunityData(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);

    }

    public static void getOSSConfig(DefaultObserver<String> callback) {
        // No payload. The observer is typed DefaultObserver<String>, so the configuration reaches
        // it as one string, which the caller must parse itself.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getOSSConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void userSettingData(DefaultObserver callback) {
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .userSettingData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void updataInformation(String s, DefaultObserver callback) {
        // s must already be the JSON text the server expects. It is passed to getJsonBody
        // unchanged, so nothing here validates, escapes or adds to it; a malformed string is sent
        // as is.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .updataInformation(getJsonBody(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void speedLog(Map<String, Object> map, DefaultObserver callback) {
        // Like VerificationEail, the caller's map is encoded without any added keys.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .speedLog(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void safetySettingIndex(DefaultObserver<SettingIndexBean> callback) {
        // No payload; the result is typed as SettingIndexBean.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .safetySettingIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void ModifyPhone(String content, DefaultObserver callback) {
        // The new phone data travels as one string under "content", the same envelope the login
        // methods use.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .ModifyPhone(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void settingBuildThird(String auth_type,String code,String  identification_id,String  nickname, DefaultObserver callback) {
        // Each of the four strings is stored under its own key. HashMap accepts null values, so a
        // missing nickname or identification_id does not fail here; whether it appears in the body
        // depends on toJsonBody.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_type", auth_type);
        map.put("code", code);
        map.put("identification_id", identification_id);
        map.put("nickname", nickname);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .settingBuildThird(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void settingUserDelete(String data, DefaultObserver callback) {
        // The deletion request is a prepared string passed to getJsonBody unchanged, like
        // updataInformation.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .settingUserDelete(getJsonBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void GetSettings(String data,DefaultObserver callback) {
        // Both GetSettings and pushSettings take a prepared string rather than a map. Reading and
        // writing settings therefore share the same encoding path, and the caller controls the
        // JSON text completely.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .GetSettings(getJsonBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void pushSettings( String data,DefaultObserver callback) {
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .pushSettings(getJsonBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void feedBack(String s, DefaultObserver callback) {

        // The feedback text goes out as a caller-built string, through getJsonBody.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .feedBack(getJsonBody(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void feedBackRecord( String type,int page,int pageSize,DefaultObserver callback) {

        // Unlike most "type" entries in this file, this type is a String, so it is stored as a
        // string value rather than a number. page and pageSize are autoboxed ints.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .feedBackRecord(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


//---------------------------------------------------------------------------------//
//                                    fans and follower                            //
//---------------------------------------------------------------------------------//


    public static void fansFollower(String mark_type,int page,int pageSize,String keyword,DefaultObserver callback){
        // keyword is stored even when null, because HashMap allows null values.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        map.put("keyword", keyword);
        // mark_type arrives as a String but is sent as an Integer. Integer.valueOf throws
        // NumberFormatException for null, empty or non-numeric text such as "a". That exception is
        // thrown before any request is built, so the observer is never called. For example, "2"
        // becomes the number 2.
        map.put("mark_type", Integer.valueOf(mark_type));


        // This method uses ApiPersonalKService, not ApiStoresService. The endpoint is that
        // service's getFansAndsubscriptions method.
        getGsonRetrofitNoCache()
                .create(ApiPersonalKService.class)
                .getFansAndsubscriptions(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    //---------------------------------------------------------------------------------//
//                                      Integral                                   //
//---------------------------------------------------------------------------------//

    public static void integralDailyGive(@QueryMap Map<String, Object> map, DefaultObserver callback) {
        // The @QueryMap annotation sits on a parameter of an ordinary static method, not on a
        // service interface method. The map therefore still goes through toJsonBody, like every
        // unannotated map here.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .integralDailyGive(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void siteInfo(DefaultObserver callback) {
        // No payload; siteInfo and navList below both fetch fixed data with no arguments.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .siteInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public static void navList(DefaultObserver callback) {
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .navList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public static void myComments(int page, int pageSize, String keyword,DefaultObserver callback) {
        // Three entries: keyword, page and pageSize. A null keyword is stored as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pageSize", pageSize);
        map.put("page", page);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .myComments(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    // 下载app 新版本检测
    public static void getUpdataInfo(DefaultObserver<UpdataBean> callback) {
        // Reaches update information through a typed UpdataBean delivered to the observer.
        // appUpdate, by contrast, returns a raw Call with an unparsed body.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getUpdataInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //---------------------------------------------------------------------------------//
//                                  潮圈发帖                                      //
//---------------------------------------------------------------------------------//
    public static void postTz(PostDataReq data, DefaultObserver callback) {
        // The PostDataReq bean is handed straight to toJsonBody, so its fields decide the body.
        // The request goes to ApiPersonalKService.postWriting.
        getGsonRetrofitNoCache()
                .create(ApiPersonalKService.class)
                .postWriting(toJsonBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getArticleList(Map<String,Object> map,DefaultObserver<ListBean<WorksBean>> callback) {

        // The caller's map is encoded without any added keys. The observer is typed
        // ListBean<WorksBean>.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getArticleList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getCirProfile(int relation_id,int type,DefaultObserver<CirProfileResp> callback) {
        // relation_id and type are both ints, sent under their own names.
        Map<String,Object>map=new HashMap<>();
        map.put("relation_id",relation_id);
        map.put("type",type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getCirProfile(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }



    /*
* 潮圈-咨询列表
* */
    public static void getTzList(Map<String, Object> map, DefaultObserver<GetTzListResult> callback) {
        // Forwards the caller's map unchanged to the service's getTzList method.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getTzList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getConversations(DefaultObserver<List<ConversationBean>> callback){
        // No payload. The observer receives a List<ConversationBean>.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getConversations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
    * 潮圈-咨询列表
    * */
    public static void getConversationList(Map<String, Object> map, DefaultObserver<GetTzListResult> callback) {
        // Calls the same getTzList service method, with the same encoding and the same result
        // type, as getTzList. The two methods send identical requests for the same map.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getTzList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    /*
* 积分明细
* */
    public static void getIntegralDetails(Map<String, Object> map, DefaultObserver<IntegralDetailsBean> callback) {
        // The caller's map is encoded as is, and the observer expects an IntegralDetailsBean.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getIntegralDetails(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getIntegralHeadInfos(DefaultObserver<IntegralHeadBean> callback) {
        // No payload; the header data arrives as an IntegralHeadBean.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getIntegralHeadInfos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void toIntegral(DefaultObserver  callback) {
        // No payload and a raw observer.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .toIntegral()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
    * 获取草稿列表
    * */
    public static void getDraftsList(int page, int type, DefaultObserver<Object> callback) {
        // page and type come from the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // pageSize is fixed at 20 whatever the caller wants, so page is the only paging input the
        // caller controls.
        map.put("pageSize", 20);
        map.put("type", type);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getDraftsList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /*
* 发布粉丝动态
* */
    public static void postFanNews(String params,DefaultObserver callback) {

        // The post content is a caller-built string sent through getJsonBody unchanged.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .postFanNews(getJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

//粉丝动态列表
    public static void getFanNewsList( int page,int pageSize,DefaultObserver<GetFanNewsListResult> callback) {
        // Two entries only: page and pageSize.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getFanNewsList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
* 帖子置顶
* */
    public static void toPostTop(PostRequest data, DefaultObserver  callback) {
        // The PostRequest bean is handed to toJsonBody whole, so its fields make up the body.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .toPostTop(toJsonBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

/*
* 帖子删除
* */
public static void toPostDelete(Map<String,Object> map, DefaultObserver  callback) {

    // The caller's map is encoded unchanged; this method adds no key identifying what to delete.
    getGsonRetrofitNoCache()
            .create(ApiStoresService.class)
            .toPostDelete(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback);
}

    /*
* 草稿删除
* */
    public static void toDraftsDelete(int id,int type, DefaultObserver  callback) {
        Map<String,Object> map=new HashMap<>();
        // The id argument is sent under "relation_id", and type goes alongside it.
        map.put("relation_id",id);
        map.put("type",type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .toDraftsDelete(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /*
* 粉丝动态点赞
* */
    public static void fanCircleLike(int relation_id, String type, DefaultObserver  callback) {
        // type picks the operation. "off" gives 0, and any other string, such as "on", gives 1. A
        // null type throws NullPointerException before any map is built.
        int operate_type = type.equals("off")?0:1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("relation_id",relation_id);
        // relation_type is fixed at 4 and post_type at 0. Only relation_id and operate_type vary
        // between calls.
        map.put("relation_type",4);
        map.put("post_type",0);
        map.put("operate_type", operate_type);

        // This method does not subscribe itself. Building the request, threading and subscription
        // are all left to CommonRetrofit.toLikeOrCollection, which receives the map and the
        // observer.
        CommonRetrofit.toLikeOrCollection(map,callback);
    }
    /*
* 粉丝动态删除评论
* */
    public static void fanCircleDelete( int comment_id, DefaultObserver  callback) {
        Map<String,Object>map=new HashMap<>();
        // The comment_id argument is sent under "relation_id".
        map.put("relation_id",comment_id);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .fanCircleDelete(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    /*
* 粉丝动态评论
* */

    public static void fanCircleComment( final int relation_id,
                                         final String comment_text,final int comment_id,DefaultObserver<FanCommentModel> callback) {
        Map<String,Object>map=new HashMap<>();
        // All three values are always stored, including comment_id. postComment, by contrast,
        // drops comment_id unless it is positive, so a 0 here still goes out as 0.
        map.put("relation_id",relation_id);
        map.put("comment_text",comment_text);
        map.put("comment_id",comment_id);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .fanCircleComment(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
* 系统消息和互动消息通用接口
* */
    public static void getNoticeList(String data, DefaultObserver<NoticeBean> callback) {
        // The notice query is a caller-built string, so the caller chooses which notices it asks
        // for.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getNoticeList(getJsonBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getSystemNoticeList(String data, DefaultObserver<SystemNoticeBean> callback) {
        // Same string-body pattern as getNoticeList, but with a different endpoint and a
        // SystemNoticeBean result.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getSystemNoticeList(getJsonBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


/*
* 帖子点赞
* */

    public static void postLike(int relation_id,int relation_type,int post_type,int operate_type,
                              DefaultObserver callback) {

        Map<String,Object> map=new HashMap<>();
        // All four values come from the caller. fanCircleLike sends the same four keys but fixes
        // two of them.
        map.put("relation_id",relation_id);
        map.put("relation_type",relation_type);
        map.put("post_type",post_type);
        map.put("operate_type",operate_type);

        // The map is turned into a JSON string with Gson first, and that string then goes through
        // getJsonBody. Integers come out as JSON numbers, so relation_id 12, relation_type 4,
        // post_type 0 and operate_type 1 give an object with those four numeric entries. The entry
        // order follows HashMap iteration.
        String s = new Gson().toJson(map);

        getGsonRetrofitNoCache()
                .create(ApiCommonService.class)
                .toLikeOrCollection(getJsonBody(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 粉丝动态详情
     * @param relation_id
     * @param type
     * @param callback
     */
    public static void getCirNewsDetail(int relation_id,int type, DefaultObserver<Object> callback) {
        Map<String,Object>map=new HashMap<>();
        // relation_id and type are both sent. The observer is typed Object, so the caller must
        // inspect or cast the result itself.
        map.put("relation_id",relation_id);
        map.put("type",type);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getCirNewsDetail(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
* 潮圈关注列表
* */
    public static void getFollowList(@QueryMap Map<String, Object> map, DefaultObserver<GetTzListResult> callback) {

        // As with integralDailyGive, the @QueryMap annotation does not change how the map is sent:
        // it goes through toJsonBody.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getFollowList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
* 潮圈热门列表
* */
    public static void getHotList(@QueryMap Map<String, Object> map, DefaultObserver<GetHotListResult> callback) {
        // The caller's map is forwarded unchanged; the result is a GetHotListResult.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getHotList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getUserPageAticle(@QueryMap Map<String, Object> map, DefaultObserver<PersonArticleResp> callback) {
        // The service method is spelled getUserPageArticle, while this wrapper is
        // getUserPageAticle, so a search for one name misses the other.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getUserPageArticle(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getUserPagePost(int uid, int page,int pageSize,int type, DefaultObserver<ListBean<CirPostModel>> callback) {
        Map<String,Object> map=new HashMap<>();
        // uid identifies whose posts are listed; page, pageSize and type go out unchanged.
        map.put("uid",uid);
        map.put("page",page);
        map.put("pageSize",pageSize);
        map.put("type",type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getUserPagePost(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getUserPageFanCir(int uid, int page,final int pageSize, DefaultObserver<PersonFanCirResp> callback) {
        // Same uid, page and pageSize keys as getUserPagePost, but with no type entry.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", page);
        map.put("pageSize", pageSize);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getUserPageFanCir(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }




    //---------------------------------------------------------------------------------//
    //                                  消息通知                                    //
    //---------------------------------------------------------------------------------//

    public static void getCommentAssistant(@QueryMap Map<String,Object>map, DefaultObserver<CommentAssistantBean> callback){

        // The caller's map is encoded unchanged.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getCommentAssistant(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void dialogueSetup(@QueryMap Map<String,Object>map, DefaultObserver callback){
        // No keys are added; the caller's map alone makes up the body.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .dialogueSetup(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //---------------------------------------------------------------------------------//
    //                                    首页                                     //
    //---------------------------------------------------------------------------------//

    public static void postComment(int relation_id, int comment_id, String comment_text, String comment_pic,
                                   DefaultObserver<CommentBean> callback) {
        // This request is built with the lamfire JSON class and serialized with toString, then
        // sent through getJsonBody. That differs from the HashMap and toJsonBody route used by
        // most methods.
        JSON json = new JSON();
        json.put("relation_id", relation_id);
        json.put("comment_text", comment_text);
        json.put("comment_pic", comment_pic);
        // type is always 1 for comments sent from here.
        json.put("type", 1);
        // comment_id is added only when it is positive. A value of 7 makes the comment a reply to
        // comment 7, while 0 or -1 leaves the key out entirely.
        if (comment_id>0) {
            //说明是评论别人的评论 把评论人的id加上
            json.put("comment_id", comment_id);
        }

        getGsonRetrofitNoCache()
                .create(ApiHomeService.class)
                .commentArticle(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
    * 帖子-评论列表
    * */
    public static void postCommentList(int relation_id,int  page,int  pageSize,int  type,DefaultObserver<Object> callback){
        // Any relation_id of -1 or below makes the method return before building a request. The
        // observer then gets no onNext, onError or onComplete, so a caller waiting on it keeps
        // waiting.
        if (relation_id<=-1){
            return;
        }
        // A relation_id of 0 or more passes the check and is sent with page, pageSize and type.
        Map<String, Object> map = new HashMap<>();
        map.put("relation_id", relation_id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("type", type);

        getGsonRetrofitNoCache()
                .create(ApiHomeService.class)
                .getComments(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void clearSingleRedDot(int id, int level,DefaultObserver callback) {
        Map<String, Object> map = new HashMap<>();
        // id is sent only when it is greater than -1.
        if (id > -1) {
            map.put("id", id);
        }
        // level follows the same rule as id. For example, id 5 with level -1 sends only id, and
        // both at -1 send an empty map.
        if (level > -1) {
            map.put("level", level);
        }
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .clearSingleRedDot(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /*
    * 帖子-评论回复列表
    * */
    public static void postCommentReplys(int comment_id,int page,int pageSize, int type,DefaultObserver<CommentListBean> callback){

        // Replies are keyed by comment_id, not relation_id, so this lists the children of one
        // comment rather than all comments of a post.
        Map<String, Object> map = new HashMap<>();
        map.put("comment_id", comment_id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("type", type);

        getGsonRetrofitNoCache()
                .create(ApiHomeService.class)
                .getCommentReplys(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
    * 添加草稿
    * */
    public static void addDrafit(PostDrafitBean bean, DefaultObserver<WritingDraftBean> callback){
        bean.getCover_images();
        // The PostDrafitBean is encoded whole by toJsonBody and sent to
        // ApiPersonalKService.addWritingDraft. The observer receives a WritingDraftBean, a
        // different type from the bean that was sent.
        getGsonRetrofitNoCache()
                .create(ApiPersonalKService.class)
                .addWritingDraft(toJsonBody(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
    * 帖子-转草稿
    * */
    public static void postToDrafit(int relation_id, DefaultObserver<PostDrafitBean> callback){

        Map<String, Object> map = new HashMap<>();
        // Only relation_id varies per call.
        map.put("relation_id", relation_id);
        // relation_type is the fixed string "no", and type is fixed at 1.
        map.put("relation_type", "no");
        map.put("type", 1);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .postToDrafit(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

/*
* 未读消息总数
* */
    public static void getUnReadCount(DefaultObserver callback){

        // No payload; the unread total comes back through a raw observer.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getUnReadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void sendHwToken(String pushToken, DefaultObserver callback) {
        Map<String, Object> map = new HashMap<>();
        // The token is stored under "push_token".
        map.put("push_token", pushToken);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .sendHwToken(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //---------------------------------------------------------------------------------//
    //                                    发现                                      //
    //---------------------------------------------------------------------------------//

    public static void downChanel(int id, String ip_address, String type, DefaultObserver callback) {
        Map<String, Object> map = new HashMap<>();

        // The keys do not match the parameter names. The int id is sent as "type", ip_address
        // under its own name, and the String type as "channel_name".
        map.put("type", id);
        map.put("ip_address", ip_address);
        map.put("channel_name", type);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .downChanel(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
    *发现-更多列表
    * */
    public static void findList(DefaultObserver<List<FindBean>> callback){
        // No payload; the observer expects a List<FindBean>.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .findList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //---------------------------------------------------------------------------------//
    //                                      直播间                                     //
    //---------------------------------------------------------------------------------//
    public static void getGameAnalysisInfo(int event_id,int main_id,int cust_id,DefaultObserver<GameAnalysisResp> callback) {
        // event_id, main_id and cust_id are sent unchanged. getGameDataRankList and getGameDataAll
        // use the same three keys.
        Map<String, Object> map = new HashMap<>();
        map.put("event_id",event_id);
        map.put("main_id",main_id);
        map.put("cust_id",cust_id);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGameAnalysisInfo(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
/*
* 直播间-预告详情
* */
    public static void getGameTeamsInfo(int event_id,int sport_type,DefaultObserver<GameTeamsInfoResp> callback){
        // sport_type comes from the caller here. getGameTeamsInfo_bk fixes it instead.
        Map<String, Object> map = new HashMap<>();
        map.put("event_id",event_id);
        map.put("sport_type",sport_type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGameTeamsInfo(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void matchToken(int eventId, int sportType, int token, DefaultObserver<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // The token argument is sent under "status", not "token".
        map.put("event_id", eventId);
        map.put("sport_type",sportType);
        map.put("status",token);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .matchToken(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getGameTeamsInfo_bk(int eventId, DefaultObserver<GameTeamsInfoResp_bk> callback) {
        Map<String,Object> map=new HashMap<>();
        map.put("event_id",eventId);
        // sport_type is fixed at 2, so this method always asks for that sport whatever the caller
        // intends.
        map.put("sport_type",2);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGameTeamsInfo_bk(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
/*
* 直播间-球队详情
* */
    public static void getTeamInfo(int sportType, int teamId,int cmpId, DefaultObserver<GetTeamInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // cmpId is sent as "cmp_id" next to sport_type and team_id.
        map.put("cmp_id",cmpId);
        map.put("sport_type",sportType);
        map.put("team_id", teamId);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getTeamInfo(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    /*
* 球队-赛程
* */
    public static void getTeamScheduleList(int team_id, String month, int order,
                                           int sport_type, DefaultObserver<List<TeamScheduleItem>> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("team_id",team_id);
        // month is sent under "search_data", and order under "type".
        map.put("search_data",month);
        map.put("type",order);
        map.put("sport_type",sport_type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getTeamScheduleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
* 屏蔽列表
* */
    public static void getPrivacyList(int blacklist_type,DefaultObserver callback){

        // Built with lamfire JSON and sent as a string through getJsonBody, like postComment.
        JSON json = new JSON();
        json.put("blacklist_type", blacklist_type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getPrivacyList(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    /*
* 屏蔽列表-取消屏蔽
* */
    public static void getPrivacyCancel(int subject_id, int blacklist_type,DefaultObserver callback){

        JSON json = new JSON();
        // Cancels one entry: subject_id picks it, and blacklist_type must match the list it was
        // shown in.
        json.put("subject_id", subject_id);
        json.put("blacklist_type", blacklist_type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getPrivacyCancel(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
    * 球队-阵容
    * */
    public static void getTeamLineUp(int teamId,int sportType, DefaultObserver<GetTeamLineUpResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("team_id",teamId);
        map.put("sport_type", sportType);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getTeamLineUp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    /*
* 球队-转会
* */
    public static void getTransferYears(int teamId,int sportType, DefaultObserver<int[]> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("team_id",teamId);
        map.put("sport_type", sportType);

        // The observer is typed int[], so the service method must declare a result that maps to an
        // int array.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getTransferYears(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public static void getTransferList(int teamId,int year,int sportType, DefaultObserver<List<TeamTransferBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("team_id",teamId);
        map.put("year", year);
        map.put("sport_type", sportType);

        // The year argument is stored unchanged alongside team_id and sport_type.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getTransferList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getPlayerData(int playerId,int sportType, DefaultObserver<GetPlayerDataResp> callback) {
        Map<String, Object> map = new HashMap<>();
        // playerId is sent under "person_id".
        map.put("person_id",playerId);
        map.put("sport_type", sportType);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getPlayerData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //获取球员生涯数据
    public static void getCareerData(int playerId, int sportType, DefaultObserver<GetPlayerCareerDataResp> callback) {
        Map<String, Object> map = new HashMap<>();
        // Same keys and bare-map passing as getPlayerData; only the service method and the result
        // type differ.
        map.put("person_id",playerId);
        map.put("sport_type", sportType);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getCareerData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
    * 修改推送-实时推送/比分变化推送
    * */
    public static void setFootballPushEdit(int id, String name,int value,DefaultObserver<Object> callback){

        // The three values go into a lamfire JSON object, whose string form goes through
        // getJsonBody. The setter calls the service method named getFootballPushEdit.
        JSON json = new JSON();
        json.put("id", id);
        json.put("name", name);
        json.put("value", value);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getFootballPushEdit(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /*
    * 足球推送设置
    * */
    public static void getfootballPush(DefaultObserver<FootabllBean> callback){
        // No payload; the settings arrive as a FootabllBean.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getfootballPush()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //首页-事件
    public static void getGameEventList(int event_id, int sport_type, DefaultObserver<GetGameEventResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", event_id);
        map.put("sport_type", sport_type);

        // Bare map with event_id and sport_type.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGameEventList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    /**
     * Unlike getGameDataAll, which passes the same three keys as a bare map, this method encodes
     * its map with toJsonBody.
     */
    public static void getGameDataRankList(int event_id,int main_id,int cust_id,DefaultObserver<List<GameDataRankChildBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id",event_id);
        map.put("main_id",main_id);
        map.put("cust_id",cust_id);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGameDataRankList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getGameDataHistoryList(int event_id,int main_id,int page,int pageSize,DefaultObserver<GameDataHistoryItem> callback) {
        // Adds page and pageSize to event_id and main_id.
        Map<String, Object> map = new HashMap<>();
        map.put("event_id",event_id);
        map.put("main_id",main_id);
        map.put("page",page);
        map.put("pageSize",pageSize);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGameDataHistoryList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    /*
*最近比赛
* */
    public static void getGameDataRecentList(int event_id,int team_id,int type,int page,int pageSize,DefaultObserver<GetGameDataRecentResp> callback) {
        // getGameDataRecentList and getGameDataFutureList build identical maps. Only the service
        // method and the result type tell them apart.
        Map<String, Object> map = new HashMap<>();
        map.put("event_id",event_id);
        map.put("team_id",team_id);
        map.put("type",type);
        map.put("page",page);
        map.put("pageSize",pageSize);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGameDataRecentList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getGameDataFutureList(int event_id, int team_id, int type, int page, int pageSize, DefaultObserver<GetGameDataFutureResp> callback) {
        Map<String, Object> map = new HashMap<>();
        // Same five keys as getGameDataRecentList.
        map.put("event_id", event_id);
        map.put("team_id", team_id);
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGameDataFutureList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getGameDataAll(int event_id, int main_id,
                                      int cust_id, DefaultObserver<GetGameDataAllResp> callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("event_id", event_id);
        map.put("main_id", main_id);
        map.put("cust_id", cust_id);

        // These three keys go as a bare map, while getGameAnalysisInfo and getGameDataRankList
        // send the same keys through toJsonBody.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGameDataAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
/*
* 数据-阵容
* */
    public static void getGameDataLineUp(int event_id,int sport_type, DefaultObserver<GetGameLineUpResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", event_id);
        map.put("sport_type", sport_type);

        // Bare map with event_id and sport_type.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGameDataLineUp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //收藏-篮球竖屏
    public static void ballGameCollect(int relation_id,int relation_type,int relation_obj_type,int status,
                                       DefaultObserver<String> callback){

        Map<String, Object> map = new HashMap<>();
        // All four ints are stored as given; status carries the collect state the caller chose.
        map.put("relation_id", relation_id);
        map.put("relation_type", relation_type);
        map.put("relation_obj_type", relation_obj_type);
        map.put("status", status);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .ballGameCollect(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
//游客接口
    public static void getFreeTokenNews(Map<String,Object>map,DefaultObserver<TouristBean> callback){

        // The caller's map is encoded unchanged; the result is a TouristBean.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getFreeTokenNews(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
//游客未读数修改
    public static void updateFreeTokenNews(Map<String, Object> map, DefaultObserver<TouristBean> callback) {
        // Same encoding and result type as getFreeTokenNews, but sent to a different endpoint.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .updateFreeTokenNews(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
/*
* 文字直播
* */
    public static void getLiveDatas(int event_id, int comment_id, int sport_type, DefaultObserver<List<BallGameLiveBean>> callback) {

        Map<String, Object> map = new HashMap<>();
        // comment_id is sent together with event_id and sport_type.
        map.put("event_id", event_id);
        map.put("comment_id", comment_id);
        map.put("sport_type", sport_type);

        // Bare map, not toJsonBody.
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getLiveDatas(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
* 文字直播-球队指数
* */
    public static void exponential(int event_id,int sport_type, DefaultObserver<List<GameExponentialBeanNew>> callback) {

        // This method sends a bare map, while exponential_bk sends the same keys through
        // toJsonBody.
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", event_id);
        map.put("sport_type", sport_type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .exponential(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    /*
*文字直播-各个公司分胜负指数
* */
    public static void comExponential(int id,int pageSize,int company_id,int pan_id,int event_id,int sport_type,
                                      DefaultObserver<ComExponentialResp> callback){
        // All six ints are sent under their own names. comExponential_bk builds the same six keys.
        Map<String, Object> map = new HashMap<>();

        map.put("id", id);
        map.put("pageSize", pageSize);
        map.put("company_id", company_id);
        map.put("pan_id", pan_id);
        map.put("event_id", event_id);
        map.put("sport_type", sport_type);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .comExponential(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
*我的也滑-我的竞猜界面的
*/
    public static void getGuessData(int page, int pageSize, DefaultObserver<GetTzListResult> callback) {
        // Paging goes through a lamfire JSON object sent as a string. The observer is typed
        // GetTzListResult, the same type the post lists use.
        JSON data = new JSON();
        data.put("page",page);
        data.put("pageSize",pageSize);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getGuessData(getJsonBody(data.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
* 情报
* */
    public static void getIntelligence(int event_id,int team_type, DefaultObserver<ArrayList<InfromationBean>> callback){

        // event_id and team_type are sent as a lamfire JSON string.
        JSON json = new JSON();
        json.put("event_id", event_id);
        json.put("team_type", team_type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .getIntelligence(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

//---------------------------------------------------------------------------------//
//                                      帖子                                     //
//---------------------------------------------------------------------------------//

    public static void getPostRecommend(int  relation_id,int author_id, DefaultObserver<List<PostRecomBean>> callback) {

        // The request goes to ApiHomeService.getPostRecommend.
        Map<String, Object> map = new HashMap<>();
        map.put("relation_id", relation_id);
        map.put("author_id", author_id);

        getGsonRetrofitNoCache()
                .create(ApiHomeService.class)
                .getPostRecommend(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public static void getPostCommentHotList(int relation_id, int page,
                                             int author_id, DefaultObserver<List<CommentBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        // type is fixed at 1, and the caller cannot set a pageSize: only page, relation_id and
        // author_id vary.
        map.put("type",1);
        map.put("relation_id", relation_id);
        map.put("page", page);
        map.put("author_id", author_id);

        getGsonRetrofitNoCache()
                .create(ApiHomeService.class)
                .getPostCommentHotList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    //存储进入次数
    public static void toRecordCount(DefaultObserver<String> callback) {
        // The only request built from baseRetrofit().build() instead of getGsonRetrofitNoCache().
        // A new Retrofit instance is built on every call, and any settings that differ between the
        // two sources apply only here.
        baseRetrofit()
                .build()
                .create(ApiHomeService.class)
                .toRecordCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public static void getShopHotList(DefaultObserver<RecommendShopBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // display_mode is fixed at 0 and limit at 3, so the caller cannot change how many items
        // are asked for.
        map.put("display_mode", 0);
        map.put("limit", 3);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .shopHotList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

//-----------------更换绑定邮箱专用-------------------//

    public static void bindOrReBindEmail(String  account, String  captcha, String  origin_account, DefaultObserver<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // account_type is fixed to "email" and sms_type to 40003. Only account, captcha and
        // origin_account come from the caller.
        map.put("account_type", "email");
        map.put("sms_type", 40003);
        map.put("account", account);
        map.put("captcha", captcha);
        map.put("origin_account", origin_account);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .bindOrReBindEmail(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    //发布预测
    public static void forecastPublish(int eventId,int resultType,int sport_type,DefaultObserver<Object> callback){
        Map<String, Object> map = new HashMap<>();
        // resultType is sent as "result_type" next to event_id and sport_type.
        map.put("event_id", eventId);
        map.put("result_type",resultType);
        map.put("sport_type",sport_type);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .forecastPublish(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
/*
* 球队公司指数
* */

    public static void comExponential_bk(int id, int pageSize, int company_id, int pan_id, int event_id, int sport_type,
                                      DefaultObserver<ComExponentialResp_bk> callback) {
        // Same six keys and the same toJsonBody route as comExponential. Only the service method
        // and the response type differ.
        Map<String, Object> map = new HashMap<>();

        map.put("id", id);
        map.put("pageSize", pageSize);
        map.put("company_id", company_id);
        map.put("pan_id", pan_id);
        map.put("event_id", event_id);
        map.put("sport_type", sport_type);
        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .comExponential_bk(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /*
* 文字直播-球队指数
* */
    public static void exponential_bk(int event_id, DefaultObserver<List<GameExponentialBean_bk>> callback) {

        // sport_type is fixed at 2, and the map goes through toJsonBody rather than as a bare map
        // like exponential.
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", event_id);
        map.put("sport_type", 2);

        getGsonRetrofitNoCache()
                .create(ApiStoresService.class)
                .exponential_bk(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
