package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The OA's query of organisations: by organisation, area or channel code.
 */
@Getter
@Setter
public class ResOrgDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orgCode;
    private String areaCode;
    private String channelCode;
}
