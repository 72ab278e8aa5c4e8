package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * CdCardvirList as the api codes answer it.
 */
public class CdCardvirListReDomain extends com.talvibex.laser.service.cd.model.CdCardvirList implements Serializable {

	private static final long serialVersionUID = 1L;

}
