/*
 * Plain holder of one delivery record with getters and setters only, and no checks on any field.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.util.List;

/**
 * The platform's delivery of an order: the carrier, its waybill number and the tracks.
 */
public class XfsSendGoodsLogDetailResDomian {

	private String deliveryCompany;

	private String deliveryNo;

	/**
	 * The setter stores the given list reference itself, so later changes made by the caller show
	 * through the getter.
	 */
	private List<XFsTrackInfoDomain> trackInfos;

	public String getDeliveryCompany() {
		return deliveryCompany;
	}

	public void setDeliveryCompany(String deliveryCompany) {
		this.deliveryCompany = deliveryCompany;
	}

	public String getDeliveryNo() {
		return deliveryNo;
	}

	public void setDeliveryNo(String deliveryNo) {
		this.deliveryNo = deliveryNo;
	}

	public List<XFsTrackInfoDomain> getTrackInfos() {
		return trackInfos;
	}

	public void setTrackInfos(List<XFsTrackInfoDomain> trackInfos) {
		this.trackInfos = trackInfos;
	}
}
