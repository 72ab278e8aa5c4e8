<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>pntree: pntreeIndex</title></head>
<body>
<h1>pntree: pntreeIndex</h1>
<form action="addPntree.json" enctype="multipart/form-data" onsubmit="return send(this)">
<p><label>pntreeParentcode <input name="pntreeParentcode" value="${pntreeParentcode!}"/></label></p>
<p><label>pntreeStep <input name="pntreeStep" value="${pntreeStep!}"/></label></p>
<p><label>pntreeName <input name="pntreeName"/></label></p>
<p><label>pntreeShow <input name="pntreeShow"/></label></p>
<p><label>pntreeRemark <input name="pntreeRemark"/></label></p>
<p><label>file <input type="file" name="file"/></label></p>
<p><button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new FormData(form)})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
