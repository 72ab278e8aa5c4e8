/*
 * Serializable carrier of three String values, blance, checkGoods and pmode, each read and written
 * through its own getter and setter with no checks or conversion, so any of them may be null.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

public class TypeBean implements Serializable {

	private static final long serialVersionUID = 272289513054337466L;

	private String blance;
	private String checkGoods;
	private String pmode;

	public String getBlance() {
		return blance;
	}

	public void setBlance(String blance) {
		this.blance = blance;
	}

	public String getCheckGoods() {
		return checkGoods;
	}

	public void setCheckGoods(String checkGoods) {
		this.checkGoods = checkGoods;
	}

	public String getPmode() {
		return pmode;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}
}
