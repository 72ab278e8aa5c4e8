package com.talvibex.laser.service.merbermanage.model;

import com.talvibex.laser.service.merbermanage.enumc.MberextendResourceTypeEnum;

import java.util.Date;

/**
 * One customer resource kept as JSON in MmMberextend.mbextendResource. Its type is a code of
 * MberextendResourceTypeEnum: a temporary ("temp") resource expires at expireTime, a permanent one
 * never.
 */
public class MmMberextendResource {

	/** 资源类型：temp 临时，permanent 长期 */
	private String resourceType;
	/** 资源代码 */
	private String resourceCode;
	/** 资源名称 */
	private String resourceName;
	/** 临时资源的到期时间 */
	private Date expireTime;

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getResourceCode() {
		return resourceCode;
	}

	public void setResourceCode(String resourceCode) {
		this.resourceCode = resourceCode;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public Date getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	/**
	 * A temporary resource whose expiry time has passed.
	 */
	public boolean isExpire() {
		return MberextendResourceTypeEnum.RESOURCE_TYPE_TEMP.getCode().equals(resourceType)
				&& null != expireTime && expireTime.before(new Date());
	}
}
