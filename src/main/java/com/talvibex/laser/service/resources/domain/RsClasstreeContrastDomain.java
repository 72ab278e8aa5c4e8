/*
 * Holds one category-mapping record that pairs an external system's category (code, name, parent,
 * level, status) with an internal category-tree entry (code, parent, name, logo). The record is
 * scoped by channel, seller, app code and tenant. It is a plain serializable bean whose private
 * fields, most labelled with @ColumnName, each have an unchecked getter and setter and start null.
 * No method links the external half to the internal half, so the code that fills the object
 * decides which pair is matched.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 分类对照表DOMAIN
 */
public class RsClasstreeContrastDomain extends BaseDomain implements Serializable{
    private Integer    classtreeContrastId;
    @ColumnName("代码")
    private String    classtreeContrastCode;
    /**
     * The Eo-prefixed fields describe the category in the external system's own terms, and per its
     * label classtreeEoparentcode is the parent in that system.
     */
    @ColumnName("外系统代码")
    private String    classtreeEocode;
    @ColumnName("外系统名称")
    private String    classtreeEoname;
    @ColumnName("外系统父级")
    private String    classtreeEoparentcode;
    @ColumnName("外系统分类级别")
    private Integer    classtreeEolevel;
    /**
     * Per its label this field holds the external category status, 0 invalid and 1 valid; as an
     * Integer, null is a distinct third state.
     */
    @ColumnName("外系统类目状态0：无效；1：有效；")
    private Integer    classtreeEodate;
    /**
     * Per the label, each level adds two digits after its parent's code: top level "01", child
     * "0103", grandchild "010305", whose classtreeParentcode would be "0103"; the setter does not
     * enforce this.
     */
    @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
    private String    classtreeCode;
    @ColumnName("父代码")
    private String    classtreeParentcode;
    @ColumnName("名称")
    private String    classtreeName;
    @ColumnName("分类LOGO")
    private String    classtreeLogo;
    /**
     * Third-party type held as a string; the label lists only the value "1" for a single provider.
     */
    @ColumnName("三方类型1：示例科技")
    private String    contrastinceType;
    @ColumnName("渠道代码")
    private String    channelCode;
    @ColumnName("渠道名称")
    private String    channelName;
    @ColumnName("卖家代码")
    private String    memberCode;
    @ColumnName("卖家名称")
    private String    memberName;
    /**
     * Labelled "appcode" and, like channel and seller, limits which context the mapping applies
     * to.
     */
    @ColumnName("appcode")
    private String    appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

	public Integer getClasstreeContrastId() {
		return this.classtreeContrastId;
	}
	public void setClasstreeContrastId(Integer classtreeContrastId) {
		this.classtreeContrastId = classtreeContrastId;
	}
	public String getClasstreeContrastCode() {
		return this.classtreeContrastCode;
	}
	public void setClasstreeContrastCode(String classtreeContrastCode) {
		this.classtreeContrastCode = classtreeContrastCode;
	}
	public String getClasstreeEocode() {
		return this.classtreeEocode;
	}
	public void setClasstreeEocode(String classtreeEocode) {
		this.classtreeEocode = classtreeEocode;
	}
	public String getClasstreeEoname() {
		return this.classtreeEoname;
	}
	public void setClasstreeEoname(String classtreeEoname) {
		this.classtreeEoname = classtreeEoname;
	}
	public String getClasstreeEoparentcode() {
		return this.classtreeEoparentcode;
	}
	public void setClasstreeEoparentcode(String classtreeEoparentcode) {
		this.classtreeEoparentcode = classtreeEoparentcode;
	}
	public Integer getClasstreeEolevel() {
		return this.classtreeEolevel;
	}
	public void setClasstreeEolevel(Integer classtreeEolevel) {
		this.classtreeEolevel = classtreeEolevel;
	}
	public Integer getClasstreeEodate() {
		return this.classtreeEodate;
	}
	public void setClasstreeEodate(Integer classtreeEodate) {
		this.classtreeEodate = classtreeEodate;
	}
	public String getClasstreeCode() {
		return this.classtreeCode;
	}
	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}
	public String getClasstreeParentcode() {
		return this.classtreeParentcode;
	}
	public void setClasstreeParentcode(String classtreeParentcode) {
		this.classtreeParentcode = classtreeParentcode;
	}
	public String getClasstreeName() {
		return this.classtreeName;
	}
	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}
	public String getClasstreeLogo() {
		return this.classtreeLogo;
	}
	public void setClasstreeLogo(String classtreeLogo) {
		this.classtreeLogo = classtreeLogo;
	}
	
    public String getContrastinceType() {
        return contrastinceType;
    }
    public void setContrastinceType(String contrastinceType) {
        this.contrastinceType = contrastinceType;
    }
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
    public String getMemberCode() {
        return memberCode;
    }
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberName() {
        return memberName;
    }
    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

}
