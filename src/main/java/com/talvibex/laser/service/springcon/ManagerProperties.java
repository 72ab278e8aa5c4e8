/*
 * Holds process-wide configuration in static state: a base directory, a current Properties object
 * that the get and set methods read and write, and a cache of loaded files keyed by file name.
 * loadProperties reads a file under the base directory, or from the classpath when it is absent,
 * then caches it and makes it current.
 */
package com.talvibex.laser.service.springcon;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ManagerProperties {

    private static Map<String, Properties> propertiesMap = new HashMap<String, Properties>();
    public static String baseDir;

    static {
        // Starting with an empty object lets setProperty and getProperty work before any file is
        // loaded, which the listener relies on when it stores jdbcName.
        properties = new Properties();
    }

    /**
     * Method loadProperties 装载Properties 文件.
     * 
     * @param filename
     */
    public static void loadProperties(String filename) {
        if (propertiesMap.containsKey(filename)) {
            properties = propertiesMap.get(filename);
        }
        String fileLocation = baseDir + filename;
        Properties _prop = null;
        try {
            InputStream is = null;
            File file = new File(fileLocation);
            if (file.exists()) {
                is = new FileInputStream(fileLocation);
            } else {
                // fall back to the classpath, looked up by the bare file name
                is = ManagerProperties.class.getClassLoader().getResourceAsStream(
                        fileLocation.substring(fileLocation.lastIndexOf("/") + 1));
            }
            _prop = new Properties();
            try {
                _prop.load(is);
            } finally {
                is.close();
            }
            propertiesMap.put(filename, _prop);
        } catch (Exception e) {
            // Any read failure, including a null stream when the file is on neither disk nor
            // classpath, surfaces as an Error rather than an exception, so callers catching
            // Exception will not stop it.
            throw new ExceptionInInitializerError(e);
        }
        // Replacing the reference drops values added earlier through setProperty, such as
        // jdbcName.
        properties = _prop;
    }

    public static Properties properties;// 属性文件封装类.

    /**
     * Method getProperty 获取相应参数,如不存在则返回默认值.
     * 
     * @param key
     * @param defaultValue
     * @return 参数值, key 为空时返回 null
     */
    public static String getProperty(String key, String defaultValue) {
        if (StringUtils.isNotBlank(key)) {
            // Returns defaultValue when the key is absent, while a blank key returns null even if
            // a default is given.
            return properties.getProperty(key, defaultValue);
        }
        return null;
    }

    public static void setProperty(String key, String value) {
        // Blank keys are ignored silently.
        if (StringUtils.isNotBlank(key)) {
            properties.setProperty(key, value);
        }
    }

    /**
     * Method getProperty 获取相应参数.
     * 
     * @param key
     * @return 参数值, key 为空时返回 null
     */
    public static String getProperty(String key) {
        if (StringUtils.isNotBlank(key)) {
            return properties.getProperty(key);
        }
        return null;
    }

    public static void setBaseDir(String baseDir) {
        ManagerProperties.baseDir = baseDir;
    }
    
    public static Map<String, Properties> getPropertiesMap() {
        return propertiesMap;
    }
}
