/*
 * Carries the identity of a user or member for promotion checks: user, member, product, tenant and
 * several other codes, plus a free-form map. PmCheckBean holds an instance of this type in its
 * userBean field. Every accessor is a plain pass-through. Codes therefore stay null until set, and
 * the map is shared with whoever supplied it.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Map;

public class UserBean extends BaseDomain implements Serializable {
    /**
     * Same number as in PmCalcBean and others. Each class's id only has to match its own earlier
     * serialized forms.
     */
    private static final long serialVersionUID = 787709025077180966L;
    private String userCode;
    private String userName;
    // 用户代码 会员代码（用户、分销商）物流编码
    @ColumnName("用户代码")
    private String memberCode;
    @ColumnName("用户名称")
    private String memberName;
    // 产品代码
    @ColumnName("产品代码")
    private String proappCode;
    // 租户代码
    @ColumnName("租户代码")
    private String tenantCode;
    
    private String scontractCode;
    
    private String userinfoCode;
    private String custrelCert2No;
    private String provinceCode;
    private String departCode;
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getDepartCode() {
		return departCode;
	}
	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}
	/**
	 * Holds loosely typed values under string keys, so readers must cast what they take out and
	 * check it for null. setUserMap stores the caller's map, not a copy, so later changes by the
	 * caller show through here.
	 */
	private Map<String, Object> userMap;

	public String getScontractCode() {
		return scontractCode;
	}
	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
	}
	public Map<String, Object> getUserMap() {
		return userMap;
	}
	public void setUserMap(Map<String, Object> userMap) {
		this.userMap = userMap;
	}
	public String getUserCode() {
        return userCode;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    /**
     * The memberCode and userCode fields are separate, and setting one leaves the other unchanged.
     */
    public String getMemberCode() {
        return memberCode;
    }
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberName() {
        return memberName;
    }
	public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
    public String getProappCode() {
        return proappCode;
    }
    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }
    public String getTenantCode() {
        return tenantCode;
    }
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getCustrelCert2No() {
		return custrelCert2No;
	}
	public void setCustrelCert2No(String custrelCert2No) {
		this.custrelCert2No = custrelCert2No;
	}

}
