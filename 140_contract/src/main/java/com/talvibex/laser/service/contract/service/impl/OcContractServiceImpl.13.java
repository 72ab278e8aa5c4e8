package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.ContractGoodsBean;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.model.OcBrokenLine;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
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
import java.util.Set;
import org.springframework.web.multipart.MultipartFile;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;
    private OcContractGoodsMapper ocContractGoodsMapper;

    /**
     * For each bean, the goods rows are updated first, and then the contract's goods are
     * re-queried with dataStateNewStr. The contract is sent back only when that query returns
     * nothing. parammap is reused, and every key is overwritten on each pass.
     */
    @Override
    public String sendUpdateBatchGoodsInfo(List<ContractGoodsBean> mapList) {
        Map<String, Object> parammap = new HashMap<>();
        for (ContractGoodsBean contractGoodsBean : mapList) {
            List<Map<String, Object>> mapList1 = contractGoodsBean.getMapList();
            updateBatchGoodsInfo(mapList1);
            parammap.put("contractBillcode", contractGoodsBean.getContractBillcode());
            parammap.put("tenantCode", contractGoodsBean.getTenantCode());
            parammap.put("dataStateNewStr", true);
            List<OcContractGoodsDomain> ocContractGoodsDomains = queryContractGoodsDomainListNew(parammap);
            if (ListUtil.isNotEmpty(ocContractGoodsDomains)) {
                continue;
            }
            getOcContractEngineService().sendContractBack(contractGoodsBean.getContractBillcode(),
                    contractGoodsBean.getTenantCode(), null);
        }
        return "success";
    }
    
    @Override
    public void updateContractInv(Map<String, Object> map){
        // A null or empty map is a no-op, so no unconditional update reaches the mapper.
        if (MapUtil.isEmpty(map)) {
            return;
        }
        ocContractMapper.updateContractInv(map);
    }

    @Override
    public void queryContractByLike(Map<String, Object> param) throws ApiException {
    }

	@Override
	public String contractUpload(MultipartFile multipartFile, Map<String, Object> map) {
		return null;
	}

    /**
     * Both a blank auctionCode and an empty result throw ApiException. The record count is the
     * full list size, because no paging is applied.
     */
    @Override
    public QueryResult<OcContract> queryOcContractByContractNbillCode(String auctionCode,
            String tenantCode) throws ApiException {
        if (StringUtils.isEmpty(auctionCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.queryOcContractByContractNbillCode.auctionCode is null");
        }
        List<OcContract> ocContractList = queryOcContractContractNbillCode(auctionCode, tenantCode);
        if (ListUtil.isEmpty(ocContractList)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.queryOcContractByContractNbillCode.ocContractList is null");
        }
        QueryResult<OcContract>  queryResult = new QueryResult<OcContract>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(ocContractList.size());
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    private List<OcContract> queryOcContractContractNbillCode(String auctionCode,
            String tenantCode) {
        if (StringUtils.isEmpty(auctionCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.MapperBefore.queryOcContractByContractNbillCode.auctionCode is null");
        }
        try {
            return ocContractMapper.queryContractNbillCodeOcContract(auctionCode, tenantCode);
        } catch (Exception e) {
            // Any mapper exception is wrapped, with its text appended to the message.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.MapperAfter.queryContractNbillCodeOcContract" + e);

        }

    }
    @Override
    public String updateContractContractValidate(OcContractDomain ocContractDomain) {
       if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidate", "isnull");
            return "error";
        }
    	Map<String, Object> mapStr1 = new HashMap<String, Object>();
		Date nowdate = getSysDate();// 先统一当前系统时间
		String tkey = ocContractDomain.getTenantCode();
		String mainkey = "-oc";
		String key = "";
		String key1 = "-contractValidate";
		// The time is computed outside the try block, so a non-numeric setting escapes as an
		// exception instead of returning "error".
		Date paydate = getDate(ocContractDomain, nowdate, tkey, mainkey, key1);
		try {
			mapStr1.put("tenantCode", ocContractDomain.getTenantCode());
			mapStr1.put("contractValidate", paydate);
			mapStr1.put("contractBillcode", ocContractDomain.getContractBillcode());
			updateContractContractValidateModel(mapStr1);
			return "success";
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidate", mapStr1.toString());
			return "error";
		}
    }

    @Override
    public String updateContractEffectivedate(OcContractDomain ocContractDomain) {
    	if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractEffectivedate", "isnull");
            return "error";
        }
    	Map<String, Object> mapStr1 = new HashMap<String, Object>();
		Date nowdate = getSysDate();// 先统一当前系统时间
		String tkey = ocContractDomain.getTenantCode();
		String mainkey = "-oc";
		String key = "";
		String key1 = "-contractEffectivedate";
		// This uses the same lookup as the validate date with the "-contractEffectivedate" suffix,
		// and it writes through the same update call.
		Date paydate = getDate(ocContractDomain, nowdate, tkey, mainkey, key1);
		try {
			mapStr1.put("tenantCode", ocContractDomain.getTenantCode());
			mapStr1.put("contractEffectivedate", paydate);
			mapStr1.put("contractBillcode", ocContractDomain.getContractBillcode());
			updateContractContractValidateModel(mapStr1);
			return "success";
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractEffectivedate", mapStr1.toString());
			return "error";
		}
    }

    /**
     * Looks up a minute count in the DdFalgSetting maps and returns the date it leads to. Channel
     * code is tried first. Member mcode is tried next and replaces any channel result whenever
     * mcode is set. Goods class and then the bare "-oc" key are tried only while nothing has been
     * found. Each level tries the tenant-prefixed key first and then the "00000000"-prefixed key.
     * For tenant "T1", channel "C1" and suffix "-contractValidate", the keys are
     * "T1-oc-C1-contractValidate" and then "00000000-oc-C1-contractValidate".
     */
    private Date getDate(OcContractDomain ocContractDomain, Date nowdate, String tkey,
            String mainkey, String key1) {
        String checkTime = "";
		if (StringUtils.isNotBlank(ocContractDomain.getChannelCode())) {
			String key = mainkey + "-" + ocContractDomain.getChannelCode();
			checkTime = DisUtil.getMap("DdFalgSetting-key", tkey + key + key1);
			if (StringUtils.isBlank(checkTime)) {
				key = "00000000" + key + key1;
				checkTime = DisUtil.getMap("DdFalgSetting-key", key);
			}
		}
		if (StringUtils.isNotBlank(ocContractDomain.getMemberMcode())) {
			String key = mainkey + "-" + ocContractDomain.getMemberMcode();
			// The mcode lookup uses the "DdFalgSetting-mcodekey" map, not "DdFalgSetting-key".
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
		if (StringUtils.isBlank(checkTime)) {
			// When no setting is found, 720 minutes is used, so nowdate plus 12 hours.
			checkTime = "720";
		}
		// 单位为分钟
		Date paydate = null;
		// "-1" means 23:59:59 of the current day, built from a fresh new Date() rather than from
		// nowdate.
		if ("-1".equals(checkTime)) {
			paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(), "yyyy-MM-dd") + " 23:59:59",
					"yyyy-MM-dd HH:mm:ss");
		} else {
			// Any value other than "-1" must parse as an integer, or Integer.valueOf throws
			// NumberFormatException. Negative values move the date into the past.
			int paydd = Integer.valueOf(checkTime).intValue();
			paydate = DateUtils.addMinutes(nowdate, paydd);
		}
        return paydate;
    }
    public void updateContractContractValidateModel(Map<String, Object> rmap) throws ApiException {
        if (null == rmap || rmap.isEmpty()) {
            return;
        }
        int i=0;
        try{
        	i = ocContractMapper.updateContractContractValidateModel(rmap);
        }catch (Exception e) {
        	  throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidateModel.ex", e);
		}
        // Zero updated rows counts as a failure, so an unknown contractBillcode/tenantCode raises
        // ApiException. The public callers catch this and return "error".
        if (i<= 0){
        	  throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidateModel.null"+ rmap);
        }
    }
    
    @Override
   	public OcConsumeBigData queryOcContractTotal(Map<String, Object> map) throws ApiException {
    	//获取数据Map
   		OcConsumeBigData modelOcConsumeBigData = getModelOcConsumeBigData(map);
   		// The caller's map is changed here: "start" stays set after this method returns, and the
   		// second total is read with it while the first is read without it.
   		map.put("start", true);
   		OcConsumeBigData modelOcConsumeBigData1 = getModelOcConsumeBigData(map);
   		OcConsumeBigData modelOcConsumeBigDataStr = new OcConsumeBigData();
   		// ROUND_HALF_DOWN rounds an exact half toward zero, so 12.345 becomes 12.34, while 12.346
   		// becomes 12.35.
   		modelOcConsumeBigDataStr.setSumMoney(modelOcConsumeBigData.getSumMoney().setScale(2, BigDecimal.ROUND_HALF_DOWN));
   		modelOcConsumeBigDataStr.setSumCount(modelOcConsumeBigData.getSumCount());
   		//金额差 
   		BigDecimal subtract =  modelOcConsumeBigData.getSumMoney().subtract(modelOcConsumeBigData1.getSumMoney()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
   		//数量差
   		Integer subtract1 = modelOcConsumeBigData.getSumCount().intValue() - modelOcConsumeBigData1.getSumCount().intValue();
   		modelOcConsumeBigDataStr.setValue1(subtract.toString());
   		modelOcConsumeBigDataStr.setValue2(String.valueOf(subtract1));

   		return modelOcConsumeBigDataStr;
   	
   	}

    @Override
    public Map<String, Object> getCountMoneyNew(Map<String, Object> map) {
    	return countMoneyNew(map);
    }
    
    /**
     * Mapper failures are logged and turned into null. Callers must handle null.
     */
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
    
    
   	public OcConsumeBigData getModelOcConsumeBigData(Map<String, Object> map) {
           // Returns null on empty input or on a mapper failure, after logging the failure.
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
    public QueryResult<OcContractReDomain> ocDataTotal(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<OcContractReDomain> ocContractReDomainList = new ArrayList<>();
        List<OcContract> ocContractList = ocContractMapper.query(map);
        OcContractReDomain contractReDomain = null;
        for (OcContract ocContract : ocContractList) {
            map.put("contractBillcode", ocContract.getContractBillcode());
            List<OcContractGoods> ocContractGoodsList = ocContractGoodsMapper.query(map);
            if (ListUtil.isEmpty(ocContractGoodsList)) {
                continue;
            }
            contractReDomain = makeOcContractDomain(ocContract);
            List<OcContractGoodsDomain> ocContractGoodsDomains =  changeDomain(ocContractGoodsList);
            contractReDomain.setGoodsList(ocContractGoodsDomains);
            ocContractReDomainList.add(contractReDomain);

        }
        QueryResult queryResult = new QueryResult();
        queryResult.setList(ocContractReDomainList);
        queryResult.setTotal(ocContractReDomainList.size());
        return queryResult;
    }

    @Override
    public QueryResult<OcBrokenLine> ocMoneyTotal(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<OcBrokenLine> resultList = ocContractMapper.ocMoneyTotal(map);
        QueryResult queryResult = new QueryResult();
        queryResult.setList(resultList);
        queryResult.setTotal(resultList.size());
        return queryResult;
    }
    @Override
    public QueryResult<OcBrokenLine> contractGoodsMoneyTotal(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<OcBrokenLine> resultList = ocContractGoodsMapper.ocGoodsMoneyTotal(map);
        QueryResult queryResult = new QueryResult();
        queryResult.setList(resultList);
        queryResult.setTotal(resultList.size());
        return queryResult;
    }
    /**
     * Returns null for empty input. A row whose property copy fails is logged and dropped, so the
     * result can be shorter than goodsList.
     */
    public List<OcContractGoodsDomain> changeDomain(List<OcContractGoods> goodsList){
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<OcContractGoodsDomain> goodsDomainList = new ArrayList<>();
        for (OcContractGoods ocContractGoods : goodsList) {
            OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(goodsDomain, ocContractGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.foreach.ex", e);
            }
        }
        return goodsDomainList;
    }

    @Override
    public void saveContracts(List<OcContractGoodsDomain> ocContractGoodsDomain) throws ApiException {
        // A null or empty list saves nothing, and each goods item is saved one at a time.
        if(null!=ocContractGoodsDomain&&ocContractGoodsDomain.size()>0){
            for (OcContractGoodsDomain ocContractGoodsDomain1:ocContractGoodsDomain) {
                saveContractGoods(ocContractGoodsDomain1);
            }
        }
    }
    @Override
    public String updateContractSubMoneyByCodeSettl(List<OcContractSettlDomain> ocContractSettlDomainList){
        // The full input is logged at error level before validation, so an empty list is logged
        // too.
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByCodeSettl", JsonUtil.buildNormalBinder().toJson(ocContractSettlDomainList));
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            return "error";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())&&ocContractSettlDomain.getContractSettlBlance().equals("user")) {
                String contractBillcode = ocContractSettlDomain.getContractBillcode();
                String tenantCode = ocContractSettlDomain.getTenantCode();
                BigDecimal updateMoney = ocContractSettlDomain.getContractSettlPmoney();
                String remark = ocContractSettlDomain.getContractSettlOpemo();
                
                map.put("contractBillcode", contractBillcode);
                map.put("tenantCode", tenantCode);
                OcContract contract = getContractModelByCode(map);
                if (null == contract) {
                    logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByCodeSettl", "订单不存在！" + map.toString());
                    return "error";
                }
                // The settled amount is added to contractMoney and dataBmoney and subtracted from
                // goodsPmoney. With contractMoney 100, goodsPmoney 50 and updateMoney 20, the
                // results are 120 and 30. A null goodsPmoney is treated as 0, giving -20.
                contract.setContractMoney(contract.getContractMoney().add(updateMoney));
                contract.setDataBmoney(contract.getDataBmoney().add(updateMoney));
                contract.setGmtModified(getSysDate());
                BigDecimal goodsPmoney = contract.getGoodsPmoney();
                if (null == goodsPmoney) {
                    goodsPmoney = BigDecimal.ZERO;
                }
                goodsPmoney = goodsPmoney.subtract(updateMoney);
                contract.setGoodsPmoney(goodsPmoney);
                contract.setMemo(remark);
                updateContractMoneyPass(contract,updateMoney);
            }
        }
        return "success";
    }
    @Override
    public String sendUpdatecloseNotProductOrder(List<GoodsSendNumBean> goodsSendNumBeanList){
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.closeProductOrder", JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
            return "error";
        }
        String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
        Map<String,String> mainMap = new HashMap<>();
        OcContractGoods ocContractGoods = null;
        String contractBillcode = "";
        getTopNotNumNew(goodsSendNumBeanList,tenantCode,mainMap,ocContractGoods,contractBillcode);
        //获取商品还未发货完成的个数
        if (MapUtil.isNotEmpty(mainMap)) {
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> map2 = new HashMap<>();
            Set<String> keySet = mainMap.keySet();
            List<OcContractGoods> ocContractGoodsStr;
            List<OcContractGoods> ocContractGoodsNewStr;
            for (String key : keySet) {
                map.put("contractBillcode", key);
                map.put("tenantCode", tenantCode);
                ocContractGoodsStr = queryContractGoodsModelPage(map);
                if (ListUtil.isEmpty(ocContractGoodsStr)) {
                    logger.error("oc.CONTRACT.OcContractServiceImplcloseNotProductOrder.ocContractGoodsStr",map.toString());
                    continue;
                }
                // The same map is queried again with dataOpbillstate 2. Equal sizes mean every
                // goods row of the contract is in that state, and only then is the contract
                // written back.
                map.put("dataOpbillstate",2);
                ocContractGoodsNewStr = queryContractGoodsModelPage(map);
                if (ListUtil.isEmpty(ocContractGoodsNewStr)) {
                    logger.error("oc.CONTRACT.OcContractServiceImplcloseNotProductOrder.ocContractGoodsNewStr",map.toString());
                    continue;
                }
                if(ocContractGoodsStr.size() == ocContractGoodsNewStr.size()){
                    //商品都已经全部发货，计算面额，然后回写调用商家的回写接口。
                    //先回写金额
                    String str = sendUpdateContractMoney(key,tenantCode);
                    if (StringUtils.isBlank(str) || !str.equals("success")) {
                        logger.error("oc.CONTRACT.OcContractServiceImpl", "sendUpdateContractMoneyparm is null");
                        continue;
                    } 
                    getOcContractEngineService().sendContractBack(key, tenantCode,null);
                }
            }
            
        }
        return "success";
    }
}
