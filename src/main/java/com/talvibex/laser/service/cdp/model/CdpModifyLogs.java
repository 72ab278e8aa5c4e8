/*
 * Holds one modification log entry: modify_name with modify_front and modify_after, the userinfo
 * phone, code and company name, usercard, a gm_date string, and rzqd, type and channel_code, with
 * no behaviour beyond getters and setters.
 */
package com.talvibex.laser.service.cdp.model;

public class CdpModifyLogs {
	/**
	 * These three fields are declared above the rest but behave like them; field order in Java
	 * does not affect the accessors.
	 */
	private String rzqd;
	private Integer type;
	private String channel_code;

    public String getRzqd() {
		return rzqd;
	}

	public void setRzqd(String rzqd) {
		this.rzqd = rzqd;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * Accessor names copy the field names, underscores included, so bean-based mapping sees
	 * properties named channel_code and userinfo_code next to camel-case ones like userinfoPhone;
	 * renaming a field or its accessor changes the property name that mappers see.
	 */
	public String getChannel_code() {
		return channel_code;
	}

	public void setChannel_code(String channel_code) {
		this.channel_code = channel_code;
	}

	private Integer id;

    private String modify_name;

    private String modify_front;

    private String modify_after;

    private String userinfoPhone;

    private String userinfo_code;

    private String userinfoCompname;

    private String usercard;

    /**
     * gm_date is a String, so any date format is left to whoever sets it.
     */
    private String gm_date;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getModify_name() {
        return modify_name;
    }

    public void setModify_name(String modify_name) {
        this.modify_name = modify_name;
    }

    public String getModify_front() {
        return modify_front;
    }

    public void setModify_front(String modify_front) {
        this.modify_front = modify_front;
    }

    public String getModify_after() {
        return modify_after;
    }

    public void setModify_after(String modify_after) {
        this.modify_after = modify_after;
    }

    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    public String getUserinfo_code() {
        return userinfo_code;
    }

    public void setUserinfo_code(String userinfo_code) {
        this.userinfo_code = userinfo_code;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    public String getUsercard() {
        return usercard;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public String getGm_date() {
        return gm_date;
    }

    public void setGm_date(String gm_date) {
        this.gm_date = gm_date;
    }
}
