package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;

import java.util.Map;

/**
 * <p>
 * 开户任务流水服务
 * </p>
 *
 */
@ApiService(id = "vdFaccountOuterCtrlService", name = "开户任务流水", description = "开户任务流水")
public interface VdFaccountOuterCtrlService extends BaseService  {
	/**
    * 开户任务流水新增
    * @param vdFaccountOuterCtrlDomain
    * @return
    * @throws ApiException
    */
    @ApiMethod(code = "vd.faccountOuterCtrl.saveFaccountOuterCtrl", name = "开户任务流水新增", paramStr = "vdFaccountOuterCtrlDomain", description = "")
    public VdFaccountOuterCtrl saveFaccountOuterCtrl(VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain) throws ApiException;

    /**
     * 开户任务流水状态更新
     * @param faccountOuterCtrlId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuterCtrl.updateFaccountOuterCtrlState", name = "开户任务流水状态更新", paramStr = "faccountOuterCtrlId,dataState,oldDataState", description = "")
    public void updateFaccountOuterCtrlState(Integer faccountOuterCtrlId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 开户任务流水修改
     * @param vdFaccountOuterCtrlDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuterCtrl.updateFaccountOuterCtrl", name = "开户任务流水修改", paramStr = "vdFaccountOuterCtrlDomain", description = "")
    public void updateFaccountOuterCtrl(VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain) throws ApiException;

    /**
     * 根据ID获取开户任务流水
     * @param faccountOuterCtrlId
     * @return
     */
    @ApiMethod(code = "vd.faccountOuterCtrl.getFaccountOuterCtrl", name = "根据ID获取开户任务流水", paramStr = "faccountOuterCtrlId", description = "")
    public VdFaccountOuterCtrl getFaccountOuterCtrl(Integer faccountOuterCtrlId);

    /**
     * 根据ID删除开户任务流水
     * @param faccountOuterCtrlId
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuterCtrl.deleteFaccountOuterCtrl", name = "根据ID删除开户任务流水", paramStr = "faccountOuterCtrlId", description = "")
    public void deleteFaccountOuterCtrl(Integer faccountOuterCtrlId) throws ApiException;

    /**
     * 开户任务流水分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccountOuterCtrl.queryFaccountOuterCtrlPage", name = "开户任务流水分页查询", paramStr = "map", description = "开户任务流水分页查询")
    public QueryResult<VdFaccountOuterCtrl> queryFaccountOuterCtrlPage(Map<String, Object> map);

	/**
	  * 发送开户
	  * @param vdFaccountOuterCtrl
	  * @return
	  */
	 @ApiMethod(code = "vd.faccountOuterCtrl.saveSendOpenFaccount", name = "发送开户", paramStr = "vdFaccountOuterCtrl", description = "")
	VdFaccountOuterCtrl saveSendOpenFaccount(VdFaccountOuterCtrl vdFaccountOuterCtrl);

	/**
	 * 开户回调
	 * @param vdFaccountOuterCtrl
	 */
	@ApiMethod(code = "vd.faccountOuterCtrl.saveSendCall", name = "开户回调", paramStr = "vdFaccountOuterCtrl", description = "")
	void saveSendCall(VdFaccountOuterCtrl vdFaccountOuterCtrl);
}
