package com.talvibex.laser.service.tk.domain;

import java.io.Serializable;

/**
 * TkTasktypelistReDomain: the properties its callers get and set.
 */
public class TkTasktypelistReDomain extends TkTasktypelistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
