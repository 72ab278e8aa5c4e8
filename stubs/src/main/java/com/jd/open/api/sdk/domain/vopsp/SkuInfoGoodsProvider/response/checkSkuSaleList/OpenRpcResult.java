// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the result of a VOP call: success, result code and message, and its result.
package com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OpenRpcResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean success;

	private String resultCode;

	private String resultMessage;

	private List<CheckSkuSaleGoodsResp> result;

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public List<CheckSkuSaleGoodsResp> getResult() {
		return result;
	}

	public void setResult(List<CheckSkuSaleGoodsResp> result) {
		this.result = result;
	}
}
