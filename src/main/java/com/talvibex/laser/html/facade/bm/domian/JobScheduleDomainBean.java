package com.talvibex.laser.html.facade.bm.domian;

/**
 * A schedule as its page's form posts it: the job service's domain.
 */
public class JobScheduleDomainBean extends com.talvibex.laser.service.job.domain.JobScheduleDomainBean {

	private static final long serialVersionUID = -5287365201840187743L;
}
