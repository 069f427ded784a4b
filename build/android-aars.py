#!/usr/bin/env python3
"""Android part of the Maven build (no Gradle, no Android SDK).

Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin's
copy-dependencies has put every AAR dependency in target/aars/<scope>/<groupId>.<artifactId>.aar.

  python3 build/android-aars.py <project.basedir> <project.build.directory> <app package>

1. Classes: each AAR's classes.jar and libs/*.jar are unpacked into target/classes
   (compile/runtime scope) or target/test-classes (test scope), so that kotlinc, javac
   and surefire see them without any class path setting.
2. Resources: each AAR's res/ is copied to target/android/res/<aar>/ and patched for
   Debian's aapt 10 (`<id name="x"/>` becomes `<item type="id" name="x"/>`, every
   android:lStar dropped); then one `aapt package` writes R.java for the app package and
   every AAR package (target/generated-sources/aapt) and the resource APK
   target/android/res.ap_ (resources, src/main/assets, manifest) that Robolectric reads.
3. target/android/AndroidManifest.xml: the app manifest, plus the <activity> entries of
   ui-test-manifest (its ComponentActivity, for createComposeRule). aapt packs it into
   res.ap_, and Robolectric 4.18.1 takes the package and its activities from the manifest
   inside that APK (src/test/resources/com/android/tools/test_config.properties names it).
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ANDROID_NS = "http://schemas.android.com/apk/res/android"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
# test-scope AARs whose <activity> entries join the manifest Robolectric reads
TEST_MANIFEST_AARS = ["androidx.compose.ui.ui-test-manifest"]


def log(msg):
    print("[android-aars] " + msg, flush=True)


def unpack_classes(aar_zip, dest, services, owners, clashes, aar_name):
    """Unpacks classes.jar and libs/*.jar of one AAR into dest."""
    jars = [n for n in aar_zip.namelist()
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
    for jar_name in jars:
        with zipfile.ZipFile(io.BytesIO(aar_zip.read(jar_name))) as jar:
            for entry in jar.infolist():
                name = entry.filename
                if entry.is_dir() or name.upper() == "META-INF/MANIFEST.MF":
                    continue
                if name.startswith("META-INF/services/"):
                    # several jars may name the same service: keep every line
                    services.setdefault(name, []).extend(jar.read(entry).decode().splitlines())
                    continue
                target = os.path.join(dest, name)
                data = jar.read(entry)
                if target in owners and owners[target][1] != data:
                    clashes.add((owners[target][0], aar_name))
                owners[target] = (aar_name, data)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, "wb") as out:
                    out.write(data)


def write_services(dest, services):
    for name, lines in services.items():
        target = os.path.join(dest, name)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        old = open(target).read().splitlines() if os.path.exists(target) else []
        keep = []
        for line in old + lines:
            if line.strip() and line not in keep:
                keep.append(line)
        with open(target, "w") as out:
            out.write("\n".join(keep) + "\n")


ID_TAG = re.compile(r"<id(\s+name=\"[^\"]*\")\s*(/>|>\s*</id>)")
LSTAR_ATTR_DECL = re.compile(r"<attr\s+name=\"android:lStar\"\s*(/>|>\s*</attr>)")
LSTAR_ATTR_USE = re.compile(r"\s+android:lStar=\"[^\"]*\"")
LSTAR_ITEM = re.compile(r"<item\s+name=\"android:lStar\"\s*>[^<]*</item>")


def patch_xml(text):
    """What aapt 10 (API 29) rejects in current AAR resources."""
    text = ID_TAG.sub(r'<item type="id"\1/>', text)
    text = LSTAR_ATTR_DECL.sub("", text)
    text = LSTAR_ITEM.sub("", text)
    text = LSTAR_ATTR_USE.sub("", text)
    return text


def copy_res(aar_zip, dest):
    """Copies res/ of one AAR into dest (patched); returns the number of resource files."""
    count = 0
    for entry in aar_zip.infolist():
        name = entry.filename
        if not name.startswith("res/") or entry.is_dir():
            continue
        data = aar_zip.read(entry)
        if name.endswith(".xml"):
            text = data.decode("utf-8")
            if "/values" in name and re.fullmatch(r"\s*(<\?xml[^>]*\?>)?\s*<resources[^>]*(/>|>\s*</resources>)\s*", text):
                continue  # the empty values.xml most AndroidX AARs carry
            data = patch_xml(text).encode("utf-8")
        target = os.path.join(dest, name[len("res/"):])
        os.makedirs(os.path.dirname(target), exist_ok=True)
        with open(target, "wb") as out:
            out.write(data)
        count += 1
    return count


def manifest_package(text):
    return ET.fromstring(text).get("package")


def main():
    basedir, target, app_package = sys.argv[1], sys.argv[2], sys.argv[3]
    aars_dir = os.path.join(target, "aars")
    android_dir = os.path.join(target, "android")
    res_root = os.path.join(android_dir, "res")
    gen_dir = os.path.join(target, "generated-sources", "aapt")
    classes = {"compile": os.path.join(target, "classes"),
               "runtime": os.path.join(target, "classes"),
               "test": os.path.join(target, "test-classes")}
    stamp = os.path.join(android_dir, "done.stamp")

    aars = []
    for scope in sorted(os.listdir(aars_dir)) if os.path.isdir(aars_dir) else []:
        if scope not in classes:
            raise SystemExit(f"AAR in unexpected scope {scope}: {os.listdir(os.path.join(aars_dir, scope))}")
        for f in sorted(os.listdir(os.path.join(aars_dir, scope))):
            if f.endswith(".aar"):
                aars.append((scope, os.path.join(aars_dir, scope, f)))

    app_manifest = os.path.join(basedir, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(basedir, "src", "main", "res")
    inputs = [p for _, p in aars] + [app_manifest, __file__]
    for root, _, files in list(os.walk(app_res)) + list(os.walk(os.path.join(basedir, "src", "main", "assets"))):
        inputs += [os.path.join(root, f) for f in files]
    if os.path.exists(stamp) and all(os.path.getmtime(p) <= os.path.getmtime(stamp) for p in inputs):
        log("up to date")
        return

    shutil.rmtree(android_dir, ignore_errors=True)
    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(res_root)
    os.makedirs(gen_dir)

    services, owners, clashes = {}, {}, set()
    res_dirs, packages, test_activities = [], [], []
    for scope, path in aars:
        name = os.path.basename(path)[:-len(".aar")]
        with zipfile.ZipFile(path) as aar:
            dest = classes[scope]
            unpack_classes(aar, dest, services.setdefault(dest, {}), owners, clashes, name)
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = manifest_package(manifest)
            r_txt = aar.read("R.txt").decode() if "R.txt" in aar.namelist() else ""
            n_res = copy_res(aar, os.path.join(res_root, name))
            if n_res:
                res_dirs.append(os.path.join(res_root, name))
            if (n_res or r_txt.strip()) and package not in packages and package != app_package:
                packages.append(package)
            if scope == "test" and name in TEST_MANIFEST_AARS:
                app = ET.fromstring(manifest).find("application")
                if app is not None:
                    test_activities += [ET.tostring(a, encoding="unicode").strip()
                                        for a in app.findall("activity")]
    for dest, found in services.items():
        write_services(dest, found)
    for first, second in sorted(clashes):
        log(f"WARNING: {second} overwrote classes of {first}: align their versions")
    log(f"{len(aars)} AARs: classes unpacked, {len(res_dirs)} with resources, R for {len(packages)} packages")

    # the manifest packed into res.ap_ (what Robolectric reads): the app's, plus ui-test-manifest's activity
    text = open(app_manifest, encoding="utf-8").read()
    if test_activities:
        extra = "".join("\n        " + a.replace("ns0:", "android:").replace(
            f' xmlns:ns0="{ANDROID_NS}"', "") for a in test_activities)
        text = text.replace("</application>", extra + "\n    </application>", 1)
    with open(os.path.join(android_dir, "AndroidManifest.xml"), "w", encoding="utf-8") as out:
        out.write(text)

    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(android_dir, "AndroidManifest.xml")]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    app_assets = os.path.join(basedir, "src", "main", "assets")
    if os.path.isdir(app_assets):
        cmd += ["-A", app_assets]
    cmd += ["-I", FRAMEWORK_RES, "-J", gen_dir,
            "--extra-packages", ":".join(packages),
            "-F", os.path.join(android_dir, "res.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        raise SystemExit(f"aapt failed ({r.returncode})")
    open(stamp, "w").close()
    log("aapt: R.java in " + gen_dir + ", resource APK " + os.path.join(android_dir, "res.ap_"))


main()
