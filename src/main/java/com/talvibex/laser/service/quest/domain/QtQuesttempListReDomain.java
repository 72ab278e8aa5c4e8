/*
 * Extends the QtQuesttempList domain with a list of QtQuestproOption rows and one
 * QtQuestproDomain, both stored exactly as the caller passes them.
 */
package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.quest.model.QtQuestproOption;
import java.io.Serializable;
import java.util.List;

/**
 * QtQuesttempListReDomain: the properties its callers get and set.
 */
public class QtQuesttempListReDomain extends QtQuesttempListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<QtQuestproOption> questproOptionList;
	private QtQuestproDomain qtQuestpro;

	public List<QtQuestproOption> getQuestproOptionList() {
		return questproOptionList;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list are seen through the
	 * getter.
	 */
	public void setQuestproOptionList(List<QtQuestproOption> questproOptionList) {
		this.questproOptionList = questproOptionList;
	}

	public QtQuestproDomain getQtQuestpro() {
		return qtQuestpro;
	}

	public void setQtQuestpro(QtQuestproDomain qtQuestpro) {
		this.qtQuestpro = qtQuestpro;
	}
}
