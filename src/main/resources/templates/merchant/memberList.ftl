<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>merchant: memberList</title></head>
<body>
<h1>merchant: memberList</h1>
<form action="memberList"><input name="merberPhone" value="${merberPhone!}"/> <button>query</button></form>
<table>
<tr><th>merberId</th><th>merberCode</th><th>merberCompname</th><th>merberType</th><th>merberPhone</th><th>dataState</th></tr>
<#if merberList??><#list merberList as m>
<tr><td>${(m.merberId)!}</td><td>${(m.merberCode)!}</td><td>${(m.merberCompname)!}</td><td>${(m.merberType)!}</td><td>${(m.merberPhone)!}</td><td>${(m.dataState)!}</td></tr>
</#list></#if>
</table>
<#if ddList??><p>types: <#list ddList as d>${(d.ddValue)!}=${(d.ddRemark)!} </#list></p></#if>
<#if ddlist??><p>types: <#list ddlist as d>${(d.ddValue)!}=${(d.ddRemark)!} </#list></p></#if>
<form action="deleteMerber.json" onsubmit="return send(this)">
<p><label>merberId <input name="merberId"/></label> <label>dataState <input name="dataState"/></label> <button>set state</button></p>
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
