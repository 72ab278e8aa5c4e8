/*
 * Plain data holder tying a contract bill code to two member codes; each of the three fields has a
 * getter and setter with no checks, defaults or other logic, so every value starts as null.
 */
package com.talvibex.laser.service.ims.model;

public class OcContractGuide {
	
    private String contractBillcode;

    private String memberGcode;

    private String memberGocode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberGocode() {
		return memberGocode;
	}

	public void setMemberGocode(String memberGocode) {
		this.memberGocode = memberGocode;
	}
    
    
    
}
