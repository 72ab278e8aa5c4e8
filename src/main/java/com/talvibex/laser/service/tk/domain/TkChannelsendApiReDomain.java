package com.talvibex.laser.service.tk.domain;

import java.io.Serializable;

/**
 * TkChannelsendApiReDomain: the properties its callers get and set.
 */
public class TkChannelsendApiReDomain extends TkChannelsendApiDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
