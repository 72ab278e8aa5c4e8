// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the answer of jingdong.ctp.ware.sku.getSkuDetail.
package com.jd.open.api.sdk.response.cloudtrade;

import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail.ApiResult;
import com.jd.open.api.sdk.response.AbstractResponse;
import java.io.Serializable;

public class CtpWareSkuGetSkuDetailResponse extends AbstractResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private ApiResult result;

	public ApiResult getResult() {
		return result;
	}

	public void setResult(ApiResult result) {
		this.result = result;
	}
}
