/*
 * Holds a member code, a tenant code, a PmCheckBean and six parallel pairs of opcode and optype
 * strings as plain mutable properties. Unlike the Domain classes beside it, it extends no base
 * class. Nothing validates or links the pairs, so each getter returns only what its own setter
 * stored, or null.
 */
package com.talvibex.laser.service.pm.domain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPtaskexBean {
	private String memberBcode;
	/**
	 * Stored by reference, so the getter hands back the same PmCheckBean the caller set, and later
	 * changes to that object show through here.
	 */
	private PmCheckBean pmCheckBean;
	/**
	 * The unsuffixed field and the suffixes 1 to 5 form six independent slots, and setting one
	 * never fills or clears another. The optype slots below follow the same numbering.
	 */
	private String ptasklistOpcode;
	private String ptasklistOpcode1;
	private String ptasklistOpcode2;
	private String ptasklistOpcode3;
	/**
	 * Opcode4 and Opcode5, like Optype4 and Optype5, have no same-named property in
	 * PmPtasklistDomain. That class stops at suffix 3 for its opcodes and has no optype properties
	 * at all.
	 */
	private String ptasklistOpcode4;
	private String ptasklistOpcode5;
	/**
	 * Kept as a String, so an empty or unrecognised type is accepted as it is.
	 */
	private String ptasklistOptype;
	private String ptasklistOptype1;
	private String ptasklistOptype2;
	private String ptasklistOptype3;
	private String ptasklistOptype4;
	private String ptasklistOptype5;
	private String tenantCode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}

	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}

	public String getPtasklistOpcode() {
		return ptasklistOpcode;
	}

	public void setPtasklistOpcode(String ptasklistOpcode) {
		this.ptasklistOpcode = ptasklistOpcode;
	}

	public String getPtasklistOpcode1() {
		return ptasklistOpcode1;
	}

	public void setPtasklistOpcode1(String ptasklistOpcode1) {
		this.ptasklistOpcode1 = ptasklistOpcode1;
	}

	public String getPtasklistOpcode2() {
		return ptasklistOpcode2;
	}

	public void setPtasklistOpcode2(String ptasklistOpcode2) {
		this.ptasklistOpcode2 = ptasklistOpcode2;
	}

	public String getPtasklistOpcode3() {
		return ptasklistOpcode3;
	}

	public void setPtasklistOpcode3(String ptasklistOpcode3) {
		this.ptasklistOpcode3 = ptasklistOpcode3;
	}

	public String getPtasklistOpcode4() {
		return ptasklistOpcode4;
	}

	public void setPtasklistOpcode4(String ptasklistOpcode4) {
		this.ptasklistOpcode4 = ptasklistOpcode4;
	}

	public String getPtasklistOpcode5() {
		return ptasklistOpcode5;
	}

	public void setPtasklistOpcode5(String ptasklistOpcode5) {
		this.ptasklistOpcode5 = ptasklistOpcode5;
	}

	public String getPtasklistOptype() {
		return ptasklistOptype;
	}

	public void setPtasklistOptype(String ptasklistOptype) {
		this.ptasklistOptype = ptasklistOptype;
	}

	public String getPtasklistOptype1() {
		return ptasklistOptype1;
	}

	public void setPtasklistOptype1(String ptasklistOptype1) {
		this.ptasklistOptype1 = ptasklistOptype1;
	}

	public String getPtasklistOptype2() {
		return ptasklistOptype2;
	}

	public void setPtasklistOptype2(String ptasklistOptype2) {
		this.ptasklistOptype2 = ptasklistOptype2;
	}

	public String getPtasklistOptype3() {
		return ptasklistOptype3;
	}

	public void setPtasklistOptype3(String ptasklistOptype3) {
		this.ptasklistOptype3 = ptasklistOptype3;
	}

	public String getPtasklistOptype4() {
		return ptasklistOptype4;
	}

	public void setPtasklistOptype4(String ptasklistOptype4) {
		this.ptasklistOptype4 = ptasklistOptype4;
	}

	public String getPtasklistOptype5() {
		return ptasklistOptype5;
	}

	public void setPtasklistOptype5(String ptasklistOptype5) {
		this.ptasklistOptype5 = ptasklistOptype5;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
