/*
 * Holds one shipped goods line: shipped quantity and weight as BigDecimal, goods code, order
 * number and an older goods code. Lombok @Data generates the accessors, and its equals and
 * hashCode compare only the fields declared here, not those of BaseDomain.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public  class SgSendgoodsGoodsBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 6795020512402942615L;
    @ColumnName("发货数量")
    private BigDecimal sendgoodsGoodsCamount;
    @ColumnName("发货重量")
    private BigDecimal sendgoodsGoodsCweight;
    @ColumnName("商品号")
    private String contractGoodsCode;

    private Integer contractGoodsId;

    @ColumnName("订单号")
    private String contractBillcode;
    @ColumnName("old发货商品号")
    private String sendgoodsGoodsOldcode;
}
