package com.talvibex.laser.service.hw.saas.domain;

/**
 * A TmTmscene row as the tm.* query answers it.
 */
public class TmTmsceneReDomain extends TmTmscene {

	private static final long serialVersionUID = 20157328828491L;

}
