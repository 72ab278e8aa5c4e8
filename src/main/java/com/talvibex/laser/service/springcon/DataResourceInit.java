/*
 * Points Spring's placeholder configurer at a JDBC properties file on disk whose path comes from
 * ManagerProperties.
 */
package com.talvibex.laser.service.springcon;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

public class DataResourceInit extends PropertyPlaceholderConfigurer {
    public DataResourceInit() {
        // Parts are joined with no separator, so a base directory must end in a slash; with both
        // values unset the path is /data/laser/config/paas/jdbc.properties.
        String properties = (StringUtils.isBlank(ManagerProperties.baseDir) ? "/data/laser/config/paas/" : ManagerProperties.baseDir) + (StringUtils.isBlank(ManagerProperties.getProperty("jdbcName")) ? "jdbc.properties" : ManagerProperties.getProperty("jdbcName"));
        Resource resource = new FileSystemResource(new File(properties));
        super.setLocation(resource);
    }
}
