/*
 * Builds a W9 command over a ZAK and a length-prefixed data string. Returns everything after the
 * reply marker, so the result has no fixed length.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmW9Request extends SmRequest {
    /******* cmd *******/
    private String cmd = "W9";
    private String mod = "1";
    /******* zak *******/
    private String zak = null;

    private String macType = "1";
    private String msgType = "1";

    private String dataLen = null;

    private String data = null;

    public void setZak(String zak) {
        this.zak = zak;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public byte[] toByteString() {
        check();
        // Character count padded to four digits, so 100 characters give "0100". mod, macType and
        // msgType stay at "1" because they have no setters.
        dataLen = formatLen(data.length());
        String command = cmd + mod + zak + macType + msgType + dataLen + data;
        return processHeaderAndTailer(command);
    }

    /**
     * 生成指令返回 16进制字符串
     */
    @Override
    public String processResponse(String response) {
        if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "573A3030") != -1) {
            int startLen = getStartLen() * 2;
            // No end bound: any trailing characters in the reply are included in the result.
            String result = response.substring(startLen);
            return result;
        }
        return null;
    }

    @Override
    public String processResponse(byte[] response) {
        String result = new String(response);
        if (result.indexOf(header + "W:00") != -1) {
            int startLen = getStartLen();
            // With an empty header this is every character from index 6 on.
            String res = result.substring(startLen);
            return res;
        }
        return null;
    }

    /**
     * 参数校验
     */
    private void check() {
        Assert.notNull(zak, "请输入密钥.");
        Assert.notNull(data, "请输入要校验的数据.");
    }

}
