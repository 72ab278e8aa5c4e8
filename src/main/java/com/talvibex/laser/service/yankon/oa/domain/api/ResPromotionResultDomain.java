package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The OA's approval result of a promotion: its code, the result (1 passed, 2 refused) and the remark.
 */
@Getter
@Setter
public class ResPromotionResultDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String promotionCode;
    private String result;
    private String remark;
}
