/*
 * Stores one statistic output record by passing it unchanged to AmmMStatOutService.saveMStatOut.
 * The service must be injected through the setter before store is called.
 */
package com.talvibex.laser.service.monitor.repository;

import com.talvibex.laser.service.monitor.domain.AmmMStatOutDomain;
import com.talvibex.laser.service.monitor.service.AmmMStatOutService;

public class OutRepositoryImpl implements OutRepository {

    AmmMStatOutService ammMStatOutService;
    
    public AmmMStatOutService getAmmMStatOutService() {
        return ammMStatOutService;
    }

    public void setAmmMStatOutService(AmmMStatOutService ammMStatOutService) {
        this.ammMStatOutService = ammMStatOutService;
    }

    @Override
    public void store(AmmMStatOutDomain statOutDomain) {

        ammMStatOutService.saveMStatOut(statOutDomain);
    }

}
