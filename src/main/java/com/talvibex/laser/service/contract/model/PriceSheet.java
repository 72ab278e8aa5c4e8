package com.talvibex.laser.service.contract.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class PriceSheet {
    /** 主键ID */
    private Long      id;

    /** price_code 申请编号 */
    private String    priceCode;

    /** doc_date 单据日期 */
    private Date      docDate;

    /** report_id 申报表ID */
    private Long      reportId;

    /** report_code 申报表编号 */
    private String    reportCode;

    /** landing_mode_code 落地方式 */
    private String    landingModeCode;

    /** category_small_code 产品小类 */
    private String    categorySmallCode;

    /** project_name 项目名称 */
    private String    projectName;

    /** customer_code 客户编号 */
    private String    customerCode;

    /** customer_name 客户名称 */
    private String    customerName;

    /** approval_type_code 审批类型 */
    private String    approvalTypeCode;

    /** contract_effective 合同生效日期 */
    private Date      contractEffective;

    /** contract_expire 合同失效日期 */
    private Date      contractExpire;

    /** contract_series_no 合同系号 */
    private String    contractSeriesNo;

    /** contract_series_desc 合同概述 */
    private String    contractSeriesDesc;

    /** dealer_project_type_code 经销商项目属性 */
    private String    dealerProjectTypeCode;

    /** discount_auth_code 折扣权限 */
    private String    discountAuthCode;

    /** subsidized 政府补贴类项目 */
    private Integer   subsidized;

    /** deadstock 呆滞项目 */
    private Integer   deadstock;

    /** project_type_code 项目属性 */
    private String    projectTypeCode;

    /** customer_type_code 客户类型 */
    private String    customerTypeCode;

    /** expected_gross_rate 预计毛利率 */
    private String    expectedGrossRate;

    /** push_oa_status 推送OA状态 */
    private Integer   pushOaStatus;

    /** maker_code 定价专员编号 */
    private String    makerCode;

    /** maker_name 定价专员姓名 */
    private String    makerName;

    /** made_at 制单日期 */
    private Date      madeAt;

    /** submitter_code 提报人编号 */
    private String    submitterCode;

    /** submitter_name 提报人姓名 */
    private String    submitterName;

    /** submitted_at 提交时间 */
    private Date      submittedAt;

    /** status 状态 */
    private Integer   status;

    /** remark 备注 */
    private String    remark;

    /** attachment_urls 附件地址 */
    private String    attachmentUrls;

    /** created_at 创建时间 */
    private Date      createdAt;

    /** updated_at 更新时间 */
    private Date      updatedAt;

    /** version 版本号 */
    private Integer   version;

    /** data_owner_type 数据归属类型 */
    private Integer   dataOwnerType;

    /** data_owner_code 数据归属编号 */
    private String    dataOwnerCode;

    /** items 价格单物品项明细 */
    private List<PriceSheetItem> items=new ArrayList<>();
}
