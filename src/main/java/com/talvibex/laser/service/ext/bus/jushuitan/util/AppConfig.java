/*
 * Registers one Spring-managed RequestUrl bean, shared as a singleton by default.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.util;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AppConfig {


    /**
     * Spring calls RequestUrl's init method once, right after construction.
     */
    @Bean(initMethod = "init")
    public RequestUrl requestUrl() {
        return new RequestUrl();
    }

}
