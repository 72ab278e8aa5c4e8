/*
 * Manages 数据授权表 records: create, batch create, load by id or code, full update, state change,
 * delete and paged query, all through UpOpdatascsMapper, which has to be injected with the setter
 * before any call. Public methods guard or validate their arguments, copy between the domain bean
 * and the UpOpdatascs model with BeanUtils.copyAllPropertys, and then call private *Model helpers
 * that talk to the mapper. Write helpers turn mapper exceptions into ApiException codes built from
 * SYS_CODE plus the method name, while read helpers log and return null or zero. New records get a
 * state, timestamps from the database clock and a generated code before insertion.
 */
package com.talvibex.laser.service.permis.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.dao.UpOpdatascsMapper;
import com.talvibex.laser.service.permis.domain.UpOpdatascsDomainBean;
import com.talvibex.laser.service.permis.domain.UpOpdatascsReDomainBean;
import com.talvibex.laser.service.permis.model.UpOpdatascs;
import com.talvibex.laser.service.permis.service.UpOpdatascsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 数据授权表服务实现
 */
public class UpOpdatascsServiceImpl extends BaseServiceImpl implements UpOpdatascsService {
    /**
     * Prefix for every log entry and ApiException code here, so a code such as SYS_CODE +
     * ".deleteOpdatascsModel.num" names both the helper and the reason it failed.
     */
    private static final String SYS_CODE = "up.PERMIS.UpOpdatascsServiceImpl";

    /**
     * Every data access in the class goes through this mapper; it is only set by the setter below.
     */
    private UpOpdatascsMapper upOpdatascsMapper;

    public void setUpOpdatascsMapper(UpOpdatascsMapper upOpdatascsMapper) {
        this.upOpdatascsMapper = upOpdatascsMapper;
    }
    /**
     * Timestamps come from the database clock through selectSysDate, not from the JVM; on failure
     * the error is logged and null is returned, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.upOpdatascsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /*
     *检查传入参数
     */
    private String checkOpdatascs(UpOpdatascsDomainBean upOpdatascsDomainBean) {
        if (null == upOpdatascsDomainBean) {
            return "参数为空";
        }
        String rest = "";
        if (StringUtils.isBlank(upOpdatascsDomainBean.getTenantCode())) {
            rest += "TenantCode为空;";
        }

        return rest;
    }

    /*
     *设置 数据授权表 有默认值的字段
     */
    private void setOpdatascsDefault(UpOpdatascs upOpdatascs) {
        if (null == upOpdatascs) {
            return;
        }
        if (null == upOpdatascs.getDataState()) {
            upOpdatascs.setDataState(0);
        }
        // The clock is read once so that a fresh record gets the same value in gmtCreate and
        // gmtModified.
        Date sysDate = getSysDate();
        if(null == upOpdatascs.getGmtCreate()){
            upOpdatascs.setGmtCreate(sysDate);
        }
        upOpdatascs.setGmtModified(sysDate);
        //获取编号
        if(StringUtils.isBlank(upOpdatascs.getOpdatascsCode())){
            // The code is obtained from getNo with the tenant code, which checkOpdatascs has
            // already required to be non-blank on the bean copied into this model.
            upOpdatascs.setOpdatascsCode(getNo(null, "UpOpdatascs", "upOpdatascs", upOpdatascs.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getOpdatascsMaxCode(){
        int rest = 0;
        try{
            return this.upOpdatascsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOpdatascsMaxCode", e);
        }
        return rest;
    }


    /*
     *设置 数据授权表 修改时的默认值
     */
    private void setOpdatascsUpdataDefault(UpOpdatascs upOpdatascs) {
        if (null == upOpdatascs) {
            return;
        }
        upOpdatascs.setGmtModified(getSysDate());
    }

    /*
     *新增数据授权表
     */
    private void saveOpdatascsModel(UpOpdatascs upOpdatascs) throws ApiException {
        if (null == upOpdatascs) {
            return;
        }
        try {
            this.upOpdatascsMapper.insert(upOpdatascs);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveOpdatascsModel.ex", e);
        }
    }


    /**
     * Null or empty lists do nothing; otherwise the whole list goes to one insertBatch call, and
     * any failure surfaces as a single ApiException for the list.
     */
    private void saveOpdatascsBatchModel(List<UpOpdatascs> upOpdatascsList) throws ApiException {
        if (null == upOpdatascsList || upOpdatascsList.isEmpty()) {
            return;
        }
        try {
            this.upOpdatascsMapper.insertBatch(upOpdatascsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveOpdatascsBatchModel.ex", e);
        }
    }

    /*
     *根据Id获取 数据授权表
     */
    private UpOpdatascs getOpdatascsModelById(Integer opdatascsId) {
        if (null == opdatascsId) {
            return null;
        }
        try {
            return upOpdatascsMapper.selectByPrimaryKey(opdatascsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOpdatascsModelById", e);
            return null;
        }
    }

    /*
     *根据Code获取 数据授权表
     */
    private UpOpdatascs getOpdatascsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return upOpdatascsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOpdatascsModelByCode", e);
            return null;
        }
    }

    /*
     *根据Code删除 数据授权表
     */
    private void delOpdatascsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num =0;
        try {
            num = this.upOpdatascsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delOpdatascsModelByCode.ex", e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".delOpdatascsModelByCode.num");
        }
        return;
    }

    /**
     * 删除实体，根据Id删除 数据授权表
     */
    private void deleteOpdatascsModel(Integer opdatascsId) throws ApiException {
        if (null == opdatascsId) {
            return;
        }
        int num =0;
        try {
            num = this.upOpdatascsMapper.deleteByPrimaryKey(opdatascsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteOpdatascsModel.ex", e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".deleteOpdatascsModel.num");
        }
    }

    /**
     * 更新实体数据，根据Id更新 数据授权表
     */
    private void updateOpdatascsModel(UpOpdatascs upOpdatascs) throws ApiException {
        if (null == upOpdatascs) {
            return;
        }
        int num =0;
        try {
            num = this.upOpdatascsMapper.updateByPrimaryKey(upOpdatascs);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateOpdatascsModel.ex", e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".updateOpdatascsModel.num");
        }
    }

    /**
     * 更改状态，根据Id更新 数据授权表
     */
    private void updateStateOpdatascsModel(Integer opdatascsId, Integer dataState,Integer oldDataState,  Map<String, Object> paramMap) throws ApiException {
        if (null == opdatascsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("opdatascsId", opdatascsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Caller entries are merged after the fixed keys, so a paramMap key such as "dataState"
        // replaces the value put above.
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num =0;
        try {
            num = this.upOpdatascsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateOpdatascsModel.ex", e);
        }
        // Unlike delete and full update, any positive row count is accepted here; only zero throws
        // ".null".
        if(num <=0){
            throw new ApiException(SYS_CODE+".updateStateOpdatascsModel.null");
        }
    }

    /**
     * 更改状态，根据Code更新 数据授权表
     */
    private void updateStateOpdatascsModelByCode(String tenantCode,String opdatascsCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Only the code and target state are checked here; the public caller is the one that
        // rejects a blank tenant code.
        if (StringUtils.isBlank(opdatascsCode) ||null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opdatascsCode", opdatascsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num =0;
        try {
            num = this.upOpdatascsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateOpdatascsModelByCode.ex", e);
        }
        if(num <=0){
            throw new ApiException(SYS_CODE+".updateStateOpdatascsModelByCode.null");
        }
    }

    /*
     *将传入参数属性拷贝到 数据实体
     */
    private UpOpdatascs makeOpdatascs(UpOpdatascsDomainBean upOpdatascsDomainBean, UpOpdatascs upOpdatascs) {
        // Copies the bean onto the given model, or onto a new one when none is passed; a failed
        // copy is logged and reported as null.
        if (null == upOpdatascsDomainBean) {
            return null;
        }
        if(null == upOpdatascs){
            upOpdatascs = new UpOpdatascs();
        }
        try {
            BeanUtils.copyAllPropertys(upOpdatascs,upOpdatascsDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOpdatascs", e);
            return null;
        }
        return upOpdatascs;
    }

    /**
     * Converts a stored model into the return bean; null input or a failed copy gives null.
     */
    private UpOpdatascsReDomainBean makeUpOpdatascsReDomainBean(UpOpdatascs upOpdatascs){
        if(null == upOpdatascs){
            return null;
        }
        UpOpdatascsReDomainBean upOpdatascsReDomainBean = new UpOpdatascsReDomainBean();
        try {
            BeanUtils.copyAllPropertys(upOpdatascsReDomainBean,upOpdatascs);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUpOpdatascsReDomainBean", e);
            return null;
        }
        return upOpdatascsReDomainBean;
    }
    /*
     *根据条件查询数据列表（带分页信息），根据 查询条件参数Map 分页查询获取 数据授权表列表
     */
    private List<UpOpdatascs> queryOpdatascsModelPage(Map<String, Object> map) {
        // Passes the caller's map straight to the mapper; a query failure is logged and gives a
        // null list.
        try {
            return upOpdatascsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryOpdatascsModel", e);
            return null;
        }
    }

    /*
     *根据条件查询数据列表条数，根据 查询条件参数Map 分页查询获取 数据授权表列表条数
     */
    private int countOpdatascs(Map<String, Object> map) {
        // A failed count is logged and reported as 0.
        int count = 0;
        try {
            count = upOpdatascsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countOpdatascs", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation runs first and throws before any database call,
     * then the bean is copied into a new model and defaults are filled.
     */
    private UpOpdatascs createUpOpdatascs(UpOpdatascsDomainBean upOpdatascsDomainBean){
        String checkStr = this.checkOpdatascs(upOpdatascsDomainBean);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveOpdatascs.checkOpdatascs", checkStr);
        }
        UpOpdatascs upOpdatascs = makeOpdatascs(upOpdatascsDomainBean,null);
        this.setOpdatascsDefault(upOpdatascs);
        return upOpdatascs;
    }

    /**
     * 保存 数据授权表
     */
    @Override
    public String saveOpdatascs(UpOpdatascsDomainBean upOpdatascsDomainBean) throws ApiException {
        // Returns the stored code, either the one supplied on the bean or the generated one.
        UpOpdatascs upOpdatascs = createUpOpdatascs(upOpdatascsDomainBean);
        this.saveOpdatascsModel(upOpdatascs);
        return upOpdatascs.getOpdatascsCode();
    }


    /**
     * Every bean is validated and built before anything is inserted, so one invalid bean aborts
     * the whole batch; the returned code is the last element's, e.g. three beans return the third
     * bean's code.
     */
    @Override
    public String saveOpdatascsBatch(List<UpOpdatascsDomainBean> upOpdatascsDomainBeanList) throws ApiException {
        if (null == upOpdatascsDomainBeanList || upOpdatascsDomainBeanList.isEmpty()) {
            return null;
        }
        List<UpOpdatascs> upOpdatascsList = new ArrayList<UpOpdatascs>();
        String opdatascsCode = "";
        for(UpOpdatascsDomainBean upOpdatascsDomainBean:upOpdatascsDomainBeanList){
            UpOpdatascs upOpdatascs = createUpOpdatascs(upOpdatascsDomainBean);
            opdatascsCode = upOpdatascs.getOpdatascsCode();
            upOpdatascsList.add(upOpdatascs);
        }
        this.saveOpdatascsBatchModel(upOpdatascsList);
        return opdatascsCode;
    }

    /**
     * 更改状态，根据Id更新 数据授权表
     */
    @Override
    public void updateOpdatascsState(Integer opdatascsId,
                                     Integer dataState,
                                     Integer oldDataState,
                                     Map<String, Object> paramMap) throws ApiException {
        // A null id returns silently; a null state is ignored the same way inside the helper.
        if (null == opdatascsId) {
            return;
        }
        updateStateOpdatascsModel(opdatascsId, dataState,oldDataState, paramMap);
    }

    @Override
    public void updateOpdatascsStateByCode(String tenantCode,String opdatascsCode,
            Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Both tenant code and record code must be non-blank, otherwise the call is a silent
        // no-op.
        if (StringUtils.isBlank(opdatascsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOpdatascsModelByCode(tenantCode,opdatascsCode, dataState,oldDataState, paramMap);
    	
    }

    /**
     * 更新数据 数据授权表
     */
    @Override
    public void updateOpdatascs(UpOpdatascsDomainBean upOpdatascsDomainBean) throws ApiException {
        // Validation throws for a null bean before its id is read, so getOpdatascsId is never
        // called on null.
        String checkStr = checkOpdatascs(upOpdatascsDomainBean);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateOpdatascs.checkOpdatascs", checkStr);
        }
        // The existing row is loaded first and used as the copy target; a missing row or failed
        // lookup throws "数据为空" instead of updating.
        UpOpdatascs RupOpdatascs = getOpdatascsModelById(upOpdatascsDomainBean.getOpdatascsId());
        if (null == RupOpdatascs) {
            throw new ApiException(SYS_CODE+".updateOpdatascs.null", "数据为空");
        }
        UpOpdatascs upOpdatascs = makeOpdatascs(upOpdatascsDomainBean, RupOpdatascs);
        setOpdatascsUpdataDefault(upOpdatascs);
        updateOpdatascsModel(upOpdatascs);
    }

    @Override
    public UpOpdatascs getOpdatascs(Integer opdatascsId) {
        if (null == opdatascsId) {
            return null;
        }
        return getOpdatascsModelById(opdatascsId);
    }

    @Override
    public void deleteOpdatascs(Integer opdatascsId) throws ApiException {
        if (null == opdatascsId) {
            return;
        }
        deleteOpdatascsModel(opdatascsId);
    }

    /**
     * The list and the count come from two separate mapper calls with the same map; PageTools
     * receives only the record count.
     */
    @Override
    public QueryResult<UpOpdatascs> queryOpdatascsPage(Map<String, Object> map) {
        List<UpOpdatascs> list = queryOpdatascsModelPage(map);
        QueryResult<UpOpdatascs> result = new QueryResult<UpOpdatascs>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOpdatascs(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public UpOpdatascs getOpdatascsByCode(String tenantCode, String opdatascsCode) throws ApiException{
        // Blank input returns null, as do a missing row and a failed lookup.
        if (StringUtils.isBlank(opdatascsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opdatascsCode", opdatascsCode);
        return getOpdatascsModelByCode(map);
		
	}

    @Override
    public void deleteOpdatascsByCode(String tenantCode, String opdatascsCode) throws ApiException {
        // Blank input is a silent no-op; otherwise exactly one row must be deleted or an
        // ApiException is thrown.
        if (StringUtils.isBlank(opdatascsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opdatascsCode", opdatascsCode);
        delOpdatascsModelByCode(map);    	
    }

}
