<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>spec: optionIndex</title></head>
<body>
<h1>spec: optionIndex</h1>
<form action="addOption.json" onsubmit="return send(this)">
<p><label>specOptionId <input name="specOptionId"/></label></p>
<p><label>specOptionName <input name="specOptionName"/></label></p>
<p><label>specCode <input name="specCode" value="${specCode!}"/></label></p>
<p><label>specGroupCode <input name="specGroupCode" value="${specGroupCode!}"/></label></p>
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
