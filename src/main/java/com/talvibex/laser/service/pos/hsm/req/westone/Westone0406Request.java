/*
 * Builds the request that asks the security module to re-encrypt a PIN block from PIK1 to PIK2,
 * and reads the 8-byte result from the reply. Callers fill the fields through setters and then
 * call toByteString. toByteString validates with check, derives pik2Len from pin2Zmk, packs a
 * variable-length body and passes it to the inherited processHeaderAndTailer. Either
 * processResponse overload then parses the reply.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * PIN转加密报文（PIK1加密的PIN转为PIK2加密）
 */
public class Westone0406Request extends WestoneRequest {

    /**
     * 命令类型
     */
    private byte cmdType = 0x04;

    /**
     * 命令编码
     */
    private byte cmd = 0x06;

    /**
     * 源区域主密钥的索引
     */
    private byte[] zmkIdx1 = null;

    /**
     * 源区域PIK1密钥长度
     */
    private byte pik1Len = 0x10;

    /**
     * 源区域PIK1密钥密文
     */
    private byte[] pin1Zmk = null;

    /**
     * 目的区域主密钥的索引
     */
    private byte[] zmkIdx2 = null;

    /**
     * 目的区域PIK2密钥长度，按pin2Zmk的长度取值
     */
    private byte pik2Len;

    /**
     * 目的区域PIK2密钥密文
     */
    private byte[] pin2Zmk = null;

    /**
     * 源PIN Block的格式
     */
    private byte pinBlockFormat1 = 0x01;

    /**
     * 目的PIN Block的格式
     */
    private byte pinBlockFormat2 = 0x01;

    /**
     * PIN Block，取前8字节
     */
    private byte[] pinBlock = null;

    /**
     * 卡号
     */
    private byte[] cardId = null;


    public byte[] getZmkIdx1() {
        return zmkIdx1;
    }

    public void setZmkIdx1(byte[] zmkIdx1) {
        this.zmkIdx1 = zmkIdx1;
    }

    public byte getPik1Len() {
        return pik1Len;
    }

    public void setPik1Len(byte pik1Len) {
        this.pik1Len = pik1Len;
    }

    public byte[] getPin1Zmk() {
        return pin1Zmk;
    }

    public void setPin1Zmk(byte[] pin1Zmk) {
        this.pin1Zmk = pin1Zmk;
    }

    public byte[] getZmkIdx2() {
        return zmkIdx2;
    }

    public void setZmkIdx2(byte[] zmkIdx2) {
        this.zmkIdx2 = zmkIdx2;
    }

    /**
     * Returns 0 until toByteString has run, because pik2Len has no setter and is assigned only
     * there, from pin2Zmk.length.
     */
    public byte getPik2Len() {
        return pik2Len;
    }

    public byte[] getPin2Zmk() {
        return pin2Zmk;
    }

    public void setPin2Zmk(byte[] pin2Zmk) {
        this.pin2Zmk = pin2Zmk;
    }

    public byte getPinBlockFormat1() {
        return pinBlockFormat1;
    }

    public void setPinBlockFormat1(byte pinBlockFormat1) {
        this.pinBlockFormat1 = pinBlockFormat1;
    }

    public byte getPinBlockFormat2() {
        return pinBlockFormat2;
    }

    public void setPinBlockFormat2(byte pinBlockFormat2) {
        this.pinBlockFormat2 = pinBlockFormat2;
    }

    public byte[] getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(byte[] pinBlock) {
        this.pinBlock = pinBlock;
    }

    public byte[] getCardId() {
        return cardId;
    }

    public void setCardId(byte[] cardId) {
        this.cardId = cardId;
    }

    /**
     * PIN转加密报文
     * 命令长度：
     * cmdType长度 1
     * cmd长度 1
     * zmkIdx1长度 2
     * pik1Len长度 1
     * pin1Zmk长度 pin1Zmk.length
     * zmkIdx2长度 2
     * pik2Len长度 1
     * pin2Zmk长度 pin2Zmk.length
     * pinBlockFormat1长度 1
     * pinBlockFormat2长度 1
     * pinBlock长度 8
     * cardId长度 cardId.length
     *
     * 返回格式：41 8字节结果 LRC
     */
    @Override
    public byte[] toByteString() {
        // check runs first, so a missing or wrong-length field fails through Spring's Assert with
        // an IllegalArgumentException before anything is sized. The byte cast of pin2Zmk.length
        // that follows keeps only the low 8 bits.
        check();
        //取pik2长度
        this.pik2Len = (byte) pin2Zmk.length;

        // With 16-byte PIK ciphertexts and an 8-byte card number the body is 58 bytes: zmkIdx2 at
        // 21, pik2Len at 23, pin2Zmk at 24 to 39, the two formats at 40 and 41, pinBlock at 42 to
        // 49 and cardId at 50 to 57. These offsets follow pin1Zmk.length, not pik1Len, which is
        // sent as set.
        byte[] hsmStr = new byte[18 + pin1Zmk.length + pin2Zmk.length + cardId.length];
        hsmStr[0] = cmdType;
        hsmStr[1] = cmd;
        //源区域主密钥索引
        System.arraycopy(zmkIdx1, 0, hsmStr, 2, 2);

        //源区域PIK密钥长度
        hsmStr[4] = pik1Len;
        //源区域PIK密钥密文
        System.arraycopy(pin1Zmk, 0, hsmStr, 5, pin1Zmk.length);
        //目的区域主密钥索引
        System.arraycopy(zmkIdx2, 0, hsmStr, 5 + pin1Zmk.length, 2);

        //目的区域PIK密钥长度
        hsmStr[7 + pin1Zmk.length] = pik2Len;
        //目的区域PIK密钥密文
        System.arraycopy(pin2Zmk, 0, hsmStr, 8 + pin1Zmk.length, pin2Zmk.length);

        //源区域
        hsmStr[8 + pin1Zmk.length + pin2Zmk.length] = pinBlockFormat1;
        //目的区域
        hsmStr[9 + pin1Zmk.length + pin2Zmk.length] = pinBlockFormat2;

        // Only the first 8 bytes of pinBlock are sent; longer arrays pass check and are cut to 8.
        System.arraycopy(pinBlock, 0, hsmStr, 10 + pin1Zmk.length + pin2Zmk.length, 8);
        System.arraycopy(cardId, 0, hsmStr, 18 + pin1Zmk.length + pin2Zmk.length, cardId.length);
        return processHeaderAndTailer(hsmStr);
    }

    /**
     * pin1Zmk, pin2Zmk and cardId may be empty, and the single-byte fields are not checked.
     */
    private void check() {
        Assert.notNull(zmkIdx1, "请输入转换前区域主密钥索引.");
        Assert.isTrue(zmkIdx1.length == 2, "转换前区域主密钥索引长度非法,length=2");
        Assert.notNull(pin1Zmk, "请输入PIK1密文.");
        Assert.notNull(zmkIdx2, "请输入转换后区域主密钥索引.");
        Assert.isTrue(zmkIdx2.length == 2, "转换后区域主密钥索引长度非法,length=2");
        Assert.notNull(pin2Zmk, "请输入PIK2密文.");
        Assert.notNull(pinBlock, "请输入PinBlock.");
        Assert.isTrue(pinBlock.length >= 8, "PinBlock长度非法,length>=8");
        Assert.notNull(cardId, "请输入主账号(卡号).");
    }

    /**
     * 41 8字节结果 LRC
     */
    @Override
    public String processResponse(String response) {
        // A reply starting with "41" yields characters 2 to 17, the same 8 bytes the byte overload
        // reads; any other prefix gives null.
        if (response.startsWith("41")) {
            return response.substring(2, 18);
        } else {
            return null;
        }
    }

    @Override
    public String processResponse(byte[] response) {
        // A null reply or a first byte other than 0x41 gives null. Otherwise bytes 1 to 8 go
        // through BCDASCIIUtil with length 16, twice the byte count.
        if (response != null && (char) response[0] == 0x41) {
            byte[] temp = Arrays.copyOfRange(response, 1, 9);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length * 2, Boolean.FALSE);
        } else {
            return null;
        }
    }

}
