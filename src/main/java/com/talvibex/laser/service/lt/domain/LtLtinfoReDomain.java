/*
 * Extends LtLtinfoDomain with eleven more properties, among them lists of LtLtinfoGoods and
 * LtLtinfoLevel model objects. The goods list is separate from the inherited
 * ltLtinfoGoodsDomainList: setting one leaves the other as it was, so a caller that fills only one
 * must read that same one back.
 */
package com.talvibex.laser.service.lt.domain;

import com.talvibex.laser.service.lt.model.LtLtinfoGoods;
import com.talvibex.laser.service.lt.model.LtLtinfoLevel;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the lottery service; the properties its callers get and set.
 */
public class LtLtinfoReDomain extends LtLtinfoDomain {
	/**
	 * Holds model objects, not domain beans, and the setter stores the caller's list itself, so
	 * later changes to it show here.
	 */
	private List<LtLtinfoGoods> ltLtinfoGoodsList;
	private List<LtLtinfoLevel> ltLtinfoLevelList;
	/**
	 * Like the other Integer counts here, null when unset; unboxing it then throws
	 * NullPointerException.
	 */
	private Integer ltinfoAllnum;
	private Integer ltinfoDnum;
	/**
	 * BigDecimal keeps this money exact; compare with compareTo, since equals also weighs scale,
	 * so 5.0 and 5.00 differ.
	 */
	private BigDecimal ltinfoMoney;
	private Integer ltinfoMtype;
	private String ltinfoName;
	private Integer ltinfoPronum;
	private Integer ltinfoType;
	/**
	 * ltinfoUser is a single Integer, kept separately from the inherited ltLtInfoUserDomainList;
	 * setting one does not touch the other.
	 */
	private Integer ltinfoUser;
	private String memberName;

	public List<LtLtinfoGoods> getLtLtinfoGoodsList() {
		return ltLtinfoGoodsList;
	}

	public void setLtLtinfoGoodsList(List<LtLtinfoGoods> ltLtinfoGoodsList) {
		this.ltLtinfoGoodsList = ltLtinfoGoodsList;
	}

	public List<LtLtinfoLevel> getLtLtinfoLevelList() {
		return ltLtinfoLevelList;
	}

	public void setLtLtinfoLevelList(List<LtLtinfoLevel> ltLtinfoLevelList) {
		this.ltLtinfoLevelList = ltLtinfoLevelList;
	}

	public Integer getLtinfoAllnum() {
		return ltinfoAllnum;
	}

	public void setLtinfoAllnum(Integer ltinfoAllnum) {
		this.ltinfoAllnum = ltinfoAllnum;
	}

	public Integer getLtinfoDnum() {
		return ltinfoDnum;
	}

	public void setLtinfoDnum(Integer ltinfoDnum) {
		this.ltinfoDnum = ltinfoDnum;
	}

	public BigDecimal getLtinfoMoney() {
		return ltinfoMoney;
	}

	public void setLtinfoMoney(BigDecimal ltinfoMoney) {
		this.ltinfoMoney = ltinfoMoney;
	}

	public Integer getLtinfoMtype() {
		return ltinfoMtype;
	}

	public void setLtinfoMtype(Integer ltinfoMtype) {
		this.ltinfoMtype = ltinfoMtype;
	}

	public String getLtinfoName() {
		return ltinfoName;
	}

	public void setLtinfoName(String ltinfoName) {
		this.ltinfoName = ltinfoName;
	}

	public Integer getLtinfoPronum() {
		return ltinfoPronum;
	}

	public void setLtinfoPronum(Integer ltinfoPronum) {
		this.ltinfoPronum = ltinfoPronum;
	}

	public Integer getLtinfoType() {
		return ltinfoType;
	}

	public void setLtinfoType(Integer ltinfoType) {
		this.ltinfoType = ltinfoType;
	}

	public Integer getLtinfoUser() {
		return ltinfoUser;
	}

	public void setLtinfoUser(Integer ltinfoUser) {
		this.ltinfoUser = ltinfoUser;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
