package com.talvibex.laser.service.virtualdepositor.model;

import java.io.Serializable;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountOuterDtAll implements Serializable {

	private static final long serialVersionUID = 1L;
}
