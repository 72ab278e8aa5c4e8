/*
 * Holds one goods line of an order as a Lombok @Data bean that repeats UrOrderDomain's field set,
 * apart from the goods list. Each line therefore carries its own buyer, channel, supplier,
 * quantity, postage, tax-inclusive amount, tenant and member classification. Being Serializable
 * lets an UrOrderDomain that holds these lines in its list be serialized as a whole.
 */
package com.talvibex.laser.service.userrights.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品信息
 */
@Data
public class UrOrderGoodsDomain extends BaseDomain implements Serializable{
	/**
	 * Fixed version number checked on deserialization; change it only when older serialized data
	 * must be rejected.
	 */
	private static final long serialVersionUID = 3011641037339755478L;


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
