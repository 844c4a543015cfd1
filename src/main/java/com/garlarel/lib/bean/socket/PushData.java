/*
 * Wraps one pushed message, built either from a protobuf MsgCode or from a plain string with a
 * command number. With the MsgCode constructor, cmd is taken from that message.
 */
package com.garlarel.lib.bean.socket;

import com.eldebex.protos.MsgCode;

public class PushData {
    private String data = "";
    private int cmd = 0;
    public MsgCode msgCode;
    public PushData(MsgCode msgCode){
        this.msgCode = msgCode;
        // The MsgCode command value is narrowed to int by the cast.
        this.cmd = (int) msgCode.getCmd();
    }
    public PushData(String data,int cmd){
        this.data = data;
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getData() {
        if(data == null){
            data = "";
        }
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns the raw bytes of the protobuf message content. An instance built from a string
     * leaves msgCode null, so this returns null for it.
     */
    public byte[] getArrayData() {
        if(msgCode != null) {
            return msgCode.getMessageContent().toByteArray();
        }
        return null;
    }
}
