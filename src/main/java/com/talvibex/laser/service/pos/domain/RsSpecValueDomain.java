package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * The RsSpecValue fields the JBS POS requests carry.
 */
public class RsSpecValueDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
