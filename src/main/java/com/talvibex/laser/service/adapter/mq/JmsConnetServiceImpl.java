/*
 * Builds and tears down ActiveMQ connections and the producer and consumer sessions on them,
 * driven by channel configuration read as JSON from the DisUtil cache. doJmsStartAll reads this
 * application's connection list, then for each connection calls doJmsStart, createProducerAll and
 * ctreateConsumerAll. Those fan out to createProducer, which adds reply consumers, and
 * ctreateConsumer, which adds a reply producer. Every live object sits in a static map:
 * connections are keyed by connection name and sessions by session name. sessionMap and
 * consessionMap link each connection name to its session names so doJmsStop can close them all,
 * and starting a name that already exists first stops the old one.
 */
package com.talvibex.laser.service.adapter.mq;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.endpoint.AbstractEndpoint;
import com.talvibex.laser.service.esb.core.jms.JmsConnetService;
import com.talvibex.laser.service.esb.core.jms.JmsConstans;
import com.talvibex.laser.service.esb.core.jms.invo.ConnetBean;
import com.talvibex.laser.service.esb.core.jms.invo.ProducerSessionBean;
import com.talvibex.laser.service.esb.core.jms.invo.SessionBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.pool.PooledConnection;
import org.apache.activemq.pool.PooledConnectionFactory;
import org.springframework.stereotype.Service;

@Service("jmsConnetService")
public class JmsConnetServiceImpl extends AbstractEndpoint implements JmsConnetService {

	/**
	 * Prefix for every log tag written by this class, followed by the method name.
	 */
	private static final String sys_code = "amq.ADAPTER.MQ.JmsConnetServiceImpl";
	private static final long serialVersionUID = -6744083091285460238L;
	// 生成的连接池
	public static Map<String, PooledConnection> connectionMap = new HashMap<String, PooledConnection>();

	/**
	 * Pool factory behind each entry of connectionMap, under the same connection name; doJmsStop
	 * clears and stops it together with the connection.
	 */
	public static Map<String, PooledConnectionFactory> pooledFactoryMap = new HashMap<String, PooledConnectionFactory>();

	// 生成的消息生产者session
	public static Map<String, List<String>> sessionMap = new HashMap<String, List<String>>();

	// 生成的消息消费者session
	public static Map<String, List<String>> consessionMap = new HashMap<String, List<String>>();

	// 生成的消息生产者session
	public static Map<String, ProducerSession> producerSessionMap = new HashMap<String, ProducerSession>();

	// 生成的消息接收者回复生产者session
	public static Map<String, RepConsumerSession> repConsumerSessionMap = new HashMap<String, RepConsumerSession>();

	// 生成的消息接收消费者session
	public static Map<String, ConsumerSession> consumerSessionMap = new HashMap<String, ConsumerSession>();

	// 生成的回复消息生产者session
	public static Map<String, SupperProducerSession> repProducerSessionMap = new HashMap<String, SupperProducerSession>();

	/**
	 * Used twice: as the pool's maximum connection count, and as the per-connection session
	 * ceiling checked before each session is created, so at 2000 open sessions no new producer or
	 * consumer is made.
	 */
	private static int MAX_CONNECTIONS = 2000;
	private static int DEFAULT_MAXIMUM_ACTIVE_SESSION_PER_CONNECTION = 600; // 同一个连接中最大激活Session数
	private static int DEFAULT_IDLETIMEOUT = 0; // 空闲链接超时时间

	/**
	 * Lock serializing doJmsStartAll, which can also be entered from a connection's exception
	 * listener thread.
	 */
	private Object obj = new Object();
	
	/**
	 * Lock for createProducerAll.
	 */
	private Object obj1 = new Object();
	
	/**
	 * Lock for ctreateConsumerAll.
	 */
	private Object obj2 = new Object();

	/**
	 * Lock for doStartSyncCall so replays of cached calls do not overlap.
	 */
	private Object sycCallobj = new Object();
	
	/**
	 * 连接 启动
	 */
	public void doJmsStart(ConnetBean connetBean) {

		// A null bean is ignored without logging.
		if (null == connetBean)
			return;
		// 建立一个ConnectionMap

		synchronized (connectionMap) {

			// Restarting an existing name first closes its sessions, connection and pool, so the
			// maps never hold two connections under one name.
			if (null != connectionMap.get(connetBean.getName())) {
				doJmsStop(connetBean.getName());
			}
			// 替换appkey
			if (StringUtils.isNotBlank(connetBean.getMqAppkey())) {
				// The broker URL is rewritten through RegeditUtil with the appkey and stored back
				// on the bean, so the success log below shows the rewritten URL.
				connetBean.setBrokerURL(RegeditUtil.replaceUrl(connetBean.getMqAppkey(), connetBean.getBrokerURL()));
			}
			
			ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(connetBean.getBrokerURL());
			// Starts from the factory's default trusted list so the additions extend it instead of
			// replacing it; ActiveMQ only deserializes ObjectMessage payloads whose classes are in
			// trusted packages.
			List<String> trustedPackages = new ArrayList<String>(connectionFactory.getTrustedPackages());
			trustedPackages.add("com.talvibex.laser");
			// the payload (InMessage) holds java.lang numbers and java.util maps and lists, which ActiveMQ 5.16 no
			// longer trusts by default
			trustedPackages.add("java.lang");
			trustedPackages.add("java.util");
			connectionFactory.setTrustedPackages(trustedPackages);
			// 这里使用池化进行连接
			PooledConnectionFactory pooledFactory = new PooledConnectionFactory(connectionFactory);
			try {

				// 设置连接池最大连接数
				pooledFactory.setMaxConnections(MAX_CONNECTIONS);
				// 同一个连接中最大激活Session数
				pooledFactory.setMaximumActiveSessionPerConnection(DEFAULT_MAXIMUM_ACTIVE_SESSION_PER_CONNECTION);
				// 空闲链接超时时间
				pooledFactory.setIdleTimeout(DEFAULT_IDLETIMEOUT);

				
				// One pooled connection per connection name; every session for that name is
				// created on it.
				PooledConnection connection = (PooledConnection) pooledFactory.createConnection();

				// Appkey plus a random UUID gives each start a fresh client ID, so a restart under
				// the same name does not reuse the ID of the connection it replaces; JMS requires
				// it to be set before start().
				connection.setClientID(ServletMain.getAppKey()+ UUID.randomUUID().toString());
				// 抛出异常
				connection.setExceptionListener(new ExceptionListener() {
					public void onException(JMSException exception) {
						logger.error(sys_code+".onException", exception);
						// Any connection error rebuilds every configured connection from the
						// cache; doJmsStart stops the old connection of each name before replacing
						// it.
						doJmsStartAll();
					}
				});
				// 启动连接
				connection.start();
				// The maps are filled only after start() succeeds, so a failed start leaves no
				// entry and later create calls for that name return early.
				connectionMap.put(connetBean.getName(), connection);
				pooledFactoryMap.put(connetBean.getName(), pooledFactory);
				logger.info("doJmsStart", "MQ-connect:" + connetBean.getName() + ":" + connetBean.getBrokerURL() + "==启动成功");
			} catch (JMSException e) {
				logger.error(sys_code+".doJmsStart", e);
				// Nothing references the factory after a failure, so its connections are cleared
				// and it is stopped here.
				pooledFactory.clear();
				pooledFactory.stop();
			}
		}
	}

	/**
	 * 关闭当前连接所有会话
	 */
	public void doJmsStop(String connectName) {
		// Locks sessionMap; when reached from doJmsStart the caller already holds connectionMap,
		// so the lock order is connectionMap then sessionMap.
		synchronized (sessionMap) {
			List<String> slist = sessionMap.get(connectName);
			if (null != slist && !slist.isEmpty()) {
				for (String string : slist) {
					// Each name is closed as both a producer and a reply consumer, since
					// createProducer stores both kinds in this list.
					doJmsProducerSessionStop(string);
				}
			}
			sessionMap.remove(connectName);

			List<String> conslist = consessionMap.get(connectName);
			if (null != conslist && !conslist.isEmpty()) {
				for (String string : conslist) {
					doJmsConsumerSessionStop(string);
				}
			}
			consessionMap.remove(connectName);

			// 终止连接池
			try {
				// The connection is stopped and closed before its pool is cleared and stopped; the
				// map entries are removed only if all four calls return, and any exception here is
				// logged, not thrown.
				connectionMap.get(connectName).stop();
				connectionMap.get(connectName).close();
				pooledFactoryMap.get(connectName).clear();
				pooledFactoryMap.get(connectName).stop();
				pooledFactoryMap.remove(connectName);
				connectionMap.remove(connectName);
			} catch (Exception e) {
				logger.error(sys_code+".doJmsStop", e);
			}
		}
	}

	/**
	 * 关闭生产者Session及其回复消费者Session
	 */
	public void doJmsProducerSessionStop(String sessionName) {

		// The two closes sit in separate try blocks so a failure on the producer still lets the
		// reply consumer under the same name be closed.
		try {
			if (null != producerSessionMap.get(sessionName)) {
				close(producerSessionMap.get(sessionName));
				producerSessionMap.remove(sessionName);
			}
		} catch (Exception e) {
			logger.error(sys_code+".doJmsProducerSessionStop", e);
		}

		try {
			if (null != repConsumerSessionMap.get(sessionName)) {
				closeCon(repConsumerSessionMap.get(sessionName));
				repConsumerSessionMap.remove(sessionName);
			}
		} catch (Exception e) {
			logger.error(sys_code+".doRepConsumerSessionStop", e);
		}

	}

	private void close(SupperProducerSession producerSession) {
		try {
			// The producer is closed before the session that created it.
			producerSession.getProducer().close();//MessageProducer
			producerSession.getSession().close();// Session
		} catch (Exception e) {
			logger.error(sys_code+".close.ProducerSession", e);
		}
	}

	private void closeCon(SupperConsumerSession consumerSession) {
		try {
			// The consumer session's executor is stopped before its consumer and session are
			// closed.
			consumerSession.stopExecutorService();
			consumerSession.getConsumer().close();// MessageConsumer
			consumerSession.getSession().close(); // Session
			logger.info(sys_code+".close.ConsumerSession.closeCon."+consumerSession.getName()+".finish");
		} catch (Exception e) {
			logger.error(sys_code+".close.ConsumerSession", e);
		}
	}
	/**
	 * 关闭当前Session 
	 */
	public void doJmsConsumerSessionStop(String sessionName) {

		// Closes the consumer and the reply producer that ctreateConsumer stored under the same
		// session name, each in its own try block.
		try {
			if (null != consumerSessionMap.get(sessionName)) {
				closeCon(consumerSessionMap.get(sessionName));
				consumerSessionMap.remove(sessionName);
			}
		} catch (Exception e) {
			logger.error(sys_code+".doJmsConsumerSessionStop", e);
		}

		try {
			if (null != repProducerSessionMap.get(sessionName)) {
				close(repProducerSessionMap.get(sessionName));
				repProducerSessionMap.remove(sessionName);
			}
		} catch (Exception e) {
			logger.error(sys_code+".doRepProducerSessionStop", e);
		}


	}

	/**
	 * 创建消息生产者
	 * 
	 * @param connectName
	 * @param producerSessionBean
	 */
	public void createProducer(String connectName, ProducerSessionBean producerSessionBean) {

		
		// Blank connection name or null bean returns without logging.
		if (StringUtils.isEmpty(connectName) || null == producerSessionBean)
			return;

			// An existing producer of this name is closed first, along with any reply consumer
			// stored under the same name.
			if (null != producerSessionMap.get(producerSessionBean.getName())) {
				doJmsProducerSessionStop(producerSessionBean.getName());
			}
			PooledConnection connection;
			connection = connectionMap.get(connectName);
			if (null == connection)
				return;
			// The session count is checked on the connection before each new session.
			if(connection.getNumSessions() >= MAX_CONNECTIONS) {
				logger.error(sys_code+".createProducer", connection.getNumSessions()+ ">="+MAX_CONNECTIONS);
				return;
			}
			ProducerSession producerSession = new ProducerSession();
			producerSession.setConnection(connection);
			try {

				producerSession.setProducerSessionBean(producerSessionBean);
				// 第一个参数指定是否是支持事务，如果为true，则会忽略第二个参数，被jms服务器设置为SESSION_TRANSACTED。
				Session session = connection.createSession(producerSessionBean.isTransacted(), producerSessionBean.getAckMode());
				producerSession.setSession(session);
				// 创建目的地，是Queue还是topic
				Destination adminQueue = null;
				// Unknown or missing message types fall back to a queue, same as the explicit
				// queue case.
				if (JmsConstans.messageType_queue.equals(producerSessionBean.getMessageType())) {
					adminQueue = producerSession.getSession().createQueue(producerSessionBean.getMessageName());
				} else if (JmsConstans.messageType_topic.equals(producerSessionBean.getMessageType())) {
					adminQueue = producerSession.getSession().createTopic(producerSessionBean.getMessageName());
				} else {
					adminQueue = producerSession.getSession().createQueue(producerSessionBean.getMessageName());
				}
				// Setup a message producer to send message to the queue the server is consuming
				// from
				MessageProducer producer = producerSession.getSession().createProducer(adminQueue);
				producerSession.setProducer(producer);
				// 消息的持久性 在服务器故障中可以选择消息
				producerSession.getProducer().setDeliveryMode(producerSessionBean.getDeliveryMode());
				producerSessionMap.put(producerSessionBean.getName(), producerSession);


				List<String> snamelist =new ArrayList<String>();
				// A blank or "1" reply type builds a pool of reply consumers: maximumPoolSize of
				// them, or 5 when it is 0; e.g. name "order" with pool size 0 gives order-0 to
				// order-4, and the list stored for the connection becomes [order-0, …, order-4,
				// order].
				if(StringUtils.isBlank(producerSessionBean.getReplyType())||"1".equals(producerSessionBean.getReplyType()))
				{
					int maxnum = producerSessionBean.getMaximumPoolSize();
					if(maxnum == 0)
						maxnum = 5;
					String sessionName = producerSessionBean.getName();
					for(int i=0;i<maxnum;i++)
					{
						// The bean's name is changed in place, so after the loop getName() returns
						// the last suffixed name, which is what the success log below prints.
						producerSessionBean.setName(sessionName +"-"+i);
						createRepConsumerSession(connectName, producerSessionBean, producerSession);
						snamelist.add(producerSessionBean.getName());
					}
					// The unsuffixed name is added last so doJmsStop also closes the producer
					// stored under it.
					snamelist.add(sessionName);
				}else{
					// Any other reply type makes one reply consumer under the producer's own name,
					// so one stop call closes both.
					createRepConsumerSession(connectName, producerSessionBean, producerSession);
					snamelist.add(producerSessionBean.getName());
				}
				
				// Names are appended to the connection's existing list, so doJmsStop reaches every
				// producer-side session created on this connection.
				List<String> slist = sessionMap.get(connectName);
				if (null == slist)
					slist = new ArrayList<String>();
				slist.addAll(snamelist);
				sessionMap.put(connectName, slist);
				logger.info("createProducer", "MQ-connect-producer:" + connectName + ":" + producerSessionBean.getName() + "==启动成功");
			} catch (JMSException e) {
				logger.error(sys_code+".createProducer", e);
			}

	}

	/**
	 * 创建消息接收者回复生产者,用来回复消息--来对应消息生产者的监听
	 * 
	 * @param connectName
	 * @param producerSessionBean
	 * @param producerSession
	 */
	private RepConsumerSession createRepConsumerSession(String connectName, ProducerSessionBean producerSessionBean, ProducerSession producerSession) {
		// A null reply message name means no reply consumer is built; null is returned and
		// setRepDest is never called on the producer.
		if (StringUtils.isEmpty(connectName) || null == producerSessionBean || null == producerSessionBean.getReplyMessageName() || null == producerSession)
			return null;

		// 从一个连接创建多个会话，每个会话同一时间只能仅仅由一个线程访问
		PooledConnection connection;
		connection = connectionMap.get(connectName);
		if (null == connection)
			return null;
		
		// Same session ceiling as for producers, checked for each reply consumer.
		if(connection.getNumSessions() >= MAX_CONNECTIONS) {
			logger.error(sys_code+".createRepConsumerSession", connection.getNumSessions()+ ">="+MAX_CONNECTIONS);
			return null;
		}
		
		// The consumer session is sized from the bean's core and maximum pool sizes, keep-alive
		// time and reply type.
		RepConsumerSession consumerSession = new RepConsumerSession(producerSessionBean.getCorePoolSize(), producerSessionBean.getMaximumPoolSize(), producerSessionBean.getKeepAliveTime(), producerSessionBean.getReplyType());
		consumerSession.setName(producerSessionBean.getName());
		try {
			consumerSession.setConnection(connection);
			consumerSession.setSessionBean(producerSessionBean);
			// 获取一个session
			Session session = connection.createSession(producerSessionBean.isReplyTransacted(), producerSessionBean.getReplyAckMode());
			consumerSession.setSession(session);
			// 创建目的地，是Queue还是topic
			Destination adminQueue = null;
			// The reply destination uses the request's message type with the reply message name,
			// again defaulting to a queue.
			if (JmsConstans.messageType_queue.equals(producerSessionBean.getMessageType())) {
				adminQueue = consumerSession.getSession().createQueue(producerSessionBean.getReplyMessageName());
			} else if (JmsConstans.messageType_topic.equals(producerSessionBean.getMessageType())) {
				adminQueue = consumerSession.getSession().createTopic(producerSessionBean.getReplyMessageName());
			} else {
				adminQueue = consumerSession.getSession().createQueue(producerSessionBean.getReplyMessageName());
			}

			// 只接收本应用的回复消息
			MessageConsumer consumer = consumerSession.getSession().createConsumer(adminQueue, "mq_filter_appKey" + " = '" + ServletMain.getAppKey() + "'");
			// Every reply consumer built for one producer sets the same destination here, so the
			// last call's value is the one kept.
			producerSession.setRepDest(adminQueue);
			// 设置Consumer
			consumerSession.setConsumer(consumer);
			// 设置Listener
			consumer.setMessageListener(consumerSession);
			// Stored under the bean's current name, which is the suffixed one while createProducer
			// is expanding a pool.
			repConsumerSessionMap.put(producerSessionBean.getName(), consumerSession);
			logger.info("RepConsumerSession", "MQ-connect-repconsumer:" + connectName + ":" + producerSessionBean.getName() + "==启动成功");

		} catch (Exception e) {
			logger.error(sys_code+".ctreateConsumer", e);
			return null;
		}

		// The returned session is also reachable through repConsumerSessionMap.
		return consumerSession;
	}

	/**
	 * 创建消息接收者
	 * 
	 * @param connectName
	 * @param sessionBean
	 */
	public void ctreateConsumer(String connectName, SessionBean sessionBean) {
		// Blank connection name or null bean returns without logging.
		if (StringUtils.isEmpty(connectName) || null == sessionBean)
			return;


			// An existing consumer of this name is closed first, together with its reply producer.
			if (null != consumerSessionMap.get(sessionBean.getName())) {
				doJmsConsumerSessionStop(sessionBean.getName());
			}

			// 从一个连接创建多个会话，每个会话同一时间只能仅仅由一个线程访问
			PooledConnection connection;
			connection = connectionMap.get(connectName);
			if (null == connection)
				return;

			// Session ceiling checked before the two sessions this method opens.
			if(connection.getNumSessions() >= MAX_CONNECTIONS) {
				logger.error(sys_code+".ctreateConsumer", connection.getNumSessions()+ ">="+MAX_CONNECTIONS);
				return;
			}
			// The consumer session is sized from the bean's core and maximum pool sizes,
			// keep-alive time and reply type.
			ConsumerSession consumerSession = new ConsumerSession(sessionBean.getCorePoolSize(), sessionBean.getMaximumPoolSize(), sessionBean.getKeepAliveTime(), sessionBean.getReplyType());
			consumerSession.setName(sessionBean.getName());
			try {

				consumerSession.setConnection(connection);
				consumerSession.setSessionBean(sessionBean);

				// 获取一个session
				Session session = connection.createSession(sessionBean.isTransacted(), sessionBean.getAckMode());

				consumerSession.setSession(session);
				// 创建目的地，是Queue还是topic
				Destination adminQueue = null;
				// Unknown or missing message types fall back to a queue.
				if (JmsConstans.messageType_queue.equals(sessionBean.getMessageType())) {
					adminQueue = consumerSession.getSession().createQueue(sessionBean.getMessageName());
				} else if (JmsConstans.messageType_topic.equals(sessionBean.getMessageType())) {
					adminQueue = consumerSession.getSession().createTopic(sessionBean.getMessageName());
				} else {
					adminQueue = consumerSession.getSession().createQueue(sessionBean.getMessageName());
				}

				// 创建回复消息发送者
				SupperProducerSession repProducerSession = new SupperProducerSession();
				// 获取一个session
				Session repsession = connection.createSession(sessionBean.isReplyTransacted(), sessionBean.getReplyAckMode());
				repProducerSession.setSession(repsession);
				// A producer with no fixed destination; each reply send must name its destination.
				MessageProducer producer = repsession.createProducer(null);

				repProducerSession.setProducer(producer);
				// 消息的持久性 在服务器故障中可以选择消息
				repProducerSession.getProducer().setDeliveryMode(sessionBean.getReplyDeliveryMode());
				logger.info("ctreateRepProducer", "MQ-connect-RepProducer:" + connectName + ":" + sessionBean.getName() + "==启动成功");
				consumerSession.setRepProducerSession(repProducerSession);
				// Stored under the consumer's name so doJmsConsumerSessionStop closes it together
				// with the consumer.
				repProducerSessionMap.put(sessionBean.getName(), repProducerSession);

				// 设置Consumer
				MessageConsumer consumer = consumerSession.getSession().createConsumer(adminQueue);
				consumerSession.setConsumer(consumer);
				// 设置Listener
				consumer.setMessageListener(consumerSession);

				// The consumer is registered only after its listener is set.
				consumerSessionMap.put(sessionBean.getName(), consumerSession);

				List<String> slist = consessionMap.get(connectName);
				if (null == slist)
					slist = new ArrayList<String>();
				// Unlike createProducer, only this one name is added; pooled consumers each come
				// through their own call and get their own entry.
				slist.add(sessionBean.getName());
				consessionMap.put(connectName, slist);
				logger.info("ctreateConsumer", "MQ-connect-consumer:" + connectName + ":" + sessionBean.getName() + "==启动成功");
			} catch (Exception e) {
				logger.error(sys_code+".ctreateConsumer", e);
			}

	}

	protected void doStart() {
	}

	protected void doStop() {
	}
	/**
	 * 创建MQ全部连接
	 */
	@Override
	public void doJmsStartAll() {
		// Holds obj for the whole rebuild, so overlapping restarts, such as several exception
		// listeners firing, run one after another.
		synchronized (obj) {
		//总连接 汇总

		String key = "McChannel-start";
		// The cache map goes from application name to a JSON array of ConnetBean; only this
		// application's entry is used.
		Map<String, String> cacheMap = DisUtil.getMapJson(key, String.class, String.class);
		if (null == cacheMap || cacheMap.isEmpty()) {
			logger.error(sys_code+".doJmsStartAll.cacheMap");
			return;
		}
		String list = cacheMap.get(ServletMain.getAppName());
		if (StringUtils.isBlank(list)) {
			logger.error(sys_code+".doJmsStartAll.list", ServletMain.getAppName());
			return;
		}
		List<ConnetBean> beanlist = (List) JsonUtil.buildNormalBinder().getJsonToList(list, ConnetBean.class);
		for (ConnetBean connetBean : beanlist) {
			// Order matters: the connection must be in connectionMap before producers and
			// consumers are created, or they return early.
			doJmsStart(connetBean);
			//生产者
			createProducerAll(connetBean.getName());
			//消费者
			ctreateConsumerAll(connetBean.getName());
		}

		}
	}
	/**
	 * createProducerAll 生产者
	 * 
	 */
	private void createProducerAll(String connectName) {
		synchronized (obj1) {
		// 消息生产者
		String key = "McChannelList-p-start";
		Map<String, String> cacheMap = DisUtil.getMapJson(key, String.class, String.class);
		if (null == cacheMap || cacheMap.isEmpty()) {
			return;
		}
		// A connection's producer list is stored under "<connection name>-Producer".
		String list = cacheMap.get(connectName + "-" + "Producer");
		if (StringUtils.isBlank(list)) {
			return;
		}
		// Each element becomes one createProducer call on this connection.
		List<ProducerSessionBean> beanlist = (List) JsonUtil.buildNormalBinder().getJsonToList(list, ProducerSessionBean.class);
		for (ProducerSessionBean producerSessionBean : beanlist) {
			createProducer(connectName, producerSessionBean);
		}

		}
	}
	/**
	 * 创建消费者
	 * @param connectName
	 */
	private void ctreateConsumerAll(String connectName) {
		synchronized (obj2) {
		//消费者
		String key = "McChannelList-c-start";
		Map<String, String> cacheMap = DisUtil.getMapJson(key, String.class, String.class);
		if (null == cacheMap || cacheMap.isEmpty()) {
			return;
		}
		// A connection's consumer list is stored under "<connection name>-Consumer".
		String list = cacheMap.get(connectName + "-" + "Consumer");
		if (StringUtils.isBlank(list)) {
			return;
		}
		List<SessionBean> beanlist = (List) JsonUtil.buildNormalBinder().getJsonToList(list, SessionBean.class);
		String sessionName ="";
		for (SessionBean sessionBean : beanlist) {
			if (null == connectName || null == sessionBean)
				continue;
			// Consumers expand like producers: a blank or "1" reply type gives maximumPoolSize
			// consumers (5 when 0) named name-0, name-1, …; e.g. "pay" with pool size 3 gives
			// pay-0, pay-1, pay-2, with no consumer under plain "pay".
			if(StringUtils.isBlank(sessionBean.getReplyType())||"1".equals(sessionBean.getReplyType()))
			{
				int maxnum = sessionBean.getMaximumPoolSize();
				if(maxnum == 0)
					maxnum = 5;
				sessionName = sessionBean.getName();
				for(int i=0;i<maxnum;i++)
				{
					// The same bean object is renamed and passed on for each consumer.
					sessionBean.setName(sessionName +"-"+i);
					ctreateConsumer(connectName, sessionBean);
				}
			}else{
				// Any other reply type makes a single consumer under the bean's own name.
				ctreateConsumer(connectName, sessionBean);
			}
			
		}

		}
	}
	/**
	 * 重新调用缓存中的同步调用消息
	 */
    public void doStartSyncCall() {
	synchronized (sycCallobj) {
		// Each cached entry maps a key to an OutMessage JSON; nothing is done when the map is null
		// or empty.
		Map<String, String> map = SupDisUtil.getMapAll("PRODUCERSYNCCALL-res");
		if (null == map || map.isEmpty()) {
			return;
		}
		Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			String js = entry.getValue();
			
			// Each value is parsed and handed back to ProducerCall.call together with its key.
			ProducerCall.call(entry.getKey(), (OutMessage) JsonUtil.buildNormalBinder().getJsonToObject(js, OutMessage.class));
			
			
		}

	}
    }
	
}
