// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): a call's
// answer: err_no (0 is success), message and the data.
package com.doudian.open.core;

public class DoudianOpResponse<D> {

	private Long errNo;

	private String message;

	private D data;

	public Long getErrNo() {
		return errNo;
	}

	public void setErrNo(Long errNo) {
		this.errNo = errNo;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public D getData() {
		return data;
	}

	public void setData(D data) {
		this.data = data;
	}
}
