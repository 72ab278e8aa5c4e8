package com.talvibex.laser.service.tk.domain;

import java.io.Serializable;

/**
 * TkChannelsendlistReDomain: the properties its callers get and set.
 */
public class TkChannelsendlistReDomain extends TkChannelsendlistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
