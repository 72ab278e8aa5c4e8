/*
 * Provides one shared Elasticsearch high-level REST client built from the url and port settings of
 * the "search" resource bundle. getConnection creates it lazily, using double-checked locking on a
 * volatile field. getHosts turns the configured string into HttpHost entries and caches the parsed
 * array, keyed by that string. closeConnection has an empty body.
 */
package com.talvibex.laser.service.searchengine.service.impl;

import com.talvibex.laser.service.searchengine.service.ESConnection;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.suppercore.supper.SupBaseServiceImpl;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.HttpHost;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestHighLevelClient;
import org.springframework.stereotype.Service;

@Service("esConnection")
public class ESConnectionImpl extends SupBaseServiceImpl implements ESConnection{

	/**
	 * 集群之间分隔
	 */
	private final String SERVER_DELIMITER = ";";
	
	/**
	 * 远程服务连接之间分隔
	 */
	private final String PORT_DELIMITER =":";
	
	/**
	 * 客户端连接协议类型
	 */
	private String protocalType ="http";
	
	/**
	 * ES集群服务接点缓存应用
	 */
	private Map<String,HttpHost[]> cachedCluster = new HashMap<String, HttpHost[]>();
	
	/**
	 * ES客户端连接，避免重复连接消耗
	 */
	private volatile RestHighLevelClient client;
	
	private Lock cl = new ReentrantLock();
	
	@SuppressWarnings("resource")
	@Override
	public RestHighLevelClient getConnection() {
		// This unlocked check skips locking once the client exists, and volatile makes the
		// published client visible to other threads.
		if(client == null) {//第一次检查
			try {
				this.cl.lock();
				// The check is repeated under the lock so that two threads racing past the first
				// check build only one client.
				if(client == null) {//第二次检查
					Long ts1=System.currentTimeMillis();
		            client =new RestHighLevelClient(RestClient.builder(this.getHosts()));
					logger.debug("accquire connection takes:"+(System.currentTimeMillis()-ts1));
				}
			}
			finally{
				this.cl.unlock();
			}
		}
		return client;
	}
	
	private HttpHost[] getHosts(){
		
		HttpHost[] hh = null;
		 try {
			 ResourceBundle resourceBundle = RegeditUtil.getResourceBundle("search", "appres.path", "");
				if (StringUtils.isNotBlank(resourceBundle.getString("url")) && StringUtils.isNotBlank(resourceBundle.getString("port"))) {
					// url and port are joined with ":", so url may list several hosts split by
					// ";", and only the last host gets port. For example, url "a:9200;b" with port
					// 9201 gives hosts a:9200 and b:9201.
					String serverCluster = resourceBundle.getString("url")+":"+resourceBundle.getString("port");
					if(serverCluster==null){
			        	throw new RuntimeException("ES搜索集群未配置");
			        }
			        // getHosts runs only inside getConnection's locked block, so only one thread
			        // at a time uses this plain HashMap.
			        hh=this.cachedCluster.get(serverCluster);
			        if(hh==null){
			        	String[] servers=serverCluster.split(SERVER_DELIMITER);
				        hh=new HttpHost[servers.length];
				        int i=0;
				        for(String server:servers){
				        	// An entry without a port makes sp[1] fail, and the catch below
				        	// rethrows that failure.
				        	String[] sp=server.split(PORT_DELIMITER);
				        	hh[i]=new HttpHost(sp[0],Integer.parseInt(sp[1]),protocalType);
				        	i++;
				        }
				        this.cachedCluster.put(serverCluster,hh);
			        }else{
			        	logger.debug("缓存中获取ES集群列表");

			        }	
				}
			} catch (Exception e) {
				// Any failure, such as a missing key or a non-numeric port, is logged and
				// rethrown with its cause.
				logger.error("EsUtil.httpUrlGet.e1", e.getMessage(), e);
				throw new RuntimeException("ES cluster setting could not be read: " + e.getMessage(), e);
			}
        // This is still null when either setting is blank.
        return hh;
	}
	
	@Override
	public void closeConnection(RestHighLevelClient client) {
	}
}
