/*
 * Schema holder that cannot be instantiated; extension registration is empty.
 */
package com.eldebex.protos;

public final class Cmd2000ChatProtos {
  private Cmd2000ChatProtos() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

}
