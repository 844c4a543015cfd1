/*
 * Schema holder that cannot be instantiated; extension registration is empty.
 */
package com.eldebex.protos;

public final class Cmd1017ConcealMatchProtos {
  private Cmd1017ConcealMatchProtos() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

}
