/*
 * Holds the staff member attached to an order as plain fields, with Lombok @Data generating
 * accessors, equals, hashCode and toString; departments nest as a list of OrderStaffOrgInfo
 * entries.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain.order;

import java.util.List;

import lombok.Data;

@Data
public class OrderStaffInfo {
    /**
     * 员工ID
     */
    private Long staffId;
    /**
     * 员工工号
     */
    private String staffEntNum;
    /**
     * 员工邮箱
     */
    private String staffEmail;
    /**
     * 员工姓名
     */
    private String staffName;
    /**
     * 员工手机号码
     */
    private String staffPhone;
    /**
     * 员工流水号
     */
    private String staffSerialNum;
    /**
     * 员工职级
     */
    private String staffLevel;
    /**
     * 员工常驻城市
     */
    private String staffCity;
    /**
     * 员工所属部门
     */
    private List<OrderStaffOrgInfo> staffOrgInfos;

    /**
     * Static nested, so entries are built without an enclosing OrderStaffInfo; each carries one
     * department path.
     */
    @Data
    public static class OrderStaffOrgInfo {
        /**
         * 员工所属部门完整路径名称
         */
        private String orgPathName;
    }
}
