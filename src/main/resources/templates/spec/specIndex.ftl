<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>spec: specIndex</title></head>
<body>
<h1>spec: specIndex</h1>
<form action="addSpec.json" onsubmit="return send(this)">
<p><label>specId <input name="specId"/></label></p>
<p><label>specName <input name="specName"/></label></p>
<p><label>specGroupCode <input name="specGroupCode" value="${specGroupCode!}"/></label></p>
<p><label>specDefault <input name="specDefault"/></label></p>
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
