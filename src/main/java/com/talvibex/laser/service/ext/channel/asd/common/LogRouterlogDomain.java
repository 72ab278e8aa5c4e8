/*
 * Holds one routing-log record as a plain bean, with each column labelled by a ColumnName
 * annotation and exposed through a matching getter and setter. SupperFacade.sendLog turns an
 * instance into a JSON string and passes it to the internal router under the key
 * logRouterlogDomain, so the object only carries data and runs no logic of its own. No accessor
 * checks or converts anything: setters store what they are given, including null, and getters
 * return it unchanged.
 */
package com.talvibex.laser.service.ext.channel.asd.common;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 日志_请求任务表DOMAIN BEAN
 *
 */

public class LogRouterlogDomain extends BaseDomain implements Serializable{



	/**
	 * Fixed serialization version. Java serialization compares it when reading, so changing it
	 * makes instances written under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7131888686766634707L;
	
	/** 自增列 property column */
	
	@ColumnName("自增列")
	private Integer routerlogId;

	/** 流水号 property column */
	
	@ColumnName("流水号")
	private String routerlogCode;
		
	/** 名称 property column */
	
	@ColumnName("名称")
	private String routerlogName;
		
	/** app内部代码 property column */
	
	@ColumnName("app内部代码")
	private String appmanageIcode;
		
	/** appKEY property column */
	
	@ColumnName("appKEY")
	private String appwarAppkey;
		
	/** 来源app内部代码 property column */
	
	@ColumnName("来源app内部代码")
	private String appmanageOicode;
		
	/** 来源appKEY property column */
	
	@ColumnName("来源appKEY")
	private String appwarOappkey;
		
	/** 目标app内部代码 property column */
	
	@ColumnName("目标app内部代码")
	private String appmanageTicode;
		
	/** 目标appKEY property column */
	
	@ColumnName("目标appKEY")
	private String appwarTappkey;
		
	/** 路由来源 property column */
	
	@ColumnName("路由来源")
	private String routeDire;
		
	/** api代码 property column */
	
	@ColumnName("api代码")
	private String appapiCode;
		
	/** 版本 property column */
	
	@ColumnName("版本")
	private String appapiVersion;
		
	/** 路由类型springhttpmq property column */
	
	@ColumnName("路由类型springhttpmq")
	private String routerType;
		
	/** 消息父ID property column */
	
	@ColumnName("消息父ID")
	private String routerlogMesid;
		
	/** 消息ID property column */
	
	@ColumnName("消息ID")
	private String routerlogMespid;
		
	/** 类型（0-闪退/1-其他） property column */
	
	@ColumnName("类型（0-闪退/1-其他）")
	private String routerlogType;
		
	/** 返回状态 property column */
	
	@ColumnName("返回状态")
	private String routerlogReturnstate;
		
	/** 返回状态描述 property column */
	
	@ColumnName("返回状态描述")
	private String routerlogReturnstates;
		
	/** 租户ID property column */
	
	@ColumnName("租户ID")
	private String tenantCode;
		
	/** 发送信息 property column */
	
	@ColumnName("发送信息")
	private String routerlogMessage;
	
	/** 返回结果 property column */
	
	@ColumnName("返回结果")
	private String routerlogReturn;
	
	/**
	 * The id is an Integer rather than an int, so a record whose id was never set returns null
	 * here, not zero.
	 */
	public Integer getRouterlogId() {
		return this.routerlogId;
	}
	
	public void setRouterlogId(Integer routerlogId) {
		this.routerlogId = routerlogId;
	}

	public String getRouterlogCode() {
		return this.routerlogCode;
	}
	
	public void setRouterlogCode(String routerlogCode) {
		this.routerlogCode = routerlogCode;
	}
	

	public String getRouterlogName() {
		return this.routerlogName;
	}
	
	public void setRouterlogName(String routerlogName) {
		this.routerlogName = routerlogName;
	}
	

	/**
	 * The app's own code and key pair sits here, and the source (Oicode, Oappkey) and target
	 * (Ticode, Tappkey) pairs follow. Each value is set on its own, so nothing keeps a code and
	 * its key in step.
	 */
	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}
	
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	

	public String getAppwarAppkey() {
		return this.appwarAppkey;
	}
	
	public void setAppwarAppkey(String appwarAppkey) {
		this.appwarAppkey = appwarAppkey;
	}
	

	public String getAppmanageOicode() {
		return this.appmanageOicode;
	}
	
	public void setAppmanageOicode(String appmanageOicode) {
		this.appmanageOicode = appmanageOicode;
	}
	

	public String getAppwarOappkey() {
		return this.appwarOappkey;
	}
	
	public void setAppwarOappkey(String appwarOappkey) {
		this.appwarOappkey = appwarOappkey;
	}
	

	public String getAppmanageTicode() {
		return this.appmanageTicode;
	}
	
	public void setAppmanageTicode(String appmanageTicode) {
		this.appmanageTicode = appmanageTicode;
	}
	

	public String getAppwarTappkey() {
		return this.appwarTappkey;
	}
	
	public void setAppwarTappkey(String appwarTappkey) {
		this.appwarTappkey = appwarTappkey;
	}
	

	/**
	 * Route source is free text, and no set of allowed values is checked here.
	 */
	public String getRouteDire() {
		return this.routeDire;
	}
	
	public void setRouteDire(String routeDire) {
		this.routeDire = routeDire;
	}
	

	public String getAppapiCode() {
		return this.appapiCode;
	}
	
	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}
	

	public String getAppapiVersion() {
		return this.appapiVersion;
	}
	
	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}
	

	/**
	 * The column label lists spring, http and mq, but any string is accepted and stored as given.
	 */
	public String getRouterType() {
		return this.routerType;
	}
	
	public void setRouterType(String routerType) {
		this.routerType = routerType;
	}
	

	public String getRouterlogMesid() {
		return this.routerlogMesid;
	}
	
	public void setRouterlogMesid(String routerlogMesid) {
		this.routerlogMesid = routerlogMesid;
	}
	

	public String getRouterlogMespid() {
		return this.routerlogMespid;
	}
	
	public void setRouterlogMespid(String routerlogMespid) {
		this.routerlogMespid = routerlogMespid;
	}
	

	public String getRouterlogType() {
		return this.routerlogType;
	}
	
	/**
	 * The column label defines only 0 and 1, yet this setter takes any string or null. Readers of
	 * stored logs cannot rely on seeing only those two values.
	 */
	public void setRouterlogType(String routerlogType) {
		this.routerlogType = routerlogType;
	}
	

	/**
	 * Returnstate holds the status value and Returnstates holds its description. The two names
	 * differ only by the trailing s, so pick the accessor with care.
	 */
	public String getRouterlogReturnstate() {
		return this.routerlogReturnstate;
	}
	
	public void setRouterlogReturnstate(String routerlogReturnstate) {
		this.routerlogReturnstate = routerlogReturnstate;
	}
	

	public String getRouterlogReturnstates() {
		return this.routerlogReturnstates;
	}
	
	public void setRouterlogReturnstates(String routerlogReturnstates) {
		this.routerlogReturnstates = routerlogReturnstates;
	}
	

	public String getTenantCode() {
		return this.tenantCode;
	}
	
	/**
	 * A log row is tied to a tenant only through this value.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	

	public String getRouterlogMessage() {
		return this.routerlogMessage;
	}
	
	/**
	 * The whole outgoing message is kept as one string, and no length limit is applied here.
	 */
	public void setRouterlogMessage(String routerlogMessage) {
		this.routerlogMessage = routerlogMessage;
	}

	/**
	 * Returns the raw response text recorded for the call, or null until setRouterlogReturn has
	 * been called.
	 */
	public String getRouterlogReturn() {
		return routerlogReturn;
	}

	public void setRouterlogReturn(String routerlogReturn) {
		this.routerlogReturn = routerlogReturn;
	}
	
	
}
