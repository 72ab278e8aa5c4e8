/*
 * Holds one personalized configuration setting as a plain mutable bean that carries its key, name,
 * content, classification, scope, flags, timestamps and tenant. Most String setters trim leading
 * and trailing whitespace and keep null as null. Date, Integer, short-name and child-list setters
 * store their argument unchanged. The child list nests further instances of this same class, so a
 * setting can carry the settings grouped under it as a tree.
 */
package com.talvibex.laser.service.pconfig.model;

import java.util.Date;
import java.util.List;

/**
 * 个性化配置设置
 * pc_p_config_set
 */

public class PcPConfigSet {
	//配置设置号
    private Integer pconfigsetId;
    
    //业务唯一key
    private String pconfigsetKey;
    
    //名称
    private String pconfigsetName;
    
    //配置形式
    private String settypeType;
    
    //内容
    private String pconfigsetRes;
    
    //模块描述
    private String pconfigsetDescription;
    
    //模块分类
    private String pconfigsetType;
    
    //模块范围
    private String pconfigsetScope;
    
    // 创建时间
    private Date gmtCreate;
    
    //修改时间
    private Date gmtModified;
    
    //备注
    private String memo;
    
    //0无效1有效
    private Integer dataState;
    
    //是否授权         yes 是               no 否
    private String pconfigsetIsauth;
    
    // yes 是，无需发布。no 否，需发布，已发布版本可执行发布确认。
    private String pconfigsetIsconfirm;
    
    //顺序，配置项目按顺序大小，由小到大排序显示
    private Integer pconfigsetSort;
    
    //模块名称
    private String pconfigsetShortName;

    //模块下配置
    private  List<PcPConfigSet>   pcPConfigSetList;
    
    //租户号 
    private String tenantCode;
    
    public Integer getPconfigsetId() {
        return pconfigsetId;
    }

    public void setPconfigsetId(Integer pconfigsetId) {
        this.pconfigsetId = pconfigsetId;
    }

    public String getPconfigsetKey() {
        return pconfigsetKey;
    }

    public void setPconfigsetKey(String pconfigsetKey) {
        // Trimming lets a key that differs only by surrounding spaces match, so "  site.title " is
        // stored as "site.title". An all-blank input such as "   " becomes the empty string rather
        // than null.
        this.pconfigsetKey = pconfigsetKey == null ? null : pconfigsetKey.trim();
    }

    public String getPconfigsetName() {
        return pconfigsetName;
    }

    public void setPconfigsetName(String pconfigsetName) {
        this.pconfigsetName = pconfigsetName == null ? null : pconfigsetName.trim();
    }

    public String getSettypeType() {
        return settypeType;
    }

    public void setSettypeType(String settypeType) {
        this.settypeType = settypeType == null ? null : settypeType.trim();
    }

    public String getPconfigsetRes() {
        return pconfigsetRes;
    }

    public void setPconfigsetRes(String pconfigsetRes) {
        // The content is trimmed like the other text fields, so any leading or trailing whitespace
        // or newlines in the stored value are dropped.
        this.pconfigsetRes = pconfigsetRes == null ? null : pconfigsetRes.trim();
    }

    public String getPconfigsetDescription() {
        return pconfigsetDescription;
    }

    public void setPconfigsetDescription(String pconfigsetDescription) {
        this.pconfigsetDescription = pconfigsetDescription == null ? null : pconfigsetDescription.trim();
    }

    public String getPconfigsetType() {
        return pconfigsetType;
    }

    public void setPconfigsetType(String pconfigsetType) {
        this.pconfigsetType = pconfigsetType == null ? null : pconfigsetType.trim();
    }

    public String getPconfigsetScope() {
        return pconfigsetScope;
    }

    public void setPconfigsetScope(String pconfigsetScope) {
        this.pconfigsetScope = pconfigsetScope == null ? null : pconfigsetScope.trim();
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
        // Any Integer is accepted here and no range check is made.
        this.dataState = dataState;
    }

    public String getPconfigsetIsauth() {
        return pconfigsetIsauth;
    }

    public void setPconfigsetIsauth(String pconfigsetIsauth) {
        // Only surrounding whitespace is removed, so " yes" becomes "yes", but case is kept as
        // given.
        this.pconfigsetIsauth = pconfigsetIsauth == null ? null : pconfigsetIsauth.trim();
    }

    public String getPconfigsetIsconfirm() {
        return pconfigsetIsconfirm;
    }

    public void setPconfigsetIsconfirm(String pconfigsetIsconfirm) {
        // Trimming keeps the stored flag comparable to the plain literals documented on the field,
        // so "no " becomes "no".
        this.pconfigsetIsconfirm = pconfigsetIsconfirm == null ? null : pconfigsetIsconfirm.trim();
    }

	public Integer getPconfigsetSort() {
		return pconfigsetSort;
	}

	public String getPconfigsetShortName() {
		return pconfigsetShortName;
	}

	/**
	 * Stored as given, so a null sort value is kept as null.
	 */
	public void setPconfigsetSort(Integer pconfigsetSort) {
		this.pconfigsetSort = pconfigsetSort;
	}

	/**
	 * Unlike the other name fields, the short name is stored untrimmed, so " Menu " keeps its
	 * spaces.
	 */
	public void setPconfigsetShortName(String pconfigsetShortName) {
		this.pconfigsetShortName = pconfigsetShortName;
	}

	/**
	 * Returns the stored list reference itself, so changes made through it alter this object's
	 * children.
	 */
	public List<PcPConfigSet> getPcPConfigSetList() {
		return pcPConfigSetList;
	}

	/**
	 * Keeps the caller's list reference without copying it, and null is accepted as given.
	 */
	public void setPcPConfigSetList(List<PcPConfigSet> pcPConfigSetList) {
		this.pcPConfigSetList = pcPConfigSetList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * The tenant code is trimmed like the key, so " T01 " is stored as "T01".
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
