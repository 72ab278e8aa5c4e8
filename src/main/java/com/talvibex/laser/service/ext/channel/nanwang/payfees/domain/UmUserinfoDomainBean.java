/*
 * Carries a user record together with the objects attached to it: a user relation and a list of
 * them, addresses, application records with their qualification lists, qualification relations,
 * and one nested user of this same type. Every member is a plain field with a getter and setter,
 * so nothing is validated or derived, and each getter returns the very reference that was set, or
 * null if none was. Because the class is Serializable, every object reachable from these fields
 * must also be serializable for Java serialization of an instance to succeed.
 */
package com.talvibex.laser.service.ext.channel.nanwang.payfees.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.organize.domain.UmUserReDomainBean;
import com.talvibex.laser.service.user.domain.UmAddressDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.ext.channel.nanwang.login.domain.UmUserinfoapplyQuaDomain;

import java.io.Serializable;
import java.util.List;

public class UmUserinfoDomainBean extends UmUserinfoDomain implements Serializable {

	/**
	 * Fixed serialization version id; changing it makes instances serialized under the old id fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 2204610564284554082L;
	
	private UmUserReDomainBean umUserReDomainBean;
	private List<UmUserReDomainBean> umUserReDomainBeanList;
	private List<UmAddressDomain> umAddressDomainList;
	
	
	private List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList;
	private UmUserinfoapplyDomain umUserinfoapplyDomain;
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;
	
	/**
	 * Unlike the other fields this one has package access, so classes in the same package can read
	 * or replace it without going through the setter.
	 */
	List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList;
	/**
	 * The self-typed field lets one user nest another; the setter does not check for cycles, so a
	 * bean can even be set as its own nested user.
	 */
	@ColumnName("用户")
	private UmUserinfoDomainBean userinfoDomainBean;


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

	public List<UmUserReDomainBean> getUmUserReDomainBeanList() {
		return umUserReDomainBeanList;
	}

	public void setUmUserReDomainBeanList(List<UmUserReDomainBean> umUserReDomainBeanList) {
		this.umUserReDomainBeanList = umUserReDomainBeanList;
	}
	
}
