/*
 * Holds one routing log record as a plain serializable bean, with each field labelled by a
 * ColumnName annotation. Values are read and written only through the getters and setters, with no
 * validation or defaults. SupperFacade.sendLog turns an instance into JSON and passes it to the
 * internal router under the api code log.logRouterlog.saveRouterlog.
 */
package com.talvibex.laser.service.ext.skshu.common;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class LogRouterlogDomain extends BaseDomain  implements Serializable{

	/**
	 * Fixed so that instances serialized earlier still deserialize; changing it makes those stored
	 * or sent forms unreadable to this class.
	 */
	private static final long serialVersionUID = -7131888686766634707L;
	/**
	 * Integer, unlike every other field here, which is a String; it stays null until set because
	 * there is no constructor logic.
	 */
	@ColumnName("自增列")
    private Integer routerlogId;
	@ColumnName("流水号")
    private String routerlogCode;
	@ColumnName("名称")
    private String routerlogName;
	@ColumnName("app内部代码")
    private String  appmanageIcode;
	@ColumnName("appKEY")
    private String  appwarAppkey;
	/**
	 * The source and target pairs below mirror the app code and key pair above, one pair for each
	 * side of the routed call.
	 */
	@ColumnName("来源app内部代码")
    private String  appmanageOicode;
	@ColumnName("来源appKEY")
    private String  appwarOappkey;
	@ColumnName("目标app内部代码")
    private String appmanageTicode;
	@ColumnName("目标appKEY")
    private String  appwarTappkey;
	@ColumnName("路由来源")
    private String routeDire;
	@ColumnName("api代码")
    private String appapiCode;
	@ColumnName("版本")
    private String appapiVersion;
	@ColumnName("路由类型springhttpmq")
    private String routerType;
	/**
	 * The label marks this field as the parent message ID, while routerlogMespid below carries the
	 * plain message ID label, so match values to the labels and not to the names.
	 */
	@ColumnName("消息父ID")
    private String routerlogMesid;
	@ColumnName("消息ID")
    private String routerlogMespid;
	/**
	 * Kept as a String, and the label lists 0 and 1 as its values; nothing in this class checks
	 * that the value is one of them.
	 */
	@ColumnName("类型（0-闪退/1-其他）")
    private String routerlogType;
	@ColumnName("返回状态")
    private String routerlogReturnstate;
	/**
	 * Pairs with routerlogReturnstate: that field holds the return state, and this one holds its
	 * text description.
	 */
	@ColumnName("返回状态描述")
    private String routerlogReturnstates;
	
	/**
	 * Declared after the return fields but read and written through the last getter and setter
	 * pair in the class.
	 */
	@ColumnName("租户ID")
    private String  tenantCode;
	/**
	 * The sent message and the returned result below are free-form text, and their length is not
	 * limited here.
	 */
	@ColumnName("发送信息")
    private String routerlogMessage;
	@ColumnName("返回结果")
    private String routerlogReturn;
	public Integer getRouterlogId() {
		return routerlogId;
	}
	public void setRouterlogId(Integer routerlogId) {
		this.routerlogId = routerlogId;
	}
	public String getRouterlogCode() {
		return routerlogCode;
	}
	public void setRouterlogCode(String routerlogCode) {
		this.routerlogCode = routerlogCode;
	}
	public String getRouterlogName() {
		return routerlogName;
	}
	public void setRouterlogName(String routerlogName) {
		this.routerlogName = routerlogName;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	
	public String getAppwarAppkey() {
		return appwarAppkey;
	}
	public void setAppwarAppkey(String appwarAppkey) {
		this.appwarAppkey = appwarAppkey;
	}
	public String getAppmanageOicode() {
		return appmanageOicode;
	}
	public void setAppmanageOicode(String appmanageOicode) {
		this.appmanageOicode = appmanageOicode;
	}
	public String getAppwarOappkey() {
		return appwarOappkey;
	}
	public void setAppwarOappkey(String appwarOappkey) {
		this.appwarOappkey = appwarOappkey;
	}
	public String getAppmanageTicode() {
		return appmanageTicode;
	}
	public void setAppmanageTicode(String appmanageTicode) {
		this.appmanageTicode = appmanageTicode;
	}
	public String getAppwarTappkey() {
		return appwarTappkey;
	}
	public void setAppwarTappkey(String appwarTappkey) {
		this.appwarTappkey = appwarTappkey;
	}
	public String getRouteDire() {
		return routeDire;
	}
	public void setRouteDire(String routeDire) {
		this.routeDire = routeDire;
	}
	public String getAppapiCode() {
		return appapiCode;
	}
	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}
	public String getAppapiVersion() {
		return appapiVersion;
	}
	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}
	public String getRouterType() {
		return routerType;
	}
	public void setRouterType(String routerType) {
		this.routerType = routerType;
	}
	public String getRouterlogMesid() {
		return routerlogMesid;
	}
	public void setRouterlogMesid(String routerlogMesid) {
		this.routerlogMesid = routerlogMesid;
	}
	public String getRouterlogMespid() {
		return routerlogMespid;
	}
	public void setRouterlogMespid(String routerlogMespid) {
		this.routerlogMespid = routerlogMespid;
	}
	public String getRouterlogType() {
		return routerlogType;
	}
	public void setRouterlogType(String routerlogType) {
		this.routerlogType = routerlogType;
	}
	public String getRouterlogReturnstate() {
		return routerlogReturnstate;
	}
	public void setRouterlogReturnstate(String routerlogReturnstate) {
		this.routerlogReturnstate = routerlogReturnstate;
	}
	
	public String getRouterlogReturnstates() {
		return routerlogReturnstates;
	}
	public void setRouterlogReturnstates(String routerlogReturnstates) {
		this.routerlogReturnstates = routerlogReturnstates;
	}
	public String getRouterlogMessage() {
		return routerlogMessage;
	}
	public void setRouterlogMessage(String routerlogMessage) {
		this.routerlogMessage = routerlogMessage;
	}
	public String getRouterlogReturn() {
		return routerlogReturn;
	}
	public void setRouterlogReturn(String routerlogReturn) {
		this.routerlogReturn = routerlogReturn;
	}
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	
}
