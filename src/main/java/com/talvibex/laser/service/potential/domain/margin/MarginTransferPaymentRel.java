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

    /** 金额 */
    private BigDecimal amount;

    /** 支付流水号 */
    private String payNo;

    /** 转货款记录ID */
    private Long transferId;
}
