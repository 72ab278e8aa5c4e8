package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsAcceptSettingDomainBean;
import com.talvibex.laser.service.mns.model.MnsAcceptSetting;

import java.util.Map;

/**
 * 描述：消息接收者管理接口
 */


@ApiService(id = "mnsAcceptSettingService", name = "消息接收者管理", description = "消息接收者管理")
public interface MnsAcceptSettingService extends BaseService {


	/**
	 * 描述： 新增消息接收者
	 *
	 * @param mnsAcceptSettingDomainBean 消息接收者
	 */
	@ApiMethod(code = "mns.mns.saveAcceptSetting", name = "消息接收者新增", paramStr = "mnsAcceptSettingDomainBean", description = "")
	public String saveAcceptSetting(MnsAcceptSettingDomainBean mnsAcceptSettingDomainBean) throws ApiException;

    /**
     * 描述： 消息接收者状态更新
     */
	@ApiMethod(code = "mns.mns.updateAcceptSettingState", name = "消息接收者状态更新", paramStr = "acceptSettingId,dataState,oldDataState", description = "")
	public void updateAcceptSettingState(Integer acceptSettingId, Integer dataState, Integer oldDataState) throws ApiException;


	/**
	 * 描述： 修改消息接收者
	 */
	@ApiMethod(code = "mns.mns.updateAcceptSetting", name = "消息接收者修改", paramStr = "mnsAcceptSettingDomainBean", description = "")
	public void updateAcceptSetting(MnsAcceptSettingDomainBean mnsAcceptSettingDomainBean) throws ApiException;

    /**
     * 描述： 根据ID获取消息接收者
     *
     * @param acceptSettingId 消息接收者的数据唯一Id
     * @return MnsAcceptSetting 消息接收者信息
     */
	@ApiMethod(code = "mns.mns.getAcceptSetting", name = "根据ID获取消息接收者", paramStr = "acceptSettingId", description = "")
	public MnsAcceptSetting getAcceptSetting(Integer acceptSettingId);

    /**
     * 描述： 删除消息接收者
     * @param acceptSettingId  消息接收者的数据唯一Id
     */
	@ApiMethod(code = "mns.mns.deleteAcceptSetting", name = "根据ID删除消息接收者", paramStr = "acceptSettingId", description = "")
	public void deleteAcceptSetting(Integer acceptSettingId) throws ApiException;

    /**
     * 描述：查询消息接收者
     */
	@ApiMethod(code = "mns.mns.queryAcceptSettingPage", name = "消息接收者分页查询", paramStr = "map", description = "消息接收者分页查询")
	public QueryResult<MnsAcceptSetting> queryAcceptSettingPage(Map<String, Object> map);
    /**
     * 描述：根据code获取单一消息接收者
     */
	@ApiMethod(code = "mns.mns.getAcceptSettingByCode", name = "根据code获取消息接收者", paramStr = "map", description = "根据code获取消息接收者")
	public MnsAcceptSetting getAcceptSettingByCode(Map<String, Object> map);
    /**
     * 描述：根据code删除消息接收者
     */
	@ApiMethod(code = "mns.mns.delAcceptSettingByCode", name = "根据code删除消息接收者", paramStr = "map", description = "根据code删除消息接收者")
	public void delAcceptSettingByCode(Map<String, Object> map);
    /**
     * 根据acceptCode和消息类型获取记录
     */
	@ApiMethod(code = "mns.mns.getAcceptSettingByATMCode", name = "根据acceptCode和消息类型获取记录", paramStr = "acceptCode,tenantCode,mnsconfigBustype,", description = "根据acceptCode和消息类型获取记录")
	public MnsAcceptSetting getAcceptSettingByATMCode(String acceptCode,String tenantCode,String mnsconfigBustype);

}
