/*
 * Contract that turns a String-to-String parameter map into a BankRequest through callEx.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;

import java.util.Map;

public interface BankCall {
	 
	public BankRequest callEx(Map<String, String> params);
    
}
