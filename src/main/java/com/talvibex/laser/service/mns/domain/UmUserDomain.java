/*
 * Serializable BaseDomain subclass with no fields or methods of its own.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * UmUserDomain
 */
public class UmUserDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
