/*
 * Holds one order record as plain fields: contract codes, amounts, receiver contact, dates and a
 * state flag, plus one nested detail object and a list of goods; Lombok generates the accessors,
 * equals, hashCode, toString and both constructors.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes parameters in field declaration order, so reordering or inserting
 * fields changes its signature for every caller.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderCall {
	
	//合同代码
		private String contractBbillcode;
		//预收平台单号
		private String contractBillcode;
		//商品名称
		private String goodsName;
		//合同预收金额
		private BigDecimal contractInmoney;
		//优惠金额
		private BigDecimal dataBmoney;
		//商品数量
		private BigDecimal goodsNum;
		//收货人
		private String goodsReceiptMem;
		//收货人电话
		private String goodsReceiptPhone;
		//省-市-区
		private String memberBname;
		//创建时间,拆单时间
		private Date gmtCreate;
		//拦截类型
		private String contractType;
		//订单状态0参与拆单，1不参与
		private Integer dataState;
		//下单时间
		private Date gmtCreateMemo;
		//销售单号
		private String memberName;
		//业务员
		private String contractSettlOpem;
		//客户电话
		private String customerPhone;
		//扩展字段1
		private String extraField1;
		//扩展字段2
		private String extraField2;
		//扩展字段3
		private String extraField3;
		
		/**
		 * Stays null after the no-arg constructor until set.
		 */
		private OrderCallDetail orderCallDetail;
		
		/**
		 * Not initialised here, so it is null rather than empty unless assigned.
		 */
		private List<OrderCallGoods> orderCallGoodsList;
}
