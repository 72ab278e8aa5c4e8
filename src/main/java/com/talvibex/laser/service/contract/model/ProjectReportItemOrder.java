/*
 * Lombok-generated data bean linking a report item id to an order number and ordered quantity.
 */
package com.talvibex.laser.service.contract.model;

import lombok.Data;

@Data
public class ProjectReportItemOrder {
    private Long id;

    private Long reportItemId;

    private String orderNo;

    private Integer orderedQty;
}
