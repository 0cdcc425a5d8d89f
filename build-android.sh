#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin
# unpacked every AAR into target/aar/{main,test}/<artifact>/.
#  1. classes.jar (+ libs/*.jar) of each AAR -> target/aar-classes/{main,test}
#  2. aapt (1) -> R.java for the app and every library package, and the resource apk for Robolectric
set -euo pipefail
BASE=$1; OUT=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "build-android.sh: installing Debian packages aapt android-framework-res unzip" >&2
    apt-get update -qq >/dev/null && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "build-android.sh: needs Debian packages aapt android-framework-res unzip" >&2; exit 1
  fi
fi

# 1. unpack AARs; classes -> class output dirs
for scope in main test; do
  dest=$OUT/aar-classes/$scope
  rm -rf "$dest"; mkdir -p "$dest"
  for aar in "$OUT"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$dest"
      # Kotlin module files of different AARs share names (lib_release.kotlin_module): keep each one
      for m in "$dest"/META-INF/*.kotlin_module; do
        case "$m" in */META-INF/aar_*|*'*'*) ;; *) mv "$m" "$dest/META-INF/aar_${d##*/}_${m##*/}" ;; esac
      done
    done
  done
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest/META-INF/MANIFEST.MF"
done

# 2. resources: app res first (highest priority), then every library res dir as an overlay
RES=$OUT/aar-res; rm -rf "$RES"; mkdir -p "$RES"
GEN=$OUT/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN"
SYM=$OUT/r-symbols; rm -rf "$SYM"; mkdir -p "$SYM/lib"
# aapt 1 knows no "navigation" resource type: app's res/navigation*/ become res/xml*/ and
# @navigation/ references become @xml/ (code must use R.xml.<graph>)
cp -r "$BASE/src/main/res" "$RES/app"
for n in "$RES"/app/navigation*; do
  [ -d "$n" ] || continue
  x="$RES/app/xml${n##*/navigation}"; mkdir -p "$x"; mv "$n"/* "$x"/; rmdir "$n"
done
{ grep -rl '@navigation/' "$RES/app" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
# aapt 1 needs @+id for references to ids declared later in the same file
find "$RES/app" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
# The first commit holds R classes of some library packages (src/main/java/**/R.java) with fixed ids.
# aapt gives those names the same ids (values/public.xml, written below), and no second R is written
# for those packages.
given_r=$(cd "$BASE/src/main/java" && find . -name R.java | sed 's#^\./##; s#/R\.java$##; s#/#.#g' | tr '\n' ' ')
for pkg in $given_r; do
  awk '/class styleable/ { skip = 1 } /static final class/ && !/styleable/ { skip = 0; t = $5 }
       !skip && /public static int [A-Za-z0-9_]+ = [0-9]+;/ { gsub(";", "", $6); printf "%s %s %d\n", t, $4, $6 }' \
    "$BASE/src/main/java/${pkg//.//}/R.java"
done | sort -u > "$OUT/given-ids.txt"
args=(-S "$RES/app")

# Library resources are written for aapt2; rewrite the few aapt2-only constructs for aapt 1.
fix_aapt2_only() {
  local dir=$1
  # framework-res.apk is API 29: resources qualified for API 30+ would reference unknown android: attrs/colors
  find "$dir" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  local files=$(ls "$dir"/values*/*.xml 2>/dev/null || true)
  [ -n "$files" ] || return 0
  # <macro name="m">value</macro> (aapt2 only): inline @macro/m references, drop the macros
  grep -ho '<macro name="[^"]*">[^<]*</macro>' $files | \
    sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_.]|$)~\2\\1~g#' > "$dir.macros.sed" || true
  # <id name=".."/> shorthand -> <item type="id">; fractions in <dimen> -> <item type="dimen">;
  # format= on android: attrs inside declare-styleable is rejected by aapt 1;
  # android:lStar (API 31) is unknown to framework-res 29: keep the R.styleable.*_android_lStar field
  # that androidx.core reads by declaring a local attr of that name instead.
  sed -i -E \
    -e '/<macro name=/d' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    $files
  # aapt 1 needs @+id for forward references to ids declared later in the same file
  find "$dir" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  if [ -s "$dir.macros.sed" ]; then find "$dir" -name '*.xml' -exec sed -i -E -f "$dir.macros.sed" {} +; fi
}

for d in "$OUT"/aar/main/*/ "$OUT"/aar/test/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$name"
    fix_aapt2_only "$RES/$name"
    args+=(-S "$RES/$name")
  fi
  # symbols the library's own code uses (its R.txt), collected per package
  if [ -s "$d/R.txt" ]; then cat "$d/R.txt" >> "$SYM/lib/$pkg"; fi
done
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt_package() {
  aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    "${args[@]}" "${assets[@]}" --output-text-symbols "$SYM" "$@"
}
# aapt 1 numbers the types itself, attr first, while the given ids put attr at type 4, color at 6...
# A first pass lists the types; then every type gets a fixed number (those of the given ids, the
# others the free numbers from 2 up), so type 1 stays empty and attr may stand at 4.
aapt_package -J "$SYM"
mkdir -p "$RES/app/values"
# (given names that these library versions lack are left to aapt)
awk 'FNR == NR { used[sprintf("%d", $3 / 65536) % 256] = 1; fixed[$1] = 1; id[$1 " " $2] = $3; next }
     $2 == "styleable" || ($2 " " $3 in done) { next }
     $2 " " $3 in id { done[$2 " " $3] = 1; print $2, $3, id[$2 " " $3]; next }
     !($2 in fixed) && !($2 in seen) { seen[$2] = 1; do n++; while (n < 2 || (n in used)); print $2, $3, 2130706432 + n * 65536 }' \
  "$OUT/given-ids.txt" "$SYM/R.txt" |
  awk 'BEGIN { print "<resources>" } { printf "  <public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", $1, $2, $3 } END { print "</resources>" }' \
  > "$RES/app/values/public.xml"
aapt_package -J "$GEN" -F "$OUT/app.ap_"

# 3. one small R class per library package, holding the library's symbols with the app's final ids
#    (what AGP does; aapt's --extra-packages would copy the whole R into every package: ~150 MB of source)
for f in "$SYM"/lib/*; do
  pkg=${f##*/}
  if [[ " "$given_r" " == *" $pkg "* ]]; then continue; fi
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3
      if (k in seen) next; seen[k] = 1
      if (k in val) v = val[k]; else { v = ($1 == "int[]") ? "{}" : "0"; missing++ }
      body[$2] = body[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
      if (missing) printf "R for %s: %d symbols not in the app resources (set to 0)\n", pkg, missing > "/dev/stderr"
    }' "$SYM/R.txt" "$f" > "$GEN/${pkg//.//}/R.java"
done
