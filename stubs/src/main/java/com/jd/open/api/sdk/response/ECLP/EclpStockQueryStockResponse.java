// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the answer of jingdong.eclp.stock.queryStock.
package com.jd.open.api.sdk.response.ECLP;

import com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.queryStock.WarehouseStockResponse;
import com.jd.open.api.sdk.response.AbstractResponse;
import java.io.Serializable;
import java.util.List;

public class EclpStockQueryStockResponse extends AbstractResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<WarehouseStockResponse> querystockResult;

	public List<WarehouseStockResponse> getQuerystockResult() {
		return querystockResult;
	}

	public void setQuerystockResult(List<WarehouseStockResponse> querystockResult) {
		this.querystockResult = querystockResult;
	}
}
