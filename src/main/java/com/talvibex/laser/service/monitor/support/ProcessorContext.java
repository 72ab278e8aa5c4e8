/*
 * Pairs a validation result with the outer event it came from; instances travel with a Point
 * through MsgStore.warnQueue.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;

public class ProcessorContext {

	private ValidateResult result;

	private AmmMEvtInfoDomain outer;

	public ProcessorContext(ValidateResult result, AmmMEvtInfoDomain outer) {
		this.result = result;
		this.outer = outer;
	}

	public ValidateResult getResult() {
		return result;
	}

	public void setResult(ValidateResult result) {
		this.result = result;
	}

	public AmmMEvtInfoDomain getOuter() {
		return outer;
	}

	public void setOuter(AmmMEvtInfoDomain outer) {
		this.outer = outer;
	}

}
