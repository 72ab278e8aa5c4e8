// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the answer of the afterSale.Detail call.

package com.doudian.open.api.afterSale_Detail;

import com.doudian.open.api.afterSale_Detail.data.AfterSaleDetailData;
import com.doudian.open.core.DoudianOpResponse;

public class AfterSaleDetailResponse extends DoudianOpResponse<AfterSaleDetailData> {
}
