#!/usr/bin/env bash
# Maven's generate-sources step (called by antrun in pom.xml): gathers the sources that are in the
# build (src/main/java less build/excluded.txt, plus stubs/), unpacks the AARs Maven resolved
# (classes onto the class path, res for aapt), and has aapt make R and the resource APK.
set -euo pipefail
T=target
FWK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources in the build.
rm -rf "$T/src"; mkdir -p "$T/src"
cp -r src/main/java/. "$T/src/"
while read -r line; do
  line="${line%%#*}"; line="$(echo "$line" | xargs)"
  [ -n "$line" ] && rm -rf "$T/src/"$line
done < build/excluded.txt
[ -d stubs ] && cp -r stubs/. "$T/src/"

# 2. AARs: classes.jar (and libs/*.jar) into target/classes or target/test-classes, res for aapt.
unpack() { # list-file dest-classes
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    d="$T/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      find "$d/res" -name 'values*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' {} + 2>/dev/null || true
    fi
    mkdir -p "$2"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
    echo "$d"
  done
}
runtime=$(unpack "$T/aar-runtime.txt" "$T/classes")
tr ':' '\n' < "$T/aar-runtime.txt" > "$T/aar-runtime.lst"
tr ':' '\n' < "$T/aar-test.txt" | grep -vxF -f "$T/aar-runtime.lst" | paste -sd: > "$T/aar-test-only.txt" || true
unpack "$T/aar-test-only.txt" "$T/test-classes" >/dev/null

# 3. R for the app and every library, and the resource APK Robolectric reads.
res=(-S src/main/res); pkgs=()
for d in $runtime; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$T/generated-sources/r" "$T/android"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FWK" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/android/resources.ap_"
