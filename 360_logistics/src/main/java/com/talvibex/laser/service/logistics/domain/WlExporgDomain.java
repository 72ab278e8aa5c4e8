/*
 * Carries one courier organisation record as a serializable bean: its id, code, name, company
 * website and API address, remark, app code and tenant, a data state, and two child lists of
 * config and API entries. Each instance field is private and reached through a getter and setter
 * pair that stores and returns the value as given. A list handed to a setter therefore stays
 * shared with the caller. All scalar fields except dataState carry a @ColumnName label; dataState
 * and the two lists carry none.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class WlExporgDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed stream version id; changing it makes previously serialized instances fail to read back
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 5923671866745386465L;


    @ColumnName("自增列")
    private Integer exporgId;

    @ColumnName("快递代码")
    private String exporgCode;

    @ColumnName("快递名称")
    private String exporgName;

    @ColumnName("快递公司官网url")
    private String exporgCompanyurl;

    @ColumnName("快递api域名")
    private String exporgApiurl;

    @ColumnName("备注")
    private String exporgRemark;
    
    @ColumnName("appcode")   
    private String appmanageIcode;
    
    @ColumnName("租户ID")   
    private String tenantCode;
    
    /**
     * WlExporgReDomain redeclares this field and overrides both of its accessors, so on a subclass
     * instance those calls never touch this copy.
     */
    private Integer dataState;
    
    /**
     * Despite the Re in its name, the element type is WlExporgConfigDomain. It is null until its
     * setter runs, because no empty list is created here.
     */
    private List<WlExporgConfigDomain> wlExporgConfigReDomainList;;
    
    private List<WlExporgApiDomain> wlExporgApiDomainList;

    
    
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored list itself, so elements the caller adds or removes show up in this
	 * object too.
	 */
	public List<WlExporgApiDomain> getWlExporgApiDomainList() {
		return wlExporgApiDomainList;
	}

	public void setWlExporgApiDomainList(List<WlExporgApiDomain> wlExporgApiDomainList) {
		this.wlExporgApiDomainList = wlExporgApiDomainList;
	}

	public List<WlExporgConfigDomain> getWlExporgConfigReDomainList() {
		return wlExporgConfigReDomainList;
	}

	public void setWlExporgConfigReDomainList(List<WlExporgConfigDomain> wlExporgConfigReDomainList) {
		this.wlExporgConfigReDomainList = wlExporgConfigReDomainList;
	}

	public Integer getExporgId() {
        return exporgId;
    }

    public void setExporgId(Integer exporgId) {
        this.exporgId = exporgId;
    }

    public String getExporgCode() {
        return exporgCode;
    }

    public void setExporgCode(String exporgCode) {
        this.exporgCode = exporgCode;
    }

    public String getExporgName() {
        return exporgName;
    }

    public void setExporgName(String exporgName) {
        this.exporgName = exporgName;
    }

    public String getExporgCompanyurl() {
        return exporgCompanyurl;
    }

    public void setExporgCompanyurl(String exporgCompanyurl) {
        this.exporgCompanyurl = exporgCompanyurl;
    }

    public String getExporgApiurl() {
        return exporgApiurl;
    }

    public void setExporgApiurl(String exporgApiurl) {
        this.exporgApiurl = exporgApiurl;
    }

    public String getExporgRemark() {
        return exporgRemark;
    }

    public void setExporgRemark(String exporgRemark) {
        this.exporgRemark = exporgRemark;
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
    
}
