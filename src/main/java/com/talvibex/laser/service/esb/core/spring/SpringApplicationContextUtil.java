/*
 * Exposes the inherited application-context helper under the bean name
 * "springApplicationContextUtil" and adds no members of its own.
 */
package com.talvibex.laser.service.esb.core.spring;

import com.talvibex.laser.service.suppercore.spring.SupSpringApplicationContextUtil;

import org.springframework.stereotype.Service;

@Service("springApplicationContextUtil")
public class SpringApplicationContextUtil extends SupSpringApplicationContextUtil {
}
