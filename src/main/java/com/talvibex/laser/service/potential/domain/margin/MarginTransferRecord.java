package com.talvibex.laser.service.potential.domain.margin;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 保证金转移记录。
 */
@Data
public class MarginTransferRecord {
    private String marginNo;

    private String marginType;

    private Long projectId;

    private String projectName;

    private String customerCode;

    private String customerName;

    private Date createdAt;

    private String status;

    private String transferNo;

    private Long id;

    private Date applyTime;

    private String createdBy;

    private BigDecimal amountPaid;


}
