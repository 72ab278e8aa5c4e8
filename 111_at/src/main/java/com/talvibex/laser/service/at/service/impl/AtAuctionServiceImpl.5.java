package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.at.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.at.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionFile;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.model.AtAuctionMem;
import com.talvibex.laser.service.at.model.TmProappEnv;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.TtAuctionTimerService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BigDecmalUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {
    private static final String SYS_CODE = "at.AtAuctionServiceImpl";

    @Autowired
    private TtAuctionTimerService ttAuctionTimerService;

    public QueryResult<AtAuctionFile> queryatAuctionFilePage(Map<String, Object> map) {
        List<AtAuctionFile> atAuctionFileList = queryatAuctionFileModelPage(map);
        QueryResult<AtAuctionFile> queryResult = new QueryResult<AtAuctionFile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionFile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atAuctionFileList);
        return queryResult;
    }
    
    public AtAuctionFile getatAuctionFileByCode(String tenantCode,String auctionFileCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionFileCode", auctionFileCode);
        return getatAuctionFileModelByCode(map);
    }
    
    public void deleteatAuctionFileByCode(String tenantCode,String auctionFileCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionFileCode", auctionFileCode);
        delatAuctionFileModelByCode(map);
    }

    
    public String saveatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
        AtAuctionGinfo atAuctionGinfo=createAtAuctionGinfo(atAuctionGinfoDomain);
        saveatAuctionGinfoModel(atAuctionGinfo);
        return atAuctionGinfo.getAuctionGinfoCode();
    }
    
    //获取租户对应的环境
    private String getEnv(String tenantCode, String proappCode) {
        String cacheKey = "TmProappEnv-tenant-ProappCode";
        // The cache entry is looked up by tenant code and app code joined with "-". A miss returns
        // null and does not fail.
        TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson(cacheKey, tenantCode + "-" + proappCode, TmProappEnv.class);
        if (null == tmProappEnv) {
            return null;
        }
        return tmProappEnv.getProappEnvOpenconf();
    }
    
    /**
     * 保存场次信息表信息 批量
     *
     */
    public String saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) throws ApiException {
        if(null != atAuctionGinfoDomainList && !atAuctionGinfoDomainList.isEmpty()){
            List<AtAuctionGinfo> atAuctionGinfoList = new ArrayList<AtAuctionGinfo>();
            String ginfoCode="";
            // The rounding setting is read once, from the first session's tenant and app code, and
            // applied to every session in the list. It may be null when nothing is cached for that
            // key.
            String conf=getEnv(atAuctionGinfoDomainList.get(0).getTenantCode(), atAuctionGinfoDomainList.get(0).getAppmanageIcode());
            
            BigDecimal goodsprice = BigDecimal.ZERO;//单个商品总价
            BigDecimal format = BigDecimal.ZERO;//每场总价
            BigDecimal goodsweight = BigDecimal.ZERO;//总值重量
            for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomainList) {
                // The session code is cleared so that createAtAuctionGinfo issues a new code, and
                // every good in this session is then tied to that new code.
                atAuctionGinfoDomain.setAuctionGinfoCode(null);
                AtAuctionGinfo atAuctionGinfo=createAtAuctionGinfo(atAuctionGinfoDomain);
                ginfoCode =atAuctionGinfo.getAuctionGinfoCode();
                // These totals are reset for each session so one session's sums never flow into
                // the next. The declarations above only give them a scope.
                goodsprice = BigDecimal.ZERO;//单个商品总价
                format = BigDecimal.ZERO;//每场总价
                goodsweight = BigDecimal.ZERO;//总值重量
                // A session whose goods list is null throws NullPointerException here. An empty
                // list leaves the weight at zero and fails at the division below.
                for (AtAuctionGoodsDomain atAuctionGoods : atAuctionGinfoDomain.getAtAuctionGoodsDomain()) {
                	atAuctionGoods.setAuctionGinfoCode(ginfoCode);
                	atAuctionGoods.setAuctionCode(atAuctionGinfoDomain.getAuctionCode());
                    //计算重量
                	if (null == atAuctionGoods.getGoodsSupplyweight()) {
                		atAuctionGoods.setGoodsSupplyweight(BigDecimal.ZERO);
					}
                	goodsweight = goodsweight.add(atAuctionGoods.getGoodsSupplyweight());
                	goodsprice = atAuctionGoods.getGoodsSupplyweight().multiply(atAuctionGoods.getPricesetNprice());
                	// Each line amount (weight times unit price) is rounded on its own with the
                	// tenant's environment setting before it is added to the session total. The
                	// total is therefore a sum of rounded values, not a rounded sum. A null unit
                	// price on any good throws here.
                	format = format.add(BigDecmalUtil.format(goodsprice, conf));
                	
                	// Goods that already had an id are re-bound to this session and lose their old
                	// code, so they are saved as new rows rather than updating the earlier ones.
                	// The id is cleared for every good just below.
                	if (atAuctionGoods.getAuctionGoodsId() != null) {
						atAuctionGoods.setAuctionCode(atAuctionGinfoDomain.getAuctionCode());
	                	atAuctionGoods.setAuctionGinfoCode(ginfoCode);
	                	atAuctionGoods.setAuctionGoodsCode(null);
					}
                	atAuctionGoods.setAuctionGoodsId(null);
                	
                	// 场次中的商品占用标识 
					if (atAuctionGinfoDomain.getGinfofalg()) {
						Map<String, Object> maps = new HashMap<String, Object>();
						maps.put("goodsCode", atAuctionGoods.getGoodsCode());
						maps.put("tenantCode", atAuctionGoods.getTenantCode());
						try {
							getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeOccupy", maps);
						} catch (Exception e) {
							logger.error("at.AtAuctionServiceImpl.updateGinfoCodeOccupy|||", maps.toString());
							throw new ApiException("该商品已被使用", "场次中有商品被占用操作失败!");
						}
					}
                	// The warehouse of the last good in the list is the one left on the session
                	// domain.
                	atAuctionGinfoDomain.setWarehouseCode(atAuctionGoods.getWarehouseCode());
                	atAuctionGinfoDomain.setWarehouseName(atAuctionGoods.getWarehouseName());

                }
                atAuctionGinfo.setAuctionGinfoMoney(format);
                atAuctionGinfo.setPricesetPrefprice(format);
        	    // Each session's unit price is its rounded money total divided by the summed
        	    // supply weight, kept to 3 decimals with rounding mode 0 (ROUND_UP). For example,
        	    // two goods of weight 2 and 3 priced 10 and 20 give a total of 80 and a unit price
        	    // of 80/5 = 16.000. Goods with no weight count as zero, so if every good in a
        	    // session has zero or null weight the divide throws ArithmeticException and the
        	    // whole batch fails before anything is saved.
        	    atAuctionGinfoDomain.setPricesetNprice(format.divide(goodsweight,3,0));
        	    atAuctionGinfo.setAuctionGinfoId(null);
        	    atAuctionGinfoList.add(atAuctionGinfo);
            	//批量保存商品
            	saveatAuctionGoodsBatch(atAuctionGinfoDomain.getAtAuctionGoodsDomain());
            }
            //批量保存场次信息
            saveatAuctionGinfoBatchModel(atAuctionGinfoList);
            // Only the code of the last session is returned. The method returns null when the list
            // is null or empty.
            return ginfoCode;
        }
        return null;
        
    }
    
    public void updateatAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionGinfoModel(auctionGinfoId, dataState, oldDataState, map);
    }
    
    public void updateatAuctionGinfoStateByCode(String tenantCode,String auctionGinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionGinfoModelByCode(tenantCode, auctionGinfoCode, dataState, oldDataState, map);
    }
    
    public void updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
        String msg=checkatAuctionGinfo(atAuctionGinfoDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGinfo.checkatAuctionGinfo", msg);
        }
        AtAuctionGinfo oldAtAuctionGinfo=getatAuctionGinfoModelById(atAuctionGinfoDomain.getAuctionGinfoId());
        if(null == oldAtAuctionGinfo){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGinfo.null", "数据为空");
        }
        AtAuctionGinfo atAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain, oldAtAuctionGinfo);
        setatAuctionGinfoUpdataDefault(atAuctionGinfo);
        updateatAuctionGinfoModel(atAuctionGinfo);
    }

    public AtAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId) {
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoModelById(auctionGinfoId);
        Map<String, Object> map = new HashMap<>();
        // This throws NullPointerException when no session exists for the id.
        // getatAuctionGinfoByCode returns null in that case instead.
        map.put("auctionGinfoCode",atAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode",atAuctionGinfo.getTenantCode());
        atAuctionGinfo.setAtAuctionGoodsDomain(queryatAuctionGoodsModelPage(map));
        
        return atAuctionGinfo;
    }

    public void deleteatAuctionGinfo(Integer auctionGinfoId) throws ApiException {
        deleteatAuctionGinfoModel(auctionGinfoId);
    }

    public QueryResult<AtAuctionGinfo> queryatAuctionGinfoPage(Map<String, Object> map) {
        // A non-blank "flag" is taken out of the map before querying, so it never reaches the
        // query or the count. Its only effect is to skip loading goods for each session.
        String flag = (String)map.get("flag");
        if(StringUtils.isNotBlank(flag)){
        	map.remove("flag");
        }
        List<AtAuctionGinfo> atAuctionGinfoList = queryatAuctionGinfoModelPage(map);
        // One param map is reused for every session, and both keys are overwritten on each pass.
        Map<String, Object> param = new HashMap<String,Object>();
        if(ListUtil.isNotEmpty(atAuctionGinfoList) && StringUtils.isBlank(flag)){
        	for(AtAuctionGinfo atAuctionGinfo : atAuctionGinfoList){
        		param.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
        		param.put("tenantCode", atAuctionGinfo.getTenantCode());
        		List<AtAuctionGoods> atAuctionGoods = queryatAuctionGoodsModelPage(param);
        		if(ListUtil.isNotEmpty(atAuctionGoods)){
        			atAuctionGinfo.setAtAuctionGoodsDomain(atAuctionGoods);
        			atAuctionGinfo.setAtAuctionGoodsReDomainList(makeAtAuctionGoodsReDomainList(atAuctionGoods));
        		}
        	}
        }
        QueryResult<AtAuctionGinfo> queryResult = new QueryResult<AtAuctionGinfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atAuctionGinfoList);
        return queryResult;
    }

    public AtAuctionGinfo getatAuctionGinfoByCode(String tenantCode,String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoModelByCode(map);
        if(atAuctionGinfo==null){
            logger.error(SYS_CODE+".getatAuctionGinfoByCode", map);
            return null;
        }
        // The same tenant and session code map is used to load that session's goods.
        atAuctionGinfo.setAtAuctionGoodsDomain(queryatAuctionGoodsModelPage(map));
        return atAuctionGinfo;
    }
    
    public AtAuctionGinfo getatAuctionGinfoByCodeModel(String tenantCode, String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoModelByCode(map);
        return atAuctionGinfo;
    }
    
    public void deleteatAuctionGinfoByCode(String tenantCode,String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        delatAuctionGinfoModelByCode(map);
    }

 
    
    /** 商品信息表 begin **/
    public String saveatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException {
        AtAuctionGoods atAuctionGoods=createAtAuctionGoods(atAuctionGoodsDomain);
        saveatAuctionGoodsModel(atAuctionGoods);
        return atAuctionGoods.getAuctionGoodsCode();
    }
    
    /**
     * 保存商品信息表信息 批量
     *
     */
    public String saveatAuctionGoodsBatch(List<AtAuctionGoodsDomain> atAuctionGoodsDomainList) throws ApiException {
        if(null != atAuctionGoodsDomainList && !atAuctionGoodsDomainList.isEmpty()){
            List<AtAuctionGoods> atAuctionGoodsList = new ArrayList<AtAuctionGoods>();
            // This local variable shadows the class constant and holds the last goods code
            // created. That code is what the method returns, or null for an empty list.
            String SYS_CODE="";
            for (AtAuctionGoodsDomain atAuctionGoodsDomain : atAuctionGoodsDomainList) {
                AtAuctionGoods atAuctionGoods=createAtAuctionGoods(atAuctionGoodsDomain);
                SYS_CODE =atAuctionGoods.getAuctionGoodsCode();
                atAuctionGoodsList.add(atAuctionGoods);
            }
            //批量保存
            saveatAuctionGoodsBatchModel(atAuctionGoodsList);
            return SYS_CODE;
        }
        return null;
        
    }
    
    public void updateatAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionGoodsModel(auctionGoodsId, dataState, oldDataState, map);
    }
    
    public void updateatAuctionGoodsStateByCode(String tenantCode,String auctionGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionGoodsModelByCode(tenantCode, auctionGoodsCode, dataState, oldDataState, map);
    }
    
    public void updateatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException {
        String msg=checkatAuctionGoods(atAuctionGoodsDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGoods.checkatAuctionGoods", msg);
        }
        AtAuctionGoods oldAtAuctionGoods=getatAuctionGoodsModelById(atAuctionGoodsDomain.getAuctionGoodsId());
        if(null == oldAtAuctionGoods){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGoods.null", "数据为空");
        }
        AtAuctionGoods atAuctionGoods = makeatAuctionGoods(atAuctionGoodsDomain, oldAtAuctionGoods);
        setatAuctionGoodsUpdataDefault(atAuctionGoods);
        updateatAuctionGoodsModel(atAuctionGoods);
    }

    public AtAuctionGoods getatAuctionGoods(Integer auctionGoodsId) {
        return getatAuctionGoodsModelById(auctionGoodsId);
    }

    public void deleteatAuctionGoods(Integer auctionGoodsId) throws ApiException {
        deleteatAuctionGoodsModel(auctionGoodsId);
    }

    public QueryResult<AtAuctionGoods> queryatAuctionGoodsPage(Map<String, Object> map) {
        List<AtAuctionGoods> atAuctionGoodsList = queryatAuctionGoodsModelPage(map);
        QueryResult<AtAuctionGoods> queryResult = new QueryResult<AtAuctionGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atAuctionGoodsList);
        return queryResult;
    }

    public AtAuctionGoods getatAuctionGoodsByCode(String tenantCode,String auctionGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGoodsCode", auctionGoodsCode);
        return getatAuctionGoodsModelByCode(map);
    }
    
    public void deleteatAuctionGoodsByCode(String tenantCode,String auctionGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGoodsCode", auctionGoodsCode);
        delatAuctionGoodsModelByCode(map);
    }
    /** 商品信息表 end **/
    /** 场次人员表 begin **/
    public String saveatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException {
        AtAuctionMem atAuctionMem=createAtAuctionMem(atAuctionMemDomain);
        saveatAuctionMemModel(atAuctionMem);
        return atAuctionMem.getAuctionMemCode();
    }
    
    /**
     * 保存场次人员表信息 批量
     *
     */
    public String saveatAuctionMemBatch(List<AtAuctionMemDomain> atAuctionMemDomainList) throws ApiException {
        if(null != atAuctionMemDomainList && !atAuctionMemDomainList.isEmpty()){
            List<AtAuctionMem> atAuctionMemList = new ArrayList<AtAuctionMem>();
            // This shadows the class constant as well. The method returns the last member code, or
            // null for an empty list.
            String SYS_CODE="";
            for (AtAuctionMemDomain atAuctionMemDomain : atAuctionMemDomainList) {
                AtAuctionMem atAuctionMem=createAtAuctionMem(atAuctionMemDomain);
                SYS_CODE =atAuctionMem.getAuctionMemCode();
                atAuctionMemList.add(atAuctionMem);
            }
          //批量保存
            saveatAuctionMemBatchModel(atAuctionMemList);
            return SYS_CODE;
        }
        return null;
        
    }
    
    public void updateatAuctionMemState(Integer auctionMemId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionMemModel(auctionMemId, dataState, oldDataState, map);
    }
    
    public void updateatAuctionMemStateByCode(String tenantCode,String auctionMemCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionMemModelByCode(tenantCode, auctionMemCode, dataState, oldDataState, map);
    }
    
    public void updateatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException {
        String msg=checkatAuctionMem(atAuctionMemDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionMem.checkatAuctionMem", msg);
        }
        AtAuctionMem oldAtAuctionMem=getatAuctionMemModelById(atAuctionMemDomain.getAuctionMemId());
        if(null == oldAtAuctionMem){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionMem.null", "数据为空");
        }
        AtAuctionMem atAuctionMem = makeatAuctionMem(atAuctionMemDomain, oldAtAuctionMem);
        setatAuctionMemUpdataDefault(atAuctionMem);
        updateatAuctionMemModel(atAuctionMem);
    }

    public AtAuctionMem getatAuctionMem(Integer auctionMemId) {
        return getatAuctionMemModelById(auctionMemId);
    }

    public void deleteatAuctionMem(Integer auctionMemId) throws ApiException {
        deleteatAuctionMemModel(auctionMemId);
    }

    public QueryResult<AtAuctionMem> queryatAuctionMemPage(Map<String, Object> map) {
        List<AtAuctionMem> atAuctionMemList = queryatAuctionMemModelPage(map);
        QueryResult<AtAuctionMem> queryResult = new QueryResult<AtAuctionMem>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionMem(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atAuctionMemList);
        return queryResult;
    }

    public AtAuctionMem getatAuctionMemByCode(String tenantCode,String auctionMemCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionMemCode", auctionMemCode);
        return getatAuctionMemModelByCode(map);
    }
    
    public void deleteatAuctionMemByCode(String tenantCode,String auctionMemCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionMemCode", auctionMemCode);
        delatAuctionMemModelByCode(map);
    }   
    /** 场次人员表 end **/


    public void updateAuctionAuctionAudit(Integer auctionId, Integer auctionAudit, Integer oldauctionAudit, Map<String, Object> map) throws ApiException {
        // The audit state is updated first, and the auction is then read again to see the stored
        // value. A timer job is registered only when the stored audit equals 1. A missing auction
        // or a null audit value throws on this read.
        updateAuctionAuditAuctionModel(auctionId, auctionAudit, oldauctionAudit, map);
        AtAuction auction = getatAuctionById(auctionId);
        if(1 == auction.getAuctionAudit()){
        	// The whole auction is sent to the timer service as JSON through a non-default binder.
        	// The result is only written to the log and never checked, so a failure to register
        	// does not undo the audit update.
        	String result = ttAuctionTimerService.addAuctionTimer(JsonUtil.buildNonDefaultBinder().toJson(auction));
        	logger.error("===========场次id："+auction.getAuctionId()+"提交定时任务服务返回============"+result);
        }
    }

	public AtAuction getatAuctionById(Integer auctionId) {
		AtAuction atAuction = getatAuctionModelById(auctionId);
		return atAuction;
	}

}
