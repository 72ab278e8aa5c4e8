/*
 * Holds one invoice line as seven string fields with plain accessors.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import java.io.Serializable;

/**
 * An invoice line as the toll-road app's invoice api takes it (name, quantity, tax flag, unit price, amount, tax code, discount).
 */
public class OrderDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All seven values are strings, so any number among them keeps the exact text the caller set,
	 * with no rounding; nothing here derives one value from another, so each must be filled
	 * separately.
	 */
	private String spmc;
	private String spsl;
	private String hsbz;
	private String hsdj;
	private String hsje;
	private String spbm;
	private String zkzje;

	public String getSpmc() {
		return spmc;
	}

	public void setSpmc(String spmc) {
		this.spmc = spmc;
	}

	public String getSpsl() {
		return spsl;
	}

	public void setSpsl(String spsl) {
		this.spsl = spsl;
	}

	public String getHsbz() {
		return hsbz;
	}

	public void setHsbz(String hsbz) {
		this.hsbz = hsbz;
	}

	public String getHsdj() {
		return hsdj;
	}

	public void setHsdj(String hsdj) {
		this.hsdj = hsdj;
	}

	public String getHsje() {
		return hsje;
	}

	public void setHsje(String hsje) {
		this.hsje = hsje;
	}

	public String getSpbm() {
		return spbm;
	}

	public void setSpbm(String spbm) {
		this.spbm = spbm;
	}

	public String getZkzje() {
		return zkzje;
	}

	public void setZkzje(String zkzje) {
		this.zkzje = zkzje;
	}

}
