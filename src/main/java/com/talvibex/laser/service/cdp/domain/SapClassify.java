/*
 * Holds one classification row: a numeric id plus code, name, classifyPcode and level, all
 * nullable, with no checks between them.
 */
package com.talvibex.laser.service.cdp.domain;

public class SapClassify {
	private Integer sapClassifyId;

	public Integer getSapClassifyId() {
		return sapClassifyId;
	}

	public void setSapClassifyId(Integer sapClassifyId) {
		this.sapClassifyId = sapClassifyId;
	}
	private String classifyCode;

	public String getClassifyCode() {
		return classifyCode;
	}

	public void setClassifyCode(String classifyCode) {
		this.classifyCode = classifyCode;
	}
	private String classifyName;

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}
	private String classifyPcode;

	public String getClassifyPcode() {
		return classifyPcode;
	}

	public void setClassifyPcode(String classifyPcode) {
		this.classifyPcode = classifyPcode;
	}
	/**
	 * The level is a String, so ordering by it compares text, not numbers: "10" sorts before "9".
	 */
	private String classifyLevel;

	public String getClassifyLevel() {
		return classifyLevel;
	}

	public void setClassifyLevel(String classifyLevel) {
		this.classifyLevel = classifyLevel;
	}
}
