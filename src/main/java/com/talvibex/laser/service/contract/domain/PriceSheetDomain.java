/*
 * Holds one price-sheet record as a plain data object: a database key, codes, names, dates,
 * integer status flags and the list of its line items. Each labelled field carries a @ColumnName
 * string with its Chinese column title. Lombok's @Data generates the getters, setters and
 * toString. With callSuper = true, equals and hashCode also compare the state inherited from
 * BaseDomain. So two sheets whose own fields match but whose base-class state differs are not
 * equal.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 批价单信息表
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PriceSheetDomain extends BaseDomain implements Serializable {

	/** 主键ID */
	@ColumnName("主键ID")
	private Long id;
    
	/** 批价单号 */
	@ColumnName("批价单号")
	private String priceCode;
    
	/** 单据日期 */
	@ColumnName("单据日期")
	private Date docDate;
    
	/** 关联单体项目报备单ID */
	@ColumnName("关联单体项目报备单ID")
	private Long reportId;
    
	/** 报备编码 */
	@ColumnName("报备编码")
	private String reportCode;
    
	/** 落地模式 */
	@ColumnName("落地模式")
	private String landingModeCode;
    
	/** 项目类别小项 */
	@ColumnName("项目类别小项")
	private String categorySmallCode;
    
	/** 单体项目名称 */
	@ColumnName("单体项目名称")
	private String projectName;
    
	/** 客户编码 */
	@ColumnName("客户编码")
	private String customerCode;
    
	/** 客户名称 */
	@ColumnName("客户名称")
	private String customerName;
    
	/** 审批类型 */
	@ColumnName("审批类型")
	private String approvalTypeCode;
    
	/** 合同生效日期 */
	@ColumnName("合同生效日期")
	private Date contractEffective;
    
	/** 合同失效日期 */
	@ColumnName("合同失效日期")
	private Date contractExpire;
    
	/** 合同系列编号 */
	@ColumnName("合同系列编号")
	private String contractSeriesNo;
    
	/** 合同系列编号说明 */
	@ColumnName("合同系列编号说明")
	private String contractSeriesDesc;
    
	/** 经销商工程类型 */
	@ColumnName("经销商工程类型")
	private String dealerProjectTypeCode;
    
	/** 折扣价格权限 */
	@ColumnName("折扣价格权限")
	private String discountAuthCode;
    
	/** 是否补贴：0-否；1-是 */
	@ColumnName("是否补贴：0-否；1-是")
	private Integer subsidized;
    
	/** 是否呆滞品：0-否；1-是 */
	@ColumnName("是否呆滞品：0-否；1-是")
	private Integer deadstock;
    
	/** 项目类型 */
	@ColumnName("项目类型")
	private String projectTypeCode;
    
	/** 客户类型 */
	@ColumnName("客户类型")
	private String customerTypeCode;
    
	/** 预计毛利率% */
	@ColumnName("预计毛利率%")
	private String expectedGrossRate;
    
	/** 推送OA状态 */
	@ColumnName("推送OA状态")
	private Integer pushOaStatus;
    
	/** 制定人code */
	@ColumnName("制定人code")
	private String makerCode;
    
	/** 制定人 */
	@ColumnName("制定人")
	private String makerName;
    
	/** 制定时间 */
	@ColumnName("制定时间")
	private Date madeAt;
    
	/** 提交人ID */
	@ColumnName("提交人ID")
	private String submitterCode;
    
	/** 提交人 */
	@ColumnName("提交人")
	private String submitterName;
    
	/** 提交时间 */
	@ColumnName("提交时间")
	private Date submittedAt;
    
	/** 审批状态：1-草稿；2-审批中；3-已完成；4-退回；5-作废 */
	@ColumnName("审批状态：1-草稿；2-审批中；3-已完成；4-退回；5-作废")
	private Integer status;
    
	/** 备注 */
	@ColumnName("备注")
	private String remark;
    
	/** 附件URL数组 */
	@ColumnName("附件URL数组")
	private String attachmentUrls;
    
	/** 创建时间 */
	@ColumnName("创建时间")
	private Date createdAt;
    
	/** 更新时间 */
	@ColumnName("更新时间")
	private Date updatedAt;
    
	/** 版本号（乐观锁） */
	@ColumnName("版本号（乐观锁）")
	private Integer version;
    
	private Integer dataOwnerType;
    
	private String dataOwnerCode;

	/**
	 * Starts as an empty ArrayList, so a freshly built sheet returns an empty list rather than
	 * null from getItems. The generated setter can still replace it with null. Because the class
	 * is Serializable, Java serialization of a sheet succeeds only if every PriceSheetItemDomain
	 * in this list is serializable too.
	 */
	private List<PriceSheetItemDomain> items = new ArrayList<>();
}
