/*
 * Holds one project report filing and its line items as a serializable data object with no logic
 * of its own. Lombok's @Data generates getters, setters, toString and equals/hashCode, and
 * @EqualsAndHashCode(callSuper = true) makes equality also compare the fields inherited from
 * BaseDomain. Two reports with identical fields here but different base-class state are therefore
 * unequal. Most fields carry a @ColumnName label, but the region name fields, the data ownership
 * pair and the items list do not. The items list starts as an empty ArrayList rather than null, so
 * callers can add to it directly.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 项目报备单主表领域对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectReportDomain extends BaseDomain implements Serializable {
    /** 序列化ID */
    private static final long serialVersionUID = 1L;

    // ===================== 基础信息 =====================
    @ColumnName("主键ID")
    private Long id;

    @ColumnName("报备编码")
    private String reportCode;

    @ColumnName("战略项目名称")
    private String reportName;

    /**
     * Boxed Integer, so it is null until set, and unboxing it into an int then throws
     * NullPointerException.
     */
    @ColumnName("项目类型：1-战略项目；2-单体项目")
    private Integer reportType;

    /**
     * Boxed Boolean, so it has three states, and a null value is neither true nor false.
     */
    @ColumnName("是否战略单体")
    private Boolean isStrategicSingle;

    /**
     * Refers to the parent strategic report by numeric id, while strategicReportNo refers to it by
     * report number. Nothing in this class keeps the two in agreement.
     */
    @ColumnName("战略报备单号关联（单体挂战略)")
    private Long strategicRefId;

    @ColumnName("战略报备单号（从战略项目列表选择）")
    private String strategicReportNo;

    // ===================== 客户与合同 =====================
    @ColumnName("客户名称")
    private String customerName;

    @ColumnName("项目客户名称")
    private String projectCustomerName;

    @ColumnName("签约单位")
    private String contractUnit;

    @ColumnName("预估出货时间")
    private Date estShipDate;

    @ColumnName("战略类别（提前维护）")
    private String category;

    @ColumnName("战略类别大项（提前维护）")
    private String categoryMain;

    @ColumnName("战略类别小项（提前维护）")
    private String categorySub;

    @ColumnName("合同开始时间")
    private Date contractStart;

    @ColumnName("合同终止时间")
    private Date contractEnd;

    // ===================== 地域信息 =====================
    @ColumnName("省份")
    private String province;

    private String provinceName;

    @ColumnName("城市")
    private String city;

    private String cityName;

    @ColumnName("区县")
    private String district;

    private String districtName;

    @ColumnName("乡镇")
    private String town;

    private String townName;

    @ColumnName("详细地址")
    private String addressDetail;

    // ===================== 合同主体 =====================
    @ColumnName("甲方名称")
    private String partyAName;

    @ColumnName("甲方联系人")
    private String partyAContact;

    @ColumnName("甲方电话")
    private String partyAPhone;

    @ColumnName("乙方名称")
    private String partyBName;

    @ColumnName("乙方联系人")
    private String partyBContact;

    @ColumnName("乙方电话")
    private String partyBPhone;

    @ColumnName("签约主体（下拉框，默认示例公司）")
    private String signSubject;

    // ===================== 费用与落地 =====================
    @ColumnName("报备金（战略报备统一收取1000元）")
    private BigDecimal reportFee;

    @ColumnName("落地模式（单选）")
    private String landingMode;

    /**
     * Uses 1 and 0 as an Integer flag, like the other yes/no fields declared as Integer, so null
     * is a distinct third value.
     */
    @ColumnName("是否批价：1-是；0-否")
    private Integer isPriced;

    // ===================== 竞争与合作品项 =====================
    @ColumnName("竞争品牌（多选，提前维护）")
    private String competitorBrands;

    /**
     * Multiple selections are held in a single String, and this class does not define how they are
     * separated.
     */
    @ColumnName("合作品项（多选，提前维护）")
    private String coopItems;

    @ColumnName("采购方式（提前维护）")
    private String purchaseMode;

    // ===================== 备注信息 =====================
    @ColumnName("备注（非必填）")
    private String remark;

    // ===================== 经销商信息 =====================
    @ColumnName("客户编码（选择经销商）")
    private String customerCode;

    @ColumnName("是否二级经销商：1-是；0-否")
    private Integer isSecondaryDealer;

    /**
     * Read together with isSecondaryDealer, and declared as a String code rather than a numeric
     * id.
     */
    @ColumnName("二级经销商编号")
    private String secondaryDealerCode;

    @ColumnName("拒绝原因")
    private String refuseReason;

    // ===================== 项目经理信息 =====================
    @ColumnName("项目经理")
    private String pmName;

    @ColumnName("项目经理CODE")
    private String pmCode;

    @ColumnName("项目经理所属大区")
    private String pmRegionCode;

    @ColumnName("项目经理所属大区名称")
    private String pmRegionName;

    // ===================== 状态信息 =====================
    @ColumnName("表单状态：1-制订；2-营销中心查重；3-经销商确认；4-项目跟进；5-项目投标；6-项目样板间；7-合同执行；8-失败")
    private Integer status;

    @ColumnName("附件URL数组")
    private String attachmentUrls;

    @ColumnName("行业性质")
    private String industryNature;

    @ColumnName("是否推送信控（0-否，1-是）")
    private Integer isPushCredit;

    /**
     * Declared as a String, unlike the Integer 0/1 flags isPushCredit and expiryReminder around
     * it.
     */
    @ColumnName("推送CRM状态")
    private String crmPushStatus;

    @ColumnName("到期未更新提醒（0-否，1-是）")
    private Integer expiryReminder;

    @ColumnName("是否异地（0-否，1-是）")
    private Integer isRemote;

    // ===================== 各阶段责任人 =====================
    @ColumnName("制定人code")
    private String creatorCode;

    @ColumnName("制定人name")
    private String creatorName;

    /**
     * This stage time is separate from createTime in the common fields, so the two can differ.
     */
    @ColumnName("制定时间")
    private Date createReportTime;

    @ColumnName("提交人code")
    private String submitterCode;

    @ColumnName("提交人name")
    private String submitterName;

    @ColumnName("提交时间")
    private Date submitTime;

    @ColumnName("营销中心审核人code")
    private String auditorCode;

    @ColumnName("营销中心审核人name")
    private String auditorName;

    @ColumnName("营销中心审核时间")
    private Date auditTime;

    @ColumnName("确认人code")
    private String confirmerCode;

    @ColumnName("确认人name")
    private String confirmerName;

    @ColumnName("确认时间")
    private Date confirmTime;

    /**
     * Each workflow stage keeps a code, name and time triple, in the same order as the submit,
     * audit and confirm stages above.
     */
    @ColumnName("提交项目跟进人code")
    private String followerCode;

    @ColumnName("提交项目跟进人name")
    private String followerName;

    @ColumnName("提交项目跟进时间")
    private Date followTime;

    @ColumnName("提交项目投标人code")
    private String bidderCode;

    @ColumnName("提交项目投标人name")
    private String bidderName;

    @ColumnName("提交项目投标时间")
    private Date bidTime;

    @ColumnName("提交项目样板间人code")
    private String sampleSubmitterCode;

    @ColumnName("提交项目样板间人name")
    private String sampleSubmitterName;

    @ColumnName("提交项目样板间时间")
    private Date sampleSubmitTime;

    /**
     * The failure stage records only a time, with no code or name of who marked it.
     */
    @ColumnName("失败时间")
    private Date failTime;

    // ===================== 公共字段 =====================
    @ColumnName("创建人ID")
    private String createdBy;

    @ColumnName("更新人ID")
    private String updatedBy;

    @ColumnName("创建时间")
    private Date createTime;

    @ColumnName("更新时间")
    private Date updateTime;

    /**
     * Declared as a boxed Boolean, unlike the Integer 0/1 flags elsewhere, so it can be true,
     * false or null.
     */
    @ColumnName("逻辑删除标记")
    private Boolean isDeleted;

    // ===================== 数据权限 =====================
    private Integer dataOwnerType;

    private String dataOwnerCode;

    // ===================== 关联项 =====================
    private List<ProjectReportItemDomain> items = new ArrayList<>();

}
