<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>properties: optionIndex</title></head>
<body>
<h1>properties: optionIndex</h1>
<form action="addOption.json" onsubmit="return send(this)">
<p><label>propertiesOptionId <input name="propertiesOptionId"/></label></p>
<p><label>propertiesOptionName <input name="propertiesOptionName"/></label></p>
<p><label>propertiesCode <input name="propertiesCode" value="${propertiesCode!}"/></label></p>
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
