/*
 * Wraps home, comment, search, message and group-chat endpoints as static calls that return at
 * once and deliver results later. Each method packs its arguments into a HashMap or a lamfire JSON
 * object and turns it into a request body with the inherited toJsonBody or getJsonBody. It then
 * calls the matching ApiHomeService method (ApiStoresService for comment deletion) and subscribes
 * the caller's DefaultObserver. The like, unlike, collect and uncollect calls instead pass their
 * maps to CommonRetrofit.toLikeOrCollection. Nothing here keeps state between calls.
 */
package com.evratro.garlarel.model;

import com.lamfire.json.JSON;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.RetrofitUtil;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.bean.ChannelBean;
import com.evratro.garlarel.model.service.ApiHomeService;
import com.evratro.garlarel.model.service.ApiStoresService;
import com.evratro.garlarel.ui.circles.response.PersonArticleResp;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.CommentListBean;
import com.evratro.garlarel.ui.home.bean.FocusBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.bean.NewListBean;
import com.evratro.garlarel.ui.home.bean.RemindMeBean;
import com.evratro.garlarel.ui.home.bean.ReportBean;
import com.evratro.garlarel.ui.home.newlist.bean.ItemList;
import com.evratro.garlarel.ui.msg.bean.MessageNoticeBean;
import com.evratro.garlarel.ui.msg.bean.RemindBean;
import com.evratro.garlarel.ui.msg.bean.StandInsideLetterBean;
import com.evratro.garlarel.ui.search.bean.SearchBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * Extending RetrofitUtil lets these static methods call getGsonRetrofit, getGsonRetrofitNoCache,
 * toJsonBody and getJsonBody without a class prefix; since they are called from static methods,
 * those helpers must themselves be static.
 */
public class HomeRetrofit extends RetrofitUtil {
    /*新闻列表查询*/
    public static void getNewList(int id, int page, int pageSize, DefaultObserver<NewListBean> observer) {
        // This endpoint takes its paging size under the key page_size, as do getArticleComments
        // and getContentList, while the other paged calls in this class send pageSize; a key
        // copied from the wrong method is not rejected here.
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", id);
        params.put("page", page);
        params.put("page_size", pageSize);
        // The only request in this class built on getGsonRetrofit; every other method uses
        // getGsonRetrofitNoCache.
        Observable<ResponseResult<NewListBean>> observable = getGsonRetrofit().create(ApiHomeService.class).getChannelArticles(toJsonBody(params));
        // subscribeOn moves the request onto the RxJava io scheduler and observeOn moves delivery
        // to the Android main thread, so the observer can update views directly; every chain below
        // repeats this pairing in the same order.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*新闻栏目--------频道页PageTab查询*/
    public static void getChannelPage(int id, DefaultObserver<ChannelPageBean> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", id);
        // The channel id is the only field sent; the response is parsed into ChannelPageBean for
        // the page tabs.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getChannelPage(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*新闻详情上方推荐*/
    public static void getNewRecommend(int id, DefaultObserver<List<NewInfoBean>> observer) {
        // The article id is sent under article_id here, whereas the comment, like and collect
        // calls send article ids as relation_id.
        Map<String, Object> params = new HashMap<>();
        params.put("article_id", id);
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getNewsRecommend(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //TODO 一级文章评论
    public static void getArticleComments(int articleId, int page, int pageSize,
                                          int sortType, DefaultObserver<Object> observer) {
        //articleId 为负（没有文章）时不发请求
        if (articleId < 0)return;
        // Reached only when articleId is zero or more; for a negative id the method returns before
        // this point and never subscribes the observer, so the caller gets no callback at all and
        // must reset any loading state itself.
        Map<String, Object> params = new HashMap<>();
        params.put("relation_id", articleId);        //动态/文章ID
        params.put("page", page);                   //页码
        params.put("page_size", pageSize);           //每页显示条数
        // sortType is forwarded as-is under the key type, so its meaning is whatever the comment
        // endpoint assigns to each number.
        params.put("type", sortType);                   //排序规则
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getComments(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //二级评论查询
    public static void getArticleCommentReplys(int commentsId, int page, int pageSize, DefaultObserver<CommentListBean> observer) {
        // Replies are always requested with type 0, so this method only reads replies under
        // article comments.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);                  //文章
        params.put("comment_id", commentsId);   //评论ID
        params.put("page", page);               //页码
        params.put("pageSize", pageSize);       //每页显示条数
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getCommentReplys(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //查询一/二级评论详情
    public static void getArticleCommentsDetail(int commentsId, DefaultObserver<CommentBean> observer) {
        // Fetches a single comment, first or second level, by its id; type is again fixed at 0.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);                  //文章
        params.put("comment_id", commentsId);   //评论ID
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getArticleCommentsDetail(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //文章收藏
    public static void collectArticle(int articleId, DefaultObserver observer) {
        // Operate type 1 collects and 0 uncollects; both go through setArticle so that only the
        // operate flag differs between the two requests.
        setArticle(articleId,  1, observer);
    }
    //取消收藏
    public static void unCollectArticle(int articleId, DefaultObserver observer) {
        setArticle(articleId,  0, observer);
    }

    /**
     * Builds the shared collect payload: relation_type 2 picks collection, compared with 1 for
     * article likes and 3 for comment likes below, and post_type is 0 in all of these article
     * calls.
     */
    private static void setArticle(int articleId, int operate, DefaultObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("relation_id", articleId);
        params.put("relation_type", 2);
        params.put("post_type"        , 0);
        params.put("operate_type", operate);
        CommonRetrofit.toLikeOrCollection(params, observer);
    }

    //文章添加评论  type：0文章/1动态  commentsId：评论ID
    public static void commentArticle(DefaultObserver<CommentBean> observer, Object... params) {
        // Callers must pass at least three values, in the order article id, comment text and
        // picture string; fewer than three throws ArrayIndexOutOfBoundsException before any
        // request is made.
        JSON json = new JSON();
        json.put("relation_id", params[0]);    //信息ID
        json.put("comment_text", params[1]);    //评论内容
        json.put("comment_pic", params[2]); //图片字符串(坑爹,数据接口要的是String)
        // The type sent is always 0, whatever the caller intends.
        json.put("type", 0); //文章
        // An optional fourth argument makes this a reply: it must be an Integer, since the cast
        // fails on any other type, and it is sent as comment_id only when it is zero or more, so
        // passing -1 posts a top-level comment.
        if (params.length > 3){//有指定评论ID
            if ((int) params[3] >= 0)
                json.put("comment_id", (int) params[3]); //评论ID
        }
        // The lamfire JSON object is serialized to a string and wrapped with getJsonBody, whereas
        // the map-based methods use toJsonBody.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .commentArticle(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //新闻点赞
    public static void articleLike(int articleId, DefaultObserver observer) {
        // A like is relation_type 1 with operate_type 1; articleUnLike below sends the same map
        // with operate_type 0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("relation_id", articleId);
        params.put("relation_type", 1);
        params.put("post_type", 0);
        params.put("operate_type", 1);//点赞
        CommonRetrofit.toLikeOrCollection(params, observer);
    }
    //新闻取消点赞
    public static void articleUnLike(int articleId, DefaultObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("relation_id", articleId);
        params.put("relation_type", 1);
        params.put("post_type"        , 0);
        params.put("operate_type", 0);//取消点赞
        CommonRetrofit.toLikeOrCollection(params, observer);
    }
    //文章评论点赞
    public static void articleCommentLike(int commentId, DefaultObserver observer) {
        // Comment likes differ from article likes only in relation_type 3, and relation_id carries
        // the comment id instead of the article id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("relation_id"    , commentId);
        params.put("relation_type"  , 3);
        params.put("post_type"      , 0);
        params.put("operate_type"   , 1);//点赞
        CommonRetrofit.toLikeOrCollection(params, observer);
    }
    //文章评论取消点赞
    public static void articleCommentUnLike(int commentId, DefaultObserver observer) {
        // Same payload as articleCommentLike with operate_type 0, which removes the like.
        HashMap<String, Object> params = new HashMap<>();
        params.put("relation_id", commentId);
        params.put("relation_type", 3);
        params.put("post_type"        , 0);
        params.put("operate_type", 0);//取消点赞
        CommonRetrofit.toLikeOrCollection(params, observer);
    }
    //举报信息查询
    public static void getViolates(DefaultObserver<List<ReportBean>> observer) {
        // Takes no parameters and sends no body; the observer receives the list of report reasons
        // as ReportBean items.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getViolates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //举报
    public static void getTipOffAll(int itemType, int itemId, int reportId, DefaultObserver observer) {
        // itemType, itemId and reportId go out as relation_type, relation_id and tipoff_id;
        // reportId is expected to be one of the ids returned by getViolates.
        Map<String, Object> params = new HashMap<>();
        params.put("relation_type", itemType);
        params.put("relation_id", itemId);
        params.put("tipoff_id", reportId);
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getTipOffAll(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //消息通知查询
    public static void getNoticeDetails(int id, DefaultObserver<MessageNoticeBean> observer) {
        Map<String, Object> params = new HashMap<>();
        // The notice id is sent under the plain key id.
        params.put("id", id);
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getNoticeDetails(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //热门搜索
    public static void getsearchHotList(DefaultObserver<List<SearchBean>> observer) {
        // Takes no parameters and sends no body.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getsearchHotList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //搜索历史记录
    public static void getsearchHistoryList(DefaultObserver<List<SearchBean>> observer) {
        // Takes no parameters and sends no body.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getsearchHistoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //删除搜索列表历史记录
    public static void toSearchHistoryDel(DefaultObserver observer) {
        // Takes no parameters and sends no body; no search keyword is sent, so the endpoint
        // decides which history entries are removed.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .toSearchHistoryDel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //来自后台搜索关键词自动补全
    public static void getSearchKeywordAuto(Map<String, Object> params, DefaultObserver<List<String>> observer) {
        // The caller's map is serialized as given, so the caller chooses the keys and values.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getSearchKeywordAuto(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //同步历史关键词到服务器
    public static void syncLocalKeyword(String params, DefaultObserver observer) {
        // Expects an already serialized JSON string; it is wrapped with getJsonBody without being
        // checked.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .syncLocalKeyword(getJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //频道
    public static void getChannel(DefaultObserver<ChannelBean> observer, @QueryMap Map<String, Object> params) {
        // The map goes to ApiHomeService.channel unchanged instead of being turned into a JSON
        // body, so how its entries are sent depends on that service method.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .channel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 自定义排序
     */
    public static void toCustomSort(String params, DefaultObserver observer) {
        // Sends a caller-built JSON string describing the custom order.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .toCustomSort(getJsonBody(params))
                .subscribeOn(Schedulers.io())
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /*
     *获取提醒消息中的会员
     * */
    public static void toMsgLists(DefaultObserver<List<RemindBean>> observer) {
        // Takes no parameters; the observable is kept in a local variable only to be subscribed on
        // the next statement, which behaves the same as the chained style used elsewhere.
        Observable<ResponseResult<List<RemindBean>>> observable = getGsonRetrofitNoCache().create(ApiHomeService.class)
                .toMsgLists();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*
     * 获取小组聊天聊天记录
     */
    public static void getGroupChatList(int sessionId, int page, int pageSize, DefaultObserver<CommentListBean> observer) {
        // The sessionId argument is sent as conversation_id; paging uses the pageSize key.
        Map<String, Object> params = new HashMap<>();
        params.put("conversation_id", sessionId);//群ID
        params.put("page", page);    //页码
        params.put("pageSize", pageSize);    //每页数量
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getGroupChatList(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /*
     *小组消息的历史
     */
    public static void getGroupChatAllComments(String relationType, int relationId, int type, int page, int pageSize, DefaultObserver<CommentListBean> observer) {
        // Unlike most methods, relation_type is passed here as a String, and request_type takes
        // the caller's type argument.
        Map<String, Object> params = new HashMap<>();
        params.put("relation_type", relationType);//关联类型
        params.put("relation_id", relationId);    //小组信息id
        params.put("request_type", type);    //请求类型
        params.put("page", page);    //页码
        params.put("pageSize", pageSize);    //每页数量
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getGroupChatAllComments(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /*
     *提醒我
     */
    public static void remindMe(DefaultObserver<RemindMeBean> observer, Object... args) {
        // args[0], the conversation id, is required; request_type and value are added only when
        // exactly three arguments are given, so two or four arguments send just the conversation
        // id as a plain query.
        Map<String, Object> params = new HashMap<>();
        params.put("conversation_id", args[0]);//聊天id
        if (args.length == 3) {
            params.put("request_type", args[1]);//请求类型
            params.put("value", args[2]);    //请求值
        }
        // retry(3) allows up to four attempts in total before the observer receives the error.
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .remindMe(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .retry(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /*
     *删除评论
     */
    public static void commentsDel(int commentsId, String relationType, DefaultObserver observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", commentsId);//评论id
        params.put("relation_type", relationType);//关联主题
        // The only call in this class made through ApiStoresService instead of ApiHomeService.
        getGsonRetrofitNoCache().create(ApiStoresService.class)
                .deleteComment(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void commentsDel(int commentsId, DefaultObserver observer) {
        // Overload that fills in the relation type "article", so callers deleting article comments
        // need only the comment id.
        commentsDel(commentsId, "article", observer);
    }

    /*
     * 拉黑添加
     * */
    public static void blackAdd(int subjectId, int type, DefaultObserver observer) {
        // The JSON carries the target id and blacklist type, both forwarded unchanged.
        JSON json = new JSON();
        json.put("subject_id", subjectId);//拉黑对象
        json.put("blacklist_type", type);//拉黑类型
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .blackAdd(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*
     *站内信列表
     */
    public static void getStandInsideLetterList(int page, int pageSize, DefaultObserver<ArrayList<StandInsideLetterBean>> observer) {
        Map<String, Object> params = new HashMap<>();
        // Math.max clamps the page to at least 1, so page 0 or -3 is sent as 1, while pageSize is
        // not checked.
        params.put("page", Math.max(page, 1));    //页码
        params.put("pageSize", pageSize);    //每页数量
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getStandInsideLetterList(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void searchArticle(String keyword, int page, DefaultObserver observer) {
        // Each search call fixes pageSize at 20 and differs from the others only in the service
        // method it calls; page is not clamped as in getStandInsideLetterList.
        JSON json = new JSON();
        json.put("keyword", keyword);
        json.put("page", page);
        json.put("pageSize", 20);
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .searchArticle(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void searchPost(String keyword, int page, DefaultObserver observer) {
        // Same keyword and page payload as searchArticle, with the fixed page size of 20.
        JSON json = new JSON();
        json.put("keyword", keyword);
        json.put("page", page);
        json.put("pageSize", 20);
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .searchPost(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void searchUser(String keyword, int page, DefaultObserver observer) {
        // Same keyword and page payload as searchArticle, sent to the user search endpoint.
        JSON json = new JSON();
        json.put("keyword", keyword);
        json.put("page", page);
        json.put("pageSize", 20);
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .searchUser(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void searchCircle(String keyword, int page, DefaultObserver observer) {
        // Same keyword and page payload as searchArticle, sent to the circle search endpoint.
        JSON json = new JSON();
        json.put("keyword", keyword);
        json.put("page", page);
        json.put("pageSize", 20);
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .searchCircle(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void searchTeam(String keyword, int page, DefaultObserver observer) {
        // Same keyword and page payload as searchArticle, sent to the team search endpoint.
        JSON json = new JSON();
        json.put("keyword", keyword);
        json.put("page", page);
        json.put("pageSize", 20);
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .searchTeam(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getFocus(int comId, DefaultObserver<FocusBean> observer) {
        // The comId argument is sent as com_id, and the response is parsed into FocusBean.
        JSON json = new JSON();
        json.put("com_id", comId);
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getFocus(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getGuessData(int page, int pageSize, DefaultObserver<PersonArticleResp> observer) {
        // The paged result arrives as PersonArticleResp, and the size goes out under pageSize.
        JSON json = new JSON();
        json.put("page", page);//页码
        json.put("pageSize", pageSize);//每页条数
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getGuessData(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //新闻列表查询
    public static void getContentList(int id, int page, int pageSize, DefaultObserver<ItemList> observer) {
        // Sends the same channel_id, page and page_size fields as getNewList but calls
        // getContentList on the no-cache Retrofit, and the result is parsed as ItemList instead of
        // NewListBean.
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", id);
        params.put("page", page);
        params.put("page_size", pageSize);
        getGsonRetrofitNoCache().create(ApiHomeService.class)
                .getContentList(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
