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
    private String channelName;

    private Date createdAt;

    private String status;

    private String payType;

    private String receiveType;

    private String receiveAccount;

    private String receiverName;

    private String accountDept;

    private String operatorName;

    private String payerName;

    private Date payTime;

    private String payTradeNo;

    private String settleMethod;

    private BigDecimal amountPaid;

    private Integer payStatus;

    private BigDecimal amountPayable;

    private String customerCode;

    private String marginType;

    private String channelCode;

    private String marginNo;

    private String createdBy;

    private Long projectId;

    private String projectName;

    private String customerName;

    private Date billTime;

    private String orderDept;

    private BigDecimal notifyAmount;

    private String updatedBy;

    private Date updatedAt;


}
