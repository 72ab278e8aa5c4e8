/*
 * Implements the BOM lookup as a Spring service that hands the area list straight to the injected
 * mapper and returns the mapper's list unchanged.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.portal.dao.BpmBomInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.portal.model.BpmBomInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.service.BpmBomInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BpmBomInfoServiceImpl extends BaseServiceImpl implements BpmBomInfoService {

    private static final String SYS_CODE = "service.ext.channel.unv.portal.UserInfoServiceImpl";

    /**
     * Spring injects this by type. It is the only collaborator, so the lookup depends on it being
     * present.
     */
    @Autowired
    private BpmBomInfoMapper bpmBomInfoMapper;


    @Override
    public List<BpmBomInfo> getBpmBomInfo(List<String> areaLists) {
        // No filtering or validation happens here, so what an empty or null list yields is decided
        // by the mapper query.
        return bpmBomInfoMapper.getBpmBomInfo(areaLists);
    }

}
