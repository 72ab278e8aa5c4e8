<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>info: companyinfo</title></head>
<body>
<h1>info: companyinfo</h1>
<p>${(mbuser.mbuserCode)!} ${(merber.merberCode)!} ${(merber.merberCompname)!} ${(mberextend.mbextendIndustry)!} ${(mberextend.mbextendAddr)!}</p>
<ul><#if province??><#list province as p><li>${(p.provinceCode)!} ${(p.provinceName)!}</li></#list></#if></ul>
<form action="companySave.json" onsubmit="return send(this)">
<p><label>merberCompname <input name="merberCompname"/></label> <label>mbextendAddr <input name="mbextendAddr"/></label> <button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new URLSearchParams(new FormData(form))})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
