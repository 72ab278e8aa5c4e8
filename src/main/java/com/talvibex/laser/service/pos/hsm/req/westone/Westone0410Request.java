/*
 * Builds the request that has the security module compute a MAC over caller data with a given MAK,
 * and extracts the 8-byte MAC from the reply. mak and data come from the two-argument constructor
 * or from setters; keyType, keyIdx, makLen, macAlgorithm and the 8-byte zero vector keep their
 * defaults unless set. toByteString checks the inputs, fills dataLen from the inherited getLen,
 * packs the body and hands it to processHeaderAndTailer.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 用MAK密钥计算MAC
 */
public class Westone0410Request extends WestoneRequest {

    public Westone0410Request() {}

    public Westone0410Request(byte[] mak, byte[] data) {
        this.mak = mak;
        this.data = data;
    }

    /**
     * 命令类型
     */
    private byte cmdType = 0x04;

    /**
     * 命令编码
     */
    private byte cmd = 0x10;

    /**
     * KEY 类型标志
     */
    private byte keyType = 0x00;

    /**
     * 主密钥索引号
     */
    private byte[] keyIdx = new byte[2];

    /**
     * MAK密钥长度
     */
    private byte makLen = 0x10;

    /**
     * MAC算法标志
     */
    private byte macAlgorithm = 0x01;

    /**
     * MAK密钥
     */
    private byte[] mak = null;

    /**
     * 初始向量
     */
    private byte[] vector = new byte[8];

    /**
     * 数据长度
     */
    private byte[] dataLen = null;

    /**
     * 数据
     */
    private byte[] data = null;

    public byte getKeyType() {
        return keyType;
    }

    public void setKeyType(byte keyType) {
        this.keyType = keyType;
    }

    public byte[] getKeyIdx() {
        return keyIdx;
    }

    public void setKeyIdx(byte[] keyIdx) {
        this.keyIdx = keyIdx;
    }

    public byte getMakLen() {
        return makLen;
    }

    public void setMakLen(byte makLen) {
        this.makLen = makLen;
    }

    public byte getMacAlgorithm() {
        return macAlgorithm;
    }

    public void setMacAlgorithm(byte macAlgorithm) {
        this.macAlgorithm = macAlgorithm;
    }

    public byte[] getMak() {
        return mak;
    }

    public void setMak(byte[] mak) {
        this.mak = mak;
    }

    public byte[] getVector() {
        return vector;
    }

    public void setVector(byte[] vector) {
        this.vector = vector;
    }

    /**
     * Null until toByteString has run; dataLen has no setter and is recomputed from data on each
     * build.
     */
    public byte[] getDataLen() {
        return dataLen;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * MAC计算
     * 命令长度：
     * cmdType长度 1
     * cmd长度 1
     * keyType长度 1
     * keyIdx长度 2
     * makLen长度 1
     * macAlgorithm长度 1
     * mak长度 makLen
     * vector长度 8
     * dataLen长度 2
     * data长度 data.length
     */
    @Override
    public byte[] toByteString() {
        check();
        this.dataLen = getLen(data);

        // The body is 17 fixed bytes plus makLen and data. With makLen 16 and 20 data bytes it is
        // 53 bytes: mak at 7 to 22, vector at 23 to 30, dataLen at 31 and 32, and data from 33.
        // mak must hold at least makLen bytes, keyIdx at least 2 and vector at least 8, or
        // arraycopy throws IndexOutOfBoundsException.
        byte[] hsmStr = new byte[17 + makLen + data.length];
        hsmStr[0] = cmdType;
        hsmStr[1] = cmd;
        hsmStr[2] = keyType;
        System.arraycopy(keyIdx, 0, hsmStr, 3, 2);
        hsmStr[5] = makLen;
        hsmStr[6] = macAlgorithm;
        System.arraycopy(mak, 0, hsmStr, 7, makLen);
        System.arraycopy(vector, 0, hsmStr, 7+makLen, 8);
        System.arraycopy(dataLen, 0, hsmStr, 15+makLen, 2);
        System.arraycopy(data, 0, hsmStr, 17+makLen, data.length);
        return processHeaderAndTailer(hsmStr);
    }

    /**
     * Only mak and data are checked, and only for null; their lengths and the other fields are not
     * validated.
     */
    private void check() {
        Assert.notNull(mak, "请输入MAK.");
        Assert.notNull(data, "请输入MAC数据.");
    }

    /**
     * 41 MAC LRC
     */
    @Override
    public String processResponse(String response) {
        System.out.println(response);
        // A reply starting with "41" yields characters 2 to 17, the same 8 bytes the byte overload
        // reads.
        if (response.startsWith("41")) {
            return response.substring(2, 18);
        } else {
            return null;
        }
    }

    @Override
    public String processResponse(byte[] response) {
        //41 MAC LRC
        if (response != null && (char) response[0] == 0x41) {
            byte[] temp = Arrays.copyOfRange(response, 1, 9);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length * 2, Boolean.FALSE);
        } else {
            return null;
        }
    }
}
