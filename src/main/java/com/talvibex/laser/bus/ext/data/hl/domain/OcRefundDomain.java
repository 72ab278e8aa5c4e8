/*
 * Carries one after-sales record, from order number and refund type through the receipt contact,
 * return address and courier details to the affected goods lines; Lombok @Data supplies all
 * accessors.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 售后
 */
@Data
public class OcRefundDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = -6449454444242952252L;
	
	private String refundCode;//售后服务code
    private String contractBillcode;//订单编号
    private String refundType;//售后类型
    /**
     * Kept as a String, so callers must convert it before any arithmetic.
     */
    private String refundMoney;//实际退款金额
    private String goodsReceiptPhone;//售后收件人手机
    private String memberBname;//售后客户名称
    private String memberCname;//售后收件人
    private String goodsReceiptArrdess;//售后退货地址
    private String goodsReceiptMem;//售后收件人
    private String tenantCode;//租户ID
    private String packageName;//快递公司
    private String packageBillno;//快递单号
    private List<OcContractGoodsDomain> goodsList; 
}
