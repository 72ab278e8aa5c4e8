/*
 * Builds the frame for the 0x05/0x40 command, which computes a MAC with an 8-byte LMK-protected
 * key, and reads the MAC back from the reply. Callers set macLmk and data through the constructor
 * or the setters, then call toByteString. That method validates the fields, derives dataLen, lays
 * out a 14-byte fixed part followed by the data, and passes the result to the inherited
 * processHeaderAndTailer. Either processResponse overload then extracts the MAC.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 使用受LMK保护的MAC密钥(mac_lmk_H)计算MAC
 * */
public class Westone0540Request extends WestoneRequest {

    public Westone0540Request() {

    }

    public Westone0540Request(byte[] macLmk, byte[] data) {
        this.macLmk = macLmk;
        this.data = data;
    }

    private byte cmdType = 0x05;

    private byte cmd = 0x40;

    private byte algorithm = 0x00;

    private byte macAlgorithm = 0x00;

    private byte[] macLmk = null;

    private byte[] dataLen = null;

    private byte[] data = null;

    public byte getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(byte algorithm) {
        this.algorithm = algorithm;
    }

    public byte getMacAlgorithm() {
        return macAlgorithm;
    }

    public void setMacAlgorithm(byte macAlgorithm) {
        this.macAlgorithm = macAlgorithm;
    }

    public byte[] getMacLmk() {
        return macLmk;
    }

    public void setMacLmk(byte[] macLmk) {
        this.macLmk = macLmk;
    }

    public byte[] getDataLen() {
        return dataLen;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] toByteString() {
        check();
        // dataLen is recomputed from data on every call, so getDataLen returns null until
        // toByteString has run once.
        dataLen = getLen(data);
        // cmdType, cmd, algorithm and macAlgorithm fill offsets 0..3, the key fills 4..11, the
        // length fills 12..13 and the data starts at 14; for example, 20 data bytes give a 34-byte
        // frame before the header and tail are added.
        byte[] hsmStr = new byte[14 + data.length];
        hsmStr[0] = cmdType;
        hsmStr[1] = cmd;
        hsmStr[2] = algorithm;
        hsmStr[3] = macAlgorithm;
        // Exactly 8 key bytes are copied, which check has already required.
        System.arraycopy(macLmk, 0, hsmStr, 4, 8);
        System.arraycopy(dataLen, 0, hsmStr, 12, 2);
        System.arraycopy(data, 0, hsmStr, 14, data.length);
        return processHeaderAndTailer(hsmStr);
    }

    private void check() {
        Assert.notNull(macLmk, "请输入Mac密钥(mac_lmk_H).");
        Assert.isTrue(macLmk.length == 8, "Mac密钥长度非法,length=8");
        Assert.notNull(data, "请输入MAC数据.");
    }

    /**
     * 处理返回结果
     * 
     * @return 以"41"开头时返回其后的MAC, 否则返回null
     */
    public String processResponse(String response) {
        // On a "41" reply the 16 characters at positions 2..17 are returned, the same width the
        // byte overload produces from 8 bytes; a reply shorter than 18 characters makes substring
        // throw.
        if (response.startsWith("41")) {
            return response.substring(2, 18);
        }
        return null;
    }

    public String processResponse(byte[] response) {
        // Byte 0 must be ASCII 'A'; bytes 1..8 are then expanded by BCDASCIIUtil into 2 * 8 = 16
        // characters, and a null reply gives null.
        if (response != null && response[0] == 'A') {
            byte[] temp = Arrays.copyOfRange(response, 1, 9);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, 2 * temp.length, false);
        } else {
            return null;
        }
    }
}
