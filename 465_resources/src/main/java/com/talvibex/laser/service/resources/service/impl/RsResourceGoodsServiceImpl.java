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

}
