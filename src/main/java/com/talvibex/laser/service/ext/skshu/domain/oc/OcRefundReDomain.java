/*
 * Carries a refund record for transfer, adding to the inherited refund fields a creation time, a
 * modification time, a memo and an integer state. It also holds lists of contract products,
 * contract goods, refund goods and refund files, plus one nested contract object. Every accessor
 * only reads or replaces one field, so the object keeps whatever references callers assign, and
 * nothing is computed or checked.
 */
package com.talvibex.laser.service.ext.skshu.domain.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;

public class OcRefundReDomain  extends OcRefundDomain implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after fields are added; changing it makes
	 * previously serialized instances fail to deserialize with InvalidClassException.
	 */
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
	 * This list and the three fields after it have no access modifier, so classes in this package
	 * can read and assign them directly without going through the setters.
	 */
	List<OcContractproDomain> ocContractproDomainList;
	
	List<OcContractGoodsDomain> goodsList;
	
	List<OcRefundGoodsDomain> refundGoodsList;
	
	OcContractReDomain ocContractReDomain;
	
	/**
	 * Separate from refundGoodsList although both hold OcRefundGoodsDomain; assigning one leaves
	 * the other unchanged, so a caller must read the same list it filled.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsList;
	private List<OcRefundFileDomain> ocRefundFileList;
	
	
	
	public OcContractReDomain getOcContractReDomain() {
		return ocContractReDomain;
	}
	public void setOcContractReDomain(OcContractReDomain ocContractReDomain) {
		this.ocContractReDomain = ocContractReDomain;
	}
	public List<OcRefundGoodsDomain> getRefundGoodsList() {
		return refundGoodsList;
	}
	/**
	 * Stores the caller's list reference itself, not a copy, so later changes to that list show
	 * through getRefundGoodsList.
	 */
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
	public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
	public List<OcRefundGoodsDomain> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}
	public void setOcRefundGoodsList(List<OcRefundGoodsDomain> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}
	public List<OcRefundFileDomain> getOcRefundFileList() {
		return ocRefundFileList;
	}
	public void setOcRefundFileList(List<OcRefundFileDomain> ocRefundFileList) {
		this.ocRefundFileList = ocRefundFileList;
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
