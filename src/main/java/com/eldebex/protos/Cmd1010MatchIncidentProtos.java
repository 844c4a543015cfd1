/*
 * Provides an extension-registration hook that adds nothing to the given registry; cannot be
 * instantiated.
 */
package com.eldebex.protos;

public final class Cmd1010MatchIncidentProtos {
  private Cmd1010MatchIncidentProtos() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
