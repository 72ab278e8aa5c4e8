/*
 * Fund type codes "01" (debit) and "02" (credit) with descriptions, matching FUND_TYPE_DE and
 * FUND_TYPE_CR in VirtualdepositorConstants; the enum offers no lookup by code.
 */
package com.talvibex.laser.service.virtualdepositor.constant;

public enum VdFaccountFundEnum {
    /**
     * 资金类型
     */
    DEBIT("01","借记"),
    CREDIT("02","贷记"),
    ;
    private String fundCode;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    VdFaccountFundEnum(String fundCode, String desc) {
        this.fundCode = fundCode;
        this.desc = desc;
    }
    public String getFundCode() {
        return fundCode;
    }
}
