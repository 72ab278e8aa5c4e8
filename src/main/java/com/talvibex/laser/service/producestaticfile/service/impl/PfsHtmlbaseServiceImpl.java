/*
 * Connects the two publishing entry points to PfsHtmlcontService for persistence and to the put
 * pools reached through static accessors on PfsHtmlreleaseServiceImpl and PfsHtmlcontServiceImpl.
 * Each call first saves through pfsHtmlcontService, then wraps the saved rows in a put thread and
 * submits it to the matching pool, so nothing is queued unless the save yields data. The service
 * must be injected through the setter before either method runs.
 */
package com.talvibex.laser.service.producestaticfile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.producestaticfile.domain.HtmlRelease;
import com.talvibex.laser.service.producestaticfile.engine.HtmlcontPutThread;
import com.talvibex.laser.service.producestaticfile.engine.HtmlreleasePutThread;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcont;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlrelease;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmlcontService;
import com.talvibex.laser.service.producestaticfile.service.PfsbaseService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class PfsHtmlbaseServiceImpl extends BaseServiceImpl implements PfsbaseService {
    public static final String SYS_CODE = "pfs.PfsHtmlbaseServiceImpl";
    PfsHtmlcontService pfsHtmlcontService;

    public void setPfsHtmlcontService(PfsHtmlcontService pfsHtmlcontService) {
        this.pfsHtmlcontService = pfsHtmlcontService;
    }

    @Override
    public void sendContRelease(PfsHtmlcont pfsHtmlcont){
        // A null record returns quietly instead of throwing, so the caller gets no signal that
        // nothing was saved or queued.
        if (null == pfsHtmlcont){
            return;
        }
        List<PfsHtmlrelease> pfsHtmlreleaseList = pfsHtmlcontService.saveContRelease(pfsHtmlcont);
        //加入线程池处理，发布队列
        if (ListUtil.isNotEmpty(pfsHtmlreleaseList)){
            PfsHtmlreleaseServiceImpl.getHtmlreleaseService().addPutPool(new HtmlreleasePutThread(PfsHtmlreleaseServiceImpl.getHtmlreleaseService(), pfsHtmlreleaseList));
        }
    }

    @Override
    public String sendHtmlcontOpData(HtmlRelease htmlRelease) throws ApiException{
        // A null result from the save skips queuing and makes the method return null rather than a
        // code.
        PfsHtmlcont pfsHtmlcont = pfsHtmlcontService.saveHtmlcontOpDataRe(htmlRelease);
        if(null != pfsHtmlcont){
            // HtmlcontPutThread takes a list, so the single saved record is wrapped in a
            // one-element list.
            List<PfsHtmlcont> pfsHtmlcontList = new ArrayList<PfsHtmlcont>();
            pfsHtmlcontList.add(pfsHtmlcont);
            //加入线程池处理
            PfsHtmlcontServiceImpl.getHtmlcontService().addPutPool(new HtmlcontPutThread(PfsHtmlcontServiceImpl.getHtmlcontService(), pfsHtmlcontList));
            return pfsHtmlcont.getHtmlcontCode();
        }
        return null;
    }
}
