/*
 * Describes one refunded goods line by quantity, picture and name, with accessors, equals,
 * hashCode and toString generated by Lombok @Data.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OcRefundGoodsDomain extends BaseDomain implements Serializable{
	
	private static final long serialVersionUID = 5869809607646407789L;

	/**
	 * BigDecimal allows fractional quantities without float rounding.
	 */
	private BigDecimal refundGoodsNum;//货品数量
	
	private String dataPic;//图片
	
	private String goodsName;//货品名称
	
	
	
	
	

}
