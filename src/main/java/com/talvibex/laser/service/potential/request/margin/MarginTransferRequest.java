package com.talvibex.laser.service.potential.request.margin;

import java.util.List;

import lombok.Data;

/**
 * 保证金转移请求 DTO
 * <p>把 paymentIds 列表绑定到 marginId。</p>
 */
@Data
public class MarginTransferRequest {

    /** 目标保证金 ID */
    private Long marginId;

    /** 付款订单ID列表 */
    private List<Long> paymentIds;

    /** 操作人 */
    private String operator;

    /** 操作人名称 */
    private String operatorName;
}
