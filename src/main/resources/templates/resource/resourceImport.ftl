<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>resource: resourceImport</title></head>
<body>
<h1>resource: resourceImport</h1>
<p>members: <#if merberList??><#list merberList as m>${(m.merberCode)!}=${(m.merberName)!} </#list></#if></p>
<p>classes: <#if pntreeList??><#list pntreeList as p>${(p.pntreeCode)!}=${(p.pntreeName)!} </#list></#if></p>
<p>saleChannel: ${saleChannel!}</p>
<form action="resourceImport.json" onsubmit="return send(this)" enctype="multipart/form-data">
<p><label>memberCode <input name="memberCode"/></label> <label>memberName <input name="memberName"/></label></p>
<p><label>Excel (.xls, .xlsx) <input type="file" name="file"/></label> <button>import</button></p>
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
