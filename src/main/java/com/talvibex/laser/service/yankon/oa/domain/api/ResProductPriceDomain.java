package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The OA's product prices: the goods and their prices.
 */
@Getter
@Setter
public class ResProductPriceDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<GoodsInfoDomain> goodsInfo;
}
