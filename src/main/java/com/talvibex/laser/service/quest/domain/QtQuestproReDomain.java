package com.talvibex.laser.service.quest.domain;

import java.io.Serializable;

/**
 * QtQuestproReDomain: the properties its callers get and set.
 */
public class QtQuestproReDomain extends QtQuestproDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
