/*
 * Carries one delivery record for a pushed order: its serial and execution numbers, sending and
 * receiving merchant identifiers, receiver contact details, packaging details, a creation time and
 * the list of goods lines it covers.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates the accessors, equals, hashCode, toString, a no-argument constructor and an
 * all-fields constructor whose parameters follow the field declaration order, so reordering or
 * adding fields changes that constructor's signature.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderPushSend {
    /** 订单送货流水号*/
    private String sendgoodsCode;
    /** 执行编号*/
    private String contractBillcode;
    /** 执行记录*/
    private String contractBbillcode;
    /** 发货商户号*/
    private String memberCname;
    /** 收货人名称*/
    private String goodsReceiptMem;
    /** 收货人电话*/
    private String goodsReceiptPhone;
    /** 收货人地址*/
    private String goodsReceiptArrdess;
    /** 收货商户号*/
    private String memberBname;
    /** 货权转移单号*/
    private String packageBillno;
    /** 包装名称*/
    private String packageName;
    /** 包装方式*/
    private String PackageMode;
    /** 创建时间*/
    private Date gmtCreate;
    /** 产品信息*/
    private List<OrderPushGoods> orderPushGoodsList;
}
