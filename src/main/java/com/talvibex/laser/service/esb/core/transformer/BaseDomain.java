package com.talvibex.laser.service.esb.core.transformer;

/**
 * Base of the esb domain beans (request beans of the api services).
 */
public class BaseDomain extends com.talvibex.laser.service.suppercore.supper.BaseDomain {

	private static final long serialVersionUID = -6050470016727094166L;
}
