/*
 * Carries one random-code list entry as a serializable bean of private fields with plain getter
 * and setter pairs, no validation and no derived values. Apart from the Integer id, every property
 * is a String, so values arrive and leave exactly as text. It extends HtmlInBean and so also
 * carries whatever that base class declares.
 */
package com.talvibex.laser.html.randomList.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * 随机码列表
 *
 */
public class RandomListBean extends HtmlInBean  implements Serializable {
    /**
     * Fixed so serialized instances remain readable after compatible edits to the class; changing
     * it breaks deserialization of earlier serialized forms.
     */
    private static final long serialVersionUID = -4836692277423565236L;

    /**
     * 随机码列表id
     */
    private Integer randomlistId;
    

    /**
     * 随机码列表code
     */
    private String randomlistCode;
    

    /**
     * 随机码列表业务类型
     */
    private String randomlistBustype;
    

    /**
     * 随机码列表业务名称
     */
    private String randomlistBusname;
    

    /**
     * 随机码列表随机码
     */
    private String randomlistRandom;
    

    /**
     * 随机码有效期
     */
    private String randomlistValidtime;
    

    /**
     * 随机码列表提供方
     */
    private String randomlistHost;
    

    /**
     * 随机码列表类型
     */
    private String mnsconfigBustype;
    

    /**
     * 随机码列表名称
     */
    private String mnsconfigBusname;
    

    /**
     * 随机码列表appmanageappkey
     */
    private String appmanageAppkey;
    

    /**
     * 随机码列表tenantCode
     */
    private String tenantCode;
    

    /**
     * 随机码列表扩展
     */
    private String mnslistExp;
    

	/**
	 * The id is an Integer wrapper, so an entry not yet stored can hold null rather than 0.
	 */
	public Integer getRandomlistId() {
		return randomlistId;
	}

	public void setRandomlistId(Integer randomlistId) {
		this.randomlistId = randomlistId;
	}

	public String getRandomlistCode() {
		return randomlistCode;
	}

	public void setRandomlistCode(String randomlistCode) {
		this.randomlistCode = randomlistCode;
	}

	public String getRandomlistBustype() {
		return randomlistBustype;
	}

	public void setRandomlistBustype(String randomlistBustype) {
		this.randomlistBustype = randomlistBustype;
	}

	public String getRandomlistBusname() {
		return randomlistBusname;
	}

	public void setRandomlistBusname(String randomlistBusname) {
		this.randomlistBusname = randomlistBusname;
	}

	public String getRandomlistRandom() {
		return randomlistRandom;
	}

	public void setRandomlistRandom(String randomlistRandom) {
		this.randomlistRandom = randomlistRandom;
	}

	/**
	 * The validity time is kept as a String, so no date parsing or format check happens here, and
	 * callers must agree on its format.
	 */
	public String getRandomlistValidtime() {
		return randomlistValidtime;
	}

	public void setRandomlistValidtime(String randomlistValidtime) {
		this.randomlistValidtime = randomlistValidtime;
	}

	public String getRandomlistHost() {
		return randomlistHost;
	}

	public void setRandomlistHost(String randomlistHost) {
		this.randomlistHost = randomlistHost;
	}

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
	 * appmanageAppkey and tenantCode are stored verbatim; nothing here links them to another
	 * record or checks that they are present.
	 */
	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Property names follow the accessors, so binding uses mnslistExp for the extension field,
	 * even though the other fields carry the randomlist prefix.
	 */
	public String getMnslistExp() {
		return mnslistExp;
	}

	public void setMnslistExp(String mnslistExp) {
		this.mnslistExp = mnslistExp;
	}

}
