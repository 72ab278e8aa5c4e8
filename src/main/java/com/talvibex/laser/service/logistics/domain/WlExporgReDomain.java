/*
 * Extends the courier organisation bean with create and modify timestamps, a memo, its own data
 * state, and three String-keyed maps of API, config and exp entries. As with the parent's lists,
 * the maps are stored and returned by reference and stay null until set.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.logistics.model.WlExporgApi;
import com.talvibex.laser.service.logistics.model.WlExporgConfig;
import com.talvibex.laser.service.logistics.model.WlExporgExp;

import java.io.Serializable;
import java.util.Map;

public class WlExporgReDomain  extends WlExporgDomain implements Serializable {

	/**
	 * This version id is separate from the parent's, and each class checks only its own id on
	 * deserialization.
	 */
	private static final long serialVersionUID = 5260682002355858426L;

 
    @ColumnName("创建时间")
    private java.util.Date gmtCreate;

    @ColumnName("修改时间")
    private java.util.Date gmtModified;

    @ColumnName("备注")
    private String memo;

    @ColumnName("状态")
    private Integer dataState;
    
    /**
     * Having no access modifier, these maps can be read or replaced by any class in this package
     * without going through the setters.
     */
    Map<String, WlExporgApi> apiMap;
    Map<String, WlExporgConfig> configMap;
    Map<String, WlExporgExp> expMap;
    


	public Map<String, WlExporgApi> getApiMap() {
		return apiMap;
	}

	public void setApiMap(Map<String, WlExporgApi> apiMap) {
		this.apiMap = apiMap;
	}

	public Map<String, WlExporgConfig> getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map<String, WlExporgConfig> configMap) {
		this.configMap = configMap;
	}

	public Map<String, WlExporgExp> getExpMap() {
		return expMap;
	}

	public void setExpMap(Map<String, WlExporgExp> expMap) {
		this.expMap = expMap;
	}

	public java.util.Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(java.util.Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public java.util.Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(java.util.Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

	@Override
	public Integer getDataState() {
		return dataState;
	}

	@Override
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

    

    
}
