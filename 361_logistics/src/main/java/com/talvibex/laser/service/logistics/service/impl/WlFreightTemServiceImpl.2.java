package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.LogisticsConstants;
import com.talvibex.laser.service.logistics.dao.WlFreightExpallMapper;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpdisDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpgoodsDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExptagDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightTemDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.logistics.model.WlFreightExpdis;
import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;
import com.talvibex.laser.service.logistics.model.WlFreightExptag;
import com.talvibex.laser.service.logistics.model.WlFreightTem;
import com.talvibex.laser.service.logistics.service.WlFreightExpdisService;
import com.talvibex.laser.service.logistics.service.WlFreightExpgoodsService;
import com.talvibex.laser.service.logistics.service.WlFreightExptagService;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Freight template service. It also holds helpers for the expall, expgoods, exptag and expdis rows
 * that hang off a freight expense code, all scoped by tenant code.
 */
public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {
    private WlFreightExpallMapper wlFreightExpallMapper;

    WlFreightExptagService wlFreightExptagService;

    WlFreightExpgoodsService wlFreightExpgoodsService;

    WlFreightExpdisService wlFreightExpdisService;

    /**
     * Returns null when either code is blank or when copying any row fails, but an empty list when
     * the query finds nothing. Callers must handle both cases.
     */
    private List<WlFreightExpgoodsDomain> queryFreightExpgoodsListByExpCode(String freightExpCode, String tenantCode){
        if (StringUtils.isBlank(freightExpCode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }

        Map<String, Object> parammap=new HashMap();
        parammap.put("freightExpCode",freightExpCode);
        parammap.put("tenantCode",tenantCode);
        // Only freightExpCode and tenantCode are passed, so the result holds only what this page
        // query returns for those two filters.
        QueryResult<WlFreightExpgoods> qlist=wlFreightExpgoodsService.queryFreightExpgoodsPage(parammap);
        List<WlFreightExpgoodsDomain> expallDomainList=new ArrayList<WlFreightExpgoodsDomain>();
        if (null!=qlist&&!ListUtil.isEmpty(qlist.getList())){
            try {
                // Each row is copied into a new domain object, so changes to the returned list do
                // not touch the queried models.
                for (WlFreightExpgoods wlFreightExpgoods:qlist.getList()){
                    WlFreightExpgoodsDomain expallDomain=new WlFreightExpgoodsDomain();
                    BeanUtils.copyAllPropertys(expallDomain, wlFreightExpgoods);
                    expallDomainList.add(expallDomain);
                }
            } catch (Exception e) {
                this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExpgoodsListByExpCode.ex", e);
                return null;
            }
        }
        return expallDomainList;
    }
    /**
     * Behaves like the expgoods lookup: null on blank input or a failed copy, and an empty list
     * when there are no rows.
     */
    private List<WlFreightExptagDomain> queryFreightExptagListByExpCode(String freightExpCode, String tenantCode){
        if (StringUtils.isBlank(freightExpCode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }

        Map<String, Object> parammap=new HashMap();
        parammap.put("freightExpCode",freightExpCode);
        parammap.put("tenantCode",tenantCode);
        QueryResult<WlFreightExptag> qlist=wlFreightExptagService.queryFreightExptagPage(parammap);
        // The whole query result is serialised to JSON at error level on every call, even when the
        // query succeeds.
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExptagListByExpCode.ex", JsonUtil.buildNonDefaultBinder().toJson(qlist));
        List<WlFreightExptagDomain> expallDomainList=new ArrayList<WlFreightExptagDomain>();
        if (!EmptyUtil.isEmpty(qlist)&&!ListUtil.isEmpty(qlist.getList())){
            try {
                for (WlFreightExptag wlFreightExptag:qlist.getList()){
                    WlFreightExptagDomain expallDomain=new WlFreightExptagDomain();
                    BeanUtils.copyAllPropertys(expallDomain, wlFreightExptag);
                    expallDomainList.add(expallDomain);
                }
            } catch (Exception e) {
                this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExptagListByExpCode.ex", e);
                return null;
            }
        }
        return expallDomainList;
    }
    /**
     * Tags are selected by tenant code, the fixed application code and dataState 0. No freight
     * expense code is used, so every such tag for the tenant is returned. The result is null if
     * copying any tag fails.
     */
    private List<WlFreightExptagDomain> makeTag(WlFreightExpReDomain wlFreightExpReDomain,Map<String,Object> objmap){
        Map<String, Object> tagMap=new HashMap();
        tagMap.put("tenantCode",wlFreightExpReDomain.getTenantCode());
        tagMap.put("appmanageIcode",LogisticsConstants.APPMANAGEICODE);
        tagMap.put("dataState",0);
        QueryResult<WlFreightExptag> qlist=wlFreightExptagService.queryFreightExptagPage(tagMap);
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExptagListByExpCode.ex2", JsonUtil.buildNonDefaultBinder().toJson(qlist));
        List<WlFreightExptagDomain> expallDomainList=new ArrayList<WlFreightExptagDomain>();
        if (!EmptyUtil.isEmpty(qlist)&&!ListUtil.isEmpty(qlist.getList())){
            try {
                for (WlFreightExptag wlFreightExptag:qlist.getList()){
                    WlFreightExptagDomain expallDomain=new WlFreightExptagDomain();
                    BeanUtils.copyAllPropertys(expallDomain, wlFreightExptag);
                    expallDomainList.add(expallDomain);
                }
            } catch (Exception e) {
                this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExptagListByExpCode.ex", e);
                return null;
            }
        }
        return expallDomainList;
    }
    /**
     * Behaves like the other lookups: null on blank input or a failed copy, and an empty list when
     * there are no rows.
     */
    private List<WlFreightExpdisDomain> queryFreightExpdisListByExpCode(String freightExpCode, String tenantCode){
        if (StringUtils.isBlank(freightExpCode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }

        Map<String, Object> parammap=new HashMap();
        parammap.put("freightExpCode",freightExpCode);
        parammap.put("tenantCode",tenantCode);
        QueryResult<WlFreightExpdis> qlist=wlFreightExpdisService.queryFreightExpdisPage(parammap);
        List<WlFreightExpdisDomain> expallDomainList=new ArrayList<WlFreightExpdisDomain>();
        if (null!=qlist&&!ListUtil.isEmpty(qlist.getList())){
            try {
                for (WlFreightExpdis wlFreightExpdis:qlist.getList()){
                    WlFreightExpdisDomain expallDomain=new WlFreightExpdisDomain();
                    BeanUtils.copyAllPropertys(expallDomain, wlFreightExpdis);
                    expallDomainList.add(expallDomain);
                }
            } catch (Exception e) {
                this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExpdisListByExpCode.ex", e);
                return null;
            }
        }
        return expallDomainList;
    }

    /**
     * Builds one result per freight expense of the member, each with its expall list attached. It
     * returns an empty list when there are none, and null as soon as any copy or expall lookup
     * throws. Results already built are then discarded.
     */
    private List<WlFreightExpReDomain> getFreightExpModelByMemberCode(String memberCode, String tenantCode){
        Map<String, Object> params = new HashMap();
        params.put("memberCode", memberCode);
        params.put("tenantCode", tenantCode);
        List<WlFreightExpReDomain> freightExpReDomainList=new ArrayList<>();
        List<WlFreightExp> freightExpList = queryFreightExpModelPage(params);
        if (ListUtil.isEmpty(freightExpList)){
            return freightExpReDomainList;
        }

        try {
            for (WlFreightExp wlFreightExp:freightExpList){
                WlFreightExpReDomain freightExpReDomain=new WlFreightExpReDomain();
                BeanUtils.copyAllPropertys(freightExpReDomain,wlFreightExp);
                // The expall lookup uses the tenant code stored on the row, not the tenantCode
                // argument.
                freightExpReDomain.setFreightExpallList(queryFreightExpallListByExpCode(wlFreightExp.getFreightExpCode(),wlFreightExp.getTenantCode()));
                freightExpReDomainList.add(freightExpReDomain);
            }
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightModelByMemberCode.ex", e);
            return null;
        }
        return freightExpReDomainList;
    }

    /**
     * Returns 0 when the mapper throws, so a failure looks the same as having no existing code.
     */
    private int getFreightExpallMaxCode(){
        int code = 0;
        try {
            return wlFreightExpallMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightExpallMaxCode", e);
            return code;
        }
    }

    private void setFreightExpallUpdataDefault(WlFreightExpall wlFreightExpall){
        if (null == wlFreightExpall){
            return;
        }
        wlFreightExpall.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. A mapper failure is rethrown as ApiException so that
     * callers see it.
     */
    private void saveFreightExpallModel(WlFreightExpall wlFreightExpall) throws ApiException {
        if (null == wlFreightExpall) {
            return;
        }
        try{
            wlFreightExpallMapper.insert(wlFreightExpall);
        }catch (Exception e){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.saveFreightExpallModel.ex", e);
        }
    }

    private WlFreightExpall getFreightExpallModelById(Integer freightExpallId) {
        if(null == freightExpallId){
            return null;
        }
        try{
            return wlFreightExpallMapper.selectByPrimaryKey(freightExpallId);
        }catch (Exception e){
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightExpallModelById", e);
            return null;
        }
    }

    public WlFreightExpall getFreightExpallModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return wlFreightExpallMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightExpallModelByCode", e);
            return null;
        }
    }

    /**
     * The code map must match exactly one row. Zero or several deleted rows raise ApiException. A
     * null or empty map returns without deleting anything.
     */
    public void  delFreightExpallModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = wlFreightExpallMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.delFreightExpallModelByCode.ex", e);
        }
        if (1 != i){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.delFreightExpallModelByCode.num");
        }
    }

    /**
     * Deleting by id must also remove exactly one row, otherwise ApiException is thrown.
     */
    private void deleteFreightExpallModel(Integer freightExpallId) throws ApiException {
        if (null == freightExpallId) {
            return;
        }

        int i = 0;
        try {
            i = wlFreightExpallMapper.deleteByPrimaryKey(freightExpallId);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.deleteFreightExpallModel.ex", e);
        }
        if (1 != i){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.deleteFreightExpallModel.num");
        }
    }

    private void updateFreightExpallModel(WlFreightExpall wlFreightExpall) throws ApiException {
        if (null == wlFreightExpall) {
            return;
        }
        try{
            // The selective update writes only the non-null fields of the model.
            wlFreightExpallMapper.updateByPrimaryKeySelective(wlFreightExpall);
        }catch (Exception e){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExpallModel.ex", e);
        }
    }

    /**
     * Nothing happens if the id or the new state is null. oldDataState is passed on even when
     * null. The call fails if no row was updated, for example when the current state does not
     * equal oldDataState.
     */
    private void updateStateFreightExpallModel(Integer freightExpallId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == freightExpallId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("freightExpallId", freightExpallId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = wlFreightExpallMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateStateFreightExpallModel.ex", e);
        }
        if (i <= 0){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateStateFreightExpallModel.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given, so an existing
     * model keeps any fields the copy does not overwrite. Returns null if the copy fails.
     */
    private WlFreightExpall makeFreightExpall(WlFreightExpallDomain wlFreightExpallDomain, WlFreightExpall wlFreightExpall) {
        if(null == wlFreightExpallDomain){
            return null;
        }
        if(null == wlFreightExpall){
            wlFreightExpall = new WlFreightExpall();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightExpall, wlFreightExpallDomain);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.makeFreightExpall", e);
            return null;
        }
        return wlFreightExpall;
    }

    /**
     * Returns null rather than an empty list when the mapper throws.
     */
    private List<WlFreightExpall> queryFreightExpallModelPage(Map<String, Object> parammap) {
        try {
            return wlFreightExpallMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExpallModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a page can carry rows while its record count reads 0.
     */
    private int countFreightExpall(Map<String, Object> map) {
        int i = 0;
        try {
            i = wlFreightExpallMapper.count(map);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.countFreightExpall", e);
        }
        return i;
    }

    /**
     * Each domain in the list is changed in place: its expense code, application code and tenant
     * code are overwritten from the parent expense before it is saved. freightExp must not be null
     * when the list has elements. A save that throws stops the loop at that element.
     */
    private void saveFreightExpallBarthModel(List<WlFreightExpallDomain> freightExpallDomainList,WlFreightExp freightExp){
        if (freightExpallDomainList != null && !freightExpallDomainList.isEmpty()){
            for (WlFreightExpallDomain wlFreightExpallDomain: freightExpallDomainList){
                wlFreightExpallDomain.setFreightExpCode(freightExp.getFreightExpCode());
                wlFreightExpallDomain.setAppmanageIcode(freightExp.getAppmanageIcode());

                wlFreightExpallDomain.setTenantCode(freightExp.getTenantCode());
                saveFreightExpall(wlFreightExpallDomain);
            }
        }
    }

    @Override
    public String saveFreightTem(WlFreightTemDomain wlFreightTemDomain) throws ApiException {
        // Validation runs before any model is built. A non-blank message is passed back inside the
        // ApiException.
        String msg = checkFreightTem(wlFreightTemDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.saveFreightTem.checkFreightTem", msg);
        }
        WlFreightTem wlFreightTem = makeFreightTem(wlFreightTemDomain, null);
        // Defaults are applied after copying from the domain, so they overwrite any value the
        // domain set for those fields.
        setFreightTemDefault(wlFreightTem);
        saveFreightTemModel(wlFreightTem);
        // Returns the template code held by the model after the defaults are set and the model is
        // saved.
        return wlFreightTem.getFreightTemCode();
    }

    @Override
    public void updateFreightTemState(Integer freightTemId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFreightTemModel(freightTemId, dataState, oldDataState);
    }

    @Override
    public void updateFreightTem(WlFreightTemDomain wlFreightTemDomain) throws ApiException {
        String msg = checkFreightTem(wlFreightTemDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightTem.checkFreightTem", msg);
        }
        // The stored row is loaded first and the domain is copied onto it. Fields the copy leaves
        // untouched keep their stored values.
        WlFreightTem oldWlFreightTem = getFreightTemModelById(wlFreightTemDomain.getFreightTemId());
        if (null == oldWlFreightTem){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightTem.null", "数据为空");
        }
        WlFreightTem wlFreightTem = makeFreightTem(wlFreightTemDomain, oldWlFreightTem);
        setFreightTemUpdataDefault(wlFreightTem);
        updateFreightTemModel(wlFreightTem);
    }

    @Override
    public WlFreightTem getFreightTem(Integer freightTemId) {
        return getFreightTemModelById(freightTemId);
    }

    @Override
    public void deleteFreightTem(Integer freightTemId) throws ApiException {
        deleteFreightTemModel(freightTemId);
    }

    @Override
    public QueryResult<WlFreightTem> queryFreightTemPage(Map<String, Object> map) {
        // The list and the record count are two separate queries using the same map. Rows changed
        // between them can make the two disagree.
        List<WlFreightTem> wlFreightTemList = queryFreightTemModelPage(map);
        QueryResult<WlFreightTem> queryResult = new QueryResult<WlFreightTem>();
        PageTools pageTools= new PageTools() ;
        pageTools.setRecordCount(countFreightTem(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wlFreightTemList);

        return queryResult;
    }

    @Override
    public WlFreightTem getFreightTemByCode(Map<String, Object> map) {
        return getFreightTemModelByCode(map);
    }

    @Override
    public void delFreightTemByCode(Map<String, Object> map) throws ApiException {
        delFreightTemModelByCode(map);
    }

    /**
     * Same rule as the expall batch: each item takes the codes of the parent expense, and each is
     * saved on its own through the expgoods service.
     */
    private void saveFreightExpgoodsBarth(List<WlFreightExpgoodsDomain> freightExpgoodsDomainList,WlFreightExp freightExp){
        if (freightExpgoodsDomainList != null && !freightExpgoodsDomainList.isEmpty()){
            for (WlFreightExpgoodsDomain wlFreightExpgoodsDomain:freightExpgoodsDomainList){
                wlFreightExpgoodsDomain.setFreightExpCode(freightExp.getFreightExpCode());
                wlFreightExpgoodsDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
                wlFreightExpgoodsDomain.setTenantCode(freightExp.getTenantCode());
                wlFreightExpgoodsService.saveFreightExpgoods(wlFreightExpgoodsDomain);
            }
        }
    }

    /**
     * Each tag takes the parent expense codes and is saved one by one through the exptag service.
     */
    private void saveFreightExptagBarth(List<WlFreightExptagDomain> freightExptagDomainList,WlFreightExp freightExp){
        if (freightExptagDomainList != null && !freightExptagDomainList.isEmpty()){
            for (WlFreightExptagDomain wlFreightExptagDomain:freightExptagDomainList){
                wlFreightExptagDomain.setFreightExpCode(freightExp.getFreightExpCode());
                wlFreightExptagDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
                wlFreightExptagDomain.setTenantCode(freightExp.getTenantCode());
                wlFreightExptagService.saveFreightExptag(wlFreightExptagDomain);
            }
        }
    }


    /**
     * Each distribution item takes the parent expense codes and is saved one by one through the
     * expdis service.
     */
    private void saveFreightExpdisBarth(List<WlFreightExpdisDomain> freightExpdisDomainList,WlFreightExp freightExp){
        if (freightExpdisDomainList != null && !freightExpdisDomainList.isEmpty()){
            for (WlFreightExpdisDomain wlFreightExpdisDomain:freightExpdisDomainList){
                wlFreightExpdisDomain.setFreightExpCode(freightExp.getFreightExpCode());
                wlFreightExpdisDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
                wlFreightExpdisDomain.setTenantCode(freightExp.getTenantCode());
                wlFreightExpdisService.saveFreightExpdis(wlFreightExpdisDomain);
            }
        }
    }
}
