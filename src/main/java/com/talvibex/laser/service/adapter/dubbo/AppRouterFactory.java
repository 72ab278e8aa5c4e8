/*
 * Gives Dubbo an AppRouter for a URL through CacheableRouterFactory, which caches the routers it
 * creates.
 */
package com.talvibex.laser.service.adapter.dubbo;

import org.apache.dubbo.common.URL;
import org.apache.dubbo.rpc.cluster.CacheableRouterFactory;
import org.apache.dubbo.rpc.cluster.Router;

public class AppRouterFactory extends CacheableRouterFactory {
    public static final String NAME = "appRouterFactory";
    @Override
    protected Router createRouter(URL url) {
        return new AppRouter();
    }


}
