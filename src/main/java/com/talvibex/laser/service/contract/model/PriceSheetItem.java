package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 报价单明细
 */
@Data
public class PriceSheetItem {

    /** 主键ID */
    private Long id;

    /** 上报任务明细ID */
    private Long reportItemId;

    /** 报价单ID */
    private Long priceSheetId;

    /** SPU编码 */
    private String spuCode;

    /** SKU编码 */
    private String skuCode;

    /** 产品名称 */
    private String productName;

    /** 品规 */
    private String spec;

    /** 系列 */
    private String series;

    /** 颜色 */
    private String color;

    /** 支持渠道 */
    private Byte supportChannel;

    /** 出厂价 */
    private BigDecimal exFactoryPrice;

    /** 目标合同价 */
    private BigDecimal targetContractPrice;

    /** 数量 */
    private Integer qty;

    /** 优惠比例（折扣） */
    private BigDecimal discountRate;

    /** 优惠价（优惠后价格） */
    private BigDecimal discountPrice;

    /** 业务员 */
    private String salesCode;

    /** 是否报价 */
    private Integer isQuoted;
}
