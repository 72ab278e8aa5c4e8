package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;

    private OcContractGoodsMapper ocContractGoodsMapper;

    /**
     * @param type：1退货2售后退货
     */
    @Override
    public void updateContractRefundCheckType(String tenantCode, String contractBillcode, Integer contractState, String type){
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params", "参数有误");
        logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefund", contractBillcode+","+contractState+","+type);
        // A null expected state defaults to 0 so the state comparison below cannot fail on
        // unboxing.
        if (null == contractState) contractState = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract ocContract = getContractModelByCode(map);
        if (null == ocContract) throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
        // The method does nothing unless the stored data state equals the expected state; a null
        // expected state is treated as 0. This keeps a contract that has already moved on from
        // being sent back twice.
        if (ocContract.getDataState() - contractState != 0){
            return;
        }
        List<OcContractGoods> list = queryContractGoodsModelPage(map);
        // A contract with no goods lines is rejected rather than treated as fully refunded.
        if (null == list || list.isEmpty()) throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
        boolean flag = true;
        for (OcContractGoods ocContractGoods : list) {
            // Null refund quantity, refund weight and goods type are set to zero on the loaded
            // models so the arithmetic and comparison below never meet a null. These values are
            // not written back here.
            if (null == ocContractGoods.getContractGoodsRefnum()){
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getContractGoodsRefweight()){
                ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getContractGoodsType()){
                ocContractGoods.setContractGoodsType(0);
            }
            // Only lines with gtype "0" and contract goods type 0 are checked. A null type was set
            // to 0 just above, so a line with no type is checked too.
            if ("0".equals(ocContractGoods.getContractGoodsGtype()) && 0 == ocContractGoods.getContractGoodsType()){
                // A line still blocks the return only while ordered quantity minus refunded
                // quantity is above zero after truncation to int; for example, 5 ordered and 4.5
                // refunded leaves 0.5, which truncates to 0, so the line counts as fully refunded.
                if (ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue() > 0){
                    flag = false;
                    break;
                }else {
                    // For type "2", a fully refunded line still stops the return while the
                    // contract's data money minus refund money is not exactly zero. In that case
                    // the line's after-sales refund is reversed by passing the negated refunded
                    // quantity and weight, and the loop stops.
                    if ("2".equals(type)){
                        if (ocContract.getDataBmoney().subtract(ocContract.getRefundMoney()).compareTo(BigDecimal.ZERO) != 0 ){
                            flag = false;
                            contractRefuseAfterSales(ocContractGoods.getContractGoodsCode(), ocContractGoods.getContractGoodsRefnum().multiply(new BigDecimal(-1)),
                                    ocContractGoods.getContractGoodsRefweight().multiply(new BigDecimal(-1)), BigDecimal.ZERO, 0);
                            break;
                        }
                    }
                }
            }
        }
        // The contract is sent back as a refund only when no checked line still has quantity left
        // and no after-sales reversal was triggered.
        if (flag){
            Map<String, Object> remap = new HashMap<String, Object>();
            remap.put("octype", "refund");
            getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, remap);
        }
    }

    @Override
    public String saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList) throws ApiException {
        // An empty or null list is rejected with an empty message.
        if (ListUtil.isEmpty(ocContractSettlDomainList)) throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlBatch.null", "");
        Map<String, Object> map = new HashMap<String, Object>();
        String str = "";
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            // Only "CAS" settlement rows feed the channel update. When several rows are "CAS", the
            // last one's values overwrite the earlier ones in the shared map.
            if ("CAS".equals(ocContractSettlDomain.getContractSettlBlance())){
                 map.put("contractBillcode", ocContractSettlDomain.getContractBillcode());
                 map.put("tenantCode", ocContractSettlDomain.getTenantCode());
                str = ocContractSettlDomain.getContractSettlOpemo();
                 if (StringUtils.isNotBlank(str)) {
                     // The memo is read as "channel(account)". For example, "ab(cd)" gives channel
                     // "ab" and account "cd", because the last character is dropped as the closing
                     // bracket. A memo that starts with "(" has its bracket at index 0, so it
                     // fails the check and is used whole for both fields.
                     if(str.indexOf("(")>0){
                         map.put("fchannelCode", str.substring(0, str.indexOf("(")));
                         map.put("faccountName", str.substring(str.indexOf("(") + 1, str.length() - 1));
                     }else {
                         map.put("fchannelCode", ocContractSettlDomain.getContractSettlOpemo());
                         map.put("faccountName", ocContractSettlDomain.getContractSettlOpemo());
                     }

                }
            }
            // A row that carries an id updates an existing settlement; a row without one is
            // inserted.
            if (null != ocContractSettlDomain.getContractSettlId()){
                updateContractSettl(ocContractSettlDomain);
            }else {
                saveContractSettl(ocContractSettlDomain);
            }
        }
        // The contract's channel fields are updated only when at least one "CAS" row was seen.
        if (MapUtil.isNotEmpty(map))  updateContractModelFchannel(map);
        return "";
    }

    @Override
    public List<OcContractSettl> queryContractSettlByContractCode(String tenantCode, String contractBillcode) {
        Map<String, Object>parammap=new HashMap<String, Object>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        return queryContractSettlModelPage(parammap);
    }

    @Override
    public void updateContractBlance(String contractBillcode, String tenantCode, String contractBlance)  throws ApiException{
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        map.put("contractBlance", contractBlance);
        updateContractModelBlanceByCode(map);
    }

    @Override
    public void updateContractInvstate(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateInvstateContractModel(tenantCode, contractBillcode, dataState, oldDataState);
    }

    @Override
    public void updateContractShowstate(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateShowstateContractModel(tenantCode, contractBillcode, dataState, oldDataState);
    }

    @Override
    public void updateContractEcflagstate(String contractBillcode, String tenantCode, String contractEcurl, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateEcflagstateContractModel(tenantCode, contractBillcode, contractEcurl, dataState, oldDataState, map);
    }

    /**
     * Returns -1 when the lookup throws, so callers can tell a failed read apart from a real
     * state.
     */
    private Integer getEcflagStateByCode(String contractBillcode, String tenantCode){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        int res = 0;
        try {
            res = this.ocContractMapper.getEcflagStateByCode(map);
        } catch (Exception ex) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getEcflagStateByCode"+map);
            return -1;
        }
        return res;
    }

    @Override
    public Integer getStateByContractBillcode(String contractBillcode, String tenantCode) throws ApiException {
        return getEcflagStateByCode(contractBillcode, tenantCode);
    }

    @Override
    public Map<String, Object> syncOrderService(String orderStr) {
        Map<String, Object> resultMap = new HashMap();
        logger.error("syncOrderService ==== " ,orderStr);
        return resultMap;
    }

    /**
     * 回写合同已发货数量
     */
    @Override
    public String updateSendNum(List<GoodsSendNumBean> goodsSendNumBeanList){
        // Returns "error" for an empty list and "success" otherwise. Per-item updates do not
        // change the result.
        if(ListUtil.isEmpty(goodsSendNumBeanList)){
            return "error";
        }
        for(GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList){
            // Each item adds its sent quantity and weight to both the contract and the matching
            // goods line.
            updateSendContractModel(goodsSendNumBean.getTenantCode(),
                    goodsSendNumBean.getContractBillcode(),
                    goodsSendNumBean.getContractGoodsSendnum(),
                    goodsSendNumBean.getContractGoodsSendweight()
                    );
            updateSendContractGoodsModel(goodsSendNumBean.getTenantCode(),
                    goodsSendNumBean.getContractGoodsCode(),
                    1, null,
                    goodsSendNumBean.getContractGoodsSendnum(),
                    goodsSendNumBean.getContractGoodsSendweight());
        }
        return "success";
    }

    @Override
    public List<OcContractGoods> queryCorderGoodsByBillcode(Map<String, Object> map) throws ApiException {
        List<OcContractGoods> ocContractGoods =  ocContractGoodsMapper.queryCorderGoodsByBillcode(map);
        // An empty result is returned as null instead of an empty list, so callers must check for
        // null.
        if(ocContractGoods.size()==0){
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryCorderGoodsByBillcode===" + map);
            return null;
        }
        return ocContractGoods;
    }

    @Override
    public String getOrderFreight(String tenantCode, String sku,String area) throws ApiException{
        String str = "";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sku",sku);
        map.put("area",area);
        map.put("tenantCode",tenantCode);
        try{
            // The leading space in the route name is passed as written. Any failure is logged and
            // an empty string is returned.
            str = (String) getInternalRouter().inInvoke(" omns.jd.getFreight",map);
        }catch(Exception e){
            logger.error("oc.CONTRACT.OcContractServiceImpl.getOrderFreight",map.toString());
        }
        return str;
    }

    //获取京东店铺余额
    @Override
    public String getBalance(String payType) throws ApiException{
        String str = "";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("payType",payType);
        try{
            // A failed call is logged and the method returns an empty string, so callers cannot
            // tell a failure from an empty balance.
            str = (String) getInternalRouter().inInvoke("omns.jd.getBalance",map);
        }catch(Exception e){
            logger.error("oc.CONTRACT.OcContractServiceImpl.getBalance",map.toString());
        }
        return str;
    }

    /**
     * 获取店铺余额明细
     */
    @Override
    public QueryResult<Map<String, Object>> getBalanceDetail(Map<String, Object> map) throws ApiException{
        QueryResult<Map<String, Object>> retList  = null;
        if(null == map)
            return null;
        String str = "";
        try{
            str = (String) getInternalRouter().inInvoke("omns.jd.getBalanceDetail",map);
        }catch(Exception e){
            logger.error("oc.CONTRACT.OcContractServiceImpl.getBalanceDetail",map.toString());
        }
        if(StringUtils.isBlank(str))
            return null;
        Map<String,Object> dataStateMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(str, String.class, Object.class);
        if(null == dataStateMap)
            return null;
        // The response holds a "success" flag and a nested "ReJson" string. That string in turn
        // holds "total" and a "data" string with the row list, so three JSON parses are needed.
        // Any missing level yields null.
        String successs=(String)dataStateMap.get("success");
        if(StringUtils.isNotBlank(successs)&&successs.equals("true")){
            String reJson=(String) dataStateMap.get("ReJson");
            if(null == reJson)
                return null;
            Map<String,Object> map1 = (Map) JsonUtil.buildNormalBinder().getJsonToMap(reJson, String.class, Object.class);
            if(null == map1)
                return null;
            // The total is cast to Integer and unboxed, so a missing total fails here.
            int total=(Integer) map1.get("total");
            String data=(String) map1.get("data");
            if(StringUtils.isBlank(data))
                return null;
            List<Map<String, Object>> mapList=(List) JsonUtil.buildNormalBinder().getJsonToList(data, Map.class);
            if(null == mapList)
                return null;
            retList=new QueryResult<Map<String, Object>>();
            retList.setTotal(total);
            PageTools pageTools=new PageTools();
            pageTools.setRecordCount(total);
            retList.setPageTools(pageTools);
            retList.setList(mapList);
            retList.setRows(mapList);
        }
        return  retList;
    }

    @Override
    public void updateContracStateByNb(String contractNbillcode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        updateStateContractModelByNb(tenantCode, contractNbillcode, dataState, oldDataState, map);
    }

    @Override
    public OcContract getByNbCode(String contractNbillcode, String channelCode, String tenantCode) {
        return getModelByNbCode(
                getQueryMapParam("contractNbillcode,channelCode,tenantCode"  ,
                        contractNbillcode,channelCode,tenantCode));
    }

    @Override
    public OcContractReDomain getDomainByNbCode(String contractNbillcode, String channelCode, String tenantCode) {
        OcContract ocContract = getModelByNbCode(
                getQueryMapParam("contractNbillcode,channelCode,tenantCode"  ,
                        contractNbillcode,channelCode,tenantCode));
        if (null == ocContract) return null;
        OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
        contractReDomain.setGoodsList(queryContractGoodsDomainList(
                ocContract.getContractBillcode(), ocContract.getTenantCode(), null));
        return  contractReDomain;

    }

    private List<OcConsumeBigData> queryAllUserOcConsumeBigDataModel(Map<String, Object> parammap) {
        try {
            return this.ocContractMapper.queryAllUserOcConsumeBigData(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllUserOcConsumeBigDataModel", e);
            return null;
        }
    }

    private List<OcConsumeBigData> queryAllOcConsumeBigDataByDayModel(Map<String, Object> parammap) {
        try {
            return this.ocContractMapper.queryAllOcConsumeBigDataByDay(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllOcConsumeBigDataByDayModel", e);
            return null;
        }
    }

    private List<OcConsumeBigData> queryAllOcConsumeBigDataForSellerModel(Map<String, Object> parammap) {
        try {
            return this.ocContractMapper.queryAllOcConsumeBigDataForSeller(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllOcConsumeBigDataForSellerModel", e);
            return null;
        }
    }

    @Override
    public QueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(Map<String, Object> map) throws ApiException {
        // The full, unpaged query runs once or twice only to count rows. It runs before
        // changePageTools adds the paging keys to the map, so the count covers every row.
        int count = null == queryAllUserOcConsumeBigDataModel(map) ? 0 : queryAllUserOcConsumeBigDataModel(map).size();
        PageTools pageTools = new PageTools();
        changePageTools(pageTools, map);
        List<OcConsumeBigData> ocConsumeBigDataList = queryAllUserOcConsumeBigDataModel(map);
        QueryResult<OcConsumeBigData> queryResult = new QueryResult();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocConsumeBigDataList);
        return queryResult;
    }

    @Override
    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> map) throws ApiException {
        return queryAllOcConsumeBigDataByDayModel(map);
    }

    @Override
    public QueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(Map<String, Object> map) throws ApiException {
        // The count comes from the full result before the paging keys are added. The later query
        // then runs with the page window.
        int count = null == queryAllOcConsumeBigDataForSellerModel(map) ? 0 : queryAllOcConsumeBigDataForSellerModel(map).size();
        PageTools pageTools = new PageTools();
        changePageTools(pageTools, map);
        List<OcConsumeBigData> ocConsumeBigDataList = queryAllOcConsumeBigDataForSellerModel(map);
        // The return value of this call is not used.
        countAllUserOcConsumeBigData(map);
        QueryResult<OcConsumeBigData> queryResult = new QueryResult();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocConsumeBigDataList);
        return queryResult;
    }

    /**
     * Page numbers start at 1. For example, page 3 with 20 rows gives startNum 40 and endNum 20;
     * endNum holds the page size, not an end row. Without both keys the map and the page tools are
     * left unchanged.
     */
    private void changePageTools(PageTools pageTools, Map<String, Object> map){
        if(null != map.get("rows") && null != map.get("page")){
            int startNum = Integer.valueOf(map.get("page").toString());
            int endNum = Integer.valueOf(map.get("rows").toString());
            map.put("startNum",(startNum-1)*endNum);
            map.put("endNum",endNum);
            pageTools.setPageNo(startNum);
            pageTools.setPageSize(endNum);
        }
    }

    @Override
    public void saveExContractGoods(List<OcContractGoodsDomain> ocContractGoodsDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) return;
        // The first item's state, bill code and tenant apply to the whole batch. When the state is
        // present, the contract must exist or the call fails before any goods are saved.
        Integer contractState = ocContractGoodsDomainList.get(0).getContractState();
        if (null != contractState){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("contractBillcode", ocContractGoodsDomainList.get(0).getContractBillcode());
            map.put("tenantCode", ocContractGoodsDomainList.get(0).getTenantCode());
            OcContract contract = getContractModelByCode(map);
            if (null == contract) throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveExContractGoods.null");
            updateStateContractModel(contract.getContractId(), contractState, contractState);
            updateContractStateByCode(map);
        }
        Map<String , String> contractGoodsMap = new HashMap<String, String>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            // Old codes are collected even for "-1" lines that are skipped below. Each old goods
            // line then has its type moved from 0 to 1.
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsOldcode())) contractGoodsMap.put(ocContractGoodsDomain.getContractGoodsOldcode(), ocContractGoodsDomain.getTenantCode());
            if ("-1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                continue;
            }
            saveContractGoods(ocContractGoodsDomain);
        }
        if (MapUtil.isNotEmpty(contractGoodsMap)){
            for (String key : contractGoodsMap.keySet()) {
                // A duplicate old code keeps the last tenant seen for it.
                updateContractGoodsTypeModel(getQueryMapParam("contractGoodsType,contractGoodsCode,tenantCode,oldContractGoodsType", 1,key,contractGoodsMap.get(key),0));
            }
        }
    }

    public String foreignQueryContractPageReDomain(Map<String, Object> vop_mapTobean){
        Map<String, Object> parameter=new HashMap<String, Object>();
        Object pageNo =vop_mapTobean.get("pageNo");
        Object pageSize = vop_mapTobean.get("pageSize");

        Object startDate = vop_mapTobean.get("startDate");
        Object endDate =vop_mapTobean.get("endDate");
        if (startDate!=null){
            parameter.put("startDate",startDate);
        }
        if (endDate!=null){
            parameter.put("endDate",endDate);
        }
        if(pageNo!=null&&pageSize!=null){
            parameter.put("childFlag",true);
            // Page numbers start at 1. For example, pageNo 2 with pageSize 10 gives startRow 10.
            // The tenant is added only on this branch.
            parameter.put("startRow", (Integer.parseInt(pageNo.toString())-1) * Integer.parseInt(pageSize.toString()));
            parameter.put("rows", Integer.parseInt(pageSize.toString()));
            parameter.put("tenantCode",vop_mapTobean.get("tenantCode"));
            return JsonUtil.buildNormalBinder().toJson(queryContractPageReDomain(parameter));
        }else{
            // Without paging parameters, the caller's own map is changed and echoed back with a
            // message.
            vop_mapTobean.put("msg", "分页参数未填写");
            return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
        }
    }

    @Override
    public void updateContractGoodsStateStr(String contractBillcode, String skuNo, Integer dataState, String tenantCode){
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsState.null", contractBillcode + "-" + skuNo + "-" + tenantCode);
        // Each matching goods line is moved to the new state from its current one, so a line whose
        // state changed in between is not overwritten.
        List<OcContractGoods> ocContractGoods = updateContractGoodsStateStr(contractBillcode, skuNo, tenantCode);
        for (OcContractGoods ocContractGood : ocContractGoods) {
            updateContractGoodsState(ocContractGood.getContractGoodsId(), dataState, ocContractGood.getDataState());
        }
    }

}
