/*
 * Holds one pricing order as a plain mutable bean, with identifiers, customer and contract
 * details, approval state and audit fields; the mapper above reads and writes it whole.
 */
package com.talvibex.laser.service.contract.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so equality
 * compares all of them, including id and the audit timestamps.
 */
@Data
public class PricingOrder {
    private Long id;
    private String pricingNo;
    private Long reportId;
    private String reportName;
    private Byte landingMode;
    private String categorySmall;
    private String customerCode;
    private String customerName;
    private String approvalType;
    private Date contractStartDate;
    private Date contractEndDate;
    private String contractSeriesNo;
    private String contractSeriesDesc;
    private String dealerProjectType;
    private String discountPricePermission;
    private Integer isSubsidy;
    private Integer isObsolete;
    private Integer projectType;
    private Integer customerType;
    /**
     * BigDecimal keeps the profit figure in exact decimal form.
     */
    private BigDecimal estimatedGrossProfit;
    private String oaStatus;
    private String creator;
    private Date createTime;
    private String submitter;
    private Date submitTime;
    private String products;
    private String attachments;
    private Integer status;
    private String rejectReason;
    private String tenantCode;
    private String createdBy;
    private Date createdTime;
    private String updatedBy;
    private Date updatedTime;
    private String remarks;
}
