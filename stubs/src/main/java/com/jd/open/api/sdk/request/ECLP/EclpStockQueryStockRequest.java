// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.eclp.stock.queryStock; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.ECLP;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ECLP.EclpStockQueryStockResponse;
import java.util.Map;
import java.util.TreeMap;

public class EclpStockQueryStockRequest implements JdRequest<EclpStockQueryStockResponse> {

	private String deptNo;

	private String isvSku;

	private String warehouseNo;

	public String getDeptNo() {
		return deptNo;
	}

	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}

	public String getIsvSku() {
		return isvSku;
	}

	public void setIsvSku(String isvSku) {
		this.isvSku = isvSku;
	}

	public String getWarehouseNo() {
		return warehouseNo;
	}

	public void setWarehouseNo(String warehouseNo) {
		this.warehouseNo = warehouseNo;
	}

	public String getApiMethod() {
		return "jingdong.eclp.stock.queryStock";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("deptNo", deptNo);
		params.put("isvSku", isvSku);
		params.put("warehouseNo", warehouseNo);
		return JSON.toJSONString(params);
	}

	public Class<EclpStockQueryStockResponse> getResponseClass() {
		return EclpStockQueryStockResponse.class;
	}
}
