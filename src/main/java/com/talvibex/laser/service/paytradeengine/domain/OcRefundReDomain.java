/*
 * Extended refund view that adds audit fields (creation and modification time, memo, state) and
 * associated contract and refund goods collections on top of OcRefundDomain. All members are plain
 * setters and getters with no checks; the collections and the nested contract object remain null
 * until a caller supplies them.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OcRefundReDomain extends OcRefundDomain implements Serializable{
	private static final long serialVersionUID = -8797380129865798790L;
    /**创建时间*/
    @ColumnName("创建时间")
    private Date gmtCreate;

    /**修改时间*/
    @ColumnName("修改时间")
    private Date gmtModified;

    /**备注*/
    @ColumnName("备注")
    private String memo;

    /**状态*/
    @ColumnName("状态")
    private Integer dataState;
	
	/**
	 * Package-private and uninitialised; each list setter stores the given reference itself, so
	 * later changes the caller makes to that list show through the getter.
	 */
	List<OcContractproDomain> ocContractproDomainList;
	List<OcContractGoodsDomain> goodsList;
	List<OcRefundGoodsDomain> refundGoodsList;
	OcContractReDomain ocContractReDomain;
	public void setGmtCreate(final Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public void setGmtModified(final Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * Overrides the inherited accessor, so the memo is kept in this class's own private field
	 * whichever declared type the call goes through.
	 */
	@Override
	public void setMemo(final String memo) {
		this.memo = memo;
	}

	public void setDataState(final Integer dataState) {
		this.dataState = dataState;
	}

	public void setOcContractproDomainList(final List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public void setGoodsList(final List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public void setRefundGoodsList(final List<OcRefundGoodsDomain> refundGoodsList) {
		this.refundGoodsList = refundGoodsList;
	}

	public void setOcContractReDomain(final OcContractReDomain ocContractReDomain) {
		this.ocContractReDomain = ocContractReDomain;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	@Override
	public String getMemo() {
		return memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public List<OcRefundGoodsDomain> getRefundGoodsList() {
		return refundGoodsList;
	}

	public OcContractReDomain getOcContractReDomain() {
		return ocContractReDomain;
	}
}
