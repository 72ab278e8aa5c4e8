package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsDeviceInfoDomain with the fields of a query answer.
 */
public class RsDeviceInfoReDomain extends RsDeviceInfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
