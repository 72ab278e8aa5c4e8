/*
 * Holds one order's header (order numbers, amount, item count, consignee, type, supplier, payment
 * time) plus its goods lines and a list of further related records. Lombok @Data supplies the
 * accessors, equals, hashCode and toString.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class OcContractDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed version ID checked on deserialization; changing it makes previously serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 6849581447133604170L;

	/** 输出订单号 */
	private String contractBillcode;

	/** 内部订单号 */
	private String contractBbillcode;
	/** 下单金额 */
	private BigDecimal dataBmoney;
	/** 商品数量 */
	private Integer goodsNum;
	/** 收货人 */
	private String userName;
	private String goodsReceiptMem;
	/** 收货地址 */
	private String goodsReceiptArrdess;
	/** 收货人电话 */
	private String goodsReceiptPhone;
	/** 订单类型 */
	private String contractType;
	/** 供应商名 */
	private String memberCname;
	/** 供应商 */
	private String memberName;
	/** 下单时间 */
	private Date contractPaydate;
	private String memberBcode;
	private String memberCode;
	private String channelCode;
	private String contractPumode;
	private List<OcContractGoodsDomain> goodsList;
	/**
	 * Declared without private, so the field is reachable across the package as well as through
	 * the Lombok getter and setter.
	 */
	List<OcContractproDomain> ocContractproDomainList;
}
