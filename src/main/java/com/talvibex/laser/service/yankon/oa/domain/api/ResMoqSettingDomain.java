package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The OA's minimum order quantity of a goods for an organisation's channel.
 */
@Getter
@Setter
public class ResMoqSettingDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orgCode;
    private String channelCode;
    private String goodsCode;
    private BigDecimal goodsMinNum;
}
