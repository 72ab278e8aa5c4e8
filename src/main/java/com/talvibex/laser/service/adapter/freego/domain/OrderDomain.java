/*
 * Holds one order reference for a tenant: the related bill code, its batch, the order code and a
 * BigDecimal amount, with Lombok generating the accessors, equals, hashCode and toString.
 */
package com.talvibex.laser.service.adapter.freego.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class OrderDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    /**租户标识*/
    private String tenentCode;

    /**关联单据号*/
    @ColumnName(value = "关联单据号")
    private String contractNbillcode;

    /**关联订单批次*/
    @ColumnName(value = "关联订单批次")
    private String contractNbbillcode;

    /**订单编号*/
    private String contractBillcode;

    /**金额*/
    private BigDecimal dataBmoney;
}
