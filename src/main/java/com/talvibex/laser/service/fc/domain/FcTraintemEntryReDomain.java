package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcTraintemEntry;
import java.io.Serializable;

/**
 * A FcTraintemEntry as the service answers it.
 */
public class FcTraintemEntryReDomain extends FcTraintemEntry implements Serializable {
	private static final long serialVersionUID = 1L;
}
