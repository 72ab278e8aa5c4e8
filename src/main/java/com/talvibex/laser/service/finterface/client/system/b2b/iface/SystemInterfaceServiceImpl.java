/*
 * Loading a request's configuration here also copies the config map's "tenantCode" entry onto the
 * request as its tenant code, and getConfigMap runs that loading before returning the map.
 */
package com.talvibex.laser.service.finterface.client.system.b2b.iface;

import com.talvibex.laser.service.finterface.iface.base.BaseInterfaceServiceImpl;
import com.talvibex.laser.service.finterface.iface.base.InterfaceRequest;

import java.util.Map;

/**
 * 系统实体ifaceservice层
 * 
 */
public abstract class SystemInterfaceServiceImpl extends BaseInterfaceServiceImpl {

    /**
     * (non-Javadoc)
     *
     * @see com.talvibex.laser.service.finterface.iface.base.BaseInterfaceServiceImpl#loadConfig(com.talvibex.laser.service.finterface.iface.base.InterfaceRequest)
     */
    @Override
    protected void loadConfig(InterfaceRequest interfaceRequest) {
        assert interfaceRequest != null;
        super.loadConfig(interfaceRequest);
        // Runs after super.loadConfig, whose loading is expected to supply the config map read
        // here.
        interfaceRequest.setTenantCode(interfaceRequest.getConfigMap().get("tenantCode"));
    }

    /**
     * 获取接口配置的map
     * 
     * @param interfaceRequest
     *            接口请求对象
     * @return 接口配置map
     */
    protected Map<String, String> getConfigMap(InterfaceRequest interfaceRequest) {
        // Goes through this.loadConfig, so any subclass override also runs, and loading repeats on
        // every call.
        this.loadConfig(interfaceRequest);
        return interfaceRequest.getConfigMap();
    }

}
