/*
 * Carries one MQ server configuration as a serializable bean that extends BaseDomain. Its fields
 * hold a connection address, a name, several integer settings including a port, a remark, and the
 * owning app's internal code and app key. They also hold connection parameters, broker
 * configuration text and a tenant code. Labelled fields carry a readable column name through
 * ColumnName. Each setter stores its argument as given except setTenantCode, which trims.
 */
package com.talvibex.laser.service.esb.channel.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * mq连接服务配置表
 * 
 *
 */
public class McMqserverDomainBean extends BaseDomain implements Serializable {
	/**
	 * An explicit serial version keeps serialized instances compatible while the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 6444950196136535265L;

	private Integer mqserverId;

    /**
     * The label calls this the connection address, and it is kept as a raw String with no format
     * check.
     */
    @ColumnName("连接地址")
    private String mqserverUrl;
    
    @ColumnName("连接端名称")
    private String mqserverName;
    
    /**
     * The integer settings below have no labels or checks, and because they are boxed, null means
     * not set.
     */
    private Integer mqserverPer;
    
    private Integer mqserverUserjmx;
    
    /**
     * The port is held as an Integer with no range check, so a value such as 0 or 70000 is
     * accepted here.
     */
    private Integer mqserverConnectport;
    
    private Integer mqserverCreatecon;
    
    private Integer mqserverCreatemb;
    
    /**
     * The label calls this the connection remark, a free text field.
     */
    @ColumnName("连接说明")
    private String mqserverRemark;
    
    /**
     * The label names this the app's internal code, and it links the server to an app record
     * together with appmanageAppkey.
     */
    @ColumnName("app内部代码")
    private String appmanageIcode;
    
    /**
     * The app key carries no label, so it gets no readable column name.
     */
    private String appmanageAppkey;
    
    /**
     * Connection parameters are held as one unlabelled String, and any structure inside it is left
     * to the caller.
     */
    private String mqserverConparam;
    
    /**
     * The label calls this the configuration file, and the whole text is held in one String.
     */
    @ColumnName("配置文件")
    private String mqserverBrokerconfig;

    /**
     * The tenant code is the only field whose setter changes the value it receives.
     */
    private String tenantCode;

    public Integer getMqserverId() {
        return mqserverId;
    }

    public void setMqserverId(Integer mqserverId) {
        this.mqserverId = mqserverId;
    }

    public String getMqserverUrl() {
        return mqserverUrl;
    }

    public void setMqserverUrl(String mqserverUrl) {
        this.mqserverUrl = mqserverUrl;
    }

    public String getMqserverName() {
        return mqserverName;
    }

    public void setMqserverName(String mqserverName) {
        this.mqserverName = mqserverName;
    }

    public Integer getMqserverPer() {
        return mqserverPer;
    }

    public void setMqserverPer(Integer mqserverPer) {
        this.mqserverPer = mqserverPer;
    }

    public Integer getMqserverUserjmx() {
        return mqserverUserjmx;
    }

    public void setMqserverUserjmx(Integer mqserverUserjmx) {
        this.mqserverUserjmx = mqserverUserjmx;
    }

    public Integer getMqserverConnectport() {
        return mqserverConnectport;
    }

    public void setMqserverConnectport(Integer mqserverConnectport) {
        this.mqserverConnectport = mqserverConnectport;
    }

    public Integer getMqserverCreatecon() {
        return mqserverCreatecon;
    }

    public void setMqserverCreatecon(Integer mqserverCreatecon) {
        this.mqserverCreatecon = mqserverCreatecon;
    }

    public Integer getMqserverCreatemb() {
        return mqserverCreatemb;
    }

    public void setMqserverCreatemb(Integer mqserverCreatemb) {
        this.mqserverCreatemb = mqserverCreatemb;
    }

    public String getMqserverRemark() {
        return mqserverRemark;
    }

    public void setMqserverRemark(String mqserverRemark) {
        this.mqserverRemark = mqserverRemark;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getMqserverConparam() {
        return mqserverConparam;
    }

    public void setMqserverConparam(String mqserverConparam) {
        this.mqserverConparam = mqserverConparam;
    }

    public String getMqserverBrokerconfig() {
        return mqserverBrokerconfig;
    }

    public void setMqserverBrokerconfig(String mqserverBrokerconfig) {
        this.mqserverBrokerconfig = mqserverBrokerconfig;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Null is kept as null and other values are trimmed, so " t01 " becomes "t01" and "   "
        // becomes "".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
