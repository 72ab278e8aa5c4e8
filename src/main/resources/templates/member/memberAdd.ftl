<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>member: memberAdd</title></head>
<body>
<h1>member: memberAdd</h1>
<#if ddList??><p>types: <#list ddList as d>${(d.ddValue)!}=${(d.ddRemark)!} </#list></p></#if>
<form action="addMerber.json" method="post">
<p><label>merberCompname <input name="merberCompname"/></label> <label>merberPhone <input name="merberPhone"/></label>
<label>userName <input name="userName"/></label> <label>merberServerType <input name="merberServerType"/></label> <button>add</button></p>
</form>
</body>
</html>
