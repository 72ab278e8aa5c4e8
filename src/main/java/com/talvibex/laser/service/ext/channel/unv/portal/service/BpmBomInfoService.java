/*
 * Declares the service contract for fetching BOM information records that match a given list of
 * area values.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.service;

import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.portal.model.BpmBomInfo;

import java.util.List;

/**
 * BOM信息接口
 *
 */
public interface BpmBomInfoService extends BaseService {


    /**
     * Takes every area value in one list, so a single call covers several areas at once.
     */
    List<BpmBomInfo> getBpmBomInfo(List<String> areaLists);

}
