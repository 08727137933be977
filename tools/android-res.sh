#!/usr/bin/env bash
# Android build step for Maven, run by exec-maven-plugin in generate-sources.
#   $1 = the project's AAR files, ':'-separated, in Maven's dependency order
#        (from dependency:build-classpath with includeTypes=aar).
# 1. unpacks each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
# 2. runs Debian's aapt over src/main/res + every AAR's res/ -> target/resources.ap_ and
#    R.java for com.cafeplusco.hu and for each library package (--extra-packages),
# 3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes,
# 4. copies src/main/java, less the files listed in not-compiled.txt, to target/app-sources (the
#    source root that kotlinc and javac compile).
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: needs Debian's aapt and android-framework-res:" >&2
  echo "  apt-get install -y --no-install-recommends aapt android-framework-res unzip" >&2; exit 1; }

B=$PWD; T=$B/target; GEN=$T/generated-sources/aapt
rm -rf "$T/aar" "$GEN" "$T/assets" "$T/app-sources"
mkdir -p "$T/app-sources"
# the first commit's files listed in not-compiled.txt stay in src/main/java, out of the build
(cd src/main/java && find . -type f -printf '%P\n') |
  { grep -vxF -f <(sed -e 's/#.*//' -e 's#^src/main/java/##' -e '/^[[:space:]]*$/d' not-compiled.txt) || true; } |
  (cd src/main/java && xargs -r cp --parents -t "$T/app-sources")
mkdir -p "$T/aar" "$GEN" "$T/classes" "$T/assets" "$T/test-classes/com/android/tools"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/assets/"; fi

dirs=(src/main/res); pkgs=()
IFS=: read -ra aars <<< "${1:-}"
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  d=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/assets/"; fi
  # a library needs its own R class only if it has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    if [ -d "$d/res" ]; then
      dirs+=("$d/res")
      # aapt2-only syntax that aapt1 rejects: <id name=".."/>, and a format on a framework attr
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p;T;q' "$d/AndroidManifest.xml")")
  fi
done
# aapt1 rejects forward references to ids (@id/x before @+id/x): declare every @+id up front
mkdir -p "$T/ids/values"
{ echo '<resources>'; { grep -rhoE '@\+id/[A-Za-z0-9_]+' "${dirs[@]}" || true; } | sort -u |
    sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$T/ids/values/ids.xml"
dirs+=("$T/ids")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com\.cafeplusco\.hu$' | sort -u | paste -sd: -)

S=(); for r in "${dirs[@]}"; do S+=(-S "$r"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S[@]}" -A "$T/assets" -I "$FW" \
  -J "$GEN" -F "$T/resources.ap_" ${extra:+--extra-packages "$extra"}

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=com.cafeplusco.hu
EOF
echo "android-res.sh: ${#aars[@]} AARs, R for com.cafeplusco.hu + ${#pkgs[@]} library packages"
