/*
 * Declares a single lookup that returns the ErpProductInfo matching a given code string.
 */
package com.talvibex.laser.service.ext.channel.unv.dms.dao;

import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductInfo;

public interface ErpProductInfoMapper {

    public ErpProductInfo getErpProductByCode(String code);
}
