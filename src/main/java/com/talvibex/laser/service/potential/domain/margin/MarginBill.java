package com.talvibex.laser.service.potential.domain.margin;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 保证金单。
 */
@Data
public class MarginBill {

    /** 主键ID */
    private Long id;

    /** 渠道名称 */
    private String channelName;

    /** 创建时间 */
    private Date createdAt;

    /** 状态 */
    private String status;

    /** 付款类型 */
    private String payType;

    /** 接收类型 */
    private String receiveType;

    /** 接收账户 */
    private String receiveAccount;

    /** 收款人 */
    private String receiverName;

    /** 入账科室 */
    private String accountDept;

    /** 经办人员 */
    private String operatorName;

    /** 交款人 */
    private String payerName;

    /** 交款时间 */
    private Date payTime;

    /** 交易流水号 */
    private String payTradeNo;

    /** 结算方式 */
    private String settleMethod;

    /** 已付金额 */
    private BigDecimal amountPaid;

    /** 支付状态: 1 待支付, 2 部分支付, 3 完全支付 */
    private Integer payStatus;

    /** 应付金额 */
    private BigDecimal amountPayable;

    /** 客户编码 */
    private String customerCode;

    /** 保证金类型 */
    private String marginType;

    /** 渠道编码 */
    private String channelCode;

    /** 保证金单号 */
    private String marginNo;

    /** 创建人 */
    private String createdBy;

    /** 项目ID */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 客户名称 */
    private String customerName;

    /** 出账时间 */
    private Date billTime;

    /** 下单部门 */
    private String orderDept;

    /** 通知金额 */
    private BigDecimal notifyAmount;

    /** 更新人 */
    private String updatedBy;

    /** 更新时间 */
    private Date updatedAt;
}
