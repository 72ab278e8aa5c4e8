/*
 * Holds one SKU record (codes, names, brand, channel, three prices, quantity and type) as a
 * Serializable bean. Lombok generates its accessors, toString, equals and hashCode from the fields
 * declared here only, not from BaseDomain's fields, and @ColumnName attaches a column label to
 * each labelled field.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

@Setter@Getter@ToString@EqualsAndHashCode
public class RsSkuDomain extends BaseDomain implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8846411403860643593L;

    private Integer skuId;

    @ColumnName("SKU代码")
    private String skuCode;

    @ColumnName("SKU名称")
    private String skuName;

    @ColumnName("商品代码")
    private String goodsCode;

    @ColumnName("品牌CODE")
    private String brandCode;

    @ColumnName("品牌名称")
    private String brandName;

    @ColumnName("渠道名称")
    private String channelName;

    /**
     * The price fields use BigDecimal, so decimal amounts keep their exact scale without
     * floating-point rounding.
     */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;

    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;


    @ColumnName("数量")
    private BigDecimal goodsNum;

    @ColumnName("货号")
    private String skuNo;
    @ColumnName("资源类型")
    private String goodsType;

    private String tenantCode;
}
