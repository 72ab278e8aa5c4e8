/*
 * Holds one member qualification record as a plain mutable bean that extends BaseDomain and is
 * Serializable. Each getter returns its field and each setter overwrites it, with no checks,
 * defaults or conversion, so values such as the issue date and validity period stay strings in
 * whatever form the caller gives. Most fields carry an @ColumnName label, but the labels repeat:
 * 代码 on two code fields, 值 on six value slots and url on five URL slots, so a label alone does not
 * single out one field.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * UmUserinfoQuaDomain
 * 会员资质
 */
public class UmUserinfoQuaDomain extends BaseDomain implements Serializable{
    /**
     * Fixed serial version; changing it makes instances serialized under the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = -1500357544527465043L;
    /**
     * 序列
     */
	private Integer userinfoQuaId;
    /**
     * 代码
     */
	@ColumnName("代码")
    private String userinfoQuaCode;
    /**
     * 代码
     */
	@ColumnName("代码")
    private String userinfoCode;
	
	
	 /**
     * 会员名称
     */
	@ColumnName("会员名称")
    private String userinfoCompname;

    /**
     * 资质代码(英文编码）
     */
	@ColumnName("资质代码英文编码")
    private String qualityCode;

    /**
     * 属性
     */
	@ColumnName("属性")
    private String userinfoQuaKey;

    /**
     * 值
     */
	@ColumnName("值")
    private String userinfoQuaVaule;

    /**
     * 值
     */
	@ColumnName("值")
    private String userinfoQuaVaule1;
    /**
     * 值
     */
	@ColumnName("值")
    private String userinfoQuaVaule2;

	/**
	 * 发证日期
	 */
	@ColumnName("发证日期")
	private String userinfoQuaVaule3;

	/**
	 * 有效期
	 */
	@ColumnName("有效期")
	private String userinfoQuaVaule4;

	/**
	 * 值
	 */
	@ColumnName("值")
	private String userinfoQuaVaule5;

	/**
	 * 值
	 */
	@ColumnName("值")
	private String userinfoQuaVaule6;

	/**
	 * 值
	 */
	@ColumnName("值")
	private String userinfoQuaVaule7;

    /**
     * url
     */
	@ColumnName("url")
    private String userinfoQuaUrl;

    /**
     * url
     */
	@ColumnName("url")
    private  String userinfoQuaUrl1;
    /**
     * url
     */
	@ColumnName("url")
    private  String userinfoQuaUrl2;
	/**
	 * url
	 */
	@ColumnName("url")
	private  String userinfoQuaUrl3;

	/**
	 * url
	 */
	@ColumnName("url")
	private  String userinfoQuaUrl4;
    /**
     * 会员等级
     */
	@ColumnName("会员等级")
    private Integer userinfoQuaLevel;
    /**
     * appcode
     */
	@ColumnName("appcode")
    private  String appmanageIcode;


	/**
	 * 租户
     */
	@ColumnName("租户ID")
	private String tenantCode;

    
    /**
     * 数据状态
     */
    private Integer dataState;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Boxed Integer, so an unset id reads back as null rather than 0; callers that unbox it must
     * check for null first.
     */
    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

    /**
     * Shares the label 代码 with userinfoCode, but the two are independent fields and setting one
     * leaves the other untouched.
     */
    public String getUserinfoQuaCode() {
        return userinfoQuaCode;
    }

    public void setUserinfoQuaCode(String userinfoQuaCode) {
        this.userinfoQuaCode = userinfoQuaCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }

    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey;
    }

    /**
     * The unnumbered slot and slots 1, 2, 5, 6 and 7 all carry the label 值; only slots 3 and 4
     * have labels of their own.
     */
    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule;
    }

    public String getUserinfoQuaVaule1() {
        return userinfoQuaVaule1;
    }

    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1;
    }

    public String getUserinfoQuaVaule2() {
        return userinfoQuaVaule2;
    }

    public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
        this.userinfoQuaVaule2 = userinfoQuaVaule2;
    }

    /**
     * userinfoQuaUrl and the numbered slots 1 to 4 are five separate strings under the one label
     * url, and nothing in this class ties a URL slot to the value slot with the same number.
     */
    public String getUserinfoQuaUrl() {
        return userinfoQuaUrl;
    }

    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        this.userinfoQuaUrl = userinfoQuaUrl;
    }

    public String getUserinfoQuaUrl1() {
        return userinfoQuaUrl1;
    }

    public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
        this.userinfoQuaUrl1 = userinfoQuaUrl1;
    }

    public String getUserinfoQuaUrl2() {
        return userinfoQuaUrl2;
    }

    public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
        this.userinfoQuaUrl2 = userinfoQuaUrl2;
    }

    public String getUserinfoQuaUrl3() {
		return userinfoQuaUrl3;
	}

	public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
		this.userinfoQuaUrl3 = userinfoQuaUrl3;
	}

	public String getUserinfoQuaUrl4() {
		return userinfoQuaUrl4;
	}

	public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
		this.userinfoQuaUrl4 = userinfoQuaUrl4;
	}

	/**
	 * Boxed Integer like the id, so a missing level reads back as null, and no range is enforced
	 * here.
	 */
	public Integer getUserinfoQuaLevel() {
        return userinfoQuaLevel;
    }

    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        this.userinfoQuaLevel = userinfoQuaLevel;
    }

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * Labelled 租户ID and stored exactly as given, so any quotes or whitespace in the tenant string
	 * are kept.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Labelled 发证日期 but typed as String: no date parsing or format check happens, and comparing
	 * two such values compares text, not dates.
	 */
	public String getUserinfoQuaVaule3() {
		return userinfoQuaVaule3;
	}

	public void setUserinfoQuaVaule3(String userinfoQuaVaule3) {
		this.userinfoQuaVaule3 = userinfoQuaVaule3;
	}

	/**
	 * Labelled 有效期 and also a raw String, so any expiry check has to parse it outside this class.
	 */
	public String getUserinfoQuaVaule4() {
		return userinfoQuaVaule4;
	}

	public void setUserinfoQuaVaule4(String userinfoQuaVaule4) {
		this.userinfoQuaVaule4 = userinfoQuaVaule4;
	}

	public String getUserinfoQuaVaule5() {
		return userinfoQuaVaule5;
	}

	public void setUserinfoQuaVaule5(String userinfoQuaVaule5) {
		this.userinfoQuaVaule5 = userinfoQuaVaule5;
	}

	public String getUserinfoQuaVaule6() {
		return userinfoQuaVaule6;
	}

	public void setUserinfoQuaVaule6(String userinfoQuaVaule6) {
		this.userinfoQuaVaule6 = userinfoQuaVaule6;
	}

	public String getUserinfoQuaVaule7() {
		return userinfoQuaVaule7;
	}

	public void setUserinfoQuaVaule7(String userinfoQuaVaule7) {
		this.userinfoQuaVaule7 = userinfoQuaVaule7;
	}
}
