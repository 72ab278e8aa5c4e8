package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionGinfoMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctiondtReDomain;
import com.talvibex.laser.service.ats.domain.OcCflowReDomain;
import com.talvibex.laser.service.ats.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ats.domain.OrderDomain;
import com.talvibex.laser.service.ats.domain.PackageDomain;
import com.talvibex.laser.service.ats.domain.TypeBean;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;
import com.talvibex.laser.service.ats.model.AtSingleAuctiondt;
import com.talvibex.laser.service.ats.model.TmProappEnv;
import com.talvibex.laser.service.ats.service.AtsAuctionEnrollService;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.ats.service.AtsAuctiondtService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BigDecmalUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {

    private AtsAuctionMapper atsAuctionMapper;
    private AtsAuctionGinfoMapper atsAuctionGinfoMapper;
    private AtsAuctiondtService atsAuctiondtService;
    private AtsAuctionEnrollService atsAuctionEnrollService;

    
    /**
    * 比较标序出价与底价，保存出价结果并按中标情况退还或扣除保证金
    * @param auctionId
    */
    private void clearingMargin(Integer auctionId) {
        AtSingleAuction atSingleAuction = getatAuctionModelById(auctionId);
        if (null == atSingleAuction) return;

        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("auctionCode", atSingleAuction.getAuctionCode());
        maps.put("tenantCode", atSingleAuction.getTenantCode());
        maps.put("auctionEnrollType", "1");
    
        List<AtSingleAuctionGinfo> auctionGinfoReDomainList = queryatAuctionGinfoModelPage(maps);
        if (ListUtil.isEmpty(auctionGinfoReDomainList)) return;
        
        List<AtAuctionEnrollReDomain> atAuctionEnrollReDomains = atsAuctionEnrollService.queryatAuctionEnrollPage(maps).getList();
        if (ListUtil.isEmpty(atAuctionEnrollReDomains)) return;
        
        for(AtSingleAuctionGinfo atSingleAuctionGinfo : auctionGinfoReDomainList){
        	//修改标序出价
            if (null != atSingleAuctionGinfo.getAuctionGinfoPrice()) {
                // Sign convention: for auctionruleType "3" (the descending rule) the stored value
                // is floor minus bid, otherwise bid minus floor, so a larger result is the better
                // offer either way. Example: floor 100 and bid 95 under type "3" gives 5; floor
                // 100 and bid 120 under any other type gives 20.
                BigDecimal ginfoPrice=new BigDecimal(0);
            	if("3".equals(atSingleAuctionGinfo.getAuctionruleType())){
            		//降价：底价减去出价
                	ginfoPrice = atSingleAuctionGinfo.getPricesetNprice().subtract(atSingleAuctionGinfo.getAuctionGinfoPrice());
                }else{
                	//非降价：出价减去底价
                	ginfoPrice = atSingleAuctionGinfo.getAuctionGinfoPrice().subtract(atSingleAuctionGinfo.getPricesetNprice());
                }
            	// This overwrites the bid on the in-memory object with the difference before it is
            	// serialized. Any later read of getAuctionGinfoPrice on this object in the same
            	// loop sees the difference, not the raw bid.
            	atSingleAuctionGinfo.setAuctionGinfoPrice(ginfoPrice);

                Map<String, Object> queryMap = new HashMap<>();
                queryMap.put("atAuctionGinfo",JsonUtil.buildNormalBinder().toJson(atSingleAuctionGinfo));
                // An empty return code is only logged. The margin settlement below still runs for
                // this lot either way.
                String transferaCode = internalInvoke("da.daopsumlist.saveAtAuctionOffer", queryMap);
                if(StringUtils.isEmpty(transferaCode))
                    logger.error("ats.AtAuctionServiceImpl.clearingMargin.transferaCode",queryMap.toString());
                
            }
            //保证金清理
            for(AtAuctionEnrollReDomain atAuctionEnrollReDomain : atAuctionEnrollReDomains){
            	//获取该标序的中标人
            	String auctionGinfoMem=atSingleAuctionGinfo.getAuctionGinfoMem();
            	//判断报名规则是否按组，1按组 0不按组
            	if(atAuctionEnrollReDomain.getAuctionruleDptype()==1){
            		// Grouped rule (dptype 1): margin rows are matched per lot through
            		// auctionDtRemark = lot code. Every enrollee except this lot's winner is
            		// refunded with state 4, and the winner's rows are set to state 3. If the lot
            		// has no winner, everyone is refunded.
            		Boolean flag=false;
            		if(StringUtils.isBlank(auctionGinfoMem)){
            			//标序无中标人时保证金全部都要退还
            			flag=true;
            		}else{
            			//标序有中标人，只退还赢家之外的人保证金
            			if(!auctionGinfoMem.equals(atAuctionEnrollReDomain.getMemberBcode())){
                			//保证金退还
            				flag=true;
                		}
            		}
            		// Both branches end in continue, so grouped enrollees never reach the
            		// ungrouped handling below.
            		if(flag){
            			/**
                         * 保证金退还
                         */
            			Map<String, Object> map = new HashMap<>();
                        map.put("auctionDtRemark", atSingleAuctionGinfo.getAuctionGinfoCode());
                        map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
                        map.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
                        map.put("auctionDtType", "0");
                        map.put("dataState", "1");
                        List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
                        for (AtSingleAuctiondt atSingleAuctiondt : list) {
                            //保证金存在，改状态
                            atSingleAuctiondt.setDataState(4);
                            atSingleAuctiondt.setAuctionDtType("1");
                            atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt));
                            // The enrollment return audit is called once per refunded margin row.
                            // Deducted rows do not get this call.
                            atsAuctionEnrollService.updateAuctionEnrollAuditByReturn(atSingleAuctiondt.getAuctionDtId().toString(), null, "系统自动",null, atSingleAuctiondt.getTenantCode());
                        }
                        continue;
            		}else{
            			//保证金扣除处理
            			 Map<String, Object> map = new HashMap<>();
                         map.put("auctionDtRemark", atSingleAuctionGinfo.getAuctionGinfoCode());
                         map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
                         map.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
                         map.put("auctionDtType", "0");
                         map.put("dataState", "1");
                         List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
                         for (AtSingleAuctiondt atSingleAuctiondt : list) {
                             //保证金存在，改状态
                             atSingleAuctiondt.setDataState(3);
                             atSingleAuctiondt.setAuctionDtType("1");
                             atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt)); 
                         }
                         continue;
            		}
            	}
            	
            	
                //非按组
                Boolean flag=true;
                for(AtSingleAuctionGinfo atSingleAuctionGinfo1 : auctionGinfoReDomainList){
                	// The null check is needed because this scan covers every lot, including lots
                	// that have no winner.
                	if(null != atSingleAuctionGinfo1.getAuctionGinfoMem()&&atSingleAuctionGinfo1.getAuctionGinfoMem().equals(atAuctionEnrollReDomain.getMemberBcode())){
                		//出现赢家,不退保证金
                		flag=false;
                	}
                }
                if(flag){
                	/**
                     * 保证金退还
                     */
                    Map<String, Object> map = new HashMap<>();
                    map.put("auctionCode", atSingleAuctionGinfo.getAuctionCode());
                    map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
                    map.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
                    map.put("auctionDtType", "0");
                    map.put("dataState", "1");
                    List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
                    for (AtSingleAuctiondt atSingleAuctiondt : list) {
                        //保证金存在，改状态
                        atSingleAuctiondt.setDataState(5);
                        atSingleAuctiondt.setAuctionDtType("1");
                        atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt));
                        atsAuctionEnrollService.updateAuctionEnrollAuditByReturn(atSingleAuctiondt.getAuctionDtId().toString(), null, "系统自动",null, atSingleAuctiondt.getTenantCode());
                    }
                    continue;
                }else{
                	/**
                     * 保证金扣除
                     */
                    Map<String, Object> map = new HashMap<>();
                    map.put("auctionCode", atSingleAuctionGinfo.getAuctionCode());
                    map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
                    map.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
                    map.put("auctionDtType", "0");
                    map.put("dataState", "1");
                    List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
                    for (AtSingleAuctiondt atSingleAuctiondt : list) {
                        //保证金存在，改状态
                        atSingleAuctiondt.setDataState(3);
                        atSingleAuctiondt.setAuctionDtType("1");
                        atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt));
                    }
                }
            }
        }
    }
    /**
     * 修改收藏数据状态
     * @param auctionCode
     */
    private void updateCollection(String auctionCode,String tenantCode, Integer dataState){
    	Map<String, Object> maps = new HashMap<String, Object>();
    	maps.put("collectOpcode", auctionCode);
     	maps.put("tenantCode", tenantCode);
     	maps.put("dataState", dataState);
     	Map<String, Object> param = new HashMap<String, Object>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(maps));
 
		try {
			internalInvoke("um.collect.updateCollectDataStateByOpCode",param);
		} catch (Exception e) {
			logger.error("updateCollection:修改状态出错", e);
		}
    }
    /**
     * Returns null when the bean copy fails. Callers pass the result straight to updateAuctiondt
     * without checking it.
     */
    private AtAuctiondtReDomain makeAtAuctiondtReDomain(AtSingleAuctiondt atSingleAuctiondt) {
        if (null == atSingleAuctiondt) return null;
        AtAuctiondtReDomain atAuctiondtReDomain = new AtAuctiondtReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctiondtReDomain, atSingleAuctiondt);
            return atAuctiondtReDomain;
        } catch (Exception e) {
            this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctiondtReDomain", e);
            return null;
        }
    }
    
    /**
     * 场次中所有人保证金退还
     * @param auctionCode
     * @param tenantCode
     */
    public void releaseDtAll(String auctionCode,String tenantCode){
    	
    	 Map<String, Object> map = new HashMap<>();
         map.put("auctionCode", auctionCode);
         map.put("tenantCode", tenantCode);
         map.put("auctionDtType", "0");
         map.put("dataState", "1");
         logger.debug("releaseDt","场次中所有包裹未达到开拍人数所有人保证金退还"+map);
         List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
    	 for (AtSingleAuctiondt atSingleAuctiondt : list) {
    		 // This guard repeats the auctionDtType "0" filter in the query above. It would also
    		 // throw on a row whose type is null.
    		 if(atSingleAuctiondt.getAuctionDtType().equals("1")){
    			 continue;
    		 }
             //保证金退还
    		 atSingleAuctiondt.setDataState(6);	
             atSingleAuctiondt.setAuctionDtType("1");
             atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt));
             atsAuctionEnrollService.updateAuctionEnrollAuditByReturn(atSingleAuctiondt.getAuctionDtId().toString(), null, "系统自动",null, atSingleAuctiondt.getTenantCode());
         }
    	
    }
    
    /**
     * type 0 means too few bidders and any other value means no bids. It only changes the log
     * text, and both paths refund every open margin row for the lot with state 4 and then unbind
     * the lot's goods.
     */
    public void releaseDt(AtSingleAuctionGinfo atSingleAuctionGinfo,int type){
    	 logger.error("releaseDt","进入流标操作");
    	 Map<String, Object> map = new HashMap<>();
         map.put("auctionDtRemark", atSingleAuctionGinfo.getAuctionGinfoCode());
         map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
         map.put("auctionDtType", "0");
         map.put("dataState", "1");
         if(0==type){
        	 logger.error("releaseDt","未达到开拍人数所有人保证金退还"+map);
         }else{
        	 logger.error("releaseDt","無人出價保证金退还"+map);
         }
         List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
    	 for (AtSingleAuctiondt atSingleAuctiondt : list) {
             //保证金退还
    		 atSingleAuctiondt.setDataState(4);	
             atSingleAuctiondt.setAuctionDtType("1");
             atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt));
             atsAuctionEnrollService.updateAuctionEnrollAuditByReturn(atSingleAuctiondt.getAuctionDtId().toString(), null, "系统自动",null, atSingleAuctiondt.getTenantCode());
         }
    	 // Goods are unbound only after all margin rows for the lot have been refunded.
    	 releaseGoods(atSingleAuctionGinfo.getAuctionGinfoCode(), atSingleAuctionGinfo.getTenantCode());
    }
    /**
     * 商品解绑
     * @param auctionGinfoCode
     * @param tenantCode
     */
	public void releaseGoods(String auctionGinfoCode,String tenantCode){	
		// A blank lot code or blank tenant does nothing, so the goods query never runs without
		// both keys.
		if(StringUtils.isBlank(auctionGinfoCode)||StringUtils.isBlank(tenantCode)) return;
		Map<String, Object> map = new HashMap<>();
		map.put("auctionGinfoCode", auctionGinfoCode);
		map.put("tenantCode", tenantCode);
		List<AtSingleAuctionGoods> atSingleAuctionGoods= queryatAuctionGoodsModelPage(map);
		if(ListUtil.isNotEmpty(atSingleAuctionGoods)){
			for(AtSingleAuctionGoods auctionGoods : atSingleAuctionGoods){
				Map<String, Object> maps = new HashMap<>();
		        maps.put("goodsCode", auctionGoods.getGoodsCode());
		        maps.put("tenantCode", auctionGoods.getTenantCode());
		        //商品解绑
				getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeEnable", maps);
			}	
		}
		
	}
	
    @Override
    public Integer getauctionDataState(String auctionCode, String tenantCode) {
        return getauctionDateStataModel(auctionCode, tenantCode);
    }
    
    private Integer getauctionDateStataModel(String auctionCode, String tenantCode){
        Map<String, Object> map = new HashMap<>();
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", tenantCode);
        return atsAuctionMapper.getauctionDataState(map);
    }
    
    String CACHE_KEY_CFLOW = "ocProtCflow";

    /**
     * Lookup order is the tenant-specific key "type-tenant" first, then the shared "type-00000000"
     * entry. Returns null when neither entry exists, the JSON does not parse, or the memo is
     * blank. The memo field itself holds the TypeBean JSON.
     */
    public TypeBean getOcSetting(String shoppingType, String tenantCode) {
        TypeBean typeBean = null;
        //根据租户和配置编码获取配置
        String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
        if (StringUtils.isBlank(json)) {
            //租户如果没有配置，默认使用公共的配置
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
        }
        if (StringUtils.isNotBlank(json)) {
            OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if (null != ocCflowReDomain) {
                //备注对应 TypeBean
                String memo = ocCflowReDomain.getMemo();
                if (StringUtils.isNotBlank(memo)) {
                    typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
                }
            }
        }
        return typeBean;
    }
    public static void main(String[] args) {
    	String id=	"2256";

    	System.out.println(Integer.parseInt(id));
    	
          
    }
    
    /**
     * 根据标序中标人用户编码查询其保证金编码
     */
	private String getdtCode(AtSingleAuctionGinfo atSingleAuctionGinfo){
		 Map<String, Object> map = new HashMap<>();
         map.put("memberBcode", atSingleAuctionGinfo.getAuctionGinfoMem());
         //报名类型为 出价 
         map.put("auctionEnrollType", "1");
         map.put("auctionCode", atSingleAuctionGinfo.getAuctionCode());
         map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
         List<AtAuctionEnrollReDomain> list1 = atsAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
         if (ListUtil.isEmpty(list1)) { 
             return null;
         } 
         AtAuctionEnrollReDomain atAuctionEnrollReDomain=list1.get(0);
         //不按组
         if (atAuctionEnrollReDomain.getAuctionruleDptype().intValue() == 0) {
        	 	Map<String, Object> maps = new HashMap<>();
       		 	maps.put("auctionCode", atSingleAuctionGinfo.getAuctionCode());
                maps.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
                maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
                maps.put("auctionDtType", "0");
                maps.put("dataState", "1");
                List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(maps).getList();
                if (ListUtil.isEmpty(list)) {
                    return null;
                }
                AtSingleAuctiondt atSingleAuctiondt=list.get(0);
                return atSingleAuctiondt.getAuctionDtCode();
        }else{
           	 Map<String, Object> maps = new HashMap<>();
           	 maps.put("auctionDtRemark", atSingleAuctionGinfo.getAuctionGinfoCode());
             maps.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
             maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
             maps.put("auctionDtType", "0");
             maps.put("dataState", "1");
             List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(maps).getList();
             if (ListUtil.isEmpty(list)) {
                 return null;
             }
             AtSingleAuctiondt atSingleAuctiondt=list.get(0);
             return atSingleAuctiondt.getAuctionDtCode();
        }
	}
    
	
	/**
     * @param contractGoodsdomain List<OcContractGoodsDomain>
     */
    public BigDecimal CalculationMoney(List<OcContractGoodsDomain> contractGoodsdomain , String appmanageIcode, String tenantCode, OrderDomain orderDomain, AtSingleAuction atSingleAuction) {
        if (ListUtil.isEmpty(contractGoodsdomain)) {
            return new BigDecimal(0);
        }
        // auctionruleBuydpnum is a percentage, scaled to a fraction here. For example, 30 becomes
        // 0.30, and null becomes 0.
        BigDecimal auctionruleBuydpnum = atSingleAuction.getAuctionruleBuydpnum() == null ? new BigDecimal("0.00") : atSingleAuction.getAuctionruleBuydpnum().multiply(new BigDecimal("0.01"));
        //总金额
        BigDecimal Omoney = new BigDecimal(0);
        //按比例的部分金额
        BigDecimal amoney = new BigDecimal(0);
        for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsdomain){
            BigDecimal cprices = new BigDecimal(0);
            BigDecimal cmoneys = new BigDecimal(0);
            BigDecimal cprice = ocContractGoodsDomain.getContractGoodsInmoney();
            BigDecimal Cnum =ocContractGoodsDomain.getPricesetNprice();
            // 斤重
            BigDecimal supplyweight = ocContractGoodsDomain.getGoodsSupplyweight();
            //总金额
            Omoney = Omoney.add(supplyweight.multiply(cprice.add(Cnum))).setScale(2, BigDecimal.ROUND_UP);
            cprices = cprice.add(Cnum);
            cmoneys = supplyweight.multiply(cprice.add(Cnum)).setScale(2, BigDecimal.ROUND_UP);
            ocContractGoodsDomain.setContractGoodsPrice(cprices);//单价
            ocContractGoodsDomain.setContractGoodsMoney(cmoneys);//总金额
            // 按比例的部分金额
            amoney = amoney.add(auctionruleBuydpnum.multiply(cmoneys).setScale(2, BigDecimal.ROUND_UP));
        }
        // 配置，竞价成功之后是否支付保证金的部分或者全部 (0:支付全部，1：部分支付)
        if (atSingleAuction.getAuctionruleBuydp().intValue() == 1) {
            orderDomain.setContractAmoney(amoney);
            orderDomain.setContractGmoney(atSingleAuction.getAuctionruleBuydpnum());
        }
        // The app environment must be cached under "tenant-appCode", because the result is
        // dereferenced without a null check. The final total's formatting comes from its open
        // configuration.
        TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode",tenantCode +"-"+ appmanageIcode, TmProappEnv.class);
        BigDecimal format = BigDecmalUtil.format(Omoney, tmProappEnv.getProappEnvOpenconf());
        return format;
    }
    
    
    
    /**
     * 修改场次，标序
     *
     * @param auction
     * @param auctionGinfo
     * @return
     * @throws ApiException
     */
    private boolean updateAtAuctionGInfoSelective(AtSingleAuction auction, AtSingleAuctionGinfo auctionGinfo) throws ApiException {
        int i = 0;
        int j = 0;
        try {
            // Both updates count as successful only if together they touch at least two rows,
            // meaning one row each in the usual case. A failure on the second update does not roll
            // back the first within this method.
            i = atsAuctionMapper.updateByPrimaryKeySelective(auction);
            int k = atsAuctionGinfoMapper.updateByPrimaryKeySelective(auctionGinfo);
            j = i + k;
            return j >= 2;
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateAtAuctionGInfoSelective.ex", e);
        }
    }
	
    private void updateatAuctionBeanModel(Map<String, Object> map) throws ApiException {
        try {
        	atsAuctionGinfoMapper.updateAuctionBean(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGinfoModel.ex", e);
        }
    }
    @Override
    public void updateatAuctionBean(Map<String, Object> map) throws ApiException {
    	updateatAuctionBeanModel(map);
    }
    
    @Override
	public void updateatAuctionGinglock(Integer auctionGinfoId)
			throws ApiException {
    	atsAuctionGinfoMapper.updateatAuctionGinglock(auctionGinfoId);
	}

    
    /**
     * 无包裹数据，先构建一个默认包裹集合
     * @param orderDomain
     * @return
     */
    private List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain){
        // An existing package list, including an empty one, is returned untouched. Only a null
        // list is replaced with one default package that copies the order's mode (default "0"),
        // cart ids and SKU ids. The else branch cannot be reached because the list was just
        // created empty.
        List<PackageDomain> packageDomainList = orderDomain.getPackageList();
        if(packageDomainList == null){
            packageDomainList = new ArrayList<>();
            PackageDomain packageDomain = null;
            if(packageDomainList.isEmpty()){
                packageDomain = new PackageDomain();
                packageDomainList.add(packageDomain);
                orderDomain.setPackageList(packageDomainList);
            }else{
                packageDomain = packageDomainList.get(0);
            }

            //包裹模式
            if(StringUtils.isNotBlank(orderDomain.getPackageMode())){
                packageDomain.setPackageMode(orderDomain.getPackageMode());
            }else{
                packageDomain.setPackageMode("0");
            }

            //购物车id
            packageDomain.setShoppingGoodsIdList(orderDomain.getShoppingGoodsIdList());


            //sku id
            packageDomain.setSkuIdList(orderDomain.getSkuIdList());

            return packageDomainList;
        }
        return packageDomainList;
    }


}
