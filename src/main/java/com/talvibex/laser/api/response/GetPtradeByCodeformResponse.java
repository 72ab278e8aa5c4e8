/*
 * Holds the reply to a look-up of trade documents by code, as a list of PtePtrade. The field is
 * marked with ApiListField so the framework's list mapping can find it, and it stays null unless a
 * setter or that mapping fills it.
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.domain.PtePtrade;
import com.talvibex.laser.api.internal.mapping.ApiListField;

import java.util.List;

/**
 * 通过编码查单据 <br/>
 * <br/>
 * 
 */
public class GetPtradeByCodeformResponse extends LaserResponse {

    private static final long serialVersionUID = -5046654904851727385L;
    
	@ApiListField("")
    private List<PtePtrade> ptePtrade;

	public List<PtePtrade> getPtePtrade() {
		return ptePtrade;
	}

	public void setPtePtrade(List<PtePtrade> ptePtrade) {
		this.ptePtrade = ptePtrade;
	}

   
}
