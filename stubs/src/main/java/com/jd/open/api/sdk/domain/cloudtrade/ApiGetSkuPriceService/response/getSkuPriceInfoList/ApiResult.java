// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the result of the price list (errCode 200 is success).
package com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.response.getSkuPriceInfoList;

import java.io.Serializable;

public class ApiResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private int errCode;

	private String errMsg;

	private Boolean success;

	private ApiSkuPriceInfo data;

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public ApiSkuPriceInfo getData() {
		return data;
	}

	public void setData(ApiSkuPriceInfo data) {
		this.data = data;
	}
}
