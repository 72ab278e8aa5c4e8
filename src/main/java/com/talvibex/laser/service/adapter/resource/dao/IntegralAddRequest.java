package com.talvibex.laser.service.adapter.resource.dao;

import java.util.List;

/**
 * Points recharge request of the welfare platform: request id, company code and the cards to recharge.
 */
public class IntegralAddRequest {

	private String request_id;
	private String corp_code;
	private List<Recharge_arr> recharge_arr;

	public String getRequest_id() {
		return request_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public String getCorp_code() {
		return corp_code;
	}

	public void setCorp_code(String corp_code) {
		this.corp_code = corp_code;
	}

	public List<Recharge_arr> getRecharge_arr() {
		return recharge_arr;
	}

	public void setRecharge_arr(List<Recharge_arr> recharge_arr) {
		this.recharge_arr = recharge_arr;
	}
}
