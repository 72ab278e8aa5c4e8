/*
 * Extends the refund record inherited from OcRefundDomain with creation and modification times, a
 * memo and a state code. It also holds contract and refund extension rows, contract goods, refund
 * goods and a linked OcContractReDomain, so a refund and its related data travel as one object.
 * Every accessor only stores or returns a reference, so callers own the lists and the nested
 * object, and nothing is filled unless a caller sets it.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 
 * 退款信息表
 */

public class OcRefundReDomain extends OcRefundDomain implements Serializable {

	/** 版本号 */
	private static final long serialVersionUID = -8797380129865798790L;

	/**
	 * Labelled as creation time; like the modification time below, it is a mutable Date held by
	 * reference, so changes a caller makes after setting it show through the getter.
	 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("修改时间")
	private Date gmtModified;

	@ColumnName("备注")
	private String memo;

	/**
	 * Labelled as state; it is an Integer, so it is null until set, and no allowed values are
	 * checked here.
	 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * The four lists and the contract object below have no access modifier, so classes in this
	 * package can read or replace them without the accessors; all stay null until assigned.
	 */
	List<OcContractproDomain> ocContractproDomainList;
	
	List<OcRefundproDomain> ocRefundproDomainList;
	
	List<OcContractGoodsDomain> goodsList;
	
	List<OcRefundGoodsDomain> refundGoodsList;
	
	OcContractReDomain ocContractReDomain;
	
	public OcContractReDomain getOcContractReDomain() {
		return ocContractReDomain;
	}

	public void setOcContractReDomain(OcContractReDomain ocContractReDomain) {
		this.ocContractReDomain = ocContractReDomain;
	}

	public List<OcRefundGoodsDomain> getRefundGoodsList() {
		return refundGoodsList;
	}

	public void setRefundGoodsList(List<OcRefundGoodsDomain> refundGoodsList) {
		this.refundGoodsList = refundGoodsList;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public List<OcRefundproDomain> getOcRefundproDomainList() {
		return ocRefundproDomainList;
	}

	public void setOcRefundproDomainList(List<OcRefundproDomain> ocRefundproDomainList) {
		this.ocRefundproDomainList = ocRefundproDomainList;
	}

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
