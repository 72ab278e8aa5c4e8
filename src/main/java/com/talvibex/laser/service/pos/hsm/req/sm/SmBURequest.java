/*
 * Builds a BU command for the hardware security module from fixed codes, the key and the key type
 * code. Neither response parser extracts anything; both return null.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.pos.pki.PKIConstants;

import org.springframework.util.Assert;

public class SmBURequest extends SmRequest {
	
	private String cmd = "BU";
	private String keyTypeCode = "0A";

	private String keyLenFlag = "1";
	private String key = null;
	private String split = ";";
	
	private PKIConstants.KeyType keyType = PKIConstants.KeyType.TRK;

	@Override
	public byte[] toByteString() {
		// check runs first, so a null key fails with IllegalArgumentException before the text
		// "null" can enter the command.
		check();
		String command = cmd + keyTypeCode + keyLenFlag + key + split + keyType.getCode();
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
	    return null;
	}
	
	@Override
	public String processResponse(byte[] response) {
	    return null;
    }

	private void check() {
		Assert.notNull(key, "请输入密钥.");
	}

}
