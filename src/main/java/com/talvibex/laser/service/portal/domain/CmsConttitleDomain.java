/*
 * Holds one content title as a plain bean of private fields with getters and setters, and has no
 * logic of its own. Like CmsContlistDomain, it pairs working fields with "Now" twins labelled
 * "after release", and it shares that class's menu, type, tag, user, app, tenant and member
 * fields. It adds channel code and name, plus a list of CmsContlistDomain items. Nothing here
 * fills that list or checks that each item's conttitleCode matches this title's code; callers must
 * keep those in step.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serializable like the item class; serializing a title also serializes its item list, so the List
 * implementation placed in it must be serializable.
 */
public class CmsConttitleDomain extends BaseDomain  implements Serializable{
    /**
     * Its own fixed serialization id, different from the item class's; changing it breaks reading
     * earlier serialized titles.
     */
    private static final long serialVersionUID = 7126836708259294428L;
    /**
     * Primary key; null until set.
     */
    @ColumnName("主键")
    private Integer conttitleId;
	/**
	 * Labelled advertisement code (广告代码); the item class holds the same value in its conttitleCode
	 * field.
	 */
	@ColumnName("广告代码")
    private String conttitleCode;
	@ColumnName("业务代码")
    private String tginfoMenuCode;
	@ColumnName("类型goods商品")
    private String conttitleType;
	/**
	 * Tag code, also present with the same name on each item.
	 */
	@ColumnName("标签代码")
    private String htmltagCode;
	@ColumnName("名称")
    private String conttitleName;
	/**
	 * Picture fields are declared in the order no suffix, 1, 3, 2; the order has no effect on the
	 * accessors.
	 */
	@ColumnName("图片地址")
    private String conttitlePicurl;
	@ColumnName("图片地址")
    private String conttitlePicurl1;
	@ColumnName("图片地址")
    private String conttitlePicurl3;
	@ColumnName("图片地址")
    private String conttitlePicurl2;
	@ColumnName("超链接URL")
    private String conttitleUrl;
	@ColumnName("说明")
    private String conttitleRemark;
	@ColumnName("排序")
    private Integer conttitleOrder;
	@ColumnName("发布时间")
    private Date conttitleReleasetime;
	/**
	 * Unlike the item class, this label names no values for the display type.
	 */
	@ColumnName("发布后显示类型")
    private Integer conttitleTypeNow;
	@ColumnName("发布后名称")
    private String conttitleNameNow;
	@ColumnName("发布后图片地址")
    private String conttitlePicurlNow;
	@ColumnName("发布后图片地址")
    private String conttitlePicurl1Now;
	@ColumnName("发布后图片地址")
    private String conttitlePicurl2Now;
	@ColumnName("发布后图片地址")
    private String conttitlePicurl3Now;
	@ColumnName("发布后说明")
    private String conttitleRemarkNow;
	@ColumnName("发布后超链接URL")
    private String conttitleUrlNow;
	@ColumnName("排序")
    private Integer conttitleOrderNow;
	@ColumnName("用户代码")
    private String userCode;
	@ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("客户名称")
    private String memberName;
    @ColumnName("客户代码")
    private String memberCode;
    /**
     * The channel code and name exist only on the title, not on its items.
     */
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    
    
    /**
     * The channel accessors sit before the list field, but they follow the same plain
     * read-and-assign pattern.
     */
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Has package-private access and no ColumnName label, unlike every other field, and stays null
     * until setCmsContlistDomainList is called.
     */
    List<CmsContlistDomain> cmsContlistDomainList;
    
    
    /**
     * Returns null on a new instance.
     */
    public Integer getConttitleId() {
		return conttitleId;
	}

	public void setConttitleId(Integer conttitleId) {
		this.conttitleId = conttitleId;
	}

	public String getConttitleCode() {
		return conttitleCode;
	}

	public void setConttitleCode(String conttitleCode) {
		this.conttitleCode = conttitleCode;
	}

	public String getTginfoMenuCode() {
		return tginfoMenuCode;
	}

	public void setTginfoMenuCode(String tginfoMenuCode) {
		this.tginfoMenuCode = tginfoMenuCode;
	}

	public String getConttitleType() {
		return conttitleType;
	}

	public void setConttitleType(String conttitleType) {
		this.conttitleType = conttitleType;
	}

	public String getConttitleName() {
		return conttitleName;
	}

	public void setConttitleName(String conttitleName) {
		this.conttitleName = conttitleName;
	}

	public String getConttitlePicurl() {
		return conttitlePicurl;
	}

	public void setConttitlePicurl(String conttitlePicurl) {
		this.conttitlePicurl = conttitlePicurl;
	}

	public String getConttitlePicurl1() {
		return conttitlePicurl1;
	}

	public void setConttitlePicurl1(String conttitlePicurl1) {
		this.conttitlePicurl1 = conttitlePicurl1;
	}

	/**
	 * The accessors for Picurl3 come before those for Picurl2, in the same order as the field
	 * declarations.
	 */
	public String getConttitlePicurl3() {
		return conttitlePicurl3;
	}

	public void setConttitlePicurl3(String conttitlePicurl3) {
		this.conttitlePicurl3 = conttitlePicurl3;
	}

	public String getConttitlePicurl2() {
		return conttitlePicurl2;
	}

	public void setConttitlePicurl2(String conttitlePicurl2) {
		this.conttitlePicurl2 = conttitlePicurl2;
	}

	public String getConttitleUrl() {
		return conttitleUrl;
	}

	public void setConttitleUrl(String conttitleUrl) {
		this.conttitleUrl = conttitleUrl;
	}

	public String getConttitleRemark() {
		return conttitleRemark;
	}

	public void setConttitleRemark(String conttitleRemark) {
		this.conttitleRemark = conttitleRemark;
	}

	public Integer getConttitleOrder() {
		return conttitleOrder;
	}

	public void setConttitleOrder(Integer conttitleOrder) {
		this.conttitleOrder = conttitleOrder;
	}

	/**
	 * Returns the stored Date object itself, not a copy.
	 */
	public Date getConttitleReleasetime() {
		return conttitleReleasetime;
	}

	public void setConttitleReleasetime(Date conttitleReleasetime) {
		this.conttitleReleasetime = conttitleReleasetime;
	}

	/**
	 * Returns any stored Integer or null; no range is enforced.
	 */
	public Integer getConttitleTypeNow() {
		return conttitleTypeNow;
	}

	public void setConttitleTypeNow(Integer conttitleTypeNow) {
		this.conttitleTypeNow = conttitleTypeNow;
	}

	public String getConttitleNameNow() {
		return conttitleNameNow;
	}

	public void setConttitleNameNow(String conttitleNameNow) {
		this.conttitleNameNow = conttitleNameNow;
	}

	public String getConttitlePicurlNow() {
		return conttitlePicurlNow;
	}

	public void setConttitlePicurlNow(String conttitlePicurlNow) {
		this.conttitlePicurlNow = conttitlePicurlNow;
	}

	public String getConttitlePicurl1Now() {
		return conttitlePicurl1Now;
	}

	public void setConttitlePicurl1Now(String conttitlePicurl1Now) {
		this.conttitlePicurl1Now = conttitlePicurl1Now;
	}

	public String getConttitlePicurl2Now() {
		return conttitlePicurl2Now;
	}

	public void setConttitlePicurl2Now(String conttitlePicurl2Now) {
		this.conttitlePicurl2Now = conttitlePicurl2Now;
	}

	public String getConttitlePicurl3Now() {
		return conttitlePicurl3Now;
	}

	public void setConttitlePicurl3Now(String conttitlePicurl3Now) {
		this.conttitlePicurl3Now = conttitlePicurl3Now;
	}

	public String getConttitleRemarkNow() {
		return conttitleRemarkNow;
	}

	public void setConttitleRemarkNow(String conttitleRemarkNow) {
		this.conttitleRemarkNow = conttitleRemarkNow;
	}

	public String getConttitleUrlNow() {
		return conttitleUrlNow;
	}

	public void setConttitleUrlNow(String conttitleUrlNow) {
		this.conttitleUrlNow = conttitleUrlNow;
	}

	public Integer getConttitleOrderNow() {
		return conttitleOrderNow;
	}

	public void setConttitleOrderNow(Integer conttitleOrderNow) {
		this.conttitleOrderNow = conttitleOrderNow;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * Returns the stored list object itself, so adding to or removing from the returned list
     * changes this title's items directly.
     */
    public List<CmsContlistDomain> getCmsContlistDomainList() {
        return cmsContlistDomainList;
    }

    /**
     * Keeps the caller's list reference as given; null is accepted, and the items are not checked
     * against conttitleCode.
     */
    public void setCmsContlistDomainList(List<CmsContlistDomain> cmsContlistDomainList) {
        this.cmsContlistDomainList = cmsContlistDomainList;
    }

    /**
     * Tag-code accessors, placed last.
     */
    public String getHtmltagCode() {
        return htmltagCode;
    }

    public void setHtmltagCode(String htmltagCode) {
        this.htmltagCode = htmltagCode;
    }
	
	
}
