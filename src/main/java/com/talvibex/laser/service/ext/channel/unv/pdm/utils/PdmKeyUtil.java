/*
 * Checks language-combination and GMT-offset strings against fixed lists of accepted values, each
 * through a string switch that returns true on an exact match.
 */
package com.talvibex.laser.service.ext.channel.unv.pdm.utils;

public class PdmKeyUtil {
	
	/**
	 * Matching is exact and case-sensitive on the whole string, so "DE,EN" or "en,de" returns
	 * false even though "EN,DE" passes; a null argument makes the string switch throw
	 * NullPointerException.
	 */
	public static boolean checkLanguage(String language) {
		switch (language) {
		    case "EN,CS" :
		    case "EN,DE" :
		    case "EN,ES_ES" :
		    case "EN,ES_ES,PT_PT,FR,DE,IT,NL,PL,CS,HU,SK,RU" :
		    case "EN,ES_MX" :
		    case "EN,ES_MX,PT_BR" :
		    case "EN,FR" :
		    case "EN,HU" :
		    case "EN,IT" :
		    case "EN,JA,KO,VI,TH,TC" :
		    case "EN,NL" :
		    case "EN,PL" :
		    case "EN,PT_BR" :
		    case "EN,PT_PT" :
		    case "EN,RU" :
		    case "EN,SK" :
		    case "EN,TC" :
		    case "EN,TH" :
		    case "EN,TR" :
		    case "EN,VI" :
		    case "EN,VI,TH" :
		    case "EN,VI,TH,TC,ZH" :
		    case "EN,ZH" :
		      return true ;
		  }
        // Reached for every unlisted string, including the empty string.
        return false;
    }

    /**
     * Offsets must match character for character: "GMT+8" passes, but "GMT+08", "GMT+8.0" and
     * "GMT-0" return false; null throws NullPointerException.
     */
    public static boolean checkGmtInfo(String gmtinfo) {
        switch (gmtinfo) {
           case "GMT+0" :
           case "GMT+1" :
           case "GMT+2" :
           case "GMT+3" :
           case "GMT+3.5" :
           case "GMT+4" :
           case "GMT+4.5" :
           case "GMT+5" :
           case "GMT+5.5" :
           case "GMT+5.75" :
           case "GMT+6" :
           case "GMT+6.5" :
           case "GMT+7" :
           case "GMT+8" :
           case "GMT+9" :
           case "GMT+9.5" :
           case "GMT+10" :
           case "GMT+11" :
           case "GMT+12" :
           case "GMT+13" :
           case "GMT-1" :
           case "GMT-2" :
           case "GMT-3" :
           case "GMT-3.5" :
           case "GMT-4" :
           case "GMT-4.5" :
           case "GMT-5" :
           case "GMT-6" :
           case "GMT-7" :
           case "GMT-8" :
           case "GMT-9" :
           case "GMT-10" :
           case "GMT-11" :
           case "GMT-12" :
             return true ;
          }
        return false;
    }
}
