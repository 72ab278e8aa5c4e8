// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the common fields of an answer ("0" is success).
package com.jd.open.api.sdk.response;

import java.io.Serializable;

public abstract class AbstractResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	private String zhDesc;

	private String enDesc;

	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getZhDesc() {
		return zhDesc;
	}

	public void setZhDesc(String zhDesc) {
		this.zhDesc = zhDesc;
	}

	public String getEnDesc() {
		return enDesc;
	}

	public void setEnDesc(String enDesc) {
		this.enDesc = enDesc;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
