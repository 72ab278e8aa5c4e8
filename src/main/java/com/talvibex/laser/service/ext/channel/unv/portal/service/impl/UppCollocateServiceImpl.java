/*
 * Looks up an ID for a type and value pair by placing both arguments in a parameter map for
 * UppCollocateMapper.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.portal.dao.UppCollocateMapper;
import com.talvibex.laser.service.ext.channel.unv.portal.service.UppCollocateService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class UppCollocateServiceImpl extends BaseServiceImpl implements UppCollocateService {
    private static final String SYS_CODE = "service.ext.channel.unv.portal.UppCollocateServiceImpl";


    @Autowired
    UppCollocateMapper uppCollocateMapper;

    @Override
    public String getUppCollocate(String ucType, String ucValue) {
        String ucId="";
        // The mapper receives the arguments only under the keys ucType and ucValue; its return
        // value is passed back as is, so the empty initial value of ucId is always overwritten.
        Map map=new HashMap();
        map.put("ucType",ucType);
        map.put("ucValue",ucValue);
        ucId=uppCollocateMapper.getUppCollocateByValue(map);
        return ucId;
    }
}
