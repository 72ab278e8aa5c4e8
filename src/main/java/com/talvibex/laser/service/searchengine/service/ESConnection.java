package com.talvibex.laser.service.searchengine.service;

import org.elasticsearch.client.RestHighLevelClient;

/**
* <p> Title: ESConnection </p>
* <p> Description: ESConnection </p>
 */
public interface ESConnection {

	/**
	 * 获取ES连接
	 * @return
	 */
	public RestHighLevelClient getConnection();
	
	/**
	 * 释放ES连接
	 * @param client
	 */
	public void closeConnection(RestHighLevelClient client);
	
}
