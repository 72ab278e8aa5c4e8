/*
 * Carries a single memoFlag; as a boxed Boolean it is null until set, and unboxing it in that
 * state throws.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class OcShoppingGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean memoFlag;

	public Boolean getMemoFlag() {
		return memoFlag;
	}

	public void setMemoFlag(Boolean memoFlag) {
		this.memoFlag = memoFlag;
	}
}
