package com.talvibex.laser.service.da.domain;

/**
 * Wraps a single funds flow number string; it starts null and the setter stores whatever is
 * passed, including null or empty.
 */
public class FundsFlow {
    /**
     * 资金流水号
     */
    private String funds_flow_id;

    /**
     * 资金流水号
     * @return 资金流水号
     */
    public String getFunds_flow_id() {
        return funds_flow_id;
    }

    /**
     * 资金流水号
     * @param funds_flow_id 资金流水号
     */
    public void setFunds_flow_id(String funds_flow_id) {
        this.funds_flow_id = funds_flow_id;
    }
}
