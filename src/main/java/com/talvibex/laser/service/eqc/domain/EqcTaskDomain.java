/*
 * Carries one queued task of an exception-queue rule into ConfigService's saveEqcTask and
 * updateEqcTask. Reads return the EqcTask model. configCode carries the same "rule type" label as
 * the config domain's field of that name. appmanageIcode, dataState and memo have no @ColumnName
 * label.
 */
package com.talvibex.laser.service.eqc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class EqcTaskDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -1149474888815437903L;

    /**
     * Labelled "primary key". ConfigService uses it as the taskId for get, delete and state
     * updates.
     */
    @ColumnName("主键")
    private Integer taskId;

    /**
     * Labelled "task code".
     */
    @ColumnName("任务code")
    private String taskCode;

    /**
     * Labelled "rule type", the same label as EqcConfigDomain.configCode.
     */
    @ColumnName("规则类型")
    private String configCode;

    /**
     * Labelled "error count". Because it is an Integer it may be null rather than zero when unset.
     */
    @ColumnName("错误次数")
    private Integer error;

    /**
     * Labelled "task key".
     */
    @ColumnName("任务key")
    private String taskKey;

    private String appmanageIcode;

    /**
     * Labelled "parameter JSON, parameters separated by &", so a value may look like "a=1&b=2".
     */
    @ColumnName("参数json（参数之间用&分隔）")
    private String parameter;

    // the task's state and last error, which EqcTaskThread sets and saves through this domain (updateEqcTask)
    private Integer dataState;

    private String memo;

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
