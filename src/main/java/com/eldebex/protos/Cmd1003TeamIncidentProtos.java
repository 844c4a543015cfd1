/*
 * Offers an extension-registration hook that adds nothing to the given registry.
 */
package com.eldebex.protos;

import com.google.protobuf.ExtensionRegistryLite;

public final class Cmd1003TeamIncidentProtos {
    private Cmd1003TeamIncidentProtos() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
