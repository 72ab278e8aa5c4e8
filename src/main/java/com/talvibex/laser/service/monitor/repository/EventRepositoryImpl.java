/*
 * Saves a batch of event records by passing the values of a keyed map to
 * AmmMEvtInfoService.insertBatch. The service must be set through the setter before store is
 * called.
 */
package com.talvibex.laser.service.monitor.repository;

import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;
import com.talvibex.laser.service.monitor.service.AmmMEvtInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventRepositoryImpl implements EventRepository {

    private static final Logger logger = LoggerFactory.getLogger(EventRepositoryImpl.class);
    
    AmmMEvtInfoService ammMEvtInfoService;

    
    public AmmMEvtInfoService getAmmMEvtInfoService() {
        return ammMEvtInfoService;
    }


    public void setAmmMEvtInfoService(AmmMEvtInfoService ammMEvtInfoService) {
        this.ammMEvtInfoService = ammMEvtInfoService;
    }


    @Override
    public void store(Map<String, AmmMEvtInfoDomain> map) {

        // Logs the whole map, keys and values, before saving.
        logger.info(map.toString());
        List<AmmMEvtInfoDomain> list = new ArrayList<AmmMEvtInfoDomain>();
        // Keys are dropped; list order follows the map's iteration order.
        list.addAll(map.values());
        ammMEvtInfoService.insertBatch(list);
    }

}
