/*
 * Builds the 0x72 command, which encrypts or decrypts data under the zone master key at a 2-byte
 * index, and returns the variable-length output from the reply. enOrde sets the direction; it
 * defaults to 0x01 or takes the constructor's type argument. No key block is sent, so the fixed
 * part is 15 bytes. toByteString derives dataLen from data, then passes the frame to
 * processHeaderAndTailer.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 使用区域主密钥对数据进行加密或解密, 方向由enOrde指定
 */
public class Westone72Request extends WestoneRequest {

    public Westone72Request() {

    }

    public Westone72Request(byte[] zmkIdx, byte[] data, byte type) {
        this.zmkIdx = zmkIdx;
        this.data = data;
        this.enOrde = type;
    }

    private byte cmd = 0x72;

    /**
     * Defaults to two zero bytes, so check's null and length tests pass even when no index is set,
     * and the frame then carries 0x00 0x00.
     */
    private byte[] zmkIdx = new byte[2];

    private byte[] cbcVector = new byte[8];

    private byte enOrde = 0x01;

    private byte algorithm = 0x00;

    /**
     * This initial array is replaced by getLen(data) each time toByteString runs.
     */
    private byte[] dataLen = new byte[2];

    private byte[] data = null;

    public byte[] getZmkIdx() {
        return zmkIdx;
    }

    public void setZmkIdx(byte[] zmkIdx) {
        this.zmkIdx = zmkIdx;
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

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] toByteString() {
        check();
        dataLen = getLen(data);
        // cmd is at 0, the index at 1..2, the vector at 3..10, enOrde at 11, algorithm at 12 and
        // the length at 13..14, with data from 15; for example, 8 data bytes give a 23-byte frame.
        byte[] hsmStr = new byte[15 + data.length];
        hsmStr[0] = cmd;
        System.arraycopy(zmkIdx, 0, hsmStr, 1, 2);
        // Exactly 8 vector bytes are copied; the default is 8 zero bytes, and check does not test
        // a replacement's length.
        System.arraycopy(cbcVector, 0, hsmStr, 3, 8);
        hsmStr[11] = enOrde;
        hsmStr[12] = algorithm;
        System.arraycopy(dataLen, 0, hsmStr, 13, 2);
        System.arraycopy(data, 0, hsmStr, 15, data.length);
        return processHeaderAndTailer(hsmStr);
    }

    private void check() {
        Assert.notNull(zmkIdx, "请输入区域主密钥索引.");
        Assert.isTrue(zmkIdx.length == 2, "区域主密钥索引长度非法,length=2");
        Assert.notNull(data, "请输入需要加、解密的数据.");
    }

    public String processResponse(String response) {
        if (response.startsWith("41")) {
            // The "41" status and the next 4 characters are skipped, and the rest of the reply is
            // returned.
            return response.substring(6);
        }
        return null;
    }

    public String processResponse(byte[] response) {
        if (response != null && response[0] == 'A') {
            // Bytes 1..2 after the 'A' status byte are skipped, and every later byte becomes two
            // characters.
            byte[] temp = Arrays.copyOfRange(response, 3, response.length);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, 2 * temp.length, false);
        } else {
            return null;
        }
    }

}
