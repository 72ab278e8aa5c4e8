/*
 * Describes one API interface record: its name and code, owning app key, version, type, display
 * and auth flags, inbound and outbound proxy strings, grouping fields and audit timestamps. It is
 * a plain Serializable bean whose only logic is in its accessors. Most String setters trim outer
 * whitespace and pass null through unchanged. Integer fields are boxed and may be null, so callers
 * that unbox them must check for null first.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 接口域
 */
public class AmAppapi implements Serializable {
	/**
	 * Serialized instances are matched against this value, so changing it makes instances stored
	 * earlier unreadable.
	 */
	private static final long serialVersionUID = -3638165969670992933L;

	private Integer appapiId;
    private String appapiName;
    //默认同at_api_code
    private String appapiCode;
    //空为内部通用;有：指定商家专用;
    private String appmanageAppkey;
    //描述
    private String appapiRemark;
    //源程序标记类
    private String appapiAcmark;
    //默认为0，空同 
    private String appapiVersion;
    //接口类型
    private String appapiApitype;
    //0 不是 1是
    private Integer appapiOutshow;
    //0不启用1启用
    private Integer appapiInshow;
    /**
     * These boxed Integer flags, like appapiCalltype, have no initializer, so a new instance holds
     * null here rather than 0 until a setter runs.
     */
    private Integer appapiIssub;
    private Integer appapiAuth;
    /**
     * The Date getters and setters hand over the stored reference itself, so mutating a Date after
     * passing it in or reading it out also changes this record.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;
    //传参判别时使用，0接原定加
    private Integer dataCstate;
    //代理入形式，0直接处理意，非0 处理结果如下：
    //1：@com.talvibex.laser.basic.absdata.service:basicsDataeService 服务前缀+spring bean name
    private String appapiInproxy;
    //代理入形式，0直接处理意，非0 处理结果如下：
    //1:@http://127.0.0.1:7102/boss/ REST方式远程调用
    //2:@a.b.c.D 标准类型接口
    //@com.talvibex.laser.basic.absdata.service:basicsDataeService 服务前缀+spring bean name
    //1,url,Ispid,Iappid
    private String appapiOutproxy;
    //web,app,pc服务器等
    private String appmanageType;
    //唯一标识符
    private String appmanageIcode;
    //默认为0，空同 
    private Integer appapiCalltype;
    //接口分组,空为默认
    private String appapiCate;
    //接口路由分组
    private String routeGroup;
    private String tenantCode;
    
    public Integer getDataCstate() {
		return dataCstate;
	}

	public void setDataCstate(Integer dataCstate) {
		this.dataCstate = dataCstate;
	}

	public Integer getAppapiCalltype() {
		return appapiCalltype;
	}

	public void setAppapiCalltype(Integer appapiCalltype) {
		this.appapiCalltype = appapiCalltype;
	}

	public String getAppapiCate() {
		return appapiCate;
	}

	/**
	 * Unlike most String setters here, this one stores the value untrimmed, so a padded group name
	 * is kept exactly as given. setAppmanageType, setAppmanageIcode and setRouteGroup behave the
	 * same way.
	 */
	public void setAppapiCate(String appapiCate) {
		this.appapiCate = appapiCate;
	}

	public String getAppmanageType() {
		return appmanageType;
	}

	public void setAppmanageType(String appmanageType) {
		this.appmanageType = appmanageType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getAppapiId() {
        return appapiId;
    }

    public void setAppapiId(Integer appapiId) {
        this.appapiId = appapiId;
    }

    public String getAppapiName() {
        return appapiName;
    }

    public void setAppapiName(String appapiName) {
        // Trims before storing and keeps null as null, so an all-space name becomes an empty
        // string, not null.
        this.appapiName = appapiName == null ? null : appapiName.trim();
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        this.appapiCode = appapiCode == null ? null : appapiCode.trim();
    }

    public String getAppmanageAppkey() {
        return appmanageAppkey;
    }

    public void setAppmanageAppkey(String appmanageAppkey) {
        this.appmanageAppkey = appmanageAppkey == null ? null : appmanageAppkey.trim();
    }

    public String getAppapiRemark() {
        return appapiRemark;
    }

    public void setAppapiRemark(String appapiRemark) {
        this.appapiRemark = appapiRemark == null ? null : appapiRemark.trim();
    }

    public String getAppapiAcmark() {
        return appapiAcmark;
    }

    public void setAppapiAcmark(String appapiAcmark) {
        this.appapiAcmark = appapiAcmark == null ? null : appapiAcmark.trim();
    }

    public String getAppapiVersion() {
        return appapiVersion;
    }

    public void setAppapiVersion(String appapiVersion) {
        this.appapiVersion = appapiVersion == null ? null : appapiVersion.trim();
    }

    public String getAppapiApitype() {
        return appapiApitype;
    }

    public void setAppapiApitype(String appapiApitype) {
        this.appapiApitype = appapiApitype == null ? null : appapiApitype.trim();
    }

    public Integer getAppapiOutshow() {
        return appapiOutshow;
    }

    public void setAppapiOutshow(Integer appapiOutshow) {
        this.appapiOutshow = appapiOutshow;
    }

    public Integer getAppapiInshow() {
        return appapiInshow;
    }

    public void setAppapiInshow(Integer appapiInshow) {
        this.appapiInshow = appapiInshow;
    }

    public Integer getAppapiIssub() {
        return appapiIssub;
    }

    public void setAppapiIssub(Integer appapiIssub) {
        this.appapiIssub = appapiIssub;
    }

    public Integer getAppapiAuth() {
        return appapiAuth;
    }

    public void setAppapiAuth(Integer appapiAuth) {
        this.appapiAuth = appapiAuth;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppapiInproxy() {
        return appapiInproxy;
    }

    public void setAppapiInproxy(String appapiInproxy) {
        this.appapiInproxy = appapiInproxy == null ? null : appapiInproxy.trim();
    }

    public String getAppapiOutproxy() {
        return appapiOutproxy;
    }

    public void setAppapiOutproxy(String appapiOutproxy) {
        // The whole proxy string is trimmed as one value: whitespace around the entire string is
        // removed, but whitespace inside it, such as next to separators, is kept.
        this.appapiOutproxy = appapiOutproxy == null ? null : appapiOutproxy.trim();
    }

	public String getRouteGroup() {
		return routeGroup;
	}

	public void setRouteGroup(String routeGroup) {
		this.routeGroup = routeGroup;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims like the code setters, so a tenant code passed as " t1 " is stored as "t1".
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
