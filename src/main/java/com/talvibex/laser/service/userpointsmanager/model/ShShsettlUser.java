/*
 * Holds one flat record of user, member, channel and goods class codes and names, with create and
 * modify timestamps, a data state, a tenant code and a nested ShShsettlUserStatistics object; it
 * has no behaviour beyond getters and setters. Most String setters trim surrounding whitespace and
 * pass null through unchanged, so a value read back can be shorter than the value written. The
 * seven String fields declared before shsettlUserCode, and all non-String fields, are stored
 * exactly as given. No setter reads another field, so they can be called in any order.
 */
package com.talvibex.laser.service.userpointsmanager.model;

import java.util.Date;

public class ShShsettlUser {
    /**
     * Integer rather than int, so an id that was never set reads back as null instead of 0.
     */
    private Integer shsettlUserId;
    /**
     * This field and the six declared after it, down to memberDisparname, keep leading and
     * trailing spaces, because their setters assign the argument directly instead of trimming it
     * like the later String fields.
     */
    private String  channelCode;
    private String  channelName;
    private String  goodsClass;
    private String  memberMcode;
    private String  memberMname;
    private String  memberDisparcode;
    private String  memberDisparname;
    private String shsettlUserCode;

    private String shsettlCode;

    private String shsettlName;

    private String shsettlType;

    private String memberCode;

    private String memberName;

    private String shsettlUserWechat;

    private String shsettlUserOther;

    private String shsettlUserEmail;

    private String shsettlUserPhone;

    private String shsettlUserInvite;

    private String shsettlUserLogo;

    private String shsettlUserPic;

    private String shsettlUserName;

    private String mmodelCode;

    private String shsettlUserModel;

    private String shsettlUserUrl;

    private String memberBcode;

    private String memberBname;

    private String memberDiscode;

    private String memberDisname;

    /**
     * Date is mutable and the setter keeps the caller's reference, so changing that Date object
     * afterwards also changes the value this bean reports.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer, so a record with no state reads back as null rather than 0; this class defines no
     * set of allowed values.
     */
    private Integer dataState;
    /**
     * Trimmed on set like the other String fields from shsettlUserCode onward, even though it is
     * declared next to the untrimmed-style non-String fields.
     */
    private String appmanageIcode;
    
    private String tenantCode;
    
	/**
	 * Nested statistics object held by reference; the getter returns the same instance, so edits
	 * made to it are seen through this bean too.
	 */
	private ShShsettlUserStatistics shsettlUserStatistics;
    
    /**
     * shsettlStype is trimmed on set, while its numeric partner shsettlSvalue is an Integer stored
     * as given.
     */
    private String  shsettlStype;
    private Integer shsettlSvalue;
    
    
	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Stores the argument as given: setChannelCode(" C1 ") keeps the spaces, while
	 * setShsettlCode(" C1 ") stores "C1".
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberDisparcode() {
		return memberDisparcode;
	}

	public void setMemberDisparcode(String memberDisparcode) {
		this.memberDisparcode = memberDisparcode;
	}

	public String getMemberDisparname() {
		return memberDisparname;
	}

	public void setMemberDisparname(String memberDisparname) {
		this.memberDisparname = memberDisparname;
	}


	public ShShsettlUserStatistics getShsettlUserStatistics() {
		return shsettlUserStatistics;
	}

	/**
	 * Replaces the nested statistics reference; passing null clears it, and the object passed in
	 * is not copied.
	 */
	public void setShsettlUserStatistics(ShShsettlUserStatistics shsettlUserStatistics) {
		this.shsettlUserStatistics = shsettlUserStatistics;
	}

	public Integer getShsettlUserId() {
        return shsettlUserId;
    }

    public void setShsettlUserId(Integer shsettlUserId) {
        // Any Integer, including null, is stored as given with no check.
        this.shsettlUserId = shsettlUserId;
    }

    public String getShsettlUserCode() {
        return shsettlUserCode;
    }

    public void setShsettlUserCode(String shsettlUserCode) {
        // Null stays null; otherwise trim() drops leading and trailing characters up to U+0020, so
        // " U01 " becomes "U01", and an all-blank string becomes the empty string rather than
        // null.
        this.shsettlUserCode = shsettlUserCode == null ? null : shsettlUserCode.trim();
    }

    public String getShsettlCode() {
        return shsettlCode;
    }

    public void setShsettlCode(String shsettlCode) {
        this.shsettlCode = shsettlCode == null ? null : shsettlCode.trim();
    }

    public String getShsettlName() {
        return shsettlName;
    }

    public void setShsettlName(String shsettlName) {
        this.shsettlName = shsettlName == null ? null : shsettlName.trim();
    }

    public String getShsettlType() {
        return shsettlType;
    }

    public void setShsettlType(String shsettlType) {
        this.shsettlType = shsettlType == null ? null : shsettlType.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getShsettlUserWechat() {
        return shsettlUserWechat;
    }

    public void setShsettlUserWechat(String shsettlUserWechat) {
        this.shsettlUserWechat = shsettlUserWechat == null ? null : shsettlUserWechat.trim();
    }

    public String getShsettlUserOther() {
        return shsettlUserOther;
    }

    public void setShsettlUserOther(String shsettlUserOther) {
        this.shsettlUserOther = shsettlUserOther == null ? null : shsettlUserOther.trim();
    }

    public String getShsettlUserEmail() {
        return shsettlUserEmail;
    }

    public void setShsettlUserEmail(String shsettlUserEmail) {
        this.shsettlUserEmail = shsettlUserEmail == null ? null : shsettlUserEmail.trim();
    }

    public String getShsettlUserPhone() {
        return shsettlUserPhone;
    }

    public void setShsettlUserPhone(String shsettlUserPhone) {
        this.shsettlUserPhone = shsettlUserPhone == null ? null : shsettlUserPhone.trim();
    }

    public String getShsettlUserInvite() {
        return shsettlUserInvite;
    }

    public void setShsettlUserInvite(String shsettlUserInvite) {
        this.shsettlUserInvite = shsettlUserInvite == null ? null : shsettlUserInvite.trim();
    }

    public String getShsettlUserLogo() {
        return shsettlUserLogo;
    }

    public void setShsettlUserLogo(String shsettlUserLogo) {
        this.shsettlUserLogo = shsettlUserLogo == null ? null : shsettlUserLogo.trim();
    }

    public String getShsettlUserPic() {
        return shsettlUserPic;
    }

    public void setShsettlUserPic(String shsettlUserPic) {
        this.shsettlUserPic = shsettlUserPic == null ? null : shsettlUserPic.trim();
    }

    public String getShsettlUserName() {
        return shsettlUserName;
    }

    public void setShsettlUserName(String shsettlUserName) {
        this.shsettlUserName = shsettlUserName == null ? null : shsettlUserName.trim();
    }

    public String getMmodelCode() {
        return mmodelCode;
    }

    public void setMmodelCode(String mmodelCode) {
        // An input of only spaces ends up as an empty string, not null, so a null check alone does
        // not catch a blank model code.
        this.mmodelCode = mmodelCode == null ? null : mmodelCode.trim();
    }

    public String getShsettlUserModel() {
        return shsettlUserModel;
    }

    public void setShsettlUserModel(String shsettlUserModel) {
        this.shsettlUserModel = shsettlUserModel == null ? null : shsettlUserModel.trim();
    }

    public String getShsettlUserUrl() {
        return shsettlUserUrl;
    }

    public void setShsettlUserUrl(String shsettlUserUrl) {
        this.shsettlUserUrl = shsettlUserUrl == null ? null : shsettlUserUrl.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getMemberDiscode() {
        return memberDiscode;
    }

    public void setMemberDiscode(String memberDiscode) {
        this.memberDiscode = memberDiscode == null ? null : memberDiscode.trim();
    }

    public String getMemberDisname() {
        return memberDisname;
    }

    public void setMemberDisname(String memberDisname) {
        this.memberDisname = memberDisname == null ? null : memberDisname.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // Memo text is trimmed as well, so any leading indentation or trailing newline in a note
        // is lost.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * No range check; any Integer, including null, is accepted.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trimmed here, while UpmPointsRuleconf stores its tenant code untrimmed, so the same
		// input string can end up different in the two models.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

    public String getShsettlStype() {
		return shsettlStype;
	}

	public void setShsettlStype(String shsettlStype) {
		// Trimmed like the other settlement String fields; shsettlSvalue below is not.
		this.shsettlStype = shsettlStype == null ? null : shsettlStype.trim();
	}

	public Integer getShsettlSvalue() {
		return shsettlSvalue;
	}

	public void setShsettlSvalue(Integer shsettlSvalue) {
		// Stored without any range or sign check, so null and negative values pass through
		// unchanged.
		this.shsettlSvalue = shsettlSvalue;
	}

	
}
