package com.talvibex.laser.service.pg.domain;

/**
 * Two category lists that belong together in a group: when one side is picked, the other side
 * is drawn as its partner.
 */
public class ProductPortfolioDo {

	private String[] firstClassTreeName;
	private String[] secondClassTreeName;

	public ProductPortfolioDo(String[] firstClassTreeName, String[] secondClassTreeName) {
		this.firstClassTreeName = firstClassTreeName;
		this.secondClassTreeName = secondClassTreeName;
	}

	public String[] getFirstClassTreeName() {
		return firstClassTreeName;
	}

	public String[] getSecondClassTreeName() {
		return secondClassTreeName;
	}
}
