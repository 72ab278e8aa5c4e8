/*
 * Spring configuration that scans the whole hl package tree for components and enables
 * asynchronous execution of @Async methods.
 */
package com.talvibex.laser.bus.ext.data.hl.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;

@Configuration
@ComponentScan(basePackages = {"com.talvibex.laser.bus.ext.data.hl"})
@EnableAsync
public class ApplicationConfig {

}
