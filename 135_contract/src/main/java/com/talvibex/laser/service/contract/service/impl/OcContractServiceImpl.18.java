package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.ContractGoodsBean;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoods;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.web.multipart.MultipartFile;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;

    private OcContractGoodsMapper ocContractGoodsMapper;

    /**
     * Every entry is written to the database before anything is sent to sg. A blank
     * contractBillcode, or an update that matches no row, throws partway through the list. In that
     * case the sg call is never made for any entry.
     */
    @Override
    public String updateContractBatch(List<Map<String, Object>> mapList) {
        if (ListUtil.isEmpty(mapList)) {
            return "error";
        }
        String contractBillcode = "";
        List<SgGoodsNumDomain> sgGoodsNumDomainList = new ArrayList<>();
        for (Map<String, Object> map : mapList) {
            contractBillcode = (String) map.get("contractBillcode");
            if (StringUtils.isBlank(contractBillcode)) {
                throw new ApiException(
                        "oc.CONTRACT.OcContractServiceImpl.updateContractBatch.updateContractBatch");
            }
            updateContract(map);
            // Only entries that carry "addressFlag" are forwarded to sg. The key only has to be
            // present, and its value is never read. makeSgGoodsNumDomain always sets the flag to
            // true.
            if (map.containsKey("addressFlag")) {
                sgGoodsNumDomainList.add(makeSgGoodsNumDomain(map));
            }
        }
        if (ListUtil.isNotEmpty(sgGoodsNumDomainList)) {
            Map<String, Object> sendMap = new HashMap<>();
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractBatch.sgGoodsNumDomainList",
                    JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomainList));
            sendMap.put("sgGoodsNumDomainList",
                    JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomainList));
            // All collected address changes go out in a single call, passed as a JSON string under
            // "sgGoodsNumDomainList".
            this.getInternalRouter().inInvoke("sg.sgOccontract.updateSgOccontract", sendMap);
        }

        return "success";
    }

    private SgGoodsNumDomain makeSgGoodsNumDomain(Map<String, Object> map) {
        SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        sgGoodsNumDomain.setContractBillcode((String) map.get("contractBillcode"));
        sgGoodsNumDomain.setTenantCode((String) map.get("tenantCode"));
        sgGoodsNumDomain.setAddressFlag(true);
        sgGoodsNumDomain.setGoodsReceiptPhone((String) map.get("goodsReceiptPhone"));
        sgGoodsNumDomain.setGoodsReceiptMem((String) map.get("goodsReceiptMem"));
        sgGoodsNumDomain.setGoodsReceiptArrdess((String) map.get("goodsReceiptArrdess"));
        return sgGoodsNumDomain;
    }

    /**
     * A null or empty map is skipped silently. An update that affects zero rows is treated as an
     * error, and the map is appended to the error code.
     */
    private void updateContract(Map<String, Object> rmap)
            throws ApiException {
        if (null == rmap || rmap.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractMapper.updateContract(rmap);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(
                    "oc.CONTRACT.OcContractServiceImpl.updateContract.null" + rmap);
        }
    }


    /**
     * parammap is reused across beans. Each pass overwrites the same three keys before querying.
     */
    @Override
    public String sendUpdateBatchGoodsInfo(List<ContractGoodsBean> mapList) {
        Map<String, Object> parammap = new HashMap<>();
        for (ContractGoodsBean contractGoodsBean : mapList) {
            List<Map<String, Object>> mapList1 = contractGoodsBean.getMapList();
            // This runs before the query below, so the query sees the updated goods rows.
            updateBatchGoodsInfo(mapList1);
            parammap.put("contractBillcode", contractGoodsBean.getContractBillcode());
            parammap.put("tenantCode", contractGoodsBean.getTenantCode());
            parammap.put("dataStateNewStr", true);
            List<OcContractGoodsDomain> ocContractGoodsDomains = queryContractGoodsDomainListNew(parammap);
            // The contract is sent back only when the goods query returns nothing for it after
            // that bean's goods update. Contracts that still have matching goods are skipped.
            if (ListUtil.isNotEmpty(ocContractGoodsDomains)) {
                continue;
            }

            getOcContractEngineService().sendContractBack(contractGoodsBean.getContractBillcode(), contractGoodsBean.getTenantCode(), null);
        }
        return "success";
    }


    @Override
    public void updateContractInv(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        ocContractMapper.updateContractInv(map);
    }

    @Override
    public void queryContractByLike(Map<String, Object> param) throws ApiException {
        return;
    }

    @Override
    public String contractUpload(MultipartFile multipartFile, Map<String, Object> map) {
        return null;
    }

    @Override
    public QueryResult<OcContract> queryOcContractByContractNbillCode(String auctionCode, String tenantCode) throws ApiException {
        if (StringUtils.isEmpty(auctionCode))
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.queryOcContractByContractNbillCode.auctionCode is null");

        List<OcContract> ocContractList = queryOcContractContractNbillCode(auctionCode, tenantCode);
        if (ListUtil.isEmpty(ocContractList))
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.queryOcContractByContractNbillCode.ocContractList is null");

        QueryResult<OcContract> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(ocContractList.size());
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);

        return queryResult;
    }

    /**
     * The check is repeated here so the helper can also be called on its own. Mapper errors are
     * rethrown with the exception text appended to the error code.
     */
    private List<OcContract> queryOcContractContractNbillCode(String auctionCode, String tenantCode) {
        if (StringUtils.isEmpty(auctionCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.MapperBefore.queryOcContractByContractNbillCode.auctionCode is null");
        }
        try {
            return ocContractMapper.queryContractNbillCodeOcContract(auctionCode, tenantCode);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.MapperAfter.queryContractNbillCodeOcContract" + e);
        }
    }

    @Override
    public String updateContractContractValidate(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidate",
                    "isnull");
            return "error";
        }
        Map<String, Object> mapStr1 = new HashMap<>();
        Date nowdate = getSysDate();
        String tkey = ocContractDomain.getTenantCode();
        String mainkey = "-oc";// 主
        String key1 = "-contractValidate";

        Date paydate = getDate(ocContractDomain, nowdate, tkey, mainkey, key1);
        try {
            mapStr1.put("tenantCode", ocContractDomain.getTenantCode());
            mapStr1.put("contractValidate", paydate);
            mapStr1.put("contractBillcode", ocContractDomain.getContractBillcode());
            updateContractContractValidateModel(mapStr1);
            return "success";
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidate",
                    mapStr1.toString());
            return "error";

        }
    }

    @Override
    public String updateContractEffectivedate(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractEffectivedate",
                    "isnull");
            return "error";
        }
        Map<String, Object> mapStr1 = new HashMap<>();
        Date nowdate = getSysDate();
        String tkey = ocContractDomain.getTenantCode();
        String mainkey = "-oc";// 主
        String key1 = "-contractEffectivedate";

        Date paydate = getDate(ocContractDomain, nowdate, tkey, mainkey, key1);
        try {
            mapStr1.put("tenantCode", ocContractDomain.getTenantCode());
            mapStr1.put("contractEffectivedate", paydate);
            mapStr1.put("contractBillcode", ocContractDomain.getContractBillcode());
            // This reuses the validate-model update, with contractEffectivedate in the map in
            // place of contractValidate. The mapper decides which column is set.
            updateContractContractValidateModel(mapStr1);
            return "success";
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractEffectivedate",
                    mapStr1.toString());
            return "error";

        }
    }

    /**
     * Works out the new date for a contract from cached settings in DisUtil, keyed by tenant and
     * by channel, member or goods class. key1 picks which setting is read, so each caller gets its
     * own duration.
     */
    private Date getDate(OcContractDomain ocContractDomain, Date nowdate, String tkey, String mainkey, String key1) {
        String checkTime = "";
        if (StringUtils.isNotBlank(ocContractDomain.getChannelCode())) {
            // The key is built as mainkey + "-" + code + key1. For example, "-oc" with channel
            // "C1" and key1 "-contractValidate" gives "-oc-C1-contractValidate", looked up first
            // as tkey + that key.
            String key = mainkey + "-" + ocContractDomain.getChannelCode();
            checkTime = DisUtil.getMap("DdFalgSetting-key", tkey + key + key1);
            if (StringUtils.isBlank(checkTime)) {
                key = "00000000" + key + key1;
                checkTime = DisUtil.getMap("DdFalgSetting-key", key);
            }
        }
        // Member codes are looked up in the "DdFalgSetting-mcodekey" map, not "DdFalgSetting-key".
        if (StringUtils.isNotBlank(ocContractDomain.getMemberMcode())) {
            String key = mainkey + "-" + ocContractDomain.getMemberMcode();
            checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);
            logger.error(".createOrder1212", "param is null" + checkTime);
            if (StringUtils.isBlank(checkTime)) {
                key = "00000000" + key + key1;
                checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);
            }
        }
        if (StringUtils.isBlank(checkTime) && StringUtils.isNotBlank(ocContractDomain.getGoodsClass())) {

            String key = mainkey + "-" + ocContractDomain.getGoodsClass();
            checkTime = DisUtil.getMap("DdFalgSetting-key", tkey + key + key1);
            if (StringUtils.isBlank(checkTime)) {
                key = "00000000" + key + key1;
                checkTime = DisUtil.getMap("DdFalgSetting-key", key);
            }
        }
        if (StringUtils.isBlank(checkTime)) {
            String key = mainkey;
            checkTime = DisUtil.getMap("DdFalgSetting-key", tkey + key + key1);
            if (StringUtils.isBlank(checkTime)) {
                key = "00000000" + key + key1;
                checkTime = DisUtil.getMap("DdFalgSetting-key", key);
            }
        }
        // Lookup order is channel code, then member mcode, then goods class, then the bare main
        // key. Each level tries the tenant-prefixed key before the "00000000"-prefixed key. A
        // member mcode hit replaces any channel hit, because that block runs whenever a member
        // mcode is present. The goods-class block runs only if nothing was found so far. If every
        // lookup is blank, the value falls back to 720 minutes.
        if (StringUtils.isBlank(checkTime)) {// 默认 720 分钟
            checkTime = "720";
        }

        Date paydate = null;

        // The value "-1" pins the result to 23:59:59 today, taken from new Date() rather than
        // nowdate. Any other value is read as a minute count added to nowdate. For example, 720
        // turns 10:00 into 22:00. A setting that is not an integer makes Integer.valueOf throw
        // NumberFormatException.
        if ("-1".equals(checkTime)) {
            paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(), "yyyy-MM-dd") + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
        } else {
            int paydd = Integer.valueOf(checkTime);
            paydate = DateUtils.addMinutes(nowdate, paydd);
        }
        return paydate;
    }

    /**
     * A null or empty map is a no-op. An update that affects zero rows throws, so a billcode or
     * tenant mismatch surfaces as an error.
     */
    public void updateContractContractValidateModel(Map<String, Object> rmap)
            throws ApiException {
        if (null == rmap || rmap.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractMapper.updateContractContractValidateModel(rmap);
        } catch (Exception e) {
            throw new ApiException(
                    "oc.CONTRACT.OcContractServiceImpl.updateContractContractValidateModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(
                    "oc.CONTRACT.OcContractServiceImpl.updateContractContractValidateModel.null"
                            + rmap);
        }
    }

    @Override
    public OcConsumeBigData queryOcContractTotal(Map<String, Object> map) throws ApiException {
        OcConsumeBigData modelOcConsumeBigData = getModelOcConsumeBigData(map);

        // This mutates the caller's map, so the "start" flag stays in it after the call returns.
        map.put("start", true);
        OcConsumeBigData modelOcConsumeBigData1 = getModelOcConsumeBigData(map);

        OcConsumeBigData modelOcConsumeBigDataStr = new OcConsumeBigData();

        modelOcConsumeBigDataStr.setSumMoney(modelOcConsumeBigData.getSumMoney().setScale(2, BigDecimal.ROUND_HALF_DOWN));
        modelOcConsumeBigDataStr.setSumCount(modelOcConsumeBigData.getSumCount());


        // The first total is taken without "start", the second with "start" = true. Their
        // difference goes into value1 for money and value2 for count. Money is rounded to 2 places
        // with HALF_DOWN, so 1.005 becomes 1.00. If either query fails it returns null, and the
        // getSumMoney/getSumCount calls here then throw NullPointerException.
        BigDecimal subtract = (modelOcConsumeBigData.getSumMoney().subtract(modelOcConsumeBigData1.getSumMoney())).setScale(2, BigDecimal.ROUND_HALF_DOWN);


        Integer intCount = modelOcConsumeBigData.getSumCount().intValue() - modelOcConsumeBigData1.getSumCount().intValue();

        modelOcConsumeBigDataStr.setValue1(subtract.toString());
        modelOcConsumeBigDataStr.setValue2(String.valueOf(intCount));

        return modelOcConsumeBigDataStr;
    }

    @Override
    public Map<String, Object> getCountMoneyNew(Map<String, Object> map) {
        return countMoneyNew(map);
    }

    @Override
    public OcConsumeBigData getAllOcConSumMoneyByDataState(Map<String, Object> parammap) {
        return getAllOcConSumMoney(parammap);
    }


    /**
     * These wrappers log mapper failures and return null, so callers must handle null.
     */
    private OcConsumeBigData getAllOcConSumMoney(Map<String, Object> parammap) {
        try {
            return ocContractMapper.getAllOcConSumMoneyByDataState(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getAllOcConSumMoneyByDataState", e);
            return null;
        }
    }

    private Map<String, Object> queryContractModelSumModel(Map<String, Object> parammap) {
        try {
            return ocContractMapper.queryContractGoodsSum(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModelSumModel", e);
            return null;
        }

    }

    private Map<String, Object> countMoneyNew(Map<String, Object> parammap) {
        try {
            return ocContractMapper.countMoneyNew(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.countMoneyNew", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying the database.
     */
    public OcConsumeBigData getModelOcConsumeBigData(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocContractMapper.queryOcContractTotal(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getModelOcConsumeBigData", e);
            return null;
        }
    }


    @Override
    public OcConsumeBigData queryOcContractToCensus(Map<String, Object> map)  {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocContractMapper.queryOcContractToCensus(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryOcContractToCensus", e);
            return null;
        }
    }

    @Override
    public QueryResult<OcContractReDomain> ocDataTotal(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<OcContractReDomain> ocContractReDomainList = new ArrayList<>();
        List<OcContract> ocContractList = queryContractModelPage(map);
        OcContractReDomain contractReDomain = null;
        for (OcContract ocContract : ocContractList) {

            // This writes into the caller's map on every pass. After the loop, the map still holds
            // the last contract's billcode, and the goods query uses the whole map, filters
            // included.
            map.put("contractBillcode", ocContract.getContractBillcode());
            List<OcContractGoods> ocContractGoodsList = ocContractGoodsMapper.query(map);
            if (ListUtil.isEmpty(ocContractGoodsList)) {
                continue;
            }
            contractReDomain = makeOcContractDomain(ocContract);
            List<OcContractGoodsDomain> ocContractGoodsDomains = changeDomain(ocContractGoodsList);
            contractReDomain.setGoodsList(ocContractGoodsDomains);
            ocContractReDomainList.add(contractReDomain);
        }
        QueryResult queryResult = new QueryResult();
        queryResult.setList(ocContractReDomainList);
        queryResult.setTotal(ocContractReDomainList.size());
        return queryResult;
    }

    @Override
    public QueryResult<OcContractReDomain> ocAllDataTotal(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<OcContractReDomain> ocContractReDomainList = new ArrayList<>();

        List<OcContract> ocContractList = queryContractModelPage(map);

        for (OcContract ocContract : ocContractList) {
            OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
            String tenantCode = map.get("tenantCode") + "";
            queryOcContractGoodsInfo(tenantCode, ocContract, contractReDomain);
            ocContractReDomainList.add(contractReDomain);
        }

        QueryResult queryResult = new QueryResult();
        queryResult.setList(ocContractReDomainList);
        queryResult.setTotal(ocContractReDomainList.size());

        return queryResult;
    }

    @Override
    public QueryResult<OcContractReDomain> ocContractReportFrom(Map<String, Object> map) {
        // The list query runs only when the count is positive. Otherwise an empty list is
        // returned, with a record count of 0 or less.
        int count = countOcContractReportFrom(map);
        List<OcContractReDomain> ocContractList = new ArrayList<>();
        if(count>0){
            ocContractList = queryOcContractReportFrom(map);
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);

        return queryResult;
    }

    /**
     * Fetches goods of contractGoodsType 0 through the internal router. The parameters are sent as
     * one JSON string under "map". The goods list is left unset when nothing comes back.
     */
    private void queryOcContractGoodsInfo(String tenantCode, OcContract ocContract, OcContractReDomain contractReDomain) {
        if (null == ocContract || StringUtils.isBlank(tenantCode) || null == contractReDomain) {
            throw new ApiException("param is null");
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", ocContract.getContractBillcode());
        paramMap.put("contractGoodsType", 0);

        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));

        QueryResult<OcContractGoods> queryOcGoodsResutl = getQueryResutl("oc.contract.queryContractGoodsPage", sendMap, OcContractGoods.class);

        if (null != queryOcGoodsResutl && ListUtil.isNotEmpty(queryOcGoodsResutl.getList())) {
            List<OcContractGoods> ocContractGoodsList = queryOcGoodsResutl.getList();
            contractReDomain.setGoodsList(makeOcContractgoodsGoodsList(ocContractGoodsList));
        }
    }

    private void queryRefundGoodsInfo(String tenantCode, OcContract ocContract, OcContractReDomain contractReDomain) {
        if (null == ocContract || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("param is null");
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", ocContract.getContractBillcode());

        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));

        QueryResult<OcRefundDomain> queryRefundResult = getQueryResutl("oc.refund.queryRefundPage", sendMap, OcRefundDomain.class);

        if (null != queryRefundResult && ListUtil.isNotEmpty(queryRefundResult.getList())) {
            // Only the first refund in the returned page is kept.
            OcRefundDomain ocRefundDomain = queryRefundResult.getList().get(0);
            contractReDomain.setOcRefundDomain(ocRefundDomain);
        }
    }

    /**
     * This uses the same parameters as the goods lookup but calls the sg send-goods query, and
     * fills the send-goods list on the domain.
     */
    private void querySgsendGoodsgoodsInfo(String tenantCode, OcContract ocContract, OcContractReDomain contractReDomain) {

        if (null == ocContract || StringUtils.isBlank(tenantCode) || null == contractReDomain) {
            throw new ApiException("param is null");
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", ocContract.getContractBillcode());
        paramMap.put("contractGoodsType", 0);

        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));

        QueryResult<SgSendgoodsGoods> querySsgResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoods.class);

        if (null != querySsgResutl && ListUtil.isNotEmpty(querySsgResutl.getList())) {
            List<SgSendgoodsGoods> sgSendgoodsGoodsList = querySsgResutl.getList();
            contractReDomain.setSgSendgoodsGoodsDomainList(makeSgsendgoodsGoodsList(sgSendgoodsGoodsList));
        }
    }

}
