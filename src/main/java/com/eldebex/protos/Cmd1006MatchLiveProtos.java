/*
 * Offers an extension-registration hook that leaves the given registry untouched.
 */
package com.eldebex.protos;

import com.google.protobuf.ExtensionRegistryLite;

public final class Cmd1006MatchLiveProtos {
    private Cmd1006MatchLiveProtos() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
