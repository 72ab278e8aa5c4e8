/*
 * Holds a link between a reorder code, an order code and the flow and contract fields, scoped by
 * tenant code, and extends BaseDomain. Callers set orderState to one of the three string constants
 * and read it back through isSuccess, isError or isProcess instead of comparing raw strings.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 单据关系中间表
 */
public class OcReorderDomain extends BaseDomain implements Serializable {

	public static final String ORDER_STATE_S = "2";

	public static final String ORDER_STATE_E = "3";

	public static final String ORDER_STATE_P = "1";

	/**
	 * The serialized form is tied to this fixed value, so changing it makes instances serialized
	 * earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1175709789010779144L;
	private String reorderCode;
	/**
	 * 订单号
	 */
	private String orderCode;
	private String cflowPprocessCode;
	private String contractCtrlSeqno;
	private String contractBillcode;
	/**
	 * 2 成功 3 失败 1 待处理
	 */
	private String orderState;
	private String tenantCode;

	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}

	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}

	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * Each check calls equals on the constant, not on the field, so a null orderState gives false
	 * instead of throwing NullPointerException. An unset state therefore makes isSuccess, isError
	 * and isProcess all return false.
	 */
	public boolean isSuccess() {
		if(ORDER_STATE_S.equals(this.orderState)){
			return true;
		}else{
			return false;
		}
	}

	public boolean isError() {
		if(ORDER_STATE_E.equals(this.orderState)){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean isProcess() {
		if(ORDER_STATE_P.equals(this.orderState)){
			return true;
		}else{
			return false;
		}
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getReorderCode() {
		return reorderCode;
	}

	public void setReorderCode(String reorderCode) {
		this.reorderCode = reorderCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

}
