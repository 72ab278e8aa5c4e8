/*
 * Manages goods type records by turning incoming domain objects into GoodsType models and passing
 * them to GoodsTypeMapper for insert, update, state change, delete, lookup and paged query. Each
 * public method checks its input, then hands off to a private helper that wraps one mapper call.
 * Read helpers log failures and return null or 0, while write helpers wrap failures in
 * ApiException and also throw when the affected row count is wrong. The mapper must be injected
 * through its setter before any method runs, since every database call goes through that one
 * shared field.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsTypeMapper;
import com.talvibex.laser.service.suyang.domain.GoodsTypeDomain;
import com.talvibex.laser.service.suyang.domain.GoodsTypeReDomain;
import com.talvibex.laser.service.suyang.model.GoodsType;
import com.talvibex.laser.service.suyang.service.GoodsTypeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类表服务实现类
 *
 */
public class GoodsTypeServiceImpl extends BaseServiceImpl implements GoodsTypeService {

    /**
     * Prefix for every log entry and error code here, so a failed insert reports
     * "suyang.GoodsTypeServiceImpl.saveGoodsTypeModel.ex".
     */
    private static final String SYS_CODE = "suyang.GoodsTypeServiceImpl";

    /**
     * Stays null until setGoodsTypeMapper is called.
     */
    private GoodsTypeMapper goodsTypeMapper;

    public void setGoodsTypeMapper(GoodsTypeMapper goodsTypeMapper) {
        this.goodsTypeMapper = goodsTypeMapper;
    }

    /**
     * Returns the time from the database through the mapper, or null after logging if the query
     * fails.
     */
    private Date getSysDate() {
        try {
            return this.goodsTypeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 *
	 *
	 * 分类表
	 * goodsTypeDomain 分类表调用表单
	 */
    private String checkGoodsType(GoodsTypeDomain goodsTypeDomain) {
        // A null form gives a non-blank message. Any other form gives an empty string, which
        // callers treat as passing because they test with isNotBlank.
        if (null == goodsTypeDomain) {
            return "参数为空";
        }
		String msg = "";

        return msg;
    }

    private void setGoodsTypeDefault(GoodsType goodsType) {
        if (null == goodsType) {
            return;
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging if the query fails.
     */
    private int getGoodsTypeMaxCode() {
        int code = 0;
        try {
            return this.goodsTypeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsTypeMaxCode", e);
            return code;
        }
    }

    private void setGoodsTypeUpdataDefault(GoodsType goodsType) {
        if (null == goodsType) {
            return;
        }
    }

    /**
     * A null model is skipped without any insert. A mapper failure is rethrown as ApiException
     * with the cause attached.
     */
    private void saveGoodsTypeModel(GoodsType goodsType) throws ApiException {
        if (null == goodsType) {
            return;
        }
        try {
            this.goodsTypeMapper.insert(goodsType);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsTypeModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call. A null or empty list is skipped.
     */
    private void saveGoodsTypeBatchModel(List<GoodsType> goodsTypeList) throws ApiException {
        if (null == goodsTypeList || goodsTypeList.isEmpty()) {
            return;
        }
        try {
            this.goodsTypeMapper.insertBatch(goodsTypeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsTypeBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a failed query, so a caller sees the same result for
     * a missing row and a database error.
     */
    private GoodsType getGoodsTypeModelById(Integer goodsTypeId) {
        if (null == goodsTypeId) {
            return null;
        }
        try {
            return this.goodsTypeMapper.selectByPrimaryKey(goodsTypeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsTypeModelById", e);
            return null;
        }
    }

    private GoodsType getGoodsTypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return goodsTypeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsTypeModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the lookup by code, a mapper failure here is thrown as ApiException rather than
     * logged.
     */
    private void delGoodsTypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = goodsTypeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsTypeModelByCode.ex", e);
        }
        // Exactly one row must be deleted. A count of 0 or 2 raises the ".num" error.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delGoodsTypeModelByCode.num");
        }
    }

    /**
     * A null id is a silent no-op. Otherwise the delete must remove exactly one row.
     */
    private void deleteGoodsTypeModel(Integer goodsTypeId) throws ApiException {
        if (null == goodsTypeId) {
            return;
        }
        int count = 0;
        try {
            count = this.goodsTypeMapper.deleteByPrimaryKey(goodsTypeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGoodsTypeModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteGoodsTypeModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateGoodsTypeModel(GoodsType goodsType) throws ApiException {
        if (null == goodsType) {
            return;
        }
        int count = 0;
        try {
            count = this.goodsTypeMapper.updateByPrimaryKey(goodsType);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsTypeModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateGoodsTypeModel.num");
        }
    }

    /**
     * Both states and the id go into one parameter map for the mapper. A null oldDataState is
     * still put in as a null value.
     */
    private void updateStateGoodsTypeModel(Integer goodsTypeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == goodsTypeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("GoodsTypeId", goodsTypeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged last, so its entries replace any key already set. For example, a
        // paramMap holding "dataState" to 2 overrides the dataState argument.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.goodsTypeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsTypeModel.ex", e);
        }
        // Any positive count passes here, unlike the exactly-one rule used by update and delete.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsTypeModel.null");
        }
    }

    private void updateStateGoodsTypeModelByCode(String tenantCode, String goodsTypeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Only the code and the new state are checked. A null tenantCode is still sent to the
        // mapper.
        if (StringUtils.isBlank(goodsTypeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsTypeCode", goodsTypeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.goodsTypeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsTypeModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsTypeModelByCode.null");
        }
    }

    /**
     * Copies the form's properties onto the given model, or onto a new one when none is passed.
     * Create uses a new model and update uses the stored row. If the copy fails, it logs and
     * returns null instead of throwing.
     */
    private GoodsType makeGoodsType(GoodsTypeDomain goodsTypeDomain, GoodsType goodsType) {
        if (null == goodsTypeDomain) {
            return null;
        }
        if (null == goodsType) {
            goodsType = new GoodsType();
        }
        try {
            BeanUtils.copyAllPropertys(goodsType, goodsTypeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsType", e);
            return null;
        }
        return goodsType;
    }

    /**
     * Builds the response type by copying the model's properties. It returns null on a null model
     * or a failed copy.
     */
    private GoodsTypeReDomain makeGoodsTypeReDomain(GoodsType goodsType) {
        if (null == goodsType) {
            return null;
        }
        GoodsTypeReDomain goodsTypeReDomain = new GoodsTypeReDomain();
        try {
            BeanUtils.copyAllPropertys(goodsTypeReDomain, goodsType);
            return goodsTypeReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsTypeReDomain", e);
            return null;
        }
    }

    /**
     * The map goes to the mapper unchanged, even if null. A query failure returns a null list
     * rather than an empty one.
     */
    private List<GoodsType> queryGoodsTypeModelPage(Map<String, Object> map) {
        try {
            return goodsTypeMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGoodsTypeModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countGoodsType(Map<String, Object> map) {
        int count = 0;
        try {
            count = goodsTypeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGoodsType", e);
        }
        return count;
    }

    /**
     * Validates the form, copies it into a new model, then applies defaults. Validation errors use
     * the ".saveGoodsType" code prefix, so batch saves report under that prefix too.
     */
    private GoodsType createGoodsType(GoodsTypeDomain goodsTypeDomain) {
        String errMsg = this.checkGoodsType(goodsTypeDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveGoodsType.checkGoodsType", errMsg);
        }
        GoodsType goodsType = this.makeGoodsType(goodsTypeDomain, null);
        this.setGoodsTypeDefault(goodsType);
        return goodsType;
    }

    @Override
    public String saveGoodsType(GoodsTypeDomain goodsTypeDomain) throws ApiException {
        GoodsType goodsType = this.createGoodsType(goodsTypeDomain);
        this.saveGoodsTypeModel(goodsType);
        // The code returned is whatever the form's code copied into the model. Nothing in this
        // class generates it.
        return goodsType.getGoodsTypeCode();
    }

    @Override
    public String saveGoodsTypeBatch(List<GoodsTypeDomain> goodsTypeDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == goodsTypeDomainList || goodsTypeDomainList.isEmpty()) {
            return null;
        }
        List<GoodsType> goodsTypeList = new ArrayList<GoodsType>();
        String code = "";
        // Every element is built before anything is written, so a bad element throws before the
        // batch insert runs. The returned code is the last element's, so for three forms it is the
        // third one's.
        for (GoodsTypeDomain goodsTypeDomain : goodsTypeDomainList) {
            GoodsType goodsType = this.createGoodsType(goodsTypeDomain);
            code = goodsType.getGoodsTypeCode();
            goodsTypeList.add(goodsType);
        }
        this.saveGoodsTypeBatchModel(goodsTypeList);
        return code;
    }

    @Override
    public void updateGoodsTypeState(Integer goodsTypeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateGoodsTypeModel(goodsTypeId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateGoodsTypeStateByCode(String tenantCode, String goodsTypeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateGoodsTypeModelByCode(tenantCode, goodsTypeCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateGoodsType(GoodsTypeDomain goodsTypeDomain) throws ApiException {
        String errMsg = this.checkGoodsType(goodsTypeDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateGoodsType.checkGoodsType", errMsg);
        }
        // The stored row is loaded by the form's id and used as the copy target, so the update
        // starts from the saved values.
        GoodsType oldGoodsType = this.getGoodsTypeModelById(goodsTypeDomain.getId());
        if (null == oldGoodsType) {
            throw new ApiException(SYS_CODE + ".updateGoodsType.null", "数据为空");
        }
        GoodsType goodsType = this.makeGoodsType(goodsTypeDomain, oldGoodsType);
        this.setGoodsTypeUpdataDefault(goodsType);
        this.updateGoodsTypeModel(goodsType);
    }

    @Override
    public GoodsType getGoodsType(Integer goodsTypeId) {
        return this.getGoodsTypeModelById(goodsTypeId);
    }

    @Override
    public void deleteGoodsType(Integer goodsTypeId) throws ApiException {
        this.deleteGoodsTypeModel(goodsTypeId);
    }

    @Override
    public QueryResult<GoodsType> queryGoodsTypePage(Map<String, Object> map) {
        List<GoodsType> list = this.queryGoodsTypeModelPage(map);
        QueryResult<GoodsType> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here. Page size and page number are left as
        // PageTools sets them.
        pageTools.setRecordCount(this.countGoodsType(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public GoodsType getGoodsTypeByCode(String tenantCode, String goodsTypeCode) throws ApiException {
        // The map always holds two keys, even when their values are null, so it never hits the
        // empty-map guard in getGoodsTypeModelByCode.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsTypeCode", goodsTypeCode);
        return this.getGoodsTypeModelByCode(map);
    }

    @Override
    public void deleteGoodsTypeByCode(String tenantCode, String goodsTypeCode) throws ApiException {
        // The keys match those of the lookup by code. The delete must remove exactly one row or an
        // ApiException is thrown.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsTypeCode", goodsTypeCode);
        this.delGoodsTypeModelByCode(map);
    }

}
