/*
 * A plain serializable bean for one rebate message, with getters and setters generated by Lombok.
 * The process, organisation and channel codes are held once at the top, and each RebateInfo entry
 * gives one customer's rebate under them.
 */
package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The OA's rebate (points) result: its process code, organisation, channel and the customers' rebates.
 */
@Getter
@Setter
public class ResRebateDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String processCode;
    private String orgCode;
    private String channelCode;
    private List<RebateInfo> rebateInfo;

    @Getter
    @Setter
    public static class RebateInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String custCode;
        private String custName;
        private String rebateName;
        /**
         * Kept as a BigDecimal so the amount keeps its exact decimal scale.
         */
        private BigDecimal rebateAccount;
    }
}
