/*
 * Holds one random-code configuration record as a serializable bean of private fields, each with a
 * plain getter and setter pair and no validation or derived values. RandomConfigCon receives it as
 * the bound request object in addSave and editSave and sends it as JSON under the key
 * rdRandomConfigDomain to the save and update services. It extends HtmlInBean, so it also carries
 * whatever that base class declares.
 */
package com.talvibex.laser.html.randomConfig.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * 随机码配置表
 *
 */
public class RandomConfigBean  extends HtmlInBean implements Serializable {
	
    /**
     * Pinned so serialized instances stay compatible when fields are added or reordered; changing
     * it makes objects serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4515495907527599279L;

    /**
     * 随机码配置表id
     */
    private Integer randomconfigId;
    

    /**
     * 随机码配置表code
     */
    private String randomconfigCode;
    

    /**
     * 随机码配置表名称
     */
    private String randomconfigName;    

    /**
     * 随机码配置表业务类型
     */
    private String randomconfigBustype;
    

    /**
     * 随机码配置表业务名称
     */
    private String randomconfigBusname;
    

    /**
     * 随机码配置表key获取方式
     */
    private Integer randomconfigHosttype;
    

    /**
     * 随机码配置表key生成方式
     */
    private Integer randomconfigGentype;
    

    /**
     * 随机码配置表key长度
     */
    private Integer randomconfigLength;
    

    /**
     * 随机码配置表key有效期
     */
    private Integer randomconfigValid;
    

    /**
     * 随机码配置表阀值
     */
    private Integer randomconfigTime;
    

    /**
     * 随机码配置表是否加密
     */
    private Integer randomconfigEncrypt;
    

    /**
     * 随机码配置表加密类型
     */
    private String mnsconfigBustype;
    

    /**
     * 随机码配置表加密名称
     */
    private String mnsconfigBusname;
    

    /**
     * 随机码配置表tenantCode
     */
    private String tenantCode;
    
	/**
	 * The numeric settings are Integer wrappers rather than primitives, so a value absent from the
	 * request stays null instead of becoming 0, and null and 0 remain distinct.
	 */
	public Integer getRandomconfigId() {
		return randomconfigId;
	}

	/**
	 * Request binding fills fields through these setters by property name, so renaming an accessor
	 * changes the parameter it reads; setRandomconfigId, for example, is fed by randomconfigId.
	 */
	public void setRandomconfigId(Integer randomconfigId) {
		this.randomconfigId = randomconfigId;
	}

	public String getRandomconfigCode() {
		return randomconfigCode;
	}

	public void setRandomconfigCode(String randomconfigCode) {
		this.randomconfigCode = randomconfigCode;
	}

	public String getRandomconfigName() {
		return randomconfigName;
	}

	public void setRandomconfigName(String randomconfigName) {
		this.randomconfigName = randomconfigName;
	}

	public String getRandomconfigBustype() {
		return randomconfigBustype;
	}

	public void setRandomconfigBustype(String randomconfigBustype) {
		this.randomconfigBustype = randomconfigBustype;
	}

	public String getRandomconfigBusname() {
		return randomconfigBusname;
	}

	public void setRandomconfigBusname(String randomconfigBusname) {
		this.randomconfigBusname = randomconfigBusname;
	}

	public Integer getRandomconfigHosttype() {
		return randomconfigHosttype;
	}

	public void setRandomconfigHosttype(Integer randomconfigHosttype) {
		this.randomconfigHosttype = randomconfigHosttype;
	}

	public Integer getRandomconfigGentype() {
		return randomconfigGentype;
	}

	public void setRandomconfigGentype(Integer randomconfigGentype) {
		this.randomconfigGentype = randomconfigGentype;
	}

	/**
	 * Length, validity and threshold are stored exactly as given, with no range or sign check
	 * here, so negative or null values pass unchanged to the service.
	 */
	public Integer getRandomconfigLength() {
		return randomconfigLength;
	}

	public void setRandomconfigLength(Integer randomconfigLength) {
		this.randomconfigLength = randomconfigLength;
	}

	public Integer getRandomconfigValid() {
		return randomconfigValid;
	}

	public void setRandomconfigValid(Integer randomconfigValid) {
		this.randomconfigValid = randomconfigValid;
	}

	public Integer getRandomconfigTime() {
		return randomconfigTime;
	}

	public void setRandomconfigTime(Integer randomconfigTime) {
		this.randomconfigTime = randomconfigTime;
	}

	public Integer getRandomconfigEncrypt() {
		return randomconfigEncrypt;
	}

	public void setRandomconfigEncrypt(Integer randomconfigEncrypt) {
		this.randomconfigEncrypt = randomconfigEncrypt;
	}

	/**
	 * The mnsconfig-prefixed properties bind under their own names, so their request keys are
	 * mnsconfigBustype and mnsconfigBusname, not randomconfig ones.
	 */
	public String getMnsconfigBustype() {
		return mnsconfigBustype;
	}

	public void setMnsconfigBustype(String mnsconfigBustype) {
		this.mnsconfigBustype = mnsconfigBustype;
	}

	public String getMnsconfigBusname() {
		return mnsconfigBusname;
	}

	public void setMnsconfigBusname(String mnsconfigBusname) {
		this.mnsconfigBusname = mnsconfigBusname;
	}

	/**
	 * On add or edit, tenantCode is whatever the request supplied; only listQuery in the
	 * controller forces a fixed tenant code.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	
	
    
}
