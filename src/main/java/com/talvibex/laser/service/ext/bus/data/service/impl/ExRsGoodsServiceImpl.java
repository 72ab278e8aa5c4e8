/*
 * Receives goods, sku, category, brand and shop-category data pushed from an external source and
 * writes it into the internal resource model through the inherited RsGoodsBaseService operations.
 * A goods push first takes its channel, member and tenant fields from a cached channel record and
 * clears the incoming identifiers. It then finds or creates the product tree node, specs, brand
 * and category, and matches an existing goods by external code to either save a new record or
 * merge into the old one. Pull sync fetches goods pages and details through restTempfacade with an
 * access token that sendUpdateToken stores in a shared cache, so the token must be refreshed
 * first. sendMess turns event messages into calls on the same save, update, delete and shelve
 * paths and answers with a small errcode/errmsg JSON.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.api.ExRsGoodsService;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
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
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Takes its lookup, save, update and reply helpers (getDisChannel, queryRsResourceGoodsPage,
 * makeErrorReturn and others) and its logger from RsGoodsBaseService. Its own fields are the two
 * constant keys and the injected HTTP facade, so it keeps no per-request state between calls.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {
    /**
     * 大对象标识
     */
    private String ddcode ="rsGoods";
    /**
     * 服务请求
     */
    @Autowired
    RestTempfacade restTempfacade;
    
    
    /**
     * Looks up the sku's channel with getDisChannel(channelCode, tenantCode) and overwrites the
     * tenant, channel, member and goodsClass fields from that record, so later lookups filter on
     * internal values rather than pushed ones. Example: a channel with channelSort "2" sets
     * memberCode and memberCcode both to the channel's memberCcode, while sort "3" sets both to
     * the channel's memberCode. With no channel record the channel fields are cleared, every
     * member field becomes the tenant's member code and goodsClass becomes "plat". A null sku is
     * left alone.
     */
    private void makeUserinfo(RsSkuDomain rsSkuDomain){
        if(null==rsSkuDomain) return;
        DisChannelReDomain disChannelReDomain = getDisChannel(rsSkuDomain.getChannelCode(), rsSkuDomain.getTenantCode());
        // A missing channel is only logged; processing goes on through the fallback branch below.
        if(null==disChannelReDomain) logger.error("busdataweibo.RsGoodsBaseService.makeUserinfo.disChannelReDomain",rsSkuDomain.getChannelCode() + "=" + rsSkuDomain.getTenantCode());
        if(null!=disChannelReDomain){
            // The tenant code sent in is used only for the lookup; from here on the channel
            // record's tenant is used.
            rsSkuDomain.setTenantCode(disChannelReDomain.getTenantCode());
            // Channel sorts "1" and "2" take the member identity from the channel's Ccode/Cname
            // pair. Any other sort, null included, uses memberCode/memberName.
            if("1".equals(disChannelReDomain.getChannelSort()) || "2".equals(disChannelReDomain.getChannelSort())){
                rsSkuDomain.setMemberCode(disChannelReDomain.getMemberCcode());
                rsSkuDomain.setMemberName(disChannelReDomain.getMemberCname());
                rsSkuDomain.setMemberCcode(disChannelReDomain.getMemberCcode());
                rsSkuDomain.setMemberCname(disChannelReDomain.getMemberCname());
            }else{
                rsSkuDomain.setMemberCode(disChannelReDomain.getMemberCode());
                rsSkuDomain.setMemberName(disChannelReDomain.getMemberName());
                rsSkuDomain.setMemberCcode(disChannelReDomain.getMemberCode());
                rsSkuDomain.setMemberCname(disChannelReDomain.getMemberName());;
            }
            rsSkuDomain.setChannelCode(disChannelReDomain.getChannelCode());
            rsSkuDomain.setChannelName(disChannelReDomain.getChannelName());
            rsSkuDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
            rsSkuDomain.setMemberMname(disChannelReDomain.getMemberMname());
            rsSkuDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
        }else{
            // Fallback when no channel matches: the goods is treated as a platform item with no
            // channel.
            rsSkuDomain.setChannelCode(null);
            rsSkuDomain.setChannelName(null);
            // getTeananMemberCode still receives the incoming tenant code, because the tenant is
            // overwritten only when a channel was found.
            rsSkuDomain.setMemberCode(getTeananMemberCode(rsSkuDomain.getTenantCode()));
            rsSkuDomain.setMemberCcode(rsSkuDomain.getMemberCode());
            // No member name is available on this path, so every name field is filled with the
            // member code itself.
            rsSkuDomain.setMemberName(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberCname(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberMcode(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberMname(rsSkuDomain.getMemberCode());
            rsSkuDomain.setGoodsClass("plat");
        }
    }
    
    /**
     * Applies the same channel resolution as the sku overload to a goods record, including the
     * channelSort rule and the "plat" fallback. It must run before the category, brand and goods
     * lookups, because they all filter on the channel, member, tenant and goodsClass it sets. A
     * null goods is left alone.
     */
    private void makeUserinfo(RsResourceGoodsDomain rsResourceGoodsDomain){
        if(null==rsResourceGoodsDomain) return;
        logger.info("busdataweibo.RsGoodsBaseService.makeUserinfo.disChannelReDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+ rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",第三方推送商品没有匹配到渠道return");
        DisChannelReDomain disChannelReDomain = getDisChannel(rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getTenantCode());
        // The looked-up channel is serialized for tracing; a null result is serialized as well.
        logger.info("busdataweibo.RsGoodsBaseService.makeUserinfo.disChannelReDomain.res","商品:"+ JsonUtil.buildNormalBinder().toJson(disChannelReDomain));
        if(null==disChannelReDomain) logger.error("busdataweibo.RsGoodsBaseService.makeUserinfo.disChannelReDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+ rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",第三方推送商品没有匹配到渠道return");
        if(null!=disChannelReDomain){
            rsResourceGoodsDomain.setTenantCode(disChannelReDomain.getTenantCode());
            if("1".equals(disChannelReDomain.getChannelSort()) || "2".equals(disChannelReDomain.getChannelSort())){
                rsResourceGoodsDomain.setMemberCode(disChannelReDomain.getMemberCcode());
                rsResourceGoodsDomain.setMemberName(disChannelReDomain.getMemberCname());
                rsResourceGoodsDomain.setMemberCcode(disChannelReDomain.getMemberCcode());
                rsResourceGoodsDomain.setMemberCname(disChannelReDomain.getMemberCname());
            }else{
                rsResourceGoodsDomain.setMemberCode(disChannelReDomain.getMemberCode());
                rsResourceGoodsDomain.setMemberName(disChannelReDomain.getMemberName());
                rsResourceGoodsDomain.setMemberCcode(disChannelReDomain.getMemberCode());
                rsResourceGoodsDomain.setMemberCname(disChannelReDomain.getMemberName());;
            }
            rsResourceGoodsDomain.setChannelCode(disChannelReDomain.getChannelCode());
            rsResourceGoodsDomain.setChannelName(disChannelReDomain.getChannelName());
            rsResourceGoodsDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
            rsResourceGoodsDomain.setMemberMname(disChannelReDomain.getMemberMname());
            rsResourceGoodsDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
        }else{
            rsResourceGoodsDomain.setChannelCode(null);
            rsResourceGoodsDomain.setChannelName(null);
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
     * Nulls the internal ids and codes on the goods and on every sku, file, relation, shop,
     * warehouse, property-value and spec-value child. External codes such as goodsEocode and
     * skuEocode are kept, because checkResourceGoods and saveOrUpdateSkuList match on them.
     * Callers run this after makeUserinfo and before matching, so no internal id or code from the
     * push reaches the later save, or the not-null merge onto an existing record. Null or empty
     * child lists are skipped.
     */
    private void setProNull(RsResourceGoodsDomain rsResourceGoodsDomain){
        // 处理id
        if(null==rsResourceGoodsDomain) return;
        rsResourceGoodsDomain.setGoodsId(null);
        rsResourceGoodsDomain.setGoodsCode(null);
        rsResourceGoodsDomain.setGoodsOldcode(null);
        rsResourceGoodsDomain.setGoodsCodeOld(null);
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                rsSkuDomain.setSkuId(null);
                rsSkuDomain.setSkuCode(null);
                rsSkuDomain.setSkuCodeOld(null);
                rsSkuDomain.setSkuOldcode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
            for (RsGoodsFileDomain rsGoodsFileDomain : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
                rsGoodsFileDomain.setGoodsFileId(null);
                rsGoodsFileDomain.setGoodsFileCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                rsGoodsRelDomain.setGoodsRelId(null);
                rsGoodsRelDomain.setGoodsRelCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsShopDomainList())) {
            for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()) {
                rsGoodsShopDomain.setGoodsShopId(null);
                rsGoodsShopDomain.setGoodsShopCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsWhDomainList())) {
            for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
                rsGoodsWhDomain.setGoodsWhId(null);
                rsGoodsWhDomain.setGoodsWhCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
            for (RsPropertiesValueDomain rsPropertiesValueDomain : rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
                rsPropertiesValueDomain.setPropertiesValueId(null);
                rsPropertiesValueDomain.setPropertiesValueCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
            for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
                rsSpecValueDomain.setSpecValueId(null);
                rsSpecValueDomain.setSpecValueCode(null);
            }
        }
    }
    
    
    /**
     * 修改原商品
     * 
     * @param rsResourceGoodsDomain
     * @return
     */
    @Override
    public String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
    	// Runs the same validation, resolution and matching chain as sendSaveExGoods, with fewer
    	// logs. Failures of the final save or update are not caught, so exceptions from the base
    	// service propagate to the caller. So does the RuntimeException from makeGoodsSpec when no
    	// parent channel is cached. A new goods saved here does not get dataState or
    	// dataOpbillstate set.
    	if (rsResourceGoodsDomain == null) {
			logger.error("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.rsResourceGoodsDomain");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.null","null");
		}
    	// checkGoodsParam returns a non-blank message when the push fails validation. That message
    	// is returned to the caller inside makeErrorReturn, and nothing has been written at that
    	// point.
    	String msg=GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);

		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.msg",msg);
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.msg",msg);
		}
		
	     // Order matters here. makeUserinfo runs first because checkPntree, checkBrand,
	     // checkClassTree and checkResourceGoods all filter on, or create records with, the
	     // channel, member and tenant values it sets. setProNull then clears identifiers before
	     // any record is looked up or copied.
	     makeUserinfo(rsResourceGoodsDomain);
	     setProNull(rsResourceGoodsDomain);

		// The product tree step runs only when a code or name was pushed. Spec handling is nested
		// inside it because makeGoodsSpec looks groups up by pntreeCode, which checkPntree has
		// just replaced with the internal code.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode())
				|| StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {

			// checkPntree returns an empty string on both of its paths, finding a node or creating
			// one.
			msg = checkPntree(rsResourceGoodsDomain);
			if (StringUtils.isNotBlank(msg)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg");
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg",msg);
			}
			makeGoodsSpec(rsResourceGoodsDomain);

		}

		// When both brand code and name are blank, this step is skipped and the goods keeps
		// whatever brand fields it arrived with, since setProNull leaves them alone.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
			msg = checkBrand(rsResourceGoodsDomain);
			if (StringUtils.isNotBlank(msg)) {
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.checkBrand.msg", msg);
			}
		}

		//只传有的参数
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
			// Category resolution runs after the product tree step because a newly created
			// category stores the goods' pntreeCode, which is internal by now.
			msg = checkClassTree(rsResourceGoodsDomain);
			if (StringUtils.isNotBlank(msg)) {
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.checkClassTree.msg", msg);
			}
		}
		// A null result means no stored goods matches the external code, member, goodsClass,
		// channel and tenant. This path then saves a new goods instead of merging.
		RsResourceGoodsReDomain goodsDomain=checkResourceGoods(rsResourceGoodsDomain);
		if(goodsDomain==null){
	        	// Missing quantity and price default to zero before the sku copy below. Example:
	        	// the goods quantity is null and becomes 0; sku A with quantity 5 keeps 5, while
	        	// sku B with a null quantity receives 0 from the goods.
	        	if(rsResourceGoodsDomain.getGoodsNum()==null){
	            	rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
	            }
	            if(rsResourceGoodsDomain.getPricesetNprice()==null){
	            	rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
	            }

				//编码全部新增
				rsResourceGoodsDomain.setGoodsId(null);
				rsResourceGoodsDomain.setGoodsCode(null);
				rsResourceGoodsDomain.setGoodsOldcode(null);
				rsResourceGoodsDomain.setGoodsCodeOld(null);
				// The sku list must be non-null here, since a null list throws. Each sku receives
				// the goods' non-null fields, but its own quantity and price are saved beforehand
				// and restored afterwards so goods-level values never replace them. Sku ids and
				// codes are cleared again after the copy. A copy failure is logged at debug and
				// that sku is kept as it was.
				rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku ->{
					try {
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
					} catch (Exception e1) {
						logger.debug("busdataweibo.RsGoodsBaseService.sendUpdateExGoods",e1);
					}
				} );

				// The internal code of the new goods returned by the save becomes the success
				// payload.
				String goodsCode = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
				return makeSuccessReturn(goodsCode);
			}

		try {
			// Merge path: the incoming goods' non-null fields are copied onto the stored record.
			// The identifiers cleared by setProNull are null, so the stored record keeps its own
			// id and code. A copy failure is only logged, and the stored record is still written
			// below.
			BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
		} catch (Exception e) {
			logger.error("busdataweibo.RsGoodsBaseService.sendUpdateExGoods",e);
		}
		// The merged record is flagged with isDel true before it is written back with
		// updateEsResourceGoodsDomain.
		goodsDomain.setIsDel(true);
		updateEsResourceGoodsDomain(goodsDomain);
        return makeSuccessReturn("success");
    }
    
    /**
     * 新增原商品
     * 
     * @param rsResourceGoodsDomain
     * @return
     */
    @SuppressWarnings("unchecked")
    @Override
    public String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
    	// Entry point for a full goods push; saveMapGoods reaches it during sync, and the create
    	// event of sendMess parses the string it returns. It follows the same chain as
    	// sendUpdateExGoods but logs every step. New goods get dataState 0 and dataOpbillstate 0,
    	// and failures of the final save or update are caught and returned as errors. Exceptions
    	// from makeGoodsSpec or the lookup helpers still propagate.
    	if (rsResourceGoodsDomain == null) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","推送商品数据为空return");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.null","null");
		}
    	logger.info("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+
    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
    			",租户" + rsResourceGoodsDomain.getTenantCode() + ",接收到第三方商品推送,开始,商品数据:" + JSONObject.toJSONString(rsResourceGoodsDomain));
    	// Validation comes before makeUserinfo, so it sees the channel and tenant codes exactly as
    	// pushed.
    	String msg=GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);

		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.msg","商品:"+rsResourceGoodsDomain.getGoodsNo()+
	    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
	    			",租户" + rsResourceGoodsDomain.getTenantCode() +
					",数据过滤失败,msg:" + msg);
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.msg",msg);
		}
		logger.info("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+
    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
    			",租户" + rsResourceGoodsDomain.getTenantCode() + ",数据过滤成功");
		// Same order as in sendUpdateExGoods: resolve channel and member, then clear identifiers,
		// then run the checks that depend on both.
		makeUserinfo(rsResourceGoodsDomain);
		setProNull(rsResourceGoodsDomain);
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode())
				|| StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {

			msg = checkPntree(rsResourceGoodsDomain);
			if (StringUtils.isNotBlank(msg)) {
				logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkPntree",
								"商品:" +rsResourceGoodsDomain.getGoodsNo()+
						    			",渠道" + rsResourceGoodsDomain.getChannelCode() +  
						    			",租户" + rsResourceGoodsDomain.getTenantCode() +
										",检查商品品类失败msg:" + msg);
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg",msg);
			}
			// 规格逻辑处理
			makeGoodsSpec(rsResourceGoodsDomain);

		}
		logger.info("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+
    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
    			",租户" + rsResourceGoodsDomain.getTenantCode() + ",检查商品品类成功");
		// Brand failures are returned with goods number, channel and tenant in the message. After
		// makeUserinfo these are the resolved values, not the pushed ones.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
			msg = checkBrand(rsResourceGoodsDomain);
			if (StringUtils.isNotBlank(msg)) {
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkBrand.msg", "商品:" +rsResourceGoodsDomain.getGoodsNo()+
		    			",渠道" + rsResourceGoodsDomain.getChannelCode() +  
		    			",租户" + rsResourceGoodsDomain.getTenantCode() +",检查品牌失败msg:" + msg);
			}
		}
		logger.info("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+
    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
    			",租户" + rsResourceGoodsDomain.getTenantCode() + ",检查品牌成功");
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
			msg = checkClassTree(rsResourceGoodsDomain);
			if (StringUtils.isNotBlank(msg)) {
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.checkClassTree.msg", "商品:"+rsResourceGoodsDomain.getGoodsNo()+
		    			",渠道" + rsResourceGoodsDomain.getChannelCode() +  
		    			",租户" + rsResourceGoodsDomain.getTenantCode() +",检查后台分类失败msg:" + msg);
			}
		}
		logger.info("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+
    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
    			",租户" + rsResourceGoodsDomain.getTenantCode() + ",检查后台分类成功");
		// The match uses the channel and member values resolved above. The same external goods
		// pushed under another channel or member therefore gives no match, and a separate goods is
		// created.
		RsResourceGoodsReDomain goodsDomain=checkResourceGoods(rsResourceGoodsDomain);
		if(goodsDomain==null){
				logger.info("busdataweibo.RsGoodsBaseService.sendDelExGoods","商品:"+rsResourceGoodsDomain.getGoodsNo()+
		    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
		    			",租户" + rsResourceGoodsDomain.getTenantCode() + ",商品不存在开始新增");
	        	if(rsResourceGoodsDomain.getGoodsNum()==null){
	            	rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
	            }
	            if(rsResourceGoodsDomain.getPricesetNprice()==null){
	            	rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
	            }
	            
				//编码全部新增
	            rsResourceGoodsDomain.setDataState(0);
	            // Both state fields are set to 0 only when a new goods is created. On the merge
	            // path the stored record keeps its states unless the push carries non-null values
	            // for them.
	            rsResourceGoodsDomain.setDataOpbillstate(0);
				rsResourceGoodsDomain.setGoodsId(null);
				rsResourceGoodsDomain.setGoodsCode(null);
				rsResourceGoodsDomain.setGoodsOldcode(null);
				rsResourceGoodsDomain.setGoodsCodeOld(null);
				rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku ->{
					try {
						BigDecimal skuGoodsNum = sku.getGoodsNum();
						BigDecimal skuPricesetNprice = sku.getPricesetNprice();
						// As in sendUpdateExGoods, goods fields fill the sku while the sku's own
						// non-null quantity and price are restored afterwards.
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
					} catch (Exception e1) {
						// A failing sku is logged with its JSON and the goods JSON; the loop then
						// goes on to the next sku and the goods is still saved.
						logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods","商品:"+rsResourceGoodsDomain.getGoodsNo()+
				    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
				    			",租户" + rsResourceGoodsDomain.getTenantCode() + ",sku数据处理异常"+
				    			",sku" + JSONObject.toJSONString(sku) +
				    			",rsResourceGoodsDomain:" + JSONObject.toJSONString(rsResourceGoodsDomain)
				    			,e1);
					}
				} );
				
				// A save failure becomes an error reply with code suffix ".e" instead of an
				// exception, so sendMess can still answer the sender.
				try {
					logger.info("busdataweibo.RsGoodsBaseService.sendDelExGoods","商品:"+rsResourceGoodsDomain.getGoodsNo()+
			    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
			    			",租户" + rsResourceGoodsDomain.getTenantCode() + ",保存商品数据rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain));
					String goodsCode = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
					logger.info("busdataweibo.RsGoodsBaseService.sendDelExGoods","商品:"+rsResourceGoodsDomain.getGoodsNo()+
			    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
			    			",租户" + rsResourceGoodsDomain.getTenantCode() + ",保存商品成功:"+goodsCode);
					return makeSuccessReturn(goodsCode);
				}catch(Exception e){
					logger.error("busdataweibo.RsGoodsBaseService.sendDelExGoods","商品:"+rsResourceGoodsDomain.getGoodsNo()+
			    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
			    			",租户" + rsResourceGoodsDomain.getTenantCode() + 
			    			",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",保存数据异常"
			    			,e);
					return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.e","e");
				}
			}
		
		
		try {
			// The stored record takes the pushed non-null fields. Its id and code survive because
			// setProNull cleared them on the push.
			BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
		} catch (Exception e) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods","商品:"+rsResourceGoodsDomain.getGoodsNo()+
	    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
	    			",租户" + rsResourceGoodsDomain.getTenantCode() +
	    			",goodsDomain" + JSONObject.toJSONString(goodsDomain) +
	    			"->rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",组装修改数据异常"
	    			,e);
			
		}
		goodsDomain.setIsDel(true);
        
        // An update failure becomes an error reply with suffix ".e1"; otherwise the merged record
        // is written and "success" is returned.
        try {
			updateEsResourceGoodsDomain(goodsDomain);
			logger.error("busdataweibo.RsGoodsBaseService.sendDelExGoods","商品:"+rsResourceGoodsDomain.getGoodsNo()+
	    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
	    			",租户" + rsResourceGoodsDomain.getTenantCode() +
	    			",数据:"+JSONObject.toJSONString(goodsDomain)+",修改数据成功,数据:"+JSONObject.toJSONString(goodsDomain));
		
						
					} catch (Exception e) {
						logger.error("busdataweibo.RsGoodsBaseService.sendDelExGoods","商品:"+rsResourceGoodsDomain.getGoodsNo()+
				    			",渠道" + rsResourceGoodsDomain.getChannelCode() +
				    			",租户" + rsResourceGoodsDomain.getTenantCode() +
				    			",数据:"+JSONObject.toJSONString(goodsDomain)+",修改数据异常"
				    			,e);
						
						return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.e1","e");
					}
        return makeSuccessReturn("success");
    }
    
    /**
     * Indexes the stored goods' skus by skuEocode, keeping the first on duplicates. It then
     * handles either the one sku passed in, or, when skuDomain is null, each sku of
     * rsResourceGoodsDomain. A match updates the stored sku through an EditSkuDomain built from
     * the stored sku and then the pushed one, with skuEdit false; no match saves a new sku.
     * Example: stored E1 and E2; pushing E2 updates it, pushing E3 saves a new sku. sendSaveExSku
     * passes a null goods and a non-null sku, so it uses the single-sku branch.
     */
    private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain,RsResourceGoodsReDomain goodsDomain,RsSkuDomain skuDomain){
    	
    // A null skuList on the stored goods throws here. Duplicate skuEocode values collapse to the
    // first stored sku.
    Map<String,RsSku> rsSkuReDomainMap =goodsDomain.getSkuList().stream().collect(Collectors.toMap(RsSku::getSkuEocode, s1 -> s1, (k1, k2) -> k1));
    EditSkuDomain editSkuDomain=new EditSkuDomain();
    	if(skuDomain==null) {
    		 RsSkuDomain rsSkuDomain=new RsSkuDomain();
    		 rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku ->{
    			 if(rsSkuReDomainMap.containsKey(sku.getSkuEocode())) {
    					try {
    						BeanUtils.copyAllPropertysNotNull(editSkuDomain,rsSkuReDomainMap.get(sku.getSkuEocode()));
    						BeanUtils.copyAllPropertysNotNull(editSkuDomain,sku);
    						editSkuDomain.setSkuEdit(false);
    						
    					} catch (Exception e1) {
    						logger.error("busdataweibo.RsGoodsBaseService.saveOrUpdateSkuList",e1);
    					}
    					updateRsSkuDomain(editSkuDomain);
    			} else {
    				try {
						BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
						BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsSkuReDomainMap.get(sku.getSkuEocode()));
					} catch (Exception e1) {
						logger.error("busdataweibo.RsGoodsBaseService.saveOrUpdateSkuList",e1);
					}
    				saveRsSkuDomain(rsSkuDomain);
    			}
    	           });
		} else {
			  // The pushed sku matches a stored sku only by skuEocode. Internal sku ids are not
			  // consulted.
			  if(rsSkuReDomainMap.containsKey(skuDomain.getSkuEocode())) {
					try {
						BeanUtils.copyAllPropertysNotNull(editSkuDomain,rsSkuReDomainMap.get(skuDomain.getSkuEocode()));
						BeanUtils.copyAllPropertysNotNull(editSkuDomain,skuDomain);
						editSkuDomain.setSkuEdit(false);
					} catch (Exception e) {
						logger.error("busdataweibo.RsGoodsBaseService.saveOrUpdateSkuList",e);
					}
					updateRsSkuDomain(editSkuDomain);
              }else {
            	  saveRsSkuDomain(skuDomain);
               }
	      }
        
    }
    /**
     *  相关规格业务
     * @param rsResourceGoodsDomain
     */
    private void makeGoodsSpec(RsResourceGoodsDomain rsResourceGoodsDomain){
    	//默认分组，分组下边的规格，规格下边的规格值
		String pjson = DisUtil.getMap("DisChannel-pCode",
				rsResourceGoodsDomain.getChannelCode()+"-" + rsResourceGoodsDomain.getTenantCode());
		// The parent channel entry is read from the DisUtil map "DisChannel-pCode" under
		// "channelCode-tenantCode", for example "C01-T01", using the values makeUserinfo set. With
		// no entry, this RuntimeException ends the whole goods push, because neither
		// sendSaveExGoods nor sendUpdateExGoods catches it.
		if(StringUtils.isEmpty(pjson)){
			logger.error("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.makeGoodsSpec","上级渠道未配置");
			throw new RuntimeException("上级渠道未配置");
		}
		// The cached value is a JSON list of maps, and only the first entry's channelCode is used.
		// Spec groups, specs and options are therefore looked up and created under that parent
		// channel, not the goods' own channel. An empty list throws on get(0).
		List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder()
				.getJsonToListByMap(pjson, Object.class);
		String channelCode =  String.valueOf(jsonToList.get(0).get("channelCode"));
		// Spec groups belong to a product tree node. The pntreeCode used here is already internal,
		// because checkPntree ran just before this method.
		List<RsSpecGroupDomain> list= getRsSpecGroupByPntreeCode(rsResourceGoodsDomain.getPntreeCode(),
				 rsResourceGoodsDomain.getTenantCode(), channelCode);

		// With no group yet, one group named "默认" is created. Every spec value then gets a new
		// spec in it, without any lookup, plus an option for its value. The spec code, group code
		// and tenant are written back so the spec values are saved with internal codes. A failed
		// option save is logged and does not stop the loop.
		if(ListUtil.isEmpty(list)){
			String specGroupCode = saveRsSpecGroup("默认",rsResourceGoodsDomain.getPntreeCode(),
					rsResourceGoodsDomain.getTenantCode(), channelCode);
			rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
				String specCode = saveRsSpec(specGroupCode,s.getSpecName(), rsResourceGoodsDomain.getTenantCode(), channelCode);
				s.setSpecCode(specCode);
				s.setSpecGroupCode(specGroupCode);
				s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				try{
					saveRsSpecOption(specCode,specGroupCode,s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode(), channelCode);
			
				}catch(Exception e){
					logger.info("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec",	
							"商品:" + rsResourceGoodsDomain.getGoodsNo()+
			    			",渠道" + rsResourceGoodsDomain.getChannelCode() +  
			    			",租户" + rsResourceGoodsDomain.getTenantCode() +
			    			",group存在,保存规格异常,参数:" +  specCode +"-"+ specGroupCode + "-" + s.getSpecValueValue() + "异常信息:",e);
				}

			});
		}else{
			// With existing groups, every spec value is processed against every group: a spec with
			// the same name in that group is reused (first hit) or created, then an option is
			// saved. The codes are written on each pass, so with groups G1 then G2 a value ends up
			// with G2's group code and G2's spec. Each value's own id and code are cleared on
			// every pass.
			list.stream().forEach(g -> {
				rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
					s.setSpecValueId(null);
					s.setSpecValueCode(null);
					QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(),rsResourceGoodsDomain.getTenantCode());
					if (rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
						s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
						try{
							saveRsSpecOption(rsSpecDomainQueryResult.getList().get(0).getSpecCode(),g.getSpecGroupCode(),
									s.getSpecValueValue(),rsResourceGoodsDomain.getTenantCode(),channelCode);
						}catch(Exception e){
							logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec",	
									"商品:" +  rsResourceGoodsDomain.getGoodsNo()+
					    			",渠道" +channelCode +  
					    			",租户" + rsResourceGoodsDomain.getTenantCode() +
					    			",group存在保存规格异常,参数:" +  s.getSpecCode() +"-"+   g.getSpecGroupCode() + "-" + s.getSpecValueValue() + "异常信息:",e);
						}
					}else{
						String specCode=saveRsSpec(g.getSpecGroupCode(),s.getSpecName(),
								rsResourceGoodsDomain.getTenantCode(),channelCode);
						s.setSpecCode(specCode);
						try{
							saveRsSpecOption(specCode,g.getSpecGroupCode(),
									s.getSpecValueValue(),rsResourceGoodsDomain.getTenantCode(),channelCode);
						}catch(Exception e){
							logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec",	
									"商品:" +  rsResourceGoodsDomain.getGoodsNo()+
					    			",渠道" +channelCode +  
					    			",租户" + rsResourceGoodsDomain.getTenantCode() +
					    			",group不存在保存规格异常,参数:" +  specCode+"-" +   g.getSpecGroupCode() + "-" + s.getSpecValueValue() + "异常信息:",e);
						}
					}
					s.setSpecGroupCode(g.getSpecGroupCode());
					s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				});
			});
		}
    }

	/**
	 *  相关规格业务
	 * @param rsSkuDomain
	 */
	private void makeSkuSpec(RsSkuDomain rsSkuDomain){
		//默认分组，分组下边的规格，规格下边的规格值
		String pjson = DisUtil.getMap("DisChannel-pCode",
				rsSkuDomain.getChannelCode()+"-" + rsSkuDomain.getTenantCode());
		// Works like makeGoodsSpec for one sku's specList, with the same parent-channel lookup and
		// the same failure when the entry is missing. It differs in two ways: when the product
		// tree node has no spec groups nothing is created and the specs keep their codes, and no
		// spec options are saved. Channel, tenant and pntreeCode come from the skuDomain built in
		// sendSaveExSku, which is the goods values overlaid by the pushed sku.
		if(StringUtils.isEmpty(pjson)){
			logger.error("busdataweibo.RsGoodsBaseService.sendUpdateExGoods.makeSkuSpec","上级渠道未配置");
			throw new RuntimeException("上级渠道未配置");
		}
		List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder()
				.getJsonToListByMap(pjson, Object.class);
		String channelCode =  String.valueOf(jsonToList.get(0).get("channelCode"));
		List<RsSpecGroupDomain> list= getRsSpecGroupByPntreeCode(rsSkuDomain.getPntreeCode(),
				rsSkuDomain.getTenantCode(), channelCode);


			// As in makeGoodsSpec, with several groups the last group's spec and group codes are
			// the ones left on each spec.
			list.stream().forEach(g -> {
				rsSkuDomain.getSpecList().stream().forEach(s -> {
					QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(),rsSkuDomain.getTenantCode());
					if (rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
						s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
					}else{
						String specCode=saveRsSpec(g.getSpecGroupCode(),s.getSpecName(),
								rsSkuDomain.getTenantCode(),channelCode);
						s.setSpecCode(specCode);
					}
					s.setSpecGroupCode(g.getSpecGroupCode());
					s.setTenantCode(rsSkuDomain.getTenantCode());
				});
			});

	}


    /**
     * Looks the product tree node up by code or name within the tenant. If it is found, its
     * internal pntreeCode replaces the pushed code. If not, a root node is created with parent
     * "-1" and type "10", its Eocode keeps the pushed code, and the goods takes the code returned
     * by saveRsPntreeDomain. Because the Eocode is stored, a later push with the same code finds
     * this node instead of creating another. Both paths return an empty string.
     */
    private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain){
    	RsPntreeDomain rsPntreeDomain = getRsPntreeByCodeOrName(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getPntreeName(), rsResourceGoodsDomain.getTenantCode());
		rsResourceGoodsDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
		if (rsPntreeDomain != null) {
			rsResourceGoodsDomain.setPntreeCode(rsPntreeDomain.getPntreeCode());
			return "";
		}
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
    
    /**
     * Resolves the brand by external code first and by name second. Example: pushed code B9 is
     * unknown but a brand named X exists in the tenant, so the goods takes X's internal code. When
     * neither is found, a brand is created with the pushed code as Eocode and owned by the goods'
     * resolved channel and member, and its new code is set on the goods. Both paths return an
     * empty string.
     */
    private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain){
    	rsResourceGoodsDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
		RsBrandDomain rsBrandDomain=null;
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
			rsBrandDomain = getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
		}
		if (rsBrandDomain == null && StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
			rsBrandDomain = getBrandByName(rsResourceGoodsDomain.getBrandName(), rsResourceGoodsDomain.getTenantCode());
		}
		if (rsBrandDomain != null) {
			rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
		}else{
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

	/**
	 * Splits the sample path "asd/d" on "/" and prints each segment on its own line.
	 * checkClassTree applies the same split to classtreeFullName.
	 */
	public static void main(String[] args) {
    	String fullName="asd/d";
    	String[] s = fullName.split("/");
    	for (int i = 0; i <s.length; i++) {
			System.out.println(s[i]);
		}
	}
    
    /**
     * Resolves the backend category by pushed code or name under type "10" and the goods' channel,
     * member and tenant. If nothing matches, it builds the parent chain from classtreeFullName and
     * creates the leaf. Example for "A/B/C": A is not found and is created under "-1", giving A's
     * code; B is found, so its code becomes the parent; the leaf is then created under B. Both
     * paths return an empty string.
     */
    private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
    	if (null == rsResourceGoodsDomain)
			return "";
		
		QueryResult<RsClasstreeDomain> queryResult=getClasstree(rsResourceGoodsDomain.getClasstreeCode(),
				rsResourceGoodsDomain.getClasstreeName(), "10",
				rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(),
				rsResourceGoodsDomain.getTenantCode());
		// "-1" is the parent code of a top-level category. It stays when classtreeFullName is
		// blank or has one segment, so the new category becomes a root.
		String cCode="-1";
		if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
			rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
			return "";
		}else{
			String fullName = rsResourceGoodsDomain.getClasstreeFullName();
			if(StringUtils.isNotBlank(fullName)){
				String[] s=fullName.split("/");
				RsClasstreeDomain rsClasstreeDomain;
				// 逐级查找或创建上级分类
				for (int i = 0; i <(s.length-1); i++){
					queryResult=getClasstree(null, s[i], "10",
							rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(),
							rsResourceGoodsDomain.getTenantCode());
					if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
						cCode = queryResult.getList().get(0).getClasstreeCode();
					}else{

						rsClasstreeDomain = new RsClasstreeDomain();
						rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
						rsClasstreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
						rsClasstreeDomain.setClasstreeEocode(null);
						rsClasstreeDomain.setClasstreeName(s[i]);
						rsClasstreeDomain.setClasstreeParentcode(cCode);
						rsClasstreeDomain.setClasstreeType("10");
						rsClasstreeDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
						rsClasstreeDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
						rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
						rsClasstreeDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
						cCode  = saveRsClasstree(rsClasstreeDomain);

					}
				}

			}

			// The leaf takes its name and Eocode from the goods' classtreeName and classtreeCode,
			// not from the last path segment. A later push with the same code is then found by
			// getClasstree.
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
	 * Builds the filter map for queryRsClasstreePage. A blank code or name is left out, so either
	 * one alone can drive the match. Type, channel, member and tenant are always put, even when
	 * null. The code is matched against "classtreeEocode", the external code.
	 */
	private QueryResult<RsClasstreeDomain> getClasstree(String classtreeCode,String classtreeName,String ClasstreeType,String channelCode,String memberCode,String tenantCode){

		Map<String, Object> map = new HashMap<>();
		if (StringUtils.isNotBlank(classtreeCode)) {
			map.put("classtreeEocode", classtreeCode);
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
     * Resolves the front shop category through queryRsGoodsClassPage and copies its internal code
     * and name back onto the goods. Both shop filters are added only when classtreeCode, the
     * backend category code, is non-blank; otherwise only the tenant filters the query. No match
     * returns "前台分类未维护全！" and leaves the goods unchanged.
     */
    private String checkClassTreeShop(RsResourceGoodsDomain rsResourceGoodsDomain) {
    	Map<String, Object> map = new HashMap<>();
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
			map.put("goodsClassCode", rsResourceGoodsDomain.getClasstreeShopcode());
		}
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
			map.put("goodsClassName", rsResourceGoodsDomain.getClasstreeShopname());
		}
		map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		QueryResult<RsGoodsClassDomain> queryResult = queryRsGoodsClassPage(map);
		if (queryResult != null &&ListUtil.isNotEmpty(queryResult.getList())) {
			rsResourceGoodsDomain.setClasstreeShopcode(queryResult.getList().get(0).getGoodsClassCode());
			rsResourceGoodsDomain.setClasstreeShopname(queryResult.getList().get(0).getGoodsClassName());
		}else{
	        logger.error("busdataweibo.RsGoodsBaseService.checkClassTreeShop","前台分类未维护全=="+rsResourceGoodsDomain.getClasstreeShopcode()+"---"+rsResourceGoodsDomain.getClasstreeShopname());
	        return "前台分类未维护全！";

		}
        return "";
    }
    
    /**
     * Finds the stored goods for a push. The external code is goodsEocode, or goodsNo when that is
     * blank; for example, a blank goodsEocode and goodsNo "G100" give the filter goodsEocode=G100.
     * memberCcode fills both memberCode and memberCcode, alongside goodsClass, channel and tenant
     * from makeUserinfo. If both codes are blank, no code filter is added. The first result is
     * returned, or null when nothing matches or the input is null, which callers read as a new
     * goods.
     */
    private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (null == rsResourceGoodsDomain)
			return null;
		
		Map<String, Object> paramsMap = new HashMap<>();
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())) {
			paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
		} else if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
			paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsNo());
		}
		paramsMap.put("memberCode", rsResourceGoodsDomain.getMemberCcode());
		paramsMap.put("memberCcode", rsResourceGoodsDomain.getMemberCcode());
		paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
		paramsMap.put("channelCode", rsResourceGoodsDomain.getChannelCode());
		paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		// "children" is passed as the string "true" to the page query together with the filters.
		paramsMap.put("children", "true");
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
		if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
			return rsResourceGoodsDomainQueryResult.getList().get(0);
		}
		return null;
	}
    
    /**
     * 新增原规格
     * 
     * @param rsSkuDomain
     * @return
     */
    @Override
    public String sendSaveExSku(RsSkuDomain rsSkuDomain) {
        // Saves or updates one sku under a goods that already exists. The null case returns the
        // plain string "error", and success returns plain "success" rather than a
        // makeSuccessReturn payload.
        if(rsSkuDomain==null){
            logger.error("busdataweibo.RsGoodsBaseService.sendSaveExSku.rsSkuDomain");
            return "error";
        }
    	String msg=GoodsParamCheckUtils.checkSkuParam(rsSkuDomain);

		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoods.msg");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExGoods.msg",msg);
		}
		// The sku's channel, member and goodsClass are resolved first, because
		// checkResourceGoodsBySku filters on goodsClass and tenant.
		makeUserinfo(rsSkuDomain);
		
		RsResourceGoodsReDomain goodsDomain=checkResourceGoodsBySku(rsSkuDomain);
		// A sku push cannot create its goods. When the goods is missing, an error reply is
		// returned and nothing is written.
		if(goodsDomain==null){
			logger.error("busdataweibo.RsGoodsBaseService.checkResourceGoodsBySku.msg");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.checkResourceGoodsBySku.msg","商品不存在，不可保存sku信息");
		}
		
        // Goods fields are copied first and the pushed sku second, so sku values override goods
        // values. Fields the push leaves null, such as the pntreeCode makeSkuSpec needs, are
        // inherited from the goods. A copy failure is logged at debug and the partly filled sku is
        // still processed.
        RsSkuDomain skuDomain=new RsSkuDomain();
        try{
            BeanUtils.copyAllPropertysNotNull(skuDomain, goodsDomain);
            BeanUtils.copyAllPropertysNotNull(skuDomain, rsSkuDomain);
        }catch (Exception e){
            logger.debug("busdataweibo.RsGoodsBaseService.receiveSaveResourceGoods",e);
        }
        makeSkuSpec(skuDomain);
        
        // Quantity and price come from the pushed sku, not from the merged one, with null
        // defaulting to zero. A sku pushed without a price is therefore saved with 0 even if the
        // goods has a price.
        skuDomain.setGoodsNum(rsSkuDomain.getGoodsNum()==null?BigDecimal.ZERO:rsSkuDomain.getGoodsNum());
        skuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice()==null?BigDecimal.ZERO:rsSkuDomain.getPricesetNprice());
        // Passing a null goods selects the single-sku branch of saveOrUpdateSkuList.
        saveOrUpdateSkuList(null,goodsDomain,skuDomain);
        return "success";
    }
    
    /**
     * A narrower match than checkResourceGoods: it filters only on goodsClass, goodsEocode and
     * tenant. There is no member or channel filter and no goodsNo fallback, and the first result
     * is returned.
     */
    private RsResourceGoodsReDomain checkResourceGoodsBySku(RsSkuDomain rsSkuDomain) {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("goodsClass", rsSkuDomain.getGoodsClass());
		paramsMap.put("goodsEocode", rsSkuDomain.getGoodsEocode());
		paramsMap.put("tenantCode", rsSkuDomain.getTenantCode());
		paramsMap.put("children", "true");
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
		if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
			return rsResourceGoodsDomainQueryResult.getList().get(0);
		}
		
		return null;
	}
    
    /**
     * 新增原分类
     * 
     * @param rsClasstreeDomain
     * @return
     */
    @Override
    public String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain) {
        // Saves a backend category only if it is not known yet. Pushing the same Eocode again
        // returns the stored category's internal code without changing that category. The parent
        // is given as an external code; "-1" marks a root and is kept as is.
        if(rsClasstreeDomain==null){
            logger.error("busdataweibo.RsGoodsBaseService.sendSaveExClass.rsClasstreeDomain");
            return "error";
        }
    	String msg=GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);

		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg",msg);
		}
		
		// The parent is looked up through getRsClasstreeByCode, the same lookup used for the
		// category's own Eocode below. When it is found, the external parent code is replaced by
		// the parent's internal classtreeCode before saving.
		if(!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())){
			RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(), rsClasstreeDomain.getTenantCode());
			if(classtreeDomain==null){
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg","上级分类不存在！");
			}
			rsClasstreeDomain.setClasstreeParentcode(classtreeDomain.getClasstreeCode());
		}
		
		RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(), rsClasstreeDomain.getTenantCode());
                
                if(classtreeDomain==null){
                    String code = saveRsClasstree(rsClasstreeDomain);
                    return makeSuccessReturn(code);
                }else{
                   return makeSuccessReturn(classtreeDomain.getClasstreeCode());
                }
    }
    
    /**
     * 新增原分类
     * 
     * @param rsGoodsClassDomain
     * @return
     */
    @Override
    public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        // Follows the same pattern as sendSaveExClass for front shop categories: "-1" marks a
        // root, the parent is resolved from its external code and must exist, and a category
        // already stored under the same Eocode is returned instead of saved again.
        if(rsGoodsClassDomain==null){
            logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoodsClass.rsGoodsClassDomain");
            return "error";
        }
    	String msg=GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);

		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExGoodsClass.msg");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg",msg);
		}
		
		if(!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())){
			RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassParentcode(), rsGoodsClassDomain.getTenantCode());
			if(goodsClassDomain==null){
				return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg","上级分类不存在！");
			}
			rsGoodsClassDomain.setGoodsClassParentcode(goodsClassDomain.getGoodsClassCode());
		}
		
		RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassEocode(), rsGoodsClassDomain.getTenantCode());
                
                if(goodsClassDomain==null){
                    String code = saveRsGoodsClass(rsGoodsClassDomain);
                    return makeSuccessReturn(code);
                }else{
                   return makeSuccessReturn(goodsClassDomain.getGoodsClassCode());
                }
    }
    
    /**
     * 查询外面分类标志查询内部分类
     * 
     * @param tenantCode
     * @param classtreeEocode
     * @return
     * @throws ApiException
     */
    @Override
    public RsClasstreeDomain queryExClass(String classtreeEocode, String tenantCode) throws ApiException {
        // Returns whatever getRsClasstreeByCode finds for the external code in the tenant; the
        // arguments are not checked.
        RsClasstreeDomain classtreeDomain= getRsClasstreeByCode(classtreeEocode,tenantCode);
        return classtreeDomain;
    }
    
    /**
     * 查询外面品牌
     * 
     * @param tenantCode
     * @param brandEocode
     * @return
     * @throws ApiException
     */
    @Override
    public RsBrandDomain queryExBrand(String brandEocode, String tenantCode) throws ApiException {
        // Looks the brand up by external code only; unlike checkBrand, there is no fallback to the
        // name.
        RsBrandDomain brandDomain= getBrandByEocode(brandEocode,tenantCode);
        return brandDomain;
    }

    /**
     * 查询分类
     * 
     * @param tenantCode
     * @param goodsClassEocode
     * @return
     * @throws ApiException
     */
    @Override
    public RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode, String tenantCode) throws ApiException {
        // Looks the front shop category up by external code within the tenant.
        return getRsGoodsClassByCode(goodsClassEocode,tenantCode);
    }
    
    /**
     * 根据第三方编码获取内部商品
     * @param goodsNo
     * @param goodsClass
     * @param tenantCode
     * @return
     */
    @Override
    public RsResourceGoodsReDomain queryResourceGoods(String goodsNo,String goodsClass, String tenantCode) throws ApiException{
    	
    	
    	Map<String, Object> paramsMap = new HashMap<>();
    	// Only null arguments are rejected here; blank strings still reach the query. The filter
    	// matches checkResourceGoodsBySku: goodsClass, external code, tenant and "children" set to
    	// "true".
    	if(null==goodsNo||null==goodsClass||null==tenantCode){
    		return null;
    	}else{
    		paramsMap.put("goodsClass", goodsClass);
    		paramsMap.put("goodsEocode", goodsNo);
    		paramsMap.put("tenantCode", tenantCode);
    		paramsMap.put("children", "true");
    		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
    		if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
    			return rsResourceGoodsDomainQueryResult.getList().get(0);
    		}
    	}
		return null;
    }
    
    /**
     * 新增原品牌
     * 
     * @param rsBrandDomain
     * @return
     */
    @Override
    public String sendSaveExBrand(RsBrandDomain rsBrandDomain) {
        // The brand is matched by Eocode only, with no name fallback. An existing brand's internal
        // code is returned without updating it.
        if(rsBrandDomain==null){
            logger.error("busdataweibo.RsGoodsBaseService.sendSaveExBrand.rsBrandDomain");
            return "error";
        }
    	String msg=GoodsParamCheckUtils.checkBrandParam(rsBrandDomain);

		if (StringUtils.isNotBlank(msg)) {
			logger.error("busdataweibo.RsGoodsBaseService.sendSaveExBrand.msg");
			return makeErrorReturn("busdataweibo.RsGoodsBaseService.sendSaveExClass.msg",msg);
		}
		
		
		RsBrandDomain brandDomain = getBrandByEocode(rsBrandDomain.getBrandEocode(), rsBrandDomain.getTenantCode());
                
                if(brandDomain==null){
                    String code = saveRsBrand(rsBrandDomain);
                    return makeSuccessReturn(code);
                }else{
                   return makeSuccessReturn(brandDomain.getBrandCode());
                }
    }
    
    /**
     * 下架商品
     * 
     * @param rsResourceGoodsDomain
     * @return
     */
    @Override
    public String sendDownExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
    	
    	// The channel is resolved first because checkResourceGoods filters on it. A goods that
    	// cannot be found, or a failing sendUpdateSoldOutGoods, still returns success, so failures
    	// show only in the logs. A null input also ends in success, since makeUserinfo skips it
    	// and checkResourceGoods returns null.
    	makeUserinfo(rsResourceGoodsDomain);
    	RsResourceGoodsReDomain goodsDomain=checkResourceGoods(rsResourceGoodsDomain);
    	if(null==goodsDomain){
    		logger.error("busdataweibo.RsGoodsBaseService.sendDownExGoods.goodsDomain");
            return makeSuccessReturn("success");
    	}
    	try {
    		// The action uses the internal goodsId of the stored record, never the pushed
    		// identifiers, which setProNull is not applied to here.
    		sendUpdateSoldOutGoods(goodsDomain.getGoodsId());
		} catch (Exception e) {
			logger.error("busdataweibo.RsGoodsBaseService.sendDownExGoods.e",e);
			return makeSuccessReturn("success");
		}
        return makeSuccessReturn("success");
    }
    
    /**
     * 下架sku
     * 
     * @param rsSkuDomain
     * @return
     */
    @Override
    public String sendDownExSku(RsSkuDomain rsSkuDomain) {
        // Returns null and does nothing.
        return null;
    }
    
    /**
     * 删除商品
     * 
     * @param rsResourceGoodsDomain
     * @return
     */
    @Override
    public String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
    	// Same shape as sendDownExGoods: resolve the channel, match the stored goods, then delete
    	// by its internal goodsId. A missing goods and a delete failure both still return success.
    	makeUserinfo(rsResourceGoodsDomain);
    	
    	RsResourceGoodsReDomain goodsDomain=checkResourceGoods(rsResourceGoodsDomain);
    	
    	if(null==goodsDomain){
    		logger.error("busdataweibo.RsGoodsBaseService.sendDelExGoods.goodsDomain");
            return makeSuccessReturn("success");
    	}
    	
    	try {
    		sendDeleteResourceGoodsList(goodsDomain.getGoodsId());
		} catch (Exception e) {
			logger.error("busdataweibo.RsGoodsBaseService.sendDelExGoods.e",e);
			return makeSuccessReturn("success");
		}
        return makeSuccessReturn("success");
    }
    
    /**
     * 上架商品
     * 
     * @param rsResourceGoodsDomain
     * @return
     */
    @Override
    public String sendUpExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
    	// Same shape as sendDownExGoods, calling sendUpdateShelveGoods. A missing goods or a
    	// shelve failure still returns success.
    	makeUserinfo(rsResourceGoodsDomain);
    	
    	RsResourceGoodsReDomain goodsDomain=checkResourceGoods(rsResourceGoodsDomain);
    	
    	if(null==goodsDomain){
    		logger.error("busdataweibo.RsGoodsBaseService.sendUpExGoods.goodsDomain");
            return makeSuccessReturn("success");
    	}
    	try {
			sendUpdateShelveGoods(goodsDomain.getGoodsId());
		} catch (Exception e) {
			logger.error("busdataweibo.RsGoodsBaseService.sendUpExGoods.e",e);
			return makeSuccessReturn("success");
		}
        return makeSuccessReturn("success");
    }
    
    /**
     * 上架sku
     * 
     * @param rsSkuDomain
     * @return
     */
    @Override
    public String sendUpExSku(RsSkuDomain rsSkuDomain) {
        // Returns null and does nothing.
        return null;
    }
    
    /**
     * 删除规格
     * 
     * @param rsSkuDomain
     * @return
     */
    @Override
    public String sendDelExSku(RsSkuDomain rsSkuDomain) {
        // Returns null and does nothing.
        return null;
    }
    
    /**
	 * 分页同步商品
	 * 需要租户编码和vid
	 * @param tenantCode 租户编码
	 * @param pageNum 
	 * @param pageSize
	 * @param vid
	 * @param map 查询参数
	 * @return
	 */
	@Override
	public String loadSyncGoods(String tenantCode,int pageNum,int pageSize,String vid, Map<String, Object> map) {
		//校验
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(vid)){
			// Both tenantCode and vid are required; if either is blank, "error" is returned before
			// any request is sent.
			return "error";
		}
		
		// One request object is reused for every page, and only pageNum changes inside the loop.
		QueryGoodsRequest queryGoodsRequest=new QueryGoodsRequest();
		queryGoodsRequest.init(getDdMap(tenantCode, ddcode+"-loadSyncGoods", "busdataweibo"));
		// Zero means default: page 1 and size 100. Example: pageNum 0 and pageSize 0 fetch pages
		// 1, 2 and 3 of 100 goods each, and stop when page 3 comes back empty.
		if(0==pageNum){
			pageNum=1;
		}
		if(0==pageSize){
			pageSize=100;
		}
		queryGoodsRequest.setPageSize(pageSize);
		queryGoodsRequest.setQueryParameter(map);
		// The token is read once from the shared cache under tokenKey. sendUpdateToken must have
		// stored a token before this runs.
		queryGoodsRequest.setAccesstoken(SupDisUtil.get(tokenKey));
		boolean flag = true;
    	// The loop ends only on an empty page. A null or unsuccessful response returns at once,
    	// and goods saved from earlier pages stay saved.
    	while(flag){

    		queryGoodsRequest.setPageNum(pageNum);
    		QueryGoodsResponse queryGoodsResponse = restTempfacade.execute(queryGoodsRequest);
			if (null == queryGoodsResponse) {
				logger.error("busdataweibo.RsGoodsBaseService.loadSyncGoods.queryGoodsResponse");
				return "error";
			}
			if (!queryGoodsResponse.getSuccess()) {
				logger.error("busdataweibo.RsGoodsBaseService.loadSyncGoods.whWarehouseResponse", queryGoodsResponse.getMsg());
				return queryGoodsResponse.getMsg();
			}
			
			
			if (ListUtil.isEmpty(queryGoodsResponse.getPageList())) {
				flag = false;
			} else {
				// Each item is fetched and saved one by one; the results of single saves are not
				// checked here.
				saveMapGoodsBatch(tenantCode, vid, queryGoodsResponse.getPageList());
			}
    		
    		pageNum++;
    	}
		
		// Null is the success result; "error" or the remote message marks a failure.
		return null;
	}

	/**
	 * Each page entry must hold goodsId as an Integer, because the cast throws for any other type.
	 * The result of each saveMapGoods is ignored, and null is returned once the list has been
	 * walked.
	 */
	private String saveMapGoodsBatch(String tenantCode,String vid,List<Map<String, Object>> pageList){
		if(ListUtil.isEmpty(pageList)){
			return "error";
		}
		for(Map<String, Object> map:pageList){
			saveMapGoods(tenantCode, vid, (Integer)map.get("goodsId"));
		}
		return null;
	}
    
	/**
	 * Fetches the full goods for one external goodsId. vid goes into basicInfo and the token comes
	 * from the shared cache. Blank tenant or vid, a null id, a null or unsuccessful response, or a
	 * response without goods all give null.
	 */
	private RsResourceGoodsDomain getMapGoods(String tenantCode,String vid,Integer goodsId){
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(vid)||null==goodsId){
			return null;
		}
		QueryGoodsInfoRequest queryGoodsInfoRequest=new QueryGoodsInfoRequest();
		queryGoodsInfoRequest.init(getDdMap(tenantCode, ddcode+"-loadSyncGoods", "busdataweibo"));
		queryGoodsInfoRequest.setAccesstoken(SupDisUtil.get(tokenKey));
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("vid", vid);
		queryGoodsInfoRequest.setBasicInfo(map);
		queryGoodsInfoRequest.setGoodsId(goodsId);
		QueryGoodsInfoResponse queryGoodsInfoResponse=restTempfacade.execute(queryGoodsInfoRequest);
		if(null==queryGoodsInfoResponse){
			logger.error("busdataweibo.RsGoodsBaseService.getMapGoods.queryGoodsInfoResponse");
			return null;
		}
		if(!queryGoodsInfoResponse.getSuccess()){
			logger.error("busdataweibo.RsGoodsBaseService.getMapGoods.queryGoodsInfoResponse",queryGoodsInfoResponse.getMsg());
			return null;
		}
		RsResourceGoodsDomain rsResourceGoodsDomain=queryGoodsInfoResponse.getRsResourceGoodsDomain();
		if(null==rsResourceGoodsDomain){
			logger.error("busdataweibo.RsGoodsBaseService.getMapGoods.rsResourceGoodsDomain",queryGoodsInfoResponse.getMsg());
			return null;
		}
		// The caller's tenant is set on the goods, replacing any tenant in the response, because
		// makeUserinfo and later lookups use it to find the channel.
		rsResourceGoodsDomain.setTenantCode(tenantCode);
		return rsResourceGoodsDomain;
	}
	
	/**
	 * Returns "error" for missing arguments or goods that cannot be fetched; otherwise it returns
	 * sendSaveExGoods' reply string.
	 */
	private String saveMapGoods(String tenantCode,String vid,Integer goodsId){
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(vid)||null==goodsId){
			return "error";
		}
		RsResourceGoodsDomain rsResourceGoodsDomain=getMapGoods(tenantCode, vid, goodsId);
		if(null==rsResourceGoodsDomain){
			return "error";
		}
		return sendSaveExGoods(rsResourceGoodsDomain);
	}
    
	/**
	 * Cache key shared by sendUpdateToken, which writes it, and loadSyncGoods and getMapGoods,
	 * which read it. The key has no tenant part, so every tenant uses the same stored token.
	 */
	private String tokenKey="weibo_token";
    /**
	 * 更新授权token
	 * 需要租户编码
	 * @param tenantCode 租户编码
	 * @return
	 */
    @Override
    public String sendUpdateToken(String tenantCode) {
    	// Fetches a new access token and stores it under tokenKey. It returns null on success,
    	// "error" for a blank tenant or null response, or the remote message when the call failed.
    	if(StringUtils.isBlank(tenantCode)){
			return "error";
		}
    	TokenRequest tokenRequest=new TokenRequest();
    	tokenRequest.init(getDdMap(tenantCode, ddcode+"-sendUpdateToken", "busdataweibo"));
    	TokenResponse tokenResponse = restTempfacade.execute(tokenRequest);
		if (null == tokenResponse) {
			logger.error("busdataweibo.RsGoodsBaseService.sendUpdateToken.tokenResponse");
			return "error";
		}

		if (!tokenResponse.getSuccess()) {
			logger.error("busdataweibo.RsGoodsBaseService.sendUpdateToken.tokenResponse.error", tokenResponse.getMsg());
			return tokenResponse.getMsg();
		}
		// The old token is overwritten only after a successful response, so a failed refresh
		// leaves the previous token in place.
		SupDisUtil.set(tokenKey, tokenResponse.getAccess_token());
        return null;
    }
    
    /**
	 * 商品消息推送
	 * @return
	 */
     @SuppressWarnings("unchecked")
     @Override
	 public String sendMess(Map<String, Object> map){
     	// Handles external event messages and turns each one into goods calls. The tens digit of
     	// an error code names the event: 1x create, 2x delete, 3x update, 4x sellStatusUpdate, 5x
     	// onlineStatusUpdate, 6x priceUpdate; 9, 1 and 2 are envelope errors. Example:
     	// {"event":"update","msgBody":{"vid":"v1","goodsId":12}} uses the default tenant, fetches
     	// goods 12, runs sendUpdateExGoods and answers errcode "0".
     	if(MapUtil.isEmpty(map)){
			logger.error("busdataweibo.RsGoodsBaseService.sendMess.null","map is null");
			return makeMessErrorReturn("9","map is null");
		}
		// event must be a String; any other type throws on the cast.
		String event= (String) map.get("event");
		if(StringUtils.isBlank(event)){
			logger.error("busdataweibo.RsGoodsBaseService.sendMess.map",map.toString());
			return makeMessErrorReturn("1","event is null");
		}
		
		Map<String, Object> msgBody=(Map<String, Object>) map.get("msgBody");
		if(MapUtil.isEmpty(msgBody)){
			logger.error("busdataweibo.RsGoodsBaseService.sendMess.msgBody",map.toString());
			return makeMessErrorReturn("2","msgBody is null");
		}
		// The literal is the default tenant, used when the message carries no tenantCode or a
		// blank one.
		String tenantCode="597025637360873510";
		tenantCode=(String) map.get("tenantCode");
		if(StringUtils.isBlank(tenantCode)){
			tenantCode="597025637360873510";
		}
		logger.info("busdataweibo.RsGoodsBaseService.sendMess.info", event+"===="+map.toString());
		
		
		if("create".equals(event)){//新增商品
			// goodsId must be an Integer. A missing vid becomes the string "null", which is not
			// blank, so getMapGoods still sends the request with it.
			RsResourceGoodsDomain rsResourceGoodsDomain=getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),(Integer) msgBody.get("goodsId"));
			if(null==rsResourceGoodsDomain){
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.create.rsResourceGoodsDomain",map.toString());
				return makeMessErrorReturn("13","goods is null");
			}
			String json=sendSaveExGoods(rsResourceGoodsDomain);
			if(StringUtils.isNotBlank(json)){
				// The reply of sendSaveExGoods is parsed as a RetuenBean. Its errorCode and msg
				// are passed through unchanged when success is false.
				RetuenBean retuenBean=(RetuenBean) JsonUtil.buildNormalBinder().getJsonToObject(json, RetuenBean.class);
				if(retuenBean.getSuccess()){
					return makeMessReturn();
				}
				return makeMessErrorReturn(retuenBean.getErrorCode(), retuenBean.getMsg());
			}
			return makeMessErrorReturn("14","json is null");
		}else if("delete".equals(event)){//商品删除
			
			// Each listed id is fetched and deleted in turn. The first id that cannot be fetched
			// stops the loop with code "24", and deletions already done stay. Results of
			// sendDelExGoods are not checked.
			List<Integer> goodsIdList=(List<Integer>) msgBody.get("goodsIdList");
			if(ListUtil.isEmpty(goodsIdList)){
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.delete.goodsIdList",map.toString());
				return makeMessErrorReturn("23","goodsIdList is null");
			}
			for(Integer goodsId:goodsIdList){
				RsResourceGoodsDomain rsResourceGoodsDomain=getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),goodsId);
				if(null==rsResourceGoodsDomain){
					logger.error("busdataweibo.RsGoodsBaseService.sendMess.delete.rsResourceGoodsDomain",map.toString());
					return makeMessErrorReturn("24","goods is null");
				}
				sendDelExGoods(rsResourceGoodsDomain);
			}
			return makeMessReturn();
		}else if("update".equals(event)){//商品更新
			// An update fetches the full goods again and runs the whole sendUpdateExGoods chain,
			// categories and specs included.
			RsResourceGoodsDomain rsResourceGoodsDomain=getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),(Integer) msgBody.get("goodsId"));
			if(null==rsResourceGoodsDomain){
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.update.rsResourceGoodsDomain",map.toString());
				return makeMessErrorReturn("33","goods is null");
			}
			String json=sendUpdateExGoods(rsResourceGoodsDomain);
			if(StringUtils.isNotBlank(json)){
				RetuenBean retuenBean=(RetuenBean) JsonUtil.buildNormalBinder().getJsonToObject(json, RetuenBean.class);
				if(retuenBean.getSuccess()){
					return makeMessReturn();
				}
				return makeMessErrorReturn(retuenBean.getErrorCode(), retuenBean.getMsg());
			}
			return makeMessErrorReturn("34","json is null");
		}else if("sellStatusUpdate".equals(event)){//售卖状态变更推送
			// isCanShell must be present and Boolean; a missing flag throws NullPointerException
			// when unboxed. True shelves each goods and false takes it off sale.
			boolean isCanShell=(Boolean) msgBody.get("isCanShell");
			List<Integer> goodsIdList=(List<Integer>) msgBody.get("goodsIdList");
			if(ListUtil.isEmpty(goodsIdList)){
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.sellStatusUpdate.goodsIdList",map.toString());
				return makeMessErrorReturn("43","goodsIdList is null");
			}
			for(Integer goodsId:goodsIdList){
				RsResourceGoodsDomain rsResourceGoodsDomain=getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),goodsId);
				if(null==rsResourceGoodsDomain){
					logger.error("busdataweibo.RsGoodsBaseService.sendMess.sellStatusUpdate.rsResourceGoodsDomain",map.toString());
					return makeMessErrorReturn("44","goods is null");
				}
				if(isCanShell){
					sendUpExGoods(rsResourceGoodsDomain);
				}else{
					sendDownExGoods(rsResourceGoodsDomain);
				}
			}
			return makeMessReturn();
		}else if("onlineStatusUpdate".equals(event)){//线上状态变更推送
			// Uses the isOnline flag with the same mapping as sellStatusUpdate (true shelves,
			// false takes off sale) and the same fetch-first loop. Its error codes are 53 and 54.
			boolean isCanShell=(Boolean) msgBody.get("isOnline");
			List<Integer> goodsIdList=(List<Integer>) msgBody.get("goodsIdList");
			if(ListUtil.isEmpty(goodsIdList)){
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.sellStatusUpdate.goodsIdList",map.toString());
				return makeMessErrorReturn("53","goodsIdList is null");
			}
			for(Integer goodsId:goodsIdList){
				RsResourceGoodsDomain rsResourceGoodsDomain=getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),goodsId);
				if(null==rsResourceGoodsDomain){
					logger.error("busdataweibo.RsGoodsBaseService.sendMess.sellStatusUpdate.rsResourceGoodsDomain",map.toString());
					return makeMessErrorReturn("54","goods is null");
				}
				if(isCanShell){
					sendUpExGoods(rsResourceGoodsDomain);
				}else{
					sendDownExGoods(rsResourceGoodsDomain);
				}
			}
			return makeMessReturn();
		}else if("priceUpdate".equals(event)){//价格变更推送
			// A price change takes the same full update path as an update event, re-fetching the
			// goods and running sendUpdateExGoods; only the error codes differ.
			RsResourceGoodsDomain rsResourceGoodsDomain=getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),(Integer) msgBody.get("goodsId"));
			if(null==rsResourceGoodsDomain){
				logger.error("busdataweibo.RsGoodsBaseService.sendMess.update.rsResourceGoodsDomain",map.toString());
				return makeMessErrorReturn("63","goods is null");
			}
			String json=sendUpdateExGoods(rsResourceGoodsDomain);
			if(StringUtils.isNotBlank(json)){
				RetuenBean retuenBean=(RetuenBean) JsonUtil.buildNormalBinder().getJsonToObject(json, RetuenBean.class);
				if(retuenBean.getSuccess()){
					return makeMessReturn();
				}
				return makeMessErrorReturn(retuenBean.getErrorCode(), retuenBean.getMsg());
			}
			return makeMessErrorReturn("64","json is null");
		}
         
         // An unrecognised event gets the success reply, so the sender is not told it was ignored.
         return makeMessReturn();
     }
     
     /**
      * Wraps makeMessReturn so error replies use the same JSON shape as success replies.
      */
     private String makeMessErrorReturn(String code,String msg){
         
         return makeMessReturn(code,msg);
     }
     
     /**
      * Success reply, built as errcode "0" with errmsg "success".
      */
     private String makeMessReturn(){
         
         return makeMessReturn("0","success");
     }
     
     

 	/**
 	 * Builds the reply JSON with errcode and errmsg nested under "code". Example: code "13", msg
 	 * "goods is null" gives {"code":{"errcode":"13","errmsg":"goods is null"}}. errcode is always
 	 * a string, even for numeric codes.
 	 */
 	private String makeMessReturn(String code,String msg) {
 		Map<String, Object> map=new HashMap<String, Object>();
 		Map<String, Object> msgmap=new HashMap<String, Object>();
 		map.put("code",msgmap);
 		msgmap.put("errcode",code);
 		msgmap.put("errmsg",msg);
 		return JsonUtil.buildNormalBinder().toJson(map);
 	}
 	
}
