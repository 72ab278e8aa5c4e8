package com.talvibex.laser.boot;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Collections;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.impl.Log4jContextFactory;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.env.Environment;
import org.elasticsearch.node.InternalSettingsPreparer;
import org.elasticsearch.node.Node;
import org.elasticsearch.plugins.Plugin;
import org.elasticsearch.transport.Netty4Plugin;

/**
 * The search cluster of the searchengine parts (480-486), run in this program: one Elasticsearch
 * 7.13.4 node with the netty4 HTTP transport, bound to the settings search.node.host and
 * search.node.port (the address elasticsearch.url names), its data under search.node.home. New
 * indices get one shard and no replica (a single node), so writes that wait for all shard copies
 * complete. The node's own log goes through log4j-core (errors on the console). Started by its bean in applicationContext.xml when search.node.enabled is true.
 */
public class SearchNode {

	private static final SupperLogUtil logger = new SupperLogUtil(SearchNode.class);

	private boolean enabled = true;
	private String host = "127.0.0.1";
	private String port = "9200";
	private String transportPort = "9300-9399";
	private String home = "target/search-node";
	private String clusterName = "laser-search";
	private int processors = 2;

	/** One node a JVM: a second context of the program in the same JVM (the tests' web contexts) uses it. */
	private static Node node;
	private static int users;

	/** A node that also loads plugins found on the class path (the netty4 transport). */
	static class ClasspathPluginNode extends Node {
		ClasspathPluginNode(Environment environment, Collection<Class<? extends Plugin>> classpathPlugins) {
			super(environment, classpathPlugins, true);
		}
	}

	public void start() throws Exception {
		if (!enabled) {
			logger.info("SearchNode.start", "disabled");
			return;
		}
		synchronized (SearchNode.class) {
			if (null != node) {
				users++;
				return;
			}
			startNode();
			users = 1;
		}
	}

	private void startNode() throws Exception {
		// The node sets logger levels through log4j-core (slow logs of every index), which needs log4j-core's
		// context behind log4j-api; the program's own logging stays on Logback through SLF4J
		if (!(LogManager.getFactory() instanceof Log4jContextFactory)) {
			LogManager.setFactory(new Log4jContextFactory());
		}
		// the node's internal assertions are for Elasticsearch's own test suite (one fails on cgroup v2
		// machines when a test runner turns assertions on)
		SearchNode.class.getClassLoader().setPackageAssertionStatus("org.elasticsearch", false);
		// Netty may already be set up by other clients of this program (Redis)
		System.setProperty("es.set.netty.runtime.available.processors", "false");
		Path homePath = Paths.get(home).toAbsolutePath();
		Files.createDirectories(homePath.resolve("data"));
		Files.createDirectories(homePath.resolve("logs"));
		Files.createDirectories(homePath.resolve("modules"));
		Files.createDirectories(homePath.resolve("plugins"));
		Settings settings = Settings.builder()
				.put("cluster.name", clusterName)
				.put("node.name", clusterName + "-node")
				.put("path.home", homePath.toString())
				.put("path.data", homePath.resolve("data").toString())
				.put("path.logs", homePath.resolve("logs").toString())
				.put("network.host", host)
				.put("http.port", port)
				.put("transport.port", transportPort)
				.put("discovery.type", "single-node")
				.put("http.type", "netty4")
				.put("transport.type", "netty4")
				.put("node.processors", processors)
				.build();
		Environment environment = InternalSettingsPreparer.prepareEnvironment(settings, Collections.emptyMap(),
				null, () -> clusterName + "-node");
		node = new ClasspathPluginNode(environment, Collections.singletonList(Netty4Plugin.class));
		try {
			node.start();
			node.client().admin().cluster().prepareHealth().setWaitForYellowStatus().get();
			node.client().admin().indices().preparePutTemplate("laser-single-node")
					.setPatterns(Collections.singletonList("*")).setOrder(-1)
					.setSettings(Settings.builder().put("index.number_of_shards", 1).put("index.number_of_replicas", 0))
					.get();
		} catch (Exception e) {
			Node failed = node;
			node = null;
			try {
				failed.close();
			} catch (Exception closeFailure) {
				e.addSuppressed(closeFailure);
			}
			throw e;
		}
		logger.info("SearchNode.start", host + ":" + port + " home " + homePath);
	}

	public void close() throws Exception {
		synchronized (SearchNode.class) {
			if (null == node || --users > 0) {
				return;
			}
			node.close();
			node = null;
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

	public void setTransportPort(String transportPort) {
		this.transportPort = transportPort;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public void setProcessors(int processors) {
		this.processors = processors;
	}
}
