<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>payment: payment</title></head>
<body>
<h1>payment: payment</h1>
<p id="ptradeSeqno">${(ptrade.ptradeSeqno)!}</p>
<p id="orderAmount">${(ptrade.orderAmount)!}</p>
<p id="browType">${browType!}</p>
<table id="participantInList"><#if participantInList??><#list participantInList as r><tr><td>${r.fchannelCode!}</td><td>${r.faccountName!}</td><td>${r.dicActorCode!}</td><td>${r.faccountId!}</td><td>${r.orderAmount!}</td></tr></#list></#if></table>
<table id="participantOutList"><#if participantOutList??><#list participantOutList as r><tr><td>${r.fchannelCode!}</td><td>${r.faccountName!}</td><td>${r.dicActorCode!}</td><td>${r.faccountId!}</td><td>${r.orderAmount!}</td></tr></#list></#if></table>
</body>
</html>
