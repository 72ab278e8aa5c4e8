package com.talvibex.laser.service.potential.request.margin;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单类型&渠道的保证金关联查询入参 DTO
 */
@Data
public class OrderMarginRelationRequest {

    /** 订单类型编码 */
    private String orderTypeCode;

    /** 关联渠道编码 */
    private String channelCode;

    /** 订单金额 */
    private BigDecimal orderAmount;
}
