package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * CdCardp as the api codes answer it.
 */
public class CdCardpReDomain extends com.talvibex.laser.service.cd.model.CdCardp implements Serializable {

	private static final long serialVersionUID = 1L;

}
