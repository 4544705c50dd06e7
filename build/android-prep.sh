#!/usr/bin/env bash
# Android pre-step, run by exec-maven-plugin in generate-sources (inputs: environment, see pom.xml).
#  1. unpack each AAR that maven-dependency-plugin copied to $AAR_MAIN_DIR / $AAR_TEST_DIR
#  2. explode its classes.jar (and libs/*.jar) into $CLASSES_DIR / $TEST_CLASSES_DIR, which every
#     later step (kotlinc, javac, surefire) has on its class path
#  3. aapt (v1, Debian): R.java for the app package + every AAR package with resources, and the
#     resource apk $OUT_DIR/app.ap_ (for Robolectric)
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail

: "${APP_MANIFEST:?}" "${APP_RES:?}" "${AAR_MAIN_DIR:?}" "${AAR_TEST_DIR:?}" "${OUT_DIR:?}" "${R_DIR:?}"
: "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-prep.sh: '$tool' missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

EXPLODED="$OUT_DIR/exploded"
rm -rf "$OUT_DIR" "$R_DIR"
mkdir -p "$EXPLODED" "$OUT_DIR/res" "$R_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR"

# ---- 1+2: unpack AARs, explode classes -------------------------------------------------------
listing="$OUT_DIR/class-owners.txt"; : > "$listing"
uz() { # unzip quietly, overwriting; exit code 11 = an -x pattern matched nothing, 1 = a warning
  # (e.g. an empty classes.jar): both fine
  local rc=0
  unzip -qq -o "$@" 2>/dev/null || rc=$?
  [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ] || [ "$rc" -eq 1 ]
}
explode() { # $1 = dir with *.aar, $2 = class output dir
  local aar name dir jar
  shopt -s nullglob
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$EXPLODED/$name"
    mkdir -p "$dir"
    uz "$aar" -d "$dir" -x 'jni/*' 'lint.jar' 
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      uz "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 
      { unzip -Z1 "$jar" 2>/dev/null || true; } | { grep '\.class$' || true; } | sed "s|\$| $name|" >> "$listing"
    done
  done
}
explode "$AAR_MAIN_DIR" "$CLASSES_DIR"
explode "$AAR_TEST_DIR" "$TEST_CLASSES_DIR"
dups=$(awk '{n[$1]++; o[$1]=o[$1] " " $2} END {for (c in n) if (n[c] > 1) print c ":" o[c]}' "$listing" | sort)
if [ -n "$dups" ]; then
  echo "android-prep.sh: WARNING: $(echo "$dups" | wc -l) classes come from more than one AAR (last one wins):" >&2
  echo "$dups" | awk -F: '{print $2}' | sort | uniq -c | sort -rn | head -20 >&2
fi

# ---- 3: resources ---------------------------------------------------------------------------
res_args=(-S "$APP_RES")
packages=()
for dir in "$EXPLODED"/*/; do
  dir="${dir%/}"
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    [ -n "$pkg" ] && packages+=("$pkg")
  elif [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then
    packages+=("$pkg")
  fi
done
# lStar etc. are not in the API-29 framework-res.apk: see fix-res below
if [ "${FIX_RES:-1}" = 1 ]; then
  bash "$(dirname "$0")/fix-res.sh" "$EXPLODED"
fi

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP_MANIFEST" | head -1)
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)
cp "$APP_MANIFEST" "$OUT_DIR/AndroidManifest.xml"

echo "android-prep.sh: aapt over $(( ${#res_args[@]} / 2 )) res dirs, $(echo "$extra" | tr : '\n' | grep -c .) extra R packages"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT_DIR/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$R_DIR" \
  --extra-packages "$extra" \
  -F "$OUT_DIR/app.ap_"
