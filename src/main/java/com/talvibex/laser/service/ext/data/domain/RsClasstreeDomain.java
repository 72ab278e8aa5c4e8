/*
 * Carries one node of a class tree: its code, name, type and parent code, with member and tenant
 * codes and a memo, each a String with a getter and setter. Its only link to other nodes is
 * classtreeParentcode, a code string; the bean holds no reference to a parent or child object, so
 * walking the tree means looking nodes up by code.
 */
package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * The platform's RsClasstreeDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class RsClasstreeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String classtreeCode;
	private String classtreeName;
	/**
	 * Nothing checks that this matches an existing node or differs from classtreeCode, so a node
	 * that names itself as parent is held as given.
	 */
	private String classtreeParentcode;
	private String classtreeType;
	/**
	 * Held as text rather than as a boolean, so readers compare it as a String, and null means it
	 * was never set.
	 */
	private String classtreeLast;
	private String memberCode;
	private String memberName;
	/**
	 * Free text with no length or format check.
	 */
	private String memo;
	private String tenantCode;

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeParentcode() {
		return classtreeParentcode;
	}

	public void setClasstreeParentcode(String classtreeParentcode) {
		this.classtreeParentcode = classtreeParentcode;
	}

	public String getClasstreeType() {
		return classtreeType;
	}

	public void setClasstreeType(String classtreeType) {
		this.classtreeType = classtreeType;
	}

	public String getClasstreeLast() {
		return classtreeLast;
	}

	public void setClasstreeLast(String classtreeLast) {
		this.classtreeLast = classtreeLast;
	}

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
