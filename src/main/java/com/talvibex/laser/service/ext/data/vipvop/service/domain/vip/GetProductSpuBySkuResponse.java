/*
 * Holds the VOP answer's status code and payload. An unset code reads 0 and unset data reads null.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain.vip;

/**
 * The VOP answer of getProductSpuBySku.
 */
public class GetProductSpuBySkuResponse {

	private int code;

	private GetProductSpuBySkuData data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public GetProductSpuBySkuData getData() {
		return data;
	}

	public void setData(GetProductSpuBySkuData data) {
		this.data = data;
	}
}
