// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the afterSale.Detail call, posted to the setting doudian.open-request-url + /afterSale/Detail.

package com.doudian.open.api.afterSale_Detail;

import com.doudian.open.api.afterSale_Detail.data.AfterSaleDetailData;
import com.doudian.open.api.afterSale_Detail.param.AfterSaleDetailParam;
import com.doudian.open.core.DoudianOpRequest;

public class AfterSaleDetailRequest extends DoudianOpRequest<AfterSaleDetailParam, AfterSaleDetailResponse> {

	public AfterSaleDetailRequest() {
		super("afterSale.Detail", new AfterSaleDetailParam(), AfterSaleDetailResponse.class);
	}
}
