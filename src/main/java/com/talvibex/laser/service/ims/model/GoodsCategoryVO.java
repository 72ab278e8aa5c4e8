/*
 * Plain getter/setter bean that pairs a goods key, spu and skc, with three category codes and
 * their names.
 */
package com.talvibex.laser.service.ims.model;

/**
 * The category levels of a goods (cdp_goods) found by its spu or skc: the large, middle and small SAP classes with their names
 */
public class GoodsCategoryVO {

	private String spu;
	private String skc;
	/**
	 * Each level is a code/name pair: field3 with field3Name, field4 with field4Name and field5
	 * with field5Name. Setting a code does not fill its name, so both setters must be called.
	 */
	private String field3;
	private String field3Name;
	private String field4;
	private String field4Name;
	private String field5;
	private String field5Name;

	public String getSpu() {
		return spu;
	}

	public void setSpu(String spu) {
		this.spu = spu;
	}

	public String getSkc() {
		return skc;
	}

	public void setSkc(String skc) {
		this.skc = skc;
	}

	public String getField3() {
		return field3;
	}

	public void setField3(String field3) {
		this.field3 = field3;
	}

	public String getField3Name() {
		return field3Name;
	}

	public void setField3Name(String field3Name) {
		this.field3Name = field3Name;
	}

	public String getField4() {
		return field4;
	}

	public void setField4(String field4) {
		this.field4 = field4;
	}

	public String getField4Name() {
		return field4Name;
	}

	public void setField4Name(String field4Name) {
		this.field4Name = field4Name;
	}

	public String getField5() {
		return field5;
	}

	public void setField5(String field5) {
		this.field5 = field5;
	}

	public String getField5Name() {
		return field5Name;
	}

	public void setField5Name(String field5Name) {
		this.field5Name = field5Name;
	}

}
