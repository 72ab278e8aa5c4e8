/*
 * Creates Netty client bootstraps that all share one NIO channel factory, backed by a single
 * cached thread pool. getHandlers resolves Spring bean names into handlers. Its list feeds
 * newInstance, whose ClientPipelineFactory places them into each new channel's pipeline.
 */
package com.talvibex.laser.service.adapter.socket.support;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.socket.ClientSocketChannelFactory;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

public class NettyUtil {

    private static  ExecutorService pool = Executors.newCachedThreadPool();

    private static ClientSocketChannelFactory factory = null;

    static {
        // The same pool serves as both the boss and the worker executor.
        factory = new NioClientSocketChannelFactory(pool, pool);
    }

    private NettyUtil(){
    }

    /**
     * Each call returns a fresh bootstrap, but all of them share the static factory and its
     * threads.
     */
    public static ClientBootstrap newInstance(List<ChannelHandler> list) {
        ClientBootstrap bootstrap = new ClientBootstrap(factory);
        bootstrap.setPipelineFactory(new ClientPipelineFactory(list));
        bootstrap.setOption("tcpNoDelay", true);
        bootstrap.setOption("keepAlive", true);
        return bootstrap;
    }

    /**
     * A null array gives an empty list. Bean order is kept, and null lookups are skipped.
     */
    public static List<ChannelHandler> getHandlers(String[] arr){
        List<ChannelHandler> list = new LinkedList<ChannelHandler>();
        if(arr != null){
            for(String name : arr){
                ChannelHandler decoder = (ChannelHandler) SpringApplicationContextUtil.getBean(name);
                if(decoder != null)list.add(decoder);
            }
        }
        return  list;
    }

}
