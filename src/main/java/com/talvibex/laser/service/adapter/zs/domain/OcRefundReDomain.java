/*
 * Extends the refund header with creation and modification times, a memo and a state value, and
 * adds four more lists: contract pro entries, contract goods, and refund goods and file lists of
 * the OcRefundGoods and OcRefundFile types. These sit next to the inherited goods and file domain
 * lists, and nothing here copies or syncs between them. Accessors store and return references
 * directly.
 */
package com.talvibex.laser.service.adapter.zs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OcRefundReDomain extends OcRefundDomain implements Serializable{
	private static final long serialVersionUID = -8797380129865798790L;

	@ColumnName("创建时间")
	private Date gmtCreate;
	
	@ColumnName("修改时间")
	private Date gmtModified;
	
	@ColumnName("备注")
	private String memo;
	
	@ColumnName("状态")
	private Integer dataState;
	
	

	/**
	 * Both lists have package access, so classes in this package can read or replace them without
	 * the setters.
	 */
	List<OcContractproDomain> ocContractproDomainList;
	List<OcContractGoodsDomain> goodsList;
	

	
	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(
			List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Separate from the inherited ocRefundGoodsDomainList; filling one leaves the other null.
	 */
	private List<OcRefundGoods> ocRefundGoodsList;
	
	private List<OcRefundFile> ocRefundFileList;

	public List<OcRefundGoods> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoods> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}



	public List<OcRefundFile> getOcRefundFileList() {
		return ocRefundFileList;
	}

	public void setOcRefundFileList(List<OcRefundFile> ocRefundFileList) {
		this.ocRefundFileList = ocRefundFileList;
	}

	

	/**
	 * The Date reference is stored and returned as is, so changing the returned Date changes this
	 * object's value too.
	 */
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
