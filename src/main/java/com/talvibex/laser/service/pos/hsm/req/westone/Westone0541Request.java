/*
 * Builds the frame for the 0x05/0x41 command, which computes a MAC from a 2-byte zone master key
 * index and an 8-byte MAK, and reads the MAC back from the reply. Unlike the 0x40 request, dataLen
 * here is not derived from data: the caller supplies it through setDataLen. Set zmkIdx, mak,
 * dataLen and data with the setters before calling toByteString.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 使用区域主密钥索引与MAK计算MAC
 * */
public class Westone0541Request extends WestoneRequest {

    private byte cmdType = 0x05;

    private byte cmd = 0x41;

    private byte algorithm = 0x00;

    private byte macAlgorithm = 0x00;

    private byte[] zmkIdx = null;

    private byte[] mak = null;

    private byte[] dataLen = null;

    private byte[] data = null;

    public void setZmkIdx(byte[] zmkIdx) {
        this.zmkIdx = zmkIdx;
    }

    public void setMak(byte[] mak) {
        this.mak = mak;
    }

    public void setDataLen(byte[] dataLen) {
        this.dataLen = dataLen;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] toByteString() {
        check();
        // The fixed part is 16 bytes: four command bytes, the index at 4..5, the MAK at 6..13 and
        // the length at 14..15, with the data from 16 onward.
        byte[] hsmStr = new byte[16 + data.length];
        hsmStr[0] = cmdType;
        hsmStr[1] = cmd;
        hsmStr[2] = algorithm;
        hsmStr[3] = macAlgorithm;
        System.arraycopy(zmkIdx, 0, hsmStr, 4, 2);
        System.arraycopy(mak, 0, hsmStr, 6, 8);
        // The first 2 bytes of the caller's dataLen are sent unchanged, so the array must hold at
        // least 2 bytes, and its value is not compared with data.length.
        System.arraycopy(dataLen, 0, hsmStr, 14, 2);
        System.arraycopy(data, 0, hsmStr, 16, data.length);
        return processHeaderAndTailer(hsmStr);
    }

    private void check() {
        Assert.notNull(zmkIdx, "请输入区域主密钥ZMK索引.");
        Assert.isTrue(zmkIdx.length == 2, "区域主密钥索引长度非法,length=2");
        Assert.notNull(mak, "请输入MAK.");
        Assert.isTrue(mak.length == 8, "Mac密钥长度非法,length=8");
        Assert.notNull(dataLen, "请输入MAC数据长度.");
        Assert.notNull(data, "请输入MAC数据.");
    }

    /**
     * 处理返回结果
     * 
     * @return 以"41"开头时返回其后的MAC, 否则返回null
     */
    public String processResponse(String response) {
        // After the "41" status, characters 2..17 hold the 16-character MAC.
        if (response.startsWith("41")) {
            return response.substring(2, 18);
        }
        return null;
    }

    public String processResponse(byte[] response) {
        // After the 'A' status byte, bytes 1..8 expand to 16 characters.
        if (response != null && response[0] == 'A') {
            byte[] temp = Arrays.copyOfRange(response, 1, 9);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, 2 * temp.length, false);
        } else {
            return null;
        }
    }
}
