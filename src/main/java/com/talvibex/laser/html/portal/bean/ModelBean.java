/*
 * Holds a set of model record fields as a serializable bean that extends HtmlInBean, so it also
 * carries whatever that base class adds. Each private field has one plain getter and setter pair
 * that reads or writes it directly, with no checks, defaults or derived values. Numeric fields use
 * Integer and Long wrappers rather than primitives, so every field starts as null and stays null
 * until its setter is called.
 */
package com.talvibex.laser.html.portal.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class ModelBean  extends HtmlInBean implements Serializable{


	/**
	 * Fixed serialization version, so serialized instances still load after compatible edits to
	 * the class; changing it makes forms serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 4463979862886796314L;
	private Integer modelId;
	/**
	 * Kept separate from modelCode; both are plain strings and nothing here links or checks one
	 * against the other.
	 */
	private String mmodelCode;  
	private String modelCode;  
	private Long modelType;  
	private Long modelModel; 
	private String modelName;  
	private String modelUrl;  
	private String modelPic;  
	private String modelPicpath;  
	private Integer modelShow;
	private String appmanageIcode;
	private String tenantCode;
    /**
     * These five configuration strings are stored as opaque text; the bean does not parse,
     * validate or trim them.
     */
    private String modelConf;
    private String modelConfig;
    private String modelConmod;
    private String modelDoccon;
    private String modelHtmlconf;

	/**
	 * Getters return the stored reference as is, so callers must handle null for any field never
	 * set.
	 */
	public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

	
	public String getMmodelCode() {
        return mmodelCode;
    }

    public void setMmodelCode(String mmodelCode) {
        this.mmodelCode = mmodelCode;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }
    
	public Long getModelType() {
        return modelType;
    }

    public void setModelType(Long modelType) {
        this.modelType = modelType;
    }
    
	public Long getModelModel() {
        return modelModel;
    }

    public void setModelModel(Long modelModel) {
        this.modelModel = modelModel;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelUrl() {
        return modelUrl;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public String getModelPic() {
        return modelPic;
    }

    public void setModelPic(String modelPic) {
        this.modelPic = modelPic;
    }

    public String getModelPicpath() {
        return modelPicpath;
    }

    public void setModelPicpath(String modelPicpath) {
        this.modelPicpath = modelPicpath;
    }

    public Integer getModelShow() {
        return modelShow;
    }

    public void setModelShow(Integer modelShow) {
        // modelShow is an Integer, so null, zero and any other value are all stored exactly as
        // given.
        this.modelShow = modelShow;
    }
    
    
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }





    public String getModelConf() {
        return modelConf;
    }

    public void setModelConf(String modelConf) {
        this.modelConf = modelConf;
    }

    public String getModelConfig() {
        return modelConfig;
    }

    public void setModelConfig(String modelConfig) {
        this.modelConfig = modelConfig;
    }

    public String getModelConmod() {
        return modelConmod;
    }

    public void setModelConmod(String modelConmod) {
        this.modelConmod = modelConmod;
    }

    public String getModelDoccon() {
        return modelDoccon;
    }

    public void setModelDoccon(String modelDoccon) {
        this.modelDoccon = modelDoccon;
    }

    public String getModelHtmlconf() {
        return modelHtmlconf;
    }

    public void setModelHtmlconf(String modelHtmlconf) {
        this.modelHtmlconf = modelHtmlconf;
    }



}
