package com.talvibex.laser.service.potential.query.margin;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 保证金流水 + 对应缴款流水明细 VO
 */
@Data
public class MarginBillPaymentDetail {

    /** 保证金单号 */
    private String marginNo;

    /** 接收类型 */
    private String receiveType;

    /** 接收账户 */
    private String receiveAccount;

    /** 收款人 */
    private String receiverName;

    /** 付款类型 */
    private String payType;

    /** 入账科室 */
    private String accountDept;

    /** 经办人员 */
    private String operatorName;

    /** 交款金额 */
    private BigDecimal amountPaid;

    /** 交款人 */
    private String payerName;

    /** 交款时间 */
    private Date payTime;

    /** 交款流水号 */
    private String payTradeNo;

    /** 结清方式 */
    private String settleMethod;
}
