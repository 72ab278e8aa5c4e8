package com.talvibex.laser.service.ext.channel.unv.erp.dao;

import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductUnTrFiveInfo;

import java.util.List;

/**
 * The ERP statements of ErpProductUnTrFiveInfo (mapper XML mapper/unverp/ErpProductUnTrFiveInfoMapper.xml).
 */
public interface ErpProductUnTrFiveInfoMapper {

	List<ErpProductUnTrFiveInfo> getErpProductUnTrFiveInfo(String item);
}
