package com.talvibex.laser.service.hw.saas.domain;

/**
 * A TmSceneProapp row as the tm.* query answers it.
 */
public class TmSceneProappReDomain extends TmSceneProappDomain {

	private static final long serialVersionUID = 18173269768480L;

}
