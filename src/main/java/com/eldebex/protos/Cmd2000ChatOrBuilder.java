/*
 * Read-only accessors for one chat comment: author avatar, nickname and user id; event, room,
 * parent and ancestor ids; release, add and update times; report, translation and status values;
 * and two string-to-string maps, pContent and commentText. Every string field also has a
 * ByteString accessor that returns the same text as UTF-8 bytes.
 */
package com.eldebex.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Cmd2000ChatOrBuilder extends
    MessageLiteOrBuilder {

  java.lang.String getUserAvatar();

  com.google.protobuf.ByteString
      getUserAvatarBytes();

  long getEventId();

  long getRoomId();

  long getId();

  int getPContentCount();

  /**
   * pContent has the same accessor set as commentText below: a count, a key test, a map view, and
   * lookups that either return a default or throw when the key is missing.
   */
  boolean containsPContent(
      java.lang.String key);
  /**
   * Use {@link #getPContentMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, java.lang.String>
  getPContent();

  java.util.Map<java.lang.String, java.lang.String>
  getPContentMap();

  java.lang.String getPContentOrDefault(
      java.lang.String key,
      java.lang.String defaultValue);

  /**
   * Following protobuf's convention, this throws for an absent key; use getPContentOrDefault when
   * absence is expected.
   */
  java.lang.String getPContentOrThrow(
      java.lang.String key);

  java.lang.String getToken();

  com.google.protobuf.ByteString
      getTokenBytes();

  java.lang.String getReplyName();

  com.google.protobuf.ByteString
      getReplyNameBytes();

  /**
   * Report count, kept apart from the boolean getReportStatus.
   */
  long getReportNum();

  boolean getIsSelf();

  long getReleaseTime();

  long getParentId();

  long getUserId();

  java.lang.String getNickname();

  com.google.protobuf.ByteString
      getNicknameBytes();

  long getUpdateTime();

  long getAncestorId();

  long getCommentStatus();

  long getAddTime();

  boolean getIsTranslate();

  long getSportType();

  long getResultType();

  boolean getReportStatus();

  long getForecastType();

  int getCommentTextCount();

  /**
   * Use getCommentTextMap rather than the deprecated getCommentText.
   */
  boolean containsCommentText(
      java.lang.String key);
  /**
   * Use {@link #getCommentTextMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, java.lang.String>
  getCommentText();

  java.util.Map<java.lang.String, java.lang.String>
  getCommentTextMap();

  java.lang.String getCommentTextOrDefault(
      java.lang.String key,
      java.lang.String defaultValue);

  java.lang.String getCommentTextOrThrow(
      java.lang.String key);

  /**
   * derivedFrom, originalText and originalReply are plain strings, each with a byte accessor.
   */
  java.lang.String getDerivedFrom();

  com.google.protobuf.ByteString
      getDerivedFromBytes();

  java.lang.String getOriginalText();

  com.google.protobuf.ByteString
      getOriginalTextBytes();

  java.lang.String getOriginalReply();

  com.google.protobuf.ByteString
      getOriginalReplyBytes();
}
