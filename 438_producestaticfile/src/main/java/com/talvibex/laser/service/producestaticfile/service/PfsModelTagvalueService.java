/*
 * Declares the remote API for template tag value collections: create one or a batch, update the
 * content or the state, fetch or delete by ID or by a code carried in a map, page through results,
 * and load data into a cache. Each method carries ESB annotations whose code string is its
 * externally callable identifier and whose paramStr names its parameters.
 */
package com.talvibex.laser.service.producestaticfile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelTagvalueDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTagvalue;

import java.util.List;
import java.util.Map;

/**
 * Registers the service under the id pfsModelTagvalueService; the ESB annotation carries that id,
 * not the Java type name.
 */
@ApiService(id="pfsModelTagvalueService",name="模板标签数据集合",description="模板标签数据集合服务") 
public interface PfsModelTagvalueService extends BaseService {

    /**
     * Takes the domain type, while the getters return PfsModelTagvalue, so writes and reads use
     * different classes.
     */
    @ApiMethod(code = "pfs.modelTagvalue.saveModelTagvalue", name = "模板标签数据集合新增", paramStr = "pfsModelTagvalueDomain", description = "模板标签数据集合新增")
    public String saveModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) throws  ApiException;

    /**
     * paramStr lists the three names in the same order as the Java parameters; because it is
     * written separately from the signature, keep both in step if a parameter is added or
     * reordered.
     */
    @ApiMethod(code = "pfs.modelTagvalue.updateModelTagvalueState", name = "模板标签数据集合状态更新",paramStr = "modelTagvalueId,dataState,oldDataState", description = "模板标签数据集合状态更新")
    public void updateModelTagvalueState(Integer modelTagvalueId, Integer dataState, Integer oldDataState)  throws  ApiException ;
    /**
     * 模板标签数据集合修改
     */
    @ApiMethod(code = "pfs.modelTagvalue.updateModelTagvalue", name = "模板标签数据集合修改", paramStr = "pfsModelTagvalueDomain", description = "模板标签数据集合修改")
    public void updateModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) throws  ApiException;

    /**
     * 根据ID获取模板标签数据集合
     */
    @ApiMethod(code = "pfs.modelTagvalue.getModelTagvalue", name = "根据ID获取模板标签数据集合", paramStr = "modelTagvalueId", description = "根据ID获取模板标签数据集合")
    public PfsModelTagvalue getModelTagvalue(Integer modelTagvalueId);

    /**
     * 根据ID删除模板标签数据集合
     */
    @ApiMethod(code = "pfs.modelTagvalue.deleteModelTagvalue", name = "根据ID删除模板标签数据集合", paramStr = "modelTagvalueId", description = "根据ID删除模板标签数据集合")
    public void deleteModelTagvalue(Integer modelTagvalueId) throws  ApiException;

    /**
     * 模板标签数据集合分页查询
     */
    @ApiMethod(code = "pfs.modelTagvalue.queryModelTagvaluePage", name = "模板标签数据集合分页查询", paramStr = "map", description = "模板标签数据集合分页查询")
    public QueryResult<PfsModelTagvalue> queryModelTagvaluePage(Map<String, Object> map);

    /**
     * 根据CODE获取模板标签数据集合
     */
    @ApiMethod(code = "pfs.modelTagvalue.getModelTagvalueByCode", name = "根据code获取模板标签数据集合", paramStr = "map", description = "根据code获取模板标签数据集合")
    public PfsModelTagvalue getModelTagvalueByCode(Map<String, Object> map);

    /**
     * 根据CODE删除模板标签数据集合
     */
    @ApiMethod(code = "pfs.modelTagvalue.delModelTagvalueByCode", name = "根据code删除模板标签数据集合", paramStr = "map", description = "根据code删除模板标签数据集合")
    public void delModelTagvalueByCode(Map<String, Object> map);

    /**
     * Shares its name and description with the single save and differs only in its code and list
     * parameter; unlike the single save it returns nothing.
     */
    @ApiMethod(code = "pfs.modelTagvalue.saveModelTagvalueBatch", name = "模板标签数据集合新增", paramStr = "pfsModelTagvalueDomainList", description = "模板标签数据集合新增")
    public void saveModelTagvalueBatch(List<PfsModelTagvalueDomain> pfsModelTagvalueDomainList) throws ApiException;

    
    /**
     * Has no parameters and returns nothing, so a caller gets no result confirming the load.
     */
    @ApiMethod(code = "pfs.modelTagvalue.loadcache", name = "加载数据到缓存", paramStr = "", description = "")
    void loadcache();

}
