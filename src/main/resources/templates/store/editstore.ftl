<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>store: editstore</title></head>
<body>
<h1>store: editstore</h1>
<p>${(mm.merberCode)!} ${(mm.merberCompname)!} ${(usermode.mbuserName)!}</p>
<form action="saveStore.json" onsubmit="return send(this)">
<p><input type="hidden" name="merberCode" value="${(mm.merberCode)!}"/><label>merberCompname <input name="merberCompname"/></label> <label>merberName <input name="merberName"/></label> <label>mbextendAddr <input name="mbextendAddr"/></label> <button>save</button></p>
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
