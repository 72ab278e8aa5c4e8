<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>merchant: merberAdd</title></head>
<body>
<h1>merchant: merberAdd</h1>
<#if ddList??><p>types: <#list ddList as d>${(d.ddValue)!}=${(d.ddRemark)!} </#list></p></#if>
<form action="addMerber.json" onsubmit="return send(this)">
<p><label>merberCompname <input name="merberCompname"/></label> <label>merberPhone <input name="merberPhone"/></label>
<label>userName <input name="userName"/></label> <label>merberEmail <input name="merberEmail"/></label>
<label>merberServerType <input name="merberServerType"/></label> <button>add</button></p>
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
