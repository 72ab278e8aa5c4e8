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
    private String marginNo;

    private String payNo;

    private String payType;

    private String payChannel;

    private String payTradeNo;

    private BigDecimal amount;

    private String payStatus;

    private String payerName;

    private String payerAccount;

    private String receiverName;

    private String receiveAccount;

    private Date payTime;

    private String operatorName;

    private String createdBy;

    private String updatedBy;

    private Date createdAt;

    private Date updatedAt;


}
