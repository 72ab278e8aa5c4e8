/*
 * Plain data object for one line of a project report: product codes and descriptions, prices,
 * quantities, contract dates and the orders attached to it.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * item order list.
 */
@Data
public class ProjectReportItem {

    private Long id;
    private Long reportId;
    private String spuCode;
    private String skuCode;
    private String salesCode;
    private String productName;
    private String spec;
    private String series;
    private String categoryName;
    private String color;
    private Byte supportChannel;
    /**
     * Because the generated equals uses BigDecimal.equals, prices such as 10.0 and 10.00 make two
     * items unequal.
     */
    private BigDecimal exFactoryPrice;
    private BigDecimal contractPrice;
    private Integer qty;
    private Integer orderedQty;
    private Date createdAt;
    private Date updatedAt;
    private Integer version;
    private Integer isQuoted;
    private BigDecimal discountRate;
    private BigDecimal discountedPrice;
    private String remark;
    private Date contractEffective;
    private Date contractExpire;
    private Integer fromReplenish;

    /** 订单信息 */
    private List<ProjectReportItemOrder> itemOrders = new ArrayList<>();
}
