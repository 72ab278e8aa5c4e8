/*
 * Carries a member order query as plain strings named like the JSON keys above; Lombok generates
 * the accessors, both constructors, toString, equals and hashCode.
 */
package com.talvibex.laser.service.openapi.dto.order;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * {
 * "member_code":"ABC990299",//会员ID，必填
 * "order_channel":"01",//订单平台
 * "start_date":"2023-01-05",//开始时间（平台后台调用），必填
 * "end_date":"2023-07-04",//结束时间（平台后台调用），必填
 * "bunit":"运营中心",//运营中心，必填
 *
 * }
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode
public class CdpQueryMemberOrdersDto {
    private String member_code;
    private String order_channel;
    /**
     * The dates are kept as text, and nothing here parses them or checks their format or order.
     */
    private String start_date;
    private String end_date;
    private String bunit;

}
