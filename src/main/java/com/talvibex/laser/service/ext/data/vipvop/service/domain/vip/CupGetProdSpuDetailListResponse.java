/*
 * Holds the VOP answer's status code and payload. The code is a primitive, so an unset code reads
 * 0 while data stays null.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain.vip;

/**
 * The VOP answer of getProdSpuDetailList.
 */
public class CupGetProdSpuDetailListResponse {

	private int code;

	private CupGetProdSpuDetailListData data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public CupGetProdSpuDetailListData getData() {
		return data;
	}

	public void setData(CupGetProdSpuDetailListData data) {
		this.data = data;
	}
}
