/*
 * Builds an ST command that combines the key type code, a ZMK and a key, and extracts a result of
 * the same length as the input key from the reply. key must still be set when a parser runs,
 * because both parsers use its length to bound the result.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.pos.pki.PKIConstants;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmSTRequest extends SmRequest {

    /******* 命令 *******/
    private String cmd = "ST";

    private String mod = "T";

    /******* keyType *******/
    private PKIConstants.KeyType keyType = null;

    private String zmk = null;

    private String key = null;

    public PKIConstants.KeyType getKeyType() {
        return keyType;
    }

    public void setKeyType(PKIConstants.KeyType keyType) {
        this.keyType = keyType;
    }

    public String getZmk() {
        return zmk;
    }

    public void setZmk(String zmk) {
        this.zmk = zmk;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public byte[] toByteString() {
        check();
        // check runs first, so keyType is non-null before getCode is called and no field enters
        // the command as the text "null".
        String command = cmd + mod + keyType.getCode() + zmk + key;
        return processHeaderAndTailer(command);
    }

    /**
     * 生成指令返回 16进制字符串
     */
    @Override
    public String processResponse(String response) {
        if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "53553030") != -1) {
            int startLen = getStartLen() * 2;
            // Twice key.length() because the hex text has two characters per byte, so a
            // 32-character key yields 64 hex characters.
            String result = response.substring(startLen, startLen + key.length() * 2);
            return result;
        }
        return null;
    }

    @Override
    public String processResponse(byte[] response) {
        String result = new String(response);
        if (result.indexOf(header + "SU00") != -1) {
            int startLen = getStartLen();
            // With an empty header the result starts at offset 6 and is as long as key.
            String res = result.substring(startLen, startLen + key.length());
            return res;
        }
        return null;
    }

    /**
     * 参数校验
     */
    private void check() {
        Assert.notNull(zmk, "请输入区域主密钥(ZMK).");
        Assert.notNull(key, "请输入LMK加密的密钥.");
        Assert.notNull(keyType, "请输入密钥类型.");
    }

}
