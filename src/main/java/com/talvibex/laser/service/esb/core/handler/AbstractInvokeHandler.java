package com.talvibex.laser.service.esb.core.handler;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.SupperSysException;

/**
 * Base of handler chains: holds the policy that decides after each handler whether the chain
 * goes on. The default policy stops at the first failed result and turns a handler's exception
 * into a failed result that stops the chain.
 */
public abstract class AbstractInvokeHandler implements InvokeHandler {

	/** default: stop on failure, stop on exception */
	public static final InvokePolicy STOP_ON_FAILURE = new InvokePolicy() {

		@Override
		public boolean decideOnReturn(InvokeResult ir) {
			return null != ir && !ir.isSuccess();
		}

		@Override
		public boolean decideOnException(Exception e, InvokeResult ir) {
			if (null != ir) {
				ir.setSuccess(false);
				if (e instanceof SupperApiException) {
					ir.setErrorCode(((SupperApiException) e).getErrCode());
					ir.setMessage(((SupperApiException) e).getErrMsg());
				} else if (e instanceof SupperSysException) {
					ir.setErrorCode(((SupperSysException) e).getErrCode());
					ir.setMessage(((SupperSysException) e).getErrMsg());
				} else {
					ir.setErrorCode("ecore.ESB.CORE.handler.ex");
					ir.setMessage(e.getClass().getSimpleName() + ":" + e.getMessage());
				}
			}
			return false;
		}
	};

	protected InvokePolicy policy = STOP_ON_FAILURE;

	public InvokePolicy getPolicy() {
		return policy;
	}

	public void setPolicy(InvokePolicy policy) {
		this.policy = null == policy ? STOP_ON_FAILURE : policy;
	}
}
