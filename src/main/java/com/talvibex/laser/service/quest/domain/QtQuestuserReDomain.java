/*
 * Adds to the QtQuestuser domain a list of QtQuestuserValueReDomain entries.
 */
package com.talvibex.laser.service.quest.domain;

import java.io.Serializable;
import java.util.List;

/**
 * QtQuestuserReDomain: the properties its callers get and set.
 */
public class QtQuestuserReDomain extends QtQuestuserDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<QtQuestuserValueReDomain> qtQuestuserValueReDomainList;

	public List<QtQuestuserValueReDomain> getQtQuestuserValueReDomainList() {
		return qtQuestuserValueReDomainList;
	}

	/**
	 * Stores the caller's list reference as is, null included, so later edits to that list show
	 * through the getter.
	 */
	public void setQtQuestuserValueReDomainList(List<QtQuestuserValueReDomain> qtQuestuserValueReDomainList) {
		this.qtQuestuserValueReDomainList = qtQuestuserValueReDomainList;
	}
}
