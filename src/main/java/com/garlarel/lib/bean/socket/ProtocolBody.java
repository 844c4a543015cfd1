package com.garlarel.lib.bean.socket;

/**
 * JSON body of a chat push (PushData.getData()), read with Gson through a TypeToken so data comes
 * back as T.
 */
public class ProtocolBody<T> {
    private T data;

    public T getData() {
        return data;
    }
}
