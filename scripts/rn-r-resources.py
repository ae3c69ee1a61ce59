#!/usr/bin/env python3
"""Declares React Native's ids, strings, colours and integers from the react-android AAR's R.txt
as Android resources, so that aapt --extra-packages com.facebook.react can make the
com.facebook.react.R class that the AAR leaves out (React Native's views read it at run time).
Usage: rn-r-resources.py react-android.aar out/res"""
import os, sys, zipfile, xml.etree.ElementTree as ET

aar = zipfile.ZipFile(sys.argv[1])
values = {(el.tag, el.get("name")): el for el in ET.fromstring(aar.read("res/values/values.xml"))
          if el.tag in ("string", "color", "integer")}
out = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for line in aar.read("R.txt").decode().splitlines():
    parts = line.split()
    if len(parts) < 3 or parts[0] != "int":
        continue
    rtype, name = parts[1], parts[2]
    if rtype == "id":
        out.append('  <item type="id" name="%s"/>' % name)
    elif (rtype, name) in values:
        text = ET.tostring(values[(rtype, name)], encoding="unicode").split(">", 1)[1].rsplit("</", 1)[0]
        extra = ' formatted="false"' if rtype == "string" else ""
        out.append('  <%s name="%s"%s>%s</%s>' % (rtype, name, extra, text, rtype))
out.append("</resources>")
os.makedirs(os.path.join(sys.argv[2], "values"), exist_ok=True)
with open(os.path.join(sys.argv[2], "values", "react_native_r.xml"), "w") as f:
    f.write("\n".join(out) + "\n")
