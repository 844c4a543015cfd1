/*
 * Holds two repeated message fields, team_main (field 1) and team_cust (field 2), and reads,
 * writes and sizes them in protobuf wire format. The Builder never edits the lists directly: each
 * of its mutators calls copyOnWrite and then the matching private mutator on its instance, and the
 * private mutators that edit in place first swap an unmodifiable list for a mutable copy. The
 * static parse methods hand off to the library, which drives dynamicMethod to create an instance,
 * read tags 10 and 18 into the lists and freeze them. writeTo and getSerializedSize walk the same
 * two lists in field order, and the size is cached after its first computation.
 */
package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code Scores}
 */
public  final class Scores extends
    GeneratedMessageLite<
        Scores, Scores.Builder> implements
    // @@protoc_insertion_point(message_implements:Scores)
    ScoresOrBuilder {
  /**
   * Both lists start as the library's unmodifiable empty list, so a new instance is empty and the
   * first in-place edit replaces the list with a mutable copy instead of changing the shared empty
   * one.
   */
  private Scores() {
    teamMain_ = emptyProtobufList();
    teamCust_ = emptyProtobufList();
  }
  /**
   * Builder for protobuf type {@code Scores}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Scores, Scores.Builder>
      implements
      // @@protoc_insertion_point(builder_implements:Scores)
      ScoresOrBuilder {
    // Construct using Scores.newBuilder()
    private Builder() {
      // The base builder takes the frozen default instance as its template, so edits made through
      // this builder never reach DEFAULT_INSTANCE.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public java.util.List<TeamMain> getTeamMainList() {
      // The wrapper is read-only, so callers cannot change the builder's list without going
      // through copyOnWrite, which would let a change leak into a message already returned by
      // build().
      return java.util.Collections.unmodifiableList(
          instance.getTeamMainList());
    }
    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public int getTeamMainCount() {
      return instance.getTeamMainCount();
    }/**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public TeamMain getTeamMain(int index) {
      return instance.getTeamMain(index);
    }
    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public Builder setTeamMain(
        int index, TeamMain value) {
      // copyOnWrite runs before every change so that a message already produced by build() keeps
      // its contents; skipping it would let this edit alter that earlier message.
      copyOnWrite();
      instance.setTeamMain(index, value);
      return this;
    }
    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public Builder setTeamMain(
        int index, TeamMain.Builder builderForValue) {
      // The nested builder is built at this point, so later changes to builderForValue do not
      // reach the element stored here.
      copyOnWrite();
      instance.setTeamMain(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public Builder addTeamMain(TeamMain value) {
      copyOnWrite();
      instance.addTeamMain(value);
      return this;
    }
    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public Builder addTeamMain(
        int index, TeamMain value) {
      // Inserting shifts later elements right: with [a, b], addTeamMain(1, c) gives [a, c, b]; an
      // index outside 0..size throws IndexOutOfBoundsException from the list.
      copyOnWrite();
      instance.addTeamMain(index, value);
      return this;
    }
    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public Builder addTeamMain(
        TeamMain.Builder builderForValue) {
      copyOnWrite();
      instance.addTeamMain(builderForValue);
      return this;
    }
    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public Builder addTeamMain(
        int index, TeamMain.Builder builderForValue) {
      copyOnWrite();
      instance.addTeamMain(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public Builder addAllTeamMain(
        Iterable<? extends TeamMain> values) {
      // Elements are appended after any existing ones, in the iteration order of values.
      copyOnWrite();
      instance.addAllTeamMain(values);
      return this;
    }
    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public Builder clearTeamMain() {
      // Clearing replaces the list with the shared empty list instead of emptying it in place, so
      // a later add copies it first.
      copyOnWrite();
      instance.clearTeamMain();
      return this;
    }
    /**
     * <code>repeated .TeamMain team_main = 1;</code>
     */
    public Builder removeTeamMain(int index) {
      // Removing shifts later elements left: with [a, b, c], removeTeamMain(0) leaves [b, c].
      copyOnWrite();
      instance.removeTeamMain(index);
      return this;
    }

    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public java.util.List<TeamCust> getTeamCustList() {
      // Same read-only wrapping as the team_main list, for the same reason.
      return java.util.Collections.unmodifiableList(
          instance.getTeamCustList());
    }
    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public int getTeamCustCount() {
      return instance.getTeamCustCount();
    }/**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public TeamCust getTeamCust(int index) {
      return instance.getTeamCust(index);
    }
    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public Builder setTeamCust(
        int index, TeamCust value) {
      // Each team_cust mutator follows the team_main pattern: copy the instance if it was built,
      // then delegate to the private mutator.
      copyOnWrite();
      instance.setTeamCust(index, value);
      return this;
    }
    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public Builder setTeamCust(
        int index, TeamCust.Builder builderForValue) {
      copyOnWrite();
      instance.setTeamCust(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public Builder addTeamCust(TeamCust value) {
      copyOnWrite();
      instance.addTeamCust(value);
      return this;
    }
    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public Builder addTeamCust(
        int index, TeamCust value) {
      copyOnWrite();
      instance.addTeamCust(index, value);
      return this;
    }
    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public Builder addTeamCust(
        TeamCust.Builder builderForValue) {
      copyOnWrite();
      instance.addTeamCust(builderForValue);
      return this;
    }
    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public Builder addTeamCust(
        int index, TeamCust.Builder builderForValue) {
      copyOnWrite();
      instance.addTeamCust(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public Builder addAllTeamCust(
        Iterable<? extends TeamCust> values) {
      copyOnWrite();
      instance.addAllTeamCust(values);
      return this;
    }
    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public Builder clearTeamCust() {
      // Clearing swaps in the shared empty list rather than removing elements one by one.
      copyOnWrite();
      instance.clearTeamCust();
      return this;
    }
    /**
     * <code>repeated .TeamCust team_cust = 2;</code>
     */
    public Builder removeTeamCust(int index) {
      copyOnWrite();
      instance.removeTeamCust(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:Scores)
  }
  /**
   * Single entry point the library base class calls for instance creation, freezing, merging,
   * stream parsing and parser lookup; each MethodToInvoke constant selects one case.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Scores();
      }
      // No field here is checked, so every instance reports itself initialized by returning a
      // non-null value.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Freezes both lists; after this, any in-place edit must go through mutableCopy first.
      case MAKE_IMMUTABLE: {
        teamMain_.makeImmutable();
        teamCust_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Merges field by field; visitList combines this instance's list with other's, so for a
      // merge the elements of other follow the existing ones.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Scores other = (Scores) arg1;
        teamMain_= visitor.visitList(teamMain_, other.teamMain_);
        teamCust_= visitor.visitList(teamCust_, other.teamCust_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      // Reads tag after tag until end of input; the try has no return, so after a successful read
      // control falls through to the next case and returns DEFAULT_INSTANCE while the parsed data
      // stays in this instance.
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // A tag of 0 means the input is exhausted, which ends the loop.
              case 0:
                done = true;
                break;
              // Unknown fields are skipped and dropped; skipField returns false on an end-group
              // tag, which also ends the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is (1 << 3) | 2: field 1 with length-delimited wire type, so one TeamMain
              // is read and appended.
              case 10: {
                // Lists coming from the default state are unmodifiable, so the first element read
                // forces a mutable copy.
                if (!teamMain_.isModifiable()) {
                  teamMain_ =
                      GeneratedMessageLite.mutableCopy(teamMain_);
                }
                teamMain_.add(
                    input.readMessage(TeamMain.parser(), extensionRegistry));
                break;
              }
              // Tag 18 is (2 << 3) | 2: field 2, length-delimited, read as one TeamCust and
              // appended.
              case 18: {
                if (!teamCust_.isModifiable()) {
                  teamCust_ =
                      GeneratedMessageLite.mutableCopy(teamCust_);
                }
                teamCust_.add(
                    input.readMessage(TeamCust.parser(), extensionRegistry));
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled instance is attached to the exception so a caller can inspect what
          // was read before the failure.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures are converted to InvalidProtocolBufferException, keeping the
          // message text and the partial instance.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so the unsynchronized read sees a fully
        // built parser, and the inner check keeps two threads from each creating one.
        if (PARSER == null) {              synchronized (Scores.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<Scores>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any MethodToInvoke constant not handled above.
    throw new UnsupportedOperationException();
  }


  public static final int TEAM_MAIN_FIELD_NUMBER = 1;
  /**
   * Either an unmodifiable list (initial, cleared or frozen) or a mutable copy; code that edits it
   * must call ensureTeamMainIsMutable first.
   */
  private Internal.ProtobufList<TeamMain> teamMain_;
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  public java.util.List<TeamMain> getTeamMainList() {
    // Returns the backing list itself, not a copy; once the message is frozen it is unmodifiable.
    return teamMain_;
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  public java.util.List<? extends TeamMainOrBuilder>
      getTeamMainOrBuilderList() {
    return teamMain_;
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  public int getTeamMainCount() {
    return teamMain_.size();
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  public TeamMain getTeamMain(int index) {
    // An index outside 0..count-1 throws IndexOutOfBoundsException.
    return teamMain_.get(index);
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  public TeamMainOrBuilder getTeamMainOrBuilder(
      int index) {
    return teamMain_.get(index);
  }
  /**
   * Copies only when the current list is unmodifiable, so repeated edits reuse the same mutable
   * list.
   */
  private void ensureTeamMainIsMutable() {
    if (!teamMain_.isModifiable()) {
      teamMain_ =
          GeneratedMessageLite.mutableCopy(teamMain_);
     }
  }

  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  private void setTeamMain(
      int index, TeamMain value) {
    // Null elements are rejected before the list is touched, so a failed call leaves the list
    // unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTeamMainIsMutable();
    teamMain_.set(index, value);
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  private void setTeamMain(
      int index, TeamMain.Builder builderForValue) {
    ensureTeamMainIsMutable();
    // No explicit null check here; a null builder fails on the build() call.
    teamMain_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  private void addTeamMain(TeamMain value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTeamMainIsMutable();
    teamMain_.add(value);
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  private void addTeamMain(
      int index, TeamMain value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTeamMainIsMutable();
    teamMain_.add(index, value);
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  private void addTeamMain(
      TeamMain.Builder builderForValue) {
    ensureTeamMainIsMutable();
    teamMain_.add(builderForValue.build());
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  private void addTeamMain(
      int index, TeamMain.Builder builderForValue) {
    ensureTeamMainIsMutable();
    teamMain_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  private void addAllTeamMain(
      Iterable<? extends TeamMain> values) {
    ensureTeamMainIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, teamMain_);
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  private void clearTeamMain() {
    teamMain_ = emptyProtobufList();
  }
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  private void removeTeamMain(int index) {
    // Unlike clearTeamMain, removal edits in place and therefore needs a mutable list.
    ensureTeamMainIsMutable();
    teamMain_.remove(index);
  }

  public static final int TEAM_CUST_FIELD_NUMBER = 2;
  /**
   * Same mutability rule as teamMain_: edits go through ensureTeamCustIsMutable or mutableCopy.
   */
  private Internal.ProtobufList<TeamCust> teamCust_;
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  public java.util.List<TeamCust> getTeamCustList() {
    return teamCust_;
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  public java.util.List<? extends TeamCustOrBuilder>
      getTeamCustOrBuilderList() {
    return teamCust_;
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  public int getTeamCustCount() {
    return teamCust_.size();
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  public TeamCust getTeamCust(int index) {
    return teamCust_.get(index);
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  public TeamCustOrBuilder getTeamCustOrBuilder(
      int index) {
    return teamCust_.get(index);
  }
  /**
   * Copy-if-unmodifiable guard for teamCust_, used before every in-place edit.
   */
  private void ensureTeamCustIsMutable() {
    if (!teamCust_.isModifiable()) {
      teamCust_ =
          GeneratedMessageLite.mutableCopy(teamCust_);
     }
  }

  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  private void setTeamCust(
      int index, TeamCust value) {
    // Null values are refused before any copy or change happens.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTeamCustIsMutable();
    teamCust_.set(index, value);
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  private void setTeamCust(
      int index, TeamCust.Builder builderForValue) {
    ensureTeamCustIsMutable();
    teamCust_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  private void addTeamCust(TeamCust value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTeamCustIsMutable();
    teamCust_.add(value);
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  private void addTeamCust(
      int index, TeamCust value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTeamCustIsMutable();
    teamCust_.add(index, value);
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  private void addTeamCust(
      TeamCust.Builder builderForValue) {
    ensureTeamCustIsMutable();
    teamCust_.add(builderForValue.build());
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  private void addTeamCust(
      int index, TeamCust.Builder builderForValue) {
    ensureTeamCustIsMutable();
    teamCust_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  private void addAllTeamCust(
      Iterable<? extends TeamCust> values) {
    ensureTeamCustIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, teamCust_);
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  private void clearTeamCust() {
    // Assigns the shared empty list; a later edit copies it before changing it.
    teamCust_ = emptyProtobufList();
  }
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  private void removeTeamCust(int index) {
    ensureTeamCustIsMutable();
    teamCust_.remove(index);
  }

  /**
   * All team_main entries are written before any team_cust entries, each prefixed by its field
   * number, so output is in ascending field order whatever order they were added in.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    for (int i = 0; i < teamMain_.size(); i++) {
      output.writeMessage(1, teamMain_.get(i));
    }
    for (int i = 0; i < teamCust_.size(); i++) {
      output.writeMessage(2, teamCust_.get(i));
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; any other value is returned as cached.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < teamMain_.size(); i++) {
      // Each entry costs tag bytes plus a length prefix plus its own size: a 5-byte TeamMain adds
      // 1 + 1 + 5 = 7.
      size += CodedOutputStream
        .computeMessageSize(1, teamMain_.get(i));
    }
    for (int i = 0; i < teamCust_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(2, teamCust_.get(i));
    }
    // The cached size is not reset by this class's mutators, so it relies on the message no longer
    // changing once it has been sized.
    memoizedSerializedSize = size;
    return size;
  }


  /**
   * Each parse overload passes DEFAULT_INSTANCE as the template from which the library creates the
   * new instance it fills.
   */
  public static Scores parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Scores parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Scores parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Scores parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Scores parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Scores parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix before the message bytes, as written by the delimited write
   * form.
   */
  public static Scores parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Scores parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads from the stream's current position; an input that ends partway through a message fails.
   */
  public static Scores parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Scores parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the empty default, so the builder begins with both lists empty.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies prototype's entries into a fresh builder; prototype itself is not modified.
   */
  public static Builder newBuilder(Scores prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  // @@protoc_insertion_point(class_scope:Scores)
  private static final Scores DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Scores();
    // Freezing the default makes its lists unmodifiable, so builders and parsers that start from
    // it copy before writing.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Scores getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in the GET_PARSER case and then reused.
   */
  private static volatile Parser<Scores> PARSER;

  /**
   * Asks the default instance for its parser, which reaches the GET_PARSER case of dynamicMethod.
   */
  public static Parser<Scores> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
