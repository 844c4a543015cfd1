/*
 * Offers an extension-registration hook that registers nothing into the registry.
 */
package com.eldebex.protos;

import com.google.protobuf.ExtensionRegistryLite;

public final class Cmd1008QuestionProtos {
    private Cmd1008QuestionProtos() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
