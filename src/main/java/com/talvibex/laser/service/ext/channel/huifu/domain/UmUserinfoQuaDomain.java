/*
 * Serializable data holder for one member qualification entry: the member and qualification codes,
 * a key, up to three value slots, up to five URL slots, a level, an app code and a tenant code.
 * Every field except the numeric id carries a ColumnName label that the surrounding framework can
 * read, and the class extends the framework's BaseDomain. Each field has only a plain getter and
 * setter, with no validation or derived values.
 */
package com.talvibex.laser.service.ext.channel.huifu.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Adds nothing of its own to BaseDomain beyond the fields and accessors below.
 */
public class UmUserinfoQuaDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serial version id keeps earlier serialized instances readable after compatible field
	 * changes; changing it breaks deserialization of data written under the old id.
	 */
	private static final long serialVersionUID = -1500357544527465043L;
    
    /**
     * The only field without a ColumnName label, so anything driven by those labels sees no column
     * name for the id.
     */
    private Integer userinfoQuaId;

    /**
     * This field and userinfoCode carry the same label text, so a label alone does not tell the
     * two codes apart.
     */
    @ColumnName("代码")
    private String userinfoQuaCode;

    @ColumnName("代码")
    private String userinfoCode;

    @ColumnName("会员名称")
    private String userinfoCompname;

    @ColumnName("资质代码英文编码")
    private String qualityCode;

    /**
     * Key of the qualification attribute; the value slots below hold the values that go with it.
     */
    @ColumnName("属性")
    private String userinfoQuaKey;

    /**
     * This slot and the two numbered value fields below share one label; only the field names
     * separate them.
     */
    @ColumnName("值")
    private String userinfoQuaVaule;
    
    @ColumnName("值")
    private String userinfoQuaVaule1;
    
    @ColumnName("值")
    private String userinfoQuaVaule2;

    /**
     * Five URL slots share one label and are told apart only by their field names.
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
     * The level is an Integer, so an unset level reads as null rather than zero.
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

    /**
     * Accessor names keep the field spelling Vaule, so any code or framework that binds by
     * property name must use that same spelling.
     */
    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule;
    }

    public String getUserinfoQuaUrl() {
        return userinfoQuaUrl;
    }

    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        this.userinfoQuaUrl = userinfoQuaUrl;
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

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

	/**
	 * Accessors for the numbered value and URL slots sit after the tenant code accessors, not
	 * beside their base fields; the order has no effect.
	 */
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
}
