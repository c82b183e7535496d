#!/usr/bin/env bash
# AARs -> build/android/{aar-classes.jar, gen/**/R.java, resources.ap_, AndroidManifest.xml}
set -euo pipefail
cd "$(dirname "$0")"
OUT=build/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES_EXTRA="com.github.kr328.clash.design"   # more app packages; each gets an R with the same ids
SKIP_R_PACKAGES="androidx.coordinatorlayout"           # packages whose R.java the project ships itself
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
AARS=$(sed 's/#.*//' android-aars.txt)                 # g:a:v tokens; dependents before their dependencies
rm -rf "$OUT" && mkdir -p "$OUT"/{aars,aar,classes,gen,pinned-res/values}
# 1. download exactly the listed AARs (no transitive resolution: old POMs omit <type>aar</type>)
{ echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>local.android</groupId>'
  echo '<artifactId>android-aars</artifactId><version>1</version><packaging>pom</packaging><dependencies>'
  for gav in $AARS; do IFS=: read -r g a v <<<"$gav"
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
    echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done; echo '</dependencies></project>'; } > "$OUT/android-aars.pom.xml"
mvn -q -B -f "$OUT/android-aars.pom.xml" dependency:copy-dependencies \
    -DincludeTypes=aar -Dmdep.prependGroupId=true -DoutputDirectory="$PWD/$OUT/aars"
# 2. ids pinned by R.java files the project ships (public.xml must be in the FIRST -S dir)
python3 android-pin-ids.py $(for p in $SKIP_R_PACKAGES; do echo "src/main/java/${p//.//}/R.java"; done) \
    > "$OUT/pinned-res/values/public.xml"
# 3. unpack in priority order; collect classes, res dirs (app first) and library packages that have R symbols
RES_ARGS=(-S "$OUT/pinned-res" -S src/main/res); PKGS=()
for gav in $AARS; do IFS=: read -r g a v <<<"$gav"
  d="$OUT/aar/$g.$a"; mkdir -p "$d"; unzip -q -o "$OUT/aars/$g.$a-$v.aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$OUT/classes" -x 'META-INF/*' >/dev/null 2>&1 || true; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [[ " $SKIP_R_PACKAGES " != *" $pkg "* ]]; then PKGS+=("$pkg"); fi
done
(cd "$OUT/classes" && jar cf ../aar-classes.jar .)
python3 android-sanitize-res.py "$OUT/aar"              # aapt2-only syntax -> aapt v1
# 4. one aapt run: resource table + R.java for every package, all with the same ids
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
     -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
     --extra-packages "$(IFS=:; echo "$APP_PACKAGES_EXTRA:${PKGS[*]}")" \
     -J "$OUT/gen" -F "$OUT/resources.ap_" --output-text-symbols "$OUT"
cp src/main/AndroidManifest.xml "$OUT/AndroidManifest.xml"   # "merged" manifest = the app's (libraries' not merged)
