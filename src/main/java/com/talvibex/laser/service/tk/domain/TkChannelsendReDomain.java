package com.talvibex.laser.service.tk.domain;

import java.io.Serializable;

/**
 * TkChannelsendReDomain: the properties its callers get and set.
 */
public class TkChannelsendReDomain extends TkChannelsendDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
