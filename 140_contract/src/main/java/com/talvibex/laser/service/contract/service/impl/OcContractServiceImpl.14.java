package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;

    private OcContractGoodsMapper ocContractGoodsMapper;

    /**
     * Walks the list and sets each contract goods row's contractGoodsBoxnum to the bean's transfer
     * quantity. mainMap collects the parent contract bill codes it touches. ocContractGoods and
     * contractBillcode are reassigned here, so the caller's variables never change.
     */
    private void getTopNotNumNew(List<GoodsSendNumBean> goodsSendNumBeanList,String tenantCode,Map<String, String> mainMap,OcContractGoods ocContractGoods,String contractBillcode){
        BigDecimal refnum= BigDecimal.ZERO;
        BigDecimal contractGoodsSendnum = BigDecimal.ZERO;
        BigDecimal goodsOrdnum=BigDecimal.ZERO;
        for(GoodsSendNumBean goodsSendNumBean:goodsSendNumBeanList) {
            // When no bill code is passed in, the first bean's code is used. From then on each
            // row's own contractBillcode replaces it, so every later bean reloads its goods row.
            if(StringUtils.isBlank(contractBillcode)) {
            	contractBillcode=goodsSendNumBean.getContractBillcode();//父原格号
            }
            if(StringUtils.isNotBlank(contractBillcode)){
                ocContractGoods=getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode",new Object[]{goodsSendNumBean.getContractGoodsCode(),tenantCode}));
                contractBillcode= ocContractGoods.getContractBillcode();//父原格号
            }
            goodsOrdnum=ocContractGoods.getGoodsOrdnum();//商品开单数量
            if(goodsOrdnum==null){
                // A goods row without an order quantity is logged and skipped, and its bill code
                // is not added to mainMap.
                logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNotNumNew.goodsOrdnum！！！", goodsSendNumBean.getContractGoodsCode());
                continue;
            }
            refnum = goodsSendNumBean.getContractGoodsRefnum();//转单数量
            if (refnum == null) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNotNumNew.contractGoodsRefnum！！！", "parm is null");
                continue;
            }
            Map<String, Object> map=new HashMap<>();
            map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
            map.put("tenantCode", goodsSendNumBean.getTenantCode());
            map.put("contractGoodsBoxnum", refnum);
            //判断是否全部关闭数量
            if (goodsOrdnum.compareTo(refnum)==0) {
                map.put("dataOpbillstate",2);//已关闭
            }
            updateContractgoodsInfo(map);
            mainMap.put(contractBillcode,contractBillcode);
            logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNotNumNew", "在更新商品"+ JsonUtil.buildNormalBinder().toJson(goodsSendNumBean));
        }
    }

    @Override
    public String sendUpdatecloseProductNewOrder(List<GoodsSendNumBean> goodsSendNumBeanList) {
        if(ListUtil.isEmpty(goodsSendNumBeanList)){
            logger.error("oc.CONTRACT.OcContractServiceImpl.closeProductOrder", JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
            return "error";
        }
        logger.error("oc.CONTRACT.OcContractServiceImpl.closeProductOrder", JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
        String tenantCode=goodsSendNumBeanList.get(0).getTenantCode();
        Map<String, String> mainMap=new HashMap<>();
        OcContractGoods ocContractGoods=null;
        String contractBillcode="";
        // getTopNumNew updates every goods row and fills mainMap with the distinct parent bill
        // codes. The keys double as values, so the map works as a set. It also clears the transfer
        // quantity on each bean in goodsSendNumBeanList, and updateTopNum below receives those
        // cleared beans.
        getTopNumNew(goodsSendNumBeanList,tenantCode,mainMap,ocContractGoods,contractBillcode);
        if(MapUtil.isNotEmpty(mainMap)){
            Map<String, Object> map=new HashMap<>();
            Map<String, Object> mapStr=new HashMap<>();
            // The same query map is reused for every bill code. The state filter left from the
            // previous key has to be removed before counting all goods.
            for (String key:mainMap.keySet()){
                map.put("contractBillcode", key);
                map.put("tenantCode",tenantCode);
                map.remove("dataOpbillstate");//查询该原格全部商品
                List<OcContractGoods> ocContractGoodsStr=queryContractGoodsModelPage(map);
                if(ListUtil.isEmpty(ocContractGoodsStr)){
                    logger.error("oc.CONTRACT.OcContractServiceImplcloseProductNewOrder.ocContractGoodsStr", map.toString());
                    continue;
                }
                map.put("dataOpbillstate",2);//商品关闭
                List<OcContractGoods> ocContractGoodsNewStr=queryContractGoodsModelPage(map);
                // The contract moves on only when every goods row of the bill is in state 2. The
                // count of state-2 rows must equal the count of all rows, and an empty state-2
                // result never qualifies.
                if(ListUtil.isNotEmpty(ocContractGoodsNewStr)&&ocContractGoodsStr.size()==ocContractGoodsNewStr.size()){
                    updateTopNum(goodsSendNumBeanList);
                    getOcContractEngineService().sendContractNext(key, tenantCode,null);
                }
                map.put("dataOpbillstate",3);//商品全部转单

                List<OcContractGoods> ocContractGoodsNotNewStr=queryContractGoodsModelPage(map);
                // When every goods row has been fully transferred (state 3), the contract is set
                // to state 4 unless it already is. Offsetting settlement rows are then generated,
                // and the contract advances only if that generation returned "success".
                if(ListUtil.isNotEmpty(ocContractGoodsNotNewStr)&&ocContractGoodsStr.size()==ocContractGoodsNotNewStr.size()){
                    mapStr.put("contractBillcode", key);
                    mapStr.put("tenantCode",tenantCode);
                    OcContract ocContract=getContractModelByCodes(mapStr);//查询父原格
                    if(null!=ocContract&&ocContract.getDataState()!=4){
                        updateStateContractModelByCode(tenantCode,key,4,null,null);//原格已完成
                        logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdatecloseProductNewOrder.contractModelByCodes！！！", map.toString());
                    }
                    logger.error("转单数量=关闭数量");
                    String str=sendUpdateContractMoney(key, tenantCode);//修改原格回款单状态
                    if(!StringUtils.isBlank(str)&&str.equals("success")){
                        getOcContractEngineService().sendContractNext(key, tenantCode, null);
                    }
                }
            }
        }
        // "success" is returned even when no bill code qualified for closing or completion.
        // "error" comes only from an empty input list.
        return "success";
    }

    @Override
    public void updateDateByCode(Map<String, Object> map) {
        updateDateByCodeModel(map);
    }

    @Override
    public void updateOrderStatus(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState) {
        updateStateContractModelByCode(tenantCode,contractBillcode,dataState,oldDataState,null);
    }

    /**
     * For each bean, the transfer quantity is added to the row's running total and the row's state
     * is set. A bean with a null transfer quantity ends the whole loop, so any later beans stay
     * unprocessed. Their bill codes may already be in mainMap.
     */
    private void getTopNumNew(List<GoodsSendNumBean> goodsSendNumBeanList,String tenantCode,Map<String, String> mainMap,OcContractGoods ocContractGoods,String contractBillcode){
        BigDecimal contractGoodsRefnum= BigDecimal.ZERO;//转单数量
        BigDecimal contractGoodsSendnum = BigDecimal.ZERO;//实关闭数量
        BigDecimal goodsCamount=BigDecimal.ZERO;//商品开单量
        BigDecimal goodsNumber=BigDecimal.ZERO;//实关闭数量+累计转单数量
        for(GoodsSendNumBean goodsSendNumBean:goodsSendNumBeanList) {
        	// The bill code is taken from the bean each time. When it is blank, the goods row is
        	// not reloaded and ocContractGoods still holds the previous bean's row, or null on the
        	// first pass.
        	contractBillcode=goodsSendNumBean.getContractBillcode();//父原格号
            if(StringUtils.isNotBlank(contractBillcode)){
                ocContractGoods=getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode",new Object[]{goodsSendNumBean.getContractGoodsCode(),tenantCode}));
                contractBillcode= ocContractGoods.getContractBillcode();//父原格号
                // The key added here is the goods row's own bill code, not the one on the bean.
                mainMap.put(contractBillcode,contractBillcode);
            }
         
            goodsCamount=ocContractGoods.getGoodsCamount();//商品开单量
            if(goodsCamount==null){
                goodsCamount=ocContractGoods.getGoodsCamount();
            }
            contractGoodsRefnum = goodsSendNumBean.getContractGoodsRefnum();//转单数量
            if (contractGoodsRefnum == null) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNumNew.contractGoodsRefnum！！！",JsonUtil.buildNormalBinder().toJson(goodsSendNumBean));
                return;
            }
            if (ocContractGoods != null) {
                contractGoodsSendnum = ocContractGoods.getGoodsTopnum();//实关闭数量
                if (contractGoodsSendnum == null) {
                    contractGoodsSendnum = BigDecimal.ZERO;
                }

            }
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal contractGoodsRefnum1 = ocContractGoods.getContractGoodsRefnum();//原格子商品已转单数量
            if (null==contractGoodsRefnum1){
                contractGoodsRefnum1=BigDecimal.ZERO;
            }

            Map<String, Object> map=new HashMap<>();
            map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
            map.put("tenantCode", goodsSendNumBean.getTenantCode());
            // Only this call's transfer quantity is written to contractGoodsRefnum. Accumulating
            // it with the stored amount happens in the mapper update, outside this class.
            map.put("contractGoodsRefnum", contractGoodsRefnum);
            // sum is the stored transfer total plus this transfer. goodsNumber adds the actually
            // closed quantity to it.
            sum = contractGoodsRefnum1.add(contractGoodsRefnum);//已转单数量+本次转单数量
            goodsNumber=contractGoodsSendnum.add(sum);//实关闭数量+累计转单数量
            if(goodsNumber==null){
                logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNumNew.contractGoodsSendnumStr！！！",JsonUtil.buildNormalBinder().toJson(goodsSendNumBean));
                return;
            }
            // State 2 needs closed plus transferred to equal the billed amount and the closed
            // quantity to be above zero. Example: billed 10, closed 2, already 4, now 4 gives
            // goodsNumber 10 and sum 8, so state 2.
            if (goodsNumber.compareTo(goodsCamount)==0&&contractGoodsSendnum.compareTo(BigDecimal.ZERO)==1) {
                map.put("dataOpbillstate",2);//已关闭
                logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNumNew", "关闭数量+实发数量");
            }
            // This check runs after the state-2 check and overwrites it. Example: billed 10,
            // closed 0, already 6, now 4 gives sum 10, so state 3. If neither check matches, no
            // state is written.
            if(sum.compareTo(goodsCamount)==0){
                map.put("dataOpbillstate",3);//全部转单
                logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNumNew", "关闭数量===转单数量");
            }
            updateContractgoodsInfo(map);
            logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNumNew1", "在更新商品"+map.toString());
            logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNumNew", "在更新商品"+ JsonUtil.buildNormalBinder().toJson(goodsSendNumBean)+"goodsNumber"+goodsNumber+"goodsCamount"+goodsCamount);
            // The caller's bean is changed in place. The next caller in
            // sendUpdatecloseProductNewOrder sees a null transfer quantity and a zero send
            // quantity.
            goodsSendNumBean.setContractGoodsRefnum(null);
            goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
        }
    }


    @Override
    public Map<String, Object> queryContractGoodsSum(Map<String, Object> map) {
        return queryContractModelSumModel(map);
    }
    /**
     * 按原格结算单生成核减结算单
     */
    @Override
    public String sendUpdateContractMoney(String contractBillcode,String tenantCode){
        OcContract ocContract=getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));//查询原格
        // "error" means either the contract or its settlement rows were not found. In both cases
        // nothing is saved.
        if(null==ocContract){
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractMoney", "contractBillcode"+contractBillcode+","+"tenantCode"+tenantCode);
            return "error";
        }
        List<OcContractSettl>  settlList=queryContractSettlByContractCode(tenantCode,contractBillcode);//查原格结算表
        if(ListUtil.isEmpty(settlList)){
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractMoneyStr", "contractBillcode"+contractBillcode+","+"tenantCode"+tenantCode);
            return"error";
        }
        // Rows are saved one by one, so a failure partway leaves the earlier offsetting rows in
        // place.
        for(OcContractSettl ocContractSettl:settlList){
            if("02".equals(ocContractSettl.getContractSettlOpno())&&"FEE".equals(ocContractSettl.getContractSettlBlance())){//费用
                OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
                // Party and tenant fields come from the contract, not from the settlement row
                // being offset.
                ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
                ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());
                ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
                ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());
                ocContractSettlDomain.setMemberName(ocContract.getMemberName());
                ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());
                ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
                ocContractSettlDomain.setContractSettlType("0");
                ocContractSettlDomain.setContractSettlBlance("BFEE");
                ocContractSettlDomain.setContractPmode("0");
                ocContractSettlDomain.setContractSettlPmoney(ocContractSettl.getContractSettlPmoney());
                ocContractSettlDomain.setContractSettlGmoney(ocContractSettl.getContractSettlGmoney());
                ocContractSettlDomain.setContractSettlOpno("B02");//核减
                ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
                ocContractSettlDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
                saveContractSettl(ocContractSettlDomain);
            }
            if("01".equals(ocContractSettl.getContractSettlOpno())&&"VD".equals(ocContractSettl.getContractSettlBlance())){//货款
                OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
                ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
                ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());
                ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
                ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());
                ocContractSettlDomain.setMemberName(ocContract.getMemberName());
                ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());
                ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
                ocContractSettlDomain.setContractSettlType("0");
                ocContractSettlDomain.setContractSettlBlance("BVD");
                ocContractSettlDomain.setContractPmode("0");
                ocContractSettlDomain.setContractSettlPmoney(ocContractSettl.getContractSettlPmoney());
                ocContractSettlDomain.setContractSettlGmoney(ocContractSettl.getContractSettlGmoney());
                ocContractSettlDomain.setContractSettlOpno("B01");//核减
                ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
                ocContractSettlDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
                saveContractSettl(ocContractSettlDomain);
            }
        }
        return "success";
    }

    @Override
    public void updateContractContractNbillcode(String contractBillcode, String tenantCode, String contractNbillcode) throws ApiException {
        updateContractContractNbillcodeModel(contractBillcode,tenantCode,contractNbillcode);
    }
    /**原格绑定母子原格*/
    private void updateContractContractNbillcodeModel(String contractBillcode, String tenantCode, String contractObillcode) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractObillcode)) {
        	 return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("contractObillcode", contractObillcode);
        int num = 0;
        try {
            num = ocContractMapper.updateContractContractNbillcode(map);
        } catch (Exception e) {
            // Mapper failures are wrapped so callers only ever see ApiException.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractNbillcodeModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractNbillcodeModel.null", map.toString());
        }
    }

    @Override
    public String sendSaveSendgoodsRefund(String contractBillcode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefund", "contractBillcode"+contractBillcode+","+"tenantCode"+tenantCode);
            return "error";
        }
        Map<String, Object> map=new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        OcContractReDomain ocContractReDomain=getContractByCode(map);//原格详情
        if(null==ocContractReDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "map"+map.toString());
            return "error";
        }
        String str=getOcRefundEngineService().sendSaveOrderRefund(ocContractReDomain);
        if(StringUtils.isBlank(str)||str.equals("error")){
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "str"+str);
            return "error";
        }
        return "success";
    }

    @Override
    public BigDecimal querySumMoneyOfContracts(Map<String, Object> map) throws ApiException {
    	// With a null map this returns null without querying. The other statistics methods below
    	// still call the mapper with the null map.
    	if(map!=null) {
    		logger.error("大屏统计方法querySumMoneyOfContracts"+JsonUtil.buildNormalBinder().toJson(map));
    		return ocContractMapper.querySumMoneyOfContracts(map);
    	}else {
    		logger.error("大屏统计方法querySumMoneyOfContracts传参map为null");
    		return null;
    	}
    }

	@Override
	public BigDecimal querySumMoneyOfIncrement(Map<String, Object> map) throws ApiException {
		if(map!=null) {
    		logger.error("大屏统计方法querySumMoneyOfIncrement"+JsonUtil.buildNormalBinder().toJson(map));
    		return ocContractGoodsMapper.querySumMoneyOfIncrement(map);
    	}else {
    		logger.error("大屏统计方法querySumMoneyOfIncrement传参map为null");
    		return ocContractGoodsMapper.querySumMoneyOfIncrement(map);
    	}
	}

	@Override
	public Map<String, Object> querySumMoneyOfIncome(Map<String, Object> map) throws ApiException {
		Map<String, Object> result = new HashMap<String, Object>();
		if(map!=null) {
    		logger.error("大屏统计方法querySumMoneyOfIncome"+JsonUtil.buildNormalBinder().toJson(map));
    		result.put("data", ocContractGoodsMapper.querySumMoneyOfIncome(map));
    	}else {
    		logger.error("大屏统计方法querySumMoneyOfIncome传参map为null");
    		result.put("data", ocContractGoodsMapper.querySumMoneyOfIncome(map));
    	}
		return result;
	}

    @Override
    public Map<String, Object> querySumMoneyAndWeight(Map<String, Object> map) {
        Map<String, Object> result = new HashMap<String, Object>();
        if(map!=null) {
            logger.error("大屏统计方法querySumMoneyAndWeight"+JsonUtil.buildNormalBinder().toJson(map));
            result.put("data", ocContractMapper.querySumMoneyAndWeight(map));
            // The total weight is queried without the filter map, so it stays the same whatever
            // conditions are passed.
            result.put("sumWeight", ocContractMapper.querySumWeight());
        }else {
            logger.error("大屏统计方法querySumMoneyAndWeight传参map为null");
            result.put("data", ocContractMapper.querySumMoneyAndWeight(map));
            result.put("sumWeight", ocContractMapper.querySumWeight());
        }
        return result;
    }

    public static void main(String[] args){
        OcContract OcContract1=new OcContract();
        OcContract1.setDataState(5);
        Integer dataState=4;
        if(null != OcContract1 && dataState.intValue()==4){
            System.out.println("====");
        }
    }

}
