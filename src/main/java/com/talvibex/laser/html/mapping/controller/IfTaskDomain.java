/*
 * Serializable carrier for a task request sent to the if.finterface service. GoodsMappingCon fills
 * finterfaceCode, finterfaceChannel and tenantCode for its three external lookups and adds
 * taskParam for two of them. It then sends the object as JSON under ifTaskDomain. That controller
 * does not set taskId, taskCode or taskCount.
 */
package com.talvibex.laser.html.mapping.controller;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class IfTaskDomain extends BaseDomain implements Serializable {
    
    private static final long serialVersionUID = -7049435801931331828L;
    
    // 数据属性
    
    private Integer taskId;
    
    private String taskCode;
    
    /**
     * Operation name, such as loadCategory or loadCategoryProps in GoodsMappingCon.
     */
    private String finterfaceCode;
    
    private Integer taskCount;
    
    /**
     * Receives the mappingSystem request parameter.
     */
    private String finterfaceChannel;
    
    private String tenantCode;
    
    /**
     * JSON text rather than a map, so callers serialize their arguments into it first, as
     * GoodsMappingCon does with a one-key map.
     */
    private String taskParam;
    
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
    
    public String getFinterfaceCode() {
        return finterfaceCode;
    }
    
    public void setFinterfaceCode(String finterfaceCode) {
        this.finterfaceCode = finterfaceCode;
    }
    
    public Integer getTaskCount() {
        return taskCount;
    }
    
    public void setTaskCount(Integer taskCount) {
        this.taskCount = taskCount;
    }
    
    public String getFinterfaceChannel() {
        return finterfaceChannel;
    }
    
    public void setFinterfaceChannel(String finterfaceChannel) {
        this.finterfaceChannel = finterfaceChannel;
    }
    
    public String getTenantCode() {
        return tenantCode;
    }
    
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    
    public String getTaskParam() {
        return taskParam;
    }
    
    public void setTaskParam(String taskParam) {
        this.taskParam = taskParam;
    }
    
}
