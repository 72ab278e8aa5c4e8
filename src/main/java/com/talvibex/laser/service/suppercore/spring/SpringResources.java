package com.talvibex.laser.service.suppercore.spring;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;

/**
 * @description SpringResources
 *  注解方式的spring启动类
 * 命名空间：com.talvibex.laser.service.suppercore.spring
 * <br/>
 * 项目名称：laser
 */
@Configuration
@ImportResource(value = {"classpath:applicationContext.xml"})
public class SpringResources{}
