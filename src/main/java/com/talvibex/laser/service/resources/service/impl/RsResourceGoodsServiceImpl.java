package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.service.RsClasstreeContrastService;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsDiscgoodsService;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsClassconfService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPntreeService;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsResourceListService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSkuOneService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.resources.service.RsSpuService;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.util.ArrayList;
import java.util.List;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsClasstreeContrastDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsClasstreeContrast;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.tool.util.JsonUtil;
import java.util.Collections;
import org.springframework.util.CollectionUtils;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpuDomain;
import com.talvibex.laser.service.resources.model.RsDiscgoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.resources.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsGoodsBuy;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsPrice;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsGoodsShop;
import com.talvibex.laser.service.resources.model.RsGoodsWh;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;
import com.talvibex.laser.service.resources.model.RsSkuOne;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.enumc.ResourcesStartCon;
import com.talvibex.laser.service.resources.domain.RsResourceListDomain;
import com.talvibex.laser.service.resources.domain.MscMschannelConfigDomain;
import java.util.Iterator;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesDomain;
import com.talvibex.laser.service.resources.model.RsSpu;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsDiscgoodsDomain;
import com.talvibex.laser.service.resources.domain.DisGoodsPriceDomain;
import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsRtagReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClassconf;
import java.util.HashSet;
import java.util.Set;
import java.util.Comparator;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.resources.domain.RsGoodsBean;
import com.talvibex.laser.service.resources.channeles.SendSkuService;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.resources.channeles.SendChannelSkuPutThread;
import com.talvibex.laser.service.resources.channeles.SendPutThread;
import com.talvibex.laser.service.resources.channeles.SendService;
import com.talvibex.laser.service.resources.channeles.SendSkuPollThread;
import com.talvibex.laser.service.resources.channeles.SendSkuPutThread;
import com.talvibex.laser.service.resources.del.DelSendPollThread;
import com.talvibex.laser.service.resources.del.DelSendService;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisDgoodsScopelist;
import com.talvibex.laser.service.resources.channeles.SendPollThread;
import com.talvibex.laser.service.resources.domain.DisDpriceConf;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.model.WhStoreSku;
import com.talvibex.laser.service.resources.domain.DisDgmcnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgmcnumlistDomain;
import com.talvibex.laser.service.resources.domain.GoodsBean;
import com.talvibex.laser.service.resources.domain.StockDomain;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.resources.model.UpmPoints;
import com.talvibex.laser.service.resources.domain.GoodsInfoDomain;
import com.talvibex.laser.service.resources.domain.OrgCompanyDomain;
import com.talvibex.laser.service.resources.domain.OrgDepartDomain;
import com.talvibex.laser.service.resources.domain.UmUserinfoDomain;
import java.util.stream.Collectors;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
    public static final String SYS_CODE = "rs.RsResourceGoodsServiceImpl";

    private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsSkuMapper rsSkuMapper;
    private RsResourceListService rsResourceListService;
    private RsSpuService rsSpuService;
    private RsPntreeService rsPntreeService;
    private RsSkuService rsSkuService;
    private RsPropertiesService rsPropertiesService;
    private RsSpecValueService rsSpecValueService;
    private RsPropertiesValueService rsPropertiesValueService;
    private RsGoodsOtherService rsGoodsOtherService;
    private RsSenddataBaseService rsSenddataBaseService;
    private RsGoodsShopService rsGoodsShopService;
    private RsGoodsBuyService rsGoodsBuyService;
    private RsGoodsPriceService rsGoodsPriceService;
    private RsSkuOneService rsSkuOneService;
    RsDiscgoodsService rsDiscgoodsService;

    private RsGoodsWhService rsGoodsWhService;
    private RsClasstreeContrastService rsClasstreeContrastService;

    public void setRsSkuOneService(RsSkuOneService rsSkuOneService) {
        this.rsSkuOneService = rsSkuOneService;
    }

    public void setRsGoodsPriceService(RsGoodsPriceService rsGoodsPriceService) {
        this.rsGoodsPriceService = rsGoodsPriceService;
    }

    public RsGoodsBuyService getRsGoodsBuyService() {
        return rsGoodsBuyService;
    }

    public void setRsGoodsBuyService(RsGoodsBuyService rsGoodsBuyService) {
        this.rsGoodsBuyService = rsGoodsBuyService;
    }

    public void setRsDiscgoodsService(RsDiscgoodsService rsDiscgoodsService) {
        this.rsDiscgoodsService = rsDiscgoodsService;
    }

    public void setRsGoodsShopService(RsGoodsShopService rsGoodsShopService) {
        this.rsGoodsShopService = rsGoodsShopService;
    }

    public void setRsGoodsWhService(RsGoodsWhService rsGoodsWhService) {
        this.rsGoodsWhService = rsGoodsWhService;
    }

    public void setRsClasstreeContrastService(RsClasstreeContrastService rsClasstreeContrastService) {
        this.rsClasstreeContrastService = rsClasstreeContrastService;
    }

    /**
     * Looked up by bean name on first use instead of being injected by a setter. Two threads
     * calling this at the same time may both do the lookup.
     */
    public RsSenddataBaseService getRsSenddataBaseService() {
        if (null == rsSenddataBaseService) {
            this.rsSenddataBaseService = (RsSenddataBaseService) ApplicationContextUtil.getService("rsSenddataBaseService");
        }
        return rsSenddataBaseService;
    }

    private RsClasstreeService rsClasstreeService;

    private RsSpecService rsSpecService;
    private RsGoodsClassconfService rsGoodsClassconfService;

    private RsGoodsClassService rsGoodsClassService;

    public RsGoodsClassService getRsGoodsClassService() {
        return rsGoodsClassService;
    }

    public void setRsGoodsClassService(RsGoodsClassService rsGoodsClassService) {
        this.rsGoodsClassService = rsGoodsClassService;
    }

    /**
     * Cache key prefix for channel data.
     */
    private final String cachemsckeydomain = "MscMschannel-mschannelCode";

    public void setRsResourceGoodsMapper(RsResourceGoodsMapper rsResourceGoodsMapper) {
        this.rsResourceGoodsMapper = rsResourceGoodsMapper;
    }

    public void setRsSkuMapper(RsSkuMapper rsSkuMapper) {
        this.rsSkuMapper = rsSkuMapper;
    }

    public RsResourceListService getRsResourceListService() {
        return rsResourceListService;
    }

    public void setRsResourceListService(RsResourceListService rsResourceListService) {
        this.rsResourceListService = rsResourceListService;
    }

    public void setRsSpecService(RsSpecService rsSpecService) {
        this.rsSpecService = rsSpecService;
    }

    public RsClasstreeService getRsClasstreeService() {
        return rsClasstreeService;
    }

    public void setRsClasstreeService(RsClasstreeService rsClasstreeService) {
        this.rsClasstreeService = rsClasstreeService;
    }

    public RsGoodsClassconfService getRsGoodsClassconfService() {
        return rsGoodsClassconfService;
    }

    public void setRsGoodsClassconfService(RsGoodsClassconfService rsGoodsClassconfService) {
        this.rsGoodsClassconfService = rsGoodsClassconfService;
    }

    public void setRsPntreeService(RsPntreeService rsPntreeService) {
        this.rsPntreeService = rsPntreeService;
    }

    public void setRsGoodsOtherService(RsGoodsOtherService rsGoodsOtherService) {
        this.rsGoodsOtherService = rsGoodsOtherService;
    }

    public void setRsPropertiesValueService(RsPropertiesValueService rsPropertiesValueService) {
        this.rsPropertiesValueService = rsPropertiesValueService;
    }

    public void setRsSpuService(RsSpuService rsSpuService) {
        this.rsSpuService = rsSpuService;
    }

    public void setRsSkuService(RsSkuService rsSkuService) {
        this.rsSkuService = rsSkuService;
    }

    public void setRsPropertiesService(RsPropertiesService rsPropertiesService) {
        this.rsPropertiesService = rsPropertiesService;
    }

    public void setRsSpecValueService(RsSpecValueService rsSpecValueService) {
        this.rsSpecValueService = rsSpecValueService;
    }

    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string, not null, when memberCode and memberName are both present, so
     * callers must test for blank rather than null. When both are blank the two messages are
     * joined with no separator.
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
     * Returns null when the price and stock check passes, or a message for the first failed rule.
     * A null or negative pricesetNprice fails before goodsNum is looked at. Zero is allowed for
     * both, so a free item with no stock passes.
     */
    private String checkResourceGoodsNprice(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return "参数为空";
        }
        if (null == rsResourceGoodsDomain.getPricesetNprice() || rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 0) {
            return "价格信息有误";
        }
        if (null == rsResourceGoodsDomain.getGoodsNum() || rsResourceGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO) < 0) {
            return "库存信息有误";
        }
        return null;

    }

    /**
     * Fills defaults on a new row before insert, and only fields that are still null or blank are
     * touched. gmtModified is always overwritten. gmtCreate is kept if the caller already set it.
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
        // A new goods awaits review; its update reads the bill state.
        if (null == rsResourceGoods.getDataOpbillstate()) {
            rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
        }
        
        Date date = this.getSysDate();
        if (null == rsResourceGoods.getGmtCreate()) {
            rsResourceGoods.setGmtCreate(date);
        }
        rsResourceGoods.setGmtModified(date);
        // A blank goodsCode gets a number from getNo, keyed by the simple class name, the
        // "goodsCode" field and the tenant code. This means tenantCode should already be set when
        // this runs.
        if (StringUtils.isBlank(rsResourceGoods.getGoodsCode())) {
            rsResourceGoods.setGoodsCode(getNo(null, RsResourceGoods.class.getSimpleName(), "goodsCode", rsResourceGoods.getTenantCode()));
        }
        if (StringUtils.isBlank(rsResourceGoods.getGoodsShowname())) {
            rsResourceGoods.setGoodsShowname(rsResourceGoods.getGoodsName());
        }
        if (StringUtils.isBlank(rsResourceGoods.getGoodsShowno())) {
            rsResourceGoods.setGoodsShowno(rsResourceGoods.getGoodsNo());
        }
        // The channel price falls back to pricesetNprice1, which may itself be null, and in that
        // case the field stays null.
        if (null == rsResourceGoods.getPricesetChannenprice()) {
            rsResourceGoods.setPricesetChannenprice(rsResourceGoods.getPricesetNprice1());
        }
        if (StringUtils.isBlank(rsResourceGoods.getGoodsOldcode())) {
            rsResourceGoods.setGoodsOldcode("-1");
        }
        // channelCode, goodsType and goodsPro are turned from null into empty strings. Blank
        // values are kept as they are, so only null is replaced.
        if (null==rsResourceGoods.getChannelCode()) {
            rsResourceGoods.setChannelCode("");
        }
        if (null==rsResourceGoods.getGoodsType()) {
            rsResourceGoods.setGoodsType("");
        }
        if (null==rsResourceGoods.getGoodsPro()) {
            rsResourceGoods.setGoodsPro("");
        }
        // makeMsc runs last so that it sees the fields already defaulted above, channelCode
        // included.
        this.makeMsc(rsResourceGoods);
    }

    /**
     * A mapper failure is logged and 0 is returned, so a caller cannot tell an error apart from an
     * empty table.
     */
    private int getResourceGoodsMaxCode() {
        int code = 0;
        try {
            return this.rsResourceGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getResourceGoodsMaxCode", e);
        }
        return code;
    }

    /**
     * Used on update. It only refreshes gmtModified and replaces null with empty strings in the
     * same three fields as on insert, and it never creates codes or creation dates.
     */
    private void setResourceGoodsUpdataDefault(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        rsResourceGoods.setGmtModified(this.getSysDate());
        if (null==rsResourceGoods.getChannelCode()) {
            rsResourceGoods.setChannelCode("");
        }
        if (null==rsResourceGoods.getGoodsType()) {
            rsResourceGoods.setGoodsType("");
        }
        if (null==rsResourceGoods.getGoodsPro()) {
            rsResourceGoods.setGoodsPro("");
        }
    }

    /**
     * Unlike the lookups, insert failures are rethrown as ApiException so that the caller's
     * transaction can see them.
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
     * Any mapper exception is logged and turned into null, the same result as a missing row.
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
     * Null or empty criteria and mapper errors both give null, the same result as no match. The
     * map keys are whatever the getByCode mapping expects.
     */
    public RsResourceGoods getResourceGoodsModelByCode(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            this.logger.error(SYS_CODE + ".getResourceGoodsModelByCode.map");
            return null;
        }
        try {
            return rsResourceGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getResourceGoodsModelByCode", e);
            return null;
        }
    }
    /**
     * Like the lookup by code, this returns null for empty input, for a mapper error or when
     * nothing matches.
     */
    public RsResourceGoods getResourceGoodsModelByOldCode(Map<String, Object> map){
        if (null==map||map.isEmpty()){
            return null;
        }
        try{
            return rsResourceGoodsMapper.getByOldCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getResourceGoodsModelByOldCode", map.toString(), e);
            return null;
        }
    }
    /**
     * Exactly one row must be deleted. Zero rows or more than one row throw an ApiException ending
     * in ".num", and a null or empty map does nothing.
     */
    public void delResourceGoodsModelByCode(Map<String, Object> map) {
        if (null==map||map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delResourceGoodsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delResourceGoodsModelByCode.num");
        }
    }

    /**
     * At least one row must be updated, so several matching rows are accepted. Zero rows throws an
     * exception ending in ".num".
     */
    public void updateGoodsEocodeModelByCode(Map<String, Object> map) {
        if (null==map||map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateGoodsEocode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsEocodeModelByCode.ex", e);
        }
        if (1 > i) {
            throw new ApiException(SYS_CODE + ".updateGoodsEocodeModelByCode.num");
        }
    }

    /**
     * Same rule as the eocode update: one or more updated rows passes and zero throws.
     */
    public void updateGoodsChannelModelByCode(Map<String, Object> map){
        if (null==map||map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateGoodsChannel(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsChannelModelByCode.ex", e);
        }
        if (1 > i) {
            throw new ApiException(SYS_CODE + ".updateGoodsChannelModelByCode.num");
        }
    }


    /**
     * A null id is silently ignored. Otherwise exactly one row must be removed, or an ApiException
     * is thrown.
     */
    protected void deleteResourceGoodsModel(Integer goodsId) throws ApiException {
        if (null == goodsId) {
            return;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.deleteByPrimaryKey(goodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteResourceGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteResourceGoodsModel.num");
        }
    }

    /**
     * The selective update writes only non-null fields, so it cannot clear a column. Use
     * updateResourceGoodsModelWithNull for that.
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
     * The full update writes every column, so null fields on the model clear the stored values.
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
     * The state change goes through the mapper together with oldDataState, which can be null. Zero
     * affected rows throws an exception ending in ".null", so a row whose state no longer matches
     * the expected one makes the call fail. A null goodsId or dataState skips the call without any
     * error.
     */
    private void updateStateResourceGoodsModel(Integer goodsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == goodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateResourceGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateResourceGoodsModel.null");
        }
    }

    /**
     * Zero affected rows throws. The error codes reuse the updateStateResourceGoodsModel names, so
     * log lines do not tell these two methods apart.
     */
    private void updateGoodsThdateResourceGoodsModel(Integer goodsId, Date goodsThdate) throws ApiException {
        if (null == goodsId || null == goodsThdate) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        map.put("goodsThdate", goodsThdate);
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateGoodsThdateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateResourceGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateResourceGoodsModel.null");
        }
    }

    private RsResourceGoods makeResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        boolean edit = true;
        if (null == rsResourceGoods) {
            rsResourceGoods = new RsResourceGoods();
            edit = false;
        }

        // The existing goods code is read before the bean copy so a blank code in the domain
        // cannot overwrite it; on create it is null and whatever the domain carries is kept.
        String goodsEocode = rsResourceGoods.getGoodsEocode();

        //编辑时保留原有状态
        Integer dataOpbillstate = null;
        Integer dataOpnextbillstate = null;
        Integer dataState = null;
        // On edit, the three state fields are saved here because the bean copy overwrites them;
        // each is restored below only when the domain left it null. On create they stay null.
        if (edit) {
            dataOpbillstate = rsResourceGoods.getDataOpbillstate();
            dataOpnextbillstate = rsResourceGoods.getDataOpnextbillstate();
            dataState = rsResourceGoods.getDataState();
        }

        try {
            // Copies the domain onto the model; any failure makes the whole method return null,
            // which saveRgoods treats as "nothing saved".
            BeanUtils.copyAllPropertys(rsResourceGoods, rsResourceGoodsDomain);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.makeResourceGoods", e);
            return null;
        }
        if (StringUtils.isNotBlank(goodsEocode)) {
            rsResourceGoods.setGoodsEocode(goodsEocode);
        }

        if (null == rsResourceGoodsDomain.getDataOpbillstate()) {
            rsResourceGoods.setDataOpbillstate(dataOpbillstate);
        }

        if (null == rsResourceGoodsDomain.getDataOpnextbillstate()) {
            rsResourceGoods.setDataOpnextbillstate(dataOpnextbillstate);
        }

        if (null == rsResourceGoodsDomain.getDataState()) {
            rsResourceGoods.setDataState(dataState);
        }

        //sku_list为空时，SpecValueList有值生成Sku
        if ((null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().isEmpty()) && null != rsResourceGoodsDomain.getRsSpecValueDomainList() && !rsResourceGoodsDomain.getRsSpecValueDomainList().isEmpty()) {
            List<RsSkuDomain> skulist = this.makeSkuList(rsResourceGoods, rsResourceGoodsDomain.getRsSpecValueDomainList(), rsResourceGoodsDomain.getRsGoodsFileDomainList());
            if (null != skulist && !skulist.isEmpty()) {
                rsResourceGoodsDomain.setRsSkuDomainList(skulist);
            }
        }

        // A blank or missing tenant flag resets all eight goods-level quantity and weight totals
        // to zero before the SKU loop, so the totals become the sum of the SKUs only; when the
        // flag has a value, SKU amounts are added on top of the totals the caller supplied.
        String updateRsNums = DisUtil.getRemotMap("DdFalgSetting-key", rsResourceGoods.getTenantCode() + "-" + "UPDATE_RESOURCE_NUMS" + "-" + "UPDATE_RESOURCE_NUMS");
        if (StringUtils.isBlank(updateRsNums)) {
            rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsSupplynum(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsSupplyweight(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsAhnum(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsAhweight(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsHangnum(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsHangweight(BigDecimal.ZERO);
        }
        // Must run after the possible reset and before the SKU loop, because the loop calls add()
        // on the goods-level totals and would throw on a null one.
        this.checkNumInfo(rsResourceGoodsDomain);
        // A missing or zero unit weight becomes 1, so SKUs that inherit it below get weight equal
        // to their count, e.g. 5 units gives weight 5.
        if (null == rsResourceGoodsDomain.getGoodsOneweight() || rsResourceGoodsDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) == 0) {
            rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal("1"));
        }
        if (null == rsResourceGoodsDomain.getGoodsMinnum() || rsResourceGoodsDomain.getGoodsMinnum().compareTo(BigDecimal.ZERO) == 0) {
            rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal("1"));
        }

        if (null != rsResourceGoodsDomain.getRsSkuDomainList() && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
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
                // Inherits the goods unit weight, which is at least 1 after the defaulting above,
                // so the weight derivation below always runs for SKUs with zero weight.
                if (null == rsSkuDomain.getGoodsOneweight() || rsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsOneweight());
                }

                //总数量和供货数量只有一个有值时互相补齐
                if (rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) == 0 && rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) != 0) {
                    rsSkuDomain.setGoodsNum(rsSkuDomain.getGoodsSupplynum());
                }
                if (rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) != 0 && rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
                }
                // Zero weight is derived as count times unit weight, e.g. 8 x 2.5 = 20, and supply
                // weight is overwritten with it even if it had a value.
                if (rsSkuDomain.getGoodsWeight().compareTo(BigDecimal.ZERO) == 0 && rsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) != 0) {
                    rsSkuDomain.setGoodsWeight(rsSkuDomain.getGoodsNum().multiply(rsSkuDomain.getGoodsOneweight()));
                    rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                }
                if (rsSkuDomain.getGoodsSupplyweight().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                }

                // Guards the add below; checkNumInfo already set this, so it only matters if that
                // step is moved.
                if (null == rsResourceGoodsDomain.getGoodsAhnum()) {
                    rsResourceGoodsDomain.setGoodsAhnum(BigDecimal.ZERO);
                }

                // Per-SKU amounts are added to the goods totals; the null checks cannot fire for
                // the eight fields, which were defaulted to zero above.
                rsResourceGoodsDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum().add(null == rsSkuDomain.getGoodsNum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum()));
                rsResourceGoodsDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight().add(null == rsSkuDomain.getGoodsWeight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsWeight()));
                rsResourceGoodsDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsSupplynum().add(null == rsSkuDomain.getGoodsSupplynum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsSupplynum()));
                rsResourceGoodsDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight().add(null == rsSkuDomain.getGoodsSupplyweight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsSupplyweight()));
                rsResourceGoodsDomain.setGoodsAhnum(rsResourceGoodsDomain.getGoodsAhnum().add(null == rsSkuDomain.getGoodsAhnum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsAhnum()));
                rsResourceGoodsDomain.setGoodsAhweight(rsResourceGoodsDomain.getGoodsAhweight().add(null == rsSkuDomain.getGoodsAhweight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsAhweight()));
                rsResourceGoodsDomain.setGoodsHangnum(rsResourceGoodsDomain.getGoodsHangnum().add(null == rsSkuDomain.getGoodsHangnum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsHangnum()));
                rsResourceGoodsDomain.setGoodsHangweight(rsResourceGoodsDomain.getGoodsHangweight().add(null == rsSkuDomain.getGoodsHangweight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsHangweight()));

            }
        }

        // The computed totals are copied back explicitly because the bean copy ran before they
        // were calculated.
        rsResourceGoods.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
        rsResourceGoods.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());
        rsResourceGoods.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsSupplynum());
        rsResourceGoods.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
        rsResourceGoods.setGoodsAhnum(rsResourceGoodsDomain.getGoodsAhnum());
        rsResourceGoods.setGoodsAhweight(rsResourceGoodsDomain.getGoodsAhweight());
        rsResourceGoods.setGoodsHangnum(rsResourceGoodsDomain.getGoodsHangnum());
        rsResourceGoods.setGoodsHangweight(rsResourceGoodsDomain.getGoodsHangweight());
        rsResourceGoods.setFlagAddCar(rsResourceGoodsDomain.getFlagAddCar());
        rsResourceGoods.setFlagSearch(rsResourceGoodsDomain.getFlagSearch());

        return rsResourceGoods;
    }

    //检查货品库存的,防止空值
    private void checkNumInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null != rsResourceGoodsDomain) {
            rsResourceGoodsDomain.setGoodsNum(null == rsResourceGoodsDomain.getGoodsNum() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsNum());
            rsResourceGoodsDomain.setGoodsWeight(null == rsResourceGoodsDomain.getGoodsWeight() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsWeight());
            rsResourceGoodsDomain.setGoodsSupplynum(null == rsResourceGoodsDomain.getGoodsSupplynum() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsSupplynum());
            rsResourceGoodsDomain.setGoodsSupplyweight(null == rsResourceGoodsDomain.getGoodsSupplyweight() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsSupplyweight());
            rsResourceGoodsDomain.setGoodsAhnum(null == rsResourceGoodsDomain.getGoodsAhnum() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsAhnum());
            rsResourceGoodsDomain.setGoodsAhweight(null == rsResourceGoodsDomain.getGoodsAhweight() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsAhweight());
            rsResourceGoodsDomain.setGoodsHangnum(null == rsResourceGoodsDomain.getGoodsHangnum() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsHangnum());
            rsResourceGoodsDomain.setGoodsHangweight(null == rsResourceGoodsDomain.getGoodsHangweight() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsHangweight());
        }
    }

    //查询
    private List<RsResourceGoods> queryResourceGoodsModelPage(Map<String, Object> parammap) {
        try {
            return rsResourceGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.queryResourceGoodsModel", e);
            return null;
        }
    }

    //查询总数
    private int countResourceGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsResourceGoodsMapper.count(map);

        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.countResourceGoods", map.toString(), e);
        }
        return i;
    }

    private int countResourcesGoodsRtag(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsResourceGoodsMapper.countResourcesGoodsRtag(map);

        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.countResourcesGoodsRtag", e);
        }
        return i;
    }

    private int countSkuGoodsRtag(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsResourceGoodsMapper.countSkuGoodsRtag(map);

        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.countSkuGoodsRtag", e);
        }
        return i;
    }

    private int countResourcesGoodsRtagByGoodsClass(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsResourceGoodsMapper.countResourcesGoodsRtagByGoodsClass(map);

        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.countResourcesGoodsRtagByGoodsClass", e);
        }
        return i;
    }

    @Override
    public List<RsSenddata> saveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        if (null == rsResourceGoodsDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods", "rsResourceGoodsDomain is null");
        }
        List<RsSenddataDomain> skuSenddataList = this.saveRgoods(rsResourceGoodsDomain);
        return getRsSenddataBaseService().saveDatasendBatch(skuSenddataList);
    }

    /**
     * The goods send data comes first and the SKU send data, filled in by saveResourceGoodsRe, is
     * appended after it. Returns null if the goods could not be built.
     */
    private List<RsSenddataDomain> saveRgoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.saveRgoods", "rsResourceGoodsDomain is null");
        }
        List<RsSenddataDomain> skuSenddataList = new ArrayList<>();
        // skuSenddataList is passed in empty and filled as a side effect of saving the SKUs.
        RsResourceGoods rsResourceGoods = this.saveResourceGoodsRe(rsResourceGoodsDomain, skuSenddataList);
        if (null == rsResourceGoods) {
            return null;
        }
        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<>();
        rsResourceGoodsList.add(rsResourceGoods);
        List<RsSenddataDomain> goodsSenddataList = this.saveSenddata(rsResourceGoodsList, "add", true);
        if (null == goodsSenddataList) {
            goodsSenddataList = new ArrayList<>();
        }
        if (ListUtil.isNotEmpty(skuSenddataList)) {
            goodsSenddataList.addAll(skuSenddataList);
        }
        return goodsSenddataList;
    }

    //保存资源文件并更新商品及SKU主图
    @Override
    public void saveGoodsFileList(List<RsGoodsFileDomain> rsGoodsFileDomainList) throws ApiException {

        if (ListUtil.isEmpty(rsGoodsFileDomainList)) {
            return;
        }

        Map<String, String> goodsMap = new HashMap<String, String>();
        Map<String, String> skuMap = new HashMap<String, String>();
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
                continue;
            }

            // A file with a SKU code only updates the SKU image, never the goods image, even when
            // it also has a goods code.
            if (StringUtils.isNotBlank(rsGoodsFileDomain.getSkuCode())) {
                if (StringUtils.isBlank(skuMap.get(rsGoodsFileDomain.getSkuCode())) && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    skuMap.put(rsGoodsFileDomain.getSkuCode(), rsGoodsFileDomain.getGoodsFileUrl());
                }
                continue;
            }

            if (StringUtils.isNotBlank(rsGoodsFileDomain.getGoodsCode()) && StringUtils.isBlank(goodsMap.get(rsGoodsFileDomain.getGoodsCode()))) {

                if (FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    goodsMap.put(rsGoodsFileDomain.getGoodsCode(), rsGoodsFileDomain.getGoodsFileUrl());
                }
            }
        }


        Map<String, Object> map = new HashMap<String, Object>();
        for (String key : goodsMap.keySet()) {
            map.put("dataPic", goodsMap.get(key));
            map.put("goodsCode", key);
            // Tenant is taken from the first file for every update, so all files in one call are
            // assumed to share a tenant.
            map.put("tenantCode", rsGoodsFileDomainList.get(0).getTenantCode());
            this.updateGoodsPicByCodeModel(map);
        }
        // The same map is reused for the SKU updates, so goodsCode is removed to keep the last
        // goods code from narrowing them.
        map.remove("goodsCode");
        for (String key : skuMap.keySet()) {
            map.put("dataPic", skuMap.get(key));
            map.put("skuCode", key);
            map.put("tenantCode", rsGoodsFileDomainList.get(0).getTenantCode());
            this.updateSkuPicByCodeModel(map);
        }

        // The file records themselves are saved after the image updates, including non-picture
        // files.
        rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
    }

    public Map<String, Object> getMap(String pntreeCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("pntreeCode", pntreeCode);
        map.put("tenantCode", tenantCode);


        return map;
    }

	@Override
	public RsResourceGoods saveResourceGoodsRe(RsResourceGoodsDomain rsResourceGoodsDomain, List<RsSenddataDomain> skuSenddataList)throws ApiException{
        if (null == rsResourceGoodsDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods", "rsResourceGoodsDomain is null");
        }
        // The type name is looked up only when a code is given without a name; a name supplied by
        // the caller is kept even if it differs from the stored one.
        if(StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) && StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())){
            Map<String, Object> map = getMap (rsResourceGoodsDomain.getPntreeCode(),rsResourceGoodsDomain.getTenantCode());
            RsPntree rsPntree = rsPntreeService.getPntreeByCode(map);
            if(null == rsPntree){
                // An unknown type code stops the save before anything is written.
                throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods.getPntreeByCode", "类型信息为空"+map);
            }
            rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
        }

        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain1", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // Validation runs before any defaults are filled or rows are saved, so a rejected request
        // leaves no partial data.
        String msg = checkResourceGoodsNprice(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods.checkResourceGoods", msg);
        }
        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain1", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        setShowInfo(rsResourceGoodsDomain);
        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain2", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain3", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        setResourceGoodsDefault(rsResourceGoods);
        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain4", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        String spuCode = rsResourceGoodsDomain.getSpuCode();
        // An SPU is created only when the caller gives none; its code is copied to both the domain
        // and the model because later relation and SKU saves read it from either.
        if (StringUtils.isBlank(spuCode)) {
            spuCode = saveSpu(rsResourceGoods);
            if (StringUtils.isBlank(spuCode)) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods.spuCode", "null");
            }
            rsResourceGoodsDomain.setSpuCode(spuCode);
            rsResourceGoods.setSpuCode(spuCode);
        }
        List<RsGoodsFileDomain> rsGoodsFileDomainList = rsResourceGoodsDomain.getRsGoodsFileDomainList();
        String dataPic = "";
        String dataPicpath = "";
        // Entry 0 is the fallback main picture; if it is not an image type, the first image-type
        // file in the list replaces it, and the first file marked default wins over both.
        if(ListUtil.isNotEmpty(rsGoodsFileDomainList) &&  null != rsGoodsFileDomainList.get(0)){
            List<RsGoodsFileDomain> rsskuGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
            dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
            dataPicpath = rsGoodsFileDomainList.get(0).getGoodsFileName();
            boolean picflag = false;
            if (!FileType.fileTypepic(dataPic)){
                picflag = true;
            }
            for(RsGoodsFileDomain rsGoodsFileDomain:rsGoodsFileDomainList){
                // Files with a blank URL are dropped from the list that gets saved.
                if(StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
                    continue;
                }
                // The id is cleared so each file is inserted as a new row tied to this goods code.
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
                if (null != rsGoodsFileDomain.getDefaultState() && 1 == rsGoodsFileDomain.getDefaultState()){
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    dataPicpath = rsGoodsFileDomain.getGoodsFileName();
                    //取第一个标识默认的图片
                    break;
                }
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsskuGoodsFileDomainList);
            rsGoodsFileDomainList = rsResourceGoodsDomain.getRsGoodsFileDomainList();
        }

        rsResourceGoods.setDataPic(dataPic);
        rsResourceGoods.setDataPicpath(dataPicpath);
        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain3", JsonUtil.buildNormalBinder().toJson(rsResourceGoods));
        // The goods row is saved before any child rows because they copy its goods code, which may
        // only be assigned during this save.
        saveResourceGoodsModel(rsResourceGoods);
        rsResourceGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
        //保存关联表
        if (null != rsResourceGoodsDomain.getRsSpecValueDomainList() && rsResourceGoodsDomain.getRsSpecValueDomainList().size() > 0) {
            // Spec values are rewritten with the SPU and goods codes before saving, and the
            // rewritten list replaces the one on the domain so SKU naming and generation below use
            // it.
            List<RsSpecValueDomain> newRsSpecValueDomainList = processSpecValue(rsResourceGoodsDomain.getRsSpecValueDomainList(), spuCode, rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
            rsResourceGoodsDomain.setRsSpecValueDomainList(newRsSpecValueDomainList);
            rsSpecValueService.saveSpecValueList(rsResourceGoodsDomain.getRsSpecValueDomainList());
        }
        if (null != rsResourceGoodsDomain.getRsPropertiesValueDomainList() && rsResourceGoodsDomain.getRsPropertiesValueDomainList().size() > 0) {
            savePropertiesList(rsResourceGoodsDomain.getRsPropertiesValueDomainList(), rsResourceGoodsDomain.getSpuCode(), rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
        }
        if (null != rsResourceGoodsDomain.getRsGoodsRelDomainList() && rsResourceGoodsDomain.getRsGoodsRelDomainList().size() > 0) {
            for(RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()){
                // Relation code and id are cleared so each relation is inserted fresh and takes
                // its owner fields from the saved goods, not from the request.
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
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsPriceDomainList())) {
            for(RsGoodsPriceDomain rsGoodsPriceDomain : rsResourceGoodsDomain.getRsGoodsPriceDomainList()){
                rsGoodsPriceDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
                rsGoodsPriceDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsPriceDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsPriceDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsPriceDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsPriceDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsPriceDomain.setChannelName(rsResourceGoods.getChannelName());
            }

            rsGoodsPriceService.saveRsGoodsPriceBatch(rsResourceGoodsDomain.getRsGoodsPriceDomainList());
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsBuyDomainList())) {
            for(RsGoodsBuyDomain rsGoodsBuyDomain : rsResourceGoodsDomain.getRsGoodsBuyDomainList()){
                rsGoodsBuyDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
                rsGoodsBuyDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsBuyDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsBuyDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsBuyDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsBuyDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsBuyDomain.setChannelName(rsResourceGoods.getChannelName());
                rsGoodsBuyDomain.setGoodsClass(rsResourceGoods.getGoodsClass());
            }

            rsGoodsBuyService.saveGoodsBuyBatch(rsResourceGoodsDomain.getRsGoodsBuyDomainList());
        }



        // Explicit SKUs take priority; SKUs are generated from spec values only when none are
        // supplied, and with neither no SKU is saved.
        if (rsResourceGoodsDomain.getRsSkuDomainList() != null && rsResourceGoodsDomain.getRsSkuDomainList().size() > 0) {
            //直接保存sku
            for (RsSkuDomain sku : rsResourceGoodsDomain.getRsSkuDomainList()) {
                // The flag is read per SKU from the distributed cache under a key built from the
                // SKU's own tenant code, so SKUs of different tenants can get different naming
                // behaviour.
                String isSkuNameSort = DisUtil.getMap( "DdFalgSetting-key", sku.getTenantCode()+"-"+"is_sku_name_sort"+"-"+"is_sku_name_sort");
                // A missing or blank flag counts as enabled; only a value that Boolean.valueOf
                // does not read as true (anything but "true", case ignored) turns the name
                // reordering off.
                if (StringUtils.isBlank(isSkuNameSort) || Boolean.valueOf(isSkuNameSort)) {
                    // Reordering runs before makeSKu so the SKU is saved with the normalised name;
                    // it uses the spec value list already rewritten by processSpecValue above.
                    makeSkuName(rsResourceGoodsDomain.getRsSpecValueDomainList(),sku);
                }
                makeSKu(rsResourceGoods, sku);
            }
            List<RsSenddataDomain> rsendList = rsSkuService.saveSkuListOne(rsResourceGoodsDomain.getRsSkuDomainList(), rsResourceGoods);
            // Send records are collected only when the caller passes a list to receive them.
            if(null!=skuSenddataList&&ListUtil.isNotEmpty(rsendList)){
                skuSenddataList.addAll(rsendList);
            }
        } else if(null != rsResourceGoodsDomain.getRsSpecValueDomainList()&& !rsResourceGoodsDomain.getRsSpecValueDomainList().isEmpty()){
            List<RsSkuDomain> skulist = makeSkuList(rsResourceGoods, rsResourceGoodsDomain.getRsSpecValueDomainList(), rsGoodsFileDomainList);
            if (null != skulist && !skulist.isEmpty()) {
                List<RsSenddataDomain> rsendList = rsSkuService.saveSkuListOne(skulist, rsResourceGoods);
                if(null!=skuSenddataList&&ListUtil.isNotEmpty(rsendList)){
                    skuSenddataList.addAll(rsendList);
                }
            }
        }
        if(rsResourceGoodsDomain.getRsGoodsShopDomainList()!=null&&rsResourceGoodsDomain.getRsGoodsShopDomainList().size()>0){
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

        if (rsResourceGoodsDomain.getRsGoodsWhDomainList() != null && rsResourceGoodsDomain.getRsGoodsWhDomainList().size() > 0) {
            for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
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

        RsClasstreeContrastDomain rsClasstreeContrastDomain = rsResourceGoodsDomain.getRsClasstreeContrastDomain();
        if (rsClasstreeContrastDomain != null) {
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
            queryMap.put("contrastinceType", rsClasstreeContrastDomain.getContrastinceType());
            queryMap.put("classtreeEocode", rsClasstreeContrastDomain.getClasstreeEocode());
            QueryResult<RsClasstreeContrast> rsClasstreeThreeQueryResult =
                    rsClasstreeContrastService.queryRsClasstreeContrastPage(queryMap);
            // The contrast row is inserted only when no row with the same tenant, type and class
            // code exists; a null query result skips the insert as well.
            if (rsClasstreeThreeQueryResult != null && CollectionUtils.isEmpty(rsClasstreeThreeQueryResult.getList())) {
                rsClasstreeContrastService.saveRsClasstreeContrast(rsClasstreeContrastDomain);
            }
        }
        return rsResourceGoods;
	}

    // 若SKU名称仅由规格值和"/"组成，则按排序后的规格值重排名称
    private void makeSkuName(List<RsSpecValueDomain> rsSpecValueDomainList, RsSkuDomain rsSkuDomain) {
        if (ListUtil.isEmpty(rsSpecValueDomainList) || null == rsSkuDomain || StringUtils.isBlank(rsSkuDomain.getSkuName())) {
            return;
        }
        String name = rsSkuDomain.getSkuName();
        // Names without a "/" are single-value or free-text names and are left exactly as given.
        if (name.indexOf("/") < 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
            // Values are matched by plain substring, so a value contained in another (for example
            // "L" inside "XL") can be stripped first and leave a broken remainder, which then
            // makes the name count as free text below.
            if (StringUtils.isBlank(rsSpecValueDomain.getSpecValueValue())||name.indexOf(rsSpecValueDomain.getSpecValueValue()) < 0) {
                continue;
            } else {
                name = name.replace(rsSpecValueDomain.getSpecValueValue(), "");
                list.add(rsSpecValueDomain.getSpecValueValue());
            }
        }
        // Only when nothing but separators and whitespace is left was the name built purely from
        // known spec values; any leftover text means a custom name that must be kept.
        name = name.replaceAll("/", "").trim();
        if (StringUtils.isNotBlank(name)) {
            return;
        }

        // Example: name "Red/XL" with spec values "XL" and "Red" leaves "" after stripping, so the
        // name becomes "Red/XL" sorted as "Red/XL"; name "XL/Red" also becomes "Red/XL", giving
        // one spelling per combination.
        rsSkuDomain.setSkuName(sortSpcList(list));
    }

    /**
     * 将规格进行排序，并以"/"连接
     */
    private String sortSpcList(List<String> spcList) {
        // Returns null on an empty list; makeSkuName only calls this after at least one value
        // matched, because a name with a "/" and no matched values keeps non-blank text and
        // returns early.
        if (null == spcList || spcList.isEmpty()) return null;
        // Sorts the caller's list in place by natural String order, which is case-sensitive (upper
        // case before lower case).
        Collections.sort(spcList);
        String result = "";
        for (String spc : spcList) {
            result += "/" + spc;
        }
        // Drops the leading "/" added before the first entry, e.g. "/Red/XL" becomes "Red/XL".
        return result.substring(1);
    }

	/**
	 * Copies the goods fields onto the SKU. Name, units, minimum number, single weight, odate and
	 * goodsPp are filled only when the SKU lacks them. Every other listed field is always
	 * overwritten from the goods.
	 */
	private void makeSKu(RsResourceGoods rsResourceGoods, RsSkuDomain sku) {
    	if(null==rsResourceGoods ||null==sku){
    		return;
    	}
    	sku.setGoodsNo(rsResourceGoods.getGoodsNo());
    	sku.setGoodsPro(rsResourceGoods.getGoodsPro());
    	if(StringUtils.isBlank(sku.getGoodsName())){
    		sku.setGoodsName(rsResourceGoods.getGoodsName());
    	}
    	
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
        sku.setMschannelName(rsResourceGoods. getMschannelName());
        sku.setMemberMcode(rsResourceGoods.getMemberMcode());
        sku.setMemberMname(rsResourceGoods.getMemberMname());
        sku.setGoodsClass(rsResourceGoods.getGoodsClass());
        
        if(StringUtils.isBlank(sku.getPartsnameNumunit())){
        	sku.setPartsnameNumunit(rsResourceGoods.getPartsnameNumunit());
        }
        
        if(StringUtils.isBlank(sku.getPartsnameWeightunit())){
        	sku.setPartsnameWeightunit(rsResourceGoods.getPartsnameWeightunit());
        }
        
        if(null==sku.getGoodsMinnum() ){
        	sku.setGoodsMinnum(rsResourceGoods.getGoodsMinnum());
        }
        if(null==sku.getGoodsOneweight() ){
        	sku.setGoodsOneweight(rsResourceGoods.getGoodsOneweight());
        }
        
        sku.setClasstreeShopcode(rsResourceGoods.getClasstreeShopcode());
        sku.setClasstreeShopname(rsResourceGoods.getClasstreeShopname());
        sku.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        sku.setGinfoCode(rsResourceGoods.getGinfoCode());
        sku.setClasstreeCode(rsResourceGoods.getClasstreeCode());
        sku.setClasstreeName(rsResourceGoods.getClasstreeName());
        sku.setGoodsPro(rsResourceGoods.getGoodsPro());
        sku.setSaleChannel(rsResourceGoods.getSaleChannel());
        if(null==sku.getSkuOdate()){
        	 sku.setSkuOdate(rsResourceGoods.getGoodsOdate());
        }
       
        if(StringUtils.isBlank(sku.getGoodsPp())){
        	 sku.setGoodsPp(rsResourceGoods.getGoodsPp());
        }
	}
	
	/**
	 * Returns null for null goods or an empty spec list. Otherwise it returns one SKU per
	 * combination of spec values, and every SKU shares the same file list.
	 */
	private List<RsSkuDomain> makeSkuList(RsResourceGoods rsResourceGoods, List<RsSpecValueDomain> rsSpecValueDomainList, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		if(null==rsResourceGoods||null==rsSpecValueDomainList ||rsSpecValueDomainList.isEmpty()){
			return null;
		}
		// Groups the value strings by spec code. keyList keeps each spec code once, in the order
		// it first appears. Repeated values under one spec are kept, so they produce repeated
		// combinations.
		Map<String,List<String>> map=new HashMap<String,List<String>>();
		List<String> keyList= new ArrayList<String>();
		for(RsSpecValueDomain rsSpecValueDomain:rsSpecValueDomainList){
			if(!keyList.contains(rsSpecValueDomain.getSpecCode())){
				keyList.add(rsSpecValueDomain.getSpecCode());
			}
			List<String> nameList=map.get(rsSpecValueDomain.getSpecCode());
			if(null==nameList){
				nameList=new ArrayList<String>();
				map.put(rsSpecValueDomain.getSpecCode(), nameList);
			}
			nameList.add(rsSpecValueDomain.getSpecValueValue());
		}
		List<RsSkuDomain> skulist=new ArrayList<RsSkuDomain>();

		// Builds the SKU list as the cartesian product of spec values, in first-seen spec order.
		// For example, 2 colors × 3 sizes gives 6 SKUs, each named from one value per spec. The
		// first spec is taken off keyList here, and makeSku consumes the rest.
		List<String> nlist=map.get(keyList.remove(0));
		for(String name:nlist){
			List<String>  nameList=new ArrayList<String>();
			nameList.add(name);
			if(null==keyList||keyList.isEmpty()){
				skulist.add(makeRsSkuDomain(rsResourceGoods, nameList, rsGoodsFileDomainList));
			}else{
				// Each branch gets its own copy of the remaining keys. makeSku removes from the
				// list it is given, so sharing one list would empty it for later siblings.
				List<String>  keyNewList=new ArrayList<String>();
				keyNewList.addAll(keyList);
				makeSku(nameList,keyNewList, map, rsResourceGoods, skulist, rsGoodsFileDomainList);
			}
		}
		return skulist;
	}
	
	 private RsSkuDomain makeRsSkuDomain(RsResourceGoods rsResourceGoods,  List<String> nameList, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		 if(null==rsResourceGoods||null==nameList||nameList.isEmpty()){
				return null;
		 }
	    	RsSkuDomain rsSkuDomain = new RsSkuDomain();
	        // If the property copy fails, null is returned, and the caller adds that null to
	        // skulist as it is.
	        try {
				BeanUtils.copyAllPropertys(rsSkuDomain, rsResourceGoods);
			} catch (Exception e) {
				return null;
			}
        	// compareTo returning 1 means the value is strictly positive. A null, zero or negative
        	// quantity is replaced with 999, and weight is also set to 999 in that case.
        	if(null==rsSkuDomain.getGoodsNum() || 1!=rsSkuDomain.getGoodsNum().compareTo(new BigDecimal("0"))){
        		rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        		rsSkuDomain.setGoodsWeight(new BigDecimal("999"));
        	}
        	
        // A tenant flag read from the distributed cache. A missing value counts as true, so the
        // SKU name is built from the sorted spec values. An explicit "false" leaves the SKU name
        // as copied from the goods.
        String isSkuNameSort=DisUtil.getMap("DdFalgSetting-key", rsSkuDomain.getTenantCode()+"-is_sku_name_sort-is_sku_name_sort");
	    if(StringUtils.isBlank(isSkuNameSort) || Boolean.valueOf(isSkuNameSort)){
	        
	    	rsSkuDomain.setSkuName(sortSpcList(nameList));
	    }
        rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
		return rsSkuDomain;
	}

	/**
	 * Recursive step that takes the next spec off keyList and extends a copy of nameList with each
	 * of its values. A SKU is added only once keyList is exhausted.
	 */
	private void makeSku(List<String>  nameList, List<String> keyList, Map<String, List<String>> map,
			RsResourceGoods rsResourceGoods, List<RsSkuDomain> skulist, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
			if(null==keyList||keyList.isEmpty()||null==map ||map.isEmpty()||null==rsResourceGoods||null== skulist){
				return;
			}
			// If a spec code has no entry in map, nlist is null and the loop throws. Every code in
			// keyList comes from the same input list, so each one has an entry.
			List<String> nlist=map.get(keyList.remove(0));
			for(String name:nlist){
				List<String>  nameNewList=new ArrayList<String>();
				nameNewList.addAll(nameList);
				nameNewList.add(name);
				if(null==keyList||keyList.isEmpty()){
					skulist.add(makeRsSkuDomain(rsResourceGoods, nameNewList, rsGoodsFileDomainList));
				}else{
					List<String>  keyNewList=new ArrayList<String>();
					keyNewList.addAll(keyList);
					makeSku(nameNewList,keyNewList,map,rsResourceGoods,skulist,rsGoodsFileDomainList);
				}
			}
		
	}
	
	/**
	 * Drops repeated specCode/value pairs, keeping the first. Each kept value is rebound to this
	 * goods code, spu and tenant, and its id is cleared so it can be inserted as a new row.
	 */
	private List<RsSpecValueDomain> processSpecValue(List<RsSpecValueDomain> rsSpecValueDomainList,String spuCode,String goodsCode,String tenantCode){
		
		if (ListUtil.isEmpty(rsSpecValueDomainList)){
			return null;
		}
		Map<String,String> specNameMap = new HashMap<>();
		Map<String,String> specCodeMap = new HashMap<>();
		List<RsSpecValueDomain> newRsSpecValueDomainList = new ArrayList<>();
		for (RsSpecValueDomain specValue : rsSpecValueDomainList){
			//同规格同值只保留第一个
			if (null == specCodeMap.get(specValue.getSpecCode()+"-"+specValue.getSpecValueValue())) {
				newRsSpecValueDomainList.add(specValue);
				// The id is cleared so the save creates a new record instead of updating the
				// source one.
				specValue.setSpecValueId(null);
				specValue.setSpecValueBillno(goodsCode);
				specValue.setSpuCode(spuCode);
				if(StringUtils.isBlank(specValue.getSpecValueValue())){
					specValue.setSpecValueType("0");
				}
				if(StringUtils.isBlank(specValue.getSpecValueFlag())){
					specValue.setSpecValueFlag("1");
				}
				specValue.setTenantCode(tenantCode);
				specCodeMap.put(specValue.getSpecCode()+"-"+specValue.getSpecValueValue(), specValue.getSpecCode());
				// Missing spec names are looked up once per spec code and cached in specNameMap.
				// If the lookup finds nothing, the name stays null and the lookup is repeated for
				// the next value of that spec.
				if(StringUtils.isBlank(specValue.getSpecName())){
					String specCode = specValue.getSpecCode();
					String specName = specNameMap.get(specCode);
					if(StringUtils.isBlank(specName)){
						RsSpec rsSpec = rsSpecService.getSpecByCode(getQueryParamMap("specCode,tenantCode", new Object[]{specCode,tenantCode}));
						if (null != rsSpec) {
							specName = rsSpec.getSpecName();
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
	 * Deletes everything hanging off a goods record: spec values, properties, files, the price of
	 * type 0, buy rules of type 0 when the flag is set, relations, shop rows and warehouse rows.
	 * Returns null when goodsCode or tenantCode is blank. Distribution goods and SKUs are removed
	 * only when skuflag is true.
	 */
	private List<RsSenddataDomain> delGoodsData(RsResourceGoods rsResourceGoods, boolean skuflag, Map<String, String> skuCodeMap, boolean rsGoodsBuyDomainFlag) {
		if (null == rsResourceGoods) {
			return null;
		}

		String spuCode = rsResourceGoods.getSpuCode();
		String goodsCode = rsResourceGoods.getGoodsCode();
		String tenantCode = rsResourceGoods.getTenantCode();
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		if(skuflag){
			//分销商品删除
		    Map<String, Object> parammap = new HashMap<>();
		    parammap.put("goodsOldcode", rsResourceGoods.getGoodsOldcode());
		    parammap.put("tenantCode", rsResourceGoods.getTenantCode());
		    parammap.put("channelCode", rsResourceGoods.getChannelCode());
		    parammap.put("memberCcode", rsResourceGoods.getMemberCcode());
		    parammap.put("memberCode", rsResourceGoods.getMemberCode());
		    parammap.put("goodsPro",rsResourceGoods.getGoodsPro());
		    parammap.put("goodsType",rsResourceGoods.getGoodsType());
		    QueryResult<RsDiscgoods> qdiscgoodsList = rsDiscgoodsService.queryDiscgoodsPage(parammap);
		    if (null != qdiscgoodsList && ListUtil.isNotEmpty(qdiscgoodsList.getList())) {
		        for (RsDiscgoods rsDiscgoods : qdiscgoodsList.getList()) {
		            rsDiscgoodsService.deleteDiscgoodsByUnique(rsDiscgoods.getGoodsOldcode(), rsDiscgoods.getTenantCode(), rsDiscgoods.getChannelCode(), rsDiscgoods.getMemberCode(), rsDiscgoods.getMemberCcode(), rsDiscgoods.getGoodsPro(), rsDiscgoods.getGoodsType());
		        }
		    }
		}
		
		Map<String, Object> map = new HashMap<>();
		map.put("spuCode", spuCode);
		map.put("goodsCode", goodsCode);
		map.put("specValueBillno", goodsCode);
		map.put("tenantCode", tenantCode);
		List<RsSenddataDomain>relist = null;
		// Only the SKU deletion yields send data. When skuflag is false, the method returns null.
		if(skuflag){
			relist = rsSkuService.deleteSkuByGoodsCodeNoNew(goodsCode,tenantCode,rsResourceGoods.getGoodsEocode(),skuCodeMap);
		}
		rsSpecValueService.deleteSpecValueBySpu(map);
		rsPropertiesValueService.deletePropertiesValueByGoods(goodsCode,tenantCode);
		rsGoodsOtherService.delGoodsFileByGoodsCode(map);
		// goodsPriceType is added to the shared map after the spec, property and file deletes, so
		// those earlier calls do not see it. The same holds for goodsBuyType further down.
		map.put("goodsPriceType", "0");
		rsGoodsPriceService.deleteRsGoodsPriceByMap(map);
        if(rsGoodsBuyDomainFlag){
        	map.put("goodsBuyType", "0");
        	rsGoodsBuyService.deleteGoodsBuyBySkuCode(map);
        }
        rsGoodsOtherService.delGoodsRelByGoodsCode(map);
        rsGoodsShopService.deleteGoodsShopByGoodsCode(tenantCode,goodsCode);
        rsGoodsWhService.deleteGoodsWhByGoodsCode(tenantCode,goodsCode);
        return relist;
	}
	
	private String saveSpu(RsResourceGoods rsResourceGoods) {
		if (null == rsResourceGoods) {
			return null;
		}
		RsSpuDomain rsSpuDomain = new RsSpuDomain();
		rsSpuDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
		rsSpuDomain.setBrandCode(rsResourceGoods.getBrandCode());
		rsSpuDomain.setPntreeCode(rsResourceGoods.getPntreeCode());
		// The spu name is the category name and brand name joined by a space. A null part appears
		// as the text "null".
		rsSpuDomain.setSpuName(rsResourceGoods.getPntreeName() +" "+rsResourceGoods.getBrandName());
		rsSpuDomain.setTenantCode(rsResourceGoods.getTenantCode());
		return rsSpuService.saveSpu(rsSpuDomain);
	}
	
	private void savePropertiesList(List<RsPropertiesValueDomain> valueList, String spuCode, String goodsCode, String tenantCode){
		if(valueList!=null && !valueList.isEmpty()) {
			for(RsPropertiesValueDomain rsPropertiesValueDomain:valueList) {
				// The id is cleared before saving so each value is inserted as a new row under
				// this goods.
				rsPropertiesValueDomain.setPropertiesValueId(null);
				rsPropertiesValueDomain.setSpuCode(spuCode);
				rsPropertiesValueDomain.setGoodsCode(goodsCode);
				rsPropertiesValueDomain.setTenantCode(tenantCode);
			}
			rsPropertiesValueService.savePropertiesValueList(valueList);
		}
	}

	@Override
	public void updateResourceGoodsState(Integer goodsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == goodsId || null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoodsState", "数据为空");
        }
        // The state is updated before the goods is read back. If no goods exists for goodsId, the
        // read returns null and the next line throws.
        updateStateResourceGoodsModel(goodsId, dataState, oldDataState);
		RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);//查询商品
		
		Map<String, Object> gmap = new HashMap<>();
		gmap.put("goodsCode", rsResourceGoods.getGoodsCode());
		gmap.put("tenantCode", rsResourceGoods.getTenantCode());
		
		List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
		if (ListUtil.isNotEmpty(skuList)) {
		// Every SKU under the goods is moved to the same state, with the same expected old state.
		for (RsSku rsSku : skuList) {
				rsSkuService.updateSkuState(rsSku, dataState, oldDataState);
			}
		}
		if (ResourcesConstants.GOODS_DATA_STATE_NO.equals(dataState)){
		}
		if (ResourcesConstants.GOODS_DATA_STATE_0.equals(dataState)){
		}
	}

	@Override
	public void updateResourceGoodsThdate(Integer goodsId, Date goodsThdate) throws ApiException {
		if (null == goodsId || null == goodsThdate) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoodsThdate", "数据为空");
		}
		updateGoodsThdateResourceGoodsModel(goodsId, goodsThdate);
	}
	
	@Override
	public void updateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
		// Passes a null old record, with both the SKU flag and the send flag on.
		updateResourceGoodsByOld(rsResourceGoodsDomain, null, true, true);
	}
	
	@Override
	public void updateResourceGoodsSelective(RsResourceGoods resourceGoods) throws ApiException {
		//资源库直接update掉,不做sock规则处理
		try {
			// Needs either an id or a goods code. Otherwise the call is logged and ignored without
			// error.
			if(resourceGoods.getGoodsId()==null && StringUtils.isBlank(resourceGoods.getGoodsCode())) {
				logger.error("rs.RsResourceGoodsServiceImpl.updateResourceGoodsSelective.params.ex", JsonUtil.buildNormalBinder().toJson(resourceGoods));
				return;
			}
			resourceGoods.setGmtModified(this.getSysDate());
			logger.error("rs.RsResourceGoodsServiceImpl.updateResourceGoodsSelective.params.resourceGoods", JsonUtil.buildNormalBinder().toJson(resourceGoods));
			// The selective update writes only the non-null fields.
			rsResourceGoodsMapper.updateByPrimaryKeySelective(resourceGoods);
			return;
		}catch (Exception e){
			this.logger.error("rs.RsResourceGoodsServiceImpl.updateResourceGoodsSelective.ex",e);
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoodsSelective.ex", e);
		}
	}
	
	private List<RsSenddataDomain> updateResourceGoodsByOld(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods oldRsResourceGoods, boolean skuflag, boolean sendflag) throws ApiException {
		return updateResourceGoodsByOld(rsResourceGoodsDomain, oldRsResourceGoods, skuflag, sendflag, true);
	}

    /**
     * Updates a goods record and its related data from the domain, and returns the send data
     * produced. oldRsResourceGoods may be null, in which case the record is looked up.
     */
    private List<RsSenddataDomain> updateResourceGoodsByOld(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods oldRsResourceGoods, boolean skuflag, boolean sendflag, boolean isSendSku) throws ApiException {
        // This Boolean is unboxed by the !isDel checks further down, so the caller must set it; a
        // null value fails there with a NullPointerException, after the goods row has already been
        // updated.
        Boolean isDel = rsResourceGoodsDomain.getIsDel();
        // A blank type name is filled in from the type tree, using the type code and tenant. An
        // unknown type code aborts the update before anything is written.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
            map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
            RsPntree rsPntree = rsPntreeService.getPntreeByCode(map);
            if (null == rsPntree) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods.getPntreeByCode", "类型信息为空");
            }
            rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
        }
        // Lookup is by id first, then by tenant and goods code. When found by code, the id is
        // copied back onto the domain so later steps use it.
        if (null == oldRsResourceGoods) {
            oldRsResourceGoods = getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
            if (null == oldRsResourceGoods) {
                oldRsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode", new Object[]{rsResourceGoodsDomain.getTenantCode(),
                        rsResourceGoodsDomain.getGoodsCode()}));
                if (oldRsResourceGoods == null) {
                    throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoods.null", "数据为空");
                }
                rsResourceGoodsDomain.setGoodsId(oldRsResourceGoods.getGoodsId());
            }
        }
        // Code, old code and sale1 always come from the stored record, so values sent by the
        // caller for these fields are overwritten.
        rsResourceGoodsDomain.setGoodsCode(oldRsResourceGoods.getGoodsCode());
        rsResourceGoodsDomain.setGoodsOldcode(oldRsResourceGoods.getGoodsOldcode());
        rsResourceGoodsDomain.setGoodsSale1(oldRsResourceGoods.getGoodsSale1());
        setShowInfo(rsResourceGoodsDomain);

        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, oldRsResourceGoods);
        setResourceGoodsUpdataDefault(rsResourceGoods);

        List<RsGoodsFileDomain> rsGoodsFileDomainList = rsResourceGoodsDomain.getRsGoodsFileDomainList();
        String dataPic = rsResourceGoods.getDataPic();
        if (ListUtil.isNotEmpty(rsGoodsFileDomainList)) {
            //封面图
            if (null != rsGoodsFileDomainList.get(0)) {
                dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
                boolean picflag = false;
                // The first file becomes the cover only if it is a picture. Otherwise the cover is
                // cleared and the first picture found in the loop is used instead. If no file is a
                // picture, the cover ends up empty.
                if (!FileType.fileTypepic(dataPic)) {
                    picflag = true;
                    dataPic = "";
                }
                for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
                    // Ids are cleared because the files are saved as new rows after the old ones
                    // are deleted by goods code.
                    rsGoodsFileDomain.setGoodsFileId(null);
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
                    // A picture marked with the default state wins over any earlier choice. The
                    // break also ends the loop, so files after it are not reset here.
                    if (rsGoodsFileDomain.getDefaultState() != null && rsGoodsFileDomain.getDefaultState().equals(ResourcesConstants.FILE_DEFAULTSTATE_1) &&
                            FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                        dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                        break;
                    }
                }
            }
        }
        rsResourceGoods.setDataPic(dataPic);
        updateResourceGoodsModel(rsResourceGoods);
        // The row is reloaded so that every later step uses what was actually stored, including
        // defaults filled in by setResourceGoodsUpdataDefault.
        rsResourceGoods = getResourceGoodsModelById(rsResourceGoods.getGoodsId());
        List<RsSenddataDomain> goodsSenddataList = null;
        List<RsSkuDomain> rsSkuList = null;
        Map<String, String> skuCodeMap = new HashMap<String, String>();
        if (skuflag && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            rsSkuList = new ArrayList<RsSkuDomain>();
            for (RsSkuDomain sku : rsResourceGoodsDomain.getRsSkuDomainList()) {
                // A missing old state is treated as 0. SKUs whose old state is below -1 are
                // dropped entirely: they are not renamed, not updated and not added to skuCodeMap.
                if (null==sku.getOldDataState()) {
                    sku.setOldDataState(0);
                }
                if (sku.getOldDataState() < -1) {
                    continue;
                }
                // A blank tenant setting counts as enabled. Otherwise Boolean.valueOf accepts only
                // "true" (any case), so a value such as "yes" or "1" turns SKU name building off.
                String isSkuNameSort= DisUtil.getMap("DdFalgSetting-key" ,  sku.getTenantCode()+"-is_sku_name_sort-is_sku_name_sort" );
                if (StringUtils.isBlank(isSkuNameSort) || Boolean.valueOf(isSkuNameSort)) {
                    makeSkuName(rsResourceGoodsDomain.getRsSpecValueDomainList(), sku);
                }
                makeSKu(rsResourceGoods, sku);
                skuCodeMap.put(sku.getSkuCode(),sku.getSkuCode());
                rsSkuList.add(sku);
            }
        }

        boolean rsGoodsBuyDomainFlag = rsResourceGoodsDomain.isRsGoodsBuyDomainFlag();
        // Existing goods data is passed to delGoodsData only when the update is not a delete. The
        // SKU codes collected above go with it, together with the buy flag.
        if (!isDel) {
            goodsSenddataList = delGoodsData(rsResourceGoods, skuflag, skuCodeMap, rsGoodsBuyDomainFlag);
        }


        logger.debug("rs.RsResourceGoodsServiceImpl.updateResourceGoodsByOld.rsSkuOneDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain.getRsSkuOneDomain()));
        // The single-SKU record takes its tenant, name, number and channel from the goods. Its
        // value number is set to the goods code.
        if (null !=rsResourceGoodsDomain.getRsSkuOneDomain() ) {
            rsResourceGoodsDomain.getRsSkuOneDomain().setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsResourceGoodsDomain.getRsSkuOneDomain().setGoodsName(rsResourceGoodsDomain.getGoodsName());
            rsResourceGoodsDomain.getRsSkuOneDomain().setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
            rsResourceGoodsDomain.getRsSkuOneDomain().setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsResourceGoodsDomain.getRsSkuOneDomain().setSkuOneValueno(rsResourceGoodsDomain.getGoodsCode());
            rsResourceGoodsDomain.getRsSkuOneDomain().setChannelName(rsResourceGoodsDomain.getChannelName());
            rsSkuOneService.saveOrUpdateSkuOneAndSkuOneList(rsResourceGoodsDomain.getRsSkuOneDomain());
        }
        // The spec values are rebuilt by processSpecValue, and that result replaces the list on
        // the domain before it is saved.
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
            List<RsSpecValueDomain> newRsSpecValueDomainList = processSpecValue(rsResourceGoodsDomain.getRsSpecValueDomainList(), rsResourceGoodsDomain.getSpuCode(),
                    rsResourceGoodsDomain.getGoodsCode(), rsResourceGoodsDomain.getTenantCode());
            rsResourceGoodsDomain.setRsSpecValueDomainList(newRsSpecValueDomainList);
            rsSpecValueService.saveSpecValueList(rsResourceGoodsDomain.getRsSpecValueDomainList());
        }
        // Properties are replaced only when a non-empty list is sent. An empty or null list leaves
        // the stored properties untouched.
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
            rsPropertiesValueService.deletePropertiesValueByGoods(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
            savePropertiesList(rsResourceGoodsDomain.getRsPropertiesValueDomainList(), rsResourceGoodsDomain.getSpuCode(), rsResourceGoods.getGoodsCode(),
                    rsResourceGoods.getTenantCode());
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                rsGoodsRelDomain.setGoodsRelId(null);
                rsGoodsRelDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsRelDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsRelDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsRelDomain.setMemberName(rsResourceGoods.getMemberName());
            }
            rsGoodsOtherService.saveGoodsRelList(rsResourceGoodsDomain.getRsGoodsRelDomainList());
        }
        // Files are deleted by goods code and tenant, then the new list is saved. An empty list
        // keeps the existing files.
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
            rsGoodsOtherService.delGoodsFileByGoodsCode(getQueryParamMap("goodsCode,tenantCode", new Object[]{rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode()}));
            rsGoodsOtherService.saveGoodsFileList(rsResourceGoodsDomain.getRsGoodsFileDomainList());
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsPriceDomainList())) {
            for (RsGoodsPriceDomain rsGoodsPriceDomain : rsResourceGoodsDomain.getRsGoodsPriceDomainList()) {
                rsGoodsPriceDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
                rsGoodsPriceDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsPriceDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsPriceDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsPriceDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsPriceDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsPriceDomain.setChannelName(rsResourceGoods.getChannelName());
            }
            rsGoodsPriceService.saveRsGoodsPriceBatch(rsResourceGoodsDomain.getRsGoodsPriceDomainList());
        }
        // Buy rules are saved only when the buy flag is set. The same flag is passed to
        // delGoodsData.
        if (rsGoodsBuyDomainFlag && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsBuyDomainList())) {
            for (RsGoodsBuyDomain rsGoodsBuyDomain : rsResourceGoodsDomain.getRsGoodsBuyDomainList()) {
                rsGoodsBuyDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
                rsGoodsBuyDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsBuyDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsBuyDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsBuyDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsBuyDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsBuyDomain.setChannelName(rsResourceGoods.getChannelName());
                rsGoodsBuyDomain.setGoodsClass(rsResourceGoods.getGoodsClass());
            }
            rsGoodsBuyService.saveGoodsBuyBatch(rsResourceGoodsDomain.getRsGoodsBuyDomainList());
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsShopDomainList())) {
            for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()) {
                // Shop ids and codes are cleared so each entry is saved as a new record.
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
        if(rsResourceGoodsDomain.getRsGoodsWhDomainList()!=null&&rsResourceGoodsDomain.getRsGoodsWhDomainList().size()>0){
            for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
                // Warehouse ids and codes are cleared so each entry is saved as a new record.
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
        List<RsSenddataDomain> skuSenddataList = null;
        // SKUs are updated only when the filtered list is non-empty. With skuflag false, no SKUs
        // are updated.
        if (ListUtil.isNotEmpty(rsSkuList)) {
            skuSenddataList = rsSkuService.updateSkuListOne(rsSkuList, rsResourceGoods);
        }
        // The returned list is never null, even when nothing is to be sent.
        if (null == goodsSenddataList) {
            goodsSenddataList = new ArrayList<RsSenddataDomain>();
        }
        // 运营过审
        if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsResourceGoods.getDataOpbillstate().intValue() && sendflag&&!isDel) {
            List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
            rsResourceGoodsList.add(rsResourceGoods);
            List<RsSenddataDomain> goodsinsertSenddataList = saveSenddata(rsResourceGoodsList, "update", skuflag);
            if (ListUtil.isNotEmpty(goodsinsertSenddataList)) {
                goodsSenddataList.addAll(goodsinsertSenddataList);
            }
        }
        // SKU send data is added only when isSendSku is true. Otherwise it is computed by the SKU
        // update and then discarded.
        if (ListUtil.isNotEmpty(skuSenddataList)&&isSendSku) {
            goodsSenddataList.addAll(skuSenddataList);
        }
        return goodsSenddataList;
    }

    @Override
    public RsResourceGoodsReDomain getResourceGoods(Integer goodsId) {
        // Both a null id and an unknown id throw, so callers never receive null from this method.
        if (null == goodsId) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.getResourceGoodsgoodsId is null");
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.getResourceGoodsrsResourceGoods is null");
        }
        return makeReDomain(rsResourceGoods, true);
    }

    @Override
    public RsResourceGoods getResourceGoodsModel(Integer goodsId) {
        return getResourceGoodsModelById(goodsId);
    }

    @Override
    public RsResourceGoodsReDomain getResourceInfoBySkuCode(String skuCode, String tenantCode) {
        // Blank input returns null instead of throwing, unlike getResourceGoods.
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        RsSku rsSku = rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{skuCode, tenantCode}));
        if (null == rsSku) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode", new Object[]{rsSku.getGoodsCode(), tenantCode}));
        // The goods row may be missing even when the SKU exists; makeReDomain then returns null.
        return makeReDomain(rsResourceGoods, true);
    }

    @Override
    public RsResourceGoods getResourceGoodsByCodeStr(String goodsCode, String tenantCode) {
        return getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode", new Object[]{goodsCode, tenantCode}));
    }


    @Override
    public RsResourceGoodsReDomain makeReDomain(RsResourceGoods rsResourceGoods, boolean classflag) {
        // A null model gives null, so lookups that find nothing pass through here safely.
        if (null == rsResourceGoods) {
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
        if (null == rsResourceGoodsReDomain){
            return null;
        }

        // When the tenant has a non-blank goodsSku setting, the basic domain is returned without
        // class names or relation info.
        String falg = checkGoodsSku(rsResourceGoods.getTenantCode(),"goodsSku","goodsSku");
        if (StringUtils.isNotBlank(falg) ){
            return rsResourceGoodsReDomain;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        if (classflag) {
            setClasstreeFullName(rsResourceGoodsReDomain);
        }
        getGoodsRelationInfo(rsResourceGoodsReDomain, map);
        return rsResourceGoodsReDomain;
    }

    /**
     * Returns null when any part of the key is blank. Otherwise it returns the cached flag value,
     * which may itself be blank.
     */
    protected String checkGoodsSku(String tenantCode,String flagSettingType,String flagSettingCode){
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // Builds the key as tenant-type-code. For example, tenant "T1" with goodsSku and goodsSku
        // gives "T1-goodsSku-goodsSku".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key"   ,    field  );
    }

    /**
     * 获取商品分类的全路径
     *
     * @param rsResourceGoodsReDomain
     */
    private void setClasstreeFullName(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        if (null == rsResourceGoodsReDomain) {
            return;
        }
        // A null shop class code means the goods use the platform class tree. Otherwise the path
        // is built from the shop's own goods classes.
        if (null == rsResourceGoodsReDomain.getClasstreeShopcode()) {
            String classtreeCode = rsResourceGoodsReDomain.getClasstreeCode();
            Map<String, Object> classMap = new HashMap<String, Object>();
            classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
                classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode());
            }
            // For platform classes, the member code comes from the cached tenant-to-user mapping.
            // The shop branch below takes it from the goods itself.
            classMap.put("memberCode", SupDisUtil.getMap("tmtenant-user-code", rsResourceGoodsReDomain.getTenantCode()));
            StringBuilder classtreeFullName = new StringBuilder();
            RsClasstree classtree;
            QueryResult<RsClasstree> queryResult;
            // The walk climbs from the given code to the root by parent code and stops when the
            // code becomes "-1". A blank parent code is turned into "-1", so a missing parent ends
            // the walk the same way the root marker does.
            while (!"-1".equals(classtreeCode)) {
                classMap.put("classtreeCode", classtreeCode);
                classtree = rsClasstreeService.getClasstreeByCode(classMap);
                if (null == classtree) {
                    // If the lookup with the channel finds nothing, the channel code is dropped
                    // for the page query and for every later level, because the map is shared
                    // across loop passes. Once removed, it is not added back.
                    classMap.remove("channelCode");
                    queryResult = rsClasstreeService.queryClasstreePage(classMap);
                    // An empty or null page result ends the method without setting a full name, so
                    // a partly built path is never written.
                    if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                        return;
                    }
                    // Only the first row of the page is used. If several classes match without the
                    // channel, which one wins depends on the query's order.
                    classtree = queryResult.getList().get(0);
                    if (null == classtree) {
                        return;
                    }
                }
                // Each name is put at the front, so the result reads root first. For a leaf
                // "Phones" under "Digital", the builder holds "/Digital/Phones", and the leading
                // slash is removed afterwards.
                classtreeFullName.insert(0, "/" + classtree.getClasstreeName());
                classtreeCode = classtree.getClasstreeParentcode();
                if (StringUtils.isBlank(classtreeCode)) {
                    classtreeCode = "-1";
                }
            }
            // At least one name is always added before the loop can end, so the string is never
            // empty here and the substring cannot fail. The one exception is a start code of "-1",
            // which skips the loop and leaves the builder empty.
            String fullName = classtreeFullName.toString();
            rsResourceGoodsReDomain.setClasstreeFullName(fullName.substring(1));
        } else {
            String goodsClassCode = rsResourceGoodsReDomain.getClasstreeShopcode();
            Map<String, Object> classMap = new HashMap<String, Object>();
            classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
                classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode());
            }
            classMap.put("memberCode", rsResourceGoodsReDomain.getMemberCode());
            StringBuilder classtreeFullName = new StringBuilder();
            RsGoodsClassReDomain goodsClassByCode;
            QueryResult<RsGoodsClass> queryResult;
            // Only the fallback lookup turns a blank parent code into "-1"; otherwise the walk
            // relies on the stored parent code reaching "-1".
            while (!"-1".equals(goodsClassCode)) {
                classMap.put("goodsClassCode", goodsClassCode);
                goodsClassByCode = rsGoodsClassService.getGoodsClassByCode(classMap);
                if (null == goodsClassByCode) {
                    // As in the platform branch, the channel code is removed from the shared map
                    // and stays removed for later lookups.
                    classMap.remove("channelCode");
                    queryResult = rsGoodsClassService.queryGoodsClassPage(classMap);
                    if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                        return;
                    }
                    RsGoodsClass rsGoodsClass = queryResult.getList().get(0);
                    if (null == rsGoodsClass) {
                        return;
                    }
                    classtreeFullName.insert(0, "/" + rsGoodsClass.getGoodsClassName());
                    goodsClassCode = rsGoodsClass.getGoodsClassParentcode();
                    if (StringUtils.isBlank(goodsClassCode)) {
                        goodsClassCode = "-1";
                    }
                    continue;
                }
                classtreeFullName.insert(0, "/" + goodsClassByCode.getGoodsClassName());
                goodsClassCode = goodsClassByCode.getGoodsClassParentcode();
            }
            String fullName = classtreeFullName.toString();
            rsResourceGoodsReDomain.setClasstreeFullName(fullName.substring(1));
        }
    }

    /**
     * 将rsGoodsPricelist转换为List<RsGoodsPriceDomain>, 并设置属性值
     *
     * @param rsGoodsPricelist
     * @return
     */
    private List<RsGoodsPriceDomain> makePriceDomainList(List<RsGoodsPrice> rsGoodsPricelist) {
        // Like the other list converters, this returns null rather than an empty list for empty
        // input.
        if (ListUtil.isEmpty(rsGoodsPricelist)) {
            return null;
        }
        List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
        for (RsGoodsPrice rsGoodsPrice : rsGoodsPricelist) {
            // A null element in the input becomes a null element in the result, because the single
            // converter returns null for it.
            rsGoodsPriceDomainList.add(makeRsGoodsPriceDomain(rsGoodsPrice));
        }
        return rsGoodsPriceDomainList;
    }

    /**
     * 将rsGoodsBuylist 转换为List<RsGoodsBuyDomain>, 并赋值
     *
     * @param rsGoodsBuylist
     * @return
     */
    private List<RsGoodsBuyDomain> makeBuyDomainList(List<RsGoodsBuy> rsGoodsBuylist) {
        if (ListUtil.isEmpty(rsGoodsBuylist)) {
            return null;
        }
        List<RsGoodsBuyDomain> rsGoodsBuyDomainList = new ArrayList<RsGoodsBuyDomain>();
        for (RsGoodsBuy rsGoodsBuy : rsGoodsBuylist) {
            rsGoodsBuyDomainList.add(makeRsGoodsBuyDomain(rsGoodsBuy));
        }
        return rsGoodsBuyDomainList;
    }

    /**
     * 将rsGoodsShoplist转换为List<RsGoodsShopDomain>, 并设置值
     *
     * @param rsGoodsShoplist
     * @return
     */
    private List<RsGoodsShopDomain> makeShopDomainList(List<RsGoodsShop> rsGoodsShoplist) {
        if (ListUtil.isEmpty(rsGoodsShoplist)) {
            return null;
        }
        List<RsGoodsShopDomain> rsGoodsShopDomainList = new ArrayList<RsGoodsShopDomain>();
        for (RsGoodsShop rsGoodsShop : rsGoodsShoplist) {
            rsGoodsShopDomainList.add(makeRsGoodsShopDomain(rsGoodsShop));
        }
        return rsGoodsShopDomainList;
    }

    /**
     * 将rsGoodsWhdlist转换为List<RsGoodsWhDomain>, 并设置值
     *
     * @param rsGoodsWhlist
     * @return
     */
    private List<RsGoodsWhDomain> makeWhDomainList(List<RsGoodsWh> rsGoodsWhlist) {
        if (ListUtil.isEmpty(rsGoodsWhlist)) {
            return null;
        }
        List<RsGoodsWhDomain> rsGoodsWhDomainList = new ArrayList<RsGoodsWhDomain>();
        for (RsGoodsWh rsGoodsWh : rsGoodsWhlist) {
            rsGoodsWhDomainList.add(makeRsGoodsWhDomain(rsGoodsWh));
        }
        return rsGoodsWhDomainList;
    }

    /**
     * 将rsGoodsFileList转换为List<RsGoodsFileDomain>, 并赋值
     *
     * @param rsGoodsFileList
     * @return
     */
    private List<RsGoodsFileDomain> makeFileDomainList(List<RsGoodsFile> rsGoodsFileList) {
        if (ListUtil.isEmpty(rsGoodsFileList)) {
            return null;
        }
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
        for (RsGoodsFile rsGoodsFile : rsGoodsFileList) {
            rsGoodsFileDomainList.add(makeRsGoodsFileDomain(rsGoodsFile));
        }
        return rsGoodsFileDomainList;
    }

    /**
     * 将rsGoodsWh转换为RsGoodsWhDomain
     *
     * @param rsGoodsWh
     * @return
     */
    private RsGoodsWhDomain makeRsGoodsWhDomain(RsGoodsWh rsGoodsWh) {
        if (null == rsGoodsWh) {
            return null;
        }
        RsGoodsWhDomain rsGoodsWhDomain = new RsGoodsWhDomain();
        try {
            // If the copy throws, the new domain is still returned with whatever fields were
            // copied before the failure.
            BeanUtils.copyAllPropertys(rsGoodsWhDomain, rsGoodsWh);
        } catch (Exception e) {
        }
        return rsGoodsWhDomain;
    }

    /**
     * RsGoodsPrice 转化为 域模型（domain）
     *
     * @param rsGoodsPrice
     * @return
     */
    private RsGoodsPriceDomain makeRsGoodsPriceDomain(RsGoodsPrice rsGoodsPrice) {
        if (null == rsGoodsPrice) {
            return null;
        }
        RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, rsGoodsPrice);
        } catch (Exception e) {
        }
        return rsGoodsPriceDomain;
    }

    /**
     * RsGoodsBuy 转换为 RsGoodsBuyDomain
     *
     * @param rsGoodsBuy
     * @return
     */
    private RsGoodsBuyDomain makeRsGoodsBuyDomain(RsGoodsBuy rsGoodsBuy) {
        if (null == rsGoodsBuy) {
            return null;
        }
        RsGoodsBuyDomain rsGoodsBuyDomain = new RsGoodsBuyDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsBuyDomain, rsGoodsBuy);
        } catch (Exception e) {
        }
        return rsGoodsBuyDomain;
    }

    /**
     * RsGoodsShop 转换为 RsGoodsShopDomain
     *
     * @param rsGoodsShop
     * @return
     */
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

    /**
     * RsGoodsFile 转换为 RsGoodsFileDomain
     *
     * @param rsGoodsFile
     * @return
     */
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

    /**
     * List<RsGoodsRel> 转换为 List<RsGoodsRelDomain>
     *
     * @param rsGoodsRelList
     * @return
     */
    private List<RsGoodsRelDomain> makeRsGoodsRelDomainList(List<RsGoodsRel> rsGoodsRelList) {
        if (ListUtil.isEmpty(rsGoodsRelList)) {
            return null;
        }
        List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<RsGoodsRelDomain>();
        for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
            rsGoodsRelDomainList.add(makeRsGoodsRelDomain(rsGoodsRel));
        }
        return rsGoodsRelDomainList;
    }

    /**
     * RsGoodsRel 转换为 RsGoodsRelDomain
     *
     * @param rsGoodsRel
     * @return
     */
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

    /**
     * List<RsSpecValue> 转换 List<RsSpecValueDomain>
     *
     * @param rsSpecValueList
     * @return
     */
    private List<RsSpecValueDomain> makeRsSpecValueDomainList(List<RsSpecValue> rsSpecValueList) {
        if (ListUtil.isEmpty(rsSpecValueList)) {
            return null;
        }
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
        for (RsSpecValue rsSpecValue : rsSpecValueList) {
            rsSpecValueDomainList.add(makeRsSpecValueDomain(rsSpecValue));
        }
        return rsSpecValueDomainList;
    }

    /**
     * RsSpecValue 转换 RsSpecValueDomain
     *
     * @param rsSpecValue
     * @return
     */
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

    /**
     * 将 RsSku转 为RsSkuDomain
     *
     * @param rsSku
     * @return
     */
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

    /**
     * 将RsPropertiesValue 转换为 RsPropertiesValueDomain
     *
     * @param rsPropertiesValue
     * @return
     */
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
     * 将List<RsSku> 转化为 List<RsSkuDomain>
     *
     * @param rsSkuList
     * @return
     */
    public List<RsSkuDomain> makeRsSkuDomainList(List<RsSku> rsSkuList) {
        // An empty or null input gives null, not an empty list. Callers must check for null.
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
        for (RsSku rsSku : rsSkuList) {
            // For each SKU, its files and bindings are fetched with two extra queries keyed by SKU
            // code and tenant. The cost therefore grows with the number of SKUs.
            RsSkuDomain rsSkuDomain = makeRsSkuDomain(rsSku);
            rsSkuDomainList.add(rsSkuDomain);
            // 商品文件信息
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("skuCode", rsSku.getSkuCode());
            map1.put("tenantCode", rsSku.getTenantCode());
            QueryResult<RsGoodsFile> rsSkuFileList = rsGoodsOtherService.queryGoodsFilePage(map1);
            // A null page leaves the field unset. A page with no rows sets it to null through the
            // list converter.
            if (null != rsSkuFileList) {
                rsSkuDomain.setRsGoodsFileDomainList(makeFileDomainList(rsSkuFileList.getList()));
            }
            // 商品绑定信息
            Map<String, Object> map2 = new HashMap<String, Object>();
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
     * 将 RsSkuOne 转换为 RsSkuOneDomain
     *
     * @param rsSkuOne
     * @return
     */
    private RsSkuOneDomain makeRsSKuOneDomain(RsSkuOne rsSkuOne) {
        if (null == rsSkuOne) {
            return null;
        }
        RsSkuOneDomain rsSkuOneDomain = new RsSkuOneDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuOneDomain, rsSkuOne);
        } catch (Exception e) {
        }
        return rsSkuOneDomain;
    }

    /**
     * 通过条件查询商品关联信息
     *
     * @param rsResourceGoodsReDomain 需要赋值的商品再封装domain
     * @param map                     查询RsSku 的条件（需要自己定义）
     */
    private void getGoodsRelationInfo(RsResourceGoodsReDomain rsResourceGoodsReDomain, Map<String, Object> map) {
        // Nothing is loaded without a target or a non-empty query map. The map is changed in place
        // by the steps below.
        if (null == rsResourceGoodsReDomain || MapUtil.isEmpty(map)) {
            return;
        }
        // Only when this tenant setting is blank are the single-spec, cost price, price, shop
        // class and warehouse data loaded. File, binding, SKU, property and spec data are loaded
        // either way.
        String goodsSkuNo = checkGoodsSku(rsResourceGoodsReDomain.getTenantCode(), "goodsSkuNo", "goodsSkuNo");
        if (StringUtils.isBlank(goodsSkuNo)) {
            // 商品规格
            Map<String, Object> map3 = new HashMap<String, Object>();
            // The single-spec record is looked up by the goods code as its value number, and only
            // the first match is kept.
            map3.put("skuOneValueno", rsResourceGoodsReDomain.getGoodsCode());
            map3.put("tenantCode",rsResourceGoodsReDomain.getTenantCode());
            QueryResult<RsSkuOne> rone = rsSkuOneService.querySkuOnePage(map3);
            if (null != rone && ListUtil.isNotEmpty(rone.getList())) {
                rsResourceGoodsReDomain.setRsSkuOneDomain(makeRsSKuOneDomain(rone.getList().get(0)));
            }
            // 商品成本价
            map.put("goodsBuyType", "0");
            QueryResult<RsGoodsBuy> qRsGoodsBuyList = rsGoodsBuyService.queryGoodsBuyPage(map);
            if (null != qRsGoodsBuyList && ListUtil.isNotEmpty(qRsGoodsBuyList.getList())) {
                rsResourceGoodsReDomain.setRsGoodsBuyDomainList(makeBuyDomainList(qRsGoodsBuyList.getList()));
            }
            map.remove("goodsBuyType");
            // 商品价格
            map.put("goodsPriceType", "0");
            QueryResult<RsGoodsPrice> qRsGoodsPriceList = rsGoodsPriceService.queryRsGoodsPricePage(map);
            if (null != qRsGoodsPriceList && ListUtil.isNotEmpty(qRsGoodsPriceList.getList())) {
                rsResourceGoodsReDomain.setRsGoodsPriceDomainList(makePriceDomainList(qRsGoodsPriceList.getList()));
            }
            map.remove("goodsPriceType");
            // 商品店铺分类
            QueryResult<RsGoodsShop> rsGoodsShoplist = rsGoodsShopService.queryGoodsShopPage(map);
            if (null != rsGoodsShoplist && ListUtil.isNotEmpty(rsGoodsShoplist.getList())) {
                rsResourceGoodsReDomain.setRsGoodsShopDomainList(makeShopDomainList(rsGoodsShoplist.getList()));
            }
            // 仓库信息
            QueryResult<RsGoodsWh> rsGoodsWhlist = rsGoodsWhService.queryGoodsWhPage(map);
            if (null != rsGoodsWhlist && ListUtil.isNotEmpty(rsGoodsWhlist.getList())) {
                rsResourceGoodsReDomain.setRsGoodsWhDomainList(makeWhDomainList(rsGoodsWhlist.getList()));
            }
        }
        // 商品文件信息
        map.put("order", true);
        map.put("orderStr", "GOODS_FILE_ID asc");
        QueryResult<RsGoodsFile> rsGoodsFileList = rsGoodsOtherService.queryGoodsFilePage(map);
        // The setter runs whenever the page is non-null. An empty result therefore overwrites any
        // earlier list with null.
        if (null != rsGoodsFileList) {
            rsResourceGoodsReDomain.setRsGoodsFileDomainList(makeFileDomainList(rsGoodsFileList.getList()));
        }
        map.remove("order");
        map.remove("orderStr");
        // 商品绑定信息
        QueryResult<RsGoodsRel> rsGoodsRelList = rsGoodsOtherService.queryGoodsRelPage(map);
        if (null != rsGoodsRelList) {
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsGoodsRelList.getList()));
        }
        // 查询规格
        map.put("validFlag", "true");
        QueryResult<RsSkuDomain> rsSkuList = rsSkuService.querySkuPage(map);
        if (null != rsSkuList.getList() && rsSkuList.getList().size() > 0) {
            // The SKU page already returns domain objects, so no conversion step is used here.
            rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuList.getList());
        }
        map.remove("validFlag");
        // 增加商品属性值
        QueryResult<RsPropertiesValue> rsPropertiesValueList = rsPropertiesValueService.queryPropertiesValuePage(map);
        if (null != rsPropertiesValueList && ListUtil.isNotEmpty(rsPropertiesValueList.getList())) {
            // One map is reused for each property lookup. Both keys are overwritten on every pass,
            // so no value leaks from the previous property.
            Map<String, Object> pmap = new HashMap<String, Object>();
            List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<RsPropertiesValueDomain>();
            for (RsPropertiesValue rsPropertiesValue : rsPropertiesValueList.getList()) {
                pmap.put("propertiesCode", rsPropertiesValue.getPropertiesCode());
                pmap.put("tenantCode", rsPropertiesValue.getTenantCode());
                RsProperties rsProperties = rsPropertiesService.getPropertiesByCode(pmap);
                RsPropertiesValueDomain rsPropertiesValueDomain = makeRsPropertiesValueDomain(rsPropertiesValue);
                if (null != rsProperties) {
                    // The price-change flag always comes from the property definition when that
                    // definition exists.
                    rsPropertiesValueDomain.setPriceCanBeChange(rsProperties.getPriceCanBeChange());
                }
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                // A name stored on the value is kept. The definition's name is used only to fill a
                // blank one.
                if (StringUtils.isBlank(rsPropertiesValueDomain.getPropertiesName()) && null != rsProperties) {
                    rsPropertiesValueDomain.setPropertiesName(rsProperties.getPropertiesName());
                }
            }
            rsResourceGoodsReDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
        }
        // 增加商品配置展示属性
        map.put("specValueBillno", rsResourceGoodsReDomain.getGoodsCode());
        QueryResult<RsSpecValue> rsSpecValueList = rsSpecValueService.querySpecValuePage(map);
        if (null != rsSpecValueList) {
            rsResourceGoodsReDomain.setRsSpecValueDomainList(makeRsSpecValueDomainList(rsSpecValueList.getList()));
        }
    }

	@Override
	public void deleteResourceGoods(Integer goodsId) throws ApiException {
		RsResourceGoods resourceGoods = getResourceGoodsModelById(goodsId);
		deleteGoods(resourceGoods, "delete", true);
	}

	private List<RsSenddataDomain> deleteGoods(RsResourceGoods resourceGoods, String requestType, boolean delsku) {
		return deleteGoods(resourceGoods, requestType, delsku, null);
	}

	@Override
	public String updateResourceStockJst(List<ResourceStockDomain> resourceStockDomainList) {
		if (ListUtil.isEmpty(resourceStockDomainList)){
			logger.error("rs.RsResourceGoodsServiceImpl.updateResourceStockJst is null");
			return "error";
		}
		Map<String, Object> goodsMap = new HashMap<String, Object>();
		Map<String, Object> skuMap = new HashMap<String, Object>();
		// Both maps are reused across iterations, and every key is overwritten on each pass, so no
		// value from a previous item can leak into the next one.
		for (ResourceStockDomain resourceStockDomain : resourceStockDomainList) {
			// The key is spelled "tenentCode", not "tenantCode", and the mapper and the SKU
			// service read it under that spelling; renaming it here alone would send a null tenant
			// to the update.
			goodsMap.put("tenentCode", resourceStockDomain.getTenantCode());
			goodsMap.put("goodsNum", resourceStockDomain.getGoodsNum());
			goodsMap.put("goodsCode", resourceStockDomain.getGoodsCode());
			// The goods row is updated before the SKU row; if the goods update throws, the SKU
			// update for that item never runs.
			updateResourceStockModeJst(goodsMap);
			skuMap.put("tenentCode", resourceStockDomain.getTenantCode());
			skuMap.put("goodsNum", resourceStockDomain.getGoodsNum());
			skuMap.put("skuCode", resourceStockDomain.getSkuCode());
			rsSkuService.updateSkuStockJst(skuMap);
		}
		return "success";
	}

	@Override
	public String updateResourceStockBackJst(List<ResourceStockDomain> resourceStockDomainList) {
		if (ListUtil.isEmpty(resourceStockDomainList)){
			// The log text names the forward method, so an empty-list error from this method
			// cannot be told apart from one raised by updateResourceStockJst.
			logger.error("rs.RsResourceGoodsServiceImpl.updateResourceStockJst is null");
			return "error";
		}
		Map<String, Object> goodsMap = new HashMap<String, Object>();
		Map<String, Object> skuMap = new HashMap<String, Object>();
		// Same loop as the forward stock update, but it calls the "Back" mapper and SKU methods;
		// the map keys, including "tenentCode", must stay identical to the forward path.
		for (ResourceStockDomain resourceStockDomain : resourceStockDomainList) {
			goodsMap.put("tenentCode", resourceStockDomain.getTenantCode());
			goodsMap.put("goodsNum", resourceStockDomain.getGoodsNum());
			goodsMap.put("goodsCode", resourceStockDomain.getGoodsCode());
			updateResourceStockModeBackJst(goodsMap);
			skuMap.put("tenentCode", resourceStockDomain.getTenantCode());
			skuMap.put("goodsNum", resourceStockDomain.getGoodsNum());
			skuMap.put("skuCode", resourceStockDomain.getSkuCode());
			rsSkuService.updateSkuStockBackJst(skuMap);
		}
		return "success";
	}

	/**
	 * Throws when the update matches no row, so a goods code that does not exist for the tenant
	 * fails the whole batch at that item instead of being skipped; updates already made for
	 * earlier items are not undone here.
	 */
	private void updateResourceStockModeJst(Map<String, Object> map) throws ApiException {
		if (map == null) {
			return;
		}
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateResourceStockJst(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStockJst.map.ex", map.toString(), e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStockJst.map.null", map.toString());
		}
	}

	private void updateResourceStockModeBackJst(Map<String, Object> map) throws ApiException {
		if (map == null) {
			return;
		}
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateResourceStockBackJst(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStockModeBackJst.map.ex", map.toString(), e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStockModeBackJst.map.null", map.toString());
		}
	}

	/**
	 * Order matters: the goods detail is read before the row is deleted, because it is needed
	 * afterwards as the payload for the SKU send records. Returns null for null goods, otherwise a
	 * list that is never null.
	 */
	private List<RsSenddataDomain> deleteGoods(RsResourceGoods resourceGoods, String requestType, boolean delsku, RsSkuDomain rsSkuDomain) {
		if (null == resourceGoods) {
			return null;
		}

		//商品删除
		RsResourceGoodsReDomain rsResourceGoodsReDomain = getResourceGoodsByCode(
				getQueryMapParam("goodsCode,tenantCode", new Object[] {resourceGoods.getGoodsCode(), resourceGoods.getTenantCode()}));
		// From here on the goods row is gone, so anything that still needs its stored data must
		// use resourceGoods or rsResourceGoodsReDomain.
		deletegoodsByGoodsCode(resourceGoods.getGoodsCode(), resourceGoods.getTenantCode());
		List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
		rsResourceGoodsList.add(resourceGoods);
		List<RsSenddataDomain> rsSenddataList = saveSenddata(rsResourceGoodsList, requestType, false, rsSkuDomain, null);
		// saveSenddata may return null, so an empty list is put in its place; the later addAll
		// calls depend on the list being non-null.
		if (null == rsSenddataList) {
			rsSenddataList = new ArrayList<RsSenddataDomain>();
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("goodsOldcode", resourceGoods.getGoodsOldcode());
		parammap.put("tenantCode", resourceGoods.getTenantCode());
		parammap.put("channelCode", resourceGoods.getChannelCode());
		parammap.put("memberCcode", resourceGoods.getMemberCcode());
		parammap.put("memberCode", resourceGoods.getMemberCode());

		parammap.put("goodsPro", resourceGoods.getGoodsPro());
		parammap.put("goodsType", resourceGoods.getGoodsType());
		// Discount goods are matched by old code, tenant, channel, member codes, property and
		// type, and each hit is deleted by its own unique key rather than by this map.
		QueryResult<RsDiscgoods> qdiscgoodsList = rsDiscgoodsService.queryDiscgoodsPage(parammap);
		if (null != qdiscgoodsList && ListUtil.isNotEmpty(qdiscgoodsList.getList())) {
			for (RsDiscgoods rsDiscgoods : qdiscgoodsList.getList()) {
				rsDiscgoodsService.deleteDiscgoodsByUnique(rsDiscgoods.getGoodsOldcode(), rsDiscgoods.getTenantCode()
						, rsDiscgoods.getChannelCode(), rsDiscgoods.getMemberCode(), rsDiscgoods.getMemberCcode(), rsDiscgoods.getGoodsPro(),
						rsDiscgoods.getGoodsType());
			}

		}

		//关联数据删除
		List<RsSenddataDomain> delrsSenddataList = delGoodsData(resourceGoods, false, null, true);
		if (ListUtil.isNotEmpty(delrsSenddataList)) {
			rsSenddataList.addAll(delrsSenddataList);
		}
		//删除规格
		if (delsku) {
			List<RsSku> rsSkuList = rsSkuService.querySkuByGoodsCode(resourceGoods.getGoodsCode(), resourceGoods.getTenantCode());
			// Returns null when the SKU list is empty or the goods detail could not be read; in
			// that case no SKU send records are added, but the SKUs are still deleted below.
			List<RsSenddataDomain> rsSenddataSkuList = saveSenddata(rsSkuList, requestType, rsResourceGoodsReDomain);
			if (ListUtil.isNotEmpty(rsSenddataSkuList)) {
				rsSenddataList.addAll(rsSenddataSkuList);
			}
			rsSkuService.deleteSkuByGoodsCodeNew(resourceGoods.getGoodsCode(), resourceGoods.getTenantCode(), rsSkuList);
		}
		return rsSenddataList;
	}

	/**
	 * 组装规格下发数据
	 * @param rsSkuList 规格信息
	 * @param requestType 调度
	 * @param rsResourceGoodsReDomain 商品信息
	 */
	private List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (ListUtil.isEmpty(rsSkuList) || StringUtils.isBlank(requestType) || null == rsResourceGoodsReDomain) {
			return null;
		}
		List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
		for (RsSku rsSku : rsSkuList) {
			// The same goods JSON is built again for every SKU; each record carries the parent
			// goods as its payload, while the SKU supplies the business code, id and state.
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
	 * The goods JSON goes into the payload only for "delete" and "skudelete"; for any other
	 * request type the payload is an empty string.
	 */
	private List<RsSenddataDomain> saveSenddataList(List<RsResourceGoods> rsResourceGoodsList, String requestType) {
		if (ListUtil.isEmpty(rsResourceGoodsList) || StringUtils.isBlank(requestType) ) {
			return null;
		}
		List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {			
			RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
			rsSenddataDomain.setEsrequestType(requestType);
			rsSenddataDomain.setMemberCode(rsResourceGoods.getMemberCode());
			rsSenddataDomain.setChannelCode(rsResourceGoods.getChannelCode());
			rsSenddataDomain.setTenantCode(rsResourceGoods.getTenantCode());
			rsSenddataDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
			rsSenddataDomain.setFdBizcode(rsResourceGoods.getGoodsCode());
			String fdBizcodestr = "";
			if ("skudelete".equals(requestType) || "delete".equals(requestType)) {
				fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoods);
			}
			rsSenddataDomain.setFdBiztype("RsResourceGoods");
			rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
			rsSenddataDomain.setFdState(rsResourceGoods.getDataState());
			rsSenddataDomain.setFdBizid(rsResourceGoods.getGoodsId());
			rsSenddataDomainList.add(rsSenddataDomain);
		}
		return rsSenddataDomainList;
	}

	@Override
    public QueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
		logger.info("rs.RsResourceGoodsServiceImplqueryResourceGoodsModelPage.查询商品资源参数:",map);
		List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(map);
		logger.info("rs.RsResourceGoodsServiceImplqueryGoodsShopByGoodsCode.查询商品资源结果", ListUtil.isEmpty(rsResourceGoodsList));
		// Steps run in order: map the goods to domains, optionally attach SKUs ("children"),
		// optionally attach shops ("goodsShopFlag"), and optionally flatten for export
		// ("exportFlagSku").
		List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = querySkuByGoodsCode(rsResourceGoodsList, map);
		rsResourceGoodsReDomainList = queryGoodsShopByGoodsCode(rsResourceGoodsReDomainList, map);
		if (map.get("exportFlagSku") != null){
			rsResourceGoodsReDomainList = querySkuByGoodsCodeExport(rsResourceGoodsReDomainList, map);
		}
		QueryResult<RsResourceGoodsReDomain> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		// The record count comes from a separate count query over the same map, so it counts goods
		// rows only, even when the export step has added SKU rows to the list.
		pageTools.setRecordCount(countResourceGoods(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsResourceGoodsReDomainList);
		return queryResult;
	}

	@Override
	public List<RsResourceGoods> queryResourceGoodsReModePage(Map<String, Object> map){
		return queryResourceGoodsModelPage(map);
	}

	/**
	 * Builds a flat export list in which each goods row is followed by one row per SKU. The goods
	 * domains are changed in place. A price of 12.345 with unit "kg" becomes "12.35/kg", and a
	 * null price gives "".
	 */
	private List<RsResourceGoodsReDomain> querySkuByGoodsCodeExport(List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList, Map<String, Object> map) {
		List<RsResourceGoodsReDomain> resourceGoodsReDomainList = new ArrayList<>();
		if (rsResourceGoodsReDomainList == null || rsResourceGoodsReDomainList.isEmpty()){
			return resourceGoodsReDomainList;
		}
		for (RsResourceGoodsReDomain resourceGoodsReDomain : rsResourceGoodsReDomainList){
			resourceGoodsReDomain.setPartsnameWeightunit
					((resourceGoodsReDomain.getPricesetAsprice() == null ? "" : resourceGoodsReDomain.getPricesetAsprice().setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue() + "/" + resourceGoodsReDomain.getPartsnameWeightunit() ));
			// The goods origin column carries the data op bill state as text, so a null state
			// becomes the string "null".
			resourceGoodsReDomain.setGoodsOrigin(resourceGoodsReDomain.getDataOpbillstate() + "");
			resourceGoodsReDomainList.add(resourceGoodsReDomain);
			List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(resourceGoodsReDomain.getGoodsCode(), resourceGoodsReDomain.getTenantCode());
            if (ListUtil.isNotEmpty(skuList)){
                for (RsSku rsSku : skuList){
                    // makeSkuReDomian ignores copy failures, so an SKU row can come out partly
                    // filled rather than raising an error.
                    RsResourceGoodsReDomain rsResourceGoodsReDomain = makeSkuReDomian(rsSku);
                    rsResourceGoodsReDomain.setGoodsProperty2(resourceGoodsReDomain.getGoodsProperty2());
                    rsResourceGoodsReDomain.setGoodsOrigin(resourceGoodsReDomain.getDataOpbillstate() + "");
                    rsResourceGoodsReDomain.setMschannelName(rsSku.getSkuName());
                    rsResourceGoodsReDomain.setPartsnameWeightunit
							((rsResourceGoodsReDomain.getPricesetAsprice() == null ? "" : rsResourceGoodsReDomain.getPricesetAsprice().setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue() + "/" + rsResourceGoodsReDomain.getPartsnameWeightunit() ));
                    resourceGoodsReDomainList.add( rsResourceGoodsReDomain);
                }
            }
		}
		return resourceGoodsReDomainList;
	}

	private List<RsResourceGoodsReDomain> querySkuByGoodsCode(List<RsResourceGoods> rsResourceGoodsList, Map<String, Object> map) {
		List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = new ArrayList<>();
		if (rsResourceGoodsList == null || rsResourceGoodsList.isEmpty()){
			return rsResourceGoodsReDomainList;
		}
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList){
			RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
			rsResourceGoodsReDomainList.add(rsResourceGoodsReDomain);
			if (map.get("children") != null ){
				logger.info("rs.RsResourceGoodsServiceImplquerySkuByGoodsCode.querySkuByGoodsCode.参数","查询商品:{" + rsResourceGoods.getGoodsCode() + "}参数" + rsResourceGoods.getGoodsCode() + "-" + rsResourceGoods.getTenantCode());
				List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
				logger.info("rs.RsResourceGoodsServiceImplquerySkuByGoodsCode.querySkuByGoodsCode.结果","查询商品:{" + rsResourceGoods.getGoodsCode() + "}结果:" + ListUtil.isEmpty(skuList));
				rsResourceGoodsReDomain.setSkuList(skuList);
			}

		}
		return rsResourceGoodsReDomainList;
	}

	private List<RsResourceGoodsReDomain> queryGoodsShopByGoodsCode(List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList, Map<String, Object> map) {
		if (rsResourceGoodsReDomainList == null || rsResourceGoodsReDomainList.isEmpty()){
			return rsResourceGoodsReDomainList;
		}
		// The value is cast to String, so a non-String "goodsShopFlag" throws ClassCastException;
		// the null check after the || never changes the result, because isBlank is applied first.
		if (StringUtils.isBlank((String) map.get("goodsShopFlag")) || map.get("goodsShopFlag") == null){
			return rsResourceGoodsReDomainList;
		}
		// One param map is reused for every goods item; both keys are overwritten on each pass.
		Map<String, Object> param = new HashMap<>();
		for (RsResourceGoodsReDomain rsResourceGoods : rsResourceGoodsReDomainList){
			if (map.get("goodsShopFlag") != null){
				param.put("tenantCode", rsResourceGoods.getTenantCode());
				param.put("goodsCode", rsResourceGoods.getGoodsCode());
				logger.info("rs.RsResourceGoodsServiceImplqueryGoodsShopByGoodsCode.queryGoodsShopPage.参数","查询商品:{" + rsResourceGoods.getGoodsCode() + "}参数" + param);
				QueryResult<RsGoodsShop> rsGoodsShopQueryResult = rsGoodsShopService.queryGoodsShopPage(param);
				// getList() is called before the null check on the next line, so a null query
				// result fails here.
				logger.info("rs.RsResourceGoodsServiceImplqueryGoodsShopByGoodsCode.queryGoodsShopPage.结果","查询商品:{" + rsResourceGoods.getGoodsCode() + "}结果:" + ListUtil.isEmpty(rsGoodsShopQueryResult.getList()));
				if (null != rsGoodsShopQueryResult && ListUtil.isNotEmpty(rsGoodsShopQueryResult.getList())) {
					List<RsGoodsShopDomain> rsGoodsShopDomainList = new ArrayList<RsGoodsShopDomain>();
					for (RsGoodsShop rsGoodsShop : rsGoodsShopQueryResult.getList()) {
						RsGoodsShopDomain rsGoodsShopDomain = makeRsGoodsShopDomain(rsGoodsShop);
						rsGoodsShopDomainList.add(rsGoodsShopDomain);
					}
					rsResourceGoods.setRsGoodsShopDomainList(rsGoodsShopDomainList);
				}
			}
		}
		return rsResourceGoodsReDomainList;
	}

	@Override
	public RsResourceGoodsReDomain getResourceGoodsByCode(Map<String, Object> map) {
		RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
		// The info flag is derived from "unwantedRelatedData", but makeReDoamin always passes true
		// to makeReDomain, so the flag has no effect.
		return makeReDoamin(rsResourceGoods, null == map.get("unwantedRelatedData"));
	}

	private RsResourceGoodsReDomain makeReDoamin(RsResourceGoods rsResourceGoods, boolean info) {
		if (null == rsResourceGoods) {
			logger.error("rs.RsResourceGoodsServiceImpl.makeReDoamin.rsResourceGoods");
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomain(rsResourceGoods, true);
		if (null == rsResourceGoodsReDomain) {
			return null;
		}
		return rsResourceGoodsReDomain;
	}

	private RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods) {
		if (null == rsResourceGoods) {
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
		try {
			// If the copy fails, the error is logged and a partly filled domain is returned
			// instead of null.
			BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsResourceGoods);
		} catch (Exception e) {
			logger.error("rs.RsResourceGoodsServiceImpl.makeReDomian", e);
		}
		return rsResourceGoodsReDomain;
	}

	private RsResourceGoodsReDomain makeSkuReDomian(RsSku rsSku) {
		if (null ==  rsSku){
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
		try {
			BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsSku);
		} catch (Exception e){
		}
		return rsResourceGoodsReDomain;
	}

	@Override
	public List<RsSenddata> delResourceGoodsByCode(Map<String, Object> map) throws ApiException {
		RsResourceGoods resourceGoods = getResourceGoodsModelByCode(map);
		List<RsSenddataDomain> list = deleteGoods(resourceGoods, "delete", true);
		// The send records from the delete are persisted in a single batch; the list is never null
		// when the goods exist, but is null when no goods match the map.
		return getRsSenddataBaseService().saveDatasendBatch(list);
	}

	@Override
	public String saveResourceGoodsList(List<RsResourceGoodsDomain> goodsList) throws ApiException {
		return null;
	}

	@Override
	public void updateAhResourceList(List<RsResourceGoodsDomain> goodsList) throws ApiException {
		if (goodsList == null || goodsList.isEmpty()){
			return;
		}
		for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList){
			updateAhResource(rsResourceGoodsDomain);
		}
	}

	@Override
	public void updateAhResource(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
		updateAhResource(rsResourceGoodsDomain, true);
	}
    /**
     * Approves a goods record for stock allocation. The record is looked up by id, or by tenant
     * and goods code when the id is not found. Only records in data state 0, 3 or 4 are accepted.
     */
    public void updateAhResource(RsResourceGoodsDomain rsResourceGoodsDomain,boolean sku) throws ApiException {
        String msg =checkResourceGoods(rsResourceGoodsDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateAhResource.checkResourceGoods", msg);
        }
        RsResourceGoods oldRsResourceGoods=getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
        if(null==oldRsResourceGoods){
        	oldRsResourceGoods=getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode",new Object[]{rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getGoodsCode()}));
        	if(oldRsResourceGoods==null){
        		throw new ApiException("rs.RsResourceGoodsServiceImpl.updateAhResource.null", "数据为空");
        	}
        	rsResourceGoodsDomain.setGoodsId(oldRsResourceGoods.getGoodsId());
        }

        if (oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_0 && oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_3
                && oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_4) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateAhResource.dataState error", "状态错误");
        }

        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, oldRsResourceGoods);
        setResourceGoodsUpdataDefault(rsResourceGoods);
        // All available quantity and weight move to the allocated fields, and the available fields
        // become zero. For example, num 10 and weight 2.5 become ahnum 10, ahweight 2.5, num 0 and
        // weight 0. A null goodsNum throws here.
        BigDecimal goodsNum=rsResourceGoods.getGoodsNum();//备货数量
        BigDecimal goodsWeight=rsResourceGoods.getGoodsWeight();//备货重量
        goodsWeight=(goodsWeight==null)?BigDecimal.ZERO:goodsWeight;
        rsResourceGoods.setGoodsAhnum(goodsNum);//已分配数量
        rsResourceGoods.setGoodsAhweight(goodsWeight);//已分配重量
        rsResourceGoods.setGoodsNum(goodsNum.subtract(goodsNum));//可用数量
        rsResourceGoods.setGoodsWeight(goodsWeight.subtract(goodsWeight));//商品重量
        rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_1);
        rsResourceGoods.setGoodsSort(null);
        // This writes nulls too, so the cleared goodsSort is stored as null.
        updateResourceGoodsModelWithNull(rsResourceGoods);
        if(sku)rsSkuService.updateAhSkuListByGoodsCode(rsResourceGoodsDomain.getGoodsCode(),rsResourceGoodsDomain.getTenantCode());

    }
    @Override
    public List<RsSenddata> updateResourceChannleStock(List<ResourceStockDomain> resourceGoodsList, String type) throws ApiException {
        return getRsSenddataBaseService().saveDatasendBatch(saveAllResourceStock(resourceGoodsList, type,true));
    }
    @Override
    public List<RsSenddata> updateResourceStock(List<ResourceStockDomain> resourceGoodsList, String type) throws ApiException {
        return getRsSenddataBaseService().saveDatasendBatch(saveAllResourceStock(resourceGoodsList, type,false));
    }

    @Override
    public List<RsSenddata> updateResourceMkStock(ResourceStockDomain resourceStockDomain) throws ApiException{
        if (null == resourceStockDomain) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", resourceStockDomain.getSkuCode());
        map.put("goodsCode", resourceStockDomain.getGoodsCode());
        map.put("tenantCode", resourceStockDomain.getTenantCode());
        RsSku oldRsSku = rsSkuService.getSkuByCode(map);
        if(null == oldRsSku) return null;
        if(!"5".equals(oldRsSku.getGoodsPro())) return null;
        //设置列表查询条件
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("goodsSkuCode", oldRsSku.getSkuCode());
        map2.put("goodsRelType", "3");
        map2.put("tenantCode", oldRsSku.getTenantCode());
        QueryResult<RsGoodsRel> rsSkuRelList = rsGoodsOtherService.queryGoodsRelPage(map2);
        List<ResourceStockDomain>  setResourceGoodsList = new ArrayList<ResourceStockDomain>();
        if(null != rsSkuRelList && ListUtil.isNotEmpty(rsSkuRelList.getList())){
            for(RsGoodsRel rsGoodsRel : rsSkuRelList.getList()){
                setResourceGoodsList.add(create(rsGoodsRel, resourceStockDomain,oldRsSku.getChannelCode()));
            }
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        //处理新商品品的资源
        if (ListUtil.isNotEmpty(setResourceGoodsList)) {
            List<RsSenddataDomain> skursSenddataList = saveAllResourceStock(setResourceGoodsList,resourceStockDomain.getType(),false);
            if (ListUtil.isNotEmpty(skursSenddataList)) {
                rsSenddataList.addAll(skursSenddataList);
            }

        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }
    @Override
    public List<RsSenddata> saveMinNum(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) return null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", rsSkuDomain.getSkuCode());
        map.put("goodsCode", rsSkuDomain.getGoodsCode());
        map.put("tenantCode", rsSkuDomain.getTenantCode());
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if(null == rsResourceGoods) return null;
        RsSku oldRsSku = rsSkuService.getSkuByCode(map);
        if(null == oldRsSku) return null;
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        DisChannel disChannel = getChannel(rsSkuDomain.getChannelCode(), rsSkuDomain.getTenantCode());
        if( oldRsSku.getDataOpbillstate().intValue() == ResourcesConstants.DATA_OPBILLSTATE_1.intValue()){
            //供货量不足时转为状态4
            if(makeNum(rsResourceGoods, oldRsSku, disChannel,false)){
                List<RsSenddataDomain> rlist =rsSkuService.updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_4, oldRsSku.getDataState(), oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods,false,null);
                if(ListUtil.isNotEmpty(rlist)) {
                    rsSenddataList.addAll(rlist);
                }
            }
        }else if(ResourcesConstants.GOODS_DATA_STATE_4.intValue() == oldRsSku.getDataState().intValue()){
            //供货量超过最少量时转为状态2
            if(makeNum(rsResourceGoods, oldRsSku, disChannel,true)){
                List<RsSenddataDomain> rlist =rsSkuService.updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2, oldRsSku.getDataState(), oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods,false,null);
                if(ListUtil.isNotEmpty(rlist)) {
                    rsSenddataList.addAll(rlist);
                }
            }
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    /**
     * Picks the minimum-supply rules for the SKU's channel. The lookup tries the rules keyed
     * "channelCode-tenantCode" first, then the tenant-wide rules keyed "all-tenantCode". It
     * returns false when any argument is null or neither key has rules.
     */
    private boolean makeNum(RsResourceGoods rsResourceGoods, RsSku rsSku, DisChannel disChannel, boolean up) {
        if(null == rsSku || null == rsResourceGoods || null == disChannel ) return false;
        List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode()+"-"+disChannel.getTenantCode(),DisDgnumDomain.class);
        boolean flag=false;
        if(ListUtil.isEmpty(disDpriceList)) {
            flag=true;
            disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
        }
        if(ListUtil.isEmpty(disDpriceList)) return false;

        // If the channel's own rules give no decision, the "all" rules get a second try. When the
        // channel had no rules, the list already holds the "all" rules, so the flag stops them
        // being checked twice.
        if(makeNum(disDpriceList, rsResourceGoods, rsSku,up)){
            return true;
        }else{
            if(!flag){
                disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
                return  makeNum(disDpriceList, rsResourceGoods, rsSku,up);
            }
        }
        return false;
    }

    /**
     * map凑对象
     * @param rsResourceGoods
     * @param rsSku
     * @return
     */
    private Map<String,Object> makeObject(RsResourceGoods rsResourceGoods, RsSku rsSku){
        Map<String, Object> obj=new HashMap<String, Object>();
        if (null!=rsResourceGoods){
            obj.putAll( JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods),String.class,Object.class));
        }
        if(null!=rsSku){
            obj.putAll( JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku),String.class,Object.class));
        }
        return obj;

    }

    /**
     * 最少供货量
     * @param disDgnumDomainList
     * @param rsResourceGoods
     * @param rsSku
     * @param up
     * @return
     */
    private boolean makeNum(List<DisDgnumDomain> disDgnumDomainList,RsResourceGoods rsResourceGoods, RsSku rsSku,boolean up){
        if(ListUtil.isEmpty(disDgnumDomainList) || null == rsResourceGoods || null == rsSku ) return false;
        // A missing supply is written back onto the SKU as zero, so it compares as 0 and the SKU
        // object is changed.
        if(null == rsSku.getGoodsSupplynum() ) rsSku.setGoodsSupplynum(BigDecimal.ZERO);

        Object mapobj = makeObject(rsResourceGoods,rsSku);
        for(DisDgnumDomain disDgnumDomain:disDgnumDomainList){//最少起订量
            Map<String, String>  keymap = DisUtil.getRemotMapAll(cachekey_DisDgnumkey+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode());
            String vaulemap = cachekey_DisDgnumvalue+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode();
            if(!checkConf(keymap,vaulemap,mapobj,disDgnumDomain)) continue;
            // This may replace the rule's price, maximum and minimum with values from its first
            // matching detail row. The cached DisDgnumDomain is changed in place.
            makeListNum(disDgnumDomain,mapobj);
            // With no minimum, 0 is used. An SKU with zero supply then counts as short, and any
            // positive supply counts as above.
            if(null == disDgnumDomain.getDgnumMin()) disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
            if(!up){//取小
                if(rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin()) <= 0) return true;
            }else{
                if(rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin()) > 0) return true;
            }
            break;
        }
        return false;
    }

    /**
     * 用第一个匹配的明细设置价格、最大量和最少量
     * @param disDgnumDomain
     * @param mapobj
     */
    private void makeListNum(DisDgnumDomain disDgnumDomain, Object mapobj) {
        if(null == disDgnumDomain || ListUtil.isEmpty(disDgnumDomain.getDisDgnumListList()) ) return;
        String confList = disDgnumDomain.getDisDgnumListList().get(0).getDgnumListType();
        if( !("2".equals(disDgnumDomain.getDgnumPro()) ||"goodsNo".equals(confList)|| "skuNo".equals(confList)) )return;
        Object objValue = null;
        List<String> relist =null;
        for(DisDgnumList disDgnumList:disDgnumDomain.getDisDgnumListList()){
            objValue = BeanUtils.newForceGetProperty(mapobj, disDgnumList.getDgnumListType());
            relist = new ArrayList<String>();
            relist.add(disDgnumList.getDgnumListValue());
            if(cond(relist, disDgnumList.getDgnumListTerm(), objValue)){
                if(null != disDgnumList.getDgnumListPrice() && disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0){
                    disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
                } else  if (StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())) {
                    try {
                        disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
                    }catch (Exception  e){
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
    /**
     * 配置转换
     * @param disDgnumListList
     * @return
     */
    private Map<String,List<String>> makeDgnumlist(List<DisDgnumList> disDgnumListList){
        if (ListUtil.isEmpty(disDgnumListList)) return null;
        Map<String,List<String>> map = new HashMap<String,List<String>>();
        List<String> list ;
        for(DisDgnumList disDpriceConf:disDgnumListList){
            if(StringUtils.isBlank(disDpriceConf.getDgnumListTerm())) disDpriceConf.setDgnumListTerm("=");
            list = map.get(disDpriceConf.getDgnumListType()+"|"+disDpriceConf.getDgnumListTerm());
            if(null == list){
                list = new ArrayList<String>();
                map.put(disDpriceConf.getDgnumListType()+"|"+disDpriceConf.getDgnumListTerm(),list);
            }
            list.add(disDpriceConf.getDgnumListValue());
        }
        return map;
    }
    /**
     * 检查配置是否符合、
     * 这个条件扩充与转换集
     *
     * @param rmap
     * @param obj
     * @return
     */
    private boolean checkConf(Map<String,List<String>> rmap,Object obj ){
        if (null == rmap || rmap.isEmpty()) return true;
        boolean flag = true;
        String term="";
        String key ="";
        for(String keys: rmap.keySet()){
            String[] keyStr = keys.split("\\|");
            if(null == keyStr || keyStr.length==0) continue;
            key =keyStr[0];
            if (keyStr.length>1) term =keyStr[1];
            Object objValue = BeanUtils.newForceGetProperty(obj, key);
            List<String> valueList  = rmap.get(keys);
            // For comma-separated values the field passes when any item passes, and fails the
            // check when none does. The test indexOf > 0 also skips a value that starts with
            // a comma.
            if(objValue instanceof String && null != objValue &&  objValue.toString().indexOf(",") > 0){//逗号分隔的值逐个判断，任一满足即通过
                String[] otrs = objValue.toString().split("\\,");
                boolean matched = false;
                for(String o : otrs){
                    if(cond(valueList,term,o)) {
                        matched = true;
                        break;
                    }
                }
                if(!matched){
                    flag = false;
                    break;
                }
            }else{
                if(!cond(valueList,term,objValue)){
                    flag = false;
                    break;
                }
            }


        }
        return flag;
    }

    /**
     * 判断
     * @param valueList
     * @param term
     * @param objValue
     * @return
     */
    private boolean cond(List<String> valueList,String term, Object objValue){
        if (ListUtil.isEmpty(valueList)) return false;
        if(StringUtils.isBlank(term)) term ="=";
        boolean flag = true;

        String value = valueList.get(0);
        if ("<".equals(term)) {
            if(StringUtils.isBlank(value)) value="0";
            if(null == objValue) objValue="0";
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if(StringUtils.isBlank(value)) value="0";
            if(null == objValue) objValue="0";
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if(StringUtils.isBlank(value)) value="0";
            if(null == objValue) objValue="0";
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if(StringUtils.isBlank(value)) value="0";
            if(null == objValue) objValue="0";
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        }else if ("!=".equals(term)) {
            if(null == objValue) objValue="";
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            if(null == objValue) objValue="";
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }


        return flag;
    }
    /**
     * 保存替换sku
     * @param resourceStockDomain
     * @param map
     * @param skuMap
     * @return
     */
    private List<RsSenddataDomain> saveOldSku(ResourceStockDomain resourceStockDomain,Map<String, Object> map,Map<String, RsSku> skuMap){
        if(null== resourceStockDomain || MapUtil.isEmpty(map) || null== skuMap) return null;
        //更新oldCode
        if(StringUtils.isBlank(resourceStockDomain.getSkuOldcode())) return null;
        // A copy is used so the caller's map keeps the new codes.
        Map<String,Object> oldmap=MapUtil.clone(map);
        oldmap.put("goodsCode", resourceStockDomain.getGoodsOldcode());
        oldmap.put("skuCode", resourceStockDomain.getSkuOldcode());
        boolean flag = false;//为true时，老sku在skuMap中已有
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        RsSku oldRsSku = skuMap.get(resourceStockDomain.getSkuOldcode());
        if (null == oldRsSku) {
            oldRsSku = rsSkuService.getSkuByCode(oldmap);
            if (null == oldRsSku) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.oldRsSku.null", oldmap.toString());
            }
        } else {
            flag = true;
        }
        updateStateResourceGoodsModel(oldmap);
        rsSkuService.updateSkuStock(oldmap);//更新老sku
        if (flag) return null;
        RsSenddataDomain rsFlowData1 = new RsSenddataDomain();
        rsFlowData1.setEsrequestType("order"); // 发送单请求方式
        rsFlowData1.setMemberCode(oldRsSku.getMemberCode());//会员代码
        rsFlowData1.setChannelCode(oldRsSku.getChannelCode());
        rsFlowData1.setTenantCode(oldRsSku.getTenantCode());
        rsFlowData1.setFdBizcode(oldRsSku.getSkuCode()); // 业务单号
        rsFlowData1.setFdBiztype("RsSku"); // 业务单类型
        rsSenddataList.add(rsFlowData1);
        return rsSenddataList;
    }
	/**
	 * Expands one stock line to every SKU in the same shared pool. This applies only when the sale
	 * channel is "9", the SKU number is present, and at least one of channel code or goods class
	 * is set. Each pool member gets a copy of the line with its own SKU data and the same quantity
	 * and weight. It is also added to the goods totals. Null arguments or an empty pool query
	 * leave the lists unchanged.
	 */
	private void makeShareWh(
			List<ResourceStockDomain> newResourceGoodsList,
			ResourceStockDomain resourceStockDomain, 
			Map<String, String> skuCodeMap,
			Map<String, ResourceStockDomain> stockmap, 
			List<ResourceStockDomain> newgoodsResourceGoodsList
			){
		if (null==newResourceGoodsList||null==resourceStockDomain||null==skuCodeMap||null==stockmap
				||null==newgoodsResourceGoodsList){
			return ;
		}
		//存在共享池
		if("9".equals(resourceStockDomain.getSaleChannel())&&!StringUtils.isBlank(resourceStockDomain.getSkuNo())
				&&!(StringUtils.isBlank(resourceStockDomain.getChannelCode())&&StringUtils.isBlank(resourceStockDomain.getGoodsClass()))){
			Map<String, Object> oldmap = new HashMap<String, Object>();
			oldmap.put("tenantCode", resourceStockDomain.getTenantCode());
			//规格编号
			oldmap.put("skuNo", resourceStockDomain.getSkuNo());
			oldmap.put("channelCode", resourceStockDomain.getChannelCode());
			//商品分类
			oldmap.put("goodsClass", resourceStockDomain.getGoodsClass());
			
			QueryResult<RsSku> qlist=rsSkuService.querySkuOnePage(oldmap);
			if (null==qlist||ListUtil.isEmpty(qlist.getList())){
				return ;
			}
			ResourceStockDomain newResourceStockDomain;
			for(RsSku rsSku: qlist.getList()){
				// The source SKU and any SKU already handled in this batch are skipped. Without
				// this, a shared SKU would be added and counted twice.
				if(rsSku.getSkuCode().equals(resourceStockDomain.getSkuCode())||null!=skuCodeMap.get(rsSku.getSkuCode())){
					continue;
				}
				newResourceStockDomain=new ResourceStockDomain();
				try {
					BeanUtils.copyAllPropertys(newResourceStockDomain, resourceStockDomain);
				} catch (Exception e) {}
				newResourceStockDomain.setSkuCode(rsSku.getSkuCode());
				newResourceStockDomain.setGoodsCode(rsSku.getGoodsCode());
				newResourceStockDomain.setMemberCode(rsSku.getMemberCode());
				newResourceStockDomain.setChannelCode(rsSku.getChannelCode());
				newResourceStockDomain.setMemberMcode(rsSku.getMemberMcode());
				newResourceStockDomain.setSkuOldcode(rsSku.getSkuOldcode());
				newResourceStockDomain.setGoodsOldcode(rsSku.getGoodsOldcode());
				newResourceStockDomain.setGoodsClass(rsSku.getGoodsClass());
				newResourceStockDomain.setSkuNo(rsSku.getSkuNo());
				newResourceStockDomain.setGoodsNo(rsSku.getGoodsNo());
				newResourceStockDomain.setGoodsType(rsSku.getGoodsType());
				newResourceStockDomain.setGoodsPro(rsSku.getGoodsPro());
				newResourceStockDomain.setSaleChannel(rsSku.getSaleChannel());
				
				// Stock totals are kept per goods code. The first SKU of a goods creates a
				// separate copy in the goods list. Later SKUs of the same goods add their quantity
				// and weight to that copy. For example, SKUs of quantity 2 and 3 under one goods
				// code give a goods quantity of 5.
				if (null!=stockmap.get(newResourceStockDomain.getGoodsCode())){
					ResourceStockDomain newResourceStockDomain1=stockmap.get(newResourceStockDomain.getGoodsCode());
					//数量
					if (null==newResourceStockDomain1.getGoodsNum()){
						newResourceStockDomain1.setGoodsNum(BigDecimal.ZERO);
					}
					newResourceStockDomain1.setGoodsNum(newResourceStockDomain1.getGoodsNum().add(newResourceStockDomain.getGoodsNum()));
					if (null==newResourceStockDomain1.getGoodsWeight()){
						newResourceStockDomain1.setGoodsWeight(BigDecimal.ZERO);
					}
					newResourceStockDomain1.setGoodsWeight(newResourceStockDomain1.getGoodsWeight().add(newResourceStockDomain.getGoodsWeight()));
				}else {
					ResourceStockDomain newResourceStockDomain1= new ResourceStockDomain();	
					try {
						BeanUtils.copyAllPropertys(newResourceStockDomain1, newResourceStockDomain);
					} catch (Exception e) {}
					newgoodsResourceGoodsList.add(newResourceStockDomain1);
					stockmap.put(newResourceStockDomain.getGoodsCode(), newResourceStockDomain1);
				}
				
				skuCodeMap.put(rsSku.getSkuCode(), rsSku.getSkuCode());
				newResourceGoodsList.add(newResourceStockDomain);
			}
		}
	
	}
	
	/**
	 * Applies one stock change to goods totals and to each SKU. Returns the notification list for
	 * the changed SKUs. A null or empty input returns null, not an empty list. The goods update
	 * must report one row per goods line, or the call fails before any SKU stock is written.
	 */
	private List<RsSenddataDomain> saveAllResourceStock(List<ResourceStockDomain> resourceGoodsList, String type,boolean channelflag) {
		logger.info("rs.RsResourceGoodsServiceImpl.saveAllResourceStock", JsonUtil.buildNormalBinder().toJson(resourceGoodsList));
		if(resourceGoodsList != null && !resourceGoodsList.isEmpty()){
			//库存运算的list
			List<ResourceStockDomain> newResourceGoodsList=new ArrayList<ResourceStockDomain>();
			List<ResourceStockDomain> newgoodsResourceGoodsList=new ArrayList<ResourceStockDomain>();
			//库存运算的list有type
			List<ResourceStockDomain> oldnewResourceGoodsList=new ArrayList<ResourceStockDomain>();
			List<ResourceStockDomain> oldnewgoodsResourceGoodsList=new ArrayList<ResourceStockDomain>();
			
			List<RsSenddataDomain> rsSenddataList= new ArrayList<RsSenddataDomain>();
		
			//sku 的资料 Map
			Map<String, RsSku> skuMap=new HashMap<String, RsSku>();
			//sku 的数据 Map
			Map<String, ResourceStockDomain> skustockMap=new HashMap<String, ResourceStockDomain>();
			
			Map<String, Object> oldmap = new HashMap<String, Object>();
		
			Map<String, ResourceStockDomain> stockmap=new HashMap<String, ResourceStockDomain>();
			Map<String, String> skuCodeMap=new HashMap<String,String>();
			for (ResourceStockDomain resourceStockDomain : resourceGoodsList) {
				// The first occurrence of a SKU code wins. Later lines with the same code are
				// ignored, and so are lines added earlier as shared or replaced SKUs.
				if(StringUtils.isBlank(resourceStockDomain.getSkuCode())||null!=skuCodeMap.get(resourceStockDomain.getSkuCode())){
					continue;
				}
				//数量
				if (null==resourceStockDomain.getGoodsNum()){
					resourceStockDomain.setGoodsNum(BigDecimal.ZERO);
				}
				if (null==resourceStockDomain.getGoodsWeight()){
					resourceStockDomain.setGoodsWeight(BigDecimal.ZERO);
				}
				if (null!=stockmap.get(resourceStockDomain.getGoodsCode())){
					ResourceStockDomain newResourceStockDomain=stockmap.get(resourceStockDomain.getGoodsCode());
					//数量
					if (null==newResourceStockDomain.getGoodsNum()){
						newResourceStockDomain.setGoodsNum(BigDecimal.ZERO);
					}
					newResourceStockDomain.setGoodsNum(newResourceStockDomain.getGoodsNum().add(resourceStockDomain.getGoodsNum()));
					if (null==newResourceStockDomain.getGoodsWeight()){
						newResourceStockDomain.setGoodsWeight(BigDecimal.ZERO);
					}
					newResourceStockDomain.setGoodsWeight(newResourceStockDomain.getGoodsWeight().add(resourceStockDomain.getGoodsWeight()));		
				}else {
					ResourceStockDomain newResourceStockDomain= new ResourceStockDomain();	
					try {
						BeanUtils.copyAllPropertys(newResourceStockDomain, resourceStockDomain);
					} catch (Exception e) {}
					newgoodsResourceGoodsList.add(newResourceStockDomain);
					stockmap.put(resourceStockDomain.getGoodsCode(), newResourceStockDomain);
				}
				
				newResourceGoodsList.add(resourceStockDomain);
				
				skuCodeMap.put(resourceStockDomain.getSkuCode(), resourceStockDomain.getSkuCode());
				//先拿资料
				oldmap.put("tenantCode", resourceStockDomain.getTenantCode());
				
				RsSku rsSku=skuMap.get(resourceStockDomain.getSkuCode());
				if(null==rsSku){
					oldmap.put("skuCode", resourceStockDomain.getSkuCode());
					// SKU data is fetched once per code and cached. An unknown SKU code aborts the
					// whole batch before anything is written.
					rsSku = rsSkuService.getSkuByCode(oldmap);
					if (null == rsSku) {
						throw new ApiException("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.rsSku.null", oldmap.toString());
					}
					skuMap.put(resourceStockDomain.getSkuCode(), rsSku);
				}
				//同一层次获取属性
				resourceStockDomain.setGoodsClass(rsSku.getGoodsClass());
				resourceStockDomain.setSkuOldcode(rsSku.getSkuOldcode());
				resourceStockDomain.setGoodsOldcode(rsSku.getGoodsOldcode());
				resourceStockDomain.setSkuNo(rsSku.getSkuNo());
				resourceStockDomain.setGoodsNo(rsSku.getGoodsNo());
				resourceStockDomain.setGoodsType(rsSku.getGoodsType());
				resourceStockDomain.setGoodsPro(rsSku.getGoodsPro());
				resourceStockDomain.setSaleChannel(rsSku.getSaleChannel());
				
				// The SKU data copied just above supplies the sale channel and SKU number that
				// makeShareWh uses to decide whether a shared pool exists. This call must
				// therefore come after that copying.
				makeShareWh(newResourceGoodsList,resourceStockDomain,skuCodeMap,stockmap,newgoodsResourceGoodsList);
				
				// Edit way "2" also applies the same quantity to the single SKU this one replaced,
				// plus that SKU's own shared pool. The lookup fails silently: an unknown old SKU
				// only skips this step.
				if ( StringUtils.isNotBlank(resourceStockDomain.getEditWay())&&"2".equals(resourceStockDomain.getEditWay())) {
				
					oldmap.put("goodsCode", resourceStockDomain.getGoodsOldcode());
					oldmap.put("skuCode", resourceStockDomain.getSkuOldcode());
					RsSku oldRsSku=skuMap.get(resourceStockDomain.getSkuOldcode());
					if(null==oldRsSku){
						oldRsSku = rsSkuService.getSkuByCode(oldmap);
						
					}
				
					if (null == oldRsSku) {
						continue;
					}
					if(null!=skuCodeMap.get(oldRsSku.getSkuCode())){
						continue;
					}
				
					skuCodeMap.put(oldRsSku.getSkuCode(), oldRsSku.getSkuCode());
					ResourceStockDomain newResourceStockDomain=new ResourceStockDomain();
					try {
						BeanUtils.copyAllPropertys(newResourceStockDomain, resourceStockDomain);
					} catch (Exception e) {}
					newResourceStockDomain.setSkuCode(oldRsSku.getSkuCode());
					newResourceStockDomain.setGoodsCode(oldRsSku.getGoodsCode());
					newResourceStockDomain.setMemberCode(oldRsSku.getMemberCode());
					newResourceStockDomain.setChannelCode(oldRsSku.getChannelCode());
					newResourceStockDomain.setMemberMcode(oldRsSku.getMemberMcode());
					newResourceStockDomain.setSkuOldcode(oldRsSku.getSkuOldcode());
					newResourceStockDomain.setGoodsOldcode(oldRsSku.getGoodsOldcode());
					newResourceStockDomain.setGoodsClass(oldRsSku.getGoodsClass());
					newResourceStockDomain.setSkuNo(oldRsSku.getSkuNo());
					newResourceStockDomain.setGoodsNo(oldRsSku.getGoodsNo());
					newResourceStockDomain.setGoodsType(oldRsSku.getGoodsType());
					newResourceStockDomain.setGoodsPro(oldRsSku.getGoodsPro());
					newResourceStockDomain.setSaleChannel(oldRsSku.getSaleChannel());
					
					newResourceGoodsList.add(newResourceStockDomain);
					makeShareWh(newResourceGoodsList,newResourceStockDomain,skuCodeMap,stockmap,newgoodsResourceGoodsList);
					if (null!=stockmap.get(newResourceStockDomain.getGoodsCode())){
						ResourceStockDomain newResourceStockDomain1=stockmap.get(newResourceStockDomain.getGoodsCode());
						//数量
						if (null==newResourceStockDomain1.getGoodsNum()){
							newResourceStockDomain1.setGoodsNum(BigDecimal.ZERO);
						}
						newResourceStockDomain1.setGoodsNum(newResourceStockDomain1.getGoodsNum().add(newResourceStockDomain.getGoodsNum()));
						if (null==newResourceStockDomain1.getGoodsWeight()){
							newResourceStockDomain1.setGoodsWeight(BigDecimal.ZERO);
						}
						newResourceStockDomain1.setGoodsWeight(newResourceStockDomain1.getGoodsWeight().add(newResourceStockDomain.getGoodsWeight()));
					}else {
						ResourceStockDomain newResourceStockDomain1= new ResourceStockDomain();	
						try {
							BeanUtils.copyAllPropertys(newResourceStockDomain1, newResourceStockDomain);
						} catch (Exception e) {}
						newgoodsResourceGoodsList.add(newResourceStockDomain1);
						stockmap.put(newResourceStockDomain.getGoodsCode(), newResourceStockDomain1);
					}
					
				}else if (StringUtils.isNotBlank(resourceStockDomain.getEditWay())&&"3".equals(resourceStockDomain.getEditWay())) {
					Boolean ifOldcode=true;
					//更新替换商品
					if(StringUtils.isBlank(rsSku.getSkuOldcode())){
						ifOldcode = false;
					}
					//替换编码
					String skuOldcode=rsSku.getSkuOldcode();
					//替换商品编码
					String goodsOldcode=rsSku.getGoodsOldcode();
					int num=0;
					// Each pass follows one step of the replacement chain, from a SKU to the SKU
					// it replaced. The pass counter stops the loop after 10 passes, including
					// passes that find no SKU or an already-handled one. So a chain that loops
					// back on itself still ends.
					while(ifOldcode&&num<10){
						num++;
						
						oldmap.put("goodsCode", goodsOldcode);
						oldmap.put("skuCode", skuOldcode);
						RsSku oldRsSku=skuMap.get(resourceStockDomain.getSkuOldcode());
						if(null==oldRsSku){
							oldRsSku = rsSkuService.getSkuByCode(oldmap);
						}
						
						if (null == oldRsSku) {
							continue;
						}
						if(null!=skuCodeMap.get(oldRsSku.getSkuCode())){
							continue;
						}
						// A SKU with no old code ends the chain after this pass. Otherwise the
						// next pass looks up its own old SKU and goods codes.
						if(StringUtils.isBlank(oldRsSku.getSkuOldcode())){
							ifOldcode = false;
						}else {
							skuOldcode = oldRsSku.getSkuOldcode();
							goodsOldcode = oldRsSku.getGoodsOldcode();
						}
						skuCodeMap.put(oldRsSku.getSkuCode(), oldRsSku.getSkuCode());
						ResourceStockDomain newResourceStockDomain=new ResourceStockDomain();
						try {
							BeanUtils.copyAllPropertys(newResourceStockDomain, resourceStockDomain);
						} catch (Exception e) {}
						newResourceStockDomain.setSkuCode(oldRsSku.getSkuCode());
						newResourceStockDomain.setGoodsCode(oldRsSku.getGoodsCode());
						newResourceStockDomain.setMemberCode(oldRsSku.getMemberCode());
						newResourceStockDomain.setChannelCode(oldRsSku.getChannelCode());
						newResourceStockDomain.setMemberMcode(oldRsSku.getMemberMcode());
						newResourceStockDomain.setSkuOldcode(oldRsSku.getSkuOldcode());
						newResourceStockDomain.setGoodsOldcode(oldRsSku.getGoodsOldcode());
						newResourceStockDomain.setGoodsClass(oldRsSku.getGoodsClass());
						newResourceStockDomain.setSkuNo(oldRsSku.getSkuNo());
						newResourceStockDomain.setGoodsNo(oldRsSku.getGoodsNo());
						newResourceStockDomain.setGoodsType(oldRsSku.getGoodsType());
						newResourceStockDomain.setGoodsPro(oldRsSku.getGoodsPro());
						newResourceStockDomain.setSaleChannel(oldRsSku.getSaleChannel());
						
						newResourceGoodsList.add(newResourceStockDomain);
						makeShareWh(newResourceGoodsList,newResourceStockDomain,skuCodeMap,stockmap,newgoodsResourceGoodsList);
						if (null!=stockmap.get(newResourceStockDomain.getGoodsCode())){
							ResourceStockDomain newResourceStockDomain1=stockmap.get(newResourceStockDomain.getGoodsCode());
							//数量
							if (null==newResourceStockDomain1.getGoodsNum()){
								newResourceStockDomain1.setGoodsNum(BigDecimal.ZERO);
							}
							newResourceStockDomain1.setGoodsNum(newResourceStockDomain1.getGoodsNum().add(newResourceStockDomain.getGoodsNum()));
							if (null==newResourceStockDomain1.getGoodsWeight()){
								newResourceStockDomain1.setGoodsWeight(BigDecimal.ZERO);
							}
							newResourceStockDomain1.setGoodsWeight(newResourceStockDomain1.getGoodsWeight().add(newResourceStockDomain.getGoodsWeight()));
						}else {
							ResourceStockDomain newResourceStockDomain1= new ResourceStockDomain();	
							try {
								BeanUtils.copyAllPropertys(newResourceStockDomain1, newResourceStockDomain);
							} catch (Exception e) {}
							newgoodsResourceGoodsList.add(newResourceStockDomain1);
							stockmap.put(newResourceStockDomain.getGoodsCode(), newResourceStockDomain1);
						}
						
					}
				}
			
				
			}
			//处理商品表
			sortSku(newgoodsResourceGoodsList);
			logger.info("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.newgoodsResourceGoodsList",
					JsonUtil.buildNormalBinder().toJson(newgoodsResourceGoodsList));
			// Only lines with a SKU code reach the update, and each is stamped with the call's
			// type. The first entry's type and tenant code are used for the whole batch.
			for (ResourceStockDomain resourceStockDomain : newgoodsResourceGoodsList) {
				if(StringUtils.isBlank(resourceStockDomain.getSkuCode())){
					continue;
				}
				resourceStockDomain.setType(type);
				oldnewgoodsResourceGoodsList.add(resourceStockDomain);
			}
			
			// get(0) assumes at least one goods line. Every line that passes the first loop
			// creates or adds to a goods entry, so this holds whenever some input line had a SKU
			// code.
			logger.info("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.oldnewgoodsResourceGoodsList",
					oldnewgoodsResourceGoodsList.get(0).getType());
			//更新商品库存
			int i=updateResourceStock1BatchModel(oldnewgoodsResourceGoodsList, oldnewgoodsResourceGoodsList.get(0).getType(),oldnewgoodsResourceGoodsList.get(0).getTenantCode());
			logger.info("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.updateResourceStock1BatchModel",i);
			// A row count that differs from the number of goods lines aborts the call. Throwing
			// here stops the SKU stock update from running.
			if(i!=oldnewgoodsResourceGoodsList.size()){
				throw new ApiException("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.i" );
			}
			//更新sku库存
			for (ResourceStockDomain resourceStockDomain : newResourceGoodsList) {
				if(StringUtils.isBlank(resourceStockDomain.getSkuCode())){
					continue;
				}
				resourceStockDomain.setType(type);
				oldnewResourceGoodsList.add(resourceStockDomain);
			}
			
			rsSkuService.updateSkuStockBatch(oldnewResourceGoodsList);
			
			// Cancelled lines, marked with the CANNEL type, send no notification. Each SKU code is
			// notified at most once, even when it appears more than once in the expanded list.
			for (ResourceStockDomain resourceStockDomain : newResourceGoodsList) {
				if(StringUtils.isBlank(resourceStockDomain.getSkuCode())||ResourcesStartCon.CANNEL.getCode().equals(resourceStockDomain.getType())){
					continue;
				}
				if(null!=skustockMap.get(resourceStockDomain.getSkuCode())){
					continue;
				}
				skustockMap.put(resourceStockDomain.getSkuCode(), resourceStockDomain);
				
				RsSenddataDomain rsFlowData1= new RsSenddataDomain();
				rsFlowData1.setEsrequestType("order");
				rsFlowData1.setMemberCode(resourceStockDomain.getMemberCode());
				rsFlowData1.setChannelCode(resourceStockDomain.getChannelCode());
				rsFlowData1.setTenantCode(resourceStockDomain.getTenantCode());
				//库存编码
				rsFlowData1.setFdBizcode(resourceStockDomain.getSkuCode());
				rsFlowData1.setFdBiztype("RsSku");
				rsSenddataList.add(rsFlowData1);
				// Goods property "5" marks an activity item. It gets a second message that carries
				// the whole stock line as JSON.
				if("5".equals(resourceStockDomain.getGoodsPro())){//活动
					RsSenddataDomain rsFlowData2= new RsSenddataDomain();
					rsFlowData2.setEsrequestType("order");
					//库存更新传到商品处理
					String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(resourceStockDomain);
					rsFlowData2.setFdBizcodestr(fdBizcodestr);
					
					rsFlowData2.setMemberCode(resourceStockDomain.getMemberCode());
					rsFlowData2.setChannelCode(resourceStockDomain.getChannelCode());
					rsFlowData2.setTenantCode(resourceStockDomain.getTenantCode());
					//库存编码
					rsFlowData2.setFdBizcode(resourceStockDomain.getSkuCode());
					rsFlowData2.setFdBiztype("MkRsSku");
					rsSenddataList.add(rsFlowData2);
				}
			}
			return rsSenddataList;
		}
		return null;
	}
	

	public static void main(String[] args) {
		List<ResourceStockDomain> oldnewgoodsResourceGoodsList=new  ArrayList<ResourceStockDomain>();
		List<ResourceStockDomain> newgoodsResourceGoodsList=JsonUtil.buildNormalBinder().getJsonToList("[{'cflowPprocessCode':null,'channelCode':'734084421491290200','contractBbillcode':null,'contractBillcode':'736522346086723611','contractCtrlSeqno':null,'contractGoodsGtype':null,'editWay':'2','goodsClass':'BBC','goodsCode':'734089736827891737','goodsNo':null,'goodsNum':1.0,'goodsOldcode':'-1','goodsPro':null,'goodsType':null,'goodsWeight':0.0,'memberCode':'2168990467791','memberMcode':null,'saleChannel':null,'skuCode':'734089737033412679','skuNo':'735870491178496023','skuOldcode':'-1','spuCode':'524de8a7a40f4858ba61428d206bb471','tenantCode':'733997198045540435','type':null,'whWay':'1'}]", ResourceStockDomain.class);
		
		// Mirrors the type stamping done before the goods update, using a fixed type of "3".
		for (ResourceStockDomain resourceStockDomain : newgoodsResourceGoodsList) {
			if(StringUtils.isBlank(resourceStockDomain.getSkuCode())){
				continue;
			}
			//此处写死 不往数据库存
			resourceStockDomain.setType("3");
			oldnewgoodsResourceGoodsList.add(resourceStockDomain);
		}
	
		System.out.println(oldnewgoodsResourceGoodsList.get(0).getType());
	}
	
	/**
	 * 按编辑方式更新商品与sku库存，并生成待发送数据
	 */
	private List<RsSenddataDomain> saveAllResourceStockOld(List<ResourceStockDomain> resourceGoodsList, String type, boolean channelflag) {
		// Empty or null input returns null rather than an empty list, so callers must check for
		// null.
		if(resourceGoodsList == null || resourceGoodsList.isEmpty())
			return null;
		
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		Map<String, Object> map=new HashMap<String, Object>();
		Map<String, Object> salemap=null;
		Map<String, RsSku> skuMap=new HashMap<String, RsSku>();
		boolean flag=false;
		Map<String, Object> oldmap=new HashMap<String, Object>();
		// Sorting first groups the list by SKU before the loop runs, so the per-SKU cache and the
		// duplicate check below follow that order.
		sortSku(resourceGoodsList);
		for(ResourceStockDomain resourceStockDomain : resourceGoodsList) {
			// Records without a SKU code are skipped and produce neither stock updates nor send
			// data.
			if (StringUtils.isBlank(resourceStockDomain.getSkuCode())) {
				continue;
			}
			// flag must be reset for each record; otherwise a repeat seen earlier would suppress
			// send data for a later new SKU.
			flag=false;
			
			resourceStockDomain.setType(type);
			// map is reused across records and every key is overwritten here, so no value leaks
			// from the previous record.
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
			
			map.put("editWay", resourceStockDomain.getEditWay());
			// salemap is cloned before the edit-way branches run, so the sales update gets the
			// request values even if a branch changes map.
			salemap=MapUtil.clone(map);

			// skuMap caches each SKU by code for this call, so a code seen again skips the lookup
			// and sets flag, which later stops a second send record for the same SKU.
			RsSku rsSku = skuMap.get(resourceStockDomain.getSkuCode());
			if(null == rsSku) {
				oldmap.put("skuCode", resourceStockDomain.getSkuCode());
				oldmap.put("tenantCode", resourceStockDomain.getTenantCode());
				rsSku = rsSkuService.getSkuByCode(oldmap);
				if((null == rsSku) ) {  
					// An unknown SKU aborts the whole batch, including updates already made for
					// earlier records in this call.
					throw new ApiException("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.rsSku.null",oldmap.toString());
				}
				skuMap.put(resourceStockDomain.getSkuCode(), rsSku);
			}else {
				flag=true;
			}
			resourceStockDomain.setSkuOldcode(rsSku.getSkuOldcode());
			resourceStockDomain.setGoodsOldcode(rsSku.getGoodsOldcode());
			//更新
			if(StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "1".equals(resourceStockDomain.getEditWay())) {
				//库存原有更新
				//更新商品资源锁量
				updateStateResourceGoodsModel(map);
				//更新sku资源池
				rsSkuService.updateSkuStock(map);
	
				// The stock update pair runs a second time with the map as left by this call, so
				// the goods lock and SKU pool are each updated twice for edit way "1".
				getGoodsInfoByMcodeAndNo(map,resourceStockDomain);
				//更新商品资源锁量
				updateStateResourceGoodsModel(map);
				//更新sku资源池
				rsSkuService.updateSkuStock(map);
				
			}else if(StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "2".equals(resourceStockDomain.getEditWay())) {
				//原sku 释放
				if(StringUtils.isNotBlank(rsSku.getSkuOldcode())) {
					//原有sku释放
					List<RsSenddataDomain> oldRsSenddataList =saveOldSku(resourceStockDomain,map,skuMap);
					if(ListUtil.isNotEmpty(oldRsSenddataList)) {
						rsSenddataList.addAll(oldRsSenddataList);
					}
				}
				//库存原有更新
				//更新商品资源锁量
				updateStateResourceGoodsModel(map);
				//更新sku资源池
				rsSkuService.updateSkuStock(map);
				
				
				
			}else if(StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "3".equals(resourceStockDomain.getEditWay())) {
				//原sku 释放
				if(StringUtils.isNotBlank(rsSku.getSkuOldcode())) {
					//原有sku释放
					List<RsSenddataDomain> oldRsSenddataList =saveOldSku(resourceStockDomain,map,skuMap);
					if(ListUtil.isNotEmpty(oldRsSenddataList)) {
						rsSenddataList.addAll(oldRsSenddataList);
					}
				}
				//库存原有更新
				//更新商品资源锁量
				updateStateResourceGoodsModel(map);
				//更新sku资源池
				rsSkuService.updateSkuStock(map);
				
				
				
			}else {
				//库存原有更新
				//更新商品资源锁量
				updateStateResourceGoodsModel(map);
				//更新sku资源池
				rsSkuService.updateSkuStock(map);
			}
			
			//销量更新
			if(StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "1".equals(resourceStockDomain.getEditWay())) {
				updateSalesvolume(salemap);
			}
			// Cancel-type records and repeated SKU codes update stock but add no send data, so
			// each SKU gets at most one "RsSku" record per call.
			if(ResourcesStartCon.CANNEL.getCode().equals(resourceStockDomain.getType()) 
					|| flag) {
				continue;
			}
			RsSenddataDomain rsFlowData1 =new RsSenddataDomain();
			rsFlowData1.setEsrequestType("order");
			rsFlowData1.setMemberCode(resourceStockDomain.getMemberCode());
			rsFlowData1.setChannelCode(resourceStockDomain.getChannelCode());
			rsFlowData1.setTenantCode(resourceStockDomain.getTenantCode());
			rsFlowData1.setFdBizcode(resourceStockDomain.getSkuCode());
			rsFlowData1.setFdBiztype("RsSku");
			rsSenddataList.add(rsFlowData1);
			
			// Goods with property "5" also get an "MkRsSku" record that carries the full stock
			// record as JSON.
			if("5".equals(resourceStockDomain.getGoodsPro())) {
				RsSenddataDomain rsFlowData2 =new RsSenddataDomain();
				rsFlowData2.setEsrequestType("order");
				String fdBizcodestr=JsonUtil.buildNormalBinder().toJson(resourceStockDomain);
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
	 * 修改商品资源销量
	 * 
	 * @param map
	 */
	private void updateSalesvolume(Map<String, Object> map) {
		if (MapUtil.isEmpty(map))
			return;
		//锁 
		boolean mun = lockGoodsData(map);
		if(!mun){
			return;
		}
		try {
			int i = rsSkuMapper.updateSalesvolume(map);
			// Failures here are only logged, so a sales volume miss never rolls back the stock
			// updates already made.
			if (i <= 0) {
				this.logger.error("rs.RsResourceGoodsServiceImpl.updateSalesvolume.i", map.toString());
			}
		} catch (Exception e) {
			this.logger.error("rs.RsResourceGoodsServiceImpl.updateSalesvolume.e", map.toString(), e);
		}
	}

	/**
	 * 按商品关联关系和上级库存记录生成库存记录
	 * 
	 * @param rsGoodsRel
	 * @param parentResourceStockDomain
	 * @param channelCode
	 * @return
	 */
	private ResourceStockDomain create(RsGoodsRel rsGoodsRel, ResourceStockDomain parentResourceStockDomain,
			String channelCode) {
		if (null == rsGoodsRel || null == parentResourceStockDomain)
			return null;
		ResourceStockDomain resourceStockDomain = new ResourceStockDomain();
		resourceStockDomain.setCflowPprocessCode(parentResourceStockDomain.getCflowPprocessCode());
		resourceStockDomain.setContractBbillcode(parentResourceStockDomain.getContractBbillcode());
		resourceStockDomain.setContractBillcode(parentResourceStockDomain.getContractBillcode());
		resourceStockDomain.setContractCtrlSeqno(parentResourceStockDomain.getContractCtrlSeqno());
		// Without a channel code the codes come straight from the relation; with one, the first
		// SKU found by number, channel and tenant is used, and no match yields null.
		if (StringUtils.isBlank(channelCode)) {
			resourceStockDomain.setGoodsCode(rsGoodsRel.getGoodsRelGcode());
			resourceStockDomain.setSkuCode(rsGoodsRel.getSkuCode());
		} else {
			QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(getQueryMapParam("skuNo,channelCode,tenantCode",
					new Object[] { rsGoodsRel.getSkuNo(), channelCode, rsGoodsRel.getTenantCode() }));
			if (null == qlist || ListUtil.isEmpty(qlist.getList()))
				return null;
			resourceStockDomain.setGoodsCode(qlist.getList().get(0).getGoodsCode());
			resourceStockDomain.setSkuCode(qlist.getList().get(0).getSkuCode());
		}
		// Missing amounts default to zero on both inputs, and those inputs are changed in place,
		// so callers see the zeros afterwards.
		if (null == rsGoodsRel.getGoodsNum())
			rsGoodsRel.setGoodsNum(BigDecimal.ZERO);
		if (null == rsGoodsRel.getGoodsWeight())
			rsGoodsRel.setGoodsWeight(BigDecimal.ZERO);
		if (null == parentResourceStockDomain.getGoodsNum())
			parentResourceStockDomain.setGoodsNum(BigDecimal.ZERO);
		if (null == parentResourceStockDomain.getGoodsWeight())
			parentResourceStockDomain.setGoodsWeight(BigDecimal.ZERO);
		// The child amount is the relation amount times the parent amount, e.g. 2 per set times 3
		// sets gives 6.
		resourceStockDomain.setGoodsNum(rsGoodsRel.getGoodsNum().multiply(parentResourceStockDomain.getGoodsNum()));
		resourceStockDomain
				.setGoodsWeight(rsGoodsRel.getGoodsWeight().multiply(parentResourceStockDomain.getGoodsWeight()));
		resourceStockDomain.setTenantCode(parentResourceStockDomain.getTenantCode());
		resourceStockDomain.setType(parentResourceStockDomain.getType());
		return resourceStockDomain;
	}

	/**
	 * 由库存记录生成资源流水记录
	 * 
	 * @param resourceStockDomain
	 * @param batchNo
	 * @return
	 */
	private RsResourceListDomain makeResourceStockDomain(ResourceStockDomain resourceStockDomain, String batchNo) {
		if (null == resourceStockDomain)
			return null;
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
	 * 修改资源商品库存数量
	 * 
	 * @param map
	 * @throws ApiException 
	 */
	private void updateStateResourceGoodsModel(Map<String, Object> map) throws ApiException {
		if (map == null)
			return;
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateResourceStock(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStateResourceGoodsModel.map.ex",
					map.toString(), e);
		}
		// Zero affected rows counts as failure, so an update that matches no row throws instead of
		// passing silently.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStateResourceGoodsModel.map.null",
					map.toString());
		}
	}

	/**
	 * 批量修改商品资源库存数量
	 * 
	 * @param list
	 * @param type
	 * @param tenantCode
	 * @return
	 * @throws ApiException 
	 */
	private int updateResourceStock1BatchModel(List<ResourceStockDomain> list, String type, String tenantCode)
			throws ApiException {
		// An empty list returns -1 without touching the database, which callers can tell apart
		// from an update count.
		if (ListUtil.isEmpty(list))
			return -1;
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateResourceStock1Batch(list, type, tenantCode);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStock1BatchModel.map.ex", e);
		}
		// The batch update must change at least one row or it throws.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStock1BatchModel.map.null");
		}
		return i;
	}

	/**
	 * 修改商品资源信息
	 *
	 * @param map
	 * @throws ApiException 
	 */
	private void updateResourceInfoGoodsModel(Map<String, Object> map) throws ApiException {
		if (map == null)
			return;
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateResourceInfo(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceInfoGoodsModel.map.ex", e);
		}
		// No matching row throws with the map in the message.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceInfoGoodsModel.map", map.toString());
		}
	}

	/**
	 * 修改商品资源图片
	 * 
	 * @param map
	 * @throws ApiException 
	 */
	private void updateGoodsPicByCodeModel(Map<String, Object> map) throws ApiException {
		if (map == null)
			return;
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateGoodsPicByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsPicByCodeModel.map.ex", e);
		}
		// No matching row throws.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsPicByCodeModel.map", map.toString());
		}
	}

	/**
	 * 修改sku图片信息
	 * 
	 * @param map
	 * @throws ApiException 
	 */
	private void updateSkuPicByCodeModel(Map<String, Object> map) throws ApiException {
		if (map == null)
			return;
		int i = 0;
		try {
			i = rsSkuMapper.updateSkuPicByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuPicByCodeModel.map.ex", e);
		}
		// No matching row throws.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuPicByCodeModel.map", map.toString());
		}
	}

	/**
	 * 刪除
	 * 
	 * @param goodsIds
	 * @return
	 * @throws ApiException 
	 */
	@Override
	public List<RsSenddata> deleteResourceGoodsList(List<Integer> goodsIds) throws ApiException {
		if (goodsIds == null || goodsIds.isEmpty())
			return null;
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		// Each goods id is deleted in turn, and all send data is saved in one batch at the end, so
		// a throw part way leaves nothing saved for sending.
		for (Integer goodsId : goodsIds) {
			RsResourceGoods resourceGoods = getResourceGoodsModelById(goodsId);
			List<RsSenddataDomain> goodsrsSenddataList = deleteGoods(resourceGoods, "delete", true);
			if(ListUtil.isNotEmpty(goodsrsSenddataList)) {
				rsSenddataList.addAll(goodsrsSenddataList);
			}
		}
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	

	private List<RsSenddataDomain> updateSkuPass(RsResourceGoods rsResourceGoods, Integer dataState, Integer oldDataState,
			 String senddataParentcode) {
		return rsSkuService.updatetSkuPassByGoodsCodeNew(dataState, oldDataState, rsResourceGoods, senddataParentcode);
	}


	private List<RsSenddataDomain> updateGoodsPass(RsResourceGoods rsResourceGoods,boolean sku, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) {
		// This overload always passes true as the last argument.
		return updateGoodsPass(rsResourceGoods, sku, dataState, oldDataState, paramMap,true);
	}
	
	private List<RsSenddataDomain> updateGoodsPassHdSj(RsResourceGoods rsResourceGoods,boolean sku, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) {
		// This overload always passes true as the last argument.
		return updateGoodsPassHdSj(rsResourceGoods, sku, dataState, oldDataState, paramMap,true);
	}
	
	private List<RsSenddataDomain> updateGoodsPassHd(RsResourceGoods rsResourceGoods,boolean sku, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) {
		// This overload always passes true as the last argument.
		return updateGoodsPassHd(rsResourceGoods, sku, dataState, oldDataState, paramMap,true);
	}
	
    /**
     * Returns null if the goods is null or the update fails. Otherwise it returns the message
     * records built here, which may be an empty list. dataState and oldDataState must both be
     * non-null, because they are unboxed with intValue().
     */
    private List<RsSenddataDomain> updateGoodsPass(RsResourceGoods rsResourceGoods, boolean goodsOrsku, Integer dataState,Integer oldDataState,Map<String, Object> map, Boolean sendSku)  {
    	if(null==rsResourceGoods){
    		return null;
    	}
    	String goodsCode=rsResourceGoods.getGoodsCode();
   	   	String tenantCode=rsResourceGoods.getTenantCode();
   		String requestType = "";     
   	    Integer dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_0 ;
   	    // The checks run in order and the first match wins. Entering state 2 gives "insert",
   	    // leaving state 2 gives "down", entering GOODS_DATA_STATE_NO gives "deleteop", and leaving
   	    // it gives "add". Any other transition leaves requestType empty, so no message is saved
   	    // for the goods itself.
   	    if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()){
   	    	requestType="insert";
	    	// Only the move into state 2 sets the billing state to 1. Every other transition keeps
	    	// 0, and that value later decides whether related goods are re-sent.
	    	dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1 ;
	    }else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
            requestType = "down";
        } else if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()){
            requestType = "deleteop";
        } else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "add";
        }
	    // The in-memory object is updated as well as the database row, so that saveSenddata and
	    // updateSkuPass see the new state and timestamp.
	    Date goodsHdate = getSysDate();
	    rsResourceGoods.setGoodsHdate(goodsHdate);
        rsResourceGoods.setDataState(dataState);
	    rsResourceGoods.setDataOpbillstate(dataOpbillstate);
   	    
	    Map<String, Object> reusltMap=new HashMap<String, Object>();
	    reusltMap.put("oldDataState",oldDataState);
	    reusltMap.put("dataState",dataState);
	    reusltMap.put("dataOpbillstate",dataOpbillstate);
	    // This compares references with ==, not values, so goodsHdate is only written when
	    // dataState is the same Integer instance as the constant. An equal but separately boxed
	    // value skips it.
	    if(dataState == ResourcesConstants.GOODS_DATA_STATE_2){
	    	reusltMap.put("goodsHdate",goodsHdate);
	    }
	    reusltMap.put("tenantCode",tenantCode);
	    reusltMap.put("goodsCode",goodsCode);
	    reusltMap.put("goodsId",rsResourceGoods.getGoodsId());
	    reusltMap.put("pricesetType",rsResourceGoods.getPricesetType());
	    reusltMap.put("goodsTopnum",rsResourceGoods.getGoodsTopnum());
	    reusltMap.put("goodsMinnum",rsResourceGoods.getGoodsMinnum());
        logger.error("paramMap="+map);
	    // Entries from the caller's map are added last, so they overwrite any key set above,
	    // including dataState and dataOpbillstate.
	    if(MapUtil.isNotEmpty(map)){
	    	reusltMap.putAll(map);
	    }
        if (!updateGoods(reusltMap)) {
            logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsPass.updateGoods", reusltMap.toString());
            return null;
        }
        //发送消息
        List<RsSenddataDomain> rsSenddataDomainList=new ArrayList<RsSenddataDomain>();
        List<RsSenddataDomain> rsSenddataList=null;
        String senddataParentcode=null;
        if(StringUtils.isNotBlank(requestType)){
        	List<RsResourceGoods> goodsList=new ArrayList<RsResourceGoods>();
        	goodsList.add(rsResourceGoods);
        	 rsSenddataList=saveSenddata(goodsList,requestType,goodsOrsku);
        	if(ListUtil.isNotEmpty(rsSenddataList)){
        		// The first saved record's code becomes the parent code for the SKU messages,
        		// which links them to this goods message. If no goods message was saved, the
        		// parent stays null.
        		senddataParentcode=rsSenddataList.get(0).getSenddataCode();
        		rsSenddataDomainList.addAll(rsSenddataList);
        	}
        }
        if(goodsOrsku){
        	rsSenddataList=updateSkuPass(rsResourceGoods,dataState,oldDataState,senddataParentcode);
        	if (ListUtil.isNotEmpty(rsSenddataList)) {
                // The SKU update always runs when goodsOrsku is true. sendSku only controls
                // whether its messages are added to the returned list.
                if (sendSku) {
                    rsSenddataDomainList.addAll(rsSenddataList);
                }
            }
            if ( dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
                //查询同步状态的sku
                Map<String, Object> skumap =new  HashMap<String, Object>();
                skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_1);
                skumap.put("tenantCode",tenantCode);
                skumap.put("goodsCode",goodsCode);
                QueryResult<RsSku>  qlist =rsSkuService.querySkuOnePage(skumap);
                //没有同步状态的sku，并且要商品上传通过
                if(null == qlist || ListUtil.isEmpty(qlist.getList()) ){
                    Map<String, Object> gmap =new  HashMap<String, Object>();
                    gmap.put("dataState",ResourcesConstants.GOODS_DATA_STATE_0);
                    gmap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_0);
                    gmap.put("tenantCode",tenantCode);
                    gmap.put("goodsCode",goodsCode);
                    gmap.put("goodsId",rsResourceGoods.getGoodsId());
                    if (!updateGoods(gmap)) {
                        return rsSenddataDomainList;
                    }
                }
            }
            
        }

        // Related goods are only handled when the billing state stayed 0, meaning the transition
        // was anything except entering state 2.
        if(dataOpbillstate.intValue()==ResourcesConstants.DATA_OPBILLSTATE_0.intValue()){
        	// 重发消息给关联商品
            Map<String, Object> queryGoodsRelParam = new HashMap<String, Object>();
            queryGoodsRelParam.put("goodsRelGcode", rsResourceGoods.getGoodsCode());
            queryGoodsRelParam.put("channeCode", rsResourceGoods.getChannelCode());
            queryGoodsRelParam.put("tenantCode", tenantCode);
            // A blank channel code is turned into "" so that the equals comparison below does not
            // throw on null. The query above already ran with the original value.
            if(StringUtils.isBlank(rsResourceGoods.getChannelCode())){
                rsResourceGoods.setChannelCode("");
            }
            QueryResult<RsGoodsRel> rsGoodsRelQueryResult=rsGoodsOtherService.queryGoodsRelPage(queryGoodsRelParam);
            if(null!=rsGoodsRelQueryResult && null != rsGoodsRelQueryResult.getList() && rsGoodsRelQueryResult.getList().size()>0) {
                List<RsGoodsRel> rsGoodsRelList = rsGoodsRelQueryResult.getList();
                // 查询关联的被关联商品，编辑发送消息
                for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
                    if(StringUtils.isBlank(rsGoodsRel.getChannelCode())){
                        rsGoodsRel.setChannelCode("");
                    }
                	// Relations on the same channel as this goods are skipped entirely. They are
                	// neither deleted nor re-sent.
                	if(rsResourceGoods.getChannelCode().equals(rsGoodsRel.getChannelCode())){
                		continue;
                	}
                	
                	// Relations of type "3" are kept. Every other type is deleted before the
                	// related goods is re-sent.
                	if(!"3".equals(rsGoodsRel.getGoodsRelType())){
	                    // 删除关联关系
	                    rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
                	}
                	
                	
                	//进行编辑发送消息
                	 RsResourceGoods relrsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("goodsCode,tenantCode",new Object[]{rsGoodsRel.getGoodsCode(),rsGoodsRel.getTenantCode()}));
                    // A related goods that cannot be found by code and tenant is skipped.
                    // Otherwise one "update" message is saved for it, without SKU messages.
                    if(null!=relrsResourceGoods){
                        List<RsResourceGoods>  relrsResourceGoodsList=new ArrayList<RsResourceGoods>();
                        relrsResourceGoodsList.add(relrsResourceGoods);
                        List<RsSenddataDomain> relSenddataList=saveSenddata(relrsResourceGoodsList,"update",false);
                        if(ListUtil.isNotEmpty(relSenddataList)){
                            rsSenddataDomainList.addAll(relSenddataList);
                        }
                    }
                }
            }
        }

        return rsSenddataDomainList;
    }
    
    /**
     * This is the same flow as updateGoodsPass, but it is keyed on state 4 instead of state 2. It
     * also does not write oldDataState to the update map.
     */
    private List<RsSenddataDomain> updateGoodsPassHdSj(RsResourceGoods rsResourceGoods, boolean goodsOrsku, Integer dataState,Integer oldDataState,Map<String, Object> map,Boolean sendSku){
    	if(null==rsResourceGoods){
    		return null;
    	}
    	String goodsCode=rsResourceGoods.getGoodsCode();
    	String tenantCode=rsResourceGoods.getTenantCode();
    	String requestType = "";    	
    	Integer dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_0 ;
        // The same ordered mapping applies: entering state 4 gives "insert" with billing state 1,
        // leaving state 4 gives "down", and the GOODS_DATA_STATE_NO transitions give "deleteop" or
        // "add".
        if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_4.intValue()) {
            requestType = "insert";
            dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1;
        } else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_4.intValue()) {
            requestType = "down";
        } else if (dataState.intValue() ==ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "deleteop";
        } else if (oldDataState.intValue() ==ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "add";
        }
        Date goodsHdate = getSysDate();
        rsResourceGoods.setGoodsHdate(goodsHdate);rsResourceGoods.setDataState(dataState);
        rsResourceGoods.setDataOpbillstate(dataOpbillstate);
        
        Map<String, Object> reusltMap=new HashMap<String, Object>();
        reusltMap.put("dataState",dataState);
        reusltMap.put("dataOpbillstate",dataOpbillstate);
        // This is a reference comparison, so goodsHdate is only written when dataState is the same
        // instance as the constant.
        if(dataState == ResourcesConstants.GOODS_DATA_STATE_4){
        	reusltMap.put("goodsHdate",goodsHdate);
        }
        reusltMap.put("tenantCode",tenantCode);
        reusltMap.put("goodsCode",goodsCode);
        reusltMap.put("goodsId",rsResourceGoods.getGoodsId());
        reusltMap.put("pricesetType",rsResourceGoods.getPricesetType());
        reusltMap.put("goodsTopnum",rsResourceGoods.getGoodsTopnum());
        reusltMap.put("goodsMinnum",rsResourceGoods.getGoodsMinnum());
        logger.error("paramMap="+map);
        if(MapUtil.isNotEmpty(map)){
        	reusltMap.putAll(map);
        }
        if (!updateGoods(reusltMap)) {
            logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsPass.updateGoods", reusltMap.toString());
            return null;
        }
        //发送消息
        List<RsSenddataDomain> rsSenddataDomainList=new ArrayList<RsSenddataDomain>();
        List<RsSenddataDomain> rsSenddataList=null;
        String senddataParentcode=null;
        if(StringUtils.isNotBlank(requestType)){
        	List<RsResourceGoods> goodsList=new ArrayList<RsResourceGoods>();
        	goodsList.add(rsResourceGoods);
        	 rsSenddataList=saveSenddata(goodsList,requestType,goodsOrsku);
        	if(ListUtil.isNotEmpty(rsSenddataList)){
        		senddataParentcode=rsSenddataList.get(0).getSenddataCode();
        		rsSenddataDomainList.addAll(rsSenddataList);
        	}
        }
        if(goodsOrsku){
        	rsSenddataList=updateSkuPass(rsResourceGoods,dataState,oldDataState,senddataParentcode);
        	if (ListUtil.isNotEmpty(rsSenddataList)) {
        		if (sendSku) {
                    rsSenddataDomainList.addAll(rsSenddataList);
                }
        	}
        	// Unlike the state-2 paths, this one looks for SKUs in billing state 0. When none are
        	// found, the goods is reset to state 0.
        	if (dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_4.intValue()) {
        		//查询同步状态的sku
        		Map<String, Object> skumap =new  HashMap<String, Object>();
        		skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_0);
        		skumap.put("tenantCode",tenantCode);
        		skumap.put("goodsCode",goodsCode);
        		QueryResult<RsSku>  qlist =rsSkuService.querySkuOnePage(skumap);
        		//没有上传状态的sku，并且要商品上传通过
        		if(null == qlist || ListUtil.isEmpty(qlist.getList()) ){
        			Map<String, Object> gmap =new  HashMap<String, Object>();
        			gmap.put("dataState",ResourcesConstants.GOODS_DATA_STATE_0);
        			gmap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_0);
        			gmap.put("tenantCode",tenantCode);
        			gmap.put("goodsCode",goodsCode);
        			gmap.put("goodsId",rsResourceGoods.getGoodsId());
        			if (!updateGoods(gmap)) {
        				return rsSenddataDomainList;
        			}
        		}
        	}
        }
        
        // This only runs when the transition was not into state 4. Blank channels are normalised
        // to "", same-channel relations are skipped, relations not of type "3" are deleted, and
        // the related goods are re-sent as "update".
        if(dataOpbillstate.intValue()==ResourcesConstants.DATA_OPBILLSTATE_0.intValue()){
        	Map<String, Object> queryGoodsRelParam = new HashMap<String, Object>();
        	queryGoodsRelParam.put("goodsRelGcode", rsResourceGoods.getGoodsCode());
        	queryGoodsRelParam.put("channeCode", rsResourceGoods.getChannelCode());
        	queryGoodsRelParam.put("tenantCode", tenantCode);
        	if(StringUtils.isBlank(rsResourceGoods.getChannelCode())){
        		rsResourceGoods.setChannelCode("");
        	}
        	QueryResult<RsGoodsRel> rsGoodsRelQueryResult=rsGoodsOtherService.queryGoodsRelPage(queryGoodsRelParam);
        	if(null!=rsGoodsRelQueryResult && null != rsGoodsRelQueryResult.getList() && rsGoodsRelQueryResult.getList().size()>0) {
        		List<RsGoodsRel> rsGoodsRelList = rsGoodsRelQueryResult.getList();
        		for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
        			if(StringUtils.isBlank(rsGoodsRel.getChannelCode())){
        				rsGoodsRel.setChannelCode("");
        			}
        			if(rsResourceGoods.getChannelCode().equals(rsGoodsRel.getChannelCode())){
        				continue;
        			}
        			if(!"3".equals(rsGoodsRel.getGoodsRelType())){
            			rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
        			}
        			
        			//进行编辑发送消息
        			RsResourceGoods relrsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("goodsCode,tenantCode",new Object[]{rsGoodsRel.getGoodsCode(),rsGoodsRel.getTenantCode()}));
        		    if(null!=relrsResourceGoods){
        		    	List<RsResourceGoods>  relrsResourceGoodsList=new ArrayList<RsResourceGoods>();
        		    	relrsResourceGoodsList.add(relrsResourceGoods);
        		    	List<RsSenddataDomain> relSenddataList=saveSenddata(relrsResourceGoodsList,"update",false);
        		    	if(ListUtil.isNotEmpty(relSenddataList)){
        		    		rsSenddataDomainList.addAll(relSenddataList);
        		    	}
        		    }
        		}
        	}
        }
        return rsSenddataDomainList;
    }
    
    /**
     * This matches updateGoodsPass except that dataOpbillstate starts at 1 and not 0. Every
     * transition therefore stores billing state 1, and the related-goods step at the end never
     * runs. It also does not log the caller's map.
     */
    private List<RsSenddataDomain> updateGoodsPassHd(RsResourceGoods rsResourceGoods, boolean goodsOrsku, Integer dataState,Integer oldDataState,Map<String, Object> map,Boolean sendSku)  {
    	if(null==rsResourceGoods){
    		return null;
    	}
    	String goodsCode=rsResourceGoods.getGoodsCode();
   	   	String tenantCode=rsResourceGoods.getTenantCode();
   		String requestType = "";     
   	    // Because of this starting value, every call writes billing state 1, not just the move
   	    // into state 2.
   	    Integer dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1 ;
   	    if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()){
   	    	requestType="insert";
	    	dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1 ;
	    }else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
            requestType = "down";
        } else if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()){
            requestType = "deleteop";
        } else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "add";
        }
	    Date goodsHdate = getSysDate();
	    rsResourceGoods.setGoodsHdate(goodsHdate);
	    rsResourceGoods.setDataState(dataState);
	    rsResourceGoods.setDataOpbillstate(dataOpbillstate);
   	    
	    Map<String, Object> reusltMap=new HashMap<String, Object>();
	    reusltMap.put("oldDataState",oldDataState);
	    reusltMap.put("dataState",dataState);
	    reusltMap.put("dataOpbillstate",dataOpbillstate);
	    if(dataState == ResourcesConstants.GOODS_DATA_STATE_2){
	    	reusltMap.put("goodsHdate",goodsHdate);
	    }
	    reusltMap.put("tenantCode",tenantCode);
	    reusltMap.put("goodsCode",goodsCode);
	    reusltMap.put("goodsId",rsResourceGoods.getGoodsId());
	    reusltMap.put("pricesetType",rsResourceGoods.getPricesetType());
	    reusltMap.put("goodsTopnum",rsResourceGoods.getGoodsTopnum());
	    reusltMap.put("goodsMinnum",rsResourceGoods.getGoodsMinnum());
	    if(MapUtil.isNotEmpty(map)){
	    	reusltMap.putAll(map);
	    }
        if (!updateGoods(reusltMap)) {
            logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsPass.updateGoods", reusltMap.toString());
            return null;
        }
        //发送消息
        List<RsSenddataDomain> rsSenddataDomainList=new ArrayList<RsSenddataDomain>();
        List<RsSenddataDomain> rsSenddataList=null;
        String senddataParentcode=null;
        if(StringUtils.isNotBlank(requestType)){
        	List<RsResourceGoods> goodsList=new ArrayList<RsResourceGoods>();
        	goodsList.add(rsResourceGoods);
            rsSenddataList=saveSenddata(goodsList,requestType,goodsOrsku);
        	if(ListUtil.isNotEmpty(rsSenddataList)){
        		senddataParentcode=rsSenddataList.get(0).getSenddataCode();
        		rsSenddataDomainList.addAll(rsSenddataList);
        	}
        }
        if(goodsOrsku){
        	rsSenddataList=updateSkuPass(rsResourceGoods,dataState,oldDataState,senddataParentcode);
        	if (ListUtil.isNotEmpty(rsSenddataList)) {
                if (sendSku) {
                    rsSenddataDomainList.addAll(rsSenddataList);
                }
            }
            if ( dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
                //查询同步状态的sku
                Map<String, Object> skumap =new  HashMap<String, Object>();
                skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_1);
                skumap.put("tenantCode",tenantCode);
                skumap.put("goodsCode",goodsCode);
                QueryResult<RsSku>  qlist =rsSkuService.querySkuOnePage(skumap);
                //没有同步状态的sku，并且要商品上传通过
                if(null == qlist || ListUtil.isEmpty(qlist.getList()) ){
                    Map<String, Object> gmap =new  HashMap<String, Object>();
                    gmap.put("dataState",ResourcesConstants.GOODS_DATA_STATE_0);
                    gmap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_0);
                    gmap.put("tenantCode",tenantCode);
                    gmap.put("goodsCode",goodsCode);
                    gmap.put("goodsId",rsResourceGoods.getGoodsId());
                    if (!updateGoods(gmap)) {
                        return rsSenddataDomainList;
                    }
                }
            }
        }
        // As written, dataOpbillstate is always 1 in this method, so this block is not reached.
        if(dataOpbillstate.intValue()==ResourcesConstants.DATA_OPBILLSTATE_0.intValue()){
        	Map<String, Object> queryGoodsRelParam = new HashMap<String, Object>();
        	queryGoodsRelParam.put("goodsRelGcode", rsResourceGoods.getGoodsCode());
        	queryGoodsRelParam.put("channeCode", rsResourceGoods.getChannelCode());
        	queryGoodsRelParam.put("tenantCode", tenantCode);
        	if(StringUtils.isBlank(rsResourceGoods.getChannelCode())){
        		rsResourceGoods.setChannelCode("");
        	}
        	QueryResult<RsGoodsRel> rsGoodsRelQueryResult=rsGoodsOtherService.queryGoodsRelPage(queryGoodsRelParam);
        	if(null!=rsGoodsRelQueryResult && null != rsGoodsRelQueryResult.getList() && rsGoodsRelQueryResult.getList().size()>0) {
        		List<RsGoodsRel> rsGoodsRelList = rsGoodsRelQueryResult.getList();
        		for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
        			if(StringUtils.isBlank(rsGoodsRel.getChannelCode())){
        				rsGoodsRel.setChannelCode("");
        			}
        			if(rsResourceGoods.getChannelCode().equals(rsGoodsRel.getChannelCode())){
        				continue;
        			}
        			
        			if(!"3".equals(rsGoodsRel.getGoodsRelType())){
	        			rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
        			}
        			
        			//进行编辑发送消息
        			RsResourceGoods relrsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("goodsCode,tenantCode",new Object[]{rsGoodsRel.getGoodsCode(),rsGoodsRel.getTenantCode()}));
        		    if(null!=relrsResourceGoods){
        		    	List<RsResourceGoods>  relrsResourceGoodsList=new ArrayList<RsResourceGoods>();
        		    	relrsResourceGoodsList.add(relrsResourceGoods);
        		    	List<RsSenddataDomain>  relSenddataList=saveSenddata(relrsResourceGoodsList,"update",false);
        		    	if(ListUtil.isNotEmpty(relSenddataList)){
        		    		rsSenddataDomainList.addAll(relSenddataList);
        		    	}
        		    }
        		}
        	}
        }
        return rsSenddataDomainList;
    }
    
    // 按商品租户查找渠道配置并处理，处理成功即停止
    private void makeMsc(RsResourceGoods goodsInfoDomain) {
        if(null == goodsInfoDomain){
            return;
        }
        // Each entry in the cache map holds a JSON list of channel configs. Entries are matched to
        // the tenant by searching the key for "-" followed by the tenant code.
        Map<String, String> mscMschannelConfigMap = DisUtil.getMapAll("MscMschannel-mschannelCode");
        if(null != mscMschannelConfigMap && !mscMschannelConfigMap.isEmpty()){
            Iterator<String> iterator = mscMschannelConfigMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // This is a substring match, so a tenant code that begins another tenant's code
                // after the "-" also matches.
                if(key.indexOf("-" + goodsInfoDomain.getTenantCode()) < 0){  // 只处理属于该商品租户的渠道配置
                    continue;
                }
                String value = mscMschannelConfigMap.get(key);
                if(StringUtils.isBlank(value)){
                    continue;
                }
                List<MscMschannelConfigDomain> list = JsonUtil.buildNormalBinder().getJsonToList(value,MscMschannelConfigDomain.class);
                if(null != list && !list.isEmpty()){
                    // The overload's result decides whether to stop. The first config list that
                    // returns true ends the scan. HashMap key order decides which list is tried
                    // first.
                    if(makeMsc(goodsInfoDomain, list)){
                        break;
                    }
                }
            }
        }
    }

    /**
     * 匹配供应链渠道编号
     *
     * @param rscode
     * @param mschannelConfigList
     */
    private boolean makeMsc(RsResourceGoods rscode, List<MscMschannelConfigDomain> mschannelConfigList) {
        if (null == rscode) {
            return false;
        }
        if (null == mschannelConfigList || mschannelConfigList.isEmpty()) {
            return false;
        }
        for (MscMschannelConfigDomain domain : mschannelConfigList) {
            String value = domain.getMschannelConfigValue();
            // Entries with a blank value or blank property name are skipped rather than failing
            // the match, so a list holding only such entries still returns true.
            if (StringUtils.isBlank(value)) {
                continue;
            }
            String key = domain.getMschannelConfigPro();
            if (StringUtils.isBlank(key)) {
                continue;
            }
            // String.valueOf turns a null property into the text "null", so a configured value
            // only matches a null field if it is literally that text.
            String valuerc = String.valueOf(BeanUtils.forceGetProperty(rscode, key));
            if (!value.equals(valuerc)) {
                return false;
            }
        }
        // Reached only when every config entry with a non-blank property and value matched the
        // goods field; the channel code and name always come from the first entry, whatever order
        // the list is in.
        rscode.setMschannelCode(mschannelConfigList.get(0).getMschannelCode());
        rscode.setMschannelName(mschannelConfigList.get(0).getMschannelName());
        return true;
    }

    /**
     * 保存ES库
     *
     * @param rsResourceGoods
     */
    private void insertGoodsSearch(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setRequestType("insert");
        storeDomain.setBizType("goods");

        storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(rsResourceGoods));
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
        getInternalRouter().inAsyncInvoke("es.searchengine.store", "1.0", "0", paramMap);
    }

    @Override
    public void updateCannelResourceList(List<Integer> goodsIds) throws ApiException {
        List<RsResourceGoods> resourceGoodsList = checkAuditResource(goodsIds);
        if (resourceGoodsList == null || resourceGoodsList.isEmpty()) {
            return;
        }
        updateCannelResourceByList(resourceGoodsList);
    }

    private void updateCannelResourceByList(List<RsResourceGoods> resourceGoodsList) {
        for (RsResourceGoods rsResourceGoods : resourceGoodsList) {

            updateGoodsCannel(rsResourceGoods, true, false);
        }
    }

    /**
     * 更新当前数量、悬挂数量和当前状态
     *
     * @param rsResourceGoods
     * @param sku             true:同时取消sku
     * @param dataState       true:状态置为GOODS_DATA_STATE_3
     */
    private void updateGoodsCannel(RsResourceGoods rsResourceGoods, boolean sku, boolean dataState) {

        if (null == rsResourceGoods) {
            return;
        }
        // The defaults set here make the null checks below always true, so all four adjustments
        // are applied.
        makeDefGoods(rsResourceGoods);
        // The supply amounts go back into current stock and come out of the hanging stock. For
        // example, num 10, hangnum 5 and supplynum 3 become num 13 and hangnum 2, and supplynum is
        // then reset to zero.
        BigDecimal goodsSupplynum = rsResourceGoods.getGoodsSupplynum() != null ? rsResourceGoods.getGoodsSupplynum() : BigDecimal.ZERO;
        BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight() != null ? rsResourceGoods.getGoodsSupplyweight() : BigDecimal.ZERO;
        if (rsResourceGoods.getGoodsNum() != null) {
            rsResourceGoods.setGoodsNum(rsResourceGoods.getGoodsNum().add(goodsSupplynum));
        }
        if (rsResourceGoods.getGoodsWeight() != null) {
            rsResourceGoods.setGoodsWeight(rsResourceGoods.getGoodsWeight().add(goodsSupplyweight));
        }
        if (rsResourceGoods.getGoodsHangnum() != null) {
            rsResourceGoods.setGoodsHangnum(rsResourceGoods.getGoodsHangnum().subtract(goodsSupplynum));
        }
        if (rsResourceGoods.getGoodsHangweight() != null) {
            rsResourceGoods.setGoodsHangweight(rsResourceGoods.getGoodsHangweight().subtract(goodsSupplyweight));
        }
        rsResourceGoods.setGoodsSupplynum(BigDecimal.ZERO);
        rsResourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);
        String tenantCode = rsResourceGoods.getTenantCode();
        // State 0 is always set first; state 3 replaces it only when dataState is true. The bill
        // state is reset in both cases.
        rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_0);
        if (dataState) {
            rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_3);
        }
        rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
        updateResourceGoodsModel(rsResourceGoods);
        List<Integer> skuIds = new ArrayList<Integer>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", tenantCode);
        // This map is filled but never passed on; the SKU lookup below uses only goodsCode and
        // tenantCode.
        map.put("dataState", 2);
        List<RsSku> skulist = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(), tenantCode);
        if (ListUtil.isNotEmpty(skulist)) {
            for (RsSku rsSku : skulist) {
                skuIds.add(rsSku.getSkuId());
            }
        }
        // SKU ids are gathered whether or not sku is set, but they are only cancelled when it is
        // true.
        if (sku) {
            rsSkuService.updateCannelSkuList(skuIds);
        }


    }

    private List<RsResourceGoods> checkAuditResource(List<Integer> goodsIds) {
        List<RsResourceGoods> resourceGoodsList;
        // An empty id list is an error here. Any id that does not resolve aborts the whole batch
        // before any goods are changed.
        if (goodsIds == null || goodsIds.isEmpty()) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.checkAuditResource.null", "数据为空");
        }
        resourceGoodsList = new ArrayList<RsResourceGoods>();
        for (Integer goodsId : goodsIds) {
            RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
            if (rsResourceGoods == null) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.getResourceGoodsModelById.null", "数据为空");
            }
            makeDefGoods(rsResourceGoods);
            resourceGoodsList.add(rsResourceGoods);
        }
        return resourceGoodsList;
    }

    /**
     * Replaces every null quantity or weight with zero so later add and subtract calls cannot
     * throw a NullPointerException. Non-null values are left unchanged.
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

    @Override
    public QueryResult<RsResourceGoods> queryRsGoodsSkuPage(Map<String, Object> map) throws ApiException {
        if (null == map) {
            return null;
        }
        // A missing or blank tenantCode returns null instead of a page, so callers must handle a
        // null result.
        if (null == map.get("tenantCode") || StringUtils.isBlank(map.get("tenantCode").toString())) {
            return null;
        }
        List<RsResourceGoods> rsResourceGoodsList = getRsGoodsSkuByCode(map);
        QueryResult<RsResourceGoods> queryResult = new QueryResult<RsResourceGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(getRsGoodsSkuCount(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsList);
        return queryResult;
    }

    /**
     * 查询在售商品sku
     *
     * @param parammap map
     * @return List<RsResourceGoods>
     */
    private List<RsResourceGoods> getRsGoodsSkuByCode(Map<String, Object> parammap) {
        try {
            // Any mapper failure is logged and turned into null, so callers cannot tell an error
            // from no rows.
            return this.rsResourceGoodsMapper.getRsGoodsSku(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.queryResourceGoodsModel", e);

            return null;
        }
    }

    private int getRsGoodsSkuCount(Map<String, Object> parammap) {
        int i = 0;

        try {
            // On failure the count stays 0, so a page can show a count of 0 while the list is
            // null.
            i = this.rsResourceGoodsMapper.getRsGoodsSkuCount(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.queryResourceGoodsModel", e);
        }
        return i;
    }

    @Override
    public void updateCannelResource(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        // Looks up by id first and falls back to tenantCode plus goodsCode. An exception is thrown
        // only when both lookups miss.
        RsResourceGoods oldRsResourceGoods = getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
        if (null == oldRsResourceGoods) {
            oldRsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode", new Object[]{rsResourceGoodsDomain.getTenantCode(), rsResourceGoodsDomain.getGoodsCode()}));

            if (oldRsResourceGoods == null) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoods.null", "数据为空");
            }
        }
        List<RsResourceGoods> resourceList = new ArrayList<RsResourceGoods>();
        resourceList.add(oldRsResourceGoods);
        updateCannelResourceByList(resourceList);

    }

    @Override
    public void updateResourceGoodsList(List<RsResourceGoodsDomain> goodsList) {
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            updateResourceGoods(rsResourceGoodsDomain);
        }
    }

    @Override
    public List<String> saveResourceGoodsListReCode(List<RsResourceGoodsDomain> goodsList)
            throws ApiException {
        // Each goods is saved as saveResourceGoodsBatch saves it; the save sets its goods code.
        saveResourceGoodsBatch(goodsList);
        List<String> goodsCodeList = new ArrayList<String>();
        if (ListUtil.isNotEmpty(goodsList)) {
            for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
                goodsCodeList.add(rsResourceGoodsDomain.getGoodsCode());
            }
        }
        return goodsCodeList;
    }

    @Override
    public void updateResourceGoodsListByPntree(String pntreeCodeFor, String pntreeCodeTo, String pntreeNameTo, String tenantCode) {
        // Nothing happens unless the source tree code, the target tree code and the tenant are all
        // non-blank. The target name may be blank.
        if (StringUtils.isNotBlank(pntreeCodeFor) && StringUtils.isNotBlank(tenantCode) && StringUtils.isNotBlank(pntreeCodeTo)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pntreeCode", pntreeCodeFor);
            map.put("tenantCode", tenantCode);
            // The goods codes collected here are sent as a "sku" delete to the search store, so
            // the index entries are removed under the old tree.
            List<RsResourceGoods> goodslList = queryResourceGoodsModelPage(map);
            List<String> skuCodeList = new ArrayList<String>();
            if (ListUtil.isNotEmpty(goodslList)) {
                for (RsResourceGoods rsResourceGoods : goodslList) {
                    rsResourceGoods.setPntreeCode(pntreeCodeTo);
                    rsResourceGoods.setPntreeName(pntreeNameTo);
                    setResourceGoodsUpdataDefault(rsResourceGoods);
                    updateResourceGoodsModel(rsResourceGoods);
                    skuCodeList.add(rsResourceGoods.getGoodsCode());
                }


            }
            //修改es
            StoreDomain storeDomain = new StoreDomain();
            storeDomain.setRequestType("delete");
            storeDomain.setBizType("sku");
            // The delete request is sent even when no goods matched, in which case the list is
            // empty.
            storeDomain.setStoreObj(skuCodeList);
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
            // This is a synchronous call, unlike insertGoodsSearch, so the delete is issued before
            // the goods are re-read under the new tree code.
            getInternalRouter().inInvoke("es.searchengine.store", paramMap);
            // Re-reads the goods under the target tree code, which now also includes the goods
            // that already belonged to it.
            goodslList = queryResourceGoodsModelPage(getQueryMapParam("pntreeCode,tenantCode", new Object[]{pntreeCodeTo, tenantCode}));
            for (RsResourceGoods rsResourceGoods : goodslList) {
                Map<String, Object> nmap = new HashMap<String, Object>();
                nmap.put("goodsCode", rsResourceGoods.getGoodsCode());
                nmap.put("tenantCode", rsResourceGoods.getTenantCode());
                nmap.put("dataState", 2);
                rsSkuService.querySkuAll(nmap);
            }
            // The map still holds the old pntreeCode, so only SPUs and properties from the source
            // tree are moved.
            QueryResult<RsSpu> qlist = rsSpuService.querySpuPage(map);
            if (null != qlist && null != qlist.getList()) {
                List<RsSpu> spuList = qlist.getList();
                for (RsSpu rsSpu : spuList) {
                    rsSpu.setPntreeCode(pntreeCodeTo);
                    RsSpuDomain rsSpuDomain = new RsSpuDomain();
                    try {
                        BeanUtils.copyAllPropertys(rsSpuDomain, rsSpu);
                    } catch (Exception e) {
                        throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoodsListByPntree.cp", e);
                    }
                    rsSpuService.updateSpu(rsSpuDomain);
                }
            }
            QueryResult<RsProperties> qplist = rsPropertiesService.queryPropertiesPage(map);
            if (null != qplist && null != qplist.getList()) {
                List<RsProperties> propertieList = qplist.getList();
                for (RsProperties rsProperties : propertieList) {
                    RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
                    rsProperties.setPntreeCode(pntreeCodeTo);
                    try {
                        BeanUtils.copyAllPropertys(rsPropertiesDomain, rsProperties);
                    } catch (Exception e) {
                        throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoodsListByPntree.cp1", e);
                    }
                    rsPropertiesService.updateProperties(rsPropertiesDomain);
                }
            }

        }

    }

    @Override
    public void saveSkuManager(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        String skuCodes = (String) map.get("skuCodes");
        String goodsNums = (String) map.get("goodsNums");
        String memberBcode = (String) map.get("memberBcode");
        String tenantCode = (String) map.get("tenantCode");

        if (StringUtils.isBlank(skuCodes) || StringUtils.isBlank(goodsNums) || StringUtils.isBlank(memberBcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The two comma lists are paired by position. goodsNums needs at least as many entries as
        // skuCodes, or an ArrayIndexOutOfBoundsException is thrown, and each entry must parse as a
        // BigDecimal.
        String[] skuCodeArry = skuCodes.split(",");
        String[] goodsNumArry = goodsNums.split(",");
        for (int i = 0; i < skuCodeArry.length; i++) {
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("tenantCode", tenantCode);
            pmap.put("skuCode", skuCodeArry[i]);
            RsSku sku = rsSkuService.getSkuByCode(pmap);
            if (sku == null) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.saveSkuManager.null", "未查询到sku");
            }
            pmap.put("goodsCode", sku.getGoodsCode());
            RsResourceGoods rsgoods = getResourceGoodsModelByCode(pmap);

            // Moves the amount from ordered to sold on the source SKU. goodsOrdnum must be
            // non-null here; unlike salesvolume it has no null fallback.
            sku.setGoodsOrdnum(sku.getGoodsOrdnum().subtract(new BigDecimal(goodsNumArry[i])));
            sku.setGoodsSalesvolume(sku.getGoodsSalesvolume() == null ? new BigDecimal(goodsNumArry[i]) : sku.getGoodsSalesvolume().add(new BigDecimal(goodsNumArry[i])));
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            try {
                BeanUtils.copyAllPropertys(rsSkuDomain, sku);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rsSkuService.updateSku(rsSkuDomain);
            // The map is cleared and reused so the lookup below looks for the receiving member's
            // on-sale SKU with the same barcode.
            pmap.clear();
            pmap.put("tenantCode", tenantCode);
            pmap.put("memberCode", memberBcode);
            pmap.put("skuBarcode", sku.getSkuBarcode());
            List<RsResourceGoods> list = getRsGoodsSkuByCode(pmap);
            // When the member has no such goods, a copy of the source goods is saved under the
            // member. The ids and codes are cleared so the save creates new records, and the whole
            // amount starts as supply and hanging stock.
            if (list == null || list.size() == 0) {//如果为空，新增待售商品
                RsResourceGoodsDomain rsgoodsdomain = new RsResourceGoodsDomain();
                try {
                    BeanUtils.copyAllPropertysNotNull(rsgoodsdomain, rsgoods);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rsgoodsdomain.setGoodsCode(null);
                rsgoodsdomain.setGoodsId(null);
                rsgoodsdomain.setMemberCode(memberBcode);

                // rsSkuDomain still holds the source SKU's copied fields; only its identity and
                // counters are reset for the new record.
                rsSkuDomain.setSkuId(null);
                rsSkuDomain.setSkuCode(null);
                rsSkuDomain.setGoodsOrdnum(BigDecimal.ZERO);
                rsSkuDomain.setGoodsSalesvolume(BigDecimal.ZERO);
                rsSkuDomain.setGoodsSupplynum(new BigDecimal(goodsNumArry[i]));
                rsSkuDomain.setGoodsNum(BigDecimal.ZERO);
                rsSkuDomain.setGoodsHangnum(new BigDecimal(goodsNumArry[i]));
                List<RsSkuDomain> rslist = new ArrayList<RsSkuDomain>();
                rslist.add(rsSkuDomain);
                rsgoodsdomain.setRsSkuDomainList(rslist);
                saveResourceGoods(rsgoodsdomain);


            } else {//sku存在，在售商品存在更新
                // pmap still holds memberCode and skuBarcode from the lookup above. The skuCode
                // set here is taken from the goods code of the first match.
                pmap.put("tenantCode", tenantCode);
                pmap.put("skuCode", list.get(0).getGoodsCode());
                sku = rsSkuService.getSkuByCode(pmap);
                try {
                    BeanUtils.copyAllPropertysNotNull(rsSkuDomain, sku);
                    // Adds the amount to both supply and hanging counts of the existing SKU; a
                    // null count starts at the amount.
                    rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsSupplynum() == null ? new BigDecimal(goodsNumArry[i]) : rsSkuDomain.getGoodsSupplynum().add(new BigDecimal(goodsNumArry[i])));
                    rsSkuDomain.setGoodsHangnum(rsSkuDomain.getGoodsHangnum() == null ? new BigDecimal(goodsNumArry[i]) : rsSkuDomain.getGoodsHangnum().add(new BigDecimal(goodsNumArry[i])));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                rsSkuService.updateSku(rsSkuDomain);
            }

        }
    }

    @Override
    public List<RsSenddata> saveResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        // An empty or null input returns null, not an empty list.
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<RsSenddata> reSenddataList = new ArrayList<RsSenddata>();
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            List<RsSenddata> goodsSenddataList = saveResourceGoods(rsResourceGoodsDomain);
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                reSenddataList.addAll(goodsSenddataList);
            }
        }
        return reSenddataList;
    }

    @Override
    public List<RsSenddata> saveDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException {
        return getRsSenddataBaseService().saveDatasendBatch(saveDisRGoods(disRsResourceGoodsList, false));
    }

    @Override
    public List<RsSenddata> saveDisResourceGoodsNoSendSku(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException {
        return getRsSenddataBaseService().saveDatasendBatch(saveDisRGoods(disRsResourceGoodsList, false, false));
    }

    @Override
    public List<RsSenddata> updateDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException {
        return getRsSenddataBaseService().saveDatasendBatch(saveDisRGoods(disRsResourceGoodsList, true));
    }

    /**
     * The two-argument form always passes true for the third flag. saveDisResourceGoodsNoSendSku
     * is the only caller here that passes false.
     */
    private List<RsSenddataDomain> saveDisRGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList, boolean editflag) {
        return saveDisRGoods(disRsResourceGoodsList, editflag, true);
    }

	// 先保存商品或者SKU，根据规则来发起请求
	private List<RsSenddataDomain> saveDisRGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList, boolean editflag,boolean isSendSku) {
		// Returns null instead of an empty list for empty input; callers check with
		// ListUtil.isNotEmpty.
		if (ListUtil.isEmpty(disRsResourceGoodsList)) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
		// The input is sorted before processing so goods are handled in a fixed order.
		disRsResourceGoodsList = disRsResourceGoodsSort(disRsResourceGoodsList);
		Map<String, Object> parammap = new HashMap<>();
		RsResourceGoods oldRsResourceGoods = null;
		for (DisRsResourceGoodsDomain disRsResourceGoodsDomain : disRsResourceGoodsList) {
			//判断商品是否存在
			parammap.put("goodsOldcode",disRsResourceGoodsDomain.getGoodsOldcode());
			parammap.put("tenantCode",disRsResourceGoodsDomain.getTenantCode());
			parammap.put("channelCode",disRsResourceGoodsDomain.getChannelCode());
            parammap.put("memberCcode", disRsResourceGoodsDomain.getMemberCcode());
            parammap.put("memberCode", disRsResourceGoodsDomain.getMemberCode());
			parammap.put("goodsPro",disRsResourceGoodsDomain.getGoodsPro());
			// Goods are matched on their source code together with tenant, channel, both member
			// codes and goodsPro, so the same source code under another channel or member counts
			// as a separate goods.
			oldRsResourceGoods = getResourceGoodsModelByOldCode(parammap);
			// 商品存在，先锁定商品数据
			if(null != oldRsResourceGoods){
				Map<String, Object> lockmap = new HashMap<>();
				lockmap.put("goodsCode", oldRsResourceGoods.getGoodsCode());
				lockmap.put("tenantCode", oldRsResourceGoods.getTenantCode());
				// An existing goods is locked before it is changed; if the lock fails the whole
				// batch is aborted with an exception.
				if(!lockGoodsData(lockmap)){
					throw new ApiException("rs.RsResourceGoodsServiceImpl.saveDisRGoods.lockGoodsData", lockmap.toString());
				}
			}

			RsResourceGoodsDomain rsResourceGoodsDomain = makeGoods(disRsResourceGoodsDomain,oldRsResourceGoods);
			// makeGoods returns a goods with an id only when it matched an existing one, so a null
			// id means a new goods.
			if(null != rsResourceGoodsDomain.getGoodsId()){
				// 修改商品
				String goodsCode = rsResourceGoodsDomain.getGoodsCode();
				List<RsSenddataDomain> skursSenddataList = updateResourceGoodsByOld(rsResourceGoodsDomain,oldRsResourceGoods,true,true,isSendSku);
				if(ListUtil.isNotEmpty(skursSenddataList)){
					rsSenddataList.addAll(skursSenddataList);
				}
			   // Status changes only happen when editflag is false; in edit mode only the field
			   // update above is applied.
			   if(!editflag){
				   // When the goods is not in op-bill state 1 and dgoodsPut is "1", it is passed
				   // through updateGoodsPass, moving it from state 3 to 2.
				   if(!(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsResourceGoodsDomain.getDataOpbillstate().intValue())
						   && "1".equals(disRsResourceGoodsDomain.getDgoodsPut()) ){
					   map.put("goodsCode", goodsCode);
					   map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
					   RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);

					   List<RsSenddataDomain> disrsSenddataList = updateGoodsPass(rsResourceGoods,true,ResourcesConstants.GOODS_DATA_STATE_2,
							   ResourcesConstants.GOODS_DATA_STATE_3,null,isSendSku);
					   if(ListUtil.isNotEmpty(disrsSenddataList)){
						   rsSenddataList.addAll(disrsSenddataList);
					   }
				   }else{
					   //判断是否有SKU，如果有SKU不更新商品，没有则更新商品状态
					   if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsResourceGoodsDomain.getDataOpbillstate()){
						   Map<String,Object> skumap = new HashMap<>();
						   skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_1);
						   skumap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
						   skumap.put("goodsCode", goodsCode);
						   QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(skumap);
						   if(!(null != qlist && !ListUtil.isEmpty(qlist.getList()))){
							   map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
							   map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
							   map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
							   map.put("goodsCode", goodsCode);
							   map.put("goodsId", rsResourceGoodsDomain.getGoodsId());
							   updateGoods(map);
						   }
					   }
				   }
			   }
			}else{
			    //新增商品
                if(!editflag){
                    // A new goods is created only outside edit mode; in edit mode an unknown goods
                    // is ignored.
                    List<RsSenddataDomain> gdrsSenddataList = saveRgoods(rsResourceGoodsDomain);
                    if(ListUtil.isNotEmpty(gdrsSenddataList)){
                        rsSenddataList.addAll(gdrsSenddataList);
                    }
                    String goodsCode = rsResourceGoodsDomain.getGoodsCode();
                    /*新增代发商品关联记录*/
                    RsDiscgoodsDomain rsDiscgoodsDomain = new RsDiscgoodsDomain();
                    rsDiscgoodsDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
                    rsDiscgoodsDomain.setGoodsNextcode(goodsCode);
                    rsDiscgoodsDomain.setGoodsOldcode(rsResourceGoodsDomain.getGoodsOldcode());
                    rsDiscgoodsDomain.setGoodsPro(rsResourceGoodsDomain.getGoodsPro());
                    rsDiscgoodsDomain.setGoodsType(rsResourceGoodsDomain.getGoodsType());
                    rsDiscgoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
                    rsDiscgoodsDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                    rsDiscgoodsDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                    // Every new goods gets a record linking its source code to the generated goods
                    // code.
                    rsDiscgoodsService.saveDiscgoods(rsDiscgoodsDomain);
                    if("1".equals(disRsResourceGoodsDomain.getDgoodsPut())){
                        map.put("goodsCode", goodsCode);
                        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
                        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);

                        List<RsSenddataDomain> disrsSenddataList = updateGoodsPass(rsResourceGoods,true,ResourcesConstants.GOODS_DATA_STATE_2,
                                ResourcesConstants.GOODS_DATA_STATE_0,null,isSendSku);
                        if(ListUtil.isNotEmpty(disrsSenddataList)){
                            rsSenddataList.addAll(disrsSenddataList);
                        }

                    }
                }
            }
		}
		return rsSenddataList;
	}
    // 更新默认图片路径，类别路径等商品自有信息
    protected void updateShowGoodsInfo(RsResourceGoods rsResourceGoods){

    	if(null == rsResourceGoods){
    	    return;
        }
    	if(StringUtils.isBlank(rsResourceGoods.getChannelCode())){
    	    return ;
        }
        // 从缓存读取展示信息
        String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsResourceGoods.getChannelCode()+"-0-"+rsResourceGoods.getGoodsNo()+"-"+rsResourceGoods.getTenantCode());
        Map<String,Object> map = new HashMap<>();
        if(StringUtils.isNotBlank(showInfo)){
            String[] skuShownoS = showInfo.split("\\|");
            // A field is applied only when present, not blank and different from the current
            // value, so map gets only real changes.
            if(null != skuShownoS && skuShownoS.length > 1 && StringUtils.isNotBlank(skuShownoS[1])
                    && !skuShownoS[1].equals(rsResourceGoods.getGoodsShowno())){
                map.put("goodsShowno",skuShownoS[1]);
                rsResourceGoods.setGoodsShowno(skuShownoS[1]);
            }
            if(null != skuShownoS && skuShownoS.length > 2 && StringUtils.isNotBlank(skuShownoS[2])
                    && !skuShownoS[2].equals(rsResourceGoods.getGoodsShowname())){
                map.put("goodsShowname",skuShownoS[2]);
                rsResourceGoods.setGoodsShowname(skuShownoS[2]);
            }
            if(null != skuShownoS && skuShownoS.length > 3 && StringUtils.isNotBlank(skuShownoS[3])
                    && !skuShownoS[3].equals(rsResourceGoods.getClasstreeShopcode())){
                map.put("classtreeShopcode",skuShownoS[3]);
                rsResourceGoods.setClasstreeShopcode(skuShownoS[3]);
            }
            if(null != skuShownoS && skuShownoS.length > 4 && StringUtils.isNotBlank(skuShownoS[4])
                    && !skuShownoS[4].equals(rsResourceGoods.getClasstreeShopname())){
                map.put("classtreeShopname",skuShownoS[4]);
                rsResourceGoods.setClasstreeShopname(skuShownoS[4]);
            }
        }


        // 更新Goods文件
        List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsResourceGoods.getChannelCode()+"-0-"+rsResourceGoods.getGoodsNo()+"-"+rsResourceGoods.getTenantCode(),RsGoodsFileDomain.class);

        if(ListUtil.isNotEmpty(disFile) && null != disFile.get(0)){
            // 先删除原有文件，再保存最新的文件
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
            for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile){
                RsGoodsFileDomain rsGoodsFileDomain2 = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain2,rsGoodsFileDomain1);
                    rsGoodsFileDomain2.setGoodsFileCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain2);
                }catch (Exception e){

                }
            }

            Map<String,Object> qmap = new HashMap<>();
            qmap.put("spuCode",rsResourceGoods.getSpuCode());
            qmap.put("goodsCode",rsResourceGoods.getGoodsCode());
            qmap.put("specValueBillno",rsResourceGoods.getGoodsCode());
            qmap.put("tenantCode",rsResourceGoods.getTenantCode());
            // Existing files are deleted before the new list is saved, so the cached list replaces
            // the goods files completely.
            rsGoodsOtherService.delGoodsFileByGoodsCode(qmap);

            // If every copy failed the list is empty and get(0) throws.
            String dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
            boolean picflag = false; // 为true时说明第一个文件不是图片，需取后面第一张图片作为主图
            // When the first file is not an image, the first later image becomes the main picture
            // instead.
            if(!FileType.fileTypepic(dataPic)){
                picflag = true;
            }
            for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList){
                rsGoodsFileDomain.setGoodsFileId(null);
                if(StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
                    // 没有文件地址则不再处理该文件
                    continue;
                }
                if(picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    picflag = false;
                }
                // 赋值商品数据
                rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsFileDomain.setGoodsFileCode(null);

                // 有默认图片并且是图片类型，跳出循环，直接用这一张图片
                if(rsGoodsFileDomain.getDefaultState() != null
                        && rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1
                        && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    break;
                }
            }

            map.put("dataPic",dataPic);
            rsResourceGoods.setDataPic(dataPic);
            rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        }

        // 更新商品信息
        if(MapUtil.isNotEmpty(map)){
            map.put("goodsCode", rsResourceGoods.getGoodsCode());
            map.put("tenantCode", rsResourceGoods.getTenantCode());
            updateResourceInfoGoodsModel(map);
        }
    }

	@Override
	public List<RsSenddata> saveDisSku(List<DisRsSkuDomain> disRsSkuList) throws ApiException {
		if (null != disRsSkuList && !disRsSkuList.isEmpty()) {
			disRsSkuList = disRsSkuDomainSort(disRsSkuList);
			Map<String, Object> map = new HashMap<>();
			Map<String, Object> parammap = new HashMap<>();
			List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
			Integer dataState = ResourcesConstants.GOODS_DATA_STATE_2;
			Integer oldDataState = ResourcesConstants.GOODS_DATA_STATE_3;
			for (DisRsSkuDomain disRsSkuDomain : disRsSkuList) {
				parammap.put("memberCcode", disRsSkuDomain.getMemberCcode());
				parammap.put("memberCode", disRsSkuDomain.getMemberCode());
				parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
				parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
				parammap.put("channelCode", disRsSkuDomain.getChannelCode());
                parammap.put("goodsPro", disRsSkuDomain.getGoodsPro());
                parammap.put("goodsType",disRsSkuDomain.getGoodsType());
				parammap.remove("goodsOldcode");
				//判断sku是否存在
				RsSku oldSku = rsSkuService.getRsSkuModelByOldCode(parammap);
				// The same parameter map is reused for both lookups: skuOldcode is removed and
				// goodsOldcode added so the goods lookup matches on the goods code, and the order
				// is reversed before the SKU is queried again.
				parammap.remove("skuOldcode");
				parammap.put("goodsOldcode", disRsSkuDomain.getGoodsOldcode());
				//判断商品是否存在
				RsResourceGoods oldRsResourceGoods = getResourceGoodsModelByOldCode(parammap);
				//判断sku和商品是否存在
				DisRsResourceGoodsDomain disRsResourceGoodsDomain = disRsSkuDomain.getDisRsResourceGoodsDomain();
				// When neither the SKU nor its goods exist, the whole goods is created through
				// saveDisRGoods with this single SKU attached, and the loop moves on without the
				// SKU update below.
				if (null == oldSku && null == oldRsResourceGoods) {
					List<DisRsSkuDomain> disRsSkuDomainList = new ArrayList<>();
					disRsSkuDomainList.add(disRsSkuDomain);
					disRsResourceGoodsDomain.setDisRsSkuDomainList(disRsSkuDomainList);
					List<DisRsResourceGoodsDomain> disRsResourceGoodsList = new ArrayList<>();
					disRsResourceGoodsList.add(disRsResourceGoodsDomain);
					List<RsSenddataDomain> skursSenddataList = saveDisRGoods(disRsResourceGoodsList,disRsSkuDomain.isEditflag());
					if(ListUtil.isNotEmpty(skursSenddataList)){
						rsSenddataList.addAll(skursSenddataList);
					}
					continue;
				}
				// 先锁定商品数据，再修改商品，然后更新其SKU
				map.put("goodsCode", oldRsResourceGoods.getGoodsCode());
				map.put("tenantCode", oldRsResourceGoods.getTenantCode());
				// A goods that cannot be locked is skipped quietly here, whereas saveDisRGoods
				// throws in the same case.
				if(!lockGoodsData(map)){
					continue;
				}

				RsResourceGoodsDomain rsResourceGoodsDomain = makeGoods(disRsResourceGoodsDomain,oldRsResourceGoods);

				List<RsSenddataDomain> skursSenddataList = updateResourceGoodsByOld(rsResourceGoodsDomain,oldRsResourceGoods,false,false);
				if(ListUtil.isNotEmpty(skursSenddataList)){
					rsSenddataList.addAll(skursSenddataList);
				}

				// 更新SKU
				parammap.put("memberCcode", disRsSkuDomain.getMemberCcode());
				parammap.put("memberCode", disRsSkuDomain.getMemberCode());
				parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
				parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
				parammap.put("channelCode", disRsSkuDomain.getChannelCode());
                parammap.put("goodsPro", disRsSkuDomain.getGoodsPro());
                parammap.put("goodsType",disRsSkuDomain.getGoodsType());
				parammap.remove("goodsOldcode");
				//判断sku是否存在
				oldSku = rsSkuService.getRsSkuModelByOldCode(parammap);
				RsSkuDomain rsSkuDomain = makeDisSku(oldSku, disRsSkuDomain,oldRsResourceGoods);
				if (null == rsSkuDomain) {
					logger.error("rs.RsResourceGoodsServiceImpl.saveDisSku.rsSkuDomain", parammap.toString());
					// Returning null here drops every send record gathered for earlier entries,
					// and saveDatasendBatch is never reached for them.
					return null;
				}
				// The goods is reloaded by code so SKU saving and the totals use the state written
				// by updateResourceGoodsByOld.
				RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
				if(null == rsResourceGoods){
					throw new ApiException("rs.RsResourceGoodsServiceImpl.saveDisSku.null", "rsResourceGoods is null");
		        }

				BigDecimal supplyNum = BigDecimal.ZERO;
				BigDecimal goodsSupplyweight = BigDecimal.ZERO;
				if (null == oldSku){
					// 新增SKU
					List<RsSkuDomain> skuList = new ArrayList<>();
					skuList.add(rsSkuDomain);
					skursSenddataList = rsSkuService.saveSkuList(skuList,rsResourceGoods);
					if(ListUtil.isNotEmpty(skursSenddataList)){
						rsSenddataList.addAll(skursSenddataList);
						// The goods totals change only when saving the SKU produced send data;
						// when the list comes back empty both stay at zero and zero is written to
						// the goods.
						supplyNum = rsResourceGoods.getGoodsSupplynum().add(rsSkuDomain.getGoodsSupplynum());
						goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight().add(rsSkuDomain.getGoodsSupplyweight());
					}
	        	}else{
	        		skursSenddataList = rsSkuService.updateDisAuditSku(rsSkuDomain, rsResourceGoods,disRsSkuDomain.getDgoodsPut());
	        		if(ListUtil.isNotEmpty(skursSenddataList)){
						rsSenddataList.addAll(skursSenddataList);
						// For an existing SKU the goods total moves by the difference between the
						// new and old SKU values: goods 100, old SKU 30, new SKU 45 gives 100 +
						// (45 - 30) = 115.
						supplyNum = rsResourceGoods.getGoodsSupplynum().add(rsSkuDomain.getGoodsSupplynum().subtract(oldSku.getGoodsSupplynum()));
						goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight().add(rsSkuDomain.getGoodsSupplyweight().subtract(oldSku.getGoodsSupplyweight()));
					}
	        	}
				map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());
				map.put("pricesetMakeprice", rsSkuDomain.getPricesetMakeprice());
				map.put("pricesetAsprice", rsSkuDomain.getPricesetAsprice());
				map.put("goodsSupplynum", supplyNum.intValue() < 0 ? BigDecimal.ZERO : supplyNum);
				// goodsSupplynum, goodsSupplyweight and the two totals below are floored at zero,
				// judged by intValue(), so a fractional negative such as -0.5 truncates to 0 and
				// is stored as it stands rather than replaced by zero.
				map.put("goodsSupplyweight", goodsSupplyweight.intValue() < 0 ? BigDecimal.ZERO : goodsSupplyweight);
				// goodsWeight takes the supply-number total and goodsNum takes the supply-weight
				// total; with supplyNum 12 and goodsSupplyweight 3.5, goodsWeight becomes 12 and
				// goodsNum 3.5.
				map.put("goodsWeight", supplyNum.intValue() < 0 ? BigDecimal.ZERO : supplyNum);
				map.put("goodsNum", goodsSupplyweight.intValue() < 0 ? BigDecimal.ZERO : goodsSupplyweight);

				// When the goods status update yields no send data, an "esupdate" record for the
				// goods is still queued so downstream copies pick up the new prices and totals.
				List<RsSenddataDomain> skursSenddataList1= updateGoodsBySku(dataState,oldDataState,rsResourceGoods,map);
				if(ListUtil.isNotEmpty(skursSenddataList1)){
					rsSenddataList.addAll(skursSenddataList1);
				}else{
					// 商品未产生发送数据时，补发商品更新数据
					List<RsResourceGoods> rsResourceGoodsList = new ArrayList<>();
					rsResourceGoodsList.add(rsResourceGoods);
					skursSenddataList1 = saveSenddata(rsResourceGoodsList,"esupdate",false);
					if(ListUtil.isNotEmpty(skursSenddataList1)){
						rsSenddataList.addAll(skursSenddataList1);
					}
				}
			}

			// All send records from the batch are persisted together once every entry has been
			// processed.
			return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
		}

		return null;
	}

	private RsSkuDomain makeDisSku(RsSku oldSku, DisRsSkuDomain disRsSkuDomain, RsResourceGoods oldRsResourceGoods) {

		if (null == disRsSkuDomain) {
			return null;
		}
		RsSkuDomain rsSkuDomain = new RsSkuDomain();
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("memberCcode", disRsSkuDomain.getMemberCcode());
		parammap.put("memberCode", disRsSkuDomain.getMemberCode());
		parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
		parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
		parammap.put("channelCode", disRsSkuDomain.getChannelCode());

		// The first fill from the goods comes before copying oldSku, so any field present on the
		// old sku replaces the value taken from the goods.
		setSkuData(rsSkuDomain, oldRsResourceGoods);

		if (null != oldSku) {
			try {
				// If this copy fails, the whole sku is dropped (null) and not half built. Callers
				// must treat null as "skip this sku".
				BeanUtils.copyAllPropertys(rsSkuDomain, oldSku);
				rsSkuDomain.setOldDataState(oldSku.getDataState());
				rsSkuDomain.setGoodsSp(oldSku.getGoodsSp());
			} catch (Exception e) {
				logger.error("rs.RsResourceGoodsServiceImpl.makeDisSku.e", e);
				return null;
			}
		}

		if (ListUtil.isNotEmpty(disRsSkuDomain.getDisGoodsPriceDomainList())) {
			List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
			for (DisGoodsPriceDomain disGoodsPriceDomain : disRsSkuDomain.getDisGoodsPriceDomainList()) {
				RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
				rsGoodsPriceDomain.setGoodsPriceType("1");
				try {
					// The sku-level fields are copied first and the price entry second, so fields
					// the price entry sets override the sku's own values. Copy errors are ignored,
					// and a partly filled price is still added. Type "1" marks a sku-level price.
					BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disRsSkuDomain);
					BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disGoodsPriceDomain);
				} catch (Exception e) {
				}
				rsGoodsPriceDomainList.add(rsGoodsPriceDomain);
			}
			rsSkuDomain.setRsGoodsPriceDomainList(rsGoodsPriceDomainList);
		}

		// 打包sku信息
		builSku(rsSkuDomain, disRsSkuDomain, oldSku, make(oldRsResourceGoods));

		// setSkuData runs a second time because builSku and the property copies above can
		// overwrite fields taken from the goods. This pass makes the goods values win in the
		// result.
		setSkuData(rsSkuDomain, oldRsResourceGoods);

		return rsSkuDomain;
	}

	private RsResourceGoodsDomain make(RsResourceGoods rsResourceGoods) {
		if (null == rsResourceGoods) {
			return null;
		}
		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(rsResourceGoodsDomain, rsResourceGoods);
		} catch (Exception e) {
		}
		return rsResourceGoodsDomain;
	}

	/**
	 * 用商品数据填充sku，任一参数为空时不处理
	 * 
	 * @param rsSkuDomain
	 * @param oldRsResourceGoods
	 */
	private void setSkuData(RsSkuDomain rsSkuDomain, RsResourceGoods oldRsResourceGoods) {
		if (null == rsSkuDomain || null == oldRsResourceGoods) {
			return;
		}
		makeSKu(oldRsResourceGoods, rsSkuDomain);
	}

	public void updateAhSku(RsSkuDomain rsSkuDomain) {
		BigDecimal goodsNum = rsSkuDomain.getGoodsNum();
		BigDecimal goodsWeight = rsSkuDomain.getGoodsWeight();

		goodsNum = goodsNum == null ? BigDecimal.ZERO : goodsNum;
		goodsWeight = goodsWeight == null ? BigDecimal.ZERO : goodsWeight;
		rsSkuDomain.setGoodsAhnum(goodsNum);
		rsSkuDomain.setGoodsAhweight(goodsWeight);
		// The quantities move into the Ah fields and the live fields become zero (x minus x), but
		// keep the original scale, e.g. 5.00 gives 0.00. A null number or weight counts as zero,
		// so both Ah fields are always set.
		rsSkuDomain.setGoodsNum(goodsNum.subtract(goodsNum));
		rsSkuDomain.setGoodsWeight(goodsWeight.subtract(goodsWeight));
	}
	
	@Override
	public List<RsSenddata> deleteDisGoods(String goodsOldcode, String channelCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(goodsOldcode) || StringUtils.isBlank(tenantCode)
				) {
			return null;
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("goodsOldcode", goodsOldcode);
		parammap.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(channelCode)) {
			parammap.put("channelCode", channelCode);
		}
		List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(parammap);
		
		return deleteDisGoodsModel(goodsList) ;
	}

	@Override
	public List<RsSenddata> deleteDisGoodsModel(List<RsResourceGoods> rsResourceGoodsList) throws ApiException {
		if (null == rsResourceGoodsList || rsResourceGoodsList.isEmpty()) {
			return null;
		}

		// Goods are sorted before locking, so concurrent batches take locks in the same order. The
		// same map is reused on every pass, and both keys are overwritten each time.
		rsResourceGoodsList = resourceGoodsSort(rsResourceGoodsList);
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		Map<String, Object> parammap = new HashMap<String, Object>();
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {
			parammap.put("goodsCode", rsResourceGoods.getGoodsCode());
			parammap.put("tenantCode", rsResourceGoods.getTenantCode()); 
			// Goods whose lock cannot be taken are skipped without error and produce no send data.
			if (!lockGoodsData(parammap)) {
				continue;
			}
			// 删除商品及其sku
			List<RsSenddataDomain> goodsrsSenddataList = deleteGoods(rsResourceGoods, "delete", true);
			if (ListUtil.isNotEmpty(goodsrsSenddataList)) {
				rsSenddataList.addAll(goodsrsSenddataList);
			}
		}
		// All send data from the batch is saved in one call at the end. An empty list is still
		// passed when every item was skipped.
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	
	@Override
	public List<RsSenddata> deleteDisSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(skuOldcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// 2、调用 queryRsSkuModels
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("skuOldcode", skuOldcode);
		parammap.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(channelCode)) {
			parammap.put("channelCode", channelCode);
		}
		List<RsSku> rsSkus = queryRsSkuModels(parammap);
		return deleteDisSkuModel(rsSkus);
	}
	@Override
	public List<RsSenddata> deleteDisSkuModel(List<RsSku> rsSkuList) throws ApiException {
		if (null == rsSkuList || ListUtil.isEmpty(rsSkuList)) {
			logger.error("rs.RsResourceGoodsServiceImpl.deleteDisSkuModel.rsSkus");
			return null;
		}
		// The skus are sorted the same way goods are, so processing order stays stable across
		// calls.
		rsSkuList = reSkuSort(rsSkuList);
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		for (RsSku rsSku : rsSkuList) {
			List<RsSenddataDomain> goodsrsSenddataList = deletesku(rsSku);
			if (ListUtil.isNotEmpty(goodsrsSenddataList)) {
				rsSenddataList.addAll(goodsrsSenddataList);
			}
		}
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	
	@Override
	public List<RsSenddata> updateDisCannelGoods(String goodsOldcode, String channelCode, String tenantCode) throws ApiException {
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("goodsOldcode", goodsOldcode);
		parammap.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(channelCode)) {
			parammap.put("channelCode", channelCode);
		}
		// Only goods whose dataOpbillstate is DATA_OPBILLSTATE_1 are selected for cancelling.
		// goodsOldcode and tenantCode are not checked for blank here.
		parammap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
		List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(parammap);
		if (null == goodsList || goodsList.isEmpty()) {
			return null;
		}
		return updateDisCannelGoodsModel(goodsList);
	}

	@Override
	public List<RsSenddata> updateDisCannelGoodsModel(List<RsResourceGoods> rsResourceGoodsList) throws ApiException {
		if (null == rsResourceGoodsList || rsResourceGoodsList.isEmpty()) {
			return null;
		}
		rsResourceGoodsList = resourceGoodsSort(rsResourceGoodsList);
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {
			// State GOODS_DATA_STATE_3 and GOODS_DATA_STATE_2 are passed to updateGoodsPass as
			// given, and send data from each goods is collected.
			List<RsSenddataDomain> goodsrsSenddataList = updateGoodsPass(rsResourceGoods, true,ResourcesConstants.GOODS_DATA_STATE_3,ResourcesConstants.GOODS_DATA_STATE_2,null);
			if (ListUtil.isNotEmpty(goodsrsSenddataList)) {
				rsSenddataList.addAll(goodsrsSenddataList);
			}
		}
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}

	@Override
	public List<RsSenddata> updateDisCannelSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(skuOldcode) || StringUtils.isBlank(tenantCode)) {
			// Unlike deleteDisSku, which returns null, this throws on a blank sku code or tenant.
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateDisCannelSku","param is null");
		}
		// 2、调用 queryRsSkuModels
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("skuOldcode", skuOldcode);
		parammap.put("tenantCode", tenantCode);
		// channelCode goes in even when blank or null. deleteDisSku, by contrast, leaves a blank
		// channel out.
		parammap.put("channelCode", channelCode);
		parammap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
		List<RsSku> rsSkus = queryRsSkuModels(parammap);
		
		return updateDisCannelSkuModel(rsSkus);
	}
	@Override
	public List<RsSenddata> updateDisCannelSkuModel(List<RsSku> rsSkuList) throws ApiException {
		if (ListUtil.isEmpty(rsSkuList)) {
			logger.error("rs.RsResourceGoodsServiceImpl.updateDisCannelSkuModel.rsSkus");
			return null;
		}
		rsSkuList = reSkuSort(rsSkuList);
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		for (RsSku rsSku : rsSkuList) {
			// The sku's current dataState is passed as the second state, so it is read before the
			// update.
			List<RsSenddataDomain> goodsrsSenddataList = updateSkuState(rsSku, ResourcesConstants.GOODS_DATA_STATE_3, rsSku.getDataState());// 最新sku状态
			if (ListUtil.isNotEmpty(goodsrsSenddataList)) {
				rsSenddataList.addAll(goodsrsSenddataList);
			}
		}
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	
	private  RsResourceGoodsDomain makeGoods(DisRsResourceGoodsDomain disRsResourceGoodsDomain,RsResourceGoods oldRsResourceGoods) {
		if (null == disRsResourceGoodsDomain) {
			return null;
		}
		
		// A new goods (no old record) gets an empty goodsCode. Line 284 writes it over any code
		// copied from the incoming data.
		String goodsCode = "";
		if (null != oldRsResourceGoods) {
			goodsCode = oldRsResourceGoods.getGoodsCode();
		}

		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		if (null != oldRsResourceGoods) {
			try {
				BeanUtils.copyAllPropertys(rsResourceGoodsDomain, oldRsResourceGoods);
				rsResourceGoodsDomain.setGoodsSp(oldRsResourceGoods.getGoodsSp());
			} catch (Exception e) {
				
				logger.error("rs.RsResourceGoodsServiceImpl.makeGoods.e", e);
			}
		}
		// The incoming data is copied over the old record's fields, so incoming values win unless
		// one of the later steps restores the old value.
		try {
			BeanUtils.copyAllPropertys(rsResourceGoodsDomain, disRsResourceGoodsDomain);
		} catch (Exception e) {
			logger.error("rs.RsResourceGoodsServiceImpl.makeGoods.e1", e);
		}
		
		
		rsResourceGoodsDomain.setGoodsCode(goodsCode);
		rsResourceGoodsDomain.setIsDel(false);
		// 2、pic 判断是否需要同步
		if ("0".equals(disRsResourceGoodsDomain.getDgoodsPic())) {
			List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
			if (null != oldRsResourceGoods) {
				List<RsGoodsFileDomain> goodsFileDomains = oldRsResourceGoods.getRsGoodsFileDomainList();
				if (ListUtil.isEmpty(goodsFileDomains)) {
					// 旧商品未带图片时从库中查询
					QueryResult<RsGoodsFile> queryResult = rsGoodsOtherService.queryGoodsFilePage(
							getQueryParamMap("tenantCode,goodsCode",
									new Object[] { oldRsResourceGoods.getTenantCode(),
											oldRsResourceGoods.getGoodsCode() }));

					if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
						List<RsGoodsFile> rsGoodsFiles = queryResult.getList();
						RsGoodsFileDomain rsGoodsFileDomain = null;
						List<RsGoodsFileDomain> rsGoodsFileDomainsPic = new ArrayList<RsGoodsFileDomain>();
						for (RsGoodsFile rsGoodsFile : rsGoodsFiles) {
							rsGoodsFileDomain = new RsGoodsFileDomain();
							makeGoodsFileDomain(rsGoodsFile, rsGoodsFileDomain);
							rsGoodsFileDomainsPic.add(rsGoodsFileDomain);

						}
						buildGoodsFile(rsGoodsFileDomains, rsGoodsFileDomainsPic);
					} else {
						// No stored pictures were found, so the incoming ones are used.
						buildGoodsFile(rsGoodsFileDomains, disRsResourceGoodsDomain.getRsGoodsFileDomainList());
					}
				}
			} else {
				buildGoodsFile(rsGoodsFileDomains, disRsResourceGoodsDomain.getRsGoodsFileDomainList());

			}

			rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
		} else {
			List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
			buildGoodsFile(rsGoodsFileDomains, disRsResourceGoodsDomain.getRsGoodsFileDomainList());
			rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);// 以自己为主
		}
		
		// 3、remake 是否覆盖
		rsResourceGoodsDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
		// When DgoodsRemark is "0", a non-blank old remark is kept. Otherwise the incoming remark
		// is used, even if it is blank.
		if ("0".equals(disRsResourceGoodsDomain.getDgoodsRemark())
				&& null != oldRsResourceGoods && StringUtils.isNotBlank(oldRsResourceGoods.getGoodsRemark())) {// 保持旧的
			rsResourceGoodsDomain.setGoodsRemark(oldRsResourceGoods.getGoodsRemark());// 以本系统为主
		}

		// 保留已有的展示编号
		if (null != oldRsResourceGoods && StringUtils.isNotBlank(oldRsResourceGoods.getGoodsShowno())) {
			rsResourceGoodsDomain.setGoodsShowno(oldRsResourceGoods.getGoodsShowno());
		}

		// 4、goodsPrice 是否需要覆盖 是否需要价格同步
		if (null != oldRsResourceGoods && "0".equals(disRsResourceGoodsDomain.getDgoodsUprice())) {
			rsResourceGoodsDomain.setPricesetNprice(oldRsResourceGoods.getPricesetNprice());
			rsResourceGoodsDomain.setPricesetMakeprice(oldRsResourceGoods.getPricesetMakeprice());
			rsResourceGoodsDomain.setPricesetBaseprice(oldRsResourceGoods.getPricesetBaseprice());
			rsResourceGoodsDomain.setPricesetMakeshow(oldRsResourceGoods.getPricesetMakeshow());
			rsResourceGoodsDomain.setPricesetRefrice(oldRsResourceGoods.getPricesetRefrice());
			rsResourceGoodsDomain.setPricesetPrefprice(oldRsResourceGoods.getPricesetPrefprice());
		} else if (null != oldRsResourceGoods && "0".equals(disRsResourceGoodsDomain.getDpriceSync())) {
			rsResourceGoodsDomain.setPricesetNprice(oldRsResourceGoods.getPricesetNprice());
			rsResourceGoodsDomain.setPricesetMakeprice(oldRsResourceGoods.getPricesetMakeprice());
			rsResourceGoodsDomain.setPricesetBaseprice(oldRsResourceGoods.getPricesetBaseprice());
			rsResourceGoodsDomain.setPricesetMakeshow(oldRsResourceGoods.getPricesetMakeshow());
			rsResourceGoodsDomain.setPricesetRefrice(oldRsResourceGoods.getPricesetRefrice());
			rsResourceGoodsDomain.setPricesetPrefprice(oldRsResourceGoods.getPricesetPrefprice());
		} else {
			rsResourceGoodsDomain.setPricesetAsprice(disRsResourceGoodsDomain.getPricesetOldNprice());
			rsResourceGoodsDomain.setPricesetInsideprice(disRsResourceGoodsDomain.getPricesetOldRefrice());
		}

		// An existing goods keeps its dataOpbillstate. A new goods gets 1 only when DgoodsPut is
		// "1", and 0 in every other case, including null.
		if (null != oldRsResourceGoods) {
			// 不必管是否要处理状态
			rsResourceGoodsDomain.setDataOpbillstate(oldRsResourceGoods.getDataOpbillstate());
		} else if ("1".equals(disRsResourceGoodsDomain.getDgoodsPut())) {
			rsResourceGoodsDomain.setDataOpbillstate(1);
		} else {
			rsResourceGoodsDomain.setDataOpbillstate(0);
		}

		
		// 处理商品分销商价格
		if (ListUtil.isNotEmpty(disRsResourceGoodsDomain.getDisGoodsPriceDomainList())) {
			List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
			for (DisGoodsPriceDomain disGoodsPriceDomain : disRsResourceGoodsDomain.getDisGoodsPriceDomainList()) {
				RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
				// Type "0" marks a goods-level price. The copy order is the same as for sku
				// prices: goods fields first, the price entry overrides them, and copy failures
				// are swallowed.
				rsGoodsPriceDomain.setGoodsPriceType("0");
				try {
					BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disRsResourceGoodsDomain);
					BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disGoodsPriceDomain);
				} catch (Exception e) {
				}
				rsGoodsPriceDomainList.add(rsGoodsPriceDomain);
			}
			rsResourceGoodsDomain.setRsGoodsPriceDomainList(rsGoodsPriceDomainList);
		}

		// 5、处理sku信息
		makeDissku(rsResourceGoodsDomain,disRsResourceGoodsDomain.getDisRsSkuDomainList());

		return rsResourceGoodsDomain;
	}
	/**
	 * A new domain is made when null is passed in. Null is returned if the source file is null or
	 * the copy fails, so the caller in the loop above may add null entries to the list.
	 */
	private RsGoodsFileDomain makeGoodsFileDomain(RsGoodsFile rsGoodsFile, RsGoodsFileDomain rsGoodsFileDomain) {
		if (null == rsGoodsFile) {
			return null;
		}
		if (null == rsGoodsFileDomain) {
			rsGoodsFileDomain = new RsGoodsFileDomain();
		}
		try {
			BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
		} catch (Exception e1) {
			logger.error("rs.RsResourceGoodsServiceImpl.makeGoodsFile", e1);

			return null;
		}
		return rsGoodsFileDomain;
	}

    /**
     * This fills the show number, show name, shop class and extra files from the distribution
     * cache. It returns early when the domain is null or has no channel code.
     */
    private void setShowInfo(RsResourceGoodsDomain rsResourceGoodsDomain){
        if(null==rsResourceGoodsDomain){
            return;
        }
        if(StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode())){
            return;
        }
        // The cached value is read under the key channelCode-0-goodsNo-tenantCode. It is a
        // pipe-separated record: index 1 holds the show number, 2 the show name, 3 and 4 a shop
        // class code and name, and 5/6, 7/8 and 9/10 hold further code/name pairs.
        String showInfo=DisUtil.getMap("DisDgoodsuplist-No-channelCode",rsResourceGoodsDomain.getChannelCode()+"-0-"+rsResourceGoodsDomain.getGoodsNo()+"-"+rsResourceGoodsDomain.getTenantCode());
        if(StringUtils.isNotBlank(showInfo)){
            // The pipe is escaped because split takes a regular expression. Without the escape, an
            // unescaped pipe would split between every character. Trailing empty fields are
            // dropped by split, so the length checks below guard every index.
            String[] skuShownoS=showInfo.split("\\|");
            if(null!=skuShownoS&&skuShownoS.length>1&& StringUtils.isNotBlank(skuShownoS[1])){
                rsResourceGoodsDomain.setGoodsShowno(skuShownoS[1]);
            }
            if(null!=skuShownoS&&skuShownoS.length>2&& StringUtils.isNotBlank(skuShownoS[2])){
                rsResourceGoodsDomain.setGoodsShowname(skuShownoS[2]);
            }
            // One shop entry is appended for each non-blank code at 3, 5, 7 and 9. Each code is
            // paired with the name at the next index when that name is present. Entries are added
            // to whatever list the domain already holds; nothing is replaced or deduplicated.
            if(null!=skuShownoS&&skuShownoS.length>3&& StringUtils.isNotBlank(skuShownoS[3])){
                rsResourceGoodsDomain.setClasstreeShopcode(skuShownoS[3]);
                List<RsGoodsShopDomain> rsGoodsShopDomainList=rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null==rsGoodsShopDomainList){
                    rsGoodsShopDomainList=new ArrayList<RsGoodsShopDomain>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopType("0");
                // The entry is added before its number is set, so the number is the new list size
                // plus one. The first entry added to an empty list gets 2, and the next gets 3.
                rsGoodsShopDomain.setGoodsShopNo(rsGoodsShopDomainList.size()+1);
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[3]);
                if(null!=skuShownoS&&skuShownoS.length>4&& StringUtils.isNotBlank(skuShownoS[4])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[4]);
                }
            }
            if(null!=skuShownoS&&skuShownoS.length>4&& StringUtils.isNotBlank(skuShownoS[4])){
                rsResourceGoodsDomain.setClasstreeShopname(skuShownoS[4]);
            }
            if(null!=skuShownoS&&skuShownoS.length>5&& StringUtils.isNotBlank(skuShownoS[5])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList=rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null==rsGoodsShopDomainList){
                    rsGoodsShopDomainList=new ArrayList<RsGoodsShopDomain>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopType("0");
                rsGoodsShopDomain.setGoodsShopNo(rsGoodsShopDomainList.size()+1);
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[5]);
                if(null!=skuShownoS&&skuShownoS.length>6&& StringUtils.isNotBlank(skuShownoS[6])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[6]);
                }
            }
            if(null!=skuShownoS&&skuShownoS.length>7&& StringUtils.isNotBlank(skuShownoS[7])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList=rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null==rsGoodsShopDomainList){
                    rsGoodsShopDomainList=new ArrayList<RsGoodsShopDomain>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopType("0");
                rsGoodsShopDomain.setGoodsShopNo(rsGoodsShopDomainList.size()+1);
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[7]);
                if(null!=skuShownoS&&skuShownoS.length>8&& StringUtils.isNotBlank(skuShownoS[8])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[8]);
                }
            }
            if(null!=skuShownoS&&skuShownoS.length>9&& StringUtils.isNotBlank(skuShownoS[9])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList=rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null==rsGoodsShopDomainList){
                    rsGoodsShopDomainList=new ArrayList<RsGoodsShopDomain>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsShopType("0");
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopNo(rsGoodsShopDomainList.size()+1);
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[9]);
                if(null!=skuShownoS&&skuShownoS.length>10&& StringUtils.isNotBlank(skuShownoS[10])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[10]);
                }
            }

        }
        // Files are looked up under the same key as the show info, in a separate cache map. The
        // domain's file list is replaced only when the cache returns at least one file.
        List<RsGoodsFileDomain> disFile=DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode",rsResourceGoodsDomain.getChannelCode()+"-0-"+rsResourceGoodsDomain.getGoodsNo()+"-"+rsResourceGoodsDomain.getTenantCode(),RsGoodsFileDomain.class);
        if(ListUtil.isNotEmpty(disFile)){
            List<RsGoodsFileDomain> rsGoodsFileDomainList=new ArrayList<RsGoodsFileDomain>();
            for(RsGoodsFileDomain rsGoodsFileDomain1:disFile){
                RsGoodsFileDomain rsGoodsFileDomain=new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain,rsGoodsFileDomain1);
                    // The file code is cleared on each copy, so the copy does not carry the cached
                    // record's code. A file whose property copy throws is skipped silently and the
                    // rest are still kept.
                    rsGoodsFileDomain.setGoodsFileCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain);
                }catch (Exception e){

                }
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
        }
    }
    /**
     * This builds the SKU to be saved from a distributed SKU and, when present, the SKU already
     * stored (rsSku). A null rsSku means a new SKU. The method does nothing if either domain
     * argument is null. It also mutates disRsSkuDomain by filling in null sync flags.
     */
    private void builSku(RsSkuDomain rsSkuDomain, DisRsSkuDomain disRsSkuDomain,RsSku rsSku,RsResourceGoodsDomain rsResourceGoodsDomain){
        if(null==rsSkuDomain||null==disRsSkuDomain){
            return;
        }
        try {
            // A failed bean copy is only logged, and the merge rules below still run on a partly
            // filled domain.
            BeanUtils.copyAllPropertys(rsSkuDomain,disRsSkuDomain);
        }catch (Exception e){
            logger.error("rs.RsResourceGoodsServiceImpl.builSku.e1",e);
        }
        //dgoodsUprice 为 0 时保留已有 SKU 的价格
        if("0".equals(disRsSkuDomain.getDgoodsUprice())){
            if(null!=rsSku){
                rsSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                rsSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                rsSkuDomain.setPricesetRefrice(rsSku.getPricesetRefrice());
                rsSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
            }else{
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }else{

            // A missing sync flag is treated as "1". That value falls through to the last branch,
            // which uses the distributed old prices.
            if(null==disRsSkuDomain.getDpriceSync()){
                disRsSkuDomain.setDpriceSync("1");
            }
            // For an existing SKU, setPrice runs first. The as, inside and base prices are then
            // taken back from the stored SKU, so those three always win over anything setPrice
            // wrote.
            if(null!=rsSku && "0".equals(disRsSkuDomain.getDpriceSync())){
                setPrice( rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
                rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
                rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
                rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
            }else if(null==rsSku && "0".equals(disRsSkuDomain.getDpriceSync())){
                // A default price is used only when it is present and strictly above zero. A null,
                // zero or negative default falls back to the old distributed price.
                if(null!=disRsSkuDomain.getDpriceMpricedef()&& disRsSkuDomain.getDpriceMpricedef().compareTo(BigDecimal.ZERO)>0){
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getDpriceMpricedef());
                }else {
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
                }
                if(null!=disRsSkuDomain.getDpricePricedef()&& disRsSkuDomain.getDpricePricedef().compareTo(BigDecimal.ZERO)>0){
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getDpricePricedef());
                }else {
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                }
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                // Here setPrice runs after the base, as and inside prices are set, unlike the
                // existing-SKU branch, so it sees those values.
                setPrice( rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
            }else{
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }
        if("0".equals(disRsSkuDomain.getDgoodsUnum())){
            if(null!=rsSku){
                rsSkuDomain.setGoodsNum(rsSku.getGoodsNum());
                rsSkuDomain.setGoodsWeight(rsSku.getGoodsWeight());
                rsSkuDomain.setGoodsSupplynum(rsSku.getGoodsSupplynum());
                rsSkuDomain.setGoodsSupplyweight(rsSku.getGoodsSupplyweight());
            }else{
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }else{
            // The quantity flags follow the same pattern as the price flags: null becomes "1", and
            // "0" with an existing SKU runs setNum and then restores the hang quantity and weight
            // from that SKU.
            if(null==disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            if(null!=rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                setNum(rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);

                rsSkuDomain.setGoodsHangnum(rsSku.getGoodsHangnum());
                rsSkuDomain.setGoodsHangweight(rsSku.getGoodsHangweight());
            }else if(null==rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
                setNum(rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
            }else{
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }
        //dgoodsPut 为 1 时 DataOpbillstate 置 1，否则沿用已有 SKU 的值，新 SKU 为 0
        if(null!=rsSku){
            rsSkuDomain.setOldDataState(rsSku.getDataState());
            rsSkuDomain.setGoodsSp(rsSku.getGoodsSp());
            if("1".equals(disRsSkuDomain.getDgoodsPut())){
                rsSkuDomain.setDataOpbillstate(1);
            }else{
                rsSkuDomain.setDataOpbillstate(rsSku.getDataOpbillstate());
            }
        }else{
            if("1".equals(disRsSkuDomain.getDgoodsPut())){
                rsSkuDomain.setDataOpbillstate(1);
            }else{
                rsSkuDomain.setDataOpbillstate(0);
            }
        }
        //dgoodsPic 为 0 时，仅在已有 SKU 没有图片时复制分发的图片
        if("0".equals(disRsSkuDomain.getDgoodsPic())){
            List<RsGoodsFileDomain> rsGoodsFileDomains=new ArrayList<RsGoodsFileDomain>();
            if(null!=rsSku){
                List<RsGoodsFileDomain> goodsFileDomains=rsSku.getRsGoodsFileDomainList();
                if(ListUtil.isEmpty(goodsFileDomains)){
                    // A SKU object without loaded files is checked against stored files by
                    // tenantCode and skuCode. Distributed pictures are copied only when that query
                    // returns nothing, so existing pictures are never overwritten.
                    QueryResult<RsGoodsFile> queryResult =rsGoodsOtherService.queryGoodsFilePage(getQueryParamMap("tenantCode,skuCode",new Object[]{rsSku.getTenantCode(),rsSku.getSkuCode()}));
                    if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
                        buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
                    }

                }
            }else{
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }
            // The file list is always replaced here. It stays empty for an existing SKU that
            // already has files.
            rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }else{
            List<RsGoodsFileDomain> rsGoodsFileDomains=new ArrayList<RsGoodsFileDomain>();
            // This file branch reads the quantity sync flag, dgnumSync, and sets it to "1" when
            // null. The remark branch below does the same.
            if(null==disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            if(null!=rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                buildGoodsFile(rsGoodsFileDomains,rsSku.getRsGoodsFileDomainList());
            }else if(null==rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }else{
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }
            rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }
        //dgoodsRemark 为 0 时，仅在已有 SKU 备注为空时使用分发的备注
        if("0".equals(disRsSkuDomain.getDgoodsRemark())){
            if(null!=rsSku){
                if(StringUtils.isBlank(rsSku.getSkuRemark())){
                    rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
                }
            }else{
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }
        }else{
            if(null==disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            if(null!=rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                rsSkuDomain.setSkuRemark(rsSku.getSkuRemark());
            }else if(null==rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }else{
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }
        }

    }



    /**
     * This appends copies of the source files to rsGoodsFileDomains; a null or empty source adds
     * nothing. Each copy loses its goods code, SKU code and id and gets a fresh UUID file code, so
     * it is stored as a new record rather than linked to the source.
     */
    private void buildGoodsFile( List<RsGoodsFileDomain> rsGoodsFileDomains,List<RsGoodsFileDomain> goodsFileDomains){
        if(ListUtil.isEmpty(goodsFileDomains)){
            return;
        }
        RsGoodsFileDomain rsGoodsFileDomain1=null;
        for(RsGoodsFileDomain rsGoodsFileDomain:goodsFileDomains){
            rsGoodsFileDomain1=new RsGoodsFileDomain();
            try {
                BeanUtils.copyAllPropertys(rsGoodsFileDomain1,rsGoodsFileDomain);
            }catch (Exception e){
                logger.error("rs.RsResourceGoodsServiceImpl.buildGoodsFile.e",e);
            }
            rsGoodsFileDomain1.setGoodsCode(null);
            rsGoodsFileDomain1.setSkuCode(null);
            rsGoodsFileDomain1.setGoodsFileId(null);
            rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
            rsGoodsFileDomains.add(rsGoodsFileDomain1);
        }
    }

    /**
     * 计算库存<br/>
     * dgnumSync为空时默认为1；仅当dgnumSync为0时按dgnumPro配置重新计算规格及商品库存
     */
    private void setNum(RsSkuDomain rsSkuDomain, DisRsSkuDomain disRsSkuDomain, RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == disRsSkuDomain || null == rsSkuDomain) {
            return;
        }
        if (StringUtils.isBlank(disRsSkuDomain.getDgnumSync())) {
            disRsSkuDomain.setDgnumSync("1");
        }
        // A null dgnumVer counts as 0, which later leaves the computed stock at whatever scale the
        // dgnumPro branch produced.
        int ver = null == disRsSkuDomain.getDgnumVer() ? 0 : disRsSkuDomain.getDgnumVer();
        disRsSkuDomain.setDgnumSync(disRsSkuDomain.getDgnumSync());
        // Only dgnumSync "0" recalculates stock; any other value, including the "1" defaulted
        // above, leaves both domains untouched apart from the defaults already written.
        if (!"0".equals(disRsSkuDomain.getDgnumSync())) {
            return;
        }
        String pro = disRsSkuDomain.getDgnumPro();
        // A blank dgnumPro is treated as "1", the percentage mode, and written back so later
        // readers see the mode that was actually applied.
        if (StringUtils.isBlank(pro)) {
            pro = "1";
        }
        disRsSkuDomain.setDgnumPro(pro);
        if (null == disRsSkuDomain.getDgnumMin()) {
            disRsSkuDomain.setDgnumMin(BigDecimal.ZERO);
        }
        BigDecimal rnum = BigDecimal.ZERO;
        BigDecimal rweight = BigDecimal.ZERO;
        if (null == rsSkuDomain.getGoodsHangnum()) {
            rsSkuDomain.setGoodsHangnum(BigDecimal.ZERO);
        }
        if (null == rsSkuDomain.getGoodsHangweight()) {
            rsSkuDomain.setGoodsHangweight(BigDecimal.ZERO);
        }
        if (null == disRsSkuDomain.getDgnumPrice()) {
            disRsSkuDomain.setDgnumPrice(BigDecimal.ZERO);
        }
        // 优先取挂起库存
        BigDecimal goodsNum = rsSkuDomain.getGoodsHangnum();
        BigDecimal goodsWeight = rsSkuDomain.getGoodsHangweight();
        // 挂起库存为零，取库存
        if (goodsNum.compareTo(BigDecimal.ZERO) == 0) {
            goodsNum = rsSkuDomain.getGoodsNum();
        }
        // 挂起库存为零，取库存
        if (goodsWeight.compareTo(BigDecimal.ZERO) == 0) {
            goodsWeight = rsSkuDomain.getGoodsWeight();
        }

        // These checks come after the fallback because goodsNum and goodsWeight may be null from
        // the plain stock getters even though the hang values were defaulted to zero.
        if (null == goodsNum) {
            goodsNum = BigDecimal.ZERO;
        }
        if (null == goodsWeight) {
            goodsWeight = BigDecimal.ZERO;
        }

        // Only "0", "1" and "2" are handled; any other dgnumPro leaves rnum and rweight at zero,
        // which then takes the SKU off sale through the dgnumMin check below.
        if ("0".equals(pro)) {
            // Mode "0" subtracts the configured amount from both count and weight, so the result
            // can go negative, for example 5 - 8 = -3.
            rnum = goodsNum.subtract(disRsSkuDomain.getDgnumPrice()); // 库存=库存-库存配置
            rweight = goodsWeight.subtract(disRsSkuDomain.getDgnumPrice()); // 库存=库存-库存配置
        } else if ("1".equals(pro)) { // 百分比
            // The percentage is rounded to two decimals before multiplying, so 33.333 becomes 0.33
            // and 0.33 × 200 = 66.00 rather than 66.666.
            rnum = disRsSkuDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
            rweight = disRsSkuDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);
        } else if ("2".equals(pro)) { // 固定值
            // Mode "2" uses the configured amount as a fixed stock for both count and weight,
            // whatever the source stock is.
            rnum = disRsSkuDomain.getDgnumPrice();
            rweight = disRsSkuDomain.getDgnumPrice();
        }

        // 按dgnumVer设置精度：1、2、3、4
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
        // 库存下架条件
        if (rnum.compareTo(disRsSkuDomain.getDgnumMin()) <= 0) {
            disRsSkuDomain.setDgoodsPut("0");
        }
        // Supply values are set equal to the recalculated stock, so the SKU's count and supply
        // always agree after a recalculation.
        rsSkuDomain.setGoodsNum(rnum);
        rsSkuDomain.setGoodsWeight(rweight);
        rsSkuDomain.setGoodsSupplynum(rnum);
        rsSkuDomain.setGoodsSupplyweight(rweight);
        // The goods total is adjusted by this SKU's delta (old source stock out, new stock in).
        // For example, a total of 100 with source 40 and rnum 10 becomes 100 - 40 + 10 = 70.
        // goodsNum and goodsWeight on the goods domain must be non-null here.
        if (null != rsResourceGoodsDomain) {
            rsResourceGoodsDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum().subtract(goodsNum).add(rnum));
            rsResourceGoodsDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight().subtract(goodsWeight).add(rweight));
            rsResourceGoodsDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsNum());
            rsResourceGoodsDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsWeight());
        }
    }

    /**
     * Builds the SKU domains for a goods from its distribution SKUs and recomputes the goods stock
     * totals as the sum over the SKUs. An empty list or a null goods logs an error and changes
     * nothing.
     */
    private void makeDissku(RsResourceGoodsDomain rsResourceGoodsDomain, List<DisRsSkuDomain> disRsSkuDomainList) {
        if (ListUtil.isEmpty(disRsSkuDomainList) || null == rsResourceGoodsDomain) {
            logger.error("rs.RsResourceGoodsServiceImpl.makeDissku.null");
            return;
        }
        List<RsSkuDomain> skuList = new ArrayList<RsSkuDomain>();
        List<Integer> delSkuIdList = new ArrayList<Integer>();
        Map<String, RsSku> map = null;
        String goodsCode = rsResourceGoodsDomain.getGoodsCode();
        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal goodsWeight = BigDecimal.ZERO;
        BigDecimal goodsHangnum = BigDecimal.ZERO;
        BigDecimal goodsHangweight = BigDecimal.ZERO;
        // A blank goodsCode means there are no stored SKUs to match against, so every distribution
        // SKU is built as new.
        if (StringUtils.isBlank(goodsCode)) {
            for (DisRsSkuDomain disRsSkuDomain : disRsSkuDomainList) {
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                builSku(rsSkuDomain, disRsSkuDomain, null, rsResourceGoodsDomain);
                goodsNum = goodsNum.add(rsSkuDomain.getGoodsNum());
                goodsWeight = goodsWeight.add(rsSkuDomain.getGoodsWeight());
                goodsHangnum = goodsHangnum.add(rsSkuDomain.getGoodsHangnum());
                goodsHangweight = goodsHangweight.add(rsSkuDomain.getGoodsHangweight());
                if (ListUtil.isNotEmpty(disRsSkuDomain.getDisGoodsPriceDomainList())) {
                    List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
                    for (DisGoodsPriceDomain disGoodsPriceDomain : disRsSkuDomain.getDisGoodsPriceDomainList()) {
                        RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
                        rsGoodsPriceDomain.setGoodsPriceType("1");
                        try {
                            // The copy order matters: fields from the price entry overwrite
                            // same-named fields from the SKU. The preset price type "1" survives
                            // unless a source carries that field. Copy failures are ignored, and
                            // the entry is still added.
                            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disRsSkuDomain);
                            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disGoodsPriceDomain);
                        } catch (Exception e) {
                        }
                        rsGoodsPriceDomainList.add(rsGoodsPriceDomain);
                    }
                    rsSkuDomain.setRsGoodsPriceDomainList(rsGoodsPriceDomainList);
                }
                skuList.add(rsSkuDomain);
            }
        } else {
            // If no stored SKUs are found, the method returns before writing anything, so the
            // goods keeps its previous SKU list and totals.
            map = makeSkuMap(goodsCode, rsResourceGoodsDomain.getTenantCode());
            if (null == map || map.isEmpty()) {
                return;
            }
            for (DisRsSkuDomain disRsSkuDomain : disRsSkuDomainList) {
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                // remove rather than get: each stored SKU can be matched once, and whatever stays
                // in the map afterwards is treated as no longer present. A second distribution SKU
                // with the same old code gets no match and is built as new.
                RsSku rsSku = map.remove(disRsSkuDomain.getSkuOldcode());
                if (null != rsSku) {
                    try {
                        BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
                        rsSkuDomain.setOldDataState(rsSku.getDataState());
                    } catch (Exception e) {
                        logger.error("rs.RsResourceGoodsServiceImpl.makeDissku.e", e);
                    }
                }
                builSku(rsSkuDomain, disRsSkuDomain, rsSku, rsResourceGoodsDomain);
                goodsNum = goodsNum.add(rsSkuDomain.getGoodsNum());
                goodsWeight = goodsWeight.add(rsSkuDomain.getGoodsWeight());
                goodsHangnum = goodsHangnum.add(rsSkuDomain.getGoodsHangnum());
                goodsHangweight = goodsHangweight.add(rsSkuDomain.getGoodsHangweight());
                if (ListUtil.isNotEmpty(disRsSkuDomain.getDisGoodsPriceDomainList())) {
                    List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
                    for (DisGoodsPriceDomain disGoodsPriceDomain : disRsSkuDomain.getDisGoodsPriceDomainList()) {
                        RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
                        rsGoodsPriceDomain.setGoodsPriceType("1");
                        try {
                            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disRsSkuDomain);
                            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disGoodsPriceDomain);
                        } catch (Exception e) {
                        }
                        rsGoodsPriceDomainList.add(rsGoodsPriceDomain);
                    }
                    rsSkuDomain.setRsGoodsPriceDomainList(rsGoodsPriceDomainList);
                }
                skuList.add(rsSkuDomain);
            }
            // 未匹配到的已有规格记为删除
            if (null != map && !map.isEmpty()) {
                for (String key : map.keySet()) {
                    delSkuIdList.add(map.get(key).getSkuId());
                }
            }
        }
        // 回写商品库存合计
        rsResourceGoodsDomain.setRsSkuDomainList(skuList);
        rsResourceGoodsDomain.setGoodsHangnum(goodsHangnum);
        rsResourceGoodsDomain.setGoodsHangweight(goodsHangweight);
        rsResourceGoodsDomain.setGoodsNum(goodsNum);
        rsResourceGoodsDomain.setGoodsWeight(goodsWeight);
        rsResourceGoodsDomain.setGoodsSupplynum(goodsNum);
        rsResourceGoodsDomain.setGoodsSupplyweight(goodsWeight);
        if (null != delSkuIdList && !delSkuIdList.isEmpty()) {
            // delSkuId is set only when there is something to delete, so an existing value on the
            // domain is kept otherwise.
            rsResourceGoodsDomain.setDelSkuId(delSkuIdList);
        }
    }

    /**
     * Returns a map keyed by skuOldcode, or null for a blank code or tenant or when no SKUs exist.
     * If SKUs share an old code, the last one returned wins.
     */
    private Map<String, RsSku> makeSkuMap(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(goodsCode, tenantCode);
        if (ListUtil.isEmpty(skuList)) {
            return null;
        }
        Map<String, RsSku> map = new HashMap<String, RsSku>();
        for (RsSku rsSku : skuList) {
            map.put(rsSku.getSkuOldcode(), rsSku);
        }
        return map;

    }

    @Override
    public List<RsSenddata> savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        List<RsSenddataDomain> skuSenddataList = new ArrayList<RsSenddataDomain>();
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            logger.debug("rs.RsResourceGoodsServiceImpl.savePassResourceGoodsBatch.rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
            RsResourceGoods rsResourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain, skuSenddataList);
            logger.debug("rs.RsResourceGoodsServiceImpl.savePassResourceGoodsBatch.rsResourceGoodsDomain1", JsonUtil.buildNormalBinder().toJson(rsResourceGoods));

            List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
            rsResourceGoodsList.add(rsResourceGoods);
            List<RsSenddataDomain> addSenddataList = saveSenddata(rsResourceGoodsList, "add", true);
            if (ListUtil.isNotEmpty(addSenddataList)) {
                rsSenddataList.addAll(addSenddataList);
            }
            // Moves the goods from data state 2 to 0 as part of passing it; the returned send
            // records are queued with the rest.
            List<RsSenddataDomain> goodsSenddataList = updateGoodsPass(rsResourceGoods, true, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_0, null);
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }

        }

        if (ListUtil.isNotEmpty(skuSenddataList)) {
            rsSenddataList.addAll(skuSenddataList);
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    @Override
    public List<RsSenddata> savePassResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        List<RsSenddataDomain> skuSenddataList = new ArrayList<RsSenddataDomain>();
        RsResourceGoods rsResourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain, skuSenddataList);

        try {
            // Saved values such as ids and state are copied back onto the caller's domain. A copy
            // failure is only printed and does not stop the pass.
            BeanUtils.copyAllPropertys(rsResourceGoodsDomain, rsResourceGoods);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<RsSenddataDomain> goodsSenddataList = updateGoodsPass(rsResourceGoods, true, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_0, null);
        if (ListUtil.isNotEmpty(goodsSenddataList)) {
            rsSenddataList.addAll(goodsSenddataList);
        }
        if (ListUtil.isNotEmpty(skuSenddataList)) {
            rsSenddataList.addAll(skuSenddataList);
        }

        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    private List<RsSenddataDomain> saveSenddataToChannelCode(List<RsResourceGoods> rsResourceGoodsList, String requestType, boolean sku, String toChannelCode) {
        return saveSenddata(rsResourceGoodsList, requestType, sku, null, toChannelCode);
    }

    private List<RsSenddataDomain> saveSenddata(List<RsResourceGoods> rsResourceGoodsList, String requestType, boolean sku) {
        return saveSenddata(rsResourceGoodsList, requestType, sku, null, null);
    }

    private List<RsSenddataDomain> saveSendGiftReldata(List<RsResourceGoods> rsResourceGoodsList, String requestType) {
        return saveSendGiftReldata(rsResourceGoodsList, requestType, null);
    }

    private List<RsSenddataDomain> saveSenddataSku(RsSku rsSku, String requestType, String toChannelCode, ChannelGoodsBean channelGoodsBean) {
        if (null == rsSku || null == channelGoodsBean) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();

        // The passed requestType is always replaced, so every SKU send record built here is
        // "skuinsert".
        requestType = "skuinsert";

        RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
        rsSenddataDomain.setSenddataCode(channelGoodsBean.getSenddataCode());
        rsSenddataDomain.setSenddataParentcode(channelGoodsBean.getSenddataParentcode());
        rsSenddataDomain.setEsrequestType(requestType);
        rsSenddataDomain.setMemberCode(rsSku.getMemberCode());
        rsSenddataDomain.setChannelCode(rsSku.getChannelCode());
        rsSenddataDomain.setTenantCode(rsSku.getTenantCode());
        rsSenddataDomain.setAppmanageIcode(rsSku.getAppmanageIcode());
        rsSenddataDomain.setFdBizcode(rsSku.getSkuCode());  //记录同步skuCode
        rsSenddataDomain.setFdBiztype("RsSku");
        rsSenddataDomain.setFdBizcodestr(null);
        rsSenddataDomain.setFdState(rsSku.getDataState());
        rsSenddataDomain.setFdBizid(rsSku.getSkuId());
        rsSenddataDomainList.add(rsSenddataDomain);

        // A second record for the same SKU is emitted under biztype "RcRsSku", without the
        // senddata codes carried by the first.
        RsSenddataDomain rsSenddata1Domain = new RsSenddataDomain();
        rsSenddata1Domain.setEsrequestType(requestType);
        rsSenddata1Domain.setMemberCode(rsSku.getMemberCode());
        rsSenddata1Domain.setChannelCode(rsSku.getChannelCode());
        rsSenddata1Domain.setTenantCode(rsSku.getTenantCode());
        rsSenddata1Domain.setAppmanageIcode(rsSku.getAppmanageIcode());
        rsSenddata1Domain.setFdBizcode(rsSku.getSkuCode());
        rsSenddata1Domain.setFdBiztype("RcRsSku");
        rsSenddata1Domain.setFdBizcodestr(null);
        rsSenddata1Domain.setFdState(rsSku.getDataState());
        rsSenddata1Domain.setFdBizid(rsSku.getSkuId());
        rsSenddataDomainList.add(rsSenddata1Domain);

        return rsSenddataDomainList;
    }

    /**
     * 组装商品发送日志数据
     *
     * @param rsResourceGoodsList
     * @param requestType
     */
    private List<RsSenddataDomain> saveSenddata(List<RsResourceGoods> rsResourceGoodsList, String requestType, boolean sku, RsSkuDomain rsSkuDomain,
                                                String toChannelCode) {
        if (ListUtil.isEmpty(rsResourceGoodsList)) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();

        for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {

            String fdBizcodestr = "";
            // Only delete requests embed the full goods as JSON; all other request types send an
            // empty string. toChannelCode and rsSkuDomain are not used when building these
            // records.
            if ("skudelete".equals(requestType)) {
                fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoods);
            } else if ("delete".equals(requestType)) {
                fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoods);
            }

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

    private List<RsSenddataDomain> saveSendGiftReldata(List<RsResourceGoods> rsResourceGoodsList, String requestType, String toChannelCode) {
        if (ListUtil.isEmpty(rsResourceGoodsList)) {
            return null;
        }

        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();

        for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {
            // Same layout as the goods records, but tagged "RsResourceGoodsGift" so receivers can
            // tell gift relations apart.
            String fdBizcodestr = "";
            if ("skudelete".equals(requestType)) {
                fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoods);
            } else if ("delete".equals(requestType)) {
                fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoods);
            }

            RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
            rsSenddataDomain.setEsrequestType(requestType);
            rsSenddataDomain.setMemberCode(rsResourceGoods.getMemberCode());
            rsSenddataDomain.setChannelCode(rsResourceGoods.getChannelCode());
            rsSenddataDomain.setTenantCode(rsResourceGoods.getTenantCode());
            rsSenddataDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
            rsSenddataDomain.setFdBizcode(rsResourceGoods.getGoodsCode());
            rsSenddataDomain.setFdBiztype("RsResourceGoodsGift");
            rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
            rsSenddataDomain.setFdBizid(rsResourceGoods.getGoodsId());
            rsSenddataDomain.setFdState(rsResourceGoods.getDataState());
            rsSenddataDomainList.add(rsSenddataDomain);
        }
        return rsSenddataDomainList;

    }

    @Override
    public QueryResult<RsResourceGoods> queryDisSkuPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        QueryResult<RsResourceGoods> queryResult = new QueryResult<RsResourceGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(queryDisgoodsCount(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(queryDisgoods(map));
        return queryResult;
    }

    private List<RsResourceGoods> queryDisgoods(Map<String, Object> parammap) {
        try {
            return this.rsResourceGoodsMapper.queryDisgoods(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.queryDisgoods", e);
            return null;
        }
    }

    private int queryDisgoodsCount(Map<String, Object> parammap) {
        int i = 0;
        try {
            i = this.rsResourceGoodsMapper.queryDisgoodsCount(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.queryDisgoodsCount", e);
        }
        return i;
    }

    /**
     * 查询商品列表
     */
    @Override
    public List<RsResourceGoods> queryPntreeBySaleList(Map<String, Object> map) {
        // A null filter map returns null instead of querying with no conditions.
        if (map == null) {
            return null;
        }

        return queryPntreeBySale(map);
    }

    /**
     * 查询商品列表，异常时返回null
     */
    private List<RsResourceGoods> queryPntreeBySale(Map<String, Object> parammap) {

        // Any mapper exception is logged and turned into null, so callers cannot tell a failed
        // query from a null result.
        try {
            return rsResourceGoodsMapper.queryPntreeBySale(parammap);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsServiceImpl.queryResourceGoodsModel", e);
            return null;
        }
    }

    @Override
    public void saveStoreByCode(String rsAllocationCode, String tenantCode) {
    }

    /**
     * 商品排序修改
     */
    @Override
    public void updateGoodsSortNo(Integer goodsId, Integer sortNo) {
        if (goodsId == null) {
            return;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
        if (rsResourceGoods == null) {
            return;
        }
        rsResourceGoods.setGoodsSort(sortNo);
        setResourceGoodsUpdataDefault(rsResourceGoods);
        // Writes the goods with nulls included, then sets the same sort number on every sku of the
        // goods.
        updateResourceGoodsModelWithNull(rsResourceGoods);
        // 同步修改该商品下sku的排序
        rsSkuService.updateSkuSortNo(rsResourceGoods.getTenantCode(), rsResourceGoods.getGoodsCode(), null, sortNo);
    }

    @Override
    public void deleteGoodsIndexByTenantCode(String tenantCode) {
        if (StringUtils.isNotBlank(tenantCode)) {
            // Collects goods in dataState 2 for the tenant. Their goods codes are sent to the
            // search store as sku-type delete keys.
            List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(getQueryMapParam("dataState,tenantCode",new Object[]{2,tenantCode}));
            if (ListUtil.isNotEmpty(goodsList)) {
                List<String> skuCodeList = new ArrayList<String>();
                for (RsResourceGoods rsResourceGoods : goodsList) {
                    skuCodeList.add(rsResourceGoods.getGoodsCode());
                }
                StoreDomain storeDomain = new StoreDomain();
                storeDomain.setRequestType("delete");
                storeDomain.setBizType("sku");
                storeDomain.setStoreObj(skuCodeList);
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
                getInternalRouter().inInvoke("es.searchengine.store", paramMap);
            }
        }
    }

    /**
     * 商品渠道化
     * 
     * @param rsResourceGoods 待修改商品
     */
    public void updateChannelGoods(RsResourceGoods rsResourceGoods) {
        Map<String, Object> map = new HashMap<String, Object>();
        // 通过旧商品code查询出被渠道化的商品一个或者多个
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        map.put("goodsCodeOld", rsResourceGoods.getGoodsCode());
        List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(map);
        if (goodsList == null) {
            return;
        }
        // 遍历后更新这些商品
        for (RsResourceGoods goods : goodsList) {
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            try {
                // Starts from a copy of the source goods's non-null fields. The fields set after
                // this keep each channel copy's own identity, channel, member and price settings.
                // If the copy fails, the error is only logged and the update still proceeds with
                // whatever was copied.
                BeanUtils.copyAllPropertysNotNull(rsResourceGoodsDomain, rsResourceGoods);
            } catch (Exception e) {
                logger.error("updateChannelGoods", e);
            }
            rsResourceGoodsDomain.setGoodsId(goods.getGoodsId());
            rsResourceGoodsDomain.setGoodsCode(goods.getGoodsCode());
            rsResourceGoodsDomain.setChannelCode(goods.getChannelCode());
            rsResourceGoodsDomain.setMemberCode(goods.getMemberCode());
            rsResourceGoodsDomain.setMemberName(goods.getMemberName());
            // 渠道调价这部分属性保留
            rsResourceGoodsDomain.setPricesetAsprice(goods.getPricesetAsprice());
            rsResourceGoodsDomain.setPricesetBaseprice(goods.getPricesetBaseprice());
            rsResourceGoodsDomain.setPricesetNprice(goods.getPricesetNprice());
            rsResourceGoodsDomain.setPricesetMakeprice(goods.getPricesetMakeprice());
            // 不更新sku
            rsResourceGoodsDomain.setRsSkuDomainList(null);
            rsResourceGoodsDomain.setGoodsOldcode(goods.getGoodsOldcode()); // 商品老编码
            rsResourceGoodsDomain.setGoodsCodeOld(goods.getGoodsCodeOld()); // 旧商品Code
            rsResourceGoodsDomain.setGoodsOrigin(goods.getGoodsOrigin()); // 商品产地
            rsResourceGoodsDomain.setChannelName(goods.getChannelName()); // 渠道名称
            rsResourceGoodsDomain.setGoodsShowno(goods.getGoodsShowno()); // 商品展示编号
            rsResourceGoodsDomain.setGoodsSale1(goods.getGoodsSale1());
            updateResourceGoods(rsResourceGoodsDomain);
        }
    }

    /**
     * 判断是否还有有效商品使用该物流模板，有则返回false
     */
    @Override
    public boolean checkLogistics(String freightExpCode, String tenantCode, String memberCode) {
        // Only valid goods of the given tenant and member are scanned. The freight code is
        // compared by equals, so a null freightExpCode never matches and the result is true.
        List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(
                        getQueryMapParam("tenantCode,memberCode,validFlag", new Object[]{ tenantCode, memberCode,true}));
        if (null != goodsList && goodsList.size()>0 ) {
            for (RsResourceGoods rsResourceGoods : goodsList) {
                if (null != rsResourceGoods.getFreightTemCode()
                        && rsResourceGoods.getFreightTemCode().equals(freightExpCode)) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 取消渠道化之后，只要有一条sku数据不是待审核，就不做任何处理
     */
    @Override
    public void updateCannelSku(List<Integer> skuIds) throws ApiException {
        // Null is rejected, but an empty list passes this check and then fails at get(0).
        if (null == skuIds) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateCannelSku.null");
        }
        // 1.被取消渠道化的数据恢复成未审核的状态
        rsSkuService.updateGoodsCannelSkuList(skuIds);
        // 2.取第一条记录，获得goodsCode及tenantCode
        RsSku rsSku = rsSkuService.getSku(skuIds.get(0));
        if (rsSku == null) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateCannelSku.null", "数据为空");
        }
        // 3.通过goodsCode tenantCode 查该商品下的sku
        List<RsSku> qlist = rsSkuService.querySkuByGoodsCode(rsSku.getGoodsCode(), rsSku.getTenantCode());
        if (ListUtil.isEmpty(qlist)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateCannelSku.qlist");
        }
        // 4.通过goodsCode 查goods
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(
                        getQueryParamMap("tenantCode,goodsCode", new Object[]{rsSku.getTenantCode(),rsSku.getGoodsCode()}));
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateCannelSku.goods");
        }
        // 5.sku都待审核且商品不是待审核时，取消商品渠道化；否则不做任何处理
        for (RsSku sku : qlist) {
            if (ResourcesConstants.DATA_OPBILLSTATE_0 != sku.getDataOpbillstate()) {
                return;
            }
        }
        // Goods already in state 0 are left as is. Otherwise the goods channelization is
        // cancelled.
        if (ResourcesConstants.DATA_OPBILLSTATE_0 != rsResourceGoods.getDataOpbillstate()) {
            updateGoodsCannel(rsResourceGoods, false, false);
        }
    }

    /**
     * SKU审核通过，不做处理
     */
    @Override
    public void updateAuditSkuPass(List<Integer> skuIds) {
    }

    @Override
    public void updateSku(RsSkuDomain rsSkuDomain) throws ApiException {
        if (null == rsSkuDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSku.null");
        }
        // Looks the sku up by id first, then by tenantCode and skuCode. The stored id and audit
        // state always override what the caller sent.
        RsSku oldRsSku = rsSkuService.getSku(rsSkuDomain.getSkuId());
        if (null == oldRsSku) {
            oldRsSku = rsSkuService.getSkuByCode(getQueryParamMap("tenantCode,skuCode",new Object[]{rsSkuDomain.getTenantCode(),rsSkuDomain.getSkuCode()}));
            if (oldRsSku == null) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSku.null", "数据为空");
            }
        }
        rsSkuDomain.setSkuId(oldRsSku.getSkuId());
        // Keeps the stored audit state so this update cannot change it.
        rsSkuDomain.setDataOpbillstate(oldRsSku.getDataOpbillstate());
        rsSkuService.updateSku(rsSkuDomain);
    }

    @Override
    public Map<String, Object> goodsService(String goodsStr) throws ApiException {
        Map<String, Object> result = new HashMap<String, Object>();
        return result;
    }

    /**
     * Takes a map from skuCode to new supply number. It locks every affected sku and goods row,
     * writes each sku's supply number, then recomputes every touched goods total as the sum of all
     * its skus. Empty map or blank tenant throws before anything is written.
     */
    @Override
    public String updateStockJst(Map<String, Object> map, String tenantCode) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "map = null");
        }
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "tenantCode = null");
        }
        // The map keys become one comma-joined skuCode filter. For example, keys A1 and B2 give
        // "A1,B2". The trailing comma is removed below.
        Set<String> skuCodeSet = map.keySet();
        StringBuffer skuCodeStr = new StringBuffer();
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        for (String skuCode : skuCodeSet) {
            skuCodeStr.append(skuCode).append(",");
        }
        // Guards deleteCharAt against an empty buffer. The buffer cannot be empty here because the
        // map was checked non-empty, but the guard keeps the call from going out of range.
        if (StringUtils.isNotBlank(skuCodeStr.toString())) {
            skuCodeStr.deleteCharAt(skuCodeStr.length() - 1);
        }
        param.put("skuCode", skuCodeStr.toString()); // skuCode and tenantCode
        QueryResult<RsSkuDomain> rsSkuDomainQueryResult = rsSkuService.querySkuPage(param);
        if (ListUtil.isEmpty(rsSkuDomainQueryResult.getList())) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "skuDomains = null");
        }
        // Keyed by "memberCode-skuNo" and "memberCode-goodsNo", so several skus of one goods
        // collapse to one goods lock and each row is locked once.
        Map<String, RsSkuDomain> skuLock = new HashMap<String, RsSkuDomain>();
        Map<String, RsSkuDomain> goodsLock = new HashMap<String, RsSkuDomain>();
        for (RsSkuDomain rsSkuDomain : rsSkuDomainQueryResult.getList()) {
            skuLock.put(rsSkuDomain.getMemberCode() + "-" + rsSkuDomain.getSkuNo(), rsSkuDomain);
            goodsLock.put(rsSkuDomain.getMemberCode() + "-" + rsSkuDomain.getGoodsNo(), rsSkuDomain);
        }
        HashMap<String, Object> skuLockParam = new HashMap<String, Object>();
        Set<String> skuLockStr = skuLock.keySet();
        for (String sku : skuLockStr) {
            // The key is split back on "-". This only yields memberCode and number when neither
            // part contains a dash itself, because anything after a second dash is dropped.
            String[] memberSkuNo = sku.split("-");
            // The same param map is reused for every lock call; each iteration overwrites
            // memberCode and skuNo. The sku lock carries no tenantCode, while the goods lock below
            // does.
            skuLockParam.put("memberCode", memberSkuNo[0]);
            skuLockParam.put("skuNo", memberSkuNo[1]);
            // A failed lock aborts the whole update with an exception before any supply number is
            // written.
            if (!rsSkuService.lockGoodsDataByNo(skuLockParam)) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "lockGoodsDataByNo is error", JsonUtil.buildNormalBinder().toJson(memberSkuNo));
            }
        }
        HashMap<String, Object> goodsLockParam = new HashMap<String, Object>();
        goodsLockParam.put("tenantCode", tenantCode);
        Set<String> goodsLockStr = goodsLock.keySet();
        for (String goods : goodsLockStr) {
            String[] memberGoodsNo = goods.split("-");
            goodsLockParam.put("memberCode", memberGoodsNo[0]);
            goodsLockParam.put("goodsNo", memberGoodsNo[1]);
            if (!lockGoodsDataByNo(goodsLockParam)) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "lockGoodsDataByNo is error", JsonUtil.buildNormalBinder().toJson(memberGoodsNo));
            }
        }
        // 开始批量修改sku
        Set<String> goodsCodeSet = new HashSet<String>();
        // The skus are queried again after locking, so the rows written are the ones read under
        // the lock, not the unlocked first read.
        rsSkuDomainQueryResult = rsSkuService.querySkuPage(param);
        HashMap<String, Object> skuStokMap = new HashMap<String, Object>();
        skuStokMap.put("tenantCode", tenantCode);
        if (ListUtil.isNotEmpty(rsSkuDomainQueryResult.getList())) {
            for (RsSkuDomain rsSkuDomain : rsSkuDomainQueryResult.getList()) {
                skuStokMap.put("skuCode", rsSkuDomain.getSkuCode());
                // A sku returned by the query whose code is not a map key gets a null supply
                // number here.
                skuStokMap.put("goodsSupplynum", map.get(rsSkuDomain.getSkuCode()));
                rsSkuService.updateGoodsSupplynum(skuStokMap);
                goodsCodeSet.add(rsSkuDomain.getGoodsCode());
            }
        }
        // If no goods code was collected, the call fails rather than returning "success" with no
        // totals updated.
        if (ListUtil.isEmpty(goodsCodeSet)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "goodsCodeSet is null", JsonUtil.buildNormalBinder().toJson(goodsCodeSet));
        }
        HashMap<String, Object> paramGoodsCode = new HashMap<String, Object>();
        HashMap<String, Object> goodsNumParam = new HashMap<String, Object>();

        BigDecimal goodsSupplynum = BigDecimal.ZERO;
        paramGoodsCode.put("tenantCode", tenantCode);
        goodsNumParam.put("tenantCode", tenantCode);
        if (ListUtil.isNotEmpty(goodsCodeSet)) {
            for (String goodsCode : goodsCodeSet) {
                // Reset per goods, so each total is that goods' own sum. For example, skus with 3
                // and 5 give a goods supply of 8.
                goodsSupplynum = BigDecimal.ZERO;
                paramGoodsCode.put("goodsCode", goodsCode);
                QueryResult<RsSkuDomain> skuByCodeList = rsSkuService.querySkuPage(paramGoodsCode);
                if (ListUtil.isEmpty(skuByCodeList.getList())) {
                    throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStockJst", "skuByCodeList is null", JsonUtil.buildNormalBinder().toJson(goodsCodeSet));
                }
                for (RsSkuDomain rsSkuDomain : skuByCodeList.getList()) {
                    // BigDecimal.add throws a NullPointerException if any sku has a null supply
                    // number.
                    goodsSupplynum = goodsSupplynum.add(rsSkuDomain.getGoodsSupplynum());
                }
                goodsNumParam.put("goodsSupplynum", goodsSupplynum);
                goodsNumParam.put("goodsCode", goodsCode);
                updateGoods(goodsNumParam);
            }
        }
        return "success";
    }

    @Override
    public List<RsResourceGoods> checkGoodsNo(String goodsNo, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(goodsNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.checkGoodsNo.param.null");
        }
        // Returns every goods with this number in the tenant; an empty list means the number is
        // unused.
        return rsResourceGoodsMapper.query(getQueryMapParam("goodsNo,tenantCode",new Object[]{goodsNo,tenantCode}));
    }

    @Override
    public QueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagPage(Map<String, Object> map) {
        List<RsResourceGoodsRtagReDomain> rsResourceGoodsReDomainList = rsResourceGoodsMapper.queryResourcesGoodsRtagPage(map);
        QueryResult<RsResourceGoodsRtagReDomain> queryResult = new QueryResult<RsResourceGoodsRtagReDomain>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query over the same map, so it can differ
        // from the list size when paging keys are present.
        pageTools.setRecordCount(countResourcesGoodsRtag(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsReDomainList);
        return queryResult;
    }

    @Override
    public QueryResult<RsResourceGoodsRtagReDomain> querySkuGoodsRtagPage(Map<String, Object> map) {
        List<RsResourceGoodsRtagReDomain> rsResourceGoodsReDomainList = rsResourceGoodsMapper.querySkuGoodsRtagPage(map);
        QueryResult<RsResourceGoodsRtagReDomain> queryResult = new QueryResult<RsResourceGoodsRtagReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSkuGoodsRtag(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsReDomainList);
        return queryResult;
    }

    @Override
    public QueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagByGoodsClass(String goodsClassCode, String tenantCode) {
        if (StringUtils.isBlank(goodsClassCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        QueryResult<RsGoodsClassconf> rsGoodsClassconfQueryResult = rsGoodsClassconfService.queryGoodsClassconfPage(getQueryMapParam("goodsClassCode,tenantCode",new Object[]{goodsClassCode,tenantCode}));
        if (null == rsGoodsClassconfQueryResult || ListUtil.isEmpty(rsGoodsClassconfQueryResult.getList())) {
            return null;
        }
        // Groups config values by config type. For example, type brand with values b1 and b2
        // becomes the entry brand=[b1, b2], which is passed as query parameters.
        Map<String, Object> mapList = makeConflist(rsGoodsClassconfQueryResult.getList());
        mapList.put("tenantCode", tenantCode);
        List<RsResourceGoodsRtagReDomain> rsResourceGoodsReDomainList = rsResourceGoodsMapper.queryResourcesGoodsRtagByGoodsClass(mapList);

        QueryResult<RsResourceGoodsRtagReDomain> queryResult = new QueryResult<RsResourceGoodsRtagReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countResourcesGoodsRtagByGoodsClass(mapList));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsReDomainList);
        return queryResult;
    }

    /**
     * Returns null on empty input; the only caller checks for emptiness before calling.
     */
    private Map<String, Object> makeConflist(List<RsGoodsClassconf> rsGoodsClassconfs) {
        if (ListUtil.isEmpty(rsGoodsClassconfs)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        List<String> list = null;
        for (RsGoodsClassconf rsGoodsClassconf : rsGoodsClassconfs) {
            list = (List<String>) map.get(rsGoodsClassconf.getGoodsClassconfType());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(rsGoodsClassconf.getGoodsClassconfType(), list);
            }
            list.add(rsGoodsClassconf.getGoodsClassconfValue());
        }
        return map;
    }

    /**
     * 调用京东最新的库存
     * @param tenantCode  租户
     * @param skuNums  sku
     * @param area  地区
     */
    @Override
    public String stockGetNewStockById(String tenantCode, String skuNums, String area) throws ApiException {
        String str = "";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuNums", skuNums);
        map.put("area", area);
        map.put("tenantCode", tenantCode);
        try {
            // Any failure is logged and the empty string is returned, so callers cannot tell an
            // error from an empty reply.
            str = (String) getInternalRouter().inInvoke("omns.jd.getNewStockById", map);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsServiceImpl.stockGetNewStockById", map.toString());
        }
        return str;
    }

    @Override
    public List<RsSenddata> updateSkuChannel(String goodsCode, String skuCode, String skuOldcode, String tenantCode)
                    throws ApiException {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(skuCode) || StringUtils.isBlank(skuOldcode)
                        || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", skuOldcode);
        map.put("tenantCode", tenantCode);
        // skuOldcode names the source sku. Its goods is the one that gets locked and read, and the
        // channel copy's goodsCode is set afterwards.
        RsSku parentRsSku = rsSkuService.getSkuByCode(map);
        if (null == parentRsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.parentRsSku", map.toString());
        }
        String parentGoodsCode = parentRsSku.getGoodsCode();
        // 只对商品加锁
        map.put("goodsCode", parentGoodsCode);
        // 加锁后再查询商品
        if (!lockGoodsData(map)) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuChannel.rsResourceGoods", map.toString());
        }
        // The source sku is read again by its own code, now with goodsCode also in the filter.
        map.put("skuCode", parentRsSku.getSkuCode());
        RsSku oldRsSku = rsSkuService.getSkuByCode(map);
        if (null == oldRsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.oldRsSku2", map.toString());
        }
        // 渠道的更新数据是根据主体的数据推过去的
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        try {
            // The sku copy runs after the goods copy, so sku values win on shared property names.
            // Copy errors are ignored, and the explicit setters below fix the key fields.
            BeanUtils.copyAllPropertys(editSkuDomain, rsResourceGoods);
            BeanUtils.copyAllPropertys(editSkuDomain, oldRsSku);
        } catch (Exception e) {
        }
        editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        editSkuDomain.setSkuCode(oldRsSku.getSkuCode());
        editSkuDomain.setSkuBarcode(oldRsSku.getSkuBarcode());
        editSkuDomain.setSkuId(oldRsSku.getSkuId());
        editSkuDomain.setGoodsCode(goodsCode);

        return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain, rsResourceGoods, oldRsSku));
    }

    @Override
    public List<RsSenddata> updateSkuBatchEdit(List<EditSkuDomain> editSkuDomainList) throws ApiException {
        if (ListUtil.isEmpty(editSkuDomainList)) {
            return null;
        }
        // SKU的排序
        editSkuDomainList = editSkuDomainSort(editSkuDomainList);
        List<RsSenddata> relist = new ArrayList<RsSenddata>();
        for (EditSkuDomain editSkuDomain : editSkuDomainList) {
            // 修改
            List<RsSenddata> rlist = updateSkuEdit(editSkuDomain);
            // 汇总待发送数据
            if (ListUtil.isNotEmpty(rlist)) {
                relist.addAll(rlist);
            }
        }
        return relist;
    }
   
	//统一更新，返回数据放到RsSenddata里面
	@Override
	public List<RsSenddata> updateSkuEdit(EditSkuDomain editSkuDomain) throws ApiException {
		// A null request is rejected before any lookup or lock.
		if(null==editSkuDomain){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit", "editSkuDomain = null");  
		}
		//数据校验
		String msg=checkSkuEdit(editSkuDomain);
		// Any message from checkSkuEdit aborts the edit, and that message is used as the error
		// text.
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.checkSku", msg);  
		}
		
		//memberCcode为空或为"null"时清除
		String memberCcode=editSkuDomain.getMemberCcode();
		// The literal text "null" is treated like a blank memberCcode.
		if(StringUtils.isBlank(memberCcode)||"null".equals(memberCcode)){
			editSkuDomain.setMemberCcode(null);
		}
		// When only skuNo is given, it is resolved to skuCode, goodsCode, skuId and channelCode
		// first. This must run before the goodsCode check below, which would otherwise reject the
		// request.
		if(StringUtils.isNotBlank(editSkuDomain.getSkuNo())&& StringUtils.isBlank(editSkuDomain.getSkuCode()) && null==editSkuDomain.getSkuId()){
			//通过skuNo修改时候货号时处理
			RsSku oldRsSku=rsSkuService.getSkuBySkuNo(editSkuDomain.getSkuNo(),editSkuDomain.getMemberCode(),editSkuDomain.getMemberCcode(),editSkuDomain.getChannelCode(),editSkuDomain.getTenantCode());
			if(null!=oldRsSku){
				editSkuDomain.setChannelCode(oldRsSku.getChannelCode());
				editSkuDomain.setSkuCode(oldRsSku.getSkuCode());
				editSkuDomain.setGoodsCode(oldRsSku.getGoodsCode());
				editSkuDomain.setSkuId(oldRsSku.getSkuId());
			}else{
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.oldRsSku3", editSkuDomain.getSkuNo()+ "="+editSkuDomain.getMemberCode()+ "="+editSkuDomain.getMemberCcode()+ "="+editSkuDomain.getChannelCode()+ "="+editSkuDomain.getTenantCode());
			}
		}
		
		// goodsCode is required here, whether it came from the request or from the skuNo lookup.
		if (StringUtils.isBlank(editSkuDomain.getGoodsCode())) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.goodsCode", "goodsCode is null");  
		}
	
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("goodsCode", editSkuDomain.getGoodsCode());
		map.put("tenantCode", editSkuDomain.getTenantCode());
		
		// The goods row is locked by goodsCode and tenantCode before it is read, so the later
		// stock and state updates work on the locked row. A failed lock aborts the whole edit.
		if(!lockGoodsData(map)){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.lockGoodsData", map.toString());  	
		}	
		
		RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
		if(null == rsResourceGoods){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsResourceGoods", map.toString());  
		} 
		
		// The goods eocode always comes from the stored goods. The name is only filled in when the
		// request leaves it blank.
		editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
		if(StringUtils.isBlank(editSkuDomain.getGoodsName())){
			editSkuDomain.setGoodsName(rsResourceGoods.getGoodsName());
		}
		
		
		RsSku oldRsSku =  null;
		// Without a skuCode the sku is fetched by skuId. This path is taken when the skuNo lookup
		// above filled skuId.
		if(StringUtils.isBlank(editSkuDomain.getSkuCode())){
			//通过skuId获取sku信息
			oldRsSku =  rsSkuService.getSku(editSkuDomain.getSkuId());
		}else{
			oldRsSku =  rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode",new Object[]{editSkuDomain.getSkuCode(), editSkuDomain.getTenantCode()}));
		}
		// The error carries skuId even when the lookup used skuCode.
		if(null==oldRsSku){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.oldRsSku1", editSkuDomain.getSkuId()+"");
		}
		
		// The collected send data is saved as one batch, and its result is returned.
		return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain,rsResourceGoods,oldRsSku));
	}

	//修改sku信息，判断商品状态，更新商品表
	private List<RsSenddataDomain> saveSkuEdit(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods, RsSku oldRsSku){
		// Returns null when any input is missing. The caller only reaches here with all three set.
		if (null==oldRsSku || null==editSkuDomain || null==rsResourceGoods) {
			return null;
		} 

		Map<String, Object> map =new HashMap<String, Object>();
		// A blank type defaults to "0", which skips the ordered amount subtraction.
		if(StringUtils.isBlank(editSkuDomain.getType())){
			editSkuDomain.setType("0");
		}
		
		logger.error("rs.RsResourceGoodsServiceImpl.saveSkuEdit", 
				"DgoodsPic"+editSkuDomain.getDgoodsPic()+
				"——DataPic"+rsResourceGoods.getDataPic()+
				"——ChannelName"+rsResourceGoods.getChannelName());
		// DgoodsPic "0" drops the submitted file list and keeps the stored goods picture when one
		// exists.
		if("0".equals(editSkuDomain.getDgoodsPic())){
			editSkuDomain.setRsGoodsFileDomainList(null);
			if(StringUtils.isNotBlank(rsResourceGoods.getDataPic())){
				editSkuDomain.setDataPic(rsResourceGoods.getDataPic());
			}
		}
		// Null or negative ordered amounts count as zero, so the subtractions below never add
		// stock back.
		if(null==oldRsSku.getGoodsOrdnum()){oldRsSku.setGoodsOrdnum(BigDecimal.ZERO);}
		if(null==oldRsSku.getGoodsOrdweight()){oldRsSku.setGoodsOrdweight(BigDecimal.ZERO);}
		if(oldRsSku.getGoodsOrdnum().compareTo(BigDecimal.ZERO)<0){
			oldRsSku.setGoodsOrdnum(BigDecimal.ZERO);
		}
		if(oldRsSku.getGoodsOrdweight().compareTo(BigDecimal.ZERO)<0){
			oldRsSku.setGoodsOrdweight(BigDecimal.ZERO);
		}if("1".equals(editSkuDomain.getType())){
			// Only positive quantities are adjusted. When goodsNum exceeds the ordered count,
			// goodsWeight must be non-null because it is subtracted too.
			if(null!=editSkuDomain.getGoodsNum() && editSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO)>0) {
				if(editSkuDomain.getGoodsNum().compareTo(oldRsSku.getGoodsOrdnum())>0) {
					editSkuDomain.setGoodsNum(editSkuDomain.getGoodsNum().subtract(oldRsSku.getGoodsOrdnum()));
					editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsWeight().subtract(oldRsSku.getGoodsOrdweight()));
				}else{editSkuDomain.setGoodsNum(BigDecimal.ZERO);editSkuDomain.setGoodsWeight(BigDecimal.ZERO);}
			}
			if(null!=editSkuDomain.getGoodsSupplynum() && editSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO)>0) {
				if(editSkuDomain.getGoodsSupplynum().compareTo(oldRsSku.getGoodsOrdnum())>0) {
					editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsSupplynum().subtract(oldRsSku.getGoodsOrdnum()));
					editSkuDomain.setGoodsSupplyweight(editSkuDomain.getGoodsSupplyweight().subtract(oldRsSku.getGoodsOrdweight()));
				}else{editSkuDomain.setGoodsSupplynum(BigDecimal.ZERO);editSkuDomain.setGoodsSupplyweight(BigDecimal.ZERO);}
			}
		}
		
		// Goods fields are only added to the update map when the request supplies a non-blank
		// value, so empty fields leave stored data untouched.
		map.put("goodsCode", rsResourceGoods.getGoodsCode());
		map.put("tenantCode", rsResourceGoods.getTenantCode());
		if(StringUtils.isNotBlank(editSkuDomain.getGinfoCode())) map.put("ginfoCode", editSkuDomain.getGinfoCode());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec())) map.put("goodsSpec", editSkuDomain.getGoodsSpec());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec1())) map.put("goodsSpec1", editSkuDomain.getGoodsSpec1());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec2())) map.put("goodsSpec2", editSkuDomain.getGoodsSpec2());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec3())) map.put("goodsSpec3", editSkuDomain.getGoodsSpec3());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec4())) map.put("goodsSpec4", editSkuDomain.getGoodsSpec4());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec5())) map.put("goodsSpec5", editSkuDomain.getGoodsSpec5());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty())) map.put("goodsProperty", editSkuDomain.getGoodsProperty());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty1())) map.put("goodsProperty1", editSkuDomain.getGoodsProperty1());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty2())) map.put("goodsProperty2", editSkuDomain.getGoodsProperty2());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty3())) map.put("goodsProperty3", editSkuDomain.getGoodsProperty3());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty4())) map.put("goodsProperty4", editSkuDomain.getGoodsProperty4());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty5())) map.put("goodsProperty5", editSkuDomain.getGoodsProperty5());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsUnitstr())) map.put("goodsUnitstr", editSkuDomain.getGoodsUnitstr());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsWeightstr())) map.put("goodsWeightstr", editSkuDomain.getGoodsWeightstr());
		// An explicit classtreeShopcode wins. Otherwise the first shop entry supplies both the
		// class code and the name.
		if(StringUtils.isNotBlank(editSkuDomain.getClasstreeShopcode())) map.put("classtreeShopcode", editSkuDomain.getClasstreeShopcode());
		else if(ListUtil.isNotEmpty(editSkuDomain.getRsGoodsShopDomainList())){
			map.put("classtreeShopcode", editSkuDomain.getRsGoodsShopDomainList().get(0).getGoodsClassCode());
			map.put("classtreeShopname", editSkuDomain.getRsGoodsShopDomainList().get(0).getGoodsClassName());
		}
		// An explicit classtreeShopname overrides the name taken from the first shop entry.
		if(StringUtils.isNotBlank(editSkuDomain.getClasstreeShopname())) map.put("classtreeShopname", editSkuDomain.getClasstreeShopname());
		// goodsPro is also set on the goods model so the sku update below sees the new value.
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsPro())){
			map.put("goodsPro", editSkuDomain.getGoodsPro());
			rsResourceGoods.setGoodsPro(editSkuDomain.getGoodsPro());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getSaleChannel())) map.put("saleChannel", editSkuDomain.getSaleChannel());
		if(null!=editSkuDomain.getGoodsSdate()) map.put("goodsSdate", editSkuDomain.getGoodsSdate());
		if(null!=editSkuDomain.getGoodsEdate()) map.put("goodsEdate", editSkuDomain.getGoodsEdate());
		//统一同步这些时间
		if(null!=editSkuDomain.getSkuOdate()) {map.put("skuOdate", editSkuDomain.getSkuOdate());map.put("goodsOdate", editSkuDomain.getSkuOdate());}
		if(null!=editSkuDomain.getSkuHdate()) {map.put("skuHdate", editSkuDomain.getSkuHdate());map.put("goodsHdate", editSkuDomain.getSkuHdate());}
		
		// Warehouse fields are checked for null only, so an empty string still overwrites the
		// stored value.
		if(null!=editSkuDomain.getWarehouseCode()) {
			map.put("warehouseCode", editSkuDomain.getWarehouseCode());
			rsResourceGoods.setWarehouseCode(editSkuDomain.getWarehouseCode());
		}
		if(null!=editSkuDomain.getWarehouseName()) {
			map.put("warehouseName", editSkuDomain.getWarehouseName());
			rsResourceGoods.setWarehouseName(editSkuDomain.getWarehouseName());
		}
		// Goods stock changes come first, then the sku edit results are appended. A null result is
		// replaced with an empty list so that appending works.
		List<RsSenddataDomain> rsSenddataList=updateGoodsNum(oldRsSku,editSkuDomain,rsResourceGoods,map);
		if(null==rsSenddataList)	rsSenddataList=new ArrayList<RsSenddataDomain>();
		
		List<RsSenddataDomain> skursSenddataList=rsSkuService.updateSkuEdit(editSkuDomain,rsResourceGoods);
		if(ListUtil.isNotEmpty(skursSenddataList))rsSenddataList.addAll(skursSenddataList);
		
		
		//库单单品状态
		Integer dataOpbillstate=rsResourceGoods.getDataOpbillstate();
		if(null==dataOpbillstate){
			dataOpbillstate=0;
		}
		Map<String, Object> goodsmap=new HashMap<String, Object>();
		goodsmap.put("goodsCode", rsResourceGoods.getGoodsCode());
		goodsmap.put("tenantCode", rsResourceGoods.getTenantCode()); 
		// Goods in state 0 move to state 1 once any of its skus is in state 1. State 1 falls back
		// to 0 when no sku is in state 1. Either change is only written when goodsEdit is null or
		// false.
		if(dataOpbillstate==ResourcesConstants.DATA_OPBILLSTATE_0){
			Map<String, Object> skumap=new HashMap<String, Object>();
			skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
			skumap.put("tenantCode", rsResourceGoods.getTenantCode());
			skumap.put("goodsCode", rsResourceGoods.getGoodsCode());	
			QueryResult<RsSku> qlist=rsSkuService.querySkuOnePage(skumap);
			if(null !=qlist && ListUtil.isNotEmpty(qlist.getList())){
				goodsmap.put("dataState", ResourcesConstants.GOODS_DATA_STATE_2);
				goodsmap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1); 
				goodsmap.put("tenantCode", rsResourceGoods.getTenantCode());
				goodsmap.put("goodsCode", rsResourceGoods.getGoodsCode());	
				if(null==editSkuDomain.getGoodsEdit() || !editSkuDomain.getGoodsEdit()){

					updateGoods(map);
				}
			}
		}else if(dataOpbillstate==ResourcesConstants.DATA_OPBILLSTATE_1){
			Map<String, Object> skumap=new HashMap<String, Object>();
			skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
			skumap.put("tenantCode", rsResourceGoods.getTenantCode());
			skumap.put("goodsCode", rsResourceGoods.getGoodsCode());	
			QueryResult<RsSku> qlist=rsSkuService.querySkuOnePage(skumap);
			if(null ==qlist || ListUtil.isEmpty(qlist.getList())){
				goodsmap.put("dataState", ResourcesConstants.GOODS_DATA_STATE_0);
				goodsmap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0); 
				goodsmap.put("tenantCode", rsResourceGoods.getTenantCode());
				goodsmap.put("goodsCode", rsResourceGoods.getGoodsCode());	
				if(null==editSkuDomain.getGoodsEdit() || !editSkuDomain.getGoodsEdit()){
					updateGoods(map);
				}
			}
		}		
				
		
		return rsSenddataList;
		
	}
	
	private List<RsSenddataDomain> updateGoodsNum(RsSku oldRsSku,EditSkuDomain editSkuDomain,RsResourceGoods rsResourceGoods,Map<String, Object> map){
		List<RsSenddataDomain> rsSenddataDomainList=new ArrayList<RsSenddataDomain>();
		if(null==oldRsSku||null==editSkuDomain||null==map){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsNum.param");
		}
		// Null supply figures on the goods or the old SKU count as zero, so the subtractions below
		// never hit a null. The null checks at the start leave out rsResourceGoods, so a null one
		// fails here.
		if(null==rsResourceGoods.getGoodsSupplynum()){
			rsResourceGoods.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if(null==rsResourceGoods.getGoodsSupplyweight()){
			rsResourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);
		}
		if(null==oldRsSku.getGoodsSupplynum()){
			oldRsSku.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if(null==oldRsSku.getGoodsSupplyweight()){
			oldRsSku.setGoodsSupplyweight(BigDecimal.ZERO);
		}
		if(null!=editSkuDomain.getGoodsSupplynum()){
			// The stored total is corrected by the change on this SKU only: old total minus the
			// SKU's old supply plus its new one. For example, a total of 100 with the SKU going
			// from 30 to 45 gives 100 - 30 + 45 = 115, which goes into both goodsSupplynum and
			// goodsNum in the map.
			BigDecimal supplyNum =rsResourceGoods.getGoodsSupplynum().subtract(oldRsSku.getGoodsSupplynum()).add(editSkuDomain.getGoodsSupplynum());
			map.put("goodsSupplynum", supplyNum);
			map.put("goodsNum",supplyNum);
			// The entity is given the edited SKU's own figures, not the corrected total that went
			// into the map. The map drives the database update, while the entity is what is sent
			// on for sync.
			rsResourceGoods.setGoodsSupplynum(editSkuDomain.getGoodsSupplynum());
			rsResourceGoods.setGoodsNum(editSkuDomain.getGoodsNum());
		}
		if(null!=editSkuDomain.getGoodsSupplyweight()){
			// Weight follows the same rule as quantity: total minus the SKU's old weight plus its
			// new weight, written to both weight keys in the map.
			BigDecimal goodsSupplyweight =rsResourceGoods.getGoodsSupplyweight().subtract(oldRsSku.getGoodsSupplyweight()).add(editSkuDomain.getGoodsSupplyweight());
			map.put("goodsSupplyweight", goodsSupplyweight);
			map.put("goodsWeight",goodsSupplyweight);
			rsResourceGoods.setGoodsSupplyweight(editSkuDomain.getGoodsSupplyweight());
			rsResourceGoods.setGoodsWeight(editSkuDomain.getGoodsWeight());
		}
		if(null!=editSkuDomain.getPricesetNprice()){
		    map.put("pricesetNprice", editSkuDomain.getPricesetNprice());
		    rsResourceGoods.setPricesetNprice(editSkuDomain.getPricesetNprice());
		}
		if(null!=editSkuDomain.getPricesetMakeprice()){
		    map.put("pricesetMakeprice", editSkuDomain.getPricesetMakeprice());
		    rsResourceGoods.setPricesetMakeprice(editSkuDomain.getPricesetMakeprice());
		}
		if(null!=editSkuDomain.getPricesetAsprice()){
		    map.put("pricesetAsprice", editSkuDomain.getPricesetAsprice());
		    rsResourceGoods.setPricesetAsprice(editSkuDomain.getPricesetAsprice());
		}
		if(null!=editSkuDomain.getGoodsType()){
		    map.put("goodsType", editSkuDomain.getGoodsType());
		    rsResourceGoods.setGoodsType(editSkuDomain.getGoodsType());
		}
		if(null!=editSkuDomain.getPricesetType()){
		    map.put("pricesetType", editSkuDomain.getPricesetType());
		    rsResourceGoods.setPricesetType(editSkuDomain.getPricesetType());
		}
		if(null!=editSkuDomain.getGoodsTopnum()){
		    map.put("goodsTopnum", editSkuDomain.getGoodsTopnum());
		    rsResourceGoods.setGoodsTopnum(editSkuDomain.getGoodsTopnum());
		}
		if(null!=editSkuDomain.getGoodsMinnum()){
		    map.put("goodsMinnum", editSkuDomain.getGoodsMinnum());
		    rsResourceGoods.setGoodsMinnum(editSkuDomain.getGoodsMinnum());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsRemark())){
		    map.put("goodsRemark", editSkuDomain.getGoodsRemark());
		    rsResourceGoods.setGoodsRemark(editSkuDomain.getGoodsRemark());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsWebremark())){
		    map.put("goodsWebremark", editSkuDomain.getGoodsWebremark());
		    rsResourceGoods.setGoodsWebremark(editSkuDomain.getGoodsWebremark());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsName())){
		    map.put("goodsName", editSkuDomain.getGoodsName());
		    rsResourceGoods.setGoodsName(editSkuDomain.getGoodsName());
		    rsResourceGoods.setGoodsShowname(editSkuDomain.getGoodsName());
		}
		if(null!=editSkuDomain.getGoodsSort()){
		    map.put("goodsSort", editSkuDomain.getGoodsSort());
		    rsResourceGoods.setGoodsSort(editSkuDomain.getGoodsSort());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsDayinfo())){
		    map.put("goodsDayinfo", editSkuDomain.getGoodsDayinfo());
		    rsResourceGoods.setGoodsDayinfo(editSkuDomain.getGoodsDayinfo());
		}
		if(null!=editSkuDomain.getGoodsOneweight()){
		    map.put("goodsOneweight", editSkuDomain.getGoodsOneweight());
		    rsResourceGoods.setGoodsOneweight(editSkuDomain.getGoodsOneweight());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getSaleChannel())){
		    map.put("saleChannel", editSkuDomain.getSaleChannel());
		    rsResourceGoods.setSaleChannel(editSkuDomain.getSaleChannel());
		}
		if(null!=editSkuDomain.getPricesetMakeshow()){
		    map.put("pricesetMakeshow", editSkuDomain.getPricesetMakeshow());
		    rsResourceGoods.setPricesetMakeshow(editSkuDomain.getPricesetMakeshow());
		}
		if(null!=editSkuDomain.getPartsnameName()){
		    map.put("partsnameName", editSkuDomain.getPartsnameName());
		    rsResourceGoods.setPartsnameName(editSkuDomain.getPartsnameName());
		}
		if(null!=editSkuDomain.getClasstreeCode()){
		    map.put("classtreeCode", editSkuDomain.getClasstreeCode());
		    rsResourceGoods.setClasstreeCode(editSkuDomain.getClasstreeCode());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getAreaCode())){
		    map.put("areaCode", editSkuDomain.getAreaCode());
		    rsResourceGoods.setAreaCode(editSkuDomain.getAreaCode());
		}
		if(null!=editSkuDomain.getClasstreeName()){
		    map.put("classtreeName", editSkuDomain.getClasstreeName());
		    rsResourceGoods.setClasstreeName(editSkuDomain.getClasstreeName());
		}
		//编辑文件表资料
		List<RsGoodsFileDomain> rsGoodsFileDomainList=editSkuDomain.getRsGoodsFileDomainList();
		String dataPic= editSkuDomain.getDataPic();
		// A dataPic that is not a picture type is dropped and becomes an empty string, so it can
		// never end up as the main image.
		if (!FileType.fileTypepic(dataPic)){//传过来的原图
			dataPic="";
		}
		// The main image is picked in this order: a default-state picture, then the first file if
		// it is a picture, then the first picture further down the list. A non-picture first file
		// sets picflag so that the loop takes the first later picture instead.
		if(ListUtil.isNotEmpty(rsGoodsFileDomainList) && null!=rsGoodsFileDomainList.get(0)){
			boolean picflag=false;
			if (!FileType.fileTypepic(rsGoodsFileDomainList.get(0).getGoodsFileUrl())){//传过来的原图
				picflag=true;
			}else{
				dataPic=rsGoodsFileDomainList.get(0).getGoodsFileUrl();
			}
			for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
				// Ids, codes and skuCode are cleared because the old file rows are deleted and
				// these are saved again as new rows under the goods code.
				rsGoodsFileDomain.setGoodsFileId(null);
				rsGoodsFileDomain.setGoodsFileCode(null);
				if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
					continue;
				}
				if(picflag) {
					if (FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
						dataPic=rsGoodsFileDomain.getGoodsFileUrl();
						picflag=false;
					}
				}
				rsGoodsFileDomain.setSkuCode(null);
				rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
				rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
				//默认图
				if(rsGoodsFileDomain.getDefaultState()!=null && rsGoodsFileDomain.getDefaultState()==ResourcesConstants.FILE_DEFAULTSTATE_1){
					if (FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
						dataPic=rsGoodsFileDomain.getGoodsFileUrl();
						// The break stops the re-keying of any later files, which are still saved
						// below with their old goods, tenant and member codes.
						break;
					}
				}
			}
		}
		editSkuDomain.setDataPic(dataPic);
		// A blank result leaves the stored dataPic as it was rather than clearing it.
		if(StringUtils.isNotBlank(dataPic)){
			map.put("dataPic", dataPic);
			rsResourceGoods.setDataPic(dataPic);
		}
		logger.error("rs.RsResourceGoodsServiceImpl.dataPic",dataPic);
		//商品是否保存
		if(null==editSkuDomain.getGoodsEdit() || !editSkuDomain.getGoodsEdit()){
			updateGoods(map);
			//保存同步数据
			List<RsResourceGoods> rsResourceGoodsList=new ArrayList<RsResourceGoods>();
			rsResourceGoodsList.add(rsResourceGoods);
			List<RsSenddataDomain> rsSenddataList=saveSenddataList(rsResourceGoodsList,"esupdate");
			if(ListUtil.isNotEmpty(rsSenddataList)){
				rsSenddataDomainList.addAll(rsSenddataList);
			}
		}
		//保存商品文件表资料
		if(ListUtil.isNotEmpty(rsGoodsFileDomainList)){
			// The delete runs only when a new list was sent, so an empty or missing list keeps the
			// existing files. It uses the request's tenant code, while the files saved are stamped
			// with the goods' tenant code.
			rsGoodsOtherService.delGoodsFileByGoodsCode(getQueryParamMap("goodsCode,tenantCode", new Object[]{rsResourceGoods.getGoodsCode(),editSkuDomain.getTenantCode()}));
			rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
		}
		// Shops are handled the same way: they are replaced only when a non-empty list is sent,
		// and each one takes its channel, app and member fields from the goods.
		if(ListUtil.isNotEmpty(editSkuDomain.getRsGoodsShopDomainList())){
			rsGoodsShopService.deleteGoodsShopByGoodsCode(editSkuDomain.getTenantCode(), rsResourceGoods.getGoodsCode());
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
		return rsSenddataDomainList;
	}
	
	/**
	 * Returns an empty string when the request is valid, or the reasons joined with ";" otherwise.
	 * SkuNo can stand in for skuId, skuCode or goodsCode. It also changes the request so that the
	 * stock and weight field pairs agree.
	 */
	private String checkSkuEdit(EditSkuDomain editSkuDomain){
		if(null==editSkuDomain){
			return "参数为空";
		}
		String msg="";
		if(null==editSkuDomain.getSkuId() && StringUtils.isBlank(editSkuDomain.getSkuNo())){
			msg+="SkuNo为空;";
		}
		if(StringUtils.isBlank(editSkuDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}
		if(StringUtils.isBlank(editSkuDomain.getSkuCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())){
			msg+="skuCode为空;";
		}
		if(StringUtils.isBlank(editSkuDomain.getGoodsCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())){
			msg+="goodsCode为空;";
		}
		// If only one of a supply/num pair is given, it is copied to the other field, so editing
		// one stock value saves it to both fields.
		if( null !=editSkuDomain.getGoodsSupplynum()  && null==editSkuDomain.getGoodsNum()){//编辑一个库存保存到两个字段上
			editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
		}
		if(null !=editSkuDomain.getGoodsSupplyweight() && null==editSkuDomain.getGoodsWeight()){
			editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
		}
		if( null==editSkuDomain.getGoodsSupplynum() && null !=editSkuDomain.getGoodsNum()){
			editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsNum());
		}
		if( null==editSkuDomain.getGoodsSupplyweight() && null !=editSkuDomain.getGoodsWeight()){
			editSkuDomain.setGoodsSupplyweight(editSkuDomain.getGoodsWeight());
		}
		// Runs after the null fill-ins above, so when goodsSupplynum is set goodsNum is too and
		// compareTo gets a value. If both were sent and differ, the supply figure wins and
		// overwrites goodsNum.
		if(null !=editSkuDomain.getGoodsSupplynum() && editSkuDomain.getGoodsSupplynum().compareTo(editSkuDomain.getGoodsNum())!=0){//传多个库存字段，保存库存以库存单位字段保存
			editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
		}
		if(null !=editSkuDomain.getGoodsSupplyweight() && editSkuDomain.getGoodsSupplyweight().compareTo(editSkuDomain.getGoodsWeight())!=0){
			editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
		}
		return  msg;
	}
	
	/**
	 * Returns false without touching the database for a null or empty map. A mapper failure is
	 * rethrown with the map contents.
	 */
	private boolean updateGoods(Map<String, Object> map){
		if(null==map || map.isEmpty()){
			return false;
		}
		int i=0;
		try {
			i=rsResourceGoodsMapper.updateGoodsNumByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoods",map.toString(), e);
		}
		return i>0;
	}
	
	private boolean updateGoodsNextByCode(Map<String, Object> map){
		if(null==map || map.isEmpty()){
			return false;
		}
		int i=0;
		try {
			i=rsResourceGoodsMapper.updateGoodsNextByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsNextByCode",map.toString(), e);
		}
		return i>0;
	}
	
	/**
	 * Unlike the update helpers, this one and lockGoodsData do not check for a null map, so a null
	 * map throws a NullPointerException.
	 */
	private boolean lockGoodsDataByNo(Map<String, Object> map){
		if(map.isEmpty()){
			return false;
		}
		int i=0;
		try {
			i=rsResourceGoodsMapper.lockDataByNo(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.lockGoodsDataByNo",map.toString(), e);
		}
		return i>0;
	}
	
	private boolean updateGoodsSpByCode(Map<String, Object> map){
		if(null==map || map.isEmpty()){
			return false;
		}
		int i=0;
		try {
			i=rsResourceGoodsMapper.updateGoodsSp(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsSpByCode",map.toString(), e);
		}
		return i>0;
	}
	
	private boolean lockGoodsData(Map<String, Object> map){
		if(map.isEmpty()){
			return false;
		}
		int i=0;
		try {
			i=rsResourceGoodsMapper.lockDataByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.lockGoodsData",map.toString(), e);
		}
		return i>0;
	}

	public void updateSkuByEdit(EditSkuDomain editSkuDomain) throws ApiException {
		// Data for sync is sent only when the edit produced any.
		List<RsSenddata> rsSenddataList=updateSkuEdit(editSkuDomain);
		if(ListUtil.isNotEmpty(rsSenddataList)){
			getRsSenddataBaseService().sendChData(rsSenddataList);
		}
	}

	@Override
	public List<RsSenddata> saveDisSkuEdit(List<DisRsSkuDomain> disRsSkuList) throws ApiException {
		// A null or empty input returns null rather than an empty list. Entries that makeSkuEdit
		// cannot turn into an edit are skipped.
		if(ListUtil.isEmpty(disRsSkuList)){
			return null;
		}
		List<RsSenddata> rsSenddataList=new ArrayList<RsSenddata>();
		for (DisRsSkuDomain disRsSkuDomain : disRsSkuList) {
			EditSkuDomain editSkuDomain=makeSkuEdit(disRsSkuDomain);
			if(null==editSkuDomain){
				continue;
			}
			List<RsSenddata> goodsSenddataList=updateSkuEdit(editSkuDomain);
			if(ListUtil.isNotEmpty(goodsSenddataList)){
				rsSenddataList.addAll(goodsSenddataList);
			}
		}
		return rsSenddataList;
	}

	@Override
	public List<EditSkuDomain> getMakeDisSkuEdit(List<DisRsSkuDomain> disRsSkuList) {
		if(ListUtil.isEmpty(disRsSkuList)){
			return null;
		}
		List<EditSkuDomain> editSkuDomainList=new ArrayList<EditSkuDomain>();
		for (DisRsSkuDomain disRsSkuDomain : disRsSkuList) {
			EditSkuDomain editSkuDomain=makeSkuEdit(disRsSkuDomain);
			if(null==editSkuDomain){
				continue;
			}
			editSkuDomainList.add(editSkuDomain);
		}
		return editSkuDomainList;
	}

    /**
     * 根据原sku组装sku编辑数据
     */
    private EditSkuDomain makeSkuEdit(DisRsSkuDomain disRsSkuDomain){
        if(null == disRsSkuDomain){
            return null;
        }
        Map<String, Object> parammap = new HashMap<String,Object>();
        parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
        parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
        parammap.put("channelCode", disRsSkuDomain.getChannelCode());
        parammap.put("goodsPro", disRsSkuDomain.getGoodsPro());
        RsSku oldsku = rsSkuService.getRsSkuModelByOldCode(parammap);
        if(null == oldsku){
            this.logger.error("rs.RsResourceGoodsServiceImpl.makeSkuEdit.oldsku", parammap.toString());
            return null;
        }

        EditSkuDomain editSkuDomain = new EditSkuDomain();
        RsSkuDomain rsSkuDomain1 = new RsSkuDomain();

        DisRsResourceGoodsDomain disRsResourceGoodsDomain = disRsSkuDomain.getDisRsResourceGoodsDomain();

        try {

            // Fields from the goods-level domain are copied only when the SKU asks for an edit;
            // the later copies from the old SKU and then the incoming SKU overwrite any same-named
            // field, so the incoming SKU wins, then the stored SKU, then the goods domain.
            if(null != disRsResourceGoodsDomain && disRsSkuDomain.getSkuEdit()){
                BeanUtils.copyAllPropertys(editSkuDomain, disRsResourceGoodsDomain);
            }
            // The three copies share one try block, so a failure in the first copy skips the
            // copies from the old SKU and leaves both targets partly filled; the method still goes
            // on and returns a result.
            BeanUtils.copyAllPropertys(editSkuDomain, oldsku);
            BeanUtils.copyAllPropertys(rsSkuDomain1, oldsku);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.makeSkuEdit.e", e);
        }

        // This copy runs in its own try so that the incoming SKU's values are still applied even
        // when copying the stored SKU failed.
        try {
            BeanUtils.copyAllPropertys(editSkuDomain, disRsSkuDomain);
        } catch (Exception e1) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.makeSkuEdit.e1", e1);
        }
        // The goods code always comes from the stored SKU, overriding whatever the incoming SKU
        // copy put there.
        editSkuDomain.setGoodsCode(oldsku.getGoodsCode());
        /**
         * 价格操作
         */
        if("0".equals(disRsSkuDomain.getDgoodsUprice())){
            //废弃
            editSkuDomain.setPricesetNprice(null);
            editSkuDomain.setPricesetMakeprice(null);
            editSkuDomain.setPricesetAsprice(null);
            editSkuDomain.setPricesetInsideprice(null);
            editSkuDomain.setPricesetBaseprice(null);
        }else{
            // With sync flag "0", the new and make prices are recomputed into the stored-SKU copy
            // by setPrice, and the other three price fields are cleared; any other value instead
            // carries the old prices from the incoming SKU into the as, inside and base price
            // fields.
            if("0".equals(disRsSkuDomain.getDpriceSync())){
                this.setPrice(rsSkuDomain1,disRsSkuDomain,null);
                editSkuDomain.setPricesetNprice(rsSkuDomain1.getPricesetNprice());
                editSkuDomain.setPricesetMakeprice(rsSkuDomain1.getPricesetMakeprice());

                editSkuDomain.setPricesetAsprice(null);
                editSkuDomain.setPricesetInsideprice(null);
                editSkuDomain.setPricesetBaseprice(null);
            }else{
                editSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                editSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                editSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }

        /**
         * 库存操作
         */
        if("0".equals(disRsSkuDomain.getDgoodsUnum())){
            //废弃
            editSkuDomain.setGoodsNum(null);
            editSkuDomain.setGoodsWeight(null);
            editSkuDomain.setGoodsSupplynum(null);
            editSkuDomain.setGoodsSupplyweight(null);
            editSkuDomain.setGoodsHangnum(null);
            editSkuDomain.setGoodsHangweight(null);
        }else{
            if("0".equals(disRsSkuDomain.getDgnumSync())){
                this.setNum(rsSkuDomain1, disRsSkuDomain, null);

                editSkuDomain.setGoodsNum(rsSkuDomain1.getGoodsNum());
                editSkuDomain.setGoodsWeight(rsSkuDomain1.getGoodsWeight());
                editSkuDomain.setGoodsSupplynum(rsSkuDomain1.getGoodsSupplynum());
                editSkuDomain.setGoodsSupplyweight(rsSkuDomain1.getGoodsSupplyweight());

                editSkuDomain.setGoodsHangnum(null);
                editSkuDomain.setGoodsHangweight(null);
            }else{
                editSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                editSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }

        /**
         * 图片操作
         */
        if("0".equals(disRsSkuDomain.getDgoodsPic())){
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
            List<RsGoodsFileDomain> goodsFileDomains = oldsku.getRsGoodsFileDomainList();
            if(ListUtil.isEmpty(goodsFileDomains)){
                //sku未设置图片
                QueryResult<RsGoodsFile> queryResult = this.rsGoodsOtherService.queryGoodsFilePage(this.getQueryParamMap("tenantCode,skuCode",
                        new Object[] { oldsku.getTenantCode(), oldsku.getSkuCode() }));
                if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                    this.buildGoodsFile(rsGoodsFileDomains, disRsSkuDomain.getRsGoodsFileDomainList());

                } else {

                    List<RsGoodsFile> rsGoodsFiles = queryResult.getList();

                    RsGoodsFileDomain rsGoodsFileDomain = null;
                    List<RsGoodsFileDomain> rsGoodsFileDomainsPic = new ArrayList<RsGoodsFileDomain>();
                    for (RsGoodsFile rsGoodsFile : rsGoodsFiles) {
                        rsGoodsFileDomain = new RsGoodsFileDomain();
                        this.makeGoodsFileDomain(rsGoodsFile, rsGoodsFileDomain);
                        rsGoodsFileDomainsPic.add(rsGoodsFileDomain);
                    }
                       this.buildGoodsFile(rsGoodsFileDomains, rsGoodsFileDomainsPic);
                }
            }
            editSkuDomain.setRsSkuFileDomainList(rsGoodsFileDomains);
            editSkuDomain.setDgoodsPic(disRsSkuDomain.getDgoodsPic());
        }else{
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
            this.buildGoodsFile(rsGoodsFileDomains, disRsSkuDomain.getRsGoodsFileDomainList());
            editSkuDomain.setRsSkuFileDomainList(rsGoodsFileDomains);
        }

        /**
         * 描述操作
         */
        if("0".equals(disRsSkuDomain.getDgoodsRemark())){
            //取商品表原描述
            if(null != disRsResourceGoodsDomain){
                editSkuDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
            }
            // oldsku cannot be null here because the method returned early in that case, so this
            // branch always runs.
            if(null != oldsku){
                RsResourceGoods rsResourceGoods = rsResourceGoodsMapper.getByCode(this.getQueryParamMap("tenantCode,goodsCode",
                        new Object[]{oldsku.getTenantCode(), oldsku.getGoodsCode()}));
                if(null != rsResourceGoods && StringUtils.isNotBlank(rsResourceGoods.getGoodsRemark())){
                    editSkuDomain.setGoodsRemark(rsResourceGoods.getGoodsRemark());
                }
            }
        }else{
            if(null != disRsResourceGoodsDomain){
                editSkuDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
            }
        }

        return editSkuDomain;
    }

    @Override
    public List<RsSenddata> updateDisCannelGoodsState(Map<String, Object> parammap) {
        if (null == parammap || parammap.isEmpty()) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateDisCannelGoodsState", "parammap is null");
        }
        // A non-Integer dataState value fails here with a ClassCastException rather than an
        // ApiException.
        Integer dataState = (Integer)parammap.remove("dataState");
        if (null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateDisCannelGoodsState", "dataState is null");
        }
        parammap.put("goodsOldcode", parammap.remove("goodsCode"));
        List<RsResourceGoods> goodsList = this.queryResourceGoodsModelPage(parammap);
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        Map<String, Object> map = new HashMap<String, Object>();
        for (RsResourceGoods rsResourceGoods : goodsList) {
            map.put("goodsId", rsResourceGoods.getGoodsId());
            if (!this.lockGoodsData(map)) {
                continue;
            }
            // Each goods record moves from its current stored state to the requested one; the
            // collected send data is saved as one batch at the end.
            List<RsSenddataDomain> goodsSenddataList = this.updateGoodsPass(rsResourceGoods, true, dataState,
                                                                            rsResourceGoods.getDataState(), null,
                                                                            Boolean.valueOf(false));
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }
        }
        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    @Override
    public List<RsSenddata> updateDisCannelSkuState(Map<String, Object> map) {
        if (null == map || map.isEmpty() || StringUtils.isBlank((String)map.get("skuCode"))) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateDisCannelDisSkuState", "map is null");
        }
        Integer dataState = (Integer)map.remove("dataState");
        if (null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateDisCannelDisSkuState", "dataState is null");
        }
        map.put("skuOldcode", map.remove("skuCode"));
        List<RsSku> rsSkus = this.queryRsSkuModels(map);
        if (ListUtil.isEmpty(rsSkus)) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        for (RsSku sku : rsSkus) {
            // These puts change the shared query map after it has been used; the map is not read
            // again in this loop.
            map.put("goodsCode", sku.getGoodsCode());
            map.put("tenantCode", sku.getTenantCode());
            List<RsSenddataDomain> goodsSenddataList = this.updateSkuState(sku, dataState, sku.getDataState());
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }
        }
        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    /**
     * Returns null on an empty map or on a mapper failure, which the caller treats the same as no
     * rows found.
     */
    private List<RsSku> queryRsSkuModels(Map<String, Object> parammap) {
        if (null == parammap || parammap.isEmpty()) {
            return null;
        }
        try {
            List<RsSku> list = this.rsSkuMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.queryRsSkuModels", e);
        }
        return null;
    }

    @Override
    public List<RsSenddata> updateShelveGoods(List<Integer> goodsIds) {
        List<RsSenddataDomain> rsSenddataList = this.updateResourceState(goodsIds,
                                                                         ResourcesConstants.GOODS_DATA_STATE_2,
                                                                         ResourcesConstants.GOODS_DATA_STATE_0);

        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    @Override
    public List<RsSenddata> updateAuditResourceNoPass(List<Integer> goodsIds) {
        List<RsSenddataDomain> rsSenddataList = this.updateResourceState(goodsIds,
                                                                         ResourcesConstants.GOODS_DATA_STATE_0,
                                                                         ResourcesConstants.GOODS_DATA_STATE_1);
        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    /**
     * The sort methods below order items by their codes so that records are handled in a fixed
     * order; any null code in the compared fields throws a NullPointerException, and an empty list
     * gives null.
     */
    private List<RsSku> reSkuSort(List<RsSku> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<RsSku>() {
            @Override
            public int compare(RsSku arg0, RsSku arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                String x11 = arg0.getChannelCode();
                String x12 = arg1.getChannelCode();

                int sComp1 = x11.compareTo(x12);
                if (sComp1 != 0) {
                    return sComp1;
                }

                return arg0.getSkuCode().compareTo(arg1.getSkuCode());
            }
        });
        return dlist;
    }

    private List<RsResourceGoods> resourceGoodsSort(List<RsResourceGoods> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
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

    private List<DisRsResourceGoodsDomain> disRsResourceGoodsSort(List<DisRsResourceGoodsDomain> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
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

    private List<EditSkuDomain> editSkuDomainSort(List<EditSkuDomain> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<EditSkuDomain>() {
            @Override
            public int compare(EditSkuDomain arg0, EditSkuDomain arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                String x11 = arg0.getChannelCode();
                String x12 = arg1.getChannelCode();
                // Here a null channel code sorts as "", placing it before any non-empty channel
                // code.
                if (null == x11) {
                    x11 = "";
                }
                if (null == x12) {
                    x12 = "";
                }
                int sComp1 = x11.compareTo(x12);
                if (sComp1 != 0) {
                    return sComp1;
                }

                return arg0.getSkuCode().compareTo(arg1.getSkuCode());
            }
        });
        return dlist;
    }

    private List<DisRsSkuDomain> disRsSkuDomainSort(List<DisRsSkuDomain> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<DisRsSkuDomain>() {
            @Override
            public int compare(DisRsSkuDomain arg0, DisRsSkuDomain arg1) {
                String x1 = arg0.getGoodsOldcode();
                String x2 = arg1.getGoodsOldcode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                String x11 = arg0.getChannelCode();
                String x12 = arg1.getChannelCode();
                int sComp1 = x11.compareTo(x12);
                if (sComp1 != 0) {
                    return sComp1;
                }
                return arg0.getSkuCodeOld().compareTo(arg1.getSkuCodeOld());
            }
        });
        return dlist;
    }

    /**
     * Ids are sorted ascending; equal values fall through to compareTo of the same object, which
     * yields 0.
     */
    private List<Integer> disIdSort(List<Integer> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<Integer>() {
            @Override
            public int compare(Integer arg0, Integer arg1) {
                if (arg0.intValue() > arg1.intValue()) {
                    return 1;
                }
                if (arg0.intValue() < arg1.intValue()) {
                    return -1;
                }
                return arg0.compareTo(arg0);
            }
        });

        return dlist;
    }

    /**
     * 批量修改商品状态
     */
    private List<RsSenddataDomain> updateResourceListState(List<RsResourceGoods> goodsList, Integer dataState,
                                                           Integer oldDataState) {
        if (ListUtil.isEmpty(goodsList) || null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceListState.null", "数据为空");
        }
        goodsList = resourceGoodsSort(goodsList);
        Map<String, Object> map = new HashMap<String, Object>();
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        RsResourceGoods rsResourceGoods = null;
        for (RsResourceGoods oldRsResourceGoods : goodsList) {
            map.put("goodsCode", oldRsResourceGoods.getGoodsCode());
            map.put("tenantCode", oldRsResourceGoods.getTenantCode());

            if (!this.lockGoodsData(map)) {
                continue;
            }
            // The record is read again after locking so that the state check uses current data
            // rather than the caller's copy.
            rsResourceGoods = this.getResourceGoodsModelByCode(map);
            if (null == rsResourceGoods) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceListState",
                                       "rsResourceGoods is null");
            }
            if (dataState.intValue() == rsResourceGoods.getDataState().intValue()) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceListState.", "该商品状态已处理");
            }
            List<RsSenddataDomain> goodsSenddataList = this.updateGoodsPass(rsResourceGoods, true, dataState,
                                                                            rsResourceGoods.getDataState(), null,
                                                                            Boolean.valueOf(false));
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }
            // The gift relation update runs only when the tenant's remote flag equals "true"; a
            // missing flag disables it.
            String updateGiftRelFlag = DisUtil.getRemotMap("DdFalgSetting-key", rsResourceGoods.getTenantCode() + "-" +"updateGiftRelFlag" + "-" +"updateGiftRelFlag");
            this.logger.error("rs.RsResourceGoodsServiceImpl"+"updateResourceGoodsByOld"+".updateGiftRelFlag = ", updateGiftRelFlag);
            if (StringUtils.isNotBlank(updateGiftRelFlag) && "true".equals(updateGiftRelFlag)) {
            	List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
            	rsResourceGoodsList.add(rsResourceGoods);
			   List<RsSenddataDomain> goodsGiftSenddataList = this.saveSendGiftReldata(rsResourceGoodsList, "update");
			   if(ListUtil.isNotEmpty(goodsGiftSenddataList)){
				   rsSenddataList.addAll(goodsGiftSenddataList);
			   }
            }

        }
        // oldDataState is not used here; the transition always starts from the state read from the
        // stored record.
        return rsSenddataList;
    }

    @Override
    public List<RsSenddata> updateShelveGoodList(List<RsResourceGoods> goodsList) throws ApiException {
        List<RsSenddataDomain> rsSenddataList = this.updateResourceListState(goodsList,
                                                                             ResourcesConstants.GOODS_DATA_STATE_2,
                                                                             ResourcesConstants.GOODS_DATA_STATE_3);
        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    @Override
    public List<RsSenddata> updateSoldOutGoodsList(List<RsResourceGoods> goodsList) throws ApiException {
        List<RsSenddataDomain> rsSenddataList = this.updateResourceListState(goodsList,
                                                                             ResourcesConstants.GOODS_DATA_STATE_3,
                                                                             ResourcesConstants.GOODS_DATA_STATE_2);
        return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    /**
     * 修改状态
     *
     * @param goodsIds
     *            主键ID
     * @param dataState
     *            修改的目标状态
     */
    private List<RsSenddataDomain> updateResourceState(List<Integer> goodsIds, Integer dataState, Integer oldDataState) {
        if (ListUtil.isEmpty(goodsIds) || null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate.null", "数据为空");
        }
        goodsIds = disIdSort(goodsIds);

        Map<String, Object> map = new HashMap<String, Object>();
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();

        RsResourceGoods rsResourceGoods = null;
        for (Integer goodsId : goodsIds) {
            map.put("goodsId", goodsId);
            if (!this.lockGoodsData(map)) {
                continue;
            }
            rsResourceGoods = this.getResourceGoodsModelById(goodsId);
            if (null == rsResourceGoods) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate", "rsResourceGoods is null");
            }

            if (dataState.intValue() == rsResourceGoods.getDataState().intValue()) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate.", "该商品状态已处理");
            }

            List<RsSenddataDomain> goodsSenddataList = this.updateGoodsPass(rsResourceGoods, true, dataState,
                                                                            rsResourceGoods.getDataState(), null);
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }
        }
        return rsSenddataList;
    }

	/**
	 * 定时上架，集合审核通过
	 * 
	 * @param goodsIds
	 * @param dataState
	 * @return
	 * @throws ApiException
	 */
	private List<RsSenddataDomain> updateResourceStateHdSj(List<Integer> goodsIds, Integer dataState , Integer oldDataState) {
		// An empty id list or a null target state is rejected before any row is locked.
		if (ListUtil.isEmpty(goodsIds) || null == dataState) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate.null", "数据为空");
		}
		goodsIds=disIdSort(goodsIds);
		Map<String, Object> map = new HashMap<>();
		List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
		for (Integer goodsId : goodsIds) {
			// The same map is reused for every id, and only "goodsId" changes between passes.
			map.put("goodsId", goodsId);
			// A goods row whose lock cannot be taken is skipped silently, so the result may cover
			// fewer ids than were passed in.
			if(!lockGoodsData(map))continue;
		
			RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
			if (null == rsResourceGoods) {
				// A goods id that locks but no longer loads aborts the whole batch, including send
				// records already gathered for earlier ids.
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate", "rsResourceGoods is null");
			}
			// The current state of the loaded row is passed as the old state, so the oldDataState
			// parameter is not used here.
			List<RsSenddataDomain> goodsSenddataList = updateGoodsPassHdSj(rsResourceGoods, true, dataState, rsResourceGoods.getDataState(), null);
			if (ListUtil.isNotEmpty(goodsSenddataList)) {
				rsSenddataList.addAll(goodsSenddataList);
			}
		}

		return rsSenddataList;
	}

	/**
	 * 、多个资源上下架 集合审核通过 集合审核拒绝 集合审核取消
	 * 
	 * @param goodsIds
	 * @param dataState
	 * @return
	 * @throws ApiException
	 */
	private List<RsSenddataDomain> updateResourceStateHd(List<Integer> goodsIds, Integer dataState , Integer oldDataState) {
		if (ListUtil.isEmpty(goodsIds) || null == dataState) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate.null", "数据为空");
		}
		goodsIds=disIdSort(goodsIds);
		Map<String, Object> map = new HashMap<>();
		List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
		for (Integer goodsId : goodsIds) {
			// The shared map is overwritten per id, as in updateResourceStateHdSj.
			map.put("goodsId", goodsId);
			// Unlockable goods are skipped without error.
			if(!lockGoodsData(map))continue;
		
			RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
			if (null == rsResourceGoods) {
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate", "rsResourceGoods is null");
			}
			// The old state comes from the loaded row rather than from the parameter.
			List<RsSenddataDomain> goodsSenddataList = updateGoodsPassHd(rsResourceGoods, true, dataState, rsResourceGoods.getDataState(), null);
			if (ListUtil.isNotEmpty(goodsSenddataList)) {
				rsSenddataList.addAll(goodsSenddataList);
			}
		}

		return rsSenddataList;
	}
	

	@Override
	public List<RsSenddata> updateAuditResourcePass(List<Integer> goodsIds) {
		List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_1);
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	/**
	 * 审核通过下架
	 */
	@Override
	public List<RsSenddata> updateAuditResourcePassHd(List<Integer> goodsIds) {
		List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_4);
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	


	@Override
	public List<RsSenddata> updateFixedTimeResourcePass() {
		Map<String, Object> map = new HashMap<>();
		Calendar calendar = Calendar.getInstance();
		// Seconds and milliseconds are cleared so the query matches goods scheduled for the
		// current minute. For example, 10:15:42.318 becomes 10:15:00.000.
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = calendar.getTime();
		map.put("goodsThdate", date);
		List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsReModePage(map);
		List<Integer> goodsIds = new ArrayList<>();
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {
			goodsIds.add(rsResourceGoods.getGoodsId());
		}
		if(ListUtil.isNotEmpty(goodsIds)) {
			List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_1);
			List<RsSenddata> rsSenddata =getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
			getRsSenddataBaseService().sendOpData(rsSenddata);
			return rsSenddata;
		}
		
		
		return null ;
	}

	@Override
	public void updateFixedTimeResourceUnPass() {
		Map<String, Object> map = new HashMap<>();
		// The time is truncated to the whole minute, as in updateFixedTimeResourcePass.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = calendar.getTime();
		map.put("goodsOdate", date);
		List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsReModePage(map);
		List<Integer> goodsIds = new ArrayList<>();
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {
			rsResourceGoods.setDataState(3);
			rsResourceGoods.setDataOpbillstate(0);
			updateResourceGoodsSelective(rsResourceGoods);
		}
		
	
	}
	
	@Override
	public String updateFixedTimeResourcePassProcess(String tenantCode, String update) {
		loadGoodsThdateDb(tenantCode,update);
		return "success";
	}
	
	/**
	 * Pages through due goods, oldest first by GMT_CREATE, and moves each page to state 2. Any
	 * exception, including a parse failure of update, is rethrown wrapped in an ApiException.
	 */
	private void loadGoodsThdateDb(String tenantCode, String update){
		try{
			Map<String, Object> map = new HashMap<>();
			
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			
			if(StringUtils.isNotBlank(tenantCode)){
				map.put("tenantCode", tenantCode);
			}
			
			if(StringUtils.isNotBlank(update)){

				// An explicit update time must match "yyyy-MM-dd HH:mm", for example "2020-01-01
				// 08:30". Without it, the current minute is used.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		        Date date = sdf.parse(update);
				map.put("goodsThdate", date);
			}else{
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = calendar.getTime();
				map.put("goodsThdate", date);
			}
			
	       
			// Starting at -100 makes the first pass request startRow 0 once the page size is
			// added.
			int startRow =-100;
			int page =100;
			boolean flag=true;
			QueryResult<RsResourceGoodsReDomain> result = null;
			int xh=0;
			String apiCode = "cmc.disGoods.getgoodswarehouse";
			do {
				// After each processed page, startRow has been reset from getRecordCountNo(), so
				// the next offset is that count plus 100.
				startRow=startRow+page;
			    map.put("startRow", startRow);
			    map.put("rows", page);
			

			    result = queryResourceGoodsPage( map);
				
				// A null result, missing page tools, or an empty page ends the loop.
				if(result != null && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){

				    startRow = result.getPageTools().getRecordCountNo();
				    
				    List<Integer> ids = new ArrayList<>();
					for (RsResourceGoodsReDomain resourceGoods : result.getList()) {
						
						ids.add(resourceGoods.getGoodsId());
					}
					
					if(ListUtil.isNotEmpty(ids)) {
						List<RsSenddataDomain> rsSenddataList = updateResourceState(ids, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_1);
						
						getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
					}
					
					// A page shorter than 100 rows is taken as the last one.
					if(result.getRows().size()!=page ){
						flag=false;
					}
				 }else{
					 flag=false;
				 }	
				
				// Every pass waits 5 seconds, including the last one.
				Thread.sleep(5000);
				xh++;
				// xh passes 10 after the eleventh pass. This caps one call at 11 pages, which is
				// 1100 goods, and about 55 seconds of sleeping.
				if(xh>10){
					flag=false;
				}
			} while (flag);
		}catch(Exception e){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.loadDb.an.e", e);
		}
		
	}
	
	
	@Override
	public List<RsSenddata> updateAuditResource(List<Integer> goodsIds) {
		List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_1, ResourcesConstants.GOODS_DATA_STATE_0);
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}

	@Override
	public List<RsSenddata> updateAuditCanlResource(List<Integer> goodsIds) {
		List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.GOODS_DATA_STATE_1);
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}

	@Override
	public List<RsSenddata> updateSoldOutGoods(List<Integer> goodsIds) throws ApiException {
		List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.GOODS_DATA_STATE_2);
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}

	@Override
	public List<RsSenddata> updateShelveSku(Integer skuId) {
		if (null == skuId) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateShelveSku.null", "skuId is null");
		}
		RsSku rsSku = rsSkuService.getSku(skuId);
		if (rsSku == null) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateShelveSku.null", "rsSku is null");
		}
		// Shelving is refused when the SKU's dataOpbillstate already equals DATA_OPBILLSTATE_1.
		if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSku.getDataOpbillstate().intValue()) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateShelveSku", "状态错误");
		}
		return updateShelveSkuModel(rsSku);
	}

	@Override
	public List<RsSenddata> updateShelveSkuModel(RsSku rsSku) throws ApiException {
		if (rsSku == null) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateShelveSku.null", "rsSku is null");
		}
		// The same guard is repeated because callers may reach this method directly with a model.
		if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSku.getDataOpbillstate().intValue()) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateShelveSku", "状态错误");
		}
		// The SKU's own current state is passed as the old state.
		List<RsSenddataDomain> list = updateSkuState(rsSku, ResourcesConstants.GOODS_DATA_STATE_2, rsSku.getDataState());
		return getRsSenddataBaseService().saveDatasendBatch(list);
	}

	@Override
	public List<RsSenddata> updateSoldOutSku(Integer skuId) {
		if (null == skuId) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSoldOutSku.null", "skuId is null");
		}
		RsSku rsSku = rsSkuService.getSku(skuId);
		return updateSoldOutSkuModel(rsSku);
	}

	@Override
	public List<RsSenddata> updateSoldOutSkuModel(RsSku rsSku) throws ApiException {
		if (rsSku == null) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSoldOutSku.null", "rsSku is null");
		}
		// Taking a SKU off the shelf is refused when its dataOpbillstate equals
		// DATA_OPBILLSTATE_0.
		if (ResourcesConstants.DATA_OPBILLSTATE_0.intValue()==rsSku.getDataOpbillstate().intValue()) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSoldOutSku.null", "状态错误");
		}
		List<RsSenddataDomain> list = updateSkuState(rsSku, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.GOODS_DATA_STATE_2);
		return getRsSenddataBaseService().saveDatasendBatch(list);
	}

	@Override
	public List<RsSenddata> updateSkuStateById(Integer skuId, Integer dataState, Integer oldDataState) {
		if (null == skuId || null == dataState) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuStateById.param is null");
		}
		RsSku rsSku = rsSkuService.getSku(skuId);
		if(null==rsSku){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuStateById.sku is null");
		}
		// Only SKUs whose dataOpbillstate is DATA_OPBILLSTATE_0 may change state here.
		if(rsSku.getDataOpbillstate()!=ResourcesConstants.DATA_OPBILLSTATE_0){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuStateById", "状态错误");
		}
		return getRsSenddataBaseService().saveDatasendBatch(updateSkuState(rsSku, dataState, oldDataState));
	}
	/**
	 * 更新sku状态
	 * @param rsSku
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	private List<RsSenddataDomain> updateSkuState(RsSku rsSku, Integer dataState, Integer oldDataState) {
		// Updates one SKU and then recomputes its parent goods. It returns null without changing
		// anything when the goods lock cannot be taken.
		if (null == rsSku || null == dataState) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuState", " param is null");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", rsSku.getTenantCode());
		map.put("goodsCode", rsSku.getGoodsCode());
		// The goods row is locked by tenant and goods code before any SKU or goods update.
		if(!lockGoodsData(map))return null;

		RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
		if (null == rsResourceGoods) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuStateById.rsResourceGoods", map.toString());
		}

		List<RsSenddataDomain> rsSenddataList = rsSkuService.updatetSkuPassBySkuCodeNew(dataState, oldDataState,
				rsSku.getSkuCode(), rsSku.getTenantCode(),rsResourceGoods);
		// A null result from the SKU update is replaced by an empty list so that goods records can
		// still be appended.
		if(null==rsSenddataList){
			rsSenddataList = new ArrayList<RsSenddataDomain>();
		}
		List<RsSenddataDomain> rsSenddataList1 = updateGoodsBySku(dataState, oldDataState, rsResourceGoods, null);
		if (ListUtil.isNotEmpty(rsSenddataList1)) {
			rsSenddataList.addAll(rsSenddataList1);
		}else {
			List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
			rsResourceGoodsList.add(rsResourceGoods);
  			rsSenddataList1 = saveSenddata( rsResourceGoodsList, "esupdate", false);
  			if (ListUtil.isNotEmpty(rsSenddataList1)) {
  				rsSenddataList.addAll(rsSenddataList1);
  			}
		}
		return rsSenddataList;
	}

	/**
	 * 晒下和晒上商品
	 * @param dataState
	 * @param oldDataState
	 * @param rsResourceGoods
	 * @return
	 */
	private List<RsSenddataDomain> updateGoodsBySku(Integer dataState, Integer oldDataState, RsResourceGoods rsResourceGoods, Map<String, Object> parammap) {
		if (null == dataState || null == rsResourceGoods) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", rsResourceGoods.getTenantCode());
		map.put("goodsCode", rsResourceGoods.getGoodsCode());
		List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
		// A null old state falls back to the state currently stored on the goods.
		if (null == oldDataState) {
			oldDataState = rsResourceGoods.getDataState();
		}
		// Leaving state 2 while the goods is marked DATA_OPBILLSTATE_1 takes the goods off only
		// when no SKU under it still has DATA_OPBILLSTATE_1.
		if (ResourcesConstants.GOODS_DATA_STATE_2.intValue() != dataState.intValue()
				&& rsResourceGoods.getDataOpbillstate() == ResourcesConstants.DATA_OPBILLSTATE_1) {
			map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
			String count = rsSkuService.countSkuByMap(map);
			Integer num = Integer.valueOf(count);
			if (null != num && num.intValue() != 0) {
				updateGoods(parammap);
			} else {
				String goodsCode = rsResourceGoods.getGoodsCode();
				String tenantCode = rsResourceGoods.getTenantCode();
				Map<String, Object> umap=new HashMap<String, Object>();
				umap.put("dataState", dataState);
				umap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
				umap.put("goodsHdate", getSysDate());
				umap.put("tenantCode", tenantCode);
				umap.put("goodsCode", goodsCode);
				if(MapUtil.isNotEmpty(parammap)){
					umap.putAll(parammap);
				}
				// The in-memory goods is changed before the write so that the send record reflects
				// the new state. It is not rolled back if the write fails.
				rsResourceGoods.setDataState(dataState);
				rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
				if(updateGoods(umap)) {
					List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
					rsResourceGoodsList.add(rsResourceGoods);
		  			rsSenddataList = saveSenddata( rsResourceGoodsList, "esupdate", false);
				}else {
					logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsBySku.updateGoods",umap.toString());	
				}
				
			}

		} else if (ResourcesConstants.GOODS_DATA_STATE_2.intValue() == dataState.intValue()
				&& rsResourceGoods.getDataOpbillstate() == ResourcesConstants.DATA_OPBILLSTATE_0) {
			map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
			String count = rsSkuService.countSkuByMap(map);
			Integer num = Integer.valueOf(count);
			if (null != num || num.intValue() != 0) {
				String goodsCode = rsResourceGoods.getGoodsCode();
				String tenantCode = rsResourceGoods.getTenantCode();
				Map<String, Object> umap=new HashMap<String, Object>();
				umap.put("dataState", dataState);
				umap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
				umap.put("goodsHdate", getSysDate());
				umap.put("tenantCode", tenantCode);
				umap.put("goodsCode", goodsCode);
				if(MapUtil.isNotEmpty(parammap)){
					umap.putAll(parammap);
				}
				rsResourceGoods.setDataState(dataState);
				rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
				
				if(updateGoods(umap)) {
					List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
					rsResourceGoodsList.add(rsResourceGoods);
		  			rsSenddataList = saveSenddata( rsResourceGoodsList, "esupdate", false);
				}else {
					logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsBySku.updateGoods",umap.toString());	
				}
				
			}

		} else if (ResourcesConstants.GOODS_DATA_STATE_NO.intValue() == dataState.intValue()) {
			map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_0);
			String count = rsSkuService.countSkuByMap(map);
			Integer num = Integer.valueOf(count);
			if (null == num || num.intValue() == 0) {
				// 删除
				String goodsCode = rsResourceGoods.getGoodsCode();
				String tenantCode = rsResourceGoods.getTenantCode();
				Map<String, Object> umap=new HashMap<String, Object>();
				umap.put("dataState", dataState);
				umap.put("tenantCode", tenantCode);
				umap.put("goodsCode", goodsCode);
				if(MapUtil.isNotEmpty(parammap)){
					umap.putAll(parammap);
				}
				rsResourceGoods.setDataState(dataState);
				
				if(updateGoods(umap)) {
					List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
					rsResourceGoodsList.add(rsResourceGoods);
		  			rsSenddataList = saveSenddata( rsResourceGoodsList, "esupdate", false);
				}else {
					logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsBySku.updateGoods",umap.toString());	
				}
				
			}
			
			// Without parammap, the query map is reused as the update parameters. Its "dataState"
			// key is then overwritten with the new state.
			if(null == parammap){
				parammap= map;
			}
			parammap.put("dataState", dataState);
			updateGoods(parammap);
			
		} else if (ResourcesConstants.GOODS_DATA_STATE_NO.intValue() == oldDataState.intValue()) {
			map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_NO);
			String count = rsSkuService.countSkuByMap(map);
			Integer num = Integer.valueOf(count);
			if (null == num || num.intValue() == 0) {
				String goodsCode = rsResourceGoods.getGoodsCode();
				String tenantCode = rsResourceGoods.getTenantCode();
				Map<String, Object> umap=new HashMap<String, Object>();
				umap.put("dataState", dataState);
				
				umap.put("tenantCode", tenantCode);
				umap.put("goodsCode", goodsCode);
				if(MapUtil.isNotEmpty(parammap)){
					umap.putAll(parammap);
				}
				rsResourceGoods.setDataState(dataState);
				if(updateGoods(umap)) {
					List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
					rsResourceGoodsList.add(rsResourceGoods);
		  			rsSenddataList = saveSenddata( rsResourceGoodsList, "esupdate", false);
				}else {
					logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsBySku.updateGoods",umap.toString());	
				}
				
			}
			
			// Whatever the count, the goods state is written again here without a send record.
			if(null == parammap){
				parammap= map;
			}
			parammap.put("dataState", dataState);
			updateGoods(parammap);
		}
		
		return rsSenddataList;
	}

	@Override
	public List<RsSenddata> deleteSkuBySkuId(Integer skuId) {
		if(null == skuId){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.deleteSkuBySkuId.skuId is null");
		}
		RsSku rsSku = rsSkuService.getSku(skuId);
		if(null==rsSku){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.deleteSkuBySkuId.sku is null");
		}
		List<RsSenddataDomain> list = deletesku(rsSku);
		return getRsSenddataBaseService().saveDatasendBatch(list);
	}

    //删除sku
    private List<RsSenddataDomain> deletesku(RsSku rsSku) {
        if (null == rsSku) throw new ApiException("rs.RsResourceGoodsServiceImpl.deletesku.sku");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", rsSku.getTenantCode());
        map.put("goodsCode", rsSku.getGoodsCode());
        // A failed lock returns null, not an empty list, so callers must handle null.
        if (!lockGoodsData(map)) {
            logger.error("rs.RsResourceGoodsServiceImpl.deletesku.lock", map);
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.deletesku.rsResourceGoods", map.toString());
        }
        map.put("skuCode", rsSku.getSkuCode());

        RsSkuDomain rsSkuDomain = rsSkuService.getSkuDomainByCode(map);
        if (null == rsSkuDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.deletesku.rsSkuDomain", map.toString());
        }

        // A null result is replaced with an empty list so the goods-delete data can be appended
        // below.
        List<RsSenddataDomain> rsSenddataList = rsSkuService.deleteSkuBySkuCodeNew(rsSkuDomain, rsResourceGoods);
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<RsSenddataDomain>();
        }
        // The remaining SKUs are read after the delete. If none are left, the goods itself is
        // removed as well, and its send data is appended to the SKU's.
        List<RsSku> qlist = rsSkuService.querySkuByGoodsCode(rsSku.getGoodsCode(), rsSku.getTenantCode());
        if (ListUtil.isEmpty(qlist)) {
            logger.error("rs.RsResourceGoodsServiceImpl.deletesku.==GOOD_ES_SKUDELE==", rsSku.getSkuCode() + "=" + rsSku.getTenantCode());
            List<RsSenddataDomain> delrsSenddataList = deleteGoods(rsResourceGoods, "skudelete", false, rsSkuDomain);
            if (ListUtil.isNotEmpty(delrsSenddataList)) {
                rsSenddataList.addAll(delrsSenddataList);
            }
        }
        return rsSenddataList;
    }

    @Override
    public List<RsSenddata> deleteGoodsById(Integer goodsId) throws ApiException {
        if (null == goodsId) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.deleteGoodsById.null", "goodsId is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        // When the lock cannot be taken, null is returned and nothing is deleted.
        if (!lockGoodsData(map)) return null;
        RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.deleteGoodsById.null");

        }
        List<RsSenddataDomain> list = deleteGoods(rsResourceGoods, "delete", true);
        // The delete only builds send data; saveDatasendBatch persists it and returns the saved
        // rows.
        return getRsSenddataBaseService().saveDatasendBatch(list);
    }

    @Override
    public List<RsSenddata> updateGoodsStateByIdForMemo(Integer goodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        if (null == goodsId || null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateById", "数据为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        if (!lockGoodsData(map)) return null;
        RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
        // Only goods whose dataOpbillstate equals DATA_OPBILLSTATE_0 may change state. The stored
        // dataState, not the oldDataState argument, is passed on as the previous state.
        if (null == rsResourceGoods || rsResourceGoods.getDataOpbillstate() != ResourcesConstants.DATA_OPBILLSTATE_0) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateById.rsResourceGoods is null/状态错误");
        }
        List<RsSenddataDomain> list = updateGoodsPass(rsResourceGoods, true, dataState, rsResourceGoods.getDataState(),paramMap);
        return getRsSenddataBaseService().saveDatasendBatch(list);
    }
    
    @Override
    public List<RsSenddata> updateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {
        if (null == goodsId || null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateById", "数据为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        if (!lockGoodsData(map)) return null;
        RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
        if (null == rsResourceGoods || rsResourceGoods.getDataOpbillstate() != ResourcesConstants.DATA_OPBILLSTATE_0) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateById.rsResourceGoods is null/状态错误");
        }
        List<RsSenddataDomain> list = updateGoodsPass(rsResourceGoods, true, dataState, rsResourceGoods.getDataState(),null);
        return getRsSenddataBaseService().saveDatasendBatch(list);
    }
    
    
	@Override
	public List<RsSenddata> updateGoodsStateAndMemoById(Integer goodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
			if (null == goodsId || null == dataState) {
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateById", "数据为空");
			}
			// Logged at error level so the incoming memo map is always recorded.
			logger.error("rs.RsResourceGoodsServiceImplupdateGoodsStateAndMemoById.map", map);
			Map<String, Object> paraMap = new HashMap<String, Object>();
			paraMap.put("goodsId", goodsId);
			// Unlike the other state updates, this path takes no goods lock before reading and
			// changing the goods.
			RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
			if (null == rsResourceGoods || rsResourceGoods.getDataOpbillstate() != ResourcesConstants.DATA_OPBILLSTATE_0) {
		            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsStateAndMemoById.rsResourceGoods is null/状态错误");
		        }
		        // For state 4, every SKU of the goods gets a new eocode of "HD" plus couponCode()
		        // before the goods state is changed. Only skuId and skuEocode are set on the
		        // update object, so a selective update leaves the other SKU columns unchanged.
		        if(dataState.intValue() == 4){
		        	List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
		        	if(ListUtil.isNotEmpty(skuList)){
		        		for(RsSku rsSku :skuList){
		        			RsSku sku = new RsSku();
		        			sku.setSkuId(rsSku.getSkuId());
		        			String skuEocode = "HD" + couponCode();
		        			sku.setSkuEocode(skuEocode);
		        			 rsSkuService.updateSkuSelective(sku);
		        		}
		        	}
		        }
		        List<RsSenddataDomain> list = updateGoodsPass(rsResourceGoods, true, dataState, rsResourceGoods.getDataState(), map);
		        return getRsSenddataBaseService().saveDatasendBatch(list);
	}

    /**
     * Deletes by goodsCode and tenantCode without taking the goods lock. A mapper failure is
     * logged and swallowed, so callers cannot tell whether the delete worked.
     */
    public void deletegoodsByGoodsCode(String goodsCode, String tenantCode) {
       if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
           throw new ApiException("rs.RsResourceGoodsServiceImpl" + "deletegoodsByGoodsCode"+"param  is null");
       }
       Map<String, Object> map = new HashMap<String, Object>();
       map.put("goodsCode", goodsCode);
       map.put("tenantCode", tenantCode);
       try {
           rsResourceGoodsMapper.delByCode(map);
       }catch (Exception e){
           logger.error("rs.RsResourceGoodsServiceImpl"+"deletegoodsByGoodsCode",e);
       }


    }

    @Override
    public void updateGoodsEocode(String goodsCode, String goodsEocode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsEocode.param");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", goodsCode);
        map.put("goodsEocode", goodsEocode);
        map.put("tenantCode", tenantCode);
        // The goods eocode is written first, then the SKU eocodes, and only then is the goods
        // reread to find its member's center channels.
        updateGoodsEocodeModelByCode(map);
        rsSkuService.updateGoodsEocodeByNo(goodsCode, goodsEocode, tenantCode);
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if(null == rsResourceGoods){
            return;
        }
        // 查询中心
        List<DisChannel> centchannelList = queryCenterChannel(rsResourceGoods.getMemberCode(),rsResourceGoods.getTenantCode());
        if(ListUtil.isNotEmpty(centchannelList)){
            for (DisChannel disChannel : centchannelList) {
                // Goods with the same goodsNo in each center channel get the same eocode. Each is
                // handled by a recursive call, which also walks that goods' own center channels.
                List<RsResourceGoods> glist = queryResourceGoodsModelPage(getQueryMapParam("goodsNo,channelCode,tenantCode", new Object[]{rsResourceGoods.getGoodsNo(),disChannel.getChannelCode(),tenantCode}));
                if(ListUtil.isEmpty(glist)){
                    continue;
                }
                for (RsResourceGoods rsResourceGoods2 : glist) {
                    updateGoodsEocode(rsResourceGoods2.getGoodsCode(),goodsEocode,tenantCode);
                }
            }
        }
    }

    /**
     * 查询中心里的渠道
     */
    private List<DisChannel> queryCenterChannel(String memberCode,String tenantCode) {
        // The cache key is memberCode, DISCHANNEL_SALE and tenantCode joined by "-", for example
        // "M1-<sale>-T1".
        List<DisChannel> addkey = DisUtil.getMapListJson("DisChannel-channelMemcode",  memberCode+"-"+RsFlowDataServiceImpl.DISCHANNEL_SALE+"-"+tenantCode,DisChannel.class);
        return addkey;
    }

    @Override
    public void updateGoodsEocodeByno(String goodsNo, String memberCcode, String goodsEocode, String channelCode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(goodsNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsEocodeByno.param");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsNo", goodsNo);
        map.put("memberCcode", memberCcode);
        map.put("goodsEocode", goodsEocode);
        map.put("channelCode", channelCode);
        map.put("tenantCode", tenantCode);
        // The update passes goodsNo, memberCcode and channelCode rather than goodsCode, so which
        // rows change depends on the mapper's handling of these keys.
        updateGoodsEocodeModelByCode(map);
        return;
    }

    @Override
    @ApiMethod(code = "rs.resourceGoods.updateGoodsDataOpbilistState", name = "通过外系统id修改外系统状态（Goods）", paramStr = "map,dataOpnextbillstate", description = "获取外系统的SKU ID")
    public String updateGoodsDataOpnextbillstate(Map<String, Object> map, String dataOpnextbillstate) {
        // Bad input is reported through the "error" return value, not an exception, unlike the
        // other methods of this class.
        if (StringUtils.isBlank(dataOpnextbillstate) || MapUtil.isEmpty(map) || null == map.get("channelCode") || null == map.get("tenantCode")) {
            return "error";
        }
        String channelCode = (String) map.get("channelCode");
        String tenantCode = (String) map.get("tenantCode");
        // Integer.valueOf throws NumberFormatException on a non-numeric state instead of returning
        // "error".
        Integer state = Integer.valueOf(dataOpnextbillstate);
        List<RsResourceGoods> rsResourceGoods = queryResourceGoodsModelPage(map);
        if (ListUtil.isEmpty(rsResourceGoods)) {
            return "error";
        }
        for (RsResourceGoods resourceGoods : rsResourceGoods) {
            // Only the segment before the first "|" of the stored goodsEocode is compared, with a
            // "|" appended; e.g. "A1|B2" becomes "A1|", so the map's goodsEocode must end with "|"
            // to match. A null goodsEocode on a row, or a missing goodsEocode key in the map,
            // throws NullPointerException here.
            String s = resourceGoods.getGoodsEocode().split("\\|")[0] + "|";
            // Rows are written only when tenant, channel and code prefix all match and the state
            // actually differs, so repeating the call with the same state updates nothing.
            if (tenantCode.equals(resourceGoods.getTenantCode()) && channelCode.equals(resourceGoods.getChannelCode()) && s.equals(map.get("goodsEocode").toString()) && !state.equals(resourceGoods.getDataOpnextbillstate())) {
                resourceGoods.setDataOpnextbillstate(state);
                updateResourceGoodsModel(resourceGoods);
            }
        }

        return "success";
    }

    @Override
    public void updateSkuEocodeByno(String skuNo, String memberCcode, String skuEocode, String channelCode, String tenantCode) throws ApiException {
        // A missing SKU skips only the goods update; the SKU eocode update below still runs.
        RsSku rsSku =  rsSkuService.getSkuBySkuNo(skuNo,null,memberCcode,channelCode,tenantCode);
        if(null != rsSku){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsCode", rsSku.getGoodsCode());
            // The goods row takes the SKU eocode, so a goods with several SKUs holds whichever was
            // written last.
            map.put("goodsEocode", skuEocode);
            map.put("tenantCode", tenantCode);
            updateGoodsEocodeModelByCode(map);
        }
        rsSkuService.updateSkuEocodeByNo(skuNo,memberCcode,skuEocode,channelCode,tenantCode);
        return;
    }

    @Override
    public void updateSkuEocode(String skuCode, String skuEocode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEocode.param");
        }
        // Throws if the SKU is not found, so the goods and SKU eocodes are changed together or not
        // at all.
        RsSku rsSku = rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{skuCode, tenantCode}));
        if (null == rsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEocode.rsSku");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", rsSku.getGoodsCode());
        map.put("goodsEocode", skuEocode);
        map.put("tenantCode", tenantCode);
        updateGoodsEocodeModelByCode(map);
        rsSkuService.updateSkuEocode(skuCode, skuEocode, tenantCode);
    }

    @Override
    public String getGoodsEocode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode", new Object[]{goodsCode, tenantCode}));
        if (null == rsResourceGoods) {
            return null;
        }
        return rsResourceGoods.getGoodsEocode();
    }

    @Override
    public String getSkuEocode(String skuCode, String tenantCode) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        RsSku rsSku = rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{skuCode, tenantCode}));
        if (null == rsSku) {
            return null;
        }
        return rsSku.getSkuEocode();
    }

    @Override
    public RsGoodsBean getGoodsBySkuEocode(String skuEocode, String memberCcode, String memberCode, String tenantCode) {
        if (StringUtils.isBlank(skuEocode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // At least one of memberCcode or memberCode is required to look up the SKU.
        if (StringUtils.isBlank(memberCcode) && StringUtils.isBlank(memberCode)) {
            return null;
        }
        RsSkuDomain rsSkuDomain = rsSkuService.getSkuBySkuEocode(skuEocode, memberCcode, memberCode, tenantCode);
        if (null == rsSkuDomain) {
            return null;
        }
        RsGoodsBean rsGoodsBean = new RsGoodsBean();
        rsGoodsBean.setRsSkuDomain(rsSkuDomain);

        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("goodsCode", rsSkuDomain.getGoodsCode());
        RsResourceGoods rsResourceGoods = this.getResourceGoodsModelByCode(parammap);
        // A SKU whose goods row is missing yields null, not a bean with only the SKU filled in.
        if (null == rsResourceGoods) {
            return null;
        }
        rsGoodsBean.setRsResourceGoodsReDomain(makeReDomian(rsResourceGoods));
        return rsGoodsBean;
    }

    private DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The channel is read from the remote cache by channelCode and tenantCode joined by "-".
        // An empty entry means the channel is unknown.
        String str = DisUtil.getRemotMap("DisChannel-channelCode", channelCode + "-" + tenantCode);
        if (StringUtils.isBlank(str)) {
            return null;
        }
        return (DisChannel) JsonUtil.buildNormalBinder().getJsonToObject(str, DisChannel.class);
    }

    private void delChannelGoods(DisChannel disChannel) {

        if (null == disChannel) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("channelCode", disChannel.getChannelCode());

        // Returns the goods numbers removed from the channel, which are then used to update the
        // SKUs.
        Map<String, String> goodsnoMap = delChannelGoods(disChannel, map);
        logger.debug("rs.RsResourceGoodsServiceImpl.delChannelGoods.goodsnoMap", JsonUtil.buildNormalBinder().toJson(goodsnoMap));
        updateSku(disChannel.getTenantCode(), disChannel, null, goodsnoMap);
    }

    private Map<String, String> delChannelGoods(DisChannel disChannel, Map<String, Object> map) {
        if (null == disChannel) {
            logger.error("rs.RsResourceGoodsServiceImpl.delChannelGoods.disChannel");
            return null;
        }
        // The caller's map may be null. The tenant and channel keys always override any values
        // already in it.
        if (null == map) {
            map = new HashMap<String, Object>();
        }
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("channelCode", disChannel.getChannelCode());

        // The third argument is true for every call from this class.
        return loadDelDb(map, disChannel, true);
    }

    @Override
    public void updateChannelGoods(String channelCode, String tenantCode) {
        // Blank input returns quietly with no log, unlike deleteChannelGoods.
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) return;
        DisChannel disChannel = getChannel(channelCode, tenantCode);
        if (null == disChannel) {
            logger.error("rs.RsResourceGoodsServiceImpl.updateChannelGoods.disChannel", channelCode + ":" + tenantCode);
            return;
        }
        // Unlike deleteChannelGoods, this path also runs the SKU update on the removed goods
        // numbers.
        delChannelGoods(disChannel);
    }

    @Override
    public void deleteChannelGoods(String channelCode, String tenantCode, Map<String, Object> map) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            logger.error("rs.RsResourceGoodsServiceImpl.deleteChannelGoods.param", channelCode + ":" + tenantCode);
            return;
        }
        DisChannel disChannel = getChannel(channelCode, tenantCode);
        if (null == disChannel) {
            logger.error("rs.RsResourceGoodsServiceImpl.deleteChannelGoods.disChannel", channelCode + ":" + tenantCode);
            return;
        }
        if (null == map) {
            map = new HashMap<String, Object>();
        }
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("channelCode", disChannel.getChannelCode());

        // The returned goods-number map is discarded here, so no SKU update follows.
        delChannelGoods(disChannel, map);
    }
    private String cachePpcode = "disChannelPlistP";
    private static SendSkuService sendSkuService;
    /**
     * Builds one query map and runs loadDb, then loadSerNumDb, chosen by channel sort and type.
     * Nothing is loaded when disChannel is null or tenantCode is blank. A blank goodsstr leaves
     * goodsCode out of the map, so the query is not narrowed to one goods code. A channel that
     * matches no branch loads nothing.
     */
    private void updateSku(String tenantCode, DisChannel disChannel, String goodsstr, Map<String, String> goodsnoMap) {
        if (null == disChannel || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The same map is changed and reused across every loadDb and loadSerNumDb call in a
        // branch. Keys put by an earlier step stay set for the later ones unless they are removed.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(goodsstr)) {
            map.put("goodsCode", goodsstr);
        }
        if (RsFlowDataServiceImpl.DISCHANNEL_CON.equals(disChannel.getChannelSort())) {
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                // The cache map cachePpcode is keyed "channelCode-tenantCode", e.g. channel "C01"
                // of tenant "T1" reads key "C01-T1". A non-blank cached value wins over the
                // channel's own parent code.
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    // "-1" is the marker for no parent channel: the query is then widened to
                    // goodsClass "plat" and any channelCode already put is dropped. The same rule
                    // applies to the cached value and to getChannelPcode.
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                // Without a parent code the query is scoped by member instead of by channel. Which
                // member code is used differs by branch: getMemberCcode here, getMemberMcode or
                // getMemberCode in the others.
                map.put("memberCode", disChannel.getMemberCcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);
            // memberCode is removed before loadSerNumDb, so that step is scoped by tenant, goods,
            // channel or class but never by member.
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
        } else if (RsFlowDataServiceImpl.DISCHANNEL_BUS.equals(disChannel.getChannelSort())
            && RsFlowDataServiceImpl.DISCHANNEL_TYPE_ONLINE.equals(disChannel.getChannelType())) {

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberMcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            // First pass with the false flag uses getMemberMcode. The second pass below
            // re-resolves the channel keys, switches to getMemberCcode and calls loadDb with the
            // true flag. dataOpbillstate, and goodsClass if set, carry over into the second pass.
            loadDb(map, disChannel, false, goodsnoMap);

            // This resolution repeats the one above with the same inputs, so channelCode and
            // goodsClass come out the same. Only memberCode changes, when there is no parent code.
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberCcode());
            }
            loadDb(map, disChannel, true, goodsnoMap);
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
            // This is logged at error level on every pass through this branch, with the channel
            // serialised to JSON, not only on failure.
            logger.error("goodsnoMap=====", "map=" + map + ",goodsnoMap=" + goodsnoMap + "disChannel="+JsonUtil.buildNonDefaultBinder().toJson(disChannel));
        } else if (RsFlowDataServiceImpl.DISCHANNEL_BUS.equals(disChannel.getChannelSort())
            && RsFlowDataServiceImpl.DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType())) {
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberMcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberCcode());
            }
            loadDb(map, disChannel, true, goodsnoMap);
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
        } else if (RsFlowDataServiceImpl.DISCHANNEL_SALE.equals(disChannel.getChannelSort())
            && !RsFlowDataServiceImpl.DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberMcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                // The second pass for this sort scopes by getMemberCode, not by getMemberCcode as
                // the bus branches do.
                map.put("memberCode", disChannel.getMemberCode());
            }
            loadDb(map, disChannel, true, goodsnoMap);
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
        } else if (RsFlowDataServiceImpl.DISCHANNEL_SALE.equals(disChannel.getChannelSort())
            && RsFlowDataServiceImpl.DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                // For the third-party type without a parent code, the channel's own code is added
                // beside the member. Unlike the other branches there is a single loadDb pass, and
                // memberCode is kept for loadSerNumDb.
                map.put("memberCode", disChannel.getMemberMcode());
                map.put("channelCode", disChannel.getChannelCode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);
            loadSerNumDb(map, disChannel);
        } else if (RsFlowDataServiceImpl.DISCHANNEL_SALE.equals(disChannel.getChannelSort())
            && !RsFlowDataServiceImpl.DISCHANNEL_TYPE_ONLINE.equals(disChannel.getChannelType())) {

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberMcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberCode());
            }
            loadDb(map, disChannel, true, goodsnoMap);
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
        } else if (RsFlowDataServiceImpl.DISCHANNEL_EXRF.equals(disChannel.getChannelSort())
            && RsFlowDataServiceImpl.DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType())) {

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberMcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberCode());
            }
            loadDb(map, disChannel, true, goodsnoMap);
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
        }

    }
    /**
     * Reloads goods for one channel after clearing it. tenantCode is required; an empty map or a
     * blank tenant does nothing. An unknown channel code is logged and stops the method before
     * anything is deleted.
     */
    @Override
    public void updateChannelQuwey(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        String channelCode = (String) map.get("channelCode");
        String tenantCode = (String) map.get("tenantCode");
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        DisChannel disChannel = null;
        if (StringUtils.isNotBlank(channelCode)) {
            disChannel = getChannel(channelCode, tenantCode);
            if (null == disChannel) {
                logger.error("rs.RsResourceGoodsServiceImpl.updateChannelQuwey.disChannel",
                    channelCode + ":" + tenantCode);
                return;
            }
        }

        logger.info("rs.RsResourceGoodsServiceImpl.updateChannelQuwey.deleteChannelGoods",
            channelCode + "-" + tenantCode);
        deleteChannelGoods(channelCode, tenantCode, map);
        // Only a non-blank channelCode loads a channel; with a blank channelCode disChannel is
        // still null here, and deleteChannelGoods has already run for the tenant before this line
        // is reached.
        disChannel.setUpdateType((String) map.get("updateType"));
        // For the "disDprice" update type, channelCode is resolved to the cached parent, the
        // channel's parent code or goodsClass "plat", as in updateSku. This covers the case where
        // the parent code is blank too.
        if ("disDprice".equals(disChannel.getUpdateType())) {
            String pstr = DisUtil.getMap(cachePpcode,
                disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
            if (StringUtils.isNotBlank(pstr)) {
                if (!"-1".equals(pstr)) {
                    map.put("channelCode", pstr);
                } else {
                    map.put("goodsClass", "plat");
                    map.remove("channelCode");
                }
            } else
                if (!"-1".equals(disChannel.getChannelPcode())) {
                    map.put("channelCode", disChannel.getChannelPcode());
                } else {
                    map.put("goodsClass", "plat");
                    map.remove("channelCode");
                }

        }

        // A null goodsnoMap is passed, unlike updateSku, which hands its caller's map through.
        loadDb(map, disChannel, false, null);
    }

    /**
     * The SKU counterpart of updateChannelQuwey, with the same tenant and channel checks. It ends
     * in loadSkuDb instead of loadDb, and a blank tenant is logged here.
     */
    @Override
    public void updateChannelSkuQuwey(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        String channelCode = (String) map.get("channelCode");
        String tenantCode = (String) map.get("tenantCode");
        if (StringUtils.isBlank(tenantCode)) {
            logger.error("rs.RsResourceGoodsServiceImpl.updateChannelSkuQuwey.tenantCode", map.toString());
            return;
        }
        DisChannel disChannel = null;
        if (StringUtils.isNotBlank(channelCode)) {
            disChannel = getChannel(channelCode, tenantCode);
            if (null == disChannel) {
                logger.error("rs.RsResourceGoodsServiceImpl.updateChannelSkuQuwey.disChannel",
                    channelCode + ":" + tenantCode);
                return;
            }
        }
        deleteChannelGoods(channelCode, tenantCode, map);
        // As in updateChannelQuwey, disChannel is null here whenever channelCode was blank, and
        // the delete above has already run before this line.
        disChannel.setUpdateType((String) map.get("updateType"));
        if ("disDprice".equals(disChannel.getUpdateType())) {
            String pstr = DisUtil.getMap(cachePpcode,
                disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
            if (StringUtils.isNotBlank(pstr)) {
                if (!"-1".equals(pstr)) {
                    map.put("channelCode", pstr);
                } else {
                    // Unlike the other resolutions of the "-1" cache marker, this one keeps the
                    // channel's own code rather than switching to goodsClass "plat"; the
                    // blank-cache fallback below still switches to "plat" for a "-1" parent code.
                    map.put("channelCode", disChannel.getChannelCode());
                }
            } else
                if (!"-1".equals(disChannel.getChannelPcode())) {
                    map.put("channelCode", disChannel.getChannelPcode());
                } else {
                    map.put("goodsClass", "plat");
                    map.remove("channelCode");
                }
        }
        loadSkuDb(map, disChannel, false);
    }

    /**
     * Returns null when the bean or its SKU is missing. Otherwise the delete records built for the
     * SKU are saved as a batch of send data.
     */
    @Override
    public List<RsSenddata> deleteChannelGoods(ChannelGoodsBean channelGoodsBean) {
        if (null == channelGoodsBean || null == channelGoodsBean.getRsSku()) {
            logger.error("rs.RsResourceGoodsServiceImpl.deleteChannelGoods.param");
            return null;
        }
        return getRsSenddataBaseService().saveDatasendBatch(
            deleteSku(channelGoodsBean.getRsSku(), "delete", true));
    }

    /**
     * Goods with no goodsId are inserted and all others are updated, one at a time in list order.
     * An ApiException stops the loop, so the entries before it stay written.
     */
    @Override
    public void saveOrUpdateGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        if (ListUtil.isEmpty(goodsList)) {
            return;
        }
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            if (rsResourceGoodsDomain.getGoodsId() == null) {
                saveResourceGoods(rsResourceGoodsDomain);
            } else {
                updateResourceGoods(rsResourceGoodsDomain);
            }
        }
    }

    /**
     * Every goods of the tenant that matches goodsSpec gets the ERP package values. Only keys
     * present in the map are written: the first package weight becomes goodsWeight, the first
     * package volume goodsMaterial, and the package quantity goodsSpec2. A blank spec is still
     * passed into the query as it is.
     */
    @Override
    public void updateGoodsByErpBOM(Map<String, Object> map) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", map.get("tenantCode"));
        paramMap.put("goodsSpec",map.get("goodsSpec"));
        List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(paramMap);

        if(rsResourceGoodsList != null && rsResourceGoodsList.size() > 0) {
            for(RsResourceGoods resourceGoods : rsResourceGoodsList) {
                if(map.get("firstPkgWeight") != null) {
                    // new BigDecimal throws NumberFormatException when the value's text is not a
                    // plain number, e.g. "1.5kg". That stops this goods and the ones after it.
                    resourceGoods.setGoodsWeight(new BigDecimal(map.get("firstPkgWeight") + ""));

                }
                if(map.get("firstPkgVolume") != null) {
                    resourceGoods.setGoodsMaterial(map.get("firstPkgVolume") + "");
                }
                if(map.get("packageQty") != null) {
                    resourceGoods.setGoodsSpec2(map.get("packageQty") + "");
                }
                setResourceGoodsUpdataDefault(resourceGoods);
                updateResourceGoodsModel(resourceGoods);
            }
        }
    }


    /**
     * requestType and delsku are not used; only the SKU is passed on to deletesku. A null SKU
     * gives null.
     */
    private List<RsSenddataDomain> deleteSku(RsSku rsSku, String requestType, boolean delsku) {
        if (null == rsSku) {
            logger.error("rs.RsResourceGoodsServiceImpl.deleteSku.rsSku");
            return null;
        }
        return deletesku(rsSku);
    }

	/**
	 * Queues channel send data for one goods item, or for one SKU when the bean carries one.
	 * Returns null when nothing is to be sent.
	 */
	@Override
	public List<RsSenddata> saveChannelGoods(ChannelGoodsBean channelGoodsBean) {
        if (null == channelGoodsBean || null == channelGoodsBean.getRsResourceGoods()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", channelGoodsBean.getRsResourceGoods().getTenantCode());
        if (null != channelGoodsBean.getDisChannel()) {
            map.put("channelCode", channelGoodsBean.getDisChannel().getChannelCode());
        }
        if (channelGoodsBean.isFlag()) {
            // In the flag branch, processing continues only when a channel is given and its code
            // is blank.
            if (null == channelGoodsBean.getDisChannel() || StringUtils.isNotBlank(channelGoodsBean.getDisChannel().getChannelCode())) {
                return null;
            }
            map.put("goodsCode", channelGoodsBean.getRsResourceGoods().getGoodsCode());
            map.put("channelName", channelGoodsBean.getDisChannel().getChannelName());
            updateGoodsChannelModelByCode(map);
            // Only goods whose dataOpbillstate is 1 are sent. Anything else stops here, after the
            // channel model update above has already run.
            if (null == channelGoodsBean.getRsResourceGoods().getDataOpbillstate() || 1 != channelGoodsBean.getRsResourceGoods().getDataOpbillstate()) {
                return null;
            }
        } else {
            if (null == channelGoodsBean.getRsResourceGoods().getDataOpbillstate() || 1 != channelGoodsBean.getRsResourceGoods().getDataOpbillstate()) {
                return null;
            }
            // For a "disDprice" update on a channel with no parent code, the goods are swapped for
            // the record found by goodsOldcode. channelCode is removed so that lookup is across
            // the whole tenant.
            if ("disDprice".equals(channelGoodsBean.getDisChannel().getUpdateType()) && StringUtils.isBlank(channelGoodsBean.getDisChannel().getChannelPcode()) && (channelGoodsBean.getRsResourceGoods() == null ||
                    (null != channelGoodsBean.getRsResourceGoods() && channelGoodsBean.getDisChannel().getChannelCode().equals(channelGoodsBean.getRsResourceGoods().getChannelCode())))) {
                map.remove("channelCode");
                map.remove("goodsOldcode");
                map.put("goodsCode", channelGoodsBean.getRsResourceGoods().getGoodsOldcode());
                RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
                // If no goods match the old code, nothing is sent.
                if (null == rsResourceGoods) {
                    return null;
                }
                channelGoodsBean.setRsResourceGoods(rsResourceGoods);
            }
        }
        List<RsSenddata> goodsSenddataList = null;
        // A SKU on the bean takes priority, so the send is per SKU rather than for the whole goods
        // item.
        if (channelGoodsBean.getRsSku() != null) {
            String requestType = "insert";
            RsSku rsSku = channelGoodsBean.getRsSku();
            logger.info("rs.RsResourceGoodsServiceImpl.saveChannelGoods.按SKU推送", (rsSku.getSkuCode() + "-" + rsSku.getSkuNo()));
            goodsSenddataList = getRsSenddataBaseService().saveDatasendBatch(saveSenddataSku(rsSku, requestType, channelGoodsBean.getDisChannel().getChannelCode(), channelGoodsBean));
        } else {
            String requestType = "insert";
            List<RsResourceGoods> rsResourceGoodsList = new ArrayList<>();
            rsResourceGoodsList.add(channelGoodsBean.getRsResourceGoods());
            goodsSenddataList = getRsSenddataBaseService().saveDatasendBatch(saveSenddataToChannelCode(rsResourceGoodsList, requestType, false, channelGoodsBean.getDisChannel().getChannelCode()));
        }
        return goodsSenddataList;
    }


	private QueryResult<RsResourceGoods> queryResourceGoodsRePage(Map<String, Object> map) {
        List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(map);
        QueryResult<RsResourceGoods> queryResult = new QueryResult<RsResourceGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countResourceGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsList);
        return queryResult;
    }

	/**
	 * Pages through SKUs 300 at a time, oldest first, and hands each page to the shared send
	 * service's put pool. Paging stops on an empty page or on a page shorter than the page size,
	 * so a full last page costs one extra empty query.
	 */
	private void loadSkuDb(Map<String, Object> map, DisChannel disChannel, boolean channelflag) {
        int startRow = 0;
        try {
            if (null == map) {
                map = new HashMap<>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            boolean flag = true;
            String updateType = (String) map.get("updateType");
            // Only when the tenant (or common) flag setting is "true" does this method write the
            // progress marker in DisUtil under "dis_Dprice" + updateType.
            Boolean getddflagsetting = getddflagsetting(disChannel.getTenantCode(), "dd_dis_Dprice", updateType);
            getSendService().setPage(300);
            getSendService().initStartRow();
            QueryResult<RsSku> result = null;
            do {
                startRow = getSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getSendService().getPage());
                logger.debug("rs.RsResourceGoodsServiceImpl.loadSkuDb.querySkuOnePage.params", JsonUtil.buildNormalBinder().toJson(map));
                result = rsSkuService.querySkuOnePage(map);
                logger.debug("rs.RsResourceGoodsServiceImpl.loadSkuDb.querySkuOnePage.result", JsonUtil.buildNormalBinder().toJson(result.getTotal()) + "## disChannel=" + JsonUtil.buildNormalBinder().toJson(disChannel));
                // An empty or missing page means nothing is left. The marker is reset to the
                // channel's own version so readers see the load as finished.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    if (getddflagsetting)
                        DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(disChannel.getChannelVer()));//设置为频道的初始值
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    // The put thread gets the Spring bean rather than this instance, so calls from
                    // the thread go through the container-managed service.
                    getSendService().addPutPool(new SendChannelSkuPutThread(getSendService(), result.getRows(), disChannel, channelflag, (RsResourceGoodsService) SpringApplicationContextUtil.getBean("rsResourceGoodsService")));
                    if (getddflagsetting)
                        DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(new Date().getTime()));
                    // A short page is taken as the last page.
                    if (result.getRows().size() != getSendService().getPage()) {
                        if (getddflagsetting) {
                            logger.debug("rs.RsResourceGoodsServiceImpl.loadDb", disChannel.getTenantCode() + "-" + disChannel.getChannelCode() + "-" + updateType);
                            DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(disChannel.getChannelVer()));
                        }
                        flag = false;
                    }
                    logger.debug("rs.RsResourceGoodsServiceImpl.loadSkuDb", result.getPageTools().getRecordCount() + "map:" + JsonUtil.buildNormalBinder().toJson(map));
                }
                // Waits one second between pages to slow how fast work is fed to the put pool.
                Thread.sleep(1000);
            } while (flag);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.loadDb.an.e", e);
        } finally {
            // Runs on success and on failure, so the next load always begins at the first row.
            getSendService().initStartRow();// 初始化
        }
    }

	/**
	 * Same paging scheme as loadSkuDb, but over resource goods, with SendPutThread and the
	 * goodsnoMap passed through. The start row is reset only when the loop ends without an
	 * exception.
	 */
	private void loadDb(Map<String, Object> map, DisChannel disChannel, boolean channelflag, Map<String, String> goodsnoMap) {
        try {
            if (null == map) {
                map = new HashMap<>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            boolean flag = true;
            String updateType = (String) map.get("updateType");
            Boolean getddflagsetting = getddflagsetting(disChannel.getTenantCode(), "dd_dis_Dprice", updateType);
            getSendService().setPage(300);
            getSendService().initStartRow();
            QueryResult<RsResourceGoods> result = null;
            int startRow = 0;
            do {
                startRow = getSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getSendService().getPage());
                logger.debug("rs.RsResourceGoodsServiceImpl.loadDb.queryResourceGoodsRePage.params", JsonUtil.buildNormalBinder().toJson(map));
                result = queryResourceGoodsRePage(map);
                logger.debug("rs.RsResourceGoodsServiceImpl.loadDb.queryResourceGoodsRePage.result", JsonUtil.buildNormalBinder().toJson(result.getTotal()) + "## disChannel=" + JsonUtil.buildNormalBinder().toJson(disChannel));
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    if (getddflagsetting)
                        DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(disChannel.getChannelVer()));
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows(), disChannel, channelflag, goodsnoMap));
                    if (getddflagsetting)
                        DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(new Date().getTime()));
                    if (result.getRows().size() != getSendService().getPage()) {
                        if (getddflagsetting) {
                            logger.error("rs.RsResourceGoodsServiceImpl.loadDb", disChannel.getTenantCode() + "-" + disChannel.getChannelCode() + "-" + updateType);
                            DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(disChannel.getChannelVer()));
                        }
                        flag = false;
                    }
                    logger.debug("rs.RsResourceGoodsServiceImpl.loadDb", result.getPageTools().getRecordCount() + "map:" + JsonUtil.buildNormalBinder().toJson(map));
                }
                Thread.sleep(1000);
            } while (flag);
            getSendService().initStartRow();// 初始化
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.loadDb.an.e", e);
        }
    }

	/**
	 * Reads a boolean switch from the "DdFalgSetting-key" map. The field is tenant-type-type,
	 * where type is flagSettingType + updateType. For tenant "T1", type "dd_dis_Dprice" and
	 * updateType "X", the field is "T1-dd_dis_DpriceX-dd_dis_DpriceX".
	 */
	private Boolean getddflagsetting(String tenantCode, String flagSettingType, String updateType) {
        // Any blank argument turns the switch off without a lookup.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(updateType)) {
            return false;
        }
        flagSettingType += updateType;
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingType);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        if (StringUtils.isEmpty(value)) {//如果没有则取公共配置
            // The tenant value is looked up first. Only when it is empty is the same field read
            // under the tenant code "00000000".
            field = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingType);
            value = SupDisUtil.getMap("DdFalgSetting-key", field);
        }
        // Any value other than exactly "true" counts as off.
        return StringUtils.isNotBlank(value) && "true".equals(value);
    }

	/**
	 * Adds one entry to qmap per scope-list type of the channel's DisDgoods. Each value is that
	 * type's values joined with commas, so a type with values "a" and "b" becomes "a,b". If no
	 * DisDgoods or scope list is cached, qmap is left unchanged.
	 */
	protected void getChannelStr(DisChannel disChannel, Map<String, Object> qmap) {
        if (null == disChannel || null == qmap) {
            return;
        }
        DisDgoods disDgoods = (DisDgoods) DisUtil.getMapJson("DisDgoods-channelCode", (disChannel.getChannelCode() + "-" + disChannel.getTenantCode()), DisDgoods.class);
        if (null == disDgoods) {
            logger.error("rs.RsResourceGoodsServiceImpl.checkDgoods.disDgoods", (disChannel.getChannelCode() + "-" + disChannel.getTenantCode()));
            return;
        }
        List<DisDgoodsScopelist> disDgoodsScopelistList = DisUtil.getMapListJson("DisDgoodsScopelist-DgoodsCodeDel", disDgoods.getDgoodsCode() + "-" + disChannel.getTenantCode(), DisDgoodsScopelist.class);
        if (ListUtil.isEmpty(disDgoodsScopelistList)) {
            return;
		}
        String qstr = "";
        Map<String, List<String>> map = makeScopelist(disDgoodsScopelistList);
        if (MapUtil.isEmpty(map)) {
            return;
        }
        // qstr is reset for each key so values of one type never leak into the next.
        for (String key : map.keySet()) {
            List<String> list = map.get(key);
            if (ListUtil.isEmpty(list))
                continue;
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
	 * Groups scope values by scope type, keeping list order. It also writes "=" into any entry
	 * whose term is blank, which changes the cached objects passed in.
	 */
	private Map<String, List<String>> makeScopelist(List<DisDgoodsScopelist> disDgoodsScopelistList) {
        if (ListUtil.isEmpty(disDgoodsScopelistList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (DisDgoodsScopelist disDgoodsScopelist : disDgoodsScopelistList) {
            if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
                disDgoodsScopelist.setDgoodsScopelistTerm("=");
            }
            List<String> list = map.get(disDgoodsScopelist.getDgoodsScopelistType());
            if (null == list) {
                list = new ArrayList<>();
                map.put(disDgoodsScopelist.getDgoodsScopelistType(), list);
            }
            list.add(disDgoodsScopelist.getDgoodsScopelistValue());
        }
        return map;
    }

	/**
	 * Pages through SKUs 300 at a time using the delete service's paging state. Each page goes to
	 * off(), and the method returns the goodsOldcode values collected there. Paging always resets
	 * in finally.
	 */
	private Map<String, String> loadDelDb(Map<String, Object> map, DisChannel disChannel, boolean channelflag) {
        // 获取data
        int startRow = 0;
        Map<String, String> goodsnoMap = new HashMap<>();
        try {

            if (null == map) {
                map = new HashMap<>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            boolean flag = true;
            getDelSendService().setPage(300);
            getDelSendService().initStartRow();
            QueryResult<RsSku> result = null;
            logger.debug("rs.RsResourceGoodsServiceImpl.loadDelDb.mapstr", map);
            do {
                startRow = getDelSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getDelSendService().getPage());
                result = rsSkuService.querySkuOnePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    // Runs synchronously, unlike the put pools, so goodsnoMap is complete when the
                    // loop ends.
                    off(result.getRows(), disChannel, channelflag, goodsnoMap);
                    if (result.getRows().size() != getDelSendService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(1000);
            } while (flag);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.loadDb.an.e", e);
        } finally {
            getDelSendService().initStartRow();// 初始化
        }
        return goodsnoMap;
    }

	/**
	 * For each SKU, builds a ChannelGoodsBean and checks the goods against the channel with the
	 * "skudelete" rule. SKUs that fail the check are queued for deletion. SKUs that pass add their
	 * goodsOldcode to goodsnoMap once and to the returned comma list once. Returns null for a null
	 * or empty list.
	 */
	public String off(List<RsSku> rsRsSkuList, DisChannel disChannel, boolean channelflag,
            Map<String, String> goodsnoMap) {
        if (null == rsRsSkuList || rsRsSkuList.isEmpty()) {
            return null;
        }
        // This map is reused for every SKU. Both keys are overwritten on each pass, so no value
        // carries over between SKUs.
        Map<String, Object> map = new HashMap<>();
        String skustr = "";
        for (RsSku rsSku : rsRsSkuList) {
            try {
                ChannelGoodsBean channelGoodsBean = new ChannelGoodsBean();
                channelGoodsBean.setFlag(channelflag);
                channelGoodsBean.setDisChannel(disChannel);
                channelGoodsBean.setRsSku(rsSku);
                map.put("tenantCode", rsSku.getTenantCode());
                map.put("goodsCode", rsSku.getGoodsCode());
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
                RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
                RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
                DisDgoods disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain, disChannel, "skudelete");
                if (null == disDgoods) {
                    logger.debug("rs.RsResourceGoodsServiceImpl.off.disDgoods", rsSkuDomain.getSkuCode());
                    getDelSendService().putQueue(channelGoodsBean);// 不符合规则的,放入队列中等待删除
                    continue;
                }
                // goodsnoMap can carry codes in from earlier pages, so a code already seen is
                // never added again.
                if (StringUtils.isBlank(goodsnoMap.get(rsSku.getGoodsOldcode()))) {
                    if (StringUtils.isNotBlank(skustr)) {
                        skustr += ",";
                    }
                    skustr += rsSku.getGoodsOldcode();
                    goodsnoMap.put(rsSku.getGoodsOldcode(), rsSku.getGoodsOldcode());
                }
            } catch (Exception e) {
                logger.error("rs.RsResourceGoodsServiceImpl.off.e", e);
            }
        }
        return skustr;
    }

	/**
	 * Pages through unprocessed SKUs (dataOpbillstate 0, the given channel, data state 4), 500 per
	 * page, into the SKU send service. The start row is not reset before the loop, only after a
	 * normal finish.
	 */
	private void loadSerNumDb(Map<String, Object> map, DisChannel disChannel) {
        try {
            if (null == map) {
                map = new HashMap<>();
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);// 0未流转
            map.put("channelCode", disChannel.getChannelCode());
            map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_4);
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            boolean flag = true;

            getSendSkuService().setPage(500);
            QueryResult<RsSku> result = null;
            int startRow = 0;
            logger.debug("rs.RsResourceGoodsServiceImpl.loadSerNumDb.loadSerNumDb", JsonUtil.buildNormalBinder().toJson(map));
            do {
                startRow = getSendSkuService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getSendSkuService().getPage());
                result = rsSkuService.querySkuOnePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    // startRow here is taken from the result and not used for the next query. The
                    // next start row comes from the send service.
                    startRow = result.getPageTools().getRecordCountNo();
                    getSendSkuService().addPutPool(new SendSkuPutThread(getSendSkuService(), result.getRows()));
                    if (result.getRows().size() != getSendSkuService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(1000);
            } while (flag);
            getSendSkuService().initStartRow();// 初始化
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.loadDb.an.e", e);
        }
    }

	private static final Object skulock = new Object();
	private static DelSendService delSendService;

	/**
	 * Lazily creates the single shared SKU send service and starts 50 poll threads on first use.
	 * The lock ensures only one instance and one set of threads is ever created.
	 */
	public static SendSkuService getSendSkuService() {
        synchronized (skulock) {
            if (null == sendSkuService) {
                sendSkuService = new SendSkuService(
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 50; i++) {
                    sendSkuService.addPollPool(new SendSkuPollThread(sendSkuService));
                }
            }
            return sendSkuService;
        }
    }

	/**
	 * Same lazy single-instance pattern for the delete service, with 30 poll threads.
	 */
	public static DelSendService getDelSendService() {
        synchronized (dellock) {
            if (null == delSendService) {
                delSendService = new DelSendService(
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 30; i++) {
                    delSendService.addPollPool(new DelSendPollThread(delSendService));
                }
            }
            return delSendService;
        }
    }

	/**
	 * Static final fields are set during class initialization, before any call to
	 * getDelSendService, so this lock is ready even though it is declared below its use.
	 */
	private static final Object dellock = new Object();

	private static SendService sendService;
	private static final Object lock = new Object();
	private static final String GOODS_CLASS_B2B = "B2B";
	private static final String GOODS_CLASS_COM = "B2B-COM";
	private static final String GOODS_CLASS_DEA = "B2B-DEA";
	private static final String REDIS_CHANNEL_CODE = "yg-channel-code";

	/**
	 * Lazily creates one shared SendService with 100 poll threads. Creation and return happen
	 * under the lock, so concurrent first calls build it only once.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService(
						(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 100; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}

	/**
	 * Returns true only when a matching quantity rule has sync "0". A null goods or SKU, a blank
	 * channel code, or an unknown channel all give false, and the quantities are then saved as
	 * sent.
	 */
	private boolean makeLockNum(RsResourceGoods rsResourceGoods,RsSku rsSku,EditSkuDomain editSkuDomain) {

		if (null==rsResourceGoods|| null==rsSku) {
			return false;
		}

		if (StringUtils.isBlank(rsSku.getChannelCode())) {
			return false;
		}

		DisChannel disChannel = getChannel(rsSku.getChannelCode() ,rsSku.getTenantCode());
		if (null == disChannel) {
			return false;
		}
		//渠道配置
		List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode",
				disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);

		boolean flag = false;
		if (ListUtil.isEmpty(disDpriceList)) {
			flag = true;
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all" + "-" + disChannel.getTenantCode(),
					DisDgnumDomain.class);
		}
		// First try the channel-specific rules, then fall back to the tenant-wide "all" rules. The
		// fallback runs only when the channel list was non-empty and none of its rules returned
		// true. When the channel list was empty, the "all" list has already been loaded into
		// disDpriceList, so it is not tried a second time.
		if (makeLockNum(disDpriceList,rsResourceGoods,rsSku,editSkuDomain)) {
			return true;
		}else {
			if(!flag) {
				disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all" + "-" + disChannel.getTenantCode(),
						DisDgnumDomain.class);
				if (makeLockNum(disDpriceList,rsResourceGoods,rsSku,editSkuDomain)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean makeLockNum(List<DisDgnumDomain> disDpriceList, RsResourceGoods rsResourceGoods,RsSku rsSku,EditSkuDomain editSkuDomain) {
		if (ListUtil.isEmpty(disDpriceList)) {
			return false;
		}
		if (null==rsSku) {
			return false;
		}
		for (DisDgnumDomain disDgnumDomain : disDpriceList) {
			if (makeDisDgnumDomain(disDgnumDomain, rsResourceGoods,rsSku, editSkuDomain)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Goods fields are merged first and SKU fields second, so a field present in both takes the
	 * SKU value. Rule conditions look up their types by these JSON property names.
	 */
	private Map<String, Object> makeLockObject(RsResourceGoods rsResourceGoods, RsSku rsSku) {
		Map<String, Object> obj = new HashMap<String, Object>();
		if (null != rsResourceGoods) {
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods),
					String.class, Object.class));
		}
		if (null != rsSku) {
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku),
					String.class, Object.class));
		}
		return obj;
	}
	
	private boolean makeDisDgnumDomain(DisDgnumDomain disDgnumDomain, RsResourceGoods rsResourceGoods,RsSku rsSku,EditSkuDomain editSkuDomain) {
		if (null == disDgnumDomain) {
			return false;
		}
		Map<String, List<String>> map = makeDgnumlist(disDgnumDomain.getDisDgnumListList());
		Object objValue = null;
		String condition = null;
		List<String> relist = null;
		// 封装成map
		Map<String, Object> objMap = makeLockObject(rsResourceGoods,rsSku );
		if (!checkConf(map, objMap)) {
			return false;
		}
		// A matching rule with sync "0" stops the whole search with true, which tells the caller
		// to drop the ERP quantities.
		if ("0".equals(disDgnumDomain.getDgnumSync())) {
			return true;
		}
		if (ListUtil.isNotEmpty(disDgnumDomain.getDisDgnumListList())) {
			String confList = disDgnumDomain.getDisDgnumListList().get(0).getDgnumListType();
			// Per-line overrides apply when the mode is "2" or when the first condition keys on
			// goodsNo or skuNo. The first condition line that matches supplies the price, max and
			// min. Only values greater than zero replace the rule's own values.
			if ("2".equals(disDgnumDomain.getDgnumPro()) || "goodsNo".equals(confList) || "skuNo".equals(confList)) {
				for (DisDgnumList disDgnumList : disDgnumDomain.getDisDgnumListList()) {
					objValue = BeanUtils
							.newForceGetProperty(objMap, disDgnumList.getDgnumListType());
					relist = new ArrayList<>();
					relist.add(disDgnumList.getDgnumListValue());
					condition = disDgnumList.getDgnumListTerm();
					if (cond(relist, condition, objValue)) {
						if (null != disDgnumList.getDgnumListPrice()
								&& disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0) {
							disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
						} else if (StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())) {
							try {
								disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
							} catch (Exception e) {

							}
						}
						if (null != disDgnumList.getDgnumListMax()
								&& disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO) > 0) {
							disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
						}
						if (null != disDgnumList.getDgnumListMinx()
								&& disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO) > 0) {
							disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
						}
						break;
					}
				}
			}
		}
		// This branch returns false even though the rule matched and setLockNum rewrote
		// editSkuDomain. The loop in the caller therefore goes on and may apply the next matching
		// rule to the already adjusted values.
		setLockNum(disDgnumDomain,rsResourceGoods,rsSku,editSkuDomain);
		return false;
	}
	private void setLockNum(DisDgnumDomain disDgnumDomain,RsResourceGoods rsResourceGoods,RsSku rsSku,EditSkuDomain editSkuDomain) {
		if(null==disDgnumDomain||null==rsSku||null==editSkuDomain) {
			return ;
		}
		if(StringUtils.isBlank(disDgnumDomain.getDgnumSync())) {
			disDgnumDomain.setDgnumSync("1");
		}
		String pro=disDgnumDomain.getDgnumPro();
		if(StringUtils.isBlank(pro)) {
			pro="1";
		}
		int ver=0;
		if(null!=disDgnumDomain.getDgnumVer()) {
			ver=disDgnumDomain.getDgnumVer().intValue();
		}
		disDgnumDomain.setDgnumPro(pro);

		if(null==disDgnumDomain.getDgnumMin()) {
			disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
		}
		BigDecimal rnum=BigDecimal.ZERO;
		BigDecimal rweight=BigDecimal.ZERO;
		// Both goodsNum and goodsWeight must be present, otherwise nothing is changed even if only
		// one of them was sent.
		if ("0".equals(disDgnumDomain.getDgnumSync())) {
			return ;
		}
		if (null==editSkuDomain.getGoodsNum()) {
			return ;
		}
		if (null==editSkuDomain.getGoodsWeight()) {
			return ;
		}
		
		if (null == disDgnumDomain.getDgnumPrice()) {
			disDgnumDomain.setDgnumPrice(BigDecimal.ZERO);
		}
		BigDecimal goodsNum=editSkuDomain.getGoodsNum();
		BigDecimal goodsWeight=editSkuDomain.getGoodsWeight();
		// Mode "0" subtracts the configured amount, "1" treats it as a percentage, and "2"
		// replaces the value outright. For example, mode "1" with an amount of 80 and goodsNum 50
		// gives 0.80 × 50 = 40.00.
		if("0".equals(pro)){
			rnum=goodsNum.subtract(disDgnumDomain.getDgnumPrice());
			rweight=goodsWeight.subtract(disDgnumDomain.getDgnumPrice());
        }else if("1".equals(pro)){
        	rnum=disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
        	rweight=disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);
        }else if("2".equals(pro)){
        	rnum=disDgnumDomain.getDgnumPrice();
        	rweight=disDgnumDomain.getDgnumPrice();
        }
		// Rounding by ver: 0 leaves the value as computed, 1 gives one decimal half-up, 2 gives an
		// integer half-up, 3 gives an integer rounded down, and 4 gives two decimals half-up. Any
		// other ver also leaves the value unrounded.
		if(0==ver){
       	    
        }else if(1==ver){
        	rnum=rnum.setScale(1, BigDecimal.ROUND_HALF_UP);
        	rweight=rweight.setScale(1, BigDecimal.ROUND_HALF_UP);
        }else if(2==ver){
        	rnum=rnum.setScale(0, BigDecimal.ROUND_HALF_UP);
        	rweight=rweight.setScale(0, BigDecimal.ROUND_HALF_UP);
        }else if(3==ver){
        	rnum=rnum.setScale(0, BigDecimal.ROUND_DOWN);
        	rweight=rweight.setScale(0, BigDecimal.ROUND_DOWN);
        }else if(4==ver){
        	rnum=rnum.setScale(2, BigDecimal.ROUND_HALF_UP);
        	rweight=rweight.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
		//计算数量
		editSkuDomain.setGoodsNum(rnum);
		editSkuDomain.setGoodsWeight(rweight);
		editSkuDomain.setGoodsSupplynum(rnum);
		editSkuDomain.setGoodsSupplyweight(rweight);
	}
	private boolean makePric(List<DisDpriceDomain> disDpriceList, RsSku rsSku, RsResourceGoods rsResourceGoods,EditSkuDomain editSkuDomain) {
		if (ListUtil.isEmpty(disDpriceList)) {
			return false;
		}
		Object objValue = null;
		String condition = null;
		List<String> relist = null;
		String disPriceList = "";
		// 封装成map
		Map<String, Object> objMap = makeLockObject(rsResourceGoods, rsSku);
		for (DisDpriceDomain disDpriceDomain : disDpriceList) {
			Map<String, List<String>> map = makeDpeicelist(disDpriceDomain.getDisDpriceConfList());

			if (!checkConf(map, objMap)) {
				continue;
			}
			if ("0".equals(disDpriceDomain.getDpriceSync())) {
				return true;
			}
			if (ListUtil.isNotEmpty(disDpriceDomain.getDisDpriceConfList())) {
				disPriceList = disDpriceDomain.getDisDpriceConfList().get(0).getDpriceConfType();
				if ("2".equals(disDpriceDomain.getDpricePro()) || "goodsNo".equals(disPriceList)
						|| "skuNo".equals(disPriceList)) {
					for (DisDpriceConf disDpriceConf : disDpriceDomain.getDisDpriceConfList()) {
						objValue = BeanUtils.newForceGetProperty(
								objMap, disDpriceConf.getDpriceConfType());
						relist = new ArrayList<>();
						relist.add(disDpriceConf.getDpriceConfValue());
						condition = disDpriceConf.getDpriceConfTerm();
						if (cond(relist, condition, objValue)) {
							if (null != disDpriceConf.getDpriceConfPrice()
									&& disDpriceConf.getDpriceConfPrice().compareTo(BigDecimal.ZERO) > 0) {
								disDpriceDomain.setDpricePrice(disDpriceConf.getDpriceConfPrice());
							}
							if (null != disDpriceConf.getDpriceConfMprice()
									&& disDpriceConf.getDpriceConfMprice().compareTo(BigDecimal.ZERO) > 0) {
								disDpriceDomain.setDpriceMprice(disDpriceConf.getDpriceConfMprice());
							}
							if (null != disDpriceConf.getDpriceConfPricedef()
									&& disDpriceConf.getDpriceConfPricedef().compareTo(BigDecimal.ZERO) > 0) {
								disDpriceDomain.setDpricePricedef(disDpriceConf.getDpriceConfPricedef());
							}
							if (null != disDpriceConf.getDpriceConfMpricedef()
									&& disDpriceConf.getDpriceConfMpricedef().compareTo(BigDecimal.ZERO) > 0) {
								disDpriceDomain.setDpriceMpricedef(disDpriceConf.getDpriceConfMpricedef());
							}
							break;
						}
					}
				}
			}
			// Only the first price rule whose conditions match is applied, because the method
			// returns right after it.
			setPrice(disDpriceDomain,rsSku,  rsResourceGoods, editSkuDomain);
			return false;
		}
		return false;
	}
	private  void setPrice(DisDpriceDomain disDpriceDomain,RsSku rsSku, RsResourceGoods rsResourceGoods,EditSkuDomain editSkuDomain){
		if(null==disDpriceDomain||null==editSkuDomain||null==rsSku){
			return ;
		}
		String pro=disDpriceDomain.getDpricePro();
		String dpriceSync=disDpriceDomain.getDpriceSync();
		if(StringUtils.isBlank(dpriceSync)){
			dpriceSync="1";
		}
		Integer ver=disDpriceDomain.getDpriceVer();
		if(null==ver){
			ver=0;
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
		BigDecimal rmoney=BigDecimal.ZERO;
		BigDecimal money=editSkuDomain.getPricesetNprice();
		BigDecimal rmmoney=BigDecimal.ZERO;
		BigDecimal mmoney=editSkuDomain.getPricesetMakeprice();
		if(null==money&&null==mmoney){
			return ;
		}
		// Mode "0" adds the configured amount, "1" takes it as a percentage, and "2" replaces the
		// value. For example, mode "1" with an amount of 95 and a price of 200 gives 0.95 × 200 =
		// 190.00. Any other mode leaves the results at zero.
		if("0".equals(pro)){
			if(null!=money){
				rmoney=money.add(disDpriceDomain.getDpricePrice());
			}
			if(null!=mmoney){
				rmmoney=mmoney.add(disDpriceDomain.getDpriceMprice());
			}

        }else if("1".equals(pro)){
        	if(null!=money){
        		rmoney=disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
        	}
        	if(null!=mmoney){
        		rmmoney=disDpriceDomain.getDpriceMprice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(mmoney);
        	}
        }else if("2".equals(pro)){
        	if(null!=money){
        		rmoney=disDpriceDomain.getDpricePrice();
        	}
        	if(null!=mmoney){
        		rmmoney=disDpriceDomain.getDpriceMprice();
        	}

        }
		// A null ver is treated as 0, which rounds to two decimals half-up. Ver 1 gives one
		// decimal and ver 2 gives an integer. Ver 3 and other values keep the raw result.
		if(0==ver){
			if(null!=money){
				rmoney=rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
			}
			if(null!=mmoney){
				rmmoney=rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
			}

        }else if(1==ver){
        	if(null!=money){
        		rmoney=rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
			}
			if(null!=mmoney){
				rmmoney=rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
			}
        }else if(2==ver){
        	if(null!=money){
        		rmoney=rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
			}
			if(null!=mmoney){
				rmmoney=rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
			}
        }else if(3==ver){
        }
		//计算price
		if(null!=money){
			editSkuDomain.setPricesetNprice(rmoney);
		}
		// The make price is overwritten only when the rule's Mprice is non-zero. With Mprice zero,
		// the incoming make price is kept as sent.
		if(null!=mmoney&&disDpriceDomain.getDpriceMprice().compareTo(BigDecimal.ZERO)!=0){
			editSkuDomain.setPricesetMakeprice(rmmoney);
		}
	}
	/**
	 * Groups rule values by "type|term", with a blank term defaulting to "=". This mutates the
	 * conf objects in place. Returns null for an empty list.
	 */
	private Map<String, List<String>> makeDpeicelist(List<DisDpriceConf> disDpriceConfList) {
		if (ListUtil.isEmpty(disDpriceConfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (DisDpriceConf disDpriceConf : disDpriceConfList) {
			if (StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())) {
				disDpriceConf.setDpriceConfTerm("=");
			}
			List<String> list = map.get(disDpriceConf.getDpriceConfType() + "|" + disDpriceConf.getDpriceConfTerm());
			if (null == list) {
				list = new ArrayList<>();
				map.put(disDpriceConf.getDpriceConfType() + "|" + disDpriceConf.getDpriceConfTerm(), list);
			}
			list.add(disDpriceConf.getDpriceConfValue());
		}
		return map;
	}
	private boolean makeLockPice(RsResourceGoods rsResourceGoods,RsSku rsSku,EditSkuDomain editSkuDomain) {
		if (null==rsSku||null==rsResourceGoods) {
			return false;
		}
		if (StringUtils.isBlank(rsSku.getChannelCode())) {
			return false;
		}
		DisChannel disChannel = getChannel(rsSku.getChannelCode(), rsSku.getTenantCode());
		if (null == disChannel) {
			return false;
		}
		List<DisDpriceDomain> disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode",
				disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDpriceDomain.class);
		boolean flag = false;
		if (ListUtil.isEmpty(disDpriceList)) {
			flag = true;
			disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", "all" + "-" + disChannel.getTenantCode(),
					DisDpriceDomain.class);
		}
		// Same fallback as the quantity rules: the channel-specific price list first, then the
		// tenant-wide "all" list, and never the same list twice.
		if (makePric(disDpriceList,rsSku,rsResourceGoods,editSkuDomain)) {
			return true;
		}else {
			if(!flag) {
				disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", "all" + "-" + disChannel.getTenantCode(),
						DisDpriceDomain.class);
				if (makePric(disDpriceList,rsSku,rsResourceGoods,editSkuDomain)) {
					return true;
				}
			}
		}
		return false;
	}
	@Override
	public List<RsSenddata> updateSkuErpEdit(EditSkuDomain editSkuDomain) throws ApiException {
		if (null == editSkuDomain) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuErpEdit");
		}
		String msg = checkSkuEdit(editSkuDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuErpEdit.checkSku", msg);
		}
		Map<String,Object> map=new HashMap<>();
		map.put("goodsCode", editSkuDomain.getGoodsCode());
		map.put("tenantCode", editSkuDomain.getTenantCode());
		// When the goods lock cannot be taken, the method returns null without saving. Callers
		// must therefore accept null as well as an empty list.
		if(!lockGoodsData(map)) {
			return null;
		}
		RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
		if (null == rsResourceGoods) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuErpEdit.rsResourceGoods",
					map.toString());
		}
		editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
		RsSku oldRsSku = rsSkuService.getSku(editSkuDomain.getSkuId());
		if (null == oldRsSku) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuErpEdit.oldRsSku",
					editSkuDomain.getSkuId() + "");
		}
		// The raw ERP quantity, weight and prices are copied into the hang and base fields before
		// the rules rewrite them. Doing it after the rules would copy the adjusted values instead.
		if(null!=editSkuDomain.getGoodsNum()) {
			editSkuDomain.setGoodsHangnum(editSkuDomain.getGoodsNum());
		}
		if(null!=editSkuDomain.getGoodsWeight()) {
			editSkuDomain.setGoodsHangweight(editSkuDomain.getGoodsWeight());
		}
		if(null!=editSkuDomain.getPricesetNprice()) {
			editSkuDomain.setPricesetAsprice(editSkuDomain.getPricesetNprice());
		}
		if(null!=editSkuDomain.getPricesetMakeprice()) {
			editSkuDomain.setPricesetBaseprice(editSkuDomain.getPricesetMakeprice());
		}

		boolean flag=true;
		if(null!=editSkuDomain.getPricesetNprice()||null!=editSkuDomain.getPricesetMakeprice()) {
			// True here means a matching price rule has sync "0", so both incoming prices are
			// cleared and left unchanged. False means no rule matched, or setPrice has already
			// adjusted the prices in place.
			if(makeLockPice( rsResourceGoods,oldRsSku,editSkuDomain)) {
				editSkuDomain.setPricesetNprice(null);
				editSkuDomain.setPricesetMakeprice(null);
				flag=false;
			}
		}
		boolean flag1=true;
		if(null!=editSkuDomain.getGoodsNum()||null!=editSkuDomain.getGoodsWeight()) {
			// True here means a matching rule has sync "0", so the ERP number, weight and supply
			// values are cleared and left unchanged. False means no rule matched, or a rule
			// matched and setLockNum has already rewritten these fields.
			if(makeLockNum( rsResourceGoods,oldRsSku,editSkuDomain)) {
				editSkuDomain.setGoodsNum(null);
				editSkuDomain.setGoodsWeight(null);
				editSkuDomain.setGoodsSupplynum(null);
				editSkuDomain.setGoodsSupplyweight(null);
				flag1=false;
			}
		}
		// When both the price and quantity updates are blocked by sync "0" rules, nothing is left
		// to save, so no send data is produced.
		if(!flag1&&!flag) {
			return null;
		}
		return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain, rsResourceGoods, oldRsSku));
	}

	
    
    public List<RsSenddata>  updateSkuNum(String skuNo, BigDecimal goodsNum, BigDecimal goodsWeight, String memberCode,	String memberCcode, String channelCode,	String tenantCode) {
    	if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.param");
        }
    	if(null == goodsNum && null == goodsWeight){
    		throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.null", skuNo+"="+memberCode+"="+memberCcode+"="+channelCode+"="+tenantCode);

    	}
        // Only SKUs of type "00" are found here. Other types give the rsSku not-found error.
        RsSku oldRsSku = rsSkuService.getSkuBySkuNoType(skuNo, memberCode, memberCcode, channelCode, "00", tenantCode);
        if (null == oldRsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.rsSku", skuNo+"="+memberCode+"="+memberCcode+"="+channelCode+"="+tenantCode);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", oldRsSku.getGoodsCode());
        map.put("tenantCode", oldRsSku.getTenantCode());
        // When the goods lock cannot be taken, the method returns null and does nothing. Callers
        // must treat null as "not applied", not as an empty result.
        if(!lockGoodsData(map)){
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsResourceGoods", (map.toString()));
        }
        RsSku rsSku = rsSkuService.getSku(oldRsSku.getSkuId());
        if (null == rsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsSku", oldRsSku.getSkuId()+"");
        }
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        // Either goodsNum or goodsWeight can be null here, because the check above only needs one
        // of them. The null value is still copied into num, weight and the supply fields, while
        // the hang fields are set only for non-null values.
        editSkuDomain.setGoodsNum(goodsNum);
        editSkuDomain.setGoodsWeight(goodsWeight);
        editSkuDomain.setGoodsSupplynum(goodsNum);
        editSkuDomain.setGoodsSupplyweight(goodsWeight);
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        editSkuDomain.setSkuId(rsSku.getSkuId());
        editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
        if (null != goodsNum) {
            editSkuDomain.setGoodsHangnum(goodsNum);
        }
        if (null != goodsWeight) {
            editSkuDomain.setGoodsHangweight(goodsWeight);
        }

        // A true result from makeLockNum ends the update with null, and nothing is saved or sent.
        if(makeLockNum(rsResourceGoods,rsSku,editSkuDomain)){
            return null;
        }
        
        return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain,rsResourceGoods,oldRsSku));
		
		
	}
    
    /**：货品接口变更库存
     * type 1 加 2减 3加
     * **/
    public List<RsSenddata>  updateSkuNumTwo(String skuNo, BigDecimal goodsNum,	String tenantCode,String type) {
    	logger.error("rs.RsResourceGoodsServiceImpl.updateSkuNumTwo","skuNo"+skuNo+"goodsNum:"+goodsNum+"tenantCode:"+tenantCode+"type:"+type);
    	if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.param");
        }
    	if(null == goodsNum){
    		throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.null", skuNo+"="+tenantCode);

    	}
        RsSku oldRsSku = rsSkuService.getSkuBySkuNo(skuNo, tenantCode, "00");
        if (null == oldRsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.rsSku", skuNo+"="+tenantCode);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", oldRsSku.getGoodsCode());
        map.put("tenantCode", oldRsSku.getTenantCode());
        if(!lockGoodsData(map)){
        	logger.error("rs.RsResourceGoodsServiceImpl.lockGoodsData","skuNo"+skuNo+"goodsNum:"+goodsNum+"tenantCode:"+tenantCode+"type:"+type);
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsResourceGoods", (map.toString()));
        }
        
        Map<String, Object> skumap = new HashMap<String, Object>();
        skumap.put("skuId", oldRsSku.getSkuId());
        // Unlike the other two quantity methods, this one also locks the SKU row before it
        // re-reads it. This keeps the add or subtract below based on a count that cannot change
        // between the read and the write.
        if(!rsSkuService.lockSkuData(skumap)){
        	logger.error("rs.RsResourceGoodsServiceImpl.lockSkuData","skuNo"+skuNo+"goodsNum:"+goodsNum+"tenantCode:"+tenantCode+"type:"+type);
            return null;
        }
        // The SKU is read again after the locks are taken. The relative types then add to or
        // subtract from the locked current value rather than the value read earlier.
        RsSku rsSku = rsSkuService.getSku(oldRsSku.getSkuId());
        if (null == rsSku) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsSku", oldRsSku.getSkuId()+"");
        }
        logger.error("rs.RsResourceGoodsServiceImplupdateSkuNumTwo.goodsNum","skuNo"+skuNo+"goodsNum:"+rsSku.getGoodsNum());
        // Types 1 and 3 both add. Type 2 subtracts and can give a negative result. Any other type
        // uses goodsNum as given, as an absolute value.
        if("1".equals(type)){
        	goodsNum = rsSku.getGoodsNum().add(goodsNum);
        }else if("2".equals(type)){
        	goodsNum = rsSku.getGoodsNum().subtract(goodsNum);
        }else if("3".equals(type)){
        	goodsNum = rsSku.getGoodsNum().add(goodsNum);
        }
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        editSkuDomain.setGoodsNum(goodsNum);
        editSkuDomain.setGoodsSupplynum(goodsNum);
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        editSkuDomain.setSkuId(rsSku.getSkuId());
        editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
        if (null != goodsNum) {
            editSkuDomain.setGoodsHangnum(goodsNum);
        }
        if(makeLockNum(rsResourceGoods,rsSku,editSkuDomain)){
            return null;
        }
        
        return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain,rsResourceGoods,oldRsSku));
	
	}
    
    /**：货品接口变更库存，可供数量取仓库中商品数量
     * type 1 加 2减 3直接使用传入数量
     * **/
    public List<RsSenddata>  updateSkuNumThree(String skuNo, BigDecimal goodsNum, String tenantCode,String type,Map<String, Object> param) {
     	if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
             throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.param");
         }
     	if(null == goodsNum){
     		throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.null", skuNo+"="+tenantCode);

     	}
         RsSku oldRsSku = rsSkuService.getSkuBySkuNo(skuNo, tenantCode, "00");
         if (null == oldRsSku) {
             throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuNum.rsSku", skuNo+"="+tenantCode);
         }
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("goodsCode", oldRsSku.getGoodsCode());
         map.put("tenantCode", oldRsSku.getTenantCode());
         if(!lockGoodsData(map)){
             return null;
         }
         RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
         if (null == rsResourceGoods) {
             throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsResourceGoods", (map.toString()));
         }
         RsSku rsSku = rsSkuService.getSku(oldRsSku.getSkuId());
         if (null == rsSku) {
             throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsSku", oldRsSku.getSkuId()+"");
         }
         // Type 3 and any unknown type keep goodsNum as an absolute value. goodsNum is applied
         // directly to goodsNum and goodsHangnum, while supplynum comes from the warehouse total.
         if("1".equals(type)){
         	goodsNum = rsSku.getGoodsNum().add(goodsNum);
         }else if("2".equals(type)){
         	goodsNum = rsSku.getGoodsNum().subtract(goodsNum);
         }else if("3".equals(type)){
         	
         }
         EditSkuDomain editSkuDomain = new EditSkuDomain();
         editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
         editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
         editSkuDomain.setGoodsNum(goodsNum);
         BigDecimal goodsSupplynum = getSumGoodsNum(skuNo, tenantCode);
         if(null == goodsSupplynum){
        	 throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.getGoodsSupplynum", (map.toString()));
         }
         // A negative warehouse total is clamped to zero. For example, -4 is stored as 0 and 12
         // stays 12.
         editSkuDomain.setGoodsSupplynum(BigDecimal.ZERO.compareTo(goodsSupplynum) == 1?BigDecimal.ZERO:goodsSupplynum);
         editSkuDomain.setSkuCode(rsSku.getSkuCode());
         editSkuDomain.setTenantCode(rsSku.getTenantCode());
         editSkuDomain.setSkuId(rsSku.getSkuId());
         editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
         
         // Warehouse code and name are taken from param only when present. param itself must not
         // be null.
         if(param.containsKey("warehouseCode"))
        	 editSkuDomain.setWarehouseCode((String)param.get("warehouseCode"));
         if(param.containsKey("warehouseName"))
        	 editSkuDomain.setWarehouseName((String)param.get("warehouseName"));
         if (null != goodsNum) {
             editSkuDomain.setGoodsHangnum(goodsNum);
         }
         if(makeLockNum(rsResourceGoods,rsSku,editSkuDomain)){
             return null;
         }
         
         return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain,rsResourceGoods,oldRsSku));
 	
 	}
    
    
    
    
    
    /** 汇总仓库中该SKU的可供数量，查询无结果时返回null */
    private BigDecimal getSumGoodsNum(String skuNo, String tenantCode) {
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("skuNo", skuNo);
    	map.put("tenantCode", tenantCode);
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
    	QueryResult<WhStoreSku> storeSkuResult = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", paramMap, WhStoreSku.class);
		if (storeSkuResult != null && !ListUtil.isEmpty(storeSkuResult.getList())) {
			// Sums goodsSupplynum over every warehouse row for this SKU, then rounds to whole
			// units with rounding mode 0 (ROUND_UP), so 2.1 becomes 3. A null goodsSupplynum in
			// any row fails the reduce.
			return storeSkuResult.getList().stream().map(p -> p.getGoodsSupplynum()).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(0,0);
		}else {
			logger.error("getSumGoodsNum===查询库存为null===" + map);
			return null;
		}
    }

    /**
     * Sorts in place by goodsRelGcode, then channelCode, then goodsSkuCode. A blank value counts
     * as "", so blanks sort first.
     */
    private void sortSkuRel(List<RsGoodsRel> rsGoodsRelList) {
        if (ListUtil.isEmpty(rsGoodsRelList)) {
            return;
        }
        Collections.sort(rsGoodsRelList, new Comparator<RsGoodsRel>() {
            public int compare(RsGoodsRel arg0, RsGoodsRel arg1) {
                String x1 = arg0.getGoodsRelGcode();
                String x2 = arg1.getGoodsRelGcode();
                if (StringUtils.isBlank(x1)){
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)){
                    x2 = "";
                }
                int sComp = x1.compareTo(x2);
                if (sComp != 0){
                    return sComp;
                }
                x1 = arg0.getChannelCode();
                x2 = arg1.getChannelCode();
                if (StringUtils.isBlank(x1)){
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)){
                    x2 = "";
                }
                sComp = x1.compareTo(x2);
                if (sComp != 0){
                    return sComp;
                }

                x1 = arg0.getGoodsSkuCode();
                x2 = arg1.getGoodsSkuCode();
                if (StringUtils.isBlank(x1)){
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)){
                    x2 = "";
                }
                return x1.compareTo(x2);
            }
        });
    }

    /**
     * #组合商品关联SKU,保存组合商品虚拟库存
     * 这里规则如下：<br>
     * 1 获取与SKU关联的组合商品SKU<br>
     * 2 根据关联关系，获取小SKU库存，取最小值（小SKU/关联数量=大SKU库存）<br>
     *
     * @param rsSkuDomain
     * @return
     */
    @Override
    public List<RsSenddata> saveTcNum(RsSkuDomain rsSkuDomain) {
        if (null==rsSkuDomain) {
            return null;
        }
        // A blank channel is changed to "" on the caller's domain object, so that relations can be
        // matched with equals. Relations with a blank channel only match a blank domain channel.
        if (StringUtils.isBlank(rsSkuDomain.getChannelCode())){
            rsSkuDomain.setChannelCode("");
        }

        // Relation type "3" links a small SKU to the combined SKUs that contain it.
        QueryResult<RsGoodsRel>qrel=rsGoodsOtherService.queryGoodsRelPage(getQueryMapParam("goodsRelType,skuNo,memberCode,memberCcode,goodsClass,channelCode,tenantCode",
                new Object []{"3",rsSkuDomain.getSkuNo(),rsSkuDomain.getMemberCode(),rsSkuDomain.getMemberCcode(),rsSkuDomain.getGoodsClass(),rsSkuDomain.getChannelCode(),rsSkuDomain.getTenantCode()}));
        if(null==qrel||ListUtil.isEmpty(qrel.getList())){
            return null;
        }
        List<RsSenddata> rsSenddataList =new ArrayList<RsSenddata>();
        //排序
        sortSkuRel(qrel.getList());
        List<RsSku> rsSkuList =new ArrayList<RsSku>();
        for (RsGoodsRel rsGoodsRel:qrel.getList()){
            if (StringUtils.isBlank(rsGoodsRel.getGoodsSkuCode())) {
                continue;
            }
            if (StringUtils.isBlank(rsGoodsRel.getChannelCode())){
                rsGoodsRel.setChannelCode("");
            }
            if (StringUtils.isBlank(rsSkuDomain.getChannelCode())){
                rsSkuDomain.setChannelCode("");
            }
            if (!rsSkuDomain.getChannelCode().equals(rsGoodsRel.getChannelCode())){
                continue;
            }

            RsSku rsSku =rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode",
                    new Object []{rsGoodsRel.getGoodsSkuCode(),rsGoodsRel.getTenantCode()}));
            // Only related SKUs whose goodsPro is "5" get their combined stock recalculated.
            // Others are skipped.
            if(null!=rsSku&&"5".equals(rsSku.getGoodsPro())){
                rsSkuList.add(rsSku);
            }
        }
        if (ListUtil.isEmpty(rsSkuList)){
            return null;
        }
        //排序
        sortRsSku(rsSkuList);
        //组合商品
        for (RsSku rsSku:rsSkuList){
            // Each combined SKU is recalculated independently, and the send data from every one is
            // gathered into one list. A null or empty result from one SKU is skipped.
            List<RsSenddata> reRsSenddataList=updateTcNum(rsSku);
            if(ListUtil.isNotEmpty(reRsSenddataList)){
                rsSenddataList.addAll(reRsSenddataList);
            }
        }
        return rsSenddataList;
    }

    /**
     * @param rsSku
     *            查询关联sku，相同规则处理
     * @return
     */
    private List<RsSenddata> updateTcNum(RsSku rsSku) {
        if (null==rsSku||!"5".equals(rsSku.getGoodsPro())) {
            return null;
        }

        // Here the relation is looked up in the opposite direction: every small SKU that makes up
        // this combined SKU.
        QueryResult<RsGoodsRel>qrel=rsGoodsOtherService.queryGoodsRelPage(getQueryMapParam("goodsRelType,goodsSkuCode,tenantCode",
                new Object []{"3",rsSku.getSkuCode(),rsSku.getTenantCode()}));
        if(null==qrel||ListUtil.isEmpty(qrel.getList())){
            return null;
        }

        if (null==rsSku.getGoodsNum()){
            rsSku.setGoodsNum(BigDecimal.ZERO);
        }

        String pricesetPro=rsSku.getPricesetPro();
        if (StringUtils.isBlank(pricesetPro)){
            pricesetPro="2";
        }

        EditSkuDomain editSkuDomain =new EditSkuDomain();
        BigDecimal caint=BigDecimal.ZERO;
        editSkuDomain.setSkuEdit(true);
        BigDecimal sumprice=BigDecimal.ZERO;

        for(RsGoodsRel rsGoodsRel: qrel.getList()){
            Map<String,Object> map=getQueryMapParam("skuNo,goodsClass,memberCode,memberCcode,channelCode,tenantCode",
                    new Object[]{rsGoodsRel.getSkuNo(),rsSku.getGoodsClass(),rsSku.getMemberCode(),rsSku.getMemberCcode(),rsSku.getChannelCode(),rsSku.getTenantCode()});
            QueryResult<RsSku>qlist= rsSkuService.querySkuOnePage(map);
            if(null!=qlist&&!ListUtil.isEmpty(qlist.getList())){
                // Only the first matching SKU on the page is used for each relation.
                RsSku relrsSku =qlist.getList().get(0);
                if (null==relrsSku){
                    continue;
                }
                // A missing or non-positive relation number becomes zero. It then adds nothing to
                // sumprice.
                if (null==rsGoodsRel.getGoodsRelNum()||rsGoodsRel.getGoodsRelNum().compareTo(BigDecimal.ZERO)<=0){
                    rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
                }

                if (null==relrsSku.getGoodsSupplynum()){
                    relrsSku.setGoodsSupplynum(BigDecimal.ZERO);
                }
                if (null==relrsSku.getPricesetNprice()){
                    relrsSku.setPricesetNprice(BigDecimal.ZERO);
                }
                // sumprice adds up each related SKU's price times its quantity per set, but it is
                // not used after the loop.
                sumprice=sumprice.add(relrsSku.getPricesetNprice().multiply(rsGoodsRel.getGoodsRelNum()));

                // Once any related SKU has no supply, both fields are set to zero. A later SKU
                // with supply can still raise supplynum here, because a stored zero is not null
                // and its count is only compared against that zero.
                if(relrsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<=0){
                    editSkuDomain.setGoodsNum(BigDecimal.ZERO);
                    editSkuDomain.setGoodsSupplynum(BigDecimal.ZERO);
                }else{
                    // The stock of the combined SKU is the number of whole sets that the related
                    // SKU can fill. For example, 10 on hand at 3 per set gives 3. A relation
                    // number forced to zero above makes this divide throw.
                    caint=relrsSku.getGoodsSupplynum().divide(rsGoodsRel.getGoodsRelNum(),0, BigDecimal.ROUND_DOWN);
                    if(null== editSkuDomain.getGoodsSupplynum()){
                        editSkuDomain.setGoodsSupplynum(caint);
                    }else {
                        // Only a smaller set count replaces the current minimum, so the final
                        // supply comes from the scarcest related SKU. For example, counts of 3, 5
                        // and 2 leave 2.
                        if(-1==caint.compareTo(editSkuDomain.getGoodsSupplynum())){
                            editSkuDomain.setGoodsNum(caint);
                            editSkuDomain.setGoodsSupplynum(caint);
                        }
                    }
                }
            }

        }
        // Price rule "2", which is the default when blank, leaves the price unchanged. Rule "0"
        // adds allprice, so 10 + 2 gives 12.00. Rule "1" treats allprice as a rate, so 10 + 10 ×
        // 0.1 gives 11.00. setScale(2) without a rounding mode throws when more than two decimals
        // would be lost. The price is only changed on rsSku and is not copied into editSkuDomain.
        if(!"2".equals(pricesetPro)){
            BigDecimal allprice=rsSku.getPricesetAllprice();
            if (null==allprice){
                allprice=BigDecimal.ZERO;
            }
            if("0".equals(pricesetPro)){
                rsSku.setPricesetNprice(rsSku.getPricesetNprice().add(allprice));
            }else if("1".equals(pricesetPro)){
                rsSku.setPricesetNprice(rsSku.getPricesetNprice().add(rsSku.getPricesetNprice().multiply(allprice)));
            }
            rsSku.setPricesetNprice(rsSku.getPricesetNprice().setScale(2));
        }

        editSkuDomain.setGoodsNo(rsSku.getGoodsNo());
        editSkuDomain.setChannelCode(rsSku.getChannelCode());
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        editSkuDomain.setSkuId(rsSku.getSkuId());
        // When no related SKU is found, goodsNum and goodsSupplynum stay null in the edit that is
        // sent.
        return updateSkuEdit(editSkuDomain);
    }


    /**
     *# 初始化SKU库存，以SKU当前数量保存SKU数量
     *
     * @param rsSkuDomain
     * @return
     */
    @Override
    public List<RsSenddata> saveTypeInitNum(RsSkuDomain rsSkuDomain) {
        // 参数验证
        if (null==rsSkuDomain) {
            logger.error( "rs.RsResourceGoodsServiceImpl.saveTypeInitNum.param rsSkuDomain is null");
            return null;
        }

        RsSku rsSku =rsSkuService.getSkuBySkuNoType(rsSkuDomain.getSkuNo(),rsSkuDomain.getMemberCode(),rsSkuDomain.getMemberCcode(),
                rsSkuDomain.getChannelCode(),"00",rsSkuDomain.getTenantCode());
        if (null==rsSku) {
            logger.debug( "rs.RsResourceGoodsServiceImpl.saveTypeInitNum.error", "rsSku is null ==== "+JsonUtil.buildNonDefaultBinder().toJson(rsSkuDomain));
            return null;
        }
        EditSkuDomain editSkuDomain =new EditSkuDomain();
        // The edit takes its codes and skuId from the incoming domain, but takes its quantities
        // from the stored SKU. Both must refer to the same SKU.
        editSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
        editSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
        editSkuDomain.setTenantCode(rsSkuDomain.getTenantCode());
        editSkuDomain.setSkuId(rsSkuDomain.getSkuId());
        editSkuDomain.setGoodsNum(rsSku.getGoodsNum());
        editSkuDomain.setGoodsWeight(rsSku.getGoodsWeight());
        // Supply is reset to match the current count: num to supplynum and weight to supplyweight.
        editSkuDomain.setGoodsSupplynum(rsSku.getGoodsNum());
        editSkuDomain.setGoodsSupplyweight(rsSku.getGoodsWeight());
        List<RsSenddata> relist= updateSkuEdit(editSkuDomain);

        return relist;
    }

	//修改渠道库存。送达方
	@Override
	public List<RsSenddata> saveTypeNum(RsSkuDomain rsSkuDomain){
		if (null==rsSkuDomain) {
			return null;
		}
		QueryResult<RsSku> qRsSku = rsSkuService.querySkuOnePage(getQueryMapParam("skuNo,saleChannel,memberCode,memberCcode,channelCode,memberMcode,tenantCode", new Object[] {  
				rsSkuDomain.getSkuNo(),"9" ,rsSkuDomain.getMemberCode() ,rsSkuDomain.getMemberCcode() ,rsSkuDomain.getChannelCode() ,rsSkuDomain.getMemberMcode() ,rsSkuDomain.getTenantCode()}));
		if (null == qRsSku || ListUtil.isEmpty(qRsSku.getList())) {
			return null;
		}
		// A blank channel is set to "" on both sides so that a null channel matches a blank one in
		// the equality check below.
		if (StringUtils.isBlank(rsSkuDomain.getChannelCode())) {
			rsSkuDomain.setChannelCode("");
		}
		List<RsSenddata> relist= new ArrayList<RsSenddata>();
		for (RsSku rsSku : qRsSku.getList()) {
			if (StringUtils.isBlank(rsSku.getChannelCode())) {
				rsSku.setChannelCode("");
			}
			// getSkuCode on the queried SKU must be non-null, or equals throws.
			if(!rsSku.getChannelCode().equals(rsSkuDomain.getChannelCode())){
				continue;
			}
			if(rsSku.getSkuCode().equals(rsSkuDomain.getSkuCode())){
				continue;
			}
			EditSkuDomain editSkuDomain = new EditSkuDomain();
			editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
			editSkuDomain.setSkuCode(rsSku.getSkuCode());
			editSkuDomain.setTenantCode(rsSku.getTenantCode());
			editSkuDomain.setSkuId(rsSku.getSkuId());
			editSkuDomain.setGoodsNum(rsSkuDomain.getGoodsNum());
			editSkuDomain.setGoodsWeight(rsSkuDomain.getGoodsWeight());
			editSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
			editSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
			List<RsSenddata> temprelist = updateSkuEdit(editSkuDomain);
			if(ListUtil.isNotEmpty(temprelist)){
				relist.addAll(temprelist);
			}
		}
		return relist;
	}

	//修改基础库存。送达方
	@Override
	public List<RsSenddata> saveMcNum(RsSkuDomain rsSku) {

		// Unlike saveTypeNum, a blank channel aborts here, so the blank-to-"" step that follows
		// has no effect.
		if (null == rsSku || StringUtils.isBlank(rsSku.getChannelCode())) {
			return null;
		}
		if (StringUtils.isBlank(rsSku.getChannelCode())) {
			rsSku.setChannelCode("");
		}
		if (null==rsSku.getGoodsNum()) {
			rsSku.setGoodsNum(BigDecimal.ZERO);
		}
		if (null==rsSku.getGoodsWeight()) {
			rsSku.setGoodsWeight(BigDecimal.ZERO);
		}

		// Cache key layout is channelCode + "--" + skuNo + "-" + tenantCode; writers of this cache
		// entry must use the same format.
		List<DisDgmcnumDomain> disDgmcnumDomainList=	DisUtil.getMapListJson("DisDgmcnumList-channelCode", rsSku.getChannelCode()+"--"+rsSku.getSkuNo()+"-"+rsSku.getTenantCode(),DisDgmcnumDomain.class);
		if(ListUtil.isEmpty(disDgmcnumDomainList)){
			logger.debug("rs.RsResourceGoodsServiceImpl.saveMcNum.disDgmcnumDomainList",rsSku.getChannelCode()+"--"+rsSku.getSkuNo()+"-"+rsSku.getTenantCode());
			return null;
		}
		List<RsSenddata> rsSenddataList = new ArrayList<>();
		for(DisDgmcnumDomain disDgmcnumDomain:disDgmcnumDomainList){
			String stype="";//转换类型
			// Each conversion rule carries its own stype, which setNum uses to decide whether only
			// increases are applied.
			stype=disDgmcnumDomain.getDgmcnumSytype();
			List<RsSenddata> reRsSenddataList=saveMcNum(disDgmcnumDomain, rsSku,stype);
			if(ListUtil.isNotEmpty(reRsSenddataList)){
				rsSenddataList.addAll(reRsSenddataList);
			}
		}
		return rsSenddataList;
	}
	/**
	 * Resolves every target SKU of one conversion rule in the caller's member and channel, then
	 * builds and applies an edit for each one that setNum accepts.
	 */
	private List<RsSenddata> saveMcNum(DisDgmcnumDomain disDgmcnumDomain, RsSkuDomain rsSku,String stype) {
		if (null == disDgmcnumDomain || null==rsSku) {
			return null;
		}
		List<RsSenddata> rsSenddataList = new ArrayList<>();
		String sync="";//同步类型
		sync=disDgmcnumDomain.getDgmcnumSync();
		List<RsSku> rsSkuList=new ArrayList<>();

		Map<String,DisDgmcnumlistDomain> numMap = new HashMap<>();

		// getDisDgmcnumlistList must not be null; the loop has no guard for it.
		for(DisDgmcnumlistDomain disDgmcnumlistDomain:disDgmcnumDomain.getDisDgmcnumlistList()){
			if(StringUtils.isBlank(disDgmcnumlistDomain.getDgmcnumSkuNo())){
				continue;
			}
			RsSku childrsSku1 = rsSkuService.getSkuBySkuNo(disDgmcnumlistDomain.getDgmcnumSkuNo(), rsSku.getMemberCode(), rsSku.getMemberCcode(), rsSku.getChannelCode(), rsSku.getTenantCode());
			if(null == childrsSku1){
				logger.debug("rs.RsResourceGoodsServiceImpl.saveMcNum.childrsSku",disDgmcnumlistDomain.getDgmcnumSkuNo()+"-"+rsSku.getMemberCode()+"-"+rsSku.getChannelCode()+"-"+rsSku.getMemberCcode()+"-"+rsSku.getTenantCode());
				continue;
			}
			rsSkuList.add(childrsSku1);
			// Keyed by skuCode, so when two rows resolve to the same SKU, the later row's settings
			// win while that SKU is still edited once for each row.
			numMap.put(childrsSku1.getSkuCode(), disDgmcnumlistDomain);

		}
		if(ListUtil.isEmpty(rsSkuList)){
			return null;
		}
		// Edits are applied in the order reSkuSort returns.
		rsSkuList=reSkuSort(rsSkuList);
		for(RsSku childrsSku:rsSkuList){
			DisDgmcnumlistDomain disDgmcnumlistDomain = numMap.get(childrsSku.getSkuCode());
			// A missing row is only logged. setNum then returns false, and the error log below
			// dereferences that null row.
			if(null==disDgmcnumlistDomain){
				logger.debug("rs.RsResourceGoodsServiceImpl.saveMcNum.disDgmcnumlistDomain",rsSku.getMemberCode()+"-"+rsSku.getChannelCode()+"-"+rsSku.getMemberCcode()+"-"+rsSku.getTenantCode());
			}
			EditSkuDomain editSkuDomain = new EditSkuDomain();
			editSkuDomain.setGoodsCode(childrsSku.getGoodsCode());
			editSkuDomain.setSkuCode(childrsSku.getSkuCode());
			editSkuDomain.setTenantCode(childrsSku.getTenantCode());
			editSkuDomain.setSkuId(childrsSku.getSkuId());
			editSkuDomain.setPricesetNprice(childrsSku.getPricesetNprice());
			editSkuDomain.setGoodsNum(rsSku.getGoodsNum());
			editSkuDomain.setGoodsWeight(rsSku.getGoodsWeight());
			editSkuDomain.setGoodsSupplynum(rsSku.getGoodsNum());
			editSkuDomain.setGoodsSupplyweight(rsSku.getGoodsWeight());
			if(setNum(rsSku,disDgmcnumlistDomain,childrsSku,editSkuDomain,sync,stype)){

				List<RsSenddata> reRsSenddataList = updateSkuEdit(editSkuDomain);
				if(ListUtil.isNotEmpty(reRsSenddataList)){
					rsSenddataList.addAll(reRsSenddataList);
				}
			}else {
				logger.error("rs.RsResourceGoodsServiceImpl.saveMcNum.setNum",disDgmcnumlistDomain.getDgmcnumSkuNo()+"-"+rsSku.getMemberCode()+"-"+rsSku.getChannelCode()+"-"+rsSku.getTenantCode());
			}
		}
		return rsSenddataList;
	}


	/**
	 * Derives the target SKU's stock and price from the incoming base stock and one conversion
	 * row. pro is the operation (0 add, 1 multiply/divide, 2 overwrite, 3 price only) and org
	 * picks weight (0) or quantity. Returns false when inputs are null or an increase-only sync
	 * would not raise stock; the caller then skips the update.
	 */
	private boolean setNum(RsSkuDomain mcRsSku, DisDgmcnumlistDomain disDgmcnumlistDomain, RsSku rsSku, EditSkuDomain editSkuDomain,String sync,String stype) {
		if (null == mcRsSku || null == disDgmcnumlistDomain || null==rsSku||null == editSkuDomain) {
			return false;
		}
		String pro = disDgmcnumlistDomain.getDgmcnumPro();
		if(StringUtils.isBlank(pro)){
			pro="1";
		}
		// Results start at zero, so a pro value other than 0–3 writes zero stock.
		BigDecimal rnum=BigDecimal.ZERO;
		BigDecimal rweight=BigDecimal.ZERO;
		if(null ==disDgmcnumlistDomain.getDgmcnumPrice()){
			disDgmcnumlistDomain.setDgmcnumPrice(BigDecimal.ZERO);;
		}
		if (null==rsSku.getGoodsNum()) {
			rsSku.setGoodsNum(BigDecimal.ZERO);
		}
		if (null==rsSku.getGoodsWeight()) {
			rsSku.setGoodsWeight(BigDecimal.ZERO);
		}
		String org = disDgmcnumlistDomain.getDgmcnumOrg();
		if(StringUtils.isBlank(org)){
			org="1";
		}
		if(StringUtils.isBlank(stype)){
			stype="0";
		}
		BigDecimal oldGoodsNum=rsSku.getGoodsNum();
		BigDecimal oldGoodsWeight=rsSku.getGoodsWeight();
		BigDecimal goodsNum = editSkuDomain.getGoodsNum();
		BigDecimal goodsWeight = editSkuDomain.getGoodsWeight();
		BigDecimal goodsOneweight = editSkuDomain.getGoodsOneweight();
		// Any unit weight on the edit domain is replaced by 1, so in every branch rnum equals
		// rweight; for example, weight 12.5 gives quantity 12.50.
		goodsOneweight=new BigDecimal("1");
		if(StringUtils.isBlank(sync)){
			sync="1";
		}
		int price=null==disDgmcnumlistDomain.getDgmcnumPric() ? 0 :disDgmcnumlistDomain.getDgmcnumPric().intValue();
		BigDecimal priceNum=disDgmcnumlistDomain.getDgmcnumPricnum();//价格系数
		// A missing or zero coefficient falls back to dgmcnumPrice, the same value that adjusts
		// stock in the branches below.
		if(null==priceNum||priceNum.compareTo(BigDecimal.ZERO)==0)
			priceNum=disDgmcnumlistDomain.getDgmcnumPrice();
		// The getter named min feeds priceMax and the one named max feeds priceMin; the clamps
		// below use them under these local names.
		BigDecimal priceMax=disDgmcnumlistDomain.getDgmcnumPricmin();//最高价

		if(null==priceMax )
			priceMax=BigDecimal.ZERO;
		BigDecimal priceMin=disDgmcnumlistDomain.getDgmcnumPricmax();//最低价
		if(null==priceMin)
			priceMin=BigDecimal.ZERO;

		BigDecimal pricesetNprice=mcRsSku.getPricesetNprice();//售价
		if(null==pricesetNprice )
			pricesetNprice=BigDecimal.ZERO;
		BigDecimal pricesetMakeprice=mcRsSku.getPricesetMakeprice();//成本
		if(null==pricesetMakeprice)
			pricesetMakeprice=BigDecimal.ZERO;
		//库存
		if("0".equals(pro)){//相加
			if("0".equals(org)){//相加重量才有，数量是重量除以标准重量

				rweight=goodsWeight.add(disDgmcnumlistDomain.getDgmcnumPrice());
				rnum=rweight.divide(goodsOneweight,2,BigDecimal.ROUND_HALF_DOWN);//除以默认重量
				if("1".equals(sync)){//向下取整
					// Floors through a double, so a fractional result such as 7.99 becomes 7.0 and
					// very long decimals may lose precision. Negative values move toward negative
					// infinity.
					rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
				}
			}else{//数量始终有效
				rnum=goodsNum.add(disDgmcnumlistDomain.getDgmcnumPrice());
				if("1".equals(sync)){//向下取整
					rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
				}
				rweight=rnum.multiply(goodsOneweight);
			}
			if(0!=price){
				pricesetNprice = pricesetNprice.add(priceNum);
				// Cost is adjusted only when it is already positive; otherwise it is sent as null
				// so the stored cost is left untouched.
				if(pricesetMakeprice.compareTo(BigDecimal.ZERO)>0){
					pricesetMakeprice = pricesetMakeprice.add(priceNum);
				}else{
					pricesetMakeprice=null;
				}
				// Rounding modes: 1 sets the sale price to 1 decimal, 2 to 2 decimals, 3 rounds
				// half up to an integer, 4 truncates. Other values leave the scale unchanged. Cost
				// keeps 2 decimals in modes 1 and 2.
				if(1==price){
					pricesetNprice = pricesetNprice.setScale(1,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(2==price){
					pricesetNprice = pricesetNprice.setScale(2,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(3==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if(4==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_DOWN);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_DOWN);
				}
				// Clamping happens after rounding, and a bound of zero or less disables it. The
				// bound itself is then stored without rounding.
				if(priceMin.compareTo(BigDecimal.ZERO)>0&&priceMin.compareTo(pricesetNprice)>0){
					pricesetNprice=priceMin;
				}
				if(priceMax.compareTo(BigDecimal.ZERO)>0&&priceMax.compareTo(pricesetNprice)<0){
					pricesetNprice=priceMax;
				}
				editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
				editSkuDomain.setPricesetNprice(pricesetNprice);
			}
		}else if("1".equals(pro)){//相乘
			if("0".equals(org)){//相乘重量有效
				// Multiply mode divides the stock by dgmcnumPrice. A price left at zero by the
				// default above makes divide throw ArithmeticException, and it is not caught here.
				rweight=goodsWeight.divide(disDgmcnumlistDomain.getDgmcnumPrice(),2,BigDecimal.ROUND_HALF_DOWN);
				rnum=rweight.divide(goodsOneweight,2,BigDecimal.ROUND_HALF_DOWN);//除以默认重量
				// Here sync "0" floors, while the add branch floors on "1"; the same sync value
				// means opposite things in the two modes.
				if("0".equals(sync)){//向下取整
					rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
				}
			}else{//数量始终有效
				rnum=goodsNum.divide(disDgmcnumlistDomain.getDgmcnumPrice(),2,BigDecimal.ROUND_HALF_DOWN);
				if("0".equals(sync)){//向下取整
					rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
				}
				rweight=rnum.multiply(goodsOneweight);
			}
			if(0!=price){
				pricesetNprice = pricesetNprice.multiply(priceNum);;
				if(pricesetMakeprice.compareTo(BigDecimal.ZERO)>0){
					pricesetMakeprice = pricesetMakeprice.multiply(priceNum);
				}else{
					pricesetMakeprice=null;
				}
				if(1==price){
					pricesetNprice = pricesetNprice.setScale(1,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(2==price){
					pricesetNprice = pricesetNprice.setScale(2,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(3==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
					pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if(4==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_DOWN);
					if(null!=pricesetMakeprice)
					pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_DOWN);
				}
				if(priceMin.compareTo(BigDecimal.ZERO)>0&&priceMin.compareTo(pricesetNprice)>0){
					pricesetNprice=priceMin;
				}
				if(priceMax.compareTo(BigDecimal.ZERO)>0&&priceMax.compareTo(pricesetNprice)<0){
					pricesetNprice=priceMax;
				}
				editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
				editSkuDomain.setPricesetNprice(pricesetNprice);
			}
		}else if("2".equals(pro)){//修改
			if("0".equals(org)){//修改重量有效
				rweight=disDgmcnumlistDomain.getDgmcnumPrice();
				// Overwrite mode sets stock directly to dgmcnumPrice; sync only picks the rounding
				// (0 truncate, 1 one decimal, 2 two decimals, 3 integer, 4 unchanged).
				rnum=rweight.divide(goodsOneweight,2,BigDecimal.ROUND_HALF_UP);//除以默认重量
				if("0".equals(sync)){//向下取整
					rnum = rnum.setScale(0,BigDecimal.ROUND_DOWN);
				}else if("1".equals(sync)){//保留一位小数
					rnum = rnum.setScale(1,BigDecimal.ROUND_HALF_UP);
				}else if("2".equals(sync)){//四舍五入
					rnum = rnum.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if("3".equals(sync)){//不保留小数
					rnum = rnum.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if("4".equals(sync)){//不做处理

				}
			}else{//修改数量有效
				rnum=disDgmcnumlistDomain.getDgmcnumPrice();
				if("0".equals(sync)){//向下取整
					rnum = rnum.setScale(0,BigDecimal.ROUND_DOWN);
				}else if("1".equals(sync)){//保留一位小数
					rnum = rnum.setScale(1,BigDecimal.ROUND_HALF_UP);
				}else if("2".equals(sync)){//四舍五入
					rnum = rnum.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if("3".equals(sync)){//不保留小数
					rnum = rnum.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if("4".equals(sync)){//不做处理

				}
				rweight=rnum.multiply(goodsOneweight);
			}
			if(0!=price){
				pricesetNprice = priceNum;
				if(pricesetMakeprice.compareTo(BigDecimal.ZERO)>0){
					pricesetMakeprice = priceNum;
				}else{
					pricesetMakeprice=null;
				}
				if(1==price){
					pricesetNprice = pricesetNprice.setScale(1,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(2==price){
					pricesetNprice = pricesetNprice.setScale(2,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(3==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if(4==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_DOWN);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_DOWN);
				}
				if(priceMin.compareTo(BigDecimal.ZERO)>0&&priceMin.compareTo(pricesetNprice)>0){
					pricesetNprice=priceMin;
				}
				if(priceMax.compareTo(BigDecimal.ZERO)>0&&priceMax.compareTo(pricesetNprice)<0){
					pricesetNprice=priceMax;
				}
				editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
				editSkuDomain.setPricesetNprice(pricesetNprice);
			}
		}else if("3".equals(pro)){//不改库存，修改只有价格
           if(0!=price){
			   pricesetNprice = priceNum;
			   if(pricesetMakeprice.compareTo(BigDecimal.ZERO)>0){
				   pricesetMakeprice = priceNum;
			   }else{
				   pricesetMakeprice=null;
			   }
				if(1==price){
					pricesetNprice = pricesetNprice.setScale(1,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(2==price){
					pricesetNprice = pricesetNprice.setScale(2,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(2,BigDecimal.ROUND_HALF_UP);
				}else if(3==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_HALF_UP);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_HALF_UP);
				}else if(4==price){
					pricesetNprice = pricesetNprice.setScale(0,BigDecimal.ROUND_DOWN);
					if(null!=pricesetMakeprice)
						pricesetMakeprice = pricesetMakeprice.setScale(0,BigDecimal.ROUND_DOWN);
				}
				if(priceMin.compareTo(BigDecimal.ZERO)>0&&priceMin.compareTo(pricesetNprice)>0){
					pricesetNprice=priceMin;
				}
				if(priceMax.compareTo(BigDecimal.ZERO)>0&&priceMax.compareTo(pricesetNprice)<0){
					pricesetNprice=priceMax;
				}
				editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
				editSkuDomain.setPricesetNprice(pricesetNprice);
			}
		}
		// For stype "1", the update is accepted only when the new value is strictly above the
		// target SKU's current stock. Weight is compared when org is "0", quantity otherwise.
		if(!"3".equals(pro)){
			if("1".equals(stype)){//增加才计算
				if("0".equals(org)){//相乘重量有效
					if(rweight.subtract(oldGoodsWeight).compareTo(BigDecimal.ZERO)<=0){
						return false;
					}
				}else{//数量始终有效
					if(rnum.subtract(oldGoodsNum).compareTo(BigDecimal.ZERO)<=0){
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
     * Returns an empty string when all three codes are present; callers treat any non-blank result
     * as a failure. A null domain yields a single fixed message, and the blank checks accumulate,
     * so a domain missing both goodsCode and skuCode reports both.
     */
    private String check(StockDomain stockDomain) {
		if (null == stockDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(stockDomain.getGoodsCode())) {
			msg += "goodsCode为空;";
		}
		if (StringUtils.isBlank(stockDomain.getSkuCode())) {
			msg += "skuCode为空;";
		}
		if (StringUtils.isBlank(stockDomain.getTenantCode())) {
			msg += "tenantCode为空;";
		}
		return msg;
	}

	@Override
	public String updateSkuLockNum(StockDomain stockDomain) {
		String msg = check(stockDomain);
		if (StringUtils.isNotBlank(msg)) {
			// The error code names updateSkuSNum although the check runs inside updateSkuLockNum;
			// search for that code string when tracing logs.
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuSNum.check", msg);
		}
		Map<String, Object> map = new HashMap<>();
		map.put("type", stockDomain.getType());
		map.put("skuCode", stockDomain.getSkuCode());
		map.put("memberCode", stockDomain.getMemberCode());
		map.put("memberCcode", stockDomain.getMemberCcode());
		map.put("goodsCode", stockDomain.getGoodsCode());
		map.put("goodsNum", stockDomain.getGoodsNum());
		map.put("goodsWeight", stockDomain.getGoodsWeight());
		map.put("tenantCode", stockDomain.getTenantCode());
		// The lock is taken before either update; if it fails, null is returned and neither the
		// goods state nor the SKU stock changes.
		boolean lockFlag = lockGoodsData(map);
		if (!lockFlag) {
			return null;
		}
		// The goods state is updated before the SKU stock, and both calls receive the same map
		// built above.
		updateStateResourceGoodsModel(map);
		rsSkuService.updateSkuStock(map);
		return "success";
	}
	/**
	 * 修改占用状态
	 */
	private void updateGinfoCodeOccupyModel(String goodsCode,String tenantCode,String type) throws ApiException{
		// A null goodsCode or tenantCode is skipped silently rather than rejected, so the split
		// loops in the callers simply pass over such entries.
		if(null==goodsCode||null==tenantCode){
			return;
		}
		
		Map<String, Object> map =  new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("tenantCode", tenantCode);
		map.put("type", type);
		int i=0;
		try {
			i=rsResourceGoodsMapper.updateGinfoCodeOccupy(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGinfoCodeOccupyModel.ex", e);
		}
		// Zero affected rows counts as a failure: the goods code matched no row, or the update
		// condition did not hold. The message carries the map so the failing goodsCode and type
		// can be traced.
		if(i<=0){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGinfoCodeOccupyModel.ex",map.toString());
		}
	}
	/**仓库恢复原有状态**/
	private void updateGinfoCodeEnableModel(String goodsCode,String tenantCode) throws ApiException{
		if(null==goodsCode||null==tenantCode){
			return;
		}
		Map<String, Object> map =  new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("tenantCode", tenantCode);
		try {
			// Unlike the occupy update, the affected row count is ignored here, so releasing a
			// goods code that matches nothing succeeds quietly.
			rsResourceGoodsMapper.updateGinfoCodeEnable(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGinfoCodeOccupyModel.ex", e);
		}
	}
	/**
	 * 修改仓库占用状态为占用
	 * @param goodsCode
	 * @param tenantCode
	 */
	@Override
	public void updateGinfoCodeOccupy(String goodsCode,String tenantCode){
		// goodsCode is a comma-separated list such as "G1,G2", and each code is updated
		// separately; a null goodsCode throws before any update. A failure part-way leaves the
		// earlier codes already changed.
		String [] goods=goodsCode.split(",");
		for(String str:goods){
			updateGinfoCodeOccupyModel(str,tenantCode,"Occupy");
		}
	}
	
	/**
	 * 解除仓库占用状态
	 * @param goodsCode
	 * @param tenantCode
	 */
	@Override
	public void updateGinfoCodeEnable(String goodsCode,String tenantCode){
		// Same comma-separated handling as the occupy path, but since a zero-row release never
		// throws, the loop always reaches every code.
		String [] goods=goodsCode.split(",");
		for(String str:goods){
			updateGinfoCodeEnableModel(str,tenantCode);
		}
		
	}
	/**
	 * 批量解除仓库占用代码
	* @param rsResourceGoodsList
	* @return
	 */
	@Override
	public String updateGinfoCodeEnableList(List<RsResourceGoods> rsResourceGoodsList) {
		// A null element in the list throws a NullPointerException; a goods or tenant code that is
		// null inside an element is skipped.
		for(RsResourceGoods rsResourceGoods:rsResourceGoodsList){
			updateGinfoCodeEnableModel(rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
		}
		return "success";
	}
	@Override
	public void updateGinfoCodeFlow(String goodsCode, String tenantCode) {

		// Uses the same occupy update as updateGinfoCodeOccupy, with type "Flow" in place of
		// "Occupy".
		String [] goods=goodsCode.split(",");
		for(String str:goods){
			updateGinfoCodeOccupyModel(str,tenantCode,"Flow");
		}
	}
	/**
	 * 修改仓库占用状态为实占用
	 * @param goodsCode
	 * @param tenantCode
	 */
	@Override
	public void updateGinfoCodeDeal(String goodsCode, String tenantCode) {

		String [] goods=goodsCode.split(",");
		for(String str:goods){
			updateGinfoCodeOccupyModel(str,tenantCode,"Deal");
		}
	}
	/**
	 * 获取货品编号
	 * @return
	 */
	@Override
	public String getGoodsNo() {
		// The goods number comes from the base numbering helper with the given key and the default
		// value "00000001".
		String no=getNo("0","RsResourcesGoods","goodsNo", "00000001");

		return no;
	}

	/**
	 * 通过三级编号获取eo编号
	 * @param goodsNo
	 * @param memberCode
	 * @param memberCcode
	 * @param channelCode
	 * @param tenantCode
	 * @return
	 */
	@Override
	public String getGoodsMemEocode(String goodsNo,String memberCode,String memberCcode,String channelCode,String tenantCode) {

		// memberCcode and channelCode may be blank; memberCcode is still passed as a query
		// condition.
		if(StringUtils.isBlank(goodsNo)||StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		//去资源表里根据三级编号获取eo编码
		List<RsResourceGoods> list =queryResourceGoodsModelPage(getQueryMapParam("goodsNo,memberCcode,memberCode,tenantCode",new Object[]{goodsNo,memberCcode,memberCode,tenantCode}));
		if(ListUtil.isEmpty(list)){
			logger.error("rs.RsResourceGoodsServiceImpl.getGoodsMemEocode.list.null",goodsNo+"-"+memberCode+"-"+memberCcode+"-"+tenantCode);
			return null;
		}
		// A null channel is treated as "" so that rows with a null channelCode match a request
		// with no channel. The first matching row wins.
		if(null==channelCode){
			channelCode="";
		}
		String goodsEocode=null;
		for(RsResourceGoods rsResourceGoods:list){
			if(null==rsResourceGoods.getChannelCode()){
				// This sets the channel on the queried model object itself, not on a copy.
				rsResourceGoods.setChannelCode("");
			}
			if(channelCode.equals(rsResourceGoods.getChannelCode())){
				goodsEocode=rsResourceGoods.getGoodsEocode();
				break;
			}
		}

		return goodsEocode;
	}

	@Override
	public String getSkuMemEocode(String skuNo,String memberCode,String memberCcode,String channelCode,String tenantCode) {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		RsSku rsSku=rsSkuService.getSkuBySkuNo(skuNo, memberCode, memberCcode, channelCode, tenantCode);
		if(null==rsSku){
			return null;
		}
		return rsSku.getSkuEocode();
	}

	@Override
	public GoodsBean getResourceBySkuCode(String skuCode, String tenantCode) {

		if(StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}

		RsSku rsSku =rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode",new Object[]{skuCode,tenantCode}));
		if(null==rsSku){
			return null;
		}

		GoodsBean goodsBean =new GoodsBean();
		goodsBean.setRsSku(rsSku);
		// A SKU whose goods row is missing yields null, not a half-filled bean; the same rule
		// applies in the lookups below.
		RsResourceGoods rsResourceGoods =getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsSku.getGoodsCode(),tenantCode}));
		if(null==rsResourceGoods){
			return null;
		}
		goodsBean.setRsResourceGoods(rsResourceGoods);
		return goodsBean;
	}
	@Override
	public GoodsBean getResourceBySkuNo(String skuNo, String memberCode,String memberCcode,String channelCode, String tenantCode) {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(tenantCode)){
			return null;
		}

		// Passing goodsType as null matches the lookup without a type filter.
		return getResourceBySkuNoType(skuNo, memberCode, memberCcode, channelCode, null, tenantCode);
	}
	@Override
	public GoodsBean getResourceBySkuNoType(String skuNo, String memberCode,String memberCcode,String channelCode,String goodsType, String tenantCode) {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(tenantCode)){
			return null;
		}


		RsSku rsSku =rsSkuService.getSkuBySkuNoType(skuNo, memberCode, memberCcode, channelCode, goodsType,tenantCode);
		if(null==rsSku){
			return null;
		}

		GoodsBean goodsBean =new GoodsBean();
		goodsBean.setRsSku(rsSku);
		RsResourceGoods rsResourceGoods =getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsSku.getGoodsCode(),tenantCode}));
		if(null==rsResourceGoods){
			return null;
		}
		goodsBean.setRsResourceGoods(rsResourceGoods);
		return goodsBean;
	}
	@Override
	public GoodsBean getResourceBySkuNoAndMemberCode(String skuNo,String memberCode,String tenantCode) {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		RsSku rsSku =rsSkuService.getSkuBySkuNoAndMemberCode(skuNo,memberCode,tenantCode);
		if(null==rsSku){
			return null;
		}
		GoodsBean goodsBean =new GoodsBean();
		goodsBean.setRsSku(rsSku);
		RsResourceGoods rsResourceGoods =getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsSku.getGoodsCode(),tenantCode}));
		if(null==rsResourceGoods){
			return null;
		}
		goodsBean.setRsResourceGoods(rsResourceGoods);
		return goodsBean;
	}
	@Override
	public GoodsBean getResourceBySkuNoAndOrigin(String skuNo,String goodsOrigin,String tenantCode) {
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(goodsOrigin)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("skuNo", skuNo);
		map.put("goodsOrigin", goodsOrigin);
		map.put("tenantCode", tenantCode);
		// The lookup runs as a fuzzy query, and when several SKUs match only the first row of the
		// page is used.
		map.put("fuzzy", true);
		QueryResult<RsSku> rsSkuQueryResult =rsSkuService.querySkuOnePage(map);
		List<RsSku> rsSkuList=rsSkuQueryResult.getList();
		if(ListUtil.isEmpty(rsSkuList)){
			return null;
		}
		RsSku rsSku=rsSkuList.get(0);
		GoodsBean goodsBean =new GoodsBean();
		goodsBean.setRsSku(rsSku);
		RsResourceGoods rsResourceGoods =getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode",new Object[]{rsSku.getGoodsCode(),tenantCode}));
		if(null==rsResourceGoods){
			return null;
		}
		goodsBean.setRsResourceGoods(rsResourceGoods);
		return goodsBean;
	}



	/**
	 * 批量上架货品及货品关联的sku
	 * @param skuIdList
	 * @return
	 */
	@Override
	public List<RsSenddata> updateShelveBatchSku(List<Integer> skuIdList) {
		// An empty or null list returns null rather than an empty list. Each id is processed on
		// its own, and the resulting send data is concatenated in input order.
		if(ListUtil.isEmpty(skuIdList)){
			return null;
		}
		List<RsSenddata> rsSenddataList =new ArrayList<>();
		List<RsSenddata> reRsSenddataList;
		for(Integer skuId:skuIdList){
			reRsSenddataList = updateShelveSku(skuId);
			if(ListUtil.isNotEmpty(reRsSenddataList)){
				rsSenddataList.addAll(reRsSenddataList);
			}
		}
		return rsSenddataList;
	}

	/**
	 * 批量下架货品及关联的sku信息
	 * @param skuIdList
	 * @return
	 * @throws ApiException
	 */
	@Override
	public List<RsSenddata> updateSoldOutBatchSku(List<Integer> skuIdList) throws ApiException{
		if(ListUtil.isEmpty(skuIdList)){
			return null;
		}
		List<RsSenddata> rsSenddataList =new ArrayList<>();
		List<RsSenddata> reRsSenddataList;
		for(Integer skuId:skuIdList){
			reRsSenddataList = updateSoldOutSku(skuId);
			if(ListUtil.isNotEmpty(reRsSenddataList)){
				rsSenddataList.addAll(reRsSenddataList);
			}
		}
		return rsSenddataList;
	}

	/**
	 * 批量删除sku
	 * @param skuIdList
	 * @return
	 */
	@Override
	public List<RsSenddata> deleteBatchSkuBySkuId(List<Integer> skuIdList) {
		if(ListUtil.isEmpty(skuIdList)){
			return null;
		}
		List<RsSenddata> rsSenddataList =new ArrayList<>();
		List<RsSenddata> reRsSenddataList;
		for(Integer skuId:skuIdList){
			reRsSenddataList=deleteSkuBySkuId(skuId);
			if(ListUtil.isNotEmpty(reRsSenddataList)){
				rsSenddataList.addAll(reRsSenddataList);
			}
		}
		return rsSenddataList;
	}

	/**
	 * 根据货品编码修改状态
	 * @param goodsCode
	 * @param tenantCode
	 * @param dataState
	 * @param oldDataState
	 */
	@Override
	public void updateGoodsNextState(String goodsCode, String tenantCode, Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		// If the goods update reports false, the SKU update is skipped. oldDataState is accepted
		// but not used.
		if(!updateGoodsNextByCode(getQueryMapParam("goodsCode,tenantCode,dataOpnextbillstate",new Object[]{goodsCode,tenantCode,dataState}))){
			return;
		}
		//下面修改货品下sku
		rsSkuService.updateSkuNextState(getQueryMapParam("goodsCode,tenantCode,dataOpnextbillstate",new Object[]{goodsCode,tenantCode,dataState}));
	}

	/**
	 * 根据sku编码修改状态
	 * @param skuCode
	 * @param tenantCode
	 * @param dataState
	 * @param oldDataState
	 */
	@Override
	public void updateSkuNextState(String skuCode, String tenantCode, Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)){
			return;
		}

		RsSku rsSku =rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode",new Object[]{skuCode,tenantCode}));
		if(null==rsSku){
			return;
		}

		// The goods row of the SKU is updated, but only the one SKU named by skuCode is updated
		// below, not every SKU under that goods.
		if(!updateGoodsNextByCode(getQueryMapParam("goodsCode,tenantCode,dataOpnextbillstate",new Object[]{rsSku.getGoodsCode(),tenantCode,dataState}))){
			return;
		}
		//下面修改货品下sku
		rsSkuService.updateSkuNextState(getQueryMapParam("skuCode,tenantCode,dataOpnextbillstate",new Object[]{skuCode,tenantCode,dataState}));
	}

	/**
	 * 根据skuNo修改异常状态信息
	 * @param goodsSp
	 * @param skuNo
	 * @param channelCode
	 * @param tenantCode
	 * @throws ApiException
	 */
	@Override
	public void updateGoodsSpByNo(String goodsSp, String skuNo, String memberCcode, String tenantCode,String channelCode) throws ApiException {
		// The SKU is looked up without a memberCode, so skuNo, memberCcode and channelCode alone
		// pick the row.
		if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		RsSku rsSku =rsSkuService.getSkuBySkuNo(skuNo,null,memberCcode,channelCode,tenantCode);
		if(null==rsSku){
			return;
		}
		//根据sku的货品编码修改货品异常状态
		updateGoodsSpByCode(getQueryMapParam("goodsCode,tenantCode,goodsSp",new Object[]{rsSku.getGoodsCode(),tenantCode,goodsSp}));
		//下面修改货品下sku
		rsSkuService.updateGoodsSpByNo(goodsSp,skuNo,memberCcode,tenantCode,channelCode);
	}
    @Override
    public void saveReGoods(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        // Null or empty input does nothing. Each item is checked and saved on its own, so an
        // invalid item throws after the earlier items have already been saved.
        if (null != goodsList && goodsList.size() > 0) {
            for (RsResourceGoodsDomain imsgImsg : goodsList) {
                saveGoods(imsgImsg);
            }
        }
    }
    public void saveGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
        String msg = checkResourceGoods(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.saveImsg.checkImsg", msg);
        }
        // Defaults are applied after the domain is converted and before the save, so any field the
        // defaults set must not be expected from the input.
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
        setResourceGoodsDefault(rsResourceGoods);
        saveResourceGoodsModel(rsResourceGoods);
    }
    @Override
    public String getResourceGoodsResult(String url, Map<String, String> map) {
        String result = null;
        try {
            // The two 1000 values are timeouts passed to WebUtils.doPost. Any failure is logged
            // and returns null, so callers cannot tell a failed call from an empty result.
            result = WebUtils.doPost(url, map, 1000, 1000, null);
            return result;
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsServiceImpl.getResult:", "result:" + result + ",请求地址url：" + url + ",请求参数map：" + map + "e" + e);
            return null;
        }
    }
    // 根据价格同步和零售价是否为0 来对应设置价格
    public void getRightPrice(RsSkuDomain rsSkuDomain, DisRsSkuDomain disRsSkuDomain, RsSku rsSku, RsResourceGoodsDomain rsResourceGoodsDomain) {
        // The retail price is compared as the exact string "0", so "0.00" or null counts as
        // non-zero. With a zero retail price, the existing SKU's prices are kept, or the incoming
        // ones are used when no SKU exists.
        if ("0".equals(disRsSkuDomain.getDgoodsUprice())){
            // 零售价为0
            if (null != rsSku) {
                // sku存在 用sku的价格信息
                rsSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                rsSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                rsSkuDomain.setPricesetRefrice(rsSku.getPricesetRefrice());
                rsSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
                rsSkuDomain.setGoodsTopweight(rsSku.getGoodsTopweight());
                rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
                rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
                rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
            } else {
                // sku不存在 用传入的价格信息
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
                rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
            }

        } else {
            // 零售价不为0
            if(null==disRsSkuDomain.getDpriceSync()){
                // 如果为空则赋为1
                disRsSkuDomain.setDpriceSync("1");
            }
            if (null != rsSku && "0".equals(disRsSkuDomain.getDpriceSync())) {
                // 存在并且是同步
                setPrice(rsSkuDomain, disRsSkuDomain, rsResourceGoodsDomain);
                // setPrice runs first, and then asprice, insideprice and baseprice are overwritten
                // with the stored SKU values, so an existing SKU keeps those three prices.
                rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
                rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
                rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
                rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
            } else if (null == rsSku && "0".equals(disRsSkuDomain.getDpriceSync())) {
                // 不存在并且是同步
                // 现在用的是原进价
                if( null!=disRsSkuDomain.getDpriceMpricedef() && disRsSkuDomain.getDpriceMpricedef().compareTo(BigDecimal.ZERO) > 0 ){
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getDpriceMpricedef());
                }else{
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
                }
                if(null!=disRsSkuDomain.getDpricePricedef() && disRsSkuDomain.getDpricePricedef().compareTo(BigDecimal.ZERO) > 0){
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getDpricePricedef());
                }else{
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                }
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
                // Here setPrice runs after the fields are set, so anything it writes to those
                // fields takes precedence.
                setPrice(rsSkuDomain, disRsSkuDomain, rsResourceGoodsDomain);
            } else {
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
                rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
            }

        }
    }

    @Override
    public List<RsSenddata> updateResourceStockStr(List<ResourceStockDomain> resourceGoodsList, String type) throws ApiException {


        // Stock changes are saved with the third flag false, and the resulting records are queued
        // for sending in one batch.
        return getRsSenddataBaseService().saveDatasendBatch(saveAllResourceStockStr(resourceGoodsList,type,false));
    }

    private List<RsSenddataDomain> saveAllResourceStockStr(List<ResourceStockDomain> resourceGoodsList, String type,
            boolean channelflag) {
        ResourceStockDomain resourceStockDomain;
        // Null or empty input returns null, not an empty list, so callers must null-check.
        if (resourceGoodsList == null || resourceGoodsList.isEmpty()) return null;

        // Sorting by goodsCode, channelCode and skuCode gives every batch the same update order.
        // The sort mutates the caller's list in place.
        sortSku(resourceGoodsList);
        List<RsResourceListDomain> rsResourceListDomainList = new ArrayList<RsResourceListDomain>();
        String bn = createUUIDString();
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        // One map is reused across iterations. Every key is rewritten each pass, so no value from
        // the previous item carries over.
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> salemap = null;
        Iterator<ResourceStockDomain> it = resourceGoodsList.iterator();
        while (it.hasNext()) {
            resourceStockDomain = it.next();
            // Items without a skuCode are skipped silently and produce no send-data entry, even
            // when editWay "1" could have resolved one from skuNo.
            if (StringUtils.isBlank(resourceStockDomain.getSkuCode())) continue;
            resourceStockDomain.setType(type);
            map.put("cflowPprocessCode", resourceStockDomain.getCflowPprocessCode());//工作流
            map.put("contractCtrlSeqno", resourceStockDomain.getContractCtrlSeqno());
            map.put("contractBillcode", resourceStockDomain.getContractBillcode());
            map.put("contractBbillcode", resourceStockDomain.getContractBbillcode());
            map.put("tenantCode", resourceStockDomain.getTenantCode());//商户
            map.put("goodsCode", resourceStockDomain.getGoodsCode());

            map.put("skuCode", resourceStockDomain.getSkuCode());//skucode
            map.put("spuCode", resourceStockDomain.getSpuCode());//spucode
            map.put("goodsNum", resourceStockDomain.getGoodsNum());
            map.put("goodsWeight", resourceStockDomain.getGoodsWeight());
            map.put("type", resourceStockDomain.getType());//变化类型
            map.put("editWay", resourceStockDomain.getEditWay());

            // salemap is snapshotted before getGoodsInfoByMcodeAndNo can overwrite goodsCode and
            // skuCode in map, so updateSalesvolume receives the caller's original codes while the
            // stock updates below use the resolved ones.
            salemap = MapUtil.clone(map);
            if (StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "1".equals(resourceStockDomain.getEditWay())) {
                //根据商品管理号和sku-no查询商品信息
                getGoodsInfoByMcodeAndNo(map, resourceStockDomain);
            }
            // makeResourceStockDomain's result is collected but rsResourceListDomainList is never
            // read again in this method. bn is one UUID shared by every item in this batch.
            rsResourceListDomainList.add(makeResourceStockDomain(resourceStockDomain, bn));
            // The goods row is updated before the SKU stock, and both are driven by the same map
            // contents.
            updateStateResourceGoodsModel(map);
            rsSkuService.updateSkuStock(map);
            if (StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "1".equals(resourceStockDomain.getEditWay())) {
                updateSalesvolume(salemap);
            }

            RsSenddataDomain rsFlowData = new RsSenddataDomain();
            rsFlowData.setEsrequestType("edit");
            rsFlowData.setMemberCode(resourceStockDomain.getMemberCode());
            rsFlowData.setChannelCode(resourceStockDomain.getChannelCode());
            rsFlowData.setTenantCode(resourceStockDomain.getTenantCode());
            rsFlowData.setFdBizcode(resourceStockDomain.getSkuCode());
            rsFlowData.setFdBiztype("RsSku");
            rsSenddataList.add(rsFlowData);
        }
        // Each processed item adds exactly one "RsSku" edit entry. channelflag is not consulted
        // here.
        return rsSenddataList;
    }

    // 重新排序商品
    private void sortRsSku(List<RsSku> rsSkuList) {
        if (ListUtil.isEmpty(rsSkuList)) {
            return;
        }
        Collections.sort(rsSkuList, new Comparator<RsSku>() {
            public int compare(RsSku arg0, RsSku arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                // Blank and null codes both compare as "", so they sort before any non-blank code.
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }

                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }

                x1 = arg0.getChannelCode();
                x2 = arg1.getChannelCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }
                sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                x1 = arg0.getSkuCode();
                x2 = arg1.getSkuCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }
                return x1.compareTo(x2);
            }
        });
    }

    /**
     * 重新排序Sku
     *
     * @param resourceGoodsList
     */
    private void sortSku(List<ResourceStockDomain> resourceGoodsList) {

        if (ListUtil.isEmpty(resourceGoodsList)) {
            return;
        }
        Collections.sort(resourceGoodsList, new Comparator<ResourceStockDomain>() {
            // The ordering is goodsCode, then channelCode, then skuCode. Blank values are treated
            // as "" and sort first.
            public int compare(ResourceStockDomain arg0, ResourceStockDomain arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }

                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }

                x1 = arg0.getChannelCode();
                x2 = arg1.getChannelCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }
                sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                x1 = arg0.getSkuCode();
                x2 = arg1.getSkuCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }
                return x1.compareTo(x2);
            }
        });
    }

    protected void makeMcGoods(List<RsSenddataDomain> rsSenddataList, ResourceStockDomain resourceStockDomain) {
        if (null == resourceStockDomain || null == rsSenddataList) {
            return;
        }
        // Only goodsPro "5" is expanded into its related component SKUs. Any other value is
        // ignored.
        if ("5".equals(resourceStockDomain.getGoodsPro())) {
            RsSenddataDomain rsFlowData = new RsSenddataDomain();
            rsFlowData.setEsrequestType("edit");
            rsFlowData.setMemberCode(resourceStockDomain.getMemberCode());
            rsFlowData.setChannelCode(resourceStockDomain.getChannelCode());
            rsFlowData.setTenantCode(resourceStockDomain.getTenantCode());
            rsFlowData.setFdBizcode(resourceStockDomain.getSkuCode());
            rsFlowData.setFdBiztype("MkRsSku");
            rsSenddataList.add(rsFlowData);


            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("tenantCode", resourceStockDomain.getTenantCode());
            map1.put("goodsSkuCode", resourceStockDomain.getSkuCode());
            QueryResult<RsGoodsRel> queryResult = rsGoodsOtherService.queryGoodsRelPage(map1);
            // No relations means only the "MkRsSku" entry is added and no component stock changes.
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                logger.error("rs.RsResourceGoodsServiceImplsaveAllResourceStockStr.map", map1.toString());
                return;
            }
            // goodsCode was never put into map1, so this removal has no effect. goodsCode is set
            // per relation inside the loop.
            map1.remove("goodsCode");
            // Each relation adds two entries, "RcRsSku" and "RsSku", for the component SKU, on top
            // of the single "MkRsSku" entry for the bundle.
            for (RsGoodsRel rsGoodsRel : queryResult.getList()) {

                RsSku sku = rsSkuService.getSkuByMcodeSkuNo(rsGoodsRel.getSkuNo(), rsGoodsRel.getMemberMcode(),
                        rsGoodsRel.getMemberCode(), rsGoodsRel.getMemberCcode(), rsGoodsRel.getChannelCode(), rsGoodsRel.getTenantCode());
                if (null == sku) {
                    // A missing component SKU aborts the whole bundle, including any stock updates
                    // already applied for earlier relations in this loop.
                    throw new ApiException("rs.RsResourceGoodsServiceImpl.saveAllResourceStockStr.sku", rsGoodsRel.getGoodsRelCode());
                }
                // The component quantity is the relation quantity times the ordered quantity. For
                // example, 2 per bundle times 3 ordered gives 6. A null goodsRelNum or goodsNum
                // throws NullPointerException.
                BigDecimal skuNum = rsGoodsRel.getGoodsRelNum().multiply(resourceStockDomain.getGoodsNum());
                map1.put("cflowPprocessCode", resourceStockDomain.getCflowPprocessCode());//工作流
                map1.put("contractCtrlSeqno", resourceStockDomain.getContractCtrlSeqno());
                map1.put("contractBillcode", resourceStockDomain.getContractBillcode());
                map1.put("contractBbillcode", resourceStockDomain.getContractBbillcode());
                map1.put("tenantCode", resourceStockDomain.getTenantCode());//商户
                map1.put("goodsCode", sku.getGoodsCode());
                map1.put("skuCode", sku.getSkuCode());//skucode
                map1.put("spuCode", sku.getSpuCode());//spucode
                map1.put("goodsNum", skuNum);
                map1.put("goodsWeight", sku.getGoodsWeight());
                map1.put("type", resourceStockDomain.getType());//变化类型
                updateStateResourceGoodsModel(map1);
                rsSkuService.updateSkuStock(map1);
                RsSenddataDomain rsSenddata1Domain = new RsSenddataDomain();
                rsSenddata1Domain.setChannelCode(sku.getChannelCode());
                rsSenddata1Domain.setTenantCode(sku.getTenantCode());
                rsSenddata1Domain.setAppmanageIcode(sku.getAppmanageIcode());//应用标识
                rsSenddata1Domain.setFdBizcode(sku.getSkuCode());
                rsSenddata1Domain.setFdBiztype("RcRsSku");
                rsSenddata1Domain.setFdState(sku.getDataState());
                rsSenddata1Domain.setFdBizid(sku.getSkuId());
                rsSenddata1Domain.setEsrequestType("edit");
                rsSenddataList.add(rsSenddata1Domain);

                RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
                rsSenddataDomain.setEsrequestType("edit");
                rsSenddataDomain.setMemberCode(sku.getMemberCode());
                rsSenddataDomain.setChannelCode(sku.getChannelCode());
                rsSenddataDomain.setTenantCode(sku.getTenantCode());
                rsSenddataDomain.setAppmanageIcode(sku.getAppmanageIcode());//应用标识
                rsSenddataDomain.setFdBizcode(sku.getSkuCode());
                rsSenddataDomain.setFdBiztype("RsSku");
                rsSenddataDomain.setFdState(sku.getDataState());
                rsSenddataDomain.setFdBizid(sku.getSkuId());
                rsSenddataList.add(rsSenddataDomain);
            }
        }
    }

    /**
     * 再次获取商品信息和参数处理
     *
     * @param paramMap
     * @param resourceStockDomain
     */
    public void getGoodsInfoByMcodeAndNo(Map<String, Object> paramMap, ResourceStockDomain resourceStockDomain) {
        if (null == resourceStockDomain) {
            logger.error("rs.RsResourceGoodsServiceImpl.getGoodsInfoByMcodeAndNo.", "param is null ");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", resourceStockDomain.getTenantCode());
        map.put("memberMcode", resourceStockDomain.getMemberMcode());
        map.put("skuNo", resourceStockDomain.getSkuNo());

        List<RsSku> rsSkuList = queryRsSkuModels(map);
        if (ListUtil.isEmpty(rsSkuList)) {
            logger.error("rs.RsResourceGoodsServiceImpl.getGoodsInfoByMcodeAndNo.", "rsSkuList is null " + map);
            return;
        }

        // When several SKUs share the same memberMcode and skuNo, the first one without skuCodeOld
        // is used.
        RsSku sku = getSku(rsSkuList);
        if (null == sku) {
            logger.error("rs.RsResourceGoodsServiceImpl.getSku.rsSkuList is null ", JsonUtil.buildNormalBinder().toJson(map));
            return;
        }

        resourceStockDomain.setSkuCode(sku.getSkuCode());
        resourceStockDomain.setMemberCode(sku.getMemberCode());
        resourceStockDomain.setGoodsCode(sku.getGoodsCode());
        resourceStockDomain.setChannelCode(sku.getChannelCode());

        // Only goodsCode and skuCode are written back into the caller's map. The resolved
        // memberCode and channelCode reach the domain only.
        paramMap.put("goodsCode", resourceStockDomain.getGoodsCode());
        paramMap.put("skuCode", resourceStockDomain.getSkuCode());//skucode
    }

    /**
     * 获取sku信息
     *
     * @param rsSkuList
     * @return
     */
    private RsSku getSku(List<RsSku> rsSkuList) {
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        for (RsSku rsSku : rsSkuList) {
            // A non-blank skuCodeOld marks a row that is skipped. If every row has one, null is
            // returned.
            if (StringUtils.isBlank(rsSku.getSkuCodeOld())) {
                return rsSku;
            }
        }
        return null;
    }

    @Override
    public void updateGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        // An empty batch is rejected rather than treated as a no-op.
        if (ListUtil.isEmpty(goodsList)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsBatch", "商品信息为空");
        }
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            RsResourceGoods rsResourceGoods = new RsResourceGoods();
            try {
                // A copy failure is only logged, and the partly filled entity is still defaulted
                // and updated.
                BeanUtils.copyAllPropertys(rsResourceGoods, rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsBatch", e);
            }
            setResourceGoodsUpdataDefault(rsResourceGoods);
            updateResourceGoodsModel(rsResourceGoods);
        }


    }

    @Override
    public void updateGoodsByUpm(UpmPoints upmPoints) {

    }

    @Override
    public void sendupdateSkuByUpm(RsSku rsSku) {

    }

    private void sortSkuRel1(List<RsGoodsRel> rsGoodsRelList) {
        if (ListUtil.isEmpty(rsGoodsRelList)) {
            return;
        }
        Collections.sort(rsGoodsRelList, new Comparator<RsGoodsRel>() {
            public int compare(RsGoodsRel arg0, RsGoodsRel arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();

                // Unlike sortRsSku, goodsCode and channelCode are not blank-guarded here, so a
                // null value in either throws NullPointerException during sorting. Only
                // goodsSkuCode is null-guarded.
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }

                x1 = arg0.getChannelCode();
                x2 = arg1.getChannelCode();
                sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                x1 = arg0.getGoodsSkuCode();
                x2 = arg1.getGoodsSkuCode();
                if (null == x1) {
                    x1 = "";
                }
                if (null == x2) {
                    x2 = "";
                }
                return x1.compareTo(x2);
            }
        });
    }

    private void sortEditSkuDomain(List<EditSkuDomain> editSkuDomainList) {
        if (ListUtil.isEmpty(editSkuDomainList)) {
            return;
        }
        Collections.sort(editSkuDomainList, new Comparator<EditSkuDomain>() {
            public int compare(EditSkuDomain arg0, EditSkuDomain arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();

                // A null goodsCode or channelCode throws NullPointerException. Only skuCode is
                // null-guarded.
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }

                x1 = arg0.getChannelCode();
                x2 = arg1.getChannelCode();
                sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                x1 = arg0.getSkuCode();
                x2 = arg1.getSkuCode();
                if (null == x1) {
                    x1 = "";
                }
                if (null == x2) {
                    x2 = "";
                }
                return x1.compareTo(x2);
            }
        });
    }

    @Override
    public List<RsSenddata> updateResourceSkuAndRel(List<EditSkuDomain> editSkuDomainList, String type
            , List<RsGoodsRel> rsGoodsRelList, RsSkuDomain rsSkuDomain) throws ApiException {
        if (ListUtil.isEmpty(rsGoodsRelList) || null == rsSkuDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSkuAndRel", "商品信息为空");
        }
        // A single domain object is reused for every relation. Because the copy skips nulls, a
        // field left null on a later relation keeps the value from the previous one.
        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
        sortSkuRel1(rsGoodsRelList);
        for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
            try {
                // Non-null fields of rsSkuDomain overwrite each relation's fields before it is
                // copied and saved, so every relation gets the same SKU-level values.
                BeanUtils.copyAllPropertysNotNull(rsGoodsRel, rsSkuDomain);
                BeanUtils.copyAllPropertysNotNull(rsGoodsRelDomain, rsGoodsRel);
            } catch (Exception e) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSkuAndRel", "copyAllPropertysNotNull Exception");
            }
            rsGoodsOtherService.updateGoodsRel(rsGoodsRelDomain);
        }

        // Relations are still updated when there are no SKU edits. In that case null is returned
        // instead of an empty list.
        if (ListUtil.isEmpty(editSkuDomainList)) {
            return null;
        }
        List<RsSenddata> relist = new ArrayList<RsSenddata>();
        sortEditSkuDomain(editSkuDomainList);
        for (EditSkuDomain editSkuDomain : editSkuDomainList) {
            List<RsSenddata> tlist = this.updateSkuEdit(editSkuDomain);
            if (ListUtil.isNotEmpty(tlist)) {
                relist.addAll(tlist);
            }
        }
        return relist;
    }


	@Override
	public List<RsSenddata>  updateGoodsRelNum(RsResourceGoodsDomain rsResourceGoodsDomain)  throws ApiException {
		if(null == rsResourceGoodsDomain){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.null","rsResourceGoodsDomain is null") ;
		}
		// Only goods with goodsPro "5" that carry relations are recalculated. Anything else
		// returns null rather than an empty list.
		if(!"5".equals(rsResourceGoodsDomain.getGoodsPro()) || ListUtil.isEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())){
			return null;
		}
		if(ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.list","list is null") ;
		}
		List<RsSenddata> relist=new ArrayList<RsSenddata>();
		for(RsSkuDomain rsSku : rsResourceGoodsDomain.getRsSkuDomainList()){
			if(null == rsSku){
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.rsSku","rsSku is null") ;
			}
			if(ListUtil.isEmpty(rsSku.getRsGoodsRelDomainList())){
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.rel",rsSku.getSkuCode()) ;
			}
			EditSkuDomain editSkuDomain = new EditSkuDomain();
			editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
			editSkuDomain.setSkuCode(rsSku.getSkuCode());

			if(null == rsSku.getGoodsNum()) rsSku.setGoodsNum(BigDecimal.ZERO);
			if(null == rsSku.getGoodsWeight()) rsSku.setGoodsWeight(BigDecimal.ZERO);
			if(null == rsSku.getGoodsSupplynum()) rsSku.setGoodsSupplynum(BigDecimal.ZERO);
			for(RsGoodsRelDomain rsGoodsRelDomain : rsSku.getRsGoodsRelDomainList()){
				if("3".equals(rsGoodsRelDomain.getGoodsRelType())) {
					if(StringUtils.isBlank(rsGoodsRelDomain.getSkuNo())){//关联sku编码为空时跳过
						continue;
					}
					Map<String,Object> map= getQueryMapParam(
							"skuNo,goodsClass,memberCode,memberCcode,channelCode,tenantCode"
							, new Object[]{
									rsGoodsRelDomain.getSkuNo(),
									rsSku.getGoodsClass(),
									rsSku.getMemberCode(),
									rsSku.getMemberCcode(),
									rsSku.getChannelCode(),
									rsSku.getTenantCode()});
					QueryResult<RsSku> qlist=rsSkuService.querySkuOnePage(map);
					if(null == qlist || ListUtil.isEmpty(qlist.getList())){
						logger.debug("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.qlist",rsSku.getSkuCode()+"==>"+map.toString());
						// A missing related SKU forces the quantity to zero. A later related SKU
						// with stock can still overwrite that zero, because it is replaced
						// whenever the quotient is smaller than zero, or the quantity is null.
						editSkuDomain.setGoodsNum(BigDecimal.ZERO);
						continue;
					}
					// A missing relation number defaults to 1, so the divisor is never null. A
					// relation number of zero would still make the division throw.
					if(null == rsGoodsRelDomain.getGoodsRelNum()) rsGoodsRelDomain.setGoodsRelNum(BigDecimal.ONE);
					RsSku relRsSku= qlist.getList().get(0);
					if(null == relRsSku.getGoodsSupplynum()) relRsSku.setGoodsSupplynum(BigDecimal.ZERO);
					if(relRsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0){
						// Divides with rounding mode 5 (BigDecimal ROUND_HALF_DOWN) at the scale
						// of the supply number. For example, a supply of 10 with relation number 3
						// gives 3, so only whole sets are counted when the supply has no decimals.
						BigDecimal divide=relRsSku.getGoodsSupplynum().divide(rsGoodsRelDomain.getGoodsRelNum(),5);
						if(null == editSkuDomain.getGoodsNum()){
							editSkuDomain.setGoodsNum(divide);
						}else if(-1== divide.compareTo(editSkuDomain.getGoodsNum())){
							editSkuDomain.setGoodsNum(divide);
						}
					}else{
						editSkuDomain.setGoodsNum(BigDecimal.ZERO);
					}

				}else{
					logger.debug("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.goodsRelType", rsSku.getSkuCode());
				}
			}

			// The supply number is set to the computed goods number. When no relation of type "3"
			// produced a value, both stay null.
			editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsNum());
			editSkuDomain.setTenantCode(rsSku.getTenantCode());
			editSkuDomain.setSkuEdit(true);

			editSkuDomain.setGoodsNo(rsSku.getGoodsNo());
			editSkuDomain.setChannelCode(rsSku.getChannelCode());

			editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
			editSkuDomain.setSkuCode(rsSku.getSkuCode());
			editSkuDomain.setTenantCode(rsSku.getTenantCode());
			editSkuDomain.setSkuId(rsSku.getSkuId());
			List<RsSenddata> trelist= updateSkuEdit(editSkuDomain);
			if(ListUtil.isNotEmpty(trelist)){
				relist.addAll(trelist);
			}
		}
		return relist;
	}

	@Override
	public String updateOrgChannelGoods(List<GoodsInfoDomain> goodsInfoList) throws ApiException{
		// The tenant is taken from the first element only, and the channel map is rebuilt once for
		// the whole list.
		if(ListUtil.isEmpty(goodsInfoList) || goodsInfoList.get(0)==null){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.sendUpdateOrgChannelGoods", "goodsInfoList is null");
		}
		//初始化渠道信息
		initChannelCode(goodsInfoList.get(0).getTenantCode());
		for(GoodsInfoDomain goodsInfoDomain : goodsInfoList) {
			if (StringUtils.isBlank(goodsInfoDomain.getGoodsCode()) || StringUtils.isBlank(goodsInfoDomain.getTenantCode()) ){
				logger.error("rs.RsResourceGoodsServiceImpl.sendUpdateOrgChannelGoods", "queryResourceGoodsModelPage params is null");
				continue;
			}
			List<RsResourceGoods> rsResourceGoodsList=queryResourceGoodsModelPage(getQueryMapParam(
					"goodsNo,tenantCode"
					, new Object[]{
							goodsInfoDomain.getGoodsCode(),
							goodsInfoDomain.getTenantCode()}));
			if(ListUtil.isEmpty(rsResourceGoodsList)){
				// A single goods code with no stored goods aborts the whole batch. Goods processed
				// earlier keep their changes.
				throw new ApiException("rs.RsResourceGoodsServiceImpl.sendUpdateOrgChannelGoods", " queryResourceGoodsModelPage rsResourceGoodsList is null");
			}
			List<RsResourceGoodsDomain> collect = rsResourceGoodsList.stream().map((p) -> make(p)).collect(Collectors.toList());
			updateChannelGoods(collect, goodsInfoDomain, "B2B", "B2B-COM");
		}
		return null;
	}

	@Override
	public void fixPlatGoods() {
		rsResourceGoodsMapper.fixPlatGoodsPart1();
		// The two parts run in this order and without a shared rollback here.
		rsResourceGoodsMapper.fixPlatGoodsPart2();
    }

	@Override
	public void updateResourceGoodsFile(String goodsCode, String tenantCode, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode) || CollectionUtils.isEmpty(rsGoodsFileDomainList)){
			logger.error("rs.RsResourceGoodsServiceImpl.updateResourceGoodsFile param null");
			return;
		}
		Map<String, Object> paramMap=getQueryParamMap("goodsCode,tenantCode",new Object[]{goodsCode,tenantCode});
		RsResourceGoods rsResourceGoods=getResourceGoodsModelByCode(paramMap);
		if(null == rsResourceGoods){
			logger.error("rs.RsResourceGoodsServiceImpl.updateResourceGoodsFile rsResourceGoods null");
			return;
		}
		// Existing files are deleted before the new list is saved, so the call replaces files
		// rather than merging them.
		rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);
		rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
		// The first file is the default picture. If it is not an image, the first image in the
		// list replaces it.
		String dataPic=rsGoodsFileDomainList.get(0).getGoodsFileUrl();
		boolean picflag=false;
		if(!FileType.fileTypepic(dataPic)) {
			picflag=true;
		}
		for(RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList){
			if(picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
				dataPic=rsGoodsFileDomain.getGoodsFileUrl();
				picflag=false;
			}
			// A file whose default state is 1 and that is an image wins over all others and ends
			// the search.
			if(null != rsGoodsFileDomain.getDefaultState()
					&& rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1
					&& FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
				dataPic=rsGoodsFileDomain.getGoodsFileUrl();
				break;
			}
		}
		rsResourceGoods.setDataPic(dataPic);
		updateResourceGoodsModel(rsResourceGoods);
    }

	@Override
	public List<String> queryGoodsNo(Map<String, Object> map){
		try {
			return rsResourceGoodsMapper.queryGoodsNo(map);
		}  catch (Exception e) {
			logger.error("rs.RsResourceGoodsServiceImpl.querySkuSensitModelPage", e);
			// Query failures are logged and returned as null, not thrown, so callers must handle
			// null.
			return null;
		}

	}

	public static Map<String, OrgCompanyDomain> channelDomainMap = new HashMap<>();

	public void updateChannelGoods(List<RsResourceGoodsDomain> rsResourceGoodsList,
								   GoodsInfoDomain goodsInfo,
								   String classPCode,
								   String classCode) {
		if(ListUtil.isEmpty(rsResourceGoodsList)){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.sendUpdateChannelGoods", "rsResourceGoodsList is null");
		}
		OrgCompanyDomain channelDomain=getChannelDomain(goodsInfo.getOrgCode(), goodsInfo.getChannelCode(),goodsInfo.getTenantCode(),classCode);
		// Throws NullPointerException when the channel map holds no entry with a depart and
		// channel for this org and channel.
		String channelCode=channelDomain.getOrgDepartDomain().getDisChannel().getChannelCode();
		List<RsResourceGoodsDomain> goodsPList = rsResourceGoodsList.stream().filter((p) -> classPCode.equals(p.getGoodsClass())).collect(Collectors.toList());
		if(ListUtil.isEmpty(goodsPList)){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.sendUpdateChannelGoods", "rsResourceGoodsPList is null");
		}
		RsResourceGoodsDomain goodsDomain=null;
		// For "B2B-DEA" the source goods must be the one whose property1 equals the org code. If
		// none matches, get(0) on the empty filtered list throws.
		if("B2B-DEA".equals(classCode)){
			List<RsResourceGoodsDomain> goodsPList1= goodsPList.stream().filter(p -> goodsInfo.getOrgCode().equals(p.getGoodsProperty1())).collect(Collectors.toList());
			goodsDomain=goodsPList1.get(0);
		}
		if(null == goodsDomain){
			goodsDomain=goodsPList.get(0);
		}
		List<RsResourceGoodsDomain> goodsList = rsResourceGoodsList.stream()
				.filter((p) -> classCode.equals(p.getGoodsClass()) && channelCode.equals(p.getChannelCode()))
				.collect(Collectors.toList());
		if(ListUtil.isNotEmpty(goodsList)){
			RsResourceGoodsDomain goods=goodsList.get(0);
			logger.info("rs.RsResourceGoodsServiceImpl.sendUpdateChannelGoods",goods.getGoodsCode()+"渠道商品已存在的更新:"+channelCode);
		}else{
			RsResourceGoodsDomain goodsDomainNew=makeGoodsYG(goodsDomain, goodsInfo, classCode);
			RsResourceGoodsDomain resourceGoodsDomain=saveResourceGoodsYG(goodsDomainNew);
			// The newly saved channel goods is put at the front of the shared list, so the
			// recursive "B2B-DEA" pass below can use it as a "B2B-COM" source.
			rsResourceGoodsList.add(0,resourceGoodsDomain);
		}
		if("B2B-DEA".equals(classCode)){
			return;
		}
		// This is the second and last level. It runs once with the "B2B-COM" goods as parents, and
		// the "B2B-DEA" check above ends the recursion.
		updateChannelGoods(rsResourceGoodsList, goodsInfo, "B2B-COM", "B2B-DEA");
	}

	public RsResourceGoodsDomain makeGoodsYG(RsResourceGoodsDomain resourceGoodsDomain, GoodsInfoDomain goodsInfo, String classCode) {
		OrgCompanyDomain orgCompanyDomain = getChannelDomain(goodsInfo.getOrgCode(), goodsInfo.getChannelCode(), goodsInfo.getTenantCode(), classCode);
		OrgDepartDomain orgDepartDomain = orgCompanyDomain.getOrgDepartDomain();
		DisChannel disChannel = orgDepartDomain.getDisChannel();

		RsResourceGoodsDomain goodsDomain = new RsResourceGoodsDomain();
		try {
			// A failed copy is only printed. The new goods then continues with just the fields set
			// below.
			BeanUtils.copyAllPropertysNotNull(goodsDomain, resourceGoodsDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		goodsDomain.setGoodsProperty1(orgCompanyDomain.getCompanyOcode());
		goodsDomain.setGoodsProperty2(orgDepartDomain.getDepartShortcode());

		goodsDomain.setMemberMcode(resourceGoodsDomain.getMemberCode());
		goodsDomain.setMemberMname(resourceGoodsDomain.getMemberName());
		goodsDomain.setChannelCode(disChannel.getChannelCode());
		goodsDomain.setChannelName(disChannel.getChannelName());
		goodsDomain.setMemberCode(disChannel.getMemberCode());
		goodsDomain.setMemberName(disChannel.getMemberName());
		goodsDomain.setGoodsClass(classCode);
		goodsDomain.setGoodsOldcode(resourceGoodsDomain.getGoodsCode());
		goodsDomain.setGoodsCodeOld(resourceGoodsDomain.getGoodsCode());

		// The SKU is built while goodsDomain still carries the copied source goods code, because
		// makeSkuYG looks up SKUs by it. Id and code are cleared only afterwards.
		goodsDomain.setRsSkuDomain(makeSkuYG(goodsDomain, classCode));
		goodsDomain.setGoodsId(null);
		goodsDomain.setGoodsCode(null);
		goodsDomain.setGoodsSale1(resourceGoodsDomain.getGoodsSale1());

		return goodsDomain;
	}

	private RsSkuDomain makeSkuYG(RsResourceGoodsDomain resourceGoodsDomain, String classCode) {
		QueryResult<RsSkuDomain> rsSkuResult=rsSkuService.querySkuPage(getQueryMapParam("goodsCode,tenantCode"
				,new Object[]{resourceGoodsDomain.getGoodsCode(),resourceGoodsDomain.getTenantCode()}));
		if (rsSkuResult == null || ListUtil.isEmpty(rsSkuResult.getList())) {
			// The channel copy needs at least one source SKU. Only the first one found is copied.
			throw new ApiException("rs.RsResourceGoodsServiceImpl.makeGoodsYG", "querySkuPage is null");
		}
		RsSkuDomain skuDomain = rsSkuResult.getList().get(0);
		RsSkuDomain skuDomaNew = new RsSkuDomain();
		try {
			BeanUtils.copyAllPropertysNotNull(skuDomaNew, skuDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Id and code are cleared so saveSku creates a new SKU instead of overwriting the source.
		// The old codes are kept in the *Old fields.
		skuDomaNew.setSkuId(null);
		skuDomaNew.setSkuCode(null);
		skuDomaNew.setMemberMcode(resourceGoodsDomain.getMemberMcode());
		skuDomaNew.setMemberMname(resourceGoodsDomain.getMemberMname());
		skuDomaNew.setChannelCode(resourceGoodsDomain.getChannelCode());
		skuDomaNew.setChannelName(resourceGoodsDomain.getChannelName());
		skuDomaNew.setMemberCode(resourceGoodsDomain.getMemberCode());
		skuDomaNew.setMemberName(resourceGoodsDomain.getMemberName());
		skuDomaNew.setGoodsClass(classCode);
		skuDomaNew.setGoodsOldcode(resourceGoodsDomain.getGoodsCode());
		skuDomaNew.setSkuOldcode(skuDomain.getSkuCode());
		skuDomaNew.setSkuCodeOld(skuDomain.getSkuCode());

		return skuDomaNew;
	}

	public RsResourceGoodsDomain saveResourceGoodsYG(RsResourceGoodsDomain rsResourceGoodsDomain)throws ApiException {
		if (null == rsResourceGoodsDomain) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoodsYG", "rsResourceGoodsDomain is null");
		}
		RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
		setResourceGoodsDefault(rsResourceGoods);
		saveResourceGoodsModel(rsResourceGoods);
		// The code produced by saving the goods is passed down to the SKU before it is saved, so
		// the SKU is linked to the new goods.
		rsResourceGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
		rsResourceGoodsDomain.getRsSkuDomain().setGoodsCode(rsResourceGoods.getGoodsCode());
		String skuCode = rsSkuService.saveSku(rsResourceGoodsDomain.getRsSkuDomain());
		rsResourceGoodsDomain.getRsSkuDomain().setSkuCode(skuCode);

		return rsResourceGoodsDomain;
	}

	public void initComChannelCode(String tenantCode) {
		List<OrgCompanyDomain> orgCompanyDomainList = queryCompany(tenantCode);

		List<String> companyCodeList = orgCompanyDomainList.stream().map(p -> p.getCompanyCode()).collect(Collectors.toList());
		List<UmUserinfoDomain> umUserinfoDomainList = queryUserinfo(tenantCode, companyCodeList, "B2B");
		List<String> userinfoCodeList = umUserinfoDomainList.stream().map(p -> p.getUserinfoCode()).collect(Collectors.toList());
		List<DisChannel> dischannelList = queryChannel(tenantCode, userinfoCodeList);

		for (OrgCompanyDomain companyDomain : orgCompanyDomainList) {
			for (UmUserinfoDomain userinfoDomain : umUserinfoDomainList) {
				if (!companyDomain.getCompanyCode().equals(userinfoDomain.getCompanyCode())) {
					continue;
				}
				for (DisChannel disChannel : dischannelList) {
					if (!userinfoDomain.getUserinfoCode().equals(disChannel.getMemberCode())) {
						continue;
					}
					OrgDepartDomain departDomain = new OrgDepartDomain();
					companyDomain.setOrgDepartDomain(departDomain);
					departDomain.setDisChannel(disChannel);
					// Company-level key with the fixed suffix ":00". The same companyDomain object
					// is stored and mutated in place, so when a company has several matching
					// channels the last one wins.
					channelDomainMap.put(companyDomain.getCompanyOcode() + ":00", companyDomain);
				}
			}
		}
	}

	public void initChannelCode(String tenantCode) {
		// Reuses the cached map only when it holds more than 20 entries; a cache with 20 or fewer
		// entries is treated as incomplete, and the whole map is rebuilt from the company,
		// department, user and channel queries.
		channelDomainMap = DisUtil.getMapJson("yg-channel-code", String.class, OrgCompanyDomain.class);
		if (channelDomainMap != null && channelDomainMap.size() > 20){
			return;
		}
		// Starts from an empty map before rebuilding. Company-level entries ("<companyOcode>:00")
		// are written first, then department-level entries are added on top, and the combined map
		// is written back to the cache.
		channelDomainMap = new HashMap<>();
		initComChannelCode(tenantCode);

		List<OrgCompanyDomain> orgCompanyDomainList = queryCompany(tenantCode);

		List<String> companyCodeList = orgCompanyDomainList.stream().map(p -> p.getCompanyCode()).collect(Collectors.toList());
		List<OrgDepartDomain> departDomainList = queryDepart(tenantCode, companyCodeList);
		List<String> departCodeList = departDomainList.stream().map(p -> p.getDepartCode()).collect(Collectors.toList());
		List<UmUserinfoDomain> umUserinfoDomainList = queryUserinfo(tenantCode, departCodeList, "B2B-DEA");
		List<String> userinfoCodeList = umUserinfoDomainList.stream().map(p -> p.getUserinfoCode()).collect(Collectors.toList());
		List<DisChannel> dischannelList = queryChannel(tenantCode, userinfoCodeList);

		for (OrgCompanyDomain companyDomain : orgCompanyDomainList) {
			for (OrgDepartDomain departDomain : departDomainList) {
				if (!companyDomain.getCompanyCode().equals(departDomain.getCompanyCode())) {
					continue;
				}
				String userinfoCode=null;
				for(UmUserinfoDomain userinfoDomain : umUserinfoDomainList){
					if (departDomain.getDepartCode().equals(userinfoDomain.getDepartCode())) {
						userinfoCode=userinfoDomain.getUserinfoCode();
						break;
					}
				}
					for (DisChannel disChannel : dischannelList) {
						// When no user matched the department, userinfoCode stays null. equals
						// then returns false for every channel, so that department adds no entry.
						if (!disChannel.getMemberCode().equals(userinfoCode)) {
							continue;
						}
						OrgCompanyDomain domain = makeCom(companyDomain);
						domain.setOrgDepartDomain(departDomain);
						departDomain.setDisChannel(disChannel);
						// Department-level key, for example company ocode "A1" with department
						// shortcode "D7" gives "A1:D7". The same DisChannel is set on the shared
						// departDomain, so a later matching channel for the same department
						// replaces it.
						channelDomainMap.put(companyDomain.getCompanyOcode() + ":" + departDomain.getDepartShortcode(), domain);
				}
			}
		}
		DisUtil.setJsonVer("yg-channel-code", channelDomainMap);
	}

    /**
     * Returns a fresh instance holding the non-null properties of the argument; a copy failure is
     * only printed, leaving a partly filled or empty object.
     */
    private OrgCompanyDomain makeCom(OrgCompanyDomain companyDomain){
        OrgCompanyDomain companyDomainNew=new OrgCompanyDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(companyDomainNew,companyDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return companyDomainNew;
    }

    public OrgCompanyDomain getChannelDomain(String orgCode, String channelCode, String tenantCode, String classCode){

        // The map is lazily reloaded from the cache key "yg-channel-code" only when the field is
        // null; the initial empty HashMap is not null, so a reload happens only after something
        // sets the field to null.
        if (channelDomainMap==null){
            channelDomainMap=DisUtil.getMapJson("yg-channel-code", String.class, OrgCompanyDomain.class);
            // initChannelCode runs only when the map was just reloaded and no channel code was
            // supplied.
            if (channelCode==null){
                initChannelCode(tenantCode);
            }
        }
        OrgCompanyDomain companyDomain=null;
        // B2B-COM lookups always use the fixed channel suffix "00", ignoring channelCode; other
        // classes key on "orgCode:channelCode".
        if ("B2B-COM".equals(classCode)){
            companyDomain=channelDomainMap.get(orgCode+":"+"00");
        }else{
            companyDomain=channelDomainMap.get(orgCode+":"+channelCode);
        }

        // Each level of the returned domain is checked, so callers can read
        // getOrgDepartDomain().getDisChannel() without null checks.
        if (null==companyDomain){
            throw new ApiException("rs.RsResourceGoodsServiceImpl.getChannelCode", "DMS channelDomainMap.companyDomain is null");
        }

        if(null==companyDomain.getOrgDepartDomain()){
            throw new ApiException("rs.RsResourceGoodsServiceImpl.getChannelCode", "DMS channelDomainMap.orgDepartDomain is null");
        }

        if(null==companyDomain.getOrgDepartDomain().getDisChannel()){
            throw new ApiException("rs.RsResourceGoodsServiceImpl.getChannelCode", "DMS channelDomainMap.disChannel is null");
        }
        return companyDomain;
    }


    /**
     * Looks up channels for the given members through the "dis.channel.queryChannelPage" API.
     * Member codes are sent as one comma-joined string, e.g. ["u1","u2"] becomes "u1,u2".
     */
    public List<DisChannel> queryChannel(String tenantCode, List<String> userinfoCodeList) {
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryChannel", "tenantCode is null");
        }

        if (ListUtil.isEmpty(userinfoCodeList)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryChannel", "userinfoCodeList is null");
        }

        Map<String, Object> queryMap = new HashMap<String, Object>(){
            {
                put("tenantCode", tenantCode);
                put("memberCode", String.join(",", userinfoCodeList));
            }
        };

        // The remote page APIs expect the query criteria serialized as JSON under the single key
        // "map".
        Map<String, Object> sendMap = new HashMap<String, Object>(){
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        logger.info("rs.RsResourceGoodsServiceImpl.queryChannel.params:", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<DisChannel> queryResutl = this.getQueryResutl("dis.channel.queryChannelPage", sendMap, DisChannel.class);
        logger.info("rs.RsResourceGoodsServiceImpl.queryChannel.result:", JsonUtil.buildNormalBinder().toJson(queryResutl));
        // An empty result is treated as an error, so callers never receive an empty list.
        if(null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl.getList();
        }else{
            logger.error("rs.RsResourceGoodsServiceImpl.queryChannel.null");
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryChannel", "disChannelList is null");
        }
    }

    /**
     * For classCode "B2B" the codes are matched as company codes with quality "company"; any other
     * value, including null, matches them as depart codes with quality "depart".
     */
    public List<UmUserinfoDomain> queryUserinfo(String tenantCode, List<String> departCodeList, String classCode) {
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryUserinfo", "tenantCode is null");
        }

        if (ListUtil.isEmpty(departCodeList)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryUserinfo", "departCodeList is null");
        }

        Map<String, Object> queryMap = new HashMap<String, Object>(){
            {
                put("tenantCode", tenantCode);
                if("B2B".equals(classCode)){
                    put("companyCode", String.join(",", departCodeList));
                    put("userinfoQuality", "company");
                }else {
                    put("departCode", String.join(",", departCodeList));
                    put("userinfoQuality", "depart");
                }
            }
        };

        Map<String, Object> sendMap = new HashMap<String, Object>(){
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        logger.info("rs.RsResourceGoodsServiceImpl.queryUserinfo.params:", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<UmUserinfoDomain> queryResutl = this.getQueryResutl("um.user.queryUserinfoPage", sendMap, UmUserinfoDomain.class);
        logger.info("rs.RsResourceGoodsServiceImpl.queryUserinfo.result:", JsonUtil.buildNormalBinder().toJson(queryResutl));
        if(null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl.getList();
        }else{
            logger.error("rs.RsResourceGoodsServiceImpl.queryUserinfo.null");
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryUserinfo", "userinfoDomainList is null");
        }
    }

    /**
     * Only departs with dataState 0 and userinfoSort "1" in the listed companies are returned; an
     * empty result throws.
     */
    public List<OrgDepartDomain> queryDepart(String tenantCode, List<String> companyCodeList) {
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryDepart", "tenantCode is null");
        }

        if (ListUtil.isEmpty(companyCodeList)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryDepart", "companyCodeList is null");
        }

        Map<String, Object> queryMap = new HashMap<String, Object>(){
            {
                put("tenantCode", tenantCode);
                put("companyCode", String.join(",", companyCodeList));
                put("userinfoSort", "1");
                put("dataState", 0);
            }
        };

        Map<String, Object> sendMap = new HashMap<String, Object>(){
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        logger.debug("rs.RsResourceGoodsServiceImpl.queryDepart.params:", JsonUtil.buildNormalBinder().toJson(sendMap));

        QueryResult<OrgDepartDomain> queryResutl = this.getQueryResutl("org.depart.queryDepartPage", sendMap, OrgDepartDomain.class);
        logger.debug("rs.RsResourceGoodsServiceImpl.queryDepart.result:", JsonUtil.buildNormalBinder().toJson(queryResutl));
        if(null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl.getList();
        }else{
            logger.error("rs.RsResourceGoodsServiceImpl.queryDepart.null");
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryDepart", "orgDepartDomainList is null");
        }
    }

    /**
     * Returns all companies of the tenant with dataState 0; an empty result throws rather than
     * returning an empty list.
     */
    public List<OrgCompanyDomain> queryCompany(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryCompany", "tenantCode is null");
        }

        Map<String, Object> queryMap = new HashMap<String, Object>(){
            {
                put("tenantCode", tenantCode);
                put("dataState", 0);
            }
        };

        Map<String, Object> sendMap = new HashMap<String, Object>(){
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        logger.info("rs.RsResourceGoodsServiceImpl.queryCompany.params:", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<OrgCompanyDomain> queryResutl = this.getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompanyDomain.class);
        logger.info("rs.RsResourceGoodsServiceImpl.queryCompany.result:", JsonUtil.buildNormalBinder().toJson(queryResutl));
        if(null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl.getList();
        }else{
            logger.error("rs.RsResourceGoodsServiceImpl.queryCompany.null");
            throw new ApiException("rs.RsResourceGoodsServiceImpl.queryCompany", "orgCompanyList is null");
        }
    }

    /**
     * Builds the domain as an RsResourceGoodsReDomain; a copy failure is swallowed and the partly
     * copied object is returned. A null input yields null.
     */
    private RsResourceGoodsDomain makeDomian(RsResourceGoods rsResourceGoods){
        if(null == rsResourceGoods){
            return null;
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsReDomain();
        try{
            BeanUtils.copyImplPropertys(rsResourceGoodsDomain, rsResourceGoods);
        }catch(Exception e){}
        return rsResourceGoodsDomain;
    }

    /**
     * Builds a 12-character code: one leading digit from 0 to 8, then the absolute hash of a
     * random UUID zero-padded to eleven digits. Example: first 4, hash 123456 gives
     * "400000123456".
     */
    public static String couponCode(){
        int first=new Random().nextInt(9);
        int rnd=UUID.randomUUID().toString().hashCode();
        // Negation keeps the padded part free of a minus sign for every hash except
        // Integer.MIN_VALUE, whose negation stays negative.
        if(rnd<0){
            rnd=-rnd;
        }
        // An int has at most ten digits, so "%011d" always pads with at least one leading zero and
        // the suffix length stays eleven.
        String rnStr=String.format("%011d", rnd);
        return first+rnStr;
    }

    @Override
    public List<RsResourceGoods> getBusinessTypeByGoodsCode(String goodsCodeCollectStr) {
        // A null argument returns null without querying; an empty string is still passed to the
        // mapper.
        if(Objects.isNull(goodsCodeCollectStr)){
            return null;
        }
        // Mapper failures are logged and turned into a null result, so callers must handle null
        // for both a null argument and a failed query.
        try{
            return rsResourceGoodsMapper.selectBusinessTypeByGoodsCode(goodsCodeCollectStr);
        }catch (Exception e){
            logger.error("rs.RsResourceGoodsServiceImpl.getBusinessTypeByGoodsCode", e);
            return null;
        }
    }

}
