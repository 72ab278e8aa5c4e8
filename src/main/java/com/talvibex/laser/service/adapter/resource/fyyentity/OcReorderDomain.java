/*
 * Records an order difference entry: its key, the order code, a state code, a message and a tenant
 * code. The three is-methods each test the state against one constant, so at most one of them is
 * true for a given state. All three are false for a null or any other value. The fixed
 * serialVersionUID keeps the serialized form identifiable across rebuilds as long as the fields
 * stay the same.
 */
package com.talvibex.laser.service.adapter.resource.fyyentity;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 * 订单差异信息
 *
 */
public class OcReorderDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1175709789010779144L;

	/**
	 * 主键
	 */
    private String reorderCode;
    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 订单状态
     */
    private String orderState;
    /**
     * 消息
     */
    private String msg;
    /**
     * The state is compared by calling equals on the constant, so a null orderState yields false
     * instead of an exception. For example, state "2" makes only isSuccess true, and "1" makes
     * only isProcess true.
     */
    public static final String ORDER_STATE_S = "2";//成功差异
    public static final String ORDER_STATE_E = "3";//失败差异
    public static final String ORDER_STATE_P = "1";//处理中差异
    /**
     * 租户id
     */
    private String tenantCode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return ORDER_STATE_S.equals(orderState);
    }

    public boolean isError() {
        return ORDER_STATE_E.equals(orderState);
    }

    public boolean isProcess() {
        return ORDER_STATE_P.equals(orderState);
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
