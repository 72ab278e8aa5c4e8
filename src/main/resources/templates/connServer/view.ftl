<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>connection servers</title></head>
<body>
<#assign bean = (connServerReBean!"{}")?eval_json>
<h1>connection servers</h1>
<table>
<#list bean?keys as k>
<tr><th>${k}</th><td><#if bean[k]?? && !bean[k]?is_hash && !bean[k]?is_sequence>${bean[k]?string}</#if></td></tr>
</#list>
</table>
</body>
</html>
