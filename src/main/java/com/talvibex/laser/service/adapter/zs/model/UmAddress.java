/*
 * Plain bean for one member address as the address query answers it: address code, owning member
 * code, receiver name, phone, detail text and tenant code. Each field has a getter and a setter
 * and no checks, so any field may be null.
 */
package com.talvibex.laser.service.adapter.zs.model;

/**
 * A member's address as the address query answers it.
 */
public class UmAddress {

	/**
	 * No uniqueness or format check is made here; the value is stored as given.
	 */
	private String addressCode;
	private String memberBcode;
	private String addressMember;
	private String addressPhone;
	private String addressDetail;
	private String tenantCode;

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getAddressMember() {
		return addressMember;
	}

	public void setAddressMember(String addressMember) {
		this.addressMember = addressMember;
	}

	public String getAddressPhone() {
		return addressPhone;
	}

	public void setAddressPhone(String addressPhone) {
		this.addressPhone = addressPhone;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
