package com.talvibex.laser.service.ext.channel.unv.erp.dao;

import com.talvibex.laser.service.ext.channel.unv.erp.model.CrmsEURReplenish;

import java.util.List;

/**
 * The ERP statements of ErpEURReplenish (mapper XML mapper/unverp/ErpEURReplenishMapper.xml).
 */
public interface ErpEURReplenishMapper {

	List<CrmsEURReplenish> getAll();
}
