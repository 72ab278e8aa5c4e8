/*
 * Plain data holder for one record of a cancelled policy task: its codes, member and salesperson,
 * targets, subsidy and cancelled amounts, status, source, audit and tenant fields. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString, and the other two annotations add an
 * empty constructor and one taking every instance field in declaration order. Money values use
 * BigDecimal, while the completion rate, calculation ratio, cycle and store count are kept as
 * strings.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 政策任务作废池
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PmPtaskCancel {
    /**
     * 编号
     */
    private Long ptaskCancelId;

    /**
     * 作废池编号
     */
    private String ptaskCancelCode;

    /**
     * 任务编号
     */
    private String ptaskCode;

    /**
     * 排序
     */
    private Integer ptaskSort;

    /**
     * 任务名称
     */
    private String ptaskName;

    /**
     * 任务类型
     */
    private Integer ptaskType;

    /**
     * 会员编号
     */
    private String memberCode;

    /**
     * 公司名称
     */
    private String memberName;

    /**
     * 业务员编号
     */
    private String pbCode;

    /**
     * 计算方式
     */
    private String calculationMethod;

    /**
     * 月度任务
     */
    private BigDecimal checkMonthlyTasks;

    /**
     * 年度任务目标
     */
    private BigDecimal checkYearTasks;

    /**
     * 完成率(%)
     */
    private String completionRate;

    /**
     * 计算周期
     */
    private String time;

    /**
     * 基础补贴金额
     */
    private BigDecimal baseSubsidyAmount;

    /**
     * 实际计算比例
     */
    private String actualCalculationRatio;

    /**
     * 实际补贴金额(元)
     */
    private BigDecimal subsidyAmount;

    /**
     * 已作废金额(元)
     */
    private BigDecimal cancelAmount;

    /**
     * 在营门店数量
     */
    private String activeStore;

    /**
     * 任务描述
     */
    private String ptaskRemark;

    /**
     * 来源
     */
    private Integer promotionOrgin;

    /**
     * 状态
     */
    private Integer dataState;

    /**
     * 政策任务名单编号
     */
    private String ptaskListOpCode;

    /**
     * 应用编号
     */
    private String appManageiCode;

    /**
     * 创建人
     */
    private String createdBy;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改人
     */
    private Date updateNane;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 租户编号
     */
    private String tenantCode;

    /**
     * Being static, this constant is left out of the Lombok all-args constructor, the generated
     * accessors, equals, hashCode and toString, so adding or reordering instance fields above
     * changes the constructor's parameter order but never involves this value.
     */
    private static final long serialVersionUID = 1L;

}
