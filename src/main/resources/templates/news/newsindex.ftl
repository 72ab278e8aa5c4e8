<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>news: newsindex</title></head>
<body>
<h1>news: newsindex</h1>
<ul><#if doclistList??><#list doclistList as d><li><a href="getDoclistById?doclistId=${(d.doclistId)!}">${(d.doclistTitle)!}</a> ${(d.doclistDate?string("yyyy-MM-dd"))!}</li></#list></#if></ul>
</body>
</html>
