<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawal audit</title></head>
<body>
<#assign bean = (withdrawAuditReBean!"{}")?eval_json>
<h1>withdrawal audit</h1>
<table>
<#list bean?keys as k>
<tr><th>${k}</th><td><#if bean[k]?? && !bean[k]?is_hash && !bean[k]?is_sequence>${bean[k]?string}</#if></td></tr>
</#list>
</table>
</body>
</html>
