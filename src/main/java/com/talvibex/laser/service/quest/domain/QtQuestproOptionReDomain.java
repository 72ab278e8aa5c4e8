package com.talvibex.laser.service.quest.domain;

import java.io.Serializable;

/**
 * QtQuestproOptionReDomain: the properties its callers get and set.
 */
public class QtQuestproOptionReDomain extends QtQuestproOptionDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
