/*
 * Pairs each contract type code with an audit field and value and an initial field and value.
 * Callers look up an entry by code with get and then read the getters. SALES_ORDER ("00") is the
 * only entry keyed on employeeCode, with an initial value of 0. The other three entries use
 * dataState with an initial value of 1 and differ only in their audit value.
 */
package com.talvibex.laser.service.contract.enums;

/**
 * ClassName: ContractTypeStateConfig
 */
public enum ContractTypeStateConfig {
    CUSTOM_ORDER("01", "定制单", "DATA_STATE", 6,"dataState",1),
    DIRECT_HOME("02", "直营家装", "DATA_STATE", 3,"dataState",1),
    PROJECT_ORDER("03", "工程订单", "DATA_STATE", 14,"dataState",1),
    SALES_ORDER("00", "销售订单", "EMPLOYEE_CODE", 4,"employeeCode",0);

    private final String contractType;
    private final String desc;
    private final String auditField;
    private final Integer auditValue;
    private final String initField;
    private final Integer initValue;

    /**
     * Scans the constants in declaration order. An unknown or null type matches nothing, because
     * equals(null) is false, so the result is null rather than an exception.
     */
    public static ContractTypeStateConfig get(String type) {
        for (ContractTypeStateConfig c : values()) {
            if (c.contractType.equals(type)) return c;
        }
        return null;
    }

    public String getContractType() {
        return contractType;
    }

    public String getDesc() {
        return desc;
    }

    public String getAuditField() {
        return auditField;
    }

    public Integer getAuditValue() {
        return auditValue;
    }

    public String getInitField() {
        return initField;
    }

    public Integer getInitValue() {
        return initValue;
    }

    ContractTypeStateConfig(final String contractType, final String desc, final String auditField,
                            final Integer auditValue, final String initField, final Integer initValue) {
        this.contractType = contractType;
        this.desc = desc;
        this.auditField = auditField;
        this.auditValue = auditValue;
        this.initField = initField;
        this.initValue = initValue;
    }
}
