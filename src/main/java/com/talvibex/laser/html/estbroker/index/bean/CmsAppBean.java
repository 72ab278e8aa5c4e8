/*
 * Holds display data for one content entry: a code, display type, order, link, label and redirect
 * link, each exposed through a getter and setter with no logic of its own.
 */
package com.talvibex.laser.html.estbroker.index.bean;

public class CmsAppBean {

	private String cmsCode;
	/**
	 * The spelling Dispaly carries into the getter and setter, so bean-based lookups see the
	 * property as cmsDispalyType.
	 */
	private Integer cmsDispalyType;
	private Integer cmsOrder;
	private String cmsLinkUrl;
	private String cmsLable;
	private String redirectLinkUrl;

	public CmsAppBean(){

	}
	public String getCmsCode() {
		return cmsCode;
	}

	public void setCmsCode(String cmsCode) {
		this.cmsCode = cmsCode;
	}

	
	public String getCmsLinkUrl() {
		return cmsLinkUrl;
	}
	public void setCmsLinkUrl(String cmsLinkUrl) {
		this.cmsLinkUrl = cmsLinkUrl;
	}
	
	public String getCmsLable() {
		return cmsLable;
	}
	public void setCmsLable(String cmsLable) {
		this.cmsLable = cmsLable;
	}


	public Integer getCmsOrder() {
		return cmsOrder;
	}
	public void setCmsOrder(Integer cmsOrder) {
		this.cmsOrder = cmsOrder;
	}
	public Integer getCmsDispalyType() {
		return cmsDispalyType;
	}
	public void setCmsDispalyType(Integer cmsDispalyType) {
		this.cmsDispalyType = cmsDispalyType;
	}
	public String getRedirectLinkUrl() {
		return redirectLinkUrl;
	}
	public void setRedirectLinkUrl(String redirectLinkUrl) {
		this.redirectLinkUrl = redirectLinkUrl;
	}
	

}
