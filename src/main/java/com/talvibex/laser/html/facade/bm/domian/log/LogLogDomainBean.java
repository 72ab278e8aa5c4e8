package com.talvibex.laser.html.facade.bm.domian.log;

/**
 * An operation log entry as the web layer writes it: the log service's domain.
 */
public class LogLogDomainBean extends com.talvibex.laser.service.log.domain.LogLogDomainBean {

	private static final long serialVersionUID = 56221985292364814L;
}
