<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>payment: list</title></head>
<body>
<h1>payment: list</h1>
<table id="PtradeList"><#if PtradeList??><#list PtradeList as r><tr><td>${r.ptradeSeqno!}</td><td>${r.orderAmount!}</td><td>${r.dataState!}</td><td>${r.merchantCode!}</td><td>${r.opuserCode!}</td></tr></#list></#if></table>
</body>
</html>
