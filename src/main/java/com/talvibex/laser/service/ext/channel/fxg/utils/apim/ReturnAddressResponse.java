/*
 * Response for the after-sale address query. The address arrives as one ReturnAddressPo in data,
 * read and written through getData and setData.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.ext.channel.fxg.po.ReturnAddressPo;

/**
 * 查询售后地址
 *
 */
public class ReturnAddressResponse extends SupperResponse {
	 private ReturnAddressPo data;

	public ReturnAddressPo getData() {
		return data;
	}

	public void setData(ReturnAddressPo data) {
		this.data = data;
	}

	@Override
	public void makeDomain(String body) {
	}
}
