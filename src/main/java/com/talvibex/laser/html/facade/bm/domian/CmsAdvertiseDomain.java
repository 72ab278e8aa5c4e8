package com.talvibex.laser.html.facade.bm.domian;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An advert as the broker's advert page sends it (cms.advertise.saveadvertise): the portal service's domain, with the
 * label, the area it is shown in (billno) and its kind, which the portal service keeps not. The page sets the days
 * it runs as a number; JSON keeps it as the service's text.
 */
public class CmsAdvertiseDomain extends com.talvibex.laser.service.portal.domain.CmsAdvertiseDomain {

	private static final long serialVersionUID = 1L;

	/** the advert's label */
	private String advertiseLable;

	public String getAdvertiseLable() {
		return advertiseLable;
	}

	public void setAdvertiseLable(String advertiseLable) {
		this.advertiseLable = advertiseLable;
	}

	/** the area the advert is shown in */
	private String advertiseBillno;

	public String getAdvertiseBillno() {
		return advertiseBillno;
	}

	public void setAdvertiseBillno(String advertiseBillno) {
		this.advertiseBillno = advertiseBillno;
	}

	/** what the billno is */
	private Integer billnoType;

	public Integer getBillnoType() {
		return billnoType;
	}

	public void setBillnoType(Integer billnoType) {
		this.billnoType = billnoType;
	}

	@JsonIgnore
	public void setReleaseday(Integer releaseday) {
		setReleaseday(null == releaseday ? null : String.valueOf(releaseday));
	}

	@Override
	@JsonProperty
	public void setReleaseday(String releaseday) {
		super.setReleaseday(releaseday);
	}

	/** the label shown now */
	private String advertiseLableNow;

	public String getAdvertiseLableNow() {
		return advertiseLableNow;
	}

	public void setAdvertiseLableNow(String advertiseLableNow) {
		this.advertiseLableNow = advertiseLableNow;
	}
}
