package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * CdCardpChange as the api codes answer it.
 */
public class CdCardpChangeReDomain extends com.talvibex.laser.service.cd.model.CdCardpChange implements Serializable {

	private static final long serialVersionUID = 1L;

}
