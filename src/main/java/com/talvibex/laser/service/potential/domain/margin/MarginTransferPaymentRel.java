package com.talvibex.laser.service.potential.domain.margin;

import java.math.BigDecimal;
import lombok.Data;

/**
 * 保证金转移与缴款记录的关联。
 */
@Data
public class MarginTransferPaymentRel {

    /** 主键ID */
    private Long id;
    private BigDecimal amount;

    private String payNo;

    private Long transferId;


}
