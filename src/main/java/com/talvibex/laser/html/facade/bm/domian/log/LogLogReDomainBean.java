package com.talvibex.laser.html.facade.bm.domian.log;

/** An operation log entry as log.log.queryLogPage answers it. */
public class LogLogReDomainBean extends LogLogDomainBean {

	private static final long serialVersionUID = 1L;
}
