/*
 * Describes one router log record. It captures which API code and version was called, the calling
 * app and the source and target apps with their keys, the route direction and type, the message
 * IDs, and the return state with its description. It also holds the tenant and the sent and
 * returned text. It is a plain bean of private fields with one getter and setter each, and those
 * accessors neither compute nor check anything.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.common;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Each field carries both a doc note and a ColumnName annotation with the same human-readable
 * label; the routerType label drops the slashes that its note contains.
 */
public class LogRouterlogDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed so that serialized instances stay readable after edits to the class; changing this
	 * value makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -7131888686766634707L;

	/**自增列**/
	@ColumnName("自增列")
    private Integer routerlogId;

    /**流水号**/
	@ColumnName("流水号")
    private String routerlogCode;

    /**名称**/
	@ColumnName("名称")
    private String routerlogName;

    /**app内部代码**/
	@ColumnName("app内部代码")
    private String appmanageIcode;

    /**appKEY**/
	@ColumnName("appKEY")
    private String appwarAppkey;

    /**来源app内部代码**/
	@ColumnName("来源app内部代码")
    private String appmanageOicode;

    /**来源appKEY**/
	@ColumnName("来源appKEY")
    private String appwarOappkey;

    /**目标app内部代码**/
	@ColumnName("目标app内部代码")
    private String appmanageTicode;

    /**目标appKEY**/
	@ColumnName("目标appKEY")
    private String appwarTappkey;

    /**路由来源**/
	@ColumnName("路由来源")
    private String routeDire;

    /**api代码**/
	@ColumnName("api代码")
    private String appapiCode;

    /**版本**/
	@ColumnName("版本")
    private String appapiVersion;

    /**路由类型spring/http/mq**/
	@ColumnName("路由类型springhttpmq")
    private String routerType;

    /**消息父ID**/
	@ColumnName("消息父ID")
    private String routerlogMesid;

    /**消息ID**/
	@ColumnName("消息ID")
    private String routerlogMespid;

    /**类型（0-闪退/1-其他）**/
	@ColumnName("类型（0-闪退/1-其他）")
    private String routerlogType;

    /**返回状态**/
	@ColumnName("返回状态")
    private String routerlogReturnstate;

    /**返回状态描述**/
	@ColumnName("返回状态描述")
    private String routerlogReturnstates;

    /**租户ID**/
	@ColumnName("租户ID")
    private String tenantCode;
    
    /**发送信息**/
	@ColumnName("发送信息")
    private String routerlogMessage;
	/**返回结果**/
	@ColumnName("返回结果")
    private String routerlogReturn;
	 

    /**
     * The id is the only Integer property; every other property is a String, including ones whose
     * labels describe numeric codes.
     */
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

    /**
     * Three code and key pairs follow: the app's own, then the pair with O in its names, labelled
     * as the source app, and the pair with T, labelled as the target app.
     */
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

    /**
     * The label lists spring, http and mq as the routing types, but the setter accepts any string.
     */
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

    /**
     * According to its label, this type holds "0" or "1" as text, and nothing here enforces that
     * range.
     */
    public String getRouterlogType() {
        return routerlogType;
    }

    public void setRouterlogType(String routerlogType) {
        this.routerlogType = routerlogType;
    }

    /**
     * Two similar names: the plain one holds the return state, while the one ending in s holds its
     * description, per their labels.
     */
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

    /**
     * The tenant code is stored as given; this class does no null or blank check on it.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

	/**
	 * The sent message and the returned result are kept as raw strings, with no size limit or
	 * formatting applied here.
	 */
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

}
