/*
 * Bean whose snake_case accessors, such as getReturn_code, give a bean-based JSON mapper the
 * property names return_code, staff_arr and the rest. Every field is a string or a list, and
 * nothing is parsed.
 */
package com.talvibex.laser.service.adapter.resource.pojo;

import java.util.List;

/**
 * Staff creation answer of the welfare platform (return_code 00 success, errors per staff member).
 */
public class RtJsonRootBean {

	private String request_id;
	/**
	 * trans_date is kept as a raw string, not a Date, so no date format is parsed or checked here.
	 */
	private String trans_date;
	private String return_code;
	private String return_desc;
	/**
	 * Holds the per-staff errors; it is null when nothing has set it.
	 */
	private List<RtStaff_arr> staff_arr;

	public String getRequest_id() {
		return request_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public String getTrans_date() {
		return trans_date;
	}

	public void setTrans_date(String trans_date) {
		this.trans_date = trans_date;
	}

	public String getReturn_code() {
		return return_code;
	}

	public void setReturn_code(String return_code) {
		this.return_code = return_code;
	}

	public String getReturn_desc() {
		return return_desc;
	}

	public void setReturn_desc(String return_desc) {
		this.return_desc = return_desc;
	}

	public List<RtStaff_arr> getStaff_arr() {
		return staff_arr;
	}

	public void setStaff_arr(List<RtStaff_arr> staff_arr) {
		this.staff_arr = staff_arr;
	}
}
