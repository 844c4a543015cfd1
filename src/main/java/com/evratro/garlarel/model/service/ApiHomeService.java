/*
 * Declares the Retrofit HTTP endpoints for channels and the home feed, article and post
 * recommendations, comments and replies, reporting and blocking, group chat, search and search
 * history, the message contact list and notices. Each method returns an RxJava Observable of a
 * ResponseResult wrapper, and Retrofit performs the request only when that Observable is
 * subscribed. Paths are relative without a leading slash, so they are appended to the base URL's
 * path. Request data arrives as a caller-built RequestBody, except for one query-map method and
 * six methods that take no arguments.
 */
package com.evratro.garlarel.model.service;

import com.garlarel.lib.net.ResponseResult;
import com.evratro.garlarel.bean.ChannelBean;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.bean.PostRecomBean;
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
import com.evratro.garlarel.ui.search.fragment.circle.CircleBean;
import com.evratro.garlarel.ui.search.fragment.team.TeamBean;
import com.evratro.garlarel.ui.search.fragment.user.FansSearchBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The annotation decides where parameters travel: channel is a POST but uses QueryMap, so its map
 * goes into the URL query string and no body is sent. The no-argument POSTs send no caller data.
 * toRecordCount is the only GET and takes no parameters. Five methods declare a raw
 * ResponseResult, so no payload type is fixed for them. getComments decodes its payload only as
 * Object, leaving the caller to interpret the shape. getStandInsideLetterList is declared with
 * ArrayList rather than List.
 */
public interface ApiHomeService {
    /**
     * 本地频道列表
     * types = custom(自定义)|other(本地频道)
     */
    @POST("v1.4/channel/list")
    Observable<ResponseResult<ChannelBean>> channel(@QueryMap Map<String, Object> body);

    /**
     * 频道信息(包括首次新闻列表)
     * id =
     */
    @POST("v1.4/channel/page")
    Observable<ResponseResult<ChannelPageBean>> getChannelPage(@Body RequestBody body);

    /**
     * Posts the caller's body to the channel articles path and decodes the result as a
     * NewListBean. This is a separate call from getChannelPage, which decodes a ChannelPageBean,
     * so the two results do not share one type.
     */
    @POST("v1.4/channel/articles")
    Observable<ResponseResult<NewListBean>> getChannelArticles(@Body RequestBody body);

    /**
     * 获取焦点滚动事件
     */
    @POST("v1.4/event/focus")
    Observable<ResponseResult<FocusBean>> getFocus(@Body RequestBody body);

    /**
     * 获取推荐资讯
     */
    @POST("v1.4/channel/article/recommend")
    Observable<ResponseResult<List<NewInfoBean>>> getNewsRecommend(@Body RequestBody body);

    /**
     * 获取帖子信息
     */
    @POST("v1.4/channel/post/recommend")
    Observable<ResponseResult<List<PostRecomBean>>> getPostRecommend(@Body RequestBody body);
    /**
     * 一个模型获取主页信息
     */
    @POST("v1.4/channel/content_list")
    Observable<ResponseResult<ItemList>> getContentList(@Body RequestBody body);

    /**
     * 留言评论
     */
    @POST("v1.4/comments/published")
    Observable<ResponseResult<CommentBean>> commentArticle(@Body RequestBody body);


    /**
     * 留言评论详情
     */
    @POST("v1.4/comments/detail")
    Observable<ResponseResult<CommentBean>> getArticleCommentsDetail(@Body RequestBody body);

    /**
     * 举报列表
     */
    @POST("v1.4/content/violates")
    Observable<ResponseResult<List<ReportBean>>> getViolates();


    /**
     * 举报提交
     */
    @POST("v1.4/content/tip-off-all")
    Observable<ResponseResult> getTipOffAll(@Body RequestBody body);

    /**
     * 拉黑
     */
    @POST("v1.4/blacklist-add")
    Observable<ResponseResult> blackAdd(@Body RequestBody body);


    /**
     * 获取评论列表（主页四个列表）
     */
    @POST("v1.4/comments/list")
    Observable<ResponseResult<Object>> getComments(@Body RequestBody body);

    /**
     * 获取帖子评论
     */
    @POST("v1.4/comments/hot_list")
    Observable<ResponseResult<List<CommentBean>>> getPostCommentHotList(@Body RequestBody body);


    /**
     * 获取群聊天天评论消息
     */
    @POST("v1.4/dialogue/group-chat-all-comments")
    Observable<ResponseResult<CommentListBean>> getGroupChatAllComments(@Body RequestBody body);

    /**
     * 获取群聊列表
     */
    @POST("v1.4/dialogue/group-chat-list")
    Observable<ResponseResult<CommentListBean>> getGroupChatList(@Body RequestBody body);

    /**
     * 聊天室提示
     */
    @POST("v1.4/dialogue/group-chat-remind-me")
    Observable<ResponseResult<RemindMeBean>> remindMe(@Body RequestBody body);

    /**
     * 获取评论回复列表
     */
    @POST("v1.4/comments/reply_list")
    Observable<ResponseResult<CommentListBean>> getCommentReplys(@Body RequestBody body);

    /**
     * 频道文章拖拽排序 (group_id 自定义频道传0)
     */
    @POST("v1.4/channel/custom-sort")
    Observable<ResponseResult> toCustomSort(@Body RequestBody body);

    /**
     * 用户搜索
     */
    @POST("v1.4/database/search/user")
    Observable<ResponseResult<List<FansSearchBean>>> searchUser(@Body RequestBody body);

    /**
     * 球队搜索
     */
    @POST("v1.4/database/search/team")
    Observable<ResponseResult<List<TeamBean>>> searchTeam(@Body RequestBody body);

    /**
     * 帖子搜索
     */
    @POST("v1.4/database/search/post")
    Observable<ResponseResult<List<CirPostModel>>> searchPost(@Body RequestBody body);

    /**
     * 圈子搜索
     */
    @POST("v1.4/database/search/circle")
    Observable<ResponseResult<List<CircleBean>>> searchCircle(@Body RequestBody body);

    /**
     * 文章搜索
     */
    @POST("v1.4/database/search/article")
    Observable<ResponseResult<List<NewInfoBean>>> searchArticle(@Body RequestBody body);


    /**
     * 热门搜索
     */
    @POST("v1.4/search-hot-list")
    Observable<ResponseResult<List<SearchBean>>> getsearchHotList();


    /**
     * 历史搜索
     */
    @POST("v1.4/user-search-log")
    Observable<ResponseResult<List<SearchBean>>> getsearchHistoryList();

    /**
     * 清除本地历史搜索
     */
    @POST("v1.4/user-search-log-del")
    Observable<ResponseResult> toSearchHistoryDel();

    /**
     * 同步本地历史搜索
     */
    @POST("v1.4/sync-local-keyword")
    Observable<ResponseResult> syncLocalKeyword(@Body RequestBody body);


    /**
     * 关键字联想搜索
     */
    @POST("v1.4/search-keyword-auto")
    Observable<ResponseResult<List<String>>> getSearchKeywordAuto(@Body RequestBody body);

    /**
     * 获取消息联系人列表
     */
    @POST("v1.4/dialogue/window")
    Observable<ResponseResult<List<RemindBean>>> toMsgLists();

    /**
     * 记录统计
     */
    @GET("v1.4/record/tatistics")
    Observable<ResponseResult<String>> toRecordCount();

    /**
     * 站内聊天
     */
    @POST("v1.4/content/website-info")
    Observable<ResponseResult<ArrayList<StandInsideLetterBean>>> getStandInsideLetterList(@Body RequestBody body);

    /**
     * 消息通知详情
     */
    @POST("v1.4/tidings/notice-details")
    Observable<ResponseResult<MessageNoticeBean>> getNoticeDetails(@Body RequestBody body);

    /**
     * Posts the caller's body to the article like-recommend path and decodes the payload as a
     * PersonArticleResp. The method name does not match the path, so match the path when looking
     * for the server endpoint.
     */
    @POST("v1.4/article/like-recommend")
    Observable<ResponseResult<PersonArticleResp>> getGuessData(@Body RequestBody body);

}
