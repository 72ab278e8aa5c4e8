<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>properties: propertiesUpdate</title></head>
<body>
<h1>properties: propertiesUpdate</h1>
<form action="updateProperties.json" onsubmit="return send(this)">
<p><label>propertiesId <input name="propertiesId" value="${(properties.propertiesId)!}"/></label></p>
<p><label>propertiesCode <input name="propertiesCode" value="${(properties.propertiesCode)!}"/></label></p>
<p><label>propertiesName <input name="propertiesName" value="${(properties.propertiesName)!}"/></label></p>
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
