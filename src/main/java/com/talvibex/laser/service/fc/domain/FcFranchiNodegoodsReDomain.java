package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.fc.model.FcFranchiNodegoods;
import java.io.Serializable;

/**
 * A FcFranchiNodegoods as the service answers it.
 */
public class FcFranchiNodegoodsReDomain extends FcFranchiNodegoods implements Serializable {
	private static final long serialVersionUID = 1L;
}
