/*
 * Serves BPM model calls through Flowable's RepositoryService, which arrives by setter injection
 * and has to be set before saveModel or queryModelPage run, or those calls hit a null reference.
 * saveModel maps a BpmModelDomain to a Flowable Model, stores it and hands back the id the engine
 * holds for it. Every other operation either returns null or has an empty body.
 */
package com.talvibex.laser.service.flowable.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.flowable.convert.definition.BpmModelConvert;
import com.talvibex.laser.service.flowable.domain.BpmModelDomain;
import com.talvibex.laser.service.flowable.service.BpmModelService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.flowable.engine.RepositoryService;
import org.flowable.engine.repository.Model;

/**
 * <p>
 * business
 * bpm_流程表
 * </p>
 *
 */
public class BpmModelServiceImpl extends BaseServiceImpl implements BpmModelService {
	
    public static final String SYS_CODE = "bpm.CmChannelApiServiceImpl";
    /**
     * Flowable repository API shared by all calls on this instance; saveModel is the only method
     * here that writes through it.
     */
    private RepositoryService repositoryService;
    public void setRepositoryService(RepositoryService repositoryService) {
        this.repositoryService = repositoryService;
    }
   
    @Override
    public String saveModel(BpmModelDomain bpmModelDomain) throws ApiException {
        // The domain is converted first because RepositoryService.saveModel takes Flowable's own
        // Model type, not the domain class.
        Model model = BpmModelConvert.INSTANCE.convert(bpmModelDomain);
        repositoryService.saveModel( model );
        // The id is read only after saveModel, because Flowable assigns it when a new model is
        // inserted; before the save it may still be null.
        return model.getId();
    }

    @Override
    public String saveModelBatch(List<BpmModelDomain> bpmModelDomainList) throws ApiException {
        return null;
    }

    @Override
    public void updateModelState(Integer bpmModelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {

    }

    @Override
    public void updateModelStateByCode(String tenantCode, String bpmModelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {

    }

    @Override
    public void updateModel(BpmModelDomain bpmModelDomain) throws ApiException {

    }

    @Override
    public BpmModelDomain getModel(Integer bpmModelId) {
        return null;
    }

    @Override
    public void deleteModel(Integer bpmModelId) throws ApiException {

    }

    @Override
    public QueryResult<BpmModelDomain> queryModelPage(Map<String, Object> params) {
        // Round-trips the params map through a fastjson string so that map keys named like
        // BpmModelDomain properties are bound onto a domain instance.
        BpmModelDomain modelDomain = (BpmModelDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(JSONObject.toJSONString(params), BpmModelDomain.class);
        this.repositoryService.createModelQuery();
        // Callers receive null instead of a page, so they must null-check before reading rows or
        // totals.
        return null;
    }

    @Override
    public BpmModelDomain getModelByCode(String tenantCode, String bpmModelCode) throws ApiException {
        return null;
    }

    @Override
    public void deleteModelByCode(String tenantCode, String bpmModelCode) throws ApiException {

    }

    @Override
    public void putModelById(String modelId) throws ApiException {

    }
}
