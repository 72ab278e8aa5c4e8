package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The OA's project prices: the project type and the goods with their prices.
 */
@Getter
@Setter
public class ResProjectPriceDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String proType;
    private List<GoodsInfoDomain> goodsInfo;
}
