<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>properties: optionUpdate</title></head>
<body>
<h1>properties: optionUpdate</h1>
<form action="updateOption.json" onsubmit="return send(this)">
<p><label>propertiesOptionId <input name="propertiesOptionId" value="${(option.propertiesOptionId)!}"/></label></p>
<p><label>propertiesOptionCode <input name="propertiesOptionCode" value="${(option.propertiesOptionCode)!}"/></label></p>
<p><label>propertiesOptionName <input name="propertiesOptionName" value="${(option.propertiesOptionName)!}"/></label></p>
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
