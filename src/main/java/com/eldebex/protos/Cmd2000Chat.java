package com.eldebex.protos;

/**
 * Chat record message. Its fields change only through Builder, because every setter below is
 * private. Fields follow proto3 rules: no presence is tracked, and defaults (0, false, empty
 * string, empty map) are never written to the wire.
 */
public final class Cmd2000Chat extends
        com.google.protobuf.GeneratedMessageLite<
                Cmd2000Chat, Cmd2000Chat.Builder> implements
        Cmd2000ChatOrBuilder {
    private int bitField0_;

    /**
     * Strings start as "" rather than null. writeTo, getSerializedSize and the VISIT branch call
     * isEmpty() on them without a null check.
     */
    private Cmd2000Chat() {
        nickname_ = "";
        userAvatar_ = "";
        token_ = "";
        replyName_ = "";
        derivedFrom_ = "";
        originalText_ = "";
        originalReply_ = "";
    }

    /**
     * Field numbers are part of the wire format. Changing one makes existing encoded data land in
     * the wrong field or be skipped, and writeTo, getSerializedSize and the parse tags must all
     * agree with it.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;

    /**
     * <pre>
     *聊天ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     *
     * @return The id.
     */
    @Override
    public long getId() {
        return id_;
    }

    /**
     * <pre>
     *聊天ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     *
     * @param value The id to set.
     */
    private void setId(long value) {

        // Reached only from Builder after copyOnWrite, so a built message is never changed through
        // here.
        id_ = value;
    }

    /**
     * <pre>
     *聊天ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    private void clearId() {

        id_ = 0L;
    }

    public static final int PARENT_ID_FIELD_NUMBER = 2;
    private long parentId_;

    /**
     * <pre>
     *直属父评论id
     * </pre>
     *
     * <code>int64 parent_id = 2;</code>
     *
     * @return The parentId.
     */
    @Override
    public long getParentId() {
        return parentId_;
    }

    /**
     * <pre>
     *直属父评论id
     * </pre>
     *
     * <code>int64 parent_id = 2;</code>
     *
     * @param value The parentId to set.
     */
    private void setParentId(long value) {

        parentId_ = value;
    }

    /**
     * <pre>
     *直属父评论id
     * </pre>
     *
     * <code>int64 parent_id = 2;</code>
     */
    private void clearParentId() {

        parentId_ = 0L;
    }

    public static final int ANCESTOR_ID_FIELD_NUMBER = 3;
    private long ancestorId_;

    /**
     * <pre>
     *最远祖先评论id
     * </pre>
     *
     * <code>int64 ancestor_id = 3;</code>
     *
     * @return The ancestorId.
     */
    @Override
    public long getAncestorId() {
        return ancestorId_;
    }

    /**
     * <pre>
     *最远祖先评论id
     * </pre>
     *
     * <code>int64 ancestor_id = 3;</code>
     *
     * @param value The ancestorId to set.
     */
    private void setAncestorId(long value) {

        ancestorId_ = value;
    }

    /**
     * <pre>
     *最远祖先评论id
     * </pre>
     *
     * <code>int64 ancestor_id = 3;</code>
     */
    private void clearAncestorId() {

        ancestorId_ = 0L;
    }

    public static final int P_CONTENT_FIELD_NUMBER = 4;

    /**
     * The holder class puts off creating the entry prototype until a p_content entry is first
     * written, sized or parsed. Key and value are both strings, and either one defaults to "" when
     * missing from an entry.
     */
    private static final class PContentDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                java.lang.String, java.lang.String> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<java.lang.String, java.lang.String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }

    /**
     * Starts as the shared empty map, which is immutable, so instances with no p_content share it
     * instead of each allocating one.
     */
    private com.google.protobuf.MapFieldLite<
            java.lang.String, java.lang.String> pContent_ =
            com.google.protobuf.MapFieldLite.emptyMapField();

    /**
     * Read-only access. Callers must not write to the returned map, which may be the shared empty
     * map or a frozen one.
     */
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetPContent() {
        return pContent_;
    }

    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetMutablePContent() {
        // A frozen or shared map is copied once and later writes go to the copy, so the default
        // instance and built messages keep their own maps.
        if (!pContent_.isMutable()) {
            pContent_ = pContent_.mutableCopy();
        }
        return pContent_;
    }

    @Override
    public int getPContentCount() {
        return internalGetPContent().size();
    }

    /**
     * <pre>
     *评论内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; p_content = 4;</code>
     */
    @Override
    public boolean containsPContent(
            java.lang.String key) {
        // A null key is rejected up front. The map never holds a null key, because putPContent
        // rejects one as well.
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetPContent().containsKey(key);
    }

    /**
     * Use {@link #getPContentMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getPContent() {
        return getPContentMap();
    }

    /**
     * <pre>
     *评论内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; p_content = 4;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getPContentMap() {
        // Read-only view; trying to modify it throws UnsupportedOperationException.
        return java.util.Collections.unmodifiableMap(
                internalGetPContent());
    }

    /**
     * <pre>
     *评论内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; p_content = 4;</code>
     */
    @java.lang.Override
    public /* nullable */
    java.lang.String getPContentOrDefault(
            java.lang.String key,
            /* nullable */
            java.lang.String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetPContent();
        // Values are never null, because puts reject null values, so containsKey alone decides.
        // defaultValue, which may be null, is returned only for an absent key.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <pre>
     *评论内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; p_content = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getPContentOrThrow(
            java.lang.String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetPContent();
        // A missing key throws IllegalArgumentException instead of returning null.
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Copies a frozen map before returning it, so only the builder's own copy should reach this.
     */
    private java.util.Map<java.lang.String, java.lang.String>
    getMutablePContentMap() {
        return internalGetMutablePContent();
    }

    public static final int ROOM_ID_FIELD_NUMBER = 5;
    private long roomId_;

    /**
     * <pre>
     *房间ID
     * </pre>
     *
     * <code>int64 room_id = 5;</code>
     *
     * @return The roomId.
     */
    @Override
    public long getRoomId() {
        return roomId_;
    }

    /**
     * <pre>
     *房间ID
     * </pre>
     *
     * <code>int64 room_id = 5;</code>
     *
     * @param value The roomId to set.
     */
    private void setRoomId(long value) {

        roomId_ = value;
    }

    /**
     * <pre>
     *房间ID
     * </pre>
     *
     * <code>int64 room_id = 5;</code>
     */
    private void clearRoomId() {

        roomId_ = 0L;
    }

    public static final int COMMENT_TEXT_FIELD_NUMBER = 6;

    private static final class CommentTextDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                java.lang.String, java.lang.String> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<java.lang.String, java.lang.String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }

    private com.google.protobuf.MapFieldLite<
            java.lang.String, java.lang.String> commentText_ =
            com.google.protobuf.MapFieldLite.emptyMapField();

    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetCommentText() {
        return commentText_;
    }

    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetMutableCommentText() {
        // Same copy-before-write rule as internalGetMutablePContent.
        if (!commentText_.isMutable()) {
            commentText_ = commentText_.mutableCopy();
        }
        return commentText_;
    }

    @Override
    public int getCommentTextCount() {
        return internalGetCommentText().size();
    }

    /**
     * <pre>
     *校验后评论内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; comment_text = 6;</code>
     */
    @Override
    public boolean containsCommentText(
            java.lang.String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetCommentText().containsKey(key);
    }

    /**
     * Use {@link #getCommentTextMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getCommentText() {
        return getCommentTextMap();
    }

    /**
     * <pre>
     *校验后评论内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; comment_text = 6;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getCommentTextMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetCommentText());
    }

    /**
     * <pre>
     *校验后评论内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; comment_text = 6;</code>
     */
    @java.lang.Override
    public /* nullable */
    java.lang.String getCommentTextOrDefault(
            java.lang.String key,
            /* nullable */
            java.lang.String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetCommentText();
        // Same rule as getPContentOrDefault: defaultValue is returned only for an absent key.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <pre>
     *校验后评论内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; comment_text = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getCommentTextOrThrow(
            java.lang.String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetCommentText();
        // A missing key throws IllegalArgumentException instead of returning null.
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    private java.util.Map<java.lang.String, java.lang.String>
    getMutableCommentTextMap() {
        return internalGetMutableCommentText();
    }

    public static final int USER_ID_FIELD_NUMBER = 7;
    private long userId_;

    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>int64 user_id = 7;</code>
     *
     * @return The userId.
     */
    @Override
    public long getUserId() {
        return userId_;
    }

    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>int64 user_id = 7;</code>
     *
     * @param value The userId to set.
     */
    private void setUserId(long value) {

        userId_ = value;
    }

    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>int64 user_id = 7;</code>
     */
    private void clearUserId() {

        userId_ = 0L;
    }

    public static final int ADD_TIME_FIELD_NUMBER = 8;
    private long addTime_;

    /**
     * <pre>
     *添加时间
     * </pre>
     *
     * <code>int64 add_time = 8;</code>
     *
     * @return The addTime.
     */
    @Override
    public long getAddTime() {
        return addTime_;
    }

    /**
     * <pre>
     *添加时间
     * </pre>
     *
     * <code>int64 add_time = 8;</code>
     *
     * @param value The addTime to set.
     */
    private void setAddTime(long value) {

        addTime_ = value;
    }

    /**
     * <pre>
     *添加时间
     * </pre>
     *
     * <code>int64 add_time = 8;</code>
     */
    private void clearAddTime() {

        addTime_ = 0L;
    }

    public static final int UPDATE_TIME_FIELD_NUMBER = 9;
    private long updateTime_;

    /**
     * <pre>
     *修改时间
     * </pre>
     *
     * <code>int64 update_time = 9;</code>
     *
     * @return The updateTime.
     */
    @Override
    public long getUpdateTime() {
        return updateTime_;
    }

    /**
     * <pre>
     *修改时间
     * </pre>
     *
     * <code>int64 update_time = 9;</code>
     *
     * @param value The updateTime to set.
     */
    private void setUpdateTime(long value) {

        updateTime_ = value;
    }

    /**
     * <pre>
     *修改时间
     * </pre>
     *
     * <code>int64 update_time = 9;</code>
     */
    private void clearUpdateTime() {

        updateTime_ = 0L;
    }

    public static final int COMMENT_STATUS_FIELD_NUMBER = 10;
    private long commentStatus_;

    /**
     * <pre>
     *评论状态
     * </pre>
     *
     * <code>int64 comment_status = 10;</code>
     *
     * @return The commentStatus.
     */
    @Override
    public long getCommentStatus() {
        return commentStatus_;
    }

    /**
     * <pre>
     *评论状态
     * </pre>
     *
     * <code>int64 comment_status = 10;</code>
     *
     * @param value The commentStatus to set.
     */
    private void setCommentStatus(long value) {

        commentStatus_ = value;
    }

    /**
     * <pre>
     *评论状态
     * </pre>
     *
     * <code>int64 comment_status = 10;</code>
     */
    private void clearCommentStatus() {

        commentStatus_ = 0L;
    }

    public static final int RELEASE_TIME_FIELD_NUMBER = 11;
    private long releaseTime_;

    /**
     * <pre>
     *发布时间
     * </pre>
     *
     * <code>int64 release_time = 11;</code>
     *
     * @return The releaseTime.
     */
    @Override
    public long getReleaseTime() {
        return releaseTime_;
    }

    /**
     * <pre>
     *发布时间
     * </pre>
     *
     * <code>int64 release_time = 11;</code>
     *
     * @param value The releaseTime to set.
     */
    private void setReleaseTime(long value) {

        releaseTime_ = value;
    }

    /**
     * <pre>
     *发布时间
     * </pre>
     *
     * <code>int64 release_time = 11;</code>
     */
    private void clearReleaseTime() {

        releaseTime_ = 0L;
    }

    public static final int NICKNAME_FIELD_NUMBER = 12;
    private java.lang.String nickname_;

    /**
     * <pre>
     *用户昵称
     * </pre>
     *
     * <code>string nickname = 12;</code>
     *
     * @return The nickname.
     */
    @Override
    public java.lang.String getNickname() {
        return nickname_;
    }

    /**
     * <pre>
     *用户昵称
     * </pre>
     *
     * <code>string nickname = 12;</code>
     *
     * @return The bytes for nickname.
     */
    @Override
    public com.google.protobuf.ByteString
    getNicknameBytes() {
        // Encodes the string on every call without caching, so each call allocates a new
        // ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(nickname_);
    }

    /**
     * <pre>
     *用户昵称
     * </pre>
     *
     * <code>string nickname = 12;</code>
     *
     * @param value The nickname to set.
     */
    private void setNickname(
            java.lang.String value) {
        // null is rejected. To reset the field to "", use clearNickname.
        if (value == null) {
            throw new NullPointerException();
        }

        nickname_ = value;
    }

    /**
     * <pre>
     *用户昵称
     * </pre>
     *
     * <code>string nickname = 12;</code>
     */
    private void clearNickname() {

        // Resets to the default instance's value, which is "".
        nickname_ = getDefaultInstance().getNickname();
    }

    /**
     * <pre>
     *用户昵称
     * </pre>
     *
     * <code>string nickname = 12;</code>
     *
     * @param value The bytes for nickname to set.
     */
    private void setNicknameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException when the bytes are not valid UTF-8. This happens before
        // the field is touched, so on failure the old value stays.
        checkByteStringIsUtf8(value);
        nickname_ = value.toStringUtf8();
    }

    public static final int USER_AVATAR_FIELD_NUMBER = 13;
    private java.lang.String userAvatar_;

    /**
     * <pre>
     *用户头像
     * </pre>
     *
     * <code>string user_avatar = 13;</code>
     *
     * @return The userAvatar.
     */
    @Override
    public java.lang.String getUserAvatar() {
        return userAvatar_;
    }

    /**
     * <pre>
     *用户头像
     * </pre>
     *
     * <code>string user_avatar = 13;</code>
     *
     * @return The bytes for userAvatar.
     */
    @Override
    public com.google.protobuf.ByteString
    getUserAvatarBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userAvatar_);
    }

    /**
     * <pre>
     *用户头像
     * </pre>
     *
     * <code>string user_avatar = 13;</code>
     *
     * @param value The userAvatar to set.
     */
    private void setUserAvatar(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        userAvatar_ = value;
    }

    /**
     * <pre>
     *用户头像
     * </pre>
     *
     * <code>string user_avatar = 13;</code>
     */
    private void clearUserAvatar() {

        userAvatar_ = getDefaultInstance().getUserAvatar();
    }

    /**
     * <pre>
     *用户头像
     * </pre>
     *
     * <code>string user_avatar = 13;</code>
     *
     * @param value The bytes for userAvatar to set.
     */
    private void setUserAvatarBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        userAvatar_ = value.toStringUtf8();
    }

    public static final int RESULT_TYPE_FIELD_NUMBER = 14;
    private long resultType_;

    /**
     * <pre>
     *评论结果
     * </pre>
     *
     * <code>int64 result_type = 14;</code>
     *
     * @return The resultType.
     */
    @Override
    public long getResultType() {
        return resultType_;
    }

    /**
     * <pre>
     *评论结果
     * </pre>
     *
     * <code>int64 result_type = 14;</code>
     *
     * @param value The resultType to set.
     */
    private void setResultType(long value) {

        resultType_ = value;
    }

    /**
     * <pre>
     *评论结果
     * </pre>
     *
     * <code>int64 result_type = 14;</code>
     */
    private void clearResultType() {

        resultType_ = 0L;
    }

    public static final int IS_SELF_FIELD_NUMBER = 15;
    private boolean isSelf_;

    /**
     * <pre>
     *是否为评论自己
     * </pre>
     *
     * <code>bool is_self = 15;</code>
     *
     * @return The isSelf.
     */
    @Override
    public boolean getIsSelf() {
        return isSelf_;
    }

    /**
     * <pre>
     *是否为评论自己
     * </pre>
     *
     * <code>bool is_self = 15;</code>
     *
     * @param value The isSelf to set.
     */
    private void setIsSelf(boolean value) {

        isSelf_ = value;
    }

    /**
     * <pre>
     *是否为评论自己
     * </pre>
     *
     * <code>bool is_self = 15;</code>
     */
    private void clearIsSelf() {

        isSelf_ = false;
    }

    public static final int EVENT_ID_FIELD_NUMBER = 16;
    private long eventId_;

    /**
     * <pre>
     *赛事ID
     * </pre>
     *
     * <code>int64 event_id = 16;</code>
     *
     * @return The eventId.
     */
    @Override
    public long getEventId() {
        return eventId_;
    }

    /**
     * <pre>
     *赛事ID
     * </pre>
     *
     * <code>int64 event_id = 16;</code>
     *
     * @param value The eventId to set.
     */
    private void setEventId(long value) {

        eventId_ = value;
    }

    /**
     * <pre>
     *赛事ID
     * </pre>
     *
     * <code>int64 event_id = 16;</code>
     */
    private void clearEventId() {

        eventId_ = 0L;
    }

    public static final int REPORT_NUM_FIELD_NUMBER = 17;
    private long reportNum_;

    /**
     * <pre>
     *被举报次数
     * </pre>
     *
     * <code>int64 report_num = 17;</code>
     *
     * @return The reportNum.
     */
    @Override
    public long getReportNum() {
        return reportNum_;
    }

    /**
     * <pre>
     *被举报次数
     * </pre>
     *
     * <code>int64 report_num = 17;</code>
     *
     * @param value The reportNum to set.
     */
    private void setReportNum(long value) {

        reportNum_ = value;
    }

    /**
     * <pre>
     *被举报次数
     * </pre>
     *
     * <code>int64 report_num = 17;</code>
     */
    private void clearReportNum() {

        reportNum_ = 0L;
    }

    public static final int REPORT_STATUS_FIELD_NUMBER = 18;
    private boolean reportStatus_;

    /**
     * <pre>
     *被举报次数未处理状态
     * </pre>
     *
     * <code>bool report_status = 18;</code>
     *
     * @return The reportStatus.
     */
    @Override
    public boolean getReportStatus() {
        return reportStatus_;
    }

    /**
     * <pre>
     *被举报次数未处理状态
     * </pre>
     *
     * <code>bool report_status = 18;</code>
     *
     * @param value The reportStatus to set.
     */
    private void setReportStatus(boolean value) {

        reportStatus_ = value;
    }

    /**
     * <pre>
     *被举报次数未处理状态
     * </pre>
     *
     * <code>bool report_status = 18;</code>
     */
    private void clearReportStatus() {

        reportStatus_ = false;
    }

    public static final int SPORT_TYPE_FIELD_NUMBER = 19;
    private long sportType_;

    /**
     * <pre>
     *体育类型
     * </pre>
     *
     * <code>int64 sport_type = 19;</code>
     *
     * @return The sportType.
     */
    @Override
    public long getSportType() {
        return sportType_;
    }

    /**
     * <pre>
     *体育类型
     * </pre>
     *
     * <code>int64 sport_type = 19;</code>
     *
     * @param value The sportType to set.
     */
    private void setSportType(long value) {

        sportType_ = value;
    }

    /**
     * <pre>
     *体育类型
     * </pre>
     *
     * <code>int64 sport_type = 19;</code>
     */
    private void clearSportType() {

        sportType_ = 0L;
    }

    public static final int TOKEN_FIELD_NUMBER = 20;
    private java.lang.String token_;

    /**
     * <pre>
     *用户toke
     * </pre>
     *
     * <code>string token = 20;</code>
     *
     * @return The token.
     */
    @Override
    public java.lang.String getToken() {
        return token_;
    }

    /**
     * <pre>
     *用户toke
     * </pre>
     *
     * <code>string token = 20;</code>
     *
     * @return The bytes for token.
     */
    @Override
    public com.google.protobuf.ByteString
    getTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(token_);
    }

    /**
     * <pre>
     *用户toke
     * </pre>
     *
     * <code>string token = 20;</code>
     *
     * @param value The token to set.
     */
    private void setToken(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        token_ = value;
    }

    /**
     * <pre>
     *用户toke
     * </pre>
     *
     * <code>string token = 20;</code>
     */
    private void clearToken() {

        token_ = getDefaultInstance().getToken();
    }

    /**
     * <pre>
     *用户toke
     * </pre>
     *
     * <code>string token = 20;</code>
     *
     * @param value The bytes for token to set.
     */
    private void setTokenBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        token_ = value.toStringUtf8();
    }

    public static final int REPLY_NAME_FIELD_NUMBER = 21;
    private java.lang.String replyName_;

    /**
     * <pre>
     *回复上一级的名字
     * </pre>
     *
     * <code>string reply_name = 21;</code>
     *
     * @return The replyName.
     */
    @Override
    public java.lang.String getReplyName() {
        return replyName_;
    }

    /**
     * <pre>
     *回复上一级的名字
     * </pre>
     *
     * <code>string reply_name = 21;</code>
     *
     * @return The bytes for replyName.
     */
    @Override
    public com.google.protobuf.ByteString
    getReplyNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(replyName_);
    }

    /**
     * <pre>
     *回复上一级的名字
     * </pre>
     *
     * <code>string reply_name = 21;</code>
     *
     * @param value The replyName to set.
     */
    private void setReplyName(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        replyName_ = value;
    }

    /**
     * <pre>
     *回复上一级的名字
     * </pre>
     *
     * <code>string reply_name = 21;</code>
     */
    private void clearReplyName() {

        replyName_ = getDefaultInstance().getReplyName();
    }

    /**
     * <pre>
     *回复上一级的名字
     * </pre>
     *
     * <code>string reply_name = 21;</code>
     *
     * @param value The bytes for replyName to set.
     */
    private void setReplyNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        replyName_ = value.toStringUtf8();
    }

    public static final int IS_TRANSLATE_FIELD_NUMBER = 22;
    private boolean isTranslate_;

    /**
     * <pre>
     *是否有翻译
     * </pre>
     *
     * <code>bool is_translate = 22;</code>
     *
     * @return The isTranslate.
     */
    @Override
    public boolean getIsTranslate() {
        return isTranslate_;
    }

    /**
     * <pre>
     *是否有翻译
     * </pre>
     *
     * <code>bool is_translate = 22;</code>
     *
     * @param value The isTranslate to set.
     */
    private void setIsTranslate(boolean value) {

        isTranslate_ = value;
    }

    /**
     * <pre>
     *是否有翻译
     * </pre>
     *
     * <code>bool is_translate = 22;</code>
     */
    private void clearIsTranslate() {

        isTranslate_ = false;
    }

    public static final int DERIVED_FROM_FIELD_NUMBER = 23;
    private java.lang.String derivedFrom_;

    /**
     * <pre>
     *id溯源
     * </pre>
     *
     * <code>string derived_from = 23;</code>
     *
     * @return The derivedFrom.
     */
    @Override
    public java.lang.String getDerivedFrom() {
        return derivedFrom_;
    }

    /**
     * <pre>
     *id溯源
     * </pre>
     *
     * <code>string derived_from = 23;</code>
     *
     * @return The bytes for derivedFrom.
     */
    @Override
    public com.google.protobuf.ByteString
    getDerivedFromBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(derivedFrom_);
    }

    /**
     * <pre>
     *id溯源
     * </pre>
     *
     * <code>string derived_from = 23;</code>
     *
     * @param value The derivedFrom to set.
     */
    private void setDerivedFrom(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        derivedFrom_ = value;
    }

    /**
     * <pre>
     *id溯源
     * </pre>
     *
     * <code>string derived_from = 23;</code>
     */
    private void clearDerivedFrom() {

        derivedFrom_ = getDefaultInstance().getDerivedFrom();
    }

    /**
     * <pre>
     *id溯源
     * </pre>
     *
     * <code>string derived_from = 23;</code>
     *
     * @param value The bytes for derivedFrom to set.
     */
    private void setDerivedFromBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        derivedFrom_ = value.toStringUtf8();
    }

    public static final int ORIGINAL_TEXT_FIELD_NUMBER = 24;
    private java.lang.String originalText_;

    /**
     * <pre>
     *原始评论
     * </pre>
     *
     * <code>string original_text = 24;</code>
     *
     * @return The originalText.
     */
    @Override
    public java.lang.String getOriginalText() {
        return originalText_;
    }

    /**
     * <pre>
     *原始评论
     * </pre>
     *
     * <code>string original_text = 24;</code>
     *
     * @return The bytes for originalText.
     */
    @Override
    public com.google.protobuf.ByteString
    getOriginalTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(originalText_);
    }

    /**
     * <pre>
     *原始评论
     * </pre>
     *
     * <code>string original_text = 24;</code>
     *
     * @param value The originalText to set.
     */
    private void setOriginalText(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        originalText_ = value;
    }

    /**
     * <pre>
     *原始评论
     * </pre>
     *
     * <code>string original_text = 24;</code>
     */
    private void clearOriginalText() {

        originalText_ = getDefaultInstance().getOriginalText();
    }

    /**
     * <pre>
     *原始评论
     * </pre>
     *
     * <code>string original_text = 24;</code>
     *
     * @param value The bytes for originalText to set.
     */
    private void setOriginalTextBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        originalText_ = value.toStringUtf8();
    }

    public static final int ORIGINAL_REPLY_FIELD_NUMBER = 25;
    private java.lang.String originalReply_;

    /**
     * <pre>
     *原始回复
     * </pre>
     *
     * <code>string original_reply = 25;</code>
     *
     * @return The originalReply.
     */
    @Override
    public java.lang.String getOriginalReply() {
        return originalReply_;
    }

    /**
     * <pre>
     *原始回复
     * </pre>
     *
     * <code>string original_reply = 25;</code>
     *
     * @return The bytes for originalReply.
     */
    @Override
    public com.google.protobuf.ByteString
    getOriginalReplyBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(originalReply_);
    }

    /**
     * <pre>
     *原始回复
     * </pre>
     *
     * <code>string original_reply = 25;</code>
     *
     * @param value The originalReply to set.
     */
    private void setOriginalReply(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        originalReply_ = value;
    }

    /**
     * <pre>
     *原始回复
     * </pre>
     *
     * <code>string original_reply = 25;</code>
     */
    private void clearOriginalReply() {

        originalReply_ = getDefaultInstance().getOriginalReply();
    }

    /**
     * <pre>
     *原始回复
     * </pre>
     *
     * <code>string original_reply = 25;</code>
     *
     * @param value The bytes for originalReply to set.
     */
    private void setOriginalReplyBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        originalReply_ = value.toStringUtf8();
    }

    public static final int FORECAST_TYPE_FIELD_NUMBER = 26;
    private long forecastType_;

    /**
     * <pre>
     *预测类型
     * </pre>
     *
     * <code>int64 forecast_type = 26;</code>
     *
     * @return The forecastType.
     */
    @Override
    public long getForecastType() {
        return forecastType_;
    }

    /**
     * <pre>
     *预测类型
     * </pre>
     *
     * <code>int64 forecast_type = 26;</code>
     *
     * @param value The forecastType to set.
     */
    private void setForecastType(long value) {

        forecastType_ = value;
    }

    /**
     * <pre>
     *预测类型
     * </pre>
     *
     * <code>int64 forecast_type = 26;</code>
     */
    private void clearForecastType() {

        forecastType_ = 0L;
    }

    /**
     * Writes fields in ascending field-number order. A field at 0, false or "" is left out, so a
     * message with every field at its default writes no bytes, and a reader cannot tell a zero
     * from a field that was never set.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // int64 is written as a plain varint, so a negative value always takes ten bytes.
        if (id_ != 0L) {
            output.writeInt64(1, id_);
        }
        if (parentId_ != 0L) {
            output.writeInt64(2, parentId_);
        }
        if (ancestorId_ != 0L) {
            output.writeInt64(3, ancestorId_);
        }
        // Each map entry is written as its own length-delimited record under field number 4,
        // holding the key and the value. An empty map writes nothing, and entries follow the map's
        // iteration order.
        com.google.protobuf.MapEntryLite<java.lang.String, java.lang.String>
                p_content = PContentDefaultEntryHolder.defaultEntry;
        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                : internalGetPContent().entrySet()) {
            p_content.serializeTo(output, 4, entry.getKey(), entry.getValue());
        }
        if (roomId_ != 0L) {
            output.writeInt64(5, roomId_);
        }
        com.google.protobuf.MapEntryLite<java.lang.String, java.lang.String>
                comment_text = CommentTextDefaultEntryHolder.defaultEntry;
        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                : internalGetCommentText().entrySet()) {
            comment_text.serializeTo(output, 6, entry.getKey(), entry.getValue());
        }
        if (userId_ != 0L) {
            output.writeInt64(7, userId_);
        }
        if (addTime_ != 0L) {
            output.writeInt64(8, addTime_);
        }
        if (updateTime_ != 0L) {
            output.writeInt64(9, updateTime_);
        }
        if (commentStatus_ != 0L) {
            output.writeInt64(10, commentStatus_);
        }
        if (releaseTime_ != 0L) {
            output.writeInt64(11, releaseTime_);
        }
        // nickname_ is never null, because the constructor and every setter keep it non-null, so
        // isEmpty needs no null check here.
        if (!nickname_.isEmpty()) {
            output.writeString(12, getNickname());
        }
        if (!userAvatar_.isEmpty()) {
            output.writeString(13, getUserAvatar());
        }
        if (resultType_ != 0L) {
            output.writeInt64(14, resultType_);
        }
        if (isSelf_ != false) {
            // A true value costs 2 bytes, 1 tag byte and 1 value byte.
            output.writeBool(15, isSelf_);
        }
        // From field 16 on, the tag needs two varint bytes, so event_id 1 costs 3 bytes.
        if (eventId_ != 0L) {
            output.writeInt64(16, eventId_);
        }
        if (reportNum_ != 0L) {
            output.writeInt64(17, reportNum_);
        }
        if (reportStatus_ != false) {
            output.writeBool(18, reportStatus_);
        }
        if (sportType_ != 0L) {
            output.writeInt64(19, sportType_);
        }
        if (!token_.isEmpty()) {
            output.writeString(20, getToken());
        }
        if (!replyName_.isEmpty()) {
            output.writeString(21, getReplyName());
        }
        if (isTranslate_ != false) {
            output.writeBool(22, isTranslate_);
        }
        if (!derivedFrom_.isEmpty()) {
            output.writeString(23, getDerivedFrom());
        }
        if (!originalText_.isEmpty()) {
            output.writeString(24, getOriginalText());
        }
        if (!originalReply_.isEmpty()) {
            output.writeString(25, getOriginalReply());
        }
        if (forecastType_ != 0L) {
            output.writeInt64(26, forecastType_);
        }
    }

    /**
     * This must test the same fields under the same conditions as writeTo. If the two disagree,
     * the size reported for the message will not match the bytes written.
     */
    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Caching holds because a built message is not changed;
        // builders copy before any write.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (id_ != 0L) {
            // Worked sizes: field 1 with value 150 costs 1 tag byte plus 2 varint bytes, 3 in all.
            // With -1 it costs 1 + 10 = 11.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, id_);
        }
        if (parentId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, parentId_);
        }
        if (ancestorId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(3, ancestorId_);
        }
        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                : internalGetPContent().entrySet()) {
            com.google.protobuf.MapEntryLite<java.lang.String, java.lang.String>
                    p_content = PContentDefaultEntryHolder.defaultEntry;
            // Each entry adds its outer tag, its length prefix and the encoded key and value. For
            // key "a" and value "b" the body is (1 + 1 + 1) + (1 + 1 + 1) = 6, and with the outer
            // tag and length byte the entry costs 8. The total does not depend on entry order.
            size += p_content.computeMessageSize(4, entry.getKey(), entry.getValue());
        }
        if (roomId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(5, roomId_);
        }
        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                : internalGetCommentText().entrySet()) {
            com.google.protobuf.MapEntryLite<java.lang.String, java.lang.String>
                    comment_text = CommentTextDefaultEntryHolder.defaultEntry;
            size += comment_text.computeMessageSize(6, entry.getKey(), entry.getValue());
        }
        if (userId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(7, userId_);
        }
        if (addTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(8, addTime_);
        }
        if (updateTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(9, updateTime_);
        }
        if (commentStatus_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(10, commentStatus_);
        }
        if (releaseTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(11, releaseTime_);
        }
        if (!nickname_.isEmpty()) {
            // computeStringSize counts UTF-8 bytes, not chars. For "ab" it gives 1 tag + 1 length
            // + 2 = 4, and a character outside ASCII adds two or more bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(12, getNickname());
        }
        if (!userAvatar_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(13, getUserAvatar());
        }
        if (resultType_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(14, resultType_);
        }
        if (isSelf_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(15, isSelf_);
        }
        if (eventId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(16, eventId_);
        }
        if (reportNum_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(17, reportNum_);
        }
        if (reportStatus_ != false) {
            // Field 18 needs a two-byte tag, so a true report_status costs 3 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(18, reportStatus_);
        }
        if (sportType_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(19, sportType_);
        }
        if (!token_.isEmpty()) {
            // Field 20 needs a two-byte tag, so "abc" costs 2 + 1 + 3 = 6 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(20, getToken());
        }
        if (!replyName_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(21, getReplyName());
        }
        if (isTranslate_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(22, isTranslate_);
        }
        if (!derivedFrom_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(23, getDerivedFrom());
        }
        if (!originalText_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(24, getOriginalText());
        }
        if (!originalReply_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(25, getOriginalReply());
        }
        if (forecastType_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(26, forecastType_);
        }
        // The size is stored only after the full sum. A caller racing with this at worst computes
        // the same value again, since the fields do not change.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands the work to the runtime with DEFAULT_INSTANCE as the
     * prototype. Each throws InvalidProtocolBufferException on malformed input, including invalid
     * UTF-8 in a string field.
     */
    public static Cmd2000Chat parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Cmd2000Chat parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Cmd2000Chat parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Cmd2000Chat parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads to the end of the stream, so the stream must hold exactly one message. For several
     * messages in a row use parseDelimitedFrom.
     */
    public static Cmd2000Chat parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Cmd2000Chat parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message, as writeDelimitedTo writes it. Returns
     * null when the stream is already at its end.
     */
    public static Cmd2000Chat parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Cmd2000Chat parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Cmd2000Chat parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Cmd2000Chat parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Every builder starts from the default instance, so all fields begin at 0, false, "" or
     * empty.
     */
    public static Cmd2000Chat.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Cmd2000Chat.Builder newBuilder(Cmd2000Chat prototype) {
        // Follows the merge rules: the prototype's non-default scalars and strings overwrite, and
        // its map entries are added. Starting from defaults, the result equals the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite first, so a message already returned by build() is not
     * changed by later builder calls. Getters read the current instance directly and make no copy.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Cmd2000Chat, Cmd2000Chat.Builder> implements
            Cmd2000ChatOrBuilder {
        private Builder() {
            // Starts out sharing DEFAULT_INSTANCE; the first write copies it.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         *聊天ID
         * </pre>
         *
         * <code>int64 id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public long getId() {
            return instance.getId();
        }

        /**
         * <pre>
         *聊天ID
         * </pre>
         *
         * <code>int64 id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(long value) {
            // This must come before the write. Without it the change could land in a message
            // already handed out by build(), or in the default instance.
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * <pre>
         *聊天ID
         * </pre>
         *
         * <code>int64 id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <pre>
         *直属父评论id
         * </pre>
         *
         * <code>int64 parent_id = 2;</code>
         *
         * @return The parentId.
         */
        @Override
        public long getParentId() {
            return instance.getParentId();
        }

        /**
         * <pre>
         *直属父评论id
         * </pre>
         *
         * <code>int64 parent_id = 2;</code>
         *
         * @param value The parentId to set.
         * @return This builder for chaining.
         */
        public Builder setParentId(long value) {
            copyOnWrite();
            instance.setParentId(value);
            return this;
        }

        /**
         * <pre>
         *直属父评论id
         * </pre>
         *
         * <code>int64 parent_id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearParentId() {
            copyOnWrite();
            instance.clearParentId();
            return this;
        }

        /**
         * <pre>
         *最远祖先评论id
         * </pre>
         *
         * <code>int64 ancestor_id = 3;</code>
         *
         * @return The ancestorId.
         */
        @Override
        public long getAncestorId() {
            return instance.getAncestorId();
        }

        /**
         * <pre>
         *最远祖先评论id
         * </pre>
         *
         * <code>int64 ancestor_id = 3;</code>
         *
         * @param value The ancestorId to set.
         * @return This builder for chaining.
         */
        public Builder setAncestorId(long value) {
            copyOnWrite();
            instance.setAncestorId(value);
            return this;
        }

        /**
         * <pre>
         *最远祖先评论id
         * </pre>
         *
         * <code>int64 ancestor_id = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAncestorId() {
            copyOnWrite();
            instance.clearAncestorId();
            return this;
        }

        @Override
        public int getPContentCount() {
            // Counts through the read-only view, so no copy is made.
            return instance.getPContentMap().size();
        }

        /**
         * <pre>
         *评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; p_content = 4;</code>
         */
        @Override
        public boolean containsPContent(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return instance.getPContentMap().containsKey(key);
        }

        /**
         * Copies even when the map is already empty.
         */
        public Builder clearPContent() {
            copyOnWrite();
            instance.getMutablePContentMap().clear();
            return this;
        }

        /**
         * <pre>
         *评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; p_content = 4;</code>
         */
        public Builder removePContent(
                java.lang.String key) {
            // The key is checked before copyOnWrite, so a null key leaves the builder untouched.
            // Removing an absent key changes nothing apart from the copy.
            if (key == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.getMutablePContentMap().remove(key);
            return this;
        }

        /**
         * Use {@link #getPContentMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, java.lang.String> getPContent() {
            return getPContentMap();
        }

        /**
         * <pre>
         *评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; p_content = 4;</code>
         */
        @java.lang.Override
        public java.util.Map<java.lang.String, java.lang.String> getPContentMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getPContentMap());
        }

        /**
         * <pre>
         *评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; p_content = 4;</code>
         */
        @java.lang.Override
        public /* nullable */
        java.lang.String getPContentOrDefault(
                java.lang.String key,
                /* nullable */
                java.lang.String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, java.lang.String> map =
                    instance.getPContentMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <pre>
         *评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; p_content = 4;</code>
         */
        @java.lang.Override
        public java.lang.String getPContentOrThrow(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, java.lang.String> map =
                    instance.getPContentMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putPContent(
                java.lang.String key,
                java.lang.String value) {
            // Both checks run before copyOnWrite, so a null key or value throws with nothing
            // changed. An existing key has its value overwritten.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.getMutablePContentMap().put(key, value);
            return this;
        }

        /**
         * <pre>
         *评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; p_content = 4;</code>
         */
        public Builder putAllPContent(
                java.util.Map<java.lang.String, java.lang.String> values) {
            // Entries from values overwrite keys already present, and an empty argument still
            // triggers the copy.
            copyOnWrite();
            instance.getMutablePContentMap().putAll(values);
            return this;
        }

        /**
         * <pre>
         *房间ID
         * </pre>
         *
         * <code>int64 room_id = 5;</code>
         *
         * @return The roomId.
         */
        @Override
        public long getRoomId() {
            return instance.getRoomId();
        }

        /**
         * <pre>
         *房间ID
         * </pre>
         *
         * <code>int64 room_id = 5;</code>
         *
         * @param value The roomId to set.
         * @return This builder for chaining.
         */
        public Builder setRoomId(long value) {
            copyOnWrite();
            instance.setRoomId(value);
            return this;
        }

        /**
         * <pre>
         *房间ID
         * </pre>
         *
         * <code>int64 room_id = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRoomId() {
            copyOnWrite();
            instance.clearRoomId();
            return this;
        }

        @Override
        public int getCommentTextCount() {
            return instance.getCommentTextMap().size();
        }

        /**
         * <pre>
         *校验后评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; comment_text = 6;</code>
         */
        @Override
        public boolean containsCommentText(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return instance.getCommentTextMap().containsKey(key);
        }

        public Builder clearCommentText() {
            copyOnWrite();
            instance.getMutableCommentTextMap().clear();
            return this;
        }

        /**
         * <pre>
         *校验后评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; comment_text = 6;</code>
         */
        public Builder removeCommentText(
                java.lang.String key) {
            // As with removePContent, a null key throws before any copy is made.
            if (key == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.getMutableCommentTextMap().remove(key);
            return this;
        }

        /**
         * Use {@link #getCommentTextMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, java.lang.String> getCommentText() {
            return getCommentTextMap();
        }

        /**
         * <pre>
         *校验后评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; comment_text = 6;</code>
         */
        @java.lang.Override
        public java.util.Map<java.lang.String, java.lang.String> getCommentTextMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getCommentTextMap());
        }

        /**
         * <pre>
         *校验后评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; comment_text = 6;</code>
         */
        @java.lang.Override
        public /* nullable */
        java.lang.String getCommentTextOrDefault(
                java.lang.String key,
                /* nullable */
                java.lang.String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, java.lang.String> map =
                    instance.getCommentTextMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <pre>
         *校验后评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; comment_text = 6;</code>
         */
        @java.lang.Override
        public java.lang.String getCommentTextOrThrow(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, java.lang.String> map =
                    instance.getCommentTextMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putCommentText(
                java.lang.String key,
                java.lang.String value) {
            // Both checks run before copyOnWrite, and an existing key has its value overwritten.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.getMutableCommentTextMap().put(key, value);
            return this;
        }

        /**
         * <pre>
         *校验后评论内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; comment_text = 6;</code>
         */
        public Builder putAllCommentText(
                java.util.Map<java.lang.String, java.lang.String> values) {
            copyOnWrite();
            instance.getMutableCommentTextMap().putAll(values);
            return this;
        }

        /**
         * <pre>
         *用户ID
         * </pre>
         *
         * <code>int64 user_id = 7;</code>
         *
         * @return The userId.
         */
        @Override
        public long getUserId() {
            return instance.getUserId();
        }

        /**
         * <pre>
         *用户ID
         * </pre>
         *
         * <code>int64 user_id = 7;</code>
         *
         * @param value The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(long value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        /**
         * <pre>
         *用户ID
         * </pre>
         *
         * <code>int64 user_id = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUserId() {
            copyOnWrite();
            instance.clearUserId();
            return this;
        }

        /**
         * <pre>
         *添加时间
         * </pre>
         *
         * <code>int64 add_time = 8;</code>
         *
         * @return The addTime.
         */
        @Override
        public long getAddTime() {
            return instance.getAddTime();
        }

        /**
         * <pre>
         *添加时间
         * </pre>
         *
         * <code>int64 add_time = 8;</code>
         *
         * @param value The addTime to set.
         * @return This builder for chaining.
         */
        public Builder setAddTime(long value) {
            copyOnWrite();
            instance.setAddTime(value);
            return this;
        }

        /**
         * <pre>
         *添加时间
         * </pre>
         *
         * <code>int64 add_time = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAddTime() {
            copyOnWrite();
            instance.clearAddTime();
            return this;
        }

        /**
         * <pre>
         *修改时间
         * </pre>
         *
         * <code>int64 update_time = 9;</code>
         *
         * @return The updateTime.
         */
        @Override
        public long getUpdateTime() {
            return instance.getUpdateTime();
        }

        /**
         * <pre>
         *修改时间
         * </pre>
         *
         * <code>int64 update_time = 9;</code>
         *
         * @param value The updateTime to set.
         * @return This builder for chaining.
         */
        public Builder setUpdateTime(long value) {
            copyOnWrite();
            instance.setUpdateTime(value);
            return this;
        }

        /**
         * <pre>
         *修改时间
         * </pre>
         *
         * <code>int64 update_time = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUpdateTime() {
            copyOnWrite();
            instance.clearUpdateTime();
            return this;
        }

        /**
         * <pre>
         *评论状态
         * </pre>
         *
         * <code>int64 comment_status = 10;</code>
         *
         * @return The commentStatus.
         */
        @Override
        public long getCommentStatus() {
            return instance.getCommentStatus();
        }

        /**
         * <pre>
         *评论状态
         * </pre>
         *
         * <code>int64 comment_status = 10;</code>
         *
         * @param value The commentStatus to set.
         * @return This builder for chaining.
         */
        public Builder setCommentStatus(long value) {
            copyOnWrite();
            instance.setCommentStatus(value);
            return this;
        }

        /**
         * <pre>
         *评论状态
         * </pre>
         *
         * <code>int64 comment_status = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCommentStatus() {
            copyOnWrite();
            instance.clearCommentStatus();
            return this;
        }

        /**
         * <pre>
         *发布时间
         * </pre>
         *
         * <code>int64 release_time = 11;</code>
         *
         * @return The releaseTime.
         */
        @Override
        public long getReleaseTime() {
            return instance.getReleaseTime();
        }

        /**
         * <pre>
         *发布时间
         * </pre>
         *
         * <code>int64 release_time = 11;</code>
         *
         * @param value The releaseTime to set.
         * @return This builder for chaining.
         */
        public Builder setReleaseTime(long value) {
            copyOnWrite();
            instance.setReleaseTime(value);
            return this;
        }

        /**
         * <pre>
         *发布时间
         * </pre>
         *
         * <code>int64 release_time = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReleaseTime() {
            copyOnWrite();
            instance.clearReleaseTime();
            return this;
        }

        /**
         * <pre>
         *用户昵称
         * </pre>
         *
         * <code>string nickname = 12;</code>
         *
         * @return The nickname.
         */
        @Override
        public java.lang.String getNickname() {
            return instance.getNickname();
        }

        /**
         * <pre>
         *用户昵称
         * </pre>
         *
         * <code>string nickname = 12;</code>
         *
         * @return The bytes for nickname.
         */
        @Override
        public com.google.protobuf.ByteString
        getNicknameBytes() {
            return instance.getNicknameBytes();
        }

        /**
         * <pre>
         *用户昵称
         * </pre>
         *
         * <code>string nickname = 12;</code>
         *
         * @param value The nickname to set.
         * @return This builder for chaining.
         */
        public Builder setNickname(
                java.lang.String value) {
            // copyOnWrite runs before the null check inside instance.setNickname. A null argument
            // therefore throws after the copy, with the field left unchanged.
            copyOnWrite();
            instance.setNickname(value);
            return this;
        }

        /**
         * <pre>
         *用户昵称
         * </pre>
         *
         * <code>string nickname = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNickname() {
            copyOnWrite();
            instance.clearNickname();
            return this;
        }

        /**
         * <pre>
         *用户昵称
         * </pre>
         *
         * <code>string nickname = 12;</code>
         *
         * @param value The bytes for nickname to set.
         * @return This builder for chaining.
         */
        public Builder setNicknameBytes(
                com.google.protobuf.ByteString value) {
            // Invalid UTF-8 throws IllegalArgumentException and leaves the nickname unchanged.
            copyOnWrite();
            instance.setNicknameBytes(value);
            return this;
        }

        /**
         * <pre>
         *用户头像
         * </pre>
         *
         * <code>string user_avatar = 13;</code>
         *
         * @return The userAvatar.
         */
        @Override
        public java.lang.String getUserAvatar() {
            return instance.getUserAvatar();
        }

        /**
         * <pre>
         *用户头像
         * </pre>
         *
         * <code>string user_avatar = 13;</code>
         *
         * @return The bytes for userAvatar.
         */
        @Override
        public com.google.protobuf.ByteString
        getUserAvatarBytes() {
            return instance.getUserAvatarBytes();
        }

        /**
         * <pre>
         *用户头像
         * </pre>
         *
         * <code>string user_avatar = 13;</code>
         *
         * @param value The userAvatar to set.
         * @return This builder for chaining.
         */
        public Builder setUserAvatar(
                java.lang.String value) {
            copyOnWrite();
            instance.setUserAvatar(value);
            return this;
        }

        /**
         * <pre>
         *用户头像
         * </pre>
         *
         * <code>string user_avatar = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUserAvatar() {
            copyOnWrite();
            instance.clearUserAvatar();
            return this;
        }

        /**
         * <pre>
         *用户头像
         * </pre>
         *
         * <code>string user_avatar = 13;</code>
         *
         * @param value The bytes for userAvatar to set.
         * @return This builder for chaining.
         */
        public Builder setUserAvatarBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUserAvatarBytes(value);
            return this;
        }

        /**
         * <pre>
         *评论结果
         * </pre>
         *
         * <code>int64 result_type = 14;</code>
         *
         * @return The resultType.
         */
        @Override
        public long getResultType() {
            return instance.getResultType();
        }

        /**
         * <pre>
         *评论结果
         * </pre>
         *
         * <code>int64 result_type = 14;</code>
         *
         * @param value The resultType to set.
         * @return This builder for chaining.
         */
        public Builder setResultType(long value) {
            copyOnWrite();
            instance.setResultType(value);
            return this;
        }

        /**
         * <pre>
         *评论结果
         * </pre>
         *
         * <code>int64 result_type = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearResultType() {
            copyOnWrite();
            instance.clearResultType();
            return this;
        }

        /**
         * <pre>
         *是否为评论自己
         * </pre>
         *
         * <code>bool is_self = 15;</code>
         *
         * @return The isSelf.
         */
        @Override
        public boolean getIsSelf() {
            return instance.getIsSelf();
        }

        /**
         * <pre>
         *是否为评论自己
         * </pre>
         *
         * <code>bool is_self = 15;</code>
         *
         * @param value The isSelf to set.
         * @return This builder for chaining.
         */
        public Builder setIsSelf(boolean value) {
            copyOnWrite();
            instance.setIsSelf(value);
            return this;
        }

        /**
         * <pre>
         *是否为评论自己
         * </pre>
         *
         * <code>bool is_self = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsSelf() {
            copyOnWrite();
            instance.clearIsSelf();
            return this;
        }

        /**
         * <pre>
         *赛事ID
         * </pre>
         *
         * <code>int64 event_id = 16;</code>
         *
         * @return The eventId.
         */
        @Override
        public long getEventId() {
            return instance.getEventId();
        }

        /**
         * <pre>
         *赛事ID
         * </pre>
         *
         * <code>int64 event_id = 16;</code>
         *
         * @param value The eventId to set.
         * @return This builder for chaining.
         */
        public Builder setEventId(long value) {
            copyOnWrite();
            instance.setEventId(value);
            return this;
        }

        /**
         * <pre>
         *赛事ID
         * </pre>
         *
         * <code>int64 event_id = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEventId() {
            copyOnWrite();
            instance.clearEventId();
            return this;
        }

        /**
         * <pre>
         *被举报次数
         * </pre>
         *
         * <code>int64 report_num = 17;</code>
         *
         * @return The reportNum.
         */
        @Override
        public long getReportNum() {
            return instance.getReportNum();
        }

        /**
         * <pre>
         *被举报次数
         * </pre>
         *
         * <code>int64 report_num = 17;</code>
         *
         * @param value The reportNum to set.
         * @return This builder for chaining.
         */
        public Builder setReportNum(long value) {
            copyOnWrite();
            instance.setReportNum(value);
            return this;
        }

        /**
         * <pre>
         *被举报次数
         * </pre>
         *
         * <code>int64 report_num = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReportNum() {
            copyOnWrite();
            instance.clearReportNum();
            return this;
        }

        /**
         * <pre>
         *被举报次数未处理状态
         * </pre>
         *
         * <code>bool report_status = 18;</code>
         *
         * @return The reportStatus.
         */
        @Override
        public boolean getReportStatus() {
            return instance.getReportStatus();
        }

        /**
         * <pre>
         *被举报次数未处理状态
         * </pre>
         *
         * <code>bool report_status = 18;</code>
         *
         * @param value The reportStatus to set.
         * @return This builder for chaining.
         */
        public Builder setReportStatus(boolean value) {
            copyOnWrite();
            instance.setReportStatus(value);
            return this;
        }

        /**
         * <pre>
         *被举报次数未处理状态
         * </pre>
         *
         * <code>bool report_status = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReportStatus() {
            copyOnWrite();
            instance.clearReportStatus();
            return this;
        }

        /**
         * <pre>
         *体育类型
         * </pre>
         *
         * <code>int64 sport_type = 19;</code>
         *
         * @return The sportType.
         */
        @Override
        public long getSportType() {
            return instance.getSportType();
        }

        /**
         * <pre>
         *体育类型
         * </pre>
         *
         * <code>int64 sport_type = 19;</code>
         *
         * @param value The sportType to set.
         * @return This builder for chaining.
         */
        public Builder setSportType(long value) {
            copyOnWrite();
            instance.setSportType(value);
            return this;
        }

        /**
         * <pre>
         *体育类型
         * </pre>
         *
         * <code>int64 sport_type = 19;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSportType() {
            copyOnWrite();
            instance.clearSportType();
            return this;
        }

        /**
         * <pre>
         *用户toke
         * </pre>
         *
         * <code>string token = 20;</code>
         *
         * @return The token.
         */
        @Override
        public java.lang.String getToken() {
            return instance.getToken();
        }

        /**
         * <pre>
         *用户toke
         * </pre>
         *
         * <code>string token = 20;</code>
         *
         * @return The bytes for token.
         */
        @Override
        public com.google.protobuf.ByteString
        getTokenBytes() {
            return instance.getTokenBytes();
        }

        /**
         * <pre>
         *用户toke
         * </pre>
         *
         * <code>string token = 20;</code>
         *
         * @param value The token to set.
         * @return This builder for chaining.
         */
        public Builder setToken(
                java.lang.String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }

        /**
         * <pre>
         *用户toke
         * </pre>
         *
         * <code>string token = 20;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearToken() {
            copyOnWrite();
            instance.clearToken();
            return this;
        }

        /**
         * <pre>
         *用户toke
         * </pre>
         *
         * <code>string token = 20;</code>
         *
         * @param value The bytes for token to set.
         * @return This builder for chaining.
         */
        public Builder setTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTokenBytes(value);
            return this;
        }

        /**
         * <pre>
         *回复上一级的名字
         * </pre>
         *
         * <code>string reply_name = 21;</code>
         *
         * @return The replyName.
         */
        @Override
        public java.lang.String getReplyName() {
            return instance.getReplyName();
        }

        /**
         * <pre>
         *回复上一级的名字
         * </pre>
         *
         * <code>string reply_name = 21;</code>
         *
         * @return The bytes for replyName.
         */
        @Override
        public com.google.protobuf.ByteString
        getReplyNameBytes() {
            return instance.getReplyNameBytes();
        }

        /**
         * <pre>
         *回复上一级的名字
         * </pre>
         *
         * <code>string reply_name = 21;</code>
         *
         * @param value The replyName to set.
         * @return This builder for chaining.
         */
        public Builder setReplyName(
                java.lang.String value) {
            copyOnWrite();
            instance.setReplyName(value);
            return this;
        }

        /**
         * <pre>
         *回复上一级的名字
         * </pre>
         *
         * <code>string reply_name = 21;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReplyName() {
            copyOnWrite();
            instance.clearReplyName();
            return this;
        }

        /**
         * <pre>
         *回复上一级的名字
         * </pre>
         *
         * <code>string reply_name = 21;</code>
         *
         * @param value The bytes for replyName to set.
         * @return This builder for chaining.
         */
        public Builder setReplyNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setReplyNameBytes(value);
            return this;
        }

        /**
         * <pre>
         *是否有翻译
         * </pre>
         *
         * <code>bool is_translate = 22;</code>
         *
         * @return The isTranslate.
         */
        @Override
        public boolean getIsTranslate() {
            return instance.getIsTranslate();
        }

        /**
         * <pre>
         *是否有翻译
         * </pre>
         *
         * <code>bool is_translate = 22;</code>
         *
         * @param value The isTranslate to set.
         * @return This builder for chaining.
         */
        public Builder setIsTranslate(boolean value) {
            copyOnWrite();
            instance.setIsTranslate(value);
            return this;
        }

        /**
         * <pre>
         *是否有翻译
         * </pre>
         *
         * <code>bool is_translate = 22;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsTranslate() {
            copyOnWrite();
            instance.clearIsTranslate();
            return this;
        }

        /**
         * <pre>
         *id溯源
         * </pre>
         *
         * <code>string derived_from = 23;</code>
         *
         * @return The derivedFrom.
         */
        @Override
        public java.lang.String getDerivedFrom() {
            return instance.getDerivedFrom();
        }

        /**
         * <pre>
         *id溯源
         * </pre>
         *
         * <code>string derived_from = 23;</code>
         *
         * @return The bytes for derivedFrom.
         */
        @Override
        public com.google.protobuf.ByteString
        getDerivedFromBytes() {
            return instance.getDerivedFromBytes();
        }

        /**
         * <pre>
         *id溯源
         * </pre>
         *
         * <code>string derived_from = 23;</code>
         *
         * @param value The derivedFrom to set.
         * @return This builder for chaining.
         */
        public Builder setDerivedFrom(
                java.lang.String value) {
            copyOnWrite();
            instance.setDerivedFrom(value);
            return this;
        }

        /**
         * <pre>
         *id溯源
         * </pre>
         *
         * <code>string derived_from = 23;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDerivedFrom() {
            copyOnWrite();
            instance.clearDerivedFrom();
            return this;
        }

        /**
         * <pre>
         *id溯源
         * </pre>
         *
         * <code>string derived_from = 23;</code>
         *
         * @param value The bytes for derivedFrom to set.
         * @return This builder for chaining.
         */
        public Builder setDerivedFromBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDerivedFromBytes(value);
            return this;
        }

        /**
         * <pre>
         *原始评论
         * </pre>
         *
         * <code>string original_text = 24;</code>
         *
         * @return The originalText.
         */
        @Override
        public java.lang.String getOriginalText() {
            return instance.getOriginalText();
        }

        /**
         * <pre>
         *原始评论
         * </pre>
         *
         * <code>string original_text = 24;</code>
         *
         * @return The bytes for originalText.
         */
        @Override
        public com.google.protobuf.ByteString
        getOriginalTextBytes() {
            return instance.getOriginalTextBytes();
        }

        /**
         * <pre>
         *原始评论
         * </pre>
         *
         * <code>string original_text = 24;</code>
         *
         * @param value The originalText to set.
         * @return This builder for chaining.
         */
        public Builder setOriginalText(
                java.lang.String value) {
            copyOnWrite();
            instance.setOriginalText(value);
            return this;
        }

        /**
         * <pre>
         *原始评论
         * </pre>
         *
         * <code>string original_text = 24;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOriginalText() {
            copyOnWrite();
            instance.clearOriginalText();
            return this;
        }

        /**
         * <pre>
         *原始评论
         * </pre>
         *
         * <code>string original_text = 24;</code>
         *
         * @param value The bytes for originalText to set.
         * @return This builder for chaining.
         */
        public Builder setOriginalTextBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOriginalTextBytes(value);
            return this;
        }

        /**
         * <pre>
         *原始回复
         * </pre>
         *
         * <code>string original_reply = 25;</code>
         *
         * @return The originalReply.
         */
        @Override
        public java.lang.String getOriginalReply() {
            return instance.getOriginalReply();
        }

        /**
         * <pre>
         *原始回复
         * </pre>
         *
         * <code>string original_reply = 25;</code>
         *
         * @return The bytes for originalReply.
         */
        @Override
        public com.google.protobuf.ByteString
        getOriginalReplyBytes() {
            return instance.getOriginalReplyBytes();
        }

        /**
         * <pre>
         *原始回复
         * </pre>
         *
         * <code>string original_reply = 25;</code>
         *
         * @param value The originalReply to set.
         * @return This builder for chaining.
         */
        public Builder setOriginalReply(
                java.lang.String value) {
            copyOnWrite();
            instance.setOriginalReply(value);
            return this;
        }

        /**
         * <pre>
         *原始回复
         * </pre>
         *
         * <code>string original_reply = 25;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOriginalReply() {
            copyOnWrite();
            instance.clearOriginalReply();
            return this;
        }

        /**
         * <pre>
         *原始回复
         * </pre>
         *
         * <code>string original_reply = 25;</code>
         *
         * @param value The bytes for originalReply to set.
         * @return This builder for chaining.
         */
        public Builder setOriginalReplyBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOriginalReplyBytes(value);
            return this;
        }

        /**
         * <pre>
         *预测类型
         * </pre>
         *
         * <code>int64 forecast_type = 26;</code>
         *
         * @return The forecastType.
         */
        @Override
        public long getForecastType() {
            return instance.getForecastType();
        }

        /**
         * <pre>
         *预测类型
         * </pre>
         *
         * <code>int64 forecast_type = 26;</code>
         *
         * @param value The forecastType to set.
         * @return This builder for chaining.
         */
        public Builder setForecastType(long value) {
            copyOnWrite();
            instance.setForecastType(value);
            return this;
        }

        /**
         * <pre>
         *预测类型
         * </pre>
         *
         * <code>int64 forecast_type = 26;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearForecastType() {
            copyOnWrite();
            instance.clearForecastType();
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // This method is the single entry point for instance creation, freezing, merging, stream
        // parsing and parser lookup, and the switch picks which operation runs.
        switch (method) {
            // Returns a fresh instance with every field at its default, for builders and parsers
            // to fill in.
            case NEW_MUTABLE_INSTANCE: {
                return new Cmd2000Chat();
            }
            // A non-null result reports the message as initialized. No field here is required, so
            // the answer is the same for every instance.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Only the two maps hold mutable state, since strings and primitives need no freezing.
            // After this, a write must go through internalGetMutablePContent or
            // internalGetMutableCommentText, which copy the frozen map first.
            case MAKE_IMMUTABLE: {
                pContent_.makeImmutable();
                commentText_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Walks every field once, pairing this instance's value with other's. Each visit call
            // is told whether each side differs from its default, so a merge can tell a set value
            // from 0, false or "".
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                Cmd2000Chat other = (Cmd2000Chat) arg1;
                // Under a merge, a non-default value in other replaces this one, and a default in
                // other leaves this one alone. With id_ 5 and other.id_ 0 the result is 5; with
                // other.id_ 7 it is 7. A merge therefore cannot set a field back to 0.
                id_ = visitor.visitLong(id_ != 0L, id_, other.id_ != 0L, other.id_);
                parentId_ = visitor.visitLong(parentId_ != 0L, parentId_, other.parentId_ != 0L, other.parentId_);
                ancestorId_ = visitor.visitLong(ancestorId_ != 0L, ancestorId_, other.ancestorId_ != 0L,
                        other.ancestorId_);
                // Maps are combined entry by entry rather than replaced. In a merge, a key present
                // on both sides ends with other's value.
                pContent_ = visitor.visitMap(pContent_, other.internalGetPContent());
                roomId_ = visitor.visitLong(roomId_ != 0L, roomId_, other.roomId_ != 0L, other.roomId_);
                commentText_ = visitor.visitMap(commentText_, other.internalGetCommentText());
                userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
                addTime_ = visitor.visitLong(addTime_ != 0L, addTime_, other.addTime_ != 0L, other.addTime_);
                updateTime_ = visitor.visitLong(updateTime_ != 0L, updateTime_, other.updateTime_ != 0L,
                        other.updateTime_);
                commentStatus_ = visitor.visitLong(commentStatus_ != 0L, commentStatus_, other.commentStatus_ != 0L,
                        other.commentStatus_);
                releaseTime_ = visitor.visitLong(releaseTime_ != 0L, releaseTime_, other.releaseTime_ != 0L,
                        other.releaseTime_);
                // A string counts as set only when non-empty, so a merge never clears a string
                // back to "".
                nickname_ = visitor.visitString(!nickname_.isEmpty(), nickname_, !other.nickname_.isEmpty(),
                        other.nickname_);
                userAvatar_ = visitor.visitString(!userAvatar_.isEmpty(), userAvatar_, !other.userAvatar_.isEmpty(),
                        other.userAvatar_);
                resultType_ = visitor.visitLong(resultType_ != 0L, resultType_, other.resultType_ != 0L,
                        other.resultType_);
                // For booleans only true counts as set. Under a merge a true in other wins, and a
                // false in other never overwrites a true.
                isSelf_ = visitor.visitBoolean(isSelf_ != false, isSelf_, other.isSelf_ != false, other.isSelf_);
                eventId_ = visitor.visitLong(eventId_ != 0L, eventId_, other.eventId_ != 0L, other.eventId_);
                reportNum_ = visitor.visitLong(reportNum_ != 0L, reportNum_, other.reportNum_ != 0L,
                        other.reportNum_);
                reportStatus_ = visitor.visitBoolean(reportStatus_ != false, reportStatus_,
                        other.reportStatus_ != false, other.reportStatus_);
                sportType_ = visitor.visitLong(sportType_ != 0L, sportType_, other.sportType_ != 0L,
                        other.sportType_);
                token_ = visitor.visitString(!token_.isEmpty(), token_, !other.token_.isEmpty(), other.token_);
                replyName_ = visitor.visitString(!replyName_.isEmpty(), replyName_, !other.replyName_.isEmpty(),
                        other.replyName_);
                isTranslate_ = visitor.visitBoolean(isTranslate_ != false, isTranslate_,
                        other.isTranslate_ != false, other.isTranslate_);
                derivedFrom_ = visitor.visitString(!derivedFrom_.isEmpty(), derivedFrom_,
                        !other.derivedFrom_.isEmpty(), other.derivedFrom_);
                originalText_ = visitor.visitString(!originalText_.isEmpty(), originalText_,
                        !other.originalText_.isEmpty(), other.originalText_);
                originalReply_ = visitor.visitString(!originalReply_.isEmpty(), originalReply_,
                        !other.originalReply_.isEmpty(), other.originalReply_);
                forecastType_ = visitor.visitLong(forecastType_ != 0L, forecastType_, other.forecastType_ != 0L,
                        other.forecastType_);
                // Only a merge combines bitField0_; every other visitor leaves it as it is.
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Once the loop ends without error, control falls through to GET_DEFAULT_INSTANCE. The
            // parsed values are held in this instance, not in the object that branch returns.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // Each tag is the field number shifted left three bits, OR'd with the wire
                        // type. For example, 8 is (1 << 3) | 0 for the varint id, 34 is (4 << 3) |
                        // 2 for a length-delimited p_content entry, and 128 is (16 << 3) | 0 for
                        // event_id. A known field number that arrives with another wire type gives
                        // a tag not listed here. It goes to the default branch and is skipped, not
                        // read.
                        switch (tag) {
                            // readTag returns 0 at the end of the input, or at the end of the
                            // current length limit, which ends the loop normally.
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // A scalar field keeps its last occurrence. If the stream holds
                                // field 1 twice, the second value overwrites the first.
                                id_ = input.readInt64();
                                break;
                            }
                            case 16: {
                                parentId_ = input.readInt64();
                                break;
                            }
                            case 24: {
                                ancestorId_ = input.readInt64();
                                break;
                            }
                            case 34: {
                                // The map may still be the shared empty map or a frozen one, so it
                                // is copied before the first entry goes in and neither of those is
                                // changed.
                                if (!pContent_.isMutable()) {
                                    pContent_ = pContent_.mutableCopy();
                                }
                                // Each occurrence of tag 34 carries one key/value entry and adds
                                // it to the map, so entries build up across the stream. A repeated
                                // key keeps the value read last, and a key or value missing inside
                                // an entry takes the entry's default.
                                PContentDefaultEntryHolder.defaultEntry.parseInto(pContent_, input,
                                        extensionRegistry);
                                break;
                            }
                            case 40: {
                                roomId_ = input.readInt64();
                                break;
                            }
                            case 50: {
                                // Same copy-before-first-insert rule as for p_content, since
                                // commentText_ may also be shared or frozen here.
                                if (!commentText_.isMutable()) {
                                    commentText_ = commentText_.mutableCopy();
                                }
                                // Tag 50 is (6 << 3) | 2. Entries build up and a repeated key
                                // keeps the last value, as with p_content.
                                CommentTextDefaultEntryHolder.defaultEntry.parseInto(commentText_, input,
                                        extensionRegistry);
                                break;
                            }
                            case 56: {
                                userId_ = input.readInt64();
                                break;
                            }
                            case 64: {
                                addTime_ = input.readInt64();
                                break;
                            }
                            case 72: {
                                updateTime_ = input.readInt64();
                                break;
                            }
                            case 80: {
                                commentStatus_ = input.readInt64();
                                break;
                            }
                            case 88: {
                                releaseTime_ = input.readInt64();
                                break;
                            }
                            case 98: {
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException, which the catch below wraps. The
                                // Bytes setters apply the same rule on the write side through
                                // checkByteStringIsUtf8.
                                nickname_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 106: {
                                userAvatar_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 112: {
                                resultType_ = input.readInt64();
                                break;
                            }
                            case 120: {
                                isSelf_ = input.readBool();
                                break;
                            }
                            case 128: {
                                eventId_ = input.readInt64();
                                break;
                            }
                            case 136: {
                                reportNum_ = input.readInt64();
                                break;
                            }
                            case 144: {
                                reportStatus_ = input.readBool();
                                break;
                            }
                            case 152: {
                                sportType_ = input.readInt64();
                                break;
                            }
                            case 162: {
                                token_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 170: {
                                replyName_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 176: {
                                isTranslate_ = input.readBool();
                                break;
                            }
                            case 186: {
                                derivedFrom_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 194: {
                                originalText_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 202: {
                                originalReply_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 208: {
                                forecastType_ = input.readInt64();
                                break;
                            }
                            // Unknown tags are skipped and their contents are not kept, so writing
                            // out a parsed message leaves out any field number this class does not
                            // declare. skipField returns false on an end-group tag, and that also
                            // ends the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so a parse error leaves inside
                    // a RuntimeException. setUnfinishedMessage attaches this instance, holding
                    // whatever fields were read before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // An I/O failure that is not a protocol error is turned into an
                    // InvalidProtocolBufferException that carries only the original message text,
                    // then wrapped the same way.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking. The volatile read lets callers skip the lock once PARSER
                // is set, and the second read inside the lock stops two threads from each creating
                // and publishing a parser.
                com.google.protobuf.Parser<Cmd2000Chat> parser = PARSER;
                if (parser == null) {
                    synchronized (Cmd2000Chat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Cmd2000Chat>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any MethodToInvoke not handled above is not supported by this class.
        throw new UnsupportedOperationException();
    }


    private static final Cmd2000Chat DEFAULT_INSTANCE;

    static {
        // The default instance is frozen as soon as it exists. Builders start from it, the clear
        // methods for strings read their defaults from it, and parsers use it as their prototype,
        // so it must not be changed afterwards.
        DEFAULT_INSTANCE = new Cmd2000Chat();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Cmd2000Chat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created on the first GET_PARSER request. It is volatile so that other threads see the fully
     * built parser.
     */
    private static volatile com.google.protobuf.Parser<Cmd2000Chat> PARSER;

    public static com.google.protobuf.Parser<Cmd2000Chat> parser() {
        // Goes through getParserForType, which reaches the GET_PARSER branch, so every caller gets
        // the same shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
