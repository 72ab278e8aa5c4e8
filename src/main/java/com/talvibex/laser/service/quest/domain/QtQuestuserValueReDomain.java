package com.talvibex.laser.service.quest.domain;

import java.io.Serializable;

/**
 * QtQuestuserValueReDomain: the properties its callers get and set.
 */
public class QtQuestuserValueReDomain extends QtQuestuserValueDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
