/*
 * Builds the 0x8C command, which computes a MAC from several inputs and returns an 8-byte MAC as
 * 16 characters. The inputs are a TMK, given as a 2-byte index, a 16-byte LMK-protected value and
 * a flag byte, plus a 16-byte MAK, an initial vector and the data. Every field is set through
 * setters, and dataLen is supplied by the caller rather than derived. check must pass before
 * toByteString lays out 46 fixed bytes followed by the data.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 使用受LMK保护的TMK及MAK、初始向量计算MAC
 */
public class Westone8CRequest extends WestoneRequest {

    private byte cmd = (byte) 0x8C;

    private byte[] tmkIdx = null;

    private byte[] tmkLmk = null;

    /**
     * Defaults to 0x01 and is sent at offset 19.
     */
    private byte tmkSign = 0x01;

    private byte[] mak = null;

    private byte[] vector = null;

    private byte[] dataLen = null;

    private byte[] data = null;

    public byte[] getTmkIdx() {
        return tmkIdx;
    }

    public void setTmkIdx(byte[] tmkIdx) {
        this.tmkIdx = tmkIdx;
    }

    public byte[] getTmkLmk() {
        return tmkLmk;
    }

    public void setTmkLmk(byte[] tmkLmk) {
        this.tmkLmk = tmkLmk;
    }

    public byte getTmkSign() {
        return tmkSign;
    }

    public void setTmkSign(byte tmkSign) {
        this.tmkSign = tmkSign;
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

    public byte[] getDataLen() {
        return dataLen;
    }

    public void setDataLen(byte[] dataLen) {
        this.dataLen = dataLen;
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
        // cmd is at 0, the TMK index at 1..2, the TMK at 3..18, tmkSign at 19, the MAK at 20..35,
        // the vector at 36..43 and the length at 44..45, with data from 46; for example, 8 data
        // bytes give 54.
        byte[] hsmStr = new byte[46 + data.length];
        hsmStr[0] = cmd;
        System.arraycopy(tmkIdx, 0, hsmStr, 1, 2);
        System.arraycopy(tmkLmk, 0, hsmStr, 3, 16);
        hsmStr[19] = tmkSign;
        System.arraycopy(mak, 0, hsmStr, 20, 16);
        // check tests vector only for null, yet 8 bytes are copied, so it must hold at least 8.
        System.arraycopy(vector, 0, hsmStr, 36, 8);
        // The first 2 bytes of the caller's dataLen are sent as given and are not compared with
        // data.length.
        System.arraycopy(dataLen, 0, hsmStr, 44, 2);
        System.arraycopy(data, 0, hsmStr, 46, data.length);
        return processHeaderAndTailer(hsmStr);
    }

    private void check() {
        Assert.notNull(tmkIdx, "请输入TMK索引.");
        Assert.isTrue(tmkIdx.length == 2, "TMK索引长度非法,length=2");
        Assert.notNull(tmkLmk, "请输入TMK.");
        Assert.isTrue(tmkLmk.length == 16, "TMK长度非法,length=16");
        Assert.notNull(mak, "请输入MAK.");
        Assert.isTrue(mak.length == 16, "MAK密钥长度非法,length=16");
        Assert.notNull(vector, "请输入初始向量.");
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
