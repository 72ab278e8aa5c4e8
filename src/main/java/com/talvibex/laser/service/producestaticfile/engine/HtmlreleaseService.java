/*
 * Processes PfsHtmlrelease items for BaseProcessService. doStart hands each item to the injected
 * PfsHtmlreleaseService's saveRelease, getKey labels an item by its release code and tenant code,
 * and checkErrorEx reports no item as an error. The service comes from the constructor or the
 * setter and must be non-null before doStart runs.
 */
package com.talvibex.laser.service.producestaticfile.engine;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlrelease;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmlreleaseService;

public class HtmlreleaseService extends BaseProcessService<PfsHtmlrelease> {
    private PfsHtmlreleaseService pfsHtmlreleaseService;

    public PfsHtmlreleaseService getPfsHtmlreleaseService() {
        return pfsHtmlreleaseService;
    }

    public void setPfsHtmlreleaseService(PfsHtmlreleaseService pfsHtmlreleaseService) {
        this.pfsHtmlreleaseService = pfsHtmlreleaseService;
    }

    public HtmlreleaseService(PfsHtmlreleaseService pfsHtmlreleaseService) {
        this.pfsHtmlreleaseService = pfsHtmlreleaseService;
    }

    protected void updateEnd() {

    }

    /**
     * 根据实体类 处理操作
     * @param pfsHtmlrelease
     */
    public void doStart(PfsHtmlrelease pfsHtmlrelease) {
        pfsHtmlreleaseService.saveRelease(pfsHtmlrelease);
    }

    /**
     * 获取其key
     *
     * @param t
     * @return
     */
    @Override
    protected String getKey(PfsHtmlrelease t) {
        if (null == t) {
            return "";
        }
        // For code R01 and tenant T1 the key is R01-T1; a null item gets an empty key instead of a
        // NullPointerException.
        return t.getHtmlreleaseCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PfsHtmlrelease t) {
        return false;
    }

}
