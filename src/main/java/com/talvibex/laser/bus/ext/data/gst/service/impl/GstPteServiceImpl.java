/*
 * Implements GstPteService on top of BaseServiceImpl, supplying the one balance-related operation
 * that the interface declares.
 */
package com.talvibex.laser.bus.ext.data.gst.service.impl;

import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonReBean;
import com.talvibex.laser.bus.ext.data.gst.service.GstPteService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

/**
 * <p>
 * 结高速通算单相关
 * </p>
 */
public class GstPteServiceImpl extends BaseServiceImpl implements GstPteService {
    @Override
    public HtmlJsonReBean<Integer> updatePteBalance(String opuserCode, Integer balanceTime, Integer rate) {
        return null;
    }
}
