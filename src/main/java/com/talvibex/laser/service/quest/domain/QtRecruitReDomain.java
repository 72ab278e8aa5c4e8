package com.talvibex.laser.service.quest.domain;

import java.io.Serializable;

/**
 * QtRecruitReDomain: the properties its callers get and set.
 */
public class QtRecruitReDomain extends QtRecruitDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
