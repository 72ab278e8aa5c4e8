/*
 * Builds the request that moves a key from encryption under the zone master key at one index to
 * encryption under another, and splits the reply into two ciphertext fields. The body is a fixed
 * 9-byte head followed by klkZmk. The three length bytes are sent as set, default 0x01, and are
 * not derived from klkZmk. Both processResponse overloads read the same two fields and return them
 * joined by a comma.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 区域主密钥1加密的密钥转为区域主密钥2加密的密钥
 * 格式: 41 数据密钥密文(ZMK加密)1 数据密钥密文(ZMK加密)2 LRC
 */
public class Westone0421Request extends WestoneRequest {

    /**
     * 命令类型
     */
    private byte cmdType = 0x04;

    /**
     * 命令编码
     */
    private byte cmd = 0x21;

    /**
     * 区域主密钥ZMK索引1
     */
    private byte[] zmkIdx1 = null;

    /**
     * 区域主密钥ZMK索引2
     */
    private byte[] zmkIdx2 = null;

    /**
     * 数据密钥1长度
     */
    private byte dataKey1Len = 0x01;

    /**
     * 数据密钥2长度
     */
    private byte dataKey2Len = 0x01;

    /**
     * 终端主密钥TMK长度
     */
    private byte tmkLen = 0x01;

    /**
     * 区域主密钥加密的KLK
     */
    private byte[] klkZmk = null;

    public byte[] getZmkIdx1() {
        return zmkIdx1;
    }

    public void setZmkIdx1(byte[] zmkIdx1) {
        this.zmkIdx1 = zmkIdx1;
    }

    public byte[] getZmkIdx2() {
        return zmkIdx2;
    }

    public void setZmkIdx2(byte[] zmkIdx2) {
        this.zmkIdx2 = zmkIdx2;
    }

    public byte getDataKey1Len() {
        return dataKey1Len;
    }

    public void setDataKey1Len(byte dataKey1Len) {
        this.dataKey1Len = dataKey1Len;
    }

    public byte getDataKey2Len() {
        return dataKey2Len;
    }

    public void setDataKey2Len(byte dataKey2Len) {
        this.dataKey2Len = dataKey2Len;
    }

    public byte getTmkLen() {
        return tmkLen;
    }

    public void setTmkLen(byte tmkLen) {
        this.tmkLen = tmkLen;
    }

    public byte[] getKlkZmk() {
        return klkZmk;
    }

    public void setKlkZmk(byte[] klkZmk) {
        this.klkZmk = klkZmk;
    }

    /**
     * 命令长度
     * cmdType长度 1
     * cmd长度 1
     * zmkIdx1长度 2
     * zmkIdx2长度 2
     * dataKey1Len长度 1
     * dataKey2Len长度 1
     * tmkLen长度 1
     * klkZmk长度 klkZmk.length
     * 返回格式：41 数据密钥密文(ZMK加密)1 数据密钥密文(ZMK加密)2 LRC
     *
     */
    @Override
    public byte[] toByteString() {
        check();
        // With a 16-byte klkZmk the body is 25 bytes: the two indexes at 2 to 5, the three length
        // bytes at 6, 7 and 8, and klkZmk from 9.
        byte[] hsmStr = new byte[9 + klkZmk.length];
        hsmStr[0] = cmdType;
        hsmStr[1] = cmd;
        //转换前区域主密钥索引
        System.arraycopy(zmkIdx1, 0, hsmStr, 2, 2);
        //转换后区域主密钥索引
        System.arraycopy(zmkIdx2, 0, hsmStr, 4, 2);

        hsmStr[6] = dataKey1Len;
        hsmStr[7] = dataKey2Len;
        hsmStr[8] = tmkLen;
        System.arraycopy(klkZmk, 0, hsmStr, 9, klkZmk.length);
        return processHeaderAndTailer(hsmStr);
    }

    /**
     * Both indexes must be exactly 2 bytes, so the fixed copies at offsets 2 and 4 never read
     * short. klkZmk only needs to be non-null.
     */
    private void check() {
        Assert.notNull(zmkIdx1, "请输入区域主密钥1索引号.");
        Assert.isTrue(zmkIdx1.length == 2, "区域主密钥1索引长度非法,length=2");
        Assert.notNull(zmkIdx2, "请输入区域主密钥2索引号.");
        Assert.isTrue(zmkIdx2.length == 2, "区域主密钥2索引长度非法,length=2");
        Assert.notNull(klkZmk, "请输入区域主密钥加密的KLK.");
    }

    /**
     * 返回格式：41 数据密钥密文(ZMK加密)1 数据密钥密文(ZMK加密)2 LRC
     */
    @Override
    public String processResponse(String response) {
        if (response.startsWith("41")) {
            // Characters 82 to 113 and 114 to 145 match bytes 41 to 56 and 57 to 72 of the byte
            // overload, at two characters per byte, and the leading part of the reply is skipped.
            // A string shorter than 146 characters throws StringIndexOutOfBoundsException.
            return response.substring(82, 114)+","+response.substring(114,146);
        } else {
            return null;
        }
    }

    @Override
    public String processResponse(byte[] response) {
        if (response != null && (char) response[0] == 0x41) {
            // Bytes 1 to 40 are skipped, and two 16-byte fields are taken starting at 41 and at
            // 57. Arrays.copyOfRange pads with zero bytes if the reply ends before byte 73 and
            // throws if the reply is shorter than 41 bytes.
            byte[] temp = Arrays.copyOfRange(response, 41, 57);
            byte[] temp2 = Arrays.copyOfRange(response, 57, 73);
            return new String(BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length * 2, Boolean.FALSE))+","+new String(BCDASCIIUtil.fromBCDToASCIIString(temp2, 0, temp2.length * 2, Boolean.FALSE));
        } else {
            return null;
        }
    }
}
