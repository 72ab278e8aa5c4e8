package com.talvibex.laser.service.tk.domain;

import java.io.Serializable;

/**
 * TkChannelsendBakReDomain: the properties its callers get and set.
 */
public class TkChannelsendBakReDomain extends TkChannelsendBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
