/*
 * Extends DisDgoodsScopelistnewDomain with a list of child instances of its own type, which lets
 * entries nest into a tree of any depth. It also adds a second list typed to the
 * DisDgoodsScopelistbuy model class.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistbuy;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoodsScopelistnewReDomain extends DisDgoodsScopelistnewDomain {
	private List<DisDgoodsScopelistnewReDomain> childList;
	/**
	 * This list is separate from the inherited domain-typed list; setting one leaves the other
	 * untouched.
	 */
	private List<DisDgoodsScopelistbuy> disDgoodsScopelistbuyList;

	public List<DisDgoodsScopelistnewReDomain> getChildList() {
		return childList;
	}

	public void setChildList(List<DisDgoodsScopelistnewReDomain> childList) {
		this.childList = childList;
	}

	public List<DisDgoodsScopelistbuy> getDisDgoodsScopelistbuyList() {
		return disDgoodsScopelistbuyList;
	}

	public void setDisDgoodsScopelistbuyList(List<DisDgoodsScopelistbuy> disDgoodsScopelistbuyList) {
		this.disDgoodsScopelistbuyList = disDgoodsScopelistbuyList;
	}
}
