/*
 * Groups the inputs of one operation into a single mutable holder: a PeProtClearinfo, a PeProtEtc,
 * a PePaymentOrderDomain, a PePaymentDomain, a list of PePaymentParticipant and a clearAsync flag.
 * Each accessor reads or writes its field directly, so the object and list references passed to
 * the setters are the same ones later returned.
 */
package com.talvibex.laser.service.payengine.domain;

import com.talvibex.laser.service.payengine.model.PeProtEtc;

import com.talvibex.laser.service.payengine.model.PePaymentParticipant;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import java.util.List;

public class PayClearInfoQ {
    private PeProtClearinfo peProtClearinfo;
    private PeProtEtc peProtEtc;
    private PePaymentOrderDomain pePaymentOrderDomain;
    private PePaymentDomain pePaymentDomain;
    /**
     * The list is stored and returned by reference, so changes a caller makes to it after setting
     * it are seen by every later reader of getParticipantList().
     */
    private List<PePaymentParticipant> participantList;
    /**
     * Primitive boolean, so it reads false until setClearAsync(true) is called; isClearAsync() and
     * getClearAsync() both return this one field.
     */
    private boolean clearAsync;

    public PeProtClearinfo getPeProtClearinfo() {
        return peProtClearinfo;
    }

    public void setPeProtClearinfo(PeProtClearinfo peProtClearinfo) {
        this.peProtClearinfo = peProtClearinfo;
    }

    public PeProtEtc getPeProtEtc() {
        return peProtEtc;
    }

    public void setPeProtEtc(PeProtEtc peProtEtc) {
        this.peProtEtc = peProtEtc;
    }

    public PePaymentOrderDomain getPePaymentOrderDomain() {
        return pePaymentOrderDomain;
    }

    public void setPePaymentOrderDomain(PePaymentOrderDomain pePaymentOrderDomain) {
        this.pePaymentOrderDomain = pePaymentOrderDomain;
    }

    public PePaymentDomain getPePaymentDomain() {
        return pePaymentDomain;
    }

    public void setPePaymentDomain(PePaymentDomain pePaymentDomain) {
        this.pePaymentDomain = pePaymentDomain;
    }

    public List<PePaymentParticipant> getParticipantList() {
        return participantList;
    }

    public void setParticipantList(List<PePaymentParticipant> participantList) {
        this.participantList = participantList;
    }

    public boolean isClearAsync() {
        return clearAsync;
    }

    public boolean getClearAsync() {
        return clearAsync;
    }

    public void setClearAsync(boolean clearAsync) {
        this.clearAsync = clearAsync;
    }
}
