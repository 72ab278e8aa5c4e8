/*
 * Groups three lists, of Ordr, Rdr and Rdr3 records, in one object; each list is null until set
 * and is stored and returned by reference.
 */
package com.talvibex.laser.service.adapter.ucc.model;

import java.util.List;

public class SeMerchandisepush {

	private List<Ordr> ORDR;

	private List<Rdr> RDR1;
	
	private List<Rdr3> Rdr3;

	public List<Ordr> getORDR() {
		return ORDR;
	}

	public void setORDR(List<Ordr> oRDR) {
		ORDR = oRDR;
	}

	public List<Rdr> getRDR1() {
		return RDR1;
	}

	public void setRDR1(List<Rdr> rDR1) {
		RDR1 = rDR1;
	}

	public List<Rdr3> getRdr3() {
		return Rdr3;
	}

	public void setRdr3(List<Rdr3> rdr3) {
		Rdr3 = rdr3;
	}

	
	
}
