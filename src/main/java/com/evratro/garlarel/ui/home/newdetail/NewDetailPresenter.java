/*
 * Loads and holds the state of one article detail screen: the article itself, its recommended
 * articles and a paged comment list. Each outcome is forwarded to the view. Every request reads
 * mNewInfo, so setNewInfo must run first. Callbacks change the shared state only while the view is
 * active. They then call notifySuccessUI or notifyFailureUI with one of the TYPE_ codes so the
 * view can tell which action finished. Recommendation, comment, post and delete results can
 * rebuild mNewDetaiList through updateNewDetail, which merges recommendations and comments into
 * one flat list of rows with section headers.
 */
package com.evratro.garlarel.ui.home.newdetail;

import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.garlarel.lib.impl.comment.CallImp;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.CommentListBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;

import java.util.LinkedList;
import java.util.List;

/**
 * The TYPE_ constants are passed as the first argument of notifySuccessUI and notifyFailureUI;
 * their values are all distinct, so the view can tell the actions apart.
 */
public class NewDetailPresenter extends NewDetailContract.Presenter {
    /***
     * 刷新头部动静
     */
    public static final int TYPE_HEADER_UI = 19;

    /***
     * 评论文章
     */
    public static final int TYPE_COMMENT_ARTICLE = 18;

    /***
     * 喜欢评论
     */
    public static final int TYPE_LIKE_COMMENT = 16;

    /***
     * 取消喜欢评论
     */
    public static final int TYPE_UNLIKE_COMMENT = 17;

    /***
     * 关注人
     */
    public static final int TYPE_FOLLOW = 10;

    /***
     * 取消关注人
     */
    public static final int TYPE_UNFOLLOW = 11;

    /***
     * 收藏文章
     */
    public static final int TYPE_COLLECT = 12;
    /***
     * 取消收藏
     */
    public static final int TYPE_UNCOLLECT = 13;

    /***
     * 推荐文章
     */
    public static final int TYPE_RECOMMAND = 20;

    /***
     * 加载评论列表
     */
    public static final int TYPE_COMMENT_LIST = 21;

    /***
     * 删除评论
     */
    public static final int TYPE_DEL_COMMENT = 22;

    /**
     * 喜欢
     */
    public static final int TYPE_LIKE = 14;
    /**
     * 取消喜欢
     */
    public static final int TYPE_UNLIKE = 15;
    /**
     * The article being shown. It is replaced by the parsed result of getNewsDetail and changed in
     * place by the follow, collect, like and comment callbacks.
     */
    public NewInfoBean mNewInfo;

    /**
     * Flat row list built by updateNewDetail; it is cleared and refilled, never reassigned, so the
     * reference returned by getNewDetaiList stays current.
     */
    private List<MultiItemEntity> mNewDetaiList = new LinkedList<>();
    /**
     * Only ever appended to, in getNewRecommend; nothing here clears it.
     */
    private List<NewInfoBean> mRecommendList = new LinkedList<>();
    /**
     * Loaded comments in display order: page 1 replaces the contents, later pages append, and a
     * newly posted comment is inserted at the front.
     */
    private List<CommentBean> mCommentList = new LinkedList<>();


    /**
     * Left empty: no request starts here.
     */
    @Override
    public void onStart() {

    }

    /***
     * 查询头部数据
     */
    public void getNewsDetail() {
        // The payload arrives as an untyped Object, so it is serialised back to JSON and parsed
        // into NewInfoBean.
        RetrofitAchieve.getCirNewsDetail(mNewInfo.getId(), 0, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> value) {
                // A null response reaches neither branch, so the view hears nothing; a non-success
                // or data-less response goes to onException.
                if (value != null && value.isSuccess() && value.getData() != null) {
                    if (isViewActive()) {
                        String json = new Gson().toJson(value.getData());
                        NewInfoBean newInfoBean = new Gson().fromJson(json, NewInfoBean.class);
                        // If parsing yields null, the previous mNewInfo is kept, and the header is
                        // still refreshed with it.
                        if (newInfoBean != null) {
                            mNewInfo = newInfoBean;
                        }
                        getView().notifyHeaderUI(mNewInfo);
                    }
                } else if (value != null) {
                    onException(value.getRet(), value.getMsg());
                }

            }

            // Reports under TYPE_HEADER_UI and does nothing once the view is gone.
            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().notifyFailureUI(TYPE_HEADER_UI, ret, msg);
                }
            }
        });
    }

    /***
     * 查询推荐
     */
    public void getNewRecommend() {
        HomeRetrofit.getNewRecommend(mNewInfo.getId(), new DefaultObserver<List<NewInfoBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<NewInfoBean>> value) {
                if (value != null && value.isSuccess()) {
                    if (isViewActive()) {
                        if (value.getData() != null) {
                            // New results are added to whatever the list already holds.
                            mRecommendList.addAll(value.getData());
                        }
                        // The rows are rebuilt before the view is told, so the view reads the
                        // updated list.
                        updateNewDetail();
                        getView().notifyReCommendSetData();
                    }
                } else if (value != null) {
                    onException(value.getRet(), value.getMsg());
                }

            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    // The same data callback is sent on failure too, before the failure report, so
                    // the view receives it whether the request succeeded or not.
                    getView().notifyReCommendSetData();
                    getView().notifyFailureUI(TYPE_RECOMMAND, ret, msg);
                }
            }
        });
    }

    /***
     * 获取评论消息
     */
    public void getArticleComments() {
        // Asks for page mSorter.getNextPage() with mSorter.getPageSize() items.
        HomeRetrofit.getArticleComments(mNewInfo.getId(), mSorter.getNextPage(),
                mSorter.getPageSize(), 0, new DefaultObserver<Object>() {
                    @Override
                    public void onSuccess(ResponseResult<Object> value) {
                        try {
                            if (value != null) {
                                if (value.isSuccess() && isViewActive()) {
                                    // markCurrPage runs only on this success path, before the page
                                    // check below.
                                    mSorter.markCurrPage();
                                    String json = new Gson().toJson(value.getData());
                                    CommentListBean commentListBean = new Gson().fromJson(json, CommentListBean.class);
                                    // On page 1 the total count is stored and earlier comments are
                                    // dropped, so a refresh replaces the list. For example,
                                    // refreshing after two pages of 10 leaves 10 comments, not 30.
                                    // Later pages append.
                                    if (mSorter.getCurrPage() == 1) {
                                        mSorter.setCount(commentListBean.getCount());
                                        mCommentList.clear();
                                    }

                                    mCommentList.addAll(commentListBean.getList());

                                    updateNewDetail();

                                    getView().notifyCommentListLoadMore();

                                    // Load-more is closed right after the data notice once mSorter
                                    // reports no further pages.
                                    if (!mSorter.hasMore()) {
                                        getView().closeLoadMore();
                                    }
                                } else {
                                    // Also reached when the call succeeded but the view is no
                                    // longer active; onException then does nothing.
                                    onException(value.getRet(), value.getMsg());
                                }
                            } else {
                                // -500 marks a null response.
                                onException(-500, "");
                            }


                        } catch (Exception e) {
                            // Anything thrown while parsing or updating, for example a null
                            // comment list, is reported as -501 instead of reaching the caller.
                            onException(-501, "");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onException(int ret, String msg) {
                        if (isViewActive()) {
                            getView().notifyFailureUI(TYPE_COMMENT_LIST, ret, msg);
                        }
                    }
                });
    }

    /**
     * Recommendations come first, under a header built as NewInfoBean(3, "相关资讯"), each set to
     * layout type 1. Comments follow under a second type-3 header, each set to layout type 2. With
     * no comments, one type-4 row takes their place. Example: 2 recommendations and 0 comments
     * give 4 rows (header, two articles, placeholder); 0 recommendations and 3 comments give 4
     * rows (header, three comments).
     */
    public void updateNewDetail() {
        mNewDetaiList.clear();
        if (mRecommendList.size() > 0) {
            mNewDetaiList.add(new NewInfoBean(3, "相关资讯"));
            for (NewInfoBean recmmendBean : mRecommendList) {
                recmmendBean.setLayout_type(1);
                mNewDetaiList.add(recmmendBean);
            }
        }

        if (mCommentList.size() > 0) {
            mNewDetaiList.add(new NewInfoBean(3, "最新评论"));
            for (CommentBean commentBean : mCommentList) {
                commentBean.setLayout_type(2);
                mNewDetaiList.add(commentBean);
            }
        } else {
            mNewDetaiList.add(newNoCommentBean());
        }
    }

    /**
     * The row shown in place of comments when none are loaded.
     */
    private NewInfoBean newNoCommentBean() {
        return new NewInfoBean(4, "最新评论");
    }

    /**
     * 请求首页数据
     */
    @Override
    public void getFirstPageData() {
        // Paging is reset before loading, so the response counts as page 1 and replaces the
        // comment list.
        mSorter.resetCurrPage();
        getArticleComments();
    }

    /**
     * 请求下一页数据
     */
    @Override
    public void getNextPageData() {
        // Without further pages, no request is made and load-more is closed, if the view is still
        // active.
        if (mSorter.hasMore()) {
            getArticleComments();
        } else if (isViewActive()) {
            getView().closeLoadMore();
        }
    }


    /***
     * 订阅作者
     */
    public void subscribAuthor() {
        // The third argument is 1 here and 0 in unSubscribAuthor. is_follow changes only after
        // success with an active view.
        GarlaRelManager.getCollectionManager().toFollowOnOff(mNewInfo.getUser_id(), 1, 1, new CallImp() {
            @Override
            public void onSuccess() {
                if (isViewActive()) {
                    mNewInfo.setIs_follow(1);
                    getView().notifySuccessUI(TYPE_FOLLOW, 0);
                }

            }

            @Override
            public void onException() {
                // This callback carries no code or message, so 0 and an empty string are sent.
                if (isViewActive()) {
                    getView().notifyFailureUI(TYPE_FOLLOW, 0, "");
                }
            }
        });
    }

    /***
     * 取消订阅作者
     */
    public void unSubscribAuthor() {
        // The same call as subscribAuthor with the third argument 0; on success is_follow goes
        // back to 0.
        GarlaRelManager.getCollectionManager().toFollowOnOff(mNewInfo.getUser_id(), 1, 0, new CallImp() {
            @Override
            public void onSuccess() {
                if (isViewActive()) {
                    mNewInfo.setIs_follow(0);
                    getView().notifySuccessUI(TYPE_UNFOLLOW, 0);
                }
            }

            @Override
            public void onException() {
                if (isViewActive()) {
                    getView().notifyFailureUI(TYPE_UNFOLLOW, 0, "");
                }

            }
        });
    }

    /***
     * 收藏文章
     */
    public void collectArticle() {
        // is_collect is set to 1 locally only after the server reports success.
        HomeRetrofit.collectArticle(mNewInfo.getId(), new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult value) {
                if (value != null && value.isSuccess()) {
                    if (isViewActive()) {
                        mNewInfo.setIs_collect(1);
                        getView().notifySuccessUI(TYPE_COLLECT, 0);
                    }
                } else if (value != null) {
                    onException(value.getRet(), value.getMsg());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().notifyFailureUI(TYPE_COLLECT, ret, msg);
                }
            }
        });

    }

    /***
     * 取消收藏文章
     */
    public void unCollectArticle() {
        // The reverse of collectArticle; on success is_collect returns to 0.
        HomeRetrofit.unCollectArticle(mNewInfo.getId(), new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult value) {
                if (value != null && value.isSuccess()) {
                    if (isViewActive()) {
                        mNewInfo.setIs_collect(0);
                        getView().notifySuccessUI(TYPE_UNCOLLECT, 0);
                    }
                } else if (value != null) {
                    onException(value.getRet(), value.getMsg());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().notifyFailureUI(TYPE_UNCOLLECT, ret, msg);
                }
            }
        });
    }

    /****
     * 喜欢
     */
    public void articleLike() {
        // The local count follows the server only on success: like_num 5 becomes 6 and is_like
        // becomes 1. The comment bar is refreshed before the success notice.
        HomeRetrofit.articleLike(mNewInfo.getId(), new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult value) {
                if (value != null && value.isSuccess()) {
                    if (isViewActive()) {
                        mNewInfo.setIs_like(1);
                        mNewInfo.setLike_num(mNewInfo.getLike_num() + 1);
                        getView().refreshCommentBar(mNewInfo);
                        getView().notifySuccessUI(TYPE_LIKE, 0);
                    }
                } else if (value != null) {
                    onException(value.getRet(), value.getMsg());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().notifyFailureUI(TYPE_LIKE, ret, msg);
                }
            }
        });
    }

    /****
     * 取消喜欢
     */
    public void articleUnLike() {
        // Mirrors articleLike: is_like becomes 0 and like_num drops by one, 6 back to 5.
        HomeRetrofit.articleUnLike(mNewInfo.getId(), new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult value) {
                if (value != null && value.isSuccess()) {
                    if (isViewActive()) {
                        mNewInfo.setIs_like(0);
                        mNewInfo.setLike_num(mNewInfo.getLike_num() - 1);
                        getView().refreshCommentBar(mNewInfo);
                        getView().notifySuccessUI(TYPE_UNLIKE, 0);
                    }
                } else if (value != null) {
                    onException(value.getRet(), value.getMsg());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().notifyFailureUI(TYPE_UNLIKE, ret, msg);
                }

            }
        });
    }

    /****
     * 点赞评论
     */
    public void articleCommentLike(CheckBox checkBox, int position, CommentBean commentObject) {
        // The checkbox may be null. It is re-enabled on both success and failure, so a caller that
        // disables it before the request gets it back either way. The passed comment is changed in
        // place, and position is forwarded so the view can refresh that row.
        HomeRetrofit.articleCommentLike(commentObject.getId(), new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult value) {
                if (value != null && value.isSuccess()) {
                    if (isViewActive()) {
                        if (checkBox != null) {
                            checkBox.setEnabled(true);
                        }
                        commentObject.setIs_like(1);
                        commentObject.setLike_num(commentObject.getLike_num() + 1);
                        getView().notifySuccessUI(TYPE_LIKE_COMMENT, position);
                    }
                } else if (value != null) {
                    onException(value.getRet(), value.getMsg());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    if (checkBox != null) {
                        checkBox.setEnabled(true);
                    }
                    getView().notifyFailureUI(TYPE_LIKE_COMMENT, ret, msg);
                }
            }
        });
    }

    /****
     * 取消点赞评论
     */
    public void articleCommentUnLike(CheckBox checkBox, int position, CommentBean commentObject) {
        HomeRetrofit.articleCommentUnLike(commentObject.getId(), new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult value) {
                if (value != null && value.isSuccess()) {
                    if (isViewActive()) {
                        if (checkBox != null) {
                            checkBox.setEnabled(true);
                        }
                        commentObject.setIs_like(0);
                        commentObject.setLike_num(commentObject.getLike_num() - 1);
                        getView().notifySuccessUI(TYPE_UNLIKE_COMMENT, position);
                    }
                } else if (value != null) {
                    // A non-success response here is reported as -500 with an empty message, not
                    // with the server's ret and msg.
                    onException(-500, "");
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    if (checkBox != null) {
                        checkBox.setEnabled(true);
                    }
                    getView().notifyFailureUI(TYPE_UNLIKE_COMMENT, ret, msg);
                }

            }
        });
    }

    /***
     * 上传评论消息
     */
    public void commentArticle(String text, String commentPic) {

        // The observer comes first, followed by the article id, the text and the picture.
        HomeRetrofit.commentArticle(new DefaultObserver<CommentBean>() {
            @Override
            public void onSuccess(ResponseResult<CommentBean> value) {
                if (value != null && value.getData() != null && value.isSuccess()) {
                    if (isViewActive()) {
                        // The new comment goes to index 0 so it shows first. The rows are then
                        // rebuilt and comment_num rises by one.
                        mCommentList.add(0, value.getData());
                        updateNewDetail();
                        mNewInfo.setComment_num(mNewInfo.getComment_num() + 1);
                        getView().refreshCommentBar(mNewInfo);
                        getView().notifySuccessUI(TYPE_COMMENT_ARTICLE, 0);
                    }
                } else if (value != null) {
                    onException(value.getRet(), value.getMsg());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().notifyFailureUI(TYPE_COMMENT_ARTICLE, ret, msg);
                }
            }
        }, mNewInfo.getId(), text, commentPic);
    }

    /**
     * 删除评论
     */
    public void delComment(CommentBean commentBean) {
        HomeRetrofit.commentsDel(commentBean.getId(), new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult value) {

                // If the view is inactive on success, the else branch calls onException, which
                // still shows the toast.
                if (value != null && value.isSuccess() && isViewActive()) {

                    // A comment with replies keeps its row: its picture is cleared, its text
                    // becomes a marker and its status is set to -1, so the replies remain. A
                    // comment without replies is removed and the rows rebuilt. comment_num drops
                    // by one in both cases.
                    if (commentBean.getReply_num() > 0) {
                        commentBean.setComment_pic("");
                        commentBean.setComment_text("[此评论已经删除]");
                        commentBean.setComment_status(-1);
                    } else {
                        mCommentList.remove(commentBean);
                        updateNewDetail();
                    }
                    mNewInfo.setComment_num(mNewInfo.getComment_num() - 1);
                    getView().refreshCommentBar(mNewInfo);
                    getView().notifySuccessUI(TYPE_DEL_COMMENT, 0);

                } else if (value != null) {
                    onException(value.getRet(), value.getMsg());
                }

            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().notifyFailureUI(TYPE_DEL_COMMENT, ret, msg);
                }
                // This toast is shown even when the view is no longer active.
                ToastUtil.showLong("删除失败");
            }
        });
    }

    /**
     * Must be called before any request method, since each one reads mNewInfo.
     */
    public void setNewInfo(NewInfoBean newInfo) {
        mNewInfo = newInfo;
    }

    public NewInfoBean getNewInfo() {
        return mNewInfo;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<MultiItemEntity> getNewDetaiList() {
        return mNewDetaiList;
    }

    public List<NewInfoBean> getRecommendList() {
        return mRecommendList;
    }

    public List<CommentBean> getCommentList() {
        return mCommentList;
    }
}
