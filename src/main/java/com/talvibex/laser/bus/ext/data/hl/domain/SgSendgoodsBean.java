/*
 * Holds one shipment record as a flat bean: the order bill code, receiver details, package waybill
 * and carrier code, freight, warehouse, area, province, city and street codes and names, weight
 * and currency, plus the list of goods lines shipped with it. Each non-static scalar field carries
 * a ColumnName label; the goods list carries none. Lombok generates the accessors, so callers fill
 * and read the record field by field.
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
import java.util.List;

/**
 * Because callSuper is false, the generated equals and hashCode use only the fields declared here,
 * including the goods list, and ignore any state inherited from BaseDomain. Two beans that differ
 * only in base fields therefore compare equal.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class SgSendgoodsBean extends BaseDomain implements Serializable {

    /**
     * A fixed serial version lets serialized instances be read back while the class stays
     * compatible. Changing this value makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 2431882327419430245L;

    /**
     * 订单单据号
     */
    @ColumnName("订单单据号")
    private String contractBillcode;
    /**
     * 收货联系方式
     */
    @ColumnName("收货联系方式")
    private String goodsReceiptPhone;
    /**
     * 收货地址
     */
    @ColumnName("收货地址")
    private String goodsReceiptArrdess;
    /**
     * 收货人
     */
    @ColumnName("收货人")
    private String goodsReceiptMem;
    /**
     * 提货方式
     */
    @ColumnName("提货方式")
    private String contractPumode;

    /**
     * 包裹名称
     */
    @ColumnName("包裹名称")
    private String packageName;
    /**
     * 包裹运单号
     */
    @ColumnName("包裹运单号")
    private String packageBillno;
    /**
     * 配送方式（物流方代码）
     */
    @ColumnName("配送方式（物流方代码）")
    private String packageMode;
    /**
     * 运费
     */
    @ColumnName("运费")
    private String packageFare;
    /**
     * 仓库代码
     */
    @ColumnName("仓库代码")
    private String warehouseCode;
    /**
     * 仓库名称
     */
    @ColumnName("仓库名称")
    private String warehouseName;
    /**
     * 地区名称
     */
    @ColumnName("地区名称")
    private String areaName;
    /**
     * 地区代码
     */
    @ColumnName("地区代码")
    private String areaCode;
    /**
     * 备注说明
     */
    @ColumnName("备注说明")
    private BigDecimal packageRemark;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * 省份代码
     */
    @ColumnName("省份代码")
    private String provinceCode;

    /**
     * 省份名称
     */
    @ColumnName("省份名称")
    private String provinceName;
    /**
     * 城市代码
     */
    @ColumnName("城市代码")
    private String cityCode;
    /**
     * 城市名称
     */
    @ColumnName("城市名称")
    private String cityName;
    /**
     * 街道代码
     */
    @ColumnName("街道代码")
    private String roadCode;
    /**
     * 街道名称
     */
    @ColumnName("街道名称")
    private String roadName;
    /**
     * map位置信息
     */
    @ColumnName("map位置信息")
    private String addressMap;
    /**
     * 重量
     */
    @ColumnName("重量")
    private BigDecimal goodsCweight;
    /**
     * 主币种
     */
    @ColumnName("主币种")
    private String pricesetCurrency;

    /**
     * 发货商品明细
     */
    private List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList;
}
