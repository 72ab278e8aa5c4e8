/*
 * Serializable data carrier for one classtree-to-colour mapping, extending BaseDomain and holding
 * only private fields with plain getters and setters. The fields tie a classtree code and name to
 * a colour name, scoped by channel, member, external-system code, app code and tenant. Every field
 * except classtreeId carries a @ColumnName label.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsClasstreeColorDomain extends BaseDomain implements Serializable{

	private Integer  classtreeId;
    @ColumnName("代码")
	private String	classtreeCode;

    @ColumnName("名称")
	private String	classtreeName;

    @ColumnName("颜色")
	private String	colorName;

    @ColumnName("渠道代码")
	private String	channelCode;

    @ColumnName("渠道名称")
	private String channelName;

    @ColumnName("卖家代码")
	private String	memberCode;

    @ColumnName("卖家名称")
	private String memberName;

    @ColumnName("外系统代码")
	private String	classtreeEocode;

    /**
     * This label is the literal appcode rather than a Chinese heading like the other fields.
     */
    @ColumnName("appcode")
	private String	appmanageIcode;

    /**
     * Held as a String; the service's code-based lookup and delete take it together with
     * classtreeCode to pick a row.
     */
    @ColumnName("租户ID")
	private String tenantCode;
    

	
	public Integer getClasstreeId() {
		return classtreeId;
	}

	public void setClasstreeId(Integer classtreeId) {
		this.classtreeId = classtreeId;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}
	
	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}
	
	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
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
	
	public String getClasstreeEocode() {
		return classtreeEocode;
	}

	public void setClasstreeEocode(String classtreeEocode) {
		this.classtreeEocode = classtreeEocode;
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
