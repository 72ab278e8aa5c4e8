/*
 * Adds no fields to PfsMemmodelTagvalueDomain and only fixes its own serialization version.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import java.io.Serializable;

public class PfsMemmodelTagvalueReDomain extends PfsMemmodelTagvalueDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
