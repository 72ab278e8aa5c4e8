<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>pages</title></head>
<body>
<h1>pages: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>mmodelCode <input name="mmodelCode"/></label></p>
<p><label>modelCode <input name="modelCode"/></label></p>
<p><label>modelType <input name="modelType"/></label></p>
<p><label>modelModel <input name="modelModel"/></label></p>
<p><label>modelName <input name="modelName"/></label></p>
<p><label>modelUrl <input name="modelUrl"/></label></p>
<p><label>modelPic <input name="modelPic"/></label></p>
<p><label>modelPicpath <input name="modelPicpath"/></label></p>
<p><label>modelShow <input name="modelShow"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>modelConf <input name="modelConf"/></label></p>
<p><label>modelConfig <input name="modelConfig"/></label></p>
<p><label>modelConmod <input name="modelConmod"/></label></p>
<p><label>modelDoccon <input name="modelDoccon"/></label></p>
<p><label>modelHtmlconf <input name="modelHtmlconf"/></label></p>
<p><button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	var body = form.enctype == "multipart/form-data" ? new FormData(form) : new URLSearchParams(new FormData(form));
	fetch(form.getAttribute("action"), {method: "POST", body: body})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
