package com.talvibex.laser.service.openapi.dto.order;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 会员订单查询的入参: member_code or mobile, start_date, end_date, order_type (1 sales, 2-4 after-sales).
 */
@Data
@NoArgsConstructor
public class MemberOrdersDto {
    private String member_code;
    private String mobile;
    private String start_date;
    private String end_date;
    private Integer order_type;
}
