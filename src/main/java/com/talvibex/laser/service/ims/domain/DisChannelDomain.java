/*
 * Carries one distribution channel's codes and names, together with the codes of its owning
 * member, customer, contact and tenant.
 */
package com.talvibex.laser.service.ims.domain;

import java.io.Serializable;

import lombok.Data;

@Data
public class DisChannelDomain implements Serializable {
	private static final long serialVersionUID = 2841137944667351556L;

	private Integer channelId;
	private String channelCode;
	private String channelName;
	private String channelType;
	private String channelSort;
	private String proappCode;	//流程规则编号
	private String tginfoCode; //开户模板编号
	private String memberCode;
	private String memberName;
	private String memberMcode;	//客户编号
	private String memberMname;	//客户名称
	private String memberCcode;	//联系人编号
	private String memberCname; //联系人名称
	private String channelGoodstype;	// 平台商品类型（1自营，2平台）
	private String channelMemcode;		// 渠道编码
	private String channelMemname;		// 渠道名称
	private String tenantCode;
	private String dgoodsBm;
	private String dgoodsCl;
	private String channelPcode;
	private String channelPname;
	private String goodsClass;
	private String channelMcode;
	private String channelCcode;
}
