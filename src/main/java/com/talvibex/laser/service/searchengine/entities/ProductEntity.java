/*
 * Carries one product record for the search engine layer as a plain mutable bean that extends
 * BaseDomain and can be serialized. Lombok generates every accessor, toString, equals and hashCode
 * at compile time. Nothing here validates or derives values; quantities, weights and prices are
 * BigDecimal so decimal amounts are held exactly.
 */
package com.talvibex.laser.service.searchengine.entities;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok's equals and hashCode compare only the fields declared in this class and ignore
 * BaseDomain's fields, so two instances differing only in inherited state count as equal.
 */
@Data
public class ProductEntity extends BaseDomain implements Serializable {
	/**
	 * Kept fixed so serialized instances stay readable after the class changes; a different value
	 * makes older serialized data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5415493665603642843L;
	

	/**skuid*/
	private String goodsCode;

	/**货品ID*/
	private Integer goodsId;

	/**货品批次(商品流水、生产日期)*/
	private String goodsBillbatch;

	/** 供应商*/
	private String memberCode;

	/** 供应商*/
	private String memberName;

	/** 商品名称*/
	private String goodsName;

	/** 收获/屠宰/生产日期*/
	private Date goodsHdate;

	/** 产地*/
	private String goodsOrigin;

	/** 加工*/
	private String goodsPro;

	/**类型*/
	private String goodsType;

	/**品类*/
	private String pntreeName;

	/**配件*/
	private String partsnameName;

	/**种类*/
	private String productareaName;

	/** 材质*/
	private String goodsMaterial;

	/** 备注*/
	private String goodsRemark;

	/** 规格*/
	private String goodsSpec;

	/** 规格1*/
	private String goodsSpec1;

	/** 规格2*/
	private String goodsSpec2;

	/** 规格3*/
	private String goodsSpec3;

	/** 规格4*/
	private String goodsSpec4;

	/** 规格5*/
	private String goodsSpec5;

	/** 商品属性*/
	private String goodsProperty;

	/** 商品属性1*/
	private String goodsProperty1;

	/** 商品属性2*/
	private String goodsProperty2;

	/** 商品属性3*/
	private String goodsProperty3;

	/** 商品属性4*/
	private String goodsProperty4;

	/** 商品属性5*/
	private String goodsProperty5;

	/** 单重*/
	private BigDecimal goodsOneweight;

	/** 起售量/箱规*/
	private BigDecimal goodsMinnum;

	/** 重量*/
	private BigDecimal goodsWeight;

	/** 可发数量(大宗)*/
	private BigDecimal goodsNum;

	/** 已供数量(大宗)*/
	private BigDecimal goodsSupplynum;

	/** 已供重量(大宗)*/
	private BigDecimal goodsSupplyweight;

	/** 锁定数量(大宗)*/
	private BigDecimal goodsAhnum;

	/** 锁定重量(大宗)*/
	private BigDecimal goodsAhweight;

	/** 挂牌数量*/
	private BigDecimal goodsHangnum;

	/** 挂牌重量*/
	private BigDecimal goodsHangweight;

	/** 总的数量*/
	private BigDecimal goodsTopnum;

	/** 总的重量*/
	private BigDecimal goodsTopweight;

	/** 订货数量(入库/提货)*/
	private BigDecimal goodsOrdnum;

	/** 订货重量(入库/提货)*/
	private BigDecimal goodsOrdweight;

	/** 单位(数量)*/
	private String partsnameNumunit;

	/** 单位(重量)*/
	private String partsnameWeightunit;

	/** 价格(协议?)*/
	private BigDecimal pricesetNprice;

	/** 生产价*/
	private BigDecimal pricesetMakeprice;

	/** 采购价*/
	private BigDecimal pricesetBaseprice;

	/** 基础入库价*/
	private BigDecimal pricesetAsprice;

	/** 基础价类型*/
	private String pricesetType;

	/** 批发价*/
	private BigDecimal pricesetRefrice;

	/** 协议提货价*/
	private BigDecimal pricesetPrefprice;

	/**结算价*/
	private BigDecimal pricesetInsideprice;

	/**库区编码*/
	private String areaCode;

	/**库区名称*/
	private String areaName;

	/**仓库编码*/
	private String warehouseCode;

	/**仓库名称*/
	private String warehouseName;

	/**协议*/
	private String goodsContract;


	private String dataPic;


	private String dataPicpath;


	private String memberContact;


	private String memberContactPhone;


	/**
	 * A boxed Integer, so an unset state reads as null and unboxing it to int throws
	 * NullPointerException.
	 */
	private Integer dataOpbillstate;


	private String memberContactQq;

	/**
	 * Same java.util.Date type as goodsHdate; the qualified name changes nothing.
	 */
	private java.util.Date gmtCreate;

	private java.util.Date gmtModified;

	private String memo;

	/**
	 * Like dataOpbillstate, null when unset rather than zero.
	 */
	private Integer dataState;

	private String appmanageIcode;

	private String tenantCode;
}
