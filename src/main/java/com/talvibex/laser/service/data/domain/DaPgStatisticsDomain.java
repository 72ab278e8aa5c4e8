/*
 * Carries one row of per-user statistics for a date: the user's code and account, and counts of
 * pick recommendations, tender requests, and content downloads and views, each split between PC
 * and mini-program. It also has five spare text fields plus app and tenant codes. Fields are
 * private and reached through plain getter and setter pairs that neither validate nor compute, so
 * any totals must be formed by callers. Every field has a @ColumnName label, and the class extends
 * BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 用户统计<bean>DaPgStatisticsDomain</bean>
 */
public class DaPgStatisticsDomain extends BaseDomain implements Serializable {
	/**
	 * ID
	 */
	@ColumnName("ID")
	private Integer pgstId;
	/**
	 * CODE
	 */
	@ColumnName("CODE")
	private String pgstCode;
	/**
	 * 统计日期
	 */
	@ColumnName("统计日期")
	private String pgstDate;
	/**
	 * 用户编码
	 */
	@ColumnName("用户编码")
	private String userCode;
	/**
	 * 用户账号
	 */
	@ColumnName("用户账号")
	private String userName;
	/**
	 * 选品推荐数
	 */
	@ColumnName("选品推荐数")
	private Integer pickRecommod;
	/**
	 * 招标申请数
	 */
	@ColumnName("招标申请数")
	private Integer ifbRequest;
	/**
	 * 内容下载PC
	 */
	@ColumnName("内容下载PC")
	private Integer cmsDownPc;
	/**
	 * 内容下载小程序
	 */
	@ColumnName("内容下载小程序")
	private Integer cmsDownMiniapp;
	/**
	 * 内容查看PC
	 */
	@ColumnName("内容查看PC")
	private Integer cmsLookPc;
	/**
	 * 内容查看小程序
	 */
	@ColumnName("内容查看小程序")
	private Integer cmsLookMiniapp;
	/**
	 * 备用字段1
	 */
	@ColumnName("备用字段1")
	private String pgstField1;
	/**
	 * 备用字段2
	 */
	@ColumnName("备用字段2")
	private String pgstField2;
	/**
	 * 备用字段3
	 */
	@ColumnName("备用字段3")
	private String pgstField3;
	/**
	 * 备用字段4
	 */
	@ColumnName("备用字段4")
	private String pgstField4;
	/**
	 * 备用字段5
	 */
	@ColumnName("备用字段5")
	private String pgstField5;

	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户code")
	private String tenantCode;

    /**
     * The ID is a boxed Integer and is null until set, so unboxing it without a check throws
     * NullPointerException.
     */
    public Integer getPgstId() {
		return pgstId;
	}
	public void setPgstId(Integer pgstId) {
		this.pgstId = pgstId;
	}
	public String getPgstCode() {
        return pgstCode;
    }
    public void setPgstCode(String pgstCode) {
        this.pgstCode = pgstCode;
    }
    /**
     * The statistics date is a String, so no format is enforced; if rows are ordered by it as
     * strings, the order is character by character, and a day written "9" sorts after "10".
     */
    public String getPgstDate() {
        return pgstDate;
    }
    public void setPgstDate(String pgstDate) {
        this.pgstDate = pgstDate;
    }
    public String getUserCode() {
        return userCode;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    /**
     * Counters are boxed Integers, so an unset count is null rather than 0, and adding it into an
     * int total throws NullPointerException.
     */
    public Integer getPickRecommod() {
        return pickRecommod;
    }
    public void setPickRecommod(Integer pickRecommod) {
        this.pickRecommod = pickRecommod;
    }
    public Integer getIfbRequest() {
        return ifbRequest;
    }
    public void setIfbRequest(Integer ifbRequest) {
        this.ifbRequest = ifbRequest;
    }
    /**
     * PC and mini-program downloads are kept apart with no combined getter; a total download count
     * is cmsDownPc plus cmsDownMiniapp, such as 3 + 4 = 7, computed by the caller.
     */
    public Integer getCmsDownPc() {
        return cmsDownPc;
    }
    public void setCmsDownPc(Integer cmsDownPc) {
        this.cmsDownPc = cmsDownPc;
    }
    public Integer getCmsDownMiniapp() {
        return cmsDownMiniapp;
    }
    public void setCmsDownMiniapp(Integer cmsDownMiniapp) {
        this.cmsDownMiniapp = cmsDownMiniapp;
    }
    /**
     * Views follow the same PC and mini-program split as downloads, and neither pair is checked
     * against the other.
     */
    public Integer getCmsLookPc() {
        return cmsLookPc;
    }
    public void setCmsLookPc(Integer cmsLookPc) {
        this.cmsLookPc = cmsLookPc;
    }
    public Integer getCmsLookMiniapp() {
        return cmsLookMiniapp;
    }
    public void setCmsLookMiniapp(Integer cmsLookMiniapp) {
        this.cmsLookMiniapp = cmsLookMiniapp;
    }
    /**
     * The five spare fields have no fixed meaning in this code; they hold whatever text a caller
     * sets.
     */
    public String getPgstField1() {
        return pgstField1;
    }
    public void setPgstField1(String pgstField1) {
        this.pgstField1 = pgstField1;
    }
    public String getPgstField2() {
        return pgstField2;
    }
    public void setPgstField2(String pgstField2) {
        this.pgstField2 = pgstField2;
    }
    public String getPgstField3() {
        return pgstField3;
    }
    public void setPgstField3(String pgstField3) {
        this.pgstField3 = pgstField3;
    }
    public String getPgstField4() {
        return pgstField4;
    }
    public void setPgstField4(String pgstField4) {
        this.pgstField4 = pgstField4;
    }
    public String getPgstField5() {
        return pgstField5;
    }
    public void setPgstField5(String pgstField5) {
        this.pgstField5 = pgstField5;
    }

	/**
	 * The app code uses the lower-case label "appcode", matching the payable and pick beans.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * The tenant code is labelled "租户code", and the setter stores it as given, including null.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
