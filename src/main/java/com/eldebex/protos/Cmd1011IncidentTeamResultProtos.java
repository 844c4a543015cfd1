/*
 * Offers registerAllExtensions, which adds nothing and leaves the passed registry unchanged.
 */
package com.eldebex.protos;

public final class Cmd1011IncidentTeamResultProtos {
  private Cmd1011IncidentTeamResultProtos() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
