package com.talvibex.laser.service.ext.data.cyy.service.domain;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A service fee setting of the meal platform's orders (tenant setting serviceFee-mtwaimai /
 * mtmaicai, JSON): d "1" when charged, t the kind (0 percent, 1 fixed amount), n the number,
 * m the text.
 */
@Data
public class ServiceFee {

    private String d;

    private String t;

    private BigDecimal n;

    private String m;
}
