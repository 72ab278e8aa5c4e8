/*
 * Plain holder pairing a project code with an Integer data state; its accessors set and return the
 * two fields with no checks.
 */
package com.talvibex.laser.service.yankon.pms.domain;

public class AppProjectDomain {

    private String projectOcode;//应用合同编码


    /**
     * A boxed Integer, so it can be null and should be compared with equals.
     */
    private Integer dataState;//数据状态

    public String getProjectOcode() {
        return projectOcode;
    }

    public void setProjectOcode(String projectOcode) {
        this.projectOcode = projectOcode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
