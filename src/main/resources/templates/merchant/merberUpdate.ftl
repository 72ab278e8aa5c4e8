<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>merchant: merberUpdate</title></head>
<body>
<h1>merchant: merberUpdate</h1>
<p>member: ${(merber.merberCode)!} ${(merber.merberCompname)!} ${(merber.merberPhone)!}</p>
<p>operator: ${(mbuser.mbuserName)!} ${(mbuser.mbuserPhone)!}</p>
<#if mberextend??><p>extend: ${(mberextend.mbextendCode)!}</p></#if>
<#if address??><p>address: ${(address.addressDetail)!}</p></#if>
<#if logList??><ul><#list logList as l><li>${(l.userName)!}: ${(l.logMessage)!}</li></#list></ul></#if>
<#if ddList??><p>options: <#list ddList as d>${(d.ddValue)!}=${(d.ddRemark)!} </#list></p></#if>
<form action="updateMerber.json" enctype="multipart/form-data" onsubmit="return send(this)">
<input type="hidden" name="merberId" value="${(merber.merberId)!}"/>
<p><label>merberCompname <input name="merberCompname" value="${(merber.merberCompname)!}"/></label> <input type="file" name="file"/> <button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new FormData(form)})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
