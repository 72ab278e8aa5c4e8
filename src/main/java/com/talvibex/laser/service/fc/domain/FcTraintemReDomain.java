package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcTraintem;
import java.io.Serializable;

/**
 * A FcTraintem as the service answers it.
 */
public class FcTraintemReDomain extends FcTraintem implements Serializable {
	private static final long serialVersionUID = 1L;
}
