/*
 * Abstract base that gives each subclass a Spring-injected HtmlIBaseService for sending API calls.
 */
package com.talvibex.laser.html.common.send;

import com.talvibex.laser.html.common.service.HtmlIBaseService;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class SupperFacade {
	@Autowired
	public HtmlIBaseService htmlIBaseService;
}
