<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>spec: groupUpdate</title></head>
<body>
<h1>spec: groupUpdate</h1>
<form action="updateGroupDo.json" onsubmit="return send(this)">
<p><label>specGroupId <input name="specGroupId" value="${(group.specGroupId)!}"/></label></p>
<p><label>specGroupCode <input name="specGroupCode" value="${(group.specGroupCode)!}"/></label></p>
<p><label>specGroupName <input name="specGroupName" value="${(group.specGroupName)!}"/></label></p>
<p><label>memo <input name="memo" value="${(group.memo)!}"/></label></p>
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
