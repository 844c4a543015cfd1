/*
 * Lets callers read the pan id, name, mark type and list entries from either an oddPush or its
 * Builder.
 */
package com.eldebex.protos;

import java.util.List;

public interface oddPushOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    long getPanId();

    String getName();

    com.google.protobuf.ByteString
    getNameBytes();

    long getMarkType();

    List<oddList>
    getListList();

    oddList getList(int index);

    int getListCount();

}
