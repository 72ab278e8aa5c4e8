/*
 * Answers the unpassed-TR5 lookup by passing the item code straight to the mapper and returning
 * its list unchanged, with no filtering or caching. The mapper comes from field autowiring or from
 * the setter, and it must be set before any lookup runs.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpProductUnTr5InfoMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductUnTr5Info;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpProductUnTr5InfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ErpProductUnTr5InfoServiceImpl  extends BaseServiceImpl implements ErpProductUnTr5InfoService{

    private static final String SYS_CODE = "service.ext.channel.unv.erp.ErpProductUnTr5InfoServiceImpl";

    @Autowired
    private ErpProductUnTr5InfoMapper erpProductUnTr5InfoMapper;

    /**
     * The JavaBeans property this setter defines is erpUnTr5ProductInfoMapper, not the field's
     * name, so XML or property-based wiring has to use the setter's name.
     */
    public void setErpUnTr5ProductInfoMapper(ErpProductUnTr5InfoMapper unTr5ProductInfoMapper) {
        this.erpProductUnTr5InfoMapper = unTr5ProductInfoMapper;
    }
    @Override
    public List<ErpProductUnTr5Info> getErpProductUnTr5Info(String item) {
        // The item code is passed through as given, so an empty or null result depends entirely on
        // the mapper's query.
        return erpProductUnTr5InfoMapper.getErpProductUnTr5Info(item);
    }

}
