package com.talvibex.laser.service.adapter.resource.pojo;

import java.util.List;

/**
 * Staff creation request of the welfare platform: request id, company code and the staff.
 */
public class SeJsonRootBean {

	private String request_id;
	private String corp_code;
	private List<SeStaff_arr> staff_arr;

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

	public List<SeStaff_arr> getStaff_arr() {
		return staff_arr;
	}

	public void setStaff_arr(List<SeStaff_arr> staff_arr) {
		this.staff_arr = staff_arr;
	}
}
