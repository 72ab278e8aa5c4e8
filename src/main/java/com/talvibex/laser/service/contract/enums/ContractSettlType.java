/*
 * Settlement types, each with a code equal to its constant name, a label and a group value in the
 * third field. Several types share a group: VD, CAS, PAY and CRP carry "0", while INT, COP, PM and
 * OP carry "3".
 */
package com.talvibex.laser.service.contract.enums;

public enum ContractSettlType {

	VD("VD", "账户", "0"), CAS("CAS", "现金", "0"), PAY("PAY", "支付", "0"), INT("INT", "积分", "3"),
	COP("COP", "优惠卷", "3"),PM("PM", "活动", "3"),SUB("SUB", "分次", "4"),UR("UR", "权益", "5"),CRP("CRP", "信保", "0"),
	OP("OP", "运营优惠", "3"),
	PMS("PMS", "PMS", "3"), BPM("BPM", "BPM", "3"), BCOP("BCOP", "BCOP", "3");
	
	private String code;
	private String name;
	private String type;

	private ContractSettlType(String code, String name, String type) {
		this.code = code;
		this.name = name;
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
