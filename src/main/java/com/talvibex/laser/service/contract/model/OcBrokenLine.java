package com.talvibex.laser.service.contract.model;

/**
 * Bean of the contract service; one point of a money line chart: the name of the point (a brand)
 * and its money total.
 */
public class OcBrokenLine {

	private String name;
	private java.math.BigDecimal money;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public java.math.BigDecimal getMoney() {
		return money;
	}

	public void setMoney(java.math.BigDecimal money) {
		this.money = money;
	}
}
