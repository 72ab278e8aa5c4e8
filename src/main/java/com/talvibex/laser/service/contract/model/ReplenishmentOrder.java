/*
 * Holds one replenishment order record with its applicant, submitter and approver details, status,
 * timestamps, ownership fields and its line items.
 */
package com.talvibex.laser.service.contract.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * items list.
 */
@Data
public class ReplenishmentOrder {
    private Long id;
    private String replenishmentCode;
    private Long reportId;
    private String reportCode;
    private Integer replenishType;
    private String reportName;
    private Integer isPriced;
    private String contractUnit;
    private String landingModeCode;
    private String customerName;
    private String customerCode;
    private String applicantCode;
    private String applicantName;
    private Date appliedAt;
    private String submitterCode;
    private String submitterName;
    private Date submittedAt;
    private String approverCode;
    private String approverName;
    private Date approvedAt;
    private Integer status;
    private String remark;
    private String attachmentUrls;
    private Date createdAt;
    private Date updatedAt;
    private Integer dataOwnerType;
    private String dataOwnerCode;
    private Integer version;

    /**
     * Starts as an empty list so a new order can take items without a null check, though the
     * generated setter can still replace it.
     */
    private List<ReplenishmentItem> items = new ArrayList<>();
}
