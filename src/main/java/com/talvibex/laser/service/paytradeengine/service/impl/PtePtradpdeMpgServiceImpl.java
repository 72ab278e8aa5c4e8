/*
 * Stores, updates, deletes and pages PtePtradpdeMpg records through the injected mapper, and
 * mirrors the whole table into the DisUtil cache as JSON. Public methods check input, build a
 * model from the domain object by property copy, fill defaults, then make one mapper call. Read
 * failures are logged and become null or zero, while write failures become ApiException. Tenant
 * setup copies the records of tenant "00000000" with their PtePtradpdeMpgpa children and hands
 * them to a shared MpgService queue. savePtradpdeMpgByList inserts parents before children and
 * then rebuilds both caches, so the mapper and the child service must both be set before use.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradpdeMpgMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradpdeMpgDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradpdeMpgpaDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpg;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpgpa;
import com.talvibex.laser.service.paytradeengine.service.PtePtradpdeMpgService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradpdeMpgpaService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtePtradpdeMpgServiceImpl extends BaseServiceImpl implements PtePtradpdeMpgService {
    public static final String SYS_CODE = "pte.PtePtradpdeMpgServiceImpl";

    /**
     * Mapper behind every database call in this class, including the database-time lookup.
     */
    private PtePtradpdeMpgMapper ptePtradpdeMpgMapper;
    
    /**
     * Child-record service, used only by tenant setup and the batch save to query, save and
     * re-cache PtePtradpdeMpgpa rows.
     */
    private PtePtradpdeMpgpaService ptePtradpdeMpgpaService;
    
    public void setPtePtradpdeMpgMapper(PtePtradpdeMpgMapper ptePtradpdeMpgMapper) {
        this.ptePtradpdeMpgMapper = ptePtradpdeMpgMapper;
    }
    public void setPtePtradpdeMpgpaService(PtePtradpdeMpgpaService ptePtradpdeMpgpaService) {
        this.ptePtradpdeMpgpaService = ptePtradpdeMpgpaService;
    }
    
    /**
     * Timestamps come from the database clock rather than the JVM. On failure the error is logged
     * and null is returned, so callers store null dates instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.ptePtradpdeMpgMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pte.PtePtradpdeMpgServiceImpl.getSysDate", e);
        }
        return null;
    }

    // 传入参数检查
    private String checkPtradpdeMpg(PtePtradpdeMpgDomain ptePtradpdeMpgDomain) {
        // Only a null domain is rejected. Any other input gets the empty message, which callers
        // treat as a pass because it is blank.
        if (null == ptePtradpdeMpgDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    // 设置插入默认参数值
    private void setPtradpdeMpgDefault(PtePtradpdeMpg ptePtradpdeMpg) {
        if (null == ptePtradpdeMpg) {
            return;
        }
        // Defaults apply only to fields left empty, except gmtModified, which is always reset.
        // getSysDate is queried twice, so the created and modified times come from separate
        // lookups.
        if (null == ptePtradpdeMpg.getDataState()) {
            ptePtradpdeMpg.setDataState(0);
        }
        if (null == ptePtradpdeMpg.getGmtCreate()) {
            ptePtradpdeMpg.setGmtCreate(getSysDate());
        }
        ptePtradpdeMpg.setGmtModified(getSysDate());
        // A blank code, for example "" or only spaces, is replaced with a fresh UUID string, so
        // every inserted row carries a code.
        if (StringUtils.isBlank(ptePtradpdeMpg.getPtradpdeMpgCode())) {
            ptePtradpdeMpg.setPtradpdeMpgCode(createUUIDString());
        }
    }

    // 获取当前最大值
    private int getPtradpdeMpgMaxCode() {
        int code = 0;
        try {
            return this.ptePtradpdeMpgMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pte.PtePtradpdeMpgServiceImpl.getPtradpdeMpgMaxCode", e);
        }
        return code;
    }

    // 设置修改默认参数值
    private void setPtradpdeMpgUpdataDefault(PtePtradpdeMpg ptePtradpdeMpg) {
        if (null == ptePtradpdeMpg) {
            return;
        }
        ptePtradpdeMpg.setGmtModified(getSysDate());
    }

    // 保存PtePtradpdeMpg信息
    private void savePtradpdeMpgModel(PtePtradpdeMpg ptePtradpdeMpg) throws ApiException {
        // A null model is skipped silently. makePtradpdeMpg returns null when the copy fails, so
        // savePtradpdeMpg then inserts nothing and throws nothing.
        if (null == ptePtradpdeMpg) {
            return;
        }
        try {
            this.ptePtradpdeMpgMapper.insert(ptePtradpdeMpg);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.savePtradpdeMpgModel.ex", e);
        }
    }

    // 通过ID获取PtePtradpdeMpg信息
    private PtePtradpdeMpg getPtradpdeMpgModelById(Integer ptradpdeMpgId) {
        if (null == ptradpdeMpgId) {
            return null;
        }
        try {
            return this.ptePtradpdeMpgMapper.selectByPrimaryKey(ptradpdeMpgId);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradpdeMpgServiceImpl.getPtradpdeMpgModelById", e);
        }
        return null;
    }

    /**
     * Looks a record up by whatever keys the map holds. A null or empty map returns null without
     * querying, and mapper errors are logged and also give null, so null does not tell "absent"
     * from "failed".
     */
    public PtePtradpdeMpg getPtradpdeMpgModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {

            return this.ptePtradpdeMpgMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradpdeMpgServiceImpl.getPtradpdeMpgModelByCode", e);
        }
        return null;
    }

    public void delPtradpdeMpgModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }

        int i = 0;
        try {
            i = this.ptePtradpdeMpgMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.delPtradpdeMpgModelByCode.ex", e);
        }

        // Exactly one affected row is required. Zero rows (no match) or two or more both raise the
        // ".num" ApiException, after the delete statement has already run.
        if (1 != i) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.delPtradpdeMpgModelByCode.num");
        }
    }

    // 通过ID删除PtePtradpdeMpg信息
    private void deletePtradpdeMpgModel(Integer ptradpdeMpgId) throws ApiException {
        if (null == ptradpdeMpgId) {
            return;
        }
        int i = 0;
        try {
            i = this.ptePtradpdeMpgMapper.deleteByPrimaryKey(ptradpdeMpgId);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.deletePtradpdeMpgModel.ex", e);
        }
        // Same rule as the delete by code: anything but one deleted row raises the ".num" error. A
        // null id returns before the mapper is touched.
        if (1 != i) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.deletePtradpdeMpgModel.num");
        }
    }

    // 通过modal更新PtePtradpdeMpg信息
    private void updatePtradpdeMpgModel(PtePtradpdeMpg ptePtradpdeMpg) throws ApiException {
        if (null == ptePtradpdeMpg) {
            return;
        }
        try {
            // The row is found by the id that the copy placed on the model, so a model without an
            // id reaches the mapper with nothing to locate.
            this.ptePtradpdeMpgMapper.updateByPrimaryKeySelective(ptePtradpdeMpg);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.updatePtradpdeMpgModel.ex", e);
        }
    }

    // 更新PtePtradpdeMpg状态
    private void updateStatePtradpdeMpgModel(Integer ptradpdeMpgId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ptradpdeMpgId || null == dataState) {
            return;
        }
        // The old state is passed along with the new one so the mapper statement can use it, and a
        // null oldDataState is still put into the map. Success needs at least one affected row,
        // unlike the deletes, which need exactly one.
        Map<String, Object> map = new HashMap<>();
        map.put("ptradpdeMpgId", ptradpdeMpgId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.ptePtradpdeMpgMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.updateStatePtradpdeMpgModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.updateStatePtradpdeMpgModel.null");
        }
    }

    // 获取PtePtradpdeMpg数参数
    private PtePtradpdeMpg makePtradpdeMpg(PtePtradpdeMpgDomain ptePtradpdeMpgDomain, PtePtradpdeMpg ptePtradpdeMpg) {
        if (null == ptePtradpdeMpgDomain) {
            return null;
        }
        // On update, the loaded record is passed in and the domain's properties are copied over
        // it. On save, a new model is created. A copy failure returns null instead of a
        // half-filled object.
        if (null == ptePtradpdeMpg) {
            ptePtradpdeMpg = new PtePtradpdeMpg();
        }
        try {
            BeanUtils.copyAllPropertys(ptePtradpdeMpg, ptePtradpdeMpgDomain);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradpdeMpgServiceImpl.makePtradpdeMpg", e);
            return null;
        }
        return ptePtradpdeMpg;
    }

    // 查询PtePtradpdeMpg数据集合
    private List<PtePtradpdeMpg> queryPtradpdeMpgModelPage(Map<String, Object> parammap) {
        // Returns null, not an empty list, when the query fails. getPtradpdeMpgByCache relies on
        // that to leave the cache untouched.
        try {
            return this.ptePtradpdeMpgMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradpdeMpgServiceImpl.queryPtradpdeMpgModel", e);
        }
        return null;
    }

    // 查询PtePtradpdeMpg数据数量
    private int countPtradpdeMpg(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ptePtradpdeMpgMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pte.PtePtradpdeMpgServiceImpl.countPtradpdeMpg", e);
        }
        return i;
    }

    @Override
    public void savePtradpdeMpg(PtePtradpdeMpgDomain ptePtradpdeMpgDomain) throws ApiException {
        // Check, copy, defaults and insert must stay in this order, because the defaults fill only
        // what the copy left empty.
        String msg = this.checkPtradpdeMpg(ptePtradpdeMpgDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.savePtradpdeMpg.checkPtradpdeMpg", msg);
        }
        PtePtradpdeMpg ptePtradpdeMpg = this.makePtradpdeMpg(ptePtradpdeMpgDomain, null);
        this.setPtradpdeMpgDefault(ptePtradpdeMpg);
        this.savePtradpdeMpgModel(ptePtradpdeMpg);
    }

    @Override
    public void updatePtradpdeMpgState(Integer ptradpdeMpgId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePtradpdeMpgModel(ptradpdeMpgId, dataState, oldDataState);
    }

    @Override
    public void updatePtradpdeMpg(PtePtradpdeMpgDomain ptePtradpdeMpgDomain) throws ApiException {
        String msg = this.checkPtradpdeMpg(ptePtradpdeMpgDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.updatePtradpdeMpg.checkPtradpdeMpg", msg);
        }
        // The domain's id must match a stored row. That stored record is the copy target, so the
        // domain's properties are laid over the current values rather than over an empty model.
        PtePtradpdeMpg oldPtePtradpdeMpg = this.getPtradpdeMpgModelById(ptePtradpdeMpgDomain.getPtradpdeMpgId());
        if (null == oldPtePtradpdeMpg) {
            throw new ApiException("pte.PtePtradpdeMpgServiceImpl.updatePtradpdeMpg.null", "数据为空");
        }

        PtePtradpdeMpg ptePtradpdeMpg = this.makePtradpdeMpg(ptePtradpdeMpgDomain, oldPtePtradpdeMpg);
        this.setPtradpdeMpgUpdataDefault(ptePtradpdeMpg);
        this.updatePtradpdeMpgModel(ptePtradpdeMpg);
    }

    @Override
    public PtePtradpdeMpg getPtradpdeMpg(Integer ptradpdeMpgId) {
        return this.getPtradpdeMpgModelById(ptradpdeMpgId);
    }

    @Override
    public void deletePtradpdeMpg(Integer ptradpdeMpgId) throws ApiException {
        this.deletePtradpdeMpgModel(ptradpdeMpgId);
    }

    @Override
    public QueryResult<PtePtradpdeMpg> queryPtradpdeMpgPage(Map<String, Object> map) {
        // The same map drives both the page query and the count, so the record count follows the
        // filter. A failed query leaves the list null, and a failed count gives 0.
        List<PtePtradpdeMpg> ptePtradpdeMpgList = this.queryPtradpdeMpgModelPage(map);
        QueryResult<PtePtradpdeMpg> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countPtradpdeMpg(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptePtradpdeMpgList);
        return queryResult;
    }

    @Override
    public PtePtradpdeMpg getPtradpdeMpgByCode(Map<String, Object> map) {
        return this.getPtradpdeMpgModelByCode(map);
    }

    @Override
    public void delPtradpdeMpgByCode(Map<String, Object> map) throws ApiException {
        this.delPtradpdeMpgModelByCode(map);
        
    }

    @Override
    public void getPtradpdeMpgByCache() {

        // An empty map loads every row. A null result means the query failed and the cache is left
        // as it was, while an empty result deletes the cache key.
        List<PtePtradpdeMpg> list = this.queryPtradpdeMpgModelPage(new HashMap<>());
        if (null == list) {
            return;
        }
        if(ListUtil.isEmpty(list)) {
            DisUtil.delVer("ptePtradpdeMpg"+"_key");
        }else {
            Map<String, String> map = new HashMap<>();
            for(PtePtradpdeMpg v:list) {
                if(v==null) {
                    continue;
                }
                // Keys join the tenant code and the ptradpde code with a hyphen, for example
                // tenant "T1" and code "P9" give "T1-P9". Two rows with the same pair overwrite
                // each other in the map, and the later one wins.
                String key= v.getTenantCode()+"-"+v.getPtradpdeCode();
                String json = JsonUtil.buildNormalBinder().toJson(v);
                map.put(key, json);
            }
            DisUtil.setMap("ptePtradpdeMpg"+"_key", map);
        }
    }

    @Override
    public void savePtradpdeMpgInit(String tenantCode) {
       // Template rows are those under tenant "00000000". The tenantCode argument only becomes the
       // owner of the copies.
       List<PtePtradpdeMpg> list = this.queryPtradpdeMpgModelPage(this.getQueryParamMap("tenantCode", new Object[]{"00000000"}));

       for(PtePtradpdeMpg mpg : list) {
          // Children must be fetched with the template's code before that code is replaced below.
          // Otherwise the lookup would use the new UUID and find nothing.
          QueryResult<PtePtradpdeMpgpa> rs =  this.ptePtradpdeMpgpaService.queryPtradpdeMpgpaPage(this.getQueryParamMap("ptradpdeMpgCode,tenantCode", new Object[]{mpg.getPtradpdeMpgCode(), "00000000"}));
           // Clearing the id and giving a new UUID code makes each copy a new row rather than a
           // clash with its template.
           mpg.setPtradpdeMpgId(null);
           mpg.setTenantCode(tenantCode);
           mpg.setPtradpdeMpgCode(createUUIDString());
          
          for(PtePtradpdeMpgpa mpgpa : rs.getList()) {
              // Each child is pointed at the parent's new code and tenant. Its own code and id are
              // cleared so the later save treats it as new.
              mpgpa.setPtradpdeMpgCode(mpg.getPtradpdeMpgCode());
              mpgpa.setTenantCode(tenantCode);
              mpgpa.setPtradpdeMpgpaCode(null);
              mpgpa.setPtradpdeMpgpaId(null);
              
          }
          mpg.setPtePtradpdeMpgpa(rs.getList());
       }
       // Nothing is inserted here. The prepared list, with children attached, is handed to the
       // shared MpgService queue.
       this.getMpgService().putQueue(list);
    }

    @Override
    public void savePtradpdeMpgByList(List<PtePtradpdeMpg> list) {
       // Parents are inserted before their children. A failed parent insert throws ApiException
       // and stops the rest of the list.
       for(PtePtradpdeMpg mpg: list) {
           this.savePtradpdeMpgModel(mpg);
           for(PtePtradpdeMpgpa mpgpa:mpg.getPtePtradpdeMpgpa()) {
               PtePtradpdeMpgpaDomain mpgpadomain=new PtePtradpdeMpgpaDomain();
                try {
                    // Only non-null child properties are copied into the domain. A copy failure is
                    // printed, and the child is still saved from whatever was copied.
                    BeanUtils.copyAllPropertysNotNull(mpgpadomain, mpgpa);
                } catch (Exception e) {
                    e.printStackTrace();
                }
               this.ptePtradpdeMpgpaService.savePtradpdeMpgpa(mpgpadomain);
           }
       }
       // Both caches are rebuilt from the full tables after the whole list is saved, so they also
       // pick up rows saved by other calls.
       this.getPtradpdeMpgByCache();
       this.ptePtradpdeMpgpaService.getPtradpdeMpgpaByCache();
    }
    /**
     * A single MpgService is shared by all instances of this class through this static field.
     */
    private static MpgService mpgService=null;
    private static Object lock = new Object();
    public MpgService getMpgService() {
        // Creation is guarded by the lock, so concurrent first calls build only one service and
        // one poll thread. The service wraps the Spring bean named "ptePtradpdeMpgService", which
        // need not be this instance.
        synchronized (lock) {
            if (null == mpgService) {
                mpgService = new MpgService((PtePtradpdeMpgService) SpringApplicationContextUtil
                        .getBean("ptePtradpdeMpgService"));
                mpgService.addPollPool(new MpgPollThread(mpgService));
            }
            return mpgService;
        }
    }
  
}
