<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>pntree: pntreeUpdate</title></head>
<body>
<h1>pntree: pntreeUpdate</h1>
<form action="updatePntree.json" enctype="multipart/form-data" onsubmit="return send(this)">
<p><label>pntreeCode <input name="pntreeCode" value="${(pntree.pntreeCode)!}"/></label></p>
<p><label>pntreeParentcode <input name="pntreeParentcode" value="${(pntree.pntreeParentcode)!}"/></label></p>
<p><label>pntreeName <input name="pntreeName" value="${(pntree.pntreeName)!}"/></label></p>
<p><label>pntreeShow <input name="pntreeShow" value="${(pntree.pntreeShow)!}"/></label></p>
<p><label>pntreeRemark <input name="pntreeRemark" value="${(pntree.pntreeRemark)!}"/></label></p>
<p><img src="${(pntree.pntreeUrl)!}"/> <label>file <input type="file" name="file"/></label></p>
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
