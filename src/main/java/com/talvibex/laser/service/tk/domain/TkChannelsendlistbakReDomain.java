package com.talvibex.laser.service.tk.domain;

import java.io.Serializable;

/**
 * TkChannelsendlistbakReDomain: the properties its callers get and set.
 */
public class TkChannelsendlistbakReDomain extends TkChannelsendlistbakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
