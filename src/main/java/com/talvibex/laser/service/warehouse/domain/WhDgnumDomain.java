/*
 * Moves one WhDgnum record between service calls as a mutable bean extending BaseDomain. It holds
 * its code and Integer id, member and tenant codes, a string type, sync and pro values, a
 * BigDecimal price, an Integer weight, a String named list, state, memo and timestamps. It also
 * holds two child lists: one of WhDgnumList model objects and one of WhDgnumListDomain beans.
 * Nothing in the class keeps the two lists in step. WhDgnumReDomain extends it without adding
 * fields.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.warehouse.model.WhDgnumList;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** The WhDgnum fields as a service call passes them. */
public class WhDgnumDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String dgnumCode;
	private String tenantCode;
	private String memberCode;
	private String dgnumType;
	private String dgnumSync;
	private String dgnumPro;
	/**
	 * BigDecimal keeps decimal amounts exact. Compare values with compareTo, because equals also
	 * compares scale and treats 1.0 and 1.00 as different.
	 */
	private BigDecimal dgnumPrice;
	private Integer dgnumId;
	/**
	 * A plain String, separate from both child lists; setting it changes neither list.
	 */
	private String list;
	private Integer dgnumWeight;
	private String memo;
	/**
	 * Both lists are stored by reference: the setter keeps the caller's list and the getter hands
	 * it back. Later changes to that list therefore show through, and null is returned when no
	 * list was set.
	 */
	private List<WhDgnumList> whDgnumListList;
	private List<WhDgnumListDomain> whDgnumListDomainList;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getDgnumCode() {
		return dgnumCode;
	}

	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getDgnumType() {
		return dgnumType;
	}

	public void setDgnumType(String dgnumType) {
		this.dgnumType = dgnumType;
	}

	public String getDgnumSync() {
		return dgnumSync;
	}

	public void setDgnumSync(String dgnumSync) {
		this.dgnumSync = dgnumSync;
	}

	public String getDgnumPro() {
		return dgnumPro;
	}

	public void setDgnumPro(String dgnumPro) {
		this.dgnumPro = dgnumPro;
	}

	public BigDecimal getDgnumPrice() {
		return dgnumPrice;
	}

	public void setDgnumPrice(BigDecimal dgnumPrice) {
		this.dgnumPrice = dgnumPrice;
	}

	public Integer getDgnumId() {
		return dgnumId;
	}

	public void setDgnumId(Integer dgnumId) {
		this.dgnumId = dgnumId;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public Integer getDgnumWeight() {
		return dgnumWeight;
	}

	public void setDgnumWeight(Integer dgnumWeight) {
		this.dgnumWeight = dgnumWeight;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public List<WhDgnumList> getWhDgnumListList() {
		return whDgnumListList;
	}

	public void setWhDgnumListList(List<WhDgnumList> whDgnumListList) {
		this.whDgnumListList = whDgnumListList;
	}

	public List<WhDgnumListDomain> getWhDgnumListDomainList() {
		return whDgnumListDomainList;
	}

	public void setWhDgnumListDomainList(List<WhDgnumListDomain> whDgnumListDomainList) {
		this.whDgnumListDomainList = whDgnumListDomainList;
	}
}
