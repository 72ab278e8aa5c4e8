/*
 * Sends each contract's balance through the balance business component, then works with the
 * balance operation record it names, looked up by tenant code and the returned code. saveBalanceOk
 * moves each record to state BalanceopData_State1 and returns null. saveBalanceBatch, when amt is
 * true, turns each record into channel-send entries and gathers them into one list. Both stop at
 * the first contract whose send gives a blank code or whose record cannot be found, and throw
 * ApiException there.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceBaseBusService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopService;
import com.talvibex.laser.service.paytradeengine.service.biz.PteBalanceBaseServiceBiz;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component(value = "pteBalanceBaseBusServiceImpl")
public class PteBalanceBaseBusServiceImpl extends BaseServiceImpl implements PteBalanceBaseBusService {

    private static final Logger log = LoggerFactory.getLogger(PteBalanceBaseBusServiceImpl.class);
    private static final String SYS_CODE = "pte.PteBalanceBaseBusServiceImpl";

    @Autowired
    private PteBalanceBaseServiceBiz pteBalanceBaseServiceBiz;

    @Autowired
    private PteBalanceopService pteBalanceopService;

    @Override
    public List<PteChannelsend> saveBalanceOk(List<OcContractReDomain> ocContractDomainList,boolean supplier){
        // A null or empty list returns null before any balance is sent.
        if(ListUtil.isEmpty(ocContractDomainList)){
            return null;
        }
        for(OcContractReDomain ocContractDomain:ocContractDomainList){
            String balanceopCode=pteBalanceBaseServiceBiz.sendBalance(ocContractDomain,supplier);
            // A blank code means the send produced no record to act on; throwing here ends the
            // loop, so later contracts in the list are not sent.
            if(StringUtils.isBlank(balanceopCode)){
                log.error(SYS_CODE+".saveBalanceOk.balanceopCode");
                throw new ApiException(SYS_CODE+".saveBalanceOk.balanceopCode",   "");
            }
            PteBalanceop pteBalanceop=pteBalanceopService.getBalanceopByCode(ocContractDomain.getTenantCode(),balanceopCode);
            if(null==pteBalanceop){
                log.error(SYS_CODE+".saveBalanceOk.pteBalanceop");
                throw new ApiException(SYS_CODE+".saveBalanceOk.pteBalanceop", balanceopCode);
            }
            // The record's current data state, just read, is passed as the old state next to the
            // new one; extra map entries are null.
            pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), PteConstants.BalanceopData_State1,
                    pteBalanceop.getDataState(), null);
        }
        return null;
    }


    @Override
    public List<PteChannelsend> saveBalanceBatch(List<OcContractReDomain> ocContractDomainList,boolean amt, boolean supplier) {
        if(ListUtil.isEmpty(ocContractDomainList)){
            return null;
        }
        // The list starts empty, so a non-empty input always gives a list: with amt false each
        // contract is still sent but the result stays empty, for example three contracts give
        // three sends and an empty list.
        List<PteChannelsend> pteBalancelistAll=new ArrayList<>();
        for(OcContractReDomain ocContractDomain:ocContractDomainList){
            String balanceopCode=pteBalanceBaseServiceBiz.sendBalance(ocContractDomain,supplier);
            if(StringUtils.isBlank(balanceopCode)){
                log.error(SYS_CODE+".saveBalanceBatch.balanceopCode");
                throw new ApiException(SYS_CODE+".saveBalanceBatch.balanceopCode",   "");
            }
            if(amt){
                PteBalanceop pteBalanceop=pteBalanceopService.getBalanceopByCode(ocContractDomain.getTenantCode(),balanceopCode);
                if(null==pteBalanceop){
                    log.error(SYS_CODE+".saveBalanceBatch.pteBalanceop");
                    throw new ApiException(SYS_CODE+".saveBalanceBatch.pteBalanceop", balanceopCode);
                }
                List<PteChannelsend> pteBalancelist=pteBalanceopService.saveBalanceopToBalancelist(pteBalanceop, null);
                // Null or empty conversions are skipped, so the combined list holds only real
                // entries.
                if(ListUtil.isNotEmpty(pteBalancelist)){
                    pteBalancelistAll.addAll(pteBalancelist);
                }
            }
        }
        return pteBalancelistAll;
    }
}
