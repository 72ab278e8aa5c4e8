/*
 * Holds one review step for a cancel record: its id, tenant, node code and name, review code, new
 * and previous dataState, a remark and the operator. It adds these fields to BaseDomain, and each
 * setter stores its value unchecked, leaving every field null until set.
 */
package com.talvibex.laser.service.reb.vo.req;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RebAdReviewReq extends BaseDomain implements Serializable {
    /**
     * Fixed at 1L so Java serialization still matches after compatible field changes; changing it
     * makes older serialized streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 	广宣核销ID
     */
	private Long adCancelId;

    /**
     * 	租户
     */
	private String tenantCode;

    /**
     * 	节点代码
     */
	private String commonCode;

    /**
     * 	节点名
     */
	private String reviewName;

    /**
     * 	审核流程对照组表
     */
	private String reviewCode;

    /**
     * 	数据状态
     */
	private Integer dataState;

    /**
     * 	审批意见
     */
	private String reviewRemark;

    /**
     * 	老的核销状态
     */
	private Integer oldDataState;

    /**
     * 	operator
     */
	private String updateName;


	/**
	 * Boxed Long, so this is null when the id was never set.
	 */
	public Long getAdCancelId() {
		return adCancelId;
	}

	public void setAdCancelId(Long adCancelId) {
		this.adCancelId = adCancelId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCommonCode() {
		return commonCode;
	}

	public void setCommonCode(String commonCode) {
		this.commonCode = commonCode;
	}

	public String getReviewName() {
		return reviewName;
	}

	public void setReviewName(String reviewName) {
		this.reviewName = reviewName;
	}

	public String getReviewCode() {
		return reviewCode;
	}

	public void setReviewCode(String reviewCode) {
		this.reviewCode = reviewCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getReviewRemark() {
		return reviewRemark;
	}

	public void setReviewRemark(String reviewRemark) {
		this.reviewRemark = reviewRemark;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	/**
	 * Stored apart from dataState; nothing here checks that the two differ or that the move
	 * between them is allowed.
	 */
	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}

	public String getUpdateName() {
		return updateName;
	}

	public void setUpdateName(String updateName) {
		this.updateName = updateName;
	}
}
