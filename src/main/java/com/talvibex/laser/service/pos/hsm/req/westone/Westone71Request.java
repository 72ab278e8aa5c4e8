/*
 * Builds the 0x71 command, which runs a block operation on data with a 16-byte key protected under
 * the zone master key at a 2-byte index, and returns the output from the reply. The enOrde byte
 * selects the direction and the algorithm byte selects the algorithm. The three-argument
 * constructor stores its data argument as cipherText. toByteString validates the fields, derives
 * dataLen from cipherText, lays out a 31-byte fixed part followed by the data, and passes the
 * result to processHeaderAndTailer.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 使用区域主密钥索引与指定密钥(key_zmk)对数据块进行运算, 方向由enOrde、算法由algorithm指定
 */
public class Westone71Request extends WestoneRequest {

    public Westone71Request() {

    }

    public Westone71Request(byte[] zmkIdx, byte[] keyZmk, byte[] data) {
        this.zmkIdx = zmkIdx;
        this.keyZmk = keyZmk;
        this.cipherText = data;
    }

    private byte cmd = 0x71;

    private byte[] zmkIdx = null;

    private byte[] keyZmk = null;

    /**
     * Defaults to 8 zero bytes; toByteString copies exactly 8 bytes from it, so any replacement
     * must be at least 8 long, and check does not test it.
     */
    private byte[] cbcVector = new byte[8];

    /**
     * Sent as-is at offset 27; defaults to 0x00.
     */
    private byte enOrde = 0x00;

    private byte algorithm = 0x00;

    private byte[] dataLen = null;

    private byte[] cipherText = null;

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

    public byte[] getCbcVector() {
        return cbcVector;
    }

    public void setCbcVector(byte[] cbcVector) {
        this.cbcVector = cbcVector;
    }

    public byte getEnOrde() {
        return enOrde;
    }

    public void setEnOrde(byte enOrde) {
        this.enOrde = enOrde;
    }

    public byte getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(byte algorithm) {
        this.algorithm = algorithm;
    }

    public byte[] getDataLen() {
        return dataLen;
    }

    public byte[] getCipherText() {
        return cipherText;
    }

    public void setCipherText(byte[] cipherText) {
        this.cipherText = cipherText;
    }

    @Override
    public byte[] toByteString() {
        check();
        // Recomputed from cipherText on every call, so getDataLen returns null until the first
        // build.
        dataLen = getLen(cipherText);
        // cmd is at 0, the index at 1..2, the key at 3..18, the vector at 19..26, enOrde at 27,
        // algorithm at 28 and the length at 29..30, with data from 31; for example, 16 data bytes
        // give 47 bytes.
        byte[] hsmStr = new byte[31 + cipherText.length];
        hsmStr[0] = cmd;
        System.arraycopy(zmkIdx, 0, hsmStr, 1, 2);
        System.arraycopy(keyZmk, 0, hsmStr, 3, 16);
        System.arraycopy(cbcVector, 0, hsmStr, 19, 8);
        hsmStr[27] = enOrde;
        hsmStr[28] = algorithm;
        System.arraycopy(dataLen, 0, hsmStr, 29, 2);
        System.arraycopy(cipherText, 0, hsmStr, 31, cipherText.length);
        return processHeaderAndTailer(hsmStr);
    }

    private void check() {
        Assert.notNull(zmkIdx, "请输入区域主密钥索引.");
        Assert.isTrue(zmkIdx.length == 2, "区域主密钥索引长度非法, standard length=2.");
        Assert.notNull(keyZmk, "请输入密钥KEY(key_zmk).");
        Assert.isTrue(keyZmk.length == 16, "密钥KEY长度非法, standard length=16.");
        Assert.notNull(cipherText, "请输入密文.");
    }

    public String processResponse(String response) {
        if (response.startsWith("41")) {
            // The "41" status and the next 4 characters are skipped, and everything from position
            // 6 onward is returned, so the output length follows the reply.
            return response.substring(6);
        }
        return null;
    }

    public String processResponse(byte[] response) {
        if (response != null && response[0] == 'A') {
            // Bytes 1..2 after the 'A' status byte are skipped; every byte from 3 to the end is
            // expanded to two characters, so 16 output bytes give 32 characters.
            byte[] temp = Arrays.copyOfRange(response, 3, response.length);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, 2 * temp.length, false);
        } else {
            return null;
        }
    }
}
