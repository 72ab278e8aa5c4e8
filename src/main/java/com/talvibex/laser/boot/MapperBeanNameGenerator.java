package com.talvibex.laser.boot;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;

/**
 * Names of the scanned MyBatis mappers: the short name the services' setters use (rsSkuMapper),
 * unless a mapper of the same simple name in another package took it first; that one is named by
 * its full interface name.
 */
public class MapperBeanNameGenerator extends AnnotationBeanNameGenerator {

	@Override
	public String generateBeanName(BeanDefinition definition, BeanDefinitionRegistry registry) {
		String name = super.generateBeanName(definition, registry);
		if (registry.containsBeanDefinition(name)) {
			return definition.getBeanClassName();
		}
		return name;
	}
}
