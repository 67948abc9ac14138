#!/usr/bin/env python3
"""Turn the AARs of this Maven project into things Maven and Robolectric can use.

Run by the root pom (maven-scripting-plugin, initialize phase) before module app is built.

  0. a nested `mvn dependency:tree` of the app module lists the dependency graph (this needs the
     POMs only, no artifact files);

  1. every artifact in the tree whose POM says <packaging>aar</packaging> is fetched as a real
     .aar (type "aarfile", see build/aar-type) with one nested `mvn dependency:resolve`;
  2. its classes.jar (+ libs/*.jar) is written to target/aar-repo/<g>/<a>/<v>/<a>-<v>.jar, the
     file repository the pom names, so the normal resolution of the project then finds a jar
     for every AAR (type aar is mapped to extension jar by build/aar-type);
  3. res/ of every AAR + src/main/res are compiled with Debian's aapt into
     target/aar/resources.ap_, R.java of the app is generated into target/generated-sources/r
     and R.java of every library package is generated from the library's R.txt with the final ids;
  4. target/aar/test-config/com/android/tools/test_config.properties tells Robolectric where
     the manifest, the compiled resources and the assets are.

Usage: aarsync.py APP_MODULE_DIR LOCAL_REPO [EXTRA_R_PACKAGES]   (run from the directory that holds .mvn/)
  EXTRA_R_PACKAGES: colon-separated packages that get an R class with all the app's resources too
  (aapt --extra-packages), for code that imports R from a package other than the manifest's.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

MAX_API = 29  # the API level of framework-res.apk below
FRAMEWORK_RES = os.environ.get("AAPT_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")


def log(msg):
    print("[aarsync] " + msg, flush=True)


def version_key(v):
    """Rough Maven ordering: numbers numerically, alpha < beta < rc < (release)."""
    out = []
    for part in re.split(r"[.\-]", v):
        if part.isdigit():
            out.append((2, int(part), ""))
        else:
            q = part.lower()
            rank = {"alpha": -3, "a": -3, "beta": -2, "b": -2, "rc": -1, "cr": -1}.get(re.sub(r"\d+$", "", q), 0)
            num = re.search(r"(\d+)$", q)
            out.append((1 if rank else 0, rank, int(num.group(1)) if num else 0))
    while out and out[-1] == (2, 0, ""):
        out.pop()
    return out


def parse_tree(path):
    """Verbose text output of maven-dependency-plugin:tree.

    Returns (nodes, downgrades): nodes = selected (g, a, type, classifier, v, scope) in tree order;
    downgrades = {(g, a): (selected, highest requested)} where Maven's nearest-wins picked a lower
    version than some library asks for (Gradle would take the highest) and no <dependencyManagement>
    entry chose the version.
    """
    nodes, selected, managed, requested = [], {}, set(), {}
    with open(path) as f:
        lines = f.read().splitlines()
    for line in lines[1:]:
        body = re.sub(r"^[|+\\\- ]*", "", line)
        if not body:
            continue
        direct = len(line) - len(body) <= 3  # "+- x" / "\- x": declared in the pom itself
        omitted = body.startswith("(")
        if omitted:
            label, _, note = body[1:].rstrip(")").partition(" - ")
        else:
            label, _, note = body.partition(" ")
        parts = label.split(":")
        if len(parts) == 5:
            g, a, t, v, scope = parts
            c = ""
        elif len(parts) == 6:
            g, a, t, c, v, scope = parts
        else:
            continue
        if "version managed from" in note or (direct and not omitted):
            managed.add((g, a))  # chosen on purpose: <dependencyManagement> or a direct dependency
        if omitted:
            if "omitted for conflict" in note:
                prev = requested.get((g, a))
                if prev is None or version_key(v) > version_key(prev):
                    requested[(g, a)] = v
            continue
        nodes.append((g, a, t, c, v, scope))
        selected[(g, a)] = v
    downgrades = {}
    for ga, want in requested.items():
        have = selected.get(ga)
        if have and ga not in managed and version_key(want) > version_key(have):
            downgrades[ga] = (have, want)
    return nodes, downgrades


def pom_packaging(local_repo, g, a, v):
    pom = os.path.join(local_repo, g.replace(".", "/"), a, v, "%s-%s.pom" % (a, v))
    try:
        with open(pom, encoding="utf-8", errors="replace") as f:
            text = f.read()
    except OSError:
        return None
    # packaging of the project itself, not of a plugin/parent
    text = re.sub(r"<parent>.*?</parent>", "", text, flags=re.S)
    text = re.sub(r"<dependencies>.*?</dependencies>", "", text, flags=re.S)
    text = re.sub(r"<build>.*?</build>", "", text, flags=re.S)
    m = re.search(r"<packaging>\s*([^<\s]+)\s*</packaging>", text)
    return m.group(1) if m else "jar"


def aar_path(local_repo, g, a, v):
    return os.path.join(local_repo, g.replace(".", "/"), a, v, "%s-%s.aar" % (a, v))


def fetch_aars(basedir, work, local_repo, coords):
    """Download the given g:a:v AARs with one nested Maven run; returns the set that do not exist."""
    missing = set()
    todo = [c for c in coords if not os.path.exists(aar_path(local_repo, *c))]
    for attempt in range(3):
        todo = [c for c in todo if c not in missing]
        if not todo:
            break
        deps = "".join(
            "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
            "<type>aarfile</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            "</exclusion></exclusions></dependency>\n" % c for c in todo)
        pom = os.path.join(work, "fetch-pom.xml")
        with open(pom, "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    "<groupId>aarsync</groupId><artifactId>fetch</artifactId><version>1</version>"
                    "<packaging>pom</packaging><dependencies>\n%s</dependencies></project>\n" % deps)
        log("fetching %d AAR(s) with nested mvn" % len(todo))
        cmd = ["mvn", "-B", "-q", "-f", pom, "-Dmaven.repo.local=" + local_repo,
               "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"]
        r = subprocess.run(cmd, cwd=basedir, capture_output=True, text=True)
        if r.returncode == 0:
            break
        out = r.stdout + r.stderr
        bad = set()
        for m in re.finditer(r"([\w.\-]+):([\w.\-]+):aar(?:file)?:([\w.\-]+)", out):
            c = (m.group(1), m.group(2), m.group(3))
            if c in todo and not os.path.exists(aar_path(local_repo, *c)):
                bad.add(c)
        if not bad:
            sys.stderr.write(out)
            raise SystemExit("aarsync: nested mvn failed")
        log("no .aar file for: " + ", ".join(":".join(c) for c in sorted(bad)))
        missing |= bad
    return missing


def write_classes_jar(aar, dest):
    """classes.jar of the AAR, with the entries of libs/*.jar merged in."""
    tmp = dest + ".tmp"
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    seen = set()
    with zipfile.ZipFile(aar) as z, zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as out:
        inner = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for n in inner:
            import io
            with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                for e in j.infolist():
                    if e.filename in seen or e.is_dir():
                        continue
                    if n != "classes.jar" and e.filename.startswith("META-INF/") and not e.filename.startswith("META-INF/services/"):
                        continue
                    seen.add(e.filename)
                    out.writestr(e, j.read(e.filename))
    os.replace(tmp, dest)


def copy_pom_closure(local_repo, repo, g, a, v, done):
    """Put the POM (and its parents / imported BOMs) next to the jar in the file repository.

    Maven resolves a version range (Google POMs use [1.2.3]) against every repository's
    maven-metadata.xml and then fetches that artifact only from the repository whose metadata named
    the version first: aar-repo. So aar-repo must hold the POM and what the POM needs as well.
    """
    if (g, a, v) in done:
        return
    done.add((g, a, v))
    rel = os.path.join(g.replace(".", "/"), a, v, "%s-%s.pom" % (a, v))
    src = os.path.join(local_repo, rel)
    if not os.path.exists(src):
        return
    dest = os.path.join(repo, rel)
    if not os.path.exists(dest):
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copyfile(src, dest)
    text = open(src, encoding="utf-8", errors="replace").read()
    refs = []
    m = re.search(r"<parent>(.*?)</parent>", text, flags=re.S)
    if m:
        refs.append(m.group(1))
    for dm in re.finditer(r"<dependency>(.*?)</dependency>", text, flags=re.S):
        if "<scope>import</scope>" in dm.group(1):
            refs.append(dm.group(1))
    for ref in refs:
        gg = re.search(r"<groupId>\s*([^<\s]+)", ref)
        aa = re.search(r"<artifactId>\s*([^<\s]+)", ref)
        vv = re.search(r"<version>\s*([^<\s]+)", ref)
        if gg and aa and vv and "$" not in vv.group(1):
            copy_pom_closure(local_repo, repo, gg.group(1), aa.group(1), vv.group(1), done)


def write_repo_metadata(repo):
    """maven-metadata.xml for every g:a directory in the file repository (versions = subdirectories)."""
    for dirpath, dirnames, filenames in os.walk(repo):
        versions = [d for d in dirnames if os.path.isdir(os.path.join(dirpath, d))
                    and any(f.endswith(".pom") for f in os.listdir(os.path.join(dirpath, d)))]
        if not versions:
            continue
        rel = os.path.relpath(dirpath, repo).split(os.sep)
        g, a = ".".join(rel[:-1]), rel[-1]
        versions.sort(key=version_key)
        body = "".join("<version>%s</version>" % v for v in versions)
        with open(os.path.join(dirpath, "maven-metadata.xml"), "w") as f:
            f.write('<?xml version="1.0" encoding="UTF-8"?>\n<metadata><groupId>%s</groupId><artifactId>%s</artifactId>'
                    "<versioning><latest>%s</latest><release>%s</release><versions>%s</versions></versioning></metadata>\n"
                    % (g, a, versions[-1], versions[-1], body))


def write_empty_jar(dest):
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with zipfile.ZipFile(dest, "w") as out:
        out.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")


def extract_android_parts(aar, dest):
    """res/, assets/, AndroidManifest.xml, R.txt of the AAR into dest; returns the manifest package."""
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    os.makedirs(dest)
    pkg = None
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.endswith("/"):
                continue
            if n.startswith("res/") or n.startswith("assets/") or n in ("AndroidManifest.xml", "R.txt"):
                z.extract(n, dest)
    man = os.path.join(dest, "AndroidManifest.xml")
    if os.path.exists(man):
        m = re.search(r'\bpackage\s*=\s*"([^"]+)"', open(man, encoding="utf-8", errors="replace").read())
        pkg = m.group(1) if m else None
    return pkg


# ---------------------------------------------------------------- resources

# aapt from Debian is Android 10's: it knows framework attributes up to API 29 and no aapt2-only syntax.
# Library resources that use newer things are edited in the extracted copy (never in the .aar).
def collect_macros(res_dirs):
    """<macro name="x">value</macro> (aapt2 only) of all libraries, references to other macros resolved."""
    macros = {}
    for res_dir in res_dirs:
        for root, _, files in os.walk(res_dir):
            if not os.path.basename(root).startswith("values"):
                continue
            for fn in files:
                if fn.endswith(".xml"):
                    text = open(os.path.join(root, fn), encoding="utf-8", errors="replace").read()
                    for m in re.finditer(r'<macro\s+name="([^"]+)"[^>]*>(.*?)</macro>', text, flags=re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros


def patch_res_dir(res_dir, known_android_attrs, macros):
    changed = 0
    # values-v31/, color-v31/ ... use framework resources newer than API 29's framework-res.apk; on
    # Robolectric the unqualified variants are used instead
    for d in os.listdir(res_dir):
        m = re.search(r"-v(\d+)(?:-|$)", d)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res_dir, d))
            changed += 1
    for root, _, files in os.walk(res_dir):
        for fn in files:
            if not fn.endswith(".xml"):
                continue
            p = os.path.join(root, fn)
            with open(p, encoding="utf-8", errors="replace") as f:
                s = f.read()
            t = s
            # <attr name="android:lStar"/> inside declare-styleable (API 31+ attrs unknown to API 29 aapt)
            def drop_attr(m):
                name = m.group(1)
                return "" if name not in known_android_attrs else m.group(0)
            t = re.sub(r'<attr\s+name="android:([A-Za-z_]+)"\s*/>', drop_attr, t)
            # android:newAttr="..." attributes in layouts/drawables/colors, and <item name="android:newAttr">
            def drop_xml_attr(m):
                return "" if m.group(1) not in known_android_attrs else m.group(0)
            t = re.sub(r'\s+android:([A-Za-z_]+)="[^"]*"', drop_xml_attr, t)
            def drop_item(m):
                return "" if m.group(1) not in known_android_attrs else m.group(0)
            t = re.sub(r'<item\s+name="android:([A-Za-z_]+)"[^>]*>[^<]*</item>', drop_item, t)
            t = re.sub(r'<item\s+name="android:([A-Za-z_]+)"[^>]*/>', drop_item, t)
            # the same <attr> twice in one declare-styleable (aapt2 accepts it, aapt does not)
            def dedupe_styleable(m):
                seen = set()
                def one(am):
                    if am.group(1) in seen:
                        return ""
                    seen.add(am.group(1))
                    return am.group(0)
                return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', one, m.group(0))
            t = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe_styleable, t, flags=re.S)
            # <attr format="dimension" name="android:translationX"/>: a format on a framework attr is a redefinition
            t = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]+")', r"\1\2", t)
            t = re.sub(r'(<attr\b[^>]*\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"', r"\1", t)
            # "@id/x" used above the "@+id/x" that defines it (aapt2 allows forward references)
            if not os.path.basename(root).startswith("values"):
                t = t.replace('"@id/', '"@+id/')
            # <dimen name="x">30%</dimen> (aapt2 accepts fractions in <dimen>)
            t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            # <id name="x"/> is aapt2 shorthand
            t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
            # <macro> is aapt2-only: drop the definitions, put their values where they are used
            t = re.sub(r'<macro\s+name="([^"]+)"[^>]*>.*?</macro>', "", t, flags=re.S)
            t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
            if t != s:
                with open(p, "w", encoding="utf-8") as f:
                    f.write(t)
                changed += 1
    return changed


def framework_attr_names():
    """Names of android: attributes that framework-res.apk defines (from `aapt dump resources`)."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_RES], capture_output=True, text=True).stdout
    names = set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z_]+)", out))
    if not names:
        names = set(re.findall(r"android:attr/([A-Za-z_]+)", out))
    return names


def parse_rtxt(path):
    """R.txt -> list of (javatype, restype, name, value)."""
    out = []
    with open(path, encoding="utf-8", errors="replace") as f:
        for line in f:
            line = line.strip()
            if not line:
                continue
            parts = line.split(" ", 3)
            if len(parts) < 4:
                continue
            out.append(tuple(parts))
    return out


def write_r_java(gen_dir, pkg, entries, final):
    """R.java for a library package: its own symbols (from its R.txt), values from the app's final R.txt."""
    by_type = {}
    for jt, rt, name, val in entries:
        key = (rt, name)
        if key in final:
            jt, val = final[key]
        by_type.setdefault(rt, {})[name] = (jt, val)
    lines = ["/* generated by build/aarsync.py */", "package %s;" % pkg, "", "public final class R {"]
    for rt in sorted(by_type):
        lines.append("  public static final class %s {" % rt)
        for name in sorted(by_type[rt]):
            jt, val = by_type[rt][name]
            if jt == "int[]":
                lines.append("    public static int[] %s = new int[] %s;" % (name, val))
            else:
                lines.append("    public static int %s = %s;" % (name, val))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(gen_dir, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    basedir, local_repo = os.path.abspath(sys.argv[1]), sys.argv[2]
    extra_pkgs = sys.argv[3] if len(sys.argv) > 3 else ""
    root = os.getcwd()
    srcdir = os.path.dirname(basedir)  # the manifest and res/ live beside src/main/java, not in the module
    manifest = os.path.join(srcdir, "src", "main", "AndroidManifest.xml")
    app_pkg = re.search(r'\bpackage\s*=\s*"([^"]+)"', open(manifest).read()).group(1)
    target = os.path.join(basedir, "target")
    work = os.path.join(target, "aar")
    os.makedirs(work, exist_ok=True)
    tree = os.path.join(work, "tree.txt")
    pom_file = os.path.join(basedir, "pom.xml")
    for _ in range(10):
        r = subprocess.run(["mvn", "-B", "-q", "-f", pom_file, "-Dmaven.repo.local=" + local_repo,
                            "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree",
                            "-Dverbose", "-DoutputFile=" + tree], cwd=root, capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            raise SystemExit("aarsync: dependency:tree of %s failed" % basedir)
        nodes, downgrades = parse_tree(tree)
        if not downgrades:
            break
        pins = "".join("      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></dependency>\n"
                       % (g, a, want) for (g, a), (have, want) in sorted(downgrades.items()))
        with open(os.path.join(work, "pin-versions.xml"), "w") as f:
            f.write(pins)
        log("Maven's nearest-wins chose a lower version than a library asks for (Gradle takes the highest):")
        for (g, a), (have, want) in sorted(downgrades.items()):
            log("  %s:%s  %s < %s" % (g, a, have, want))
        marker = "<!-- aarsync:pins -->"
        if os.environ.get("AARSYNC_WRITE_PINS") == "1":
            text = open(pom_file).read()
            if marker not in text:
                raise SystemExit("aarsync: no %s line in <dependencyManagement> of %s" % (marker, pom_file))
            with open(pom_file, "w") as f:
                f.write(text.replace(marker, marker + "\n" + pins.rstrip("\n"), 1))
            log("pinned them in %s; collecting again" % pom_file)
            continue
        if os.environ.get("AARSYNC_ALLOW_DOWNGRADES") == "1":
            break
        sys.stderr.write("Add these lines after %s in %s (they are also in %s),\n"
                         "or run once with AARSYNC_WRITE_PINS=1 to have them added, "
                         "or set AARSYNC_ALLOW_DOWNGRADES=1 to go on:\n%s"
                         % (marker, pom_file, os.path.join(work, "pin-versions.xml"), pins))
        raise SystemExit(1)

    repo = os.path.join(target, "aar-repo")
    libs_dir = os.path.join(work, "libs")
    gen_dir = os.path.join(target, "generated-sources", "r")
    aars = []  # (g, a, v) in tree order
    for g, a, t, c, v, scope in nodes:
        if c:
            continue
        if t == "aar" or pom_packaging(local_repo, g, a, v) == "aar":
            if (g, a, v) not in aars:
                aars.append((g, a, v))
    log("%d AAR(s) in the dependency graph" % len(aars))

    need = [c for c in aars if not os.path.exists(os.path.join(repo, c[0].replace(".", "/"), c[1], c[2], "%s-%s.jar" % (c[1], c[2])))]
    no_file = fetch_aars(root, work, local_repo, need) if need else set()
    for g, a, v in need:
        dest = os.path.join(repo, g.replace(".", "/"), a, v, "%s-%s.jar" % (a, v))
        if (g, a, v) in no_file:
            write_empty_jar(dest)  # e.g. the root of a Kotlin-multiplatform library: POM only
        else:
            write_classes_jar(aar_path(local_repo, g, a, v), dest)
    done = set()
    for g, a, v in aars:
        copy_pom_closure(local_repo, repo, g, a, v, done)
    write_repo_metadata(repo)

    # ---- resources: only redo when the inputs changed
    app_res = os.path.join(srcdir, "src", "main", "res")
    app_assets = os.path.join(srcdir, "src", "main", "assets")
    stamp_src = repr(aars) + FRAMEWORK_RES + extra_pkgs
    for root in (app_res, app_assets):
        for dp, _, fns in os.walk(root):
            for fn in sorted(fns):
                p = os.path.join(dp, fn)
                stamp_src += "%s:%d:%d;" % (p, os.path.getsize(p), int(os.path.getmtime(p)))
    stamp_src += "%d" % int(os.path.getmtime(manifest))
    stamp_src += "%d" % int(os.path.getmtime(__file__))
    stamp = hashlib.sha1(stamp_src.encode()).hexdigest()
    stamp_file = os.path.join(work, "res.stamp")
    apk = os.path.join(work, "resources.ap_")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.exists(apk) and os.path.isdir(gen_dir):
        log("resources up to date")
        return

    known = framework_attr_names()
    lib_res, lib_assets, lib_r = [], [], []
    for g, a, v in aars:
        if (g, a, v) in no_file:
            continue
        dest = os.path.join(libs_dir, "%s__%s" % (g, a))
        pkg = extract_android_parts(aar_path(local_repo, g, a, v), dest)
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            lib_res.append((g, a, res))
        if os.path.isdir(os.path.join(dest, "assets")):
            lib_assets.append(os.path.join(dest, "assets"))
        rtxt = os.path.join(dest, "R.txt")
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            lib_r.append((pkg, rtxt))
    macros = collect_macros([r for _, _, r in lib_res])
    for g, a, res in lib_res:
        n = patch_res_dir(res, known, macros)
        if n:
            log("%s:%s: edited %d resource file(s) for API-29 aapt" % (g, a, n))
    lib_res = [r for _, _, r in lib_res]

    if os.path.isdir(gen_dir):
        shutil.rmtree(gen_dir)
    os.makedirs(gen_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK_RES, "-J", gen_dir, "-F", apk,
           "--output-text-symbols", work]
    if extra_pkgs:
        cmd += ["--extra-packages", extra_pkgs]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for r in lib_res:
        cmd += ["-S", r]
    merged_assets = os.path.join(work, "assets")
    if os.path.isdir(merged_assets):
        shutil.rmtree(merged_assets)
    os.makedirs(merged_assets)
    for src in ([app_assets] if os.path.isdir(app_assets) else []) + lib_assets:
        for dp, _, fns in os.walk(src):
            for fn in fns:
                rel = os.path.relpath(os.path.join(dp, fn), src)
                out = os.path.join(merged_assets, rel)
                if not os.path.exists(out):
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    shutil.copy2(os.path.join(dp, fn), out)
    cmd += ["-A", merged_assets]
    log("aapt package: %d resource dir(s)" % (len(lib_res) + 1))
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        raise SystemExit("aarsync: aapt failed")

    final = {}
    for jt, rt, name, val in parse_rtxt(os.path.join(work, "R.txt")):
        final[(rt, name)] = (jt, val)
    per_pkg = {}
    for pkg, rtxt in lib_r:
        if pkg == app_pkg:
            continue
        per_pkg.setdefault(pkg, []).extend(parse_rtxt(rtxt))
    for pkg, entries in per_pkg.items():
        write_r_java(gen_dir, pkg, entries, final)
    log("R.java for %s and %d library package(s)" % (app_pkg, len(per_pkg)))

    cfg_dir = os.path.join(work, "test-config", "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_resources=%s\n" % app_res)
        f.write("android_merged_assets=%s\n" % merged_assets)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % app_pkg)
    with open(stamp_file, "w") as f:
        f.write(stamp)


if __name__ == "__main__":
    main()
