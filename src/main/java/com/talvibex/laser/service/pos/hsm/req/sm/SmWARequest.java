/*
 * Builds a WA command from a flag, a fixed mode, the key type and key length, the key, its check
 * value and length-prefixed data. Returns a short fixed-size result from the reply. setFlag
 * changes the first field, which defaults to "1".
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.pos.pki.PKIConstants;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmWARequest extends SmRequest {
    
    private String cmd = "WA";
    /******* 加密/解密 *******/
    private String flag = "1";
    /******* 加密模式 *******/
    private String mode = "01";
    /******* keyType *******/
    private PKIConstants.KeyType keyType = PKIConstants.KeyType.TRK;
    /******* keyLen *******/
    private String keyLen = "1";
    /******* 密钥 *******/
    private String key = null;

    private String checkValue = null;

    private String dataLen = null;
    /******* 数据 *******/
    private String data = null;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCheckValue() {
        return checkValue;
    }

    public void setCheckValue(String checkValue) {
        this.checkValue = checkValue;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public byte[] toByteString() {
        check();
        // check has run, so data is non-null; 24 characters give "0024".
        dataLen = formatLen(data.length());
        // keyType stays TRK, and mode "01" and keyLen "1" have no setters, so they are the same in
        // every WA command this class builds.
        String command = cmd + flag + mode + keyType.getCode() + keyLen + key + checkValue + dataLen + data;
        return processHeaderAndTailer(command);
    }

    /**
     * 生成指令返回 16进制字符串
     */
    @Override
    public String processResponse(String response) {
        if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "57423030") != -1) {
            int startLen = getStartLen() * 2;
            // Eight hex characters, the hex form of the four characters the byte overload returns.
            String result = response.substring(startLen, startLen + 8);
            return result;
        }
        return null;
    }

    @Override
    public String processResponse(byte[] response) {
        String result = new String(response);
        if (result.indexOf(header + "WB00") != -1) {
            int startLen = getStartLen();
            // Four characters from the payload start, index 6 to 9 with an empty header.
            String res = result.substring(startLen, startLen + 4);
            return res;
        }
        return null;
    }

    /**
     * 参数校验
     */
    private void check() {
        Assert.notNull(key, "请输入密钥.");
        Assert.notNull(checkValue, "请输入密钥校验值.");
        Assert.notNull(data, "请输入要加密或解密的数据.");
    }

}
