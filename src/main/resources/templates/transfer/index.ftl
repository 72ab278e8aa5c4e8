<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>transfer: index</title></head>
<body>
<h1>transfer: index</h1>
<p id="startDate">${startDate!}</p>
<p id="endDate">${endDate!}</p>
<p id="fchannelClassifyCode">${fchannelClassifyCode!}</p>
<p id="channelOutSeqno">${channelOutSeqno!}</p>
<table id="ptfchannelList"><#if ptfchannelList??><#list ptfchannelList as r><tr><td>${r.fchannelCode!}</td><td>${r.fchannelName!}</td><td>${r.fchannelType!}</td></tr></#list></#if></table>
<table id="list"><#if list??><#list list as r><tr><td>${r.channelOutSeqno!}</td><td>${r.businessOrderno!}</td><td>${r.orderAmount!}</td><td>${r.faccountId!}</td><td>${r.userPhone!}</td><td>${r.dataState!}</td></tr></#list></#if></table>
</body>
</html>
