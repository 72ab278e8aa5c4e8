/*
 * Builds a W8 command from fixed algorithm and format codes plus the supplied source and
 * destination ZPKs, PIN block and card id. Reads back a result the same length as the input PIN
 * block, or null when the marker is absent.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmW8Request extends SmRequest {

    private String cmd = "W8";
    /**
     * Algorithm codes and formats default to "2" and "01" for both source and destination and have
     * no setters. Only the keys, PIN block and card id vary.
     */
    private String srcAlgorithm = "2";
    private String desAlgorithm = "2";
    private String srcZpk = null;
    private String desZpk = null;
    private String srcFormat = "01";
    private String desFormat = "01";
    private String pinBlock = null;
    private String cardId = null;

    public String getSrcZpk() {
        return srcZpk;
    }

    public void setSrcZpk(String srcZpk) {
        this.srcZpk = srcZpk;
    }

    public String getDesZpk() {
        return desZpk;
    }

    public void setDesZpk(String desZpk) {
        this.desZpk = desZpk;
    }

    public String getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(String pinBlock) {
        this.pinBlock = pinBlock;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public byte[] toByteString() {
        check();
        // Fields are joined with no separators or length prefixes, so the boundaries depend only
        // on each value's length.
        String command = cmd + srcAlgorithm + desAlgorithm + srcZpk + desZpk + srcFormat + desFormat + pinBlock + cardId;
        return processHeaderAndTailer(command);
    }

    /**
     * 生成指令返回 16进制字符串
     */
    @Override
    public String processResponse(String response) {
        if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "57393030") != -1) {
            int startLen = getStartLen() * 2;
            // Read as a block of pinBlock's length, doubled for hex text. With a 16-character PIN
            // block and an empty header it spans characters 12 to 43.
            String result = response.substring(startLen, startLen + pinBlock.length() * 2);
            return result;
        }
        return null;
    }

    @Override
    public String processResponse(byte[] response) {
        String result = new String(response);
        if (result.indexOf(header + "W900") != -1) {
            int startLen = getStartLen();
            String res = result.substring(startLen, startLen + pinBlock.length());
            return res;
        }
        return null;
    }

    /**
     * 参数校验
     */
    private void check() {
        Assert.notNull(srcZpk, "请输入源ZPK.");
        Assert.notNull(desZpk, "请输入目的ZPK.");
        Assert.notNull(pinBlock, "请输入PIN块.");
        Assert.notNull(cardId, "请输入账号信息.");
    }

}
