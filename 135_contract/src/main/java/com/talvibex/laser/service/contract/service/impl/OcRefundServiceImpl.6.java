package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcRefundGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcRefundMapper;
import com.talvibex.laser.service.contract.domain.DisChannelsendDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.engine.RefundPutThread;
import com.talvibex.laser.service.contract.enumc.RefundState;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundCtrl;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.model.OcSendcontractApi;
import com.talvibex.laser.service.contract.model.OcSendcontractApiconf;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundCtrlService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcSendcontractApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRefundServiceImpl extends OcRefundSupperServiceImpl implements OcRefundService {

    private OcRefundMapper ocRefundMapper;
    private OcRefundGoodsMapper ocRefundGoodsMapper;
    private OcContractService ocContractService;
    private OcSendcontractApiService ocSendcontractApiService;
    OcRefundCtrlService ocRefundCtrlService;

    private void updateRefundStateByCodes(String refundCode, Integer dataState, Integer oldDataState,
            String tenantCode, Map<String, String> mapStr) {
        Map<String, Object> map = new HashMap<String, Object>();
        // 如果新状态为空则返回
        if (null == dataState) {
            return;
        }
        map.put("refundCode", refundCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("tenantCode", tenantCode);
        // Extra entries from mapStr are merged last, so a key such as dataState or refundCode in
        // mapStr overrides the value set above.
        if (MapUtil.isNotEmpty(mapStr)) {
            map.putAll(mapStr);
        }
        int i = 0;
        try {
            // The update is guarded by oldDataState, so a row already moved to another state
            // matches nothing; any count other than exactly one is raised as an error, which makes
            // concurrent transitions fail loudly instead of silently overwriting.
            i = ocRefundMapper.updateRefundStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(
                    "oc.CONTRACT.OcRefundServiceImpl.updateRefundStateByCodes.e",
                    map.toString(), e);
        }
        if (1 != i) {
            throw new ApiException(
                    "oc.CONTRACT.OcRefundServiceImpl.updateRefundStateByCodes.i",
                    map.toString());
        }
    }

    @Override
    public void updateRefundExamine(Map<String, Object> map, String tenantCode, String refundCode) {
        // The codes are written into the map only when both are present; otherwise the map is
        // passed to the mapper as given.
        if (StringUtils.isNotBlank(tenantCode) && StringUtils.isNotBlank(refundCode)) {
            map.put("tenantCode", tenantCode);
            map.put("refundCode", refundCode);
        }

        // Any failure of the examine update is swallowed and the caller gets no signal.
        try {
            ocRefundMapper.updateOcRefundExamine(map);
        } catch (Exception e) {
        }

    }

    @Override
    public OcSendcontractData updateRefundStateByCode(String refundCode,
            Integer dataState, Integer oldDataState, String tenantCode)
            throws ApiException {
        updateRefundStateByCodes(refundCode, dataState, oldDataState,
                tenantCode, null);
        // The refund is re-read after the state change so the data handed to
        // saveSendcontractDataRe reflects the new state, not the caller's arguments.
        OcRefund ocRefund = getRefundModelByCode(getQueryMapParam(
                "refundCode,tenantCode", new Object[] { refundCode, tenantCode }));
        return saveSendcontractDataRe(ocRefund, "update");
    }

    private List<OcSendcontractApi> structureApi(
            List<OcSendcontractApi> userApiList, OcRefund ocRefund) {
        List<OcSendcontractApi> ocSendcontractApiList = new ArrayList<OcSendcontractApi>();
        for (OcSendcontractApi ocSendsendApi : userApiList) {
            Map<String, Object> apiconfMap = new HashMap<String, Object>();
            apiconfMap.put("sendcontractApiapicode",
                    ocSendsendApi.getSendcontractApiCode());
            apiconfMap.put("tenantCode", ocSendsendApi.getTenantCode());
            QueryResult<OcSendcontractApiconf> apiconf = ocSendcontractApiService.querysendcontractApiconfPage(apiconfMap);
            // An API with no configuration rows is always kept, without any scope check.
            if (null==apiconf||apiconf.getList().size()<=0) {
                ocSendcontractApiList.add(ocSendsendApi);
                continue;
            }
            List<OcSendcontractApiconf> apiconfList = apiconf.getList();
            String key;
            String objValue;
            // 组装数据
            Map<String, List<String>> map = makeScopelist(apiconfList);
            if (null != map && !map.isEmpty()) {
                boolean flag = true;
                for (String str : map.keySet()) {
                    key = str;
                    objValue = (String) BeanUtils.forceGetProperty(ocSendsendApi, key);
                    // A missing property value rejects the API, the same as a value outside the
                    // allowed list.
                    if (null == objValue) {
                        flag = false;
                        break;
                    }
                    if (!(map.get(key).contains(objValue))) {
                        flag = false;
                        break;
                    }
                }
                // Only APIs passing every type are added, and an API already in the result is not
                // added twice.
                if (flag && !ocSendcontractApiList.contains(ocSendsendApi)) {
                    ocSendcontractApiList.add(ocSendsendApi);
                }
            }
        }
        return ocSendcontractApiList;
    }

    private Map<String, List<String>> makeScopelist(
            List<OcSendcontractApiconf> apiconfList) {
        if (ListUtil.isEmpty(apiconfList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        List<String> list;
        for (OcSendcontractApiconf ocSendcontractApiconf : apiconfList) {
            // Rows sharing a type are grouped, so two rows of type A with ops x and y yield
            // A→[x,y]; duplicate ops are kept.
            list = map.get(ocSendcontractApiconf.getSendcontractApiconfType());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(ocSendcontractApiconf.getSendcontractApiconfType(),
                        list);
            }
            list.add(ocSendcontractApiconf.getSendcontractApiconfOp());
        }
        return map;
    }

    /**
     * 分页读取待处理的退单，放入入库处理池
     */
    private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState", RefundState.ARR.getCode());
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            QueryResult<OcRefund> result = null;
            boolean flag = true;
            int startRow = 0;
            do {
                // Paging position and page size come from the refund service rather than local
                // variables; the startRow read here overwrites the value taken from the previous
                // page.
                startRow = getRefundService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getRefundService().getPage());
                result = queryRefundPage(map);
                // Any null result, missing page tools or empty row list ends the loop, so an empty
                // first page produces no pool work.
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    startRow = result.getPageTools().getRecordCountNo();
                    getRefundService().addPutPool(new RefundPutThread(getRefundService(), result.getRows()));
                    // A short page is taken as the last one; with a page size of 50, a page of 50
                    // rows loops again while a page of 37 stops.
                    if (result.getRows().size() != getRefundService().getPage()) {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
            } while (flag);
            // 每次在将数据加入对应入库处理池子之后，再将开始页置为0
            getRefundService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.loadDb.an.e", e);
        }
    }

    @Override
    public OcSendcontractData updateRefundStateByNcode(String refundNcode, String channelCode, String tenantCode, Integer dataState,
            Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(refundNcode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Only the first refund matching the external code, channel and tenant is updated; further
        // matches are ignored.
        List<OcRefund> list = queryRefundModelPage(getQueryMapParam("refundNcode,channelCode,tenantCode",
                new Object[] { refundNcode, channelCode, tenantCode }));
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        return updateRefundState(list.get(0).getRefundId(), dataState, oldDataState);
    }

    @Override
    public OcRefund getRefundByNcode(String refundNcode, String channelCode, String tenantCode) {
        if (StringUtils.isBlank(refundNcode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        List<OcRefund> list = queryRefundModelPage(getQueryMapParam("refundNcode,channelCode,tenantCode",
                new Object[] { refundNcode, channelCode, tenantCode }));
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public String sendOcRefund(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.sendOcRefund", "param is null");
            return "error";
        }
        OcRefundReDomain ocRefundReDomain = getRefundDomainByCode(getQueryParamMap("refundCode,tenantCode",
                new Object[] { ocRefundDomain.getRefundCode(), ocRefundDomain.getTenantCode() }));
        if (null == ocRefundReDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.sendOcRefund", ocRefundDomain.getRefundCode() + "-" + ocRefundDomain.getTenantCode());
            return "error";
        }
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        // A null state is set to 0 on the loaded domain before use, since the send direction is
        // built from its string form.
        if (null == ocRefundReDomain.getDataState()) {
            ocRefundReDomain.setDataState(0);
        }
        disChannelsendDomain.setChannelsendDir(ocRefundReDomain.getDataState().toString());
        disChannelsendDomain.setChannelsendType("OcRefund");
        disChannelsendDomain.setChannelCode(ocRefundReDomain.getChannelCode());
        // The full refund domain, after the state default above, is serialized as the send
        // payload.
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
        disChannelsendDomain.setTenantCode(ocRefundReDomain.getTenantCode());
        disChannelsendDomainList.add(disChannelsendDomain);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        // A failed dispatch is only printed; the method still returns "success", so that result
        // does not confirm delivery.
        try {
            getInternalRouter().inInvoke("dis.channelsendBase.sendChannelsendBatch", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "success";
    }

    @Override
    public void updateExtrinsicStateByRefundCode(String refundCode, String dataOpnextbillstate,
            String tenantCode) throws ApiException {
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(dataOpnextbillstate) || StringUtils.isBlank(tenantCode)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateExtrinsicStateBysendgoodsCode.param", refundCode + "-" + dataOpnextbillstate + "-" + tenantCode);
            return;
        }
        updateExtrinsicStateByCode(getQueryParamMap("refundCode,dataOpnextbillstate,tenantCode",
                new Object[] { refundCode, dataOpnextbillstate, tenantCode }));

    }

    /**
     * 查询售后数量
     */
    @Override
    public Map<String, Object> queryOcRefundCount(Map<String, Object> map) throws ApiException {
        Map<String, Object> resMap = null;
        try {
            resMap = ocRefundMapper.countData(map);
            return resMap;
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.queryOcRefundCount.ex", e);
        }

    }

    /**
     * 查询售后总额
     */
    @Override
    public Map<String, Object> queryOcRefundSum(Map<String, Object> map) throws ApiException {
        Map<String, Object> resMap = null;
        try {
            resMap = ocRefundMapper.countRefundData(map);
            return resMap;
        } catch (Exception e) {
            // This shares its error code with the count query, so the code alone does not tell the
            // two failures apart.
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.queryOcRefundCount.ex", e);
        }

    }

    public void updateExtrinsicStateByCode(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateExtrinsicStateByCode.null", "map is null");
        }
        int i = 0;
        try {
            i = ocRefundMapper.updateExtrinsicStateByCode(map);

        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateExtrinsicStateByCode.ex", e);
        }
        // Zero affected rows is treated as an error, so the refund code must exist for the tenant.
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateExtrinsicStateByCode.null");
        }

    }

    @Override
    public void updateRefundFlowState(OcRefundCtrlCflowDomain ocRefundCtrlCflowDomain) throws ApiException {
        if (null == ocRefundCtrlCflowDomain) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", ocRefundCtrlCflowDomain.getTenantCode());
        map.put("refundCtrlSeqno", ocRefundCtrlCflowDomain.getRefundCtrlSeqno());
        // The control record is looked up by its sequence number, and the refund code and tenant
        // used below come from that record, not from the flow domain.
        OcRefundCtrl ocRefundCtrl = ocRefundCtrlService.getRefundCtrlByCode(map);
        if (null == ocRefundCtrl) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundFlowState.null", "数据为空" + map.toString());
        }
        // The refund state is changed before the control flow is updated; a mismatch on the old
        // state throws and leaves the flow untouched.
        updateRefundStateByCodes(ocRefundCtrl.getRefundCode(), ocRefundCtrlCflowDomain.getDataState(), ocRefundCtrlCflowDomain.getOldDataState(),
                ocRefundCtrl.getTenantCode(), ocRefundCtrlCflowDomain.getMap());
        ocRefundCtrlService.updateRefundCtrlCflow(ocRefundCtrlCflowDomain);
        // Both cache entries hold the state read from the control record before this update, and
        // each expires after 30.
        DisUtil.set("OCRETURNDATASTATE-" + ocRefundCtrl.getRefundCode() + ocRefundCtrl.getTenantCode(), String.valueOf(ocRefundCtrl.getDataState()),
                30);
        DisUtil.set("OCRETURNDATASTATE-" + ocRefundCtrl.getRefundCode() + ocRefundCtrl.getTenantCode() + "-" + String.valueOf(ocRefundCtrl.getDataState()),
                String.valueOf(ocRefundCtrl.getDataState()), 30);
    }

    @Override
    public void sendupdateContract(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.sendOcRefund", "param is null");
            return;
        }

        // The contract moves to state -1 with no old-state guard, since oldDataState is passed as
        // null.
        ocContractService.updateContractStateByCode(getQueryParamMap("contractBillcode,dataState,tenantCode,oldDataState",
                new Object[] { ocRefundDomain.getContractBillcode(), -1, ocRefundDomain.getTenantCode(), null }));
    }

    private void updateModelLockByCode(String tenantCode, String refundCode) throws ApiException {
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", refundCode);
        map.put("tenantCode", tenantCode);
        int i = 0;
        try {
            i = ocRefundMapper.updateLockByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateModelLockByCode.ex", e);
        }
        // The lock update must affect at least one row; blank codes instead return without any
        // change.
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateModelLockByCode.null", "params=" + map);
        }
    }

    @Override
    public void updateRefundLockByCode(String refundCode, String tenantCode) throws ApiException {
        // Argument order differs from the private method, which takes the tenant first.
        updateModelLockByCode(tenantCode, refundCode);
    }

    @Override
    public QueryResult<OcRefundReDomain> ocAllDataTotal(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.ocAllDataTotal", "param is null");
            return null;
        }

        List<OcRefundReDomain> ocRefundReDomainList = new ArrayList<OcRefundReDomain>();
        // This reads the mapper directly without paging, so every row matching the map is loaded
        // and then enriched one by one.
        List<OcRefund> ocRefundList = ocRefundMapper.query(map);
        if (ListUtil.isEmpty(ocRefundList)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.ocAllDataTotal.ocRefundList", map.toString());
            return null;
        }

        OcRefundReDomain refundReDomain = null;
        for (OcRefund ocRefund : ocRefundList) {
            refundReDomain = new OcRefundReDomain();
            try {
                // A copy failure is ignored and leaves a partly filled domain in the result.
                BeanUtils.copyAllPropertys(refundReDomain, ocRefund);
            } catch (Exception e) {
            }
            // 查询商品信息
            queryOcRefundGoods(ocRefund, refundReDomain);
            ocRefundReDomainList.add(refundReDomain);
        }
        QueryResult queryResult = new QueryResult();
        queryResult.setList(ocRefundReDomainList);
        // The total equals the size of this list, because no paging is applied.
        queryResult.setTotal(ocRefundReDomainList.size());

        return queryResult;
    }

    private void queryOcRefundGoods(OcRefund ocRefund, OcRefundReDomain refundReDomain) {
        if (null == ocRefund) {
            throw new ApiException("param is null");
        }
        // Blank tenant or refund code throws instead of skipping, so one bad row aborts the whole
        // ocAllDataTotal call.
        if (StringUtils.isBlank(ocRefund.getTenantCode()) || StringUtils.isBlank(ocRefund.getRefundCode()) || EmptyUtil.isEmpty(refundReDomain)) {
            throw new ApiException("param is null");
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();

        Map<String, Object> sendMap = new HashMap<String, Object>();
        paramsMap.put("refundCode", ocRefund.getRefundCode());
        paramsMap.put("tenantCode", ocRefund.getTenantCode());
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // Goods come through the internal router call rather than the local goods mapper.
        QueryResult<OcRefundGoodsDomain> queryrefundGoodsResult = getQueryResutl("oc.refund.queryRefundGoodsPage", sendMap, OcRefundGoodsDomain.class);

        refundReDomain.setRefundGoodsList(queryrefundGoodsResult.getList());
    }

    private void queryOctractInfo(OcRefund ocRefund, OcRefundReDomain refundReDomain) {

        if (null == ocRefund) {
            throw new ApiException("param is null");
        }
        if (StringUtils.isBlank(ocRefund.getTenantCode()) || StringUtils.isBlank(ocRefund.getContractBillcode()) || EmptyUtil.isEmpty(refundReDomain)) {
            throw new ApiException("param is null");
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("tenantCode", ocRefund.getTenantCode());
        paramsMap.put("contractBillcode", ocRefund.getContractBillcode());
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPage", sendMap, OcContractReDomain.class);
        // Only the first matching contract is attached; if none is found, the domain is left
        // without one.
        if (null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())) {
            refundReDomain.setOcContractReDomain(queryResutl.getList().get(0));
        }
    }

    public List<OcRefundGoodsDomain> changeDomain(List<OcRefundGoods> goodsList) {
        // An empty or null input gives null rather than an empty list.
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<OcRefundGoodsDomain> goodsDomainList = new ArrayList<OcRefundGoodsDomain>();
        for (OcRefundGoods ocRefundGoods : goodsList) {
            OcRefundGoodsDomain goodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(goodsDomain, ocRefundGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcRefundServiceImpl.queryContractGoodsDomainList.foreach.ex", e);
            }
        }
        return goodsDomainList;

    }

    @Override
    public void saveExSendGoods(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocRefundGoodsDomainList)) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saveExSendGoods.null");
        }
        Map<String, String> sgSendgoodsGoodsMap = new HashMap<String, String>();
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
            // Old codes are collected even for type -1 rows that are skipped below; a repeated old
            // code is kept once, with the last tenant seen.
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
                sgSendgoodsGoodsMap.put(ocRefundGoodsDomain.getRefundGoodsOldcode(), ocRefundGoodsDomain.getTenantCode());
            }
            // 类型为-1的退货商品不保存
            if ("-1".equals(ocRefundGoodsDomain.getRefundGoodsType())) {
                continue;
            }
            saveRefundGoods(ocRefundGoodsDomain);
        }
        // After saving, each referenced original goods row is moved from type 0 to 1; if one is
        // not in type 0, the update throws after the new rows are already saved.
        if (MapUtil.isNotEmpty(sgSendgoodsGoodsMap)) {
            for (String key : sgSendgoodsGoodsMap.keySet()) {
                updateRefundGoodsTypeModel(
                        getQueryMapParam("refundGoodsType,refundGoodsCode,tenantCode,oldRefundGoodsType", new Object[] { 1, key, sgSendgoodsGoodsMap.get(key), 0 }));
            }
        }
    }

    private void updateRefundGoodsTypeModel(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocRefundGoodsMapper.updateTypeByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsTypeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsTypeModel.i", map.toString());
        }

    }

    public static String getOrderSetting(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The cache field is tenant, type and code joined by hyphens, for example T1-order-auto.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }
}
