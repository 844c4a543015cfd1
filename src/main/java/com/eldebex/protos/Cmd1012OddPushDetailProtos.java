/*
 * Provides an extension registration hook whose body is empty, so registering leaves the registry
 * unchanged.
 */
package com.eldebex.protos;

import com.google.protobuf.ExtensionRegistryLite;

public final class Cmd1012OddPushDetailProtos {
    private Cmd1012OddPushDetailProtos() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

}
