/*
 * Supplies delivery rows and delivery logistics rows for a contract number to the sync service
 * above. Neither method reads its contactNo argument: each builds one record with fixed values and
 * returns it in a new one-element list. Because the list is never empty, callers that stop on an
 * empty list never stop on these.
 */
package com.talvibex.laser.service.dms.service.impl;

import com.talvibex.laser.service.dms.model.PmpDeliverInfo;
import com.talvibex.laser.service.dms.model.PmpDeliverWuliuInfo;
import com.talvibex.laser.service.dms.service.PmpDeliverService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PmpDeliverServiceImpl extends BaseServiceImpl implements PmpDeliverService {
    @Override
    public List<PmpDeliverInfo> getdmsWuliuByContractNo(String contactNo){
        PmpDeliverInfo pmpDeliverInfo = new PmpDeliverInfo();

        // 设置属性值
        pmpDeliverInfo.setContactNo("1");
        // Every delivery date is set to the current time at the moment of the call, so the four
        // dates are equal or differ only by milliseconds.
        pmpDeliverInfo.setPmpActualDelivery(new Date());
        pmpDeliverInfo.setPmpCompleteDelivery(new Date());
        pmpDeliverInfo.setPmpVerificatecountry(new Date());
        pmpDeliverInfo.setPmpEstimateDelivery(new Date());



        List<PmpDeliverInfo> pmpDeliverInfoList = new ArrayList<>();
        pmpDeliverInfoList.add(pmpDeliverInfo);
        return pmpDeliverInfoList;
    }

    @Override
    public List<PmpDeliverWuliuInfo> getPmpDeliverWuliuByContactNo(String contactNo){
        PmpDeliverWuliuInfo pmpDeliverWuliuInfo = new PmpDeliverWuliuInfo();

        // 设置属性值
        pmpDeliverWuliuInfo.setContactNo("1");
        // This in-stock id is what ErpWuliuFoServiceimpl joins into the package bill number; with
        // one row the joined string is just "2".
        pmpDeliverWuliuInfo.setPmpInstockId("2");

        List<PmpDeliverWuliuInfo> pmpDeliverWuliuInfoList = new ArrayList<>();
        pmpDeliverWuliuInfoList.add(pmpDeliverWuliuInfo);
        return pmpDeliverWuliuInfoList;
    }
}
