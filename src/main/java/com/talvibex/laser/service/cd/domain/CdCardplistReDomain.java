package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * CdCardplist as the api codes answer it.
 */
public class CdCardplistReDomain extends com.talvibex.laser.service.cd.model.CdCardplist implements Serializable {

	private static final long serialVersionUID = 1L;

}
