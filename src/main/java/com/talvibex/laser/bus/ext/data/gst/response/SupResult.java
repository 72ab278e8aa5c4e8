/*
 * Plain bean pairing an access key with a result string; both start null and are stored exactly as
 * set.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

/**
 *
 * @Description: 返回结果类
 *
 */
public class SupResult {

	private String accessKey;// 实名制md5Key
	private String result;// 实名制结果内容

	public String getAccessKey() {
		return accessKey;
	}

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}


}
