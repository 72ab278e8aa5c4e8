/*
 * Registers a Spring RequestUrl bean whose init method Spring calls after construction.
 */
package com.talvibex.laser.bus.ext.data.gst.util;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AppConfig {

    @Bean(initMethod = "init")
    public RequestUrl requestUrl(){
        return new RequestUrl();
    }
}
