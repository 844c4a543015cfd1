/*
 * Holds one live match event as a protobuf lite message: eight 64-bit integer fields, three string
 * fields and a string-to-string map, all with proto3 zero defaults. Callers change values only
 * through the nested Builder. Each Builder setter calls copyOnWrite and then the private setter on
 * its own working copy, so a message that has already been handed out keeps its values. The static
 * parseFrom overloads give the default instance to the library, which fills a new message through
 * the MERGE_FROM_STREAM branch of dynamicMethod. writeTo and getSerializedSize visit the same
 * fields in field-number order and skip every field that holds its default.
 */
package com.eldebex.protos;

/**
 * Protobuf type {@code com.eldebex.protos.Cmd1006MatchLive}
 */
public final class Cmd1006MatchLive extends
        com.google.protobuf.GeneratedMessageLite<
                Cmd1006MatchLive, Cmd1006MatchLive.Builder> implements
        // @@protoc_insertion_point(message_implements:com.eldebex.protos.Cmd1006MatchLive)
        Cmd1006MatchLiveOrBuilder {
    /**
     * Every string field starts as the empty string, because writeTo, getSerializedSize and the
     * merge visitor call isEmpty on them and would fail on null. The long fields start at 0L and
     * the map starts as the shared empty map.
     */
    private Cmd1006MatchLive() {
        image_ = "";
        commentTime_ = "";
        score_ = "";
        incidentText_ = "";
    }

    /**
     * Combined with the other message's bits by OR in the merge part of the VISIT branch.
     */
    private int bitField0_;

    /**
     * Field numbers are the keys on the wire. The tag tested in MERGE_FROM_STREAM is the field
     * number shifted left three bits plus the wire type, so field 1 as a varint gives 1 << 3 | 0 =
     * 8.
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Zero means unset: writeTo and getSerializedSize skip a zero value, so a reader cannot tell
     * an explicit 0 from an absent field.
     */
    private long id_;

    /**
     * <pre>
     *赛事事件流ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    public long getId() {
        return id_;
    }

    /**
     * <pre>
     *赛事事件流ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    private void setId(long value) {

        // Private, so only the Builder can change the field, and only after copyOnWrite has given
        // it its own copy. Any long is accepted, including 0, which then drops the field from the
        // encoded form.
        id_ = value;
    }

    /**
     * <pre>
     *赛事事件流ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    private void clearId() {

        // Restores the proto3 default of 0L, so the field is left out of the next encoding.
        id_ = 0L;
    }

    public static final int SUPPLY_ID_FIELD_NUMBER = 2;
    /**
     * Same rules as id_: a 64-bit varint on the wire, skipped when 0, and overwritten by the last
     * occurrence while parsing.
     */
    private long supplyId_;

    /**
     * <pre>
     *赛事数据供应商ID
     * </pre>
     *
     * <code>int64 supply_id = 2;</code>
     */
    public long getSupplyId() {
        return supplyId_;
    }

    /**
     * <pre>
     *赛事数据供应商ID
     * </pre>
     *
     * <code>int64 supply_id = 2;</code>
     */
    private void setSupplyId(long value) {

        supplyId_ = value;
    }

    /**
     * <pre>
     *赛事数据供应商ID
     * </pre>
     *
     * <code>int64 supply_id = 2;</code>
     */
    private void clearSupplyId() {

        supplyId_ = 0L;
    }

    public static final int SPORT_ID_FIELD_NUMBER = 3;
    /**
     * Tag 3 << 3 | 0 = 24 selects this field in the parse loop.
     */
    private long sportId_;

    /**
     * <pre>
     *赛事运动类型ID
     * </pre>
     *
     * <code>int64 sport_id = 3;</code>
     */
    public long getSportId() {
        return sportId_;
    }

    /**
     * <pre>
     *赛事运动类型ID
     * </pre>
     *
     * <code>int64 sport_id = 3;</code>
     */
    private void setSportId(long value) {

        sportId_ = value;
    }

    /**
     * <pre>
     *赛事运动类型ID
     * </pre>
     *
     * <code>int64 sport_id = 3;</code>
     */
    private void clearSportId() {

        sportId_ = 0L;
    }

    public static final int MATCH_ID_FIELD_NUMBER = 4;
    /**
     * Tag 4 << 3 | 0 = 32 selects this field in the parse loop. As with the other ids, merging a
     * zero from another message leaves the current value in place.
     */
    private long matchId_;

    /**
     * <pre>
     *赛事ID
     * </pre>
     *
     * <code>int64 match_id = 4;</code>
     */
    public long getMatchId() {
        return matchId_;
    }

    /**
     * <pre>
     *赛事ID
     * </pre>
     *
     * <code>int64 match_id = 4;</code>
     */
    private void setMatchId(long value) {

        matchId_ = value;
    }

    /**
     * <pre>
     *赛事ID
     * </pre>
     *
     * <code>int64 match_id = 4;</code>
     */
    private void clearMatchId() {

        matchId_ = 0L;
    }

    public static final int TEAM_FIELD_NUMBER = 5;
    /**
     * Encoded as an int64 varint like the ids, so a negative value takes ten bytes plus one tag
     * byte, 11 in total, while a value such as 1 takes 2.
     */
    private long team_;

    /**
     * <code>int64 team = 5;</code>
     */
    public long getTeam() {
        return team_;
    }

    /**
     * <code>int64 team = 5;</code>
     */
    private void setTeam(long value) {

        team_ = value;
    }

    /**
     * <code>int64 team = 5;</code>
     */
    private void clearTeam() {

        team_ = 0L;
    }

    public static final int IMAGE_FIELD_NUMBER = 6;
    /**
     * Never null: the constructor sets it to empty, both setters reject null, and the parser
     * stores only strings it has decoded.
     */
    private String image_;

    /**
     * <pre>
     *图标
     * </pre>
     *
     * <code>string image = 6;</code>
     */
    public String getImage() {
        return image_;
    }

    /**
     * <pre>
     *图标
     * </pre>
     *
     * <code>string image = 6;</code>
     */
    public com.google.protobuf.ByteString getImageBytes() {
        // Encodes the string to UTF-8 on every call, so each call builds a new ByteString; keep
        // the result if the bytes are needed more than once.
        return com.google.protobuf.ByteString.copyFromUtf8(image_);
    }

    /**
     * <pre>
     *图标
     * </pre>
     *
     * <code>string image = 6;</code>
     */
    private void setImage(
            String value) {
        // Rejecting null here keeps the not-null rule that the isEmpty calls in writeTo and
        // getSerializedSize depend on.
        if (value == null) {
            throw new NullPointerException();
        }

        image_ = value;
    }

    /**
     * <pre>
     *图标
     * </pre>
     *
     * <code>string image = 6;</code>
     */
    private void clearImage() {

        // Reads the empty string from the frozen default instance instead of writing a literal, so
        // a cleared field equals the value a fresh message starts with.
        image_ = getDefaultInstance().getImage();
    }

    /**
     * <pre>
     *图标
     * </pre>
     *
     * <code>string image = 6;</code>
     */
    private void setImageBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding. This matches the
        // readStringRequireUtf8 check used while parsing, so a bad value fails when it is set and
        // never yields a message that the parser would refuse.
        checkByteStringIsUtf8(value);

        image_ = value.toStringUtf8();
    }

    public static final int COMMENT_TIME_FIELD_NUMBER = 7;
    /**
     * Stored as free text; nothing here parses it as a time, so any UTF-8 string, including one
     * with no time in it, is accepted.
     */
    private String commentTime_;

    /**
     * <pre>
     *比赛时间
     * </pre>
     *
     * <code>string comment_time = 7;</code>
     */
    public String getCommentTime() {
        return commentTime_;
    }

    /**
     * <pre>
     *比赛时间
     * </pre>
     *
     * <code>string comment_time = 7;</code>
     */
    public com.google.protobuf.ByteString getCommentTimeBytes() {
        // Same per-call UTF-8 encoding as getImageBytes; an empty field gives an empty ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(commentTime_);
    }

    /**
     * <pre>
     *比赛时间
     * </pre>
     *
     * <code>string comment_time = 7;</code>
     */
    private void setCommentTime(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // The value is kept as given, with no trimming or format check.
        commentTime_ = value;
    }

    /**
     * <pre>
     *比赛时间
     * </pre>
     *
     * <code>string comment_time = 7;</code>
     */
    private void clearCommentTime() {

        // Clearing makes the field empty, so writeTo omits field 7 afterwards.
        commentTime_ = getDefaultInstance().getCommentTime();
    }

    /**
     * <pre>
     *比赛时间
     * </pre>
     *
     * <code>string comment_time = 7;</code>
     */
    private void setCommentTimeBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        // Decodes only after the UTF-8 check above has passed; invalid input leaves the old value
        // in place.
        commentTime_ = value.toStringUtf8();
    }

    public static final int SCORE_FIELD_NUMBER = 8;
    /**
     * Kept as text; nothing here splits or checks the score, so the format is left to the code
     * that writes and reads it.
     */
    private String score_;

    /**
     * <pre>
     *比分
     * </pre>
     *
     * <code>string score = 8;</code>
     */
    public String getScore() {
        return score_;
    }

    /**
     * <pre>
     *比分
     * </pre>
     *
     * <code>string score = 8;</code>
     */
    public com.google.protobuf.ByteString getScoreBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(score_);
    }

    /**
     * <pre>
     *比分
     * </pre>
     *
     * <code>string score = 8;</code>
     */
    private void setScore(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Stores the reference as given; Java strings cannot change, so later changes by the
        // caller cannot reach this field.
        score_ = value;
    }

    /**
     * <pre>
     *比分
     * </pre>
     *
     * <code>string score = 8;</code>
     */
    private void clearScore() {

        score_ = getDefaultInstance().getScore();
    }

    /**
     * <pre>
     *比分
     * </pre>
     *
     * <code>string score = 8;</code>
     */
    private void setScoreBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        score_ = value.toStringUtf8();
    }

    public static final int TYPE_ID_FIELD_NUMBER = 9;
    /**
     * Tag 9 << 3 | 0 = 72 selects this field in the parse loop; 0 is treated as absent.
     */
    private long typeId_;

    /**
     * <pre>
     *事件类型
     * </pre>
     *
     * <code>int64 type_id = 9;</code>
     */
    public long getTypeId() {
        return typeId_;
    }

    /**
     * <pre>
     *事件类型
     * </pre>
     *
     * <code>int64 type_id = 9;</code>
     */
    private void setTypeId(long value) {

        typeId_ = value;
    }

    /**
     * <pre>
     *事件类型
     * </pre>
     *
     * <code>int64 type_id = 9;</code>
     */
    private void clearTypeId() {

        typeId_ = 0L;
    }

    public static final int MATCH_PERIOD_ID_FIELD_NUMBER = 10;
    /**
     * Tag 10 << 3 | 0 = 80 selects this field in the parse loop.
     */
    private long matchPeriodId_;

    /**
     * <pre>
     *赛事阶段ID
     * </pre>
     *
     * <code>int64 match_period_id = 10;</code>
     */
    public long getMatchPeriodId() {
        return matchPeriodId_;
    }

    /**
     * <pre>
     *赛事阶段ID
     * </pre>
     *
     * <code>int64 match_period_id = 10;</code>
     */
    private void setMatchPeriodId(long value) {

        matchPeriodId_ = value;
    }

    /**
     * <pre>
     *赛事阶段ID
     * </pre>
     *
     * <code>int64 match_period_id = 10;</code>
     */
    private void clearMatchPeriodId() {

        matchPeriodId_ = 0L;
    }

    /**
     * Field number 13 gives the wire tag 13 << 3 | 2 = 106 for a length-delimited string, the case
     * label used in MERGE_FROM_STREAM.
     */
    public static final int INCIDENT_TEXT_FIELD_NUMBER = 13;
    private String incidentText_;

    /**
     * <pre>
     *事件
     * </pre>
     *
     * <code>string incident_text = 13;</code>
     */
    public String getIncidentText() {
        return incidentText_;
    }

    /**
     * <pre>
     *事件
     * </pre>
     *
     * <code>string incident_text = 13;</code>
     */
    public com.google.protobuf.ByteString getIncidentTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(incidentText_);
    }

    /**
     * <pre>
     *事件
     * </pre>
     *
     * <code>string incident_text = 13;</code>
     */
    private void setIncidentText(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        incidentText_ = value;
    }

    /**
     * <pre>
     *事件
     * </pre>
     *
     * <code>string incident_text = 13;</code>
     */
    private void clearIncidentText() {

        incidentText_ = getDefaultInstance().getIncidentText();
    }

    /**
     * <pre>
     *事件
     * </pre>
     *
     * <code>string incident_text = 13;</code>
     */
    private void setIncidentTextBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        incidentText_ = value.toStringUtf8();
    }

    /**
     * The prototype entry sits in a nested class so it is created only the first time a map entry
     * is written, sized or parsed. It types both key and value as strings with empty defaults and
     * does the per-entry encoding for field 14.
     */
    private static final class LanguageTextDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, String> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }

    /**
     * Starts as the shared empty map, which is not mutable. Every write goes through
     * internalGetMutableLanguageText or the parse branch, which swap in a mutable copy first.
     */
    private com.google.protobuf.MapFieldLite<
            String, String> languageText_ =
            com.google.protobuf.MapFieldLite.emptyMapField();

    private com.google.protobuf.MapFieldLite<String, String>
    internalGetLanguageText() {
        // Returns the field itself, not a copy; public readers wrap it with unmodifiableMap before
        // it leaves the class.
        return languageText_;
    }

    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableLanguageText() {
        // A frozen map, such as the shared empty one or a map frozen by makeImmutable, is replaced
        // by a mutable copy before the first change, so the change never lands in a frozen map.
        if (!languageText_.isMutable()) {
            languageText_ = languageText_.mutableCopy();
        }
        return languageText_;
    }


    /**
     * <pre>
     *国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; language_text = 14;</code>
     */

    public int getLanguageTextCount() {
        // Keys are unique, so putting an existing key again leaves the count unchanged.
        return internalGetLanguageText().size();
    }

    /**
     * <pre>
     *国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; language_text = 14;</code>
     */

    public boolean containsLanguageText(
            String key) {
        // A null key is refused with NullPointerException before the map is consulted.
        if (key == null) {
            throw new NullPointerException();
        }

        return internalGetLanguageText().containsKey(key);
    }

    /**
     * Use {@link #getLanguageTextMap()} instead.
     */
    @Deprecated

    public java.util.Map<String, String> getLanguageText() {
        // Returns the same read-only view as getLanguageTextMap.
        return getLanguageTextMap();
    }

    /**
     * <pre>
     *国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; language_text = 14;</code>
     */

    public java.util.Map<String, String> getLanguageTextMap() {
        // The view is read-only but not a snapshot: it reads through to the map this message
        // holds.
        return java.util.Collections.unmodifiableMap(
                internalGetLanguageText());
    }

    /**
     * <pre>
     *国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; language_text = 14;</code>
     */

    public String getLanguageTextOrDefault(
            String key,
            String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }

        java.util.Map<String, String> map =
                internalGetLanguageText();

        // containsKey is checked before get, so a stored value is always returned, even one equal
        // to the fallback. defaultValue, which may be null, is returned only for an absent key:
        // with the single entry k1 -> "a", key k2 and default "x" give "x".
        return map.containsKey(key) ? map.get(key) : defaultValue;

    }

    /**
     * <pre>
     *国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; language_text = 14;</code>
     */

    public String getLanguageTextOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }

        java.util.Map<String, String> map =
                internalGetLanguageText();

        // An absent key raises IllegalArgumentException with no message, whereas
        // getLanguageTextOrDefault returns the caller's fallback.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);

    }

    private java.util.Map<String, String>
    getMutableLanguageTextMap() {
        // Private route the Builder uses for every map change; it returns the field itself after
        // any copy that is needed.
        return internalGetMutableLanguageText();
    }

    public static final int LANGUAGE_TEXT_FIELD_NUMBER = 14;

    /**
     * Shared template whose fields all hold defaults. It seeds newBuilder and the parsers, and the
     * string clear methods read their empty values from it.
     */
    private static final com.eldebex.protos.Cmd1006MatchLive DEFAULT_INSTANCE;

    static {
        // Created when the class is initialised, before any parse or builder call can run.
        // makeImmutable freezes its map through the MAKE_IMMUTABLE branch, so the shared instance
        // never gains entries.
        DEFAULT_INSTANCE = new com.eldebex.protos.Cmd1006MatchLive();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.eldebex.protos.Cmd1006MatchLive getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<com.eldebex.protos.Cmd1006MatchLive> parser() {
        // Reaches the GET_PARSER branch of dynamicMethod, which returns the single lazily created
        // parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in ascending field-number order and only when they differ from their
        // default. With id 7 and everything else at default, the output is the tag byte 8 followed
        // by the varint byte 7, two bytes in all.
        if (id_ != 0L) {
            output.writeInt64(1, id_);
        }
        if (supplyId_ != 0L) {
            output.writeInt64(2, supplyId_);
        }
        if (sportId_ != 0L) {
            output.writeInt64(3, sportId_);
        }
        if (matchId_ != 0L) {
            output.writeInt64(4, matchId_);
        }
        if (team_ != 0L) {
            output.writeInt64(5, team_);
        }
        if (!image_.isEmpty()) {
            // Goes through the getter, which returns this same field, so the string written is the
            // one the isEmpty check just tested.
            output.writeString(6, getImage());
        }
        if (!commentTime_.isEmpty()) {
            output.writeString(7, getCommentTime());
        }
        if (!score_.isEmpty()) {
            output.writeString(8, getScore());
        }
        if (typeId_ != 0L) {
            output.writeInt64(9, typeId_);
        }
        if (matchPeriodId_ != 0L) {
            output.writeInt64(10, matchPeriodId_);
        }
        if (!incidentText_.isEmpty()) {
            output.writeString(13, getIncidentText());
        }
        // Each map entry is written as its own length-delimited record under field 14. An empty
        // map writes nothing, and entries appear in the map's iteration order.
        for (java.util.Map.Entry<String, String> entry
                : internalGetLanguageText().entrySet()) {
            LanguageTextDefaultEntryHolder.defaultEntry.serializeTo(
                    output, 14, entry.getKey(), entry.getValue());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size that has not been computed. Once computed, the total is cached, which
        // holds only while the message is not changed after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each term covers the tag plus the value and uses the same default-skipping tests as
        // writeTo, so the two agree. For id 300 the varint takes two bytes and the tag one, adding
        // 3.
        if (id_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, id_);
        }
        if (supplyId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, supplyId_);
        }
        if (sportId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(3, sportId_);
        }
        if (matchId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(4, matchId_);
        }
        if (team_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(5, team_);
        }
        if (!image_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(6, getImage());
        }
        if (!commentTime_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(7, getCommentTime());
        }
        if (!score_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(8, getScore());
        }
        if (typeId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(9, typeId_);
        }
        if (matchPeriodId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(10, matchPeriodId_);
        }
        if (!incidentText_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(13, getIncidentText());
        }
        for (java.util.Map.Entry<String, String> entry
                : internalGetLanguageText().entrySet()) {
            // computeMessageSize counts, for every entry, the field-14 tag, the length prefix, and
            // the key and value records inside it.
            size += LanguageTextDefaultEntryHolder.defaultEntry
                    .computeMessageSize(14, entry.getKey(), entry.getValue());
        }

        // Cached so repeated calls, for example when this message is nested or written delimited,
        // skip the field walk.
        memoizedSerializedSize = size;
        return size;
    }

    public static com.eldebex.protos.Cmd1006MatchLive parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse overload gives DEFAULT_INSTANCE to the library as a template; the library
        // builds a new mutable message and fills it through MERGE_FROM_STREAM.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.eldebex.protos.Cmd1006MatchLive parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The registry is passed down to MERGE_FROM_STREAM, where only the map-entry parser
        // receives it.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.eldebex.protos.Cmd1006MatchLive parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.eldebex.protos.Cmd1006MatchLive parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.eldebex.protos.Cmd1006MatchLive parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads the stream to its end as one message; use parseDelimitedFrom when several messages
        // share one stream.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.eldebex.protos.Cmd1006MatchLive parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.eldebex.protos.Cmd1006MatchLive parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Expects a varint length prefix before the message bytes and reads only that many bytes,
        // leaving the rest of the stream for later reads.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.eldebex.protos.Cmd1006MatchLive parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        // Same length-prefixed reading as above, with the registry passed through to the field
        // parser.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.eldebex.protos.Cmd1006MatchLive parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.eldebex.protos.Cmd1006MatchLive parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance gives a Builder over the defaults. The cast is needed
        // because toBuilder is declared with the library's general builder type.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(com.eldebex.protos.Cmd1006MatchLive prototype) {
        // Starts from the defaults and merges the prototype, so each non-default field and each
        // map entry of prototype is copied in.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.eldebex.protos.Cmd1006MatchLive}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.eldebex.protos.Cmd1006MatchLive, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.eldebex.protos.Cmd1006MatchLive)
            Cmd1006MatchLiveOrBuilder {
        // Construct using com.eldebex.protos.Cmd1006MatchLive.newBuilder()
        private Builder() {
            // Starts with DEFAULT_INSTANCE as its working message; the first change runs
            // copyOnWrite, which replaces it with a mutable copy, so the shared default is never
            // modified.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         *赛事事件流ID
         * </pre>
         *
         * <code>int64 id = 1;</code>
         */

        public long getId() {
            // Builder reads go straight to the working instance, with no copy.
            return instance.getId();
        }

        /**
         * <pre>
         *赛事事件流ID
         * </pre>
         *
         * <code>int64 id = 1;</code>
         */
        public Builder setId(long value) {
            // copyOnWrite runs before each change, so a message already returned by build keeps
            // its values: calling setId(5) after build() changes only the builder's new copy.
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * <pre>
         *赛事事件流ID
         * </pre>
         *
         * <code>int64 id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            // Resets the copy to 0L; like every Builder setter, it returns this so calls can be
            // chained.
            instance.clearId();
            return this;
        }

        /**
         * <pre>
         *赛事数据供应商ID
         * </pre>
         *
         * <code>int64 supply_id = 2;</code>
         */

        public long getSupplyId() {
            return instance.getSupplyId();
        }

        /**
         * <pre>
         *赛事数据供应商ID
         * </pre>
         *
         * <code>int64 supply_id = 2;</code>
         */
        public Builder setSupplyId(long value) {
            copyOnWrite();
            instance.setSupplyId(value);
            return this;
        }

        /**
         * <pre>
         *赛事数据供应商ID
         * </pre>
         *
         * <code>int64 supply_id = 2;</code>
         */
        public Builder clearSupplyId() {
            copyOnWrite();
            instance.clearSupplyId();
            return this;
        }

        /**
         * <pre>
         *赛事运动类型ID
         * </pre>
         *
         * <code>int64 sport_id = 3;</code>
         */

        public long getSportId() {
            return instance.getSportId();
        }

        /**
         * <pre>
         *赛事运动类型ID
         * </pre>
         *
         * <code>int64 sport_id = 3;</code>
         */
        public Builder setSportId(long value) {
            copyOnWrite();
            instance.setSportId(value);
            return this;
        }

        /**
         * <pre>
         *赛事运动类型ID
         * </pre>
         *
         * <code>int64 sport_id = 3;</code>
         */
        public Builder clearSportId() {
            copyOnWrite();
            instance.clearSportId();
            return this;
        }

        /**
         * <pre>
         *赛事ID
         * </pre>
         *
         * <code>int64 match_id = 4;</code>
         */

        public long getMatchId() {
            return instance.getMatchId();
        }

        /**
         * <pre>
         *赛事ID
         * </pre>
         *
         * <code>int64 match_id = 4;</code>
         */
        public Builder setMatchId(long value) {
            copyOnWrite();
            instance.setMatchId(value);
            return this;
        }

        /**
         * <pre>
         *赛事ID
         * </pre>
         *
         * <code>int64 match_id = 4;</code>
         */
        public Builder clearMatchId() {
            copyOnWrite();
            instance.clearMatchId();
            return this;
        }

        /**
         * <code>int64 team = 5;</code>
         */

        public long getTeam() {
            // Reads the working copy, so it shows changes made on this builder that have not yet
            // been built.
            return instance.getTeam();
        }

        /**
         * <code>int64 team = 5;</code>
         */
        public Builder setTeam(long value) {
            copyOnWrite();
            instance.setTeam(value);
            return this;
        }

        /**
         * <code>int64 team = 5;</code>
         */
        public Builder clearTeam() {
            copyOnWrite();
            instance.clearTeam();
            return this;
        }

        /**
         * <pre>
         *图标
         * </pre>
         *
         * <code>string image = 6;</code>
         */

        public String getImage() {
            // Never null, for the same reasons as the message field.
            return instance.getImage();
        }

        /**
         * <pre>
         *图标
         * </pre>
         *
         * <code>string image = 6;</code>
         */
        public com.google.protobuf.ByteString getImageBytes() {
            return instance.getImageBytes();
        }

        /**
         * <pre>
         *图标
         * </pre>
         *
         * <code>string image = 6;</code>
         */
        public Builder setImage(
                String value) {
            copyOnWrite();
            // A null value throws NullPointerException from the message's setter and leaves the
            // field as it was.
            instance.setImage(value);
            return this;
        }

        /**
         * <pre>
         *图标
         * </pre>
         *
         * <code>string image = 6;</code>
         */
        public Builder clearImage() {
            copyOnWrite();
            // Delegates to the message, which reads the empty string back from the default
            // instance.
            instance.clearImage();
            return this;
        }

        /**
         * <pre>
         *图标
         * </pre>
         *
         * <code>string image = 6;</code>
         */
        public Builder setImageBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 is rejected inside the message's setter, leaving the field unchanged.
            instance.setImageBytes(value);
            return this;
        }

        /**
         * <pre>
         *比赛时间
         * </pre>
         *
         * <code>string comment_time = 7;</code>
         */

        public String getCommentTime() {
            return instance.getCommentTime();
        }

        /**
         * <pre>
         *比赛时间
         * </pre>
         *
         * <code>string comment_time = 7;</code>
         */
        public com.google.protobuf.ByteString getCommentTimeBytes() {
            // Encodes freshly on each call, as on the message.
            return instance.getCommentTimeBytes();
        }

        /**
         * <pre>
         *比赛时间
         * </pre>
         *
         * <code>string comment_time = 7;</code>
         */
        public Builder setCommentTime(
                String value) {
            copyOnWrite();
            instance.setCommentTime(value);
            return this;
        }

        /**
         * <pre>
         *比赛时间
         * </pre>
         *
         * <code>string comment_time = 7;</code>
         */
        public Builder clearCommentTime() {
            copyOnWrite();
            instance.clearCommentTime();
            return this;
        }

        /**
         * <pre>
         *比赛时间
         * </pre>
         *
         * <code>string comment_time = 7;</code>
         */
        public Builder setCommentTimeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCommentTimeBytes(value);
            return this;
        }

        /**
         * <pre>
         *比分
         * </pre>
         *
         * <code>string score = 8;</code>
         */

        public String getScore() {
            // Returns whatever text was last set or parsed, unchanged.
            return instance.getScore();
        }

        /**
         * <pre>
         *比分
         * </pre>
         *
         * <code>string score = 8;</code>
         */
        public com.google.protobuf.ByteString getScoreBytes() {
            return instance.getScoreBytes();
        }

        /**
         * <pre>
         *比分
         * </pre>
         *
         * <code>string score = 8;</code>
         */
        public Builder setScore(
                String value) {
            copyOnWrite();
            instance.setScore(value);
            return this;
        }

        /**
         * <pre>
         *比分
         * </pre>
         *
         * <code>string score = 8;</code>
         */
        public Builder clearScore() {
            copyOnWrite();
            instance.clearScore();
            return this;
        }

        /**
         * <pre>
         *比分
         * </pre>
         *
         * <code>string score = 8;</code>
         */
        public Builder setScoreBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setScoreBytes(value);
            return this;
        }

        /**
         * <pre>
         *事件类型
         * </pre>
         *
         * <code>int64 type_id = 9;</code>
         */

        public long getTypeId() {
            // Zero here means the event type is absent from the encoded form.
            return instance.getTypeId();
        }

        /**
         * <pre>
         *事件类型
         * </pre>
         *
         * <code>int64 type_id = 9;</code>
         */
        public Builder setTypeId(long value) {
            copyOnWrite();
            instance.setTypeId(value);
            return this;
        }

        /**
         * <pre>
         *事件类型
         * </pre>
         *
         * <code>int64 type_id = 9;</code>
         */
        public Builder clearTypeId() {
            copyOnWrite();
            instance.clearTypeId();
            return this;
        }

        /**
         * <pre>
         *赛事阶段ID
         * </pre>
         *
         * <code>int64 match_period_id = 10;</code>
         */

        public long getMatchPeriodId() {
            // Same zero-means-absent rule as the other int64 fields.
            return instance.getMatchPeriodId();
        }

        /**
         * <pre>
         *赛事阶段ID
         * </pre>
         *
         * <code>int64 match_period_id = 10;</code>
         */
        public Builder setMatchPeriodId(long value) {
            copyOnWrite();
            instance.setMatchPeriodId(value);
            return this;
        }

        /**
         * <pre>
         *赛事阶段ID
         * </pre>
         *
         * <code>int64 match_period_id = 10;</code>
         */
        public Builder clearMatchPeriodId() {
            copyOnWrite();
            instance.clearMatchPeriodId();
            return this;
        }

        /**
         * <pre>
         *事件
         * </pre>
         *
         * <code>string incident_text = 13;</code>
         */

        public String getIncidentText() {
            // Empty means field 13 is omitted when written.
            return instance.getIncidentText();
        }

        /**
         * <pre>
         *事件
         * </pre>
         *
         * <code>string incident_text = 13;</code>
         */
        public com.google.protobuf.ByteString getIncidentTextBytes() {
            return instance.getIncidentTextBytes();
        }

        /**
         * <pre>
         *事件
         * </pre>
         *
         * <code>string incident_text = 13;</code>
         */
        public Builder setIncidentText(
                String value) {
            copyOnWrite();
            instance.setIncidentText(value);
            return this;
        }

        /**
         * <pre>
         *事件
         * </pre>
         *
         * <code>string incident_text = 13;</code>
         */
        public Builder clearIncidentText() {
            copyOnWrite();
            instance.clearIncidentText();
            return this;
        }

        /**
         * <pre>
         *事件
         * </pre>
         *
         * <code>string incident_text = 13;</code>
         */
        public Builder setIncidentTextBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // Checks null and UTF-8 in the message's setter, after copyOnWrite.
            instance.setIncidentTextBytes(value);
            return this;
        }


        /**
         * <pre>
         *国际化
         * </pre>
         *
         * <code>map&lt;string, string&gt; language_text = 14;</code>
         */
        public int getLanguageTextCount() {
            // Counts through a read-only view of the working instance's map.
            return instance.getLanguageTextMap().size();
        }

        /**
         * <pre>
         *国际化
         * </pre>
         *
         * <code>map&lt;string, string&gt; language_text = 14;</code>
         */
        public boolean containsLanguageText(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            // The null check runs first, so a null key fails before the map is consulted.
            return instance.getLanguageTextMap().containsKey(key);
        }

        public Builder clearLanguageText() {
            // After copyOnWrite, getMutableLanguageTextMap swaps in a mutable map, so a frozen map
            // is copied and then emptied instead of being changed in place.
            copyOnWrite();
            instance.getMutableLanguageTextMap().clear();
            return this;
        }

        /**
         * <pre>
         *国际化
         * </pre>
         *
         * <code>map&lt;string, string&gt; language_text = 14;</code>
         */

        public Builder removeLanguageText(
                String key) {
            // The null check comes before copyOnWrite, so a null key fails without touching the
            // builder; removing an absent key leaves the map as it was.
            if (key == null) {
                throw new NullPointerException();
            }

            copyOnWrite();
            instance.getMutableLanguageTextMap().remove(key);
            return this;
        }

        /**
         * Use {@link #getLanguageTextMap()} instead.
         */
        @Deprecated

        public java.util.Map<String, String> getLanguageText() {
            // Returns the same read-only view as getLanguageTextMap.
            return getLanguageTextMap();
        }

        /**
         * <pre>
         *国际化
         * </pre>
         *
         * <code>map&lt;string, string&gt; language_text = 14;</code>
         */

        public java.util.Map<String, String> getLanguageTextMap() {
            // Wraps a view that is already read-only once more; the result still cannot be
            // changed.
            return java.util.Collections.unmodifiableMap(
                    instance.getLanguageTextMap());
        }

        /**
         * <pre>
         *国际化
         * </pre>
         *
         * <code>map&lt;string, string&gt; language_text = 14;</code>
         */

        public String getLanguageTextOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }

            java.util.Map<String, String> map =
                    instance.getLanguageTextMap();
            // Same containsKey-first lookup as on the message, so a null fallback is returned only
            // when the key is missing.
            return map.containsKey(key) ? map.get(key) : defaultValue;

        }

        /**
         * <pre>
         *国际化
         * </pre>
         *
         * <code>map&lt;string, string&gt; language_text = 14;</code>
         */

        public String getLanguageTextOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            java.util.Map<String, String> map =
                    instance.getLanguageTextMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            // Reached only after containsKey has confirmed the key.
            return map.get(key);

        }


        /**
         * <pre>
         *国际化
         * </pre>
         *
         * <code>map&lt;string, string&gt; language_text = 14;</code>
         */
        public Builder putLanguageText(
                String key,
                String value) {
            // Both null checks run before copyOnWrite, so a rejected call leaves the builder's
            // message untouched. Putting an existing key replaces its value: putting k1 with "a"
            // and then with "b" leaves the one entry k1 -> "b".
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }

            copyOnWrite();
            instance.getMutableLanguageTextMap().put(key, value);
            return this;
        }

        /**
         * <pre>
         *国际化
         * </pre>
         *
         * <code>map&lt;string, string&gt; language_text = 14;</code>
         */
        public Builder putAllLanguageText(
                java.util.Map<String, String> values) {
            // Copies every entry of values into the working map and replaces the values of keys
            // already present. Unlike putLanguageText, this method does no null checks of its own
            // before copyOnWrite.
            copyOnWrite();
            instance.getMutableLanguageTextMap().putAll(values);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.eldebex.protos.Cmd1006MatchLive)
    }

    /**
     * Single dispatch point through which the protobuf lite runtime creates, freezes, builds,
     * merges, parses and finds the parser for this type. Each case handles one MethodToInvoke
     * value; a value without a case ends in UnsupportedOperationException.
     */
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh instance with all defaults, which the library then fills while parsing
                // or copying.
                return new com.eldebex.protos.Cmd1006MatchLive();
            }
            case IS_INITIALIZED: {
                // Any non-null result counts as initialised; this message declares no required
                // fields, so there is nothing else to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the map needs freezing; the other fields are primitives or strings, which
                // cannot be changed in place.
                languageText_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Serves both merging and comparison: arg0 is the visitor and arg1 the other
                // message. Each call passes whether each side holds a non-default value. Under a
                // merge, a non-default value from other replaces this one, so merging id 0 onto id
                // 5 keeps 5, while merging 9 onto 5 gives 9.
                Visitor visitor = (Visitor) arg0;
                com.eldebex.protos.Cmd1006MatchLive other = (com.eldebex.protos.Cmd1006MatchLive) arg1;
                id_ = visitor.visitLong(id_ != 0L, id_,
                        other.id_ != 0L, other.id_);
                supplyId_ = visitor.visitLong(supplyId_ != 0L, supplyId_,
                        other.supplyId_ != 0L, other.supplyId_);
                sportId_ = visitor.visitLong(sportId_ != 0L, sportId_,
                        other.sportId_ != 0L, other.sportId_);
                matchId_ = visitor.visitLong(matchId_ != 0L, matchId_,
                        other.matchId_ != 0L, other.matchId_);
                team_ = visitor.visitLong(team_ != 0L, team_,
                        other.team_ != 0L, other.team_);
                image_ = visitor.visitString(!image_.isEmpty(), image_,
                        !other.image_.isEmpty(), other.image_);
                commentTime_ = visitor.visitString(!commentTime_.isEmpty(), commentTime_,
                        !other.commentTime_.isEmpty(), other.commentTime_);
                score_ = visitor.visitString(!score_.isEmpty(), score_,
                        !other.score_.isEmpty(), other.score_);
                typeId_ = visitor.visitLong(typeId_ != 0L, typeId_,
                        other.typeId_ != 0L, other.typeId_);
                matchPeriodId_ = visitor.visitLong(matchPeriodId_ != 0L, matchPeriodId_,
                        other.matchPeriodId_ != 0L, other.matchPeriodId_);
                incidentText_ = visitor.visitString(!incidentText_.isEmpty(), incidentText_,
                        !other.incidentText_.isEmpty(), other.incidentText_);
                // The visitor decides how the two maps combine; for a merge, entries from other
                // are added to this message's map.
                languageText_ = visitor.visitMap(
                        languageText_, other.internalGetLanguageText());
                // The bits are combined only for the merge visitor, so a comparison visitor leaves
                // this message's state unchanged.
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                // Reads tags until the input ends, signalled by tag 0, or until skipField returns
                // false for an end-group tag.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown field numbers are skipped rather than stored, so they
                                // are lost if this message is written again.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                // A repeated tag overwrites the earlier value, so for scalar
                                // fields the last occurrence in the input wins.
                                id_ = input.readInt64();
                                break;
                            }
                            case 16: {

                                supplyId_ = input.readInt64();
                                break;
                            }
                            case 24: {

                                sportId_ = input.readInt64();
                                break;
                            }
                            case 32: {

                                matchId_ = input.readInt64();
                                break;
                            }
                            case 40: {

                                team_ = input.readInt64();
                                break;
                            }
                            case 50: {
                                // readStringRequireUtf8 fails on invalid UTF-8, which ends the
                                // parse through the catch below.
                                String s = input.readStringRequireUtf8();

                                image_ = s;
                                break;
                            }
                            case 58: {
                                String s = input.readStringRequireUtf8();

                                commentTime_ = s;
                                break;
                            }
                            case 66: {
                                String s = input.readStringRequireUtf8();

                                score_ = s;
                                break;
                            }
                            case 72: {

                                typeId_ = input.readInt64();
                                break;
                            }
                            case 80: {

                                matchPeriodId_ = input.readInt64();
                                break;
                            }
                            case 106: {
                                String s = input.readStringRequireUtf8();

                                incidentText_ = s;
                                break;
                            }
                            case 114: {
                                // Map entries build up across records: each tag-114 record adds or
                                // replaces one key. The map is therefore made mutable before the
                                // first entry is parsed into it.
                                if (!languageText_.isMutable()) {
                                    languageText_ =
                                            languageText_.mutableCopy();
                                }
                                LanguageTextDefaultEntryHolder.defaultEntry.parseInto(
                                        languageText_, input, extensionRegistry);
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception, then wraps it in a
                        // RuntimeException because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Any other I/O error becomes an InvalidProtocolBufferException that keeps
                        // only the original message text.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached by falling out of the parse loop above, so MERGE_FROM_STREAM returns
            // DEFAULT_INSTANCE once the input ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation: the volatile PARSER is read once without a lock and, if
                // null, read again under the class lock. At most one parser is stored even when
                // threads race.
                com.google.protobuf.Parser<com.eldebex.protos.Cmd1006MatchLive> parser = PARSER;
                if (parser == null) {
                    synchronized (com.eldebex.protos.Cmd1006MatchLive.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<com.eldebex.protos.Cmd1006MatchLive>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        // Reached for any method value without a case above.
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.eldebex.protos.Cmd1006MatchLive)
    private static volatile com.google.protobuf.Parser<com.eldebex.protos.Cmd1006MatchLive> PARSER;

}
