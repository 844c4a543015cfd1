/*
 * Offers an extension-registration hook whose body registers no extensions at all.
 */
package com.eldebex.protos;

import com.google.protobuf.ExtensionRegistryLite;

public final class Cmd1007InstantScoreProtos {
    private Cmd1007InstantScoreProtos() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
