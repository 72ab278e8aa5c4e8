/*
 * Serializable transfer bean for one bug category. It is the argument of
 * QaBugsortService.saveBugsort and updateBugsort, and the element type of saveBugsortBatch. Per
 * its label, bugsortPartcode holds a parent code rather than a parent id. userName is the only
 * field besides bugsortId that has no ColumnName label.
 */
package com.talvibex.laser.service.bug.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class QaBugsortDomainBean  extends BaseDomain implements Serializable{

    /**
     * Fixed version id; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = -3626882763157285405L;

	private Integer bugsortId;
	
	@ColumnName("代码")
	private String bugsortCode;
	
	@ColumnName("分类")
	private String bugsortType;
	
	@ColumnName("名称")
	private String bugsortName;
	
	@ColumnName("图片")
	private String bugsortUrl;
	
	/**
	 * The label reads parent code. The field is a String like bugsortCode, while category ids are
	 * Integer.
	 */
	@ColumnName("父代码")
	private String bugsortPartcode;
	
	@ColumnName("用户代码")
	private String userCode;

	/**
	 * The label says tenant id. Every by-code service call takes this tenant code together with
	 * bugsortCode.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	private String userName;

	public Integer getBugsortId() {
        return bugsortId;
    }
    public void setBugsortId(Integer bugsortId) {
        this.bugsortId = bugsortId;
    }

    public String getBugsortCode() {
        return bugsortCode;
    }
    public void setBugsortCode(String bugsortCode) {
        this.bugsortCode = bugsortCode;
    }

    public String getBugsortType() {
        return bugsortType;
    }
    public void setBugsortType(String bugsortType) {
        this.bugsortType = bugsortType;
    }

    public String getBugsortName() {
        return bugsortName;
    }
    public void setBugsortName(String bugsortName) {
        this.bugsortName = bugsortName;
    }

    public String getBugsortUrl() {
        return bugsortUrl;
    }
    public void setBugsortUrl(String bugsortUrl) {
        this.bugsortUrl = bugsortUrl;
    }

    public String getBugsortPartcode() {
        return bugsortPartcode;
    }
    public void setBugsortPartcode(String bugsortPartcode) {
        this.bugsortPartcode = bugsortPartcode;
    }

    public String getUserCode() {
        return userCode;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
