/*
 * Four string fields link an mdCode and mdName to an ltId under a row id; the class has plain
 * accessors and no checks.
 */
package com.talvibex.laser.service.da.domain.lt;

/**
 * A store of a lottery (mdType 1: only members of these stores draw).
 */
public class ltFunAreaDomain {

	private String id;
	private String ltId;
	/**
	 * mdCode and mdName are stored separately with nothing tying them together, so changing one
	 * never updates the other.
	 */
	private String mdCode;
	private String mdName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLtId() {
		return ltId;
	}

	public void setLtId(String ltId) {
		this.ltId = ltId;
	}

	public String getMdCode() {
		return mdCode;
	}

	public void setMdCode(String mdCode) {
		this.mdCode = mdCode;
	}

	public String getMdName() {
		return mdName;
	}

	public void setMdName(String mdName) {
		this.mdName = mdName;
	}

}
