package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcFranchi;
import java.io.Serializable;

/**
 * A FcFranchi as the service answers it.
 */
public class FcFranchiReDomain extends FcFranchi implements Serializable {
	private static final long serialVersionUID = 1L;
}
