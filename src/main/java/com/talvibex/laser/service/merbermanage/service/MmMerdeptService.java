package com.talvibex.laser.service.merbermanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.domain.MmMerdeptDomain;
import com.talvibex.laser.service.merbermanage.model.MmMerdept;

import java.util.List;
import java.util.Map;

/**
 *
 * MmMerdeptService
 * 科室(部门)与用户关系信息
 */
@ApiService(id="mmMerdeptService",name="科室(部门)与用户关系信息",description="科室(部门)与用户关系信息")
public interface MmMerdeptService extends BaseService {

    /**
    * 科室(部门)与用户关系信息新增
    * 
    * @param mmMerdeptDomain
    */
    @ApiMethod(code = "mm.merber.saveMerdept", name = "科室(部门)与用户关系信息新增", paramStr = "mmMerdeptDomain", description = "")
    public String saveMerdept(MmMerdeptDomain mmMerdeptDomain) throws ApiException;

    /**
    * 科室(部门)与用户关系信息状态更新ID
    * 
    * @param merdeptId
    * @param dataState
    * @param oldDataState
    */
    @ApiMethod(code = "mm.merber.updateMerdeptState", name = "科室(部门)与用户关系信息状态更新", paramStr = "merdeptId,dataState,oldDataState", description = "")
    public void updateMerdeptState(Integer merdeptId,Integer dataState,Integer oldDataState) throws ApiException;


    /**
    * 科室(部门)与用户关系信息修改
    * 
    * @param mmMerdeptDomain
    */
    @ApiMethod(code = "mm.merber.updateMerdept", name = "科室(部门)与用户关系信息修改", paramStr = "mmMerdeptDomain", description = "")
    public void updateMerdept(MmMerdeptDomain mmMerdeptDomain) throws ApiException;


    /**
    * 根据ID获取
    * 
    * @param merdeptId
    */
    @ApiMethod(code = "mm.merber.getMerdept", name = "根据ID获取科室(部门)与用户关系信息", paramStr = "merdeptId", description = "")
    public MmMerdept getMerdept(Integer merdeptId);

    /**
    * 
    * 根据ID删除
    * 
    * @param merdeptId
    */
    @ApiMethod(code = "mm.merber.deleteMerdept", name = "根据ID删除科室(部门)与用户关系信息", paramStr = "merdeptId", description = "")
    public void deleteMerdept(Integer merdeptId) throws ApiException;

    /**
     * 科室(部门)与用户关系信息分页查询
     * @param map
     */
     @ApiMethod(code = "mm.merber.queryMerdeptPage", name = "科室(部门)与用户关系信息分页查询", paramStr = "map", description = "科室(部门)与用户关系信息分页查询")
     public QueryResult<MmMerdept> queryMerdeptPage(Map<String, Object> map);
     /**
     * 根据code获取
     * 
     * @param paramMap
     */
     @ApiMethod(code = "mm.merber.getMerdeptByCode", name = "根据code获取科室(部门)与用户关系信息", paramStr = "map", description = "根据code获取科室(部门)与用户关系信息")
     public MmMerdept getMerdeptByCode(Map<String, Object> paramMap);

    /**
    * 根据code删除
    * 
    * @param paramMap
    */
    @ApiMethod(code = "mm.merber.delMerdeptByCode", name = "根据code删除科室(部门)与用户关系信息", paramStr = "map", description = "根据code删除科室(部门)与用户关系信息")
    public void delMerdeptByCode(Map<String, Object> paramMap);
    
    /**
     * 批量科室(部门)与用户关系信息新增
     * 
     * @param merdeptDomains
     */
     @ApiMethod(code = "mm.merber.saveMerDeptList", name = "批量科室(部门)与用户关系信息新增", paramStr = "map", description = "批量科室(部门)与用户关系信息新增")
     public void saveMerDeptList(List<MmMerdeptDomain> merdeptDomains); 
     
     /**
      * 通过会员查询关联关系
      * 
      * @param paramMap
      */
      @ApiMethod(code = "mm.merber.getMerdeptByMerber", name = "通过会员查询关联关系", paramStr = "map", description = "通过会员查询关联关系")
      public List<MmMerdept> getMerdeptByMerber(Map<String, Object> paramMap); 
      
      /**
      * 删除会员下关联关系
      * 
      * @param paramMap
      */
      @ApiMethod(code = "mm.merber.deleteMerdeptByMerber", name = "删除会员下关联关系", paramStr = "map", description = "删除会员下关联关系")
      public void deleteMerdeptByMerber(Map<String, Object> paramMap); 
}
