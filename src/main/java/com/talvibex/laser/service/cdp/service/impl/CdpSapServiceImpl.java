/*
 * Answers SAP classification lookups by passing the caller's filter map straight to the mapper and
 * returning its list.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.SapClassifyMapper;
import com.talvibex.laser.service.cdp.domain.SapClassify;
import com.talvibex.laser.service.cdp.service.CdpSapService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * SapService；
 */
public class CdpSapServiceImpl  extends BaseServiceImpl implements CdpSapService {

    /**
     * Filled by Spring field injection, unlike the setter-injected mappers of the other services
     * in this package.
     */
    @Autowired
    private SapClassifyMapper sapClassifyMapper;

    @Override
    public List<SapClassify> querySapClassify(Map<String, Object> param) {
        return sapClassifyMapper.querySapClassify(param);
    }
}
