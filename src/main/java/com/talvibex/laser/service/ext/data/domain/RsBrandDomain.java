/*
 * Holds one brand as a code, name and logo, scoped by channel, member and tenant, each a plain
 * String with a getter and setter and no checks; every field is null until set.
 */
package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * The platform's RsBrandDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class RsBrandDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1, so serialized brands stay readable after fields change, as long as this value is
	 * the same.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Channel and member each come as a name and code pair; nothing here keeps a name in step with
	 * its code, so updating only the code leaves the old name in place.
	 */
	private String channelName;
	private String channelCode;
	private String memberCode;
	private String memberName;
	private String brandCode;
	private String brandName;
	/**
	 * Stored exactly as given; the bean does not check its form.
	 */
	private String brandLogo;
	private String tenantCode;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
