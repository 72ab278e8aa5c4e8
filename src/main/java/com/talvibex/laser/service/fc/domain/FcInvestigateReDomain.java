package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcInvestigate;
import java.io.Serializable;

/**
 * A FcInvestigate as the service answers it.
 */
public class FcInvestigateReDomain extends FcInvestigate implements Serializable {
	private static final long serialVersionUID = 1L;
}
