/*
 * Keeps the path of the package XML file together with a map from integer key to
 * ISOMsgDomainConfig, the field descriptors built from that XML. Both are plain fields with no
 * checks, and the map stays null until it is set.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame.domain;

import java.util.HashMap;

/**
 * 配置信息管理器
 * 
 */
public class DomainConfigManage {
    // xml中的包配置路径
    private String packageXmlPath;

    // 域配置信息,将包XML文件中域描述信息转换为解析器使用的域描述对象配置信息
    private HashMap<Integer, ISOMsgDomainConfig> configMap;

    public String getPackageXmlPath() {
        return packageXmlPath;
    }

    public void setPackageXmlPath(String packageXmlPath) {
        this.packageXmlPath = packageXmlPath;
    }

    /**
     * Returns the map itself, not a copy, so any change a caller makes affects every other holder
     * of this manager.
     */
    public HashMap<Integer, ISOMsgDomainConfig> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(HashMap<Integer, ISOMsgDomainConfig> configMap) {
        this.configMap = configMap;
    }
}
