package com.talvibex.laser.service.oauthserver.token.process;

/**
 * Queue contract for asynchronous token work.
 */
public interface OAuthTokenProcess<T> {

	/**
	 * 扔队列
	 * @param t
	 * @return
	 */
	boolean put(T t);
	
	/**
	 * 发送MQ
	 * @param t
	 */
	void sendToMQ(T t);
}
