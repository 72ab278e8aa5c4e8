package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * What the service answers for one row: the bean of RsClasstreeColorDomain with the row's values.
 */
public class RsClasstreeColorReDomain extends RsClasstreeColorDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
