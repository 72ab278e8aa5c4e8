package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcTrainuser;
import java.io.Serializable;

/**
 * A FcTrainuser as the service answers it.
 */
public class FcTrainuserReDomain extends FcTrainuser implements Serializable {
	private static final long serialVersionUID = 1L;
}
