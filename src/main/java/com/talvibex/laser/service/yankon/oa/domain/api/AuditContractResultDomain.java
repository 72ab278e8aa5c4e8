package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The OA's approval result of an order: the order code and the result.
 */
@Getter
@Setter
public class AuditContractResultDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contractCode;
    private String result;
}
