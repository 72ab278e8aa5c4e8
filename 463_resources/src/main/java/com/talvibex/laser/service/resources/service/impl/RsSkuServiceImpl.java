/*
 * Stores and changes SKU rows for a goods resource. Incoming RsSkuDomain objects are checked,
 * filled with defaults and copied onto RsSku models, then saved through RsSkuMapper. Each SKU's
 * files, spec values and type-3 goods relations are kept in step through RsGoodsOtherService and
 * RsSpecValueService. State changes such as audit, shelve, cancel and delete update the dataState
 * and dataOpbillstate columns, and through saveSenddata they build RsSenddataDomain records
 * carrying a JSON snapshot of the parent goods, which are returned to callers. Channel data is
 * read from DisUtil caches: makeInfo overrides show numbers and images, and makeNum checks channel
 * rules against the supply number to move SKUs between GOODS_DATA_STATE_2 and GOODS_DATA_STATE_4.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.EsSku;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;
import org.springframework.util.CollectionUtils;

//商品单元信息
public class RsSkuServiceImpl extends BaseServiceImpl implements RsSkuService{
	/**
	 * Prefix for every log tag and ApiException code raised here, so an error such as
	 * "rs.RsSkuServiceImpl.saveSkuModel.ex" points straight at the helper that failed.
	 */
	public static final String SYS_CODE = "rs.RsSkuServiceImpl";
	
    /**
     * Injected through setRsSkuMapper and used by every model-level helper below; every read and
     * write of the SKU table goes through this one mapper.
     */
    private RsSkuMapper rsSkuMapper;
    private RsSpecValueService rsSpecValueService;
    
    private RsGoodsOtherService rsGoodsOtherService;
    
    private RsSenddataBaseService rsSenddataBaseService;
    
    /**
     * Package-private and filled lazily; code in this class reads it through
     * getRsResourceGoodsService, because the field stays null until that getter's first call.
     */
    RsResourceGoodsService rsResourceGoodsService;
    /**
     * Looks the bean up by name in the application context on first use and caches it in the
     * field, so later calls skip the lookup.
     */
    public RsResourceGoodsService getRsResourceGoodsService() {
    	if(null==rsResourceGoodsService){
    		rsResourceGoodsService = (RsResourceGoodsService) ApplicationContextUtil.getService("rsResourceGoodsService");
    	}
    	return rsResourceGoodsService;
	
	}
    /**
     * Same lazy lookup pattern as getRsResourceGoodsService, for the send-data service bean named
     * "rsSenddataBaseService".
     */
    public RsSenddataBaseService getRsSenddataBaseService() {
    	if(null==rsSenddataBaseService){
    		rsSenddataBaseService = (RsSenddataBaseService) ApplicationContextUtil.getService("rsSenddataBaseService");
    	}
    	return rsSenddataBaseService;
	
	}
    
	public void setRsGoodsOtherService(RsGoodsOtherService rsGoodsOtherService) {
		this.rsGoodsOtherService = rsGoodsOtherService;
	}
	public void setRsSpecValueService(RsSpecValueService rsSpecValueService) {
		this.rsSpecValueService = rsSpecValueService;
	}
	public void setRsSkuMapper(RsSkuMapper rsSkuMapper) {
        this.rsSkuMapper = rsSkuMapper;
    }
    
    /**
     * Takes the current time from the database rather than the JVM, so gmtCreate, gmtModified and
     * skuHdate all follow the database clock. On any mapper failure it logs and returns null, and
     * callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.rsSkuMapper.selectSysDate();
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an error text, and an empty string means the SKU is valid. A null price or stock, or
     * a negative one, returns at once with a single message; zero is accepted. The four
     * blank-field checks add up instead: a blank tenant code plus a blank SKU name yields both
     * messages, each ending in ";".
     */
    private String checkSku(RsSkuDomain rsSkuDomain){
		if(null==rsSkuDomain){
			return "参数为空";
		}
    	if(null==rsSkuDomain.getPricesetNprice()||rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<0){
    		return "价格信息有误";
    	}
    	if(null==rsSkuDomain.getGoodsNum()||rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO)<0){
    		return "库存信息有误";
    	}
    	String msg = "";
    	if(StringUtils.isBlank(rsSkuDomain.getTenantCode())){
    		msg+="租户代码为空;";
    	}
    	if(StringUtils.isBlank(rsSkuDomain.getSpuCode())){
    		msg+="spu代码为空;";
    	}
    	if(StringUtils.isBlank(rsSkuDomain.getSkuName())){
    		msg+="sku名称为空;";
    	}
    	if(StringUtils.isBlank(rsSkuDomain.getGoodsCode())){
    		msg+="商品代码为空;";
    	}
    	return msg;
    }
    
    /**
     * Fills defaults before a save: state fields become 0, a blank ginfoCode becomes "", and null
     * stock and weight become zero. The creation time is set only when missing, but the modified
     * time is always refreshed. A blank skuCode is generated by getNo per tenant, and a blank show
     * number falls back to skuNo. makeDefSku then zeroes the remaining null amounts and prices.
     */
    private void setSkuDefault(RsSku rsSku) {
    	if (null == rsSku)
    		return;
    	if(StringUtils.isBlank(rsSku.getGinfoCode())){
    		rsSku.setGinfoCode("");
    	}
        if (null == rsSku.getDataState()) {
            rsSku.setDataState(0);
        }
        if (null == rsSku.getDataOpbillstate()) {
        	rsSku.setDataOpbillstate(0);
        }
        if (null == rsSku.getDataOpnextbillstate()) {
        	rsSku.setDataOpnextbillstate(0);
        }
        // One database time read serves both timestamps, so a new row gets identical gmtCreate and
        // gmtModified values.
        Date date = getSysDate();
        if (null == rsSku.getGmtCreate()) 
            rsSku.setGmtCreate(date);
        if (null == rsSku.getGoodsNum()) {
            rsSku.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == rsSku.getGoodsWeight()) {
            rsSku.setGoodsWeight(BigDecimal.ZERO);
        }
        rsSku.setGmtModified(date);
        if(StringUtils.isBlank(rsSku.getSkuCode())){
	        // The code sequence is keyed by the RsSku class name, the "skuCode" field and the
	        // tenant, so each tenant gets its own series.
	        String skuCode=getNo(null,RsSku.class.getSimpleName(),"skuCode",rsSku.getTenantCode());
	        rsSku.setSkuCode(skuCode);
        }
        if(StringUtils.isBlank(rsSku.getSkuShowno())){
        	rsSku.setSkuShowno(rsSku.getSkuNo());
        }
        
        makeDefSku(rsSku);
        // A SKU saved while already in DATA_OPBILLSTATE_1 gets its audit date stamped at once by
        // setAuditModel.
        if(ResourcesConstants.DATA_OPBILLSTATE_1 == rsSku.getDataOpbillstate()){
        	setAuditModel(rsSku,false);
        }
    }
    /**
     * For channel SKUs, overrides the show number and images with values cached per channel. The
     * cache key is channelCode, "-1-", skuNo, "-" and tenantCode, so channel "C1", SKU "A01" and
     * tenant "T" give "C1-1-A01-T". Without a channel code the domain is left untouched.
     */
    private void makeInfo(RsSkuDomain rsSkuDomain){
    	if(null==rsSkuDomain){
    		return;
    	}
    	if(StringUtils.isBlank(rsSkuDomain.getChannelCode())){
    		return;
    	}
    	//sku标识
    	String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsSkuDomain.getChannelCode()+"-1-"+rsSkuDomain.getSkuNo()+"-"+rsSkuDomain.getTenantCode());
    	if(StringUtils.isNotBlank(showInfo)){
    		// The cached value is "|"-separated and only its first segment becomes skuShowno; a
    		// blank first segment keeps the existing show number.
    		String[] skuShownoS = showInfo.split("\\|");
    		if(null!=skuShownoS&&skuShownoS.length>0&&StringUtils.isNotBlank(skuShownoS[0])){
    			rsSkuDomain.setSkuShowno(skuShownoS[0]);
    		}
    	}
    	//图片
    	List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsSkuDomain.getChannelCode()+"-1-"+rsSkuDomain.getSkuNo()+"-"+rsSkuDomain.getTenantCode(),RsGoodsFileDomain.class );
    	// Cached files fully replace the domain's file list. Each copy has goodsFileCode cleared
    	// so that it is saved as a new file row, and a copy that throws is simply left out of the
    	// list.
    	if(ListUtil.isNotEmpty(disFile)){
    		List<RsGoodsFileDomain> goodsFile = new ArrayList<RsGoodsFileDomain>();
    		for(RsGoodsFileDomain disFileDomain:disFile){
    			RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
    			try {
					BeanUtils.copyAllPropertys(rsGoodsFileDomain, disFileDomain);
					rsGoodsFileDomain.setGoodsFileCode(null);
					goodsFile.add(rsGoodsFileDomain);
				} catch (Exception e) {
				}
    		}
    		rsSkuDomain.setRsGoodsFileDomainList(goodsFile);
    	}
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the query fails, after logging the error.
     */
    private int getSkuMaxCode() {
        int code = 0;
        try {
            return this.rsSkuMapper.getMaxCode();
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getSkuMaxCode", e);
        }
        return code;
    }
    
    /**
     * Prepares an existing row for update: the spec names in skuName are re-sorted so "red/L" and
     * "L/red" are stored alike, and gmtModified is refreshed from the database clock.
     */
    private void setSkuUpdataDefault(RsSku rsSku) {
    	if (null == rsSku)
    		return;
    	rsSku.setSkuName(sortSkuName(rsSku.getSkuName()));
        rsSku.setGmtModified(getSysDate());
    }
    
    /**
     * Insert wrapper; any mapper exception is rethrown as an ApiException coded
     * ".saveSkuModel.ex", so callers never see the raw persistence error.
     */
    private void saveSkuModel(RsSku rsSku) throws ApiException {
    	if (null == rsSku)
    		return;
        try {
        	rsSkuMapper.insert(rsSku);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE + ".saveSkuModel.ex",e);
        }
    }
    
    /**
     * A null id returns null without a query. A failed query is logged and also returns null, so
     * callers cannot tell a missing row from a failed read.
     */
    private RsSku getSkuModelById(Integer skuId) {
        if (null == skuId)
            return null;
        try {
        	return rsSkuMapper.selectByPrimaryKey(skuId);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getSkuModelById", e);
            return null;
        }
    }
    
    /**
     * Looks up one row by whatever keys the map holds, usually skuCode plus tenantCode. An empty
     * map returns null, so an unfiltered lookup is never sent.
     */
    public RsSku getSkuModelByCode(Map<String, Object> map){
    	if (null == map || map.isEmpty())
    		return null;
        try {
        	return rsSkuMapper.getByCode(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getSkuModelByCode", map.toString(),e);
            return null;
        }
    }
    
    /**
     * Deletes by the map's keys and demands exactly one affected row. Zero rows, or more than one,
     * both raise the ".num" exception after the mapper has run.
     */
    public void delSkuModelByCode(Map<String, Object> map){
    	if (null == map || map.isEmpty())
    		return;
    	int i=0;
    	try{
    		i=rsSkuMapper.delByCode(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".delSkuModelByCode.ex",e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".delSkuModelByCode.num");
		}
    }
    
    /**
     * Shared by the skuEocode and channel version updates. It needs at least one changed row,
     * otherwise it throws ".num"; an empty map returns silently.
     */
    public void updateSkuEocodeModelByCode(Map<String, Object> map){
    	if (null == map || map.isEmpty())
    		return;
    	int i=0;
    	try{
    		i=rsSkuMapper.updateSkuEocode(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".updateSkuEocodeModelByCode.ex",e);
		}
		if(1>i){
			throw new ApiException(SYS_CODE+".updateSkuEocodeModelByCode.num");
		}
    }
    /**
     * Updates the next-bill state through the mapper. When no row changes it throws, putting the
     * whole parameter map into the message to aid tracing.
     */
    private void updateSkuNextModelByCode(Map<String, Object> map){
    	if (null == map || map.isEmpty())
    		return;
    	int i=0;
    	try{
    		i=rsSkuMapper.updateSkuNextByCode(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".updateSkuNextModelByCode.ex",e);
		}
		if(1>i){
			throw new ApiException(SYS_CODE+".updateSkuNextModelByCode.num",map.toString());
		}
    }
    
    /**
     * Updates the goods external code on the SKU rows matched by the map; at least one row must
     * change or ".num" is thrown.
     */
    public void updateGoodsEocodeModelByCode(Map<String, Object> map){
    	if (null == map || map.isEmpty())
    		return;
    	int i=0;
    	try{
    		i=rsSkuMapper.updateGoodsEocode(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".updateGoodsEocodeModelByCode.ex",e);
		}
		if(1>i){
			throw new ApiException(SYS_CODE+".updateGoodsEocodeModelByCode.num");
		}
    }
    
    /**
     * Deletes by primary key and requires exactly one deleted row. The skuId is added to the
     * exception text when the mapper itself fails.
     */
    private void deleteSkuModel(Integer skuId) throws ApiException {
        if (null == skuId)
            return;
        int i = 0;
        try {
            i = rsSkuMapper.deleteByPrimaryKey(skuId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSkuModel.ex",skuId+"", e);
        }
        if (1 != i)
            throw new ApiException(SYS_CODE + ".deleteSkuModel.num");
    }
    
    /**
     * Selective update: null fields in rsSku leave their columns unchanged, unlike
     * updateSkuModelWithNull below.
     */
    private void updateSkuModel(RsSku rsSku) throws ApiException {
    	if (null == rsSku)
    		return;
        try {
        	rsSkuMapper.updateByPrimaryKeySelective(rsSku);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE + ".updateSkuModel.ex",e);
        }
    }
    /**
     * Full-column update: every null field in rsSku overwrites its column. updateAhSku relies on
     * this to clear skuSort.
     */
    private void updateSkuModelWithNull(RsSku rsSku) throws ApiException {
    	if (null == rsSku)
    		return;
        try {
        	//更新全字段
        	rsSku.setSkuName(sortSkuName(rsSku.getSkuName()));
        	rsSkuMapper.updateByPrimaryKey(rsSku);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE + ".updateSkuModelWithNull.ex",e);
        }
    }
    @Override
	public boolean updateNum(String skuNo,String tenantCode,BigDecimal num) throws ApiException {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(tenantCode)||null==num){
			logger.error(SYS_CODE+".updateNum", "参数为空");
			return false;
		}
		boolean flag=false;
		Map<String, Object> map = getQueryMapParam("skuNo,tenantCode",new Object[]{skuNo,tenantCode});
		List<RsSku> skus = this.rsSkuMapper.query(map);
		if(null==skus||ListUtil.isEmpty(skus)){
			logger.error(SYS_CODE+".updateNum", "无数据");
			return false;
		}
		// Only the first row found decides which column is written; the mapper receives both the
		// amount and this bill state in the same map.
		Integer dataOpbillstate = skus.get(0).getDataOpbillstate();
		if(dataOpbillstate==1){//审核态：数量落在审核待确认数里
			map.put("goodsSupplynum", num);
		}else{//其余状态（包括编辑态、开单态）都更新到总数字段goods_num
			map.put("goodsNum", num);
		}
		map.put("dataOpbillstate",dataOpbillstate);
		int i = this.rsSkuMapper.updateNum(map);
		if(i>0)
			flag=true;
		return flag;
	}
    
    /**
     * The current state passed as oldDataState is part of the update condition. When the row has
     * already moved to another state no row matches, and ".null" is thrown.
     */
    private void updateStateSkuModel(Integer skuId, Integer dataState,Integer oldDataState)throws ApiException {
        if (null == skuId || null == dataState)
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuId", skuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);//增加主状态更改条件
        int i = 0;
        try {
            i = rsSkuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSkuModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException(SYS_CODE + ".updateStateSkuModel.null");
    }
    /**
     * Copies the domain's non-null fields onto the given row, or onto a new one when rsSku is
     * null. When the copy succeeds the row is returned without further changes. The defaulting and
     * amount-mirroring block below runs only when the copy throws, and that path returns null.
     */
    private RsSku makeSku(RsSkuDomain rsSkuDomain,RsSku rsSku) {
    	if (null == rsSkuDomain)
            return null;
    	if (null == rsSku)
    		rsSku = new RsSku();
    	try {
			BeanUtils.copyAllPropertysNotNull(rsSku, rsSkuDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeSku",e);
			if(null==rsSku.getGoodsNum()){
        		rsSku.setGoodsNum(BigDecimal.ZERO);
        	}
        	if(null==rsSku.getGoodsWeight()){
        		rsSku.setGoodsWeight(BigDecimal.ZERO);
        	}
        	if(null==rsSku.getGoodsSupplynum()){
        		rsSku.setGoodsSupplynum(BigDecimal.ZERO);
        	}
        	if(null==rsSku.getGoodsSupplyweight()){
        		rsSku.setGoodsSupplyweight(BigDecimal.ZERO);
        	}
        	if(null==rsSku.getGoodsOneweight()){
        		rsSku.setGoodsOneweight(BigDecimal.ZERO);
        	}
        	// The minimum purchase amount becomes 1 when it is missing or zero.
        	if(null==rsSku.getGoodsMinnum()||rsSku.getGoodsMinnum().compareTo(BigDecimal.ZERO)==0){//商品最小购买量
        		rsSku.setGoodsMinnum(new BigDecimal("1"));
        	}
        	// When stock is set but supply is zero, supply copies the stock and its weight:
        	// goodsNum 5 with supply 0 gives supply 5.
        	if(rsSku.getGoodsNum().compareTo(BigDecimal.ZERO)!=0&&rsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO)==0){
        		rsSku.setGoodsSupplynum(rsSku.getGoodsNum());
        		rsSku.setGoodsSupplyweight(rsSku.getGoodsWeight());
        	}
        	// The reverse case: stock 0 with supply 7 sets goodsNum to 7 and the weight to the
        	// supply weight.
        	if(rsSku.getGoodsNum().compareTo(BigDecimal.ZERO)==0&&rsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO)!=0){
        		rsSku.setGoodsNum(rsSku.getGoodsSupplynum());
        		rsSku.setGoodsWeight(rsSku.getGoodsSupplyweight());
        	}
        	// A total weight is derived from the unit weight: 4 units at 2.5 gives 10, which is
        	// also copied to the supply weight.
        	if(rsSku.getGoodsWeight().compareTo(BigDecimal.ZERO)==0&&rsSku.getGoodsOneweight().compareTo(BigDecimal.ZERO)!=0){//单重不空，总重为空
        		rsSku.setGoodsWeight(rsSku.getGoodsNum().multiply(rsSku.getGoodsOneweight()));
        		rsSku.setGoodsSupplyweight(rsSku.getGoodsWeight());
        	}
			return null;
		}
        return rsSku;
    }

    /**
     * Shared list query; a failure is logged and null is returned, so callers must treat null like
     * an empty result.
     */
    private List<RsSku> querySkuModelPage(Map<String, Object> parammap) {
        try {
        	return this.rsSkuMapper.query(parammap);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".querySkuModel", e);
            return null;
        }
    }
    
    /**
     * Count query that returns 0 when the mapper fails, after logging the error.
     */
    private int countSku(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsSkuMapper.count(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".countSku", e);
        }
        return i;
    }
    @Override
    public String saveSku(RsSkuDomain rsSkuDomain)throws ApiException{
    	RsSku rsSku = saveSkuDomain(rsSkuDomain);
    	if(null!=rsSku){
    		return rsSku.getSkuCode();
    	}else{
    		return null;
    	}
    	
    }
    /**
     * Validates, converts and fills defaults, then upserts. When the domain carries a skuCode that
     * already exists for the tenant, the old row's id is reused and a selective update runs;
     * otherwise a new row is inserted. Spec values are saved afterwards, tagged with the goods
     * code.
     */
    private RsSku saveSkuMode(RsSkuDomain rsSkuDomain){
    	String msg = checkSku(rsSkuDomain);
    	if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE + ".saveSku.checkSku",msg);
    	}
    	RsSku rsSku = makeSku(rsSkuDomain,null);
    	// A supplied old state replaces dataState before setSkuDefault runs, so the default of 0
    	// only applies when neither value is set.
    	if(null!=rsSkuDomain.getOldDataState()){
    		rsSku.setDataState(rsSkuDomain.getOldDataState());
    	}
        setSkuDefault(rsSku);
        // The spec-name order is applied after the defaults, so generated and supplied names are
        // stored in the same sorted form.
        rsSku.setSkuName(sortSkuName(rsSku.getSkuName()));
        if(StringUtils.isNotBlank(rsSkuDomain.getSkuCode())){
        	RsSku oldRsSku = this.getSkuModelByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{rsSkuDomain.getSkuCode(),rsSkuDomain.getTenantCode()}));
        	if(null!=oldRsSku){
        		rsSku.setSkuId(oldRsSku.getSkuId());
        	}
        }
        if(null!=rsSku.getSkuId()){
        	updateSkuModel(rsSku);
        }else{
        	saveSkuModel(rsSku);
        }
        //保存规格属性
        saveSpecList(rsSkuDomain.getSpecList(),rsSkuDomain.getGoodsCode());
        return rsSku;
    }

    @Override
	public List<RsSenddataDomain> saveSkuListOne(List<RsSkuDomain> rsSkuList,RsResourceGoods rsResourceGoods) throws ApiException {
		return saveSkuListRe(rsSkuList,rsResourceGoods,false,false);
	}
    @Override
	public List<RsSenddataDomain> updateSkuListOne(List<RsSkuDomain> rsSkuList,RsResourceGoods rsResourceGoods) throws ApiException {
		return saveSkuListRe(rsSkuList,rsResourceGoods,false,true);
	}

    /**
     * Saves each domain in turn and collects send records. flag=true, used by saveSkuList, also
     * moves SKUs that arrived in DATA_OPBILLSTATE_1 to GOODS_DATA_STATE_2. upflag=true runs
     * saveMinNum for SKUs in audit or in state 4. A null or empty list, or null goods, throws.
     */
    public List<RsSenddataDomain> saveSkuListRe(List<RsSkuDomain> rsSkuList,RsResourceGoods rsResourceGoods,boolean flag,boolean upflag) throws ApiException {
    	if(rsSkuList==null||rsSkuList.isEmpty()||null==rsResourceGoods){
			throw new ApiException(SYS_CODE + ".saveSkuListRe.null","参数为空");
    	}
    	List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
    	List<RsSku> rsSkuListsend=new ArrayList<RsSku>();
    	boolean skuadd=false;
    	String senddataParentcode=null;
    	for(RsSkuDomain rsSkuDomain:rsSkuList){
    		skuadd=false;
    		senddataParentcode=null;
    		if(StringUtils.isBlank(rsSkuDomain.getSkuCode())){
    			skuadd=true;
    		}
    		// The bill state is read from the incoming domain before saving, and that value
    		// decides the branches below.
    		Integer dataOpbillstate= rsSkuDomain.getDataOpbillstate();
			RsSku rsSku = saveSkuDomain(rsSkuDomain);
			// rsSkuListsend is cleared on each iteration, so each send covers only the current
			// sku.
			if(!upflag||skuadd) {//如果主控是更新，并且不是新增的商品就不发送了，防止重复发送
			rsSkuListsend.clear();
			rsSkuListsend.add(rsSku);
		    
			// The goods external code for every record comes from the goods passed in, not from
			// the SKU.
			List<RsSenddataDomain> downList = saveSenddata(rsSkuListsend,"skuadd",rsResourceGoods.getGoodsEocode(),null);
			if(ListUtil.isNotEmpty(downList)){
				rsSenddataList.addAll(downList);
				}
    		}
			// Audit-chain mode, used by saveSkuList: SKUs in DATA_OPBILLSTATE_1 are moved to
			// GOODS_DATA_STATE_2 here.
			if(flag){
				if(ResourcesConstants.DATA_OPBILLSTATE_1 == dataOpbillstate){
					
					//编辑状态2
					List<RsSenddataDomain> skuRsSenddataList = updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_0, rsSku.getSkuCode(), rsSku.getTenantCode(),rsResourceGoods);
					if(ListUtil.isNotEmpty(skuRsSenddataList)){
						senddataParentcode= skuRsSenddataList.get(0).getSenddataCode();
						rsSenddataList.addAll(skuRsSenddataList);
						}
				}
			}else if(upflag){
				// Update mode: a SKU in audit, or a SKU in GOODS_DATA_STATE_4, has its supply
				// checked against the channel minimum by saveMinNum.
				if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==dataOpbillstate){//二审
					saveMinNum(rsResourceGoods, rsSku, rsSenddataList,senddataParentcode);
				}else if(ResourcesConstants.GOODS_DATA_STATE_4.intValue()==rsSku.getDataState()){//重开单
					saveMinNum(rsResourceGoods, rsSku, rsSenddataList,senddataParentcode);
				}
			}
		}
    	
    	return rsSenddataList;
	}
    @Override
	public List<RsSenddataDomain> saveSkuList(List<RsSkuDomain> rsSkuList,RsResourceGoods rsResourceGoods) throws ApiException {
		return saveSkuListRe(rsSkuList,rsResourceGoods,true,false);
	} 

    /**
     * Order matters. makeInfo runs first so the cached channel images feed makePic. makePic sets
     * dataPic on the domain before saveSkuMode copies it onto the row, so the picture is stored
     * with the row. Files and relations are then saved against the final skuCode.
     */
    private RsSku saveSkuDomain(RsSkuDomain rsSkuDomain){
    	if (null == rsSkuDomain)
            return null;
    	makeInfo(rsSkuDomain);//基础信息
    	List<RsGoodsFileDomain> rsGoodsFileDomainList = rsSkuDomain.getRsGoodsFileDomainList();
    	// Only an initial value; makePic writes its chosen picture onto the domain itself.
    	String dataPic = "";
    	makePic(rsSkuDomain, rsGoodsFileDomainList, dataPic);
    	RsSku rsSku =saveSkuMode(rsSkuDomain);

        //保存图片
        saveSkufile(rsSkuDomain.getRsGoodsFileDomainList(),rsSku);
        
        // For a new SKU the code was generated in setSkuDefault, and copying it back lets
        // saveSkuRel link the relations to that code.
        rsSkuDomain.setSkuCode(rsSku.getSkuCode());//关系同步到其它sku
        //保存比例
        saveSkuRel(rsSkuDomain);
        return rsSku;
    }

	/**
	 * An empty file list returns before anything is deleted, so existing files are kept. Otherwise
	 * all files of the SKU are deleted and the entries with a URL are saved again, reassigned to
	 * this SKU and stripped of ids and codes so they insert as new rows. The passed entries are
	 * changed in place.
	 */
	private void saveSkufile(List<RsGoodsFileDomain> rsGoodsFileDomainList,RsSku rsSku) {
		if(null==rsSku||ListUtil.isEmpty(rsGoodsFileDomainList)){
			return;
		}
		Map<String, Object> paramMap = getQueryParamMap("skuCode,tenantCode", new Object[]{rsSku.getSkuCode(),rsSku.getTenantCode()});
        rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);
        if (ListUtil.isNotEmpty(rsGoodsFileDomainList)) {
            List<RsGoodsFileDomain> rsskuGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
            for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
                if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl()))
                    continue;
                rsGoodsFileDomain.setSkuCode(rsSku.getSkuCode());
                rsGoodsFileDomain.setGoodsCode(null);
                rsGoodsFileDomain.setTenantCode(rsSku.getTenantCode());
                rsGoodsFileDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsFileDomain.setMemberName(rsSku.getMemberName());
                rsGoodsFileDomain.setGoodsFileCode(null);
                rsskuGoodsFileDomainList.add(rsGoodsFileDomain);
                rsGoodsFileDomain.setGoodsFileId(null);
            }
            rsGoodsOtherService.saveGoodsFileList(rsskuGoodsFileDomainList);
        }
	}

	/**
	 * Chooses the SKU picture. It starts with the first file's URL; if that is not an image, the
	 * first image URL found later replaces it. A file with defaultState 1 wins and ends the scan.
	 * For [a.pdf, b.jpg, c.jpg with default 1] the result goes a.pdf, then b.jpg, then c.jpg. With
	 * no images and no default, the first URL is kept.
	 */
	private void makePic(RsSkuDomain rsSkuDomain, List<RsGoodsFileDomain> rsGoodsFileDomainList, String dataPic) {
		if(ListUtil.isEmpty(rsGoodsFileDomainList)){
    		return;
    	}
		dataPic =rsGoodsFileDomainList.get(0).getGoodsFileUrl();
		boolean picflag=false;
		if(!FileType.fileTypepic(dataPic)){
			picflag=true;
		}
		for(RsGoodsFileDomain rsGoodsFileDomain:rsGoodsFileDomainList){
    		if(null==rsGoodsFileDomain||StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
    			continue;
    		}
    		if(picflag&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
    			dataPic = rsGoodsFileDomain.getGoodsFileUrl();
    			picflag=false;
    		}
    		if(rsGoodsFileDomain.getDefaultState()!=null&&rsGoodsFileDomain.getDefaultState().intValue()==1){
    			dataPic = rsGoodsFileDomain.getGoodsFileUrl();
    			break;
    		}
    	}
    	rsSkuDomain.setDataPic(dataPic);
	}

	//对多规格的名称排序 格式 多个spec名称用“/”分割
	private String sortSkuName(String skuName){
		if(StringUtils.isBlank(skuName)){
			return null;
		}
		List<String> spcList= Arrays.asList(skuName.split("\\/"));
		return sortSpcList(spcList);
	}
	/**
	 * Sorts the passed list in place, so callers such as getSkuBySpec see their list reordered; an
	 * unmodifiable list would throw UnsupportedOperationException. The join builds "/a/b" and then
	 * drops the leading slash.
	 */
	private String sortSpcList(List<String> spcList){
		if(null==spcList||spcList.isEmpty()){
			return null;
		}
		Collections.sort(spcList);
		String result="";
		for(String spc:spcList){
			result+="/"+spc;
		}
		return result.substring(1);
		
	}
    /**
     * Every value is tagged with the goods code as its bill number before the whole list is handed
     * to the spec service in one call.
     */
    private void saveSpecList(List<RsSpecValueDomain> valueList,String goodsCode){
    	if(valueList==null||valueList.isEmpty()){
    		return;
    	}
    	for(RsSpecValueDomain rsSpecValueDomain:valueList){
    		rsSpecValueDomain.setSpecValueBillno(goodsCode);
    	}
    	rsSpecValueService.saveSpecValueList(valueList);
    }
	@Override
	public void updateSkuState(RsSku rsSku, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == rsSku || null == dataState){
			throw new ApiException(SYS_CODE+".updateSkuState", "数据为空");
		}
		
		updateStateSkuModel(rsSku.getSkuId(), dataState, oldDataState);
		
		RsSkuDomain rsSkuDomain = makeSkuDomain(rsSku, null);
		if(null==rsSkuDomain){
			logger.error(SYS_CODE+".updateSkuState", "rsSkuDomain is null");
			return;
		}
		
	}
	
	@Override
	public void updateSku(RsSkuDomain rsSkuDomain) throws ApiException {
		RsSku oldRsSku = this.getSkuModelById(rsSkuDomain.getSkuId());
		if(null==oldRsSku){
			oldRsSku = this.getSkuModelByCode(getQueryParamMap("tenantCode,skuCode",new Object[]{rsSkuDomain.getTenantCode(),rsSkuDomain.getSkuCode()}));
        	if(oldRsSku==null){
        		throw new ApiException(SYS_CODE + ".updateSku.null", "数据为空");
        	}
        	rsSkuDomain.setSkuId(oldRsSku.getSkuId());
        	rsSkuDomain.setDataOpbillstate(oldRsSku.getDataOpbillstate());
		}
		updateComSku(rsSkuDomain,oldRsSku);
    }
    @Override
    public String updateSkuDataOpnextbillstate(Map<String, Object> map,String dataOpnextbillstate) {
    	if(StringUtils.isBlank(dataOpnextbillstate)||MapUtil.isEmpty(map)||null==map.get("channelCode")||null==map.get("tenantCode")||null==map.get("skuEocode")){
    		logger.error(SYS_CODE + ".updateGoodsDataOpbilistState", map+"-"+dataOpnextbillstate);
    		return "error";
    	}
    	String channelCode = (String)map.get("channelCode");
    	String tenantCode = (String)map.get("tenantCode");
    	Integer state=Integer.valueOf(dataOpnextbillstate);
    	List<RsSku> rsSkus = querySkuModelPage(map);
    	if (ListUtil.isEmpty(rsSkus)) {
			logger.error(SYS_CODE + ".updateGoodsDataOpbilistState", map.toString()+"-"+dataOpnextbillstate);
			return "error";
		}
		for(RsSku rsSku:rsSkus){
			// A row whose skuEocode is null throws NullPointerException here, so the map query
			// must only return rows that have an external code.
			String s=rsSku.getSkuEocode().split("\\|")[0]+"|";
			if(tenantCode.equals(rsSku.getTenantCode())&&channelCode.equals(rsSku.getChannelCode())&&s.equals(map.get("skuEocode").toString())){
				if(!state.equals(rsSku.getDataOpnextbillstate())){//状态不相同才需要处理
					rsSku.setDataOpnextbillstate(state);
					updateSkuModel(rsSku);
				}
			}
		}
		return "success";
	}
    /**
     * Update order: channel data, then non-null domain fields onto the old row, then name and time
     * normalising. setSkuFile replaces the files and sets dataPic on the row before the selective
     * update, so the picture is stored. Relations and spec values follow. A null domain or null
     * old row returns null.
     */
    private RsSku updateComSku(RsSkuDomain rsSkuDomain,RsSku oldRsSku){
    	if(null==rsSkuDomain||null==oldRsSku){
			return null;
    	}
		makeInfo(rsSkuDomain);//基础信息
		RsSku rsSku=makeSku(rsSkuDomain,oldRsSku);
		setSkuUpdataDefault(rsSku);
        //保存图片
		setSkuFile(rsSkuDomain.getRsGoodsFileDomainList(), rsSku);
        updateSkuModel(rsSku);
        //保存比例
        saveSkuRel(rsSkuDomain);
    	deltaUpdateSpecList(rsSkuDomain.getSpecList(),rsSku.getGoodsCode());
        return rsSku;
    }

	/**
	 * Deletes every type-3 relation of this SKU one by one, then inserts the domain's list
	 * rewritten to point at this SKU, with ids and codes cleared and member and channel fields
	 * copied from the domain. An empty list leaves the SKU with no relations, unlike saveSkufile,
	 * where an empty list keeps the existing files.
	 */
	private void saveSkuRel(RsSkuDomain rsSkuDomain) {
		//删除掉所有的旧数据，保留当前关系
		Map<String,Object> map = new HashMap<>();
		map.put("goodsRelType", "3");
		map.put("goodsSkuCode", rsSkuDomain.getSkuCode());
		map.put("tenantCode", rsSkuDomain.getTenantCode());
		QueryResult<RsGoodsRel> qrellist = rsGoodsOtherService.queryGoodsRelPage(map);
		if(null!=qrellist&&ListUtil.isNotEmpty(qrellist.getList())){
			for(RsGoodsRel rsGoodsRel:qrellist.getList()){
				rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
			}
		}
		if(null != rsSkuDomain.getRsGoodsRelDomainList() && rsSkuDomain.getRsGoodsRelDomainList().size()>0) {
            for(RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
            	rsGoodsRelDomain.setGoodsCode("");
            	rsGoodsRelDomain.setGoodsRelId(null);
            	rsGoodsRelDomain.setGoodsRelCode(null);
            	rsGoodsRelDomain.setGoodsSkuCode(rsSkuDomain.getSkuCode());
            	rsGoodsRelDomain.setGoodsRelType("3"); //关系类型  0：商品-子商品(一个商品下有多个子商品)  1：商品-上级类目  2：商品-上级品牌  3：sku-规格
            	rsGoodsRelDomain.setTenantCode(rsSkuDomain.getTenantCode());
            	rsGoodsRelDomain.setMemberCode(rsSkuDomain.getMemberCode());
            	rsGoodsRelDomain.setMemberName(rsSkuDomain.getMemberName());
            	rsGoodsRelDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
            	rsGoodsRelDomain.setMemberCname(rsSkuDomain.getMemberCname());
            	rsGoodsRelDomain.setMemberMcode(rsSkuDomain.getMemberMcode());
            	rsGoodsRelDomain.setMemberMname(rsSkuDomain.getMemberMname());
            	rsGoodsRelDomain.setChannelCode(rsSkuDomain.getChannelCode());
            	rsGoodsRelDomain.setChannelName(rsSkuDomain.getChannelName());
            	rsGoodsRelDomain.setGoodsClass(rsSkuDomain.getGoodsClass());//model商品标识0商品1sku标识
            }
			rsGoodsOtherService.saveGoodsRelList(rsSkuDomain.getRsGoodsRelDomainList());
        }
	}

	@Override
	public void updateSkuFile(String skuCode,String tenantCode,List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		if(StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)||CollectionUtils.isEmpty(rsGoodsFileDomainList)){
			logger.error(SYS_CODE + ".updateSkuFile param null");
			return;
		}
		Map<String, Object> paramMap = getQueryParamMap("skuCode,tenantCode", new Object[]{skuCode,tenantCode});
		RsSku rsSku = getSkuModelByCode(paramMap);
		if(null==rsSku){
			logger.error(SYS_CODE + ".updateSkuFile rsSku null");
			return;
		}
		rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);
		rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        String dataPic =rsGoodsFileDomainList.get(0).getGoodsFileUrl();
		boolean picflag=false;
		if(!FileType.fileTypepic(dataPic)){
			picflag=true;
		}
		for(RsGoodsFileDomain rsGoodsFileDomain:rsGoodsFileDomainList){
			if(picflag&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
    			dataPic = rsGoodsFileDomain.getGoodsFileUrl();
    			picflag=false;
    		}
    		if(null!=rsGoodsFileDomain.getDefaultState()&&rsGoodsFileDomain.getDefaultState()==ResourcesConstants.FILE_DEFAULTSTATE_1&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
    			dataPic = rsGoodsFileDomain.getGoodsFileUrl();
    			break;
    		}
    	}
    	rsSku.setDataPic(dataPic);
		this.updateSkuModel(rsSku);
	}

	/**
	 * Values whose specValueCode already exists for the tenant are updated and removed from the
	 * list through the iterator, which avoids ConcurrentModificationException; the remaining
	 * values are inserted by saveSpecList. The caller's list is changed, and the params map is
	 * reused because both keys are overwritten on each pass.
	 */
	private void deltaUpdateSpecList(List<RsSpecValueDomain> valueList,String goodsCode) {
    	if(CollectionUtils.isEmpty(valueList)){
    		return;
    	}
    	Map<String, Object> params=new HashMap<String, Object>();
    	for(Iterator<RsSpecValueDomain> i = valueList.iterator();i.hasNext();){
    		RsSpecValueDomain valueDomain =i.next();
    		valueDomain.setSpecValueBillno(goodsCode);
    		params.put("tenantCode", valueDomain.getTenantCode());
    		params.put("specValueCode", valueDomain.getSpecValueCode());
    		RsSpecValue exist = rsSpecValueService.getSpecValueByCode(params);
    		if(exist != null){
    			rsSpecValueService.updateSpecValue(valueDomain);
    			i.remove();
    		}
    	}
    	saveSpecList(valueList, goodsCode);
    }
	@Override
	public RsSku getSku(Integer skuId) {
		return getSkuModelById(skuId);
    }
	@Override
	public void deleteSkuSyn(Integer skuId) {
		RsSku rsSku = this.getSku(skuId);
    	if(null==rsSku){
	        throw new  ApiException(SYS_CODE+".deleteSku.rsSku");
    	}
        this.deleteSkuModel(skuId);
	}

	@Override
	public void deleteSku(Integer skuId) throws ApiException {
		RsSku rsSku = this.getSku(skuId);
    	if(null==rsSku){
	        throw new  ApiException(SYS_CODE+".deleteSku.rsSku");
    	}
        this.deleteSkuModel(skuId);
        this.deleteSkuData(rsSku.getSkuCode(),rsSku.getTenantCode());
        
	}

    /**
     * Copies the row's fields without loading files or relations; a failing copy is ignored and
     * yields a partly filled domain.
     */
    private RsSkuDomain makeRsSkuNofileDomain(RsSku rsSku){
    	if (null == rsSku)
            return null;
    	RsSkuDomain rsSkuDomain = new RsSkuDomain();
        try {
			BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
		} catch (Exception e) {
		}
        return rsSkuDomain;
    }
    /**
     * Also loads the SKU's files by skuCode and its relations by goodsSkuCode, with no
     * relation-type filter. Each relation costs one more SKU lookup in makeRsGoodsRelDomain, so N
     * relations mean N extra queries.
     */
    private RsSkuDomain makeRsSkuDomain(RsSku rsSku){
    	if (null == rsSku)
            return null;
    	RsSkuDomain rsSkuDomain = new RsSkuDomain();
        try {
			BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
		} catch (Exception e) {
		}
        Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("skuCode", rsSku.getSkuCode());
		map1.put("tenantCode", rsSku.getTenantCode());
		QueryResult<RsGoodsFile> rsSkuFileList = rsGoodsOtherService.queryGoodsFilePage(map1);
		if(null!=rsSkuFileList){
			rsSkuDomain.setRsGoodsFileDomainList(makeFileDomainList(rsSkuFileList.getList()));
		}
		Map<String, Object> map2 = new HashMap<String, Object>();
		map2.put("goodsSkuCode", rsSku.getSkuCode());
		map2.put("tenantCode", rsSku.getTenantCode());
		QueryResult<RsGoodsRel> rsSkuRelList = rsGoodsOtherService.queryGoodsRelPage(map2);
		if(null!=rsSkuRelList){
			rsSkuDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsSkuRelList.getList()));
		}
		return rsSkuDomain;
	}
    private List<RsSkuDomain> makeRsSkuDomainList(List<RsSku> rsSkuList){
    	if (ListUtil.isEmpty(rsSkuList))
            return null;
    	List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
       for(RsSku rsSku: rsSkuList){
    	   RsSkuDomain rsSkuDomain= makeRsSkuDomain(rsSku);
    	   rsSkuDomainList.add(rsSkuDomain);
       }
       return rsSkuDomainList;
    }
    
    /**
     * Converts each row with copyImplPropertys into the reduced RsSkuReDomain form; an empty input
     * list returns null.
     */
    private List<RsSkuReDomain> makeRsSkuDomainListToYS(List<RsSku> rsSkuList){
    	if (ListUtil.isEmpty(rsSkuList))
            return null;
    	List<RsSkuReDomain> rsSkuDomainList = new ArrayList<RsSkuReDomain>();
       for(RsSku rsSku: rsSkuList){
    	   RsSkuReDomain rsSkuDomain= makeSkuReDomian(rsSku);
    	   rsSkuDomainList.add(rsSkuDomain);
       }
       return rsSkuDomainList;
    }
    
    private List<RsGoodsFileDomain> makeFileDomainList(List<RsGoodsFile> rsGoodsFileList){
    	if (ListUtil.isEmpty(rsGoodsFileList))
            return null;
    	List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
    	for(RsGoodsFile rsGoodsFile:rsGoodsFileList){
    		rsGoodsFileDomainList.add(makeRsGoodsFileDomain(rsGoodsFile));
    	}
    	return rsGoodsFileDomainList;
    }
    
    private RsGoodsFileDomain makeRsGoodsFileDomain(RsGoodsFile rsGoodsFile){
    	if (null == rsGoodsFile)
            return null;
    	RsGoodsFileDomain rsGoodsFileDomain= new RsGoodsFileDomain();
        try {
			BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
		} catch (Exception e) {
		}
        return rsGoodsFileDomain;
    }
    
    private List<RsGoodsRelDomain> makeRsGoodsRelDomainList(List<RsGoodsRel> rsGoodsRelList){
    	if (ListUtil.isEmpty(rsGoodsRelList))
            return null;
    	List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<RsGoodsRelDomain>();
    	for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
    		rsGoodsRelDomainList.add(makeRsGoodsRelDomain(rsGoodsRel));
    	}
    	return rsGoodsRelDomainList;
    }
    
    /**
     * Fills skuNo by looking up the SKU named in the relation's skuCode for the same tenant.
     * Mapper errors here are not caught and reach the caller.
     */
    private RsGoodsRelDomain makeRsGoodsRelDomain(RsGoodsRel rsGoodsRel){
    	if (null == rsGoodsRel)
            return null;
    	RsGoodsRelDomain rsGoodsRelDomain= new RsGoodsRelDomain();
        try {
			BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRel);
		} catch (Exception e) {
		}
        RsSku rsSku = rsSkuMapper.getByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{rsGoodsRelDomain.getSkuCode(),rsGoodsRelDomain.getTenantCode()}));
        if(null!=rsSku){
        	rsGoodsRelDomain.setSkuNo(rsSku.getSkuNo());
        }
        
        return rsGoodsRelDomain;
    }
    
	@Override
	public QueryResult<RsSkuDomain> querySkuPage(Map<String, Object> map) {
		List<RsSku> rsSkuList = querySkuModelPage(map);
		List<RsSkuDomain> rsSkuDomainList = makeRsSkuDomainList(rsSkuList);
		QueryResult<RsSkuDomain> queryResult=new QueryResult<RsSkuDomain>();
		PageTools pageTools= new PageTools();
		pageTools.setRecordCount(countSku(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSkuDomainList);
		return queryResult;
	}
	@Override
	public QueryResult<RsSkuReDomain> querySkuPageToYS() {
		Map<String,Object>map = new HashMap<>();
		map.put("tenantCode", "2020050600004084");
		map.put("goodsType", "00");
		map.put("goodsOrigin", "11");
		List<RsSku> rsSkuList = querySkuModelPage(map);
		List<RsSkuReDomain> rsSkuDomainList = makeRsSkuDomainListToYS(rsSkuList);
		QueryResult<RsSkuReDomain> queryResult=new QueryResult<RsSkuReDomain>();
		PageTools pageTools= new PageTools();
		pageTools.setRecordCount(countSku(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSkuDomainList);
		return queryResult;
	}
	@Override
	public List<RsSku> querySkuBomsPageToYS() {
		return null;
	}
	
	
	@Override
	public RsSkuDomain getSkuBySkuEocode(String skuEocode,String memberCcode,String memberCode,String tenantCode){
		if(StringUtils.isBlank(skuEocode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		if(StringUtils.isBlank(memberCcode)&&StringUtils.isBlank(memberCode)){
			return null;
		}
		Map<String, Object> parammap=new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("skuEocode", skuEocode);
		if(StringUtils.isNotBlank(memberCcode)){
			parammap.put("memberCcode", memberCcode);
		}else{
			parammap.put("memberCode", memberCode);
		}
        List<RsSku> rsSkuList = querySkuModelPage(parammap);
        if(ListUtil.isEmpty(rsSkuList)){
          return null;
        }
        return makeRsSkuNofileDomain(rsSkuList.get(0));
	}
	

	@Override
	public QueryResult<RsSku> querySkuOnePage(Map<String, Object> map) {
		// A missing tenantCode is checked first, since String.valueOf would turn it into "null".
		// The paging keys are removed from the caller's map so that the count covers every row.
		if(MapUtil.isEmpty(map)||null==map.get("tenantCode")||StringUtils.isBlank(String.valueOf(map.get("tenantCode")))){
			throw new  ApiException(SYS_CODE + ".querySkuOnePage.param is null or tenantCode is null ");
		}
		List<RsSku> rsSkuList = querySkuModelPage(map);
		QueryResult<RsSku> queryResult=new QueryResult<>();
		PageTools pageTools= new PageTools();
		map.remove("startRow");
		map.remove("rows");
		pageTools.setRecordCount(countSku(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSkuList);
		return queryResult;
	}
	
	@Override
	public  RsSku getSkuBySpec(List<String> spcList,String goodsCode,String tenantCode){
		if(null==spcList||spcList.isEmpty()||StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		String skuName = sortSpcList(spcList);
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("skuName", skuName);
		map.put("goodsCode", goodsCode);
		map.put("tenantCode", tenantCode);
		List<RsSku> rsSkuList = querySkuModelPage(map);
		if(null==rsSkuList||rsSkuList.isEmpty()){
			return null;
		}
		return rsSkuList.get(0);
	}
	@Override
	public RsSku getSkuByCode(Map<String, Object> map){
		RsSku rsSku = getSkuModelByCode(map);
		return rsSku;
	}
	@Override
	public RsSkuDomain getSkuDomainByCode(Map<String, Object> map){
		RsSku rsSku = getSkuModelByCode(map);
		return makeRsSkuDomain(rsSku);
	}

	@Override
	public List<RsSku> checkSkuNo(String skuNo,String tenantCode) throws ApiException {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(tenantCode)){
			throw new  ApiException(SYS_CODE + ".checkSkuNo.param.null");
		}
		return this.rsSkuMapper.query(getQueryMapParam("skuNo,tenantCode",
				new Object[] { skuNo,tenantCode}));
	}

	
	@Override
	public void delSkuByCode(Map<String, Object> map) throws ApiException{
		RsSku rsSku = getSkuModelByCode(map);
		if(null==rsSku){
			throw new  ApiException(SYS_CODE+".delSkuByCode.rsSku");
		}
		delSkuModelByCode(map);
		rsGoodsOtherService.delGoodsFileBySkuCode(map);
		map.put("goodsSkuCode", rsSku.getSkuCode());
		map.remove("skuCode");
		rsGoodsOtherService.delGoodsRelByGoodsCode(map);
	}
	
	@Override
	public void deleteSkuList(List<Integer> skuIds)
			throws ApiException {
		if(skuIds!=null&&!skuIds.isEmpty()){
			for(Integer skuId:skuIds){
				deleteSku(skuId);
			}
		}
		
	}
	
	
	
	@Override
	public void updateAhSkuList(List<RsSkuDomain> skuList) {
		if(skuList!=null&&!skuList.isEmpty()){
			List<RsSku> rsSkus= new ArrayList<RsSku>();
			for(RsSkuDomain rsSkuDomain:skuList){
				RsSku rsSku = new RsSku();
				makeSku(rsSkuDomain,rsSku);
				rsSkus.add(rsSku);
			}
			updateAh(rsSkus);
		}
	}
	/**
	 * Moves one SKU back into review. The row must exist and be in GOODS_DATA_STATE_0, 3 or 4. The
	 * domain is merged onto it, the state set to GOODS_DATA_STATE_1 and skuSort cleared. The
	 * full-column update then writes every null field of the merged row to the database.
	 */
	public void updateAhSku(RsSkuDomain rsSkuDomain){
		String msg = checkSku(rsSkuDomain);
    	if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE + ".updateAhSku.checkSku",msg);
    	}
		RsSku oldRsSku = this.getSkuModelById(rsSkuDomain.getSkuId());
        if (null == oldRsSku)
            throw new ApiException(SYS_CODE + ".updateAhSku.null", "数据为空");
        if(oldRsSku.getDataState()!=ResourcesConstants.GOODS_DATA_STATE_0&&oldRsSku.getDataState()!=ResourcesConstants.GOODS_DATA_STATE_3&&oldRsSku.getDataState()!=ResourcesConstants.GOODS_DATA_STATE_4){//不是审核通过不能经过重新审核
        	throw new ApiException(SYS_CODE + ".updateAhResource.dataState error","状态错误");
        }
    	RsSku rsSku = makeSku(rsSkuDomain,oldRsSku);
        setSkuUpdataDefault(rsSku);
        //不合格商品需要再次遍辑
        rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_1);
        rsSku.setSkuSort(null);
        //数量还有规格名称更新为空
        updateSkuModelWithNull(rsSku);
	}
	
	@Override
	public void updateCannelSkuList(List<Integer> skuIds)
			throws ApiException {
		updateCannelSkuList(skuIds,false);
	}
	
	@Override
	public void updateGoodsCannelSkuList(List<Integer> skuIds)
			throws ApiException {
		updateCannelSkuList(skuIds,true);
	}
	/**
	 * Loads every id with null amounts zeroed, which throws on an unknown id before anything
	 * changes, then cancels each SKU through updateCannelMode.
	 */
	public void updateCannelSkuList(List<Integer> skuIds,boolean disflag)
			throws ApiException {
		if(ListUtil.isEmpty(skuIds)){
			throw new ApiException(SYS_CODE + ".updateAhResource.dataState error","skuIds is null");
		}
		List<RsSku> skuList = checkAuditSku(skuIds);
		if(ListUtil.isEmpty(skuList)){
			return;
		}
		updateCannel(skuList);
	}
	/**
	 * Copies through copyImplPropertys; a failing copy is ignored and the partly filled object is
	 * returned.
	 */
	public RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods) {
		if (null == rsResourceGoods)
			return null;
		RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
		try {
			BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsResourceGoods);
		} catch (Exception e) {
		}
		return rsResourceGoodsReDomain;
	}
	public RsSkuReDomain makeSkuReDomian(RsSku rsSku) {
		if (null == rsSku)
			return null;
		RsSkuReDomain rsSkuReDomain = new RsSkuReDomain();
		try {
			BeanUtils.copyImplPropertys(rsSkuReDomain, rsSku);
		} catch (Exception e) {
		}
		return rsSkuReDomain;
	}
	private void updateCannel(List<RsSku> skuList){
		if(skuList!=null&&!skuList.isEmpty()){
			for(RsSku rsSku:skuList){
				updateCannelMode(rsSku,false);
				}
			}
    }
	/**
	 * Returns pending supply to stock and removes it from the hang amounts: goodsNum 10, supply 3
	 * and hangnum 5 become 10+3=13 and 5−3=2, with supply set to 0. The state becomes
	 * GOODS_DATA_STATE_0, or 3 when dataState is true, and the bill state 0. goodsNum,
	 * goodsHangnum and goodsSupplynum must not be null.
	 */
	private void updateCannelMode(RsSku rsSku,boolean dataState){
		if(null==rsSku){
			return;
		}
				BigDecimal goodsSupplynum = rsSku.getGoodsSupplynum();
				BigDecimal goodsSupplyweight = rsSku.getGoodsSupplyweight();
				rsSku.setGoodsNum(rsSku.getGoodsNum().add(goodsSupplynum));
				if(goodsSupplyweight!=null){
					rsSku.setGoodsWeight(rsSku.getGoodsWeight().add(goodsSupplyweight));
				}
				rsSku.setGoodsHangnum(rsSku.getGoodsHangnum().subtract(goodsSupplynum));
				if(goodsSupplyweight!=null){
					rsSku.setGoodsHangweight(rsSku.getGoodsHangweight().subtract(goodsSupplyweight));
				}
				rsSku.setGoodsSupplynum(BigDecimal.ZERO);
				rsSku.setGoodsSupplyweight(BigDecimal.ZERO);
				rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_0);
				if(dataState){
					rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_3);
				}
				rsSku.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
				updateSkuModel(rsSku);
	}
	@Override
	public void updateAuditSkuPass(List<Integer> skuIds) {
		List<RsSku> skuList = checkAuditSku(skuIds);
		if(skuList!=null&&!skuList.isEmpty()){
			updateAuditPass(skuList,false);
		}
	}
    private void updateAuditPass(List<RsSku> skuList,boolean put){
		if(skuList!=null&&!skuList.isEmpty()){
			for(RsSku rsSku:skuList){
				updateAuditModel(rsSku,put);
			}
		}
	}
    @Override
	public void updateDisCannelSku(String skuOldcode,String channelCode,String tenantCode) throws ApiException {
		Map<String, Object> parammap=new HashMap<String, Object>();
		parammap.put("skuOldcode", skuOldcode);
		parammap.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(channelCode)){
			parammap.put("channelCode", channelCode);
		}
        List<RsSku> skuList = querySkuModelPage(parammap);
    	if(null==skuList||skuList.isEmpty()){
    		return ;
    	}
    	for(RsSku rsSku:skuList){
    		updateCannelMode(rsSku,true);
    	}
	}

	/**
	 * Stamps the audit date, then writes the row with a selective update.
	 */
	private void updateAuditModel(RsSku rsSku,boolean put){
		setAuditModel(rsSku,put);
		updateSkuModel(rsSku);
		
	}

    /**
     * Sets skuHdate from the database clock and nothing else.
     */
    private void setAuditModel(RsSku rsSku,boolean put) {
    	if (null == rsSku)
    		return;
    	rsSku.setSkuHdate(getSysDate());
	}

	@Override
	public void updateAuditSkuNoPass(List<Integer> skuIds) {
		List<RsSku> skuList = checkAuditSku(skuIds);
		if(skuList!=null&&!skuList.isEmpty()){
			for(RsSku rsSku:skuList){
				BigDecimal goodsAhnum = rsSku.getGoodsAhnum();
				BigDecimal goodsAhweight = rsSku.getGoodsAhweight();
				rsSku.setGoodsNum(rsSku.getGoodsNum().add(goodsAhnum));
				if(goodsAhweight!=null){
					rsSku.setGoodsWeight(rsSku.getGoodsWeight().add(goodsAhweight));
				}
				rsSku.setGoodsAhnum(BigDecimal.ZERO);
				rsSku.setGoodsAhweight(BigDecimal.ZERO);
				rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_0);
				updateSkuModel(rsSku);
			}
			
		}
	}

	/**
	 * Loads each id and replaces null amounts with zero in memory only, so the arithmetic in the
	 * callers cannot hit a null. An unknown id, or a null or empty list, throws.
	 */
	private List<RsSku> checkAuditSku(List<Integer> skuIds) {
		if(skuIds!=null&&!skuIds.isEmpty()){
			List<RsSku> skuList= new ArrayList<RsSku>();
			for(Integer skuId:skuIds){
				RsSku rsSku = this.getSkuModelById(skuId);
		        if (null == rsSku)
		            throw new ApiException(SYS_CODE + ".getSkuModelById.null", "数据为空");
		        BigDecimal goodsNum = rsSku.getGoodsNum();
		        BigDecimal goodsWeight = rsSku.getGoodsWeight();
		        BigDecimal goodsAhnum = rsSku.getGoodsAhnum();
		        BigDecimal goodsAhweight = rsSku.getGoodsAhweight();
		        BigDecimal goodsSupplynum = rsSku.getGoodsSupplynum();
		        BigDecimal goodsSupplyweight = rsSku.getGoodsSupplyweight();
		        BigDecimal goodsHangnum = rsSku.getGoodsHangnum();
		        BigDecimal goodsHangweight = rsSku.getGoodsHangweight();
		        rsSku.setGoodsNum(goodsNum==null?BigDecimal.ZERO:goodsNum);
		        rsSku.setGoodsWeight(goodsWeight==null?BigDecimal.ZERO:goodsWeight);
		        rsSku.setGoodsAhnum(goodsAhnum==null?BigDecimal.ZERO:goodsAhnum);
		        rsSku.setGoodsAhweight(goodsAhweight==null?BigDecimal.ZERO:goodsAhweight);
		        rsSku.setGoodsSupplynum(goodsSupplynum==null?BigDecimal.ZERO:goodsSupplynum);
		        rsSku.setGoodsSupplyweight(goodsSupplyweight==null?BigDecimal.ZERO:goodsSupplyweight);
		        rsSku.setGoodsHangnum(goodsHangnum==null?BigDecimal.ZERO:goodsHangnum);
		        rsSku.setGoodsHangweight(goodsHangweight==null?BigDecimal.ZERO:goodsHangweight);
		        skuList.add(rsSku);
			}
			return skuList;
		}else{
			 throw new ApiException(SYS_CODE + ".checkAuditSku.null", "数据为空");
		}
	}
	/**
	 * Loads the goods' SKUs in bill state 0 and zeroes their null amounts in memory; when no such
	 * SKU exists it throws with the filter in the message. The mschannel fields of every row are
	 * set to null.
	 */
	private List<RsSku> checkAuditSku(String goodsCode,String tenantCode) {
		if(goodsCode!=null&&!goodsCode.isEmpty()){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", goodsCode);
			map.put("tenantCode", tenantCode);
			map.put("dataOpbillstate", 0);
			List<RsSku> skuList= this.rsSkuMapper.query(map);
			if(ListUtil.isEmpty(skuList)){
				throw new ApiException(SYS_CODE + ".checkAuditSku.skuList", "数据为空:"+map.toString());
			}
			String mschannelName=null;
	        String mschannelCode=null;
	        map.remove("dataOpbillstate");
	        for(RsSku rsSku:skuList){
		        if (null == rsSku)
		            throw new ApiException(SYS_CODE + ".checkAuditSku.rsSku", "数据为空");
		        BigDecimal goodsNum = rsSku.getGoodsNum();
		        BigDecimal goodsWeight = rsSku.getGoodsWeight();
		        BigDecimal goodsAhnum = rsSku.getGoodsAhnum();
		        BigDecimal goodsAhweight = rsSku.getGoodsAhweight();
		        BigDecimal goodsSupplynum = rsSku.getGoodsSupplynum();
		        BigDecimal goodsSupplyweight = rsSku.getGoodsSupplyweight();
		        BigDecimal goodsHangnum = rsSku.getGoodsHangnum();
		        BigDecimal goodsHangweight = rsSku.getGoodsHangweight();
		        rsSku.setGoodsNum(goodsNum==null?BigDecimal.ZERO:goodsNum);
		        rsSku.setGoodsWeight(goodsWeight==null?BigDecimal.ZERO:goodsWeight);
		        rsSku.setGoodsAhnum(goodsAhnum==null?BigDecimal.ZERO:goodsAhnum);
		        rsSku.setGoodsAhweight(goodsAhweight==null?BigDecimal.ZERO:goodsAhweight);
		        rsSku.setGoodsSupplynum(goodsSupplynum==null?BigDecimal.ZERO:goodsSupplynum);
		        rsSku.setGoodsSupplyweight(goodsSupplyweight==null?BigDecimal.ZERO:goodsSupplyweight);
		        rsSku.setGoodsHangnum(goodsHangnum==null?BigDecimal.ZERO:goodsHangnum);
		        rsSku.setGoodsHangweight(goodsHangweight==null?BigDecimal.ZERO:goodsHangweight);
		        rsSku.setMschannelCode(mschannelCode);
		        rsSku.setMschannelName(mschannelName);
	        }
			return skuList;
		}else{
			 throw new ApiException(SYS_CODE + ".checkAuditSku.goodsCode", "数据为空");
		}
		
	}

	@Override
	public void querySkuAll(Map<String, Object> map) {
		if(map!=null){
			map.put("dataOpbillstate", 1);
		}
		StoreDomain  storeDomain = new StoreDomain();
		storeDomain.setRequestType("insert");
		storeDomain.setBizType("sku");
		storeDomain.setStoreObj(JsonUtil.buildNormalBinder().jsonObject(queryforEs(map)));
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
        getInternalRouter().inAsyncInvoke("es.searchengine.store", "1.0",
				"0", paramMap);
	}
	/**
	 * Mapper failures are rethrown carrying only the exception message, not the cause.
	 */
	private List<EsSku> queryforEs(Map<String, Object> map) {
		if(map==null){
			return null;
		}
		try{
			return this.rsSkuMapper.queryForEs(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".queryforEs.error",e.getMessage());
		}
	}

	@Override
	public void updateAhSkuListByGoodsCode(String goodsCode,String tenantCode) {
		if(StringUtil.isBlank(goodsCode)||StringUtil.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> parammap=new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("goodsCode", goodsCode);
		parammap.put("dataState", 0);
        List<RsSku> skuList = querySkuModelPage(parammap);
        updateAh(skuList);
	}
	
	/**
	 * Converts RsSku rows to RsSkuDomain by a JSON round trip, then moves each one into review
	 * through updateAhModel.
	 */
	private void updateAh(List<RsSku> skuList) {
		if(null==skuList||skuList.isEmpty()){
			return;
		}
		List<RsSkuDomain> skuDomainList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(skuList),RsSkuDomain.class);
        for(RsSkuDomain skuDomain:skuDomainList){
        	updateAhModel(skuDomain);
        }
		
		
	}
	
	/**
	 * Moves stock into the review amount: goodsNum 8 and weight 2 give ahnum 8 and ahweight 2,
	 * with stock and weight 0. Subtracting a value from itself keeps its scale, so 8.00 becomes
	 * 0.00. updateAhSku then stores the row in GOODS_DATA_STATE_1.
	 */
	protected void updateAhModel(RsSkuDomain rsSkuDomain) {
		if(null==rsSkuDomain){
			return;
		}
		BigDecimal goodsNum = rsSkuDomain.getGoodsNum();
		BigDecimal goodsWeight = rsSkuDomain.getGoodsWeight();
		goodsNum=goodsNum==null?BigDecimal.ZERO:goodsNum;
		goodsWeight=goodsWeight==null?BigDecimal.ZERO:goodsWeight;
		rsSkuDomain.setGoodsAhnum(goodsNum);
	    rsSkuDomain.setGoodsAhweight(goodsWeight);
	    rsSkuDomain.setGoodsNum(goodsNum.subtract(goodsNum));
	    rsSkuDomain.setGoodsWeight(goodsWeight.subtract(goodsWeight));
	    updateAhSku(rsSkuDomain);
		
	}

	@Override
	public void updateAuditSkuPassByGoodsCode(String goodsCode,String tenantCode) {
		List<RsSku> skuList = checkAuditSku(goodsCode, tenantCode);
		if(skuList!=null&&!skuList.isEmpty()){
			updateAuditPass(skuList,false);
		}
	}
	@Override
	public void updatetSkuPassByGoodsCode(String goodsCode,String tenantCode) {
		List<RsSku> skuList = checkAuditSku(goodsCode, tenantCode);
		if(skuList!=null&&!skuList.isEmpty()){
			updateAuditPass(skuList,true);
		}
	}
	@Override
	public void updateSkuByGoodsCode(String goodsCode,String tenantCode) {
		if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE + ".updateSkuByGoodsCode.null","参数为空");
		}
        try {
        	rsSkuMapper.updateByGoods(getQueryParamMap("goodsCode,tenantCode",
    				new Object[] { goodsCode,tenantCode}));
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE + ".updateSkuByGoodsCode.ex",e);
        }
	}
	@Override
	public void updateSkuGoodsNumByGoodsCode(BigDecimal goodsNum,String goodsCode,String tenantCode) {
		if(goodsNum==null||StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE + ".updateSkuGoodsNumByGoodsCode.ex","param is null");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsNum", goodsNum);
		map.put("skuCode", goodsCode);
		map.put("tenantCode", tenantCode);
		updateSkuGoodsNumByGoodsCode(map);
	}
	
	private void updateSkuGoodsNumByGoodsCode(Map<String, Object> map){
    	if (null == map )
    		return;
    	int i=0;
    	try{
    		i=rsSkuMapper.updateSkuGoodsNumByGoodsCode(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".updateSkuGoodsNumByGoodsCode.ex",e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateSkuGoodsNumByGoodsCode.null");
		}
    }
	
	

    /**
     * Channel SKU list query; a failure is logged and null is returned.
     */
    private List<RsSku> queryDisSku(Map<String, Object> parammap) {
        try {
        	return this.rsSkuMapper.queryDisSku(parammap);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".querySkuModel", e);
            return null;
        }
    }
    
    /**
     * Channel SKU count; returns 0 when the query fails.
     */
    private int countDisSku(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsSkuMapper.countDisSku(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".countSku", e);
        }
        return i;
    }
    
	@Override
	public QueryResult<RsSku> queryDisSkuPage(Map<String, Object> map) {
		List<RsSku> rsSkuList = queryDisSku(map);
		QueryResult<RsSku> queryResult=new QueryResult<RsSku>();
		PageTools pageTools= new PageTools();
		pageTools.setRecordCount(countDisSku(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSkuList);
		return queryResult;
	}

	@Override
	public QueryResult<RsSku> queryDisAndSkuPage(Map<String, Object> map) {
		if(map==null){
			return null;
		}
		QueryResult<RsSku> queryResult= new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(queryDisAndSkuCount(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(this.queryDisAndSku(map));
		return queryResult;
	}

	 /**
	  * Joined channel-and-SKU query used by loadDb; a failure is logged and null is returned.
	  */
	 private List<RsSku> queryDisAndSku(Map<String, Object> parammap) {
	        try {
	        	return this.rsSkuMapper.queryDisAndSku(parammap);
	        } catch (Exception e) {
	        	this.logger.error(SYS_CODE + ".querySkuModel", e);
	            return null;
	        }
	    }
	    
	    /**
	     * Count for the joined query; returns 0 on failure so paging simply stops.
	     */
	    private int queryDisAndSkuCount(Map<String, Object> map) {
	        int i = 0;
	        try {
	            i = this.rsSkuMapper.queryDisAndSkuCount(map);
	        } catch (Exception e) {
	        	this.logger.error(SYS_CODE + ".countSku", e);
	        }
	        return i;
	    }
	
	@Override
	public void updateSkuList(List<RsSkuDomain> rsSkuList) throws ApiException {
		if(rsSkuList!=null&&!rsSkuList.isEmpty()){
			for(RsSkuDomain rsSkuDomain: rsSkuList){
				updateSku(rsSkuDomain);
			}
		}
	}

	@Override
	public List<RsSku> querySkuByPntreeCode(Map<String, Object> map) {
		try {
        	return this.rsSkuMapper.querySkuByPntree(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".querySkuByPntreeCode", e);
            return null;
        }
	}

	@Override
	public void updateSkuSortNo(String tenantCode, String goodsCode, String skuCode, Integer sortNo) {
		updateSortNoSkuModel(tenantCode, goodsCode, skuCode, sortNo);
		
	}

	/**
	 * Returns silently when the tenant is blank, or when both the goods and SKU codes are blank;
	 * one of them may be null in the map. gmtModified comes from the database clock, and no
	 * matched row throws ".null".
	 */
	private void updateSortNoSkuModel(String tenantCode, String goodsCode, String skuCode, Integer sortNo)
			throws ApiException {
		if(StringUtil.isBlank(tenantCode)||(StringUtil.isBlank(goodsCode)&&StringUtil.isBlank(skuCode))){
			return;
		}
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("tenantCode", tenantCode);
		 map.put("goodsCode", goodsCode);
		 map.put("skuCode", skuCode);
		 map.put("gmtModified", getSysDate());
		 map.put("sortNo", sortNo);
		 int i = 0;
	        try {
	            i = rsSkuMapper.updateSortNoSku(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateSortNoSkuModel.ex", e);
	        }
	        if (i <= 0)
	            throw new ApiException(SYS_CODE + ".updateSortNoSkuModel.null");
		
	}
	/**
	 * The map goes to the mapper unchecked; a failure or zero changed rows throws with the map's
	 * text in the message.
	 */
	private void updateSkuStockModel(Map<String, Object> map){
		
		 int i = 0;
	        try {
	            i = rsSkuMapper.updateSkuStock(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateSkuStockModel.ex", map.toString(), e);
	        }
	        if (i <= 0)
	            throw new ApiException(SYS_CODE + ".updateSkuStockModel.null", map.toString());
	}
	@Override
	public void updateSkuStock(Map<String, Object> map) throws ApiException {
		updateSkuStockModel(map);
	}

	@Override
	public List<RsSku> querySkuByGoodsCode(String goodsCode, String tenantCode) {
		if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("tenantCode", tenantCode);
		return querySkuModelPage(map);
	}

	@Override
	public void updateSkuEditOne(EditSkuDomain editSkuDomain) {
		if(null==editSkuDomain){
			throw new ApiException(SYS_CODE + ".updateSkuEdit","editSkuDomain/oldRsSku is null");
		}
		String msg = checkSkuEdit(editSkuDomain);
    	if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE + ".updateSkuEdit.checkSku",msg);
    	}
    	// 更新信息
		updateEditSku(editSkuDomain);
	}
	@Override
	public List<RsSenddataDomain> updateSkuEdit(EditSkuDomain editSkuDomain,RsResourceGoods rsResourceGoods) {
		
		if(null!=editSkuDomain&&null!=rsResourceGoods){
			updateSkuEditOne(editSkuDomain);
			RsSku oldRsSku = this.getSku(editSkuDomain.getSkuId());
			if(oldRsSku==null){
				throw new ApiException(SYS_CODE + ".updateSkuEdit.RsSku","数据为空");
			}
			//更新图片
			saveSkufile(editSkuDomain.getRsSkuFileDomainList(),oldRsSku);
			//发送修改信息
			List<RsSku> rsSkuList=new ArrayList<RsSku>();
			rsSkuList.add(oldRsSku);
			List<RsSenddataDomain> rsSenddataList = saveSenddata(rsSkuList,"edit",editSkuDomain.getGoodsEocode(),null);
			String parentCode=null;
			if(null==rsSenddataList){
				rsSenddataList=new ArrayList<RsSenddataDomain>();
			}else if(ListUtil.isNotEmpty(rsSenddataList)){
				parentCode=rsSenddataList.get(0).getSenddataCode();
			}
			saveMinNum(rsResourceGoods, oldRsSku, rsSenddataList,parentCode);
			return rsSenddataList;
		}
		return null;
		
	}
	/**
	 * Needs the channel from the cache, otherwise does nothing. In audit (bill state 1), when
	 * supply is at or below the channel minimum the SKU moves to GOODS_DATA_STATE_4. When it is in
	 * state 4 and supply is above the minimum, it returns to GOODS_DATA_STATE_2. With minimum 5,
	 * supply 3 in audit drops to 4, and supply 8 in state 4 returns to 2.
	 */
	private void saveMinNum(RsResourceGoods rsResourceGoods, RsSku oldRsSku, List<RsSenddataDomain> rsSenddataList,String senddataParentcode) {
		if(null==rsSenddataList || null == rsResourceGoods || null== oldRsSku || null== oldRsSku.getDataOpbillstate()){
			return;
		}
		DisChannel disChannel = getChannel(oldRsSku.getChannelCode(), oldRsSku.getTenantCode());
		if(null==disChannel){
			return;
		}
		if(oldRsSku.getDataOpbillstate().intValue()==ResourcesConstants.DATA_OPBILLSTATE_1.intValue()){//二审
			if(makeNum(rsResourceGoods,oldRsSku,disChannel,false)){
				// minnum=false stops saveSkuSend from repeating the threshold check on the state
				// change that check has just decided.
				List<RsSenddataDomain> rlist = updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_4,
						oldRsSku.getDataState(), oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods,false,senddataParentcode);
				if(ListUtil.isNotEmpty(rlist)){
					rsSenddataList.addAll(rlist);
				}
			}
			
		}else if(ResourcesConstants.GOODS_DATA_STATE_4.intValue()==oldRsSku.getDataState()){//重撰单
			if(makeNum(rsResourceGoods,oldRsSku,disChannel,true)){
				List<RsSenddataDomain> rlist = updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2,
						oldRsSku.getDataState(), oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods,false,senddataParentcode);
				if(ListUtil.isNotEmpty(rlist)){
					rsSenddataList.addAll(rlist);
				}
			}
			
		}
	}
    /**
     * Copies the row's non-null fields into a new or given domain; a failing copy is logged and
     * the partly filled domain is still returned.
     */
    private RsSkuDomain makeSkuDomain(RsSku oldRsSku,RsSkuDomain rsSkuDomain) {
    	if (null == oldRsSku)
            return null;
    	if (null == rsSkuDomain)
    		rsSkuDomain = new RsSkuDomain();
    	try {
			BeanUtils.copyAllPropertysNotNull(rsSkuDomain, oldRsSku);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRsSkuDomain", e);
		}
        return rsSkuDomain;
    }

    /**
     * The whole edit object is handed to the mapper, and any failure becomes ".updateEditSku.ex".
     */
    private void updateEditSku(EditSkuDomain editSkuDomain) throws ApiException {
    	if (null == editSkuDomain)
    		return;
        try {
        	rsSkuMapper.updateEditSku(editSkuDomain);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE + ".updateEditSku.ex",e);
        }
    }
	private String checkSkuEdit(EditSkuDomain editSkuDomain) {
		if(null==editSkuDomain){
			return "参数为空";
		}
    	String msg = "";
    	if(StringUtils.isBlank(editSkuDomain.getTenantCode())){
    		msg+="TenantCode为空;";
    	}
    	if(StringUtils.isBlank(editSkuDomain.getSkuCode())){
    		msg+="skuCode为空;";
    	}
    	if(StringUtils.isBlank(editSkuDomain.getGoodsCode())){
    		msg+="goodsCode为空;";
    	}
		return msg;
	}

	@Override
	public RsSku getRsSkuModelByOldCode(Map<String, Object> map) {
		if (null == map || map.isEmpty())
    		return null;
        try {
        	return rsSkuMapper.getByOldCode(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getRsSkuModelByOldCode", e);
            return null;
        }
	}

	@Override
	public List<RsSenddataDomain> updateDisAuditSku(RsSkuDomain rsSkuDomain, RsResourceGoods rsResourceGoods,String dgoodsPut) throws ApiException {
		if(null!=rsSkuDomain&&null!=rsResourceGoods){
			RsSku oldRsSku = this.getSkuModelById(rsSkuDomain.getSkuId());
			if(null==oldRsSku){
				oldRsSku = this.getSkuModelByCode(getQueryParamMap("tenantCode,skuCode",new Object[]{rsSkuDomain.getTenantCode(),rsSkuDomain.getSkuCode()}));
	        	if(oldRsSku==null){
	        		throw new ApiException(SYS_CODE + ".updateSku.null", "数据为空");
	        	}
			}
			rsSkuDomain.setDataOpnextbillstate(0);
			rsSkuDomain.setGoodsSp(oldRsSku.getGoodsSp());//sp 不让通道修改
			rsSkuDomain.setSkuId(oldRsSku.getSkuId());
			rsSkuDomain.setOldDataState(oldRsSku.getDataState());
			rsSkuDomain.setDataOpbillstate(oldRsSku.getDataOpbillstate());//原状态
			Integer oldDataState=oldRsSku.getDataState();
			oldRsSku = updateComSku(rsSkuDomain,oldRsSku);
			List<RsSenddataDomain> skuRsSenddataList=null;
			if("1".equals(dgoodsPut)&&oldDataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_3.intValue()){
				skuRsSenddataList = updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2, oldDataState, oldRsSku.getSkuCode(), oldRsSku.getTenantCode(),rsResourceGoods);
			}
			return skuRsSenddataList;
		}
		throw new ApiException(SYS_CODE+".updateDisAuditSku.rsSkuDomain.null");
	}
	/**
	 * Existing files are deleted first even when the new list is empty, unlike saveSkufile. The
	 * picture starts at the first URL, and the first image replaces it when the first file is not
	 * one. Default files override it without breaking, so the last default wins, but an image
	 * after a default can still replace it: [a.pdf, b.pdf with default 1, c.jpg] ends on c.jpg.
	 */
	private void setSkuFile(List<RsGoodsFileDomain> rsGoodsFileDomainList,RsSku rsSku){
		if(null==rsSku){
			throw new ApiException(SYS_CODE+".setSkuFile.param.null");
		}
		Map<String, Object> paramMap=new HashMap<String, Object>();
		paramMap.put("skuCode", rsSku.getSkuCode());
		paramMap.put("tenantCode", rsSku.getTenantCode());
		rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);
		if(ListUtil.isEmpty(rsGoodsFileDomainList)){
			return;
		}
		String dataPic =rsGoodsFileDomainList.get(0).getGoodsFileUrl();
		boolean picflag=false;
		if(!FileType.fileTypepic(dataPic)){
			picflag=true;
		}
		for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList){
			// Blank-URL entries are skipped for reassignment here but stay in the list saved
			// below.
			if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl()))
                continue;
		if(picflag&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
			dataPic = rsGoodsFileDomain.getGoodsFileUrl();
			picflag=false;
		}
        rsGoodsFileDomain.setTenantCode(rsSku.getTenantCode());
        rsGoodsFileDomain.setMemberCode(rsSku.getMemberCode());
        rsGoodsFileDomain.setMemberName(rsSku.getMemberName());
        rsGoodsFileDomain.setSkuCode(rsSku.getSkuCode());
        rsGoodsFileDomain.setGoodsCode(null);
        rsGoodsFileDomain.setGoodsFileId(null);
        rsGoodsFileDomain.setGoodsFileCode(null);
        if(rsGoodsFileDomain.getDefaultState()!=null&&rsGoodsFileDomain.getDefaultState().intValue()==1){
        	dataPic = rsGoodsFileDomain.getGoodsFileUrl();
		}
        rsSku.setDataPic(dataPic);
		}
        rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
	}
	@Override
	public void updateSoldOutSku(RsSku rsSku) {
		if(null==rsSku){
			throw new ApiException(SYS_CODE+".updateSoldOutSku.null");
		}
		this.updateCannelSku(rsSku.getSkuCode(), rsSku.getTenantCode());
		rsSku = this.getSku(rsSku.getSkuId());
	}

	@Override
	public void updateShelveSku(RsSku rsSku) {
		if(null==rsSku){
			throw new ApiException(SYS_CODE+".updateShelveSku.null");
		}
		this.updatetSkuShelveBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode());
		rsSku= this.getSkuByCode(getQueryParamMap("skuCode,tenantCode",new Object[]{rsSku.getSkuCode(),rsSku.getTenantCode()}));
		if(rsSku == null){
			throw new ApiException(SYS_CODE+".updateShelveSku.null");
		}
	}

	@Override
	public void updateSkuStateBySkuId(RsSku rsSku, Integer dataState, Integer oldState) {
		if(null==rsSku||null==dataState){
			throw new ApiException(SYS_CODE+".updateSkuStateBySkuId.null");
		}
		this.updateSkuStateBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode(), dataState, null, null);
		rsSku.setDataState(dataState);
	}
	@Override
	public void deleteSkuByCode(RsSku rsSku) {
		if(null==rsSku){
			throw new ApiException(SYS_CODE+".deleteSku.null");
		}
		this.deleteSkuBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode());
	}

	@Override
	public List<RsSkuDomain> queryHotSkuList(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			return null;
		}
		return queryHotGoods(map);
	}
	
	/**
	 * Asks the internal router service "omns.mb.sendqueryGoodsList" for a JSON list and parses it
	 * into domains. A blank reply or any exception is logged and gives null.
	 */
	public List<RsSkuDomain> queryHotGoods(Map<String, Object> map) {
    	String rsSkuDomainrList="";
        try{
        	rsSkuDomainrList= (String) getInternalRouter().inInvoke(
                    "omns.mb.sendqueryGoodsList", map);
        	if(StringUtils.isBlank(rsSkuDomainrList)){
        		logger.error(SYS_CODE+".queryHotSkuList.queryHotGoods.getInternalRouter", "返回结果为空！！！传入参数map："+map);
        		return null;
        	}
        }catch (Exception e){
        	logger.error(SYS_CODE+".queryHotSkuList.queryHotGoods.getInternalRouter.e", "调用异常！！！传入参数map："+map);
        	return null;
        }
        
        List<RsSkuDomain> rsSkuDomainList=(List<RsSkuDomain>) JsonUtil.buildNonDefaultBinder().getJsonToList(rsSkuDomainrList, RsSkuDomain.class);
        
        return rsSkuDomainList;
	}

	@Override
	public void updatetSkuSoldOutByGoodsCode(String goodsCode, String tenantCode) {
		if(!StringUtils.isBlank(goodsCode)&&!StringUtils.isBlank(tenantCode)){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", goodsCode);
			map.put("tenantCode", tenantCode);
			map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
			List<RsSku> rsSkus = querySkuByGoodsCodeAndState(map);
			if(ListUtil.isEmpty(rsSkus)){
				throw new ApiException(SYS_CODE+".updatetSkuSoldOutByGoodsCode.","rsSkus is null");
			}
			for(RsSku rsSku:rsSkus){
				this.updateCannelSku(rsSku.getSkuCode(), rsSku.getTenantCode());
			}
			return;
		}
		logger.error(SYS_CODE+".updateShelveSku","goodsCode is null");
		throw new ApiException(SYS_CODE+".updatetSkuSoldOutByGoodsCode","goodsCode is null");
	}
	@Override
	public void updatetSkuShelveByGoodsCode(String goodsCode, String tenantCode) {
		if(!StringUtils.isBlank(goodsCode)&&!StringUtils.isBlank(tenantCode)){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", goodsCode);
			map.put("tenantCode", tenantCode);
			map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
			List<RsSku> rsSkus = querySkuByGoodsCodeAndState(map);
			if(ListUtil.isEmpty(rsSkus)){
				throw new ApiException(SYS_CODE+".updatetSkuSoldOutByGoodsCode.","rsSkus is null");
			}
			for(RsSku rsSku:rsSkus){
				this.updatetSkuShelveBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode());
			}
			return;
		}
		throw new ApiException(SYS_CODE+".updatetSkuShelveByGoodsCode","goodsCode is null");
	}
	@Override
	public void updateSkuStateByGoodsCode(Map<String, Object> parammap) {
		if(null==parammap||parammap.isEmpty()){
			throw new ApiException(SYS_CODE+".updateSkuStateByGoodsCode","parammap is null");
		}
		Integer dataState= (Integer) parammap.remove("dataState");
		if(null==dataState){
			throw new ApiException(SYS_CODE+".updateSkuStateByGoodsCode","dataState is null");
		}
		parammap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
		List<RsSku> rsSkus = querySkuByGoodsCodeAndState(parammap);
		if(ListUtil.isEmpty(rsSkus)){
			throw new ApiException(SYS_CODE+".updateSkuStateByGoodsCode","rsSkus is null");
		}
		for(RsSku rsSku:rsSkus){
			this.updateSkuStateBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode(), dataState, null, null);
		}
		
	}
	@Override
	public void deleteSkuByGoodsCode(String goodsCode, String tenantCode) {
		if(!StringUtils.isBlank(goodsCode)&&!StringUtils.isBlank(tenantCode)){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", goodsCode);
			map.put("tenantCode", tenantCode);
			map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
			List<RsSku> rsSkus = querySkuByGoodsCodeAndState(map);
			if(ListUtil.isEmpty(rsSkus)){
				throw new ApiException(SYS_CODE+".deleteSkuByGoodsCode.","rsSkus is null");
			}
			for(RsSku rsSku:rsSkus){
				this.deleteSkuBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode());
			}
		}else{
			throw new ApiException(SYS_CODE+".deleteSkuByGoodsCode","goodsCode is null");
		}
		
		
	}
	/**
	 * Returns true when at least one row was deleted. Blank input throws, and mapper errors are
	 * rethrown with the map text.
	 */
	private boolean deleteSkuBySkuCode(String skuCode,String tenantCode) {
		if(!StringUtils.isBlank(skuCode)&&!StringUtils.isBlank(tenantCode)){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("skuCode", skuCode);
			map.put("tenantCode", tenantCode);
			int i=0;
			try {
				i=rsSkuMapper.delByCode(map);
				return i>0;
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".deleteSkuBySkuCode", map.toString(),e);
			}
		}else{
			throw new ApiException(SYS_CODE+".deleteSkuBySkuCode","skuCode is null");
		}
	}
	/**
	 * Deletes every SKU row of the goods and returns whether any row went. deleteSkuByGoodsCodeNew
	 * uses that result to decide whether to clean files and relations.
	 */
	private boolean deleteSkuModelByGoodsCode(String goodsCode,String tenantCode) {
		if(!StringUtils.isBlank(goodsCode)&&!StringUtils.isBlank(tenantCode)){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", goodsCode);
			map.put("tenantCode", tenantCode);
			int i=0;
			try {
				i=rsSkuMapper.delByGoodsCode(map);
				return i>0;
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".deleteSkuModelByGoodsCode", map.toString(),e);
			}
		}else{
			throw new ApiException(SYS_CODE+".deleteSkuModelByGoodsCode","goodsCode is null");
		}
	}
	
	/**
	 * Null bill-state and old-state values are still put into the map, and the mapper receives
	 * them as null entries. Mapper errors are only logged and give false, unlike
	 * updateStateSkuModel, which throws.
	 */
	private boolean updateSkuStateBySkuCode(String skuCode,String tenantCode,Integer dataState,Integer dataOpbillstate,Integer oldDataState) {
		if(!StringUtils.isBlank(skuCode)&&!StringUtils.isBlank(tenantCode)&&null!=dataState){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("skuCode", skuCode);
			map.put("tenantCode", tenantCode);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);//增加主状态更改条件
			map.put("dataOpbillstate", dataOpbillstate);
			int i=0;
			try {
				i=rsSkuMapper.updateSkuStateBySkuCode(map);
			} catch (Exception e) {
				logger.error(SYS_CODE+".updateSkuStateBySkuCode", e);
			}
			return i>0;
		}else{
			throw new ApiException(SYS_CODE+".updateSkuStateBySkuCode","parammap is null");
		}
	}
	/**
	 * Goods-level form of the state update, with an extra oldDataStateStr entry in the map; errors
	 * are logged and give false.
	 */
	private boolean updateSkuStateByGoodsCode(String goodsCode,String tenantCode,Integer dataState,Integer dataOpbillstate,Integer oldDataState,String oldDataStateStr) {
		if(!StringUtils.isBlank(goodsCode)&&!StringUtils.isBlank(tenantCode)&&null!=dataState){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", goodsCode);
			map.put("tenantCode", tenantCode);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);//增加主状态更改条件
			map.put("dataOpbillstate", dataOpbillstate);
			map.put("oldDataStateStr", oldDataStateStr);
			int i=0;
			try {
				i=rsSkuMapper.updateSkuStateByGoodsCode(map);
			} catch (Exception e) {
				logger.error(SYS_CODE+".updateSkuStateByGoodsCode", e);
			}
			return i>0;
		}else{
			throw new ApiException(SYS_CODE+".updateSkuStateByGoodsCode","parammap is null");
		}
	}
	/**
	 * Builds the code map and shelves through the mapper; blank input throws.
	 */
	private void updatetSkuShelveBySkuCode(String skuCode,String tenantCode) {
		if(!StringUtils.isBlank(skuCode)&&!StringUtils.isBlank(tenantCode)){
			 Map<String, Object> map = new HashMap<String, Object>();
			 map.put("skuCode", skuCode);
			 map.put("tenantCode", tenantCode);
			 updatetSkuPassBySkuCode(map);
		}else{
			throw new ApiException(SYS_CODE+".updatetSkuShelveBySkuCode.null");
		}
	}
	/**
	 * Mapper errors are only logged, so a failed shelve does not reach the caller.
	 */
	private void updatetSkuPassBySkuCode(Map<String, Object> map){
		if(null!=map&&!map.isEmpty()){
			try{
				rsSkuMapper.updatetSkuPassBySkuCode(map);
			}catch (Exception e){
				logger.error(SYS_CODE+"updatetSkuShelveBySkuCode.",e);
			}
		}else{
			throw new ApiException(SYS_CODE+".updatetSkuPassBySkuCodeMap is null");
		}
	}
	/**
	 * Cancels by code; blank input throws.
	 */
	private void updateCannelSku(String skuCode,String tenantCode) {
		if(!StringUtils.isBlank(skuCode)&&!StringUtils.isBlank(tenantCode)){
			 Map<String, Object> map = new HashMap<String, Object>();
			 map.put("skuCode", skuCode);
			 map.put("tenantCode", tenantCode);
			 updateCannelSkuBySkuCode(map);
		}else{
			throw new ApiException(SYS_CODE+".updateCannelSku.null");
		}
	}
	/**
	 * Cancel failures from the mapper are logged, not thrown, so callers cannot detect them.
	 */
	private void updateCannelSkuBySkuCode(Map<String, Object> map){
		if(null!=map&&!map.isEmpty()){
			try{
				rsSkuMapper.updateCannelSkuBySkuCode(map);
			}catch (Exception e){
				logger.error(SYS_CODE + ".updateSkuCannel", e);
			}
		}else{
			throw new ApiException(SYS_CODE+".updateSkuCannel.map is null");
		}
	}
    /**
     * An empty map or a mapper error gives null, which the callers then report as "rsSkus is
     * null".
     */
    private List<RsSku> querySkuByGoodsCodeAndState(Map<String, Object> map) {
		if(null!=map&&!map.isEmpty()){
			try{
				return rsSkuMapper.querySkuByGoodsCodeAndState(map);
			}catch (Exception e){
				logger.error(SYS_CODE + ".querySkuByGoodsCodeAndState", e);
			}
		}
		return null;
	}
	/**
	 * Replaces null prices and amounts on the row with zero, so later BigDecimal arithmetic such
	 * as updateCannelMode's sums cannot hit a null.
	 */
	private void makeDefSku(RsSku rsResourceGoods) {
		if(null==rsResourceGoods){
			return;
		}
		BigDecimal goodsNum = rsResourceGoods.getGoodsNum();
        BigDecimal goodsWeight = rsResourceGoods.getGoodsWeight();
        BigDecimal goodsAhnum = rsResourceGoods.getGoodsAhnum();
        BigDecimal goodsAhweight = rsResourceGoods.getGoodsAhweight();
        BigDecimal goodsSupplynum = rsResourceGoods.getGoodsSupplynum();
        BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight();
        BigDecimal goodsHangnum = rsResourceGoods.getGoodsHangnum();
        BigDecimal goodsHangweight = rsResourceGoods.getGoodsHangweight();
        rsResourceGoods.setPricesetMakeprice(rsResourceGoods.getPricesetMakeprice()==null?BigDecimal.ZERO:rsResourceGoods.getPricesetMakeprice());
        rsResourceGoods.setPricesetBaseprice(rsResourceGoods.getPricesetBaseprice()==null?BigDecimal.ZERO:rsResourceGoods.getPricesetBaseprice());
        rsResourceGoods.setPricesetAsprice(rsResourceGoods.getPricesetAsprice()==null?BigDecimal.ZERO:rsResourceGoods.getPricesetAsprice());
        rsResourceGoods.setPricesetPrefprice(rsResourceGoods.getPricesetPrefprice()==null?BigDecimal.ZERO:rsResourceGoods.getPricesetPrefprice());
        rsResourceGoods.setPricesetRefrice(rsResourceGoods.getPricesetRefrice()==null?BigDecimal.ZERO:rsResourceGoods.getPricesetRefrice());
        rsResourceGoods.setPricesetInsideprice(rsResourceGoods.getPricesetInsideprice()==null?BigDecimal.ZERO:rsResourceGoods.getPricesetInsideprice());
        rsResourceGoods.setGoodsNum(goodsNum==null?BigDecimal.ZERO:goodsNum);
		rsResourceGoods.setGoodsNum(goodsNum==null?BigDecimal.ZERO:goodsNum);
		rsResourceGoods.setGoodsNum(goodsNum==null?BigDecimal.ZERO:goodsNum);
        rsResourceGoods.setGoodsWeight(goodsWeight==null?BigDecimal.ZERO:goodsWeight);
        rsResourceGoods.setGoodsAhnum(goodsAhnum==null?BigDecimal.ZERO:goodsAhnum);
        rsResourceGoods.setGoodsAhweight(goodsAhweight==null?BigDecimal.ZERO:goodsAhweight);
        rsResourceGoods.setGoodsSupplynum(goodsSupplynum==null?BigDecimal.ZERO:goodsSupplynum);
        rsResourceGoods.setGoodsSupplyweight(goodsSupplyweight==null?BigDecimal.ZERO:goodsSupplyweight);
        rsResourceGoods.setGoodsHangnum(goodsHangnum==null?BigDecimal.ZERO:goodsHangnum);
        rsResourceGoods.setGoodsHangweight(goodsHangweight==null?BigDecimal.ZERO:goodsHangweight);
		
	}
	@Override
	public RsSku getSkuBySkuNo(String skuNo, String memberCode,String memberCcode,String channelCode,String tenantCode) {
		// The memberMcode filter is left out; the other arguments pass through to
		// getSkuBySkuNoType with no goods type.
		return getSkuBySkuNoType(skuNo, memberCode, memberCcode,channelCode,null, tenantCode);
	}
	@Override
	public RsSku getSkuByMcodeSkuNo(String skuNo,String memberMcode, String memberCode,
			String memberCcode,String channelCode,String tenantCode) {
		return getSkuBySkuNoType(skuNo, memberMcode, memberCode, memberCcode, channelCode,null, tenantCode);
	}
	
	@Override
	public RsSku getSkuBySkuNoType(String skuNo, String memberCode,String memberCcode,String channelCode,String goodsType,
			String tenantCode) {
		return getSkuBySkuNoType(skuNo,null, memberCode, memberCcode, channelCode, goodsType, tenantCode);
	}
	
	/**
	 * Queries with the given filters, then returns the first row whose channelCode equals the
	 * requested one, treating null as "". With channel null and rows [C1, null], the second row is
	 * returned. Null channel codes on the rows seen are changed to "" in memory.
	 */
	public RsSku getSkuBySkuNoType(String skuNo, String memberMcode,String memberCode,
			String memberCcode,String channelCode,String goodsType,String tenantCode) {
			 List<RsSku> rsSkuList = querySkuModelPage(getQueryParamMap("skuNo,memberMcode,memberCcode,memberCode,channelCode,goodsType,tenantCode",
					new Object[] { skuNo,memberMcode,memberCcode,memberCode,channelCode,goodsType,tenantCode}));
			 if(ListUtil.isEmpty(rsSkuList)){
				logger.error(SYS_CODE+".getSkuBySkuNoType", "rsSkuList is null");
				return null; 
			 }
			 if(null==channelCode){
				 channelCode="";
			 }
			 for(RsSku rsSku:rsSkuList){
				 
				 if(null==rsSku.getChannelCode()){
					 rsSku.setChannelCode("");
				 }
				 if(channelCode.equals(rsSku.getChannelCode())){
					 return rsSku;
				 }
			 }
			 return null;
	}
	@Override
	public RsSku getSkuBySkuNoAndMemberCode(String skuNo, String memberCode,
			String tenantCode) {
		List<RsSku> rsSkuList = querySkuModelPage(getQueryParamMap("skuNo,memberCode,tenantCode",
				new Object[] { skuNo,memberCode,tenantCode}));
		 if(ListUtil.isEmpty(rsSkuList)){
			 return null;
		 }
		 for(RsSku rsSku:rsSkuList){
			 if(!"18".equals(rsSku.getGoodsOrigin())){
				 return rsSku;
			 }
		 }
		return null;
	}
	@Override
	public void updateSkuEocode(String skuCode, String skuEocode, String tenantCode) throws ApiException {
		if(StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".updateSkuEocode.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCode", skuCode);
		map.put("skuEocode", skuEocode);
		map.put("tenantCode", tenantCode);
		updateSkuEocodeModelByCode(map);
		
	}
	@Override
	public void updateSkuEocodeByNo(String skuNo, String memberCcode, String skuEocode, String channelCode,
			String tenantCode) throws ApiException {
		if(StringUtils.isBlank(skuEocode)||StringUtils.isBlank(skuNo)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".updateSkuEocodeByNo.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuNo", skuNo);
		map.put("skuEocode", skuEocode);
		map.put("memberCcode", memberCcode);
		map.put("channelCode", channelCode);
		map.put("tenantCode", tenantCode);
		updateSkuEocodeModelByCode(map);
		
	}

	@Override
	public void updateVerByNo(String skuNo, String memberCcode, Integer channelTver,String channelCode, String tenantCode) throws ApiException {
		if(null==channelTver||StringUtils.isBlank(skuNo)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".updateVerByNo.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuNo", skuNo);
		map.put("channelTver", channelTver);
		map.put("memberCcode", memberCcode);
		map.put("channelCode", channelCode);
		map.put("tenantCode", tenantCode);
		updateSkuEocodeModelByCode(map);
	}

	@Override
	public List<RsSenddataDomain> deleteSkuByGoodsCodeNew(String goodsCode, String tenantCode,
			List<RsSku> rsSkuList) {
		if(StringUtil.isBlank(goodsCode)||StringUtil.isBlank(tenantCode)||ListUtil.isEmpty(rsSkuList)){
			return null;
		}
		if(deleteSkuModelByGoodsCode(goodsCode, tenantCode)){
			for(RsSku rsSku:rsSkuList){
				deleteSkuData(rsSku.getSkuCode(), tenantCode);
			}
		}
		return null;
		
	}
	@Override
	public List<RsSenddataDomain> deleteSkuByGoodsCodeNoNew(String goodsCode, String tenantCode,String goodsEocode,Map<String,String> skuCodeMap) {
		if(StringUtil.isBlank(goodsCode)||StringUtil.isBlank(tenantCode)){
			return null;
		}
		List<RsSku> rsSkuList = querySkuByGoodsCode(goodsCode,tenantCode);
		if(ListUtil.isEmpty(rsSkuList)){
			return null;
		}
		List<RsSenddataDomain> relist=new ArrayList<RsSenddataDomain>();
		for(RsSku rsSku:rsSkuList){
			if(MapUtil.isNotEmpty(skuCodeMap)){
				if(StringUtils.isNotBlank(skuCodeMap.get(rsSku.getSkuCode()))){//存在，不删除
					continue;
				}
			}
                deleteSkuModel(rsSku.getSkuId());
            deleteSkuData(rsSku.getSkuCode(), rsSku.getTenantCode());
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            try {
            	BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
            } catch (Exception e) {
            }
			// The goods snapshot is read after the deletion, so passing the copy lets saveSenddata
			// add the deleted SKU back into the snapshot's SKU list.
			List<RsSenddataDomain> list = saveSenddata(Collections.singletonList(rsSku),"skudelete",goodsEocode,rsSkuDomain,null);
			if(ListUtil.isNotEmpty(list)){
				relist.addAll(list);
			}
		}
		return relist;
	}
	@Override
	public List<RsSenddataDomain> deleteSkuBySkuCodeNew(RsSkuDomain rsSkuDomain,RsResourceGoods rsResourceGoods) {
		if(null==rsSkuDomain||null==rsResourceGoods){
			return null;
		}
		RsSku rsSku = new RsSku();
		try {
			BeanUtils.copyAllPropertys(rsSku, rsSkuDomain);
		} catch (Exception e) {
		}
		if(deleteSkuBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode())){
			deleteSkuData(rsSku.getSkuCode(), rsSku.getTenantCode());
			List<RsSku> rsSkuList=new ArrayList<RsSku>();
			rsSkuList.add(rsSku);
			return saveSenddata(rsSkuList,"skudelete",rsResourceGoods.getGoodsEocode(),rsSkuDomain,null);
		}
		return null;
	}
	/**
	 * Files are deleted by skuCode and relations by goodsSkuCode; the same map is reused, with
	 * skuCode removed before the second call.
	 */
	private void deleteSkuData(String skuCode,String tenantCode) {
		if(StringUtil.isBlank(skuCode)||StringUtil.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> map= new HashMap<String, Object>();
        map.put("skuCode", skuCode);
        map.put("tenantCode", tenantCode);
        rsGoodsOtherService.delGoodsFileBySkuCode(map);
        map.put("goodsSkuCode", skuCode);
        map.remove("skuCode");
        rsGoodsOtherService.delGoodsRelByGoodsCode(map);
		
	}
	
	@Override
	public List<RsSenddataDomain> updatetSkuPassByGoodsCodeNew(Integer dataState, Integer oldDataState,RsResourceGoods rsResourceGoods,String senddataParentcode) {
		if(null==rsResourceGoods){
			throw new ApiException(SYS_CODE+".updatetSkuPassByGoodsCodeNew.rsResourceGoods","参数为空");
		}
		return updatetSkuPassByGoodsCodeNew(dataState, oldDataState, rsResourceGoods, true,senddataParentcode);
	}
	/**
	 * Chooses the request type. Target GOODS_DATA_STATE_2 gives "insert" and bill state 1.
	 * Otherwise leaving state 2 gives "down", a target of GOODS_DATA_STATE_NO gives "deleteop",
	 * and leaving NO gives "add". Any other move leaves it blank. All SKUs of the goods are
	 * updated while they are in the old state, which defaults to the goods' state.
	 */
	private List<RsSenddataDomain> updatetSkuPassByGoodsCodeNew(Integer dataState, Integer oldDataState,RsResourceGoods rsResourceGoods,boolean minnum,String senddataParentcode) {
		if(null==rsResourceGoods){
			throw new ApiException(SYS_CODE+".updatetSkuPassByGoodsCodeNew.rsResourceGoods","参数为空");
		}
		String goodsCode = rsResourceGoods.getGoodsCode();
		String tenantCode= rsResourceGoods.getTenantCode();
		if(null==dataState||StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".updatetSkuPassByGoodsCodeNew.null","参数为空");
		}
		String requestType="";
		if(null==oldDataState){
			oldDataState=rsResourceGoods.getDataState();
		}
		Integer dataOpbillstate= ResourcesConstants.DATA_OPBILLSTATE_0;
		if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
			requestType = "insert";
			dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1;
		}else{
			if (oldDataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
				requestType = "down";
			}else if(dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_NO.intValue()){
				requestType = "deleteop";
			}else if(oldDataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_NO.intValue()){
				requestType = "add";
			}
        }
		if (!updateSkuStateByGoodsCode(goodsCode, tenantCode, dataState, dataOpbillstate, oldDataState,null)) {
			logger.error(SYS_CODE + ".updatetSkuPassByGoodsCodeNew.updateSkuStateByGoodsCode",
					goodsCode+"="+tenantCode+"="+dataState+"="+dataOpbillstate+"="+oldDataState);
			return null;
		}
		// A blank request type stops after the state change has already been written, so the SKUs
		// keep the new state but no records are made.
		if(StringUtils.isBlank(requestType)){
			logger.error(SYS_CODE + ".updatetSkuPassByGoodsCodeNew.requestType",goodsCode+"="+tenantCode+"="+dataState+"="+dataOpbillstate+"="+oldDataState);
			return null;
		}
		return saveSkuSend(dataState, oldDataState, rsResourceGoods, requestType,null,minnum,senddataParentcode);
	}
	
	/**
	 * With rsSku null it loads every SKU of the goods, and skuflag stays false, so only "skudown"
	 * records come out. When minnum is on, the target is state 2 and a channel exists, each SKU at
	 * or below the channel minimum is moved to GOODS_DATA_STATE_4 and gets a "skudown" record. The
	 * first up record's code becomes the parent of the down records.
	 */
	private List<RsSenddataDomain> saveSkuSend(Integer dataState, Integer oldDataState,RsResourceGoods rsResourceGoods,
			String requestType,RsSku rsSku,boolean minnum,String senddataParentcode) {
		if(null==rsResourceGoods||null==dataState){
			return null;
		}
		List<RsSku> rsSkuList=new ArrayList<RsSku>();
		boolean skuflag=true;//false 时不发送当前sku变更
		if(null==rsSku){
			skuflag=false;
			Map<String, Object> map= new HashMap<String,Object>();
			map.put("goodsCode",rsResourceGoods.getGoodsCode());
			map.put("tenantCode",rsResourceGoods.getTenantCode());
			rsSkuList = querySkuModelPage(map);		
		}else{
			rsSkuList.add(rsSku);
		}
		List<RsSku> rsSkuListsend= new ArrayList<RsSku>();
		String goodsEocode=rsResourceGoods.getGoodsEocode();
		List<RsSku> rsSkuDownListsend= new ArrayList<RsSku>();
		if(minnum&&dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_2){
			DisChannel disChannel = getChannel(rsResourceGoods.getChannelCode(), rsResourceGoods.getTenantCode());
			if(null!=disChannel){
				Date skuHdate = getSysDate();
				for(RsSku rsSku2:rsSkuList){
					rsSku2.setSkuHdate(skuHdate);
					rsSkuListsend.add(rsSku2);
					if(makeNum(rsResourceGoods,rsSku2,disChannel,false)){
						// The demotion only applies while the SKU is still in dataState; a failed
						// update returns false, and the SKU is still added to the down list below.
						updateSkuStateBySkuCode(rsSku2.getSkuCode(),rsSku2.getTenantCode(), ResourcesConstants.GOODS_DATA_STATE_4, ResourcesConstants.DATA_OPBILLSTATE_0, dataState);
						rsSkuDownListsend.add(rsSku2);
					}
				}
			}else{
				rsSkuListsend=rsSkuList;
			}
		}else{
			 rsSkuListsend=rsSkuList;
		}
		List<RsSenddataDomain> reList = new ArrayList<RsSenddataDomain>();
		  if(skuflag){
			List<RsSenddataDomain> upList = saveSenddata(rsSkuListsend,requestType,goodsEocode,senddataParentcode);
			if(ListUtil.isNotEmpty(upList)){
				reList.addAll(upList);
				senddataParentcode = upList.get(0).getSenddataCode();
			}
		 }
		 List<RsSenddataDomain> downList = saveSenddata(rsSkuDownListsend,"skudown",goodsEocode,senddataParentcode);
		if(ListUtil.isNotEmpty(downList)){
			reList.addAll(downList);
		}
		return reList;
	}
	/**
	 * Reads the channel from the DisUtil cache under "channelCode-tenantCode"; blank input gives
	 * null.
	 */
	private DisChannel getChannel(String channelCode, String tenantCode) {
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode",channelCode+"-"+tenantCode,DisChannel.class);
		return memchannel;
		
	}
	/**
	 * Takes the channel's rule list first and falls back to the tenant's "all" list. When the
	 * channel list exists but gives no true result, the "all" list is tried as well. When the
	 * "all" list was already the first choice, nothing else is tried.
	 */
	private boolean makeNum(RsResourceGoods rsResourceGoods,RsSku rsSku,DisChannel disChannel,boolean up) {
		if(null==rsSku||null==rsResourceGoods||null==disChannel){
			return false;
		}
		List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode()+"-"+disChannel.getTenantCode(),DisDgnumDomain.class );
		boolean flag=false;
		if(ListUtil.isEmpty(disDpriceList)){
			flag=true;
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(),DisDgnumDomain.class );
		}
		if(ListUtil.isEmpty(disDpriceList)){
			return false;
		}
		if(makeNum(disDpriceList,rsResourceGoods,rsSku,up)){
			return true;
		}
		if(flag){
			return false;
		}
		disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(),DisDgnumDomain.class );
		return makeNum(disDpriceList,rsResourceGoods,rsSku,up);
	}
	/**
	 * Flattens the goods and then the SKU into one map by JSON round trips. A key present in both,
	 * such as dataState, ends up with the SKU's value.
	 */
	private Map<String, Object> makeObject(RsResourceGoods rsResourceGoods,RsSku rsSku) {
		Map<String, Object> obj =new HashMap<String, Object>();
		if(null!=rsResourceGoods){
			obj.putAll((Map<? extends String, ? extends Object>) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods), String.class, Object.class));
		}
		if(null!=rsSku){
			obj.putAll((Map<? extends String, ? extends Object>) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku), String.class, Object.class));
		}
		return obj;
	}
	/**
	 * The first rule whose conditions match decides, and later rules are not read. Its minimum
	 * defaults to 0. With up=false the result is true when supply ≤ minimum, with up=true when
	 * supply > minimum: for minimum 5, supply 5 gives true for down and supply 6 for up. A null
	 * supply on the SKU is set to 0.
	 */
	private boolean makeNum(List<DisDgnumDomain> disDgnumDomainList,RsResourceGoods rsResourceGoods,RsSku rsSku,boolean up) {
		if(ListUtil.isEmpty(disDgnumDomainList)||null==rsResourceGoods||null==rsSku){
			return false;
		}
		if(null==rsSku.getGoodsSupplynum()){
			rsSku.setGoodsSupplynum(BigDecimal.ZERO);
		}
		Map<String, Object> mapobj=makeObject(rsResourceGoods, rsSku);
		for(DisDgnumDomain disDgnumDomain:disDgnumDomainList){
			Map<String, List<String>> map = makeDgnumlist(disDgnumDomain.getDisDgnumListList());
			if(!checkConf(map,mapobj)){//条件不符合
				continue;
			}
			makeListNum(disDgnumDomain,mapobj);
			if(null==disDgnumDomain.getDgnumMin()){
				disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
			}
			if(!up&&rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin())<=0){
				return true;
			}
			if(up&&rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin())>0){
				return true;
			}
			return false;
		}
		return false;
		
	}
	/**
	 * Runs only when dgnumPro is "2" or the first line's type is goodsNo or skuNo. The first line
	 * whose condition holds overrides the price, taken from a positive list price or else from a
	 * numeric value name, and any positive maximum and minimum.
	 */
	private void makeListNum(DisDgnumDomain disDgnumDomain,Object mapobj) {
		if(null==disDgnumDomain||ListUtil.isEmpty(disDgnumDomain.getDisDgnumListList())){
			return;
		}

		String confList = disDgnumDomain.getDisDgnumListList().get(0).getDgnumListType();
		if(!"2".equals(disDgnumDomain.getDgnumPro())&&!"goodsNo".equals(confList)&&!"skuNo".equals(confList)){
			return;
		}
		//取第一条满足条件的配置进行赋值
		for(DisDgnumList disDgnumList:disDgnumDomain.getDisDgnumListList()){
			Object objValue = BeanUtils.newForceGetProperty(mapobj, disDgnumList.getDgnumListType());
			List<String> relist = new ArrayList<String>();
			relist.add(disDgnumList.getDgnumListValue());
			if(cond(relist,disDgnumList.getDgnumListTerm(), objValue)){
				if(null!=disDgnumList.getDgnumListPrice()&&disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO)>0){
					disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
				}else if(StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())){
					try{
						disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
					}catch (Exception e){
					}
				}
				if(null!=disDgnumList.getDgnumListMax()&&disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO)>0){
					disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
				}
				if(null!=disDgnumList.getDgnumListMinx()&&disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO)>0){
					disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
				}
				break;
			}
		}
	}
	/**
	 * Groups the rule lines by "type|term", with a blank term set to "=" on the line itself. Lines
	 * (goodsNo,=,A), (goodsNo,=,B) and (skuNum,>,3) give {"goodsNo|=":[A,B], "skuNum|>":[3]}. An
	 * empty input gives null, which checkConf accepts.
	 */
	private Map<String, List<String>> makeDgnumlist(List<DisDgnumList> disDgnumListList) {
		if(ListUtil.isEmpty(disDgnumListList)){
			return null;
		}
		Map<String,List<String>> map = new HashMap<String, List<String>>();
		List<String> list;
		for(DisDgnumList disDpriceConf : disDgnumListList){
			if(StringUtils.isBlank(disDpriceConf.getDgnumListTerm())){
				disDpriceConf.setDgnumListTerm("=");
			}
			list=map.get(disDpriceConf.getDgnumListType()+"|"+disDpriceConf.getDgnumListTerm());
			if(null==list){
				list = new ArrayList<>();
				map.put(disDpriceConf.getDgnumListType()+"|"+disDpriceConf.getDgnumListTerm(), list);
			}
			list.add(disDpriceConf.getDgnumListValue());
		}
		return map;
	}
	/**
	 * Every group must pass, so groups combine with AND, while the values inside one group combine
	 * with OR for "=" through cond. A null or empty map passes at once.
	 */
	private boolean checkConf(Map<String,List<String>> map,Object obj){
		if(null== map||map.isEmpty()){
			return true;//条件都为空 直接返回
		}
		boolean flag=true;
		String term="";
		String key="";
		for(String keys: map.keySet()){
			String[] keyStr = keys.split("\\|");
			if(null==keyStr||keyStr.length==0){
				continue;
			}
			key =keyStr[0];
			if(keyStr.length>1){
				term =keyStr[1];
			}
			Object objValue = BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList = map.get(keys);
			// indexOf > 0 means a string that starts with a comma is not split. For a comma-joined
			// value the inner loop stops at the first matching part; when no part matches, flag
			// is set to false and the check fails.
			if(objValue instanceof String && null!=objValue&&objValue.toString().indexOf(",")>0){
				String[] otrs = objValue.toString().split("\\,");
				boolean matched = false;
				for(String o:otrs){
					if(cond(valueList, term, o)){//没有拼装组合在循环内看看有没有满足的直接break
						matched = true;
						break;
					}
				}
				if(!matched){
					flag=false;
					break;
				}
				continue;
			}
			if(!cond(valueList, term, objValue)){//没有拼装组合直接goout
				flag=false;
				break;
			}
		}
		return flag;
	}
	/**
	 * Numeric terms compare only the first value as an Integer, so "2.5" throws
	 * NumberFormatException. "<" passes when value < object, so value 3 against 5 passes. ">"
	 * passes when value > object, ">=" when value ≥ object, "=<" when value ≤ object. "!=" passes
	 * when the object is not among the values, and "=" or any other term when it is. Null and
	 * blank become "0" or "".
	 */
	private boolean cond(List<String> valueList,String term,Object objValue){
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term="=";
		}
		boolean flag=true;
		String value=valueList.get(0);
		if("<".equals(term)){
			if(StringUtils.isBlank(value)) {
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString()) ) {
				flag=false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)) {
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value) <=Integer.valueOf(objValue.toString())  ) {
				flag=false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)) {
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value) <Integer.valueOf(objValue.toString()) ) {
				flag=false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)) {
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value) >Integer.valueOf(objValue.toString())) {
				flag=false;
			}
		}else if("!=".equals(term)){
			if(null==objValue){
				objValue="";
			}
			if(valueList.contains(objValue.toString())) {
				flag=false;
			}
		}else{
			if(null==objValue){
				objValue="";
			}
			if(!valueList.contains(objValue.toString())) {
				flag=false;
			}
		}
		return flag;
		
	}
	
	/**
	 * Short form with no SKU domain to merge into the goods snapshot.
	 */
	private List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList,String requestType,String goodsEocode,String senddataParentcode) {
		return saveSenddata(rsSkuList, requestType, goodsEocode, null,senddataParentcode);
	}
	/**
	 * For each SKU the goods snapshot is loaded once per goodsCode and cached in rsmap. A given
	 * domain is added to the snapshot's SKU list when its code is missing. For one tenant code
	 * fixed here, the list is narrowed to the current SKU. An "RsSku" and an "RcRsSku" record are
	 * built, plus "RsResourceGoodsEdit" unless the type is skudown or skudeleteop. Two SKUs with
	 * "skuadd" give 6 records, with "skudown" 4.
	 */
	private List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList,String requestType,String goodsEocode,RsSkuDomain rsSkuDomain,String senddataParentcode) {
		if(ListUtil.isEmpty(rsSkuList)||StringUtils.isBlank(requestType)){
			return null;
		}
		List<RsSenddataDomain> rsSenddataDomainList=new ArrayList<RsSenddataDomain>();
		Map<String, RsResourceGoodsReDomain> rsmap = new HashMap<String, RsResourceGoodsReDomain>();
		for(RsSku rsSku:rsSkuList){
			//sku将最新信息发送给商品
			RsResourceGoodsReDomain rsResourceGoodsReDomain = rsmap.get(rsSku.getGoodsCode());
			if(null==rsResourceGoodsReDomain){
				rsResourceGoodsReDomain = getRsResourceGoodsService().getResourceGoodsByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsSku.getGoodsCode(),rsSku.getTenantCode()}));
				if(null!=rsSkuDomain){
					if(!ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
						boolean fl=true;
						for(RsSkuDomain rsSkuDomainOld: rsResourceGoodsReDomain.getRsSkuDomainList()){
							if(rsSkuDomainOld.getSkuCode().equals(rsSkuDomain.getSkuCode())){
								fl=false;
								break;
							}
						}
						if(fl){
							rsResourceGoodsReDomain.getRsSkuDomainList().add(rsSkuDomain);
						}
					}else{
						List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
						rsSkuDomainList.add(rsSkuDomain);
						rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
					}
				}
				if("2021011200000001".equals(rsSku.getTenantCode())){//只放当前sku
					List<RsSkuDomain>  rsSkuDomainList = new ArrayList<RsSkuDomain>();
							RsSkuDomain rsSkuDomain1=makeSkuDomain(rsSku,null);
							rsSkuDomainList.add(rsSkuDomain1);
						rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
				}
				rsmap.put(rsSku.getGoodsCode(), rsResourceGoodsReDomain);
			}else if("2021011200000001".equals(rsSku.getTenantCode())){//只放当前sku
				List<RsSkuDomain>  rsSkuDomainList = new ArrayList<RsSkuDomain>();
				for(RsSkuDomain  rsSkuDomainOld: rsResourceGoodsReDomain.getRsSkuDomainList()){
					if(!rsSku.getSkuCode().equals(rsSkuDomainOld.getSkuCode())){
						    RsSkuDomain rsSkuDomain1=makeSkuDomain(rsSku,null);
							rsSkuDomainList.add(rsSkuDomain1);
					}
				}
				if(ListUtil.isNotEmpty(rsSkuDomainList)){
					rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
					rsmap.put(rsSku.getGoodsCode(), rsResourceGoodsReDomain);
				}
			}
			// The snapshot is serialised per SKU, after the list changes above, so each record
			// carries the goods as seen at that SKU.
			String fdBizcodestr=JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);//sku将最新信息发送给商品
			RsSenddataDomain rsSenddataDomain=new RsSenddataDomain();
			rsSenddataDomain.setSenddataParentcode(senddataParentcode);
			rsSenddataDomain.setEsrequestType(requestType);//用sku变化的操作类型，比如add.更新实时性 add,down,modify
			rsSenddataDomain.setMemberCode(rsSku.getMemberCode());
			rsSenddataDomain.setChannelCode(rsSku.getChannelCode());
			rsSenddataDomain.setTenantCode(rsSku.getTenantCode());
			rsSenddataDomain.setAppmanageIcode(rsSku.getAppmanageIcode());
			rsSenddataDomain.setFdBizcode(rsSku.getSkuCode());
			rsSenddataDomain.setFdBiztype("RsSku");
			rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
			rsSenddataDomain.setFdState(rsSku.getDataState());
			rsSenddataDomain.setFdBizid(rsSku.getSkuId());
			
			rsSenddataDomainList.add(rsSenddataDomain);
			
			RsSenddataDomain rsSenddata1Domain=new RsSenddataDomain();
			rsSenddata1Domain.setSenddataParentcode(senddataParentcode);
			rsSenddata1Domain.setEsrequestType(requestType);//用sku变化的操作类型，比如add.更新实时性 add,down,modify
			rsSenddata1Domain.setChannelCode(rsSku.getChannelCode());
			rsSenddata1Domain.setTenantCode(rsSku.getTenantCode());
			rsSenddata1Domain.setAppmanageIcode(rsSku.getAppmanageIcode());
			rsSenddata1Domain.setFdBizcode(rsSku.getSkuCode());
			rsSenddata1Domain.setFdBiztype("RcRsSku");
			rsSenddata1Domain.setFdBizcodestr(fdBizcodestr);
			rsSenddata1Domain.setFdState(rsSku.getDataState());
			rsSenddata1Domain.setFdBizid(rsSku.getSkuId());
			
			rsSenddataDomainList.add(rsSenddata1Domain);
			
			if(!"skudown".equals(requestType)&&!"skudeleteop".equals(requestType)){
				
				RsSenddataDomain rsSenddata2Domain=new RsSenddataDomain();
						rsSenddata2Domain.setEsrequestType(requestType);//用商品变化的操作类型，比如add+
						rsSenddata2Domain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
						rsSenddata2Domain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
						rsSenddata2Domain.setTenantCode(rsResourceGoodsReDomain.getTenantCode());
						rsSenddata2Domain.setAppmanageIcode(rsResourceGoodsReDomain.getAppmanageIcode());
						rsSenddata2Domain.setFdBizcode(rsResourceGoodsReDomain.getGoodsCode());
						rsSenddata2Domain.setFdBiztype("RsResourceGoodsEdit");
						rsSenddata2Domain.setFdBizcodestr(fdBizcodestr);
						rsSenddata2Domain.setFdBizid(rsResourceGoodsReDomain.getGoodsId());
						rsSenddata2Domain.setFdState(rsResourceGoodsReDomain.getDataState());
						
						rsSenddataDomainList.add(rsSenddata2Domain);
					
			}
			
		}
		
		return rsSenddataDomainList;
	}
	
	
	@Override
	public List<RsSenddataDomain> updatetSkuPassBySkuCodeNew(Integer dataState, Integer oldDataState,String skuCode,String tenantCode,RsResourceGoods rsResourceGoods) {
		if(null==dataState||StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)||null==rsResourceGoods){
			throw new ApiException(SYS_CODE+".updatetSkuPassBySkuCodeNew.null","参数为空");
		}
		return updatetSkuPassBySkuCodeNew(dataState, oldDataState, skuCode, tenantCode, rsResourceGoods, true,null);
	}
	@Override
	public List<RsSenddataDomain> updatetSkuPassBySkuCodeNew(Integer dataState, Integer oldDataState, String skuCode,
			String tenantCode, RsResourceGoods rsResourceGoods,boolean minnum,String senddataParentcode) {
		if(null==dataState||StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)||null==rsResourceGoods){
			throw new ApiException(SYS_CODE+".updatetSkuPassBySkuCodeNew.null","参数为空");
		}
		RsSku rsSku = getSkuModelByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{skuCode,tenantCode}));
		if(null==rsSku){
			logger.error(SYS_CODE + ".updatetSkuPassBySkuCodeNew.rsSku",skuCode+"-"+tenantCode+"-"+dataState+"+"+oldDataState);
			return null;
		}
		if(null==oldDataState){
			oldDataState=rsSku.getDataState();
		}
		String requestType="";
		Integer dataOpbillstate= ResourcesConstants.DATA_OPBILLSTATE_0;
		if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
			requestType = "skuinsert";
			dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1;
		}else{
			if (oldDataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
				requestType = "skudown";
			}else if(dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_NO.intValue()){
				requestType = "skudeleteop";
			}else if(oldDataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_NO.intValue()){
				requestType = "skuadd";
			}
        }
		if (!updateSkuStateBySkuCode(skuCode, tenantCode, dataState, dataOpbillstate, rsSku.getDataState())) {
			logger.error(SYS_CODE + ".updatetSkuPassBySkuCodeNew.dataState",skuCode+"-"+tenantCode+"-"+dataState+"-"+dataOpbillstate+"-"+oldDataState);
			return null;
		}
		if(StringUtils.isBlank(requestType)){
			logger.error(SYS_CODE + ".updatetSkuPassBySkuCodeNew.requestType",skuCode+"="+tenantCode+"="+dataState+"="+dataOpbillstate+"="+oldDataState);
			return null;
		}
		rsSku.setDataOpbillstate(dataOpbillstate);
		rsSku.setDataState(dataState);
		return saveSkuSend(dataState, oldDataState, rsResourceGoods, requestType,rsSku,minnum,senddataParentcode);
	}

	@Override
	public void updateGoodsEocodeByNo(String goodsCode, String goodsEocode, String tenantCode) throws ApiException {
		
		if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".updateGoodsEocodeByNo.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("goodsEocode", goodsEocode);
		map.put("tenantCode", tenantCode);
		updateGoodsEocodeModelByCode(map);
		
	}

	@Override
	public void updateGoodsSpByNo(String goodsSp, String skuNo, String memberCcode, String tenantCode, String channelCode) throws ApiException {
		if(StringUtils.isBlank(goodsSp)||StringUtils.isBlank(skuNo)||StringUtils.isBlank(memberCcode)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".updateGoodsSpByNo.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsSp", goodsSp);
		map.put("skuNo", skuNo);
		map.put("memberCcode", memberCcode);
		map.put("tenantCode", tenantCode);
		map.put("channelCode", channelCode);
		updateGoodsSpModelByNo(map);
		
	}

	@Override
	public void updateGoodsSpByCode (String goodsSp, String skuCode, String tenantCode) throws ApiException {
		if(StringUtils.isBlank(goodsSp)||StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".updateGoodsSpByCode.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsSp", goodsSp);
		map.put("skuCode", skuCode);
		map.put("tenantCode", tenantCode);
		updateGoodsSpModelByNo(map);
		
	}

	@Override
	public void updateSkuNprice(RsSkuDomain rsSkuDomain) {
		if(rsSkuDomain == null){
			throw new ApiException(SYS_CODE+".updateSkuNprice.param.null");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuNo", rsSkuDomain.getSkuNo());
		map.put("goodsOrigin", "17");
		map.put("memberCode", rsSkuDomain.getMemberCode());
		map.put("tenantCode", rsSkuDomain.getTenantCode());
		map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());
		updateSkuNewNprice(map);
		
	}
	
	/**
	 * An empty map returns silently; zero changed rows throws ".num".
	 */
	public void updateSkuNewNprice(Map<String, Object> map) {
    	if (null == map || map.isEmpty())
    		return;
    	int i=0;
    	try{
    		i=rsSkuMapper.updateSKuPriceBySku(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".updateSKuPriceBySku.ex",e);
		}
		if(1>i){
			throw new ApiException(SYS_CODE+".updateSKuPriceBySku.num");
		}
    }
	/**
	 * Shared goodsSp update; zero changed rows throws ".num".
	 */
	public void updateGoodsSpModelByNo(Map<String, Object> map) {
    	if (null == map || map.isEmpty())
    		return;
    	int i=0;
    	try{
    		i=rsSkuMapper.updateGoodsSp(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".updateGoodsSpModelByNo.ex",e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateGoodsSpModelByNo.num");
		}
    }

	@Override
	public void updateSkuNextState(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			return;
		}
		this.updateSkuNextModelByCode(map);
	}

	@Override
	public String updateSkuDataOpbilistStateProcess(String channelCode, String tenantCode) {
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
			return "error";
		}
		loadDb(channelCode, tenantCode);
		return "success";
	}
	/**
	 * Pages rows whose next bill state is in the listed set, oldest first, 100 per page. It sends
	 * the numeric first segments of their skuEocode to "cmc.disGoods.getgoodswarehouse", so
	 * "123|456" becomes 123. A non-numeric segment throws. It stops on a non-"SUCCESS" reply, an
	 * empty or short page, or after 11 passes, sleeping 5 s each pass: at most 55 s.
	 */
	private void loadDb(String channelCode, String tenantCode) {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			map.put("channelCode", channelCode);
			map.put("tenantCode", tenantCode);
			map.put("colName0", "DATA_OPNEXTBILLSTATE");
			map.put("colValue0", "1,2,3,4,5,-1");
			int startRow = -100;
			int page = 100;
			boolean flag = true;
			QueryResult<RsSku> result=null;
			int xh = 0;
			String apiCode="cmc.disGoods.getgoodswarehouse";
			do {
				// startRow begins at −100 so the first pass reads from row 0; later passes
				// continue from getRecordCountNo() plus the page size.
				startRow += page;
				map.put("startRow", startRow);
				map.put("rows", page);
				result = this.queryDisAndSkuPage(map);
				if (null == result || null==result.getPageTools()|| null == result.getRows() || result.getRows().isEmpty()) {
					flag = false;
				} else {
					startRow=result.getPageTools().getRecordCountNo();
					List<Integer> ids=new ArrayList<Integer>();
					for(RsSku rsSku:result.getList()){
						String skuEocode = rsSku.getSkuEocode();
						if(StringUtils.isBlank(skuEocode)){
							continue;
						}
						String[] split = skuEocode.split("\\|");
						ids.add(Integer.parseInt(split[0]));
					}
					if(ListUtil.isNotEmpty(ids)){
						Map<String, Object> param=new HashMap<String, Object>();
						param.put("channelCode", channelCode);
						param.put("tenantCode", tenantCode);
						param.put("goods_ids", ids);
						Map<String, Object> paramMap = new HashMap<String, Object>();
				        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(param));
				        paramMap.put("channelCode",channelCode);
				        paramMap.put("tenantCode",tenantCode);
				        String json=(String) getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
				        if(StringUtils.isBlank(json)||!"SUCCESS".equals(json)){
				        	logger.error(SYS_CODE+".sendLevelClearByDis  json", paramMap.toString());
				        	flag = false;
				        }
					}
					if(result.getRows().size() != page){//当前行数小于查询行数时跳出循环
						flag = false;
					}
				}
				
				Thread.sleep(5000);
				if (++xh>10) {
					flag = false;
				}
			} while (flag);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}

	
	@Override
	public QueryResult<RsSkuDomain> querySkuSensitPage(Map<String, Object> map) {
		
		List<RsSku> rsSkuList = querySkuSensitModelPage(map);
		List<RsSkuDomain> rsSkuDomainList = makeRsSkuDomainList(rsSkuList);
		QueryResult<RsSkuDomain> queryResult=new QueryResult<RsSkuDomain>();
		PageTools pageTools= new PageTools();
		pageTools.setRecordCount(countSkuSensit(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSkuDomainList);
		return queryResult;
	}
	
	 /**
	  * Sensitive-data list query; a failure is logged and null is returned.
	  */
	 private List<RsSku> querySkuSensitModelPage(Map<String, Object> parammap) {
	        try {
	        	return this.rsSkuMapper.querySkuSensit(parammap);
	        } catch (Exception e) {
	        	this.logger.error(SYS_CODE + ".querySkuSensitModelPage", e);
	            return null;
	        }
	    }
	 
	 /**
	  * Sensitive-data count; returns 0 when the query fails.
	  */
	 private int countSkuSensit(Map<String, Object> map) {
	        int i = 0;
	        try {
	            i = this.rsSkuMapper.countSkuSensit(map);
	        } catch (Exception e) {
	        	this.logger.error(SYS_CODE + ".countSkuSensit", e);
	        }
	        return i;
	    }
	 
	@Override
	public String countSkuByMap(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			logger.error(SYS_CODE+".countSkuByMap.", "param is null");
			return null;
		}
		int count = countSku(map);
		return String.valueOf(count);
	}	 
}
