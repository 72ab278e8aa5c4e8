/*
 * Builds the 0x05/0x51 command, which sends a 16-byte key protected under the zone master key at a
 * 2-byte index, and returns the 16-byte result as a 32-character string. The frame has a fixed
 * size of 21 bytes, so check must pass before anything is copied into it.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 转换区域主密钥下的16字节密钥(key_zmk_H), 返回16字节结果
 */
public class Westone0551Request extends WestoneRequest {

    public Westone0551Request() {

    }

    public Westone0551Request(byte[] zmkIdx, byte[] keyZmk) {
        this.zmkIdx = zmkIdx;
        this.keyZmk = keyZmk;
    }

    private byte cmdType = 0x05;

    private byte cmd = 0x51;

    private byte keep = 0x00;

    private byte[] zmkIdx = null;

    private byte[] keyZmk = null;

    public byte[] getZmkIdx() {
        return zmkIdx;
    }

    public void setZmkIdx(byte[] zmkIdx) {
        this.zmkIdx = zmkIdx;
    }

    public byte[] getKeyZmk() {
        return keyZmk;
    }

    public void setKeyZmk(byte[] keyZmk) {
        this.keyZmk = keyZmk;
    }

    @Override
    public byte[] toByteString() {
        check();
        // Three command bytes plus a 2-byte index plus a 16-byte key make 21; keep is always 0x00
        // because it has no setter.
        byte[] hsmStr = new byte[21];
        hsmStr[0] = cmdType;
        hsmStr[1] = cmd;
        hsmStr[2] = keep;
        System.arraycopy(zmkIdx, 0, hsmStr, 3, 2);
        System.arraycopy(keyZmk, 0, hsmStr, 5, 16);
        return processHeaderAndTailer(hsmStr);
    }

    private void check() {
        Assert.notNull(zmkIdx, "请输入区域主密钥索引号.");
        Assert.isTrue(zmkIdx.length == 2, "区域主密钥索引长度有误, standard length=2");
        Assert.notNull(keyZmk, "请输入数据密钥(key_zmk_H).");
        Assert.isTrue(keyZmk.length == 16, "数据密钥长度有误, standard length=16");
    }

    public String processResponse(String response) {
        if (response.startsWith("41")) {
            // The 32 characters after "41" correspond to the 16 result bytes that the byte
            // overload decodes.
            return response.substring(2, 34);
        }
        return null;
    }

    public String processResponse(byte[] response) {
        if (response != null && response[0] == 'A') {
            // After the 'A' status byte, bytes 1..16 expand to 32 characters.
            byte[] temp = Arrays.copyOfRange(response, 1, 17);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, 2 * temp.length, false);
        } else {
            return null;
        }
    }

}
