/*
 * Holds six independent String properties, each behind a direct getter and setter with no
 * validation; all start null and none is derived from another.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.domian;

/**
 * UmUserinfo as the channel reads it from the platform services, with the properties it gets and sets.
 */
public class UmUserinfo {

	private String companyAddress;
	private String departName;
	/**
	 * qualityQtypeCode and qualityQtypeName are separate fields, so setting the code leaves the
	 * name unchanged; callers keep the pair matched themselves.
	 */
	private String qualityQtypeCode;
	private String qualityQtypeName;
	private String userinfoCompname;
	/**
	 * Stored as given; no format check is applied to userinfoConPhone.
	 */
	private String userinfoConPhone;

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}
}
