# aapt v1 rejects syntax that aapt2-built AARs use: rewrite it in place.
import re, sys, pathlib
A = re.compile(r'<attr\b([^>]*?)\bname="(android:[^"]+)"([^>]*?)(/>|>(.*?)</attr>)', re.S)
def fix(m): return '<attr name="%s"%s/>' % (m.group(2), re.sub(r'\s*format="[^"]*"', '', m.group(1) + m.group(3)).rstrip())
for root in sys.argv[1:]:
    for f in pathlib.Path(root).glob('**/res/values*/*.xml'):
        s = o = f.read_text(encoding='utf-8')
        s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)      # <id/> tag (lifecycle 2.6)
        s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = A.sub(fix, s)        # <attr name="android:alpha" format="float"/> inside a styleable (constraintlayout)
        if s != o: f.write_text(s, encoding='utf-8')
    for f in pathlib.Path(root).glob('**/res/layout*/*.xml'):
        s = o = f.read_text(encoding='utf-8')
        s = re.sub(r'="@id/', '="@+id/', s)   # ids referenced before/without declaration (material 1.4 layouts)
        if s != o: f.write_text(s, encoding='utf-8')
