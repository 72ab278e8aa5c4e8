package com.talvibex.laser.service.quest.domain;

import java.io.Serializable;

/**
 * QtQuestuserOnReDomain: the properties its callers get and set.
 */
public class QtQuestuserOnReDomain extends QtQuestuserOnDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
