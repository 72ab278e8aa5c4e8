/*
 * Holds one order for the user-rights service as a Lombok @Data bean, so getters, setters, equals,
 * hashCode and toString are generated from its fields. Order-level buyer, channel, supplier,
 * quantity, postage, amount and tenant fields sit beside urOrderGoodsDomainList, whose
 * UrOrderGoodsDomain lines carry the same field set. Most fields carry a Chinese @ColumnName
 * label, but the three member-classification fields do not.
 */
package com.talvibex.laser.service.userrights.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 订单信息
 */
@Data
public class UrOrderDomain extends BaseDomain implements Serializable{
	/**
	 * Java serialization compares this fixed value when reading data back, so field changes alone
	 * do not cause a class-mismatch error.
	 */
	private static final long serialVersionUID = 3011641037339755478L;

	/**
	 * 交易明细
	 */
	private List<UrOrderGoodsDomain> urOrderGoodsDomainList;

	/**
	 * 买家代码
	 */
	@ColumnName("买家代码")
	private String memberBcode;

	/**
	 * 频道代码
	 */
	@ColumnName("频道代码")
	private String mschannelCode;

	/**
	 * 供应商代码
	 */
	@ColumnName("供应商代码")
	private String memberCcode;

	/**
	 * 订单性质
	 */
	@ColumnName("订单性质")
	private String contractProperty;

	/**
	 * 分销渠道代码
	 */
	@ColumnName("分销渠道代码")
	private String channelCode;

	/**
	 * 数量
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;

	/**
	 * 邮费
	 */
	@ColumnName("邮费")
	private BigDecimal logisticsMoney;

	/**
	 * 最终销售含税金额
	 */
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;

	/**
	 * 租户ID
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * 会员类型
	 */
	private Integer userinfoType;

	/**
	 * 会员性质
	 */
	private String userinfoQuality;

	/**
	 * 会员等级
	 */
	private Integer userinfoLevel;

}
