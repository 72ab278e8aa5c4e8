/*
 * Builds the request that takes an LMK-encrypted TMK and gets back two ciphertexts and a check
 * value. The body is the three fixed bytes cmdType, cmd and algorithm followed by tmkLmk of any
 * length. Either overload splits the reply into three fields joined by commas, in the order first
 * ciphertext, second ciphertext, check value.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 根据LMK加密的TMK取密文及校验值
 * 返回 密文1,密文2,校验值
 */
public class Westone0512Request extends WestoneRequest {

    public Westone0512Request() {}

    public Westone0512Request(byte[] tmkLmk) {
        this.tmkLmk = tmkLmk;
    }

    /**
     * 命令类型
     */
    private byte cmdType = 0x05;

    /**
     * 命令编码
     */
    private byte cmd = 0x12;

    /**
     * 算法标志
     */
    private byte algorithm = 0x11;

    /**
     * LMK加密的TMK密文
     */
    private byte[] tmkLmk = null;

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

    /**
     * 命令格式：命令类型 1字节 命令编码 1字节 算法标志 1字节 LMK加密的TMK密文 tmkLmk.length字节
     */
    @Override
    public byte[] toByteString() {
        check();
        byte[] hsmStr = new byte[3 + tmkLmk.length];
        hsmStr[0] = cmdType;
        hsmStr[1] = cmd;
        hsmStr[2] = algorithm;
        System.arraycopy(tmkLmk, 0, hsmStr, 3, tmkLmk.length);
        return processHeaderAndTailer(hsmStr);
    }

    /**
     * 返回格式：41 密文1(16字节) 密文2(16字节) 校验值(4字节) LRC
     */
    @Override
    public String processResponse(String response) {
        // A null reply returns null here, before startsWith is reached.
        if (response == null) {
            return null;
        }
        if (response.startsWith("41")) {
            // Characters 2 to 33, 34 to 65 and 66 to 73 mirror bytes 1 to 16, 17 to 32 and 33 to
            // 36 of the byte form, at two characters per byte.
            return response.substring(2, 34)+","+response.substring(34,66)+","+response.substring(66,74);
        } else {
            return null;
        }
    }

    @Override
    public String processResponse(byte[] response) {
        if (response != null && (char) response[0] == 0x41) {
            byte[] temp = Arrays.copyOfRange(response, 1, 17);
            byte[] temp2 = Arrays.copyOfRange(response, 17, 33);
            // temp holds the first ciphertext, temp2 the second and temp3 the 4-byte check value.
            // The result keeps that order even though temp is converted last.
            byte[] temp3 = Arrays.copyOfRange(response, 33, 37);
            String keyLmkA = BCDASCIIUtil.fromBCDToASCIIString(temp2, 0, temp2.length * 2, Boolean.FALSE);
            String checkValueA = BCDASCIIUtil.fromBCDToASCIIString(temp3, 0, temp3.length * 2, Boolean.FALSE);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length * 2, Boolean.FALSE)+","+keyLmkA+","+checkValueA;
        } else {
            return null;
        }
    }

    private void check() {
        Assert.notNull(tmkLmk, "请输入TMK.");
    }
}
