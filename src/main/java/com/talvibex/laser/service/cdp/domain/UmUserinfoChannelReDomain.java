/*
 * Holds one user record as returned to callers: it inherits the fields of UmUserinfoChannelDomain
 * and adds member, store, staff, order and extension fields. Each field is reached only through a
 * plain getter and setter, with no checks, defaults or conversion. Most fields carry a @ColumnName
 * annotation whose text is a Chinese label; departPname, strJson, cdpUserInfoTxtend, brandName and
 * the last five fields carry none. Every instance field starts as null, so readers must handle
 * unset values.
 */
package com.talvibex.laser.service.cdp.domain;

import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 *<p>描述：用户信息返回Domain</p>
 */
public class UmUserinfoChannelReDomain extends UmUserinfoChannelDomain implements Serializable {
    /**
     * Fixed version number for Java serialization. Keeping it unchanged lets streams written
     * before a compatible field change still be read; changing it makes older serialized instances
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 7758755857188411010L;
    /**
     * Timestamps here are Date objects, while UpmPointsJournal keeps its modification time as a
     * String, so moving values between the two needs explicit formatting or parsing.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * A boxed Integer, so an unset state is null rather than 0; unboxing it into an int throws
     * NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;
    @ColumnName("用户手机号")
    private String userinfoPhone;
    @ColumnName("会员状态")
    private String memberState;
    @ColumnName("会员卡号")
    private String usercard;
    /**
     * Stored as text, so the codes named in the label are the strings "1" and "2", not numbers;
     * nothing here rejects other values or null.
     */
    @ColumnName("性别 1：男 2：女 ")
    private String usersex;
    /**
     * BigDecimal keeps points exact. Compare values with compareTo, because equals also compares
     * scale, so 10 and 10.0 are not equal.
     */
    @ColumnName("积分")
    private BigDecimal userintegral;
    @ColumnName("导购名称")
    private String userguide;
    @ColumnName("导邀请码")
    private String userinvitation;
    @ColumnName("所属门店")
    private String userstore;
    @ColumnName("所属门店userinfoCode")
    private String storeUserinfoCode;
    @ColumnName("会员等级")
    private String userlevel;
    /**
     * Same rule as userintegral: compare growth values with compareTo rather than equals.
     */
    @ColumnName("会员成长值")
    private BigDecimal userlevelNum;
    @ColumnName("在职状态")
    private String jobStatus;
    @ColumnName("职位名称")
    private String jobTitle;
    @ColumnName("工作时间")
    private String jobDate;
    /**
     * This annotation applies to departName despite the blank line, because Java attaches an
     * annotation to the next declaration; departPname on the following line therefore has none.
     */
    @ColumnName("部门名称")
    
    private String departName;
    private String departPname;
    @ColumnName("工号")
    private String userCacode;
    /**
     * A boxed Long, so a record with no count holds null rather than 0, and unboxing it in
     * arithmetic throws NullPointerException.
     */
    @ColumnName("订单数")
    private Long orderNum;
    @ColumnName("成交额")
    private BigDecimal orderPrice;
    /**
     * A raw string with no annotation; nothing in this class parses or checks that its content is
     * well-formed JSON.
     */
    private String strJson;
    @ColumnName("客户数")
    private Long userCount;

    /**
     * The setter stores the passed object itself, so later changes the caller makes to it show
     * through this field.
     */
    private CdpUserInfoTxtend cdpUserInfoTxtend;
    private String brandName;//品牌名称
    
    private String userstoreCode;
    private String opstore;
    private String opstoreName;
    private String levelListOk;
    private String  csrq;

    public BigDecimal getUserlevelNum() {
		return userlevelNum;
	}

	public void setUserlevelNum(BigDecimal userlevelNum) {
		this.userlevelNum = userlevelNum;
	}

	public String getDepartPname() {
		return departPname;
	}

	public void setDepartPname(String departPname) {
		this.departPname = departPname;
	}

	public Long getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Long orderNum) {
		this.orderNum = orderNum;
	}

	public String getStrJson() {
		return strJson;
	}

	public void setStrJson(String strJson) {
		this.strJson = strJson;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	public Long getUserCount() {
		return userCount;
	}

	public void setUserCount(Long userCount) {
		this.userCount = userCount;
	}

	public String getUserCacode() {
		return userCacode;
	}

	public void setUserCacode(String userCacode) {
		this.userCacode = userCacode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getJobDate() {
		return jobDate;
	}

	public void setJobDate(String jobDate) {
		this.jobDate = jobDate;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}

	public String getUserinfoPhone() {
        return userinfoPhone;
    }

    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    public String getMemberState() {
        return memberState;
    }

    public void setMemberState(String memberState) {
        this.memberState = memberState;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so a caller that mutates it also
     * changes this record.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date instance, so mutating it afterwards also changes this record.
     */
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
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getUsercard() {
        return usercard;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public BigDecimal getUserintegral() {
        return userintegral;
    }

    public void setUserintegral(BigDecimal userintegral) {
        this.userintegral = userintegral;
    }

    public String getUserguide() {
        return userguide;
    }

    public void setUserguide(String userguide) {
        this.userguide = userguide;
    }

    public String getUserinvitation() {
        return userinvitation;
    }

    public void setUserinvitation(String userinvitation) {
        this.userinvitation = userinvitation;
    }

    public String getUserstore() {
        return userstore;
    }

    public void setUserstore(String userstore) {
        this.userstore = userstore;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

	public CdpUserInfoTxtend getCdpUserInfoTxtend() {
		return cdpUserInfoTxtend;
	}

	public void setCdpUserInfoTxtend(CdpUserInfoTxtend cdpUserInfoTxtend) {
		this.cdpUserInfoTxtend = cdpUserInfoTxtend;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * Static accessor for the serialization constant; it reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getUserstoreCode() {
		return userstoreCode;
	}

	public void setUserstoreCode(String userstoreCode) {
		this.userstoreCode = userstoreCode;
	}

	public String getOpstore() {
		return opstore;
	}

	public void setOpstore(String opstore) {
		this.opstore = opstore;
	}

	public String getOpstoreName() {
		return opstoreName;
	}

	public void setOpstoreName(String opstoreName) {
		this.opstoreName = opstoreName;
	}

	public String getLevelListOk() {
		return levelListOk;
	}

	public void setLevelListOk(String levelListOk) {
		this.levelListOk = levelListOk;
	}

	public String getCsrq() {
		return csrq;
	}

	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}

	/**
	 * Kept separate from userstore and userstoreCode; the setters never keep these store fields in
	 * step with one another.
	 */
	public String getStoreUserinfoCode() {
		return storeUserinfoCode;
	}

	public void setStoreUserinfoCode(String storeUserinfoCode) {
		this.storeUserinfoCode = storeUserinfoCode;
	}
}
