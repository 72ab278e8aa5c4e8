/*
 * Holds one entry of TaTransferaDomain's list: user codes and names, further category, code, name,
 * number and type strings, and a BigDecimal money value. Each accessor passes its field straight
 * through, with no link back to the owning TaTransferaDomain.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class TaTransferaListDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization id, independent of field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * userinfoCode and userinfoName sit beside transferaListUcode and transferaListUname as four
	 * separate fields; none is filled from another.
	 */
	private String userinfoCode;
	private String transferaListCategory;
	private String userinfoName;
	private String transferaListUcode;
	private String transferaListUname;
	/**
	 * Kept as a String, so its exact characters, including leading zeros, are preserved.
	 */
	private String transferaListUno;
	private String transferaListFtype;
	/**
	 * Exact decimal, null until set, so summing entries needs a null check before BigDecimal.add.
	 */
	private BigDecimal transferaListMoney;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTransferaListCategory() {
		return transferaListCategory;
	}

	public void setTransferaListCategory(String transferaListCategory) {
		this.transferaListCategory = transferaListCategory;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getTransferaListUcode() {
		return transferaListUcode;
	}

	public void setTransferaListUcode(String transferaListUcode) {
		this.transferaListUcode = transferaListUcode;
	}

	public String getTransferaListUname() {
		return transferaListUname;
	}

	public void setTransferaListUname(String transferaListUname) {
		this.transferaListUname = transferaListUname;
	}

	public String getTransferaListUno() {
		return transferaListUno;
	}

	public void setTransferaListUno(String transferaListUno) {
		this.transferaListUno = transferaListUno;
	}

	public String getTransferaListFtype() {
		return transferaListFtype;
	}

	public void setTransferaListFtype(String transferaListFtype) {
		this.transferaListFtype = transferaListFtype;
	}

	public BigDecimal getTransferaListMoney() {
		return transferaListMoney;
	}

	public void setTransferaListMoney(BigDecimal transferaListMoney) {
		this.transferaListMoney = transferaListMoney;
	}
}
