/*
 * Declares no extensions, so registering leaves any registry unchanged, and the private
 * constructor prevents instances.
 */
package com.eldebex.protos;

import com.google.protobuf.ExtensionRegistryLite;

public final class Cmd1013GuideProtos {
    private Cmd1013GuideProtos() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

// @@protoc_insertion_point(outer_class_scope)
}
