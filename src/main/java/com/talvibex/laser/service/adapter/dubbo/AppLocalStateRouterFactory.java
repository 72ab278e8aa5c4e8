/*
 * Registers AppLocalStateRouter with Dubbo as an activatable state-router extension. The inherited
 * caching factory builds each router from a URL. Order -200 sorts it ahead of activated extensions
 * with higher order values.
 */
package com.talvibex.laser.service.adapter.dubbo;

import org.apache.dubbo.common.URL;
import org.apache.dubbo.common.extension.Activate;
import org.apache.dubbo.rpc.cluster.router.state.CacheableStateRouterFactory;
import org.apache.dubbo.rpc.cluster.router.state.StateRouter;

/**
 * 本地依赖优先路由
 */
@Activate(value = AppLocalStateRouterFactory.NAME,order = -200)
public class AppLocalStateRouterFactory extends CacheableStateRouterFactory {
    /**
     * Equals the "router=appLocalStateRouter" parameter that DubboMessageProducer puts on its
     * reference.
     */
    public static final String NAME = "appLocalStateRouter";
    @Override
    protected <T> StateRouter<T> createRouter(Class<T> interfaceClass, URL url) {
        return new AppLocalStateRouter<>(url);
    }
    
    
}
