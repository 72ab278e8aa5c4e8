/*
 * Extends the company record with creation and modification times, a memo, an integer state, and
 * lists of employee and department objects. Its own companyOcode field shadows the private one in
 * OrgCompanyDomain, and the overriding getter and setter send all access to the subclass copy.
 */
package com.talvibex.laser.service.ext.skshu.domain.org;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.organize.domain.OrgEmployeeReDomain;

public class OrgCompanyReDomain extends OrgCompanyDomain implements Serializable {

	private static final long serialVersionUID = 6205361945504750076L;

	/**
	 * Package-visible and unlabelled, like the department list below; it holds OrgEmployeeReDomain
	 * from the organize package and is separate from the inherited orgEmployeeDomainList.
	 */
	List<OrgEmployeeReDomain> orgEmployeeReDomainList;
        
    List<OrgDepartReDomain> orgDepartReDomainList;
	
    @ColumnName("创建时间")
    private Date gmtCreate;
    
    @ColumnName("修改时间")
    private Date gmtModified;
    
    @ColumnName("备注")
    private String memo;
    
    /**
     * Both classes declare a private companyOcode, so each object carries two such fields. Through
     * the overridden accessors only this one is ever set, and the parent's copy stays null.
     */
    @ColumnName("外系统代码")
    private String companyOcode;
    
    @ColumnName("状态")
    private Integer dataState;

    

    public List<OrgEmployeeReDomain> getOrgEmployeeReDomainList() {
        return orgEmployeeReDomainList;
    }

    public void setOrgEmployeeReDomainList(List<OrgEmployeeReDomain> orgEmployeeReDomainList){
        this.orgEmployeeReDomainList = orgEmployeeReDomainList;
    }
    
   
    public List<OrgDepartReDomain> getOrgDepartReDomainList() {
        return orgDepartReDomainList;
    }

    public void setOrgDepartReDomainList(List<OrgDepartReDomain> orgDepartReDomainList){
        this.orgDepartReDomainList = orgDepartReDomainList;
    }

    
    @Override
    public String getCompanyOcode() {
		return companyOcode;
	}

    @Override
	public void setCompanyOcode(String companyOcode) {
		this.companyOcode = companyOcode;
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
		this.memo = memo;
	}

	public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
