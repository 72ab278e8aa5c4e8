package com.talvibex.laser.html.facade.bm.bean;

import java.util.Date;

/**
 * An advert's release to one elevator (otherBillon, the elevator's code) as the advert page saves it
 * (cms.releaseDetails.saveReleaseDetailsBatch): the portal's CmsReleaseDetailsDomain with the page's provinceCode and release time.
 */
public class CmsReleaseDetailsDomain extends com.talvibex.laser.service.portal.domain.CmsReleaseDetailsDomain {

	private static final long serialVersionUID = 1L;

	private String provinceCode;
	private Date advelinkReleasetime;

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public Date getAdvelinkReleasetime() {
		return advelinkReleasetime;
	}

	public void setAdvelinkReleasetime(Date advelinkReleasetime) {
		this.advelinkReleasetime = advelinkReleasetime;
	}
}
