package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpModifyLogsMapper;
import com.talvibex.laser.service.cdp.model.CdpModifyLogs;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.cdp.model.um.UmUserDomainBean;
import com.talvibex.laser.service.cdp.service.CdpModifyLogsService;
import com.talvibex.laser.service.cdp.util.BrandNameEnum;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import java.util.List;
import java.util.Map;

/**
 * 描述: 修改日志逻辑层
 */
public class CdpModifyLogsServiceImpl extends BaseServiceImpl implements CdpModifyLogsService {

    //日志mapper
    private CdpModifyLogsMapper cdpModifyLogsMapper;

    public void setCdpModifyLogsMapper(CdpModifyLogsMapper cdpModifyLogsMapper) {
        this.cdpModifyLogsMapper = cdpModifyLogsMapper;
    }

    @Override
    public QueryResult<CdpModifyLogs> queryPage(Map<String, Object> params) {
        logger.info("cdp接收到的参数", JsonUtil.buildNonDefaultBinder().toJson(params));
        if (params.containsKey("page")) {
            // Turns the 1-based page number into a row offset, e.g. page 3 with rows 10 gives 20.
            // When "page" is present, "rows" must be present and numeric too.
            params.put("page", (Integer.parseInt(params.get("page").toString()) - 1) * Integer.parseInt(params.get("rows").toString()));
        }
        List<CdpModifyLogs> list = cdpModifyLogsMapper.query(params);
        // 查询出来的数据的渠道需要定义品牌名称，通过映射倒入进去。
        list.forEach(e ->{
            // Only mapped channel codes are replaced by the brand name. Unknown codes are kept as
            // they are.
            BrandNameEnum brandNameEnum = BrandNameEnum.getByCode(e.getChannel_code());
            if (brandNameEnum != null){
                e.setChannel_code(brandNameEnum.getName());
            }
        });
        QueryResult<CdpModifyLogs> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The count uses the same params, so any filters also apply to the total.
        pageTools.setRecordCount(cdpModifyLogsMapper.count(params));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public void edit(String data, String inData, Integer channel) throws ApiException {
        // Channel 1 parses both JSON strings as UmUserDomainBean, and any other value uses
        // CdpUserInfoTxtend. A null channel fails when it is unboxed.
        if (channel == 1){
            //获取修改之前对象数据
            UmUserDomainBean before = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(data, UmUserDomainBean.class);
            //获取修改之后对象数据
            UmUserDomainBean after = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(inData, UmUserDomainBean.class);
            List<CdpModifyLogs> list = comparisonWsc(before, after, channel);
            // Each returned log is inserted on its own. An empty list writes nothing.
            list.forEach((e) -> {
                cdpModifyLogsMapper.insert(e);
            });
        }else{
            //获取修改之前对象数据
            CdpUserInfoTxtend before = (CdpUserInfoTxtend) JsonUtil.buildNormalBinder().getJsonToObject(data, CdpUserInfoTxtend.class);
            //获取修改之后对象数据
            CdpUserInfoTxtend after = (CdpUserInfoTxtend) JsonUtil.buildNormalBinder().getJsonToObject(inData, CdpUserInfoTxtend.class);
            List<CdpModifyLogs> list = comparisonCdp(before, after, channel);
            for (CdpModifyLogs e : list){
            }
            list.forEach((e) -> {
                logger.info("打印日志", JsonUtil.buildNormalBinder().toJson(e));
                cdpModifyLogsMapper.insert(e);
            });
        }
    }

}
