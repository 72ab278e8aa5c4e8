/*
 * Records a link from a public pool, given by its code, to a related document number, with an
 * optional parent link code and an integer link type. The five-argument constructor fills
 * everything except the database id and the link's own code, which remain null until set.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class EstPublicPoolOpDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = -3377256656060852245L;

    //  数据库主键
    private Integer publicPoolOpId;
    
    //  池子关联CODE
    @ColumnName("池子关联CODE")
    private String publicPoolOpCode;
    
    //  公共池CODE
    @ColumnName("公共池CODE")
    private String publicPoolCode;
    
    //  相关号码
    @ColumnName("相关号码")
    private String opBillno;
    
    //  父级关联CODE
    @ColumnName("父级关联CODE")
    private String parentCode;
    
    //  池子相关类型
    @ColumnName("池子相关类型")
    private Integer publicPoolOpType;
    
    //  租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Java gives no default constructor once another one is declared, so this empty one is kept
     * for setter-based creation.
     */
    public EstPublicPoolOpDomain() {}
    
    /**
     * Arguments are stored as passed, with no null or format checks; publicPoolOpId and
     * publicPoolOpCode are left null.
     */
    public EstPublicPoolOpDomain(String publicPoolCode, String opBillno, String parentCode, Integer publicPoolOpType, String tenantCode) {
    	this.publicPoolCode = publicPoolCode;
    	this.opBillno = opBillno;
    	this.parentCode = parentCode;
    	this.publicPoolOpType = publicPoolOpType;
    	this.tenantCode = tenantCode;
    }

	public Integer getPublicPoolOpId() {
		return publicPoolOpId;
	}

	public void setPublicPoolOpId(Integer publicPoolOpId) {
		this.publicPoolOpId = publicPoolOpId;
	}

	public String getPublicPoolOpCode() {
		return publicPoolOpCode;
	}

	public void setPublicPoolOpCode(String publicPoolOpCode) {
		this.publicPoolOpCode = publicPoolOpCode;
	}

	public String getPublicPoolCode() {
		return publicPoolCode;
	}

	public void setPublicPoolCode(String publicPoolCode) {
		this.publicPoolCode = publicPoolCode;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	public String getParentCode() {
		return parentCode;
	}

	/**
	 * parentCode holds the code of another link, so links can form a chain or tree; the class
	 * itself does not check that the parent exists or that no cycle forms.
	 */
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public Integer getPublicPoolOpType() {
		return publicPoolOpType;
	}

	public void setPublicPoolOpType(Integer publicPoolOpType) {
		this.publicPoolOpType = publicPoolOpType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
