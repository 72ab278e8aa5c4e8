/*
 * Builds the request that re-encrypts a TMK-encrypted working key under the LMK, given the TMK
 * itself under the LMK, and reads back the 16-byte result. Both inputs are set through setters,
 * algorithm defaults to 0x00, and the body is always 35 bytes.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 将终端主密钥TMK加密的工作密钥转为LMK加密
 * 返回 41 LMK加密的工作密钥密文 LRC
 */
public class Westone0526Request extends WestoneRequest {

    /**
     * 命令类型
     */
    private byte cmdType = 0x05;

    /**
     * 命令编码
     */
    private byte cmd = 0x26;

    /**
     * 算法标志
     */
    private byte algorithm = 0x00;

    /**
     * LMK加密的TMK密文
     */
    private byte[] tmkLmk = null;

    /**
     * TMK加密的工作密钥
     */
    private byte[] keyTmk = null;

    public byte getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(byte algorithm) {
        this.algorithm = algorithm;
    }

    public byte[] getTmkLmk() {
        return tmkLmk;
    }

    public void setTmkLmk(byte[] tmkLmk) {
        this.tmkLmk = tmkLmk;
    }

    public byte[] getKeyTmk() {
        return keyTmk;
    }

    public void setKeyTmk(byte[] keyTmk) {
        this.keyTmk = keyTmk;
    }

    /**
     * 命令格式：命令类型 1字节 命令编码 1字节 算法标志 1字节 LMK加密的TMK密文 16字节 TMK加密的工作密钥 16字节
     */
    @Override
    public byte[] toByteString() {
        check();
        // 3 fixed bytes plus two 16-byte keys: tmkLmk at 3 to 18 and keyTmk at 19 to 34.
        byte[] hsmStr = new byte[35];
        hsmStr[0] = cmdType;
        hsmStr[1] = cmd;
        hsmStr[2] = algorithm;
        System.arraycopy(tmkLmk, 0, hsmStr, 3, 16);
        System.arraycopy(keyTmk, 0, hsmStr, 19, 16);
        return processHeaderAndTailer(hsmStr);
    }

    /**
     * Both keys must be exactly 16 bytes, so the fixed 16-byte copies neither overrun nor leave
     * part of a key behind.
     */
    private void check() {
        Assert.notNull(tmkLmk, "请输入终端主密钥TMK(被LMK加密).");
        Assert.isTrue(tmkLmk.length == 16, "终端主密钥TMK(被LMK加密)长度非法,length=16");
        Assert.notNull(keyTmk, "请输入工作密钥(被TMK加密).");
        Assert.isTrue(keyTmk.length == 16, "工作密钥(被TMK加密)长度非法,length=16");
    }

    /**
     * 返回：41 LMK加密的工作密钥密文 LRC
     */
    @Override
    public String processResponse(String response) {
        // A reply starting with "41" yields characters 2 to 33, mirroring bytes 1 to 16 of the
        // byte overload. Other prefixes give null, and a null argument throws
        // NullPointerException.
        if (response.startsWith("41")) {
            return response.substring(2, 34);
        } else {
            return null;
        }
    }

    @Override
    public String processResponse(byte[] response) {
        if (response != null && (char) response[0] == 0x41) {
            byte[] temp = Arrays.copyOfRange(response, 1, 17);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length*2, Boolean.FALSE);
        } else {
            return null;
        }
    }
}
