/*
 * Contract for saving one statistic output record.
 */
package com.talvibex.laser.service.monitor.repository;

import com.talvibex.laser.service.monitor.domain.AmmMStatOutDomain;

public interface OutRepository {

    public void store(AmmMStatOutDomain statOutDomain);
}
