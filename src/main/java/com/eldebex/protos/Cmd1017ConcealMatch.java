package com.eldebex.protos;

import com.google.protobuf.GeneratedMessageLite;

/**
 * <pre>
 *隐藏赛事
 * </pre>
 */
public final class Cmd1017ConcealMatch extends
    GeneratedMessageLite<Cmd1017ConcealMatch, Cmd1017ConcealMatch.Builder> implements
    Cmd1017ConcealMatchOrBuilder {
  /**
   * Presence bits, OR-ed together only when merging in the VISIT case below.
   */
  private int bitField0_;
  /**
   * Both lists start as the shared, unmodifiable empty list, which is copied on the first write.
   */
  private Cmd1017ConcealMatch() {
    tournamentIds_ = emptyLongList();
    matchIds_ = emptyLongList();
  }

  public static final int TOURNAMENT_IDS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.LongList tournamentIds_;
  /**
   * <code>repeated int64 tournament_ids = 1;</code>
   * @return A list containing the tournamentIds.
   */
  @java.lang.Override
  public java.util.List<java.lang.Long>
      getTournamentIdsList() {
    // Returns the backing list itself. Once the message is built it is frozen, so callers must not
    // modify it.
    return tournamentIds_;
  }
  /**
   * <code>repeated int64 tournament_ids = 1;</code>
   * @return The count of tournamentIds.
   */
  public int getTournamentIdsCount() {
    return tournamentIds_.size();
  }
  /**
   * <code>repeated int64 tournament_ids = 1;</code>
   * @param index The index of the element to return.
   * @return The tournamentIds at the given index.
   */
  public long getTournamentIds(int index) {
    return tournamentIds_.getLong(index);
  }
  /**
   * The shared empty list and lists frozen by makeImmutable reject writes, so a mutable copy is
   * swapped in first. Every set and add must call this before touching the list.
   */
  private void ensureTournamentIdsIsMutable() {
    if (!tournamentIds_.isModifiable()) {
      tournamentIds_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tournamentIds_);
     }
  }
  /**
   * <code>repeated int64 tournament_ids = 1;</code>
   * @param index The index to set the value at.
   * @param value The tournamentIds to set.
   */
  private void setTournamentIds(
      int index, long value) {
    ensureTournamentIdsIsMutable();
    // Replaces an existing element and never grows the list; index must be in 0 to count minus
    // one.
    tournamentIds_.setLong(index, value);
  }
  /**
   * <code>repeated int64 tournament_ids = 1;</code>
   * @param value The tournamentIds to add.
   */
  private void addTournamentIds(long value) {
    ensureTournamentIdsIsMutable();
    tournamentIds_.addLong(value);
  }
  /**
   * <code>repeated int64 tournament_ids = 1;</code>
   * @param values The tournamentIds to add.
   */
  private void addAllTournamentIds(
      java.lang.Iterable<? extends java.lang.Long> values) {
    ensureTournamentIdsIsMutable();
    // Appends in iteration order. A null element makes the library throw NullPointerException.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, tournamentIds_);
  }
  /**
   * <code>repeated int64 tournament_ids = 1;</code>
   */
  private void clearTournamentIds() {
    // Swaps in a new empty list instead of emptying the old one, so a list handed out earlier
    // keeps its contents.
    tournamentIds_ = emptyLongList();
  }

  public static final int MATCH_IDS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.LongList matchIds_;
  /**
   * <code>repeated int64 match_ids = 2;</code>
   * @return A list containing the matchIds.
   */
  @java.lang.Override
  public java.util.List<java.lang.Long>
      getMatchIdsList() {
    return matchIds_;
  }
  /**
   * <code>repeated int64 match_ids = 2;</code>
   * @return The count of matchIds.
   */
  public int getMatchIdsCount() {
    return matchIds_.size();
  }
  /**
   * <code>repeated int64 match_ids = 2;</code>
   * @param index The index of the element to return.
   * @return The matchIds at the given index.
   */
  public long getMatchIds(int index) {
    return matchIds_.getLong(index);
  }
  private void ensureMatchIdsIsMutable() {
    if (!matchIds_.isModifiable()) {
      matchIds_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(matchIds_);
     }
  }
  /**
   * <code>repeated int64 match_ids = 2;</code>
   * @param index The index to set the value at.
   * @param value The matchIds to set.
   */
  private void setMatchIds(
      int index, long value) {
    ensureMatchIdsIsMutable();
    matchIds_.setLong(index, value);
  }
  /**
   * <code>repeated int64 match_ids = 2;</code>
   * @param value The matchIds to add.
   */
  private void addMatchIds(long value) {
    ensureMatchIdsIsMutable();
    matchIds_.addLong(value);
  }
  /**
   * <code>repeated int64 match_ids = 2;</code>
   * @param values The matchIds to add.
   */
  private void addAllMatchIds(
      java.lang.Iterable<? extends java.lang.Long> values) {
    ensureMatchIdsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, matchIds_);
  }
  /**
   * <code>repeated int64 match_ids = 2;</code>
   */
  private void clearMatchIds() {
    matchIds_ = emptyLongList();
  }

  public static final int SPORT_TYPE_FIELD_NUMBER = 3;
  /**
   * Zero is the proto3 default and is never written, so 0 and unset cannot be told apart.
   */
  private long sportType_;
  /**
   * <code>int64 sport_type = 3;</code>
   * @return The sportType.
   */
  @java.lang.Override
  public long getSportType() {
    return sportType_;
  }
  /**
   * <code>int64 sport_type = 3;</code>
   * @param value The sportType to set.
   */
  private void setSportType(long value) {

    sportType_ = value;
  }
  /**
   * <code>int64 sport_type = 3;</code>
   */
  private void clearSportType() {

    sportType_ = 0L;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Called only to fill the memoized size; the result is not needed here.
    getSerializedSize();
    // Repeated fields are written unpacked, one tag per element, although parsing below accepts
    // both packed and unpacked input.
    for (int i = 0; i < tournamentIds_.size(); i++) {
      output.writeInt64(1, tournamentIds_.getLong(i));
    }
    for (int i = 0; i < matchIds_.size(); i++) {
      output.writeInt64(2, matchIds_.getLong(i));
    }
    // Zero is skipped so a default sport type costs no bytes.
    if (sportType_ != 0L) {
      output.writeInt64(3, sportType_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. After the first call the cached size is returned, which relies on
    // the message not changing afterwards.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < tournamentIds_.size(); i++) {
        // Varint size of each value: 1 takes 1 byte, 300 takes 2, and any negative value takes 10.
        dataSize += com.google.protobuf.CodedOutputStream
          .computeInt64SizeNoTag(tournamentIds_.getLong(i));
      }
      size += dataSize;
      // one tag byte per element
      size += 1 * getTournamentIdsList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < matchIds_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeInt64SizeNoTag(matchIds_.getLong(i));
      }
      size += dataSize;
      size += 1 * getMatchIdsList().size();
    }
    if (sportType_ != 0L) {
      // Includes the tag: sport type 5 gives 1 tag byte plus 1 value byte, 2 in total.
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, sportType_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * All parseFrom overloads parse against DEFAULT_INSTANCE. Malformed input throws
   * InvalidProtocolBufferException.
   */
  public static com.eldebex.protos.Cmd1017ConcealMatch parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.eldebex.protos.Cmd1017ConcealMatch parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.eldebex.protos.Cmd1017ConcealMatch parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.eldebex.protos.Cmd1017ConcealMatch parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.eldebex.protos.Cmd1017ConcealMatch parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.eldebex.protos.Cmd1017ConcealMatch parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix, then exactly that many bytes. Returns null if the stream is
   * already at its end.
   */
  public static com.eldebex.protos.Cmd1017ConcealMatch parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.eldebex.protos.Cmd1017ConcealMatch parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.eldebex.protos.Cmd1017ConcealMatch parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.eldebex.protos.Cmd1017ConcealMatch parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the immutable default instance; the builder copies it on its first write.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.eldebex.protos.Cmd1017ConcealMatch prototype) {
    // Merging appends both id lists and takes the prototype's sport type only when it is nonzero.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   *隐藏赛事
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.eldebex.protos.Cmd1017ConcealMatch, Builder> implements
      com.eldebex.protos.Cmd1017ConcealMatchOrBuilder {
    // Construct using com.eldebex.protos.Cmd1017ConcealMatch.newBuilder()
    private Builder() {
      // Every mutator below calls copyOnWrite before changing instance, so a message already
      // returned by build() is never altered.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated int64 tournament_ids = 1;</code>
     * @return A list containing the tournamentIds.
     */
    @java.lang.Override
    public java.util.List<java.lang.Long>
        getTournamentIdsList() {
      // Wrapped so callers cannot edit the builder's list without going through copyOnWrite.
      return java.util.Collections.unmodifiableList(
          instance.getTournamentIdsList());
    }
    /**
     * <code>repeated int64 tournament_ids = 1;</code>
     * @return The count of tournamentIds.
     */
    @java.lang.Override
    public int getTournamentIdsCount() {
      return instance.getTournamentIdsCount();
    }
    /**
     * <code>repeated int64 tournament_ids = 1;</code>
     * @param index The index of the element to return.
     * @return The tournamentIds at the given index.
     */
    @java.lang.Override
    public long getTournamentIds(int index) {
      return instance.getTournamentIds(index);
    }
    /**
     * <code>repeated int64 tournament_ids = 1;</code>
     * @param index The index to set the value at.
     * @param value The tournamentIds to set.
     * @return This builder for chaining.
     */
    public Builder setTournamentIds(
        int index, long value) {
      // copyOnWrite must come first; otherwise the write would land in a message that may already
      // have been shared.
      copyOnWrite();
      instance.setTournamentIds(index, value);
      return this;
    }
    /**
     * <code>repeated int64 tournament_ids = 1;</code>
     * @param value The tournamentIds to add.
     * @return This builder for chaining.
     */
    public Builder addTournamentIds(long value) {
      copyOnWrite();
      instance.addTournamentIds(value);
      return this;
    }
    /**
     * <code>repeated int64 tournament_ids = 1;</code>
     * @param values The tournamentIds to add.
     * @return This builder for chaining.
     */
    public Builder addAllTournamentIds(
        java.lang.Iterable<? extends java.lang.Long> values) {
      copyOnWrite();
      instance.addAllTournamentIds(values);
      return this;
    }
    /**
     * <code>repeated int64 tournament_ids = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTournamentIds() {
      copyOnWrite();
      instance.clearTournamentIds();
      return this;
    }

    /**
     * <code>repeated int64 match_ids = 2;</code>
     * @return A list containing the matchIds.
     */
    @java.lang.Override
    public java.util.List<java.lang.Long>
        getMatchIdsList() {
      return java.util.Collections.unmodifiableList(
          instance.getMatchIdsList());
    }
    /**
     * <code>repeated int64 match_ids = 2;</code>
     * @return The count of matchIds.
     */
    @java.lang.Override
    public int getMatchIdsCount() {
      return instance.getMatchIdsCount();
    }
    /**
     * <code>repeated int64 match_ids = 2;</code>
     * @param index The index of the element to return.
     * @return The matchIds at the given index.
     */
    @java.lang.Override
    public long getMatchIds(int index) {
      return instance.getMatchIds(index);
    }
    /**
     * <code>repeated int64 match_ids = 2;</code>
     * @param index The index to set the value at.
     * @param value The matchIds to set.
     * @return This builder for chaining.
     */
    public Builder setMatchIds(
        int index, long value) {
      copyOnWrite();
      instance.setMatchIds(index, value);
      return this;
    }
    /**
     * <code>repeated int64 match_ids = 2;</code>
     * @param value The matchIds to add.
     * @return This builder for chaining.
     */
    public Builder addMatchIds(long value) {
      copyOnWrite();
      instance.addMatchIds(value);
      return this;
    }
    /**
     * <code>repeated int64 match_ids = 2;</code>
     * @param values The matchIds to add.
     * @return This builder for chaining.
     */
    public Builder addAllMatchIds(
        java.lang.Iterable<? extends java.lang.Long> values) {
      copyOnWrite();
      instance.addAllMatchIds(values);
      return this;
    }
    /**
     * <code>repeated int64 match_ids = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMatchIds() {
      copyOnWrite();
      instance.clearMatchIds();
      return this;
    }

    /**
     * <code>int64 sport_type = 3;</code>
     * @return The sportType.
     */
    @java.lang.Override
    public long getSportType() {
      return instance.getSportType();
    }
    /**
     * <code>int64 sport_type = 3;</code>
     * @param value The sportType to set.
     * @return This builder for chaining.
     */
    public Builder setSportType(long value) {
      copyOnWrite();
      instance.setSportType(value);
      return this;
    }
    /**
     * <code>int64 sport_type = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSportType() {
      copyOnWrite();
      instance.clearSportType();
      return this;
    }

  }
  /**
   * Single dispatch point the protobuf-lite runtime uses for construction, freezing, merging,
   * parsing and parser lookup.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.eldebex.protos.Cmd1017ConcealMatch();
      }
      case IS_INITIALIZED: {
        // Any non-null result means initialized. With no required fields this message is always
        // initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes both lists; later writes go through mutableCopy instead of changing shared data.
        tournamentIds_.makeImmutable();
        matchIds_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        com.eldebex.protos.Cmd1017ConcealMatch other =
            (com.eldebex.protos.Cmd1017ConcealMatch) arg1;
        tournamentIds_ = visitor.visitLongList(tournamentIds_, other.tournamentIds_);
        matchIds_ = visitor.visitLongList(matchIds_, other.matchIds_);
        // The presence flags make a merge keep the current value unless the other's value is
        // nonzero.
        sportType_ = visitor.visitLong(sportType_ != 0L, sportType_,
            other.sportType_ != 0L, other.sportType_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          // Presence bits are combined only for a merge, not for other visitors.
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is field number times 8 plus wire type: 8 and 16 are single varints for fields
            // 1 and 2, 10 and 18 are their packed runs, and 24 is field 3.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input is exhausted.
              case 0:
                done = true;
                break;
              case 8: {
                if (!tournamentIds_.isModifiable()) {
                  tournamentIds_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(tournamentIds_);
                }
                tournamentIds_.addLong(input.readInt64());
                break;
              }
              // packed form of tournament_ids
              case 10: {
                // Packed run: a byte length, then back-to-back varints. The limit stops reading at
                // that length, so a 3-byte run holding 1 and 300 adds two ids.
                int limit = input.pushLimit(input.readRawVarint32());
                // No copy is made for a zero-length run, so the shared empty list stays in place.
                if (!tournamentIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                  tournamentIds_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(tournamentIds_);
                }
                while (input.getBytesUntilLimit() > 0) {
                  tournamentIds_.addLong(input.readInt64());
                }
                input.popLimit(limit);
                break;
              }
              case 16: {
                if (!matchIds_.isModifiable()) {
                  matchIds_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(matchIds_);
                }
                matchIds_.addLong(input.readInt64());
                break;
              }
              // packed form of match_ids
              case 18: {
                int limit = input.pushLimit(input.readRawVarint32());
                if (!matchIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                  matchIds_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(matchIds_);
                }
                while (input.getBytesUntilLimit() > 0) {
                  matchIds_.addLong(input.readInt64());
                }
                input.popLimit(limit);
                break;
              }
              case 24: {
                // If field 3 appears more than once, the last value wins.
                sportType_ = input.readInt64();
                break;
              }
              default: {
                // Unknown fields are skipped and not kept. A false result, such as an end-group
                // tag, ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Wrapped as unchecked so it can leave dynamicMethod, with the partly read message
          // attached.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // A finished stream merge also falls through to here.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.eldebex.protos.Cmd1017ConcealMatch> parser = PARSER;
        // Double-checked lazy creation. PARSER is volatile, so another thread never sees a partly
        // built parser, and at most one is stored.
        if (parser == null) {
          synchronized (com.eldebex.protos.Cmd1017ConcealMatch.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.eldebex.protos.Cmd1017ConcealMatch>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Reached only for a method kind not handled above.
    throw new UnsupportedOperationException();
  }


  private static final com.eldebex.protos.Cmd1017ConcealMatch DEFAULT_INSTANCE;
  static {
    // The default instance must be assigned before it is frozen, since every parse and builder
    // path starts from it.
    Cmd1017ConcealMatch defaultInstance = new Cmd1017ConcealMatch();
    DEFAULT_INSTANCE = defaultInstance;
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.eldebex.protos.Cmd1017ConcealMatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Null until the first GET_PARSER request.
   */
  private static volatile com.google.protobuf.Parser<Cmd1017ConcealMatch> PARSER;

  public static com.google.protobuf.Parser<Cmd1017ConcealMatch> parser() {
    // Goes through getParserForType, which ends up at the GET_PARSER case and its lazy creation.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
