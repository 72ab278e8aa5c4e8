/*
 * Starts, stops and inspects embedded ActiveMQ brokers for this application. startAll reads a
 * shared cache entry, takes the JSON list of BrokerBean settings stored under this application's
 * key and starts each one. start builds a BrokerService either from XML config or field by field
 * (persistence, the openwire connector, extra transport connectors and network connectors), adds
 * JMX and usage limits, then starts it. On success it registers the broker as a LocalBrokerFacade
 * in JmsQueryServiceImpl's map, keyed by broker name, which stop, delAllMessage and isRun later
 * look up.
 */
package com.talvibex.laser.service.esb.mq.server;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.jms.MqServerInt;
import com.talvibex.laser.service.esb.core.jms.invo.BrokerBean;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.mq.service.VfinXBeanBrokerFactory;
import com.talvibex.laser.service.esb.mq.web.JmsQueryServiceImpl;
import com.talvibex.laser.service.esb.mq.web.LocalBrokerFacade;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.spring.SupSpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.TransportConnector;
import org.apache.activemq.broker.jmx.ManagementContext;
import org.apache.activemq.network.DiscoveryNetworkConnector;
import org.apache.activemq.store.jdbc.JDBCPersistenceAdapter;
import org.apache.activemq.store.kahadb.KahaDBStore;
import org.apache.activemq.transport.TransportFactorySupport;
import org.apache.activemq.transport.TransportServer;
import org.apache.activemq.usage.SystemUsage;

public class JmsServer extends BaseServiceImpl implements MqServerInt {
	/**
	 * Used as a log prefix and as the lock in startAll; because the literal is interned, every
	 * JmsServer instance shares that lock.
	 */
	public static final String SYS_CODE = "MQ.JmsServer";
	
	
	//mq默认的链接名
    private static final String defTransportName = "openwire";
    //持久化方式
    private static final String perAdapterKeyName = "pdbName";
    //持久化目录
    private static final String perAdapterKeyDire = "pdbDire";
    //数据源bean名
    private static final String perAdapterKeyDs = "pdbDs";
    
    //连接器名字
    private static final String TransportKeyName = "name";
    
    //连接地址
    private static final String TransportKeyUrl = "url";
    //文件数据库
    private static final String perAdapterKeyKahaDB = "kahaDB";
    //jdbc数据库
    private static final String perAdapterKeyJdbc = "jdbc";
	
	
	/**
	 * Returns false when the cache entry, this app's JSON or the parsed list is empty. Otherwise
	 * it starts each bean in order and returns true even if some start calls returned false; an
	 * ApiException from start stops the loop and leaves the later brokers unstarted.
	 */
	public boolean startAll() {
		synchronized(SYS_CODE) {
			String key="McMqserver-start";
			Map<String,String> cacheMap=DisUtil.getMapJson(key, String.class,String.class);
			if (null==cacheMap||cacheMap.isEmpty()) {
				return false;
			}
			String list=cacheMap.get(ServletMain.getAppKey());
			if (StringUtils.isBlank(list)) {
				logger.info(SYS_CODE+".startAll.null");
				return false;
			}
			List<BrokerBean> beanlist=JsonUtil.buildNormalBinder().getJsonToList(list, BrokerBean.class);
			if (null==beanlist||beanlist.isEmpty()) {
				logger.info(SYS_CODE+".startAll.null1");
				return false;
			}
			for (BrokerBean brokerBean : beanlist) {
				start(brokerBean);
			}
			return true;
		}
	}

	/**
	 * Returns false for a null bean or name, or when an already registered broker of that name
	 * cannot be stopped. Returns true once the broker has started; on any failure it throws
	 * ApiException carrying the cause's message.
	 */
	public boolean start(BrokerBean brokerBean) {
		if (null==brokerBean||null==brokerBean.getBrokerName()) {
			return false;
		}
		// Holding the registry lock makes the check, replace and put steps one unit against other
		// start calls.
		synchronized(JmsQueryServiceImpl.getBrokerFacadeMap()) {
			if (null!=JmsQueryServiceImpl.getBrokerFacadeMap().get(brokerBean.getBrokerName())) {
				if(!stop(brokerBean.getBrokerName())) {
					return false;
				}
			}
			BrokerService broker=null;
			try {
				// The URL rewritten through RegeditUtil for this app key is stored back into the
				// bean, so the connectors and the success log both use it.
				brokerBean.setBrokerUrl(SupSpringApplicationContextUtil.getBean(RegeditUtil.class).replaceServiceUrl(ServletMain.getAppKey(), brokerBean.getBrokerUrl()));
				broker=createBroker(brokerBean);
				// A null result means no brokerConfig, so the broker is built from the bean's
				// fields; the XML path skips makeDB and makeConnector.
				if (null==broker) {
					broker=new BrokerService();
					//标识名
					broker.setBrokerName(brokerBean.getBrokerName());
					broker.setPersistent(brokerBean.isPersistent());
					broker.setUseJmx(brokerBean.isUseJmx());
					makeDB(broker,brokerBean);
					//创建使用的协议 ，端口号等
				    makeConnector(broker,brokerBean);

				}
				// A JMX management context is only added when a positive connector port is
				// configured and the broker reports none.
				if (brokerBean.getConnectorPort()>0&&broker.getManagementContext()==null) {
					
					ManagementContext managementContext = new ManagementContext();
					managementContext.setCreateMBeanServer(brokerBean.isCreateMBeanServer());
					managementContext.setConnectorPort(brokerBean.getConnectorPort());
					managementContext.setCreateConnector(brokerBean.isCreateConnector());
					broker.setManagementContext(managementContext);
				}
				Map<String,String> extParam=brokerBean.getExtParam();
				setExtparam(extParam,broker);
				//启动服务
				broker.start();
				// Registered only after start succeeds, so a failed start leaves nothing in the
				// map.
				JmsQueryServiceImpl.getBrokerFacadeMap().put(brokerBean.getBrokerName(), new LocalBrokerFacade(broker));
				logger.info("MQ:"+brokerBean.getBrokerUrl()+":"+brokerBean.getNetworkUrl()+"==启动成功");
				return true;
			} catch (Exception e) {
				// The broker may already exist when a later step fails; stopping it releases what
				// it opened. A stop error is only logged, and the original error is still
				// rethrown.
				if (null!=broker) {
					try {
						broker.stop();
					} catch (Exception e1) {
						logger.info(SYS_CODE+".start.stop.ex",e1);
					}
				}
				throw new ApiException("mq.JmsServer.ex", e.getMessage());
			}
		}
	}
	
	/**
	 * Returns null when no config text is set; otherwise passes the broker name as the uri,
	 * together with the config, to VfinXBeanBrokerFactory.
	 */
	private BrokerService createBroker(BrokerBean brokerBean) throws Exception{
		if (null==brokerBean||StringUtils.isBlank(brokerBean.getBrokerConfig())) {
			return null;
		}
		String uri=brokerBean.getBrokerName();
		VfinXBeanBrokerFactory vfinXBeanBrokerFactory=new VfinXBeanBrokerFactory();
		return vfinXBeanBrokerFactory.createBroker(uri, brokerBean.getBrokerConfig());
	}
	
	 /**
	  * Picks persistence from the pdbName value: kahaDB uses a KahaDBStore in the pdbDire
	  * directory, and jdbc uses a JDBCPersistenceAdapter with that directory and the DataSource
	  * bean named by pdbDs. Any other value, or no map, leaves the broker's default adapter. Under
	  * kahaDB a missing pdbDire makes new File(null) throw NullPointerException, which start turns
	  * into ApiException.
	  */
	 public void makeDB(BrokerService broker,BrokerBean brokerBean) throws Exception
	    {

	        if (null==broker||null==brokerBean)
	        {
	            return;
	        }
	        Map<String,Object> pmap=brokerBean.getPersistenceAdapterParam();
	        if (null==pmap||pmap.isEmpty())
	        {
	            return;
	        }
	        String pdbName=(String)pmap.get(perAdapterKeyName);
	        if (StringUtils.isBlank(pdbName))
	        {
	            return;
	        }
	        if (pdbName.equals(perAdapterKeyKahaDB))
	        {
	            KahaDBStore kahaDB = new KahaDBStore();
	            kahaDB.setDirectory(new File((String)pmap.get(perAdapterKeyDire)));
	            //启用kahadb
	            broker.setPersistenceAdapter(kahaDB);
	        }
	        else if (pdbName.equals(perAdapterKeyJdbc))
	        {//启用jdbc
	            JDBCPersistenceAdapter jdbc = new JDBCPersistenceAdapter();  
	            jdbc.setDataDirectory((String)pmap.get(perAdapterKeyDire));
	            jdbc.setDataSource((DataSource)ApplicationContextUtil.getService((String)pmap.get(perAdapterKeyDs)));
	            broker.setPersistenceAdapter(jdbc);
	        }
	    }
	
	/**
	 * The main connector is named openwire and bound to brokerUrl before the extra connectors, so
	 * an extra entry whose name is openwire updates it rather than adding a second one. networkUrl
	 * only decides whether network connectors are built; their URLs come from networkParam.
	 */
	public void makeConnector(BrokerService broker,BrokerBean brokerBean) throws Exception
    {
        if (null==broker||null==brokerBean)
        {
            return;
        }

            // A malformed brokerUrl throws URISyntaxException here, and start reports it as
            // ApiException.
            TransportServer transport = TransportFactorySupport.bind(broker,new URI(brokerBean.getBrokerUrl()));
            TransportConnector connetor = new TransportConnector(transport);
            connetor.setName(defTransportName);
            broker.addConnector(connetor);
           
            makeTransportConnector(broker,brokerBean.getTransportParam());
            
            //分发信息的网络连接 
            if (StringUtils.isNotBlank(brokerBean.getNetworkUrl()))
            {
            	makeNetworkConnector(broker,brokerBean.getNetworkParam());
            }
        return;
    }
	
	/**
	 * For each non-empty entry, reuses the connector already registered under its name or binds a
	 * new one at its url. Every key of the entry is then set on the connector by reflection, and
	 * only newly bound connectors are added to the broker.
	 */
	private void makeTransportConnector(BrokerService broker,Map<String,Map<String,Object>>TransportParam) throws Exception {
		if (null==broker||null==TransportParam||TransportParam.isEmpty()) {
			return;
		}
		Map<String,Object> vmap=null;
		TransportConnector transportConnector = null;
		boolean add=false;
		
		for(String key:TransportParam.keySet()) {
			vmap=TransportParam.get(key);
			if (null==vmap||vmap.isEmpty()) {
				continue;
			}
			// Reset for each entry so that a reused connector is never added twice.
			add=false;
			 transportConnector = broker.getTransportConnectorByName((String)vmap.get(TransportKeyName));
			 if (null==transportConnector) {
				 TransportServer transport = TransportFactorySupport.bind(broker,new URI((String)vmap.get(TransportKeyUrl)));
				 transportConnector = new TransportConnector(transport);
				 add=true;
			 }
			 for(String key1:vmap.keySet()) {
				 BeanUtils.forceSetProperty(transportConnector, key1, vmap.get(key1));
			 }
			 if (add) {
				 broker.addConnector(transportConnector);
			 }
		}
	}
	
	
	/**
	 * Builds one DiscoveryNetworkConnector per non-empty entry from its url, forces every key of
	 * the entry onto it as a property, and adds it with no name lookup.
	 */
	private void makeNetworkConnector(BrokerService broker,Map<String,Map<String,Object>>networkParam) throws Exception {

		if (null==broker||null==networkParam||networkParam.isEmpty()) {
			return;
		}
		Map<String,Object> vmap=null;
		for(String key:networkParam.keySet()) {
			vmap=networkParam.get(key);
			if (null==vmap||vmap.isEmpty()) {
				continue;
			}
			 DiscoveryNetworkConnector discoveryNetworkConnector = new DiscoveryNetworkConnector(new URI((String)vmap.get(TransportKeyUrl)));
			 for(String key1:vmap.keySet()) {
				 BeanUtils.forceSetProperty(discoveryNetworkConnector, key1, vmap.get(key1));
			 }
			 broker.addNetworkConnector(discoveryNetworkConnector);
		}
	}
	
		
	
	/**
	 * Each limit is divided by 10 using integer division, then multiplied by 1024*1024. For
	 * example, "5000" gives 500 * 1048576 = 524288000 bytes, "15" gives 1048576, and values under
	 * 10 give 0. A non-numeric value throws NumberFormatException, which start rethrows as
	 * ApiException.
	 */
	private void setExtparam(Map<String,String> extParam,BrokerService broker) {
		if (null==extParam||extParam.isEmpty()||null==broker) {
			return;
		}
		
		String memoryUsageLimit=extParam.get("memoryUsageLimit");
		
		SystemUsage memoryManager= broker.getSystemUsage();
		if (StringUtils.isNotBlank(memoryUsageLimit)) {
			memoryManager.getMemoryUsage().setLimit(Long.valueOf(memoryUsageLimit) / 10 *1024 * 1024);
		}
		
		String tempUsageLimit=extParam.get("tempUsageLimit");
		if (StringUtils.isNotBlank(tempUsageLimit)) {
			memoryManager.getTempUsage().setLimit(Long.valueOf(tempUsageLimit) / 10 *1024 * 1024);
		}
		
		String storeUsageLimit=extParam.get("storeUsageLimit");
		if (StringUtils.isNotBlank(storeUsageLimit)) {
			memoryManager.getStoreUsage().setLimit(Long.valueOf(storeUsageLimit) / 10 *1024 * 1024);
		}
		String jobSchedulerUsage=extParam.get("jobSchedulerUsage");
		if (StringUtils.isNotBlank(jobSchedulerUsage)) {
			memoryManager.getJobSchedulerUsage().setLimit(Long.valueOf(jobSchedulerUsage) / 10 *1024 * 1024);
		}
		broker.setSystemUsage(memoryManager);
		
		
	}
	
	/**
	 * Returns false for a null name and true when nothing is registered under it. The entry is
	 * removed before the stop is attempted, so after a failed stop the broker is gone from the map
	 * and false is returned.
	 */
	public boolean stop(String brokerName) {
		if (null==brokerName) {
			return false;
		}
		if (null==JmsQueryServiceImpl.getBrokerFacadeMap().get(brokerName)) {
			return true;
		}
		try {
			((LocalBrokerFacade) JmsQueryServiceImpl.getBrokerFacadeMap().remove(brokerName)).getBrokerService().stop();
			return true;
		}catch (Exception e) {
			logger.info(SYS_CODE+".stop.ex",e);
			return false;
		}
		
	}
	/**
	 * Returns true for an unregistered name because there is nothing to delete. A failure from
	 * deleteAllMessages is logged and returns false.
	 */
	public boolean delAllMessage(String brokerName) {
		if (null==brokerName) {
			return false;
		}
		if (null==JmsQueryServiceImpl.getBrokerFacadeMap().get(brokerName)) {
			return true;
		}
		try {
			((LocalBrokerFacade) JmsQueryServiceImpl.getBrokerFacadeMap().get(brokerName)).getBrokerService().deleteAllMessages();
			return true;
		}catch (Exception e) {
			logger.info(SYS_CODE+".delAllMessage.ex",e);
			return false;
		}
		
	}
	
	/**
	 * Checks isStopped on the object from getBroker(); a null or unregistered name, or any
	 * exception, counts as not running.
	 */
	public boolean isRun(String brokerName) {
		if (null==brokerName) {
			return false;
		}
		if (null==JmsQueryServiceImpl.getBrokerFacadeMap().get(brokerName)) {
			return false;
		}
		try {
			return !(((LocalBrokerFacade) JmsQueryServiceImpl.getBrokerFacadeMap().get(brokerName)).getBroker()).isStopped();
		}catch (Exception e) {
			return false;
		}
		
	}
	
/**
 * Runs startAll on a bare instance, which still reads DisUtil, ServletMain and Spring lookups
 * through static calls.
 */
public static void main(String[] args) {
		JmsServer jmsServer = new JmsServer();
		jmsServer.startAll();
			
	}
}
