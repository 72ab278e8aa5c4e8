package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcInvestigateFeetemp;
import java.io.Serializable;

/**
 * A FcInvestigateFeetemp as the service answers it.
 */
public class FcInvestigateFeetempReDomain extends FcInvestigateFeetemp implements Serializable {
	private static final long serialVersionUID = 1L;
}
