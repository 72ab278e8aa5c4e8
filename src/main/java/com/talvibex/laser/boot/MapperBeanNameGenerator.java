package com.talvibex.laser.boot;

import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;

/**
 * Names of the scanned MyBatis mappers: the short name the services' setters use (rsSkuMapper),
 * unless a mapper of the same simple name in another package took it first; that one is named by
 * its full interface name.
 */
public class MapperBeanNameGenerator extends AnnotationBeanNameGenerator {

	/** mappers always named by their full interface name (their users take them by type) */
	private Set<String> fullNamed = new HashSet<String>();

	public void setFullNamed(Set<String> fullNamed) {
		this.fullNamed = fullNamed;
	}

	@Override
	public String generateBeanName(BeanDefinition definition, BeanDefinitionRegistry registry) {
		if (fullNamed.contains(definition.getBeanClassName())) {
			return definition.getBeanClassName();
		}
		String name = super.generateBeanName(definition, registry);
		if (registry.containsBeanDefinition(name)) {
			return definition.getBeanClassName();
		}
		return name;
	}
}
