// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.eclp.rtw.addRtwOrder; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.ECLP;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ECLP.EclpRtwAddRtwOrderResponse;
import java.util.Map;
import java.util.TreeMap;

public class EclpRtwAddRtwOrderRequest implements JdRequest<EclpRtwAddRtwOrderResponse> {

	private String eclpSoNo;

	private String isvRtwNum;

	private String reson;

	private String shipperName;

	private String isvGoodsNo;

	private String planQty;

	public String getEclpSoNo() {
		return eclpSoNo;
	}

	public void setEclpSoNo(String eclpSoNo) {
		this.eclpSoNo = eclpSoNo;
	}

	public String getIsvRtwNum() {
		return isvRtwNum;
	}

	public void setIsvRtwNum(String isvRtwNum) {
		this.isvRtwNum = isvRtwNum;
	}

	public String getReson() {
		return reson;
	}

	public void setReson(String reson) {
		this.reson = reson;
	}

	public String getShipperName() {
		return shipperName;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	public String getIsvGoodsNo() {
		return isvGoodsNo;
	}

	public void setIsvGoodsNo(String isvGoodsNo) {
		this.isvGoodsNo = isvGoodsNo;
	}

	public String getPlanQty() {
		return planQty;
	}

	public void setPlanQty(String planQty) {
		this.planQty = planQty;
	}

	public String getApiMethod() {
		return "jingdong.eclp.rtw.addRtwOrder";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("eclpSoNo", eclpSoNo);
		params.put("isvRtwNum", isvRtwNum);
		params.put("reson", reson);
		params.put("shipperName", shipperName);
		params.put("isvGoodsNo", isvGoodsNo);
		params.put("planQty", planQty);
		return JSON.toJSONString(params);
	}

	public Class<EclpRtwAddRtwOrderResponse> getResponseClass() {
		return EclpRtwAddRtwOrderResponse.class;
	}
}
