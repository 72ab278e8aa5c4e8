/*
 * Base for HSM command beans. Each subclass assembles its command in toByteString and hands it to
 * processHeaderAndTailer, which prefixes the header and a two-byte big-endian length. getStartLen
 * gives the reply offset where the payload starts, and formatLen pads the length fields that
 * subclasses embed.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import java.text.DecimalFormat;

public abstract class SmRequest {
    /******* 命令 *******/
    protected String cmd = null;

    /******* 消息开头固定2位的长度信息 ***/
    private boolean msgLen = true;

    /******* 加密机指令开头 ***/
    protected String header = "";

    /******* 获取该指令bean用来组装指令 *******/
    public abstract byte[] toByteString();

    /******* 报文处理 *******/
    public abstract String processResponse(String response);
    public abstract String processResponse(byte[] response);

    /******* 拼头尾 *******/
    public byte[] processHeaderAndTailer(String command) {
        command = this.header + command;
        if (msgLen) {
            return mergeBytes(getLen(command.length()), command.getBytes());
        }
        return command.getBytes();
    }

    protected byte[] processHeaderAndTailer(byte[] command) {
        byte[] body = mergeBytes(header.getBytes(), command);
        // This overload always prepends the length, even when msgLen is false.
        return mergeBytes(getLen(body), body);
    }

    protected int getStartLen(){
        int startLen = 2;
        if(!msgLen){
            startLen = 0;
        }
        // Skips the length prefix, the header and the four characters of the matched reply marker.
        // With header "" this is 6.
        return startLen + header.length() + 2 + 2;
    }

    private byte[] getLen(byte[] str) {
        int len = str.length;
        return getLen(len);
    }
    private byte[] getLen(int len) {
        byte[] result = new byte[2];
        // Big-endian, so 300 gives {1, 44}. Lengths above 65535 lose their high part in the byte
        // cast.
        result[0] = (byte) (len / 256);
        result[1] = (byte) (len % 256);
        return result;
    }

    protected byte[] mergeBytes(byte[] first, byte[] second) {
        if (first == null) {
            // A null side yields the other array itself, not a copy; both null yields null.
            return second;
        }
        if (second == null) {
            return first;
        }
        byte[] all = new byte[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    public String getHeader() {
        return header;
    }

    /**
     * 格式化长度
     */
    protected String formatLen(int len) {
        return formatLen(len, 4);
    }

    protected String formatLen(int len, int format) {
        // The pattern has format zeros, so 37 with 4 becomes "0037". Longer numbers keep all their
        // digits, and a format above 13 makes substring throw.
        DecimalFormat nf = new DecimalFormat("0000000000000".substring(0, format));
        return nf.format(len);
    }
 
}
