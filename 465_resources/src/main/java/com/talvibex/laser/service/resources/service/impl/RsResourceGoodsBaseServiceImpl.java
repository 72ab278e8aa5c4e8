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

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl{

    public static final String SYS_CODE = "rs.RsResourceGoodsBaseServiceImpl";

    private RsResourceGoodsMapper rsResourceGoodsMapper;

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

    private static SendSkuService sendSkuService;
    
    
    
    /**
     * Looked up lazily from the application context on first use, because no setter is provided
     * for this service.
     */
    public RsSenddataBaseService getRsSenddataBaseService() {
    	if(null == rsSenddataBaseService) {
    		 rsSenddataBaseService = (RsSenddataBaseService) ApplicationContextUtil.getService("rsSenddataBaseService");
    	}
		return rsSenddataBaseService;
	}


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

    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, not null; callers must test for emptiness.
     * Both missing-field messages are joined without a separator.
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
     * Unlike checkResourceGoods, success here is null. Zero price and zero stock are accepted, and
     * only negative or null values are rejected.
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
     * Fills defaults before insert. Each field is set only when it is null or blank, so values the
     * caller supplied are kept, except gmtModified, which is always overwritten.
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
        // One timestamp serves both gmtCreate and gmtModified, so a new record gets equal create
        // and modify times.
        Date date = getSysDate();
        if (null == rsResourceGoods.getGmtCreate()) {
            rsResourceGoods.setGmtCreate(date);
        }
        rsResourceGoods.setGmtModified(date);
        if (StringUtils.isBlank(rsResourceGoods.getGoodsCode())) {
            // The tenant code goes into the generated goodsCode request, so the tenant should be
            // set on the model before defaults are applied.
            rsResourceGoods.setGoodsCode(getNo(null, RsResourceGoods.class.getSimpleName(), "goodsCode", rsResourceGoods.getTenantCode()));
        }
        if (StringUtils.isBlank(rsResourceGoods.getGoodsShowname())) {
            // Show name and show number fall back to goodsName and goodsNo. If those are blank
            // too, the show fields stay blank.
            rsResourceGoods.setGoodsShowname(rsResourceGoods.getGoodsName());
        }

        if (StringUtils.isBlank(rsResourceGoods.getGoodsShowno())) {
            rsResourceGoods.setGoodsShowno(rsResourceGoods.getGoodsNo());
        }
        if (StringUtils.isBlank(rsResourceGoods.getGoodsOldcode())) {
            // "-1" marks a record with no old code, so lookups by old code should not match an
            // empty value.
            rsResourceGoods.setGoodsOldcode("-1");
        }

        // Runs after every other default, so makeMsc sees the final goodsCode and the other filled
        // fields.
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

    private void setResourceGoodsUpdataDefault(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        rsResourceGoods.setGmtModified(getSysDate());
    }

    /**
     * Database errors are wrapped in an ApiException carrying the ".ex" suffix, so the caller's
     * transaction sees a failure. A null model is skipped silently.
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
     * A null id or a query failure both yield null instead of an exception.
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
     * A null or empty map returns null without querying, and a mapper failure is logged and also
     * returns null, so callers cannot tell "not found" from an error.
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
     * Same null and empty handling as the lookup by code; the map is written to the log on failure
     * to show which keys were queried.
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
     * A null or empty map is ignored on purpose, so that an unconditioned delete never reaches the
     * mapper.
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
        // Exactly one row must be deleted by code: zero rows and more than one row both raise the
        // ".num" ApiException, unlike the eocode and channel updates, which accept any count of
        // one or more.
        if (1 != counts) {
            throw new ApiException(SYS_CODE + ".delResourceGoodsModelByCode.num");
        }
    }
    
    public void updateGoodsEocodeModelByCode(Map<String,Object> map) {
        if(null != map && !map.isEmpty()){
            int counts = 0;
            try {
                counts = rsResourceGoodsMapper.updateGoodsEocode(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateGoodsEocodeModelByCode.ex", e);
            }
            // Any count from one upward passes, so a code matching several rows updates them all;
            // zero matches raises the ".num" ApiException.
            if (1 > counts) {
                throw new ApiException(SYS_CODE + ".updateGoodsEocodeModelByCode.num");
            }
        }
    }
    
    public void updateGoodsChannelModelByCode(Map<String,Object> map) {
        if(null != map && !map.isEmpty()){
            int counts = 0;
            try {
                counts = rsResourceGoodsMapper.updateGoodsChannel(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateGoodsChannelModelByCode.ex", e);
            }
            // Same rule as the eocode update: at least one row must change, otherwise the ".num"
            // ApiException is thrown.
            if (1 > counts) {
                throw new ApiException(SYS_CODE + ".updateGoodsChannelModelByCode.num");
            }
        }
    }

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
        // Deleting by primary key must remove exactly one row; zero means the id did not exist,
        // and that raises the ".num" ApiException.
        if (1 != counts) {
            throw new ApiException(SYS_CODE + ".deleteResourceGoodsModel.num");
        }
    }

    private void updateResourceGoodsModel(RsResourceGoods rsResourceGoods) throws ApiException {
        if (null == rsResourceGoods) {
            return;
        }
        try {
            // The selective update call is kept apart from updateResourceGoodsModelWithNull, so
            // fields left null on the model are not meant to overwrite stored values. The matched
            // row count is not checked here.
            rsResourceGoodsMapper.updateByPrimaryKeySelective(rsResourceGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateResourceGoodsModel.ex", e);
        }
    }

    /**
     * Unlike updateResourceGoodsModel, this calls updateByPrimaryKey with the whole model, so
     * fields left null on the model are passed as null rather than skipped.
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
     * Changes dataState only when the mapper matches the row; oldDataState goes into the same map
     * so the mapper can use it as a guard, and zero matched rows raises the ".null" ApiException.
     * A null goodsId or dataState returns without touching the database, while a null oldDataState
     * is still passed on.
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

}
