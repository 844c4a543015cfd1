/*
 * Read-only accessors for a tournament update: numeric ids for the tournament, continent, country
 * and sport, an update time, a colour string and two separate string-to-string maps, content and
 * contents, built on protobuf lite's MessageLiteOrBuilder.
 */
package com.eldebex.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Cmd1016TournamentUpdateOrBuilder extends
    MessageLiteOrBuilder {
  long getId();

  long getContinentId();

  long getCountryId();

  long getSportId();

  long getUpTime();

  int getContentCount();

  /**
   * Each map offers a count, a key test, a whole-map view and two single-key lookups that differ
   * only when the key is missing.
   */
  boolean containsContent(
      java.lang.String key);
  /**
   * Use {@link #getContentMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, java.lang.String>
  getContent();

  java.util.Map<java.lang.String, java.lang.String>
  getContentMap();

  java.lang.String getContentOrDefault(
      java.lang.String key,
      java.lang.String defaultValue);

  /**
   * By protobuf's map-accessor convention this throws for a missing key; getContentOrDefault
   * returns the caller's fallback instead.
   */
  java.lang.String getContentOrThrow(
      java.lang.String key);

  java.lang.String getColor();

  /**
   * Holds the same text as getColor as UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getColorBytes();

  int getContentsCount();

  boolean containsContents(
      java.lang.String key);
  /**
   * Use {@link #getContentsMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, java.lang.String>
  getContents();

  java.util.Map<java.lang.String, java.lang.String>
  getContentsMap();

  java.lang.String getContentsOrDefault(
      java.lang.String key,
      java.lang.String defaultValue);

  java.lang.String getContentsOrThrow(
      java.lang.String key);
}
