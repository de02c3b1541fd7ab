#!/usr/bin/env bash
# Build step (generate-sources): puts each AAR's classes on the class paths and has Debian's aapt
# make R and the resource package (target/resources.ap_) that Robolectric reads.
# Usage: resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1 framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
x=$target/aar/x
mkdir -p "$x" "$target/classes" "$target/test-classes/com/android/tools"

res_args=() packages=()
for scope in main test; do
  [ -e "$x/.$scope" ] && [ $scope = test ] && continue
  classes=$target/classes; [ $scope = test ] && classes=$target/test-classes
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = test ] && [ -e "$target/aar/main/$(basename "$aar")" ] && continue
    d=$x/$(basename "$aar" .aar)
    if [ ! -e "$x/.$scope" ]; then
      mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
      done
    fi
    if [ $scope = main ] && [ -d "$d/res" ]; then
      # aapt 1 takes no <id name="x"/> (aapt2 syntax).
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
      res_args+=(-S "$d/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
  touch "$x/.$scope"
done

# android:lStar (API 31) is missing from API 29's framework-res: a tiny package declares it.
l=$target/lstar; mkdir -p "$l/res/values"
cat > "$l/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$l/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$l/AndroidManifest.xml" -S "$l/res" -F "$l/lstar.apk"

extra=$(IFS=:; echo "${packages[*]}")
if ! out=$(aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" -I "$l/lstar.apk" -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_" 2>&1); then
  echo "$out" >&2; exit 1
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=jp.co.evrevan.ring4
PROPS
