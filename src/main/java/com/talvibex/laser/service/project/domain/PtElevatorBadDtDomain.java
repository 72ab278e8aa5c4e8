/*
 * Holds one entry of a fault-code translation table: for a controller type and a monitoring
 * platform, a fault code reported by a third party paired with the system's own code, plus level,
 * reason, description and resolution text. The class performs no lookup or translation itself; it
 * only carries these values. Every accessor reads or writes its own field with no checks, so null
 * or empty strings are stored as given.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Usable wherever a BaseDomain is expected, and serializable with standard Java serialization.
 */
public class PtElevatorBadDtDomain extends BaseDomain implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3889396045762621337L;

    /**
     * ID:BAD_DT_ID
     */
    @ColumnName("ID")
    private Integer badDtId;

    /**
     * 代码:BAD_DT_CODE
     */
    @ColumnName("代码")
    private String badDtCode;

    /**
     * 控制器类型(见字典):CONTROLLER_TYPE
     */
    @ColumnName("控制器类型(见字典)")
    private String controllerType;

    /**
     * 第三方故障代码:BAD_CODE
     */
    @ColumnName("第三方故障代码")
    private String badCode;

    /**
     * 转换后我方系统故障代码:WE_BAD_CODE
     */
    @ColumnName("转换后我方系统故障代码")
    private String weBadCode;

    /**
     * 故障级别:BAD_LEVEL
     */
    @ColumnName("故障级别")
    private String badLevel;

    /**
     * 监控平台(见字典表):MONITORING_PLATFORM
     */
    @ColumnName("监控平台(见字典表)")
    private String monitoringPlatform;

    /**
     * 租户ID:TENANT_CODE
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * 故障原因:BAD_REASON
     */
    @ColumnName("故障原因")
    private String badReason;

    /**
     * 故障描述:BAD_DESC
     */
    @ColumnName("故障描述")
    private String badDesc;

    /**
     * 解决方法:RESOLVENT
     */
    @ColumnName("解决方法")
    private String resolvent;

    /**
     * 获取 ID:BAD_DT_ID
     */
    public Integer getBadDtId() {
        return badDtId;
    }

    /**
     * 设置 ID:BAD_DT_ID
     */
    public void setBadDtId(Integer badDtId) {
        this.badDtId = badDtId;
    }

    /**
     * 获取 代码:BAD_DT_CODE
     */
    public String getBadDtCode() {
        return badDtCode;
    }

    /**
     * 设置 代码:BAD_DT_CODE
     */
    public void setBadDtCode(String badDtCode) {
        this.badDtCode = badDtCode;
    }

    /**
     * 获取 控制器类型(见字典):CONTROLLER_TYPE
     */
    public String getControllerType() {
        // Only the raw dictionary code is held here, never its label; the same applies to
        // monitoringPlatform.
        return controllerType;
    }

    /**
     * 设置 控制器类型(见字典):CONTROLLER_TYPE
     */
    public void setControllerType(String controllerType) {
        this.controllerType = controllerType;
    }

    /**
     * 获取 第三方故障代码:BAD_CODE
     */
    public String getBadCode() {
        // The external code and the converted weBadCode are two unrelated strings, so nothing here
        // stops two entries with the same controller type, platform and external code from naming
        // different system codes.
        return badCode;
    }

    /**
     * 设置 第三方故障代码:BAD_CODE
     */
    public void setBadCode(String badCode) {
        this.badCode = badCode;
    }

    /**
     * 获取 转换后我方系统故障代码:WE_BAD_CODE
     */
    public String getWeBadCode() {
        return weBadCode;
    }

    /**
     * 设置 转换后我方系统故障代码:WE_BAD_CODE
     */
    public void setWeBadCode(String weBadCode) {
        this.weBadCode = weBadCode;
    }

    /**
     * 获取 故障级别:BAD_LEVEL
     */
    public String getBadLevel() {
        // The level is a String, so any ordering of levels is textual: "10" sorts before "9".
        return badLevel;
    }

    /**
     * 设置 故障级别:BAD_LEVEL
     */
    public void setBadLevel(String badLevel) {
        this.badLevel = badLevel;
    }

    /**
     * 获取 监控平台(见字典表):MONITORING_PLATFORM
     */
    public String getMonitoringPlatform() {
        return monitoringPlatform;
    }

    /**
     * 设置 监控平台(见字典表):MONITORING_PLATFORM
     */
    public void setMonitoringPlatform(String monitoringPlatform) {
        this.monitoringPlatform = monitoringPlatform;
    }

    /**
     * 获取 租户ID:TENANT_CODE
     */
    public String getTenantCode() {
        // Entries belong to a tenant only by this equal string value; nothing here fills it in or
        // checks it.
        return tenantCode;
    }

    /**
     * 设置 租户ID:TENANT_CODE
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * 获取 故障原因:BAD_REASON
     */
    public String getBadReason() {
        return badReason;
    }

    /**
     * 设置 故障原因:BAD_REASON
     */
    public void setBadReason(String badReason) {
        this.badReason = badReason;
    }

    /**
     * 获取 故障描述:BAD_DESC
     */
    public String getBadDesc() {
        return badDesc;
    }

    /**
     * 设置 故障描述:BAD_DESC
     */
    public void setBadDesc(String badDesc) {
        this.badDesc = badDesc;
    }

    /**
     * 获取 解决方法:RESOLVENT
     */
    public String getResolvent() {
        // The reason, description and resolution are free text, stored untrimmed and with no
        // length limit enforced here.
        return resolvent;
    }

    /**
     * 设置 解决方法:RESOLVENT
     */
    public void setResolvent(String resolvent) {
        this.resolvent = resolvent;
    }
}
