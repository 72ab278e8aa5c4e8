/*
 * Contract for the monitor's background workers: start launches their consumer loops.
 */
package com.talvibex.laser.service.monitor.deamon;

/**
 * 监控中心守护线程服务接口
 */
public interface DeamonThread {

    void start();
    
}
