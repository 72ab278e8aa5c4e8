/*
 * Leaves the message untouched; execute has an empty body.
 */
package com.talvibex.laser.service.pos.term.handler;

/**
 * 回响测试
 * 
 */
public class ResponseTestHandler extends TermMngHandler {

    @Override
    public void execute() throws Exception {

    }
}
