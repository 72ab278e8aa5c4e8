<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>notification</title></head>
<body>
<h1>notification</h1>
<#if pageMap??><h2>${pageMap.pushmsgSubject!}</h2><p>${pageMap.pushmsgSenddate!}</p><p id="content">${pageMap.pushmsgContent!}</p><p>${pageMap.imgPath!}</p></#if>
</body>
</html>
