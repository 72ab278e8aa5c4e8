package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.service.estate.domain.EstStateDomain;

/**
 * A customer's state record (est.estate.*State*) as the est pages send and read it: the estate service's
 * EstStateDomain (project, member, content, user, type).
 */
public class StateBean extends EstStateDomain {

	private static final long serialVersionUID = 1L;
}
