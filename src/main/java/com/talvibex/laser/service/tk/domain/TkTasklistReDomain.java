package com.talvibex.laser.service.tk.domain;

import java.io.Serializable;

/**
 * TkTasklistReDomain: the properties its callers get and set.
 */
public class TkTasklistReDomain extends TkTasklistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
