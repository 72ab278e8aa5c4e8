/*
 * Holds one invoice as eight string fields plus its list of goods lines, each set and read
 * independently with no checks or defaults.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import java.io.Serializable;
import java.util.List;

/**
 * An invoice of the platform as the toll-road bridge sends it (saveInv): its code, title, buyer and goods.
 */
public class InvInvlistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String invlistCode;
	private String invlistMeno;
	private String invlistOpcode;
	private String invlistText;
	/**
	 * The three userinv fields are kept as separate strings; none is checked against the others or
	 * against the invoice code.
	 */
	private String userinvMember;
	private String userinvSort;
	private String userinvType;
	/**
	 * Null until set; an empty list and a null one are kept as given, so readers must handle both.
	 */
	private List<InvInvlistGoodsDomain> invInvlistGoodsDomainList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getInvlistCode() {
		return invlistCode;
	}

	public void setInvlistCode(String invlistCode) {
		this.invlistCode = invlistCode;
	}

	public String getInvlistMeno() {
		return invlistMeno;
	}

	public void setInvlistMeno(String invlistMeno) {
		this.invlistMeno = invlistMeno;
	}

	public String getInvlistOpcode() {
		return invlistOpcode;
	}

	public void setInvlistOpcode(String invlistOpcode) {
		this.invlistOpcode = invlistOpcode;
	}

	public String getInvlistText() {
		return invlistText;
	}

	public void setInvlistText(String invlistText) {
		this.invlistText = invlistText;
	}

	public String getUserinvMember() {
		return userinvMember;
	}

	public void setUserinvMember(String userinvMember) {
		this.userinvMember = userinvMember;
	}

	public String getUserinvSort() {
		return userinvSort;
	}

	public void setUserinvSort(String userinvSort) {
		this.userinvSort = userinvSort;
	}

	public String getUserinvType() {
		return userinvType;
	}

	public void setUserinvType(String userinvType) {
		this.userinvType = userinvType;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing through it changes this
	 * invoice.
	 */
	public List<InvInvlistGoodsDomain> getInvInvlistGoodsDomainList() {
		return invInvlistGoodsDomainList;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it show up here
	 * too.
	 */
	public void setInvInvlistGoodsDomainList(List<InvInvlistGoodsDomain> invInvlistGoodsDomainList) {
		this.invInvlistGoodsDomainList = invInvlistGoodsDomainList;
	}

}
