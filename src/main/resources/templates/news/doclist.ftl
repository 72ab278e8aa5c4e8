<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>news: doclist</title></head>
<body>
<h1>news: doclist</h1>
<#if doclistBean??><h2>${(doclistBean.doclistTitle)!}</h2>
<div>${(doclistBean.doclistContent)!}</div></#if>
</body>
</html>
