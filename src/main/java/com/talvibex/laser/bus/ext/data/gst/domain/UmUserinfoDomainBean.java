/*
 * Extends UmUserinfoDomain with records hung off one user-info entry: a single UmUserReDomainBean,
 * lists of addresses, apply-qualification records, apply records and UmUserinfoQuaReDomain
 * entries, plus a few extra string values. It holds no logic. Each getter returns the stored
 * reference and each setter replaces it, so lists are shared with whoever passed them in, not
 * copied. Any field left unset stays null. An instance can nest another instance of the same class
 * through userinfoDomainBean.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

public class UmUserinfoDomainBean extends UmUserinfoDomain  implements Serializable {

	/**
	 * Fixed stream identifier: changing it makes instances serialized earlier fail to deserialize.
	 * Serializing an instance also needs every non-null object referenced here to be Serializable.
	 */
	private static final long serialVersionUID = 2204610564284554082L;
	
	private UmUserReDomainBean umUserReDomainBean;
	
	private List<UmAddressDomain> umAddressDomainList;
	
	private List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList;
	
	/**
	 * The single apply record and the apply list below are independent, and nothing here keeps
	 * them in step.
	 */
	private UmUserinfoapplyDomain umUserinfoapplyDomain;
	
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;
	
	/**
	 * Has no access modifier, so classes in the same package can read or replace this list without
	 * its setter. Its element type is UmUserinfoQuaReDomain, whatever the accessor names suggest.
	 */
	List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList;
	
	/**
	 * Points to another UmUserinfoDomainBean, so beans can form chains. Nothing here stops a bean
	 * from referring to itself, and Java serialization writes such a cycle by reference, not
	 * endlessly.
	 */
	@ColumnName("用户")
	private UmUserinfoDomainBean userinfoDomainBean;
	

	private String userPwsswd;
	
	private String userPhone;
	
	private String supplierLevelCode;
	
	/**
	 * Kept as a String, while UmUserinfoQuaDomain types its userinfoQuaId as Integer, so copying
	 * between the two needs a conversion.
	 */
	private String userinfoQuaId;
	
	


	public UmUserinfoapplyDomain getUmUserinfoapplyDomain() {
		return umUserinfoapplyDomain;
	}

	public void setUmUserinfoapplyDomain(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		this.umUserinfoapplyDomain = umUserinfoapplyDomain;
	}

	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}

	public List<UmUserinfoapplyQuaDomain> getUmUserinfoapplyQuaList() {
		return umUserinfoapplyQuaList;
	}

	public void setUmUserinfoapplyQuaList(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList) {
		this.umUserinfoapplyQuaList = umUserinfoapplyQuaList;
	}

	public UmUserReDomainBean getUmUserReDomainBean() {
		return umUserReDomainBean;
	}

	public void setUmUserReDomainBean(UmUserReDomainBean umUserReDomainBean) {
		this.umUserReDomainBean = umUserReDomainBean;
	}

	public List<UmUserinfoQuaReDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	/**
	 * Stores the caller's list itself, so later edits the caller makes to that list show through
	 * the getter.
	 */
	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}

	public List<UmAddressDomain> getUmAddressDomainList() {
		return umAddressDomainList;
	}

	public void setUmAddressDomainList(List<UmAddressDomain> umAddressDomainList) {
		this.umAddressDomainList = umAddressDomainList;
	}

	public UmUserinfoDomainBean getUserinfoDomainBean() {
		return userinfoDomainBean;
	}

	public void setUserinfoDomainBean(UmUserinfoDomainBean userinfoDomainBean) {
		this.userinfoDomainBean = userinfoDomainBean;
	}
	public String getUserinfoQuaId() {
		return userinfoQuaId;
	}

	public void setUserinfoQuaId(String userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}

	public String getSupplierLevelCode() {
		return supplierLevelCode;
	}

	public void setSupplierLevelCode(String supplierLevelCode) {
		this.supplierLevelCode = supplierLevelCode;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

}
