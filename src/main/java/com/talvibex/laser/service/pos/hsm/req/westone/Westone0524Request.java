/*
 * Builds a 5-byte request that asks the module for a new data key under the zone master key at
 * zmkIdx, and returns its 16-byte ciphertext. zmkIdx is set only through setZmkIdx, which must be
 * called before toByteString. cmdType, cmd and algorithm have no setters.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 产生数据密钥，使用区域主密钥ZMK加密
 */
public class Westone0524Request extends WestoneRequest {

    /**
     * 命令类型
     */
    private byte cmdType = 0x05;

    /**
     * 命令编码
     */
    private byte cmd = 0x24;

    /**
     * 算法标志
     */
    private byte algorithm = 0x00;

    /**
     * 区域主密钥ZMK索引号
     */
    private byte[] zmkIdx = null;

    public void setZmkIdx(byte[] zmkIdx) {
        this.zmkIdx = zmkIdx;
    }

    /**
     * 命令格式：命令类型 1字节 命令编码 1字节 算法标志 1字节 区域主密钥ZMK索引号 2字节
     * 格式: 41 数据密钥密文(ZMK加密) LRC  返回16个字节密钥密文
     */
    @Override
    public byte[] toByteString() {
        check();
        // algorithm sits at offset 2 and the 2-byte index at 3 and 4; check enforces exactly 2
        // index bytes.
        byte[] hsmStr = new byte[5];
        hsmStr[0] = cmdType;
        hsmStr[1] = cmd;
        hsmStr[2] = algorithm;
        System.arraycopy(zmkIdx, 0, hsmStr, 3, 2);
        return processHeaderAndTailer(hsmStr);
    }

    private void check() {
        Assert.notNull(zmkIdx, "请输入区域主密钥ZMK索引.");
        Assert.isTrue(zmkIdx.length == 2, "区域主密钥ZMK索引长度非法,length=2");
    }

    /**
     * 格式: 41 数据密钥密文(ZMK加密) LRC  返回16个字节密钥密文
     */
    @Override
    public String processResponse(String response) {
        if (response.startsWith("41")) {
            return response.substring(2, 34);
        } else {
            return null;
        }
    }

    @Override
    public String processResponse(byte[] response) {
        // Takes bytes 1 to 16 after the 0x41 marker, the same field the string overload takes as
        // characters 2 to 33.
        if (response != null && (char) response[0] == 0x41) {
            byte[] temp = Arrays.copyOfRange(response, 1, 17);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length*2, Boolean.FALSE);
        } else {
            return null;
        }
    }
}
