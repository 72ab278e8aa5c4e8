/*
 * Adds a single boolean flag, false by default, to the inherited potential fields.
 */
package com.talvibex.laser.service.potential.domain;

public class DisPtPotentialDomain extends PtPotentialDomain {
	private static final long serialVersionUID = -3602247678102501630L;
    
	boolean up;

	public boolean isUp() {
		return up;
	}

	public void setUp(boolean up) {
		this.up = up;
	}
}
