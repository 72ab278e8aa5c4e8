/*
 * Declares one operation that maps an input text to a result string.
 */
package com.talvibex.laser.service.finterface.service;

/**
 * 动态解析
 */
public interface DynamicParser {

    String parser(String text);
}
