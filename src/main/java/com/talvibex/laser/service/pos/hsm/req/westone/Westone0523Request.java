/*
 * Builds a fixed 19-byte request that carries an LMK-encrypted TMK and an LMK-encrypted data key,
 * and reads a 16-byte ciphertext back. Both key arrays come from the constructor or stay null,
 * since this class has no setters, and algorithm stays 0x00.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 用LMK加密的TMK处理LMK加密的数据密钥
 */
public class Westone0523Request extends WestoneRequest {

    public Westone0523Request() {}

    public Westone0523Request(byte[] tmkLmk, byte[] keyLmk) {
        this.tmkLmk = tmkLmk;
        this.keyLmk = keyLmk;
    }

    /**
     * 命令类型
     */
    private byte cmdType = 0x05;

    /**
     * 命令编码
     */
    private byte cmd = 0x23;

    /**
     * LMK加密的TMK密文
     */
    private byte[] tmkLmk = null;

    /**
     * LMK加密的数据密钥密文
     */
    private byte[] keyLmk = null;

    /**
     * 算法标志
     */
    private byte algorithm = 0x00;

    /**
     * 命令长度：命令类型 1字节 命令编码 1字节 LMK加密的TMK密文 8字节 LMK加密的数据密钥密文 8字节 算法标志 1字节
     * 返回：41 LMK加密的数据密文 LRC
     */
    @Override
    public byte[] toByteString() {
        check();
        // The layout is fixed: tmkLmk at 2 to 9, keyLmk at 10 to 17 and algorithm at 18. check
        // requires both keys to be exactly 8 bytes, so these copies always fit.
        byte[] hsmStr = new byte[19];
        hsmStr[0] = cmdType;
        hsmStr[1] = cmd;
        System.arraycopy(tmkLmk, 0, hsmStr, 2, 8);
        System.arraycopy(keyLmk, 0, hsmStr, 10, 8);
        hsmStr[18] = algorithm;
        return processHeaderAndTailer(hsmStr);
    }

    private void check() {
        Assert.notNull(tmkLmk, "请输入终端主密钥.");
        Assert.isTrue(tmkLmk.length == 8, "终端主密钥长度非法,length=8");
        Assert.notNull(keyLmk, "请输入数据密钥.");
        Assert.isTrue(keyLmk.length == 8, "数据密钥长度非法,length=8");
    }

    /**
     * 返回：41 LMK加密的数据密文 LRC
     */
    @Override
    public String processResponse(String response) {
        if (response.startsWith("41")) {
            // Characters 2 to 33 carry the same 16 bytes that the byte overload reads from
            // positions 1 to 16.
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
