/*
 * Extends UmUserinfoDomainBean with four plain properties: a price group, a list of UmUserDomain
 * entries, an opcode string and a department name, each stored and returned as given with no
 * checks.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;
import java.util.List;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String priceGroup;
	/**
	 * Holds the caller's list reference, not a copy. It is null until set, so check for null
	 * before iterating.
	 */
	private List<UmUserDomain> umUserDomainList;
	private String userinfoOpcode;

	public String getPriceGroup() {
		return priceGroup;
	}

	public void setPriceGroup(String priceGroup) {
		this.priceGroup = priceGroup;
	}

	public List<UmUserDomain> getUmUserDomainList() {
		return umUserDomainList;
	}

	public void setUmUserDomainList(List<UmUserDomain> umUserDomainList) {
		this.umUserDomainList = umUserDomainList;
	}

	public String getUserinfoOpcode() {
		return userinfoOpcode;
	}

	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}

	/**
	 * Declared after the other members but still an ordinary serialized field.
	 */
	private String departName;

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}
}
