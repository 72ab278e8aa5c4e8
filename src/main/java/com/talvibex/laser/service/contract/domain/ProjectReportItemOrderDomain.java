/*
 * Lombok @Data bean recording one order a report item was converted into: the item's reportItemId,
 * the order number and that order's quantity, all nullable object fields.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;

import java.io.Serializable;

/**
 * 报备商品转订单明细数据实体对象
 * 记录一个报备商品明细条目对应的订单号及转单数量
 */
@Data
public class ProjectReportItemOrderDomain extends BaseDomain implements Serializable{

    @ColumnName("主键ID")
    private Long id;

    @ColumnName("报备商品明细ID")
    private Long reportItemId;

    @ColumnName("订单号")
    private String orderNo;

    @ColumnName("该订单转单数量")
    private Integer orderedQty;


}
