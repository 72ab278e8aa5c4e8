/*
 * Builds a KE command as raw bytes: command and key index, the key bytes as given, a four-digit
 * data length and the data, then the header and two-byte length. Each parser returns the single
 * length-prefixed block in the reply, or null when the success marker is absent.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmKERequest extends SmRequest {
	private String cmd = "KE";
	private String keyIdx = "99";
	private byte[] keyXY = null;
	private String dataLen = null;
	private byte[] data = null;

    public void setKeyIdx(String keyIdx) {
        this.keyIdx = keyIdx;
    }

    public void setKeyXY(byte[] keyXY) {
        this.keyXY = keyXY;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
	public byte[] toByteString() {
		check();
		dataLen = formatLen(data.length);
		byte[] before = mergeBytes((cmd + keyIdx).getBytes(), keyXY);
		byte[] dataByte = mergeBytes(dataLen.getBytes(), data);
		return processHeaderAndTailer(mergeBytes(before, dataByte));
	}

	/**
	 * 生成指令返回 16进制字符串
	 */
	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "4B463030") != -1) {
			// Hex-text offset: the fixed prefix of 2 length bytes, the header and 4 marker bytes,
			// times two. This is 12 with an empty header.
			int startLen = (2 + header.length() + 2 + 2) * 2;
			String priLenStr = response.substring(startLen, startLen + 8);
			int priLen = Integer.parseInt(new String(BCDASCIIUtil.fromASCIIToBCD((priLenStr.getBytes()))))*2;
			return response.substring(startLen + 8, startLen + 8 + priLen);
		}
		return null;
	}

	@Override
	public String processResponse(byte[] response) {
	    String result = new String(response);
        if (result.indexOf(header + "KF00") != -1) {
            int startLen = 2 + header.length() + 2 + 2;
            String priLenStr = result.substring(startLen, startLen+4);
            int priLen = Integer.parseInt(priLenStr);
            // Decoded with the platform charset from priLen bytes starting just past the four
            // length digits. For example, "0008" with an empty header takes bytes 10 to 17.
            String priStr = new String(response, startLen+4, priLen);
            return priStr;
        }
        return null;
    }

	private void check() {
		Assert.notNull(keyXY, "请输入公钥明文.");
		Assert.notNull(data, "请输入要加密的数据.");
	}
	
}
