/*
 * Holds one pricing-order record as a plain data object, with Lombok generating its accessors,
 * equality and text form. Each field is tagged with a ColumnName label that gives its display
 * name, and the class adds no logic or validation of its own.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Equality and hash code also compare the BaseDomain state, so two objects with the same fields
 * here but different base state are unequal. The generated toString lists only the fields of this
 * class.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PricingOrderDomain extends BaseDomain implements Serializable {
    @ColumnName("批价单主键ID")
    private Long id;
    @ColumnName("批价单编号")
    private String pricingNo;
    @ColumnName("关联单体报备ID")
    private Long reportId;
    /**
     * Its label marks this as a copy of the report's name, kept here to make searching easier.
     */
    @ColumnName("报备项目名称，冗余project_report表字段，方便搜索查询")
    private String reportName;
    @ColumnName("落地模式")
    private Byte landingMode;
    @ColumnName("战略类别小项")
    private String categorySmall;
    @ColumnName("客户编码")
    private String customerCode;
    @ColumnName("客户名称")
    private String customerName;
    @ColumnName("审批类型")
    private String approvalType;
    @ColumnName("合同生效日期")
    private Date contractStartDate;
    @ColumnName("合同失效日期")
    private Date contractEndDate;
    @ColumnName("合同系列编号")
    private String contractSeriesNo;
    @ColumnName("合同系列说明")
    private String contractSeriesDesc;
    @ColumnName("经销商工程类型")
    private String dealerProjectType;
    @ColumnName("折扣价格权限")
    private String discountPricePermission;
    /**
     * Both flags are wrapper Bytes, so null means unset; per the labels, 1 is yes and 0 is no.
     */
    @ColumnName("是否补贴：1-是，0-否")
    private Byte isSubsidy;
    @ColumnName("是否呆滞品：1-是，0-否")
    private Byte isObsolete;
    @ColumnName("项目类型")
    private Byte projectType;
    @ColumnName("客户类型")
    private Byte customerType;
    @ColumnName("预计毛利")
    private BigDecimal estimatedGrossProfit;
    @ColumnName("推送OA状态")
    private String oaStatus;
    @ColumnName("制定人")
    private String creator;
    @ColumnName("制定时间")
    private Date createTime;
    @ColumnName("提交人")
    private String submitter;
    @ColumnName("提交时间")
    private Date submitTime;
    /**
     * Several product attributes are packed into this one String, and nothing here parses or
     * checks its format.
     */
    @ColumnName("商品信息（销售编码、商品名称、出厂价、数量、合同价、折后价、是否批价、折扣比例）")
    private String products;
    @ColumnName("附件信息")
    private String attachments;
    /**
     * Per the label, 0 is pending, 1 is approved and -1 is rejected. No range is enforced here.
     */
    @ColumnName("批价单状态:0-待审核；1-审核通过；-1-拒绝")
    private Integer status;
    @ColumnName("拒绝原因")
    private String rejectReason;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建人")
    private String createdBy;
    @ColumnName("创建时间")
    private Date createdTime;
    @ColumnName("更新人")
    private String updatedBy;
    @ColumnName("更新时间")
    private Date updatedTime;
    @ColumnName("备注信息")
    private String remarks;
}
