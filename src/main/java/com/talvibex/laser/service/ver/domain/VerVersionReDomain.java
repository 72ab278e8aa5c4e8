/*
 * Adds six edition-related properties to the version bean it extends, each a plain field with a
 * getter and setter and no validation or default.
 */
package com.talvibex.laser.service.ver.domain;

import java.io.Serializable;

/**
 * VerVersionDomain as returned by queries: adds the app-edition fields of the model.
 */
public class VerVersionReDomain extends VerVersionDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every Integer field below stays null until set; unboxing an unset one, for example comparing
	 * it with an int, throws NullPointerException.
	 */
	private Integer phoneOs;
	/**
	 * editionUrl is stored as the raw String given; no format check happens here.
	 */
	private String editionUrl;
	private Integer editionForce;
	private Integer packageType;
	private Integer editionIssue;
	private Integer editionSilence;

	public Integer getPhoneOs() {
		return phoneOs;
	}

	public void setPhoneOs(Integer phoneOs) {
		this.phoneOs = phoneOs;
	}

	public String getEditionUrl() {
		return editionUrl;
	}

	public void setEditionUrl(String editionUrl) {
		this.editionUrl = editionUrl;
	}

	public Integer getEditionForce() {
		return editionForce;
	}

	public void setEditionForce(Integer editionForce) {
		this.editionForce = editionForce;
	}

	public Integer getPackageType() {
		return packageType;
	}

	public void setPackageType(Integer packageType) {
		this.packageType = packageType;
	}

	public Integer getEditionIssue() {
		return editionIssue;
	}

	public void setEditionIssue(Integer editionIssue) {
		this.editionIssue = editionIssue;
	}

	public Integer getEditionSilence() {
		return editionSilence;
	}

	public void setEditionSilence(Integer editionSilence) {
		this.editionSilence = editionSilence;
	}
}
