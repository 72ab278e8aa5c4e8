/*
 * Pairs a BankHtmlForm with a state string in a mutable bean; the nested form is held by
 * reference, so changes made through either reference are shared.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

public class ChannelRestForm {
    private BankHtmlForm bankHtmlForm;
    private String state;

    public BankHtmlForm getBankHtmlForm() {
        return bankHtmlForm;
    }

    public void setBankHtmlForm(BankHtmlForm bankHtmlForm) {
        this.bankHtmlForm = bankHtmlForm;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
