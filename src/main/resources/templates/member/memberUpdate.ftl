<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>member: memberUpdate</title></head>
<body>
<h1>member: memberUpdate</h1>
<p>member: ${(merber.merberCode)!} ${(merber.merberCompname)!} ${(merber.merberPhone)!}</p>
<p>operator: ${(mbuser.mbuserName)!} ${(mbuser.mbuserPhone)!}</p>
<#if ddList??><p>types: <#list ddList as d>${(d.ddValue)!}=${(d.ddRemark)!} </#list></p></#if>
<form action="updateMerber.json" enctype="multipart/form-data" method="post">
<input type="hidden" name="merberId" value="${(merber.merberId)!}"/>
<p><label>merberCompname <input name="merberCompname" value="${(merber.merberCompname)!}"/></label> <input type="file" name="file"/> <button>save</button></p>
</form>
</body>
</html>
