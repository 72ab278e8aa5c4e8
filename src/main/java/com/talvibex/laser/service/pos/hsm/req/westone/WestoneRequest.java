/*
 * Base for request messages that subclasses serialize and parse; it prefixes a payload with the
 * header and then, when enabled, a two-byte big-endian length covering header plus payload, and
 * reports where the body starts.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

public abstract class WestoneRequest {
	
	// 请求的报文头
	protected String header = "";

	/**
	 * 是否有请求长度头
	 */
	private boolean msgLen = false;

	public abstract byte[] toByteString();
	
	public abstract String processResponse(String response);
	
	public abstract String processResponse(byte[] response);
	
	public byte[] processHeaderAndTailer(String str) {		
		if (this.header != null && this.header.length() > 0)
			str = this.header + str;
		if (this.msgLen) {
			// The header is prepended first, so the length counts it too.
			str = new String(getLen(str.length())) + str;
		}	
		return str.getBytes();
	}
	
	public byte[] processHeaderAndTailer(byte[] byteStr) {
	
		if (this.header != null && this.header.length() > 0)
			byteStr = mergeBytes(this.header.getBytes(), byteStr);
		
		if (this.msgLen) {
			byteStr = mergeBytes(getLen(byteStr), byteStr);
		}
		
		return byteStr;
	}
	
	public int getStartLen() {
		int len = 0;

		if (this.msgLen)
			len += 2;

		// Unlike the wrappers above, this assumes header is non-null.
		len += this.header.length();
		
		// Offset ends after the length prefix, header and two two-byte fields.
		len += 2;// 流水号

		len += 2;// 功能代码	
		return len;
	}

	/**
	 * 获取报文头
	 */
	public String getHeader(){
		return this.header;
	}
	
	protected byte[] mergeBytes(byte[] byte1, byte[] byte2) {
		
		if (byte1 == null) {
			return byte2;
		} else if (byte2 == null) {
			return byte1;
		} else {
			byte[] byte3 = new byte[byte1.length + byte2.length];
			System.arraycopy(byte1, 0, byte3, 0, byte1.length);
			System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
			return byte3;
		}
	}
	
	protected byte[] getLen(byte[] bytes){
		
		int len = bytes.length;
		return getLen(len);
	}
	
	protected byte[] getLen(int len){
		
		byte[] result = new byte[2];
		// For example, 300 gives bytes 1 and 44.
		result[0] = (byte) ((len / 256));
		result[1] = (byte) (len % 256);
		
		return result;
	}

}
