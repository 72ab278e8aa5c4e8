/*
 * Builds a K5 command as raw bytes, since the key and data are binary, and reads one
 * length-prefixed block back from the reply. toByteString must be called after setKeyXY and
 * setData; the key index defaults to "99".
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmK5Request extends SmRequest {
	private String cmd = "K5";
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
		// Four-digit decimal byte count of data, so 16 bytes give "0016". check has already
		// rejected a null array.
		dataLen = formatLen(data.length);
		byte[] before = mergeBytes((cmd + keyIdx).getBytes(), keyXY);
		byte[] dataByte = mergeBytes(dataLen.getBytes(), data);
		// The byte overload always prepends the two-byte length, whatever msgLen holds.
		return processHeaderAndTailer(mergeBytes(before, dataByte));
	}

	/**
	 * 生成指令返回 16进制字符串
	 */
	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "4B363030") != -1) {
			int startLen = (2 + header.length() + 2 + 2) * 2;
			String priLenStr = response.substring(startLen, startLen + 8);
			// The 8 hex characters are converted and parsed as a byte count, then doubled to give
			// the number of hex characters to return.
			int priLen = Integer.parseInt(new String(BCDASCIIUtil.fromASCIIToBCD((priLenStr.getBytes()))))*2;
			return response.substring(startLen + 8, startLen + 8 + priLen);
		}
		return null;
	}

	@Override
	public String processResponse(byte[] response) {
	    String result = new String(response);
        if (result.indexOf(header + "K600") != -1) {
            int startLen = 2 + header.length() + 2 + 2;
            String priLenStr = result.substring(startLen, startLen+4);
            int priLen = Integer.parseInt(priLenStr);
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
