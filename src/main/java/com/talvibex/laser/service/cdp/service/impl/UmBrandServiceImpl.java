/*
 * Maintains a brand and store tree in UmBrandMapper, which is supplied through its setter.
 * queryBrandPage fetches one page and marks each row as a leaf when it is a "门店" row or when no
 * row names it as parent. It adds a total count taken with the same filter map. saveBrandModel
 * either inserts the brand as given, or expands a JSON list of departments into brand rows plus
 * one "门店" child row per sub-department. Errors from the mapper in the private helpers are wrapped
 * in ApiException.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.cdp.dao.UmBrandMapper;
import com.talvibex.laser.service.cdp.domain.OrgDepartDomain;
import com.talvibex.laser.service.cdp.model.UmBrand;
import com.talvibex.laser.service.cdp.service.UmBrandService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmBrandServiceImpl extends BaseServiceImpl implements UmBrandService {
    private UmBrandMapper umBrandMapper;

    public void setUmBrandMapper(UmBrandMapper umBrandMapper) {
        this.umBrandMapper = umBrandMapper;
    }

    /**
     * 保存店铺
     *
     * @param umBrand
     * @throws ApiException
     */
    @Override
    public void saveBrand(UmBrand umBrand) throws ApiException {
        saveBrandModel(umBrand);
    }

    /**
     *  查询店铺
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<UmBrand> queryBrandPage(Map<String, Object> map) {
        List<UmBrand> umBrandList=queryBrandModelPage(map);
        // Loads rows with an empty parameter map to learn which codes appear as a parent; only key
        // presence is used, so a later child overwriting the value does not matter.
        List<UmBrand> umList=umBrandMapper.query(new HashMap<>());
        Map<String, String> umMap=new HashMap<>();
        for (UmBrand umBrand:umList){
            umMap.put(umBrand.getBrandPCode(),umBrand.getBrandCode());
        }
        if (umBrandList!=null) {
            for (UmBrand umBrand : umBrandList) {
                // A row counts as a leaf if its type is "门店" or if its code is not a parent of any
                // loaded row; for example, brand B with no row whose brandPCode is B is a leaf.
                Boolean isLeft=false;
                if (umBrand.getBrandType().equals("门店")){
                    isLeft=true;
                }
                if (!umMap.containsKey(umBrand.getBrandCode())){
                    isLeft=true;
                }
                umBrand.setLeaf(isLeft);
            }
        }
        QueryResult<UmBrand> queryResult = new QueryResult<UmBrand>();
        PageTools pageTools = new PageTools();
        // The record count uses the same map as the page query, so paging and count share one
        // filter.
        pageTools.setRecordCount(countBrand(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umBrandList);
        return queryResult;
    }

    /**
     * 删除店铺
     *
     * @param map
     * @throws ApiException
     */
    @Override
    public void delBrand(Map<String, Object> map) throws ApiException {
        umBrandMapper.del(map);
    }

    /**
     * 修改店铺
     *
     * @param umBrand
     * @throws ApiException
     */
    @Override
    public void editBrand(UmBrand umBrand) throws ApiException {
        umBrandMapper.edit(umBrand);
    }

    /**
     *  查询店铺
     *
     * @param parammap
     * @return
     */
    private List<UmBrand> queryBrandModelPage(Map<String, Object> parammap) {
        try {
            return umBrandMapper.query(parammap);
        } catch (Exception e) {
            logger.error(".queryBrandModelPage", e);
            throw new ApiException(".queryBrandModelPage.ex", e);
        }
    }

    /**
     *  总条数
     * @param map
     * @return
     */
    private int countBrand(Map<String, Object> map) {
        int i = 0;
        try {
            i = umBrandMapper.count(map);
        } catch (Exception e) {
            logger.error(".countBrand", e);
            throw new ApiException(".countBrand.ex", e);
        }
        return i;
    }

    /**
     *  新建店铺
     *
     * @param umBrand
     * @throws ApiException
     */
    private void saveBrandModel(UmBrand umBrand) throws ApiException {
        logger.info(JsonUtil.buildNonDefaultBinder().toJson(umBrand));
        // A null brand is silently ignored; nothing is inserted.
        if (null == umBrand)
            return;
        try {
            // With storeJson present, the incoming brand itself is not inserted; only rows built
            // from the department list are saved, each inheriting the parent code and type given.
            if (umBrand.getStoreJson()!=null){
                List<OrgDepartDomain> orgDepartDomains=JsonUtil.buildNormalBinder().getJsonToList(umBrand.getStoreJson(), OrgDepartDomain.class);
                for (OrgDepartDomain orgDepartDomain:orgDepartDomains){
                    UmBrand ub=new UmBrand();
                    ub.setBrandName(orgDepartDomain.getDepartName());
                    ub.setBrandCode(orgDepartDomain.getDepartOcode());
                    // storeName is the parent's storeName with the department ocode appended, so
                    // "S" and ocode "D1" give "SD1", and a child with ocode "M1" gets "SD1M1".
                    ub.setStoreName(umBrand.getStoreName()+orgDepartDomain.getDepartOcode());
                    ub.setBrandPCode(umBrand.getBrandPCode());
                ub.setBrandType(umBrand.getBrandType());
                ub.setStoreJson(JSON.toJSONString(orgDepartDomain));
                umBrandMapper.insert(ub);
                // Sub-departments are looked up by departCode, while the saved rows use
                // departOcode as their brand code, and each child points to its parent's ocode.
                List<OrgDepartDomain> mdList=umBrandMapper.orgDepartPList(orgDepartDomain.getDepartCode());
                for (OrgDepartDomain md:mdList){
                    UmBrand u=new UmBrand();
                    u.setBrandPCode(ub.getBrandCode());
                    u.setBrandType("门店");
                    u.setBrandName(md.getDepartName());
                    u.setBrandCode(md.getDepartOcode());
                    u.setStoreName(ub.getStoreName()+md.getDepartOcode());
                    u.setStoreJson(JSON.toJSONString(md));
                    umBrandMapper.insert(u);
                }
                }
            }else {
                // Any type other than "品牌" gets its brandCode appended to storeName before the
                // insert.
                if (!umBrand.getBrandType().equals("品牌")) {
                    umBrand.setStoreName(umBrand.getStoreName() + umBrand.getBrandCode());
                }
                umBrandMapper.insert(umBrand);
            }
        } catch (Exception e) {
            // Every failure here, including JSON parsing and inserts, surfaces as ApiException
            // with the ".saveBrandModel.ex" code; rows already inserted are not removed here.
            throw new ApiException(".saveBrandModel.ex", e);
        }
    }
}
