/*
 * Adds to the QtQuesttemp domain a list of QtQuesttempListReDomain entries, each of which can
 * carry its own options and questpro.
 */
package com.talvibex.laser.service.quest.domain;

import java.io.Serializable;
import java.util.List;

/**
 * QtQuesttempReDomain: the properties its callers get and set.
 */
public class QtQuesttempReDomain extends QtQuesttempDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<QtQuesttempListReDomain> qtQuesttempListReDomainList;

	public List<QtQuesttempListReDomain> getQtQuesttempListReDomainList() {
		return qtQuesttempListReDomainList;
	}

	/**
	 * Stores the given list reference as is; a null is kept.
	 */
	public void setQtQuesttempListReDomainList(List<QtQuesttempListReDomain> qtQuesttempListReDomainList) {
		this.qtQuesttempListReDomainList = qtQuesttempListReDomainList;
	}
}
