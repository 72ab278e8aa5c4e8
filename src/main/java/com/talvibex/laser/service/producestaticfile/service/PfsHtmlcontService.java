/*
 * Declares an annotated service contract over two record types, PfsHtmlcont and PfsHtmlcontBak,
 * plus entry points that accept HtmlRelease input and a release step that yields PfsHtmlrelease
 * records. Each method carries an ApiMethod code string that names it as a call, and a paramStr
 * naming its arguments. The two state-update calls list the id first, then the new state, then the
 * old state. Save calls return a String, updates and deletes return nothing, and the by-code
 * lookups take their criteria as a Map. The interface holds no state of its own and requires no
 * particular call order.
 */
package com.talvibex.laser.service.producestaticfile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.domain.HtmlRelease;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmlcontBakDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmlcontDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcont;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcontBak;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlrelease;

import java.util.List;
import java.util.Map;

/**
 *
 *  接口
 * @description: 关联队列接口
 *
 */
@ApiService(id="pfsHtmlcontService",name="关联队列",description="关联队列服务")
public interface PfsHtmlcontService extends BaseService {


    /**
     * 描述：发布队列新增
     *
     * @param htmlRelease
     * @throws ApiException
     */
    @ApiMethod(code = "pfs.htmlcont.saveHtmlcontOpData", name = "发布队列新增", paramStr = "htmlRelease", description = "发布队列新增")
    String saveHtmlcontOpData(HtmlRelease htmlRelease) throws ApiException;

    /**
     * 描述：发布队列批量新增
     *
     * @param htmlReleaseList
     * @throws ApiException
     */
    @ApiMethod(code = "pfs.htmlcont.saveHtmlcontOpDataList", name = "发布队列批量新增", paramStr = "htmlReleaseList", description = "发布队列批量新增")
    String saveHtmlcontOpDataList(List<HtmlRelease> htmlReleaseList) throws ApiException;

    /**
     *
     * @description: 关联队列新增
     *
     */
    @ApiMethod(code = "pfs.htmlcont.saveHtmlcont", name = "关联队列新增", paramStr = "pfsHtmlcontDomain", description = "关联队列新增")
    String saveHtmlcont(PfsHtmlcontDomain pfsHtmlcontDomain) throws ApiException;

    /**
     *
     * @description: 关联队列状态更新
     *
     */
    @ApiMethod(code = "pfs.htmlcont.updateHtmlcontState", name = "关联队列状态更新", paramStr = "htmlcontId,dataState,oldDataState", description = "关联队列状态更新")
    void updateHtmlcontState(Integer htmlcontId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     *
     * @description: 关联队列修改
     *
     */
    @ApiMethod(code = "pfs.htmlcont.updateHtmlcont", name = "关联队列修改", paramStr = "pfsHtmlcontDomain", description = "关联队列修改")
    void updateHtmlcont(PfsHtmlcontDomain pfsHtmlcontDomain) throws ApiException;

    /**
     *
     * @description: 通过ID查找实体
     *
     */
    @ApiMethod(code = "pfs.htmlcont.getHtmlcont", name = "根据ID获取关联队列", paramStr = "htmlcontId", description = "根据ID获取关联队列")
    PfsHtmlcont getHtmlcont(Integer htmlcontId);


    /**
     *
     * @description: 通过ID删除实体
     *
     */
    @ApiMethod(code = "pfs.htmlcont.deleteHtmlcont", name = "根据ID删除关联队列", paramStr = "htmlcontId", description = "根据ID删除关联队列")
    void deleteHtmlcont(Integer htmlcontId) throws ApiException;

    /**
     *
     * @description: 查找实体分页
     *
     */
    @ApiMethod(code = "pfs.htmlcont.queryHtmlcontPage", name = "关联队列分页查询", paramStr = "map", description = "关联队列分页查询")
    public QueryResult<PfsHtmlcont> queryHtmlcontPage(Map<String, Object> param);


    /**
     * 通过Code 查找实体
     *
     */
    @ApiMethod(code = "pfs.htmlcont.getHtmlcontByCode", name = "根据code获取关联队列", paramStr = "map", description = "根据code获取关联队列")
    PfsHtmlcont getHtmlcontByCode(Map<String, Object> map);

    /**
     * Unlike deleteHtmlcont, this takes its criteria as a Map and declares no checked
     * ApiException, so callers need no try/catch block. The signature does not fix which keys the
     * map must contain.
     */
    @ApiMethod(code = "pfs.htmlcont.delHtmlcontByCode", name = "根据code删除关联队列", paramStr = "map", description = "根据code删除关联队列")
    void delHtmlcontByCode(Map<String, Object> map);
    // 关联队列历史 接口代码


    /**
     *
     * @description: 关联队列bak新增
     *
     */
    @ApiMethod(code = "pfs.htmlcont.saveHtmlcontBak", name = "关联队列bak新增", paramStr = "pfsHtmlcontBakDomain", description = "关联队列bak新增")
    String saveHtmlcontBak(PfsHtmlcontBakDomain pfsHtmlcontBakDomain) throws ApiException;

    /**
     *
     * @description: 关联队列bak状态更新
     *
     */
    @ApiMethod(code = "pfs.htmlcont.updateHtmlcontBakState", name = "关联队列bak状态更新", paramStr = "htmlcontBakId,dataState,oldDataState", description = "关联队列bak状态更新")
    void updateHtmlcontBakState(Integer htmlcontBakId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     *
     * @description: 关联队列bak修改
     *
     */
    @ApiMethod(code = "pfs.htmlcont.updateHtmlcontBak", name = "关联队列bak修改", paramStr = "pfsHtmlcontBakDomain", description = "关联队列bak修改")
    void updateHtmlcontBak(PfsHtmlcontBakDomain pfsHtmlcontBakDomain) throws ApiException;

    /**
     *
     * @description: 通过ID查找实体
     *
     */
    @ApiMethod(code = "pfs.htmlcont.getHtmlcontBak", name = "根据ID获取关联队列bak", paramStr = "htmlcontBakId", description = "根据ID获取关联队列bak")
    PfsHtmlcontBak getHtmlcontBak(Integer htmlcontBakId);


    /**
     *
     * @description: 通过ID删除实体
     *
     */
    @ApiMethod(code = "pfs.htmlcont.deleteHtmlcontBak", name = "根据ID删除关联队列bak", paramStr = "htmlcontBakId", description = "根据ID删除关联队列bak")
    void deleteHtmlcontBak(Integer htmlcontBakId) throws ApiException;

    /**
     *
     * @description: 查找实体分页
     *
     */
    @ApiMethod(code = "pfs.htmlcont.queryHtmlcontBakPage", name = "关联队列bak分页查询", paramStr = "map", description = "关联队列bak分页查询")
    public QueryResult<PfsHtmlcontBak> queryHtmlcontBakPage(Map<String, Object> param);


    /**
     * 通过Code 查找实体
     *
     */
    @ApiMethod(code = "pfs.htmlcont.getHtmlcontBakByCode", name = "根据code获取关联队列bak", paramStr = "map", description = "根据code获取关联队列bak")
    PfsHtmlcontBak getHtmlcontBakByCode(Map<String, Object> map);

    /**
     * Mirrors delHtmlcontByCode for the bak records: it takes a Map of criteria, returns nothing
     * and throws no checked exception.
     */
    @ApiMethod(code = "pfs.htmlcont.delHtmlcontBakByCode", name = "根据code删除关联队列bak", paramStr = "map", description = "根据code删除关联队列bak")
    void delHtmlcontBakByCode(Map<String, Object> map);

    /**
     * Takes no arguments, which is why its paramStr is empty. Because it also returns nothing, its
     * effects can only show through side effects or unchecked exceptions.
     */
    @ApiMethod(code = "pfs.htmlcont.sendHtmlrease",name = "加载未发布",paramStr = "",description = "加载未发布")
    void sendHtmlrease();

    /**
     * It shares its ApiMethod name and description with saveContRelease but has a different code
     * and a void return. Callers that need the resulting PfsHtmlrelease list must call
     * saveContRelease instead.
     */
    @ApiMethod(code = "pfs.htmlcont.sendContRelease",name = "推送到待发布",paramStr = "pfsHtmlcont",description = "推送到待发布")
    void sendContRelease(PfsHtmlcont pfsHtmlcont);

    /**
     * Its annotation has the same name and description as saveHtmlcontOpData, but the code differs
     * and it returns a PfsHtmlcont instead of a String. Only the code string tells the two calls
     * apart.
     */
    @ApiMethod(code = "pfs.htmlcont.saveHtmlcontOpDataRe", name = "发布队列新增", paramStr = "htmlRelease", description = "发布队列新增")
    PfsHtmlcont saveHtmlcontOpDataRe(HtmlRelease htmlRelease) throws ApiException;

    /**
     * Takes the same PfsHtmlcont argument as sendContRelease but returns a List<PfsHtmlrelease>,
     * so callers can inspect what was produced.
     */
    @ApiMethod(code = "pfs.htmlcont.saveContRelease",name = "推送到待发布",paramStr = "pfsHtmlcont",description = "推送到待发布")
    List<PfsHtmlrelease> saveContRelease(PfsHtmlcont pfsHtmlcont);
}
