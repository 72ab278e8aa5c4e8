/*
 * Holds one staff entry of a request as five strings: cert_type, cert_no, name, cardno and mobile.
 * No setter checks its input, and none requires any field to be filled.
 */
package com.talvibex.laser.service.adapter.jd.entity;

public class Staff_arr {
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
    private String cert_type;

    private String cert_no;

    private String name;

    private String cardno;

    private String mobile;

    /**
     * Values are stored exactly as given, unlike the trimming setters in DdFalgSetting, so
     * surrounding spaces and empty strings are kept.
     */
    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public String getCert_type() {
        return this.cert_type;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    public String getCert_no() {
        return this.cert_no;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getCardno() {
        return this.cardno;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return this.mobile;
    }

}
