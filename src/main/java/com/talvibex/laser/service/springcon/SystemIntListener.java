/*
 * On web application start, copies the jdbcBase and jdbcName context parameters, or their
 * defaults, into ManagerProperties so DataResourceInit can build the JDBC file path. On shutdown
 * it clears the shared configuration state.
 */
package com.talvibex.laser.service.springcon;

import com.talvibex.laser.service.tool.util.StringUtils;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class SystemIntListener implements ServletContextListener {
    public void contextDestroyed(ServletContextEvent event) {
        // After this, get and set calls on ManagerProperties need a new loadProperties first.
        ManagerProperties.properties = null;
        ManagerProperties.getPropertiesMap().clear();
    }

    public void contextInitialized(ServletContextEvent event) {
        String prefix = event.getServletContext().getInitParameter("jdbcBase");
        if (StringUtils.isBlank(prefix)) {
            prefix = "/data/laser/config/paas/";
        }
        ManagerProperties.setBaseDir(prefix);

        String jdbcName = event.getServletContext().getInitParameter("jdbcName");
        if (StringUtils.isBlank(jdbcName)) {
            jdbcName = "jdbc.properties";
        }
        ManagerProperties.setProperty("jdbcName", jdbcName);
    }
}
