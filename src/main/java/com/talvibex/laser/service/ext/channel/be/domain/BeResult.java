/*
 * Wraps one BeResultBean under a body property, read and written through plain accessors.
 */
package com.talvibex.laser.service.ext.channel.be.domain;

public class BeResult {
	
	private BeResultBean body;

	public BeResultBean getBody() {
		return body;
	}

	public void setBody(BeResultBean body) {
		this.body = body;
	}
	
}
