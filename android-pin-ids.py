# Prints a public.xml that pins the id and style values of the R.java files the project ships.
import re, sys
out = {}
for path in sys.argv[1:]:
    for cls, body in re.findall(r'class\s+(\w+)\s*\{(.*?)\n\s*\}', open(path).read(), re.S):
        if cls in ('styleable', 'attr'): continue   # attr: aapt v1 needs attr = type 0x01 ("First type is not attr!")
        for name, val in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
            out[(cls, name.replace('_', '.') if cls == 'style' else name)] = int(val, 0)
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for (cls, name), rid in sorted(out.items(), key=lambda x: x[1]):
    print(f'    <public type="{cls}" name="{name}" id="0x{rid:08x}" />')
print('</resources>')
