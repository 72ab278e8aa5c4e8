/*
 * Saves, replaces, deletes and pages a tenant's product SKU rows. RsSkuMapper handles the sku
 * table, and injected services handle files, related goods, spec values and outgoing flow-data
 * messages. saveSkuListRe is the main write path. It deletes the goods' stored SKUs that are
 * absent from the incoming list and queues update messages for SKUs that carry a code. It then
 * saves each SKU through saveSkuDomain, which picks a main picture, validates, fills defaults,
 * inserts or updates the row, and then rewrites its files, spec values and related goods.
 * querySkuPage turns rows back into domain objects with their files and relations. The
 * collaborators are set through setters and must be wired before any public method runs.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSkuNewService;
import com.talvibex.laser.service.resources.service.RsSkuOneService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileType;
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

import org.jsoup.helper.StringUtil;

/**
 * 商品SKU
 */
public class RsSkuNewServiceImpl extends BaseServiceImpl implements RsSkuNewService {
    /**
     * Prefix for every log location and ApiException code raised in this class, for example
     * "rs.RsSkuNewServiceImpl.makeSku.ex".
     */
    public static final String SYS_CODE = "rs.RsSkuNewServiceImpl";

    /**
     * Mapper for the sku table, used here for insert, selective update, delete by primary key,
     * lookup by code, query, count and reading the database time.
     */
    private RsSkuMapper rsSkuMapper;
    private RsSpecValueService rsSpecValueService;
    /**
     * Used for both the file rows and the related-goods rows of a SKU: deleting them, saving them
     * and paging them back.
     */
    private RsGoodsOtherService rsGoodsOtherService;
    /**
     * Receives the batched flow-data messages built after SKUs are updated or deleted.
     */
    private RsSenddataBaseService rsSenddataBaseService;
    private RsSkuOneService rsSkuOneService;
    private RsGoodsBuyService rsGoodsBuyService;
    private RsGoodsPriceService rsGoodsPriceService;
    private RsSkuService rsSkuService;
    public RsSkuService getRsSkuService() {
		return rsSkuService;
	}

	public void setRsSkuService(RsSkuService rsSkuService) {
		this.rsSkuService = rsSkuService;
	}

	public RsSkuMapper getRsSkuMapper() {
        return rsSkuMapper;
    }

    public void setRsSkuMapper(RsSkuMapper rsSkuMapper) {
        this.rsSkuMapper = rsSkuMapper;
    }

    public RsSpecValueService getRsSpecValueService() {
        return rsSpecValueService;
    }

    public void setRsSpecValueService(RsSpecValueService rsSpecValueService) {
        this.rsSpecValueService = rsSpecValueService;
    }
    
    public RsGoodsOtherService getRsGoodsOtherService() {
        return rsGoodsOtherService;
    }

    public void setRsGoodsOtherService(RsGoodsOtherService rsGoodsOtherService) {
        this.rsGoodsOtherService = rsGoodsOtherService;
    }
    
    public RsSenddataBaseService getRsSenddataBaseService() {
        return rsSenddataBaseService;
    }

    public void setRsSenddataBaseService(
    		RsSenddataBaseService rsSenddataBaseService) {
        this.rsSenddataBaseService = rsSenddataBaseService;
    }
    
    public RsSkuOneService getRsSkuOneService() {
        return rsSkuOneService;
    }

    public void setRsSkuOneService(
    		RsSkuOneService rsSkuOneService) {
        this.rsSkuOneService = rsSkuOneService;
    }
    
    public RsGoodsBuyService getRsGoodsBuyService() {
        return rsGoodsBuyService;
    }

    public void setRsGoodsBuyService(
    		RsGoodsBuyService rsGoodsBuyService) {
        this.rsGoodsBuyService = rsGoodsBuyService;
    }
    public RsGoodsPriceService getRsGoodsPriceService() {
        return rsGoodsPriceService;
    }

    public void setRsGoodsPriceService(
    		RsGoodsPriceService rsGoodsPriceService) {
        this.rsGoodsPriceService = rsGoodsPriceService;
    }
    
    /**
     * 判断sku是否可以存储
     * @param rsSkuDomain
     * @return
     */
    private String checkSku(RsSkuDomain rsSkuDomain){
    	// A null input, a missing or negative price, or a missing or negative stock each end the
    	// check at once with a single message. Zero is accepted for both price and stock.
    	if(null==rsSkuDomain){
    		return "参数为空";
    	}
    	if(null==rsSkuDomain.getPricesetNprice() || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<0){
    		return "价格信息有误";
    	}
    	if(null==rsSkuDomain.getGoodsNum() || rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO)<0){
    		return "库存信息有误";
    	}
    	
    	// The remaining checks append to one message, so the caller gets all blank fields
    	// together. An empty result means the SKU may be saved, and saveSkuMode throws on any
    	// non-blank result.
    	String msg="";
    	if(StringUtils.isBlank(rsSkuDomain.getTenantCode())){
    		msg+="租户代码为空;";
    	}
    	if(StringUtils.isBlank(rsSkuDomain.getSkuName())){
    		msg+="sku名称为空;";
    	}
    	if(StringUtils.isBlank(rsSkuDomain.getGoodsCode())){
    		msg+="商品代码为空;";
    	}
    	// When goodsPro is "5", the SKU must carry at least one related-goods entry. Other
    	// goodsPro values skip this check.
    	if (StringUtils.isNotBlank(rsSkuDomain.getGoodsPro())&&//组合商品
				"5".equals(rsSkuDomain.getGoodsPro()) &&
				ListUtil.isEmpty(rsSkuDomain.getRsGoodsRelDomainList())) {//商品里面商品
			
				msg += "组合商品内商品不能为空";

		}
    	return msg;
    }
    
    /**
     * Copies the non-null domain fields onto rsSku, creating a new RsSku when null is passed. It
     * then zeroes missing counters and derives missing stock and weight figures from one another.
     * It returns null only when the domain is null.
     */
    private RsSku makeSku(RsSkuDomain rsSkuDomain,RsSku rsSku){
    	if(null==rsSkuDomain){
    		return null;
    	}
    	if(null==rsSku){
    		rsSku=new RsSku();
    	}
    	try {
    		// A copy failure is logged and rethrown as ApiException, so saveSkuMode stops before
    		// any row is written.
    		BeanUtils.copyAllPropertysNotNull(rsSku, rsSkuDomain);
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSku", e);
			throw new ApiException(SYS_CODE+".makeSku.ex", e);
		}
			
			///以防万一
			if(null== rsSku.getGoodsNum()){
				rsSku.setGoodsNum(BigDecimal.ZERO);
			}
			if(null== rsSku.getGoodsWeight()){
				rsSku.setGoodsWeight(BigDecimal.ZERO);
			}
			if(null== rsSku.getGoodsSupplynum()){
				rsSku.setGoodsSupplynum(BigDecimal.ZERO);
			}
			if(null== rsSku.getGoodsSupplyweight()){
				rsSku.setGoodsSupplyweight(BigDecimal.ZERO);
			}
			if(null== rsSku.getGoodsOneweight()){
				rsSku.setGoodsOneweight(BigDecimal.ZERO);
			}
			
			// A minimum order quantity that is null or zero becomes 1. Any other value, including
			// a negative one, is kept.
			if(null== rsSku.getGoodsMinnum() || rsSku.getGoodsMinnum().compareTo(BigDecimal.ZERO) == 0){
				rsSku.setGoodsMinnum(new BigDecimal("1"));
			}
			
			
			///************计算各种数量和重量************
			if(rsSku.getGoodsNum().compareTo(BigDecimal.ZERO) != 0 && rsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) == 0){
				rsSku.setGoodsSupplynum(rsSku.getGoodsNum());
				rsSku.setGoodsSupplyweight(rsSku.getGoodsWeight());
			}else if(rsSku.getGoodsNum().compareTo(BigDecimal.ZERO) == 0 && rsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) != 0){
				rsSku.setGoodsNum(rsSku.getGoodsSupplynum());
				rsSku.setGoodsWeight(rsSku.getGoodsSupplyweight());
			}
			
			// This runs after the copy above, so goodsNum may already come from the supply figure.
			// With goodsNum 10, no total weight and goodsOneweight 2.5, goodsWeight becomes 25 and
			// goodsSupplyweight is set to 25 as well.
			if(rsSku.getGoodsWeight().compareTo(BigDecimal.ZERO) == 0 && rsSku.getGoodsOneweight().compareTo(BigDecimal.ZERO)!=0){
				rsSku.setGoodsWeight(rsSku.getGoodsNum().multiply(rsSku.getGoodsOneweight()));
				rsSku.setGoodsSupplyweight(rsSku.getGoodsWeight());
			}
			
			return rsSku;
    }
 
    /**
     * Timestamps come from the database clock through the mapper. Any exception is logged and null
     * is returned, so the date fields set from it can end up null.
     */
    private Date getSysDate() {
    	try {
    		return this.rsSkuMapper.selectSysDate();
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
    }
    
    /**
     * Replaces null price fields and null quantity and weight counters with zero and keeps
     * non-null values as they are. Afterwards, later reads of these fields need no null checks.
     */
    private void makeDefSku(RsSku rsResourceGoods ){
    	if(null==rsResourceGoods){
    		return ;
    	}
    	BigDecimal goodsNum=rsResourceGoods.getGoodsNum();
    	BigDecimal goodsWeight=rsResourceGoods.getGoodsWeight();
    	BigDecimal goodsAhnum=rsResourceGoods.getGoodsAhnum();
    	BigDecimal goodsAhweight=rsResourceGoods.getGoodsAhweight();
    	BigDecimal goodsSupplynum=rsResourceGoods.getGoodsSupplynum();
    	BigDecimal goodsSupplyweight=rsResourceGoods.getGoodsSupplyweight();
    	BigDecimal goodsHangnum=rsResourceGoods.getGoodsHangnum();
    	BigDecimal goodsHangweight=rsResourceGoods.getGoodsHangweight();
    	 
    	
    	rsResourceGoods.setPricesetMakeprice(rsResourceGoods.getPricesetMakeprice() == null?BigDecimal.ZERO:rsResourceGoods.getPricesetMakeprice());
    	rsResourceGoods.setPricesetBaseprice(rsResourceGoods.getPricesetBaseprice() == null?BigDecimal.ZERO:rsResourceGoods.getPricesetBaseprice());
    	rsResourceGoods.setPricesetAsprice(rsResourceGoods.getPricesetAsprice() == null?BigDecimal.ZERO:rsResourceGoods.getPricesetAsprice());
    	rsResourceGoods.setPricesetPrefprice(rsResourceGoods.getPricesetPrefprice() == null?BigDecimal.ZERO:rsResourceGoods.getPricesetPrefprice());
    	rsResourceGoods.setPricesetRefrice(rsResourceGoods.getPricesetRefrice() == null?BigDecimal.ZERO:rsResourceGoods.getPricesetRefrice());
    	rsResourceGoods.setPricesetInsideprice(rsResourceGoods.getPricesetInsideprice() == null?BigDecimal.ZERO:rsResourceGoods.getPricesetInsideprice());
    	
    	
    	rsResourceGoods.setGoodsNum(goodsNum == null?BigDecimal.ZERO:goodsNum); 
    	rsResourceGoods.setGoodsNum(goodsNum == null?BigDecimal.ZERO:goodsNum);
    	rsResourceGoods.setGoodsNum(goodsNum == null?BigDecimal.ZERO:goodsNum);
    	rsResourceGoods.setGoodsWeight(goodsWeight == null?BigDecimal.ZERO:goodsWeight);
    	rsResourceGoods.setGoodsAhnum(goodsAhnum == null?BigDecimal.ZERO:goodsAhnum);
    	rsResourceGoods.setGoodsAhweight(goodsAhweight == null?BigDecimal.ZERO:goodsAhweight);
    	rsResourceGoods.setGoodsSupplynum(goodsSupplynum == null?BigDecimal.ZERO:goodsSupplynum);
    	rsResourceGoods.setGoodsSupplyweight(goodsSupplyweight == null?BigDecimal.ZERO:goodsSupplyweight);
    	rsResourceGoods.setGoodsHangnum(goodsHangnum == null?BigDecimal.ZERO:goodsHangnum);
    	rsResourceGoods.setGoodsHangweight(goodsHangweight == null?BigDecimal.ZERO:goodsHangweight);
    	
    }
 
	/**
	 * Looks up a single sku row by the criteria in the map; in this class those are skuCode and
	 * tenantCode. A null or empty map and any mapper error both return null, so a null result
	 * alone does not prove the row is absent.
	 */
	public RsSku getSkuModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.rsSkuMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSkuModelByCode", map.toString(), e);
			return null;
		}
	}

    /**
     * Fills state flags, timestamps, codes and prices that the caller left empty. It runs after
     * makeSku and before the row is inserted or updated.
     */
    private void setSkuDefault(RsSku rsSku){
    	if(null==rsSku){
    		return ;
    	}
		if(null==rsSku.getDataState()){
			rsSku.setDataState(0);
		}
		if(null==rsSku.getDataOpbillstate()){
			rsSku.setDataOpbillstate(0);
		}
		if(null==rsSku.getDataOpnextbillstate()){
			rsSku.setDataOpnextbillstate(0);
		}
    	// One database time serves both gmtCreate, set only when unset, and gmtModified,
    	// overwritten on every call. A new row therefore gets equal created and modified times.
    	Date date=getSysDate();
    	if(null==rsSku.getGmtCreate()){
    		rsSku.setGmtCreate(date);
    	}
    	if(null==rsSku.getGoodsNum()){
    		rsSku.setGoodsNum(BigDecimal.ZERO);
    	}
    	if(null==rsSku.getGoodsWeight()){
    		rsSku.setGoodsWeight(BigDecimal.ZERO);
    	}
    	rsSku.setGmtModified(date);
    	
    	// A blank skuCode is replaced by a number from getNo, keyed on the RsSku class name, the
    	// field "skuCode" and the tenant. saveSkuDomain later copies this code back onto the
    	// domain.
    	if(StringUtils.isBlank(rsSku.getSkuCode())){
			String skuCode = getNo(null,RsSku.class.getSimpleName(), "skuCode",rsSku.getTenantCode());
			rsSku.setSkuCode(skuCode);
    	}
    	// When no show number is given, the show number falls back to skuNo.
    	if(StringUtils.isBlank(rsSku.getSkuShowno())){
    		rsSku.setSkuShowno(rsSku.getSkuNo());
    	}
    	
    	makeDefSku(rsSku);
    	
    	// getDataOpbillstate cannot be null here because it was defaulted to 0 above. When it
    	// equals DATA_OPBILLSTATE_1, skuHdate is stamped with a fresh database time.
    	if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsSku.getDataOpbillstate().intValue()){
    		rsSku.setSkuHdate(getSysDate());
    	}
    	
    	// The channel price, when unset, is taken from pricesetNprice1.
    	if(null==rsSku.getPricesetChannenprice()){
    		rsSku.setPricesetChannenprice(rsSku.getPricesetNprice1());
    	}
    	// A blank goodsOldcode or skuOldcode is stored as "-1".
    	if(StringUtils.isBlank(rsSku.getGoodsOldcode())){
    		rsSku.setGoodsOldcode("-1");
    	}
    	if(StringUtils.isBlank(rsSku.getSkuOldcode())){
    		rsSku.setSkuOldcode("-1");
    	}
    }
     
    
    /**
     * Updates the row through the mapper's selective update by primary key, so skuId must already
     * be set. Any mapper exception becomes an ApiException, which ends the caller's save loop.
     */
    private void updateSkuModel(RsSku rsSku) throws ApiException {
    	if (null == rsSku) {
			return ;
		}
		try {
			this.rsSkuMapper.updateByPrimaryKeySelective(rsSku);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSkuModel.ex", e);
		}
    }
    
    /**
     * Inserts a new row. Any mapper exception becomes an ApiException, which ends the caller's
     * save loop.
     */
    private void saveSkuModel(RsSku rsSku) throws ApiException {
    	if (null == rsSku) {
			return ;
		}
		try {
			this.rsSkuMapper.insert(rsSku);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveSkuModel.ex", e);
		}
    }
    /**
     * 保存sku的规格代码
     * @param rsSkuDomain
     */
    private void saveSpecList(RsSkuDomain rsSkuDomain) {
    	// An unset or empty spec list saves nothing. Otherwise each spec value's bill number is
    	// set to the SKU's goodsCode, and the whole list is saved in one call.
    	if(ListUtil.isEmpty(rsSkuDomain.getSpecList())){
    		return;
    	}
    	
    	for (RsSpecValueDomain rsSpecValueDomain : rsSkuDomain.getSpecList()) {
    		rsSpecValueDomain.setSpecValueBillno(rsSkuDomain.getGoodsCode());
		}
    	
    	rsSpecValueService.saveSpecValueList(rsSkuDomain.getSpecList());
    	
    }
    
    
    /**
     * 保存sku的一些辅助信息
     * @param rsSku
     */
    private void saveSkufile(RsSku rsSku) {
    	
    	// Replaces the SKU's file rows, but only when the SKU carries files; an empty list leaves
    	// the stored rows untouched. All stored file rows for this skuCode and tenant are deleted
    	// first. Each entry with a non-blank URL is then re-saved with its id, code and goodsCode
    	// cleared, and with the SKU's code, tenant and member.
    	if(null==rsSku || ListUtil.isEmpty(rsSku.getRsGoodsFileDomainList())){
    		return;
    	}
    	
    	Map<String, Object> rmap = new HashMap<String, Object>();
		rmap.put("skuCode", rsSku.getSkuCode());
		rmap.put("tenantCode", rsSku.getTenantCode());
		rsGoodsOtherService.delGoodsFileBySkuCode(rmap);
    	
    	List<RsGoodsFileDomain> rsskuGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
    	for (RsGoodsFileDomain rsGoodsFileDomain : rsSku.getRsGoodsFileDomainList()) {
    		if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
    			continue;
    		}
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
    
    /**
     * 保存商品SKU
     * @param rsSkuDomain
     */
    private RsSku saveSkuMode(RsSkuDomain rsSkuDomain){
    	// Validation runs before anything is built or written. Any message returned is thrown as
    	// the ApiException's text.
    	String msg=checkSku(rsSkuDomain);
    	if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE+".saveSku.checkSku", msg);
    	}
    	
    	///将入参的数据配置进对象
    	RsSku rsSku=makeSku(rsSkuDomain, null);
    	// oldDataState, which makeRsSkuDomain fills from the stored row, overrides the copied
    	// dataState. A SKU read through querySkuPage and saved back therefore keeps its stored
    	// state.
    	if(null!=rsSkuDomain.getOldDataState()){
    		rsSku.setDataState(rsSkuDomain.getOldDataState());
    	}
    	
    	setSkuDefault(rsSku);
    	
    	// An incoming skuCode is looked up together with the tenant. When a row exists, its skuId
    	// is taken, so the write below updates that row.
    	if(StringUtils.isNotBlank(rsSkuDomain.getSkuCode())){
    		RsSku oldRsSku= getSkuModelByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{rsSkuDomain.getSkuCode(),rsSkuDomain.getTenantCode()}));
    		if(null!=oldRsSku){
    			rsSku.setSkuId(oldRsSku.getSkuId());
    		}
    	}
    	
    	// The row is updated only when a skuCode was sent and a stored row was found. A blank code
    	// inserts a new row under the generated code. A code with no stored row is inserted under
    	// that given code.
    	if(StringUtils.isNotBlank(rsSkuDomain.getSkuCode()) && null != rsSku.getSkuId()){
    		updateSkuModel(rsSku);
    	}else {
    		saveSkuModel(rsSku);
    	}
    	
    	return rsSku;
    	
    }
 
    
   
    /**
     * sku 采购信息
     * @param rsSkuDomain
     */
    private void saveSkuBuy(RsSkuDomain rsSkuDomain) {
    	// Does nothing unless the buy flag is set and the list is non-empty. Each buy entry then
    	// receives the SKU's codes, tenant, member, channel and goodsClass, and its id and code
    	// are cleared before the batch save.
    	if (!rsSkuDomain.isRsGoodsBuyDomainFlag()){
    		return ;
    	}
		if (ListUtil.isEmpty(rsSkuDomain.getRsGoodsBuyDomainList())){
    		return ;
    	}
		
		if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsBuyDomainList())){
			List<RsGoodsBuyDomain> rsskuGoodsBuyDomainList = new ArrayList<RsGoodsBuyDomain>();
			for (RsGoodsBuyDomain rsGoodsBuyDomain : rsSkuDomain.getRsGoodsBuyDomainList()) {
				rsGoodsBuyDomain.setSkuCode(rsSkuDomain.getSkuCode());
				rsGoodsBuyDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
				rsGoodsBuyDomain.setTenantCode(rsSkuDomain.getTenantCode());
				rsGoodsBuyDomain.setMemberCode(rsSkuDomain.getMemberCode());
				rsGoodsBuyDomain.setMemberName(rsSkuDomain.getMemberName());
				rsGoodsBuyDomain.setGoodsBuyCode(null);
				rsskuGoodsBuyDomainList.add(rsGoodsBuyDomain);
				rsGoodsBuyDomain.setGoodsBuyId(null);
				rsGoodsBuyDomain.setMemberCode(rsSkuDomain.getMemberCode());
				rsGoodsBuyDomain.setMemberName(rsSkuDomain.getMemberName());
				rsGoodsBuyDomain.setChannelCode(rsSkuDomain.getChannelCode());
				rsGoodsBuyDomain.setChannelName(rsSkuDomain.getChannelName());
				rsGoodsBuyDomain.setGoodsClass(rsSkuDomain.getGoodsClass());
		    }
		    rsGoodsBuyService.saveGoodsBuyBatch(rsskuGoodsBuyDomainList);
		}
	}
    
    /**
     * sku 多价格信息
     * @param rsSkuDomain
     */
    private void saveSkuPrice(RsSkuDomain rsSkuDomain) {
    	// An empty list saves nothing. Each price entry receives the SKU's codes, tenant, member
    	// and channel, and its id and code are cleared before the batch save.
    	if(ListUtil.isEmpty(rsSkuDomain.getRsGoodsPriceDomainList())){
    		return ;
    	}
    	
    	List<RsGoodsPriceDomain> rsskuGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
		for (RsGoodsPriceDomain rsGoodsPriceDomain : rsSkuDomain.getRsGoodsPriceDomainList()) {
			rsGoodsPriceDomain.setSkuCode(rsSkuDomain.getSkuCode());
			rsGoodsPriceDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
			rsGoodsPriceDomain.setTenantCode(rsSkuDomain.getTenantCode());
			rsGoodsPriceDomain.setMemberCode(rsSkuDomain.getMemberCode());
			rsGoodsPriceDomain.setMemberName(rsSkuDomain.getMemberName());
			rsGoodsPriceDomain.setGoodsPriceCode(null);
			rsskuGoodsPriceDomainList.add(rsGoodsPriceDomain);
			rsGoodsPriceDomain.setGoodsPriceId(null);
			rsGoodsPriceDomain.setMemberCode(rsSkuDomain.getMemberCode());
			rsGoodsPriceDomain.setMemberName(rsSkuDomain.getMemberName());
			rsGoodsPriceDomain.setChannelCode(rsSkuDomain.getChannelCode());
			rsGoodsPriceDomain.setChannelName(rsSkuDomain.getChannelName());
	    }
		rsGoodsPriceService.saveRsGoodsPriceBatch(rsskuGoodsPriceDomainList);
	}
  
    
    /**
     * Replaces the SKU's related-goods rows, but only when the list is non-empty; an empty list
     * keeps the stored rows. Stored rows whose goodsSkuCode and tenant match are deleted. Each
     * entry is then reset (goodsCode "", id and code null), stamped with the SKU's member, channel
     * and class fields, and the list is saved.
     */
    private void saveSkuRel(RsSkuDomain rsSkuDomain) {
    	if(ListUtil.isEmpty(rsSkuDomain.getRsGoodsRelDomainList())){
    		return;
    	}
    	
    	Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsSkuCode", rsSkuDomain.getSkuCode());
		map.put("tenantCode", rsSkuDomain.getTenantCode());
		rsGoodsOtherService.delGoodsRelByGoodsCode(map);

    	for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
    		rsGoodsRelDomain.setGoodsCode("");
    		rsGoodsRelDomain.setGoodsRelId(null);
    		rsGoodsRelDomain.setGoodsRelCode(null);
    		rsGoodsRelDomain.setGoodsSkuCode(rsSkuDomain.getSkuCode());
    		rsGoodsRelDomain.setTenantCode(rsSkuDomain.getTenantCode());
    		rsGoodsRelDomain.setMemberCode(rsSkuDomain.getMemberCode());
    		rsGoodsRelDomain.setMemberName(rsSkuDomain.getMemberName());
    		rsGoodsRelDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
    		rsGoodsRelDomain.setMemberCname(rsSkuDomain.getMemberCname());
    		rsGoodsRelDomain.setMemberMcode(rsSkuDomain.getMemberMcode());
    		rsGoodsRelDomain.setMemberMname(rsSkuDomain.getMemberMname());
    		rsGoodsRelDomain.setChannelCode(rsSkuDomain.getChannelCode());
    		rsGoodsRelDomain.setChannelName(rsSkuDomain.getChannelName());
    		rsGoodsRelDomain.setGoodsClass(rsSkuDomain.getGoodsClass());
    	}
    	rsGoodsOtherService.saveGoodsRelList(rsSkuDomain.getRsGoodsRelDomainList());
       }
    /**
     * sku规格单
     * @param rsSkuDomain
     */
    private void saveSkuOne(RsSkuDomain rsSkuDomain) {
    	// Runs only when the SKU has related goods and a sku-one domain. It copies the tenant,
    	// goods name and number, channel, skuNo, and the SKU code (as skuOneValueno) onto that
    	// domain before saving it.
    	if(ListUtil.isEmpty(rsSkuDomain.getRsGoodsRelDomainList())){
    		return;
    	}
    	if(null != rsSkuDomain.getRsSkuOneDomain()){
    		
    		rsSkuDomain.getRsSkuOneDomain().setTenantCode(rsSkuDomain.getTenantCode());
    		rsSkuDomain.getRsSkuOneDomain().setGoodsName(rsSkuDomain.getGoodsName());
    		rsSkuDomain.getRsSkuOneDomain().setGoodsNo(rsSkuDomain.getGoodsNo());
    		rsSkuDomain.getRsSkuOneDomain().setChannelCode(rsSkuDomain.getChannelCode());
    		rsSkuDomain.getRsSkuOneDomain().setChannelName(rsSkuDomain.getChannelName());
    		rsSkuDomain.getRsSkuOneDomain().setSkuOneValueno(rsSkuDomain.getSkuCode());
    		rsSkuDomain.getRsSkuOneDomain().setSkuNo(rsSkuDomain.getSkuNo());
			rsSkuOneService.saveOrUpdateSkuOneAndSkuOneList(rsSkuDomain.getRsSkuOneDomain());
    		
		}
       }
    /**
     * 保存sku，包括规格，相关文件，部分资料。
     * @param rsSkuDomain
     * @throws ApiException
     */
    private RsSku saveSkuDomain(RsSkuDomain rsSkuDomain){
    	// A null entry is skipped and returns null.
    	if(null==rsSkuDomain){
    		return null;
    	}
    	//制作图片
    	makePic(rsSkuDomain);
    	
    	
    	//先保存sku,以免后续sku主键下的数据得不到
    	RsSku rsSku=saveSkuMode(rsSkuDomain);
    	// The skuCode may have been generated inside setSkuDefault. It is copied back here because
    	// saveSpecList and saveSkuRel read the code from the domain rather than from the saved
    	// row.
    	rsSkuDomain.setSkuCode(rsSku.getSkuCode());
    	
    	//保存其他信息
    	saveSkufile(rsSku);
    	// Spec values and related goods are written only after the sku row exists, using the code
    	// it was saved under.
    	saveSpecList(rsSkuDomain);

    	//关联商品
    	saveSkuRel(rsSkuDomain);
    	
    	return rsSku;
    }
    
    private void makePic(RsSkuDomain rsSkuDomain){
    	// Chooses dataPic; an empty file list leaves it unchanged. It starts with the first
    	// entry's URL. If FileType.fileTypepic rejects that URL, the first later URL it accepts
    	// replaces it. An entry with defaultState 1 overrides both and ends the scan. For example,
    	// with files x, y (accepted) and z (defaultState 1), dataPic goes x, then y, then z.
    	if(ListUtil.isEmpty(rsSkuDomain.getRsGoodsFileDomainList())){
    		return;
    	}
        String dataPic =rsSkuDomain.getRsGoodsFileDomainList().get(0).getGoodsFileUrl();
        
        // While picflag is true, the scan is still looking for a URL that fileTypepic accepts.
        boolean picflag =false;
        if(!FileType.fileTypepic(dataPic)){
        	picflag=true;
        }
        
    	for (RsGoodsFileDomain rsGoodsFileDomain : rsSkuDomain.getRsGoodsFileDomainList()) {
    		if(null== rsGoodsFileDomain || StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
    			continue;
    		}
    		
    		if(picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
    			dataPic=rsGoodsFileDomain.getGoodsFileUrl();
    			picflag=false;
    		}
    		
			// A defaultState of 1 wins even over an accepted URL found earlier, and stops the
			// loop.
			if (rsGoodsFileDomain.getDefaultState() != null && rsGoodsFileDomain.getDefaultState() == 1) {
				dataPic=rsGoodsFileDomain.getGoodsFileUrl();
				break;
			}
		}
    	rsSkuDomain.setDataPic(dataPic);
		
    }
    
    /**
     * 保存sku，包括规格，相关文件，部分资料。
     * @param rsSkuList
     * @throws ApiException
     */
    @Override
    public void saveSkuBatch(List<RsSkuDomain> rsSkuList) throws ApiException {
    	// A null or empty list is rejected. Each element is then saved on its own through
    	// saveSkuDomain, with no deletion of other SKUs and no flow-data messages.
    	if (rsSkuList == null || rsSkuList.isEmpty()) {
    		throw new ApiException(SYS_CODE+".saveSkuListRe.null", "参数为空");
    	}
    	for (RsSkuDomain rsSkuDomain : rsSkuList) {
    		saveSkuDomain(rsSkuDomain);
		}
    }

	/** 
	 * 资源商品先删除再添加
	 */
	@Override
	public void updateSkuList(List<RsSkuDomain> rsSkuList,
			RsResourceGoods rsResourceGoods) throws ApiException {
		// Replaces the goods' SKU set through saveSkuListRe.
		saveSkuListRe( rsSkuList,rsResourceGoods);
	}
	
    /**
     * 保存sku
     * 此为商品内的sku，一般为商品的商品编号，市场价，库存，名称等
     * @param rsSkuList
     * @param rsResourceGoods
     * @throws ApiException
     */
    public void saveSkuListRe(List<RsSkuDomain> rsSkuList,RsResourceGoods rsResourceGoods) throws ApiException {
    	// Both the list and the goods are required; either one missing raises ApiException.
    	if (ListUtil.isEmpty(rsSkuList) || null == rsResourceGoods) {
    		throw new ApiException(SYS_CODE+".saveSkuListRe.null", "参数为空");
    	}
    	
    	// Collects the incoming non-blank codes. deleteSkuByGoodsCode keeps stored SKUs whose code
    	// is in this map and deletes the rest. It must run before the saves, since new SKUs get
    	// generated codes that are absent from the map. Example: with stored A, B, C and incoming
    	// A plus one entry without a code, B and C are deleted, A is updated and the other is
    	// inserted.
    	Map<String, String> skuCodeMap= new HashMap<String, String>();
    	for (RsSkuDomain rsSkuDomain : rsSkuList) {
			if(StringUtils.isNotBlank(rsSkuDomain.getSkuCode())){
				skuCodeMap.put(rsSkuDomain.getSkuCode(), rsSkuDomain.getSkuCode());
			}
		}
    	
    	// Deletion is scoped by the goods' code and tenant, not by the codes on the individual SKU
    	// domains.
    	deleteSkuByGoodsCode(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode(), skuCodeMap);
    	
    	RsFlowdata flowdata=null;
    	List<RsFlowdata> rsFlowdataList = new ArrayList<RsFlowdata>();
    	for (RsSkuDomain rsSkuDomain : rsSkuList) {
    		// The goods name is set on each SKU before the message map below reads it.
    		rsSkuDomain.setGoodsName(rsResourceGoods.getGoodsName());
    		
    		// Only SKUs that arrive with a code get flow-data messages here; new SKUs are saved
    		// without any.
    		if(StringUtils.isNotBlank(rsSkuDomain.getSkuCode())){//含有代码，就是要修改的数据
    			flowdata=new RsFlowdata();
    			flowdata.setTenantCode(rsSkuDomain.getTenantCode());
    			flowdata.setEsrequestType("update");
    			Map<String, Object> map = new HashMap<String, Object>();
    			map.put("skuCode", rsSkuDomain.getSkuCode());
    			map.put("tenantCode", rsSkuDomain.getTenantCode());
    			map.put("goodsCode", rsSkuDomain.getGoodsCode());
    			map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());
    			map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
    			map.put("goodsSupplyweight", rsSkuDomain.getGoodsSupplyweight());
    			map.put("dataPic", rsSkuDomain.getDataPic());
    			map.put("goodsName", rsSkuDomain.getGoodsName());
    			map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit());
    			map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());
    			map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());
    			map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());
    			map.put("goodsType", rsSkuDomain.getGoodsType());
    			map.put("goodsPro", rsSkuDomain.getGoodsPro());
    			
    			// intValue truncates, so a supply of 0.5 counts as 0 and adds dataState 1 to the
    			// message. A null supply adds nothing.
    			if(null!=rsSkuDomain.getGoodsSupplynum() && rsSkuDomain.getGoodsSupplynum().intValue()<=0){
    				map.put("dataState", 1);
    			}
    			
    			// The collected fields travel as JSON in fdBizcodestr, keyed by the SKU code.
    			flowdata.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(map));
    			flowdata.setChannelsendApiApicode("dataUpdateNew");
    			flowdata.setFdBizcode(rsSkuDomain.getSkuCode());
    			rsFlowdataList.add(flowdata);
    			
    			// A second update message per SKU carries only the code and a different API code.
    			flowdata=new RsFlowdata();
    			flowdata.setTenantCode(rsSkuDomain.getTenantCode());
    			flowdata.setEsrequestType("update");
    			flowdata.setChannelsendApiApicode("RsSkuEsNew");
    			flowdata.setFdBizcode(rsSkuDomain.getSkuCode());
    			rsFlowdataList.add(flowdata);
    			
    		}
    		
    		saveSkuDomain(rsSkuDomain);
		}
    	// All messages are sent in one batch after every SKU has been saved, and only if any were
    	// built.
    	if(ListUtil.isNotEmpty(rsFlowdataList)){
    		getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);
    	}
    }

    /**
     * Returns null on any mapper error. querySkuPage and deleteSkuByGoodsCode treat that null the
     * same as no rows.
     */
    private List<RsSku> querySkuModelPage(Map<String, Object> parammap){
    	 try {
			return this.rsSkuMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querySkuModel", e);
			return null;
		}
     }
     /**
      * Returns 0 on any mapper error.
      */
     private int countSku(Map<String, Object> map) {
    	 int i = 0;
		try {
			i = this.rsSkuMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countSku", e);
		}
		return i;
	}
    /**
     * Returns null rather than an empty list when there are no rows.
     */
    private List<RsSkuDomain> makeRsSkuDomainList(List<RsSku> rsSkuList){
    	if(ListUtil.isEmpty(rsSkuList)){
    		return null;
    	}
    	List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
    	for (RsSku rsSku : rsSkuList) {
    		RsSkuDomain rsSkuDomain = makeRsSkuDomain(rsSku);
    		rsSkuDomainList.add(rsSkuDomain);
		}
    	return rsSkuDomainList;
    }
     
 /**
  * Copies every row property into a new domain and sets oldDataState from the stored dataState. It
  * attaches the SKU's files, ordered by GOODS_FILE_ID ascending, and its related goods, matched on
  * goodsSkuCode and tenant.
  */
 private RsSkuDomain makeRsSkuDomain(RsSku rsSku){
	 if(null==rsSku){
 		return null;
 	 }
	 RsSkuDomain rsSkuDomain=new RsSkuDomain();
	 try {
			BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
		} catch (Exception e) {}
		
	 
		rsSkuDomain.setOldDataState(rsSku.getDataState());
		//sku相关图片等
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("skuCode", rsSku.getSkuCode());
		map1.put("tenantCode", rsSku.getTenantCode());
		// The "order" and "orderStr" keys ask the file query to sort by file id, so the first file
		// returned is the lowest id.
		map1.put("order", true);
		map1.put("orderStr", "GOODS_FILE_ID asc");

		QueryResult<RsGoodsFile> rsSkuFileList=rsGoodsOtherService.queryGoodsFilePage(map1);
		if(null!= rsSkuFileList){
				rsSkuDomain.setRsGoodsFileDomainList(makeFileDomainList(rsSkuFileList.getList()));
			}
			
		map1.remove("order");
		map1.remove("orderStr");
			
		//三方sku
		Map<String, Object> map2 = new HashMap<String, Object>();
		map2.put("goodsSkuCode", rsSku.getSkuCode());
		map2.put("tenantCode", rsSku.getTenantCode());

		
		QueryResult<RsGoodsRel> rsSkuRelList=rsGoodsOtherService.queryGoodsRelPage(map2);
		if(null!= rsSkuRelList){
			rsSkuDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsSkuRelList.getList()));
		}

		
	 return rsSkuDomain;
 }
 
 /**
  * An empty input gives null; otherwise each relation row is copied into a new domain.
  */
 private List<RsGoodsRelDomain> makeRsGoodsRelDomainList(List<RsGoodsRel> rsGoodsRelList){
 	if(ListUtil.isEmpty(rsGoodsRelList)){
 		return null;
 	}
 	List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<RsGoodsRelDomain>();
 	for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
 		rsGoodsRelDomainList.add(makeRsGoodsRelDomain(rsGoodsRel));
	}
 	return rsGoodsRelDomainList;
 }

 /**
  * Copies all properties of one relation row into a new domain; a null row gives null.
  */
 private RsGoodsRelDomain makeRsGoodsRelDomain(RsGoodsRel rsGoodsRel){

	if(null==rsGoodsRel){
		return null;
	}
	RsGoodsRelDomain rsGoodsRelDomain=new RsGoodsRelDomain();
	try {
			BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRel);
		} catch (Exception e) {}
		
	return rsGoodsRelDomain;
}
 
 
    @Override
    public QueryResult<RsSkuDomain> querySkuPage(Map<String, Object> map){
    	// Runs the query with the caller's map, then counts with the same map only when the page
    	// has rows. An empty page, including one past the last record, reports a record count of 0
    	// and a null list.
    	List<RsSku> rsSkuList=querySkuModelPage(map);
        
       	List<RsSkuDomain> rsSkuDomainList=makeRsSkuDomainList(rsSkuList);
       	
       	QueryResult<RsSkuDomain> queryResult = new QueryResult<RsSkuDomain>();
    	PageTools pageTools = new PageTools();
    	pageTools.setRecordCount(ListUtil.isEmpty(rsSkuList)?0:countSku(map));
    	queryResult.setPageTools(pageTools);
    	queryResult.setList(rsSkuDomainList);
    	return queryResult;
    }
    
    

	/**
	 * 删除sku
	 * @param skuId
	 * @throws ApiException
	 */
	private void deleteSkuModel(Integer skuId) throws ApiException {
		// A null id does nothing. Anything other than exactly one deleted row raises ApiException
		// with the ".num" code.
		if (null == skuId) {
			return ;
		}
		int i=0;
		try {
			i=this.rsSkuMapper.deleteByPrimaryKey(skuId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteSkuModel.ex", skuId+"", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE+ ".deleteSkuModel.num");
		}
	}
	
	/**
	 * 删除sku相关信息
	 * @param skuCode
	 * @param tenantCode
	 */
	private void deleteSkuData(String skuCode,String tenantCode) {
		// A blank code or tenant does nothing. File rows are deleted by skuCode and tenant. The
		// same map is then switched to goodsSkuCode, with skuCode removed, to delete the
		// related-goods rows.
		if (StringUtil.isBlank(skuCode) || StringUtil.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		//sku的相关文件
		map.put("skuCode", skuCode);
		map.put("tenantCode", tenantCode);
		rsGoodsOtherService.delGoodsFileBySkuCode(map);
		//三方sku
		map.put("goodsSkuCode", skuCode);
		map.remove("skuCode");
		rsGoodsOtherService.delGoodsRelByGoodsCode(map);
	}
	
	
    @Override
    public void deleteSkuByGoodsCode(String goodsCode,String tenantCode,Map<String, String> skuCodeMap ) {
    	 // A blank goods code or tenant returns without deleting or sending anything.
    	 if (StringUtil.isBlank(goodsCode) || StringUtil.isBlank(tenantCode)) {
    		 return ;
         }
	    //先删除所有
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", goodsCode);
        map.put("tenantCode", tenantCode);
        // Loads every stored SKU of the goods for the tenant. With none found, nothing is deleted
        // and no messages are sent.
        List<RsSku> rsSkuList=querySkuModelPage(map);
        if(ListUtil.isEmpty(rsSkuList)){
        	return;
        }
        
        RsFlowdata flowdata =null;
    	List<RsFlowdata> rsFlowdataList = new ArrayList<RsFlowdata>();
        
        //所有单元删除
        for (RsSku rsSku : rsSkuList) {
        	// SKUs whose code is in skuCodeMap are kept. A null or empty map deletes every SKU of
        	// the goods.
        	if(MapUtil.isNotEmpty(skuCodeMap) && StringUtils.isNotBlank(skuCodeMap.get(rsSku.getSkuCode()))){
        		continue;
        	}
        	
        	// For each SKU deleted, the row goes first, then its files and related goods, then two
        	// delete messages keyed by its code.
        	deleteSkuModel(rsSku.getSkuId());
        	deleteSkuData(rsSku.getSkuCode(), rsSku.getTenantCode());
        	flowdata=new RsFlowdata();
			flowdata.setTenantCode(rsSku.getTenantCode());
			flowdata.setEsrequestType("delete");
			flowdata.setChannelsendApiApicode("dataUpdateNew");
			flowdata.setFdBizcode(rsSku.getSkuCode());
			rsFlowdataList.add(flowdata);
			
			flowdata=new RsFlowdata();
			flowdata.setTenantCode(rsSku.getTenantCode());
			flowdata.setEsrequestType("delete");
			flowdata.setChannelsendApiApicode("RsSkuEsNew");
			flowdata.setFdBizcode(rsSku.getSkuCode());
			rsFlowdataList.add(flowdata);
			
		}
        
        // Sent whenever at least one stored SKU was found, even if every one was kept and the list
        // is empty.
        getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);
        
    }
    
    /**
     * An empty input gives null; otherwise each file row is copied into a new domain in the same
     * order.
     */
    private List<RsGoodsFileDomain> makeFileDomainList(List<RsGoodsFile> rsGoodsFileList){
    	if(ListUtil.isEmpty(rsGoodsFileList)){
    		return null;
    	}
    	List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
    	for (RsGoodsFile rsGoodsFile : rsGoodsFileList) {
    		rsGoodsFileDomainList.add(makeRsGoodsFileDomain(rsGoodsFile));
		}
    	return rsGoodsFileDomainList;
    }
    
    /**
     * Copies all properties of one file row into a new domain; a null row gives null.
     */
    private RsGoodsFileDomain makeRsGoodsFileDomain(RsGoodsFile rsGoodsFile){
    	if(null==rsGoodsFile){
    		return null;
    	}
    	RsGoodsFileDomain rsGoodsFileDomain=new RsGoodsFileDomain();
    	try {
				BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
			} catch (Exception e) {}
    	return rsGoodsFileDomain;
    }
    
    
}
