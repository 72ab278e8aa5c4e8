/*
 * Builds the "WF" request text: the command, operation type "03", a source-key block and a
 * destination-key block, then the data length and data, all wrapped by processHeaderAndTailer.
 * Each key block is made of key type, key, check value and cipher format, in that order. No checks
 * run before building, and both processResponse overloads return null.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

public class SmWFRequest extends SmRequest {

	private String cmd = "WF";					//命令头    2
	private String type = "03";					//操作类型  2
	private String srcKeyType = "ZEK";			//源密钥类型  3
	private String srcKey = null;				//源密钥
	private String srcKeyCheck = null;			//源密钥校验值
	private String srcCiperMod = "00";			//源密钥密文格式 2
	private String desKeyType = "ZEK";			//目的密钥类型  3
	private String desKey = null;				//目的密钥
	private String desKeyCheck = null;			//目的密钥校验值
	private String desCiperMod = "00";			//目的密钥密文格式 2
	private String dataLen = null;				//数据长度
	private String data = null;					//密钥数据+校验值+密钥数据+校验值
	


	public String getSrcKey() {
		return srcKey;
	}

	public void setSrcKey(String srcKey) {
		this.srcKey = srcKey;
	}

	public String getSrcKeyCheck() {
		return srcKeyCheck;
	}

	public void setSrcKeyCheck(String srcKeyCheck) {
		this.srcKeyCheck = srcKeyCheck;
	}

	public String getDesKey() {
		return desKey;
	}

	public void setDesKey(String desKey) {
		this.desKey = desKey;
	}

	public String getDesKeyCheck() {
		return desKeyCheck;
	}

	public void setDesKeyCheck(String desKeyCheck) {
		this.desKeyCheck = desKeyCheck;
	}

	

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public byte[] toByteString() {
		// data must be set before calling, since data.length() throws on null; the other fields
		// are joined as the text "null" when unset.
		dataLen = formatLen(data.length()); 
		String src = srcKeyType + srcKey + srcKeyCheck + srcCiperMod;
		String des = desKeyType + desKey + desKeyCheck + desCiperMod;
 
		String command = cmd + type + src + des + dataLen + data;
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
}
