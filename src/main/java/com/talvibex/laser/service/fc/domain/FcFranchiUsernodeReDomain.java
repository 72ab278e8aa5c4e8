package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcFranchiUsernode;
import java.io.Serializable;

/**
 * A FcFranchiUsernode as the service answers it.
 */
public class FcFranchiUsernodeReDomain extends FcFranchiUsernode implements Serializable {
	private static final long serialVersionUID = 1L;
}
