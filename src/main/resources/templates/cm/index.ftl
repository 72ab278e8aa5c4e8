<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cm: index</title></head>
<body>
<h1>cm: index</h1>
<table id="cmflist"><#if cmflist??><#list cmflist as c><tr><td>${c.fchannelCode!}</td><td>${c.fchannelName!}</td><td><#if c.cmFchannelConfig??><#list c.cmFchannelConfig as f>${f.fchannelConfigKey!}=${f.fchannelConfigValue!} </#list></#if></td></tr></#list></#if></table>
</body>
</html>
