package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosEmvParaDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosEmvPara;

import java.util.List;
import java.util.Map;

/**
 * 银联CA公钥管理
 *
 */
@ApiService(id = "emvParaService", name = "银联CA公钥管理", description = "银联CA公钥管理")
public interface EmvParaService extends BaseService {
    /**
     * 银联CA公钥新增
     *
     * @param PosEmvParaDomain 银联CA公钥信息
     */
	@ApiMethod(code = "pb.baseinfo.saveEmvPara", name = "银联CA公钥新增", paramStr = "posEmvParaDomain", description = "")
    void saveEmvPara(PosEmvParaDomain PosEmvParaDomain) throws ApiException; 

    /**
     * 根据ID更新银联CA公钥
     *
     * @param emvParaId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "pb.baseinfo.updateEmvParaState", name = "银联CA公钥状态更新", paramStr = "emvParaId,dataState,oldDataState", description = "")
    void updateEmvParaState(Integer emvParaId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 银联CA公钥修改
     *
     * @param posEmvParaDomain
     */
	@ApiMethod(code = "pb.baseinfo.updateEmvPara", name = "银联CA公钥修改", paramStr = "posEmvParaDomain", description = "")
    void updateEmvPara(PosEmvParaDomain posEmvParaDomain) throws ApiException;


    /**
     * 根据ID获取银联CA公钥
     *
     * @param id
     * @return
     */
	@ApiMethod(code = "pb.baseinfo.getEmvPara", name = "根据ID获取银联CA公钥", paramStr = "emvParaId", description = "")
    PosEmvPara getEmvPara(Integer id);

    /**
     * 根据Key和Value获取银联CA公钥
     *
     * @param usageKey
     * @param paraValue
     * @return
     */
    @ApiMethod(code = "pb.baseinfo.getEmvParaByKeyAndValue", name = "根据Key和Value获取银联CA公钥", paramStr = "usageKey,paraValue", description = "")
    PosEmvPara getEmvParaByKeyAndValue(String usageKey, String paraValue);

    /**
     * 根据Key和ParaId获取IC参数
     *
     * @param usageKey
     * @param paraId
     * @return
     */
    @ApiMethod(code = "pb.baseinfo.getEmvParaByKeyAndParaId", name = "根据Key和ParaId获取IC参数", paramStr = "usageKey,paraId", description = "")
    PosEmvPara getEmvParaByKeyAndParaId(String usageKey, String paraId);

    /**
     * 根据Key获取银联CA公钥
     *
     * @param usageKey
     * @return
     */
    @ApiMethod(code = "pb.baseinfo.getEmvParasByKey", name = "根据Key获取银联CA公钥", paramStr = "usageKey", description = "")
    List<PosEmvPara> getEmvParasByKey(String usageKey);

    /**
     * 根据ID删除银联CA公钥
     *
     * @param id
     */
	@ApiMethod(code = "pb.baseinfo.deleteEmvPara", name = "根据ID删除银联CA公钥", paramStr = "emvParaId", description = "")
    void deleteEmvPara(Integer id) throws ApiException;

    /**
     * 银联CA公钥分页查询
     *
     * @param map（分页条件参数）
     * @return
     */
    @ApiMethod(code = "pb.baseinfo.queryEmvParaPage", name = "银联CA公钥分页查询", paramStr = "map", description = "银联CA公钥分页查询")
    public QueryResult<PosEmvPara> queryEmvParaPage(Map<String, Object> map);
 
}
