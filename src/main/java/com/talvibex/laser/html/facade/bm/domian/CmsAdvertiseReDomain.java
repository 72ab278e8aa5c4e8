package com.talvibex.laser.html.facade.bm.domian;

import com.talvibex.laser.service.portal.domain.CmsAdvertiseDomain;

/**
 * An advert as the elevator advert page posts it (/web/cms/manage/add.json): the portal's CmsAdvertiseDomain and
 * its releaseType (1: released at once).
 */
public class CmsAdvertiseReDomain extends CmsAdvertiseDomain {

	private static final long serialVersionUID = 1L;

	private Integer releaseType;

	public Integer getReleaseType() {
		return releaseType;
	}

	public void setReleaseType(Integer releaseType) {
		this.releaseType = releaseType;
	}
}
