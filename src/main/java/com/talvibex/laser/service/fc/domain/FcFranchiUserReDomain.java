package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcFranchiUser;
import java.io.Serializable;

/**
 * A FcFranchiUser as the service answers it.
 */
public class FcFranchiUserReDomain extends FcFranchiUser implements Serializable {
	private static final long serialVersionUID = 1L;
}
