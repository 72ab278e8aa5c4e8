<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>spec: optionUpdate</title></head>
<body>
<h1>spec: optionUpdate</h1>
<form action="updateOption.json" onsubmit="return send(this)">
<p><label>specOptionId <input name="specOptionId" value="${(option.specOptionId)!}"/></label></p>
<p><label>specOptionCode <input name="specOptionCode" value="${(option.specOptionCode)!}"/></label></p>
<p><label>specOptionName <input name="specOptionName" value="${(option.specOptionName)!}"/></label></p>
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
