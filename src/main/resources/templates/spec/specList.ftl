<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>spec: specList</title></head>
<body>
<h1>spec: specList</h1>
<p><a href="groupIndex">add group</a> <a href="specIndex">add spec</a> <a href="optionIndex">add option</a></p>
<form action="getGroup.json" onsubmit="return send(this)">
<p><label>pntreeCode <input name="pntreeCode"/></label></p>
<p><button>groups</button></p>
</form>
<form action="getSpecByGroup.json" onsubmit="return send(this)">
<p><label>specGroupCode <input name="specGroupCode"/></label></p>
<p><button>specs</button></p>
</form>
<form action="getOption.json" onsubmit="return send(this)">
<p><label>specCode <input name="specCode"/></label></p>
<p><button>options</button></p>
</form>
<form action="deleteGroup.json" onsubmit="return send(this)">
<p><label>specGroupId <input name="specGroupId"/></label></p>
<p><button>delete group</button></p>
</form>
<form action="deleteSpec.json" onsubmit="return send(this)">
<p><label>specId <input name="specId"/></label></p>
<p><button>delete spec</button></p>
</form>
<form action="deleteOption.json" onsubmit="return send(this)">
<p><label>specOptionId <input name="specOptionId"/></label></p>
<p><button>delete option</button></p>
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
