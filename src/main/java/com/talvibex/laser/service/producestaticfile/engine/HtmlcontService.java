package com.talvibex.laser.service.producestaticfile.engine;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcont;
import com.talvibex.laser.service.producestaticfile.service.PfsbaseService;

/**
 * Queue worker for PfsHtmlcont items; each item is handed to the injected PfsbaseService, so
 * that service must be set before the first item is processed.
 */
public class HtmlcontService extends BaseProcessService<PfsHtmlcont> {
    private PfsbaseService pfsHtmlcontService;

    public PfsbaseService getPfsHtmlcontService() {
        return pfsHtmlcontService;
    }

    public void setPfsHtmlcontService(PfsbaseService pfsHtmlcontService) {
        this.pfsHtmlcontService = pfsHtmlcontService;
    }

    public HtmlcontService(PfsbaseService pfsHtmlcontService) {
        this.pfsHtmlcontService = pfsHtmlcontService;
    }

    protected void updateEnd() {

    }

    /**
     * 根据实体类 处理操作
     * @param pfsHtmlcont
     */
    public void doStart(PfsHtmlcont pfsHtmlcont) {
        // Pushes this content entry on to the pending release queue; any exception from the
        // service propagates to the caller.
        pfsHtmlcontService.sendContRelease(pfsHtmlcont);
    }

    /**
     * 获取其key
     *
     * @param t
     * @return
     */
    @Override
    protected String getKey(PfsHtmlcont t) {
        // A null item gets the empty key rather than a NullPointerException.
        if (null == t) {
            return "";
        }
        // Key is code plus tenant, e.g. code "A1" and tenant "T9" give "A1-T9", so equal codes
        // under different tenants stay distinct.
        return t.getHtmlcontCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PfsHtmlcont t) {
        // No item is ever classed as an error here.
        return false;
    }

}
