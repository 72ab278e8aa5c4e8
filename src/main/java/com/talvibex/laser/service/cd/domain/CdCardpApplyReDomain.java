package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * CdCardpApply as the api codes answer it.
 */
public class CdCardpApplyReDomain extends com.talvibex.laser.service.cd.model.CdCardpApply implements Serializable {

	private static final long serialVersionUID = 1L;

}
