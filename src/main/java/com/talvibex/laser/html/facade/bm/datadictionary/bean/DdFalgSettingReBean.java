package com.talvibex.laser.html.facade.bm.datadictionary.bean;

/**
 * A flag setting as the data dictionary service answers it (and as the add form posts it).
 */
public class DdFalgSettingReBean extends com.talvibex.laser.service.datadictionary.domain.DdFalgSettingReDomain {

	private static final long serialVersionUID = 48853560276562660L;

	/** the settings under this one (the report page's query conditions, ReportCon) */
	private java.util.List<DdFalgSettingReBean> list;

	public java.util.List<DdFalgSettingReBean> getList() {
		return list;
	}

	public void setList(java.util.List<DdFalgSettingReBean> list) {
		this.list = list;
	}
}
