/*
 * Forwards an InMessage to another service over HTTP and hands back the reply as an OutMessage.
 * channelSendMsg wraps the message in a JSON request and builds the URL from the message's target
 * code, its "method" parameter and its tenant code. It then posts the request with the injected
 * RestTemplate and logs the elapsed time. Exceptions from the post are turned into an error
 * OutMessage instead of being thrown.
 */
package com.talvibex.laser.service.adapter.feign;

import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.MessageProducer;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.openfeign.FeignClientsConfiguration;
import org.springframework.context.annotation.Import;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service("feignMessageProducer")
@Import(FeignClientsConfiguration.class)
public class FeignMessageProducer extends ProxyInvokeSupport implements MessageProducer {
    @Autowired
    RestTemplate restTemplate;
	@Override
	public OutMessage channelSendMsg(InMessage inMessage) {
		// A null message or a null invoke returns null rather than an error OutMessage.
		if(null==inMessage||null==inMessage.getInvoke())
			return null;

    		HttpHeaders requestHeaders = new HttpHeaders();
    		// These entries are added to the caller's own parameter map, so they are sent with the
    		// body and remain on the message afterwards.
    		inMessage.getAllParamMap().put("format", "json");
            inMessage.getAllParamMap().put("charset", "UTF-8");
    		requestHeaders.setContentType(MediaType.APPLICATION_JSON_UTF8);
            requestHeaders.set("Accept-Charset", "charset=UTF-8");
            requestHeaders.set("Accept", "*/*");
            HttpEntity<InMessage> requestEntity = new HttpEntity<InMessage>(inMessage, requestHeaders);
            // The invoke id is cleared after the entity is built, but the entity holds this same
            // message object, so the posted body carries no invoke id.
            inMessage.setInvokeId(null);
            
           String url =  "http://"+inMessage.getToRAppmanageIcode()+"/feignDirect/feign/post";
            String apiCode = (String) inMessage.getAllParamMap().get("method");
            url = url+"/"+apiCode;
            String tenantCode = (String) inMessage.getAllParamMap().get("tenantCode");
            if(StringUtils.isBlank(tenantCode)){
            	tenantCode="00000000";
            }
            url = url+"/"+tenantCode;
           
            long startime=System.currentTimeMillis();
            this.info("FeignMessageProducer.call.star", url);
            OutMessage outMessage =null;
            
              try {
            	  outMessage = (OutMessage) restTemplate.postForObject(url, requestEntity, OutMessage.class);
            	  long endtime=System.currentTimeMillis();
            	  this.info("FeignMessageProducer.call.time", url+"耗时【"+(endtime-startime)+"】");
            	  return outMessage;
  				
  			} catch (Exception e) {
  				logger.error("FeignMessageProducer.call.e", e);
  				long endtime=System.currentTimeMillis();
  				this.info("FeignMessageProducer.call.time1", url+"耗时【"+(endtime-startime)+"】");
  				 // Callers receive code "SERROR" with the exception text instead of an exception.
  				 return new OutMessage("SERROR", e.toString());
  				 
  			}

	}

	@Override
	protected boolean isDispatchAdapter() {
		return true;
	}

	/**
	 * Both security hooks are empty, so messages are sent and received unchanged.
	 */
	@Override
	public void securityEncoder(InMessage inMessage) {

	}

	@Override
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

	}
	public static void main(String[] args) {
		

	}

}
