package com.talvibex.laser.service.virtualdepositor.domain;

import java.io.Serializable;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountAikang implements Serializable {

	private static final long serialVersionUID = 1L;
}
