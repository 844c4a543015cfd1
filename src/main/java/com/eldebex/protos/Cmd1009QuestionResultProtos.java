/*
 * Uninstantiable holder whose extension registration leaves the given registry unchanged.
 */
package com.eldebex.protos;

public final class Cmd1009QuestionResultProtos {
  private Cmd1009QuestionResultProtos() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
