<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>spec: specUpdate</title></head>
<body>
<h1>spec: specUpdate</h1>
<form action="updateSpec.json" onsubmit="return send(this)">
<p><label>specId <input name="specId" value="${(spec.specId)!}"/></label></p>
<p><label>specCode <input name="specCode" value="${(spec.specCode)!}"/></label></p>
<p><label>specName <input name="specName" value="${(spec.specName)!}"/></label></p>
<p><label>specDefault <input name="specDefault" value="${(spec.specDefault)!}"/></label></p>
<p><button>save</button></p>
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
