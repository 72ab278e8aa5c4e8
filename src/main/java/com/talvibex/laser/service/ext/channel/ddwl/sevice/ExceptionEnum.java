/*
 * Contract for error descriptors that expose a numeric code and a message.
 */
package com.talvibex.laser.service.ext.channel.ddwl.sevice;

public interface ExceptionEnum {

	int getCode();
	
	String getMsg();
}
