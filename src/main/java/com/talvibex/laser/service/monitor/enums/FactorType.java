/*
 * Maps each factor type code, "0" to "3", to the property name used on event records and the one
 * used on reject facts. The constructor checks both names by reflection when the enum loads.
 * getEnum turns a stored code back into a constant, and RejectRepositoryImpl reads getFactPropName
 * to pick which reject field holds the factor number.
 */
package com.talvibex.laser.service.monitor.enums;

import com.talvibex.laser.service.esb.core.monitor.IvkRejectFact;
import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.lang.reflect.Field;

public enum FactorType {

    IN_APP("0", "userAppKey", "inAppKey"), USER("1", "userCode", "userCode"), MID("2", "merchantId", "merchantId"), ALL(
            "3", "", "");

    /**
     * A missing field makes this constructor throw while the enum is initialised, so FactorType
     * cannot be used at all until the name matches a declared field.
     */
    FactorType(String factorType, String evtPropName, String factPropName) {

        this.type = factorType;
        this.evtPropName = evtPropName;
        this.factPropName = factPropName;
        // ALL has empty names and no single field, so it skips both field checks.
        if (evtPropName.equals("")) {
            return;
        }
        Field field = BeanUtils.getDeclaredField(IvkRejectFact.class, factPropName);
        if (field == null) {
            throw new RuntimeException("IvkRejectFact propName not exist!prop:" + factPropName);
        }
        field = BeanUtils.getDeclaredField(AmmMEvtInfoDomain.class, evtPropName);
        if (field == null) {
            throw new RuntimeException("AmmMEvtInfoDomain propName not exist!prop:" + evtPropName);
        }
    }

    private String type;

    private String evtPropName;

    private String factPropName;

    public String getType() {

        return type;
    }

    public void setType(String type) {

        this.type = type;
    }

    public String getEvtPropName() {

        return evtPropName;
    }

    public void setEvtPropName(String propName) {

        this.evtPropName = propName;
    }

    public String getFactPropName() {

        return factPropName;
    }

    public void setFactPropName(String factPropName) {

        this.factPropName = factPropName;
    }

    /**
     * Linear search by code; an unknown code or null returns null, which callers must check.
     */
    public static FactorType getEnum(String value) {

        for (FactorType type : FactorType.values()) {
            if (type.getType().equals(value)) {
                return type;
            }
        }
        return null;
    }

    public static void main(String[] args) {

        Field[] fields = AmmMEvtInfoDomain.class.getFields();
        System.out.println(fields);
    }
}
