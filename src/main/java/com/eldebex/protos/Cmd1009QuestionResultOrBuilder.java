package com.eldebex.protos;

/**
 * Read-only view shared by the message and its Builder, so code can accept either one. Unset
 * scalars read as 0 and unset lists as empty.
 */
public interface Cmd1009QuestionResultOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.eldebex.protos.Cmd1009QuestionResult)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   *运动id
   * </pre>
   *
   * <code>int64 sport_id = 1;</code>
   * @return The sportId.
   */
  long getSportId();

  /**
   * <pre>
   *玩法id
   * </pre>
   *
   * <code>int64 rule_id = 2;</code>
   * @return The ruleId.
   */
  long getRuleId();

  /**
   * <pre>
   *比赛id
   * </pre>
   *
   * <code>int64 match_id = 3;</code>
   * @return The matchId.
   */
  long getMatchId();

  /**
   * <pre>
   *房间id
   * </pre>
   *
   * <code>int64 room_id = 4;</code>
   * @return The roomId.
   */
  long getRoomId();

  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  java.util.List<QuestionResultItem> 
      getPlaceholdersList();
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  QuestionResultItem getPlaceholders(int index);
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  int getPlaceholdersCount();

  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  java.util.List<QuestionResParam> 
      getSelectList();
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  QuestionResParam getSelect(int index);
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  int getSelectCount();
}
