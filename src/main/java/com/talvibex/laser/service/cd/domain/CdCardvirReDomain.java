package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * CdCardvir as the api codes answer it.
 */
public class CdCardvirReDomain extends com.talvibex.laser.service.cd.model.CdCardvir implements Serializable {

	private static final long serialVersionUID = 1L;

}
