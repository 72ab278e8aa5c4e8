package com.talvibex.laser.service.quest.domain;

import java.io.Serializable;

/**
 * QtQuesttempTickReDomain: the properties its callers get and set.
 */
public class QtQuesttempTickReDomain extends QtQuesttempTickDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
