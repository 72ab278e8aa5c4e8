<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>properties: propertiesIndex</title></head>
<body>
<h1>properties: propertiesIndex</h1>
<form action="addProperties.json" onsubmit="return send(this)">
<p><label>propertiesId <input name="propertiesId"/></label></p>
<p><label>propertiesName <input name="propertiesName"/></label></p>
<p><label>pntreeCode <input name="pntreeCode" value="${pntreeCode!}"/></label></p>
<p><label>propertiesType <input name="propertiesType"/></label></p>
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
