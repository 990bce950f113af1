#!/usr/bin/env bash
# Compiles Android resources with Debian's aapt (v1) against the API 29 framework-res.apk.
#   in : <build>/aar-files/{main,test}/*.aar   AARs copied by maven-dependency-plugin:copy-dependencies
#        <base>/src/main/AndroidManifest.xml, <base>/src/main/res
#   out: <build>/generated-sources/r/**/R.java   R for the app package + every library package whose R some library bytecode uses
#        <build>/resources.ap_                   binary manifest + resources.arsc + compiled XML (read by Robolectric)
# Usage: aapt-package.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=$1
BUILD=$2
FRAMEWORK=${AAPT_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=${AAPT_MAX_API:-29}   # qualifier folders -vNN with NN > MAX_API are dropped (they reference newer framework resources)
AAR_DIR=$BUILD/aar
WORK=$BUILD/aapt-res
GEN=$BUILD/generated-sources/r
APK=$BUILD/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$WORK" "$GEN" "$APK" "$AAR_DIR" "$BUILD/aar-test"
mkdir -p "$WORK" "$GEN" "$AAR_DIR" "$BUILD/aar-test"

# unpack each AAR into its own folder (main: compile+runtime scope, test: test-only AARs such as androidx.test:monitor)
for scope in main test; do
  dest=$AAR_DIR; [ $scope = test ] && dest=$BUILD/aar-test
  for f in "$BUILD/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    unzip -q -o "$f" -d "$dest/$(basename "$f" .aar)"
  done
done

# R classes referenced by any library bytecode, as "pkg/path" (e.g. androidx/appcompat)
R_REFS=$(for j in "$AAR_DIR"/*/classes.jar; do unzip -p "$j" '*.class' 2>/dev/null || true; done \
         | grep -ao '[A-Za-z0-9_/]*/R\$[a-z]' | sed 's#/R\$[a-z]$##' | sort -u)

S_ARGS=()
PKGS=()
for aar in "$AAR_DIR"/*/; do
  aar=${aar%/}
  name=$(basename "$aar")
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$WORK/$name"
    S_ARGS+=(-S "$WORK/$name")
  fi
  # generate <pkg>.R only where some library bytecode uses it (add more with AAPT_EXTRA_PACKAGES=a.b:c.d)
  if [ -n "$pkg" ] && grep -qxF "${pkg//.//}" <<<"$R_REFS"; then
    PKGS+=("$pkg")
  fi
done
for p in $(tr ':' ' ' <<<"${AAPT_EXTRA_PACKAGES:-}"); do PKGS+=("$p"); done
# the OpenVPN library stand-in (stubs/openvpn) is linked as the real library would be: its res and its R
if [ -d "$BASE/stubs/openvpn/res" ]; then
  S_ARGS+=(-S "$BASE/stubs/openvpn/res")
  PKGS+=(de.blinkt.openvpn)
fi

# aapt1 cannot read some aapt2-era constructs found in AAR res; rewrite them to aapt1 equivalents:
#  1. <id name="x"/>                      -> <item type="id" name="x"/>
#  2. <attr format="f" name="android:x"/>  -> <attr name="android:x"/> (re-declaring a framework attr's format is an aapt1 error)
#  3. <dimen name="x">30%</dimen>         -> <item name="x" type="dimen">30%</item> (aapt1: "Fraction types not allowed")
#  4. ="@id/x" in layouts/menus/xml       -> ="@+id/x" (aapt1 rejects forward references to ids declared later)
find "$WORK" -type f -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
find "$WORK" -type f -name '*.xml' -not -path '*/values*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
#  5. drop qualifier folders for API levels above the framework-res we link against (values-v31, color-v31, ...)
for d in "$WORK"/*/*-v*; do
  [ -d "$d" ] || continue
  v=${d##*-v}
  if [[ $v =~ ^[0-9]+$ ]] && [ "$v" -gt "$MAX_API" ]; then
    echo "aapt-package: dropping ${d#$WORK/} (API $v > $MAX_API)"
    rm -rf "$d"
  fi
done

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

EXTRA=$(IFS=:; echo "${PKGS[*]}")
echo "aapt-package: ${#S_ARGS[@]} library res args, extra packages: $EXTRA"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${S_ARGS[@]}" \
  "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$APK" \
  --extra-packages "$EXTRA"
