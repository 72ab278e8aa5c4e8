package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsPartsnameDomain;
import com.talvibex.laser.service.basicsetting.model.BsPartsname;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * @Function: 商品小类接口
 */
@ApiService(id = "bsPartsnameService", name = "商品小类", description = "商品小类服务")
public interface BsPartsnameService extends BaseService {

    /**
     * 方法：新增商品小类
     */
    @ApiMethod(code = "bs.partsname.savePartsname", name = "商品小类新增", paramStr = "bsPartsnameDomain", description = "")
    public void savePartsname(BsPartsnameDomain bsPartsnameDomain) throws ApiException;

    /**
     * 方法：更新商品小类状态
     */
    @ApiMethod(code = "bs.partsname.updatePartsnameState", name = "商品小类状态更新", paramStr = "partsnameId,dataState,oldDataState", description = "")
    public void updatePartsnameState(Integer partsnameId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 方法：更新商品小类
     */
    @ApiMethod(code = "bs.partsname.updatePartsname", name = "商品小类修改", paramStr = "bsPartsnameDomain", description = "")
    public void updatePartsname(BsPartsnameDomain bsPartsnameDomain) throws ApiException;

    /**
     * 方法：根据ID获取商品小类
     */
    @ApiMethod(code = "bs.partsname.getPartsname", name = "根据ID获取商品小类", paramStr = "partsnameId", description = "")
    public BsPartsname getPartsname(Integer partsnameId);

    /**
     * 方法：根据ID删除商品小类
     */
    @ApiMethod(code = "bs.partsname.deletePartsname", name = "根据ID删除商品小类", paramStr = "partsnameId", description = "")
    public void deletePartsname(Integer partsnameId) throws ApiException;

    /**
     * 方法：商品小类分页查询
     */
    @ApiMethod(code = "bs.partsname.queryPartsnamePage", name = "商品小类分页查询", paramStr = "map", description = "商品小类分页查询")
    public QueryResult<BsPartsname> queryPartsnamePage(Map<String, Object> map);

    /**
     * 方法：根据code获取商品小类
     */
    @ApiMethod(code = "bs.partsname.getPartsnameByCode", name = "根据code获取商品小类", paramStr = "map", description = "根据code获取商品小类")
    public BsPartsname getPartsnameByCode(Map<String, Object> map);

    /**
     * 方法：根据code删除商品小类
     */
    @ApiMethod(code = "bs.partsname.delPartsnameByCode", name = "根据code删除商品小类", paramStr = "map", description = "根据code删除商品小类")
    public void delPartsnameByCode(Map<String, Object> map);

}
