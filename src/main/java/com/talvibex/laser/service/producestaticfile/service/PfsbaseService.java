/*
 * Declares the remote entry points that feed content into the publishing queues: one pushes an
 * existing content record toward release, and the other saves HTML operation data and returns its
 * content code.
 */
package com.talvibex.laser.service.producestaticfile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.producestaticfile.domain.HtmlRelease;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcont;

/**
 * Only sendHtmlcontOpData declares ApiException, so only it can report a checked failure to
 * callers.
 */
@ApiService(id="pfsbaseService",name="关联队列",description="关联队列服务")
public interface PfsbaseService extends BaseService{

    /**
     * 推送到待发布
     */
    @ApiMethod(code = "pfs.htmlbase.sendContRelease", name = "推送到待发布", paramStr = "pfsHtmlcont", description = "推送到待发布")
    public void sendContRelease( PfsHtmlcont pfsHtmlcont);

    /**
     * 保存html操作数据并加入线程池处理，返回htmlcontCode
     */
    @ApiMethod(code = "pfs.htmlcont.sendHtmlcontOpData", name = "发布队列新增", paramStr = "htmlRelease", description = "发布队列新增")
    public String sendHtmlcontOpData(HtmlRelease htmlRelease) throws ApiException;
}
