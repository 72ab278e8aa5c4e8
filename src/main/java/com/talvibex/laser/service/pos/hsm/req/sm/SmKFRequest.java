/*
 * Builds a KF command carrying both a key and data, each preceded by its own four-digit length,
 * and returns the length-prefixed block from the reply. Unlike K1, K5 and KE, it takes its payload
 * offset from getStartLen, so it follows msgLen.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmKFRequest extends SmRequest {
	private String cmd = "KF";
	private String keyIdx = "99";
    private String keyLen = null;
	private byte[] key = null;
	private String dataLen = null;
	private byte[] data = null;

    public void setKey(byte[] key) {
        this.key = key;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
	public byte[] toByteString() {
		check();
		// Lengths are byte counts, so a 32-byte key gives "0032". Both arrays were checked
		// non-null just above.
		keyLen = formatLen(key.length);
		dataLen = formatLen(data.length);
		// The key index stays "99" because this class has no setter for it.
		byte[] cmdByte = mergeBytes((cmd + keyIdx + keyLen).getBytes(), key);
		byte[] dataByte = mergeBytes(dataLen.getBytes(), data);
		return processHeaderAndTailer(mergeBytes(cmdByte, dataByte));
	}

	/**
	 * 生成指令返回 16进制字符串
	 */
	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "4B473030") != -1) {
			int startLen = getStartLen() * 2;
			String priLenStr = response.substring(startLen, startLen + 8);
			// The parsed count is in bytes; doubling converts it to hex characters.
			int priLen = Integer.parseInt(new String(BCDASCIIUtil.fromASCIIToBCD((priLenStr.getBytes()))))*2;
			return response.substring(startLen + 8, startLen + 8 + priLen);
		}
		return null;
	}

	@Override
	public String processResponse(byte[] response) {
	    String result = new String(response);
        if (result.indexOf(header + "KG00") != -1) {
            int startLen = getStartLen();
            String priLenStr = result.substring(startLen, startLen+4);
            int priLen = Integer.parseInt(priLenStr);
            String priStr = new String(response, startLen+4, priLen);
            return priStr;
        }
        return null;
    }

	private void check() {
		Assert.notNull(key, "请输入私钥.");
		Assert.notNull(data, "请输入要解密的数据.");
	}
	
}
