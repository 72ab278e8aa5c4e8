/*
 * Builds the 0x05/0x52 command, which sends a 16-byte LMK-protected key together with a 2-byte
 * zone master key index, and reads a 16-byte result back as 32 characters. The frame has a fixed
 * size of 21 bytes. Its third byte is the dataLen field, which defaults to 0x00 and can be changed
 * with setDataLen.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 转换受LMK保护的16字节密钥(key_lmk_H), 返回16字节结果
 */
public class Westone0552Request extends WestoneRequest {

    public Westone0552Request() {

    }

    public Westone0552Request(byte[] zmkIdx, byte[] keyLmk) {
        this.zmkIdx = zmkIdx;
        this.keyLmk = keyLmk;
    }

    private byte cmdType = 0x05;

    private byte cmd = 0x52;

    private byte dataLen = 0x00;

    private byte[] zmkIdx = null;

    private byte[] keyLmk = null;

    public byte getDataLen() {
        return dataLen;
    }

    public void setDataLen(byte dataLen) {
        this.dataLen = dataLen;
    }

    public byte[] getZmkIdx() {
        return zmkIdx;
    }

    public void setZmkIdx(byte[] zmkIdx) {
        this.zmkIdx = zmkIdx;
    }

    public byte[] getKeyLmk() {
        return keyLmk;
    }

    public void setKeyLmk(byte[] keyLmk) {
        this.keyLmk = keyLmk;
    }

    @Override
    public byte[] toByteString() {
        check();
        byte[] hsmStr = new byte[21];
        // The three leading bytes are gathered in a small array and copied to offsets 0..2.
        byte[] a = { cmdType, cmd, dataLen };
        System.arraycopy(a, 0, hsmStr, 0, a.length);
        System.arraycopy(zmkIdx, 0, hsmStr, 3, 2);
        // Exactly 16 bytes are copied from keyLmk, but check tests only that it is non-null, so a
        // shorter array makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(keyLmk, 0, hsmStr, 5, 16);
        return processHeaderAndTailer(hsmStr);
    }

    private void check() {
        Assert.notNull(zmkIdx, "请输入区域主密钥索引号.");
        Assert.isTrue(zmkIdx.length == 2, "区域主密钥索引长度非法,length=2");
        Assert.notNull(keyLmk, "请输入数据密钥(key_lmk_H).");
    }

    public String processResponse(String response) {
        // After the "41" status, characters 2..33 hold the 32-character result.
        if (response.startsWith("41")) {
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
