/*
 * Contract for saving a map of event records in one call.
 */
package com.talvibex.laser.service.monitor.repository;

import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;

import java.util.Map;

public interface EventRepository {

    public void store(Map<String, AmmMEvtInfoDomain> map);
}
