package com.talvibex.laser.service.tk.domain;

import java.io.Serializable;

/**
 * TkTasktypeReDomain: the properties its callers get and set.
 */
public class TkTasktypeReDomain extends TkTasktypeDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
