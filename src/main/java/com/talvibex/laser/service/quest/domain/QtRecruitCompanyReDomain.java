package com.talvibex.laser.service.quest.domain;

import java.io.Serializable;

/**
 * QtRecruitCompanyReDomain: the properties its callers get and set.
 */
public class QtRecruitCompanyReDomain extends QtRecruitCompanyDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
