<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>download: index</title></head>
<body>
<h1>download: index</h1>
<p id="fchannelCode">${fchannelCode!}</p>
<p id="channelOutSumDate">${channelOutSumDate!}</p>
<table id="ptfchannelList"><#if ptfchannelList??><#list ptfchannelList as r><tr><td>${r.fchannelCode!}</td><td>${r.fchannelName!}</td><td>${r.fchannelType!}</td></tr></#list></#if></table>
<table id="list"><#if list??><#list list as r><tr><td>${r.channelOutSumDate!}</td><td>${r.fchannelCode!}</td><td>${r.batchNumber!}</td><td>${r.channelOutSumFilename!}</td><td>${r.dataState!}</td></tr></#list></#if></table>
</body>
</html>
