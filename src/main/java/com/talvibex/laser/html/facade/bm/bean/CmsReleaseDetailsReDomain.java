package com.talvibex.laser.html.facade.bm.bean;

/**
 * An advert's release to an elevator as the pages read it (cms.releaseDetails.queryReleaseDetailsPage/List), with the
 * names the advert page adds (areaName, dataStateDesc).
 */
public class CmsReleaseDetailsReDomain extends CmsReleaseDetailsDomain {

	private static final long serialVersionUID = 1L;

	private String areaName;
	private String dataStateDesc;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getDataStateDesc() {
		return dataStateDesc;
	}

	public void setDataStateDesc(String dataStateDesc) {
		this.dataStateDesc = dataStateDesc;
	}
}
