/*
 * Links a contract bill code to two member codes, memberGcode and memberGocode, and a discount,
 * all held as strings with plain accessors.
 */
package com.talvibex.laser.service.cdp.model;

public class OcContractGuide {
    private String contractBillcode;

    private String memberGcode;

    private String memberGocode;
    
    /**
     * discount is a String, so any rate arithmetic needs the caller to parse it first.
     */
    private String discount;
    

    public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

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
