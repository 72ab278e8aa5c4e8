/*
 * Runs an embedded Elasticsearch node inside this process. start reads the cluster name, data path
 * and home path from the esserver resource bundle and builds node settings from them. It then
 * launches a node and tracks it in a map under its cluster name. stop closes every tracked node
 * and empties the map, so a later start begins with nothing tracked.
 */
package com.talvibex.laser.service.esserver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esserver.service.EsSeverService;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.elasticsearch.common.settings.ImmutableSettings;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;

public class EsServerServiceImpl extends BaseServiceImpl implements EsSeverService{
    public static final String SYS_CODE = "essever.EsServerServiceImpl";
    /**
     * Loaded once per instance from the classpath, so a missing bundle fails construction. A
     * missing key makes start throw MissingResourceException.
     */
    private ResourceBundle serverConfig = ResourceBundle.getBundle("esserver");
    /**
     * Keyed by cluster name, so a second start with the same name closes the earlier node before
     * replacing the map entry.
     */
    private Map<String, Node> startNode = new HashMap<String, Node>();
    @Override
    public void start() throws ApiException {
        logger.info("Searchengine start ....");
        Map<String, String> settingMap = new HashMap<String, String>();
        settingMap.put("cluster.name", serverConfig.getString("cluster.name"));
        settingMap.put("path.data", serverConfig.getString("path.data"));
        settingMap.put("path.home", serverConfig.getString("path.home"));
        Settings settings = ImmutableSettings.settingsBuilder().put(settingMap).build();
        NodeBuilder nodeBuilder = NodeBuilder.nodeBuilder();
        nodeBuilder.settings(settings);
        Node previous = startNode.remove(serverConfig.getString("cluster.name"));
        if (previous != null) previous.close();
        // The node is put in the map only after start() returns, so a node whose start throws is
        // never tracked.
        Node node = nodeBuilder.node();
        node.start();
        startNode.put(serverConfig.getString("cluster.name"), node);
        logger.info("Searchengine start finsh!!! ");
        
    }

    @Override
    public void stop() throws ApiException {
        if (startNode == null) return;
        for (String key : startNode.keySet()) {
            startNode.get(key).close();
        }
        startNode.clear();
        
    }

}
