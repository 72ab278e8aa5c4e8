package com.talvibex.laser.service.quest.domain;

import java.io.Serializable;

/**
 * QtQuestuserTickReDomain: the properties its callers get and set.
 */
public class QtQuestuserTickReDomain extends QtQuestuserTickDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
