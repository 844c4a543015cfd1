/*
 * Holds a message id and a Base64-encoded text body. getMsg decodes msg with the standard Base64
 * alphabet and reads the bytes as UTF-8 text.
 */
package com.garlarel.lib.bean.socket;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ProtocolBigBody {
    public ProtocolBigBody() {

    }

    public int sid = 0;
    public String msg = "";
    final Base64.Decoder decoder = Base64.getDecoder();

    /**
     * If msg is not valid Base64, the decoder throws; the stack trace is printed and an empty
     * string is returned.
     */
    public String getMsg() {
        try {
            byte[] msgByte = decoder.decode(msg);
            return new String(msgByte, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
