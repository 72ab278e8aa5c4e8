package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One organisation of the answer to the OA's query: organisation, province, area and channel with their names.
 */
@Getter
@Setter
public class ResOrgResultDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orgCode;
    private String orgName;
    private String provCode;
    private String provName;
    private String areaCode;
    private String areaName;
    private String channelCode;
    private String channelName;
}
