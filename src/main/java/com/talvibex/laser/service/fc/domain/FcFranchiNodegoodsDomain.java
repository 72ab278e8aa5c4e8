/*
 * Carries one FcFranchiNodegoods into the service as a serializable BaseDomain subclass with seven
 * private fields. Each field sits behind a getter and setter that store and return it unchecked.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A FcFranchiNodegoods as the service takes it in (save and update).
 */
public class FcFranchiNodegoodsDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1; Java serialization refuses a stored form whose id differs.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Besides tenantCode, the one property shared with FcFranchiNodeDomain; nothing here checks
	 * that such a node exists.
	 */
	private String franchiNodeCode;
	private String franchiNodegoodsCode;
	/**
	 * Boxed, so null until set.
	 */
	private Integer franchiNodegoodsId;
	/**
	 * Opcode and Opname are independent strings; no rule here keeps one in line with the other.
	 */
	private String franchiNodegoodsOpcode;
	private String franchiNodegoodsOpname;
	/**
	 * A free string; no set of allowed values is enforced here.
	 */
	private String franchiNodegoodsType;
	private String tenantCode;

	public String getFranchiNodeCode() {
		return franchiNodeCode;
	}

	public void setFranchiNodeCode(String franchiNodeCode) {
		this.franchiNodeCode = franchiNodeCode;
	}

	public String getFranchiNodegoodsCode() {
		return franchiNodegoodsCode;
	}

	public void setFranchiNodegoodsCode(String franchiNodegoodsCode) {
		this.franchiNodegoodsCode = franchiNodegoodsCode;
	}

	public Integer getFranchiNodegoodsId() {
		return franchiNodegoodsId;
	}

	public void setFranchiNodegoodsId(Integer franchiNodegoodsId) {
		this.franchiNodegoodsId = franchiNodegoodsId;
	}

	public String getFranchiNodegoodsOpcode() {
		return franchiNodegoodsOpcode;
	}

	public void setFranchiNodegoodsOpcode(String franchiNodegoodsOpcode) {
		this.franchiNodegoodsOpcode = franchiNodegoodsOpcode;
	}

	public String getFranchiNodegoodsOpname() {
		return franchiNodegoodsOpname;
	}

	public void setFranchiNodegoodsOpname(String franchiNodegoodsOpname) {
		this.franchiNodegoodsOpname = franchiNodegoodsOpname;
	}

	public String getFranchiNodegoodsType() {
		return franchiNodegoodsType;
	}

	public void setFranchiNodegoodsType(String franchiNodegoodsType) {
		this.franchiNodegoodsType = franchiNodegoodsType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
