/*
 * Takes goods, SKU, category, brand and classification data from three sources and maps it onto
 * local resource-goods records through helpers inherited from RsGoodsBaseService: direct pushes,
 * pages pulled from a remote goods API, and a JSON batch. A goods push is parameter-checked and
 * then resolves or creates, in this order, the product-type tree entry (pntree) with its spec
 * groups, specs and options, the brand, and the backend class tree. It then looks the goods up by
 * external code and either inserts it or copies the new non-null values over the stored record
 * while keeping stored stock and state. sendMess handles event notifications by fetching full
 * goods detail remotely and feeding it into those same save, update, delete and state paths.
 * Remote calls share one access token cached under tokenKey; sendUpdateToken refreshes it when a
 * call reports an invalid token, and the request is then retried.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.common.RetuenBean;
import com.talvibex.laser.service.ext.bus.data.domain.HtmlJsonReBean;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisChannelReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.BasicInfo;
import com.talvibex.laser.service.ext.bus.data.domain.rs.EditSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.EventInfo;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsBrandDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsRelDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsShopDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsWhDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsPntreeDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsPropertiesValueDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecGroupDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecValueDomain;
import com.talvibex.laser.service.ext.bus.data.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.bus.data.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.data.facade.request.rs.QueryGoodsInfoRequest;
import com.talvibex.laser.service.ext.bus.data.facade.request.rs.QueryGoodsRequest;
import com.talvibex.laser.service.ext.bus.data.facade.request.token.TokenRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.rs.QueryGoodsInfoResponse;
import com.talvibex.laser.service.ext.bus.data.facade.response.rs.QueryGoodsResponse;
import com.talvibex.laser.service.ext.bus.data.facade.response.token.TokenResponse;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.bus.data.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implements ExRsGoodsService on top of RsGoodsBaseService, which supplies the logger, the
 * persistence and query helpers (save/update/query for goods, SKUs, specs, brands, trees) and the
 * JSON result builders makeSuccessReturn and makeErrorReturn.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService{
	
	/**
	 * Prefix for the configuration keys passed to getDdMap; each remote request appends its own
	 * suffix, such as "-loadSyncGoods", "-loadSyncGoods1" or "-sendUpdateToken".
	 */
	private String ddcode = "rsGoods";
	
	/**
	 * Runs the typed remote requests (goods page, goods detail, token) and returns their response
	 * objects; every caller treats a null response as a failure.
	 */
	@Autowired
    Esbfacade esbfacade;
	@Autowired
	RestTempfacade restTempfacade;
	
	/**
	 * Fills tenant, member, channel and goodsClass on a pushed SKU from the distribution channel
	 * found by its channel code and tenant. sendSaveExSku runs this before checkResourceGoodsBySku
	 * because that lookup filters on goodsClass and tenantCode. Null input is ignored.
	 */
	private  void makeUserinfo(RsSkuDomain rsSkuDomain) {
		if (null == rsSkuDomain)
			return ;
		
		DisChannelReDomain disChannelReDomain = getDisChannel(rsSkuDomain.getChannelCode(),rsSkuDomain.getTenantCode());
		if (null == disChannelReDomain)
		{
			// Only logs; execution goes on into the fallback branch below, so a SKU with an
			// unknown channel is still processed as a platform SKU.
			logger.error("busdataweibo.RsGoodsBaseService.makeUserinfo.disChannelReDomain", rsSkuDomain.getChannelCode()+"="+rsSkuDomain.getTenantCode());
		}
       
		if (null != disChannelReDomain) {
			
			rsSkuDomain.setTenantCode(disChannelReDomain.getTenantCode());
			// Channel sort "1" or "2" takes the member identity from the channel's
			// memberCcode/memberCname; any other sort uses memberCode/memberName. For example,
			// sort "2" with memberCcode "C1" sets both memberCode and memberCcode to "C1".
			if ("1".equals(disChannelReDomain.getChannelSort())||"2".equals(disChannelReDomain.getChannelSort())) {
				rsSkuDomain.setMemberCode(disChannelReDomain.getMemberCcode());
				rsSkuDomain.setMemberName(disChannelReDomain.getMemberCname());
				rsSkuDomain.setMemberCcode(disChannelReDomain.getMemberCcode());
				rsSkuDomain.setMemberCname(disChannelReDomain.getMemberCname());
			}else {
				rsSkuDomain.setMemberCode(disChannelReDomain.getMemberCode());
				rsSkuDomain.setMemberName(disChannelReDomain.getMemberName());
				rsSkuDomain.setMemberCcode(disChannelReDomain.getMemberCode());
				rsSkuDomain.setMemberCname(disChannelReDomain.getMemberName());
			}
			rsSkuDomain.setChannelCode(disChannelReDomain.getChannelCode());
			rsSkuDomain.setChannelName(disChannelReDomain.getChannelName());
			rsSkuDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
			rsSkuDomain.setMemberMname(disChannelReDomain.getMemberMname());
			rsSkuDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
		}else {
			// No channel matched: the channel fields are cleared and every member field, names
			// included, is set to the tenant's member code. goodsClass becomes "plat".
			rsSkuDomain.setChannelCode(null);
			rsSkuDomain.setChannelName(null);
			rsSkuDomain.setMemberCode(getTeananMemberCode(rsSkuDomain.getTenantCode()));
			rsSkuDomain.setMemberCcode(rsSkuDomain.getMemberCode());
			rsSkuDomain.setMemberName(rsSkuDomain.getMemberCode());
			rsSkuDomain.setMemberCname(rsSkuDomain.getMemberCode());
			rsSkuDomain.setMemberMcode(rsSkuDomain.getMemberCode());
			rsSkuDomain.setMemberMname(rsSkuDomain.getMemberCode());
			rsSkuDomain.setGoodsClass("plat");
		}
	}
	/**
	 * Same channel-to-member mapping as the SKU overload, but for whole goods. In the fallback
	 * case it keeps the pushed channel code and name instead of clearing them. sendDownExGoods,
	 * sendDelExGoods and sendUpExGoods call it before checkResourceGoods, whose query filters on
	 * memberCode, memberCcode, goodsClass, channelCode and tenantCode.
	 */
	private  void makeUserinfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (null == rsResourceGoodsDomain)
			return ;
		logger.info("busdataweibo.RsGoodsBaseService.makeUserinfo.disChannelReDomain", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",第三方推送商品没有匹配到渠道return");
		DisChannelReDomain disChannelReDomain = getDisChannel(rsResourceGoodsDomain.getChannelCode(),rsResourceGoodsDomain.getTenantCode());
		logger.info("busdataweibo.RsGoodsBaseService.makeUserinfo.disChannelReDomain.res", "商品:"+JsonUtil.buildNormalBinder().toJson(disChannelReDomain));
		if (null == disChannelReDomain)
		{
			logger.error("busdataweibo.RsGoodsBaseService.makeUserinfo.disChannelReDomain", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",第三方推送商品没有匹配到渠道return");
		}
       
		if (null != disChannelReDomain) {
			
			rsResourceGoodsDomain.setTenantCode(disChannelReDomain.getTenantCode());
			// Same rule as in the SKU overload: sort "1" or "2" means the member code and name
			// come from the channel's Ccode/Cname fields.
			if ("1".equals(disChannelReDomain.getChannelSort())||"2".equals(disChannelReDomain.getChannelSort())) {
				rsResourceGoodsDomain.setMemberCode(disChannelReDomain.getMemberCcode());
				rsResourceGoodsDomain.setMemberName(disChannelReDomain.getMemberCname());
				rsResourceGoodsDomain.setMemberCcode(disChannelReDomain.getMemberCcode());
				rsResourceGoodsDomain.setMemberCname(disChannelReDomain.getMemberCname());
			}else {
				rsResourceGoodsDomain.setMemberCode(disChannelReDomain.getMemberCode());
				rsResourceGoodsDomain.setMemberName(disChannelReDomain.getMemberName());
				rsResourceGoodsDomain.setMemberCcode(disChannelReDomain.getMemberCode());
				rsResourceGoodsDomain.setMemberCname(disChannelReDomain.getMemberName());
			}
			rsResourceGoodsDomain.setChannelCode(disChannelReDomain.getChannelCode());
			rsResourceGoodsDomain.setChannelName(disChannelReDomain.getChannelName());
			rsResourceGoodsDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
			rsResourceGoodsDomain.setMemberMname(disChannelReDomain.getMemberMname());
			rsResourceGoodsDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
		}else {
			// Fallback when no channel is found. All member fields take the tenant's member code
			// and goodsClass is "plat", so the later lookup searches platform goods of that
			// member.
			rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(rsResourceGoodsDomain.getTenantCode()));
			rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
			rsResourceGoodsDomain.setMemberName(rsResourceGoodsDomain.getMemberCode());
			rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberCode());
			rsResourceGoodsDomain.setMemberMcode(rsResourceGoodsDomain.getMemberCode());
			rsResourceGoodsDomain.setMemberMname(rsResourceGoodsDomain.getMemberCode());
			rsResourceGoodsDomain.setGoodsClass("plat");
		}
	}
	/**
	 * 置空商品及子表ID
	 * @param rsResourceGoodsDomain
	 */
	private void setProNull(RsResourceGoodsDomain rsResourceGoodsDomain) {	
		// Ids and codes (current and old) are cleared on the goods and on each child list so the
		// records are written as new rows. Null or empty child lists are skipped. Only
		// sendUpdateExGoods calls this, and it does so before any lookups.
		if (null == rsResourceGoodsDomain)
			return ;
		rsResourceGoodsDomain.setGoodsId(null);
        rsResourceGoodsDomain.setGoodsCode(null);
		rsResourceGoodsDomain.setGoodsOldcode(null);
        rsResourceGoodsDomain.setGoodsCodeOld(null);
        
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {	
			for (RsSkuDomain s : rsResourceGoodsDomain.getRsSkuDomainList()) {
				
				 s.setSkuId(null);
		         s.setSkuCode(null);
		         s.setSkuCodeOld(null);
		         s.setSkuOldcode(null);	
			}
		}
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {	
			for (RsGoodsFileDomain f : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
				f.setGoodsFileId(null);
				f.setGoodsFileCode(null);
			}
		}
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {	
			for (RsGoodsRelDomain r: rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
				r.setGoodsRelId(null);
				r.setGoodsRelCode(null);
			}
		}
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsShopDomainList())) {	
			for (RsGoodsShopDomain s: rsResourceGoodsDomain.getRsGoodsShopDomainList()) {
				s.setGoodsShopId(null);
				s.setGoodsShopCode(null);
			}
		}
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsWhDomainList())) {	
			for (RsGoodsWhDomain w: rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
				w.setGoodsWhId(null);
				w.setGoodsWhCode(null);
			}
		}
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {	
			for (RsPropertiesValueDomain p: rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
				p.setPropertiesValueId(null);
				p.setPropertiesValueCode(null);
			}
		}
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {	
			for (RsSpecValueDomain p: rsResourceGoodsDomain.getRsSpecValueDomainList()) {
				p.setSpecValueId(null);
				p.setSpecValueCode(null);
			}
		}
	}
	
	/**
	 * 商品修改入口
	 * @param rsResourceGoodsDomain
	 */
	@Override
	public String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		
		// Update entry used for price updates. It returns an error JSON for null input or failed
		// checks. A new goods is inserted and its new code is returned. For an existing goods, the
		// pushed non-null values are merged in and "success" is returned. Unlike
		// saveOrUpdateGoods, it does not reset or reshelve goods whose state is 2, and it has no
		// catch around the final save or update.
		if (rsResourceGoodsDomain == null) {
			logger.error("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.rsResourceGoodsDomain");
			return  makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.null","null");
		}
		// The check returns a non-blank message on failure; a blank result means the parameters
		// passed.
		String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.msg",msg);
			return   makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.msg",msg);
		}
		//置空商品表ID
		setProNull(rsResourceGoodsDomain);
		
		// The pntree code is replaced by the code configured for the tenant, so a pushed pntree
		// code is not used. If that comes back blank, the pntree step below runs only when a
		// pntree name was pushed.
		rsResourceGoodsDomain.setPntreeCode(getPntreeCode(rsResourceGoodsDomain.getTenantCode()));
		//品类信息检查
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {		
			// checkPntree returns an empty string on both of its paths and writes the local pntree
			// code onto the goods. makeGoodsSpec needs that resolved code, so it must run after
			// this call.
			msg = checkPntree(rsResourceGoodsDomain);		
			if (StringUtils.isNotBlank(msg)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg");
				return   makeErrorReturn("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg",msg);
			}
			makeGoodsSpec(rsResourceGoodsDomain);
		}
		
		//检查品牌
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {		
			// Finds the brand by external code or by name, creating it if absent, and replaces
			// brandCode with the local brand code.
			msg = checkBrand(rsResourceGoodsDomain);		
			if (StringUtils.isNotBlank(msg)) {
				return  makeErrorReturn("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.checkBrand.msg",msg);
			}
		}
		//检查后台分类为目标平台分类
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {		
			// Finds or creates the backend class tree node, with any missing ancestors, and
			// replaces classtreeCode with the local code.
			msg = checkClassTree(rsResourceGoodsDomain);		
			if (StringUtils.isNotBlank(msg)) {
				return   makeErrorReturn("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.checkClassTree.msg",msg);
			}
		}
		
		// Must run before checkResourceGoods. It can prefix goodsNo with "T_", and
		// checkResourceGoods uses goodsNo as the external code when goodsEocode is blank.
		extracted(rsResourceGoodsDomain);
		//检查商品是否已存在
		RsResourceGoodsReDomain goodsDomain =  checkResourceGoods(rsResourceGoodsDomain);
		// No stored goods matched, so this insert path runs with the pushed data.
		if (goodsDomain == null) {
			// A missing stock or price defaults to zero so the new record and the SKU defaults
			// below get numeric values.
			if (rsResourceGoodsDomain.getGoodsNum() == null) {
				rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			if (rsResourceGoodsDomain.getPricesetNprice() == null) {
				rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			//置空商品表ID
			rsResourceGoodsDomain.setGoodsId(null);
	        // setProNull already cleared these goods identifiers; they are cleared again just
	        // before the insert.
	        rsResourceGoodsDomain.setGoodsCode(null);
	        rsResourceGoodsDomain.setGoodsOldcode(null);
	        rsResourceGoodsDomain.setGoodsCodeOld(null);

	        // Goods-level non-null values are copied onto each SKU (the first argument is the
	        // target), so goods values override SKU values. The SKU's own stock and price are
	        // saved first and put back when they were non-null. Example: SKU goodsNum 5 and goods
	        // goodsNum 0 gives 0 after the copy, and 5 is restored. A SKU with null goodsNum keeps
	        // the goods value 0.
	        rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
	            try
	            {
	            	BigDecimal skuGoodsNum = sku.getGoodsNum();
	            	BigDecimal skuPricesetNprice = sku.getPricesetNprice();
	            	BeanUtils.copyAllPropertysNotNull(sku, rsResourceGoodsDomain);
	            	if (skuGoodsNum != null) {
	            		sku.setGoodsNum(skuGoodsNum);
	            	}
	            	if (skuPricesetNprice != null) {
	            		sku.setPricesetNprice(skuPricesetNprice);
	            	}
	            	// Cleared after the copy so that no identifier copied from the goods survives
	            	// and each SKU is inserted as a new row.
	            	sku.setSkuId(null);
	                sku.setSkuCode(null);
	                sku.setSkuCodeOld(null);
	                sku.setSkuOldcode(null);
	            }
	            catch (Exception e1)
	            {
	                // A copy failure is logged at debug level and the SKU is saved in whatever
	                // state the copy left it.
	                logger.debug("busdataweibo.RsGoodsBaseService.sendUpdateExGoods",e1);
	            }
	        });
			// The insert returns the new goods code, which becomes the payload of the success
			// JSON.
			String goodsCode= saveEsResourceGoodsDomain(rsResourceGoodsDomain);
			return makeSuccessReturn(goodsCode);
		}else { 
			// Existing goods: stock, supply and state are read before the merge below overwrites
			// them with pushed values.
			BigDecimal oldGoodsSupplynum = goodsDomain.getGoodsSupplynum();
			Integer oldDataState = goodsDomain.getDataState();
			Integer oldDataOpbillstate = goodsDomain.getDataOpbillstate();
			// Starts equal to the stored state and is not changed on this path, so the stored
			// state is written back unchanged.
			Integer newoldDataState = goodsDomain.getDataState();
			BigDecimal oldGoodsNum = goodsDomain.getGoodsNum();
			
			try
            {
            	// Copies the pushed non-null values onto the stored record, which is the target. A
            	// failure is logged and the update still proceeds with whatever was copied.
            	BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
            }
            catch (Exception e)
            {
                logger.error("busdataweibo.RsGoodsBaseService.sendUpdateExGoods",e);
            }
    		
    		
    		//只修改内容不更改库存
    		
    		goodsDomain.setGoodsNum(oldGoodsNum);
    		// Stored stock and supply are put back after the merge, so a pushed update changes
    		// goods content but never the quantities of existing goods.
    		goodsDomain.setGoodsSupplynum(oldGoodsSupplynum);

			// The stored state and opbillstate are also put back, so the merge cannot change them.
			goodsDomain.setDataState(newoldDataState);
			goodsDomain.setDataOpbillstate(oldDataOpbillstate);
    		
    		
			// Each stored SKU receives the goods state as its oldDataState, together with the
			// stored opbillstate, before the record is written.
			if (ListUtil.isNotEmpty(goodsDomain.getRsSkuDomainList())) {
				for (RsSkuDomain skuDomain : goodsDomain.getRsSkuDomainList()) {
					
					skuDomain.setOldDataState(newoldDataState);
					skuDomain.setDataOpbillstate(oldDataOpbillstate);
					
					
				}
			}
			
    		// Persists the merged record together with its SKU list.
    		updateEsResourceGoodsDomain(goodsDomain);
		}
		return  makeSuccessReturn("success");
	}
	
    /**
     * 保存商品信息
     * @param rsResourceGoodsDomain
     */
	@Override
	public String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		
		// Save entry used for pushes, for the create and update events in sendMess, and for remote
		// pulls through saveMapGoods. It runs the same checks and resolutions as
		// sendUpdateExGoods, but without setProNull, and then hands off to saveOrUpdateGoods,
		// which catches failures and reshelves goods that were in state 2.
		if (rsResourceGoodsDomain == null) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", "推送商品数据为空return");
			return  makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.null","null");
		}
		
		// On failure the log records goods number, channel and tenant, so a rejected push can be
		// traced back to its source.
		String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.msg", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据过滤失败,msg:"+msg);
			return   makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.msg",msg);
		}
		// The tenant's configured pntree code replaces any pushed code. The pntree step below
		// needs either that code or a pushed pntree name.
		rsResourceGoodsDomain.setPntreeCode(getPntreeCode(rsResourceGoodsDomain.getTenantCode()));
		
		//品类信息检查
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {		
			// Resolves or creates the pntree entry. It returns an empty string on both paths, and
			// the spec setup that follows uses the code it writes.
			msg = checkPntree(rsResourceGoodsDomain);
			if (StringUtils.isNotBlank(msg)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkPntree", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
				return   makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg",msg);
			}
			makeGoodsSpec(rsResourceGoodsDomain);
		}
		//检查品牌
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {		
			// Resolves or creates the brand. The error reply repeats the goods number, channel and
			// tenant in its message.
			msg = checkBrand(rsResourceGoodsDomain);		
			if (StringUtils.isNotBlank(msg)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkBrand", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
				return  makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkBrand.msg","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查品牌失败msg:"+msg);
			}
		}
		//检查后台分类为目标平台分类
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {		
			// Resolves or creates the backend class tree path and writes the local leaf code onto
			// the goods.
			msg = checkClassTree(rsResourceGoodsDomain);		
			if (StringUtils.isNotBlank(msg)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkClassTree", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
				return  makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkClassTree.msg","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查后台分类失败msg:"+msg);
			}
		}
		
		// Applies the "T_" prefixes for clashing SKU numbers before the existence check, because
		// that check may key on goodsNo.
		extracted(rsResourceGoodsDomain);
		//保存商品信息
		return saveOrUpdateGoods(rsResourceGoodsDomain);	
	}
	
	/**
	 * 保存和修改
	 * @param rsResourceGoodsDomain
	 */
	private String saveOrUpdateGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		//检查商品是否已存在
		RsResourceGoodsReDomain goodsDomain =  checkResourceGoods(rsResourceGoodsDomain);
		// Inserts a new goods or merges into the stored one. It returns makeSuccessReturn with the
		// new code, makeSuccessReturn("success") after an update, or an error JSON with message
		// "e" if the save or update throws. The identity lookup is checkResourceGoods, keyed on
		// external code plus member, channel and tenant.
		if (goodsDomain == null) {
			// Same zero defaults as in sendUpdateExGoods, so a new record never carries a null
			// stock or price.
			if (rsResourceGoodsDomain.getGoodsNum() == null) {
				rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			if (rsResourceGoodsDomain.getPricesetNprice() == null) {
				rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			//置空商品表ID
			rsResourceGoodsDomain.setGoodsId(null);
	        rsResourceGoodsDomain.setGoodsCode(null);
	        rsResourceGoodsDomain.setGoodsOldcode(null);
	        rsResourceGoodsDomain.setGoodsCodeOld(null);

	        // Same SKU preparation as in sendUpdateExGoods: goods values override SKU values, the
	        // SKU's own non-null stock and price are kept, and SKU identifiers are cleared for
	        // insertion.
	        rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
	            try
	            {
	            	BigDecimal skuGoodsNum = sku.getGoodsNum();
	            	BigDecimal skuPricesetNprice = sku.getPricesetNprice();
	            	BeanUtils.copyAllPropertysNotNull(sku, rsResourceGoodsDomain);
	            	if (skuGoodsNum != null) {
	            		sku.setGoodsNum(skuGoodsNum);
	            	}
	            	if (skuPricesetNprice != null) {
	            		sku.setPricesetNprice(skuPricesetNprice);
	            	}
	            	sku.setSkuId(null);
	                sku.setSkuCode(null);
	                sku.setSkuCodeOld(null);
	                sku.setSkuOldcode(null);
	            }
	            catch (Exception e1)
	            {
	                // Unlike the update entry, a SKU copy failure is logged at error level with
	                // both the SKU and the goods serialized.
	                logger.error("busdataweibo.RsGoodsBaseService.saveOrUpdateGoods.e","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",sku数据处理异常,sku"+JSONObject.toJSONString(sku)+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain),e1);
	            	
	            }
	        });
	        // Only the insert is guarded here. Any exception turns into an error JSON instead of
	        // propagating to the caller.
	        try {
	        	String goodsCode= saveEsResourceGoodsDomain(rsResourceGoodsDomain);
				logger.info("busdataweibo.RsGoodsBaseService.saveOrUpdateGoods.goodsCode", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",保存数据成功");
				return makeSuccessReturn(goodsCode);
			} catch (Exception e) {
				logger.error("busdataweibo.RsGoodsBaseService.saveOrUpdateGoods.e1", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",保存数据异常",e);
				return   makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.e1","e");
			}
		}else { 
			// Existing goods: the merge below keeps stored stock and supply, and adjusts state for
			// goods in state 2.
			logger.info("busdataweibo.RsGoodsBaseService.saveOrUpdateGoods.goodsDomain", JSONObject.toJSONString(goodsDomain));
			Integer oldDataState = goodsDomain.getDataState();
    		Integer oldDataOpbillstate = goodsDomain.getDataOpbillstate();
    		// Starts as the stored state; reset to 0 below when the stored state is 2.
    		Integer newoldDataState = goodsDomain.getDataState();
    		//保存老的库存
			BigDecimal oldGoodsNum = goodsDomain.getGoodsNum();
			// Stored supply is captured before the merge overwrites it.
			BigDecimal oldSupplynum = goodsDomain.getGoodsSupplynum();
			try
            {
            	// Pushed non-null values overwrite the stored record. A failed copy is logged and
            	// the update continues.
            	BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
            }
            catch (Exception e)
            {
                logger.error("busdataweibo.RsGoodsBaseService.saveOrUpdateGoods.updatee","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",goodsDomain"+JSONObject.toJSONString(goodsDomain)+"->"+"rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",组装修改数据异常",e);
                
            }
    		
    		//只修改内容，不改库存
            if (oldDataState.intValue() == 2){
                //已上架的先重置状态，修改后重新上架
            	oldDataOpbillstate = 0;
                // Goods stored with state 2 are written with state and opbillstate 0, and after
                // the update they are put back on shelf. Example: stored state 2 and opbillstate 1
                // give a write of 0/0, then sendUpdateShelveGoods runs. Stored state 1 is kept as
                // 1 and no reshelve happens.
                newoldDataState = 0;
            }
            
			// Quantities come back from the stored record, so a push never changes stock or supply
			// of existing goods.
			goodsDomain.setGoodsSupplynum(oldSupplynum);
			goodsDomain.setGoodsNum(oldGoodsNum);
			
    		// Writes the possibly reset state values onto the goods record.
    		goodsDomain.setDataState(newoldDataState);
    		goodsDomain.setDataOpbillstate(oldDataOpbillstate);
    		
    		
			// Each stored SKU gets the same state values as the goods, as its oldDataState and
			// opbillstate.
			if (ListUtil.isNotEmpty(goodsDomain.getRsSkuDomainList())) {
				for (RsSkuDomain skuDomain : goodsDomain.getRsSkuDomainList()) {
					skuDomain.setOldDataState(newoldDataState);
					skuDomain.setDataOpbillstate(oldDataOpbillstate);
				}
			}
			
			try {

				// The update must come first so the reshelve acts on the record after it has been
				// reset to 0. The reshelve test uses oldDataState, the value stored before the
				// reset.
				updateEsResourceGoodsDomain(goodsDomain);
				if (oldDataState.intValue() == 2) {
					
					sendUpdateShelveGoods(goodsDomain.getGoodsId());
					logger.info("busdataweibo.RsGoodsBaseService.saveOrUpdateGoods.shelve", "商品:" + rsResourceGoodsDomain.getGoodsNo());
				}
				logger.info("busdataweibo.RsGoodsBaseService.saveOrUpdateGoods.update", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",rsResourceGoodsDomain:" + JSONObject.toJSONString(rsResourceGoodsDomain) + ",保存数据成功");
			} catch (Exception e) {

				// A failure in either the update or the reshelve is logged with the merged record
				// and returned as an error JSON.
				logger.error("busdataweibo.RsGoodsBaseService.saveOrUpdateGoods.e2", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",数据:" + JSONObject.toJSONString(goodsDomain) + ",修改数据异常", e);
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.e2", "e");
			}
			return makeSuccessReturn("success");
		}
	}
	/**
	 * sku编号与外部编码不同的已有sku重复时，给sku编号和商品编号加前缀T_
	 * @param rsResourceGoodsDomain
	 */
	private void extracted(RsResourceGoodsDomain rsResourceGoodsDomain) {
		// For each pushed SKU, the SKUs already stored under the same skuNo in the tenant are
		// queried. If any of them has a blank or different skuEocode, the SKU number gets a "T_"
		// prefix and goodsNo becomes "T_" plus the goodsNo read before the loop; break stops at
		// one prefix per SKU. Example: goodsNo "G1" with SKUs "S1" and "S2" both clashing gives
		// "T_S1", "T_S2" and goodsNo "T_G1", not "T_T_G1". A stored SKU with the same external
		// code does not count as a clash. The prefixed number is not checked again.
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
			String goodsNo = rsResourceGoodsDomain.getGoodsNo();
			for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
				List<RsSkuReDomain> rlist = queryRsSkuBySkuNo(rsSkuDomain.getSkuNo(), rsResourceGoodsDomain.getTenantCode());
				
				if (ListUtil.isNotEmpty(rlist)) {
					for (RsSkuReDomain rsSkuReDomain : rlist) {								
						if (StringUtils.isBlank(rsSkuReDomain.getSkuEocode())||!rsSkuDomain.getSkuEocode().equals(rsSkuReDomain.getSkuEocode())) {
							rsSkuDomain.setSkuNo("T_"+rsSkuDomain.getSkuNo());
							rsResourceGoodsDomain.setGoodsNo("T_"+goodsNo);
							break;
						}
					}
				} 
			}
		}
	}
	
	/**
	 * 保存或者修改sku
	 * @param rsResourceGoodsDomain
	 * @param goodsDomain
	 * @param skuDomain
	 */
	private void saveOrUpdateSkuList(
			RsResourceGoodsDomain rsResourceGoodsDomain,
			RsResourceGoodsReDomain goodsDomain, RsSkuDomain skuDomain) {
		
		//获取本地规格
		Map<String, RsSkuReDomain> rsSkuReDomainMap = goodsDomain.getSkuList().stream().collect(Collectors.toMap(RsSkuDomain::getSkuEocode, s1 -> s1, (k1, k2) -> k1));
		// Stored SKUs are indexed by external code (skuEocode); on duplicate codes the first one
		// wins. A match in this map decides between updating that SKU and inserting a new one. The
		// only shown caller, sendSaveExSku, passes a non-null skuDomain, so the else branch below
		// is the one it uses.
		EditSkuDomain editSkuDomain = new EditSkuDomain();
		//检查并保存sku数据
		if (skuDomain == null) {
			RsSkuDomain rsSkuDomain = new RsSkuDomain();
			rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
				if (rsSkuReDomainMap.containsKey(sku.getSkuEocode())) {
					try {
						BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomainMap.get(sku.getSkuEocode()));
						BeanUtils.copyAllPropertysNotNull(editSkuDomain, sku);
						editSkuDomain.setSkuEdit(false);
					} catch (Exception e1) {
						logger.error("busdataweibo.RsGoodsBaseService.saveOrUpdateSkuList",e1);
					}
					updateRsSkuDomain(editSkuDomain);
				} else { //保存
					try {
						BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
						BeanUtils.copyAllPropertysNotNull(rsSkuDomain,rsSkuReDomainMap.get(sku.getSkuEocode()));
					} catch (Exception e1) {
						logger.error("busdataweibo.RsGoodsBaseService.saveOrUpdateSkuList",e1);
					}
					saveRsSkuDomain(rsSkuDomain);
				}
			});
		} else {
			// Match by external code: the edit object is filled first from the stored SKU and then
			// from the incoming non-null values, so pushed values win. skuEdit is set to false
			// before the update is sent.
			if (rsSkuReDomainMap.containsKey(skuDomain.getSkuEocode())) {
				try {
					BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomainMap.get(skuDomain.getSkuEocode()));
					BeanUtils.copyAllPropertysNotNull(editSkuDomain, skuDomain);
					editSkuDomain.setSkuEdit(false);
				} catch (Exception e) {
					logger.error("busdataweibo.RsGoodsBaseService.saveOrUpdateSkuList",e);
				}
				updateRsSkuDomain(editSkuDomain);
			} else { // 保存
				// No stored SKU has this external code, so the incoming SKU is inserted as a new
				// row.
				saveRsSkuDomain(skuDomain);
			}
		}
	}

	
	/**
	 * 保存商品规格数据
	 * @param rsResourceGoodsDomain
	 */
	private void makeGoodsSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {
		
		// Builds spec data for the goods' resolved pntree, scoped by channel and tenant. If no
		// spec group exists, a group named "默认" is created, and for each pushed spec value a spec
		// (from specName) and an option (from specValueValue) are saved. Otherwise, for every
		// existing group, each value is matched to a spec by group and name (first hit) or a new
		// spec is created, and then an option is saved. Option failures are logged and do not stop
		// the loop.
		String channelCode = rsResourceGoodsDomain.getChannelCode();
		List<RsSpecGroupDomain> list = getRsSpecGroupByPntreeCode(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode(),channelCode);

		if (ListUtil.isEmpty(list)) { //没有规格组时创建默认group及spec
			//存规格组
			String specGroupCode = saveRsSpecGroup("默认", rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode(),channelCode);
			rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
				//根据规格名存规格
				String specCode = saveRsSpec(specGroupCode, s.getSpecName(), rsResourceGoodsDomain.getTenantCode(),channelCode);
				// Codes are written back onto each spec value, so the goods save stores the links
				// to the new spec and group.
				s.setSpecCode(specCode);
				s.setSpecGroupCode(specGroupCode);
				s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				//保存规格选项
				try {
					saveRsSpecOption(specCode, specGroupCode, s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode(),channelCode);
				} catch (Exception e) {
					// Logged at info level only; the spec value keeps its new specCode even when
					// the option save failed.
					logger.info("busdataweibo.RsGoodsBaseService.makeGoodsSpec.rsResourceGoodsDomain.makeGoodsSpec","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",group存在,保存规格异常,参数:"+specCode+"-"+specGroupCode+"-"+s.getSpecValueValue()+"异常信息:",e);
				}
			});
		} else { //根据所有的规格组创建
			// All groups are visited in order, so each value's specCode and specGroupCode end up
			// as those of the last group in the list. Example: groups A then B leave every value
			// carrying B's codes.
			list.stream().forEach(g->{
				rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s->{
					// Value identifiers are cleared so the values are written as new rows.
					s.setSpecValueId(null);
					s.setSpecValueCode(null);
					// Looks up a spec by group code and spec name within the tenant; the first
					// result is taken.
					QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
					if (rsSpecDomainQueryResult != null &&!ListUtil.isEmpty(rsSpecDomainQueryResult.getList()) ) {
						s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
						try {
							saveRsSpecOption(rsSpecDomainQueryResult.getList().get(0).getSpecCode(), g.getSpecGroupCode(), s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode(),channelCode);
						} catch (Exception e) {
							logger.error("busdataweibo.RsGoodsBaseService.makeGoodsSpec.rsResourceGoodsDomain.makeGoodsSpec","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+channelCode+",租户"+rsResourceGoodsDomain.getTenantCode()+",group存在保存规格异常,参数:"+s.getSpecCode()+"-"+g.getSpecGroupCode()+"-"+s.getSpecValueValue()+"异常信息:",e);
						}
					}else { //不存在时根据规格名和规格组创建
						// No spec with this name in the group, so one is created and its new code
						// is used for the option.
						String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode(),channelCode);
						s.setSpecCode(specCode);
						try {
							saveRsSpecOption(specCode, g.getSpecGroupCode(), s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode(),channelCode);
						} catch (Exception e) {
							logger.error("busdataweibo.RsGoodsBaseService.makeGoodsSpec.rsResourceGoodsDomain.makeGoodsSpec","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+channelCode+",租户"+rsResourceGoodsDomain.getTenantCode()+",group不存在保存规格异常,参数:"+specCode+"-"+g.getSpecGroupCode()+"-"+s.getSpecValueValue()+"异常信息:",e);
						}
					}
					s.setSpecGroupCode(g.getSpecGroupCode());
					s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				});
			});
		}
	}
	/**
	 * 处理sku规格数据
	 * @param rsSkuDomain
	 */
	private void makeSkuSpec(RsSkuDomain rsSkuDomain) {
		
		//根据对应的渠道和租户查询配置的上层渠道
		String pjson = DisUtil.getMap("DisChannel-pCode", rsSkuDomain.getChannelCode()+"-"+rsSkuDomain.getTenantCode());
		
		// The upper channel for this SKU's channel and tenant is read from the "DisChannel-pCode"
		// cache under the key "channelCode-tenantCode". A missing entry throws RuntimeException,
		// and sendSaveExSku does not catch it.
		if(StringUtils.isEmpty(pjson)) {
			logger.error("busdataweibo.RsGoodsBaseService.makeSkuSpec.makeSkuSpec", "上级渠道未配置");
			throw new RuntimeException("上级渠道未配置");
		}
		// The cached JSON is read as a list of maps, and the first element's "channelCode" selects
		// the channel whose spec groups are searched. String.valueOf turns a missing value into
		// the text "null".
		List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToListByMap(pjson, Object.class);
		String channelCode = String.valueOf(jsonToList.get(0).get("channelCode"));
		
		// Unlike makeGoodsSpec, no default group is created and no options are saved. If the list
		// is empty, the SKU's spec list keeps its codes unchanged.
		List<RsSpecGroupDomain> list = getRsSpecGroupByPntreeCode(rsSkuDomain.getPntreeCode(), rsSkuDomain.getTenantCode(), channelCode);
		
		list.stream().forEach(g->{
			// Every group is visited for every spec, so the last group's codes end up on each
			// spec, as in makeGoodsSpec.
			rsSkuDomain.getSpecList().stream().forEach(s->{
				QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
				if (rsSpecDomainQueryResult != null &&!ListUtil.isEmpty(rsSpecDomainQueryResult.getList()) ) {
					s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
				}else { //不存在时根据规格名和规格组创建
					String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode(), channelCode);
					s.setSpecCode(specCode);
				}
				s.setSpecGroupCode(g.getSpecGroupCode());
				s.setTenantCode(rsSkuDomain.getTenantCode());
			});
		});
	}
	
	/**
	 * 检查品类
	 * @param rsResourceGoodsDomain
	 * @return
	 */
	private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain) {	
		// The pntree is looked up by pushed code or name within the tenant.
		RsPntreeDomain rsPntreeDomain =  getRsPntreeByCodeOrName(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getPntreeName(), rsResourceGoodsDomain.getTenantCode());
		rsResourceGoodsDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
		// Found: the goods takes the local pntree code.
		if (rsPntreeDomain != null) {
			rsResourceGoodsDomain.setPntreeCode(rsPntreeDomain.getPntreeCode());
			return "";
		} else { //创建保存
			// Not found: a new top-level entry is created with parent "-1" and type "10", keeping
			// the pushed code as its external code (eocode). The code returned by the save becomes
			// the goods' pntree code.
			rsPntreeDomain = new RsPntreeDomain();
			rsPntreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
			rsPntreeDomain.setPntreeEocode(rsResourceGoodsDomain.getPntreeCode());
			rsPntreeDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
			rsPntreeDomain.setPntreeParentcode("-1");
			rsPntreeDomain.setPntreeType("10");
			rsPntreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
			rsPntreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
			rsResourceGoodsDomain.setPntreeCode(saveRsPntreeDomain(rsPntreeDomain));
			return "";
		}
	}
	
	/**
	 * 检查品牌
	 * @param rsResourceGoodsDomain
	 * @return
	 */
	private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {	
		rsResourceGoodsDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
		RsBrandDomain rsBrandDomain = null;
		// The brand is looked up by external code first, and by name only when that finds nothing.
		// Example: code "B9" unknown and name "X" known gives X's local code.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
			rsBrandDomain =  getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
		}	
		if (rsBrandDomain == null && StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
			rsBrandDomain =  getBrandByName(rsResourceGoodsDomain.getBrandName(), rsResourceGoodsDomain.getTenantCode());
		}
		if (rsBrandDomain != null) {
			rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
		} else { //创建保存
			// No match: a brand is created with the pushed code as external code, owned by the
			// goods' channel and member. Its new local code replaces brandCode. Both paths return
			// an empty string.
			rsBrandDomain = new RsBrandDomain();
			rsBrandDomain.setBrandEocode(rsResourceGoodsDomain.getBrandCode());
			rsBrandDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
			rsBrandDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
			rsBrandDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
			rsBrandDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
			rsBrandDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
			rsBrandDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
			rsResourceGoodsDomain.setBrandCode(saveRsBrand(rsBrandDomain));
		}
		return "";
	}
	public static void main(String[] args) {
		Long.valueOf("34543534545");
		String fullName  = "asd"+"/"+"d";
		String[] s  = fullName.split("/");
		for (int i = 0; i < s.length; i++) {
			System.out.println(s[i]);
		}

	}
	/**
	 * 检查商品后台分类为目标平台分类
	 * @param rsResourceGoodsDomain
	 */
	private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {	
		// Null input yields an empty string, the same value as success.
		if(null == rsResourceGoodsDomain) {
			return "";
		}
		
		// The pushed code and name are looked up as type "10" within channel, member and tenant;
		// if found, the first hit's local code replaces classtreeCode.
		QueryResult<RsClasstreeDomain> queryResult = getClasstree(rsResourceGoodsDomain.getClasstreeCode(), rsResourceGoodsDomain.getClasstreeName(), "10", rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(), rsResourceGoodsDomain.getTenantCode());		
		// "-1" is the parent code used for a root node; it becomes the parent of the first created
		// ancestor.
		String cCode ="-1";
		if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
			rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
			return "";
		} else { //创建保存		
			
			// Ancestors come from classtreeFullName split on "/", skipping the last segment. Each
			// is searched by name alone (not by parent) in the same scope and created under the
			// previous code when missing. Example: "Food/Snacks/Chips" finds or creates Food under
			// -1 and Snacks under Food. The leaf is then created from the pushed classtree name
			// and code under Snacks.
			String fullName = rsResourceGoodsDomain.getClasstreeFullName();
			if((StringUtils.isNotBlank(fullName))) {
				String[] s  = fullName.split("/");
				for (int i = 0; i < s.length-1; i++) {
					queryResult = getClasstree(null, s[i], "10", rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(), rsResourceGoodsDomain.getTenantCode());
					if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
						cCode = queryResult.getList().get(0).getClasstreeCode();
					} else { //创建保存							
						RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();							
						rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
						rsClasstreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
						// Created ancestors have no external code; only the leaf keeps the pushed
						// code.
						rsClasstreeDomain.setClasstreeEocode(null);
						rsClasstreeDomain.setClasstreeName(s[i]);
						rsClasstreeDomain.setClasstreeParentcode(cCode);
						rsClasstreeDomain.setClasstreeType("10");
						rsClasstreeDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
						rsClasstreeDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
						rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
						rsClasstreeDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
						cCode = saveRsClasstree(rsClasstreeDomain);
					}
				}
			}
			// The leaf is created under the last resolved ancestor, or under "-1" when there is no
			// full name, and its new code is set on the goods.
			RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();							
			rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
			rsClasstreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
			rsClasstreeDomain.setClasstreeEocode(rsResourceGoodsDomain.getClasstreeCode());
			rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeName());
			rsClasstreeDomain.setClasstreeParentcode(cCode);
			rsClasstreeDomain.setClasstreeType("10");
			rsClasstreeDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
			rsClasstreeDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
			rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
			rsClasstreeDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
			rsResourceGoodsDomain.setClasstreeCode(saveRsClasstree(rsClasstreeDomain));
			return "";
		}
	}
	/**
	 * 根据条件查询分类
	 * @param classtreeCode
	 * @param classtreeName
	 * @param ClasstreeType
	 * @param channelCode
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	private QueryResult<RsClasstreeDomain> getClasstree(String classtreeCode, String classtreeName, String ClasstreeType, String channelCode, String memberCode, String tenantCode) {
		// A blank code or name is left out of the query so it does not filter. Type, channel,
		// member and tenant are always included, even when null. The type key is spelled
		// "ClasstreeType" as given.
		Map<String,Object> map = new HashMap<>();
		if (StringUtils.isNotBlank(classtreeCode)) {
			map.put("classtreeCode", classtreeCode);
		}
		if (StringUtils.isNotBlank(classtreeName)) {
			map.put("classtreeName", classtreeName);
		}
		map.put("ClasstreeType", ClasstreeType);
		map.put("channelCode", channelCode);
		map.put("memberCode", memberCode);
		map.put("tenantCode", tenantCode);
		
		QueryResult<RsClasstreeDomain> queryResult = queryRsClasstreePage(map);
		return queryResult;
	}
	
	/**
	 * 检查类目为目标平台类目
	 * @param rsResourceGoodsDomain
	 */
	private String checkClassTreeShop(RsResourceGoodsDomain rsResourceGoodsDomain) {	
		Map<String,Object> map = new HashMap<>();
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
			map.put("goodsClassCode", rsResourceGoodsDomain.getClasstreeShopcode());
		}
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
			map.put("goodsClassName", rsResourceGoodsDomain.getClasstreeShopname());
		}
		map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		QueryResult<RsGoodsClassDomain> queryResult = queryRsGoodsClassPage(map);
		// The first matching front classification supplies both code and name. When nothing
		// matches, an error message is returned and nothing is created.
		if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
			rsResourceGoodsDomain.setClasstreeShopcode(queryResult.getList().get(0).getGoodsClassCode());
			rsResourceGoodsDomain.setClasstreeShopname(queryResult.getList().get(0).getGoodsClassName());
			return "";
		} else {
			//不创建商品分类
			logger.error("busdataweibo.RsGoodsBaseService.checkClassTreeShop", "前台分类未维护全=="+rsResourceGoodsDomain.getClasstreeShopcode()+"---"+rsResourceGoodsDomain.getClasstreeShopname());
			return "前台分类未维护全！";
		}
	}
	

	
	/**
	 * 检查商品是否存在
	 * @param rsResourceGoodsDomain
	 * @return
	 */
	private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		
		// Null input yields null, which callers read as "goods not found".
		if(null == rsResourceGoodsDomain) {
			return null;
		}
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		
		
		// The external code filter is goodsEocode, or goodsNo when the eocode is blank. Example: a
		// blank eocode with goodsNo "T_G1" searches for eocode "T_G1". If both are blank, no code
		// filter is applied.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())) {
			paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
		} else if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
			paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsNo());
		} 
		// Member, channel, goodsClass and tenant scope the search. These must already be filled,
		// either by the caller's data or by makeUserinfo.
		paramsMap.put("memberCode", rsResourceGoodsDomain.getMemberCode());
		paramsMap.put("memberCcode", rsResourceGoodsDomain.getMemberCcode());
		paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
		paramsMap.put("channelCode", rsResourceGoodsDomain.getChannelCode());
		paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		paramsMap.put("children", "true");
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
		// Only the first match is used, even if the query returns several records.
		if (rsResourceGoodsDomainQueryResult != null &&!ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList()) ) {
			logger.info("busdataweibo.RsGoodsBaseService.checkResourceGoods.goodsDomain",JSONObject.toJSONString(rsResourceGoodsDomainQueryResult.getList().get(0)));
			return rsResourceGoodsDomainQueryResult.getList().get(0);
		} else {
			return null;
		}
		
	}

	/**
	 * sku保存及修改
	 */
	@Override
	public String sendSaveExSku(RsSkuDomain rsSkuDomain) {
		
		// Returns plain "error" rather than a JSON reply for null input, and plain "success" at
		// the end. Only the parameter-check and missing-goods failures produce makeErrorReturn
		// JSON.
		if (rsSkuDomain == null) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExSku.rsSkuDomain");
			return "error";
		}
		String msg = GoodsParamCheckUtils.checkSkuParam(rsSkuDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.msg");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.msg", msg);
		}
		//补用户数据
		makeUserinfo(rsSkuDomain);
		
		// The goods is found by goodsClass, external goods code and tenant, which makeUserinfo has
		// just completed. A SKU cannot be saved before its goods exists.
		RsResourceGoodsReDomain goodsDomain = checkResourceGoodsBySku(rsSkuDomain);
		if (goodsDomain == null) {
			logger.error("busdataweibo.RsGoodsBaseService.checkResourceGoodsBySku.msg");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.checkResourceGoodsBySku.msg", "商品不存在，不可保存sku信息");
		}
		
		RsSkuDomain skuDomain = new RsSkuDomain();
		try
		{
			// Goods fields go in first and the pushed SKU's non-null fields are then laid over
			// them, so SKU values win. A copy failure is logged at debug level only.
			BeanUtils.copyAllPropertysNotNull(skuDomain, goodsDomain);
			BeanUtils.copyAllPropertysNotNull(skuDomain,rsSkuDomain);
		}
		catch (Exception e)
		{
			logger.debug("busdataweibo.RsGoodsBaseService.receiveSaveResourceGoods",e);
		}
		
		// Resolves spec codes under the parent channel's groups; this can throw when no parent
		// channel is configured.
		makeSkuSpec(skuDomain);
		
		// A missing stock or price becomes zero, taken from the pushed SKU rather than from the
		// merged object.
		skuDomain.setGoodsNum(rsSkuDomain.getGoodsNum() == null ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum());
		skuDomain.setPricesetNprice(
				rsSkuDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsSkuDomain.getPricesetNprice());
		// The goods argument is null because the SKU already carries the merged goods data; the
		// SKU is updated or inserted by external code.
		saveOrUpdateSkuList(null, goodsDomain, skuDomain);
		return "success";
	}
	/**
	 * 根据商品外部编码检查是否存在商品
	 * @param rsSkuDomain
	 * @return
	 */
	private RsResourceGoodsReDomain checkResourceGoodsBySku(RsSkuDomain rsSkuDomain) {
		
		// Unlike checkResourceGoods, only goodsClass, external goods code and tenant filter the
		// query; member and channel are not used.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		
		paramsMap.put("goodsClass", rsSkuDomain.getGoodsClass());
		paramsMap.put("goodsEocode", rsSkuDomain.getGoodsEocode());
		paramsMap.put("tenantCode", rsSkuDomain.getTenantCode());
		paramsMap.put("children", "true");
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
		if (rsResourceGoodsDomainQueryResult != null &&!ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList()) ) {
			return rsResourceGoodsDomainQueryResult.getList().get(0);
		} else {
			return null;
		}
	}

	/**
	 * 类目保存
	 * @param rsClasstreeDomain
	 */
	@Override
	public String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain) {
		// A pushed class tree node must have an existing parent unless its parent is "-1". The
		// result is the local code of the new or already existing node.
		if (rsClasstreeDomain == null) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExClass.rsClasstreeDomain");
			return "error";
		}
		String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg", msg);			
		}
		
		// The parent arrives as an external code and is replaced by the parent's local code. An
		// unknown parent stops the save with an error.
		if (!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())) {
			RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(),rsClasstreeDomain.getTenantCode());
			if (classtreeDomain == null) {
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
			}
			rsClasstreeDomain.setClasstreeParentcode(classtreeDomain.getClasstreeCode());
		}
		// Existing nodes are matched by external code and returned as they are, without being
		// updated, so repeating a push is idempotent.
		RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(),rsClasstreeDomain.getTenantCode());
		if (classtreeDomain == null) {
			String string = saveRsClasstree(rsClasstreeDomain);
			return makeSuccessReturn(string);
		} else {
			return makeSuccessReturn(classtreeDomain.getClasstreeCode());
		}
	}
	/**
	 * 分类保存
	 * @param rsGoodsClassDomain
	 */
	@Override
	public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
		// Same flow as sendSaveExClass, applied to front goods classifications: resolve the parent
		// unless it is "-1", then return an existing node by external code or save a new one.
		if (rsGoodsClassDomain == null) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoodsClass.rsGoodsClassDomain");
			return "error";
		}
		String msg = GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoodsClass.msg");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg", msg);			
		}
		
		// The external parent code is resolved to the local code; an unknown parent returns an
		// error.
		if (!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())) {
			RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassParentcode(),rsGoodsClassDomain.getTenantCode());
			if (goodsClassDomain == null) {
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
			}
			rsGoodsClassDomain.setGoodsClassParentcode(goodsClassDomain.getGoodsClassCode());
		}
		// An existing classification with this external code is returned as it is; otherwise a new
		// one is saved.
		RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassEocode(),rsGoodsClassDomain.getTenantCode()); 
		if (goodsClassDomain == null) {
			String string = saveRsGoodsClass(rsGoodsClassDomain);
			return makeSuccessReturn(string);
		} else {
			return makeSuccessReturn(goodsClassDomain.getGoodsClassCode());
		}
	}
	/**
	 * 类目查询
	 */
	@Override
	public RsClasstreeDomain queryExClass(String classtreeEocode, String tenantCode) throws ApiException {	
		return getRsClasstreeByCode(classtreeEocode, tenantCode);
	}
	/**
	 * 品牌查询
	 */
	@Override
	public RsBrandDomain queryExBrand(String brandEocode, String tenantCode) throws ApiException {		
		return getBrandByEocode(brandEocode, tenantCode);
	}
	
	/**
	 * 分类查询
	 */
	@Override
	public RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode, String tenantCode) throws ApiException {	
		return getRsGoodsClassByCode(goodsClassEocode, tenantCode);
	}
	/**
	 * 商品查询接口
	 */
	@Override
	public RsResourceGoodsReDomain queryResourceGoods(String goodsNo, String goodsClass, String tenantCode)
			throws ApiException {	
		Map<String, Object> paramsMap = new HashMap<String, Object>();	
		// Any null argument returns null without a query. goodsNo is used as the external goods
		// code.
		if (null == goodsNo || null == goodsClass || null == tenantCode) {
			return null;
		}
		paramsMap.put("goodsClass", goodsClass);
		paramsMap.put("goodsEocode", goodsNo);
		paramsMap.put("tenantCode", tenantCode);
		paramsMap.put("children", "true");
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
		if (rsResourceGoodsDomainQueryResult != null &&!ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList()) ) {
			return rsResourceGoodsDomainQueryResult.getList().get(0);
		} else {
			return null;
		}
	}
	/**
	 * 品牌保存
	 * @param rsBrandDomain
	 */
	@Override
	public String sendSaveExBrand(RsBrandDomain rsBrandDomain) {
		// Returns the local code of an existing brand with the same external code, or saves a new
		// brand and returns its code.
		if (rsBrandDomain == null) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExBrand.rsBrandDomain");
			return "error";
		}
		String msg = GoodsParamCheckUtils.checkBrandParam(rsBrandDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExBrand.msg");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg", msg);			
		}
		RsBrandDomain brandDomain = getBrandByEocode(rsBrandDomain.getBrandEocode(), rsBrandDomain.getTenantCode());
		if (brandDomain == null) {
			String string = saveRsBrand(rsBrandDomain);
			return makeSuccessReturn(string);
		} else {
			return makeSuccessReturn(brandDomain.getBrandCode());
		}
	}
	/**
	 * 商品下架
	 * @param rsResourceGoodsDomain
	 */
	@Override
	public String sendDownExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		//补用户信息
		makeUserinfo(rsResourceGoodsDomain);
		//查询是否有这个商品
		RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
		// A missing goods still produces a success reply, and so does a failed take-down below, so
		// callers cannot tell these cases apart from a real take-down.
		if (null == goodsDomain)
		{
		    logger.error("busdataweibo.RsGoodsBaseService.sendDownExGoods.goodsDomain");
	        return makeSuccessReturn("success");
		}
		try
        {
            // Takes the stored goods off shelf by its local id.
            sendUpdateSoldOutGoods(goodsDomain.getGoodsId());
        }
        catch (Exception e)
        {
            logger.error("busdataweibo.RsGoodsBaseService.sendDownExGoods.e",e);
            return makeSuccessReturn("success");
        }
        return makeSuccessReturn("success");
	}
	/**
	 * sku下架
	 * @param rsSkuDomain
	 */
	@Override
	public String sendDownExSku(RsSkuDomain rsSkuDomain) {
		//暂不需要处理
		return null;
	}
	
	/**
	 * 商品删除
	 * @param rsResourceGoodsDomain
	 */
	@Override
	public String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		//补用户信息
		makeUserinfo(rsResourceGoodsDomain);
		//查询是否有这个商品
		RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
		// As with take-down, a missing goods or a delete failure still produces a success reply.
		if (null == goodsDomain)
		{
		    logger.error("busdataweibo.RsGoodsBaseService.sendDelExGoods.goodsDomain");
	        return makeSuccessReturn("success");
		}
		try
        {
            sendDeleteResourceGoodsList(goodsDomain.getGoodsId());
        }
        catch (Exception e)
        {
            logger.error("busdataweibo.RsGoodsBaseService.sendDelExGoods.e",e);
            return makeSuccessReturn("success");
        }
        return makeSuccessReturn("success");
		
	}
	
	/**
	 * 商品取消审核
	 * @param rsResourceGoodsDomain
	 */
	private String updateCanlAuditResource(RsResourceGoodsDomain rsResourceGoodsDomain) {
		//查询是否有这个商品
		RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
		// Cancels the audit of the stored goods by calling the inherited overload that takes the
		// goods id; missing goods and failures are answered with success.
		if (null == goodsDomain)
		{
		    logger.error("busdataweibo.RsGoodsBaseService.updateCanlAuditResource.goodsDomain");
	        return makeSuccessReturn("success");
		}
		try
        {
            updateCanlAuditResource(goodsDomain.getGoodsId());
        }
        catch (Exception e)
        {
            logger.error("busdataweibo.RsGoodsBaseService.updateCanlAuditResource.e",e);
            return makeSuccessReturn("success");
        }
        return makeSuccessReturn("success");
	}
	
	/**
	 * 参数  goodsEocode memberCode memberCcode goodsClass channelCode tenantCode dataState
	 * 修改商品状态
	 * @param rsResourceGoodsDomain
	 */
	private String updateCanloffResource(RsResourceGoodsDomain rsResourceGoodsDomain, Integer dataState) {
		//查询是否有这个商品
		RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
		// Missing goods are answered with success and nothing changes.
		if (null == goodsDomain)
		{
		    logger.error("busdataweibo.RsGoodsBaseService.updateCanlAuditResource.goodsDomain");
	        return makeSuccessReturn("success");
		}
		//审核通过时，仅在老状态低于新状态时修改
		if (-1 == dataState.intValue() || 1 != dataState.intValue() || goodsDomain.getDataState().intValue() < dataState.intValue()) {
			try
	        {
	            updateGoodsStateById(goodsDomain.getGoodsId(), dataState, goodsDomain.getDataState());
	        }
	        catch (Exception e)
	        {
	            logger.error("busdataweibo.RsGoodsBaseService.updateCanlAuditResource.e",e);
	            return makeSuccessReturn("success");
	        }
	        return makeSuccessReturn("success");
		}
		return makeSuccessReturn("success");
		
	}

	/**
	 * 商品上架
	 * @param rsResourceGoodsDomain
	 */
	@Override
	public String sendUpExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		//补用户信息
		makeUserinfo(rsResourceGoodsDomain);
		//查询是否有这个商品
		RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
		// Puts the stored goods on shelf; a missing goods or a failure is still answered with
		// success.
		if (null == goodsDomain)
		{
		    logger.error("busdataweibo.RsGoodsBaseService.sendUpExGoods.goodsDomain");
	        return makeSuccessReturn("success");
		}
		try
        {
            sendUpdateShelveGoods(goodsDomain.getGoodsId());
        }
        catch (Exception e)
        {
            logger.error("busdataweibo.RsGoodsBaseService.sendUpExGoods.e",e);
            return makeSuccessReturn("success");
        }
        return makeSuccessReturn("success");
	}

	/**
	 * sku上架
	 * @param rsSkuDomain
	 */
	@Override
	public String sendUpExSku(RsSkuDomain rsSkuDomain) {
		//暂不处理
		return null;
	}
	/**
	 * sku删除
	 * @param rsSkuDomain
	 */
	@Override
	public String sendDelExSku(RsSkuDomain rsSkuDomain) {
		//暂不处理
		return null;
	}
	
	/**
	 * 加载商品信息
	 * @param tenantCode
	 * @param pageNum 起始页，默认为1
	 * @param pageSize 每页数量默认为100
	 * @param vid
	 * @return
	 */
	@Override
	public String loadSyncGoods(String tenantCode, int pageNum, int pageSize,
			String vid,Map<String, Object> map) {
		// Pulls goods pages from the remote API and saves each goods. It returns "success",
		// "error", the remote error message, or the token refresh message.
		if (StringUtils.isBlank(tenantCode) ||StringUtils.isBlank(vid)) {
			logger.error("busdataweibo.RsGoodsBaseService.loadSyncGoods.param");
            return "error";
		}
		QueryGoodsRequest queryGoodsRequest = new QueryGoodsRequest();
		BasicInfo basicInfo = new BasicInfo();
		try
        {
            // vid is parsed with the default-locale NumberFormat; an unparsable value stops the
            // load with "error".
            basicInfo.setVid(NumberFormat.getInstance().parse(vid));
        }
        catch (Exception e)
        {
            logger.error("busdataweibo.RsGoodsBaseService.loadSyncGoods.basicInfo",vid);
            return "error";
        } 
		queryGoodsRequest.init(getDdMap(tenantCode, ddcode+"-loadSyncGoods", "busdataweibo"));
		// Zero page number or size falls back to 1 and 100; other values are used as given.
		if (0 == pageNum)
		    pageNum = 1;
        if (0 == pageSize)
            pageSize = 100;
		queryGoodsRequest.setOrgTenantCode(tenantCode);
		queryGoodsRequest.setBasicInfo(basicInfo);
		queryGoodsRequest.setPageSize(pageSize);
		queryGoodsRequest.setQueryParameter(map);
		// The first request uses the token cached under tokenKey.
		queryGoodsRequest.setAccesstoken(SupDisUtil.getRemot(tokenKey));

        boolean flag = true;
        int endPage = 0;
        // An optional "endPage" entry must hold an Integer, which the cast unboxes.
        if(MapUtil.isNotEmpty(map) && null != map.get("endPage"))
        {
            endPage = (int)map.get("endPage");
        }else {
        	logger.info("busdataweibo.RsGoodsBaseService.loadSyncGoods.endPage", map.toString());
        }
		// A token failure refreshes the token and retries the same page, because continue skips
		// the page increment. If the refresh fails, its message is returned. Other remote failures
		// return the remote message.
		do {
		    queryGoodsRequest.setPageNum(pageNum);
		    QueryGoodsResponse queryGoodsResponse = esbfacade.execute(queryGoodsRequest);
		    if (null == queryGoodsResponse)
            {
                logger.error("busdataweibo.RsGoodsBaseService.loadSyncGoods.queryGoodsResponse.null");
                return "error";
            }
		    if (!queryGoodsResponse.getSuccess())
            {
                if ("invalid accesstoken".equals(queryGoodsResponse.getMsg()) || "80001001000119".equals(queryGoodsResponse.getCode()))
                {
                    logger.error("busdataweibo.RsGoodsBaseService.loadSyncGoods.queryGoodsResponse.token", queryGoodsResponse.getMsg());
                    String tokenMsg = sendUpdateToken(tenantCode);
                    if (null != tokenMsg)
                    {
                        return tokenMsg;
                    }
                    queryGoodsRequest.setAccesstoken(SupDisUtil.getRemot(tokenKey));
                    continue;
                }
                logger.error("busdataweibo.RsGoodsBaseService.loadSyncGoods.queryGoodsResponse.error",queryGoodsResponse.getMsg());
                return queryGoodsResponse.getMsg();
            }
		    // An empty page ends the loop after this iteration; otherwise every goods id on the
		    // page is fetched in detail and saved.
		    if (ListUtil.isEmpty(queryGoodsResponse.getPageList()))
		    {
		        flag = false;
		    }else
	        {
	            logger.info("busdataweibo.RsGoodsBaseService.loadSyncGoods.pageNumEnd",pageNum+"="+queryGoodsResponse.getPageList().size());
		        //存商品信息
	            saveMapGoodsBatch(tenantCode, vid, queryGoodsResponse.getPageList());
	        }
		    pageNum++;
		    // endPage is exclusive. Example: starting at 1 with endPage 3, pages 1 and 2 are
		    // loaded and the loop stops once pageNum reaches 3. With no endPage, only an empty
		    // page or an error ends the load.
		    if (endPage > 0 && pageNum >= endPage)
            {
                flag = false;
                logger.info("busdataweibo.RsGoodsBaseService.loadSyncGoods.pageNum", endPage);
            }
		}while(flag);
		return "success";
	}


    /**
     * 批量保存商品
     * @param tenantCode
     * @param vid
     * @param pageList
     * @return
     */
    private String saveMapGoodsBatch(String tenantCode, String vid, List<Map<String, Object>> pageList)
    {
        // Each entry's "goodsId" must be a Long for the cast. Per-goods results are ignored, so
        // the batch reports success even when some goods fail.
        if (ListUtil.isEmpty(pageList))
        {
            logger.error("busdataweibo.RsGoodsBaseService.saveMapGoodsBatch.pageList");
            return "error";
        }
        for (Map<String, Object> map : pageList)
        {
            saveMapGoods(tenantCode, vid, (Long)map.get("goodsId"));
        }
        return makeSuccessReturn("success");
    }
	
	
	/**
	 * 获取商品信息
	 * @param tenantCode
	 * @param vid
	 * @param goodsId
	 * @return
	 */
	private RsResourceGoodsDomain getMapGoods(String tenantCode, String vid, Number goodsId) {
		if (StringUtils.isBlank(tenantCode) ||StringUtils.isBlank(vid) || null == goodsId) {
			return null;
		}
		QueryGoodsInfoRequest queryGoodsInfoRequest = new QueryGoodsInfoRequest();
		queryGoodsInfoRequest.init(getDdMap(tenantCode, ddcode+"-loadSyncGoods1", "busdataweibo"));
		// The first attempt reads the token with SupDisUtil.get; after a refresh the request reads
		// it with SupDisUtil.getRemot.
		queryGoodsInfoRequest.setAccesstoken(SupDisUtil.get(tokenKey));
		Map<String, Object> map = new HashMap<String, Object>();
	    map.put("vid", vid);
	    queryGoodsInfoRequest.setBasicInfo(map);
	    queryGoodsInfoRequest.setGoodsId(goodsId);
	    queryGoodsInfoRequest.setOrgTenantCode(tenantCode);
	    
        boolean tokenFail =false;
        QueryGoodsInfoResponse queryGoodsInfoResponse;
	    // Repeats the detail call while it fails with an invalid-token error and the refresh
	    // succeeds. A failed refresh breaks out with the failed response, which the checks below
	    // reject. Any other failure leaves the loop at once.
	    do
        {
            queryGoodsInfoResponse = esbfacade.execute(queryGoodsInfoRequest);
            if (null != queryGoodsInfoResponse && !queryGoodsInfoResponse.getSuccess())
            {
                tokenFail=true;
                if ("invalid accesstoken".equals(queryGoodsInfoResponse.getMsg()) || "80001001000119".equals(queryGoodsInfoResponse.getCode()))
                {
                    logger.error("busdataweibo.RsGoodsBaseService.loadSyncGoods.queryGoodsResponse.token", queryGoodsInfoResponse.getMsg());
                    if (null != sendUpdateToken(tenantCode))
                    {
                        break;
                    }
                    queryGoodsInfoRequest.setAccesstoken(SupDisUtil.getRemot(tokenKey));
                    continue;
                }else
                {
                    tokenFail=false;
                }
            }else
            {
                tokenFail=false;
            }
        }while(tokenFail);
		
		if (null == queryGoodsInfoResponse)
		{
		    logger.error("busdataweibo.RsGoodsBaseService.getMapGoods.queryGoodsInfoResponse.null");
            return null;
		}
        if (!queryGoodsInfoResponse.getSuccess())
        {
            logger.error("busdataweibo.RsGoodsBaseService.getMapGoods.queryGoodsInfoResponse.error",queryGoodsInfoResponse.getMsg());
            return null;
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = queryGoodsInfoResponse.getRsResourceGoodsDomain();
        if (null == rsResourceGoodsDomain)
        {
            logger.error("busdataweibo.RsGoodsBaseService.getMapGoods.rsResourceGoodsDomain",queryGoodsInfoResponse.getMsg());
            return null;
        }
        // The request's tenant code is set on the fetched goods, so later lookups and saves are
        // scoped to that tenant.
        rsResourceGoodsDomain.setTenantCode(tenantCode);
		return rsResourceGoodsDomain;
	}

	/**
	 * 保存商品信息并和平台本地信息转换
	 * @param tenantCode
	 * @param vid
	 * @param goodsId
	 */
	private String saveMapGoods(String tenantCode, String vid, Number goodsId) {
		
		if (StringUtils.isBlank(tenantCode) ||StringUtils.isBlank(vid) || null == goodsId) {
			logger.error("busdataweibo.RsGoodsBaseService.saveMapGoods.param");
            return "error";
		}
		RsResourceGoodsDomain rsResourceGoodsDomain = getMapGoods(tenantCode, vid, goodsId);
		if (null == rsResourceGoodsDomain){
			logger.error("busdataweibo.RsGoodsBaseService.saveMapGoods.rsResourceGoodsDomain",goodsId);
	        return "error";
		}
			
		// Stock and supply are set to 10 on the goods and each SKU before saving. For goods
		// already stored, saveOrUpdateGoods puts the stored goods quantities back, so the 10 only
		// persists on new goods.
		rsResourceGoodsDomain.setGoodsSupplynum(new BigDecimal(10));
		rsResourceGoodsDomain.setGoodsNum(new BigDecimal(10));
		for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList())
		{
		    rsSkuDomain.setGoodsNum(new BigDecimal(10));
	        rsSkuDomain.setGoodsSupplynum(new BigDecimal(10));
		}
		return sendSaveExGoods(rsResourceGoodsDomain);
	}
	/**
	 * Cache key of the access token shared by loadSyncGoods, getMapGoods and sendUpdateToken.
	 */
	private String tokenKey = "weibo_token";
	@Override
	public String sendUpdateToken(String tenantCode) {
		// Returns null on success after caching the new token. On failure it returns "error" or
		// the remote message, which is why callers treat a non-null result as failure.
		if (StringUtils.isBlank(tenantCode)) {
			return "error";
		}
		TokenRequest tokenRequest = new TokenRequest();
		tokenRequest.init(getDdMap(tenantCode, ddcode+"-sendUpdateToken", "busdataweibo"));
		tokenRequest.setOrgTenantCode(tenantCode);
		
		TokenResponse tokenResponse = esbfacade.execute(tokenRequest);
		if (null == tokenResponse)
        {
            logger.error("busdataweibo.RsGoodsBaseService.sendUpdateToken.tokenResponse");
            return "error";
        }
		if (!tokenResponse.getSuccess())
        {
            logger.error("busdataweibo.RsGoodsBaseService.sendUpdateToken.tokenResponse.error",tokenResponse.getMsg());
            return tokenResponse.getMsg();
        }
		// Stores the new token under tokenKey; the retrying callers then read it back before their
		// next attempt.
		SupDisUtil.set(tokenKey, tokenResponse.getAccess_token());
		return null;
	}
	/**
	 * 消息通知入口
	 */
	@Override
	public String sendMess(Map<String, Object> parammap) {
		// Every reply is the JSON from makeMessReturn: errcode "0" for success and a non-zero code
		// for some errors. Several failures, such as goods detail not found, are still answered
		// with "0".
		if (MapUtil.isEmpty(parammap)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendMess.null","map is null");
            return makeMessReturn();
		}
		
		// "resStream" carries the event JSON; without it the message is acknowledged as success.
		String resStream = (String) parammap.get("resStream");
		if (StringUtils.isBlank(resStream)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendMess.resStream",parammap.toString());
			return makeMessReturn(); 
		}
		// When the parameters carry no tenantCode, this literal tenant code is used instead.
		String tenantCode = "597025637360873510";
        tenantCode = (String) parammap.get("tenantCode");
        if(StringUtils.isBlank(tenantCode))
        {
            tenantCode = "597025637360873510";
        }
		
		// The event JSON gives the event name and a msgBody string, which is parsed again below
		// into a map holding "vid" and either "goodsId" or "goodsIdList".
		EventInfo eventInfo = (EventInfo) JsonUtil.buildNormalBinder().getJsonToObject(resStream, EventInfo.class);
		if (null == eventInfo) {
			logger.error("busdataweibo.RsGoodsBaseService.sendMess.eventInfo",resStream);
			return makeMessErrorReturn( "1" , "eventInfo is null");
		}
		String event = eventInfo.getEvent();
		if (StringUtils.isBlank(event)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendMess.map",parammap.toString());
			return makeMessErrorReturn( "1" , "event is null");
		}
		String msgBodyStr = eventInfo.getMsgBody();
		if (StringUtils.isBlank(msgBodyStr)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendMess.msgBodyStr",parammap.toString());
			return  makeMessErrorReturn( "2" , "msgBodyStr is null");
		}
		Map<String, Object> msgBody = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(msgBodyStr, String.class, Object.class);
		if (MapUtil.isEmpty(msgBody)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendMess.msgBody","msgBody is null");
            return  makeMessErrorReturn( "2" , "msgBody is null");
		}
		logger.info("busdataweibo.RsGoodsBaseService.sendMess.info",event+"===="+parammap.toString());
		// create: fetches goods detail and runs sendSaveExGoods. The returned success flag, error
		// code and message are translated into errcode/errmsg.
		if ("create".equals(event)) {
			RsResourceGoodsDomain rsResourceGoodsDomain = getMapGoods(tenantCode, String.valueOf(msgBody.get("vid")), Long.valueOf(msgBody.get("goodsId").toString()));
			if (null == rsResourceGoodsDomain) {
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.create.rsResourceGoodsDomain",parammap.toString());
				return makeMessReturn();
			}
			
			String json = sendSaveExGoods(rsResourceGoodsDomain);
			
		    if (StringUtils.isNotBlank(json))
            {
                RetuenBean retuenBean = JSONObject.parseObject(json, RetuenBean.class);
                    if (retuenBean.getSuccess())
                    {
                        return  makeMessReturn();
                    }else
                    {
                        return  makeMessErrorReturn(retuenBean.getErrorCode() , retuenBean.getMsg());
                    }
            }else {
                return  makeMessErrorReturn( "14" , "json is null");
            }
		}
		// delete: each id is fetched and deleted. If any fetch fails, the method returns success
		// at once and later ids in the list are not processed.
		if ("delete".equals(event)) {
			List<Number> goodsIdList = (List<Number>)msgBody.get("goodsIdList");
			if (ListUtil.isEmpty(goodsIdList)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.delete.goodsIdList",parammap.toString());
				return  makeMessErrorReturn( "23" , "goodsIdList is null");
			}
			for (Number goodsId : goodsIdList) {
				RsResourceGoodsDomain rsResourceGoodsDomain = getMapGoods(tenantCode, String.valueOf(msgBody.get("vid")), goodsId);
				if (null == rsResourceGoodsDomain) {
					logger.error("busdataweibo.RsGoodsBaseService.sendMess.delete.rsResourceGoodsDomain",parammap.toString());
					return makeMessReturn();
				}
				sendDelExGoods(rsResourceGoodsDomain);
			}
			return   makeMessReturn();
		}
		// update reuses sendSaveExGoods, which merges into the stored goods when it exists and
		// inserts otherwise.
		if ("update".equals(event)) {		
			RsResourceGoodsDomain rsResourceGoodsDomain = getMapGoods(tenantCode, String.valueOf(msgBody.get("vid")), Long.valueOf(msgBody.get("goodsId").toString()));
			if (null == rsResourceGoodsDomain) {
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.update.rsResourceGoodsDomain",parammap.toString());
				return makeMessReturn();
			}	
			String json = sendSaveExGoods(rsResourceGoodsDomain);
			if (StringUtils.isNotBlank(json))
            {
                RetuenBean retuenBean = JSONObject.parseObject(json, RetuenBean.class);
                if (retuenBean.getSuccess())
                {
                    return  makeMessReturn();
                }
                return  makeMessErrorReturn(retuenBean.getErrorCode() , retuenBean.getMsg());
            }
			return  makeMessErrorReturn( "14" , "json is null");
			
		}
		// sellStatusUpdate: true requests state 1, which is applied only if the stored state is
		// lower; false requests -1, which is always applied. "isCanShell" must be a Boolean for
		// the unboxing cast.
		if ("sellStatusUpdate".equals(event)) {
			
			boolean isCanShell = (boolean) msgBody.get("isCanShell");
			List<Integer> goodsIdList = (List<Integer>)msgBody.get("goodsIdList");
			if (ListUtil.isEmpty(goodsIdList)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.sellStatusUpdate.goodsIdList",parammap.toString());
				return makeMessReturn();
			}
			for (Number goodsId : goodsIdList) {
				RsResourceGoodsDomain rsResourceGoodsDomain = getMapGoods(tenantCode, String.valueOf(msgBody.get("vid")), goodsId);
				if (null == rsResourceGoodsDomain) {
					logger.error("busdataweibo.RsGoodsBaseService.sendMess.sellStatusUpdate.rsResourceGoodsDomain",parammap.toString());
					return makeMessReturn();
				}
				
				if (isCanShell) {
					updateCanloffResource(rsResourceGoodsDomain,1);
				} else {
					updateCanloffResource(rsResourceGoodsDomain,-1);
				}
			}
			return makeMessReturn();
		}
		// onlineStatusUpdate: the goods and every stored SKU get "1" or "0", and going offline
		// also takes the goods off shelf. Unlike sellStatusUpdate, failures here return codes 63,
		// 64 and 65.
		if ("onlineStatusUpdate".equals(event)) {
			
			boolean isCanShell = (boolean) msgBody.get("isOnline");
			List<Integer> goodsIdList = (List<Integer>)msgBody.get("goodsIdList");
			if (ListUtil.isEmpty(goodsIdList)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.onlineStatusUpdate.goodsIdList",parammap.toString());
				return makeMessErrorReturn( "63" , "goodsIdList is null");
			}
			for (Number goodsId : goodsIdList) {
				RsResourceGoodsDomain rsResourceGoodsDomain = getMapGoods(tenantCode, String.valueOf(msgBody.get("vid")), goodsId);
				if (null == rsResourceGoodsDomain) {
					logger.error("busdataweibo.RsGoodsBaseService.sendMess.onlineStatusUpdate.rsResourceGoodsDomain",parammap.toString());
					return  makeMessErrorReturn( "64" , "goodsId is null");
				}
				RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
				if (null == goodsDomain) {
					logger.error("busdataweibo.RsGoodsBaseService.sendMess.onlineStatusUpdate.goodsDomain",parammap.toString());
					return makeMessErrorReturn( "65" , "goodsDomain is null");
				}
				if (isCanShell) {				
					// The stored goods id is converted through its text form to an Integer for the
					// selective update.
					sendUpdateResourceGoodsSelective(Integer.valueOf(goodsDomain.getGoodsId().toString()), "1");
					if (ListUtil.isNotEmpty(goodsDomain.getSkuList())) {
						for (RsSkuReDomain rsSkuReDomain : goodsDomain.getSkuList()) {
							sendUpdateSkuSelective(rsSkuReDomain.getSkuId(), "1");
						}
					}
				} else {
					sendUpdateResourceGoodsSelective(Integer.valueOf(goodsDomain.getGoodsId().toString()), "0");
					if (ListUtil.isNotEmpty(goodsDomain.getSkuList())) {
						for (RsSkuReDomain rsSkuReDomain : goodsDomain.getSkuList()) {
							sendUpdateSkuSelective(rsSkuReDomain.getSkuId(), "0");
						}
					}
					sendDownExGoods(rsResourceGoodsDomain);
				}
			}
			return makeMessReturn();
		}
		// priceUpdate goes through sendUpdateExGoods, which clears all identifiers first and never
		// resets goods in state 2.
		if ("priceUpdate".equals(event)) {		
			RsResourceGoodsDomain rsResourceGoodsDomain = getMapGoods(tenantCode, String.valueOf(msgBody.get("vid")), Long.valueOf(msgBody.get("goodsId").toString()));
			if (null == rsResourceGoodsDomain) {
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.update.rsResourceGoodsDomain",parammap.toString());
				return makeMessReturn();
			}
			String json = sendUpdateExGoods(rsResourceGoodsDomain);
			
			if (StringUtils.isNotBlank(json))
            {
                RetuenBean retuenBean = (RetuenBean)JsonUtil.buildNormalBinder().getJsonToObject(json, RetuenBean.class);
                if (retuenBean.getSuccess())
                {
                    return  makeMessReturn();
                }else
                {
                    return  makeMessErrorReturn(retuenBean.getErrorCode(), retuenBean.getMsg());
                }
            }else
            {
                return  makeMessErrorReturn("64","json is null");
            }
		}
        // Unknown events are acknowledged as success.
        return makeMessReturn();
	}
	private String makeMessErrorReturn(String code,String msg)
	{
	    return makeMessReturn(code, msg);
	}
	private String makeMessReturn()
	{
	    return makeMessReturn("0", "success");
	}
	/**
	 * Builds the reply shape {"code":{"errcode":...,"errmsg":...}}. Example: makeMessReturn()
	 * gives {"code":{"errcode":"0","errmsg":"success"}}. The inner map is filled after it is put
	 * into the outer map, which works because both refer to the same object.
	 */
	private String makeMessReturn(String code,String msg)
	{
	    Map<String, Object> map = new HashMap<String, Object>();
	    Map<String, Object> msgmap = new HashMap<String, Object>();
	    map.put("code", msgmap);
        msgmap.put("errcode", code);
        msgmap.put("errmsg", msg);
	    return JsonUtil.buildNormalBinder().toJson(map);
	}

	@Override
	public HtmlJsonReBean sendSapSaveGoods(String data) {
		// Batch save from a JSON array. Each goods is checked, completed by makeGoods and saved
		// through sendSapSaveExGoods. Failing goods are returned as JSON in the error bean; for
		// check failures their goodsRemark holds the reason.
		if (StringUtils.isBlank(data)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSapSaveGoods.null","data is null");
			return new HtmlJsonReBean("-1", "data is null");
		}
		
		String tenantCode = "796758877233610836";

		// The text is parsed as a list of goods; an empty or unparsable result is rejected as a
		// format error.
		List<RsResourceGoodsDomain> goodsDataDomainList = (List<RsResourceGoodsDomain>) JsonUtil.buildNormalBinder().getJsonToList(data, RsResourceGoodsDomain.class);
		if (ListUtil.isEmpty(goodsDataDomainList)) {
			logger.error("busdataweibo.RsGoodsBaseService.toList.null","goodsDataDomainList is null");
			return new HtmlJsonReBean("-1", "参数类型或格式错误");
		}
		List<RsResourceGoodsDomain> errorGoods = new ArrayList<>();
		for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsDataDomainList) {
			//检查商品是否必填字段
			if (!checkGoods(rsResourceGoodsDomain)) {
				errorGoods.add(rsResourceGoodsDomain);
				continue;
			}
			//补全必要数据
			makeGoods(rsResourceGoodsDomain);
			
			HtmlJsonReBean htmlJsonReBean = sendSapSaveExGoods(rsResourceGoodsDomain);
			// A null bean or any sysRecode other than "success" marks the goods as failed;
			// processing continues with the next goods.
			if (null == htmlJsonReBean || !"success".equals(htmlJsonReBean.getSysRecode())) {
				
				errorGoods.add(rsResourceGoodsDomain);
			}
		}
		if (ListUtil.isNotEmpty(errorGoods)) {
			// Serialized without null fields, so the failed goods show only the values they
			// actually carry.
			return new HtmlJsonReBean("-1", "数据错误", JsonUtil.buildNonNullBinder().toJson(errorGoods));
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 检查商品必填字段，不通过时把原因写入goodsRemark
	 * @param rsResourceGoodsDomain
	 * @return
	 */
	private Boolean checkGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		
		// The checks run in a fixed order, and the first failure writes its reason into
		// goodsRemark and returns false. Only the first SKU is examined, and most fields must be
		// present on both the goods and that SKU.
		if (ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","rsSkuDomainList is null");
			rsResourceGoodsDomain.setGoodsRemark("rsSkuDomainList is null");
			return false;
		}
		
		RsSkuDomain skuDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0);
		if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsEocode()) || StringUtils.isBlank(skuDomain.getGoodsEocode())) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","goodsEocode is null");
			rsResourceGoodsDomain.setGoodsRemark("goodsEocode is null");
			return false;
		}
		if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName()) || StringUtils.isBlank(skuDomain.getSkuName())) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","goodsName is null");
			rsResourceGoodsDomain.setGoodsRemark("goodsName is null");
			return false;
		}
		
		if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsProperty1())) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","goodsEocode is null");
			rsResourceGoodsDomain.setGoodsRemark("goodsProperty1 is null");
			return false;
		}
		if (StringUtils.isBlank(rsResourceGoodsDomain.getBrandName()) || StringUtils.isBlank(skuDomain.getBrandName())) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","brandName is null");
			rsResourceGoodsDomain.setGoodsRemark("brandName is null");
			return false;
		}
		if (StringUtils.isBlank(rsResourceGoodsDomain.getClasstreeName()) || StringUtils.isBlank(skuDomain.getClasstreeName())) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","classtreeName is null");
			rsResourceGoodsDomain.setGoodsRemark("classtreeName is null");
			return false;
		}
		if (StringUtils.isBlank(rsResourceGoodsDomain.getClasstreeShopname()) || StringUtils.isBlank(skuDomain.getClasstreeShopname())) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","classtreeShopname is null");
			rsResourceGoodsDomain.setGoodsRemark("classtreeShopname is null");
			return false;
		}
		if (StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName()) || StringUtils.isBlank(skuDomain.getPntreeName())) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","pntreeName is null");
			rsResourceGoodsDomain.setGoodsRemark("pntreeName is null");
			return false;
		}
		if (StringUtils.isBlank(rsResourceGoodsDomain.getPartsnameNumunit()) || StringUtils.isBlank(skuDomain.getPartsnameNumunit())) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","partsnameNumunit is null");
			rsResourceGoodsDomain.setGoodsRemark("partsnameNumunit is null");
			return false;
		}
		
		// Weight and price must be present and strictly positive on both goods and first SKU.
		// Example: price 0 gives compareTo 0, which is >= 0, so it is rejected; 0.01 gives -1 and
		// passes.
		if (EmptyUtil.isEmpty(rsResourceGoodsDomain.getGoodsOneweight()) || BigDecimal.ZERO.compareTo(rsResourceGoodsDomain.getGoodsOneweight()) >= 0 || EmptyUtil.isEmpty(skuDomain.getGoodsOneweight()) || BigDecimal.ZERO.compareTo(skuDomain.getGoodsOneweight()) >= 0) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","goodsOneweight is null");
			rsResourceGoodsDomain.setGoodsRemark("goodsOneweight is null");
			return false;
		}
		if (EmptyUtil.isEmpty(rsResourceGoodsDomain.getPricesetNprice()) || BigDecimal.ZERO.compareTo(rsResourceGoodsDomain.getPricesetNprice()) >= 0 || EmptyUtil.isEmpty(skuDomain.getPricesetNprice()) || BigDecimal.ZERO.compareTo(skuDomain.getPricesetNprice()) >= 0) {
			logger.error("busdataweibo.RsGoodsBaseService.checkGoods","pricesetNprice is null");
			rsResourceGoodsDomain.setGoodsRemark("pricesetNprice is null");
			return false;
		}
		
		return true;
	}

	/**
	 * 组装数据 渠道、租户、会员、商品类目等数据
	 * @param rsResourceGoodsDomain
	 */
	private void makeGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		
		// Fixed channel, member and tenant values replace whatever was pushed, so every batch
		// goods is saved as a platform goods of one member.
		rsResourceGoodsDomain.setChannelCode("plat");
		rsResourceGoodsDomain.setChannelName("示例商户");
		rsResourceGoodsDomain.setMemberCode("20000210486783");
		rsResourceGoodsDomain.setMemberName("示例商户");
		rsResourceGoodsDomain.setMemberMcode("20000210486783");
		rsResourceGoodsDomain.setMemberMname("示例商户");
		rsResourceGoodsDomain.setMemberCcode("20000210486783");
		rsResourceGoodsDomain.setMemberCname("示例商户");
		
		rsResourceGoodsDomain.setTenantCode("796758877233610836");
		rsResourceGoodsDomain.setGoodsClass("plat");
		rsResourceGoodsDomain.setGoodsOrigin("0");
		rsResourceGoodsDomain.setGoodsType("00");
		rsResourceGoodsDomain.setGoodsPro("0");
		// New goods start with state -1 and opbillstate 0.
		rsResourceGoodsDomain.setDataState(-1);
		rsResourceGoodsDomain.setDataOpbillstate(0);
		// goodsNo and goodsShowno copy the external code, so a lookup on either key finds the same
		// goods.
		rsResourceGoodsDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsEocode());
		rsResourceGoodsDomain.setGoodsShowno(rsResourceGoodsDomain.getGoodsEocode());
		// Stock and supply are set high for new goods; saveOrUpdateGoods keeps stored quantities
		// for existing goods.
		rsResourceGoodsDomain.setGoodsNum(BigDecimal.valueOf(9999999));
		rsResourceGoodsDomain.setGoodsSupplynum(BigDecimal.valueOf(9999999));
		
		// Backend class code "3" and its fixed name are set, so checkClassTree looks them up and
		// creates the node with external code "3" if missing.
		rsResourceGoodsDomain.setClasstreeCode("3");
		rsResourceGoodsDomain.setClasstreeName("三级分类");
		
		// Only the first SKU is kept: the list is replaced by a new one-element list, and the
		// goods' non-null values are copied over that SKU.
		RsSkuDomain rsSkuDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0);
		List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
		rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);

		try {
			BeanUtils.copyAllPropertysNotNull(rsSkuDomain,rsResourceGoodsDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		rsSkuDomainList.add(rsSkuDomain);
		
	}
	
	/**
	 * 保存商品信息
	 * @param rsResourceGoodsDomain
	 */
	@Override
	public HtmlJsonReBean sendSapSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		
		// Save path for the batch. It differs from sendSaveExGoods in three ways: no parameter
		// check or SKU-number prefixing, pntree code resolved from tenant plus pntree name, and
		// front classifications resolved as well. The result comes back as an HtmlJsonReBean.
		if (rsResourceGoodsDomain == null) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", "推送商品数据为空return");
			return new HtmlJsonReBean("-1", "null");
		}
		String msg = "";
		// The two-argument getPntreeCode includes the pntree name, unlike the push entries, which
		// use only the tenant.
		rsResourceGoodsDomain.setPntreeCode(getPntreeCode(rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getPntreeName()));
		//品类信息检查
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {		
			msg = checkPntree(rsResourceGoodsDomain);
			if (StringUtils.isNotBlank(msg)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkPntree", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
				return new HtmlJsonReBean("-1", msg);
			}
			makeGoodsSpec(rsResourceGoodsDomain);
		}
		//检查品牌
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {		
			msg = checkBrand(rsResourceGoodsDomain);		
			if (StringUtils.isNotBlank(msg)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkBrand", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
				return new HtmlJsonReBean("-1", msg);
			}
		}
		//检查后台分类
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {		
			msg = checkClassTree(rsResourceGoodsDomain);		
			if (StringUtils.isNotBlank(msg)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkClassTree", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
				return new HtmlJsonReBean("-1", msg);
			}
		}
		//检查前台分类
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopname())) {		
			// Runs only when a front classification name is present; it builds the brand, pntree
			// and class chain and sets classtreeShopcode.
			msg = checkAllClassTreeShop(rsResourceGoodsDomain);	
			if (StringUtils.isNotBlank(msg)) {
				return new HtmlJsonReBean("-1", msg);
			}
			
		}
		//保存商品信息
		String code = saveOrUpdateGoods(rsResourceGoodsDomain);
		// The JSON from saveOrUpdateGoods is parsed back. A blank result or any success flag other
		// than TRUE returns "-1" with the raw JSON as its message.
		RetuenBean retuenBean = StringUtils.isBlank(code) ? null : JSONObject.parseObject(code, RetuenBean.class);
		if (null == retuenBean || !Boolean.TRUE.equals(retuenBean.getSuccess())) {
		    return new HtmlJsonReBean("-1", code);
		}
		return new HtmlJsonReBean();
	}
    /**
     * 检查、创建前台分类（品牌/品类/后台分类三级）
     * @param rsResourceGoodsDomain
     */
	private String checkAllClassTreeShop(RsResourceGoodsDomain rsResourceGoodsDomain) {
		// Builds a three-level front classification path: brand name under root "-1", pntree name
		// under the brand node, backend class name under that. A blank code at any level stops
		// with an error. Example: brand B, pntree P, class C gives B(-1), then P under B, then C
		// under P, and C's code becomes classtreeShopcode. The map is reused, so tenantCode stays
		// while name and parent change at each level.
		Map<String,Object> map = new HashMap<>();
		String code = null;
		String ptreeCode = null;
		String classCode = null;
		
		map.put("goodsClassName", rsResourceGoodsDomain.getBrandName());
		map.put("goodsClassParentcode", "-1");
		map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		code = queryClassTreeShop(map);
		if (StringUtils.isBlank(code)) {
			logger.error("busdataweibo.RsGoodsBaseService.checkAllClassTreeShop.checkClassTree.code", "map:"+map+"goodsEocode:"+rsResourceGoodsDomain.getGoodsEocode());
			return "分类保存错误";
		}
		map.put("goodsClassName", rsResourceGoodsDomain.getPntreeName());
		map.put("goodsClassParentcode", code);
		ptreeCode = queryClassTreeShop(map);
		if (StringUtils.isBlank(ptreeCode)) {
			logger.error("busdataweibo.RsGoodsBaseService.checkAllClassTreeShop.checkClassTree.ptreeCode", "map:"+map+"goodsEocode:"+rsResourceGoodsDomain.getGoodsEocode());
			return "分类保存错误";
		}
		map.put("goodsClassName", rsResourceGoodsDomain.getClasstreeName());
		map.put("goodsClassParentcode", ptreeCode);
		classCode = queryClassTreeShop(map);
		if (StringUtils.isBlank(classCode)) {
			logger.error("busdataweibo.RsGoodsBaseService.checkAllClassTreeShop.checkClassTree.classCode", "map:"+map+"goodsEocode:"+rsResourceGoodsDomain.getGoodsEocode());
			return "分类保存错误";
		}
		rsResourceGoodsDomain.setClasstreeShopcode(classCode);
		return "";
	}
	/**
	 * Looks up a classification by name, parent and tenant, and returns the first hit's code. If
	 * none exists it creates one from the same three map values. A blank save result gives a blank
	 * string; otherwise the code is read back from the saved domain object.
	 */
	private String queryClassTreeShop(Map<String, Object> map) {
		QueryResult<RsGoodsClassDomain> queryResult = queryRsGoodsClassPage(map);
			
		if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
			return queryResult.getList().get(0).getGoodsClassCode();
		} else { //创建保存
			RsGoodsClassDomain rsGoodsClassDomain = new RsGoodsClassDomain();
			rsGoodsClassDomain.setGoodsClassName(map.get("goodsClassName").toString());
			rsGoodsClassDomain.setTenantCode(map.get("tenantCode").toString());
			rsGoodsClassDomain.setGoodsClassParentcode(map.get("goodsClassParentcode").toString());
			String code = saveRsGoodsClassDomain(rsGoodsClassDomain);
			if (StringUtils.isBlank(code))
				return "";
			return rsGoodsClassDomain.getGoodsClassCode();
		}
	}
}
