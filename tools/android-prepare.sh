#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after dependency:copy-dependencies put every AAR in
# target/aar-files. 1) unpack each AAR; its classes.jar (+ libs/*.jar) go into target/classes,
# which is on every compile and test class path. 2) compile app + AAR resources with Debian's
# aapt into target/resources.ap_ and R.java for the app and every AAR package.
# 3) write com/android/tools/test_config.properties for Robolectric. Args: basedir builddir
set -euo pipefail
base=$1; build=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$build/aars" "$build/classes" "$build/generated-sources/aapt"
resdirs=() pkgs=()
for aar in $(cd "$build/aar-files" && find . -name '*.aar' | sort); do
  d="$build/aars/${aar%.aar}"
  if [ ! -e "$d/.done" ] || [ ! -e "$build/classes/.aar-classes" ]; then
    mkdir -p "$d"
    unzip -q -o "$build/aar-files/$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$build/classes"; fi
    done
    # aapt2-only syntax that Debian's aapt (v1) rejects: <id name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ]; then
    resdirs+=("$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$build/classes/module-info.class" "$build/classes/META-INF/MANIFEST.MF"
touch "$build/classes/.aar-classes"

# framework-res.apk is API 29: drop references to newer android: attributes (e.g. android:lStar)
aapt dump resources "$framework" | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$build/fw-attrs.txt"
used=$( (grep -rhoE 'android:[A-Za-z0-9_]+' "${resdirs[@]}" --include='*.xml' || true) | sed 's/android://' | sort -u)
for a in $(comm -23 <(echo "$used") "$build/fw-attrs.txt"); do
  (grep -rlE "\"android:$a\"| android:$a=" "${resdirs[@]}" --include='*.xml' || true) | xargs -r sed -i -E \
    -e "/<attr name=\"android:$a\"[^>]*\/>/d" -e "/<item name=\"android:$a\">.*<\/item>/d" -e "s/ android:$a=\"[^\"]*\"//g"
  # an <item> whose value stands on lines of its own
  (grep -rl "name=\"android:$a\"" "${resdirs[@]}" --include='*.xml' || true) | xargs -r perl -0777 -pi -e \
    "s#<item name=\"android:$a\">.*?</item>##gs"
done

# manifest for the .ap_ and Robolectric = app manifest + the host activity that ui-test-manifest adds in a Gradle build
# (createComposeRule() launches androidx.activity.ComponentActivity)
mkdir -p "$build/test-manifest"
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$base/src/main/AndroidManifest.xml" > "$build/test-manifest/AndroidManifest.xml"
rm -rf "$build/generated-sources/aapt"; mkdir -p "$build/generated-sources/aapt"
sargs=(); for r in "${resdirs[@]+"${resdirs[@]}"}"; do sargs+=(-S "$r"); done
extra=$(IFS=:; echo "${pkgs[*]:-}")
aapt package -f -m --auto-add-overlay \
  -M "$build/test-manifest/AndroidManifest.xml" -S "$base/src/main/res" "${sargs[@]+"${sargs[@]}"}" \
  ${extra:+--extra-packages "$extra"} \
  -I "$framework" -J "$build/generated-sources/aapt" -F "$build/resources.ap_"

mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$build/test-manifest/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=jp.co.jaldalin.android.beltenix
PROPS
