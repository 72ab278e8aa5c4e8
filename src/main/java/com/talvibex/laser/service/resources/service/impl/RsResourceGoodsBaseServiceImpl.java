/*
 * Builds, stores, updates and deletes resource goods rows through RsResourceGoodsMapper, and keeps
 * their SKUs, spec values, properties, files, relations, shop rows and warehouse rows in step
 * through the injected Rs* services. Most write paths return RsSenddataDomain lists that describe
 * sync messages instead of sending them; only updateSkuEdit persists its list, through
 * RsSenddataBaseService. Channel stock and price rules come from the DisUtil cache: the channel's
 * own list is tried first, then the tenant-wide "all-" list. Bulk loaders page through rows 500 at
 * a time and hand each page to static send services that are created on first use with pools of
 * poll threads. Multi-step SKU and state edits lock the goods row with lockGoodsData before
 * reading it.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.channeles.SendSkuService;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPntreeService;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.resources.service.RsSpuService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.util.ArrayList;
import java.util.List;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.tool.util.FileType;
import java.util.Collections;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSpuDomain;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsGoodsShop;
import com.talvibex.laser.service.resources.model.RsGoodsWh;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsResourceListDomain;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.MscMschannelConfigDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import java.util.Comparator;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.resources.channeles.SendChannelSkuPutThread;
import com.talvibex.laser.service.resources.channeles.SendPollThread;
import com.talvibex.laser.service.resources.channeles.SendPutThread;
import com.talvibex.laser.service.resources.channeles.SendService;
import com.talvibex.laser.service.resources.channeles.SendSkuPollThread;
import com.talvibex.laser.service.resources.channeles.SendSkuPutThread;
import com.talvibex.laser.service.resources.del.DelSendPollThread;
import com.talvibex.laser.service.resources.del.DelSendPutThread;
import com.talvibex.laser.service.resources.del.DelSendService;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisDgoodsScopelist;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.domain.DisDpriceConf;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.domain.DisDgmcnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgmcnumlistDomain;
import com.talvibex.laser.service.resources.domain.StockDomain;

/**
 * Most methods are protected building blocks for subclasses. Helpers such as getNo,
 * getQueryMapParam, getQueryParamMap, createUUIDString and logger are called unqualified and are
 * not declared here, so they come from BaseServiceImpl.
 */
public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl{

    /**
     * Prefix for the ApiException codes and log keys raised here. Many methods write the same text
     * out literally as "rs.RsResourceGoodsBaseServiceImpl", so a log search for either form finds
     * this class.
     */
    public static final String SYS_CODE = "rs.RsResourceGoodsBaseServiceImpl";

    /**
     * Every direct SQL call in this class goes through this mapper, which setRsResourceGoodsMapper
     * assigns. The read wrappers around it mostly log and return null or 0 on failure, while the
     * write wrappers rethrow as ApiException, so a failed write stops the calling flow but a
     * failed read looks like "not found".
     */
    private RsResourceGoodsMapper rsResourceGoodsMapper;

	/**
	 * Cache name that makeMsc passes to DisUtil.getMapAll. Its entries are kept only when the key
	 * contains "-" plus the goods' tenant code, and each value is a JSON list of
	 * MscMschannelConfigDomain.
	 */
	private String cachemsckeydomain= "MscMschannel-mschannelCode";



    private RsSpuService rsSpuService;

    private RsPntreeService rsPntreeService;

    private RsSkuService rsSkuService;

    private RsPropertiesService rsPropertiesService;

    private RsSpecValueService rsSpecValueService;

    private RsPropertiesValueService rsPropertiesValueService;

    private RsGoodsOtherService rsGoodsOtherService;

    private RsGoodsShopService rsGoodsShopService;

    private RsGoodsWhService rsGoodsWhService;

    private RsClasstreeService rsClasstreeService;

    private RsSpecService rsSpecService;

    private RsGoodsClassService rsGoodsClassService;

    private RsSenddataBaseService rsSenddataBaseService;

    /**
     * Static, so one instance is shared by every instance of this class and its subclasses.
     * getSendSkuService creates it on first use under skulock; no setter assigns it.
     */
    private static SendSkuService sendSkuService;
    
    
    
    /**
     * There is no setter for this service, so it is resolved from the application context by the
     * bean name "rsSenddataBaseService" on the first call. updateSkuEdit uses it to persist the
     * senddata list built by saveSkuEdit.
     */
    public RsSenddataBaseService getRsSenddataBaseService() {
    	if(null == rsSenddataBaseService) {
    		 rsSenddataBaseService = (RsSenddataBaseService) ApplicationContextUtil.getService("rsSenddataBaseService");
    	}
		return rsSenddataBaseService;
	}


	/**
	 * These setters are the only way the collaborating services and the mapper get assigned. A
	 * method that reaches a service that was never set fails with a NullPointerException rather
	 * than a descriptive error.
	 */
	public void setRsGoodsClassService(RsGoodsClassService rsGoodsClassService) {
        this.rsGoodsClassService = rsGoodsClassService;
    }


    public void setRsSpuService(RsSpuService rsSpuService) {
        this.rsSpuService = rsSpuService;
    }

    public void setRsSpecValueService(RsSpecValueService rsSpecValueService) {
        this.rsSpecValueService = rsSpecValueService;
    }


    public void setRsClasstreeService(RsClasstreeService rsClasstreeService) {
        this.rsClasstreeService = rsClasstreeService;
    }


    public void setRsSpecService(RsSpecService rsSpecService) {
        this.rsSpecService = rsSpecService;
    }



    public void setRsGoodsWhService(RsGoodsWhService rsGoodsWhService) {
        this.rsGoodsWhService = rsGoodsWhService;
    }

    public void setRsPntreeService(RsPntreeService rsPntreeService) {
        this.rsPntreeService = rsPntreeService;
    }

    public void setRsSkuService(RsSkuService rsSkuService) {
        this.rsSkuService = rsSkuService;
    }

    public void setRsPropertiesService(RsPropertiesService rsPropertiesService) {
        this.rsPropertiesService = rsPropertiesService;
    }

    public void setRsPropertiesValueService(RsPropertiesValueService rsPropertiesValueService) {
        this.rsPropertiesValueService = rsPropertiesValueService;
    }

    public void setRsGoodsOtherService(RsGoodsOtherService rsGoodsOtherService) {
        this.rsGoodsOtherService = rsGoodsOtherService;
    }

    public void setRsGoodsShopService(RsGoodsShopService rsGoodsShopService) {
        this.rsGoodsShopService = rsGoodsShopService;
    }

    public void setRsResourceGoodsMapper(RsResourceGoodsMapper rsResourceGoodsMapper) {
        this.rsResourceGoodsMapper = rsResourceGoodsMapper;
    }

    /**
     * Supplies the timestamp written to gmtCreate, gmtModified and goodsHdate.
     * setResourceGoodsDefault reads it once and uses that value for both fields, so gmtCreate and
     * gmtModified on a new row are identical.
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects member problems into one message instead of stopping at the first, and an empty
     * string means valid, so callers test isNotBlank. With both fields blank the result is
     * "memberCode为空memberName为空", joined without a separator. Null input returns "参数为空" at once.
     */
    private String checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCode())) {
            msg += "memberCode为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberName())) {
            msg += "memberName为空";
        }
        return msg;
    }
    /**
     * Unlike checkResourceGoods this returns null when valid. Zero price and zero stock pass; only
     * null or negative values fail. Price is checked first, so a request with both wrong reports
     * only the price message. saveResourceGoodsRe calls it before makeResourceGoods resets
     * goodsNum, so the stock that is checked is the caller's own figure.
     */
    private String checkResourceGoodsNprice(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return "参数为空";
        }

        if(null == rsResourceGoodsDomain.getPricesetNprice() || rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 0 ) {
            return "价格信息有误";
        }
        if(null == rsResourceGoodsDomain.getGoodsNum() || rsResourceGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO) < 0 ) {
            return "库存信息有误";
        }

        return null;
    }

    /**
     * Fills insert-time defaults on a freshly built model. It must run after makeResourceGoods,
     * because that property copy would otherwise overwrite a generated goodsCode. gmtCreate is set
     * only when missing, while gmtModified is always overwritten. The display name and number fall
     * back to goodsName and goodsNo, and a blank goodsOldcode becomes "-1".
     */
    private void setResourceGoodsDefault(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        if (null == rsResourceGoods.getDataState()) {
            rsResourceGoods.setDataState(0);
        }
        if (null == rsResourceGoods.getDataOpnextbillstate()) {
            rsResourceGoods.setDataOpnextbillstate(0);
        }
        Date date = getSysDate();
        if (null == rsResourceGoods.getGmtCreate()) {
            rsResourceGoods.setGmtCreate(date);
        }
        rsResourceGoods.setGmtModified(date);
        if (StringUtils.isBlank(rsResourceGoods.getGoodsCode())) {
            // The number generator is given the model's simple class name "RsResourceGoods", the
            // field name "goodsCode" and the tenant code. The code exists only on the model at
            // this point, which is why saveResourceGoodsRe copies it back to the domain after the
            // insert.
            rsResourceGoods.setGoodsCode(getNo(null, RsResourceGoods.class.getSimpleName(), "goodsCode", rsResourceGoods.getTenantCode()));
        }
        if (StringUtils.isBlank(rsResourceGoods.getGoodsShowname())) {
            rsResourceGoods.setGoodsShowname(rsResourceGoods.getGoodsName());
        }

        if (StringUtils.isBlank(rsResourceGoods.getGoodsShowno())) {
            rsResourceGoods.setGoodsShowno(rsResourceGoods.getGoodsNo());
        }
        if (StringUtils.isBlank(rsResourceGoods.getGoodsOldcode())) {
            rsResourceGoods.setGoodsOldcode("-1");
        }

        // makeMsc runs last so the market-channel rules compare against the final defaulted
        // values, such as dataState 0 and goodsOldcode "-1", rather than against the raw input.
        makeMsc(rsResourceGoods);

    }

    /**
     * Returns the current maximum goods code, or 0 if the lookup fails.
     */
    private int getResourceGoodsMaxCode(){
        int code=0;
        try {
            return rsResourceGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getResourceGoodsMaxCode", e);
        }
        return code;
    }

    /**
     * Update paths refresh only gmtModified here. gmtCreate and the other insert defaults stay as
     * loaded or copied, so an update never regenerates goodsCode.
     */
    private void setResourceGoodsUpdataDefault(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        rsResourceGoods.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper failure is rethrown as ApiException with code
     * ".saveResourceGoodsModel.ex", so a failed insert stops saveResourceGoodsRe before any child
     * rows are written.
     */
    private void saveResourceGoodsModel(RsResourceGoods rsResourceGoods) throws ApiException {
        if (null == rsResourceGoods) {
            return;
        }
        try {
            rsResourceGoodsMapper.insert(rsResourceGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveResourceGoodsModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row and a mapper error alike (the error is logged).
     * This is why updateResourceGoodsByOld and updateAhResource fall back to a lookup by tenant
     * and goodsCode when this yields nothing.
     */
    private RsResourceGoods getResourceGoodsModelById(Integer goodsId) {
        if (null == goodsId) {
            return null;
        }
        try {
            return rsResourceGoodsMapper.selectByPrimaryKey(goodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getResourceGoodsModelById", e);
            return null;
        }
    }

    /**
     * Public lookup that most flows call with a goodsCode plus tenantCode map. A null or empty map
     * returns null without a query, and mapper errors are logged and also turned into null.
     */
    public RsResourceGoods getResourceGoodsModelByCode(Map<String,Object> map) {
        if(null != map && !map.isEmpty()){
            try {
                return rsResourceGoodsMapper.getByCode(map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".getResourceGoodsModelByCode", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Finds the local copy of distributed goods by their old code. saveDisRGoods calls it with
     * goodsOldcode, tenantCode, channelCode, memberCcode, memberCode and goodsPro, and a null
     * result there means the goods are new. On failure the map text is logged.
     */
    public RsResourceGoods getResourceGoodsModelByOldCode(Map<String,Object> map) {
        if(null != map && !map.isEmpty()){
            try {
                return rsResourceGoodsMapper.getByOldCode(map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".getResourceGoodsModelByOldCode", map.toString(), e);
                return null;
            }
        }
        return null;
    }

    /**
     * The delete must hit exactly one row: zero rows and several rows both raise ".num". Compare
     * deletegoodsByGoodsCode, which only logs errors and never checks the count.
     */
    public void delResourceGoodsModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }

        int counts = 0;
        try {
            counts = rsResourceGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delResourceGoodsModelByCode.ex", e);
        }
        if (1 != counts) {
            throw new ApiException(SYS_CODE + ".delResourceGoodsModelByCode.num");
        }
    }
    
    /**
     * A null or empty map is a no-op. Otherwise at least one row must change, so a miss raises
     * ".num" while several matching rows are accepted.
     */
    public void updateGoodsEocodeModelByCode(Map<String,Object> map) {
        if(null != map && !map.isEmpty()){
            int counts = 0;
            try {
                counts = rsResourceGoodsMapper.updateGoodsEocode(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateGoodsEocodeModelByCode.ex", e);
            }
            if (1 > counts) {
                throw new ApiException(SYS_CODE + ".updateGoodsEocodeModelByCode.num");
            }
        }
    }
    
    /**
     * Same contract as updateGoodsEocodeModelByCode: empty input is ignored, zero updated rows
     * throw, and any positive count passes.
     */
    public void updateGoodsChannelModelByCode(Map<String,Object> map) {
        if(null != map && !map.isEmpty()){
            int counts = 0;
            try {
                counts = rsResourceGoodsMapper.updateGoodsChannel(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateGoodsChannelModelByCode.ex", e);
            }
            if (1 > counts) {
                throw new ApiException(SYS_CODE + ".updateGoodsChannelModelByCode.num");
            }
        }
    }

    /**
     * Used by deleteGoods. The count must be exactly one, so deleting an id that is already gone
     * throws ".num" and stops the rest of the delete flow.
     */
    private void deleteResourceGoodsModel(Integer goodsId) throws ApiException {
        if (null == goodsId) {
            return;
        }
        int counts = 0;
        try {
            counts = rsResourceGoodsMapper.deleteByPrimaryKey(goodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteResourceGoodsModel.ex", e);
        }
        if (1 != counts) {
            throw new ApiException(SYS_CODE + ".deleteResourceGoodsModel.num");
        }
    }

    /**
     * Selective update used by ordinary edits such as updateResourceGoodsByOld and
     * updateGoodsCannel. The row count is not checked, so an id that no longer exists passes
     * silently.
     */
    private void updateResourceGoodsModel(RsResourceGoods rsResourceGoods) throws ApiException {
        if (null == rsResourceGoods) {
            return;
        }
        try {
            rsResourceGoodsMapper.updateByPrimaryKeySelective(rsResourceGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateResourceGoodsModel.ex", e);
        }
    }

    /**
     * Full-row variant through updateByPrimaryKey. updateAhResource uses it after clearing
     * goodsSort. Like the selective update, it does not check how many rows changed.
     */
    private void updateResourceGoodsModelWithNull(RsResourceGoods rsResourceGoods) throws ApiException {
        if (null == rsResourceGoods) {
            return;
        }
        try {
            rsResourceGoodsMapper.updateByPrimaryKey(rsResourceGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateResourceGoodsModelWithNull.ex", e);
        }
    }

    /**
     * State change guarded by oldDataState, which goes into the map even when it is null; how a
     * null is matched is up to the mapper statement. A null goodsId or dataState makes this a
     * no-op, and zero changed rows raise ".null".
     */
    protected void updateStateResourceGoodsModel(Integer goodsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == goodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int counts = 0;
        try {
            counts = rsResourceGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateResourceGoodsModel.ex", e);
        }
        if (counts <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateResourceGoodsModel.null");
        }
    }

    /**
     * Merges the request domain onto a model (a new one when the model is null) and rebuilds every
     * stock aggregate from the SKU list. The domain is changed too: its aggregates are reset and
     * re-summed, SKU quantity defaults are written into its SKUs, and generated SKUs are stored on
     * it. A failed property copy is logged and returns null.
     */
    private RsResourceGoods makeResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        if (null == rsResourceGoods) {
            rsResourceGoods = new RsResourceGoods();
        }
        // goodsEocode is read before the copy and restored after it, so the code already on an
        // existing model survives even when the request carries a different or null value.
        String goodsEocode = rsResourceGoods.getGoodsEocode();
        try {
            BeanUtils.copyAllPropertys(rsResourceGoods, rsResourceGoodsDomain);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl.makeResourceGoods", e);
            return null;
        }
        rsResourceGoods.setGoodsEocode(goodsEocode);

        // Spec values without explicit SKUs expand into one SKU per value combination, built from
        // the model just copied. Only a non-empty result replaces the SKU list, and these SKUs
        // then go through the same stock defaulting below as caller-supplied ones.
        if ((null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().isEmpty()) && null != rsResourceGoodsDomain.getRsSpecValueDomainList() && !rsResourceGoodsDomain.getRsSpecValueDomainList().isEmpty()) {
            List<RsSkuDomain> skulist = makeSkuList(rsResourceGoods, rsResourceGoodsDomain.getRsSpecValueDomainList(), rsResourceGoodsDomain.getRsGoodsFileDomainList());
            if (null != skulist && !skulist.isEmpty()) {
                rsResourceGoodsDomain.setRsSkuDomainList(skulist);
            }
        }
        // The goods totals are reset to zero here and rebuilt as the sum over the SKUs below. A
        // request without SKUs therefore ends with zero stock on the goods, whatever figures it
        // sent.
        rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsSupplynum(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsSupplyweight(BigDecimal.ZERO);
        // 该租户保留传入的 goodsAhnum
        if(!"2021011200000001".equals(rsResourceGoodsDomain.getTenantCode())) {
            rsResourceGoodsDomain.setGoodsAhnum(BigDecimal.ZERO);
        }
        // Apart from the exempt tenant's goodsAhnum, the incoming reserved and hanging figures are
        // discarded in the same way and rebuilt from the SKUs.
        rsResourceGoodsDomain.setGoodsAhweight(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsHangnum(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsHangweight(BigDecimal.ZERO);
        // A missing or zero unit weight becomes 1, and so does a missing or zero minimum order
        // quantity. SKUs without a unit weight inherit this goods-level value further down.
        if (null == rsResourceGoodsDomain.getGoodsOneweight() || rsResourceGoodsDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) == 0) {
            rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal("1"));
        }
        if (null == rsResourceGoodsDomain.getGoodsMinnum() || rsResourceGoodsDomain.getGoodsMinnum().compareTo(BigDecimal.ZERO) == 0) {
            rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal("1"));
        }
        if (null != rsResourceGoodsDomain.getRsSkuDomainList() && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                // sku库存信息没有维护时，默认为0库存
                if (null == rsSkuDomain.getGoodsNum()) {
                    rsSkuDomain.setGoodsNum(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsWeight()) {
                    rsSkuDomain.setGoodsWeight(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsSupplynum()) {
                    rsSkuDomain.setGoodsSupplynum(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsSupplyweight()) {
                    rsSkuDomain.setGoodsSupplyweight(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsAhnum()) {
                    rsSkuDomain.setGoodsAhnum(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsAhweight()) {
                    rsSkuDomain.setGoodsAhweight(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsHangnum()) {
                    rsSkuDomain.setGoodsHangnum(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsHangweight()) {
                    rsSkuDomain.setGoodsHangweight(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsOneweight() || rsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) == 0) {
                    // This inheritance happens after the goods-level default has been applied, so
                    // a SKU never ends up with a null or zero unit weight.
                    rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsOneweight());
                }
                // 库存、供货数量其中一个为0时，取另一个
                if (rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) == 0 && rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) != 0) {
                    rsSkuDomain.setGoodsNum(rsSkuDomain.getGoodsSupplynum());
                }
                // Example: goodsNum 0 with supplynum 5 gives goodsNum 5; goodsNum 8 with supplynum
                // 0 gives supplynum 8. When both are non-zero, both are kept even if they differ.
                if (rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) != 0 && rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
                }
                // 重量没有维护时，通过数量和单位重量计算
                if (rsSkuDomain.getGoodsWeight().compareTo(BigDecimal.ZERO) == 0 && rsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) != 0) {
                    // Example: quantity 4 at unit weight 2.5 gives weight 10, and the supply
                    // weight is overwritten with 10 even if the request sent one.
                    rsSkuDomain.setGoodsWeight(rsSkuDomain.getGoodsNum().multiply(rsSkuDomain.getGoodsOneweight()));
                    rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                }
                // Covers a SKU that came with its own weight but no supply weight: the supply
                // weight copies the weight.
                if (rsSkuDomain.getGoodsSupplyweight().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                }
                // For the exempt tenant the incoming goodsAhnum is kept and may be null, so it is
                // defaulted here before the SKUs' reserved quantities are added on top of it.
                if (null == rsResourceGoodsDomain.getGoodsAhnum()) {
                    rsResourceGoodsDomain.setGoodsAhnum(BigDecimal.ZERO);
                }
                // sku 加到接口实体
                rsResourceGoodsDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum().add(null == rsSkuDomain.getGoodsNum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum()));
                // Example of the running totals: SKUs with quantities 3 and 5 and weights 6 and 10
                // leave the goods at quantity 8 and weight 16.
                rsResourceGoodsDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight().add(null == rsSkuDomain.getGoodsWeight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsWeight()));
                rsResourceGoodsDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsSupplynum().add(null == rsSkuDomain.getGoodsSupplynum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsSupplynum()));
                rsResourceGoodsDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight().add(null == rsSkuDomain.getGoodsSupplyweight() ?
                        BigDecimal.ZERO : rsSkuDomain.getGoodsSupplyweight()));
                rsResourceGoodsDomain.setGoodsAhnum(rsResourceGoodsDomain.getGoodsAhnum().add(null == rsSkuDomain.getGoodsAhnum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsAhnum()));
                rsResourceGoodsDomain.setGoodsAhweight(rsResourceGoodsDomain.getGoodsAhweight().add(null == rsSkuDomain.getGoodsAhweight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsAhweight()));
                rsResourceGoodsDomain.setGoodsHangnum(rsResourceGoodsDomain.getGoodsHangnum().add(null == rsSkuDomain.getGoodsHangnum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsHangnum()));
                rsResourceGoodsDomain.setGoodsHangweight(rsResourceGoodsDomain.getGoodsHangweight().add(null == rsSkuDomain.getGoodsHangweight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsHangweight()));
            }
        }
        //  sku 加到商品实体
        rsResourceGoods.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
        rsResourceGoods.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());
        rsResourceGoods.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsSupplynum());
        rsResourceGoods.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
        rsResourceGoods.setGoodsAhnum(rsResourceGoodsDomain.getGoodsAhnum());
        rsResourceGoods.setGoodsAhweight(rsResourceGoodsDomain.getGoodsAhweight());
        rsResourceGoods.setGoodsHangnum(rsResourceGoodsDomain.getGoodsHangnum());
        rsResourceGoods.setGoodsHangweight(rsResourceGoodsDomain.getGoodsHangweight());
        return rsResourceGoods;
    }

    /**
     * Returns null, not an empty list, when the mapper fails. updateChannelGoods checks for null,
     * and queryResourceGoodsRePage passes the value on unchanged.
     */
    private List<RsResourceGoods> queryResourceGoodsModelPage(Map<String, Object> parammap) {
        try {
            return this.rsResourceGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl.queryResourceGoodsModel", e);
            return null;
        }
    }

    /**
     * A mapper error is logged and reported as 0, so a failed count looks the same as no matching
     * rows.
     */
    private int countResourceGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsResourceGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl.countResourceGoods", map.toString(), e);
        }
        return i;
    }
    
    /**
     * Same fallback as countResourceGoods: errors are logged and become 0.
     */
    protected int countResourcesGoodsRtag(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsResourceGoodsMapper.countResourcesGoodsRtag(map);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl.countResourcesGoodsRtag", e);
        }
        return i;
    }

    /**
     * Same error handling as countResourcesGoodsRtag, using the goods-class variant of the query.
     */
    protected int countResourcesGoodsRtagByGoodsClass(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsResourceGoodsMapper.countResourcesGoodsRtagByGoodsClass(map);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl.countResourcesGoodsRtagByGoodsClass", e);
        }
        return i;
    }


    /**
     * Creates one goods with all its children and returns its sync messages. The goods-level "add"
     * message comes first, built with the SKUs embedded, followed by the SKU messages that
     * saveResourceGoodsRe collected. A null return means the reload after the insert found
     * nothing.
     */
    private List<RsSenddataDomain> saveRgoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
          if (null == rsResourceGoodsDomain) {
              throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveResourceGoods", "rsResourceGoodsDomain is null");
          }

        // 记录同步数据
        List<RsSenddataDomain> skuSenddataList = new ArrayList<>();
        // skuSenddataList is passed in empty and filled by saveResourceGoodsRe as an
        // out-parameter, which puts the SKU messages after the goods message.
        RsResourceGoods rsResourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain, skuSenddataList);
        if (null == rsResourceGoods) {
            return null;
        }

        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<>();
        rsResourceGoodsList.add(rsResourceGoods);
        List<RsSenddataDomain> goodsSenddataList = saveSenddata(rsResourceGoodsList, "add", true);
        if (null == goodsSenddataList) {
            goodsSenddataList = new ArrayList<>();
        }
        if (ListUtil.isNotEmpty(skuSenddataList)) {
            goodsSenddataList.addAll(skuSenddataList);
        }
        return goodsSenddataList;
    }

	/**
	 * Main create path, and the order of its steps matters. The tree name, validation and channel
	 * display info are settled first. Then the model is built and defaulted, which assigns
	 * goodsCode, the SPU is created if needed, the cover image is picked and the goods row is
	 * inserted. Only then are spec values, properties, relations, files, SKUs, shop rows and
	 * warehouse rows written, because they all carry the new goodsCode. The result is re-read from
	 * the database.
	 */
	protected RsResourceGoods saveResourceGoodsRe(RsResourceGoodsDomain rsResourceGoodsDomain, List<RsSenddataDomain> skuSenddataList) throws ApiException {
		if (null == rsResourceGoodsDomain) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveResourceGoods", "rsResourceGoodsDomain is null");
		}
		
		// The tree name is looked up only when a code is given and the name is blank. A code with
		// no matching tree aborts the save before anything is written.
		if(StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) && StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())) {
    		Map<String, Object> map = new HashMap<String, Object>();
    	    map.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
    	    map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
    		RsPntree rsPntree = rsPntreeService.getPntreeByCode(map);
    		if (null == rsPntree) {
    			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveResourceGoods.getPntreeByCode","类型信息为空" + map);
    		}
    		rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
    	}
		
		String msg = checkResourceGoodsNprice(rsResourceGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveResourceGoods.checkResourceGoods", msg);
		}
		
		// Channel display data is merged into the domain before makeResourceGoods copies it, so
		// overrides of show number, show name, shop class, shop rows and files reach both the
		// model and the child rows.
		setShowInfo(rsResourceGoodsDomain);
		
		RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
		// Defaults are applied after the copy so the generated goodsCode and timestamps are not
		// overwritten by null domain values.
		setResourceGoodsDefault(rsResourceGoods);
		
		//spu处理
		String spuCode = rsResourceGoodsDomain.getSpuCode();
		// With no spuCode, a new SPU is created from the model's app, brand and tree. The returned
		// code is written to both domain and model, and a blank code aborts the save.
		if(StringUtils.isBlank(spuCode)) {
			spuCode = saveSpu(rsResourceGoods);
			if (StringUtils.isBlank(spuCode)) {
				throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveResourceGoods.spuCode", "null");
			}
			rsResourceGoodsDomain.setSpuCode(spuCode);
			rsResourceGoods.setSpuCode(spuCode);
		}
		
		//图片处理（选取封面图）
		List<RsGoodsFileDomain> rsGoodsFileDomainList=rsResourceGoodsDomain.getRsGoodsFileDomainList();
		String dataPic="";
		String dataPicpath="";
		// Picks the cover image. It starts with the first file; if that file is not a picture
		// according to FileType.fileTypepic, the first later picture replaces it; a file with
		// defaultState 1 wins and ends the scan. Example: [a.mp4, b.jpg, c.jpg marked 1] ends with
		// c.jpg. Files with blank URLs are skipped and not saved.
		if (ListUtil.isNotEmpty(rsGoodsFileDomainList)&&null != rsGoodsFileDomainList.get(0)) {
			List<RsGoodsFileDomain> rsskuGoodsFileDomainList = new ArrayList<>();
			//第一张图片设置为封面
			dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
			dataPicpath = rsGoodsFileDomainList.get(0).getGoodsFileName();
			boolean picflag = false;
			if (!FileType.fileTypepic(dataPic)) {
				picflag = true;
			}
			for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
				if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
					continue;
				}
				// Clearing goodsFileId makes each file insert as a new row. Owner fields are
				// stamped from the model so the files belong to the new goodsCode.
				rsGoodsFileDomain.setGoodsFileId(null);
				rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode()); 
				rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
				rsskuGoodsFileDomainList.add(rsGoodsFileDomain);
				if(picflag&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
					dataPic = rsGoodsFileDomain.getGoodsFileUrl();
					dataPicpath = rsGoodsFileDomain.getGoodsFileName();
					picflag = false;
				}
				//取主图为封面图
				if (rsGoodsFileDomain.getDefaultState()!=null&&rsGoodsFileDomain.getDefaultState().intValue()==1) {
					dataPic = rsGoodsFileDomain.getGoodsFileUrl();
					dataPicpath = rsGoodsFileDomain.getGoodsFileName();
					break;
				}
			}
			// The filtered list replaces the domain's list, and the local variable is pointed at
			// it, so the later saveGoodsFileList writes only the kept files.
			rsResourceGoodsDomain.setRsGoodsFileDomainList(rsskuGoodsFileDomainList);
			rsGoodsFileDomainList=rsResourceGoodsDomain.getRsGoodsFileDomainList();
		}		
		// With no files, both fields are set to the empty string rather than left null.
		rsResourceGoods.setDataPic(dataPic);
		rsResourceGoods.setDataPicpath(dataPicpath);
		//保存商品
        saveResourceGoodsModel(rsResourceGoods);
        // goodsCode is generated inside setResourceGoodsDefault, so it is copied back for callers;
        // saveDisRGoods reads it right after saveRgoods returns.
        rsResourceGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
        
        // processSpecValue deduplicates the spec values and stamps them with spuCode and
        // goodsCode. The deduplicated list replaces the domain's list before saving, so
        // getGoodsRelationInfo can later find these values by specValueBillno.
        if (null != rsResourceGoodsDomain.getRsSpecValueDomainList() && rsResourceGoodsDomain.getRsSpecValueDomainList().size() > 0) {
        	List<RsSpecValueDomain> newRsSpecValueDomainList = processSpecValue(rsResourceGoodsDomain.getRsSpecValueDomainList(), spuCode, rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
        	rsResourceGoodsDomain.setRsSpecValueDomainList(newRsSpecValueDomainList);	//要保存的规格列表	
        	rsSpecValueService.saveSpecValueList(rsResourceGoodsDomain.getRsSpecValueDomainList());
        }
        
        //保存属性
        if (null != rsResourceGoodsDomain.getRsPropertiesValueDomainList() && rsResourceGoodsDomain.getRsPropertiesValueDomainList().size() > 0) {
        	savePropertiesList(rsResourceGoodsDomain.getRsPropertiesValueDomainList(), rsResourceGoodsDomain.getSpuCode(), rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
        }
        
        if (null != rsResourceGoodsDomain.getRsGoodsRelDomainList() && rsResourceGoodsDomain.getRsGoodsRelDomainList().size() > 0){
                // Relation code and id are cleared so the rows insert fresh, and owner, member,
                // channel and goods class are copied from the saved model.
                for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                    rsGoodsRelDomain.setGoodsRelCode(null);
                    rsGoodsRelDomain.setGoodsRelId(null);
                    rsGoodsRelDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                    rsGoodsRelDomain.setTenantCode(rsResourceGoods.getTenantCode());
                    rsGoodsRelDomain.setMemberCode(rsResourceGoods.getMemberCode());
                    rsGoodsRelDomain.setMemberName(rsResourceGoods.getMemberName());
                    
                    rsGoodsRelDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
                    rsGoodsRelDomain.setMemberCname(rsResourceGoods.getMemberCname());
                    rsGoodsRelDomain.setMemberMcode(rsResourceGoods.getMemberMcode());
                    rsGoodsRelDomain.setMemberMname(rsResourceGoods.getMemberMname());
                    
                    rsGoodsRelDomain.setChannelCode(rsResourceGoods.getChannelCode());
                    rsGoodsRelDomain.setChannelName(rsResourceGoods.getChannelName());
                    rsGoodsRelDomain.setGoodsClass(rsResourceGoods.getGoodsClass());
                }
                rsGoodsOtherService.saveGoodsRelList(rsResourceGoodsDomain.getRsGoodsRelDomainList());
        }

        
        if(ListUtil.isNotEmpty(rsGoodsFileDomainList)){
			rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        }
                // makeResourceGoods has already stored any generated SKUs on the domain, so the
                // first branch handles both caller-supplied and generated SKUs, and makeSKu stamps
                // goods fields on each before saveSkuListOne. The second branch runs only when the
                // domain still has no SKUs but does have spec values.
                if (rsResourceGoodsDomain.getRsSkuDomainList()!=null && rsResourceGoodsDomain.getRsSkuDomainList().size()>0) {
	            	for(RsSkuDomain sku : rsResourceGoodsDomain.getRsSkuDomainList()){
	            		makeSKu(rsResourceGoods,sku);
	            	}
	            	List<RsSenddataDomain> rsendList = rsSkuService.saveSkuListOne(rsResourceGoodsDomain.getRsSkuDomainList(),rsResourceGoods);
	        	    
	        	    // The SKU service's messages go into the out-list only when that list is
	        	    // non-null, which saveRgoods always ensures.
	        	    if (null != skuSenddataList && ListUtil.isNotEmpty(rsendList)) {
	        		    skuSenddataList.addAll(rsendList);
	        	    }
                } else if (null != rsResourceGoodsDomain.getRsSpecValueDomainList() && !rsResourceGoodsDomain.getRsSpecValueDomainList().isEmpty()) {
        		    List<RsSkuDomain> skulist = makeSkuList(rsResourceGoods, rsResourceGoodsDomain.getRsSpecValueDomainList(), rsGoodsFileDomainList);
        		    if (null != skulist && !skulist.isEmpty()) {
        			    List<RsSenddataDomain> rsendList = rsSkuService.saveSkuListOne(skulist, rsResourceGoods);
        			    if (null != skuSenddataList && ListUtil.isNotEmpty(rsendList)) {
						    skuSenddataList.addAll(rsendList);
					    }
        		    }
				}
        // Shop and warehouse rows get goods number, code, tenant, member and channel from the
        // model before the batch insert. Their ids are not cleared here, unlike the update path.
        if (rsResourceGoodsDomain.getRsGoodsShopDomainList()!=null &&rsResourceGoodsDomain.getRsGoodsShopDomainList().size()>0) {
        	for(RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()){
        		rsGoodsShopDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
        		rsGoodsShopDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsShopDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsShopDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsShopDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsShopDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsShopDomain.setChannelName(rsResourceGoods.getChannelName());
        	}
        	rsGoodsShopService.saveGoodsShopBatch(rsResourceGoodsDomain.getRsGoodsShopDomainList());
        }
        
        if (rsResourceGoodsDomain.getRsGoodsWhDomainList()!=null &&rsResourceGoodsDomain.getRsGoodsWhDomainList().size()>0) {
        	for(RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()){
        		rsGoodsWhDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
        		rsGoodsWhDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsWhDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsWhDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsWhDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsWhDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsWhDomain.setChannelName(rsResourceGoods.getChannelName());
        	}
        	rsGoodsWhService.saveGoodsWhBatch(rsResourceGoodsDomain.getRsGoodsWhDomainList());
        }
        
        // The saved row is re-read so the caller gets database values such as the generated
        // goodsId. A failed read returns null, which saveRgoods turns into a null result.
        rsResourceGoods = getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode()}));
		return rsResourceGoods;
	}
	
	/**
	 * sku对商品信息进行赋值
	 */
	private void makeSKu(RsResourceGoods rsResourceGoods, RsSkuDomain sku){
		if (null==rsResourceGoods||null==sku) {
			return;
		}
		// Identity, classification, member and channel fields are always overwritten from the
		// goods, so a SKU never differs from its goods on them.
		sku.setGoodsNo(rsResourceGoods.getGoodsNo());
		sku.setGoodsPro(rsResourceGoods.getGoodsPro());
		sku.setGoodsName(rsResourceGoods.getGoodsName());
		sku.setGoodsShowname(rsResourceGoods.getGoodsShowname());
		sku.setPntreeCode(rsResourceGoods.getPntreeCode());
		sku.setPntreeName(rsResourceGoods.getPntreeName());
		sku.setBrandCode(rsResourceGoods.getBrandCode());
		sku.setBrandName(rsResourceGoods.getBrandName());
		sku.setGoodsCode(rsResourceGoods.getGoodsCode());
		sku.setGoodsOldcode(rsResourceGoods.getGoodsOldcode());
		sku.setGoodsOrigin(rsResourceGoods.getGoodsOrigin());
		sku.setGoodsType(rsResourceGoods.getGoodsType());
		sku.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
		sku.setTenantCode(rsResourceGoods.getTenantCode());
		sku.setSpuCode(rsResourceGoods.getSpuCode());
		sku.setFreightTemCode(rsResourceGoods.getFreightTemCode());
		sku.setGoodsShowno(rsResourceGoods.getGoodsShowno());
		sku.setMemberCcode(rsResourceGoods.getMemberCcode());
		sku.setMemberCname(rsResourceGoods.getMemberCname());
		sku.setMemberCode(rsResourceGoods.getMemberCode());
		sku.setMemberName(rsResourceGoods.getMemberName());
		sku.setChannelCode(rsResourceGoods.getChannelCode());
		sku.setChannelName(rsResourceGoods.getChannelName());
		sku.setMschannelCode(rsResourceGoods.getMschannelCode());
		sku.setMschannelName(rsResourceGoods.getMschannelName());
		sku.setMemberMcode(rsResourceGoods.getMemberMcode());
		sku.setMemberMname(rsResourceGoods.getMemberMname());
		// From here on, values are filled only when the SKU's own is blank, so per-SKU units,
		// minimum order quantity, unit weight and skuOdate survive.
		if (StringUtils.isBlank(sku.getPartsnameNumunit())) {
			sku.setPartsnameNumunit(rsResourceGoods.getPartsnameNumunit());//商品件数单位
		}
		if (StringUtils.isBlank(sku.getPartsnameWeightunit())) {
			sku.setPartsnameWeightunit(rsResourceGoods.getPartsnameWeightunit());//商品总重单位
		}
		if (null == sku.getGoodsMinnum()) {
			sku.setGoodsMinnum(rsResourceGoods.getGoodsMinnum());//商品最小订货量
		}
		if (null == sku.getGoodsOneweight()) {
			sku.setGoodsOneweight(rsResourceGoods.getGoodsOneweight());//单个商品重量
		}
		sku.setClasstreeShopcode(rsResourceGoods.getClasstreeShopcode());//平台店铺内分类
		sku.setClasstreeShopname(rsResourceGoods.getClasstreeShopname());
		sku.setGoodsEocode(rsResourceGoods.getGoodsEocode());
		sku.setGinfoCode(rsResourceGoods.getGinfoCode());//商品线
		sku.setClasstreeCode(rsResourceGoods.getClasstreeCode());//商品分类
		sku.setClasstreeName(rsResourceGoods.getClasstreeName());//商品分类名称
		sku.setGoodsPro(rsResourceGoods.getGoodsPro());
		sku.setSaleChannel(rsResourceGoods.getSaleChannel());//销售渠道
		if (null == sku.getSkuOdate()) {
			sku.setSkuOdate(rsResourceGoods.getGoodsOdate());
		}
	}
	
	/**sku名称排序*/
	private String sortSpcList(List<String> spcList){
		if (null != spcList && !spcList.isEmpty()) {
			// Sorts the caller's list in place, joins the entries with "/" and drops the leading
			// slash. Example: ["M", "Black"] becomes "Black/M". Null or empty input gives null.
			Collections.sort(spcList);
			String result = "";
			for(String spc : spcList){
				result += "/"+spc;
			}
			return result.substring(1);
		} else {
			return null;
		}
	}
	
	/**产生规格sku*/
	private List<RsSkuDomain> makeSkuList(RsResourceGoods rsResourceGoods, List<RsSpecValueDomain> rsSpecValueDomainList, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		// Groups values by specCode, keeping codes in first-seen order, then builds the Cartesian
		// product: each value of the first code starts a name list, and makeSku appends the values
		// of the remaining codes. Example: Color {Red, Blue} and Size {S, M, L} give six SKUs in
		// the order Red+S, Red+M, Red+L, Blue+S, Blue+M, Blue+L. A null model or empty spec list
		// returns null.
		if (null != rsResourceGoods && null != rsSpecValueDomainList && !rsSpecValueDomainList.isEmpty()) {
			//map的key为spec，value为它对应的规格值
			Map<String,List<String>> map = new HashMap<String,List<String>>();
			List<String> keyList = new ArrayList<String>();	//key列表，保持key输入的顺序
			for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
				if (!keyList.contains(rsSpecValueDomain.getSpecCode())) {
					keyList.add(rsSpecValueDomain.getSpecCode());
				}
				List<String> nameList = map.get(rsSpecValueDomain.getSpecCode());
				if (null == nameList) {
					nameList = new ArrayList<String>();
					map.put(rsSpecValueDomain.getSpecCode(), nameList);
				}
				nameList.add(rsSpecValueDomain.getSpecValueValue());
			}
			List<RsSkuDomain> skulist = new ArrayList<RsSkuDomain>();
			// remove(0) consumes the first code, so keyList afterwards holds only the codes still
			// to combine.
			List<String> nlist = map.get(keyList.remove(0));
			for (String name : nlist) {
				List<String> nameList = new ArrayList<String>();
				nameList.add(name);
				if (null == keyList || keyList.isEmpty()) {
					skulist.add(makeRsSkuDomain(rsResourceGoods, nameList, rsGoodsFileDomainList));
				} else {
					//keyList还有元素时复制一份再递归
					List<String> keyNewList = new ArrayList<String>();
					// The copy matters because makeSku removes from the list it receives. Passing
					// keyList itself would leave the next value of the first spec with no codes to
					// combine.
					keyNewList.addAll(keyList);
					makeSku(nameList, keyNewList, map, rsResourceGoods, skulist, rsGoodsFileDomainList);
				}
			}
			return skulist;
		} else {
			return null;
		}
	}
	
	/**产生一个sku的实体*/
	private RsSkuDomain makeRsSkuDomain(RsResourceGoods rsResourceGoods, List<String> nameList, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		// Each SKU starts as a copy of the goods model. A positive goods quantity is kept; a zero,
		// negative or null quantity sets both quantity and weight to 9999. The name is sorted
		// unless the tenant flag in "DdFalgSetting-key" says otherwise. A copy failure returns
		// null, which the caller still adds to its list.
		if (null != rsResourceGoods && null != nameList && !nameList.isEmpty()) {
			RsSkuDomain rsSkuDomain = new RsSkuDomain();
			try {
				BeanUtils.copyAllPropertys(rsSkuDomain, rsResourceGoods);
			} catch (Exception e) {
				return null;
			}
			// compareTo returns 1 only for a value above zero, so this test is true for zero,
			// negative and null quantities.
			if( null == rsSkuDomain.getGoodsNum() || 1 != rsSkuDomain.getGoodsNum().compareTo(new BigDecimal("0"))){
				rsSkuDomain.setGoodsNum(new BigDecimal("9999") ); //库存设默认值9999
				rsSkuDomain.setGoodsWeight(new BigDecimal("9999") );
			}
			
			String isSkuNameSort =  DisUtil.getMap("DdFalgSetting-key", rsSkuDomain.getTenantCode()+"-is_sku_name_sort-is_sku_name_sort");
			// Boolean.valueOf treats anything except "true" (in any case) as false, so only a
			// blank flag or "true" sorts the name. Any other value leaves skuName as it was copied
			// from the goods.
			if (StringUtils.isBlank(isSkuNameSort) || (Boolean.valueOf(isSkuNameSort))) {
				rsSkuDomain.setSkuName(sortSpcList(nameList));
			}
			rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
			return rsSkuDomain;
		} else {
			return null;
		}
	}
	/**递归产生规格组合*/
	private void makeSku(List<String> nameList, List<String> keyList, Map<String,List<String>> map, RsResourceGoods rsResourceGoods, List<RsSkuDomain> skulist, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		// Recursion depth equals the number of remaining spec codes. Each level takes the next
		// code, extends a copy of the prefix with each of its values, and either adds a finished
		// SKU or recurses with a fresh copy of the remaining codes. Missing input simply returns.
		if (null != keyList && !keyList.isEmpty() && null != map && !map.isEmpty() && null != rsResourceGoods && null != skulist) {
			List<String> nlist = map.get(keyList.remove(0));
			for (String name : nlist) {
				List<String> nameNewList = new ArrayList<String>();
				nameNewList.addAll(nameList);
				nameNewList.add(name);
				if (null == keyList || keyList.isEmpty()) {
					skulist.add(makeRsSkuDomain(rsResourceGoods, nameNewList, rsGoodsFileDomainList));
				} else {
					List<String> keyNewList = new ArrayList<String>();
					keyNewList.addAll(keyList);
					makeSku(nameNewList, keyNewList, map, rsResourceGoods, skulist, rsGoodsFileDomainList);
				}
			}
			return;
		} else {
			return;
		}
	}
	/**
	 * 处理规格值：去重并补全默认值和规格名称
	 * @param rsSpecValueDomainList
	 * @param spuCode
	 * @param goodsCode
	 * @param tenantCode
	 * @return 去重后的规格值列表
	 */
	private List<RsSpecValueDomain> processSpecValue(List<RsSpecValueDomain> rsSpecValueDomainList, String spuCode, String goodsCode, String tenantCode) {
		if (ListUtil.isEmpty(rsSpecValueDomainList)) {
			return null;
		}
		Map<String,String> specNameMap = new HashMap<String, String>();
		Map<String,String> specCodeMap = new HashMap<String, String>();
		List<RsSpecValueDomain> newRsSpecValueDomainList=new ArrayList<RsSpecValueDomain>();
		for (RsSpecValueDomain specValue : rsSpecValueDomainList) {
			// Deduplicates on "specCode-value": the first occurrence is kept and changed in place,
			// and later ones are dropped. Example: [Color-Red, Color-Red, Color-Blue] keeps two
			// entries. Each kept entry gets a null id, specValueBillno set to goodsCode, and the
			// given spuCode and tenant.
			if(null == specCodeMap.get(specValue.getSpecCode()+"-"+specValue.getSpecValueValue())){
				newRsSpecValueDomainList.add(specValue);
				specValue.setSpecValueId(null);
				specValue.setSpecValueBillno(goodsCode);
				specValue.setSpuCode(spuCode);
				// A blank value sets specValueType to "0", and a blank flag defaults to "1".
				if(StringUtils.isBlank(specValue.getSpecValueValue())){
					specValue.setSpecValueType("0");
				}
				if(StringUtils.isBlank(specValue.getSpecValueFlag())){
					specValue.setSpecValueFlag("1");
				}
				specValue.setTenantCode(tenantCode);
				specCodeMap.put(specValue.getSpecCode()+"-"+specValue.getSpecValueValue(),specValue.getSpecCode());
				// A blank spec name is filled from rsSpecService. Names that are found are cached
				// per code in specNameMap, so each existing code is queried once; an unknown code
				// is queried again on each occurrence and its name stays null.
				if(StringUtils.isBlank(specValue.getSpecName())){
					String specCode=specValue.getSpecCode();
					String specName=specNameMap.get(specCode);
					if(StringUtils.isBlank(specName)){
						RsSpec rsSpec =rsSpecService.getSpecByCode(getQueryParamMap("specCode,tenantCode", new Object[]{specCode,tenantCode}));
						if(null!=rsSpec){
							specName=rsSpec.getSpecName();
							specNameMap.put(specCode, specName);
						}
					}
					specValue.setSpecName(specName);
				}
			}
		}
		return newRsSpecValueDomainList;
	}
	/**
	 * Clears the child data of one goods, before re-insert on update or after deletion. Spec
	 * values are matched by specValueBillno equal to goodsCode, which is how processSpecValue
	 * stores them. SKUs are touched only when skuflag is set, and their senddata is the only thing
	 * returned. A blank goodsCode or tenant returns null and deletes nothing.
	 */
	private List<RsSenddataDomain> delGoodsData(RsResourceGoods rsResourceGoods,boolean skuflag,Map<String, String> skuCodeMap){
		
		if(null == rsResourceGoods){
			return null;
		}
		String spuCode = rsResourceGoods.getSpuCode();
		String goodsCode = rsResourceGoods.getGoodsCode();
		String tenantCode = rsResourceGoods.getTenantCode();
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
			
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("spuCode", spuCode);
		map.put("goodsCode", goodsCode);
		map.put("specValueBillno", goodsCode);
		map.put("tenantCode", tenantCode);
        //清除商品相关数据
		List<RsSenddataDomain>relist=null;
		if(skuflag){
			// skuCodeMap holds the SKU codes carried by the incoming update, collected by
			// updateResourceGoodsByOld, and is handed to the SKU service together with
			// goodsEocode.
			relist=rsSkuService.deleteSkuByGoodsCodeNoNew(goodsCode, tenantCode,rsResourceGoods.getGoodsEocode(),skuCodeMap);
		}
		rsSpecValueService.deleteSpecValueBySpu(map);;
		rsPropertiesValueService.deletePropertiesValueByGoods(goodsCode, tenantCode);
        rsGoodsOtherService.delGoodsFileByGoodsCode(map);
        rsGoodsOtherService.delGoodsRelByGoodsCode(map);
        rsGoodsShopService.deleteGoodsShopByGoodsCode(tenantCode, goodsCode);
        rsGoodsWhService.deleteGoodsWhByGoodsCode(tenantCode, goodsCode);
		return relist;
		
		
	}
	/**
	 * 保存spu
	 * @param rsResourceGoods
	 * @return
	 */
	private String saveSpu(RsResourceGoods rsResourceGoods) {
		
		if(null == rsResourceGoods){
			
			return null;
		}
			
		RsSpuDomain rsSpuDomain = new RsSpuDomain();
		rsSpuDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
		rsSpuDomain.setBrandCode(rsResourceGoods.getBrandCode());
		rsSpuDomain.setPntreeCode(rsResourceGoods.getPntreeCode());
		// The SPU name is the tree name and the brand name joined by a space; string concatenation
		// turns a null part into the text "null".
		rsSpuDomain.setSpuName(rsResourceGoods.getPntreeName()+" "+rsResourceGoods.getBrandName());
		rsSpuDomain.setTenantCode(rsResourceGoods.getTenantCode());
		return rsSpuService.saveSpu(rsSpuDomain);
		
	}
	
	/**
	 * 保存商品属性
	 * @param valueList
	 * @param spuCode
	 * @param goodsCode
	 * @param tenantCode
	 */
	private void savePropertiesList(List<RsPropertiesValueDomain> valueList, String spuCode, String goodsCode,String tenantCode) {
		if (valueList == null||valueList.isEmpty()) {
			return;
		}
		// Ids are cleared so the values insert as new rows, and spuCode, goodsCode and tenantCode
		// are stamped on each before the batch save.
		for (RsPropertiesValueDomain rsPropertiesValueDomain : valueList) {
			rsPropertiesValueDomain.setPropertiesValueId(null);
			rsPropertiesValueDomain.setSpuCode(spuCode);
			rsPropertiesValueDomain.setGoodsCode(goodsCode);
			rsPropertiesValueDomain.setTenantCode(tenantCode);
		}
		rsPropertiesValueService.savePropertiesValueList(valueList);
	}
	
    
    /**
     * Update path shared by saveDisRGoods and updateChannelGoods. It merges the request onto the
     * old row, updates it selectively and re-reads it, then deletes every child record and
     * re-inserts the children from the request. The returned list starts with the messages from
     * delGoodsData, then an "insert" message when the goods is already listed, then the SKU update
     * messages.
     */
    protected List<RsSenddataDomain> updateResourceGoodsByOld(RsResourceGoodsDomain rsResourceGoodsDomain,RsResourceGoods oldRsResourceGoods,boolean skuflag) throws ApiException {
    	// Unlike the save path, this lookup runs whenever the name is blank, even with a null
    	// pntreeCode, and a miss aborts the update.
    	if(StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())){
    		Map<String, Object> map = new HashMap<>();
    		map.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
    		map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
    		RsPntree rsPntree = rsPntreeService.getPntreeByCode(map);
    		
			 if(null ==rsPntree){
		    	 throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceGoodsByOld.getPntreeByCode", "类型信息为空");
		     }
    		rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
    	}
    	// The old row is found by id first, then by tenant and goodsCode. When it is found by
    	// code, its id is written back to the domain, because the selective update is keyed by id.
    	if(null ==  oldRsResourceGoods){
    		oldRsResourceGoods = this.getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
    		if(null == oldRsResourceGoods){
    			oldRsResourceGoods =  this.getResourceGoodsModelByCode(this.getQueryParamMap("tenantCode,goodsCode", new Object[]{rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getGoodsCode()}));
    			if(oldRsResourceGoods == null)
    				throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceGoodsByOld.null", "数据为空");
    			else
    				rsResourceGoodsDomain.setGoodsId(oldRsResourceGoods.getGoodsId());
    		}
    	}
    	this.setShowInfo(rsResourceGoodsDomain);
        // makeResourceGoods merges onto the old model, keeping its goodsEocode and recomputing the
        // stock totals from the request's SKUs.
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain,oldRsResourceGoods);
        setResourceGoodsUpdataDefault(rsResourceGoods);
        // setGoodsFile chooses dataPic before the row update so the cover is saved with it. The
        // file rows themselves are saved later, after delGoodsData has removed the old ones.
        this.setGoodsFile(rsResourceGoodsDomain, rsResourceGoods);
        updateResourceGoodsModel(rsResourceGoods);
        // Re-read so makeSKu and the messages see stored values, including dataOpbillstate, rather
        // than the merged in-memory object.
        rsResourceGoods=this.getResourceGoodsModelById(rsResourceGoods.getGoodsId());
        List<RsSenddataDomain> goodsSenddataList=null;
        List<RsSkuDomain>rsSkuList=null;
        Map<String, String> skuCodeMap =new HashMap<String, String>();
        // SKU codes are gathered before delGoodsData so the SKU service knows which codes the
        // request still carries.
        if(skuflag&&ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
        	rsSkuList=new ArrayList<RsSkuDomain>();
        	for(RsSkuDomain sku:rsResourceGoodsDomain.getRsSkuDomainList()){
        		this.makeSKu(rsResourceGoods, sku);
        		skuCodeMap.put(sku.getSkuCode(), sku.getSkuCode());
        		rsSkuList.add(sku);
        	}
        }
        // Every spec, property, file, relation, shop and warehouse row of the goods is removed
        // here and rebuilt from the request. A child list missing from the request therefore
        // leaves the goods with no rows of that kind.
        goodsSenddataList=delGoodsData(rsResourceGoods,skuflag,skuCodeMap);
        //保存规格值
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
          	// Spec values are stamped here with the domain's spuCode and goodsCode, whereas the
          	// save path uses the model's.
          	List<RsSpecValueDomain> newRsSpecValueDomainList=	this.processSpecValue(rsResourceGoodsDomain.getRsSpecValueDomainList(), rsResourceGoodsDomain.getSpuCode(), rsResourceGoodsDomain.getGoodsCode(), rsResourceGoodsDomain.getTenantCode());
				rsResourceGoodsDomain.setRsSpecValueDomainList(newRsSpecValueDomainList);
				rsSpecValueService.saveSpecValueList(rsResourceGoodsDomain.getRsSpecValueDomainList());
			
		}
		//保存非规格属性值
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
			this.savePropertiesList(rsResourceGoodsDomain.getRsPropertiesValueDomainList(),rsResourceGoodsDomain.getSpuCode(), rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
		}
        //保存关系
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
			for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
				// Only the relation id and owner fields are reset here; goodsRelCode and the
				// channel and class fields keep the request's values.
				rsGoodsRelDomain.setGoodsRelId(null);
				rsGoodsRelDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsRelDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsRelDomain.setMemberCode(rsResourceGoods.getMemberCode());
				rsGoodsRelDomain.setMemberName(rsResourceGoods.getMemberName());
			}
			rsGoodsOtherService.saveGoodsRelList(rsResourceGoodsDomain.getRsGoodsRelDomainList());
		}
		//保存图片
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
			rsGoodsOtherService.saveGoodsFileList(rsResourceGoodsDomain.getRsGoodsFileDomainList());
		}
		if (rsResourceGoodsDomain.getRsGoodsShopDomainList() != null && rsResourceGoodsDomain.getRsGoodsShopDomainList().size() > 0) {
			for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()) {
				// Shop and warehouse ids and codes are cleared so each row inserts as new after
				// the earlier delete.
				rsGoodsShopDomain.setGoodsShopId(null);
				rsGoodsShopDomain.setGoodsShopCode(null);
				rsGoodsShopDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
				rsGoodsShopDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsShopDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsShopDomain.setMemberCode(rsResourceGoods.getMemberCode());
				rsGoodsShopDomain.setMemberName(rsResourceGoods.getMemberName());
				rsGoodsShopDomain.setChannelCode(rsResourceGoods.getChannelCode());
				rsGoodsShopDomain.setChannelName(rsResourceGoods.getChannelName());
			}
			rsGoodsShopService.saveGoodsShopBatch(rsResourceGoodsDomain.getRsGoodsShopDomainList());
		}
		
		if (rsResourceGoodsDomain.getRsGoodsWhDomainList() != null && rsResourceGoodsDomain.getRsGoodsWhDomainList().size() > 0) {
			for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
				rsGoodsWhDomain.setGoodsWhId(null);
				rsGoodsWhDomain.setGoodsWhCode(null);
				rsGoodsWhDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
				rsGoodsWhDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsWhDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsWhDomain.setMemberCode(rsResourceGoods.getMemberCode());
				rsGoodsWhDomain.setMemberName(rsResourceGoods.getMemberName());
				rsGoodsWhDomain.setChannelCode(rsResourceGoods.getChannelCode());
				rsGoodsWhDomain.setChannelName(rsResourceGoods.getChannelName());
			}
			rsGoodsWhService.saveGoodsWhBatch(rsResourceGoodsDomain.getRsGoodsWhDomainList());
		}
		List<RsSenddataDomain>skuSenddataList=null;
		if(ListUtil.isNotEmpty(rsSkuList)){
			// SKU updates run after all child rows are rebuilt, and their messages go last in the
			// returned list.
			skuSenddataList=rsSkuService.updateSkuListOne(rsSkuList,rsResourceGoods);
		}
		
		if(null==goodsSenddataList){
			goodsSenddataList=new ArrayList<RsSenddataDomain>();
		}
        // A goods already in DATA_OPBILLSTATE_1 gets an "insert" message, built with its SKUs
        // embedded, in addition to the other messages.
        if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsResourceGoods.getDataOpbillstate().intValue()){
        	List<RsResourceGoods>  rsResourceGoodsList=new ArrayList<RsResourceGoods>();
        	rsResourceGoodsList.add(rsResourceGoods);
            List<RsSenddataDomain> goodsinsertSenddataList=this.saveSenddata(rsResourceGoodsList,"insert",true);
    		if(ListUtil.isNotEmpty(goodsinsertSenddataList)){
    			goodsSenddataList.addAll(goodsinsertSenddataList);
    		}
        }
        if(ListUtil.isNotEmpty(skuSenddataList)){
			goodsSenddataList.addAll(skuSenddataList);
		}
        return goodsSenddataList;
    }
    
	/**
	 * Picks the cover from the request files and stamps the files with the goods' identity; with
	 * no files the model keeps its current dataPic. The first URL is taken, replaced by the first
	 * picture if it is not one, and a main file that is also a picture wins and ends the scan.
	 * Blank-URL files stay in the list with only their id cleared.
	 */
	protected String setGoodsFile(RsResourceGoodsDomain rsResourceGoodsDomain,RsResourceGoods rsResourceGoods){
		 List<RsGoodsFileDomain> rsGoodsFileDomainList = rsResourceGoodsDomain.getRsGoodsFileDomainList();
	        String dataPic = rsResourceGoods.getDataPic();
	        if (ListUtil.isNotEmpty(rsGoodsFileDomainList) && null !=rsGoodsFileDomainList.get(0)) {
	        	dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
	        	boolean picflag=false;
				if(!FileType.fileTypepic(dataPic)){
					picflag=true;
				}
	            for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
	                rsGoodsFileDomain.setGoodsFileId(null);
	                if(StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
	                	continue;
	                }
	                if (picflag&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
	                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
	                    picflag=false;
					}
	                rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
	                rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
	                rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
	                rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
	                if (null != rsGoodsFileDomain.getDefaultState() && rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
	                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
	                    break;
	                }
	            }
	        }
	        rsResourceGoods.setDataPic(dataPic);
	        return dataPic;
	}
	
	/**
	 * Builds a "/"-separated path from root to leaf by walking parent codes until "-1". The
	 * platform class tree is used when classtreeShopcode is null, the shop goods-class tree
	 * otherwise. Each level is looked up with channelCode first; on a miss, a paged query without
	 * the channel supplies its first row. If that also misses, the method returns and the full
	 * name stays unset.
	 */
	protected void setClasstreeFullName(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if(null==rsResourceGoodsReDomain){
			return;
		}
		if(null==rsResourceGoodsReDomain.getClasstreeShopcode()){
			String classtreeCode = rsResourceGoodsReDomain.getClasstreeCode();
			Map<String, Object> classMap=new HashMap<String, Object>();
			classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
			if(StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
				classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode() );
			}
			classMap.put("memberCode",rsResourceGoodsReDomain.getMemberCode() );
			StringBuilder classtreeFullName=new StringBuilder();
			// Example: leaf C with parent B, B with parent A, and A with a blank parent gives
			// "A/B/C". The blank parent is turned into "-1", which ends the loop.
			while (!"-1".equals(classtreeCode)) {
				classMap.put("classtreeCode", classtreeCode);
				RsClasstree classtree = rsClasstreeService.getClasstreeByCode(classMap);
						
				if(null == classtree){
					// channelCode is removed from the shared map, so every later level is also
					// looked up without it.
					classMap.remove("channelCode");
					QueryResult<RsClasstree> queryResult = rsClasstreeService.queryClasstreePage(classMap);
					if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
						return;
					}
					classtree = queryResult.getList().get(0);
					if(null == classtree){
						return;
					}
				}
				// Inserting at position 0 puts each parent in front of its child, and substring(1)
				// removes the leading slash once the loop ends.
				classtreeFullName.insert(0,"/"+ classtree.getClasstreeName());
				classtreeCode = classtree.getClasstreeParentcode();
				if(StringUtils.isBlank(classtreeCode)){
					classtreeCode = "-1";
				}
			}
			String fullName =classtreeFullName.toString();
			rsResourceGoodsReDomain.setClasstreeFullName(fullName.substring(1));
		}else {
			String goodsClassCode = rsResourceGoodsReDomain.getClasstreeShopcode();
			Map<String, Object> classMap=new HashMap<String, Object>();
			classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
			if(StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
				classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode() );
			}
			classMap.put("memberCode",rsResourceGoodsReDomain.getMemberCode() );
			StringBuilder classtreeFullName=new StringBuilder();
			while (!"-1".equals(goodsClassCode)) {
				classMap.put("goodsClassCode", goodsClassCode);
				RsGoodsClassReDomain goodsClassByCode = rsGoodsClassService.getGoodsClassByCode(classMap);
						
				if(null == goodsClassByCode){
					classMap.remove("channelCode");
					QueryResult<RsGoodsClass> queryResult = rsGoodsClassService.queryGoodsClassPage(classMap);
					if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
						return;
					}
					RsGoodsClass rsGoodsClass = queryResult.getList().get(0);
					if(null == rsGoodsClass){
						return;
					}
					classtreeFullName.insert(0,"/"+ rsGoodsClass.getGoodsClassName());
					goodsClassCode = rsGoodsClass.getGoodsClassParentcode();
					// In this branch the fallback row's name is added and the walk continues from
					// its parent code.
					if(StringUtils.isBlank(goodsClassCode)){
						goodsClassCode = "-1";
					}
				}else {
					// A direct hit adds its name and moves on to its parent code.
					classtreeFullName.insert(0,"/"+ goodsClassByCode.getGoodsClassName());
					goodsClassCode = goodsClassByCode.getGoodsClassParentcode();
					
				}
				
			}
			String fullName =classtreeFullName.toString();
			rsResourceGoodsReDomain.setClasstreeFullName(fullName.substring(1));
		}
		
	}
    /**
     * The converters from here on copy model rows into domain objects. An empty or null source
     * list gives null rather than an empty list, and copy errors in the single-object converters
     * are swallowed, so whatever was filled is returned.
     */
    private List<RsGoodsShopDomain> makeShopDomainList(List<RsGoodsShop> rsGoodsShoplist) {
        if (ListUtil.isEmpty(rsGoodsShoplist)) {
            return null;
        }
        List<RsGoodsShopDomain> rsGoodsShopDomainList = new ArrayList<>();
        for (RsGoodsShop rsGoodsShop : rsGoodsShoplist) {
            rsGoodsShopDomainList.add(makeRsGoodsShopDomain(rsGoodsShop));
        }
        return rsGoodsShopDomainList;
    }

    private List<RsGoodsWhDomain> makeWhDomainList(List<RsGoodsWh> rsGoodsWhlist) {
        if (ListUtil.isEmpty(rsGoodsWhlist)) {
            return null;
        }
        List<RsGoodsWhDomain> rsGoodsWhDomainList = new ArrayList<>();
        for (RsGoodsWh rsGoodsWh : rsGoodsWhlist) {
            rsGoodsWhDomainList.add(makeRsGoodsWhDomain(rsGoodsWh));
        }
        return rsGoodsWhDomainList;
    }

    private List<RsGoodsFileDomain> makeFileDomainList(List<RsGoodsFile> rsGoodsFileList) {
        if (ListUtil.isEmpty(rsGoodsFileList)) {
            return null;
        }
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
        for (RsGoodsFile rsGoodsFile : rsGoodsFileList) {
            rsGoodsFileDomainList.add(makeRsGoodsFileDomain(rsGoodsFile));
        }
        return rsGoodsFileDomainList;
    }

    private RsGoodsWhDomain makeRsGoodsWhDomain(RsGoodsWh rsGoodsWh) {
        if (null == rsGoodsWh) {
            return null;
        }
        RsGoodsWhDomain rsGoodsWhDomain = new RsGoodsWhDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsWhDomain, rsGoodsWh);
        } catch (Exception e) {

        }
        return rsGoodsWhDomain;
    }

    private RsGoodsShopDomain makeRsGoodsShopDomain(RsGoodsShop rsGoodsShop) {
        if (null == rsGoodsShop) {
            return null;
        }
        RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsShopDomain, rsGoodsShop);
        } catch (Exception e) {

        }
        return rsGoodsShopDomain;
    }

    private RsGoodsFileDomain makeRsGoodsFileDomain(RsGoodsFile rsGoodsFile) {
        if (null == rsGoodsFile) {
            return null;
        }
        RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
        } catch (Exception e) {

        }
        return rsGoodsFileDomain;
    }

    private List<RsGoodsRelDomain> makeRsGoodsRelDomainList(List<RsGoodsRel> rsGoodsRelList) {
        if (ListUtil.isEmpty(rsGoodsRelList)) {
            return null;
        }
        List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<>();
        for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
            rsGoodsRelDomainList.add(makeRsGoodsRelDomain(rsGoodsRel));
        }
        return rsGoodsRelDomainList;
    }

    private RsGoodsRelDomain makeRsGoodsRelDomain(RsGoodsRel rsGoodsRel) {
        if (null == rsGoodsRel) {
            return null;
        }
        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRel);
        } catch (Exception e) {

        }
        return rsGoodsRelDomain;
    }

    private List<RsSpecValueDomain> makeRsSpecValueDomainList(List<RsSpecValue> rsSpecValueList) {
        if (ListUtil.isEmpty(rsSpecValueList)) {
            return null;
        }
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        for (RsSpecValue rsSpecValue : rsSpecValueList) {
            rsSpecValueDomainList.add(makeRsSpecValueDomain(rsSpecValue));
        }
        return rsSpecValueDomainList;
    }

    private RsSpecValueDomain makeRsSpecValueDomain(RsSpecValue rsSpecValue) {
        if (null == rsSpecValue) {
            return null;
        }
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        try {
            BeanUtils.copyAllPropertys(rsSpecValueDomain, rsSpecValue);
        } catch (Exception e) {

        }
        return rsSpecValueDomain;
    }

    private RsSkuDomain makeRsSkuDomain(RsSku rsSku) {
        if (null == rsSku) {
            return null;
        }
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
        } catch (Exception e) {

        }
        return rsSkuDomain;
    }

    private RsPropertiesValueDomain makeRsPropertiesValueDomain(RsPropertiesValue rsPropertiesValue) {
        if (null == rsPropertiesValue) {
            return null;
        }
        RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
        try {
            BeanUtils.copyAllPropertys(rsPropertiesValueDomain, rsPropertiesValue);
        } catch (Exception e) {

        }
        return rsPropertiesValueDomain;
    }

    /**
     * Public converter that also loads, for each SKU, its files by skuCode and its relations by
     * goodsSkuCode, which costs two extra queries per SKU in the list.
     */
    public List<RsSkuDomain> makeRsSkuDomainList(List<RsSku> rsSkuList) {
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
        for (RsSku rsSku : rsSkuList) {
            RsSkuDomain rsSkuDomain = makeRsSkuDomain(rsSku);
            rsSkuDomainList.add(rsSkuDomain);
            //附件集合
            Map<String, Object> map1 = new HashMap<>();
            map1.put("skuCode", rsSku.getSkuCode());
            map1.put("tenantCode", rsSku.getTenantCode());
            QueryResult<RsGoodsFile> rsSkuFileList = rsGoodsOtherService.queryGoodsFilePage(map1);
            if (null != rsSkuFileList) {
                rsSkuDomain.setRsGoodsFileDomainList(makeFileDomainList(rsSkuFileList.getList()));
            }
            //关联商品
            Map<String, Object> map2 = new HashMap<>();
            map2.put("goodsSkuCode", rsSku.getSkuCode());
            map2.put("tenantCode", rsSku.getTenantCode());
            QueryResult<RsGoodsRel> rsSkuRelList = rsGoodsOtherService.queryGoodsRelPage(map2);
            if (null != rsSkuRelList) {
                rsSkuDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsSkuRelList.getList()));
            }
        }
        return rsSkuDomainList;
    }

    /**
     * 公共查询商品关联信息
     *
     * @param map
     */
    private void getGoodsRelationInfo(RsResourceGoodsReDomain rsResourceGoodsReDomain, Map<String, Object> map) {
        if (null == rsResourceGoodsReDomain || MapUtil.isEmpty(map)) {
            return;
        }
        //商品绑定店铺集合
        QueryResult<RsGoodsShop> rsGoodsShoplist = rsGoodsShopService.queryGoodsShopPage(map);
        if (null != rsGoodsShoplist && ListUtil.isNotEmpty(rsGoodsShoplist.getList())) {
            rsResourceGoodsReDomain.setRsGoodsShopDomainList(makeShopDomainList(rsGoodsShoplist.getList()));
        }
        //商品绑定仓库集合
        QueryResult<RsGoodsWh> rsGoodsWhlist = rsGoodsWhService.queryGoodsWhPage(map);
        if (null != rsGoodsWhlist && ListUtil.isNotEmpty(rsGoodsWhlist.getList())) {
            rsResourceGoodsReDomain.setRsGoodsWhDomainList(makeWhDomainList(rsGoodsWhlist.getList()));
        }
        //附件集合
        QueryResult<RsGoodsFile> rsGoodsFileList = rsGoodsOtherService.queryGoodsFilePage(map);
        if (null != rsGoodsFileList) {
            rsResourceGoodsReDomain.setRsGoodsFileDomainList(makeFileDomainList(rsGoodsFileList.getList()));
        }
        //关联商品
        QueryResult<RsGoodsRel> rsGoodsRelList = rsGoodsOtherService.queryGoodsRelPage(map);
        if (null != rsGoodsRelList) {
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsGoodsRelList.getList()));
        }
        //查询单品
        QueryResult<RsSkuDomain> rsSkuList = rsSkuService.querySkuPage(map);
        if (null != rsSkuList.getList() && rsSkuList.getList().size() > 0) {
            rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuList.getList());
        }
        //查询扩展属性
        QueryResult<RsPropertiesValue> rsPropertiesValueList = rsPropertiesValueService.queryPropertiesValuePage(map);
        if (null != rsPropertiesValueList && !rsPropertiesValueList.getRows().isEmpty()) {
            Map<String, Object> pmap = new HashMap<>();
            List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<>();
            for (RsPropertiesValue rsPropertiesValue : rsPropertiesValueList.getList()) {
                RsPropertiesValueDomain rsPropertiesValueDomain = makeRsPropertiesValueDomain(rsPropertiesValue);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                // A property name missing on a value row is looked up by propertiesCode and
                // tenant. pmap is reused across iterations because both of its keys are
                // overwritten each time.
                if (StringUtils.isBlank(rsPropertiesValueDomain.getPropertiesName())) {
                    pmap.put("propertiesCode", rsPropertiesValue.getPropertiesCode());
                    pmap.put("tenantCode", rsPropertiesValue.getTenantCode());
                    RsProperties rsProperties = rsPropertiesService.getPropertiesByCode(pmap);
                    if (null != rsProperties) {
                        rsPropertiesValueDomain.setPropertiesName(rsProperties.getPropertiesName());
                    }
                }
            }
            rsResourceGoodsReDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
        }
        // specValueBillno is added to the caller's map only now, so the earlier queries do not see
        // it; the caller's map is changed by this call.
        map.put("specValueBillno", rsResourceGoodsReDomain.getGoodsCode());
        QueryResult<RsSpecValue> rsSpecValueList = rsSpecValueService.querySpecValuePage(map);
        if (null != rsSpecValueList) {
            rsResourceGoodsReDomain.setRsSpecValueDomainList(makeRsSpecValueDomainList(rsSpecValueList.getList()));
        }

    }


    protected List<RsSenddataDomain> deleteGoods(RsResourceGoods resourceGoods, String requestType, boolean delsku) {
        // Convenience overload that attaches no SKU to the goods message.
        return deleteGoods( resourceGoods, requestType, delsku, null);
    }

    /**
     * Loads the row and expands it into a full re-domain; no match gives null. The flag passed on
     * is whether the map lacks "unwantedRelatedData".
     */
    protected RsResourceGoodsReDomain getResourceGoodsByCode(Map<String, Object> map) {
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        return makeReDoamin(rsResourceGoods,null==map.get("unwantedRelatedData"));
    }

    /**
     * Deletes one goods and returns its messages, and the order matters. The re-domain snapshot is
     * taken first, then the row is deleted, then the goods message is built while the child rows
     * still exist, then delGoodsData removes them. With delsku, the SKU messages are built before
     * the SKUs are deleted.
     */
    protected List<RsSenddataDomain> deleteGoods(RsResourceGoods resourceGoods, String requestType, boolean delsku, RsSkuDomain rsSkuDomain) {
        if (null == resourceGoods) {
            return null;
        }
        // The snapshot is read before the row is deleted because the lookup by code would find
        // nothing afterwards. It becomes the payload of every SKU message.
        RsResourceGoodsReDomain rsResourceGoodsReDomain = getResourceGoodsByCode(getQueryMapParam("goodsCode,tenantCode",
                new Object[]{resourceGoods.getGoodsCode(),resourceGoods.getTenantCode()}
                ));
        //删除
        deleteResourceGoodsModel(resourceGoods.getGoodsId());
        //数据下发
        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<>();
        rsResourceGoodsList.add(resourceGoods);
        // saveSenddata expands the goods with makeReDoamin, which queries the child rows, so it
        // runs before delGoodsData to keep files, specs and SKUs in the payload. rsSkuDomain is
        // attached only when the goods has no SKUs left.
        List<RsSenddataDomain> rsSenddataList = saveSenddata(rsResourceGoodsList, requestType, false, rsSkuDomain);
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<>();
        }
        //删除相关数据
        List<RsSenddataDomain> delrsSenddataList = delGoodsData(resourceGoods, false, null);
        if (ListUtil.isNotEmpty(delrsSenddataList)) {
            rsSenddataList.addAll(delrsSenddataList);
        }
        if(delsku){
            // The SKU list is read before deleteSkuByGoodsCodeNew so each deleted SKU gets a
            // message carrying the goods snapshot.
            List<RsSku> rsSkuList = rsSkuService.querySkuByGoodsCode(resourceGoods.getGoodsCode(), resourceGoods.getTenantCode());
            List<RsSenddataDomain> rsSenddataSkuList = saveSenddata(rsSkuList, requestType,rsResourceGoodsReDomain);
            if (ListUtil.isNotEmpty(rsSenddataSkuList)) {
                rsSenddataList.addAll(rsSenddataSkuList);
            }
            rsSkuService.deleteSkuByGoodsCodeNew(resourceGoods.getGoodsCode(), resourceGoods.getTenantCode(),rsSkuList);
        }
        return rsSenddataList;
    }

    protected List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType,RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        // One message per SKU, all carrying the same serialized goods snapshot, with fdBizcode set
        // to the skuCode and fdBiztype "RsSku". A missing SKU list, blank request type or missing
        // snapshot returns null.
        if(ListUtil.isEmpty(rsSkuList) || StringUtils.isBlank(requestType) || null==rsResourceGoodsReDomain){
            return null;
        }
        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<>();
        for (RsSku rsSku : rsSkuList) {
            String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
            RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
            rsSenddataDomain.setEsrequestType(requestType);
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
        }
          return rsSenddataDomainList;
    }
	/**
	 * 查询单品并封装单品数据
	 * @param rsResourceGoodsList
	 * @return
	 */
	protected List<RsResourceGoodsReDomain> querySkuByGoodsCode(List<RsResourceGoods> rsResourceGoodsList,Map<String, Object> map) {
		// Shallow copies only: relation data is not loaded, and SKUs are attached only when the
		// map has a non-null "children" entry. An empty input gives an empty list, not null.
		List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = new ArrayList<>();
		if(rsResourceGoodsList==null||rsResourceGoodsList.isEmpty()) {
			return rsResourceGoodsReDomainList;
		}
		for(RsResourceGoods rsResourceGoods:rsResourceGoodsList) {
			RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
			rsResourceGoodsReDomainList.add(rsResourceGoodsReDomain);
			if(map.get("children")!=null) {
				List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
				rsResourceGoodsReDomain.setSkuList(skuList);
			}
		}
		return rsResourceGoodsReDomainList;
	}

    /**
     * Shallow copy plus, when classflag is set, the class-tree full name, followed by every child
     * collection through getGoodsRelationInfo, keyed by goodsCode and tenantCode.
     */
    protected RsResourceGoodsReDomain makeReDomain(RsResourceGoods rsResourceGoods, boolean classflag) {
        if (null == rsResourceGoods) {
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
        if (null == rsResourceGoodsReDomain) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        if(classflag){
            setClasstreeFullName(rsResourceGoodsReDomain);
        }
        //获取商品数据
        getGoodsRelationInfo(rsResourceGoodsReDomain, map);

        return rsResourceGoodsReDomain;
    }

    /**
     * Always expands with classflag true, so the class-tree full name is always resolved.
     */
    protected RsResourceGoodsReDomain makeReDoamin(RsResourceGoods rsResourceGoods, boolean info) {
        if (null == rsResourceGoods) {
            return null;
        }
        //商品数据明细
        RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomain(rsResourceGoods,true);
        return rsResourceGoodsReDomain;
    }

    /**
     * Uses copyImplPropertys rather than copyAllPropertys. Copy errors are swallowed, so a partial
     * copy is returned rather than null.
     */
    private RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
        try {
            BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsResourceGoods);
        } catch (Exception e) {

        }
        return rsResourceGoodsReDomain;
    }

	/**
	 * 预扣
	 * @param rsResourceGoodsDomain
	 * @param sku 是否同步预扣sku库存
	 * @throws ApiException
	 */
	protected void updateAhResource(RsResourceGoodsDomain rsResourceGoodsDomain, boolean sku) throws ApiException {

        // Only member code and name are required. The row is found by id, then by tenant and
        // goodsCode, and must be in GOODS_DATA_STATE_0, 3 or 4. The whole quantity then moves into
        // the reserved fields, so SKUs of 3 and 7 give goodsAhnum 10 and goodsNum 0, and the goods
        // becomes GOODS_DATA_STATE_1.
        String msg = checkResourceGoods(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateAhResource.checkResourceGoods", msg);
        }
        RsResourceGoods oldRsResourceGoods = getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
        if (null == oldRsResourceGoods) {
            oldRsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode",
                    new Object[] { rsResourceGoodsDomain.getTenantCode(), rsResourceGoodsDomain.getGoodsCode() }));
            if (oldRsResourceGoods == null) {
                throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateAhResource.null", "数据为空");
            }
            rsResourceGoodsDomain.setGoodsId(oldRsResourceGoods.getGoodsId());
        }
        if (oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_0
                && oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_3
                && oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_4) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateAhResource.dataState error", "状态错误");
        }
        
        // The quantities come from makeResourceGoods, which re-sums the request's SKUs, so a
        // request without SKUs reserves zero.
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, oldRsResourceGoods);
		setResourceGoodsUpdataDefault(rsResourceGoods);
		BigDecimal goodsNum = rsResourceGoods.getGoodsNum();//预扣总量
		BigDecimal goodsWeight = rsResourceGoods.getGoodsWeight();//预扣总重量
		if (goodsWeight == null) {
			goodsWeight = BigDecimal.ZERO;
		}
		rsResourceGoods.setGoodsAhnum(goodsNum);
		rsResourceGoods.setGoodsAhweight(goodsWeight);
		// Subtracting a value from itself gives zero while keeping the value's scale.
		rsResourceGoods.setGoodsNum(goodsNum.subtract(goodsNum));
		rsResourceGoods.setGoodsWeight(goodsWeight.subtract(goodsWeight));
		rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_1);
		rsResourceGoods.setGoodsSort(null);
		// Written with the full-row update after goodsSort has been cleared, rather than with the
		// selective update.
		updateResourceGoodsModelWithNull(rsResourceGoods);
	
        if (sku) {
        	//同步预扣sku库存
        	rsSkuService.updateAhSkuListByGoodsCode(rsResourceGoodsDomain.getGoodsCode(),rsResourceGoodsDomain.getTenantCode());
        }
    
    }
	
	/**
	 * 生成供货数量
	 * @param rsResourceGoods
	 * @param rsSku
	 * @param disChannel
	 * @param up 供货限制规则 true 供货数量大于限制时返回true；false 供货数量小于等于限制时返回true
	 */
	protected boolean makeNum(RsResourceGoods rsResourceGoods, RsSku rsSku, DisChannel disChannel, boolean up){
		if(null == rsSku || null == rsResourceGoods || null == disChannel){
			return false;
		}
		// Rules come from cache "DisDgnumList-channelCode" under "channel-tenant". When there are
		// none, the "all-tenant" list is used and flag records that. When channel rules exist but
		// none of them decides true, the tenant-wide list gets a second chance. No rules at all
		// gives false.
		List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode()+"-"+disChannel.getTenantCode(), DisDgnumDomain.class);
		boolean flag = false;
		if(ListUtil.isEmpty(disDpriceList)){
			//拿到通用的
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
			flag = true;
		}
		if(ListUtil.isEmpty(disDpriceList)){
			return false;
		}
	
		if(makeNum(disDpriceList, rsResourceGoods, rsSku,up)){
			return true;
		}
		if(!flag){
			//拿到通用的
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
			return makeNum(disDpriceList, rsResourceGoods, rsSku,up);
		}
		return false;
	}

	/**
	 * 拼装数据
	 * @param rsResourceGoods
	 * @param rsSku
	 * @return
	 */
	private Map<String, Object> makeObject(RsResourceGoods rsResourceGoods, RsSku rsSku){
		// Flattens the goods and then the SKU through JSON into one map. The SKU is added second,
		// so for a shared property name such as goodsNum the rules see the SKU's value.
		Map<String, Object> obj = new HashMap<String, Object>();
		if(null != rsResourceGoods){
			//bean 转map 
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods), String.class, Object.class));
		}
		if(null != rsSku){
			//bean 转map 
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku), String.class, Object.class));
		}
		return obj;
	}

	/**
	 * 生成商品磐口供货数量数量
	 * @param disDgnumDomainList
	 * @param rsResourceGoods
	 * @param rsSku 商品查询结果
	 * @param up 供货限制规则 true 供货数量大于限制时返回true；false 供货数量小于等于限制时返回true
	 */
	private boolean makeNum(List<DisDgnumDomain> disDgnumDomainList, RsResourceGoods rsResourceGoods, RsSku rsSku,boolean up){

		// The first rule whose conditions match decides the result, and later rules are not
		// consulted. makeListNum may replace its minimum from list entries, and a null minimum
		// counts as 0. Example: minimum 10 and SKU supply 8 give true with up false and false with
		// up true. A null supply is treated as 0 and written back to the SKU.
		if (ListUtil.isEmpty(disDgnumDomainList) || null == rsResourceGoods || null == rsSku) {
			return false;
		}
		if(null==rsSku.getGoodsSupplynum()){
			rsSku.setGoodsSupplynum(BigDecimal.ZERO);
		}
		Object mapobj = makeObject(rsResourceGoods, rsSku);
		for (DisDgnumDomain disDgnumDomain : disDgnumDomainList) {
			Map<String, List<String>> map = makeDgnumlist(disDgnumDomain.getDisDgnumListList());
			if (checkConf(map, mapobj)) {
				makeListNum(disDgnumDomain, mapobj);
				if(null==disDgnumDomain.getDgnumMin()){
					disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
				}
				//定义：供货后保留库存的数量
				if(!up && rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin())<=0){
					//供货数量小于禁止供货数量，
					return true;
				}
				if(up && rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin())>0){
					return true;
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * 拼装价格
	 * @param disDgnumDomain
	 * @param mapobj
	 */
	private void makeListNum(DisDgnumDomain disDgnumDomain, Object mapobj){
		// Applies only for dgnumPro "2" or when the first entry's type is goodsNo or skuNo. The
		// first entry whose single condition passes sets the rule's price (a positive list price,
		// else a numeric valuename; unparseable text is ignored) and, when positive, its max and
		// min, then the scan stops.
		if(null == disDgnumDomain || ListUtil.isEmpty(disDgnumDomain.getDisDgnumListList())){
			return;
		}
		String confList = disDgnumDomain.getDisDgnumListList().get(0).getDgnumListType();
		if("2".equals(disDgnumDomain.getDgnumPro()) || "goodsNo".equals(confList) || "skuNo".equals(confList)){
			for(DisDgnumList disDgnumList : disDgnumDomain.getDisDgnumListList()){
				Object objValue= BeanUtils.newForceGetProperty(mapobj, disDgnumList.getDgnumListType());
				List<String> relist = new ArrayList<String>();
				relist.add(disDgnumList.getDgnumListValue());	
				if(cond(relist, disDgnumList.getDgnumListTerm(), objValue)){
					if((null != disDgnumList.getDgnumListPrice() && disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0)){
						disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
					}else if(StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())){
						try {
							disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
						} catch (Exception e) {
						}
					}
					if(null != disDgnumList.getDgnumListMax() && disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO) > 0){
						disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
					}
					if(null != disDgnumList.getDgnumListMinx() && disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO) > 0){
						disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
					}
					break;
				}
			}
		}
	}
	
	/**
	 * 转换导入的配置数据
	 * @param disDgnumListList
	 * @return
	 */
	private Map<String, List<String>> makeDgnumlist(List<DisDgnumList> disDgnumListList){
		// Groups values by "type|term" and writes "=" into any entry with a blank term. Example:
		// goodsNo = A, goodsNo = B and goodsNum > 5 give {"goodsNo|=": [A, B], "goodsNum|>": [5]}.
		if(ListUtil.isEmpty(disDgnumListList)){
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for(DisDgnumList disDpriceConf : disDgnumListList){
			if(StringUtils.isBlank(disDpriceConf.getDgnumListTerm())){
				disDpriceConf.setDgnumListTerm("=");
			}
			List<String> list = map.get(disDpriceConf.getDgnumListType()+"|"+disDpriceConf.getDgnumListTerm());
			if(null==list){
				list = new ArrayList<String>();
				map.put(disDpriceConf.getDgnumListType()+"|"+disDpriceConf.getDgnumListTerm(), list);
			}
			list.add(disDpriceConf.getDgnumListValue());
		}
		return map;
	}
	
	/**
	 * 判断是否满足条件
	 * @param map
	 * @param obj
	 * @return
	 */
	private boolean checkConf(Map<String, List<String>> map,Object obj){
		// Every key must pass, so keys combine with AND; values under one key are alternatives for
		// "=" and exclusions for "!=". A null or empty map passes, so a rule without conditions
		// matches anything.
		if(null == map || map.isEmpty()){
			return true;
		}
		boolean flag = true;
		String term=""; 
		String key ="";
		for(String keys : map.keySet()){
			String[] keyStr = keys.split("\\|");
			if(null == keyStr || keyStr.length==0){
				continue;
			}
			key = keyStr[0];
			if(keyStr.length > 1){
				term = keyStr[1];
			}
			
			// newForceGetProperty reads the value by property name from the flattened map built by
			// makeObject or makeLockObject.
			Object objValue= BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList = map.get(keys);
			// A comma-separated property value, with the comma not in first position, passes the
			// key when any part passes, and makes the rule fail when none does.
			if(objValue instanceof String && null != objValue &&  objValue.toString().indexOf(",")> 0){
				String[] otrs = objValue.toString().split("\\,");
				boolean matched = false;
				for(String o: otrs){
					if(cond(valueList,term,o)){
						matched = true;
						break;
					}
				}
				if(!matched){
					flag = false;
					break;
				}
				continue;
			}
			if(!cond(valueList,term,objValue)){
				flag = false;
				break;
			}
		}
		return flag;
	}

	private boolean cond(List<String> valueList, String term,Object objValue){
		// The configured value is compared with the actual one: "<" passes when configured <
		// actual, ">" when configured > actual, ">=" when configured >= actual, "=<" when
		// configured <= actual. Example: "<" with "5" and actual 8 passes. Numeric terms use only
		// the first value and parse both sides with Integer.valueOf, so they need integer text;
		// null values become "0".
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) <= Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if("!=".equals(term)){
			// "!=" passes when no configured value equals the text, and the default equality case
			// passes when any one does. A null actual value is compared as the empty string.
			if(null == objValue){
				objValue = "";
			}
			if(valueList.contains(objValue.toString())){
				flag = false;
			}
		}else{
			if(null == objValue){
				objValue = "";
			}
			if(!valueList.contains(objValue.toString())){
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * 更新资源库存并生成推送数据
	 * @param resourceGoodsList
	 * @param type
	 */
	protected List<RsSenddataDomain> saveAllResourceStock(List<ResourceStockDomain> resourceGoodsList,String type,boolean channelflag){
		// For each stock line with a skuCode: sets its type, updates the goods stock and then the
		// SKU stock from one shared map whose keys are all overwritten each time, and emits "edit"
		// messages of types "RsSku" and "NumRsSku", plus "MkRsSku" carrying the line as JSON when
		// goodsPro is "5". Lines without a skuCode are skipped silently. bn is one batch id for
		// the whole call.
		if (resourceGoodsList == null || resourceGoodsList.isEmpty()) {
			return null;
		}
		List<RsResourceListDomain> rsResourceListDomainList = new ArrayList<RsResourceListDomain>();
		String bn = createUUIDString();
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		Map<String,Object> map=new HashMap<String,Object>();
		for (ResourceStockDomain resourceStockDomain : resourceGoodsList) {
			if(StringUtils.isBlank(resourceStockDomain.getSkuCode())){
				continue;
			}
			resourceStockDomain.setType(type);
			
			map.put("cflowPprocessCode", resourceStockDomain.getCflowPprocessCode());
			map.put("contractCtrlSeqno", resourceStockDomain.getContractCtrlSeqno());
			map.put("contractBillcode", resourceStockDomain.getContractBillcode());
			map.put("contractBbillcode", resourceStockDomain.getContractBbillcode());
			map.put("tenantCode", resourceStockDomain.getTenantCode());
			map.put("goodsCode", resourceStockDomain.getGoodsCode());
			map.put("skuCode", resourceStockDomain.getSkuCode());
			map.put("spuCode", resourceStockDomain.getSpuCode());
			map.put("goodsNum", resourceStockDomain.getGoodsNum());
			map.put("goodsWeight", resourceStockDomain.getGoodsWeight());
			map.put("type",  resourceStockDomain.getType());
			RsResourceListDomain rsResourceListDomain = makeResourceStockDomain(resourceStockDomain, bn);
			rsResourceListDomainList.add(rsResourceListDomain);
			// The goods update must change at least one row or it throws, which stops the loop
			// before that line's SKU update and messages.
			updateStateResourceGoodsModel(map);
			rsSkuService.updateSkuStock(map);
			
			RsSenddataDomain rsFlowData1 = new RsSenddataDomain();
			rsFlowData1.setEsrequestType("edit");
			rsFlowData1.setMemberCode(resourceStockDomain.getMemberCode());
			rsFlowData1.setChannelCode(resourceStockDomain.getChannelCode());
			rsFlowData1.setTenantCode(resourceStockDomain.getTenantCode());
			rsFlowData1.setFdBizcode(resourceStockDomain.getSkuCode());
			rsFlowData1.setFdBiztype("RsSku");
			rsSenddataList.add(rsFlowData1);
			
			RsSenddataDomain rsFlowData3 = new RsSenddataDomain();
			rsFlowData3.setEsrequestType("edit");
			rsFlowData3.setMemberCode(resourceStockDomain.getMemberCode());
			rsFlowData3.setChannelCode(resourceStockDomain.getChannelCode());
			rsFlowData3.setTenantCode(resourceStockDomain.getTenantCode());
			rsFlowData3.setFdBizcode(resourceStockDomain.getSkuCode());
			rsFlowData3.setFdBiztype("NumRsSku");
			rsSenddataList.add(rsFlowData3);
			
			if("5".equals(resourceStockDomain.getGoodsPro())){
				RsSenddataDomain rsFlowData2 = new RsSenddataDomain();
				rsFlowData2.setEsrequestType("edit");
				String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(resourceStockDomain);
				rsFlowData2.setFdBizcodestr(fdBizcodestr);
				rsFlowData2.setMemberCode(resourceStockDomain.getMemberCode());
				rsFlowData2.setChannelCode(resourceStockDomain.getChannelCode());
				rsFlowData2.setTenantCode(resourceStockDomain.getTenantCode());
				rsFlowData2.setFdBizcode(resourceStockDomain.getSkuCode());
				rsFlowData2.setFdBiztype("MkRsSku");
				rsSenddataList.add(rsFlowData2);
			}
		}
		
		return rsSenddataList;
	}
	
	
	
	/**
	 * 生成资源扣减流水
	 * @param rsGoodsRel
	 * @param parentResourceStockDomain
	 * @param channelCode
	 * @return
	 */
	protected ResourceStockDomain create(RsGoodsRel rsGoodsRel,ResourceStockDomain parentResourceStockDomain,String channelCode){
		// Derives a component's stock line from a relation and its parent line. Without a channel
		// the codes come from the relation; with one, the SKU is found by skuNo on that channel,
		// and a miss returns null. Quantity is relation quantity times parent quantity, so 2 per
		// set for 3 sets gives 6, and weight multiplies the same way.
		if(null == rsGoodsRel || null == parentResourceStockDomain){
			return null;
		}
		ResourceStockDomain resourceStockDomain = new ResourceStockDomain();
		resourceStockDomain.setCflowPprocessCode(parentResourceStockDomain.getCflowPprocessCode());
		resourceStockDomain.setContractBbillcode(parentResourceStockDomain.getContractBbillcode());
		resourceStockDomain.setContractBillcode(parentResourceStockDomain.getContractBillcode());
		resourceStockDomain.setContractCtrlSeqno(parentResourceStockDomain.getContractCtrlSeqno());
		if(StringUtils.isBlank(channelCode)){
			resourceStockDomain.setGoodsCode(rsGoodsRel.getGoodsRelGcode());
			resourceStockDomain.setSkuCode(rsGoodsRel.getSkuCode());
		}else{
			QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(getQueryMapParam("skuNo,channelCode,tenantCode", new Object[]{rsGoodsRel.getSkuNo(),channelCode,rsGoodsRel.getTenantCode()}));
			if(null==qlist ||ListUtil.isEmpty(qlist.getList())){//不存在当前发布渠道上
				return null;
			}
			resourceStockDomain.setGoodsCode(qlist.getList().get(0).getGoodsCode());
			resourceStockDomain.setSkuCode(qlist.getList().get(0).getSkuCode());
		}

		
		// Null quantities and weights on both inputs are replaced by zero in place before
		// multiplying.
		if(null == rsGoodsRel.getGoodsNum()){
			rsGoodsRel.setGoodsNum(BigDecimal.ZERO);
		}
		if(null == rsGoodsRel.getGoodsWeight()){
			rsGoodsRel.setGoodsWeight(BigDecimal.ZERO);
		}
		if(null == parentResourceStockDomain.getGoodsNum()){
			parentResourceStockDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if(null == parentResourceStockDomain.getGoodsWeight()){
			parentResourceStockDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		resourceStockDomain.setGoodsNum(rsGoodsRel.getGoodsNum().multiply(parentResourceStockDomain.getGoodsNum()));
		resourceStockDomain.setGoodsWeight(rsGoodsRel.getGoodsWeight().multiply(parentResourceStockDomain.getGoodsWeight()));
		resourceStockDomain.setTenantCode(parentResourceStockDomain.getTenantCode());
		resourceStockDomain.setType(parentResourceStockDomain.getType());
		return resourceStockDomain;
	}
	
	/**
	 * Builds one ledger row for the stock line; batchNo is the id shared by all lines of one call.
	 */
	private RsResourceListDomain makeResourceStockDomain(ResourceStockDomain resourceStockDomain,String batchNo){
		if(null == resourceStockDomain){
			return null;
		}
		RsResourceListDomain rsResourceListDomain = new RsResourceListDomain();
		rsResourceListDomain.setCflowPprocessCode(resourceStockDomain.getCflowPprocessCode());
		rsResourceListDomain.setContractBbillcode(resourceStockDomain.getContractBbillcode());
		rsResourceListDomain.setContractBillcode(resourceStockDomain.getContractBillcode());
		rsResourceListDomain.setContractCtrlSeqno(resourceStockDomain.getType());
		rsResourceListDomain.setGoodsCode(resourceStockDomain.getGoodsCode());
		rsResourceListDomain.setGoodsNum(resourceStockDomain.getGoodsNum());
		rsResourceListDomain.setGoodsWeight(resourceStockDomain.getGoodsWeight());
		rsResourceListDomain.setTenantCode(resourceStockDomain.getTenantCode());
		rsResourceListDomain.setResourceListBillbatch(batchNo);
		return rsResourceListDomain;
	}

	/**
	 * Stock update for one line. The map is logged at error level on every call, and zero changed
	 * rows raise ".map.null".
	 */
	private void updateStateResourceGoodsModel(Map<String, Object> map) throws ApiException {
		logger.error("map-------"+map);
		if(map==null){
			return;
		}
		int i=0;
		try {
			i = rsResourceGoodsMapper.updateResourceStock(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateStateResourceGoodsModel.map.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateStateResourceGoodsModel.map.null");
		}
	}
	
	/**
	 * Used by updateShowGoodsInfo. Zero changed rows throw, with the map text as detail.
	 */
	private void updateResourceInfoGoodsModel(Map<String, Object> map)throws ApiException {
		if(map==null){
			return;
		}
		int i;
		try {
			i = rsResourceGoodsMapper.updateResourceInfo(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceInfoGoodsModel.map.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceInfoGoodsModel.map",map.toString());
		}
	}


	/**
	 * A null map is ignored; zero changed rows throw with the map text.
	 */
	protected void updateGoodsPicByCodeModel(Map<String, Object> map) throws ApiException {
		if(map == null) {
			return;
		}
		int i=0;
		try{
			i = rsResourceGoodsMapper.updateGoodsPicByCode(map);
		}catch(Exception e){
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoodsPicByCodeModel.map.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoodsPicByCodeModel.map", map.toString());
        }
	}
	
	private List<RsSenddataDomain> updateSkuPass(RsResourceGoods rsResourceGoods, Integer dataState, Integer oldDataState, String  senddataParentcode){
		// senddataParentcode links the SKU messages to the goods message built by updateGoodsPass.
		return rsSkuService.updatetSkuPassByGoodsCodeNew(dataState,oldDataState, rsResourceGoods, senddataParentcode);
	}

	//更新商品状态并生成下发数据
	private List<RsSenddataDomain> updateGoodsPass(RsResourceGoods rsResourceGoods, boolean sku, Integer dataState, Integer oldDataState) {
		if (null == rsResourceGoods) {
			return null;
		}
		String goodsCode = rsResourceGoods.getGoodsCode();
		String tenantCode = rsResourceGoods.getTenantCode();
		// requestType follows the first matching case: target GOODS_DATA_STATE_2 gives "insert"
		// and opbill 1; old state 2 gives "down"; target GOODS_DATA_STATE_NO gives "deleteop"; old
		// NO gives "add"; otherwise no goods message is built. So moving from state 2 to NO yields
		// "down", not "deleteop".
		String requestType = "";
		Integer dataOpbillstate= ResourcesConstants.DATA_OPBILLSTATE_0;
		if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2){
			requestType="insert";
			dataOpbillstate= ResourcesConstants.DATA_OPBILLSTATE_1;
		}else if(oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2){
			requestType="down";
		}else if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO){
			requestType="deleteop";
		}else if(oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO){
			requestType="add";
		}
		// goodsHdate is stamped on every transition, including those that produce no goods
		// message.
		Date goodsHdate=getSysDate();
		rsResourceGoods.setGoodsHdate(goodsHdate);
		rsResourceGoods.setDataState(dataState);
		rsResourceGoods.setDataOpbillstate(dataOpbillstate);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oldDataState", oldDataState);
		map.put("dataState", dataState);
		map.put("dataOpbillstate", dataOpbillstate);
		map.put("goodsHdate", goodsHdate);
		map.put("tenantCode", tenantCode);
		map.put("goodsCode", goodsCode);
		map.put("pricesetType", rsResourceGoods.getPricesetType());
		map.put("goodsTopnum", rsResourceGoods.getGoodsTopnum());
		map.put("goodsMinnum", rsResourceGoods.getGoodsMinnum());
		
		// The update carries oldDataState. If no row changes, nothing else happens and null is
		// returned.
		if (!updateGoods(map)) {
			logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsPass.updateGoods", map.toString());
			return null;
		}
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		String senddataParentcode = null;
		// The goods message comes first, and its senddataCode becomes the parent code passed to
		// the SKU update.
		if(StringUtils.isNotBlank(requestType)){
			List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
			rsResourceGoodsList.add(rsResourceGoods);
			List<RsSenddataDomain> goodsSenddataList = saveSenddata(rsResourceGoodsList, requestType, sku);
			if(ListUtil.isNotEmpty(goodsSenddataList)){
				senddataParentcode = goodsSenddataList.get(0).getSenddataCode();
				rsSenddataList.addAll(goodsSenddataList);
			}
		}
		
		// SKU states are changed with the goods only when sku is set.
		if(sku){
			List<RsSenddataDomain> skuSenddataList = updateSkuPass(rsResourceGoods,dataState, oldDataState, senddataParentcode);
			if(ListUtil.isNotEmpty(skuSenddataList)){
				rsSenddataList.addAll(skuSenddataList);
			}
			//重置sku--状态维护物品状态
			if(dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_2){
				Map<String, Object> skumap=new HashMap<String, Object>();
				skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
				skumap.put("tenantCode", tenantCode);
				skumap.put("goodsCode", goodsCode);
				// After the SKU update, a goods with no SKU in DATA_OPBILLSTATE_1 is set back to
				// state 0 and opbill 0. If that reset fails, the messages gathered so far are
				// returned.
				QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(skumap);
				if( null == qlist || ListUtil.isEmpty(qlist.getList())) {
					Map<String, Object> gmap = new HashMap<>();
					gmap.put("dataState", ResourcesConstants.GOODS_DATA_STATE_0);
					gmap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
					gmap.put("tenantCode", tenantCode);
					gmap.put("goodsCode", goodsCode);
					if (!updateGoods(gmap)) {
						logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsPass.updateGoods1", gmap.toString());
						return rsSenddataList;
					}
				}	
			}
		
		}
		// When the goods ends up not listed, the relations that name it as goodsRelGcode are
		// processed: those not of type "3" are deleted, and each related goods that still exists
		// gets an "update" message.
		if(dataOpbillstate.intValue()==ResourcesConstants.DATA_OPBILLSTATE_0){
			Map<String, Object> goodsRelMap = new HashMap<>();
			goodsRelMap.put("goodsRelGcode",rsResourceGoods.getGoodsCode());
			goodsRelMap.put("tenantCode",tenantCode);

			QueryResult<RsGoodsRel> rsGoodsRelQueryResult=rsGoodsOtherService.queryGoodsRelPage(goodsRelMap);
			if (null !=rsGoodsRelQueryResult && null!=rsGoodsRelQueryResult.getList() && rsGoodsRelQueryResult.getList().size()>0) {
				List<RsGoodsRel> rsGoodsRelList=rsGoodsRelQueryResult.getList();
				for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
					if(!"3".equals(rsGoodsRel.getGoodsRelType())) {
						rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
					}
					//查询关联商品
					RsResourceGoods relrsResourceGoods=getResourceGoodsModelByCode(this.getQueryParamMap("goodsCode,tenantCode",
							new Object[]{rsGoodsRel.getGoodsCode(),rsGoodsRel.getTenantCode()}));
					if(null != relrsResourceGoods){
						List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
						rsResourceGoodsList.add(relrsResourceGoods);
						List<RsSenddataDomain> skuSenddataList = saveSenddata(rsResourceGoodsList,"update",false);
						if(ListUtil.isNotEmpty(skuSenddataList)){
							rsSenddataList.addAll(skuSenddataList);
						}
					}
				}
			}
		}
		return rsSenddataList;
	}


	/**
	 * Assigns the market channel. It scans the cached entries whose key contains "-" plus the
	 * tenant code, in the order the map yields them, parses each one as a config list, and stops
	 * at the first list that matches. Entries that are blank or parse to nothing are skipped.
	 */
	private void makeMsc(RsResourceGoods rsResourceGoods){
		if(null==rsResourceGoods){
			return ;
		}
		Map<String, String> map = DisUtil.getMapAll(cachemsckeydomain);
		if(null == map || map.isEmpty()){
			return ;
		}
		for(String key:map.keySet()){
			if(key.indexOf("-"+rsResourceGoods.getTenantCode())<0){
				continue;
			}
			String json = map.get(key);
			if(StringUtils.isBlank(json)){
				continue;
			}
			List<MscMschannelConfigDomain> list = JsonUtil.buildNormalBinder().getJsonToList(json, MscMschannelConfigDomain.class);
			if(null==list || list.isEmpty()){
				continue;
			}
			if(makeMsc(rsResourceGoods,list)){
				return ;
			}
		}
	}

	private boolean makeMsc(RsResourceGoods rsResourceGoods,List<MscMschannelConfigDomain> list) {
		// A list matches when every config with a non-blank property and value equals the goods
		// property as text. The code and name then come from the first config in the list.
		// Example: property "goodsType" with value "1" matches goods whose goodsType prints as
		// "1".
		if(null==rsResourceGoods|| null==list|| list.isEmpty()){
			return false;
		}
		for(MscMschannelConfigDomain mscMschannelConfigDomain:list){
			String value = mscMschannelConfigDomain.getMschannelConfigValue();
			if(StringUtils.isBlank(value)){
				continue;
			}
			String key = mscMschannelConfigDomain.getMschannelConfigPro();
			if(StringUtils.isBlank(key)){
				continue;
			}
			// String.valueOf turns a null property into the text "null", so a null field matches
			// only a configured value of "null".
			String proValue = String.valueOf((Object) BeanUtils.forceGetProperty(rsResourceGoods,key));
			if(!value.equals(proValue)){
				return false;
			}
		}
		rsResourceGoods.setMschannelCode(list.get(0).getMschannelCode());
		rsResourceGoods.setMschannelName(list.get(0).getMschannelName());
		return true;
	}

	/**
	 * Cancels each goods together with its SKUs and resets it to GOODS_DATA_STATE_0.
	 */
	protected void updateCannelResourceByList(List<RsResourceGoods> resourceGoodsList) {
		if(ListUtil.isEmpty(resourceGoodsList)){
			return ;
		}
		for(RsResourceGoods rsResourceGoods:resourceGoodsList) {
			updateGoodsCannel(rsResourceGoods, true, false);
		}
	}
	/**
	 * Returns supplied stock to the goods: supply is added back to quantity and taken off the
	 * hanging figure, then zeroed. Example: quantity 10, supply 4 and hanging 6 give quantity 14,
	 * hanging 2 and supply 0. The goods gets state 0, or 3 when dataState is set, and opbill 0;
	 * when sku is set its SKUs are then cancelled by id.
	 */
	private void updateGoodsCannel(RsResourceGoods rsResourceGoods,boolean sku, boolean dataState) {
		if(null==rsResourceGoods){
			return ;
		}
	    // makeDefGoods replaces null figures with zero first, so the null checks below always
	    // pass.
	    makeDefGoods(rsResourceGoods);
		BigDecimal goodsSupplynum = rsResourceGoods.getGoodsSupplynum()!=null?rsResourceGoods.getGoodsSupplynum():BigDecimal.ZERO;
	    BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight()!=null?rsResourceGoods.getGoodsSupplyweight():BigDecimal.ZERO;
	    if(rsResourceGoods.getGoodsNum()!=null){
        	rsResourceGoods.setGoodsNum(rsResourceGoods.getGoodsNum().add(goodsSupplynum));
		}
		if(rsResourceGoods.getGoodsWeight()!=null){
			rsResourceGoods.setGoodsWeight(rsResourceGoods.getGoodsWeight().add(goodsSupplyweight));
		}
		if(rsResourceGoods.getGoodsHangnum()!=null){
        	rsResourceGoods.setGoodsHangnum(rsResourceGoods.getGoodsHangnum().subtract(goodsSupplynum));
		}
		if(rsResourceGoods.getGoodsHangweight()!=null){
			rsResourceGoods.setGoodsHangweight(rsResourceGoods.getGoodsHangweight().subtract(goodsSupplyweight));
		}
		rsResourceGoods.setGoodsSupplynum(BigDecimal.ZERO);
		rsResourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);

		String tenantCode=rsResourceGoods.getTenantCode();

		rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_0);
		if(dataState){
			rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_3);
		}
		rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
		updateResourceGoodsModel(rsResourceGoods);

		List<Integer> skuIds = new ArrayList<>();
		Map<String,Object> map = new HashMap<>();
		map.put("goodsCode",rsResourceGoods.getGoodsCode());
		map.put("tenantCode",tenantCode);
		map.put("dataState",ResourcesConstants.GOODS_DATA_STATE_2);
		List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(),tenantCode);
		if(ListUtil.isNotEmpty(skuList)){
			for(RsSku rsSku:skuList){
				skuIds.add(rsSku.getSkuId());
			}
		}
		if (sku) {
			rsSkuService.updateCannelSkuList(skuIds);
		}
	}

	/**
	 * Loads every id, failing on the first missing one, and zero-fills the stock figures of each
	 * loaded goods. An empty id list also throws.
	 */
	protected List<RsResourceGoods> checkAuditResource(List<Integer> goodsIds){
		if(goodsIds == null || goodsIds.isEmpty()) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.checkAuditResource.null","数据为空");
		}
		List<RsResourceGoods> resourceGoodsList=new ArrayList<>();
		for(Integer goodsId:goodsIds) {
			RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
			if (rsResourceGoods == null) {
				throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.getResourceGoodsModelById.null", "数据为空");
			}
			makeDefGoods(rsResourceGoods);
			resourceGoodsList.add(rsResourceGoods);
		}
		return resourceGoodsList;
	}
	/**
	 * Replaces each null stock figure with zero so later arithmetic cannot hit a null.
	 */
	private void makeDefGoods(RsResourceGoods rsResourceGoods) {
		if (null == rsResourceGoods) {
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
		rsResourceGoods.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
		rsResourceGoods.setGoodsWeight(goodsWeight == null ? BigDecimal.ZERO : goodsWeight);
		rsResourceGoods.setGoodsAhnum(goodsAhnum == null ? BigDecimal.ZERO : goodsAhnum);
		rsResourceGoods.setGoodsAhweight(goodsAhweight == null ? BigDecimal.ZERO : goodsAhweight);
		rsResourceGoods.setGoodsSupplynum(goodsSupplynum == null ? BigDecimal.ZERO : goodsSupplynum);
		rsResourceGoods.setGoodsSupplyweight(goodsSupplyweight == null ? BigDecimal.ZERO : goodsSupplyweight);
		rsResourceGoods.setGoodsHangnum(goodsHangnum == null ? BigDecimal.ZERO : goodsHangnum);
		rsResourceGoods.setGoodsHangweight(goodsHangweight == null ? BigDecimal.ZERO : goodsHangweight);
	}

	/**
	 * Errors are logged and turned into null.
	 */
	protected List<RsResourceGoods> getRsGoodsSkuByCode(Map<String, Object> parammap) {
        try{
			return rsResourceGoodsMapper.getRsGoodsSku(parammap);
        } catch(Exception e) {
        	logger.error("rs.RsResourceGoodsBaseServiceImpl.queryResourceGoodsModel", e);
            return null;
        }
	}
	/**
	 * Errors are logged and reported as 0.
	 */
	protected int getRsGoodsSkuCount(Map<String, Object> parammap) {
		int i=0;
		try{
			return rsResourceGoodsMapper.getRsGoodsSkuCount(parammap);
		} catch(Exception e) {
			logger.error("rs.RsResourceGoodsBaseServiceImpl.queryResourceGoodsModel", e);
		}
		return i;
	}

	/**
	 * Imports distributed goods. Items are sorted by goodsOldcode and then channelCode, each one
	 * is matched to a local goods by its old code, and makeGoods merges them. An existing goods is
	 * updated together with its SKUs and, unless editflag is set, its listing is reconciled. A new
	 * goods is created only when editflag is false, and may be listed right away.
	 */
	protected List<RsSenddataDomain> saveDisRGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList,boolean editflag){
		if (ListUtil.isEmpty(disRsResourceGoodsList)) {
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		disRsResourceGoodsList = disRsResourceGoodsSort(disRsResourceGoodsList);
		Map<String,Object>parammap=new HashMap<>();
		// parammap is reused across items; all six of its keys are overwritten for each item.
		for (DisRsResourceGoodsDomain disRsResourceGoodsDomain : disRsResourceGoodsList) {
			parammap.put("goodsOldcode",disRsResourceGoodsDomain.getGoodsOldcode());
			parammap.put("tenantCode", disRsResourceGoodsDomain.getTenantCode());
			parammap.put("channelCode", disRsResourceGoodsDomain.getChannelCode());
			parammap.put("memberCcode", disRsResourceGoodsDomain.getMemberCcode());
			parammap.put("memberCode", disRsResourceGoodsDomain.getMemberCode());
			parammap.put("goodsPro",disRsResourceGoodsDomain.getGoodsPro());
			RsResourceGoods oldRsResourceGoods=getResourceGoodsModelByOldCode(parammap);
			RsResourceGoodsDomain rsResourceGoodsDomain=makeGoods(disRsResourceGoodsDomain,oldRsResourceGoods);
			// makeGoods copies the old row, so a non-null goodsId means a local goods was found.
			if(null != rsResourceGoodsDomain.getGoodsId()){
				String goodsCode=rsResourceGoodsDomain.getGoodsCode();
				//更改上传信息
				List<RsSenddataDomain> skursSenddataList = updateResourceGoodsByOld(rsResourceGoodsDomain,oldRsResourceGoods,true);
				if(ListUtil.isNotEmpty(skursSenddataList)){
					rsSenddataList.addAll(skursSenddataList);
				}
				// Without editflag, an unlisted goods with dgoodsPut "1" is moved from
				// GOODS_DATA_STATE_3 to 2, and a listed goods with no listed SKU is reset to state
				// 3 and opbill 0 directly.
				if(!editflag){
					if (ResourcesConstants.DATA_OPBILLSTATE_1!=rsResourceGoodsDomain.getDataOpbillstate().intValue()
							&& "1".equals(disRsResourceGoodsDomain.getDgoodsPut())) {
						map.put("goodsCode", goodsCode);
						map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
						RsResourceGoods rsResourceGoods=getResourceGoodsModelByCode(map);
						List<RsSenddataDomain> disrsSenddataList = updateGoodsPass(rsResourceGoods, true, ResourcesConstants.GOODS_DATA_STATE_2,ResourcesConstants.GOODS_DATA_STATE_3);
						if (ListUtil.isNotEmpty(disrsSenddataList)) {
							rsSenddataList.addAll(disrsSenddataList);
						}
					}else if(ResourcesConstants.DATA_OPBILLSTATE_1==rsResourceGoodsDomain.getDataOpbillstate().intValue()){
						Map<String, Object> skumap=new HashMap<String, Object>();
						skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
						skumap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
						skumap.put("goodsCode", goodsCode);
						QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(skumap);
						if( null == qlist || ListUtil.isEmpty(qlist.getList())) {
							map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
							map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
							map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
							map.put("goodsCode", goodsCode);
							updateGoods(map);
						}
					}
				}
			}else{
				if(!editflag){
					//线上商品新增
					List<RsSenddataDomain> gdrsSenddataList = saveRgoods(rsResourceGoodsDomain);
					if (ListUtil.isNotEmpty(gdrsSenddataList)) {
						rsSenddataList.addAll(gdrsSenddataList);
					}

					// saveRgoods wrote the generated goodsCode back to the domain, so it can be
					// read here to reload the new row and move it from GOODS_DATA_STATE_0 to 2.
					String goodsCode=rsResourceGoodsDomain.getGoodsCode();
					if("1".equals(disRsResourceGoodsDomain.getDgoodsPut())){
						map.put("goodsCode", goodsCode);
						map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
						RsResourceGoods rsResourceGoods=getResourceGoodsModelByCode(map);
						List<RsSenddataDomain> disrsSenddataList = updateGoodsPass(rsResourceGoods, true, ResourcesConstants.GOODS_DATA_STATE_2,ResourcesConstants.GOODS_DATA_STATE_0);
						if (ListUtil.isNotEmpty(disrsSenddataList)) {
							rsSenddataList.addAll(disrsSenddataList);
						}
					}
				}
			}
		}
		return rsSenddataList;
	}

    protected void updateShowGoodsInfo(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        if (StringUtils.isBlank(rsResourceGoods.getChannelCode())) {//没有来源，不做处理
            return;
        }
        // The cache value is pipe-separated: positions 1 to 4 hold show number, show name, shop
        // class code and shop class name, and position 0 is not read. Only non-blank values that
        // differ from the goods are written, both to the model and to the update map. Example:
        // "x|S01|Tea|C1|Drinks" changes whichever of the four differ.
        String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsResourceGoods.getChannelCode() + "-0-" + rsResourceGoods.getGoodsNo() +
                "-" + rsResourceGoods.getTenantCode());// 客户渠道的商品信息
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(showInfo)) {
            String[] skuShownoS = showInfo.split("\\|");
            if (null != skuShownoS && skuShownoS.length > 1 && StringUtils.isNotBlank(skuShownoS[1]) && !skuShownoS[1].equals(rsResourceGoods.getGoodsShowno())) {
                map.put("goodsShowno", skuShownoS[1]);
                rsResourceGoods.setGoodsShowno(skuShownoS[1]);
            }
            if (null != skuShownoS && skuShownoS.length > 2 && StringUtils.isNotBlank(skuShownoS[2]) && !skuShownoS[2].equals(rsResourceGoods.getGoodsShowname())) {
                map.put("goodsShowname", skuShownoS[2]);
                rsResourceGoods.setGoodsShowname(skuShownoS[2]);
            }
            if (null != skuShownoS && skuShownoS.length > 3 && StringUtils.isNotBlank(skuShownoS[3]) && !skuShownoS[3].equals(rsResourceGoods.getClasstreeShopcode())) {
                map.put("classtreeShopcode", skuShownoS[3]);
                rsResourceGoods.setClasstreeShopcode(skuShownoS[3]);
            }
            if (null != skuShownoS && skuShownoS.length > 4 && StringUtils.isNotBlank(skuShownoS[4]) && !skuShownoS[4].equals(rsResourceGoods.getClasstreeShopname())) {
                map.put("classtreeShopname", skuShownoS[4]);
                rsResourceGoods.setClasstreeShopname(skuShownoS[4]);
            }

        }
        // Cached channel files replace the goods' stored files: the copies get null codes, the old
        // files are deleted by goods, the cover is chosen as in setGoodsFile, and the new list is
        // saved. The row is then updated only if the map gathered a change.
        List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsResourceGoods.getChannelCode() + "-0-"
                + rsResourceGoods.getGoodsNo() + "-" + rsResourceGoods.getTenantCode(), RsGoodsFileDomain.class);// 客户渠道的商品信息
        if (ListUtil.isNotEmpty(disFile) && null != disFile.get(0)) {
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
            for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
                RsGoodsFileDomain rsGoodsFileDomain2 = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain2, rsGoodsFileDomain1);
                    rsGoodsFileDomain2.setGoodsFileCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain2);
                } catch (Exception e) {
                }
            }

            Map<String, Object> qmap = new HashMap<String, Object>();
            qmap.put("spuCode", rsResourceGoods.getSpuCode());
            qmap.put("goodsCode", rsResourceGoods.getGoodsCode());
            qmap.put("specValueBillno", rsResourceGoods.getGoodsCode());
            qmap.put("tenantCode", rsResourceGoods.getTenantCode());
            rsGoodsOtherService.delGoodsFileByGoodsCode(qmap);
            String dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
            boolean picflag = false;
            if (!FileType.fileTypepic(dataPic)) {
                picflag = true;
            }
            for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
                rsGoodsFileDomain.setGoodsFileId(null);
                if(StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
                    continue;
                }
                if (picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    picflag = false;
                }
                rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsFileDomain.setGoodsFileCode(null);
                if (null != rsGoodsFileDomain.getDefaultState() && rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1
                        && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    break;
                }
            }
            map.put("dataPic", dataPic);
            rsResourceGoods.setDataPic(dataPic);

            rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        }

        if (MapUtil.isNotEmpty(map)) {
            map.put("goodsCode", rsResourceGoods.getGoodsCode());
            map.put("tenantCode", rsResourceGoods.getTenantCode());
            updateResourceInfoGoodsModel(map);
        }

    }


    /**
     * Builds the SKU domain for a distributed SKU in layers: goods fields first, then the old
     * SKU's values, then builSku's channel rules, and finally the goods fields again so
     * goods-level identity wins. A failed copy of the old SKU returns null.
     */
    protected RsSkuDomain makeDisSku(RsSku oldSku, DisRsSkuDomain disRsSkuDomain, RsResourceGoods oldRsResourceGoods) {
        if (null == disRsSkuDomain)
            return null;
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("memberCcode", disRsSkuDomain.getMemberCcode());
        parammap.put("memberCode", disRsSkuDomain.getMemberCode());
        parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
        parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
        parammap.put("channelCode", disRsSkuDomain.getChannelCode());
        setSkuData(rsSkuDomain, oldRsResourceGoods);
        if (null != oldSku) {
            try {
                BeanUtils.copyAllPropertys(rsSkuDomain, oldSku);
                rsSkuDomain.setOldDataState(oldSku.getDataState());
                rsSkuDomain.setGoodsSp(oldSku.getGoodsSp());

            }catch (Exception e){
                logger.error("rs.RsResourceGoodsBaseServiceImpl.makeDisSku.e",e);
                return null;

            }
        }
        builSku(rsSkuDomain, disRsSkuDomain, oldSku,make(oldRsResourceGoods));
        setSkuData(rsSkuDomain, oldRsResourceGoods);
        return rsSkuDomain;
    }
    /**
     * Copy errors are swallowed and a partly filled domain is returned; null input gives null.
     */
    private RsResourceGoodsDomain make(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods)
            return null;
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(rsResourceGoodsDomain, rsResourceGoods);
        } catch (Exception e) {
        }
        return rsResourceGoodsDomain;
    }
    private void setSkuData(RsSkuDomain rsSkuDomain, RsResourceGoods oldRsResourceGoods) {
        if (null == rsSkuDomain || null == oldRsResourceGoods) {
            return;
        }
        makeSKu(oldRsResourceGoods, rsSkuDomain);
        return;
    }
    /**
     * Moves the SKU's whole quantity and weight into the reserved fields and zeroes them. Example:
     * quantity 5 gives goodsAhnum 5 and goodsNum 0; a null figure counts as 0.
     */
    public void updateAhSku(RsSkuDomain rsSkuDomain) {
        BigDecimal goodsNum = rsSkuDomain.getGoodsNum();
        BigDecimal goodsWeight = rsSkuDomain.getGoodsWeight();
        goodsNum = goodsNum == null ? BigDecimal.ZERO : goodsNum;
        goodsWeight = goodsWeight == null ? BigDecimal.ZERO : goodsWeight;
        rsSkuDomain.setGoodsAhnum(goodsNum);
        rsSkuDomain.setGoodsAhweight(goodsWeight);
        rsSkuDomain.setGoodsNum(goodsNum.subtract(goodsNum));
        rsSkuDomain.setGoodsWeight(goodsWeight.subtract(goodsWeight));
    }

   
    /**
     * Merges the old local row (if any) and the distributed record into a request domain; the
     * distributed values are copied second and win. goodsCode is forced to the old code, or "" for
     * new goods, so makeDissku treats every SKU as new and setResourceGoodsDefault later assigns a
     * code. Files, remark, prices and listing state follow the record's flags, and the SKUs are
     * built last.
     */
    private RsResourceGoodsDomain makeGoods(DisRsResourceGoodsDomain disRsResourceGoodsDomain, RsResourceGoods oldRsResourceGoods) {

        if (null == disRsResourceGoodsDomain)
            return null;
        String goodsCode = "";
        if (null != oldRsResourceGoods) {
            goodsCode = oldRsResourceGoods.getGoodsCode();
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        //始终保持商品信息的所有包
        if (null != oldRsResourceGoods) {
            try {
                BeanUtils.copyAllPropertys(rsResourceGoodsDomain, oldRsResourceGoods);
                rsResourceGoodsDomain.setGoodsSp(oldRsResourceGoods.getGoodsSp());
            }catch (Exception e) {
                logger.error("rs.RsResourceGoodsBaseServiceImpl.makeGoods.e", e);
            }
        }
        try {
            BeanUtils.copyAllPropertys(rsResourceGoodsDomain, disRsResourceGoodsDomain);
        }catch (Exception e) {
            logger.error("rs.RsResourceGoodsBaseServiceImpl.makeGoods.e1", e);
        }
        rsResourceGoodsDomain.setGoodsCode(goodsCode);
        //图片信息处理
        if("0".equals(disRsResourceGoodsDomain.getDgoodsPic())){//商品资料无图片
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
            if(null!=oldRsResourceGoods){//修改商品，没有地方添加图片了
                List<RsGoodsFileDomain> goodsFileDomains = oldRsResourceGoods.getRsGoodsFileDomainList();
                if(ListUtil.isEmpty(goodsFileDomains)){
                    QueryResult<RsGoodsFile> queryResult = rsGoodsOtherService.queryGoodsFilePage(getQueryParamMap("tenantCode,goodsCode", new Object[]{oldRsResourceGoods.getTenantCode(), oldRsResourceGoods.getGoodsCode()}));
                    if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){//网库里面，没有图片，取资源库里面的图片
                        buildGoodsFile(rsGoodsFileDomains,disRsResourceGoodsDomain.getRsGoodsFileDomainList());
                    }else{//网库有图片，以网库为主
                        List<RsGoodsFile> rsGoodsFiles = queryResult.getList();
                        RsGoodsFileDomain rsGoodsFileDomain = null;
                        List<RsGoodsFileDomain> rsGoodsFileDomainsPic=new ArrayList<>();
                        for (RsGoodsFile rsGoodsFile:rsGoodsFiles){
                            rsGoodsFileDomain = new RsGoodsFileDomain();
                            makeGoodsFileDomain(rsGoodsFile,rsGoodsFileDomain);
                            rsGoodsFileDomainsPic.add(rsGoodsFileDomain);
                        }
                        buildGoodsFile(rsGoodsFileDomains,rsGoodsFileDomainsPic);
                    }
                }
            }else{
                //数据库里面，报文没有，就赋值信息
                buildGoodsFile(rsGoodsFileDomains,disRsResourceGoodsDomain.getRsGoodsFileDomainList());
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }else{//资源库商品图片，重新组装实体
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
            buildGoodsFile(rsGoodsFileDomains,disRsResourceGoodsDomain.getRsGoodsFileDomainList());
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }
        rsResourceGoodsDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
        // The distributed remark is used unless dgoodsRemark is "0" and the old goods has a
        // non-blank remark.
        if("0".equals(disRsResourceGoodsDomain.getDgoodsRemark())&&null!=oldRsResourceGoods&&StringUtils.isNotBlank(oldRsResourceGoods.getGoodsRemark())){
            rsResourceGoodsDomain.setGoodsRemark(oldRsResourceGoods.getGoodsRemark());
        }
        // The show name and number stored on an existing goods always win over the distributed
        // values.
        if (null != oldRsResourceGoods) {
            if (StringUtils.isNotBlank(oldRsResourceGoods.getGoodsShowname())) {
                rsResourceGoodsDomain.setGoodsShowname(oldRsResourceGoods.getGoodsShowname());
            }
            if (StringUtils.isNotBlank(oldRsResourceGoods.getGoodsShowno())) {
                rsResourceGoodsDomain.setGoodsShowno(oldRsResourceGoods.getGoodsShowno());
            }
        }

        //价格同步逻辑
        if (null != oldRsResourceGoods&&"0".equals(disRsResourceGoodsDomain.getDpriceSync())) {
            // With dpriceSync "0", an existing goods keeps its stored prices; otherwise the supply
            // and inside prices come from the record's old prices.
            rsResourceGoodsDomain.setPricesetNprice(oldRsResourceGoods.getPricesetNprice());
            rsResourceGoodsDomain.setPricesetMakeprice(oldRsResourceGoods.getPricesetMakeprice());
            rsResourceGoodsDomain.setPricesetBaseprice(oldRsResourceGoods.getPricesetBaseprice());
            rsResourceGoodsDomain.setPricesetMakeshow(oldRsResourceGoods.getPricesetMakeshow());
            rsResourceGoodsDomain.setPricesetRefrice(oldRsResourceGoods.getPricesetRefrice());
            rsResourceGoodsDomain.setPricesetPrefprice(oldRsResourceGoods.getPricesetPrefprice());

        }else{
            rsResourceGoodsDomain.setPricesetAsprice(disRsResourceGoodsDomain.getPricesetOldNprice());
            rsResourceGoodsDomain.setPricesetInsideprice(disRsResourceGoodsDomain.getPricesetOldRefrice());
        }
        //是否上架
        if (null != oldRsResourceGoods) {
            // An existing goods keeps its listing state; a new one is listed only when dgoodsPut
            // is "1".
            rsResourceGoodsDomain.setDataOpbillstate(oldRsResourceGoods.getDataOpbillstate());
        } else {
            if ("1".equals(disRsResourceGoodsDomain.getDgoodsPut())) {
                rsResourceGoodsDomain.setDataOpbillstate(1);
            } else {
                rsResourceGoodsDomain.setDataOpbillstate(0);
            }

        }
        //sku操作
        makeDissku(rsResourceGoodsDomain,disRsResourceGoodsDomain.getDisRsSkuDomainList());
        return rsResourceGoodsDomain;
    }

    /**
     * Fills the given domain, or a new one, and returns it; the callers here ignore the return and
     * use the instance they passed. Copy errors are logged and return null.
     */
    private RsGoodsFileDomain makeGoodsFileDomain(RsGoodsFile rsGoodsFile, RsGoodsFileDomain rsGoodsFileDomain){
        if(null==rsGoodsFile){
            return null;
        }
        if(null==rsGoodsFileDomain){
            rsGoodsFileDomain = new RsGoodsFileDomain();
        }
        try {
            BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
            return rsGoodsFileDomain;
        }catch (Exception e){
            logger.error("rs.RsResourceGoodsBaseServiceImpl.makeGoodsFile", e);
            return null;
        }
    }

    /**
     * Applies a distributed SKU's flags to the SKU domain in five areas: price, stock, listing
     * state, pictures and remark. In most areas a flag of "0" keeps local values, and otherwise a
     * sync flag, defaulted to "1", chooses between rule-based recalculation and the record's raw
     * figures. rsSku is the existing local SKU, or null for a new one.
     */
    private void builSku(RsSkuDomain rsSkuDomain,DisRsSkuDomain disRsSkuDomain,RsSku rsSku,RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null == rsSkuDomain || null == disRsSkuDomain){
            return;
        }
        try {
            BeanUtils.copyAllPropertys(rsSkuDomain, disRsSkuDomain);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsBaseServiceImpl.builSku.e1", e);
        }
        //价格设置
        if("0".equals(disRsSkuDomain.getDgoodsUprice())){
            if(null != rsSku){
                rsSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                rsSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                rsSkuDomain.setPricesetRefrice(rsSku.getPricesetRefrice());
                rsSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
            }else{
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }else {
            if(null == disRsSkuDomain.getDpriceSync()){
                disRsSkuDomain.setDpriceSync("1");
            }
            // Existing SKU with dpriceSync "0": setPrice recalculates the prices, while the
            // supply, inside and base prices stay as stored.
            if(null != rsSku && "0".equals(disRsSkuDomain.getDpriceSync())){
                setPrice(rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
                rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
                rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
                rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
            }else if(null == rsSku && "0".equals(disRsSkuDomain.getDpriceSync())) {
                //新增
                if(null != disRsSkuDomain.getDpriceMpricedef() && disRsSkuDomain.getDpriceMpricedef().compareTo(BigDecimal.ZERO) > 0){
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getDpriceMpricedef());
                }else{
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
                }
                if(null != disRsSkuDomain.getDpricePricedef() && disRsSkuDomain.getDpricePricedef().compareTo(BigDecimal.ZERO) > 0 ){
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getDpricePricedef());
                }else{
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                }
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                setPrice(rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
            }else{
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }
        //库存设置
        if("0".equals(disRsSkuDomain.getDgoodsUnum())){
            if(null != rsSku){
                rsSkuDomain.setGoodsNum(rsSku.getGoodsNum());
                rsSkuDomain.setGoodsWeight(rsSku.getGoodsWeight());
                rsSkuDomain.setGoodsSupplynum(rsSku.getGoodsSupplynum());
                rsSkuDomain.setGoodsSupplyweight(rsSku.getGoodsSupplyweight());
            }else {
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }else {
            if(null == disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            // Existing SKU with dgnumSync "0": setNum recalculates quantity and supply from the
            // rules, and the hanging figures stay as stored.
            if(null != rsSku && "0".equals(disRsSkuDomain.getDgnumSync())) {
                setNum(rsSkuDomain, disRsSkuDomain, rsResourceGoodsDomain);
                rsSkuDomain.setGoodsHangnum(rsSku.getGoodsHangnum());
                rsSkuDomain.setGoodsHangweight(rsSku.getGoodsHangweight());
            }else if(null == rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                //新增
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
                setNum(rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
            }else{
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }
        //状态设置
        if(null != rsSku){
            rsSkuDomain.setOldDataState(rsSku.getDataState());
            rsSkuDomain.setGoodsSp(rsSku.getGoodsSp());
            //上下架同步状态
            if("1".equals(disRsSkuDomain.getDgoodsPut())){
                rsSkuDomain.setDataOpbillstate(1);
            }else {
                rsSkuDomain.setDataOpbillstate(rsSku.getDataOpbillstate());
            }
        }else{
            //新增，上下架状态
            if("1".equals(disRsSkuDomain.getDgoodsPut())){
                rsSkuDomain.setDataOpbillstate(1);
            }else {
                rsSkuDomain.setDataOpbillstate(0);
            }
        }
        //图片
        if("0".equals(disRsSkuDomain.getDgoodsPic())){
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
            if(null != rsSku){
                List<RsGoodsFileDomain> goodsFileDomains = rsSku.getRsGoodsFileDomainList();
                if(ListUtil.isEmpty(goodsFileDomains)){
                    QueryResult<RsGoodsFile> queryResult = rsGoodsOtherService.queryGoodsFilePage(getQueryParamMap("tenantCode,skuCode", new Object[]{rsSku.getTenantCode(), rsSku.getSkuCode()}));
                    if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
                        buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
                    }
                }
            }else {
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }
            rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }else{
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
            if(null == disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            if(null != rsSku && "0".equals(disRsSkuDomain.getDgnumSync())) {
                buildGoodsFile(rsGoodsFileDomains,rsSku.getRsGoodsFileDomainList());
            }else if(null == rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                //新增
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }else{
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }
            rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }
        //备注
        if("0".equals(disRsSkuDomain.getDgoodsRemark())){
            if(null != rsSku){
                if(StringUtils.isBlank(rsSku.getSkuRemark())){
                    rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
                }
            }else {
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }
        }else {
            if(null == disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            if(null != rsSku && "0".equals(disRsSkuDomain.getDgnumSync())) {
                rsSkuDomain.setSkuRemark(rsSku.getSkuRemark());
            }else if(null == rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                //新增
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }else{
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }
        }
    }

    /**
     * Appends a copy of each source file to the target, with a null id and a fresh UUID code, so
     * the copies insert as new rows. An empty source leaves the target as it is.
     */
    private void buildGoodsFile(List<RsGoodsFileDomain> rsGoodsFileDomains,List<RsGoodsFileDomain> goodsFileDomains) {
        if(ListUtil.isEmpty(goodsFileDomains)){
            return;
        }
        RsGoodsFileDomain rsGoodsFileDomain1 = null;
        for(RsGoodsFileDomain rsGoodsFileDomain : goodsFileDomains){
            rsGoodsFileDomain1 = new RsGoodsFileDomain();
            try {
                BeanUtils.copyAllPropertys(rsGoodsFileDomain1, rsGoodsFileDomain);
            } catch (Exception e){
                logger.error("rs.RsResourceGoodsBaseServiceImpl.buildGoodsFile.e", e);
            }
            rsGoodsFileDomain1.setGoodsFileId(null);
            rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
            rsGoodsFileDomains.add(rsGoodsFileDomain1);
        }
    }

    /**
     * Computes a SKU's supplied quantity from a rule, and only dgnumSync "0" computes anything.
     * The base is the hanging quantity, or the current quantity when that is zero. dgnumPro "0"
     * subtracts dgnumPrice, "1" takes that percentage and "2" uses it as a fixed figure; dgnumVer
     * then rounds. Example: base 200, pro "1" and price 30 give 0.30 x 200 = 60.00, and ver 2
     * gives 60.
     */
    private void setNum(RsSkuDomain rsSkuDomain,DisRsSkuDomain disRsSkuDomain,RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null == disRsSkuDomain || null == rsSkuDomain){
            return;
        }
        if(StringUtils.isBlank(disRsSkuDomain.getDgnumSync())){
            disRsSkuDomain.setDgnumSync("1");
        }
        int ver = null == disRsSkuDomain.getDgnumVer()?0:disRsSkuDomain.getDgnumVer().intValue();
        disRsSkuDomain.setDgnumSync(disRsSkuDomain.getDgnumSync());
        if(!"0".equals(disRsSkuDomain.getDgnumSync())){
            return;
        }
        String pro = disRsSkuDomain.getDgnumPro();
        if(StringUtils.isBlank(pro)){
            pro = "1";
        }
        disRsSkuDomain.setDgnumPro(pro);
        if(null == disRsSkuDomain.getDgnumMin()){
            disRsSkuDomain.setDgnumMin(BigDecimal.ZERO);
        }
        BigDecimal rnum = BigDecimal.ZERO;
        BigDecimal rweight = BigDecimal.ZERO;
        if(null == rsSkuDomain.getGoodsHangnum()){
            rsSkuDomain.setGoodsHangnum(BigDecimal.ZERO);
        }
        if(null == rsSkuDomain.getGoodsHangweight()){
            rsSkuDomain.setGoodsHangweight(BigDecimal.ZERO);
        }
        if(null == disRsSkuDomain.getDgnumPrice()){
            disRsSkuDomain.setDgnumPrice(BigDecimal.ZERO);
        }
        BigDecimal goodsNum = rsSkuDomain.getGoodsHangnum();
        BigDecimal goodsWeight = rsSkuDomain.getGoodsHangweight();
        if(goodsNum.compareTo(BigDecimal.ZERO) == 0){
            goodsNum = rsSkuDomain.getGoodsNum();
        }
        if(goodsWeight.compareTo(BigDecimal.ZERO) == 0){
            goodsWeight = rsSkuDomain.getGoodsWeight();
        }
        if(null == goodsNum){
            goodsNum = BigDecimal.ZERO;
        }
        if(null == goodsWeight){
            goodsWeight = BigDecimal.ZERO;
        }
        // Weight uses the same dgnumPrice as quantity in every mode.
        if("0".equals(pro)){
            rnum = goodsNum.subtract(disRsSkuDomain.getDgnumPrice());
            rweight = goodsWeight.subtract(disRsSkuDomain.getDgnumPrice());
        }else if("1".equals(pro)){
            rnum = disRsSkuDomain.getDgnumPrice().divide(new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
            rweight =  disRsSkuDomain.getDgnumPrice().divide(new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);

        }else if("2".equals(pro)){
            rnum = disRsSkuDomain.getDgnumPrice();
            rweight = disRsSkuDomain.getDgnumPrice();
        }
        // dgnumVer 1 rounds half-up to one decimal, 2 half-up to an integer, 3 down to an integer
        // and 4 half-up to two decimals; 0 or any other value keeps the raw result.
        if(0 != ver){
            if(1 == ver){
                rnum = rnum.setScale(1, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(1, BigDecimal.ROUND_HALF_UP);
            }else if(2 == ver){
                rnum = rnum.setScale(0, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(0, BigDecimal.ROUND_HALF_UP);
            }else if(3 == ver){
                rnum = rnum.setScale(0, BigDecimal.ROUND_DOWN);
                rweight = rweight.setScale(0, BigDecimal.ROUND_DOWN);
            }
            else if(4 == ver){
                rnum = rnum.setScale(2, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
        // A result at or below dgnumMin marks the record dgoodsPut "0". builSku reads that flag in
        // its listing step, which comes after the stock step, and so unlists the SKU.
        if(rnum.compareTo(disRsSkuDomain.getDgnumMin()) <= 0){
            disRsSkuDomain.setDgoodsPut("0");
        }
        rsSkuDomain.setGoodsNum(rnum);
        rsSkuDomain.setGoodsWeight(rweight);
        rsSkuDomain.setGoodsSupplynum(rnum);
        rsSkuDomain.setGoodsSupplyweight(rweight);
        //商品库存
        if(null != rsResourceGoodsDomain){
            // The goods totals swap the SKU's base for its result: goods 500, base 200 and result
            // 60 give 360. Supply is then set equal to the new total.
            rsResourceGoodsDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum().subtract(goodsNum).add(rnum));
            rsResourceGoodsDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight().subtract(goodsWeight).add(rweight));
            rsResourceGoodsDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsNum());
            rsResourceGoodsDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsWeight());
        }
    }

    /**
     * Overlays channel display data from cache "DisDgoodsuplist-No-channelCode", keyed
     * "channel-0-goodsNo-tenant" and pipe-separated. Positions 1 to 4 set show number, show name,
     * and shop class code and name; the pairs 5/6, 7/8 and 9/10 each append a shop row. Cached
     * files replace the domain's file list. Nothing happens without a channelCode.
     */
    private void setShowInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null == rsResourceGoodsDomain){
            return;
        }
        if(StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode())){
            return;
        }
        String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-" + 0 +"-"+ rsResourceGoodsDomain.getGoodsNo() +"-"+ rsResourceGoodsDomain.getTenantCode());
        if(StringUtils.isNotBlank(showInfo)){
            String[] skuShownoS = showInfo.split("\\|");
            if(null != skuShownoS && skuShownoS.length > 1 && StringUtils.isNotBlank(skuShownoS[1])){
                rsResourceGoodsDomain.setGoodsShowno(skuShownoS[1]);
            }
            if(null != skuShownoS && skuShownoS.length > 2 && StringUtils.isNotBlank(skuShownoS[2])){
                rsResourceGoodsDomain.setGoodsShowname(skuShownoS[2]);
            }
            if(null != skuShownoS && skuShownoS.length > 3 && StringUtils.isNotBlank(skuShownoS[3])){
                rsResourceGoodsDomain.setClasstreeShopcode(skuShownoS[3]);
            }
            if(null != skuShownoS && skuShownoS.length > 4 && StringUtils.isNotBlank(skuShownoS[4])){
                rsResourceGoodsDomain.setClasstreeShopname(skuShownoS[4]);
            }

            if(null != skuShownoS && skuShownoS.length > 5 && StringUtils.isNotBlank(skuShownoS[5])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList = rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null == rsGoodsShopDomainList){
                    rsGoodsShopDomainList = new ArrayList<>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                // The type is computed after the row is added, so the first row appended to an
                // empty list gets "2" and the next one "3".
                rsGoodsShopDomain.setGoodsShopType(String.valueOf(rsGoodsShopDomainList.size()+1));
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[5]);
                if(null != skuShownoS && skuShownoS.length > 6 && StringUtils.isNotBlank(skuShownoS[6])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[6]);
                }
            }
            if(null != skuShownoS && skuShownoS.length > 7 && StringUtils.isNotBlank(skuShownoS[7])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList = rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null == rsGoodsShopDomainList){
                    rsGoodsShopDomainList = new ArrayList<>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopType(String.valueOf(rsGoodsShopDomainList.size()+1));
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[7]);
                if(null != skuShownoS && skuShownoS.length > 8 && StringUtils.isNotBlank(skuShownoS[8])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[8]);
                }
            }

            if(null != skuShownoS && skuShownoS.length > 9 && StringUtils.isNotBlank(skuShownoS[9])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList = rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null == rsGoodsShopDomainList){
                    rsGoodsShopDomainList = new ArrayList<>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopType(String.valueOf(rsGoodsShopDomainList.size()+1));
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[9]);
                if(null != skuShownoS && skuShownoS.length > 10 && StringUtils.isNotBlank(skuShownoS[10])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[10]);
                }
            }
        }

        List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-" + 0 +"-"+ rsResourceGoodsDomain.getGoodsNo() +"-"+ rsResourceGoodsDomain.getTenantCode(),RsGoodsFileDomain.class);
        if(ListUtil.isNotEmpty(disFile)) {
            RsGoodsFileDomain rsGoodsFileDomain2;
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
            for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile){
                rsGoodsFileDomain2 = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain2, rsGoodsFileDomain1);
                    rsGoodsFileDomain2.setGoodsFileCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain2);
                }catch (Exception e){
                }
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
        }
    }

    /**
     * Builds the request's SKUs and totals from the distributed SKUs. For new goods every SKU is
     * new; for existing goods they are matched by skuOldcode against the stored SKUs, and stored
     * SKUs left unmatched are recorded in delSkuId. The goods totals become the sums, with supply
     * equal to quantity, so SKUs of 5 and 7 give 12.
     */
    private void makeDissku(RsResourceGoodsDomain rsResourceGoodsDomain, List<DisRsSkuDomain> disRsSkuDomainList) {
        if(ListUtil.isEmpty(disRsSkuDomainList) || null==rsResourceGoodsDomain){
            return;
        }
        List<RsSkuDomain> skuList=new ArrayList<>();
        List<Integer> delSkuIdList = new ArrayList<>();
        RsSkuDomain rsSkuDomain;
        String goodsCode = rsResourceGoodsDomain.getGoodsCode();
        BigDecimal goodsNum=BigDecimal.ZERO;
        BigDecimal goodsWeight=BigDecimal.ZERO;
        BigDecimal goodsHangnum=BigDecimal.ZERO;
        BigDecimal goodsHangweight=BigDecimal.ZERO;
        if(StringUtils.isBlank(goodsCode)) {
            for (DisRsSkuDomain disRsSkuDomain : disRsSkuDomainList) {
                rsSkuDomain = new RsSkuDomain();
                builSku(rsSkuDomain, disRsSkuDomain, null, rsResourceGoodsDomain);
                goodsNum=goodsNum.add(rsSkuDomain.getGoodsNum());
                goodsWeight=goodsWeight.add(rsSkuDomain.getGoodsWeight());
                goodsHangnum=goodsHangnum.add(rsSkuDomain.getGoodsHangnum());
                goodsHangweight=goodsHangweight.add(rsSkuDomain.getGoodsHangweight());
                skuList.add(rsSkuDomain);
            }
        }else{
            Map<String,Object> parammap = new HashMap<String, Object>();
            parammap.put("goodsCode",  goodsCode);
            parammap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
            Map<String, RsSku> map = makeSkuMap(goodsCode,rsResourceGoodsDomain.getTenantCode());
            // An existing goods with no stored SKUs returns here, leaving the domain's SKU list
            // and totals untouched.
            if(null==map || map.isEmpty()){
                return;
            }
            RsSku rsSku;
            for (DisRsSkuDomain disRsSkuDomain : disRsSkuDomainList) {
                rsSkuDomain = new RsSkuDomain();
                // remove takes each match out of the map, so what remains afterwards are the
                // stored SKUs no longer present in the feed.
                rsSku = map.remove(disRsSkuDomain.getSkuOldcode());
                if(null!=rsSku){
                    try {
                        BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
                        rsSkuDomain.setOldDataState(rsSku.getDataState());
                    } catch (Exception e) {
                        logger.error("rs.RsResourceGoodsBaseServiceImpl.makeDissku.e",e);
                    }
                }
                builSku(rsSkuDomain, disRsSkuDomain, rsSku, rsResourceGoodsDomain);
                goodsNum=goodsNum.add(rsSkuDomain.getGoodsNum());
                goodsWeight=goodsWeight.add(rsSkuDomain.getGoodsWeight());
                goodsHangnum=goodsHangnum.add(rsSkuDomain.getGoodsHangnum());
                goodsHangweight=goodsHangweight.add(rsSkuDomain.getGoodsHangweight());
                skuList.add(rsSkuDomain);
            }
            //未匹配上的旧sku记为待删除
            if(null!=map && !map.isEmpty()){
                for(String key:map.keySet()){
                    delSkuIdList.add(map.get(key).getSkuId());
                }
            }
        }
        rsResourceGoodsDomain.setRsSkuDomainList(skuList);
        rsResourceGoodsDomain.setGoodsHangnum(goodsHangnum);
        rsResourceGoodsDomain.setGoodsHangweight(goodsHangweight);
        rsResourceGoodsDomain.setGoodsNum(goodsNum);
        rsResourceGoodsDomain.setGoodsWeight(goodsWeight);
        rsResourceGoodsDomain.setGoodsSupplynum(goodsNum);
        rsResourceGoodsDomain.setGoodsSupplyweight(goodsWeight);
        if(null!=delSkuIdList && !delSkuIdList.isEmpty()){
            rsResourceGoodsDomain.setDelSkuId(delSkuIdList);
        }
    }

    /**
     * Computes the sale price from a rule when dpriceSync is "0". The base is the SKU's supply
     * price, or dpricePricedef when that is zero; the maker base is its base price, or
     * dpriceMpricedef. dpricePro "0" adds, "1" takes a percentage and "2" sets a fixed value;
     * dpriceVer 0, 1 and 2 round to 2, 1 and 0 decimals. Example: base 80, pro "1" and 125 give
     * 100.00.
     */
    private void setPrice(RsSkuDomain rsSkuDomain, DisRsSkuDomain disRsSkuDomain, RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null==rsSkuDomain || null==disRsSkuDomain){
            return;
        }
        String pro = disRsSkuDomain.getDpricePro();
        String dpriceSync = disRsSkuDomain.getDpriceSync();
        if(StringUtils.isBlank(dpriceSync)){
            dpriceSync="1";
        }
        if(!"0".equals(dpriceSync)){
            return;
        }
        Integer ver = disRsSkuDomain.getDpriceVer();
        if (null==ver){
            ver=0;
        }
        //处理null
        if(null==disRsSkuDomain.getPricesetMakeprice()){
            disRsSkuDomain.setPricesetMakeprice(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getPricesetNprice()){
            disRsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getPricesetRefrice()){
            disRsSkuDomain.setPricesetRefrice(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getDpricePrice()){
            disRsSkuDomain.setDpricePrice(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getDpriceMprice()){
            disRsSkuDomain.setDpriceMprice(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getDpricePricedef()){
            disRsSkuDomain.setDpricePricedef(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getDpriceMpricedef()){
            disRsSkuDomain.setDpriceMpricedef(BigDecimal.ZERO);
        }
        //最终值展示值
        BigDecimal rmoney=BigDecimal.ZERO;
        //成本价
        BigDecimal money = rsSkuDomain.getPricesetAsprice();
        //最终值制造值
        BigDecimal rmmoney=BigDecimal.ZERO;
        //成本价
        BigDecimal mmoney = rsSkuDomain.getPricesetBaseprice();
        if(null==money){
            money=BigDecimal.ZERO;
        }
        if(null==mmoney){
            mmoney=BigDecimal.ZERO;
        }
        if(money.compareTo(BigDecimal.ZERO)==0){
            money=disRsSkuDomain.getDpricePricedef();
        }
        if(mmoney.compareTo(BigDecimal.ZERO)==0){
            mmoney=disRsSkuDomain.getDpriceMpricedef();
        }
        // With a blank or unknown dpricePro, none of the branches runs, so the result stays zero
        // and that zero is written as the sale price.
        if("0".equals(pro)){
            rmoney = money.add(disRsSkuDomain.getDpricePrice());
            rmmoney = mmoney.add(disRsSkuDomain.getDpriceMprice());
        }else if("1".equals(pro)){
            // The divisor step uses scale 2 with rounding mode 4, which BigDecimal defines as
            // ROUND_HALF_UP.
            rmoney = disRsSkuDomain.getDpricePrice().divide(new BigDecimal("100"),2, 4).multiply(money);
            rmmoney = disRsSkuDomain.getDpriceMprice().divide(new BigDecimal("100"),2, 4).multiply(mmoney);
        }else if("2".equals(pro)){
            rmoney = disRsSkuDomain.getDpricePrice();
            rmmoney = disRsSkuDomain.getDpriceMprice();
        }
        if ( 0 == ver) {
            rmoney = rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            rmmoney = rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if( 1== ver) {
            rmoney = rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
            rmmoney = rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
        } else if( 2== ver) {
            rmoney = rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
            rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
        } else if( 3== ver){
        }
        if(null!=rsResourceGoodsDomain) {
            rsResourceGoodsDomain.setPricesetNprice(rmoney);
        }
        //设置制造商价格
        if(disRsSkuDomain.getDpriceMprice().compareTo(BigDecimal.ZERO)!=0){
            if(null!=rsResourceGoodsDomain) {
                rsResourceGoodsDomain.setPricesetMakeprice(rmmoney);
            }
            if(null!=rsSkuDomain) {
                rsSkuDomain.setPricesetMakeprice(rmmoney);
            }
        }
        if(null!=rsSkuDomain) {
            rsSkuDomain.setPricesetNprice(rmoney);
        }
        // The reference price is then recalculated in the same mode from the SKU's reference
        // price, only when that price is positive and without rounding.
        rmoney=BigDecimal.ZERO;
        money=BigDecimal.ZERO;
        if(null!=rsResourceGoodsDomain) {
            money = rsResourceGoodsDomain.getPricesetRefrice();
        }
        if(null!=rsSkuDomain){
            money = rsSkuDomain.getPricesetRefrice();
        }
        if(null==money){
            money=BigDecimal.ZERO;
        }
        if(money.compareTo(BigDecimal.ZERO)>0){
            if("0".equals(pro)){
                rmoney = money.add(disRsSkuDomain.getDpricePrice());
            }else if("1".equals(pro)){
                rmoney = disRsSkuDomain.getDpricePrice().divide(new BigDecimal("100"),2, 4).multiply(money);
            }else if("2".equals(pro)){
                rmoney = disRsSkuDomain.getDpricePrice();
            }
            if(null!=rsResourceGoodsDomain) {
                rsResourceGoodsDomain.setPricesetRefrice(rmoney);
            }
            if(null!=rsSkuDomain) {
                rsSkuDomain.setPricesetRefrice(rmoney);
            }
        }
    }

    /**
     * Indexes the stored SKUs by skuOldcode; when two SKUs share an old code, only the last one
     * read is kept. Blank input or no SKUs gives null.
     */
    private Map<String, RsSku> makeSkuMap(String goodsCode, String tenantCode) {
        if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(goodsCode,tenantCode);
        if(ListUtil.isEmpty(skuList)){
            return null;
        }
        Map<String,RsSku> map = new HashMap<String,RsSku> ();
        for(RsSku rsSku : skuList){
            map.put(rsSku.getSkuOldcode(),rsSku);
        }
        return map;
    }
    
    /**
     *
     * 商品保存数据发送
     *
     */
    protected List<RsSenddataDomain> saveSenddata(List<RsResourceGoods> rsResourceGoodsList, String requestType,boolean sku) {
        // Builds goods messages without an extra SKU attached.
        return saveSenddata(rsResourceGoodsList,requestType,sku,null);
    }

    /**
     * One message per goods, with the fully expanded goods serialized into fdBizcodestr. With sku
     * set, each SKU gets the goods' listing state, listing date, property and type; otherwise,
     * when the goods has no SKUs and rsSkuDomain is given, that single SKU is attached. fdBizcode
     * is the goodsCode and fdBiztype is "RsResourceGoods".
     */
    private List<RsSenddataDomain> saveSenddata(List<RsResourceGoods> rsResourceGoodsList, String requestType,boolean sku,RsSkuDomain rsSkuDomain) {
        if (ListUtil.isEmpty(rsResourceGoodsList)){
            return null;
        }
        List<RsSenddataDomain>rsSenddataDomainList = new ArrayList<>();
        for (RsResourceGoods rsResourceGoods : rsResourceGoodsList){
            // makeReDoamin re-queries all child data, so each message reflects the children stored
            // at the time of the call.
            RsResourceGoodsReDomain rsResourceGoodsReDomain= makeReDoamin(rsResourceGoods, true);
            if (sku &&ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
                for (RsSkuDomain rsSkuDomainn:rsResourceGoodsReDomain.getRsSkuDomainList()){
                    rsSkuDomainn.setDataOpbillstate(rsResourceGoods.getDataOpbillstate());
                    rsSkuDomainn.setSkuHdate(rsResourceGoods.getGoodsHdate());
                    rsSkuDomainn.setGoodsPro(rsResourceGoods.getGoodsPro());
                    rsSkuDomainn.setGoodsType(rsResourceGoods.getGoodsType());
                }
            }else if(ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) && null!= rsSkuDomain){
                List<RsSkuDomain> rsSkuDomainList=new ArrayList<>();
                rsSkuDomain.setSkuHdate(rsResourceGoods.getGoodsHdate());
                rsSkuDomain.setGoodsPro(rsResourceGoods.getGoodsPro());
                rsSkuDomain.setGoodsType(rsResourceGoods.getGoodsType());
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
            }
            String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
            //更新数据
            RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
            rsSenddataDomain.setEsrequestType(requestType);
            rsSenddataDomain.setMemberCode(rsResourceGoods.getMemberCode());
            rsSenddataDomain.setChannelCode(rsResourceGoods.getChannelCode());
            rsSenddataDomain.setTenantCode(rsResourceGoods.getTenantCode());
            rsSenddataDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
            rsSenddataDomain.setFdBizcode(rsResourceGoods.getGoodsCode());
            rsSenddataDomain.setFdBiztype("RsResourceGoods");
            rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
            rsSenddataDomain.setFdBizid(rsResourceGoods.getGoodsId());
            rsSenddataDomain.setFdState(rsResourceGoods.getDataState());
            rsSenddataDomainList.add(rsSenddataDomain);
        }
        return rsSenddataDomainList;
    }

    
    /**
     * 查询所有树
     */
    protected List<RsResourceGoods> queryPntreeBySale(Map<String, Object> parammap){
        List<RsResourceGoods> rsResourceGoods=null;
    	try {
    		rsResourceGoods=rsResourceGoodsMapper.queryPntreeBySale(parammap);
		} catch (Exception e) {
			logger.error("rs.RsResourceGoodsBaseServiceImpl.queryResourceGoodsModel", e);
            return null;
		}
    	return rsResourceGoods;
    }

    /**
     * Pushes this goods' data to its derived copies, the rows whose goodsCodeOld equals its
     * goodsCode. Each copy starts from the source's non-null values, then gets back its own id,
     * code, channel, member, prices, origin, show number and similar fields, and is updated
     * through updateResourceGoodsByOld without an SKU list.
     */
    protected void updateChannelGoods(RsResourceGoods rsResourceGoods) {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        map.put("goodsCodeOld", rsResourceGoods.getGoodsCode());
        List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(map);
        if(goodsList==null){
            return;
        }
        for(RsResourceGoods goods:goodsList){
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            try {
                //复制所有非null数据
                BeanUtils.copyAllPropertysNotNull(rsResourceGoodsDomain, rsResourceGoods);
            } catch (Exception e) {
                logger.error("updateChannelGoods", e);
            }


            //下面设置为自己的goodsid
            rsResourceGoodsDomain.setGoodsId(goods.getGoodsId());
            rsResourceGoodsDomain.setGoodsCode(goods.getGoodsCode());
            rsResourceGoodsDomain.setChannelCode(goods.getChannelCode());
            rsResourceGoodsDomain.setMemberCode(goods.getMemberCode());
            rsResourceGoodsDomain.setMemberName(goods.getMemberName());
            rsResourceGoodsDomain.setPricesetAsprice(goods.getPricesetAsprice());
            rsResourceGoodsDomain.setPricesetBaseprice(goods.getPricesetBaseprice());
            rsResourceGoodsDomain.setPricesetNprice(goods.getPricesetNprice());
            rsResourceGoodsDomain.setPricesetMakeprice(goods.getPricesetMakeprice());
            rsResourceGoodsDomain.setRsSkuDomainList(null);
            rsResourceGoodsDomain.setGoodsOldcode(goods.getGoodsOldcode());
            rsResourceGoodsDomain.setGoodsCodeOld(goods.getGoodsCodeOld());
            rsResourceGoodsDomain.setGoodsOrigin(goods.getGoodsOrigin());
            rsResourceGoodsDomain.setChannelName(goods.getChannelName());
            rsResourceGoodsDomain.setGoodsShowno(goods.getGoodsShowno());
            rsResourceGoodsDomain.setGoodsSale1(goods.getGoodsSale1());
            // With skuflag true and no SKU list, no SKU codes are collected, and delGoodsData
            // still calls the SKU service with an empty code map.
            updateResourceGoodsByOld(rsResourceGoodsDomain,null,true);
        }
    }

    /**
     * 保存商品sku编辑
     * @param editSkuDomain
     * @param rsResourceGoods
     * @param oldRsSku
     * @return
     */
    protected List<RsSenddataDomain> saveSkuEdit(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods, RsSku oldRsSku ) {
        if( null==oldRsSku || null==editSkuDomain || null ==rsResourceGoods){
            return null;
        }
        // Builds the goods column map from the non-blank edit fields. updateGoodsNum then adds
        // stock, prices and other values and updates the goods, the SKU is updated next, and the
        // goods' listing is reconciled with its SKUs. Messages come from the SKU service only,
        // since updateGoodsNum returns null.
        Map<String,Object> map=new HashMap<>();
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        if (StringUtils.isNotBlank(editSkuDomain.getGinfoCode())){
            map.put("ginfoCode", editSkuDomain.getGinfoCode());
        }
        // An explicit shop class code wins. Otherwise the first shop row supplies code and name,
        // and an explicit shop class name still overrides the row's name.
        if (StringUtils.isNotBlank(editSkuDomain.getClasstreeShopcode())){
            map.put("classtreeShopcode", editSkuDomain.getClasstreeShopcode());
        }else if (ListUtil.isNotEmpty(editSkuDomain.getRsGoodsShopDomainList())){
            map.put("classtreeShopcode", ((RsGoodsShopDomain) editSkuDomain.getRsGoodsShopDomainList().get(0)).getGoodsClassCode());
            map.put("classtreeShopname", ((RsGoodsShopDomain) editSkuDomain.getRsGoodsShopDomainList().get(0)).getGoodsClassName());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getClasstreeShopname())){
            map.put("classtreeShopname", editSkuDomain.getClasstreeShopname());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsPro())){
            map.put("goodsPro", editSkuDomain.getGoodsPro());
            rsResourceGoods.setGoodsPro(editSkuDomain.getGoodsPro());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getSaleChannel())){
            map.put("saleChannel", editSkuDomain.getSaleChannel());
        }
        if (null!=editSkuDomain.getGoodsSdate()){
            map.put("goodsSdate", editSkuDomain.getGoodsSdate());
        }
        if (null!=editSkuDomain.getGoodsEdate()){
            map.put("goodsEdate", editSkuDomain.getGoodsEdate());
        }
        // The SKU dates are mirrored into the goods' own date columns in the same map.
        if (null!=editSkuDomain.getSkuOdate()){
            map.put("skuOdate", editSkuDomain.getSkuOdate());
            map.put("goodsOdate", editSkuDomain.getSkuOdate());
        }

        if (null!=editSkuDomain.getSkuHdate()){
            map.put("skuHdate", editSkuDomain.getSkuHdate());
            map.put("goodsHdate", editSkuDomain.getSkuHdate());
        }
        List<RsSenddataDomain> rsSenddataList = updateGoodsNum(oldRsSku, editSkuDomain, rsResourceGoods, map);
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<>();
        }
        //修改sku
        List<RsSenddataDomain> skursSenddataList = rsSkuService.updateSkuEdit(editSkuDomain,rsResourceGoods);
        if (ListUtil.isNotEmpty(skursSenddataList)){
            rsSenddataList.addAll(skursSenddataList);
        }
        Integer dataOpbillstate = rsResourceGoods.getDataOpbillstate();
        if (null==dataOpbillstate){
            dataOpbillstate=0;
        }
        //按sku单据状态同步商品的单据状态
        if (dataOpbillstate==ResourcesConstants.DATA_OPBILLSTATE_0){
            Map<String, Object> skumap = new HashMap<>();
            skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            skumap.put("tenantCode", rsResourceGoods.getTenantCode());
            skumap.put("goodsCode", rsResourceGoods.getGoodsCode());
            QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(skumap);
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_2);
                map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
                map.put("tenantCode", rsResourceGoods.getTenantCode());
                map.put("goodsCode", rsResourceGoods.getGoodsCode());
                updateGoods(map);
            }
        }else if( dataOpbillstate==ResourcesConstants.DATA_OPBILLSTATE_1){
            Map<String, Object> skumap = new HashMap<>();
            skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            skumap.put("tenantCode", rsResourceGoods.getTenantCode());
            skumap.put("goodsCode", rsResourceGoods.getGoodsCode());
            QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(skumap);
            if (null == qlist ||ListUtil.isEmpty(qlist.getList())) {
                map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_0);
                map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
                map.put("tenantCode", rsResourceGoods.getTenantCode());
                map.put("goodsCode", rsResourceGoods.getGoodsCode());
                updateGoods(map);
            }
        }
        return rsSenddataList;
    }

 
    /**
     * 根据sku修改商品的库存、价格、商品信息、图片文件等信息
     *
     * @param oldRsSku       修改前的sku
     * @param editSkuDomain sku最新数据
     * @param rsResourceGoods 商品对象
     * @param map 商品更新参数
     * @return 始终为null
     */
    protected List<RsSenddataDomain> updateGoodsNum(RsSku oldRsSku, EditSkuDomain editSkuDomain,RsResourceGoods rsResourceGoods, Map<String,Object> map) {
        if (null == oldRsSku || null == editSkuDomain || null == map) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoodsNum.param");
        }

        // Null supply figures on the goods and the old SKU are zeroed in place so the arithmetic
        // below works.
        if (null == rsResourceGoods.getGoodsSupplynum()) {
            rsResourceGoods.setGoodsSupplynum(BigDecimal.ZERO);
        }
        if (null == rsResourceGoods.getGoodsSupplyweight()) {
            rsResourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);
        }
        if (null == oldRsSku.getGoodsSupplynum()) {
            oldRsSku.setGoodsSupplynum(BigDecimal.ZERO);
        }
        if (null == oldRsSku.getGoodsSupplyweight()) {
            oldRsSku.setGoodsSupplyweight(BigDecimal.ZERO);
        }

        // 判断是否有发货数量
        if (null != editSkuDomain.getGoodsSupplynum()) {
            // The goods total swaps the old SKU figure for the new one: goods 30, old SKU 10 and
            // new 4 give 24, which is written to both goodsSupplynum and goodsNum in the map.
            BigDecimal supplyNum = rsResourceGoods.getGoodsSupplynum().subtract(oldRsSku.getGoodsSupplynum()).add(editSkuDomain.getGoodsSupplynum());//商品数量，去掉修改sku之前的数量，加上当前sku数量
            map.put("goodsSupplynum", supplyNum);
            map.put("goodsNum", supplyNum);
            rsResourceGoods.setGoodsSupplynum(editSkuDomain.getGoodsSupplynum());
            rsResourceGoods.setGoodsNum(editSkuDomain.getGoodsNum());

        }

        // 判断是否有发货重量
        if (null != editSkuDomain.getGoodsSupplyweight()) {
            BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight().subtract(oldRsSku.getGoodsSupplyweight()).add(editSkuDomain.getGoodsSupplyweight());//商品重量，去掉修改sku之前的重量，加上当前sku重量
            map.put("goodsSupplyweight", goodsSupplyweight);
            map.put("goodsWeight", goodsSupplyweight);
            rsResourceGoods.setGoodsSupplyweight(editSkuDomain.getGoodsSupplyweight());
            rsResourceGoods.setGoodsWeight(editSkuDomain.getGoodsWeight());

        }

        // 判断是否有门店零售价
        if (null != editSkuDomain.getPricesetNprice()) {
            map.put("pricesetNprice", editSkuDomain.getPricesetNprice());
            rsResourceGoods.setPricesetNprice(editSkuDomain.getPricesetNprice());
        }

        // 判断是否有店主进货价
        if (null != editSkuDomain.getPricesetMakeprice()) {
            map.put("pricesetMakeprice", editSkuDomain.getPricesetMakeprice());
            rsResourceGoods.setPricesetMakeprice(editSkuDomain.getPricesetMakeprice());
        }

        // 判断是否有供应价
        if (null != editSkuDomain.getPricesetAsprice()) {
            map.put("pricesetAsprice", editSkuDomain.getPricesetAsprice());
            rsResourceGoods.setPricesetAsprice(editSkuDomain.getPricesetAsprice());
        }

        if (null != editSkuDomain.getGoodsType()) {
            map.put("goodsType", editSkuDomain.getGoodsType());
            rsResourceGoods.setGoodsType(editSkuDomain.getGoodsType());
        }

        if (null != editSkuDomain.getPricesetType()) {
            map.put("pricesetType", editSkuDomain.getPricesetType());
            rsResourceGoods.setPricesetType(editSkuDomain.getPricesetType());
        }

        if (null != editSkuDomain.getGoodsTopnum()) {
            map.put("goodsTopnum", editSkuDomain.getGoodsTopnum());
            rsResourceGoods.setGoodsTopnum(editSkuDomain.getGoodsTopnum());
        }

        if (null != editSkuDomain.getGoodsMinnum()) {
            map.put("goodsMinnum", editSkuDomain.getGoodsMinnum());
            rsResourceGoods.setGoodsMinnum(editSkuDomain.getGoodsMinnum());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getGoodsRemark())) {
            map.put("goodsRemark", editSkuDomain.getGoodsRemark());
            rsResourceGoods.setGoodsRemark(editSkuDomain.getGoodsRemark());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getGoodsWebremark())) {
            map.put("goodsWebremark", editSkuDomain.getGoodsWebremark());
            rsResourceGoods.setGoodsWebremark(editSkuDomain.getGoodsWebremark());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getGoodsName())) {
            map.put("goodsName", editSkuDomain.getGoodsName());
            rsResourceGoods.setGoodsName(editSkuDomain.getGoodsName());
            rsResourceGoods.setGoodsShowname(editSkuDomain.getGoodsName());
        }

        if (null != editSkuDomain.getGoodsSort()) {
            map.put("goodsSort", editSkuDomain.getGoodsSort());
            rsResourceGoods.setGoodsSort(editSkuDomain.getGoodsSort());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getGoodsDayinfo())) {
            map.put("goodsDayinfo", editSkuDomain.getGoodsDayinfo());
            rsResourceGoods.setGoodsDayinfo(editSkuDomain.getGoodsDayinfo());
        }

        if (null != editSkuDomain.getGoodsOneweight()) {
            map.put("goodsOneweight", editSkuDomain.getGoodsOneweight());
            rsResourceGoods.setGoodsOneweight(editSkuDomain.getGoodsOneweight());
        }

        // 判断是否有销售渠道
        if (StringUtils.isNotBlank(editSkuDomain.getSaleChannel())) {
            map.put("saleChannel", editSkuDomain.getSaleChannel());
            rsResourceGoods.setSaleChannel(editSkuDomain.getSaleChannel());
        }

        if (null != editSkuDomain.getPricesetMakeshow()) {
            map.put("pricesetMakeshow", editSkuDomain.getPricesetMakeshow());
            rsResourceGoods.setPricesetMakeshow(editSkuDomain.getPricesetMakeshow());
        }


        //设置商品图片
        List<RsGoodsFileDomain> rsGoodsFileDomainList = updateGoodsPric(editSkuDomain, rsResourceGoods, map);

        // The result of updateGoods is not checked.
        updateGoods(map); // 修改商品


        //判断是否有图片
        if (ListUtil.isNotEmpty(rsGoodsFileDomainList)) {
            rsGoodsOtherService.delGoodsFileByGoodsCode(getQueryParamMap("goodsCode,tenantCode", new Object[]{rsResourceGoods.getGoodsCode(), editSkuDomain.getTenantCode()}));//删除文件数据
            rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        }
        //商品门店信息
        if (ListUtil.isNotEmpty(editSkuDomain.getRsGoodsShopDomainList())) {
            // Shop rows are deleted by goods and then re-inserted from the edit through
            // saveNewGoodsShopBatch.
            rsGoodsShopService.deleteGoodsShopByGoodsCode(editSkuDomain.getTenantCode(), rsResourceGoods.getGoodsCode());//先根据商品编号与租户编号删除商品门店关系
            for (RsGoodsShopDomain rsGoodsShopDomain : editSkuDomain.getRsGoodsShopDomainList()) {
                rsGoodsShopDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsShopDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
                rsGoodsShopDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsShopDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
                rsGoodsShopDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsShopDomain.setMemberName(rsResourceGoods.getMemberName());
            }
            rsGoodsShopService.saveNewGoodsShopBatch(editSkuDomain.getRsGoodsShopDomainList());
        }

        return  null;

    }

    /**
     * 设置商品主图并整理商品文件
     *
     * @param editSkuDomain
     * @param rsResourceGoods
     * @param map
     * @return 商品文件列表
     */
    private List<RsGoodsFileDomain> updateGoodsPric(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods, Map<String, Object> map) {
        // Detaches the edit's files from the SKU (skuCode null), stamps them with the goods'
        // identity and chooses the cover as in setGoodsFile; the edit's own dataPic is the
        // fallback. Only a non-blank cover is put into the map.
        List<RsGoodsFileDomain> rsGoodsFileDomainList = editSkuDomain.getRsGoodsFileDomainList();
        String dataPic = editSkuDomain.getDataPic();
        if (ListUtil.isNotEmpty(rsGoodsFileDomainList) && null != rsGoodsFileDomainList.get(0)) {
            dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
            boolean picflag = false;
            if (!FileType.fileTypepic(dataPic)) {
                picflag = true;
            }
            for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
                rsGoodsFileDomain.setGoodsFileId(null);
                rsGoodsFileDomain.setGoodsFileCode(null);
                if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
                    continue;
                }
                if (picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    picflag = false;
                }
                rsGoodsFileDomain.setSkuCode(null);
                rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
                if (rsGoodsFileDomain.getDefaultState() != null && rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1 && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    break;
                }
            }
        }
        editSkuDomain.setDataPic(dataPic);
        if (StringUtils.isNotBlank(dataPic)) {
            map.put("dataPic", dataPic);
            rsResourceGoods.setDataPic(dataPic);
        }
        return rsGoodsFileDomainList;
    }

    /**
     * 检查修改的sku参数
     *
     * @param editSkuDomain
     * @return 错误信息，无错误时为空串
     */
    private String checkSkuEdit(EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            return "参数为空";
        }
        String msg = "";
        // skuNo alone satisfies the id, code and goods-code checks, because updateSkuEdit resolves
        // the SKU from it.
        if (null == editSkuDomain.getSkuId() && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            msg += "SkuId为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getSkuCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            msg += "skuCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getGoodsCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            msg += "goodsCode为空;";
        }

        // Makes supply and stock agree: a missing figure copies the other, and when both are
        // present but differ, the supply figure wins. Example: supply 5 with quantity 7 sets
        // quantity to 5.
        if (null != editSkuDomain.getGoodsSupplynum() && null == editSkuDomain.getGoodsNum()) {
            editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
        }
        if (null != editSkuDomain.getGoodsSupplyweight() && null == editSkuDomain.getGoodsWeight()) {
            editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
        }

        if (null == editSkuDomain.getGoodsSupplynum() && null != editSkuDomain.getGoodsNum()) {
            editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsNum());
        }
        if (null == editSkuDomain.getGoodsSupplyweight() && null != editSkuDomain.getGoodsWeight()) {
            editSkuDomain.setGoodsSupplyweight(editSkuDomain.getGoodsWeight());
        }

        if (null != editSkuDomain.getGoodsSupplynum() && editSkuDomain.getGoodsSupplynum().compareTo(editSkuDomain.getGoodsNum()) != 0) {
            editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
        }
        if (null != editSkuDomain.getGoodsSupplyweight() && editSkuDomain.getGoodsSupplyweight().compareTo(editSkuDomain.getGoodsWeight()) != 0) {
            editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
        }
        return msg;
    }

    /**
     * 商品更新
     *
     * @param map
     * @return 是否有数据被更新
     */
    private boolean updateGoods(Map<String, Object> map) {
        // Returns whether any row changed; mapper errors throw with the map text instead of
        // returning false.
        if (null == map || map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateGoodsNumByCode(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoods", map.toString(), e);
        }
    }

    /**
     * Same contract as updateGoods, for the next-state columns.
     */
    protected boolean updateGoodsNextByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateGoodsNextByCode(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoodsNextByCode", map.toString(), e);
        }
    }

    /**
     * Same contract as updateGoods, for the sp columns.
     */
    protected boolean updateGoodsSpByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateGoodsSp(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoodsSpByCode", map.toString(), e);
        }
    }
    /**
     * 锁定商品数据
     *
     * @param map
     * @return 是否有数据被锁定
     */
    private boolean lockGoodsData(Map<String, Object> map) {
        // Callers treat false as "skip this goods": updateResourceState moves on to the next id,
        // while updateSkuState, deletesku and updateSkuEdit return null.
        if (map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.lockDataByCode(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.lockGoodsData", map.toString(), e);
        }
    }

    /**
     * Sorts the ids ascending in place; updateResourceState locks goods in this order.
     */
    private List<Integer> disIdSort(List<Integer> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<Integer>() {
            @Override
            public int compare(Integer arg0, Integer arg1) {
                if (arg0 > arg1) {
                    return 1;
                } else if (arg0 < arg1) {
                    return -1;
                }
                return arg0.compareTo(arg0);
            }
        });
        return dlist;
    }

    //根据SKU状态更新商品状态
    private List<RsSenddataDomain> updateGoodsBySku(Integer dataState, Integer oldDataState, RsResourceGoods rsResourceGoods, Map<String, Object> parammap) {
        // Derives the goods state after one SKU has changed. Leaving state 2 while listed: without
        // listed SKUs the goods takes the target state unlisted and gets an "update" message;
        // otherwise only parammap is applied. Entering state 2 while unlisted: with a listed SKU
        // the goods is listed. For target NO, or when leaving NO, the goods moves once no SKU
        // remains in the other state. A null oldDataState uses the goods' current state.
        if (null != dataState && null != rsResourceGoods) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", rsResourceGoods.getTenantCode());
            map.put("goodsCode", rsResourceGoods.getGoodsCode());
            QueryResult<RsSku> qlist = null;
            List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
            if (null == oldDataState)
                oldDataState = rsResourceGoods.getDataState();
            //目标状态不是GOODS_DATA_STATE_2，且商品单据状态为DATA_OPBILLSTATE_1
            if (ResourcesConstants.GOODS_DATA_STATE_2.intValue() != dataState.intValue() && rsResourceGoods.getDataOpbillstate() == ResourcesConstants.DATA_OPBILLSTATE_1) {
                map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
                qlist = rsSkuService.querySkuOnePage(map);
                if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                    String goodsCode = rsResourceGoods.getGoodsCode();
                    String tenantCode = rsResourceGoods.getTenantCode();
                    Map<String, Object> umap = new HashMap<String, Object>();
                    umap.put("dataState", dataState);
                    umap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
                    umap.put("goodsHdate", getSysDate());
                    umap.put("tenantCode", tenantCode);
                    umap.put("goodsCode", goodsCode);
                    if (MapUtil.isNotEmpty(parammap)) {
                        umap.putAll(parammap);
                    }
                    rsResourceGoods.setDataState(dataState);
                    rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
                    if (updateGoods(umap)) {
                        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
                        rsResourceGoodsList.add(rsResourceGoods);
                        rsSenddataList = saveSenddata(rsResourceGoodsList, "update", false);
                    } else {
                        logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsBySku.updateGoods", umap.toString());
                    }
                } else {
                    // With listed SKUs remaining, only parammap is applied; updateGoods returns
                    // false for a null map, so nothing is written in that case.
                    updateGoods(parammap);
                }
            } else if (ResourcesConstants.GOODS_DATA_STATE_2.intValue() == dataState.intValue() && rsResourceGoods.getDataOpbillstate() == ResourcesConstants.DATA_OPBILLSTATE_0) {
                map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
                qlist = rsSkuService.querySkuOnePage(map);
                if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                    String goodsCode = rsResourceGoods.getGoodsCode();
                    String tenantCode = rsResourceGoods.getTenantCode();
                    Map<String, Object> umap = new HashMap<String, Object>();
                    umap.put("dataState", dataState);
                    umap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
                    umap.put("goodsHdate", getSysDate());
                    umap.put("tenantCode", tenantCode);
                    umap.put("goodsCode", goodsCode);
                    if (MapUtil.isNotEmpty(parammap)) {
                        umap.putAll(parammap);
                    }
                    rsResourceGoods.setDataState(dataState);
                    rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
                    if (updateGoods(umap)) {
                        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
                        rsResourceGoodsList.add(rsResourceGoods);
                        rsSenddataList = saveSenddata(rsResourceGoodsList, "update", false);
                    } else {
                        logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsBySku.updateGoods", umap.toString());
                    }
                }
            } else if (ResourcesConstants.GOODS_DATA_STATE_NO.intValue() == dataState.intValue()) {
                map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_0);
                qlist = rsSkuService.querySkuOnePage(map);
                if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                    String goodsCode = rsResourceGoods.getGoodsCode();
                    String tenantCode = rsResourceGoods.getTenantCode();
                    Map<String, Object> umap = new HashMap<String, Object>();
                    umap.put("dataState", dataState);
                    umap.put("tenantCode", tenantCode);
                    umap.put("goodsCode", goodsCode);
                    if (MapUtil.isNotEmpty(parammap)) {
                        umap.putAll(parammap);
                    }
                    rsResourceGoods.setDataState(dataState);
                    if (updateGoods(umap)) {
                        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
                        rsResourceGoodsList.add(rsResourceGoods);
                        rsSenddataList = saveSenddata(rsResourceGoodsList, "update", false);
                    } else {
                        logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsBySku.updateGoods", umap.toString());
                    }
                }
                // Whatever the SKU check found, the goods row is then written with the target
                // state, using the lookup map when no parammap was given.
                if (null == parammap)
                    parammap = map;
                parammap.put("dataState", dataState);
                updateGoods(parammap);
            } else if (ResourcesConstants.GOODS_DATA_STATE_NO.intValue() == oldDataState.intValue()) {
                map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_NO);
                qlist = rsSkuService.querySkuOnePage(map);
                if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                    String goodsCode = rsResourceGoods.getGoodsCode();
                    String tenantCode = rsResourceGoods.getTenantCode();
                    Map<String, Object> umap = new HashMap<String, Object>();
                    umap.put("dataState", dataState);
                    umap.put("tenantCode", tenantCode);
                    umap.put("goodsCode", goodsCode);
                    if (MapUtil.isNotEmpty(parammap)) {
                        umap.putAll(parammap);
                    }
                    rsResourceGoods.setDataState(dataState);
                    if (updateGoods(umap)) {
                        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
                        rsResourceGoodsList.add(rsResourceGoods);
                        rsSenddataList = saveSenddata(rsResourceGoodsList, "update", false);
                    } else {
                        logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsBySku.updateGoods", umap.toString());
                    }
                }
                if (null == parammap)
                    parammap = map;
                parammap.put("dataState", dataState);
                updateGoods(parammap);
            }
            return rsSenddataList;
        } else {
            return null;
        }
    }

    //修改商品状态（多个），逐个加锁处理
    protected List<RsSenddataDomain> updateResourceState(List<Integer> goodsIds, Integer dataState, Integer oldDataState) {
        // The ids are sorted first, and each goods is locked before it is read; goods that cannot
        // be locked are skipped. A goods already in the target state aborts the whole call with
        // "该商品状态已处理".
        if (ListUtil.isEmpty(goodsIds) || null == dataState)
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceSate" + ".null", "数据为空");
        goodsIds = disIdSort(goodsIds);
        Map<String, Object> map = new HashMap<String, Object>();
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        for (Integer goodsId : goodsIds) {
            map.put("goodsId", goodsId);
            if (!lockGoodsData(map)) {
                continue;
            }
            RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
            if (null == rsResourceGoods)
                throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceSate", "rsResourceGoods is null");
            if (dataState.intValue() == rsResourceGoods.getDataState().intValue())
                throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceSate" + ".", "该商品状态已处理");
            List<RsSenddataDomain> goodsSenddataList = updateGoodsPass(rsResourceGoods, true, dataState, rsResourceGoods.getDataState());
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }
        }
        return rsSenddataList;
    }

    //更新SKU状态并同步商品状态
    protected List<RsSenddataDomain> updateSkuState(RsSku rsSku, Integer dataState, Integer oldDataState) {
        // Locks the goods by code, changes the SKU's state through the SKU service, then derives
        // the goods state from its SKUs with updateGoodsBySku. SKU messages come before goods
        // messages.
        if (null == rsSku || null == dataState)
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuState", " param is null");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", rsSku.getTenantCode());
        map.put("goodsCode", rsSku.getGoodsCode());
        if (!lockGoodsData(map)) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods)
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuStateById" + ".rsResourceGoods is null");
        List<RsSenddataDomain> rsSenddataList = rsSkuService.updatetSkuPassBySkuCodeNew(dataState, oldDataState, rsSku.getSkuCode(), rsSku.getTenantCode(), rsResourceGoods);
        if (null == rsSenddataList)
            rsSenddataList = new ArrayList<RsSenddataDomain>();

        List<RsSenddataDomain> rsSenddataList1 = updateGoodsBySku(dataState, oldDataState, rsResourceGoods, null);
        if (ListUtil.isNotEmpty(rsSenddataList1)) {
            rsSenddataList.addAll(rsSenddataList1);
        }
        return rsSenddataList;
    }

    /**
     * Builds a SKU edit from a distributed SKU and the stored SKU with the same old code; with no
     * stored SKU the result is null. Fields set to null here are left unchanged by updateGoodsNum,
     * which writes only non-null values, so the "keep local" flags null out prices or stock.
     * Files, shops and goods-level fields come from the attached distributed goods.
     */
    protected EditSkuDomain makeSkuEdit(DisRsSkuDomain disRsSkuDomain) {
        if (null == disRsSkuDomain)
            return null;
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
        parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
        parammap.put("channelCode", disRsSkuDomain.getChannelCode());
        parammap.put("goodsPro",disRsSkuDomain.getGoodsPro());
        RsSku oldsku = rsSkuService.getRsSkuModelByOldCode(parammap);
        if (null == oldsku) {
            logger.error("rs.RsResourceGoodsBaseServiceImpl.makeSkuEdit.oldsku", parammap.toString());
            return null;
        }
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        RsSkuDomain rsSkuDomain1 = new RsSkuDomain();
        try {
            // rsSkuDomain1 is a separate copy of the stored SKU and serves as the base for
            // setPrice and setNum, so the rules compute from stored values.
            BeanUtils.copyAllPropertys(editSkuDomain, oldsku);
            BeanUtils.copyAllPropertys(rsSkuDomain1,oldsku);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsBaseServiceImpl.makeSkuEdit.e", e);
        }
        try {
            BeanUtils.copyAllPropertys(editSkuDomain, disRsSkuDomain);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsBaseServiceImpl.makeSkuEdit.e1", e);
        }
        DisRsResourceGoodsDomain disRsResourceGoodsDomain = disRsSkuDomain.getDisRsResourceGoodsDomain();
        if(null !=disRsResourceGoodsDomain){
            editSkuDomain.setRsGoodsFileDomainList(disRsResourceGoodsDomain.getRsGoodsFileDomainList());
            editSkuDomain.setRsGoodsShopDomainList(disRsResourceGoodsDomain.getRsGoodsShopDomainList());

        }
        editSkuDomain.setGoodsCode(oldsku.getGoodsCode());
        if ("0".equals(disRsSkuDomain.getDgoodsUprice())) {
            editSkuDomain.setPricesetNprice(null);
            editSkuDomain.setPricesetMakeprice(null);

            editSkuDomain.setPricesetAsprice(null);
            editSkuDomain.setPricesetInsideprice(null);
            editSkuDomain.setPricesetBaseprice(null);
        } else {
            if ("0".equals(disRsSkuDomain.getDpriceSync())) {
                // With dpriceSync "0", only the sale and maker prices are recalculated; the
                // supply, inside and base prices are nulled so they stay unchanged.
                setPrice(rsSkuDomain1, disRsSkuDomain, null);
                editSkuDomain.setPricesetNprice(rsSkuDomain1.getPricesetNprice());
                editSkuDomain.setPricesetMakeprice(rsSkuDomain1.getPricesetMakeprice());

                editSkuDomain.setPricesetAsprice(null);
                editSkuDomain.setPricesetInsideprice(null);
                editSkuDomain.setPricesetBaseprice(null);
            } else {
                editSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                editSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                editSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }
        if ("0".equals(disRsSkuDomain.getDgoodsUnum())) {
            editSkuDomain.setGoodsNum(null);
            editSkuDomain.setGoodsWeight(null);
            editSkuDomain.setGoodsSupplynum(null);
            editSkuDomain.setGoodsSupplyweight(null);
            editSkuDomain.setGoodsHangnum(null);
            editSkuDomain.setGoodsHangweight(null);
        } else {
            // With dgnumSync "0", quantity and supply come from setNum on the stored SKU copy and
            // the hanging figures are left unchanged; otherwise only the hanging figures are taken
            // from the record.
            if ("0".equals(disRsSkuDomain.getDgnumSync())) {
                setNum(rsSkuDomain1,disRsSkuDomain, null);
                editSkuDomain.setGoodsNum(rsSkuDomain1.getGoodsNum());
                editSkuDomain.setGoodsWeight(rsSkuDomain1.getGoodsWeight());
                editSkuDomain.setGoodsSupplynum(rsSkuDomain1.getGoodsSupplynum());
                editSkuDomain.setGoodsSupplyweight(rsSkuDomain1.getGoodsSupplyweight());
                editSkuDomain.setGoodsHangnum(null);
                editSkuDomain.setGoodsHangweight(null);
            } else {
                editSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                editSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }
        if ("0".equals(disRsSkuDomain.getDgoodsPic())) {
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
            List<RsGoodsFileDomain> goodsFileDomains=oldsku.getRsGoodsFileDomainList();
            if (ListUtil.isEmpty(goodsFileDomains)) {
                QueryResult<RsGoodsFile> queryResult = rsGoodsOtherService.queryGoodsFilePage(getQueryParamMap("tenantCode,skuCode", new Object[]{oldsku.getTenantCode(), oldsku.getSkuCode()}));
                if(null != queryResult &&  !ListUtil.isEmpty(queryResult.getList())){
                   List<RsGoodsFile> rsGoodsFiles=queryResult.getList();
                   RsGoodsFileDomain rsGoodsFileDomain =null;
                    List<RsGoodsFileDomain> rsGoodsFileDomainsPic = new ArrayList<RsGoodsFileDomain>();
                    for(RsGoodsFile rsGoodsFile :rsGoodsFiles){
                        rsGoodsFileDomain=new RsGoodsFileDomain();
                        makeGoodsFileDomain(rsGoodsFile,rsGoodsFileDomain);
                        rsGoodsFileDomainsPic.add(rsGoodsFileDomain);
                    }
                    buildGoodsFile(rsGoodsFileDomains, rsGoodsFileDomainsPic);

                }else {
                    buildGoodsFile(rsGoodsFileDomains, disRsSkuDomain.getRsGoodsFileDomainList());
                }
            }
            editSkuDomain.setRsSkuFileDomainList(rsGoodsFileDomains);
        } else {
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
            buildGoodsFile(rsGoodsFileDomains, disRsSkuDomain.getRsGoodsFileDomainList());
            editSkuDomain.setRsSkuFileDomainList(rsGoodsFileDomains);
        }
        if ("0".equals(disRsSkuDomain.getDgoodsRemark())) {
            if(null != disRsResourceGoodsDomain) {
                editSkuDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
            }
            if(null !=oldsku){
                // This lookup calls the mapper directly, so an error propagates instead of being
                // logged. A non-blank stored goods remark overrides the distributed one.
                RsResourceGoods rsResourceGoods  = rsResourceGoodsMapper.getByCode(getQueryParamMap("tenantCode,goodsCode", new Object[]{oldsku.getTenantCode(), oldsku.getGoodsCode()}));
                if(null !=rsResourceGoods&& StringUtils.isNotBlank(rsResourceGoods.getGoodsRemark())){
                    editSkuDomain.setGoodsRemark(rsResourceGoods.getGoodsRemark());
                }
            }
        } else {
            if(null != disRsResourceGoodsDomain) {
                editSkuDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
            }
        }
        if(null != disRsResourceGoodsDomain) {
            editSkuDomain.setGoodsDayinfo(disRsResourceGoodsDomain.getGoodsDayinfo());
            editSkuDomain.setGoodsSort(disRsResourceGoodsDomain.getGoodsSort());
            editSkuDomain.setPricesetType(disRsResourceGoodsDomain.getPricesetType());
            editSkuDomain.setPricesetMakeshow(disRsResourceGoodsDomain.getPricesetMakeshow());
        }

        return editSkuDomain;
    }

    /**
     * Sorts SKUs in place by skuCode and then channelCode; saveMcNum uses it to process child SKUs
     * in a fixed order.
     */
    private List<RsSku> reSkuSort(List<RsSku> dlist) {
        if (ListUtil.isEmpty(dlist))
            return null;
        Collections.sort(dlist, new Comparator<RsSku>() {
            @Override
            public int compare(RsSku arg0, RsSku arg1) {
                String x1 = arg0.getSkuCode();
                String x2 = arg1.getSkuCode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getChannelCode().compareTo(arg1.getChannelCode());
            }
        });
        return dlist;
    }

    /**
     * Same ordering for goods, by goodsCode and then channelCode.
     */
    protected List<RsResourceGoods> resourceGoodsSort(List<RsResourceGoods> dlist) {
        if (ListUtil.isEmpty(dlist))
            return null;
        Collections.sort(dlist, new Comparator<RsResourceGoods>() {
            @Override
            public int compare(RsResourceGoods arg0, RsResourceGoods arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getChannelCode().compareTo(arg1.getChannelCode());
            }
        });
        return dlist;
    }

    /**
     * Orders distributed goods by old code and then channel before saveDisRGoods processes them.
     */
    private List<DisRsResourceGoodsDomain> disRsResourceGoodsSort(List<DisRsResourceGoodsDomain> dlist) {
        if (ListUtil.isEmpty(dlist))
            return null;
        Collections.sort(dlist, new Comparator<DisRsResourceGoodsDomain>() {
            @Override
            public int compare(DisRsResourceGoodsDomain arg0, DisRsResourceGoodsDomain arg1) {
                String x1 = arg0.getGoodsOldcode();
                String x2 = arg1.getGoodsOldcode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getChannelCode().compareTo(arg1.getChannelCode());
            }
        });
        return dlist;
    }

    /**
     * Same ordering for distributed SKUs, by skuOldcode and then channelCode.
     */
    protected List<DisRsSkuDomain> disRsSkuDomainSort(List<DisRsSkuDomain> dlist) {
        if (ListUtil.isEmpty(dlist))
            return null;
        Collections.sort(dlist, new Comparator<DisRsSkuDomain>() {
            @Override
            public int compare(DisRsSkuDomain arg0, DisRsSkuDomain arg1) {
                String x1 = arg0.getSkuOldcode();
                String x2 = arg1.getSkuOldcode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getChannelCode().compareTo(arg1.getChannelCode());
            }
        });
        return dlist;
    }

    /**
     * 
     * <p>
     * Title: deletesku
     * </p>
     * 
     * @param rsSku
     * @return List<RsSenddataDomain>
     */
    protected List<RsSenddataDomain> deletesku(RsSku rsSku) {
        // Deletes one SKU while holding the goods lock. When no SKU of the goods remains, the
        // goods itself is deleted with request type "skudelete", and the deleted SKU is passed
        // along so the goods message still carries it.
        if (null == rsSku) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.deletesku.sku is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", rsSku.getTenantCode());
        map.put("goodsCode", rsSku.getGoodsCode());
        if (!lockGoodsData(map)) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuStateById.rsResourceGoods", map.toString());
        }
        map.put("skuCode", rsSku.getSkuCode());
        RsSkuDomain rsSkuDomain = rsSkuService.getSkuDomainByCode(map);
        if (null == rsSkuDomain) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuStateById.rsSkuDomain", map.toString());
        }
        List<RsSenddataDomain> rsSenddataList = rsSkuService.deleteSkuBySkuCodeNew(rsSkuDomain, rsResourceGoods);
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<RsSenddataDomain>();
        }
        // 如果当前的goods没有可用的sku,直接删除goods
        List<RsSku> qlist = rsSkuService.querySkuByGoodsCode(rsSku.getGoodsCode(), rsSku.getTenantCode());
        if (ListUtil.isEmpty(qlist)) {
            List<RsSenddataDomain> delrsSenddataList = deleteGoods(rsResourceGoods, "skudelete", false, rsSkuDomain);
            if (ListUtil.isNotEmpty(delrsSenddataList)) {
                rsSenddataList.addAll(delrsSenddataList);
            }
        }
        return rsSenddataList;
    }
    
    /**
     * 
     * <p> Title: deletegoodsByGoodsCode </p>
     * <p> Description: 删除goods记录 </p>
     * @param goodsCode
     * @param tenantCode 
     */
    public void deletegoodsByGoodsCode(String goodsCode, String tenantCode) {
        // Unlike delResourceGoodsModelByCode, errors here are only logged and the number of
        // deleted rows is not checked; blank arguments throw.
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl" + "deletegoodsByGoodsCode" + "param " + " is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", goodsCode);
        map.put("tenantCode", tenantCode);
        try {
            rsResourceGoodsMapper.delByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl" + "deletegoodsByGoodsCode", e);
        }
        return;
    }
    
    
    /**
     * 
     * <p> Title: queryCenterChannel </p>
     * <p> Description: 根据平台标识查中心渠道 </p>
     * @param memberCode
     * @param tenantCode
     * @return
     */
    protected List<DisChannel> queryCenterChannel(String memberCode, String tenantCode) {
    
        // Reads the channels cached under memberCode, RsFlowDataServiceImpl.DISCHANNEL_SALE and
        // tenant, joined by "-".
        return (List<DisChannel>) DisUtil.getMapListJson("DisChannel-channelMemcode", memberCode+"-"+RsFlowDataServiceImpl.DISCHANNEL_SALE+"-" + tenantCode, DisChannel.class);

    }
    
    /**
     * 
     * <p> Title: getChannel </p>
     * <p> Description: 查询渠道 </p>
     * @param channelCode
     * @param tenantCode
     * @return
     */
    private DisChannel getChannel(String channelCode, String tenantCode){
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Reads one cached channel under "channel-tenant"; blank arguments give null.
        DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
        return memchannel;
    }

    /**
     * 
     * <p> Title: delChannelGoods </p>
     * <p> Description: 删除渠道下所有商品 </p>
     * @param disChannel
     */
    protected void delChannelGoods(DisChannel disChannel) {
        // Builds a query from the channel's goods scope list: conditions with a blank or "=" term
        // are grouped by type, with several values joined by commas, and loadDelDb then pages
        // through the matching SKUs. loadDelDb also calls getChannelStr, which can overwrite these
        // keys with its own values.
        if (null == disChannel) {
            return;
        }
        DisDgoods disDgoods = (DisDgoods) DisUtil.getMapJson("DisDgoods-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgoods.class);
        Map<String, Object> map = new HashMap<String, Object>();
        if (null != disDgoods) {

            String json = DisUtil.getRemotMap("DisDgoodsScopelist-DgoodsCodeDel", disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
            if (StringUtils.isNotBlank(json)) {
                List<DisDgoodsScopelist> scopelist = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsScopelist.class);
                if (ListUtil.isNotEmpty(scopelist)) {
                    String value = "";
                    for (DisDgoodsScopelist disDgoodsScopelist : scopelist) {
                        if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm()) || "=".equals(disDgoodsScopelist.getDgoodsScopelistTerm())) {
                            
                            value = (String) map.get(disDgoodsScopelist.getDgoodsScopelistType());
                            if (StringUtils.isNotBlank(value)) {
                                value += ","+disDgoodsScopelist.getDgoodsScopelistValue();
                            } else {
                                value = disDgoodsScopelist.getDgoodsScopelistValue();
                            }
                            map.put(disDgoodsScopelist.getDgoodsScopelistType(), value);
                        }
                    }
                }
            }   
        }
        
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("channelCode", disChannel.getChannelCode());
        loadDelDb(map, disChannel,true);
    }
    
    /**
     * 
     * <p>
     * Title: deleteSku
     * </p>
     * 
     * @param rsSku
     * @param requestType
     * @param delsku
     * @return List<RsSenddataDomain>
     */
    protected List<RsSenddataDomain> deleteSku(RsSku rsSku, String requestType, boolean delsku) {
        // Deletes the whole goods that the SKU belongs to; when that goods is missing, deleteGoods
        // returns null.
        if (null == rsSku) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode", new Object[] { rsSku.getGoodsCode(), rsSku.getTenantCode() }));
        return deleteGoods(rsResourceGoods, requestType, delsku, null);
    }

    private QueryResult<RsResourceGoods> queryResourceGoodsRePage(Map<String, Object> map) {
        // The list and the count use the same map, including startRow and rows; a failed count
        // gives a record count of 0.
        List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(map);
        QueryResult<RsResourceGoods> queryResult = new QueryResult<RsResourceGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countResourceGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsList);
        return queryResult;
    }
    
    /**
     * 
     * <p> Title: loadSkuDb </p>
     * <p> Description: 全量加载渠道SKU </p>
     * @param map 
     */
    protected void loadSkuDb(Map<String, Object> map, DisChannel disChannel,boolean channelflag){
        // Pages through SKUs in creation order, 500 per page, and queues each page on the shared
        // send service as a SendChannelSkuPutThread. Each page's start row is read from the send
        // service. The loop ends on an empty or short page, pauses three seconds after every page
        // including the last, and always resets the start row on exit.
        try {
            if(null == map){
                map = new HashMap<String, Object>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            // The page size is set on the shared static service, so it applies to every caller of
            // getSendService.
            this.getSendService().setPage(500);
            this.getSendService().initStartRow();
            QueryResult<RsSku> result = null;
            do {
                startRow = this.getSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getSendService().getPage());
                // 查询SKU信息
                result = rsSkuService.querySkuOnePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    this.getSendService().addPutPool(new SendChannelSkuPutThread(this.getSendService(), result.getRows(), disChannel, channelflag, (RsResourceGoodsService) SpringApplicationContextUtil.getBean("rsResourceGoodsService")));
                    if (result.getRows().size() != this.getSendService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(3000L);
            } while (flag);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.loadDb.an.e", e);
        } finally {
            this.getSendService().initStartRow();
        }
    }
    
    /**
     * 
     * <p> Title: loadDb </p>
     * <p> Description: 全量加载渠道goods </p>
     * @param map
     */
    protected void loadDb(Map<String, Object> map, DisChannel disChannel,boolean channelflag) {
        // Same paging as loadSkuDb, but over goods, with each page queued as a SendPutThread.
        try {
            if(null == map){
                map = new HashMap<String, Object>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            this.getSendService().setPage(500);
            this.getSendService().initStartRow();
            QueryResult<RsResourceGoods> result = null;
            do {
                startRow = this.getSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getSendService().getPage());
                // 查询商品信息
                result = queryResourceGoodsRePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    this.getSendService().addPutPool(new SendPutThread(this.getSendService(), result.getRows(), disChannel, channelflag,null));
                    if (result.getRows().size() != this.getSendService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(3000L);
            } while (flag);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.loadDb.an.e", e);
        } finally {
            this.getSendService().initStartRow();
        }
    }
    
    
    /**
     * Puts each scope type into the query as a comma-joined list of its values, whatever their
     * term. Without a channel goods config or scope list the map is left unchanged.
     */
    private void getChannelStr(DisChannel disChannel, Map<String, Object> qmap){
        if (null == disChannel || null == qmap) {
            return ;
        }
        DisDgoods disDgoods = (DisDgoods) DisUtil.getMapJson("DisDgoods-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgoods.class);
        if (null == disDgoods) {
            return;
        }
        List<DisDgoodsScopelist> disDgoodsScopelistList = (List<DisDgoodsScopelist>) DisUtil.getMapListJson("DisDgoodsScopelist-DgoodsCodeDel", disDgoods.getDgoodsCode() + "-" + disChannel.getTenantCode(), DisDgoodsScopelist.class);
        if(ListUtil.isEmpty(disDgoodsScopelistList)){
            return ;
        }
        String qstr = "";
        Map<String, List<String>> map = makeScopelist(disDgoodsScopelistList);
        if (MapUtil.isEmpty(map)) {
            return ;
        }
        for (String key : map.keySet()) {
            List<String> list = map.get(key);
            if (ListUtil.isEmpty(list)) {
                continue;
            }
            qstr = "";
            for (String string : list) {
                if (StringUtils.isNotBlank(qstr)) {
                    qstr += ",";
                }
                qstr += string;
            }
            qmap.put(key, qstr);
        }
    }
    
    /**
     * Groups scope values by type and writes "=" into any entry with a blank term.
     */
    private Map<String, List<String>> makeScopelist(List<DisDgoodsScopelist> disDgoodsScopelistList){
        if (ListUtil.isEmpty(disDgoodsScopelistList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (DisDgoodsScopelist disDgoodsScopelist : disDgoodsScopelistList) {
            if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
                disDgoodsScopelist.setDgoodsScopelistTerm("=");
            }
            List<String> list = map.get(disDgoodsScopelist.getDgoodsScopelistType());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(disDgoodsScopelist.getDgoodsScopelistType(), list);
                
            }
            list.add(disDgoodsScopelist.getDgoodsScopelistValue());
        }
        return map;
    }
    /**
     * 
     * <p> Title: loadDelDb </p>
     * <p> Description: 启动开关全量删除Db </p>
     * @param map
     * @param disChannel 
     */
    private void loadDelDb(Map<String, Object> map, DisChannel disChannel,boolean channelflag){
        // Same paging as loadSkuDb over the channel's SKUs, with pages queued on the delete send
        // service as DelSendPutThread.
        try {
            if(null == map){
                map = new HashMap<String, Object>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            this.getDelSendService().setPage(500);
            this.getDelSendService().initStartRow();
            QueryResult<RsSku> result = null;
            this.getChannelStr(disChannel, map);
            do {
                startRow = this.getDelSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getDelSendService().getPage());
                // 查询SKU信息
                result = rsSkuService.querySkuOnePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    this.getDelSendService().addPutPool(new DelSendPutThread(this.getDelSendService(), result.getRows(), disChannel, channelflag));
                    if (result.getRows().size() != this.getDelSendService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(3000L);
            } while (flag);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.loadDb.an.e", e);
        } finally {
            this.getDelSendService().initStartRow();
        }
    }

    /**
     * 
     * <p> Title: loadSerNumDb </p>
     * <p> Description: 全量加载渠道SKU </p>
     * @param map 
     */
    protected void loadSerNumDb(Map<String, Object> map, DisChannel disChannel){
        // Pages the channel's unlisted SKUs in GOODS_DATA_STATE_4 to the SKU send service. Unlike
        // the other loaders, the start row is not reset before the loop, and it is reset after the
        // loop only when no exception occurred.
        try {
            if(null == map){
                map = new HashMap<String, Object>();
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            map.put("channelCode", disChannel.getChannelCode());
            map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_4);
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            this.getSendSkuService().setPage(500);
            QueryResult<RsSku> result = null;
            do {
                startRow = this.getSendSkuService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getSendSkuService().getPage());
                // 查询SKU信息
                result = rsSkuService.querySkuOnePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    this.getSendSkuService().addPutPool(new SendSkuPutThread(this.getSendSkuService(), result.getRows()));
                    if (result.getRows().size() != this.getSendSkuService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(3000L);
            } while (flag);
            this.getSendSkuService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.loadDb.an.e", e);
        }
    }
    /**
     * Locks guarding the creation of the three static send services; each service has one instance
     * for the whole class.
     */
    private static Object skulock = new Object();

    /**
     * Creates the SKU send service on first use with 50 poll threads; later calls return the same
     * instance.
     */
    public static SendSkuService getSendSkuService() {
        synchronized (skulock) {
            if(null == sendSkuService){
                sendSkuService = new SendSkuService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 50; i++)
                    sendSkuService.addPollPool(new SendSkuPollThread(sendSkuService));
            }
            return sendSkuService;
        }
      
    }
    private static Object dellock = new Object();
    /**
     * Delete send service, created once with 30 poll threads.
     */
    public static DelSendService getDelSendService() {
        synchronized (dellock) {
            if(null == delSendService){
                delSendService = new DelSendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 30; i++)
                    delSendService.addPollPool(new DelSendPollThread(delSendService));
            }
            return delSendService;
        }
      
    }
    private static DelSendService delSendService;
    private static Object lock = new Object();

    /**
     * Main send service, created once with 100 poll threads.
     */
    public static SendService getSendService() {
        synchronized (lock) {
            if(null == sendService){
                sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 100; i++)
                    sendService.addPollPool(new SendPollThread(sendService));
            }
            return sendService;
        }
    }
    private static SendService sendService;
    
    
    

/**
 * 锁库存
 * @param rsResourceGoods
 * @param rsSku
 * @param editSkuDomain
 * @return
 */
    protected boolean makeLockNum(RsResourceGoods rsResourceGoods, RsSku rsSku, EditSkuDomain editSkuDomain){
        if (null == rsResourceGoods || null == rsSku) {
            return false;
        }
        if (StringUtils.isBlank(rsSku.getChannelCode())) {
            return false;
        }
        DisChannel disChannel=getChannel(rsSku.getChannelCode(), rsSku.getTenantCode());
        if(null == disChannel){
            return false;
        }
        // Same fallback as makeNum: channel rules first, then the tenant-wide "all-" rules when
        // the channel has none or none of its rules returns true. True means a matching rule with
        // dgnumSync "0" was found.
        List<DisDgnumDomain> disDpriceList= (List<DisDgnumDomain>) DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);
        boolean flag = false;
        if(ListUtil.isEmpty(disDpriceList)){
            flag = true;
            disDpriceList= (List<DisDgnumDomain>) DisUtil.getMapListJson("DisDgnumList-channelCode", "all" + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);
        } 
        if(makeLockNum(disDpriceList, rsResourceGoods, rsSku, editSkuDomain)){
            return true;
        }
        // 渠道规则未命中时再用租户通用规则
        if(!flag){
            disDpriceList= (List<DisDgnumDomain>) DisUtil.getMapListJson("DisDgnumList-channelCode", "all" + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);
            return makeLockNum(disDpriceList, rsResourceGoods, rsSku, editSkuDomain);
        }
            
        return false;
    }
    
    private boolean makeLockNum(List<DisDgnumDomain> disDpriceList, RsResourceGoods rsResourceGoods, RsSku rsSku, EditSkuDomain editSkuDomain){
        // Scans every rule. makeDisDgnumDomain returns true only for a matching rule with
        // dgnumSync "0"; other matching rules are applied and the scan continues, so several
        // matching rules adjust editSkuDomain one after another.
        if (ListUtil.isEmpty(disDpriceList) || null == rsSku) {
            return false;
        }
        for (DisDgnumDomain disDgnumDomain : disDpriceList) {
            if(makeDisDgnumDomain(disDgnumDomain, rsResourceGoods, rsSku, editSkuDomain)){
                return true;
            }
        }
        return false;
    }
    
    /**
     * 
     * <p> Title: makeLockObject </p>
     * @param rsResourceGoods
     * @param rsSku
     * @return
     */
    private Map<String, Object> makeLockObject(RsResourceGoods rsResourceGoods, RsSku rsSku) {
        // Same flattening as makeObject: goods first, then SKU, so the SKU's values win on shared
        // names.
        Map<String, Object> obj = new  HashMap<String, Object>();

        if(null != rsResourceGoods){
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods), String.class, Object.class));
        }
        if(null != rsSku){
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku), String.class, Object.class));
        }
        return obj;

    }

    /**
     * 处理商品数量锁定
     *
     * @param disDgnumDomain 数量锁定信息
     * @param rsResourceGoods 商品信息
     * @param rsSku sku信息
     * @param editSkuDomain sku更新信息
     */
    private boolean makeDisDgnumDomain(DisDgnumDomain disDgnumDomain, RsResourceGoods rsResourceGoods, RsSku rsSku, EditSkuDomain editSkuDomain) {
        if (null == disDgnumDomain)
            return false;
        Map<String, List<String>> map = makeDgnumlist(disDgnumDomain.getDisDgnumListList());
        Map<String, Object> objMap = makeLockObject(rsResourceGoods, rsSku);
        if (!checkConf(map, objMap)) {
            return false;
        }
        // 0是同步所有，1是按条件价格，已取到，退出
        if ("0".equals(disDgnumDomain.getDgnumSync())) {
            return true;
        }
        if (ListUtil.isNotEmpty(disDgnumDomain.getDisDgnumListList())) {
            String confList = disDgnumDomain.getDisDgnumListList().get(0).getDgnumListType();
            // 动态计算 || 企业编号、规格编号的框价锁定
            if ("2".equals(disDgnumDomain.getDgnumPro()) || "goodsNo".equals(confList) || "skuNo".equals(confList)) {
                for (DisDgnumList disDgnumList : disDgnumDomain.getDisDgnumListList()) {
                    Object objValue = BeanUtils.newForceGetProperty(objMap, disDgnumList.getDgnumListType());
                    List<String> relist = new ArrayList<String>();
                    relist.add(disDgnumList.getDgnumListValue());
                    if (cond(relist, disDgnumList.getDgnumListTerm(), objValue)) {
                        if (null != disDgnumList.getDgnumListPrice() && disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0) {
                            disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
                        } else if (StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())) {
                            try {
                                disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
                            } catch (Exception e) {
                                // 忽略
                            }
                        }
                        if (null != disDgnumList.getDgnumListMax() && disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO) > 0) {
                            disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
                        }
                        if (null != disDgnumList.getDgnumListMinx() && disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO) > 0) {
                            disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
                        }
                        break;
                    }
                }
            }
        }
        // Returns false after applying the rule so the caller keeps scanning.
        setLockNum(disDgnumDomain, rsResourceGoods, rsSku, editSkuDomain);
        return false;
    }

    private void setLockNum(DisDgnumDomain disDgnumDomain, RsResourceGoods rsResourceGoods, RsSku rsSku, EditSkuDomain editSkuDomain) {
        // Same arithmetic as setNum, but on the edit's own quantity and weight, with no minimum
        // check and no goods totals. Example: quantity 40, pro "0" and dgnumPrice 5 give 35. A
        // missing quantity or weight leaves the edit as it is.
        if ( null == disDgnumDomain || null == rsSku || null == editSkuDomain)
            return;
        // 数量方式：0减去数值 1百分比 2固定数值
        if (StringUtils.isBlank(disDgnumDomain.getDgnumSync())) {
            disDgnumDomain.setDgnumSync("1");
        }
        String pro = disDgnumDomain.getDgnumPro();
        if (StringUtils.isBlank(pro)) {
            pro = "1";
        }
        int ver = null == disDgnumDomain.getDgnumVer() ? 0 : disDgnumDomain.getDgnumVer();
        disDgnumDomain.setDgnumPro(pro);

        if (null == disDgnumDomain.getDgnumMin()) {
            disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
        }
        BigDecimal rnum = BigDecimal.ZERO;
        BigDecimal rweight = BigDecimal.ZERO;
        // 0是同步所有，1是按条件价格，已取到，退出
        if ("0".equals(disDgnumDomain.getDgnumSync()))
            return;
        if (null == editSkuDomain.getGoodsNum())
            return;
        if (null == editSkuDomain.getGoodsWeight())
            return;
        if (null == disDgnumDomain.getDgnumPrice())
            disDgnumDomain.setDgnumPrice(BigDecimal.ZERO);
        BigDecimal goodsNum = editSkuDomain.getGoodsNum();
        BigDecimal goodsWeight = editSkuDomain.getGoodsWeight();
        if ("0".equals(pro)) {
            rnum = goodsNum.subtract(disDgnumDomain.getDgnumPrice());
            rweight = goodsWeight.subtract(disDgnumDomain.getDgnumPrice());
        } else if ("1".equals(pro)) {
            rnum = disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
            rweight = disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);
        } else if ("2".equals(pro)) {
            rnum = disDgnumDomain.getDgnumPrice();
            rweight = disDgnumDomain.getDgnumPrice();
        }
        if (0 != ver) {
            if (1 == ver) {
                rnum = rnum.setScale(1, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(1, BigDecimal.ROUND_HALF_UP);
            } else if (2 == ver) {
                rnum = rnum.setScale(0, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(0, BigDecimal.ROUND_HALF_UP);
            } else if (3 == ver) {
                rnum = rnum.setScale(0, BigDecimal.ROUND_DOWN);
                rweight = rweight.setScale(0, BigDecimal.ROUND_DOWN);
            } else if (4 == ver) {
                rnum = rnum.setScale(2, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
        editSkuDomain.setGoodsNum(rnum);
        editSkuDomain.setGoodsWeight(rweight);
        editSkuDomain.setGoodsSupplynum(rnum);
        editSkuDomain.setGoodsSupplyweight(rweight);
    }

    /**
     * 处理商品定价转化
     *
     * @param disDpriceList 定价配置
     * @param rsSku sku信息
     * @param rsResourceGoods 商品信息
     * @param editSkuDomain sku更新信息
     */
    private boolean makePric(List<DisDpriceDomain> disDpriceList, RsSku rsSku, RsResourceGoods rsResourceGoods, EditSkuDomain editSkuDomain) {
        // The first rule whose conditions match decides. dpriceSync "0" returns true; otherwise
        // its prices, possibly replaced from the first matching conf entry, are applied and false
        // is returned. A false result lets makeLockPice also apply the tenant-wide rules when the
        // channel had rules of its own.
        if (ListUtil.isEmpty(disDpriceList))
            return false;

        Map<String, Object> objMap = makeLockObject(rsResourceGoods, rsSku);
        String confList = "";
        for (DisDpriceDomain disDpriceDomain : disDpriceList) {
            Map<String, List<String>> map = makeDpeicelist(disDpriceDomain.getDisDpriceConfList());
            if (!checkConf(map, objMap)){
                continue;
            }
            if ("0".equals(disDpriceDomain.getDpriceSync())) {
                return true;
            }
            if (ListUtil.isNotEmpty(disDpriceDomain.getDisDpriceConfList())) {
                confList = disDpriceDomain.getDisDpriceConfList().get(0).getDpriceConfType();
                // 动态计算 || 企业编号、规格编号的框价锁定
                if ("2".equals(disDpriceDomain.getDpricePro()) || "goodsNo".equals(confList) || "skuNo".equals(confList)) {
                    for (DisDpriceConf disDpriceConf : disDpriceDomain.getDisDpriceConfList()) {
                        Object objValue = BeanUtils.newForceGetProperty(objMap, disDpriceConf.getDpriceConfType());
                        List<String> relist = new ArrayList<String>();
                        relist.add(disDpriceConf.getDpriceConfValue());
                        if (cond(relist, disDpriceConf.getDpriceConfTerm(), objValue)) {
                            if (null != disDpriceConf.getDpriceConfPrice() && disDpriceConf.getDpriceConfPrice().compareTo(BigDecimal.ZERO) > 0) {
                                disDpriceDomain.setDpricePrice(disDpriceConf.getDpriceConfPrice());
                            }
                            if (null != disDpriceConf.getDpriceConfMprice() && disDpriceConf.getDpriceConfMprice().compareTo(BigDecimal.ZERO) > 0) {
                                disDpriceDomain.setDpriceMprice(disDpriceConf.getDpriceConfMprice());
                            }
                            if (null != disDpriceConf.getDpriceConfPricedef() && disDpriceConf.getDpriceConfPricedef().compareTo(BigDecimal.ZERO) > 0) {
                                disDpriceDomain.setDpricePricedef(disDpriceConf.getDpriceConfPricedef());
                            }
                            if (null != disDpriceConf.getDpriceConfMpricedef() && disDpriceConf.getDpriceConfMpricedef().compareTo(BigDecimal.ZERO) > 0) {
                                disDpriceDomain.setDpriceMpricedef(disDpriceConf.getDpriceConfMpricedef());
                            }
                            setPrice(disDpriceDomain, rsSku, rsResourceGoods,editSkuDomain);
                            return false;
                        }
                    }
                }
            }
            setPrice(disDpriceDomain, rsSku, rsResourceGoods,editSkuDomain);
            return false;
        }
        return false;
    }
    private void setPrice(DisDpriceDomain disDpriceDomain, RsSku rsSku, RsResourceGoods rsResourceGoods, EditSkuDomain editSkuDomain) {
        // Adjusts the edit's own sale and maker prices, and changes nothing when neither is
        // present. Example: sale price 50, pro "0" and dpricePrice 5 give 55.00 with dpriceVer 0.
        // The maker price is written only when dpriceMprice is non-zero.
        if (null == disDpriceDomain || null == editSkuDomain ||  null == rsSku)
            return;
        // 定价方式：0加上数值 1百分比 2固定数值
        String pro = disDpriceDomain.getDpricePro();
        String dpriceSync= disDpriceDomain.getDpriceSync();
        if (StringUtils.isBlank(dpriceSync)) {
            dpriceSync = "1";
        }
        // 结果的取整规则
        Integer ver = disDpriceDomain.getDpriceVer();
        if (null ==ver) {
            ver= 0;
        }



        if (null == disDpriceDomain.getDpricePrice()) {
            disDpriceDomain.setDpricePrice(BigDecimal.ZERO);
        }
        if (null == disDpriceDomain.getDpriceMprice()) {
            disDpriceDomain.setDpriceMprice(BigDecimal.ZERO);
        }
        if (null == disDpriceDomain.getDpricePricedef()) {
            disDpriceDomain.setDpricePricedef(BigDecimal.ZERO);
        }
        if (null == disDpriceDomain.getDpriceMpricedef()) {
            disDpriceDomain.setDpriceMpricedef(BigDecimal.ZERO);
        }
        BigDecimal rmoney = BigDecimal.ZERO;
        BigDecimal money = editSkuDomain.getPricesetNprice();
        BigDecimal rmmoney = BigDecimal.ZERO;
        BigDecimal mmoney = editSkuDomain.getPricesetMakeprice();
        if (null == money && null == mmoney) {
            return;
        }
        if ("0".equals(pro)) {
            if (null != money) {
                rmoney = money.add(disDpriceDomain.getDpricePrice());
            }
            if (null != mmoney) {
                rmmoney = mmoney.add(disDpriceDomain.getDpriceMprice());
            }
        } else if ("1".equals(pro)) {
            if (null != money) {
                rmoney = disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
            }
            if (null != mmoney) {
                rmmoney = disDpriceDomain.getDpriceMprice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(mmoney);
            }
        } else if ("2".equals(pro)) {
            if (null != money) {
                rmoney = disDpriceDomain.getDpricePrice();
            }
            if (null != mmoney) {
                rmmoney = disDpriceDomain.getDpriceMprice();
            }
        }
        if (0 == ver) {
            if (null != money) {
                rmoney = rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            if (null != mmoney) {
                rmmoney = rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }else if  (1 == ver) {
            if (null != money) {
                rmoney = rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
            }
            if (null != mmoney) {
                rmmoney =  rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
            }
        } else if (2 == ver) {
            if (null != money) {
                rmoney = rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
            }
            if (null != mmoney) {
                rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
            }
        } else if (3 == ver) {
        }
        if (null != money) {
            editSkuDomain.setPricesetNprice(rmoney);
        }
        if (null != mmoney && disDpriceDomain.getDpriceMprice().compareTo(BigDecimal.ZERO) != 0) {
            editSkuDomain.setPricesetMakeprice(rmmoney);
        }
    }

    /**
     * 制造商品配置数据
     *
     * @return key为 类型|规则；value为配置值的 String 集合
     */
    private Map<String, List<String>> makeDpeicelist(List<DisDpriceConf> disDpriceConfList) {
        if (ListUtil.isEmpty(disDpriceConfList))
            return null;
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (DisDpriceConf disDpriceConf : disDpriceConfList) {
            if (StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())) {
                disDpriceConf.setDpriceConfTerm("=");
            }
            List<String> list = map.get(disDpriceConf.getDpriceConfType() + "|" + disDpriceConf.getDpriceConfTerm());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(disDpriceConf.getDpriceConfType() + "|" + disDpriceConf.getDpriceConfTerm(), list);
            }
            list.add(disDpriceConf.getDpriceConfValue());
        }
        return map;
    }

    /**
     * 获取商品卖价
     *
     * @return 命中同步全部的定价配置时为true
     */
    protected boolean makeLockPice(RsResourceGoods rsResourceGoods, RsSku rsSku
            , EditSkuDomain editSkuDomain
    ) {
        if ( null == rsSku || null == rsResourceGoods)
            return false;
        if (StringUtils.isBlank(rsSku.getChannelCode())) {
            return false;
        }
        DisChannel disChannel = getChannel(rsSku.getChannelCode(), rsSku.getTenantCode());
        if (null == disChannel)
            return false;
        // 查询渠道的定价配置
        List<DisDpriceDomain> disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDpriceDomain.class);
        boolean flag = false;
        if (ListUtil.isEmpty(disDpriceList)) {
            flag = true;
            // 查全网商品配置
            disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", "all-" + disChannel.getTenantCode(), DisDpriceDomain.class);
        }
        if (makePric(disDpriceList, rsSku, rsResourceGoods, editSkuDomain)) {
            return true;
        }
        // 全网配置尚未查询过时再查一次
        if (!flag) {
            // 查全网商品配置
            disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode","all-" +  disChannel.getTenantCode(), DisDpriceDomain.class);
            return makePric(disDpriceList, rsSku, rsResourceGoods, editSkuDomain);
        }
        return false;
    }

    /**
     * 更新套餐商品库存
     */
    protected List<RsSenddata> updateTcNum(RsSku rsSku){
        // Recomputes a package SKU's stock from its components. Each type "3" relation gives a
        // component capacity of floor(component quantity / relation quantity), with a zero
        // relation quantity treated as 1. Example: package 10, components 30 per 4 and 50 per 2
        // give 7 and 25; since 7 is below 10, the package drops to 7. Otherwise stock rises to the
        // largest capacity above it, or null is returned.
        if(null==rsSku||!"5".equals(rsSku.getGoodsPro()))
            return null;

        QueryResult<RsGoodsRel> qrel=rsGoodsOtherService.queryGoodsRelPage(getQueryMapParam("goodsRelType,goodsSkuCode,tenantCode", new Object[]{"3",rsSku.getSkuCode(),rsSku.getTenantCode()}));
        if (null == qrel ||  ListUtil.isEmpty(qrel.getList()))
            return null;
        // Stock is truncated to a whole number before it is compared with the capacities.
        int amout = rsSku.getGoodsNum().setScale(0, BigDecimal.ROUND_DOWN).intValue();
        int oldAmout = amout;
        int newAmout = amout;
        int caint = 1;
        EditSkuDomain editSkuDomain=null;
        RsSku relrsSku=null;
        for(RsGoodsRel rsGoodsRel : qrel.getList()){
            relrsSku = rsSkuService.getSkuBySkuNo(rsGoodsRel.getSkuNo(), rsGoodsRel.getMemberCode(), null, rsSku.getChannelCode(), rsSku.getTenantCode());
            if(null==relrsSku)
                continue;
            if(null==rsGoodsRel.getGoodsRelNum()||rsGoodsRel.getGoodsRelNum().compareTo(BigDecimal.ZERO)==0)
                rsGoodsRel.setGoodsRelNum(new BigDecimal("1"));
            if(null==relrsSku.getGoodsNum())
                relrsSku.setGoodsNum(BigDecimal.ZERO);
            caint= relrsSku.getGoodsNum().divide(rsGoodsRel.getGoodsRelNum(),0,BigDecimal.ROUND_DOWN).intValue();
            // A capacity that raises newAmout is not also compared with oldAmout, and components
            // missing on the channel are skipped.
            if(caint>newAmout)
                newAmout=caint;
            else if(caint<oldAmout)
                oldAmout=caint;
        }

        editSkuDomain=new EditSkuDomain();
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        editSkuDomain.setSkuId(rsSku.getSkuId());
        if(oldAmout<amout) {
            editSkuDomain.setGoodsNum(new BigDecimal(oldAmout));
            editSkuDomain.setGoodsSupplynum(new BigDecimal(oldAmout));
        }else {
            if(newAmout<=amout)
                return null;
            editSkuDomain.setGoodsNum(new BigDecimal(newAmout));
            editSkuDomain.setGoodsSupplynum(new BigDecimal(newAmout));
        }
        return updateSkuEdit(editSkuDomain);
    }

    /**
     * 更新sku信息
     *
     * @param editSkuDomain
     *            本商城SKU信息
     */
    protected List<RsSenddata> updateSkuEdit(EditSkuDomain editSkuDomain) throws ApiException {
        // Validates and normalizes the edit, resolves it from skuNo when code and id are blank,
        // locks the goods, loads the goods and the SKU, applies saveSkuEdit and persists its
        // messages with saveDatasendBatch, returning the saved records. A goods that cannot be
        // locked gives null.
        if (null == editSkuDomain)
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuEdit",  "editSkuDomain = null");

        String msg = checkSkuEdit(editSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuEdit.checkSku",  msg);
        }
        RsSku oldRsSku = null;
        if (StringUtils.isNotBlank(editSkuDomain.getSkuNo()) && StringUtils.isBlank(editSkuDomain.getSkuCode()) && StringUtils.isBlank(editSkuDomain.getSkuId())) {
            oldRsSku = rsSkuService.getSkuBySkuNo(editSkuDomain.getSkuNo(), editSkuDomain.getMemberCode(), editSkuDomain.getMemberCcode(), editSkuDomain.getChannelCode(), editSkuDomain.getTenantCode());
            if (null == oldRsSku)
                throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuEdit.oldRsSku", editSkuDomain.getSkuNo() +  "=" + editSkuDomain.getMemberCode() + "=" + editSkuDomain.getMemberCcode() + "=" + editSkuDomain.getChannelCode() + "=" + editSkuDomain.getTenantCode());
            editSkuDomain.setSkuCode(oldRsSku.getSkuCode());
            editSkuDomain.setGoodsCode(oldRsSku.getGoodsCode());
            editSkuDomain.setSkuId(oldRsSku.getSkuId());
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", editSkuDomain.getGoodsCode());
        map.put("tenantCode", editSkuDomain.getTenantCode());
        if (!lockGoodsData(map))// 加锁
            return null;
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuEdit.rsResourceGoods", map.toString());
        }
        // goodsEocode is copied from the goods so the SKU service receives it with the edit.
        editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        oldRsSku = rsSkuService.getSku(editSkuDomain.getSkuId());
        if (null == oldRsSku)
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuEdit.oldRsSku", editSkuDomain.getSkuId() + "");
        return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain, rsResourceGoods, oldRsSku));
    }
    
    /**
     * Applies a parent SKU's stock and price to the child SKUs listed by skuNo. Each child is
     * looked up under the parent's member and channel; missing ones are logged at debug level and
     * skipped. Children are processed in skuCode order, and setNum decides whether each one gets
     * an updateSkuEdit.
     */
    protected List<RsSenddata> saveMcNum(DisDgmcnumDomain disDgmcnumDomain, RsSkuDomain rsSku, String stype) {
    	if(null == disDgmcnumDomain || null == rsSku){
    		return null;
    	}
    	List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
    	String sync = disDgmcnumDomain.getDgmcnumSync();
    	List<RsSku> rsSkuList = new ArrayList<RsSku>();
    	Map<String, DisDgmcnumlistDomain> numMap = new HashMap<String, DisDgmcnumlistDomain>();
    	for(DisDgmcnumlistDomain disDgmcnumlistDomain: disDgmcnumDomain.getDisDgmcnumlistList()){
    		if(StringUtils.isBlank(disDgmcnumlistDomain.getDgmcnumSkuNo())){
    			continue;
    		}
    		RsSku childrsSku = rsSkuService.getSkuBySkuNo(disDgmcnumlistDomain.getDgmcnumSkuNo(),
    				rsSku.getMemberCode(), rsSku.getMemberCcode(), rsSku.getChannelCode(),rsSku.getTenantCode());
    		if(null == childrsSku){
    			this.logger.debug("rs.RsResourceGoodsBaseServiceImpl.saveMcNum.childrsSku", disDgmcnumlistDomain.getDgmcnumSkuNo()+"-"+rsSku.getMemberCode()+"-"+rsSku.getChannelCode()+
    					"-"+rsSku.getMemberCcode()+"-"+rsSku.getTenantCode());
    			continue;
    		}
    		rsSkuList.add(childrsSku);
    		numMap.put(childrsSku.getSkuCode(), disDgmcnumlistDomain);
    	}
    	if(ListUtil.isEmpty(rsSkuList)){
    		return null;
    	}
    	//每个sku进行库存变更,并创建推送
    	rsSkuList = reSkuSort(rsSkuList);
    	for(RsSku childrsSku: rsSkuList){
    		DisDgmcnumlistDomain disDgmcnumlistDomain = numMap.get(childrsSku.getSkuCode());
    		if(null == disDgmcnumlistDomain){
    			this.logger.debug("rs.RsResourceGoodsBaseServiceImpl.saveMcNum.disDgmcnumlistDomain", rsSku.getMemberCode()+"-"+rsSku.getChannelCode()+
    					"-"+rsSku.getMemberCcode()+"-"+rsSku.getTenantCode());
    		}
    		EditSkuDomain editSkuDomain = new EditSkuDomain();
    		editSkuDomain.setGoodsCode(childrsSku.getGoodsCode());
    		editSkuDomain.setSkuCode(childrsSku.getSkuCode());
    		editSkuDomain.setTenantCode(childrsSku.getTenantCode());
    		editSkuDomain.setSkuId(childrsSku.getSkuId());
    		editSkuDomain.setPricesetNprice(childrsSku.getPricesetNprice());
    		// Each edit starts from the parent's quantity and weight, which setNum then transforms
    		// for the child.
    		editSkuDomain.setGoodsNum(rsSku.getGoodsNum());
    		editSkuDomain.setGoodsWeight(rsSku.getGoodsWeight());
    		editSkuDomain.setGoodsSupplynum(rsSku.getGoodsNum());
    		editSkuDomain.setGoodsSupplyweight(rsSku.getGoodsWeight());
    		
    		if(setNum(rsSku, disDgmcnumlistDomain, childrsSku, editSkuDomain, sync, stype)){
        		List<RsSenddata> reRsSenddataList = updateSkuEdit(editSkuDomain);
        		if(ListUtil.isNotEmpty(reRsSenddataList)){
        			rsSenddataList.addAll(reRsSenddataList);
        		}
    		}else{
    			this.logger.error("rs.RsResourceGoodsBaseServiceImpl.saveMcNum.setNum", disDgmcnumlistDomain.getDgmcnumSkuNo()+"-"+rsSku.getMemberCode()+
    					"-"+rsSku.getChannelCode()+"-"+rsSku.getTenantCode());
    		}
    	}
    	return rsSenddataList;
    }
    
    
    /**
     * Derives a child SKU edit. dgmcnumPro "0" adds dgmcnumPrice, "1" divides by it, "2" sets it
     * and "3" changes only prices. dgmcnumOrg "0" works from weight, anything else from quantity.
     * Example: pro "1", org "1", parent 100, price 4 and sync "0" give 25. With a non-zero
     * dgmcnumPric the sale price is adjusted too.
     */
    private boolean setNum(RsSkuDomain mcRsSku,DisDgmcnumlistDomain disDgmcnumlistDomain,RsSku rsSku,EditSkuDomain editSkuDomain,String sync,String stype){
    	if(null ==  mcRsSku || null == disDgmcnumlistDomain || null == rsSku || null == editSkuDomain){
    		return false;
    	}
    	
    	String pro = disDgmcnumlistDomain.getDgmcnumPro();
    	if(StringUtils.isBlank(pro)){
    		pro = "1";
    	}
    	BigDecimal rnum = BigDecimal.ZERO;
    	BigDecimal rweight = BigDecimal.ZERO;
    	if(null == disDgmcnumlistDomain.getDgmcnumPrice()){
    		disDgmcnumlistDomain.setDgmcnumPrice(BigDecimal.ZERO);
    	}
    	if(null == rsSku.getGoodsNum()){
    		rsSku.setGoodsNum(BigDecimal.ZERO);
    	}
    	if(null == rsSku.getGoodsWeight()){
    		rsSku.setGoodsWeight(BigDecimal.ZERO);
    	}
    	String org = disDgmcnumlistDomain.getDgmcnumOrg();
    	if(StringUtils.isBlank(org)){
    		org = "1";
    	}
    	if(StringUtils.isBlank(stype)){
    		stype = "0";
    	}
    	BigDecimal oldGoodsNum = rsSku.getGoodsNum();
    	BigDecimal oldGoodsWeight = rsSku.getGoodsWeight();
    	BigDecimal goodsNum = editSkuDomain.getGoodsNum();
    	BigDecimal goodsWeight = editSkuDomain.getGoodsWeight();
    	BigDecimal goodsOneweight = editSkuDomain.getGoodsOneweight();
    	// The unit weight is forced to 1 whatever the edit holds, so weight and quantity come out
    	// equal.
    	goodsOneweight = new BigDecimal("1");
    	int roundingMode = BigDecimal.ROUND_HALF_UP; 
    	if(StringUtils.isBlank(sync)){
    		sync = "1";
    	}
    	int price = null == disDgmcnumlistDomain.getDgmcnumPric()? 0: disDgmcnumlistDomain.getDgmcnumPric().intValue();
    	BigDecimal priceNum = disDgmcnumlistDomain.getDgmcnumPricnum();
    	if(null == priceNum || priceNum.compareTo(BigDecimal.ZERO)==0){
    		priceNum = disDgmcnumlistDomain.getDgmcnumPrice();
    	}
    	BigDecimal priceMax = disDgmcnumlistDomain.getDgmcnumPricmin();
    	if(null == priceMax){
    		priceMax = BigDecimal.ZERO;
    	}
    	BigDecimal priceMin = disDgmcnumlistDomain.getDgmcnumPricmax();
    	if(null == priceMin){
    		priceMin = BigDecimal.ZERO;
    	}
    	BigDecimal pricesetNprice = mcRsSku.getPricesetNprice();
    	if(null == pricesetNprice){
    		pricesetNprice = BigDecimal.ZERO;
    	}
    	BigDecimal pricesetMakeprice = mcRsSku.getPricesetMakeprice();
    	if(null == pricesetMakeprice){
    		pricesetMakeprice = BigDecimal.ZERO;
    	}
    	if("0".equals(pro)){
    		if("0".equals(org)){
        		rweight = goodsWeight.add(disDgmcnumlistDomain.getDgmcnumPrice());
    			rnum = rweight.divide(goodsOneweight, 2, BigDecimal.ROUND_HALF_DOWN);
    			// In add mode sync "1" floors the quantity, while in divide mode sync "0" does. In
    			// set mode sync "0" truncates to an integer, "1" and "2" round to one and two
    			// decimals, "3" rounds to an integer and "4" keeps the value.
    			if("1".equals(sync)){
    				rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
    			}
    		}else{
    			rnum = goodsNum.add(disDgmcnumlistDomain.getDgmcnumPrice());
    			if("1".equals(sync)){
    				rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
    			}
    			rweight = rnum.multiply(goodsOneweight);
    		}
    		// The price code picks the rounding: 1 gives one decimal on the sale price, 2 two
    		// decimals, 3 an integer rounded half-up and 4 an integer rounded down. A maker price
    		// that is not positive becomes null, so the edit leaves it unchanged.
    		if(0 != price){
        		pricesetNprice = pricesetNprice.add(priceNum);
        		if(pricesetMakeprice.compareTo(BigDecimal.ZERO) > 0){
        			pricesetMakeprice = pricesetMakeprice.add(priceNum);
        		}else{
        			pricesetMakeprice = null;
        		}
        		if(1 == price){
        			pricesetNprice = pricesetNprice.setScale(1, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
        			}
        		}else if(2 == price){
        			pricesetNprice = pricesetNprice.setScale(2, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
        			}
        		}else if(3== price){
        			pricesetNprice = pricesetNprice.setScale(0, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(0, roundingMode);
        			}
        		}else if(4== price){
        			pricesetNprice = pricesetNprice.setScale(0, BigDecimal.ROUND_DOWN);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(0, BigDecimal.ROUND_DOWN);
        			}
        		}
        		// The local priceMin raises a lower sale price and priceMax lowers a higher one,
        		// each only when positive.
        		if(priceMin.compareTo(BigDecimal.ZERO) > 0 && priceMin.compareTo(pricesetNprice)> 0){
        			pricesetNprice = priceMin;
        		}
        		if(priceMax.compareTo(BigDecimal.ZERO) > 0 && priceMax.compareTo(pricesetNprice)< 0){
        			pricesetNprice = priceMax;
        		}
        		editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
        		editSkuDomain.setPricesetNprice(pricesetNprice);
    		}
    	}else if("1".equals(pro)){
    		if("0".equals(org)){
    			rweight = goodsWeight.divide(disDgmcnumlistDomain.getDgmcnumPrice(), 2, BigDecimal.ROUND_HALF_DOWN);
    			rnum = rweight.divide(goodsOneweight, 2, BigDecimal.ROUND_HALF_DOWN);
      			if("0".equals(sync)){
    				rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
    			}
    		}else{
    			rnum = goodsNum.divide(disDgmcnumlistDomain.getDgmcnumPrice(), 2, BigDecimal.ROUND_HALF_DOWN);
    			if("0".equals(sync)){
    				rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
    			}
    			rweight = rnum.multiply(goodsOneweight);
    		}
    		if(0 != price){
        		pricesetNprice = pricesetNprice.multiply(priceNum);
        		if(pricesetMakeprice.compareTo(BigDecimal.ZERO) > 0){
        			pricesetMakeprice = pricesetMakeprice.multiply(priceNum);
        		}else{
        			pricesetMakeprice = null;
        		}
        		if(1 == price){
        			pricesetNprice = pricesetNprice.setScale(1, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
        			}
        		}else if(2 == price){
        			pricesetNprice = pricesetNprice.setScale(2, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
        			}
        		}else if(3== price){
        			pricesetNprice = pricesetNprice.setScale(0, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(0, roundingMode);
        			}
        		}else if(4== price){
        			pricesetNprice = pricesetNprice.setScale(0, BigDecimal.ROUND_DOWN);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(0, BigDecimal.ROUND_DOWN);
        			}
        		}
        		if(priceMin.compareTo(BigDecimal.ZERO) > 0 && priceMin.compareTo(pricesetNprice)> 0){
        			pricesetNprice = priceMin;
        		}
        		if(priceMax.compareTo(BigDecimal.ZERO) > 0 && priceMax.compareTo(pricesetNprice)< 0){
        			pricesetNprice = priceMax;
        		}
        		editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
        		editSkuDomain.setPricesetNprice(pricesetNprice);
    		}
    	}else if("2".equals(pro)){
    		//设置
    		if("0".equals(org)){
    			rweight = disDgmcnumlistDomain.getDgmcnumPrice();
    			rnum = rweight.divide(goodsOneweight, 2, BigDecimal.ROUND_HALF_UP);
    			if("0".equals(sync)){
    				rnum = rnum.setScale(0,BigDecimal.ROUND_DOWN);
    			}else if("1".equals(sync)){
    				rnum = rnum.setScale(1,BigDecimal.ROUND_HALF_UP);
    			}else if("2".equals(sync)){
    				rnum = rnum.setScale(2,BigDecimal.ROUND_HALF_UP);
    			}else if("3".equals(sync)){
    				rnum = rnum.setScale(0,BigDecimal.ROUND_HALF_UP);
    			}else if("4".equals(sync)){
    				
    			}
    		}else{
    			rnum = disDgmcnumlistDomain.getDgmcnumPrice();
    			if("0".equals(sync)){
    				rnum = rnum.setScale(0,BigDecimal.ROUND_DOWN);
    			}else if("1".equals(sync)){
    				rnum = rnum.setScale(1,BigDecimal.ROUND_HALF_UP);
    			}else if("2".equals(sync)){
    				rnum = rnum.setScale(2,BigDecimal.ROUND_HALF_UP);
    			}else if("3".equals(sync)){
    				rnum = rnum.setScale(0,BigDecimal.ROUND_HALF_UP);
    			}else if("4".equals(sync)){
    				
    			}
    			rweight = rnum.multiply(goodsOneweight);
    		}
    		if(0 != price){
    			pricesetNprice = priceNum;
    			if(pricesetMakeprice.compareTo(BigDecimal.ZERO) > 0){
    				pricesetMakeprice = priceNum;
    			}else{
    				pricesetMakeprice = null;
    			}
    			if(1 == price){
    				pricesetNprice = pricesetNprice.setScale(1, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
    				}
    			}else if(2 == price){
    				pricesetNprice = pricesetNprice.setScale(2, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
    				}
    			}else if(3== price){
    				pricesetNprice = pricesetNprice.setScale(0, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(0, roundingMode);
    				}
    			}else if(4== price){
    				pricesetNprice = pricesetNprice.setScale(0, BigDecimal.ROUND_DOWN);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(0, BigDecimal.ROUND_DOWN);
    				}
    			}
    			if(priceMin.compareTo(BigDecimal.ZERO) > 0 && priceMin.compareTo(pricesetNprice)> 0){
    				pricesetNprice = priceMin;
    			}
    			if(priceMax.compareTo(BigDecimal.ZERO) > 0 && priceMax.compareTo(pricesetNprice)< 0){
    				pricesetNprice = priceMax;
    			}
        		editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
        		editSkuDomain.setPricesetNprice(pricesetNprice);
    		}
    	}else if("3".equals(pro)){
    		//调价
    		if(0 != price){
    			pricesetNprice = priceNum;
    			if(pricesetMakeprice.compareTo(BigDecimal.ZERO) > 0){
    				pricesetMakeprice = priceNum;
    			}else{
    				pricesetMakeprice = null;
    			}
    			if(1 == price){
    				pricesetNprice = pricesetNprice.setScale(1, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
    				}
    			}else if(2 == price){
    				pricesetNprice = pricesetNprice.setScale(2, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
    				}
    			}else if(3== price){
    				pricesetNprice = pricesetNprice.setScale(0, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(0, roundingMode);
    				}
    			}else if(4== price){
    				pricesetNprice = pricesetNprice.setScale(0, BigDecimal.ROUND_DOWN);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(0, BigDecimal.ROUND_DOWN);
    				}
    			}
    			if(priceMin.compareTo(BigDecimal.ZERO) > 0 && priceMin.compareTo(pricesetNprice)> 0){
    				pricesetNprice = priceMin;
    			}
    			if(priceMax.compareTo(BigDecimal.ZERO) > 0 && priceMax.compareTo(pricesetNprice)< 0){
    				pricesetNprice = priceMax;
    			}
        		editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
        		editSkuDomain.setPricesetNprice(pricesetNprice);
    		}
    		
    	}
    	// With stype "1", only an increase over the child's current figure is applied; otherwise
    	// false is returned and the child is skipped. Mode "3" nulls the stock fields so
    	// updateGoodsNum leaves stock alone.
    	if(!"3".equals(pro)){
    		if("1".equals(stype)){
    			//新值不大于原值时不处理
    			if("0".equals(org)){
    				if(rweight.subtract(oldGoodsWeight).compareTo(BigDecimal.ZERO) <= 0){
    					return false;
    				}
    			}else{
    				if(rnum.subtract(oldGoodsNum).compareTo(BigDecimal.ZERO) <= 0){
    					return false;
    				}
    			}
    		}
        	editSkuDomain.setGoodsNum(rnum);
    		editSkuDomain.setGoodsWeight(rweight);
    		editSkuDomain.setGoodsSupplynum(rnum);
    		editSkuDomain.setGoodsSupplyweight(rweight);
    	}else{
    		editSkuDomain.setGoodsNum(null);
    		editSkuDomain.setGoodsWeight(null);
    		editSkuDomain.setGoodsSupplynum(null);
    		editSkuDomain.setGoodsSupplyweight(null);
    	}
    	return true;
    }
    
    
    
    /**
     * Collects every missing key, separated by ";"; an empty result means valid.
     */
    protected String check(StockDomain stockDomain){
    	if(null == stockDomain ){
    		return "参数为空";
    	}
    	String msg = "";
    	if(StringUtils.isBlank(stockDomain.getGoodsCode())){
    		msg += "goodsCode为空;";
    	}
    	if(StringUtils.isBlank(stockDomain.getSkuCode())){
    		msg += "skuCode为空;";
    	}
    	if(StringUtils.isBlank(stockDomain.getTenantCode())){
    		msg += "tenantCode为空;";
    	}
    	return msg;
    }
    
    /**
     * A null code is a no-op; otherwise at least one row must change, or it throws with the map
     * text.
     */
    protected void updateGinfoCodeOccupyModel(String goodsCode, String tenantCode, String type) throws ApiException{
    	if(null == goodsCode || null ==tenantCode){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("goodsCode", goodsCode);
    	map.put("tenantCode", tenantCode);
    	map.put("type", type);
    	int i =0;
    	try {
    		i = rsResourceGoodsMapper.updateGinfoCodeOccupy(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGinfoCodeOccupyModel.ex", e);
		}
    	if(i <= 0){
    		throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGinfoCodeOccupyModel.ex", map.toString());
    	}
    	return;
    }
    
    
    /**
     * Unlike the occupy variant, the number of changed rows is not checked.
     */
    protected void updateGinfoCodeEnableModel(String goodsCode, String tenantCode) throws ApiException {
    	if(null == goodsCode || null ==tenantCode){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("goodsCode", goodsCode);
    	map.put("tenantCode", tenantCode);
    	try {
    		rsResourceGoodsMapper.updateGinfoCodeEnable(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGinfoCodeOccupyModel.ex", e);
		}
    	return;
    }


	/**
	 * Minimal insert: member check, model build with SKU-derived totals, defaults and the row
	 * itself, with no SPU, child rows or messages.
	 */
	public void saveGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {


		String msg = checkResourceGoods(rsResourceGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveImsg.checkImsg", msg);
		}
		RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
		
		setResourceGoodsDefault(rsResourceGoods);

		//新增
		saveResourceGoodsModel(rsResourceGoods);
	}



	/**
	 *
	 * @param rsSkuDomain 经过该方法后：rsSkuDomain中 价格属性 设值完成
	 * @param disRsSkuDomain
	 * @param rsSku
	 * @param rsResourceGoodsDomain
	 */
	public void getRightPrice(RsSkuDomain rsSkuDomain, DisRsSkuDomain disRsSkuDomain, RsSku rsSku, RsResourceGoodsDomain rsResourceGoodsDomain) {
		//是否锁定成本价 "0":是  "1":不是
		if ("0".equals(disRsSkuDomain.getDgoodsUprice())) {
			if (null != rsSku) {
				rsSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
				rsSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
				rsSkuDomain.setPricesetRefrice(rsSku.getPricesetRefrice());
				rsSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
				rsSkuDomain.setGoodsTopweight(rsSku.getGoodsTopweight());
				rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
				rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
				rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
			} else {
				rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
				rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
				rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
				rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());

				rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
				rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
				rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
			}
		} else {
			if(null == disRsSkuDomain.getDpriceSync()) {
				disRsSkuDomain.setDpriceSync("1");
			}
			if (null != rsSku && "0".equals(disRsSkuDomain.getDpriceSync())) {
				setPrice(rsSkuDomain, disRsSkuDomain, rsResourceGoodsDomain);
				rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
				rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
				rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
				rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
			}else if(null == rsSku && "0".equals(disRsSkuDomain.getDpriceSync())){
				if(null != disRsSkuDomain.getDpriceMpricedef() && disRsSkuDomain.getDpriceMpricedef().compareTo(BigDecimal.ZERO) > 0){
					rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getDpriceMpricedef());
				}else {
					rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
				}
				if(null != disRsSkuDomain.getDpricePricedef() && disRsSkuDomain.getDpricePricedef().compareTo(BigDecimal.ZERO)>0){
					rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getDpricePricedef());
				}else {
					rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
				}
				rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
				rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
				setPrice(rsSkuDomain, disRsSkuDomain, rsResourceGoodsDomain);
			}  else {
				rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
				rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
				rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
				rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
			}
		}
	}

	//修改sku库存set , num , 会用sendbate 返回
	protected List<RsSenddataDomain> saveAllResourceStockStr(List<ResourceStockDomain> resourceGoodsList, String type, boolean channelflag) {
		// Same as saveAllResourceStock plus an "RcRsSku" message per line. For package goods
		// ("5"), every related component SKU found by goodsSkuCode is also deducted by relation
		// quantity times line quantity (2 x 3 = 6) through the same goods and SKU stock updates,
		// each with its own "RcRsSku" message. A component SKU that cannot be found aborts the
		// call.
		if (resourceGoodsList == null || resourceGoodsList.isEmpty()) {
			return null;
		}
		//总数据
		List<RsResourceListDomain> rsResourceListDomainList = new ArrayList<RsResourceListDomain>();

		String bn = createUUIDString();
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		Map<String, Object> map = new HashMap<String, Object>();

		for (ResourceStockDomain resourceStockDomain : resourceGoodsList) {
			if (StringUtils.isBlank(resourceStockDomain.getSkuCode())) {
				continue;
			}

			resourceStockDomain.setType(type);

			map.put("cflowPprocessCode", resourceStockDomain.getCflowPprocessCode());
			map.put("contractCtrlSeqno", resourceStockDomain.getContractCtrlSeqno());
			map.put("contractBillcode", resourceStockDomain.getContractBillcode());
			map.put("contractBbillcode", resourceStockDomain.getContractBbillcode());
			map.put("tenantCode", resourceStockDomain.getTenantCode());
			map.put("goodsCode", resourceStockDomain.getGoodsCode());
			map.put("skuCode", resourceStockDomain.getSkuCode());
			map.put("spuCode", resourceStockDomain.getSpuCode());
			map.put("goodsNum", resourceStockDomain.getGoodsNum());
			map.put("goodsWeight", resourceStockDomain.getGoodsWeight());
			map.put("type", resourceStockDomain.getType());

			rsResourceListDomainList.add(makeResourceStockDomain(resourceStockDomain, bn));
			//修改占用库存
			updateStateResourceGoodsModel(map);
			rsSkuService.updateSkuStock(map);
			RsSenddataDomain rsFlowData1 = new RsSenddataDomain();
			rsFlowData1.setEsrequestType("edit");
			rsFlowData1.setMemberCode(resourceStockDomain.getMemberCode());
			rsFlowData1.setChannelCode(resourceStockDomain.getChannelCode());
			rsFlowData1.setTenantCode(resourceStockDomain.getTenantCode());
			rsFlowData1.setFdBizcode(resourceStockDomain.getSkuCode());
			rsFlowData1.setFdBiztype("RsSku");
			rsSenddataList.add(rsFlowData1);
			RsSenddataDomain rsFlowData3 = new RsSenddataDomain();
			rsFlowData3.setEsrequestType("edit");
			rsFlowData3.setMemberCode(resourceStockDomain.getMemberCode());
			rsFlowData3.setChannelCode(resourceStockDomain.getChannelCode());
			rsFlowData3.setTenantCode(resourceStockDomain.getTenantCode());
			rsFlowData3.setFdBizcode(resourceStockDomain.getSkuCode());
			rsFlowData3.setFdBiztype("NumRsSku");
			rsSenddataList.add(rsFlowData3);
			RsSenddataDomain rsFlowData4 = new RsSenddataDomain();
			rsFlowData4.setEsrequestType("edit");
			rsFlowData4.setMemberCode(resourceStockDomain.getMemberCode());
			rsFlowData4.setChannelCode(resourceStockDomain.getChannelCode());
			rsFlowData4.setTenantCode(resourceStockDomain.getTenantCode());
			rsFlowData4.setFdBizcode(resourceStockDomain.getSkuCode());
			rsFlowData4.setFdBiztype("RcRsSku");
			rsSenddataList.add(rsFlowData4);

			//"5" 套餐商品
			if ("5".equals(resourceStockDomain.getGoodsPro())){
				RsSenddataDomain rsFlowData2 = new RsSenddataDomain();
				rsFlowData2.setEsrequestType("edit");
				String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(resourceStockDomain);
				rsFlowData2.setFdBizcodestr(fdBizcodestr);
				rsFlowData2.setMemberCode(resourceStockDomain.getMemberCode());
				rsFlowData2.setChannelCode(resourceStockDomain.getChannelCode());
				rsFlowData2.setTenantCode(resourceStockDomain.getTenantCode());
				rsFlowData2.setFdBizcode(resourceStockDomain.getSkuCode());
				rsFlowData2.setFdBiztype("MkRsSku");
				rsSenddataList.add(rsFlowData2);

				Map<String, Object> map1 = new HashMap<>();
				map1.put("tenantCode",resourceStockDomain.getTenantCode());
				map1.put("goodsSkuCode",resourceStockDomain.getSkuCode());
				QueryResult<RsGoodsRel> queryResult = rsGoodsOtherService.queryGoodsRelPage(map1);
				if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
					map1.remove("goodsCode");
					for (RsGoodsRel rsGoodsRel : queryResult.getList()) {

						//获取sku
						RsSku sku = rsSkuService.getSkuBySkuNoAndMemberCode(rsGoodsRel.getSkuNo(),rsGoodsRel.getMemberCode(),rsGoodsRel.getTenantCode());
						if (null == sku){
							throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveAllResourceStockStr","sku is null");
						}
						BigDecimal skuNum = rsGoodsRel.getGoodsRelNum().multiply(resourceStockDomain.getGoodsNum());
						map1.put("cflowPprocessCode", resourceStockDomain.getCflowPprocessCode());
						map1.put("contractCtrlSeqno", resourceStockDomain.getContractCtrlSeqno());
						map1.put("contractBillcode", resourceStockDomain.getContractBillcode());
						map1.put("contractBbillcode", resourceStockDomain.getContractBbillcode());
						map1.put("tenantCode", resourceStockDomain.getTenantCode());
						map1.put("goodsCode", sku.getGoodsCode());
						map1.put("skuCode", sku.getSkuCode());
						map1.put("spuCode", sku.getSpuCode());
						map1.put("goodsNum", skuNum);
						map1.put("goodsWeight", sku.getGoodsWeight());
						map1.put("type", resourceStockDomain.getType());


						updateStateResourceGoodsModel(map1);


						rsSkuService.updateSkuStock(map1);
						RsSenddataDomain rsSenddata1Domain = new RsSenddataDomain();
						rsSenddata1Domain.setChannelCode(sku.getChannelCode());
						rsSenddata1Domain.setTenantCode(sku.getTenantCode());
						rsSenddata1Domain.setAppmanageIcode(sku.getAppmanageIcode());
						rsSenddata1Domain.setFdBizcode(sku.getSkuCode());
						rsSenddata1Domain.setFdBiztype("RcRsSku");
						rsSenddata1Domain.setFdState(sku.getDataState());
						rsSenddata1Domain.setFdBizid(sku.getSkuId());
						rsSenddata1Domain.setEsrequestType("edit");
						rsSenddataList.add(rsSenddata1Domain);
					}
				}
			}
		}
		return rsSenddataList;
	}

}
