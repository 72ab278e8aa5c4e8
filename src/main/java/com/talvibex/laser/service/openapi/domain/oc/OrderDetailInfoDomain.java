/*
 * Holds one order code string, with Lombok accessors and both constructors.
 */
package com.talvibex.laser.service.openapi.domain.oc;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class OrderDetailInfoDomain {
    private	String order_code;//订单编码
}
