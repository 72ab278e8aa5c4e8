package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.AddressDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.UmUserinfo;
import com.talvibex.laser.service.contract.engine.ContractDomainPutThread;
import com.talvibex.laser.service.contract.engine.ContractPayPutThread;
import com.talvibex.laser.service.contract.es.SyncTradeFuture;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.model.PmUserCoupon;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcShoppingService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
    OcContractService ocContractService;
    OcRefundService ocRefundService;
    OcShoppingService ocShoppingService;

    // Waits for the future's result; if none, falls back to the cached success/error state markers
    private Integer getPayCachStrByThread(String type,String contractBillcode,String tenantCode,Integer errDataState,
                                          Integer newDataState,long timeOut,SyncTradeFuture syncTradeFuture){
        String correlationId = contractBillcode + "-" + tenantCode;
        String okobj = "";
        String errorobj = "";
        if(null != syncTradeFuture){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPayCachStrByThread.syncTradeFuture.isnull");
            String returnStr = "";
            // Blocks for at most timeOut while waiting on the future; a blank result sends the
            // code to the cache markers below.
            returnStr = (String)syncTradeFuture.get(timeOut);
            if(StringUtils.isBlank(returnStr)){
                okobj = DisUtil.getRemot(type + "-" + correlationId + "-" + String.valueOf(newDataState));
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPayCachStrByThread.syncTradeFuture.key==="
                        + type + "-" + correlationId + "-" + String.valueOf(newDataState) + "===" + okobj);
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPayCachStrByThread.syncTradeFuture.key==="
                        + type + "-" + correlationId + "-" + String.valueOf(newDataState) + "==="
                        + DisUtil.getRemot(type + "-" + correlationId));
                if(StringUtils.isNotBlank(okobj) && DoubleUtil.isNumber(okobj)){
                    return newDataState;
                }
                errorobj = DisUtil.getRemot(type + "-" + correlationId + "-" + String.valueOf(errDataState));
                if(StringUtils.isNotBlank(errorobj) && DoubleUtil.isNumber(errorobj)){
                    return errDataState;
                }
            }
            // With a future present the caller never gets null: a blank result with no numeric
            // marker falls back to errDataState.
            if(StringUtils.isBlank(returnStr)){
                return errDataState;
            }
            // A non-blank future result must be an integer string, or Integer.valueOf throws
            // NumberFormatException.
            Integer returnDate = Integer.valueOf(returnStr);
            return returnDate;
        }
        // Without a future only the cache markers decide; null means neither marker holds a
        // number, so the outcome is still unknown.
        okobj = DisUtil.getRemot(type + "-" + correlationId + "-" + String.valueOf(newDataState));
        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPayCachStrByThread.key===" + type + "-" + correlationId
                + "-" + String.valueOf(newDataState) + "===" + okobj);
        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPayCachStrByThread.key===" + type + "-" + correlationId
                + "-" + String.valueOf(newDataState) + "===" + DisUtil.getRemot(type + "-" + correlationId));
        if(StringUtils.isNotBlank(okobj) && DoubleUtil.isNumber(okobj)){
            return newDataState;
        }
        errorobj = DisUtil.getRemot(type + "-" + correlationId + "-" + String.valueOf(errDataState));
        if(StringUtils.isNotBlank(errorobj) && DoubleUtil.isNumber(errorobj)){
            return errDataState;
        }
        return null;
    }

    public static void main(String[] args) {
    }

    @Override
    public Map<String, String> sendUpdateContract(OcContractDomain ocContractDomain) throws ApiException {
        // The contract is saved first so its bill code exists before the asynchronous put and
        // before it is returned to the caller.
        OcContract ocContract = ocContractService.saveContract(ocContractDomain);
        String code = ocContract.getContractBillcode();

        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
        ocContractDomainList.add(ocContractDomain);
        // The domain is handed to the contract pool as a one-element list; the put runs after this
        // method has already returned "success".
        OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));

        Map<String, String> map = new HashMap<String, String>();
        map.put("state", "success");
        map.put("code", code);
        return map;
    }

    @Override
    public String sendSaveRefund(OcRefundDomain ocRefundDomain) throws ApiException {
        // A null result means nothing was saved, so nothing is queued and null goes back to the
        // caller.
        OcSendcontractData ocSendcontractData = ocRefundService.saveRefundRe(ocRefundDomain);
        if (null == ocSendcontractData) {
            return null;
        }
        // Queued only after the refund data has been stored, so the queue never sees data that was
        // not saved.
        OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
        return ocSendcontractData.getSendcontractDataOpcode();
    }

    @Override
    public String sendUpdateContracState(String contractNbillcode, String channelCode, String tenantCode, Integer dataState,Integer oldDataState,Map<String, Object> map){
        // The contract is found by its external bill code within the channel and tenant; "error"
        // means there is no match and no transition is attempted.
        OcContract ocContract=ocContractService.getByNbCode(contractNbillcode,channelCode,tenantCode);
        if(null == ocContract ){
            return "error";
        }
        sendContractNext(ocContract.getContractBillcode(),tenantCode,map);
        return "success";
    }

    @Override
    public String sendUpdateRefundStateByNcode(String refundNcode,String channelCode,String tenantCode,
                                               Integer dataState,Integer oldDataState,Map<String, Object> map){
        OcSendcontractData ocSendcontractData = ocRefundService.updateRefundStateByNcode(refundNcode,channelCode,tenantCode,dataState,oldDataState);
        if(null == ocSendcontractData){
            return null;
        }
        OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
        return ocSendcontractData.getSendcontractDataOpcode();
    }

    @Override
    public String sendRefundRes(String refundCode,String tenantCode,Map<String, Object> map) {
        Map<String, Object> remap = ocRefundService.sendRefundRes(refundCode, tenantCode,map);
        if(MapUtil.isEmpty(remap)){
            return null;
        }
        // The result map carries the send record under "ocSendcontractData" and, optionally, the
        // refund under "ocRefund"; without a send record nothing is queued at all.
        OcSendcontractData ocSendcontractData = (OcSendcontractData)remap.get("ocSendcontractData");
        if (null == ocSendcontractData) {
            return null;
        }
        OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
        OcRefund ocRefund = (OcRefund)remap.get("ocRefund");
        // The refund is queued only when the service returned one; the opcode is returned either
        // way.
        if (null != ocRefund) {
            OcRefundServiceImpl.getRefundService().putQueue(ocRefund);
        }
        return ocSendcontractData.getSendcontractDataOpcode();
    }

    @Override
    public String sendsaveRefundPay(String refundCode,String tenantCode,String ptradeSeqno,Integer dataState) {
        OcSendcontractData ocSendcontractData = ocRefundService.saveRefundPay(refundCode, tenantCode,ptradeSeqno,dataState);
        if (null == ocSendcontractData) {
            return null;
        }
        OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
        return ocSendcontractData.getSendcontractDataOpcode();
    }

    @Override
    public String sendupdateRefundPass(String refundCode,String tenantCode,Map<String, Object> map){
        Map<String, Object> remap = ocRefundService.updateRefundPass(refundCode, tenantCode,map);
        if(MapUtil.isEmpty(remap)){
            return null;
        }
        OcSendcontractData ocSendcontractData = (OcSendcontractData)remap.get("ocSendcontractData");
        if (null == ocSendcontractData) {
            return null;
        }
        OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
        OcRefund ocRefund = (OcRefund)remap.get("ocRefund");
        if (null != ocRefund) {
            OcRefundServiceImpl.getRefundService().putQueue(ocRefund);
        }
        return ocSendcontractData.getSendcontractDataOpcode();
    }

    @Override
    public String sendupdateRefundPay(OcRefund ocRefund){
        OcSendcontractData ocSendcontractData = ocRefundService.updateRefundPay(ocRefund);
        if (null == ocSendcontractData) {
            return null;
        }
        OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
        return ocSendcontractData.getSendcontractDataOpcode();
    }

    @Override
    public void sendContractAgglomeration(List<PmUserCoupon> pmUserCouponList) {
        // An empty or null list is logged and ignored.
        if(ListUtil.isEmpty(pmUserCouponList)){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomeration","pmUserCouponList is null");
            return;
        }
        for(PmUserCoupon pmUserCoupon:pmUserCouponList){
            String usercouponOcode = pmUserCoupon.getUsercouponOcode();
            String tenantCode = pmUserCoupon.getTenantCode();
            Map<String, Object> map =new HashMap<>();
            map.put("contractBillcode", usercouponOcode);
            map.put("tenantCode", tenantCode);
            OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
            if(null == contractByCode){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomeration"+map);
                continue;
            }
            // State 30 moves the contract forward; any other state rolls it back.
            if(contractByCode.getDataState() == 30){
                // Each coupon is handled in its own try so one failing contract does not stop the
                // rest of the batch.
                try{
                    sendContractNext(usercouponOcode,tenantCode,null);
                }catch(Exception e){
                    logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr"+map,"e"+e);
                }
                continue;
            }
            try{
                sendContractBack(usercouponOcode,tenantCode,null);
            }catch(Exception e){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr11"+map,"e"+e);
            }
        }
    }

    @Override
    public void sendAgglomerationEnd(List<PmUserCoupon> pmUserCouponList) {
        if(ListUtil.isEmpty(pmUserCouponList)){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomeration","pmUserCouponList is null");
            return;
        }
        for(PmUserCoupon pmUserCoupon:pmUserCouponList){
            String usercouponOcode = pmUserCoupon.getUsercouponOcode();
            String tenantCode = pmUserCoupon.getTenantCode();
            Map<String, Object> map =new HashMap<>();
            map.put("contractBillcode", usercouponOcode);
            map.put("tenantCode", tenantCode);
            OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
            if(null == contractByCode){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStrisnull"+map);
                continue;
            }
            // In this end pass, state 30 saves a send-goods refund instead of moving the contract
            // forward; other states are rolled back as in sendContractAgglomeration.
            if(contractByCode.getDataState() == 30){
                try{
                    ocContractService.sendSaveSendgoodsRefund(usercouponOcode,tenantCode);
                }catch(Exception e){
                    logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr"+map,"e"+e);
                }
                continue;
            }
            try{
                sendContractBack(usercouponOcode,tenantCode,null);
            }catch(Exception e){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr11"+map,"e"+e);
            }
        }
    }

    @Override
    public String sendupdateRefundRefuse(String refundCode, String tenantCode,Map<String, Object> map){
        OcSendcontractData ocSendcontractData = ocRefundService.updateRefundRefuse(refundCode, tenantCode,map);
        if (null == ocSendcontractData) {
            return null;
        }
        OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
        return ocSendcontractData.getSendcontractDataOpcode();
    }

    @Override
    public String sendupdateRefundRes(String refundCode, String tenantCode, Map<String, Object> map){
        OcSendcontractData ocSendcontractData = ocRefundService.updateRefundRes(refundCode, tenantCode,map);
        if (null == ocSendcontractData) {
            return null;
        }
        OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
        return ocSendcontractData.getSendcontractDataOpcode();
    }

    @Override
    public String sendupdateRefundStateByCode(String refundCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map){
        OcSendcontractData ocSendcontractData = ocRefundService.updateRefundStateByCode(refundCode, dataState, oldDataState,tenantCode);
        if(null == ocSendcontractData){
            return null;
        }
        OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
        return ocSendcontractData.getSendcontractDataOpcode();
    }

    @Override
    public String sendupdateRefundStateById(Integer refundId, Integer dataState,Integer oldDataState, Map<String, Object> map){
        OcSendcontractData ocSendcontractData = ocRefundService.updateRefundState(refundId, dataState, oldDataState);
        if(null == ocSendcontractData){
            return null;
        }
        OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
        return ocSendcontractData.getSendcontractDataOpcode();
    }

    @Override
    public void sendSaveActGoods(){

    }

    @Override
    public void sendContractJob(OcContract ocContract, String notContractType){
        if(null == ocContract ){
            return;
        }
        // Contracts of the excluded type are skipped entirely.
        if(StringUtils.isNotBlank(notContractType) && notContractType.equals(ocContract.getContractType())){
            return;
        }
        // Only an isAn of exactly "SUCCESS" moves the contract forward; a blank or any other value
        // rolls it back.
        if(StringUtils.isNotBlank(ocContract.getIsAn()) && "SUCCESS".equals(ocContract.getIsAn())){
            try{
                // State 3 goes forward with dataStateStr1 "receivegoods"; all other states go
                // forward with no extra parameters.
                if(3 == ocContract.getDataState()){
                    Map<String, Object> param =new HashMap<>();
                    param.put("dataStateStr1","receivegoods");
                    sendContractNext(ocContract.getContractBillcode(),ocContract.getTenantCode(),param);
                }else{
                    sendContractNext(ocContract.getContractBillcode(),ocContract.getTenantCode(),null);
                }
            }catch(Exception e){

            }
        }else{
            try{
                sendContractBack(ocContract.getContractBillcode(),ocContract.getTenantCode(), null);
            }catch(Exception e){

            }
        }
    }

    @Override
    public void sendSavePayBack(Object dataState,String tenantCode){
        try{
            // Pages hold 100 rows and at most 1000 pages are read, capping one run at 100,000
            // contracts.
            int totalPage=1000,rows=100;
            long waitTime = 2000;//毫秒ms
            Map<String, Object> map =new HashMap<>();
            // Selects contracts whose pay date ends no later than now, for the given state and
            // tenant.
            map.put("contractPaydateQend",new Date());
            map.put("dataState",dataState);
            map.put("tenantCode",tenantCode);
            QueryResult<OcContract> result = null;
            int startRow = 0;
            boolean flag = true;
            int page = 1;

            do {
                // For example, page 3 gives startRow (3 - 1) * 100 = 200.
                startRow = (page - 1) * rows;
                map.put("startRow",startRow);
                map.put("rows",rows);
                result = ocContractService.queryContractPage(map);
                if(ListUtil.isNotEmpty(result.getList())){
                    // Each non-empty page is handed to the pay pool to be processed
                    // asynchronously.
                    getContractPayService().addPutPool(new ContractPayPutThread(getContractPayService(),result.getRows()));
                    // A short page means this was the last one; a full page leads to another
                    // query.
                    if (result.getRows().size() != rows) {
                        flag = false;
                    }
                    if (page == totalPage) {
                        flag = false;
                    }
                    // drop this page's contract codes from the cached pay reminder list
                    List<String> list = result.getList().stream().map(OcContract::getContractBillcode).distinct().collect(Collectors.toList());
                    // When the cached list is blank, an empty JSON list is written back, so the
                    // key always exists after a page is processed.
                    String listJson = SupDisUtil.getRemotMap("orderCacheCode_key", "pay_remind");
                    List<String> orderBilloList = new ArrayList<>();
                    if(StringUtils.isNotBlank(listJson)) {
                        orderBilloList = JsonUtil.buildNormalBinder().getJsonToList(listJson, String.class);
                        // Removes every occurrence of this page's codes from the cached reminder
                        // list.
                        orderBilloList.removeAll(list);
                    }
                    SupDisUtil.setMap("orderCacheCode_key", "pay_remind", JsonUtil.buildNormalBinder().toJson(orderBilloList));
                } else {
                    flag = false;
                }
                // Waits 2000 ms after every page, including the last one, so a run takes at least
                // 2 seconds per page read.
                Thread.sleep(waitTime);
                page+=1;
            } while (flag);
            // Reached only when paging finishes normally; any exception, including an interrupt
            // during the sleep, is rethrown as ApiException and skips this reset.
            getContractPayService().initStartRow();
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.loadDb.an.e" ,e);
        }
    }

    @Override
    public String sendContractByDel(OcContractDomain ocContractDomain,List<Integer> shoppingGoodsIdList) {
        // A null domain returns null before anything is deleted or saved.
        if(null == ocContractDomain ){
            return null;
        }
        // The deletion and save happen before the asynchronous put, which receives the same domain
        // object.
        ocShoppingService.saveContractByDel(ocContractDomain,shoppingGoodsIdList);
        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
        ocContractDomainList.add(ocContractDomain);
        OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));
        return ocContractDomain.getContractBillcode();
    }


    @Override
    public Map<String, Object> sendBatchContractByDel(List<OcContractDomain> ocContractDomainList,List<Integer> shoppingGoodsIdList) {
        // An empty or null list returns null without calling the shopping service.
        if (ListUtil.isEmpty(ocContractDomainList)){
            return null;
        }
        Long s=System.currentTimeMillis();
        // The elapsed save time is logged together with the first saved contract's bbill code.
        List<OcContract> relist = ocShoppingService.saveBatchContractByDelRe(ocContractDomainList,shoppingGoodsIdList);
        logger.info("======>sendBatchContractByDel="+relist.get(0).getContractBbillcode(),System.currentTimeMillis() - s);
        return returnMap(ocContractDomainList, relist);
    }

    /**
     * Each of the three receipt entries stores the desensitized value in contractproValue and the
     * encrypted value in contractproValue1.
     */
    public List<OcContractproDomain> getOcContractProDomainList(AddressDomain addressDomain, String encryptAddressDetail, String encryptAddressMember, String encryptAddressPhone, String desensitizationAddressDetail, String desensitizationAddressMember, String desensitizationAddressPhone) {
        List<OcContractproDomain> ocContractproDomainList = new ArrayList<OcContractproDomain>();
        OcContractproDomain ocContractproMember = new OcContractproDomain();
        ocContractproMember.setContractproKey("goodsReceiptMem");
        ocContractproMember.setContractproValue(desensitizationAddressMember);//脱敏
        ocContractproMember.setContractproValue1(encryptAddressMember);//加密
        ocContractproDomainList.add(ocContractproMember);

        OcContractproDomain ocContractproAddress = new OcContractproDomain();
        ocContractproAddress.setContractproKey("goodsReceiptArrdess");
        ocContractproAddress.setContractproValue(desensitizationAddressDetail);//脱敏
        ocContractproAddress.setContractproValue1(encryptAddressDetail);//加密
        ocContractproDomainList.add(ocContractproAddress);

        OcContractproDomain ocContractproPhone = new OcContractproDomain();
        ocContractproPhone.setContractproKey("goodsReceiptPhone");
        ocContractproPhone.setContractproValue(desensitizationAddressPhone);//脱敏
        ocContractproPhone.setContractproValue1(encryptAddressPhone);//加密
        ocContractproDomainList.add(ocContractproPhone);

        // Only the province, city and area codes and names are kept; they are stored as JSON under
        // the "address" key.
        Map<String, Object> addressMap =new HashMap<>();
        addressMap.put("provinceCode",addressDomain.getProvinceCode());
        addressMap.put("provinceName",addressDomain.getProvinceName());
        addressMap.put("cityCode",addressDomain.getCityCode());
        addressMap.put("cityName",addressDomain.getCityName());
        addressMap.put("areaName",addressDomain.getAreaName());
        addressMap.put("areaCode",addressDomain.getAreaCode());

        OcContractproDomain ocContractproDomain = new OcContractproDomain();
        ocContractproDomain.setContractproKey("address");
        ocContractproDomain.setContractproName("地址数据");
        ocContractproDomain.setContractproValue( JsonUtil.buildNormalBinder().toJson(addressMap));
        ocContractproDomainList.add(ocContractproDomain);
        return ocContractproDomainList;
    }


    /**
     * The user's ocode is copied into the domain's ddTypeCurrency field.
     */
    private void getBestpayNo(OcContractDomain ocContractDomain) {
        UmUserinfo umUserinfo = getUserinfoByUserCode(ocContractDomain.getMemberCode(),ocContractDomain.getTenantCode());
        ocContractDomain.setDdTypeCurrency(umUserinfo.getUserinfoOcode());
    }
}
