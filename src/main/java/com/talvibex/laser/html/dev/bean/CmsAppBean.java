/*
 * Plain data holder for one advertisement sent to the app: its code, display type, sort order,
 * link URL and label text, each behind a getter and setter pair. DeviceCon.resolveEntity fills one
 * of these for every CmsAdvertise row it receives.
 */
package com.talvibex.laser.html.dev.bean;

public class CmsAppBean {
	private String cmsCode; //广告编码
	private Integer cmsDispalyType; //广告显示类型
	private Integer cmsOrder; //广告排序
	private String cmsLinkUrl; //广告链接地址
	private String cmsLable; //广告标签文本
	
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
	
}
