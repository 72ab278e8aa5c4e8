package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcTrainuserEntry;
import java.io.Serializable;

/**
 * A FcTrainuserEntry as the service answers it.
 */
public class FcTrainuserEntryReDomain extends FcTrainuserEntry implements Serializable {
	private static final long serialVersionUID = 1L;
}
