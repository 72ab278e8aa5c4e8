<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>index: activities_rules</title></head>
<body>
<h1>index: activities_rules</h1>
<#if doc??><p>${(doc.doclistTitle)!}</p></#if>
</body>
</html>
