package com.talvibex.laser.boot;

import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.springframework.context.annotation.Configuration;

/**
 * Dubbo in this program (074_dubbo, 194_impl): exports 194's DubboComServiceImpl (@DubboService) and
 * fills DubboMessageProducer's @DubboReference; the application, protocol and the reference's
 * address are the settings dubbo.* in application.properties.
 */
@Configuration
@EnableDubbo(scanBasePackages = "com.talvibex.laser.service.esb.rest.dubbo3.impl")
public class DubboStart {

}
