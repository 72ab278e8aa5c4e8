/*
 * Holds one person's phone number, identity card number, name and user info code as plain Strings,
 * and the setters apply no checks.
 */
package com.talvibex.laser.service.cdp.domain;

/***
* 活动数据
 */
public class ActivityDomian {

	private String phone;//手机号码
    private String usercard;//身份证
    private String name;//姓名
    /**
     * The setters store values exactly as given, so null and empty strings pass through unchanged.
     */
    private String userinfoCode;//用户信息编号

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsercard() {
        return usercard;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
