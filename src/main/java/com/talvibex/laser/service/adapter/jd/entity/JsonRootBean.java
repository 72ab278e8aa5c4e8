/*
 * Holds one request body: a request_id, a corp_code and a list of Staff_arr entries. Its accessors
 * are named after the underscored keys, so a mapper that binds by bean property name sees exactly
 * request_id, corp_code and staff_arr.
 */
package com.talvibex.laser.service.adapter.jd.entity;

import java.util.List;

public class JsonRootBean {
	
	/*
	" staff_arr": [
		{
			"cert_type": "证件编码",
			"cert_no": "证件号码",
			"name": "姓名",
			"cardno": "应用编号|卡号",
			"mobile": "手机号"
		}
	*/
    private String request_id;

    private String corp_code;

    /**
     * The list is stored and returned by the same reference, with no copy, so changes made through
     * either side show up in both.
     */
    private List<Staff_arr> staff_arr;

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getRequest_id() {
        return this.request_id;
    }

    public void setCorp_code(String corp_code) {
        this.corp_code = corp_code;
    }

    public String getCorp_code() {
        return this.corp_code;
    }

    public void setStaff_arr(List<Staff_arr> staff_arr) {
        this.staff_arr = staff_arr;
    }

    public List<Staff_arr> getStaff_arr() {
        return this.staff_arr;
    }

}
