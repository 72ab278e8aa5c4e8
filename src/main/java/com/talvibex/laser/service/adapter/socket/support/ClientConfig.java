package com.talvibex.laser.service.adapter.socket.support;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * 客户端配置 socket client模式，客户端配置只支持查询方式 例子：tcp://ip:port?
 * msgParseSrv=&decoder=&encoder=&handler=&routerDire=
 *
 */
public class ClientConfig {

    public static final Logger logger = Logger.getLogger(ClientConfig.class);

    public static final String SEP = ",";

    public static final String SCHEMA_TCP = "tcp";

    private String handler;

    /**
     * These defaults apply when the query does not override them, so decoders and encoders always
     * get at least one name.
     */
    private String decoder = "msgDecoder";

    private String encoder = "msgEncoder";

    private String routerDire;

    private String msgParseSrv = "messageParseService";

    private URI uri;

    private String[] decoders;

    private String[] encoders;

    private InetSocketAddress address;

    private Map<String, String> others = new HashMap<String, String>();

    public static ClientConfig parse(String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        try {
            URI uri = URI.create(url);
            // A URL with no scheme throws here on null, and the catch turns that into null.
            if (!uri.getScheme().equals(SCHEMA_TCP)) {
                // not support
                return null;
            }
            ClientConfig config = new ClientConfig();
            String queryString = uri.getQuery();
            if (StringUtils.isNotBlank(queryString)) {
                // key=value&...
                String[] arr = queryString.split("&");
                JXPathContext context = JXPathContext.newContext(config);
                for (String param : arr) {
                    String[] entry = param.split("=");
                    // Pairs that do not split into exactly two parts are ignored. For example,
                    // "key=" yields one part and "a=b=c" yields three.
                    if (entry.length == 2) {
                        // only plain property names are evaluated as paths
                        if (!entry[0].matches("[A-Za-z_][A-Za-z0-9_]*")) {
                            config.getOthers()
                                .put(entry[0], entry[1]);
                            continue;
                        }
                        try {
                            context.setValue(entry[0], entry[1]);
                        } catch (Exception e) {
                            // not a config property, keep it in others
                            config.getOthers()
                                .put(entry[0], entry[1]);
                        }
                    }
                }
            }
            config.setUri(uri);
            // A missing port (-1) or host makes InetSocketAddress throw, so the whole parse
            // returns null.
            config.setAddress(new InetSocketAddress(uri.getHost(), uri.getPort()));
            if (StringUtils.isNotBlank(config.getDecoder())) {
                // StringUtils.split drops empty tokens, so "a,,b" becomes ["a","b"].
                config.setDecoders(StringUtils.split(config.getDecoder(), SEP));
            }
            if (StringUtils.isNotBlank(config.getEncoder())) {
                config.setEncoders(StringUtils.split(config.getEncoder(), SEP));
            }

            return config;
        } catch (Exception e) {
            logger.error("[ClientConfig]parse socket config ex", e);
            return null;
        }
    }

    /**
     * Reads only the side map. Values bound to bean properties are not found here.
     */
    public String getparam(String key){
        return others.get(key);
    }

    public URI getUri() {
        return uri;
    }

    public void setUri(URI uri) {
        this.uri = uri;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public void setAddress(InetSocketAddress address) {
        this.address = address;
    }

    public Map<String, String> getOthers() {
        return others;
    }

    public void setOthers(Map<String, String> params) {
        this.others = params;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getDecoder() {
        return decoder;
    }

    public void setDecoder(String decoder) {
        this.decoder = decoder;
    }

    public String getEncoder() {
        return encoder;
    }

    public void setEncoder(String encoder) {
        this.encoder = encoder;
    }

    public String getMsgParseSrv() {
        return msgParseSrv;
    }

    public void setMsgParseSrv(String msgParseSrv) {
        this.msgParseSrv = msgParseSrv;
    }

    public String getRouterDire() {
        return routerDire;
    }

    public void setRouterDire(String routerDire) {
        this.routerDire = routerDire;
    }

    public String[] getDecoders() {
        return decoders;
    }

    public void setDecoders(String[] decoders) {
        this.decoders = decoders;
    }

    public String[] getEncoders() {
        return encoders;
    }

    public void setEncoders(String[] encoders) {
        this.encoders = encoders;
    }

}
