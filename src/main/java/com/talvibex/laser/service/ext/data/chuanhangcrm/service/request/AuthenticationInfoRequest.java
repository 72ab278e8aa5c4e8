/*
 * Pairs a Sequence string with one Authentication, so each entry in a save request's list carries
 * its own sequence.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

public class AuthenticationInfoRequest {
    private String Sequence;
    private Authentication authentication;

    /**
     * This is the only constructor, so there is no no-argument form; the Authentication is kept by
     * reference.
     */
    public AuthenticationInfoRequest(String Sequence, Authentication authentication){
        this.Sequence = Sequence;
        this.authentication = authentication;
    }


    public String getSequence() {
        return Sequence;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }
}
