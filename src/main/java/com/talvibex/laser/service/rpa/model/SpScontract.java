/*
 * Mutable bean holding one boxed contract id, which stays null until setScontractId runs.
 */
package com.talvibex.laser.service.rpa.model;

/**
 * 线下合同（sp.scontract.queryScontractPage 的结果），RPA 读取的属性。
 */
public class SpScontract {

	private Integer scontractId;

	public Integer getScontractId() {
		return scontractId;
	}

	public void setScontractId(Integer scontractId) {
		this.scontractId = scontractId;
	}
}
