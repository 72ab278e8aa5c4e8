// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): a sku's stock in a warehouse.
package com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.queryStock;

import java.io.Serializable;

public class WarehouseStockResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String warehouseNo;

	private String isvSku;

	private int[] totalNum;

	public String getWarehouseNo() {
		return warehouseNo;
	}

	public void setWarehouseNo(String warehouseNo) {
		this.warehouseNo = warehouseNo;
	}

	public String getIsvSku() {
		return isvSku;
	}

	public void setIsvSku(String isvSku) {
		this.isvSku = isvSku;
	}

	public int[] getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int[] totalNum) {
		this.totalNum = totalNum;
	}
}
