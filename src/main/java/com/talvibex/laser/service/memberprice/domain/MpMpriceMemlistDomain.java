/*
 * Holds one mprice-memlist record as a serializable BaseDomain bean with nine fields, each behind
 * a bare getter and setter. It repeats six fields of the mprice-mem bean (mpriceMemCode,
 * mpriceCode, mpriceMemType, mpriceMemValue, mpriceMemValuename, tenantCode) under the same names
 * and types. It adds mpriceMemlistId, mpriceCodelist and mpriceMemlistCode.
 */
package com.talvibex.laser.service.memberprice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * MpMpriceMemlistDomain
 */
public class MpMpriceMemlistDomain extends BaseDomain implements Serializable {

	/**
	 * With an explicit UID, adding a member keeps the serialized form compatible. Without one, the
	 * JVM would compute a UID from the class shape, and any change to fields or methods would
	 * alter it.
	 */
	private static final long serialVersionUID = 962457741984347319L;

	private Integer mpriceMemlistId;
	/**
	 * mpriceCodelist and mpriceCode are separate strings, and neither setter touches the other
	 * field.
	 */
	private String mpriceCodelist;
	private String mpriceMemlistCode;
	private String mpriceMemCode;
	private String mpriceCode;
	private String mpriceMemType;
	private String mpriceMemValue;
	private String mpriceMemValuename;
	private String tenantCode;

	/**
	 * Null until set, because the field is a boxed Integer with no default; unboxing a null result
	 * throws NullPointerException.
	 */
	public Integer getMpriceMemlistId() {
		return mpriceMemlistId;
	}

	public void setMpriceMemlistId(Integer mpriceMemlistId) {
		this.mpriceMemlistId = mpriceMemlistId;
	}

	public String getMpriceCodelist() {
		return mpriceCodelist;
	}

	public void setMpriceCodelist(String mpriceCodelist) {
		this.mpriceCodelist = mpriceCodelist;
	}

	public String getMpriceMemlistCode() {
		return mpriceMemlistCode;
	}

	public void setMpriceMemlistCode(String mpriceMemlistCode) {
		this.mpriceMemlistCode = mpriceMemlistCode;
	}

	public String getMpriceMemCode() {
		return mpriceMemCode;
	}

	public void setMpriceMemCode(String mpriceMemCode) {
		this.mpriceMemCode = mpriceMemCode;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceMemType() {
		return mpriceMemType;
	}

	public void setMpriceMemType(String mpriceMemType) {
		this.mpriceMemType = mpriceMemType;
	}

	public String getMpriceMemValue() {
		return mpriceMemValue;
	}

	public void setMpriceMemValue(String mpriceMemValue) {
		this.mpriceMemValue = mpriceMemValue;
	}

	public String getMpriceMemValuename() {
		return mpriceMemValuename;
	}

	public void setMpriceMemValuename(String mpriceMemValuename) {
		this.mpriceMemValuename = mpriceMemValuename;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
