package com.talvibex.laser.service.potential.domain.margin;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 保证金缴款记录。
 */
@Data
public class MarginPaymentRecord {

    /** 主键ID */
    private Long id;

    /** 保证金单号 */
    private String marginNo;

    /** 支付流水号 */
    private String payNo;

    /** 付款类型 */
    private String payType;

    /** 支付渠道 */
    private String payChannel;

    /** 交易流水号 */
    private String payTradeNo;

    /** 金额 */
    private BigDecimal amount;

    /** 支付状态: PROCESSING, SUCCESS ... */
    private String payStatus;

    /** 交款人 */
    private String payerName;

    /** 付款账号 */
    private String payerAccount;

    /** 收款人 */
    private String receiverName;

    /** 接收账户 */
    private String receiveAccount;

    /** 交款时间 */
    private Date payTime;

    /** 经办人员 */
    private String operatorName;

    /** 创建人 */
    private String createdBy;

    /** 更新人 */
    private String updatedBy;

    /** 创建时间 */
    private Date createdAt;

    /** 更新时间 */
    private Date updatedAt;
}
