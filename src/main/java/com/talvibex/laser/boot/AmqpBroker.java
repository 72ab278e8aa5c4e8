package com.talvibex.laser.boot;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.qpid.server.SystemLauncher;

/**
 * The AMQP 0-9-1 broker the RabbitMQ listeners of 264_jdjos (message.QueueConsumer) read from, run in this
 * program: Apache Qpid Broker-J with its memory store, bound to the settings spring.rabbitmq.host and
 * spring.rabbitmq.port with the user of spring.rabbitmq.username/password (amqp-broker.json), so the
 * listeners' connection factory reaches it. Started by its bean in applicationContext.xml when
 * amqp.broker.enabled is true, before the listener containers start.
 */
public class AmqpBroker {

	private static final SupperLogUtil logger = new SupperLogUtil(AmqpBroker.class);

	private boolean enabled = true;
	private String host = "127.0.0.1";
	private String port = "5672";
	private String username = "guest";
	private String password = "guest";

	/** One broker a JVM: a second context of the program in the same JVM (the tests' web contexts) uses it. */
	private static SystemLauncher launcher;
	private static int users;

	public void start() throws Exception {
		if (!enabled) {
			logger.info("AmqpBroker.start", "disabled");
			return;
		}
		synchronized (AmqpBroker.class) {
			if (null != launcher) {
				users++;
				return;
			}
			Map<String, String> context = new HashMap<String, String>();
			context.put("amqp.broker.host", host);
			context.put("amqp.broker.port", port);
			context.put("amqp.broker.username", username);
			context.put("amqp.broker.password", password);
			context.put("qpid.work_dir", "target/amqp-broker");
			Map<String, Object> attributes = new HashMap<String, Object>();
			attributes.put("type", "Memory");
			attributes.put("initialConfigurationLocation", AmqpBroker.class.getClassLoader().getResource("amqp-broker.json").toExternalForm());
			attributes.put("startupLoggedToSystemOut", false);
			attributes.put("context", context);
			SystemLauncher systemLauncher = new SystemLauncher();
			systemLauncher.startup(attributes);
			launcher = systemLauncher;
			users = 1;
		}
		logger.info("AmqpBroker.start", host + ":" + port);
	}

	public void close() {
		synchronized (AmqpBroker.class) {
			if (null == launcher || --users > 0) {
				return;
			}
			launcher.shutdown();
			launcher = null;
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
