/*
 * Holds one pushed order record as a mutable bean: contract and bill numbers, amounts, receiver
 * and handler contacts, status codes and times, plus one payment object and lists of goods and
 * shipping entries. Lombok generates every accessor, both constructors, equals, hashCode and
 * toString, so the class body holds only fields.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated all-args constructor takes the fields in declaration order, so reordering or
 * adding fields changes its signature for every caller; equals and hashCode compare all fields,
 * including the nested payment object and both lists, and the Date fields are returned and stored
 * by reference.
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class OrderPush {
    /**
     * 相对方id
     */
    private String contractBbillcode;
    /**
     * exchangeH单据号
     */
    private String contractBillcode;
    /**
     * 企业订单号，同op.contractBillcode
     */
    private String contractNbillcode;
    /**
     * 交易金额
     */
    private BigDecimal contractInmoney;
    /**
     * 实收（或是实退）金额
     */
    private BigDecimal dataBmoney;
    /**
     * 购买商品数量
     */
    private BigDecimal goodsNum;
    /**
     * 联系人姓名
     */
    private String goodsReceiptMem;
    /**
     * 联系人电话
     */
    private String goodsReceiptPhone;
    /**
     * 地址
     */
    private String goodsReceiptArrdess;
    /**
     * 收货人名称
     */
    private String memberBname;

    /**
     * 订单创建时间
     */
    private Date gmtCreate;
    /**
     * 交易类型	As：售后 C：预售 o：下单
     */
    private String contractType;
    /**
     * 订单状态	01:（新增）
     */
    private String dataState;
    /**
     * 释放时间
     */
    private Date gmtCreateMemo;
    /**
     * 收货人名称
     */
    private String memberName;
    /**
     * 售后类型
     */
    private String contractSettlOpem;
    /**
     * 经办人姓名会员姓名
     */
    private String memberMname;
    /**
     * 经办人电话会员手机号
     */
    private String memberMphone;
    /**
     * 售后订单号
     */
    private String contractObillcode;
    /**
     * 交易流水号，同时订单中TRAN_SEQ相等
     */
    private String orderBankseq;
    /**
     * 环境类型
     */
    private String proappEnvType;
    /**
     * 通道清算流水号
     */
    private String channelClearSeqno;
    /**
     * 支付信息
     */
    private OrderPushPayment orderPushPayment;

    /**
     * 商品信息
     */
    private List<OrderPushGoods> orderPushGoodsList;

    /**
     * 物流信息
     */
    private List<OrderPushSend> orderPushSendList;


}
