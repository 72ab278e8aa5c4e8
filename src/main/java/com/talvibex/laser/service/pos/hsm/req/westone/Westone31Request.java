/*
 * Builds the 0x31 command, which queries the module's zone master key at a 2-byte index, and reads
 * the key back from the reply. The frame is only the command byte followed by the index, passed to
 * processHeaderAndTailer.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 按索引查询加密机区域主密钥
 */
public class Westone31Request extends WestoneRequest {

    private byte cmd = 0x31;

    private byte[] zmkIdx = null;

    public byte[] getZmkIdx() {
        return zmkIdx;
    }

    public void setZmkIdx(byte[] zmkIdx) {
        this.zmkIdx = zmkIdx;
    }

    @Override
    public byte[] toByteString() {
        check();
        // One command byte plus two index bytes; check guarantees the index is exactly 2 long.
        byte[] hsmStr = new byte[3];
        hsmStr[0] = cmd;
        System.arraycopy(zmkIdx, 0, hsmStr, 1, 2);
        return processHeaderAndTailer(hsmStr);
    }

    private void check() {
        Assert.notNull(zmkIdx, "请输入区域主密钥索引.");
        Assert.isTrue(zmkIdx.length == 2, "区域主密钥索引长度非法,length=2");
    }

    public String processResponse(String response) {
        // Only a reply starting with "65" is treated as failure; any other reply is returned
        // whole, status characters included.
        if (response.startsWith("65")) {
            return null;
        }
        return response;
    }

    @Override
    public String processResponse(byte[] response) {
        // After the 'A' status byte, bytes 1..16 expand to 32 characters.
        if (response != null && response[0] == 'A') {
            byte[] temp = Arrays.copyOfRange(response, 1, 17);
            return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, 2 * temp.length, false);
        } else {
            return null;
        }
    }
}
