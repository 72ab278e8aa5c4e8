package com.talvibex.laser.service.potential.domain.margin;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 保证金退款记录实体。
 */
@Data
public class MarginRefundRecord {

    /** 主键ID */
    private Long id;
    /** 退款流水号 */
    private String refundNo;
    /** 保证金单号 */
    private String marginNo;
    /** 原支付流水号 */
    private String payNo;
    /** 退款类型 */
    private String refundType;
    /** 退款渠道 */
    private String refundChannel;
    /** 退款交易流水号 */
    private String refundTradeNo;
    /** 退款金额 */
    private BigDecimal refundAmount;
    /** 退款状态 */
    private String refundStatus;
    /** 退款原因 */
    private String refundReason;
    /** 打款人姓名 */
    private String payerName;
    /** 打款人账号 */
    private String payerAccount;
    /** 退款操作人 */
    private String refundOperator;
    /** 收款账户 */
    private String refundAccount;
    /** 申请时间 */
    private Date requestTime;
    /** 退款时间 */
    private Date refundTime;
    /** 确认时间 */
    private Date confirmTime;
    /** 备注 */
    private String remark;
    /** 创建人 */
    private String createdBy;
    /** 创建时间 */
    private Date createdAt;
    /** 更新人 */
    private String updatedBy;
    /** 更新时间 */
    private Date updatedAt;
}
