/*
 * Schema holder that cannot be instantiated; registering its extensions adds nothing.
 */
package com.eldebex.protos;

public final class Cmd1016TournamentUpdateProtos {
  private Cmd1016TournamentUpdateProtos() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

}
