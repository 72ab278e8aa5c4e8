package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * CdCardvirProcess as the api codes answer it.
 */
public class CdCardvirProcessReDomain extends com.talvibex.laser.service.cd.model.CdCardvirProcess implements Serializable {

	private static final long serialVersionUID = 1L;

}
