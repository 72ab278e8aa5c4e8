/*
 * Holds a department name and code as a plain bean; departmentName() and departmentCode() return
 * those property names as fixed strings, whatever the field values are.
 */
package com.talvibex.laser.service.ext.data.cyy.service.h5model;

/**
 *   部门数据结构
 */
public class DeptExtraJson {
    /**
     * 部门名称
     */
    private String departmentName;
    /**
     * 部门编码
     */
    private String departmentCode;

    public  String departmentName() {
        return "departmentName";
    }
    public  String departmentCode() {
        return "departmentCode";
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public  String JsonToString() {
        return "{\"id\":\"id\",\"name\":\"name\"}";
    }

    /**
     * Both values are printed inside single quotes, so an unset field appears as 'null'.
     */
    @Override
    public String toString() {
        return "DeptExtraJson{" +
                "departmentName='" + departmentName + '\'' +
                ", departmentCode='" + departmentCode + '\'' +
                '}';
    }
}
