package com.talvibex.laser.api;

/**
 * A notice the pay platform sends an app (a trade's result, TradeCallbackRequest): a request like
 * the others, recognised on arrival by its method (NoticeRequestUtils).
 */
public abstract class NoticeRequest<T extends NoticeResponse> extends LaserRequest<T> {

	private static final long serialVersionUID = 2894621107531862034L;

}
