/*
 * Holds one qualification record for a member as a flat bean. Its fields are identifying codes, a
 * member name, a quality code, a key with three value slots, five URL slots, a level, an app code
 * and a tenant code. It extends BaseDomain and implements Serializable. Every getter and setter
 * reads or writes its own field directly, with no checks, trimming or defaults, so nulls and blank
 * strings pass through unchanged and callers must validate before setting.
 */
package com.talvibex.laser.service.id.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UmUserinfoQuaDomain extends BaseDomain  implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling; changing it
     * makes data serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1500357544527465043L;
    /**
     * The id is the only instance field with no ColumnName annotation; as an Integer it reads as
     * null until set.
     */
    private Integer userinfoQuaId;
    @ColumnName("代码")
    private String userinfoQuaCode;
    /**
     * This field has the same ColumnName value as userinfoQuaCode, so that value alone does not
     * tell the two codes apart.
     */
    @ColumnName("代码")
    private String userinfoCode;
    @ColumnName("会员名称")
    private String userinfoCompname;
    @ColumnName("资质代码英文编码")
    private String qualityCode;
    @ColumnName("属性")
    private String userinfoQuaKey;
	/**
	 * The three value fields have one ColumnName value between them but are separate slots;
	 * nothing here copies or links them, so each must be set on its own.
	 */
	@ColumnName("值")
    private String userinfoQuaVaule;
	@ColumnName("值")
    private String userinfoQuaVaule1;
	@ColumnName("值")
    private String userinfoQuaVaule2;
	/**
	 * This is the first of five URL slots, all annotated "url"; each accessor touches only its own
	 * slot.
	 */
	@ColumnName("url")
    private String userinfoQuaUrl;
	@ColumnName("url")
    private String userinfoQuaUrl1;
	@ColumnName("url")
    private String userinfoQuaUrl2;
	@ColumnName("url")
    private String userinfoQuaUrl3;
	@ColumnName("url")
    private String userinfoQuaUrl4;
    /**
     * The level is an Integer rather than an int, so an unset level reads back as null, not zero,
     * and unboxing it without a null check throws NullPointerException.
     */
    @ColumnName("会员等级")
    private Integer userinfoQuaLevel;
	@ColumnName("appcode")
    private String appmanageIcode;
	@ColumnName("租户ID")
    private String tenantCode;

    

   public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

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


	public String getTenantCode() {
		return tenantCode;
	}


	/**
	 * The tenant code is stored exactly as passed, with no trim or null check, unlike the trimming
	 * setters in IdIdorder.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}



}
