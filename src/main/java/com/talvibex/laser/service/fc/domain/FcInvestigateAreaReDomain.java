package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcInvestigateArea;
import java.io.Serializable;

/**
 * A FcInvestigateArea as the service answers it.
 */
public class FcInvestigateAreaReDomain extends FcInvestigateArea implements Serializable {
	private static final long serialVersionUID = 1L;
}
