package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * CdCardpUser as the api codes answer it.
 */
public class CdCardpUserReDomain extends com.talvibex.laser.service.cd.model.CdCardpUser implements Serializable {

	private static final long serialVersionUID = 1L;

}
