<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cms: release_list</title></head>
<body>
<h1>cms: release_list</h1>
<ul><#if cmsAdvertises??><#list cmsAdvertises as c><li>${(c.advertiseCode)!} ${(c.advertiseName)!}</li></#list></#if></ul>
</body>
</html>
