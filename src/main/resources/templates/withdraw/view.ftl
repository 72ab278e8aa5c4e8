<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawals</title></head>
<body>
<#assign bean = (withdrawReBean!"{}")?eval_json>
<h1>withdrawals</h1>
<table>
<#list bean?keys as k>
<tr><th>${k}</th><td><#if bean[k]?? && !bean[k]?is_hash && !bean[k]?is_sequence>${bean[k]?string}</#if></td></tr>
</#list>
</table>
</body>
</html>
