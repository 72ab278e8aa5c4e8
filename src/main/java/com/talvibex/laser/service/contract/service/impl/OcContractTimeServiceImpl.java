/*
 * Runs timed contract jobs using the active settings row, read fresh on each call. Each job
 * subtracts a configured number of days from the current time to get a cutoff, queries contracts
 * in one state older than it, and handles each contract inside its own try, so one failure is
 * logged and the loop goes on. Cancel moves state 1 contracts, measured by creation time, to state
 * -1. Receive advances state 3 contracts, measured by modified time, through the engine service.
 * Appraise sends a default evaluation for every goods line of state 4 contracts not yet appraised.
 * A missing settings row, or a null or 0 day count, makes a job do nothing.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettings;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractSettingsService;
import com.talvibex.laser.service.contract.service.OcContractTimeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易定时
 *
 */

public class OcContractTimeServiceImpl extends BaseServiceImpl implements OcContractTimeService {

    /**
     * The settings, contract and engine services are set through the setters below; every job uses
     * the settings and contract services.
     */
    private OcContractSettingsService ocContractSettingsService;
    private OcContractService ocContractService;

    public void setOcContractEngineService(OcContractEngineService ocContractEngineService) {
        this.ocContractEngineService = ocContractEngineService;
    }

    private OcContractEngineService ocContractEngineService;

    public void setOcContractService(OcContractService ocContractService) {
        this.ocContractService = ocContractService;
    }

    public void setOcContractSettingsService(OcContractSettingsService ocContractSettingsService) {
        this.ocContractSettingsService = ocContractSettingsService;
    }

    @Override
    public void doContractCancel() throws ApiException {
        // Settings are reread on every run, so a changed day count applies from the next run.
        OcContractSettings contractSettings = ocContractSettingsService.getContractSettings();
        if(null!=contractSettings&&contractSettings.getPlayDays()!=null
                &&contractSettings.getPlayDays()!=0){
            Map<String, Object> parammap = new HashMap<>();
            // With playDays 3 the bound is now minus three days, formatted yyyy-MM-dd HH:mm:ss,
            // and passed as gmtCreateQend. A negative value moves the bound into the future,
            // because the negated value is added.
            parammap.put("gmtCreateQend",DateUtil.getDateString(DateUtils.addDays(new Date(), -contractSettings.getPlayDays()),"yyyy-MM-dd HH:mm:ss"));
            parammap.put("dataState",1);
            parammap.put("fuzzy", false);
            // Only the list from the page result is used; the record count is ignored.
            List<OcContract> ocContractList = ocContractService.queryContractPage(parammap).getList();
            if(ListUtil.isNotEmpty(ocContractList)){
                for(OcContract o :ocContractList){
                    try{
                        // Each contract moves from state 1 to -1 alone; a failure is logged and
                        // skipped so one bad contract does not stop the rest.
                        ocContractService.updateContractStateExtend(o.getContractId(),-1,1);
                    }catch (Exception e){
                        logger.error("OcContractTimeService.doContractCancel.e." + o.getContractId(), e);
                    }

                }
            }
        }
    }

    @Override
    public void doContractReceive() throws ApiException {
        OcContractSettings contractSettings = ocContractSettingsService.getContractSettings();
        if(null!=contractSettings&&contractSettings.getReceiveDays()!=null
                &&contractSettings.getReceiveDays()!=0){
            Map<String, Object> parammap = new HashMap<>();
            // The cutoff is applied to the modified time, so the wait counts from the contract's
            // last change rather than its creation.
            parammap.put("gmtModifiedQend",DateUtil.getDateString(DateUtils.addDays(new Date(), -contractSettings.getReceiveDays()),"yyyy-MM-dd HH:mm:ss"));
            parammap.put("dataState",3);
            parammap.put("fuzzy", false);
            List<OcContract> ocContractList = ocContractService.queryContractPage(parammap).getList();
            if(ListUtil.isNotEmpty(ocContractList)){
                for(OcContract o :ocContractList){
                    try{
                       // A null third argument is passed for each state 3 contract past the
                       // cutoff; errors are logged and skipped per contract.
                       ocContractEngineService.sendContractNext(o.getContractBillcode(),o.getTenantCode(),null);
                    }catch (Exception e){
                        logger.error("OcContractTimeService.doContractReceive.e." + o.getContractBillcode(), e);
                    }

                }
            }
        }
    }

    @Override
    public void doContractAppraise() throws ApiException {
        OcContractSettings contractSettings = ocContractSettingsService.getContractSettings();
        if(null!=contractSettings&&contractSettings.getAppraiseDays()!=null
                &&contractSettings.getAppraiseDays()!=0){
            Map<String, Object> parammap = new HashMap<>();
            parammap.put("gmtModifiedQend",DateUtil.getDateString(DateUtils.addDays(new Date(), -contractSettings.getAppraiseDays()),"yyyy-MM-dd HH:mm:ss"));
            parammap.put("dataState",4);
            parammap.put("fuzzy", false);
            // The contractAppraise value 0 is added to the filter along with state 4 and the
            // modified-time cutoff.
            parammap.put("contractAppraise",0);
            List<OcContract> ocContractList = ocContractService.queryContractPage(parammap).getList();
            if(ListUtil.isNotEmpty(ocContractList)){
                for(OcContract o :ocContractList){
                    try{
                        // Goods lines are looked up by the contract's bill code.
                        Map<String, Object> para = new HashMap<>();
                        para.put("contractBillcode",o.getContractBillcode());
                        List<OcContractGoods> ocContractGoodsList = ocContractService.queryContractGoodsPage(para).getList();
                        if(ListUtil.isNotEmpty(ocContractGoodsList)){
                            for(OcContractGoods g :ocContractGoodsList){
                                Map<String, Object> paramMap = new HashMap<>();
                                // Each goods line is serialized to JSON and sent as
                                // resEvaluateGoodsDomain; the reply string is only logged. The try
                                // covers the whole goods loop, so a failure on one line skips the
                                // remaining lines of that contract, and the next contract is still
                                // processed.
                                paramMap.put("resEvaluateGoodsDomain", JsonUtil.buildNormalBinder().toJson(g));
                                String msg = internalInvoke("res.evaluate.sendEvaluateGoodsDefault", paramMap);
                                logger.info("OcContractTimeService.res.evaluate.sendEvaluateGoodsDefault", msg);
                            }

                        }

                    }catch (Exception e){
                        logger.error("OcContractTimeService.doContractAppraise.e." + o.getContractBillcode(), e);
                    }


                }
            }
        }
    }
}
