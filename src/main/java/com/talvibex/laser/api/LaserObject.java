package com.talvibex.laser.api;

import java.io.Serializable;

/**
 * Base of the open-api client's beans: the items its responses map (domain.*) and the objects its
 * requests carry as one JSON parameter (RequestObject).
 */
public abstract class LaserObject implements Serializable {

	private static final long serialVersionUID = 4019623510917226437L;

}
