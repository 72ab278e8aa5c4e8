/*
 * Declares the single entry point for handling an incoming notification given as XML text and a
 * function name.
 */
package com.norriria.api.service;

public interface MybankNotifyService {

    public String notifyHandle(String xmlContext,String function) throws Exception;
}
