/*
 * Holds one goods record for the search engine: its batch, supplier, classification, spec and
 * property fields, warehouse and area codes, and quantity, weight and price figures. It has no
 * logic of its own; Lombok generates the accessors, equality and string form, so callers fill it
 * through setters and read it through getters. Quantities, weights and prices use BigDecimal, so
 * decimal amounts keep their exact scale with no binary floating-point rounding. Numbered spec and
 * property slots, one to five, sit beside a plain spec field and a plain property field. The class
 * is Serializable with a fixed serialVersionUID, so serialized forms stay compatible as long as
 * that value is unchanged.
 */
package com.talvibex.laser.service.searchengine.entities;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok adds a getter and a setter for each instance field; static fields such as
 * serialVersionUID are skipped. Because callSuper is false, equals and hashCode compare only the
 * fields declared in this class, so two instances that differ only in BaseDomain state are equal
 * and hash alike, which matters before using them as set or map keys. The generated toString
 * likewise prints only this class's fields. All fields are object types such as Integer,
 * BigDecimal and Date, so any of them may be null, and the generated equals treats two nulls in
 * the same field as equal.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {

    /**
     * 序列化id
     */
    private static final long serialVersionUID = -8978604963849467735L;

    /**
     * 商品ID
     */
    private Integer goodsId;
	
	/**
     * 批次号
     */
    private String goodsBillbatch;
	
	/**
     * 供应商代码
     */
    private String memberCode;
	
	/**
     * 供应商名称
     */
    private String memberName;
	
	/**
     * 商品代码
     */
    private String goodsCode;
	
	/**
     * 商品名称
     */
    private String goodsName;
	
	/**
     * 生产日期
     */
    private Date goodsHdate;
	
	/**
     * 产地
     */
    private String goodsOrigin;
	
	/**
     * 产品
     */
    private String goodsPro;
	
	/**
     * 品种
     */
    private String goodsType;
	
	/**
     * 品类
     */
    private String pntreeName;
	
	/**
     * 品名
     */
    private String partsnameName;
	
	/**
     * 产地
     */
    private String productareaName;
	
	/**
     * 材质
     */
    private String goodsMaterial;
	
	/**
     * 备注
     */
    private String goodsRemark;
	
	/**
     * 规格
     */
    private String goodsSpec;
	
	/**
     * 规格1
     */
    private String goodsSpec1;
	
	/**
     * 规格2
     */
    private String goodsSpec2;
	
	/**
     * 规格3
     */
    private String goodsSpec3;
	
	/**
     * 规格4
     */
    private String goodsSpec4;
	
	/**
     * 规格5
     */
    private String goodsSpec5;
	
	/**
     * 属性
     */
    private String goodsProperty;
	
	/**
     * 属性1
     */
    private String goodsProperty1;
	
	/**
     * 属性2
     */
    private String goodsProperty2;
	
	/**
     * 属性3
     */
    private String goodsProperty3;
	
	/**
     * 属性4
     */
    private String goodsProperty4;
	
	/**
     * 属性5
     */
    private String goodsProperty5;
	
	/**
     * 一件重量
     */
    private BigDecimal goodsOneweight;
	
	/**
     * 最小库存
     */
    private BigDecimal goodsMinnum;
	
	/**
     * 理算重量
     */
    private BigDecimal goodsWeight;
	
	/**
     * 理算数量
     */
    private BigDecimal goodsNum;
	
	/**
     * 供应数量
     */
    private BigDecimal goodsSupplynum;
	
	/**
     * 供应重量
     */
    private BigDecimal goodsSupplyweight;
	
	/**
     * 安合数量
     */
    private BigDecimal goodsAhnum;
	
	/**
     * 安合重量
     */
    private BigDecimal goodsAhweight;
	
	/**
     * 挂起数量
     */
    private BigDecimal goodsHangnum;
	
	/**
     * 挂起重量
     */
    private BigDecimal goodsHangweight;
	
	/**
     * 顶批数量
     */
    private BigDecimal goodsTopnum;
	
	/**
     * 顶批重量
     */
    private BigDecimal goodsTopweight;
	
	/**
     * 可审核数
     */
    private BigDecimal goodsOrdnum;
	
	/**
     * 可审核重量
     */
    private BigDecimal goodsOrdweight;
	
	/**
     * 数量单位
     */
    private String partsnameNumunit;
	
	/**
     * 重量单位
     */
    private String partsnameWeightunit;
	
	/**
     * 平台报价
     */
    private BigDecimal pricesetNprice;
	
	/**
     * 生产成本
     */
    private BigDecimal pricesetMakeprice;
	
	/**
     * 基本成本
     */
    private BigDecimal pricesetBaseprice;
	
	/**
     * 合同成本
     */
    private BigDecimal pricesetAsprice;
	
	/**
     * 价格类型
     */
    private String pricesetType;
	
	/**
     * 参考进价
     */
    private BigDecimal pricesetRefrice;
	
	/**
     * 内部预估售价
     */
    private BigDecimal pricesetPrefprice;
	
	/**
     * 内部售价
     */
    private BigDecimal pricesetInsideprice;
	
	/**
     * 区域代码
     */
    private String areaCode;
	
	/**
     * 区域名称
     */
    private String areaName;
	
	/**
     * 仓库Code
     */
    private String warehouseCode;
	
	/**
     * 仓库名称
     */
    private String warehouseName;
	
	/**
     * 合同编号
     */
    private String goodsContract;
	
	/**
     * 商品图片
     */
    private String dataPic;
	
	/**
     * 商品图片路径
     */
    private String dataPicpath;
	
	/**
     * 供应商联系人
     */
    private String memberContact;
	
	/**
     * 供应商联系人联系方式
     */
    private String memberContactPhone;
	
	/**
     * 单据状态
     */
    private Integer dataOpbillstate;
	
	/**
     * 供应商QQ
     */
    private String memberContactQq;
	
	/**
     * APP唯一编码
     */
    private String appmanageIcode;
	
	/**
     * 租户代码
     */
    private String tenantCode;


}
