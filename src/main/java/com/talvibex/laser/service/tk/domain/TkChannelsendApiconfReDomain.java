package com.talvibex.laser.service.tk.domain;

import java.io.Serializable;

/**
 * TkChannelsendApiconfReDomain: the properties its callers get and set.
 */
public class TkChannelsendApiconfReDomain extends TkChannelsendApiconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
