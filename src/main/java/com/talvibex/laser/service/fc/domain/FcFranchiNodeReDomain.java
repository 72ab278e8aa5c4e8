package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcFranchiNode;
import java.io.Serializable;

/**
 * A FcFranchiNode as the service answers it.
 */
public class FcFranchiNodeReDomain extends FcFranchiNode implements Serializable {
	private static final long serialVersionUID = 1L;
}
