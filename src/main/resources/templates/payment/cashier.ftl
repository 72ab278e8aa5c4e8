<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>payment: cashier</title></head>
<body>
<h1>payment: cashier</h1>
<p id="ptradeSeqno">${(ptePtrade.ptradeSeqno)!}</p>
<p id="orderAmount">${(ptePtrade.orderAmount)!}</p>
<p id="tenantCode">${tenantCode!}</p>
<p id="urlCode">${urlCode!}</p>
<p id="faccountOuterNo">${(VdFaccountInfo.faccountOuterNo)!}</p>
<table id="ptfchannelList"><#if ptfchannelList??><#list ptfchannelList as r><tr><td>${r.fchannelCode!}</td><td>${r.fchannelName!}</td><td>${r.fchannelType!}</td></tr></#list></#if></table>
<table id="jsapiptfchannelList"><#if jsapiptfchannelList??><#list jsapiptfchannelList as r><tr><td>${r.fchannelCode!}</td><td>${r.fchannelName!}</td><td>${r.fchannelType!}</td></tr></#list></#if></table>
</body>
</html>
