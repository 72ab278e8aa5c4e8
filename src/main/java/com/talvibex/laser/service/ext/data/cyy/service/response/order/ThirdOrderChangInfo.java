package com.talvibex.laser.service.ext.data.cyy.service.response.order;

import lombok.Data;
import lombok.ToString;

/**
 * The meal platform's order change push (data.dataCyyMeituanService.receivedOrderstatus): the change in data.
 */
@Data
@ToString
public class ThirdOrderChangInfo {

    private OrderChangeInfo data;
}
