/*
 * Wraps one getReturnBean call on a fixed map as a Callable, so an executor can run it and return
 * the ReturnBean through a Future.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.searchengine.domain.ReturnBean;
import com.talvibex.laser.service.ext.skshu.service.SksDisAllprodService;

import java.util.Map;
import java.util.concurrent.Callable;

public class CurrentSksDisAllprodTask implements Callable<ReturnBean> {
    private final SksDisAllprodService sksDisAllprodService;
    /**
     * Held by reference, so changes made before call runs are seen by the service.
     */
    private final  Map<String, Object> map;

    public CurrentSksDisAllprodTask(Map<String, Object> map, SksDisAllprodService sksDisAllprodService) {
        this.sksDisAllprodService = sksDisAllprodService;
        this.map = map;
    }

    private ReturnBean process() {
        return sksDisAllprodService.getReturnBean(map);
    }

    @Override
    public ReturnBean call() throws Exception {
        return  process();
    }
}
