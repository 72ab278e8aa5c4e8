/*
 * Carries an aggregate row as a bean: a count, a money total and two label strings, each filled by
 * callers rather than computed here.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcConsumeBigData {
	/**
	 * sumCount and sumMoney are set independently, so nothing checks that a zero count comes with
	 * a zero total.
	 */
	private Integer sumCount;
	private BigDecimal sumMoney;
	private String value1;
	private String value2;

	public Integer getSumCount() {
		return sumCount;
	}

	public void setSumCount(Integer sumCount) {
		this.sumCount = sumCount;
	}

	public BigDecimal getSumMoney() {
		return sumMoney;
	}

	public void setSumMoney(BigDecimal sumMoney) {
		this.sumMoney = sumMoney;
	}

	public String getValue1() {
		return value1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public String getValue2() {
		return value2;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}
}
